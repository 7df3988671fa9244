/*
 * Represents a response with an optional int error number (field 1) and an optional string of
 * error tips (field 2), and reads and writes it in protobuf wire format through the nano runtime.
 * Presence of each field lives in one bit of bitField0_: setters and the parse loop turn bits on,
 * the clear methods turn them off, and the writer and the size calculation skip any field whose
 * bit is off. PatchProxy is consulted at the top of several methods and can supply their result in
 * place of the body.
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

public final class RespOfReportSlidingProgress extends MessageNano {
  /**
   * Static hook passed to each PatchProxy.proxy call in this class and shared by all instances.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  private int bitField0_;
  private int errNo_;
  private String errTips_;

  private static volatile RespOfReportSlidingProgress[] _emptyArray;

  /**
   * Creates the zero-length array lazily, once, and hands back that same array on every later
   * call.
   */
  public static RespOfReportSlidingProgress[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.c) {
        if (_emptyArray == null) {
          _emptyArray = new RespOfReportSlidingProgress[0];
        }
      }
    }
    return _emptyArray;
  }

  public int getErrNo() {
    return errNo_;
  }

  public RespOfReportSlidingProgress setErrNo(int value) {
    errNo_ = value;
    bitField0_ |= 0x00000001;
    return this;
  }

  public boolean hasErrNo() {
    return (bitField0_ & 0x00000001) != 0;
  }

  public RespOfReportSlidingProgress clearErrNo() {
    errNo_ = 0;
    // Resets the value to 0 and removes bit 0x1 with a mask, leaving bit 0x2 for errTips_ as it
    // was.
    bitField0_ = (bitField0_ & ~0x00000001);
    return this;
  }

  public String getErrTips() {
    return errTips_;
  }

  public RespOfReportSlidingProgress setErrTips(String value) {
    PatchProxyResult proxy=PatchProxy.proxy(new Object[]{value
      },this,changeQuickRedirect,false,20421);
    if(proxy.isSupported){
return ((RespOfReportSlidingProgress)proxy.result);}
    // The null check runs before any assignment, so on failure neither errTips_ nor its bit
    // changes.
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

  public RespOfReportSlidingProgress clearErrTips() {
    errTips_ = "";
    bitField0_ = (bitField0_ & ~0x00000002);
    return this;
  }

  public RespOfReportSlidingProgress() {
    clear();
  }

  public RespOfReportSlidingProgress clear() {
    bitField0_ = 0;
    errNo_ = 0;
    errTips_ = "";
    // Setting cachedSize to -1 marks any earlier size calculation as stale, so it is computed
    // afresh.
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (PatchProxy.proxy(new Object[]{output},this,changeQuickRedirect,false,20419).isSupported) {
      return;
    }
    // Only fields whose bit is set are written, first field 1 and then field 2.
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
    PatchProxyResult proxy=PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,20422);
    if(proxy.isSupported){
return ((Integer)proxy.result);}
    // Begins from the superclass size and adds each present field, using the same bit tests as
    // writeTo so both agree.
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
  public RespOfReportSlidingProgress mergeFrom(
          CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult proxy=PatchProxy.proxy(new Object[]{input
      },this,changeQuickRedirect,false,20424);
    if(proxy.isSupported){
return ((RespOfReportSlidingProgress)proxy.result);}
    while (true) {
      int tag = input.a();
      switch (tag) {
        case 0:
          return this;
        default: {
          // An unknown tag is handed to WireFormatNano.a; when that returns false the loop ends
          // and the message parsed so far is returned.
          if (!WireFormatNano.a(input, tag)) {
            return this;
          }
          break;
        }
        // Each value read replaces the earlier one and sets its bit, so a field seen twice keeps
        // the last value, while fields absent from the input keep what they held before.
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

  public static RespOfReportSlidingProgress parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
    PatchProxyResult proxy=PatchProxy.proxy(new Object[]{data
      },null,changeQuickRedirect,true,20423);
    if(proxy.isSupported){
return ((RespOfReportSlidingProgress)proxy.result);}
    return MessageNano.mergeFrom(new RespOfReportSlidingProgress(), data);
  }

  public static RespOfReportSlidingProgress parseFrom(
          CodedInputByteBufferNano input)
          throws IOException {
    PatchProxyResult proxy=PatchProxy.proxy(new Object[]{input
      },null,changeQuickRedirect,true,20420);
    if(proxy.isSupported){
return ((RespOfReportSlidingProgress)proxy.result);}
    // A fresh instance is used, so the result never carries values from an earlier message.
    return new RespOfReportSlidingProgress().mergeFrom(input);
  }
}
