/*
 * Request message with one optional string field, number 1, whose presence comes from bit 0x1 of
 * bitField0_, not from whether the string is empty. The setter and clearPlaceHolder keep value and
 * bit together. writeTo and computeSerializedSize both consult the bit, so they must change
 * together, and mergeFrom raises it when field 1 is read. Several methods hand the call to
 * PatchProxy.proxy first and use its result whenever isSupported is true. The two parseFrom
 * overloads build a new instance and merge into it.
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

public final class ReqOfMyLessonScheduleV2
  extends MessageNano
{
  /**
   * Lazily created zero-length array returned by emptyArray to every caller; volatile so a
   * non-null read outside the lock sees the finished array.
   */
  private static volatile ReqOfMyLessonScheduleV2[] _emptyArray;
  /**
   * Handed to each PatchProxy.proxy call in this class, together with a per-method constant.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Bit 0x1 set means placeHolder_ is present and gets serialized, even when it is "".
   */
  private int bitField0_;
  /**
   * Reset to "" by clear and clearPlaceHolder; setPlaceHolder throws on null.
   */
  private String placeHolder_;
  
  public static ReqOfMyLessonScheduleV2[] emptyArray()
  {
    // Double-checked locking: the outer test avoids the lock after creation, and the inner test
    // keeps two threads from both creating an array.
    if (_emptyArray == null) {
      synchronized (InternalNano.c)
      {
        if (_emptyArray == null) {
          _emptyArray = new ReqOfMyLessonScheduleV2[0];
        }
      }
    }
    return _emptyArray;
  }
  
  public ReqOfMyLessonScheduleV2()
  {
    // Gives a new instance an empty string, no presence bits and an uncomputed size.
    clear();
  }
  
  public String getPlaceHolder()
  {
    return this.placeHolder_;
  }
  
  public ReqOfMyLessonScheduleV2 setPlaceHolder(String placeHolder)
  {
    // A supported proxy result replaces the whole setter, including the null check.
    PatchProxyResult result = PatchProxy.proxy(new Object[] { placeHolder }, this, changeQuickRedirect, false, 19628);
    if (result.isSupported) {
      return (ReqOfMyLessonScheduleV2)result.result;
    }
    if (placeHolder == null) {
      throw new NullPointerException();
    }
    this.placeHolder_ = placeHolder;
    // Example: bitField0_ 0 becomes 1 and hasPlaceHolder turns true; an empty string still counts,
    // so writeTo emits field 1 with no characters.
    this.bitField0_ |= 0x1;
    return this;
  }
  
  public boolean hasPlaceHolder()
  {
    return (this.bitField0_ & 0x1) != 0;
  }
  
  public ReqOfMyLessonScheduleV2 clearPlaceHolder()
  {
    this.placeHolder_ = "";
    // 0xFFFFFFFE clears only bit 0x1, so 1 becomes 0 and the field is no longer written.
    this.bitField0_ &= 0xFFFFFFFE;
    return this;
  }
  
  public ReqOfMyLessonScheduleV2 clear()
  {
    this.bitField0_ = 0;
    this.placeHolder_ = "";
    // -1 tells MessageNano that no size is cached, forcing getSerializedSize to recompute.
    this.cachedSize = -1;
    return this;
  }
  
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    if (PatchProxy.proxy(new Object[] { output }, this, changeQuickRedirect, false, 19624).isSupported) {
      return;
    }
    // An absent field is skipped entirely, so a cleared message writes no bytes of its own.
    if ((this.bitField0_ & 0x1) != 0) {
      output.writeString(1, this.placeHolder_);
    }
    super.writeTo(output);
  }
  
  public int computeSerializedSize()
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19625);
    if (result.isSupported) {
      return ((Integer)result.result).intValue();
    }
    int size = super.computeSerializedSize();
    int total = size;
    // Mirrors the bit test in writeTo so the reported size equals what is actually written.
    if ((this.bitField0_ & 0x1) != 0) {
      total = size + CodedOutputByteBufferNano.computeStringSize(1, this.placeHolder_);
    }
    return total;
  }
  
  public ReqOfMyLessonScheduleV2 mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { input }, this, changeQuickRedirect, false, 19623);
    if (result.isSupported) {
      return (ReqOfMyLessonScheduleV2)result.result;
    }
    // Merges rather than resets: fields missing from the input keep old values, and a repeated
    // field 1 leaves the last value read.
    for (;;)
    {
      int tag = input.a();
      // A zero tag stops reading and returns the message unchanged from that point.
      if (tag == 0) {
        break;
      }
      // 10 encodes field 1 with wire type 2, as (1 << 3) | 2 = 10. Other tags go to
      // WireFormatNano.a, and the loop ends when it returns false.
      if (tag == 10)
      {
        this.placeHolder_ = input.k();
        this.bitField0_ |= 0x1;
      }
      else if (!WireFormatNano.a(input, tag))
      {
        break;
      }
    }
    return this;
  }
  
  public static ReqOfMyLessonScheduleV2 parseFrom(byte[] data)
    throws InvalidProtocolBufferNanoException
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { data }, null, changeQuickRedirect, true, 19627);
    if (result.isSupported) {
      return (ReqOfMyLessonScheduleV2)result.result;
    }
    // A new instance guarantees no leftover state; failures come back as
    // InvalidProtocolBufferNanoException.
    return (ReqOfMyLessonScheduleV2)MessageNano.mergeFrom(new ReqOfMyLessonScheduleV2(), data);
  }
  
  public static ReqOfMyLessonScheduleV2 parseFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { input }, null, changeQuickRedirect, true, 19626);
    if (result.isSupported) {
      return (ReqOfMyLessonScheduleV2)result.result;
    }
    // Consumes the stream from its current position until the merge loop ends.
    return new ReqOfMyLessonScheduleV2().mergeFrom(input);
  }
}
