/*
 * Stores a reply made of an optional int error number and an optional error-tips string, protobuf
 * fields 1 and 2, and moves it to and from wire bytes with the nano runtime. Presence is tracked
 * in bitField0_, which the setters, clear methods and parse loop update and which writeTo and
 * computeSerializedSize consult. At the start of several methods a PatchProxy result, when it
 * reports isSupported, is returned instead of running the rest of the body.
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

public final class RespOfReportUserEvent extends MessageNano {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Bit 0x1 marks errNo_ as present and bit 0x2 marks errTips_; clear() sets both to zero.
   */
  private int bitField0_;
  private int errNo_;
  private String errTips_;

  private static volatile RespOfReportUserEvent[] _emptyArray;

  public static RespOfReportUserEvent[] emptyArray() {
    if (_emptyArray == null) {
      // Double-checked locking: the outer check avoids the lock once the array exists, and the
      // inner check keeps a second thread from replacing it.
      synchronized (InternalNano.c) {
        if (_emptyArray == null) {
          _emptyArray = new RespOfReportUserEvent[0];
        }
      }
    }
    return _emptyArray;
  }

  public int getErrNo() {
    return errNo_;
  }

  public RespOfReportUserEvent setErrNo(int value) {
    errNo_ = value;
    // The bit turns on whatever the value, so even 0 counts as present and is serialized.
    bitField0_ |= 0x00000001;
    return this;
  }

  public boolean hasErrNo() {
    return (bitField0_ & 0x00000001) != 0;
  }

  public RespOfReportUserEvent clearErrNo() {
    errNo_ = 0;
    bitField0_ = (bitField0_ & ~0x00000001);
    return this;
  }

  /**
   * After construction or clear() this returns the empty string, because clear() assigns "" rather
   * than null.
   */
  public String getErrTips() {
    return errTips_;
  }

  public RespOfReportUserEvent setErrTips(String value) {
    PatchProxyResult proxy=PatchProxy.proxy(new Object[]{value
      },this,changeQuickRedirect,false,20429);
    if(proxy.isSupported){
return ((RespOfReportUserEvent)proxy.result);}
    // Null is rejected before the field or the bit is touched.
    if (value == null) {
      throw new NullPointerException();
    }
    errTips_ = value;
    bitField0_ |= 0x00000002;
    return this;
  }

  public boolean hasErrTips() {
    return (bitField0_ & 0x00000002) != 0;
  }

  public RespOfReportUserEvent clearErrTips() {
    errTips_ = "";
    bitField0_ = (bitField0_ & ~0x00000002);
    return this;
  }

  public RespOfReportUserEvent() {
    clear();
  }

  public RespOfReportUserEvent clear() {
    bitField0_ = 0;
    errNo_ = 0;
    errTips_ = "";
    // -1 marks the cached serialized size as not yet computed, so it is worked out again after the
    // reset.
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (PatchProxy.proxy(new Object[]{output},this,changeQuickRedirect,false,20425).isSupported) {
      return;
    }
    // Fields are written in ascending field-number order, each only when its bit is set.
    if ((bitField0_ & 0x00000001) != 0) {
      output.a(1, errNo_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      output.a(2, errTips_);
    }
    super.writeTo(output);
  }

  @Override
  public int computeSerializedSize() {
    PatchProxyResult proxy=PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,20426);
    if(proxy.isSupported){
return ((Integer)proxy.result);}
    // Mirrors the bit checks in writeTo field for field, so the size always matches the written
    // output.
    int size = super.computeSerializedSize();
    if ((bitField0_ & 0x00000001) != 0) {
      size += CodedOutputByteBufferNano.g(1, errNo_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      size += CodedOutputByteBufferNano.b(2, errTips_);
    }
    return size;
  }

  @Override
  public RespOfReportUserEvent mergeFrom(
          CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult proxy=PatchProxy.proxy(new Object[]{input
      },this,changeQuickRedirect,false,20430);
    if(proxy.isSupported){
return ((RespOfReportUserEvent)proxy.result);}
    while (true) {
      // The loop ends only at case 0 or when WireFormatNano.a returns false for an unknown tag.
      int tag = input.a();
      switch (tag) {
        case 0:
          return this;
        default: {
          if (!WireFormatNano.a(input, tag)) {
            return this;
          }
          break;
        }
        // Tag 8 is field 1 with varint wire type 0 (1 << 3 | 0); tag 18 below is field 2 with wire
        // type 2 (2 << 3 | 2).
        case 8: {
          errNo_ = input.g();
          bitField0_ |= 0x00000001;
          break;
        }
        case 18: {
          errTips_ = input.k();
          bitField0_ |= 0x00000002;
          break;
        }
      }
    }
  }

  public static RespOfReportUserEvent parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
    PatchProxyResult proxy=PatchProxy.proxy(new Object[]{data
      },null,changeQuickRedirect,true,20428);
    if(proxy.isSupported){
return ((RespOfReportUserEvent)proxy.result);}
    // Parses into a new instance, so fields missing from data stay at the defaults from clear().
    return MessageNano.mergeFrom(new RespOfReportUserEvent(), data);
  }

  public static RespOfReportUserEvent parseFrom(
          CodedInputByteBufferNano input)
          throws IOException {
    PatchProxyResult proxy=PatchProxy.proxy(new Object[]{input
      },null,changeQuickRedirect,true,20427);
    if(proxy.isSupported){
return ((RespOfReportUserEvent)proxy.result);}
    return new RespOfReportUserEvent().mergeFrom(input);
  }
}
