/*
 * Holds a minimal response with only an error number and an error text, and converts it to and
 * from the protobuf nano wire format. Each field has a presence bit in bitField0_ (1 errNo, 2
 * errTips), set by its setter or by mergeFrom. writeTo and computeSerializedSize include a field
 * only when its bit is set, so a freshly cleared instance writes no known fields. parseFrom builds
 * a new instance and fills it through mergeFrom.
 */
package com.bytedance.edu.campai.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class RespOfMessageRead extends MessageNano {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Volatile so the double-checked locking in emptyArray publishes a fully built shared
   * zero-length array.
   */
  private static volatile RespOfMessageRead[] _emptyArray;
  private int bitField0_;
  private int errNo_;
  private String errTips_;
  /**
   * The inner check under InternalNano.LAZY_INIT_LOCK keeps racing threads from each creating an
   * array; later calls skip the lock.
   */
  public static RespOfMessageRead[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new RespOfMessageRead[0];
        }
      }
    }
    return _emptyArray;
  }

  public RespOfMessageRead() {
    clear();
  }

  public int getErrNo() {
    return this.errNo_;
  }

  public RespOfMessageRead setErrNo(int value) {
    this.errNo_ = value;
    this.bitField0_ |= 1;
    return this;
  }

  public boolean hasErrNo() {
    return (this.bitField0_ & 1) != 0;
  }

  public RespOfMessageRead clearErrNo() {
    this.errNo_ = 0;
    this.bitField0_ = (~1 & this.bitField0_);
    return this;
  }

  public String getErrTips() {
    return this.errTips_;
  }

  /**
   * A supported proxy result is returned without storing; otherwise null throws
   * NullPointerException, so errTips_ is never null.
   */
  public RespOfMessageRead setErrTips(String value) {
    PatchProxyResult proxy = PatchProxy.proxy(
        new Object[]{value}, this, changeQuickRedirect, false, 20273);
    if (proxy.isSupported) {
      return (RespOfMessageRead) proxy.result;
    }
    if (value == null) {
      throw new NullPointerException();
    }
    this.errTips_ = value;
    this.bitField0_ |= 2;
    return this;
  }

  public boolean hasErrTips() {
    return (this.bitField0_ & 2) != 0;
  }

  public RespOfMessageRead clearErrTips() {
    this.errTips_ = "";
    this.bitField0_ = (~2 & this.bitField0_);
    return this;
  }

  /**
   * Sets cachedSize to -1 so a later size request recomputes rather than reusing a value from
   * before the reset.
   */
  public RespOfMessageRead clear() {
    this.bitField0_ = 0;
    this.errNo_ = 0;
    this.errTips_ = "";
    this.cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20271);
    if (proxy.isSupported) {
      return;
    }
    if ((this.bitField0_ & 1) != 0) {
      output.a(1, this.errNo_);
    }
    if ((this.bitField0_ & 2) != 0) {
      output.writeString(2, this.errTips_);
    }
    super.writeTo(output);
  }

  @Override 
  public int computeSerializedSize() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 20272);
    if (proxy.isSupported) {
      return ((Integer) proxy.result).intValue();
    }
    // Uses the same presence checks as writeTo, so the reported size matches what is written.
    int size = super.computeSerializedSize();
    if ((this.bitField0_ & 1) != 0) {
      size += CodedOutputByteBufferNano.g(1, this.errNo_);
    }
    return (this.bitField0_ & 2) != 0 ? size + CodedOutputByteBufferNano.computeStringSize(2, this.errTips_) : size;
  }

  @Override 
  public RespOfMessageRead mergeFrom(CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20274);
    if (proxy.isSupported) {
      return (RespOfMessageRead) proxy.result;
    }
    while (true) {
      // Tag 8 is field 1 as a varint and 18 is field 2 length-delimited; 0 ends parsing, and any
      // other tag goes to parseUnknownField, whose false result also ends parsing.
      int tag = input.a();
      if (tag == 0) {
        return this;
      }
      if (tag == 8) {
        this.errNo_ = input.g();
        this.bitField0_ |= 1;
      } else if (tag == 18) {
        this.errTips_ = input.readString();
        this.bitField0_ |= 2;
      } else if (!WireFormatNano.parseUnknownField(input, tag)) {
        return this;
      }
    }
  }

  public static RespOfMessageRead parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    PatchProxyResult proxy = PatchProxy.proxy(
        new Object[]{data}, null, changeQuickRedirect, true, 20270);
    if (proxy.isSupported) {
      return (RespOfMessageRead) proxy.result;
    }
    // Parses into a fresh instance, so no earlier state carries over; bad bytes surface as
    // InvalidProtocolBufferNanoException.
    return (RespOfMessageRead) MessageNano.mergeFrom(new RespOfMessageRead(), data);
  }

  public static RespOfMessageRead parseFrom(CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult proxy = PatchProxy.proxy(
        new Object[]{input}, null, changeQuickRedirect, true, 20275);
    return proxy.isSupported ? (RespOfMessageRead) proxy.result: new RespOfMessageRead().mergeFrom(input);
  }
}
