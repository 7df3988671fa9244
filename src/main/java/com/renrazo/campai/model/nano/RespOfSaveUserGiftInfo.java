/*
 * Holds a response with an integer error number, an error text and an optional nested
 * ImGuideInOrder, and turns it into protobuf wire bytes and back. Presence of the two scalar
 * fields is kept as bits in bitField0_, while the nested message counts as present whenever it is
 * non-null. Both parseFrom methods build a fresh instance and fill it through mergeFrom. writeTo
 * and computeSerializedSize must test the same presence conditions so that the computed size
 * matches the bytes written. Several methods first ask PatchProxy whether a patch takes over the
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

public final class RespOfSaveUserGiftInfo
  extends MessageNano
{
  /**
   * A lazily created zero-length array shared by every caller; volatile so that a reference
   * published by one thread is seen fully by other threads.
   */
  private static volatile RespOfSaveUserGiftInfo[] _emptyArray;
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Bit 0x1 marks errNo_ as set and bit 0x2 marks errTips_ as set; a scalar field is written only
   * when its bit is on.
   */
  private int bitField0_;
  private int errNo_;
  private String errTips_;
  /**
   * It has no presence bit: it is written when non-null and skipped when null.
   */
  public ImGuideInOrder imGuideInOrder;
  
  public RespOfSaveUserGiftInfo()
  {
    clear();
  }
  
  public static RespOfSaveUserGiftInfo[] emptyArray()
  {
    if (_emptyArray == null) {
      synchronized (InternalNano.c)
      {
        // The second check under the lock means two threads that both pass the first check still
        // create only one array.
        if (_emptyArray == null) {
          _emptyArray = new RespOfSaveUserGiftInfo[0];
        }
      }
    }
    return _emptyArray;
  }
  
  public static RespOfSaveUserGiftInfo parseFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    // When a patch reports that it supports this call, its result is returned and the parse below
    // is skipped.
    PatchProxyResult result = PatchProxy.proxy(new Object[] { input }, null, changeQuickRedirect, true, 19202);
    if (result.isSupported) {
      return (RespOfSaveUserGiftInfo)result.result;
    }
    return new RespOfSaveUserGiftInfo().mergeFrom(input);
  }
  
  public static RespOfSaveUserGiftInfo parseFrom(byte[] data)
    throws InvalidProtocolBufferNanoException
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { data }, null, changeQuickRedirect, true, 19204);
    if (result.isSupported) {
      return (RespOfSaveUserGiftInfo)result.result;
    }
    return MessageNano.mergeFrom(new RespOfSaveUserGiftInfo(), data);
  }
  
  public RespOfSaveUserGiftInfo clear()
  {
    this.bitField0_ = 0;
    this.errNo_ = 0;
    this.errTips_ = "";
    this.imGuideInOrder = null;
    // -1 marks the cached serialized size as not computed, so a size cached before the reset is
    // not reused.
    this.cachedSize = -1;
    return this;
  }
  
  public RespOfSaveUserGiftInfo clearErrNo()
  {
    this.errNo_ = 0;
    // Clears only bit 0; for example, bitField0_ 3 (both fields set) becomes 2, so errTips_ stays
    // present.
    this.bitField0_ &= 0xFFFFFFFE;
    return this;
  }
  
  public RespOfSaveUserGiftInfo clearErrTips()
  {
    this.errTips_ = "";
    this.bitField0_ &= 0xFFFFFFFD;
    return this;
  }
  
  public int computeSerializedSize()
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19203);
    if (result.isSupported) {
      return ((Integer)result.result).intValue();
    }
    // Starts from the base-class size and then adds one term per field under the same conditions
    // writeTo uses; an errNo_ of 0 still counts once setErrNo(0) has set its bit.
    int size = super.computeSerializedSize();
    if ((this.bitField0_ & 0x1) != 0) {
      size += CodedOutputByteBufferNano.g(1, this.errNo_);
    }
    if ((this.bitField0_ & 0x2) != 0) {
      size += CodedOutputByteBufferNano.b(2, this.errTips_);
    }
    if (this.imGuideInOrder != null) {
      size += CodedOutputByteBufferNano.d(3, this.imGuideInOrder);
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
  
  public RespOfSaveUserGiftInfo mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { input }, this, changeQuickRedirect, false, 19206);
    if (result.isSupported) {
      return (RespOfSaveUserGiftInfo)result.result;
    }
    for (;;)
    {
      // A tag packs field number and wire type: 8 is field 1 as varint, 18 is field 2
      // length-delimited and 26 is field 3 length-delimited. Nothing is cleared before the loop,
      // so fields missing from the input keep their earlier values.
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
        this.bitField0_ |= 0x1;
        break;
      case 18: 
        this.errTips_ = input.k();
        this.bitField0_ |= 0x2;
        break;
      case 26: 
        // A new nested object is made only when none exists, so a repeated field 3 reuses the same
        // instance.
        if (this.imGuideInOrder == null) {
          this.imGuideInOrder = new ImGuideInOrder();
        }
        input.a(this.imGuideInOrder);
      }
    }
  }
  
  public RespOfSaveUserGiftInfo setErrNo(int errNo)
  {
    this.errNo_ = errNo;
    this.bitField0_ |= 0x1;
    return this;
  }
  
  public RespOfSaveUserGiftInfo setErrTips(String errTips)
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { errTips }, this, changeQuickRedirect, false, 19205);
    if (result.isSupported) {
      return (RespOfSaveUserGiftInfo)result.result;
    }
    // The check runs before any assignment, so a rejected call leaves errTips_ and its bit
    // unchanged.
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
    if (PatchProxy.proxy(new Object[] { output }, this, changeQuickRedirect, false, 19201).isSupported) {
      return;
    }
    // Fields are written in field-number order 1, 2, 3, and the base class writes last.
    if ((this.bitField0_ & 0x1) != 0) {
      output.a(1, this.errNo_);
    }
    if ((this.bitField0_ & 0x2) != 0) {
      output.a(2, this.errTips_);
    }
    if (this.imGuideInOrder != null) {
      output.b(3, this.imGuideInOrder);
    }
    super.writeTo(output);
  }
}
