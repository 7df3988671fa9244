/*
 * Represents a response that carries only an integer error number and an error text, and converts
 * it to and from protobuf wire bytes. bitField0_ records which of the two fields has been set, so
 * a field left at its default of 0 or "" is not sent unless it was set explicitly. The parseFrom
 * methods create a new instance and fill it through mergeFrom. writeTo and computeSerializedSize
 * follow the same presence rules so that the size and the output agree. Several methods first let
 * PatchProxy supply a result instead.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class RespOfSetUserLandingSchedule
  extends MessageNano
{
  /**
   * Zero-length array created on first use and then shared; volatile so that other threads see the
   * fully published reference.
   */
  private static volatile RespOfSetUserLandingSchedule[] _emptyArray;
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Bit 0x1 means errNo_ was set and bit 0x2 means errTips_ was set; a field is serialized only
   * when its bit is on.
   */
  private int bitField0_;
  private int errNo_;
  private String errTips_;
  
  public RespOfSetUserLandingSchedule()
  {
    clear();
  }
  
  public static RespOfSetUserLandingSchedule[] emptyArray()
  {
    if (_emptyArray == null) {
      synchronized (InternalNano.c)
      {
        // The repeated null check under the lock stops two racing threads from each creating an
        // array.
        if (_emptyArray == null) {
          _emptyArray = new RespOfSetUserLandingSchedule[0];
        }
      }
    }
    return _emptyArray;
  }
  
  public static RespOfSetUserLandingSchedule parseFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    // If a patch reports that it supports this call, its result replaces the normal parse.
    PatchProxyResult result = PatchProxy.proxy(new Object[] { input }, null, changeQuickRedirect, true, 19209);
    if (result.isSupported) {
      return (RespOfSetUserLandingSchedule)result.result;
    }
    return new RespOfSetUserLandingSchedule().mergeFrom(input);
  }
  
  public static RespOfSetUserLandingSchedule parseFrom(byte[] data)
    throws InvalidProtocolBufferNanoException
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { data }, null, changeQuickRedirect, true, 19212);
    if (result.isSupported) {
      return (RespOfSetUserLandingSchedule)result.result;
    }
    return MessageNano.mergeFrom(new RespOfSetUserLandingSchedule(), data);
  }
  
  public RespOfSetUserLandingSchedule clear()
  {
    this.bitField0_ = 0;
    this.errNo_ = 0;
    this.errTips_ = "";
    // Resetting to -1 marks the cached size as not computed, so an old size is not used after the
    // fields change.
    this.cachedSize = -1;
    return this;
  }
  
  public RespOfSetUserLandingSchedule clearErrNo()
  {
    this.errNo_ = 0;
    this.bitField0_ &= 0xFFFFFFFE;
    return this;
  }
  
  public RespOfSetUserLandingSchedule clearErrTips()
  {
    this.errTips_ = "";
    // Clears only bit 1; for example, bitField0_ 3 becomes 1, so errNo_ is still reported as
    // present.
    this.bitField0_ &= 0xFFFFFFFD;
    return this;
  }
  
  public int computeSerializedSize()
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19208);
    if (result.isSupported) {
      return ((Integer)result.result).intValue();
    }
    // Each field's size is added only when its bit is set, which mirrors writeTo; setErrNo(0)
    // still makes field 1 count.
    int size = super.computeSerializedSize();
    if ((this.bitField0_ & 0x1) != 0) {
      size += CodedOutputByteBufferNano.g(1, this.errNo_);
    }
    if ((this.bitField0_ & 0x2) != 0) {
      size += CodedOutputByteBufferNano.b(2, this.errTips_);
    }
    return size;
  }
  
  public int getErrNo()
  {
    return this.errNo_;
  }
  
  public String getErrTips()
  {
    return this.errTips_;
  }
  
  public boolean hasErrNo()
  {
    return (this.bitField0_ & 0x1) != 0;
  }
  
  public boolean hasErrTips()
  {
    return (this.bitField0_ & 0x2) != 0;
  }
  
  public RespOfSetUserLandingSchedule mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { input }, this, changeQuickRedirect, false, 19211);
    if (result.isSupported) {
      return (RespOfSetUserLandingSchedule)result.result;
    }
    for (;;)
    {
      // Tag 8 is field 1 encoded as a varint and tag 18 is field 2 length-delimited; tag 0 is
      // never a valid field, so it ends the loop.
      int tag = input.a();
      switch (tag)
      {
      default: 
        // unknown field: skip it, stop when it cannot be skipped
        if (!WireFormatNano.a(input, tag)) {
          return this;
        }
        break;
      case 0: 
        return this;
      case 8: 
        this.errNo_ = input.g();
        // Setting the bit here makes a parsed value of 0 serialize again, whereas an errNo_ that
        // was never set is left out.
        this.bitField0_ |= 0x1;
        break;
      case 18: 
        this.errTips_ = input.k();
        this.bitField0_ |= 0x2;
      }
    }
  }
  
  public RespOfSetUserLandingSchedule setErrNo(int errNo)
  {
    this.errNo_ = errNo;
    this.bitField0_ |= 0x1;
    return this;
  }
  
  public RespOfSetUserLandingSchedule setErrTips(String errTips)
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { errTips }, this, changeQuickRedirect, false, 19210);
    if (result.isSupported) {
      return (RespOfSetUserLandingSchedule)result.result;
    }
    // Null is rejected before anything is assigned, so the object is unchanged when this throws.
    if (errTips == null) {
      throw new NullPointerException();
    }
    this.errTips_ = errTips;
    this.bitField0_ |= 0x2;
    return this;
  }
  
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    if (PatchProxy.proxy(new Object[] { output }, this, changeQuickRedirect, false, 19207).isSupported) {
      return;
    }
    // Field 1 goes out before field 2, and the base class writes last.
    if ((this.bitField0_ & 0x1) != 0) {
      output.a(1, this.errNo_);
    }
    if ((this.bitField0_ & 0x2) != 0) {
      output.a(2, this.errTips_);
    }
    super.writeTo(output);
  }
}
