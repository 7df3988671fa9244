/*
 * Models a response made of an integer error number and an error text, and moves it between object
 * form and protobuf wire bytes. Presence bits in bitField0_ decide which fields are serialized, so
 * an unset field is left out even though its getter returns 0 or "". parseFrom creates an instance
 * and fills it through mergeFrom. writeTo and computeSerializedSize apply the same presence checks
 * so that their results stay consistent. Several methods begin by letting PatchProxy handle the
 * call.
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

public final class RespOfSetUserSchedule
  extends MessageNano
{
  /**
   * Shared empty array that is created on first request; volatile makes the published reference
   * visible across threads.
   */
  private static volatile RespOfSetUserSchedule[] _emptyArray;
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Bit 0x1 tracks errNo_ and bit 0x2 tracks errTips_; clear() resets both bits to 0.
   */
  private int bitField0_;
  private int errNo_;
  private String errTips_;
  
  public RespOfSetUserSchedule()
  {
    clear();
  }
  
  public static RespOfSetUserSchedule[] emptyArray()
  {
    if (_emptyArray == null) {
      synchronized (InternalNano.c)
      {
        // Rechecked inside the lock so that only one array is ever assigned.
        if (_emptyArray == null) {
          _emptyArray = new RespOfSetUserSchedule[0];
        }
      }
    }
    return _emptyArray;
  }
  
  public static RespOfSetUserSchedule parseFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    // A patch that reports support for this call provides the result, and the parse below does not
    // run.
    PatchProxyResult result = PatchProxy.proxy(new Object[] { input }, null, changeQuickRedirect, true, 19218);
    if (result.isSupported) {
      return (RespOfSetUserSchedule)result.result;
    }
    return new RespOfSetUserSchedule().mergeFrom(input);
  }
  
  public static RespOfSetUserSchedule parseFrom(byte[] data)
    throws InvalidProtocolBufferNanoException
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { data }, null, changeQuickRedirect, true, 19215);
    if (result.isSupported) {
      return (RespOfSetUserSchedule)result.result;
    }
    return MessageNano.mergeFrom(new RespOfSetUserSchedule(), data);
  }
  
  public RespOfSetUserSchedule clear()
  {
    this.bitField0_ = 0;
    this.errNo_ = 0;
    this.errTips_ = "";
    // -1 tells the base class that the serialized size must be computed again.
    this.cachedSize = -1;
    return this;
  }
  
  public RespOfSetUserSchedule clearErrNo()
  {
    this.errNo_ = 0;
    // The mask drops bit 0 only; for example, 3 becomes 2, keeping errTips_ marked as set.
    this.bitField0_ &= 0xFFFFFFFE;
    return this;
  }
  
  public RespOfSetUserSchedule clearErrTips()
  {
    this.errTips_ = "";
    this.bitField0_ &= 0xFFFFFFFD;
    return this;
  }
  
  public int computeSerializedSize()
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19214);
    if (result.isSupported) {
      return ((Integer)result.result).intValue();
    }
    // Adds a size for each field whose bit is set, matching what writeTo emits.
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
  
  public RespOfSetUserSchedule mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { input }, this, changeQuickRedirect, false, 19216);
    if (result.isSupported) {
      return (RespOfSetUserSchedule)result.result;
    }
    for (;;)
    {
      // Tag 8 is field 1 as a varint and tag 18 is field 2 length-delimited; tag 0 ends parsing.
      // Fields that do not appear in the input keep whatever value they held before the call.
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
        // Marks the field present, so even a parsed 0 is written out again later.
        this.bitField0_ |= 0x1;
        break;
      case 18: 
        this.errTips_ = input.k();
        this.bitField0_ |= 0x2;
      }
    }
  }
  
  public RespOfSetUserSchedule setErrNo(int errNo)
  {
    this.errNo_ = errNo;
    this.bitField0_ |= 0x1;
    return this;
  }
  
  public RespOfSetUserSchedule setErrTips(String errTips)
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { errTips }, this, changeQuickRedirect, false, 19217);
    if (result.isSupported) {
      return (RespOfSetUserSchedule)result.result;
    }
    // A null argument throws before any state changes.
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
    if (PatchProxy.proxy(new Object[] { output }, this, changeQuickRedirect, false, 19213).isSupported) {
      return;
    }
    // Writes the fields in field-number order and then lets the base class write.
    if ((this.bitField0_ & 0x1) != 0) {
      output.a(1, this.errNo_);
    }
    if ((this.bitField0_ & 0x2) != 0) {
      output.a(2, this.errTips_);
    }
    super.writeTo(output);
  }
}
