/*
 * Holds four integer correct-rate values and converts them to and from protocol buffer wire
 * format. Each field has a presence bit in bitField0_ (1 overall, 2 word, 4 sentence, 8 oral) that
 * its setter sets and its clear method unsets. writeTo and computeSerializedSize emit only the
 * fields whose bit is set, and mergeFrom sets the bit for each field it reads. The parseFrom
 * helpers run mergeFrom on a fresh instance, while writeTo, computeSerializedSize, mergeFrom and
 * both parseFrom methods first consult PatchProxy and return its result when it reports the call
 * as supported.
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

public final class ExercisePerformance extends MessageNano {
  /**
   * Shared zero-length array; volatile so a thread that reads it as non-null also sees the
   * finished array.
   */
  private static volatile ExercisePerformance[] _emptyArray;
  public static ChangeQuickRedirect changeQuickRedirect;
  private int bitField0_;
  private int overallCorrectRate_;
  private int wordCorrectRate_;
  private int sentenceCorrectRate_;
  private int oralCorrectRate_;

  /**
   * Lazily creates the shared empty array with double-checked locking on InternalNano.c, so every
   * caller gets the same instance.
   */
  public static ExercisePerformance[] emptyArray() {
    if(_emptyArray == null) {
      synchronized(InternalNano.c) {
        if(_emptyArray == null) {
          _emptyArray = new ExercisePerformance[0];
        }
      }
    }

    return _emptyArray;
  }

  public int getOverallCorrectRate() {
    return this.overallCorrectRate_;
  }

  /**
   * Any int is accepted and marked present, with no range check here, so an explicitly set 0 is
   * written on output while a cleared 0 is not.
   */
  public ExercisePerformance setOverallCorrectRate(int overallCorrectRate) {
    this.overallCorrectRate_ = overallCorrectRate;
    this.bitField0_ |= 1;
    return this;
  }

  public boolean hasOverallCorrectRate() {
    return (this.bitField0_ & 1) != 0;
  }

  /**
   * -2 equals ~1 and clears only the overall bit; for example bitField0_ 15 (all four set) becomes
   * 14.
   */
  public ExercisePerformance clearOverallCorrectRate() {
    this.overallCorrectRate_ = 0;
    this.bitField0_ &= -2;
    return this;
  }

  public int getWordCorrectRate() {
    return this.wordCorrectRate_;
  }

  public ExercisePerformance setWordCorrectRate(int wordCorrectRate) {
    this.wordCorrectRate_ = wordCorrectRate;
    this.bitField0_ |= 2;
    return this;
  }

  public boolean hasWordCorrectRate() {
    return (this.bitField0_ & 2) != 0;
  }

  public ExercisePerformance clearWordCorrectRate() {
    this.wordCorrectRate_ = 0;
    // -3 is ~2, so 15 becomes 13 and only the word value drops out of serialization.
    this.bitField0_ &= -3;
    return this;
  }

  public int getSentenceCorrectRate() {
    return this.sentenceCorrectRate_;
  }

  public ExercisePerformance setSentenceCorrectRate(int sentenceCorrectRate) {
    this.sentenceCorrectRate_ = sentenceCorrectRate;
    this.bitField0_ |= 4;
    return this;
  }

  public boolean hasSentenceCorrectRate() {
    return (this.bitField0_ & 4) != 0;
  }

  public ExercisePerformance clearSentenceCorrectRate() {
    this.sentenceCorrectRate_ = 0;
    // -5 is ~4, so 15 becomes 11 and only the sentence value is left unmarked.
    this.bitField0_ &= -5;
    return this;
  }

  public int getOralCorrectRate() {
    return this.oralCorrectRate_;
  }

  public ExercisePerformance setOralCorrectRate(int oralCorrectRate) {
    this.oralCorrectRate_ = oralCorrectRate;
    this.bitField0_ |= 8;
    return this;
  }

  public boolean hasOralCorrectRate() {
    return (this.bitField0_ & 8) != 0;
  }

  public ExercisePerformance clearOralCorrectRate() {
    this.oralCorrectRate_ = 0;
    // -9 is ~8, so 15 becomes 7 and only the oral value drops out of serialization.
    this.bitField0_ &= -9;
    return this;
  }

  public ExercisePerformance() {
    this.clear();
  }

  /**
   * Resets to the constructor's state: all values 0, no presence bits, and cachedSize -1 so the
   * next size query recomputes.
   */
  public ExercisePerformance clear() {
    this.bitField0_ = 0;
    this.overallCorrectRate_ = 0;
    this.wordCorrectRate_ = 0;
    this.sentenceCorrectRate_ = 0;
    this.oralCorrectRate_ = 0;
    this.cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18003).isSupported) return;
    // Fields are written in field-number order and only when marked, so an instance with no bits
    // set writes only what super.writeTo adds.
    if((this.bitField0_ & 1) != 0) {
      output.a(1, this.overallCorrectRate_);
    }

    if((this.bitField0_ & 2) != 0) {
      output.a(2, this.wordCorrectRate_);
    }

    if((this.bitField0_ & 4) != 0) {
      output.a(3, this.sentenceCorrectRate_);
    }

    if((this.bitField0_ & 8) != 0) {
      output.a(4, this.oralCorrectRate_);
    }

    super.writeTo(output);
  }

  @Override
  public int computeSerializedSize() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18005);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    // Each check mirrors writeTo exactly so the computed size matches the bytes written; a
    // mismatch would leave a wrong cached size.
    int size = super.computeSerializedSize();
    if((this.bitField0_ & 1) != 0) {
      size += CodedOutputByteBufferNano.g(1, this.overallCorrectRate_);
    }

    if((this.bitField0_ & 2) != 0) {
      size += CodedOutputByteBufferNano.g(2, this.wordCorrectRate_);
    }

    if((this.bitField0_ & 4) != 0) {
      size += CodedOutputByteBufferNano.g(3, this.sentenceCorrectRate_);
    }

    if((this.bitField0_ & 8) != 0) {
      size += CodedOutputByteBufferNano.g(4, this.oralCorrectRate_);
    }

    return size;
  }

  @Override
  public ExercisePerformance mergeFrom(CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18007);
    if (result.isSupported) {
      return (ExercisePerformance) result.result;
    }

    while(true) {
      // Tags 8, 16, 24 and 32 are fields 1 to 4 with the varint wire type, from (field number <<
      // 3) | 0; a tag of 0 ends parsing and returns this.
      int tag = input.a();
      if (tag == 0) {
        return this;
      } else {
        switch(tag) {
        case 8:
          // On repeated occurrences the last value read wins, and the bit records presence even
          // for a 0.
          this.overallCorrectRate_ = input.g();
          this.bitField0_ |= 1;
          break;
        case 16:
          this.wordCorrectRate_ = input.g();
          this.bitField0_ |= 2;
          break;
        case 24:
          this.sentenceCorrectRate_ = input.g();
          this.bitField0_ |= 4;
          break;
        case 32:
          this.oralCorrectRate_ = input.g();
          this.bitField0_ |= 8;
          break;
        default:
          // Unlisted tags go to WireFormatNano.a, and parsing returns early at the first one it rejects.
          if(!WireFormatNano.a(input, tag)) {
            return this;
          }
        }
      }
    }
  }

  /**
   * Builds a fresh instance and merges the whole array into it; malformed data surfaces as the
   * declared InvalidProtocolBufferNanoException.
   */
  public static ExercisePerformance parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18004);
    if (result.isSupported) {
      return (ExercisePerformance) result.result;
    }
    return MessageNano.mergeFrom(new ExercisePerformance(), data);
  }

  /**
   * Starts from an empty instance, so only values read from this input end up set.
   */
  public static ExercisePerformance parseFrom(CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18006);
    if (result.isSupported) {
      return (ExercisePerformance) result.result;
    }
    return (new ExercisePerformance()).mergeFrom(input);
  }
}
