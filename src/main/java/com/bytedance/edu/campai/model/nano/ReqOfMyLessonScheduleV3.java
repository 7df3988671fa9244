/*
 * Request message carrying one optional string, field number 1, with presence held in bit 0x1 of
 * bitField0_ rather than inferred from the value. setPlaceHolder and clearPlaceHolder update value
 * and bit as a pair. writeTo and computeSerializedSize each check the bit, so a change to one must
 * be matched in the other, and mergeFrom sets the bit when field 1 is parsed. Several methods give
 * PatchProxy.proxy the first chance and return its result if isSupported is true. Both parseFrom
 * overloads merge into a newly built instance.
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

public final class ReqOfMyLessonScheduleV3
  extends MessageNano
{
  /**
   * Zero-length array made on first call to emptyArray and then reused for every caller; volatile
   * so an unlocked read that finds it non-null sees it complete.
   */
  private static volatile ReqOfMyLessonScheduleV3[] _emptyArray;
  /**
   * Supplied to each PatchProxy.proxy call here, along with a constant unique to the calling
   * method.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * When bit 0x1 is set, placeHolder_ is treated as present and serialized, even if it is empty.
   */
  private int bitField0_;
  /**
   * clear and clearPlaceHolder set this to "", and setPlaceHolder rejects null.
   */
  private String placeHolder_;
  
  public static ReqOfMyLessonScheduleV3[] emptyArray()
  {
    // Double-checked locking: the first test skips synchronization after creation, and the second
    // test stops competing threads from creating two arrays.
    if (_emptyArray == null) {
      synchronized (InternalNano.c)
      {
        if (_emptyArray == null) {
          _emptyArray = new ReqOfMyLessonScheduleV3[0];
        }
      }
    }
    return _emptyArray;
  }
  
  public ReqOfMyLessonScheduleV3()
  {
    // Leaves a new instance with "", no presence bits and an uncomputed size.
    clear();
  }
  
  public String getPlaceHolder()
  {
    return this.placeHolder_;
  }
  
  public ReqOfMyLessonScheduleV3 setPlaceHolder(String placeHolder)
  {
    // If the proxy result is supported it is returned directly, bypassing the null check and
    // assignment.
    PatchProxyResult result = PatchProxy.proxy(new Object[] { placeHolder }, this, changeQuickRedirect, false, 19634);
    if (result.isSupported) {
      return (ReqOfMyLessonScheduleV3)result.result;
    }
    if (placeHolder == null) {
      throw new NullPointerException();
    }
    this.placeHolder_ = placeHolder;
    // Example: bitField0_ moves from 0 to 1 and hasPlaceHolder becomes true; even
    // setPlaceHolder("") does this, and writeTo then emits an empty field 1.
    this.bitField0_ |= 0x1;
    return this;
  }
  
  public boolean hasPlaceHolder()
  {
    return (this.bitField0_ & 0x1) != 0;
  }
  
  public ReqOfMyLessonScheduleV3 clearPlaceHolder()
  {
    this.placeHolder_ = "";
    // 0xFFFFFFFE preserves all bits but 0x1, so 1 becomes 0 and the field drops out of
    // serialization.
    this.bitField0_ &= 0xFFFFFFFE;
    return this;
  }
  
  public ReqOfMyLessonScheduleV3 clear()
  {
    this.bitField0_ = 0;
    this.placeHolder_ = "";
    // -1 is MessageNano's signal that no size is cached, so getSerializedSize computes it again.
    this.cachedSize = -1;
    return this;
  }
  
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    if (PatchProxy.proxy(new Object[] { output }, this, changeQuickRedirect, false, 19631).isSupported) {
      return;
    }
    // Nothing is written for an absent field, so a freshly cleared message contributes no bytes of
    // its own.
    if ((this.bitField0_ & 0x1) != 0) {
      output.writeString(1, this.placeHolder_);
    }
    super.writeTo(output);
  }
  
  public int computeSerializedSize()
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19632);
    if (result.isSupported) {
      return ((Integer)result.result).intValue();
    }
    int size = super.computeSerializedSize();
    int total = size;
    // Uses the same bit test as writeTo, so the size matches the output exactly.
    if ((this.bitField0_ & 0x1) != 0) {
      total = size + CodedOutputByteBufferNano.computeStringSize(1, this.placeHolder_);
    }
    return total;
  }
  
  public ReqOfMyLessonScheduleV3 mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { input }, this, changeQuickRedirect, false, 19630);
    if (result.isSupported) {
      return (ReqOfMyLessonScheduleV3)result.result;
    }
    // Merges into existing state: absent fields keep their values, and the last field 1 in the
    // input wins.
    for (;;)
    {
      int tag = input.a();
      // A zero tag ends the loop and the message is returned.
      if (tag == 0) {
        break;
      }
      // 10 is field 1 with wire type 2, as (1 << 3) | 2 = 10. Every other tag is passed to
      // WireFormatNano.a, and a false result ends the loop.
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
  
  public static ReqOfMyLessonScheduleV3 parseFrom(byte[] data)
    throws InvalidProtocolBufferNanoException
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { data }, null, changeQuickRedirect, true, 19633);
    if (result.isSupported) {
      return (ReqOfMyLessonScheduleV3)result.result;
    }
    // Parsing into a new instance keeps earlier state out; errors surface as
    // InvalidProtocolBufferNanoException.
    return (ReqOfMyLessonScheduleV3)MessageNano.mergeFrom(new ReqOfMyLessonScheduleV3(), data);
  }
  
  public static ReqOfMyLessonScheduleV3 parseFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { input }, null, changeQuickRedirect, true, 19629);
    if (result.isSupported) {
      return (ReqOfMyLessonScheduleV3)result.result;
    }
    // Reads from wherever the stream stands until the merge loop stops.
    return new ReqOfMyLessonScheduleV3().mergeFrom(input);
  }
}
