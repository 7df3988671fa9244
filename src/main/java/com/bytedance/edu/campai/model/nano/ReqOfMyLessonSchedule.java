/*
 * Request message with one optional string field, number 1, whose presence is tracked by bit 0x1
 * of bitField0_ rather than by its value. setPlaceHolder and clearPlaceHolder change the value and
 * the bit together. writeTo and computeSerializedSize both test that bit, so they must stay in
 * step, and mergeFrom sets it when field 1 arrives. Several methods first offer the call to
 * PatchProxy.proxy and run their own body only when the returned result's isSupported is false.
 * Both parseFrom overloads fill a fresh instance through a merge.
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

public final class ReqOfMyLessonSchedule
  extends MessageNano
{
  /**
   * Zero-length array shared by every caller of emptyArray and built on first use; volatile so a
   * thread that sees it non-null outside the lock also sees it fully built.
   */
  private static volatile ReqOfMyLessonSchedule[] _emptyArray;
  /**
   * Passed to each PatchProxy.proxy call in this class, along with a constant that differs per
   * method.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Presence bits: 0x1 set means placeHolder_ counts as present and is serialized, whatever its
   * value.
   */
  private int bitField0_;
  /**
   * clear and clearPlaceHolder reset this to "", and setPlaceHolder refuses null.
   */
  private String placeHolder_;
  
  public static ReqOfMyLessonSchedule[] emptyArray()
  {
    // Double-checked locking: the outer check skips the lock once the array exists, and the inner
    // check stops two racing threads from each building one.
    if (_emptyArray == null) {
      synchronized (InternalNano.c)
      {
        if (_emptyArray == null) {
          _emptyArray = new ReqOfMyLessonSchedule[0];
        }
      }
    }
    return _emptyArray;
  }
  
  public ReqOfMyLessonSchedule()
  {
    // Starts every new instance at "", with no presence bits and no cached size.
    clear();
  }
  
  public String getPlaceHolder()
  {
    return this.placeHolder_;
  }
  
  public ReqOfMyLessonSchedule setPlaceHolder(String placeHolder)
  {
    // When the proxy result reports isSupported, its result is returned in place of the whole
    // body, null check included.
    PatchProxyResult result = PatchProxy.proxy(new Object[] { placeHolder }, this, changeQuickRedirect, false, 19620);
    if (result.isSupported) {
      return (ReqOfMyLessonSchedule)result.result;
    }
    if (placeHolder == null) {
      throw new NullPointerException();
    }
    this.placeHolder_ = placeHolder;
    // Example: bitField0_ goes from 0 to 1, so hasPlaceHolder turns true; setPlaceHolder("") also
    // sets it, and writeTo then emits field 1 holding an empty string.
    this.bitField0_ |= 0x1;
    return this;
  }
  
  public boolean hasPlaceHolder()
  {
    return (this.bitField0_ & 0x1) != 0;
  }
  
  public ReqOfMyLessonSchedule clearPlaceHolder()
  {
    this.placeHolder_ = "";
    // 0xFFFFFFFE keeps every bit except 0x1, so 1 becomes 0 and hasPlaceHolder returns false.
    this.bitField0_ &= 0xFFFFFFFE;
    return this;
  }
  
  public ReqOfMyLessonSchedule clear()
  {
    this.bitField0_ = 0;
    this.placeHolder_ = "";
    // -1 is MessageNano's marker for a size not yet computed, so the next getSerializedSize
    // recomputes it.
    this.cachedSize = -1;
    return this;
  }
  
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    if (PatchProxy.proxy(new Object[] { output }, this, changeQuickRedirect, false, 19618).isSupported) {
      return;
    }
    // Only a present field is written, so a cleared message adds no bytes of its own.
    if ((this.bitField0_ & 0x1) != 0) {
      output.writeString(1, this.placeHolder_);
    }
    super.writeTo(output);
  }
  
  public int computeSerializedSize()
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19619);
    if (result.isSupported) {
      return ((Integer)result.result).intValue();
    }
    int size = super.computeSerializedSize();
    int total = size;
    // Must test the same bit as writeTo, or the computed size would not match the bytes written.
    if ((this.bitField0_ & 0x1) != 0) {
      total = size + CodedOutputByteBufferNano.computeStringSize(1, this.placeHolder_);
    }
    return total;
  }
  
  public ReqOfMyLessonSchedule mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { input }, this, changeQuickRedirect, false, 19621);
    if (result.isSupported) {
      return (ReqOfMyLessonSchedule)result.result;
    }
    // Merges into the current state: fields absent from the input keep their values, and if field
    // 1 appears twice the last one wins.
    for (;;)
    {
      int tag = input.a();
      // A zero tag ends the loop and the message is returned as it stands.
      if (tag == 0) {
        break;
      }
      // 10 is field 1 with wire type 2, since (1 << 3) | 2 = 10. Any other tag goes to
      // WireFormatNano.a, and the loop stops when that returns false.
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
  
  public static ReqOfMyLessonSchedule parseFrom(byte[] data)
    throws InvalidProtocolBufferNanoException
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { data }, null, changeQuickRedirect, true, 19622);
    if (result.isSupported) {
      return (ReqOfMyLessonSchedule)result.result;
    }
    // Starts from a new instance so no earlier state carries over; parse failures surface as
    // InvalidProtocolBufferNanoException.
    return (ReqOfMyLessonSchedule)MessageNano.mergeFrom(new ReqOfMyLessonSchedule(), data);
  }
  
  public static ReqOfMyLessonSchedule parseFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { input }, null, changeQuickRedirect, true, 19617);
    if (result.isSupported) {
      return (ReqOfMyLessonSchedule)result.result;
    }
    // Reads from the stream's current position until the merge loop stops.
    return new ReqOfMyLessonSchedule().mergeFrom(input);
  }
}
