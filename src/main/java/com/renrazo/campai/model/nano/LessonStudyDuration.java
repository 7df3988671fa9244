/*
 * Holds a lesson id with start and end times as three 64-bit protobuf nano fields, each guarded by
 * a presence bit in bitField0_. Setters set the bit, clear methods reset value and bit, and
 * writeTo and computeSerializedSize cover only fields whose bit is set. mergeFrom reads tags 8, 16
 * and 24 back into those fields. writeTo, computeSerializedSize, mergeFrom and both parseFrom
 * methods first offer the call to PatchProxy and use the patched result when it reports support.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class LessonStudyDuration extends MessageNano {
  private static volatile LessonStudyDuration[] _emptyArray;
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Bits 0x1 startTime, 0x2 endTime, 0x4 lessonId; a field left at 0 counts as absent unless its
   * setter or mergeFrom ran.
   */
  private int bitField0_;
  private long endTime_;
  private long lessonId_;
  private long startTime_;

  public static LessonStudyDuration[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (com.google.protobuf.nano.InternalNano.c) {
        if (_emptyArray == null) {
          _emptyArray = new LessonStudyDuration[0];
        }
      }
    }
    return _emptyArray;
  }
  
  public long getStartTime() {
    return this.startTime_;
  }
  
  /**
   * Any long is stored; nothing here requires the end time to follow the start time.
   */
  public LessonStudyDuration setStartTime(long value) {
    this.startTime_ = value;
    this.bitField0_ |= 0x1;
    return this;
  }
  
  public boolean hasStartTime() {
    return (this.bitField0_ & 0x1) != 0;
  }
  
  public LessonStudyDuration clearStartTime() {
    this.startTime_ = 0;
    this.bitField0_ &= -2;
    return this;
  }
  
  public long getEndTime() {
    return this.endTime_;
  }
  
  public LessonStudyDuration setEndTime(long value) {
    this.endTime_ = value;
    this.bitField0_ |= 0x2;
    return this;
  }
  
  public boolean hasEndTime() {
    return (this.bitField0_ & 0x2) != 0;
  }
  
  public LessonStudyDuration clearEndTime() {
    this.endTime_ = 0;
    this.bitField0_ &= -3;
    return this;
  }
  
  public long getLessonId() {
    return this.lessonId_;
  }
  
  public LessonStudyDuration setLessonId(long value) {
    this.lessonId_ = value;
    this.bitField0_ |= 0x4;
    return this;
  }
  
  public boolean hasLessonId() {
    return (this.bitField0_ & 0x4) != 0;
  }
  
  public LessonStudyDuration clearLessonId() {
    this.lessonId_ = 0;
    this.bitField0_ &= -5;
    return this;
  }
  
  public LessonStudyDuration() {
    clear();
  }
  
  /**
   * Unlike LessonStage.clear, this reset is not routed through PatchProxy; the -1 marks the cached
   * size as stale.
   */
  public LessonStudyDuration clear() {
    this.bitField0_ = 0;
    this.startTime_ = 0;
    this.endTime_ = 0;
    this.lessonId_ = 0;
    this.cachedSize = -1;
    return this;
  }
  
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    CodedOutputByteBufferNano out = output;
    if (!PatchProxy.proxy(new Object[]{out}, this, changeQuickRedirect, false, 18197).isSupported) {
      // Written in field order 1, 2, 3, matching the checks in computeSerializedSize so the
      // computed size equals the bytes written.
      if ((this.bitField0_ & 0x1) != 0) {
        out.b(1, this.startTime_);
      }
      if ((this.bitField0_ & 0x2) != 0) {
        out.b(2, this.endTime_);
      }
      if ((this.bitField0_ & 0x4) != 0) {
        out.b(3, this.lessonId_);
      }
      super.writeTo(out);
    }
  }
  
  public int computeSerializedSize() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18198);
    if (proxy.isSupported) {
      return ((Integer) proxy.result).intValue();
    }
    int size = super.computeSerializedSize();
    if ((this.bitField0_ & 0x1) != 0) {
      size += CodedOutputByteBufferNano.g(1, this.startTime_);
    }
    if ((this.bitField0_ & 0x2) != 0) {
      size += CodedOutputByteBufferNano.g(2, this.endTime_);
    }
    // When lessonId is present, its term is added and the sum returned in one step, which gives
    // the same total as adding first.
    if ((this.bitField0_ & 0x4) != 0) {
      return size + CodedOutputByteBufferNano.g(3, this.lessonId_);
    }
    return size;
  }
  
  public LessonStudyDuration mergeFrom(CodedInputByteBufferNano input) throws IOException {
    CodedInputByteBufferNano in = input;
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 18195);
    if (proxy.isSupported) {
      return (LessonStudyDuration) proxy.result;
    }
    while (true) {
      int tag = in.a();
      // 8, 16 and 24 are fields 1 to 3 with wire type 0, that is 1*8, 2*8 and 3*8; a repeated tag
      // overwrites the earlier value.
      if (tag != 0) {
        switch (tag) {
          case 8:
            this.startTime_ = in.f();
            this.bitField0_ |= 0x1;
            continue;
          case 16:
            this.endTime_ = in.f();
            this.bitField0_ |= 0x2;
            continue;
          case 24:
            this.lessonId_ = in.f();
            this.bitField0_ |= 0x4;
            continue;
          default:
            // For an unknown tag, a true result continues the loop with the next tag and a false
            // result returns what has been read.
            if (WireFormatNano.a(in, tag)) {
              break;
            } else {
              return this;
            }
        }
      } else {
        return this;
      }
    }
  }
  
  public static LessonStudyDuration parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18199);
    if (proxy.isSupported) {
      return (LessonStudyDuration) proxy.result;
    }
    // Builds a fresh message and lets MessageNano.mergeFrom fill it from the whole array,
    // reporting malformed input as InvalidProtocolBufferNanoException.
    return MessageNano.mergeFrom(new LessonStudyDuration(), data);
  }
  
  public static LessonStudyDuration parseFrom(CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18196);
    if (proxy.isSupported) {
      return (LessonStudyDuration) proxy.result;
    }
    return new LessonStudyDuration().mergeFrom(input);
  }
}
