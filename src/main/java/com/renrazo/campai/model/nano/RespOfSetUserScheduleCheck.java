/*
 * Represents a response with an integer error number, an error text and a warning text, and
 * converts it to and from protobuf wire bytes. One presence bit per field in bitField0_ decides
 * whether that field is serialized, so the default values 0 and "" are sent only when they were
 * set explicitly. Both parseFrom methods create a new instance and fill it through mergeFrom.
 * writeTo and computeSerializedSize must check the same bits in the same order so that the size
 * matches the output. Several methods first let PatchProxy take over.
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

public final class RespOfSetUserScheduleCheck
  extends MessageNano
{
  /**
   * Zero-length array built on first use and shared afterwards; volatile lets other threads see
   * the reference once it is published.
   */
  private static volatile RespOfSetUserScheduleCheck[] _emptyArray;
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Bit 0x1 is errNo_, bit 0x2 is errTips_ and bit 0x4 is warnTips_; a field is serialized only
   * when its bit is on.
   */
  private int bitField0_;
  private int errNo_;
  private String errTips_;
  private String warnTips_;
  
  public RespOfSetUserScheduleCheck()
  {
    clear();
  }
  
  public static RespOfSetUserScheduleCheck[] emptyArray()
  {
    if (_emptyArray == null) {
      synchronized (InternalNano.c)
      {
        // The check is repeated under the lock so that threads racing past the first check create
        // one array, not several.
        if (_emptyArray == null) {
          _emptyArray = new RespOfSetUserScheduleCheck[0];
        }
      }
    }
    return _emptyArray;
  }
  
  public static RespOfSetUserScheduleCheck parseFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    // When a patch reports support for this call, its result is returned in place of the parse
    // below.
    PatchProxyResult result = PatchProxy.proxy(new Object[] { input }, null, changeQuickRedirect, true, 19225);
    if (result.isSupported) {
      return (RespOfSetUserScheduleCheck)result.result;
    }
    return new RespOfSetUserScheduleCheck().mergeFrom(input);
  }
  
  public static RespOfSetUserScheduleCheck parseFrom(byte[] data)
    throws InvalidProtocolBufferNanoException
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { data }, null, changeQuickRedirect, true, 19224);
    if (result.isSupported) {
      return (RespOfSetUserScheduleCheck)result.result;
    }
    return MessageNano.mergeFrom(new RespOfSetUserScheduleCheck(), data);
  }
  
  public RespOfSetUserScheduleCheck clear()
  {
    this.bitField0_ = 0;
    this.errNo_ = 0;
    this.errTips_ = "";
    this.warnTips_ = "";
    // -1 invalidates the cached serialized size, so it is recomputed after this reset.
    this.cachedSize = -1;
    return this;
  }
  
  public RespOfSetUserScheduleCheck clearErrNo()
  {
    this.errNo_ = 0;
    this.bitField0_ &= 0xFFFFFFFE;
    return this;
  }
  
  public RespOfSetUserScheduleCheck clearErrTips()
  {
    this.errTips_ = "";
    // Drops bit 1 only; for example, bitField0_ 7 (all three set) becomes 5, leaving errNo_ and
    // warnTips_ present.
    this.bitField0_ &= 0xFFFFFFFD;
    return this;
  }
  
  public RespOfSetUserScheduleCheck clearWarnTips()
  {
    this.warnTips_ = "";
    // Drops bit 2 only; for example, 7 becomes 3, so the other two fields stay present.
    this.bitField0_ &= 0xFFFFFFFB;
    return this;
  }
  
  public int computeSerializedSize()
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19221);
    if (result.isSupported) {
      return ((Integer)result.result).intValue();
    }
    // Starts with the base-class size and adds one term for each field whose bit is set, under
    // exactly the conditions writeTo uses. setErrNo(0) still makes field 1 count.
    int size = super.computeSerializedSize();
    if ((this.bitField0_ & 0x1) != 0) {
      size += CodedOutputByteBufferNano.g(1, this.errNo_);
    }
    if ((this.bitField0_ & 0x2) != 0) {
      size += CodedOutputByteBufferNano.b(2, this.errTips_);
    }
    if ((this.bitField0_ & 0x4) != 0) {
      size += CodedOutputByteBufferNano.b(3, this.warnTips_);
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
  
  public String getWarnTips()
  {
    return this.warnTips_;
  }
  
  public boolean hasErrNo()
  {
    return (this.bitField0_ & 0x1) != 0;
  }
  
  public boolean hasErrTips()
  {
    return (this.bitField0_ & 0x2) != 0;
  }
  
  public boolean hasWarnTips()
  {
    return (this.bitField0_ & 0x4) != 0;
  }
  
  public RespOfSetUserScheduleCheck mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { input }, this, changeQuickRedirect, false, 19219);
    if (result.isSupported) {
      return (RespOfSetUserScheduleCheck)result.result;
    }
    for (;;)
    {
      // A tag packs field number and wire type: 8 is field 1 as a varint, 18 is field 2
      // length-delimited and 26 is field 3 length-delimited. A tag of 0 is not a valid field and
      // ends the loop.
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
        // Setting the bit records presence, so a parsed 0 is written back out; fields that are
        // absent from the input keep their earlier values.
        this.bitField0_ |= 0x1;
        break;
      case 18: 
        this.errTips_ = input.k();
        this.bitField0_ |= 0x2;
        break;
      case 26: 
        this.warnTips_ = input.k();
        // Field 3 sets bit 0x4, which is separate from the errTips_ bit even though both fields
        // are text.
        this.bitField0_ |= 0x4;
      }
    }
  }
  
  public RespOfSetUserScheduleCheck setErrNo(int errNo)
  {
    this.errNo_ = errNo;
    this.bitField0_ |= 0x1;
    return this;
  }
  
  public RespOfSetUserScheduleCheck setErrTips(String errTips)
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { errTips }, this, changeQuickRedirect, false, 19222);
    if (result.isSupported) {
      return (RespOfSetUserScheduleCheck)result.result;
    }
    // Null is rejected before any assignment, so a failed call leaves errTips_ and its bit
    // unchanged.
    if (errTips == null) {
      throw new NullPointerException();
    }
    this.errTips_ = errTips;
    this.bitField0_ |= 0x2;
    return this;
  }
  
  public RespOfSetUserScheduleCheck setWarnTips(String warnTips)
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { warnTips }, this, changeQuickRedirect, false, 19223);
    if (result.isSupported) {
      return (RespOfSetUserScheduleCheck)result.result;
    }
    // As with setErrTips, a null argument throws before warnTips_ or bit 0x4 changes.
    if (warnTips == null) {
      throw new NullPointerException();
    }
    this.warnTips_ = warnTips;
    this.bitField0_ |= 0x4;
    return this;
  }
  
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    if (PatchProxy.proxy(new Object[] { output }, this, changeQuickRedirect, false, 19220).isSupported) {
      return;
    }
    // Fields are written in order 1, 2, 3, and the base class writes last; a field whose bit is
    // clear adds nothing to the output.
    if ((this.bitField0_ & 0x1) != 0) {
      output.a(1, this.errNo_);
    }
    if ((this.bitField0_ & 0x2) != 0) {
      output.a(2, this.errTips_);
    }
    if ((this.bitField0_ & 0x4) != 0) {
      output.a(3, this.warnTips_);
    }
    super.writeTo(output);
  }
}
