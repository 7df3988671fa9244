/*
 * Models a reply holding an optional int error number as protobuf field 1 and an optional
 * error-tips string as field 2, and converts it to and from wire bytes with the protobuf nano
 * runtime. Setters and mergeFrom record presence in bitField0_, and writeTo and
 * computeSerializedSize read those same bits, so only set or parsed fields are written and
 * counted. Several methods first ask PatchProxy and return its result instead of running their own
 * body when that result reports isSupported.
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

public final class RespOfReportPluginStart extends MessageNano {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Presence bits: 0x1 for errNo_, 0x2 for errTips_. For example setErrNo(5) then setErrTips("x")
   * gives 0x3, and a following clearErrNo() leaves 0x2.
   */
  private int bitField0_;
  private int errNo_;
  private String errTips_;

  private static volatile RespOfReportPluginStart[] _emptyArray;

  public static RespOfReportPluginStart[] emptyArray() {
    if (_emptyArray == null) {
      // The second null check under the lock stops two racing threads from each allocating an
      // array, and volatile lets callers that skip the lock see the finished reference.
      synchronized (InternalNano.c) {
        if (_emptyArray == null) {
          _emptyArray = new RespOfReportPluginStart[0];
        }
      }
    }
    return _emptyArray;
  }

  public int getErrNo() {
    return errNo_;
  }

  public RespOfReportPluginStart setErrNo(int value) {
    errNo_ = value;
    // The bit is set even for 0, so setErrNo(0) makes hasErrNo true and makes writeTo emit field
    // 1, unlike a freshly cleared message.
    bitField0_ |= 0x00000001;
    return this;
  }

  public boolean hasErrNo() {
    return (bitField0_ & 0x00000001) != 0;
  }

  public RespOfReportPluginStart clearErrNo() {
    errNo_ = 0;
    bitField0_ = (bitField0_ & ~0x00000001);
    return this;
  }

  public String getErrTips() {
    return errTips_;
  }

  public RespOfReportPluginStart setErrTips(String value) {
    PatchProxyResult proxy=PatchProxy.proxy(new Object[]{value
      },this,changeQuickRedirect,false,20414);
    if(proxy.isSupported){
return ((RespOfReportPluginStart)proxy.result);}
    // Null is refused before the field or its bit changes, so a failed call leaves the message as
    // it was.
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

  public RespOfReportPluginStart clearErrTips() {
    errTips_ = "";
    bitField0_ = (bitField0_ & ~0x00000002);
    return this;
  }

  public RespOfReportPluginStart() {
    clear();
  }

  public RespOfReportPluginStart clear() {
    bitField0_ = 0;
    errNo_ = 0;
    errTips_ = "";
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (PatchProxy.proxy(new Object[]{output},this,changeQuickRedirect,false,20415).isSupported) {
      return;
    }
    // Fields go out in field-number order and only when their presence bit is set; an unset field
    // adds no bytes.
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
    PatchProxyResult proxy=PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,20417);
    if(proxy.isSupported){
return ((Integer)proxy.result);}
    // Tests the same bits as writeTo, so the reported size matches the bytes that writeTo
    // produces.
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
  public RespOfReportPluginStart mergeFrom(
          CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult proxy=PatchProxy.proxy(new Object[]{input
      },this,changeQuickRedirect,false,20418);
    if(proxy.isSupported){
return ((RespOfReportPluginStart)proxy.result);}
    while (true) {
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
        // Tag 8 is field 1 with wire type 0, since 1 << 3 | 0 = 8.
        case 8: {
          errNo_ = input.g();
          bitField0_ |= 0x00000001;
          break;
        }
        // Tag 18 is field 2 with the length-delimited wire type 2, since 2 << 3 | 2 = 18.
        case 18: {
          errTips_ = input.k();
          bitField0_ |= 0x00000002;
          break;
        }
      }
    }
  }

  public static RespOfReportPluginStart parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
    PatchProxyResult proxy=PatchProxy.proxy(new Object[]{data
      },null,changeQuickRedirect,true,20416);
    if(proxy.isSupported){
return ((RespOfReportPluginStart)proxy.result);}
    // Starts from a fresh instance, so any field absent from data keeps the defaults set by
    // clear().
    return MessageNano.mergeFrom(new RespOfReportPluginStart(), data);
  }

  public static RespOfReportPluginStart parseFrom(
          CodedInputByteBufferNano input)
          throws IOException {
    PatchProxyResult proxy=PatchProxy.proxy(new Object[]{input
      },null,changeQuickRedirect,true,20413);
    if(proxy.isSupported){
return ((RespOfReportPluginStart)proxy.result);}
    return new RespOfReportPluginStart().mergeFrom(input);
  }
}
