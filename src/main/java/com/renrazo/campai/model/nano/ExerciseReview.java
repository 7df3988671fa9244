/*
 * Pairs two sub-messages, an exercise and a user-answer review, and converts them to and from
 * protocol buffer wire format. Neither field has a presence bit: it counts as present exactly when
 * it is non-null, and writeTo, computeSerializedSize and mergeFrom all rely on this. The parseFrom
 * helpers run mergeFrom on a fresh instance, and the serialization and parsing methods first
 * consult PatchProxy and return its result when it reports the call as supported.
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

public final class ExerciseReview extends MessageNano {
  private static volatile ExerciseReview[] _emptyArray;
  public static ChangeQuickRedirect changeQuickRedirect;
  public Exercise exercise;
  public UserAnswerReview userAnswer;

  /**
   * Lazily creates a shared zero-length array with double-checked locking, so every caller gets
   * the same instance.
   */
  public static ExerciseReview[] emptyArray() {
    if(_emptyArray == null) {
      synchronized(InternalNano.c) {
        if(_emptyArray == null) {
          _emptyArray = new ExerciseReview[0];
        }
      }
    }

    return _emptyArray;
  }

  public ExerciseReview() {
    this.clear();
  }

  /**
   * Nulls both fields and sets cachedSize to -1, so the next size query recomputes rather than
   * reusing a stale value.
   */
  public ExerciseReview clear() {
    this.exercise = null;
    this.userAnswer = null;
    this.cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18009).isSupported) return;
    // Both fields are written in field-number order whenever non-null, even if their content is
    // empty.
    if(this.exercise != null) {
      output.b(1, this.exercise);
    }

    if(this.userAnswer != null) {
      output.b(2, this.userAnswer);
    }

    super.writeTo(output);
  }

  @Override
  public int computeSerializedSize() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18010);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    // Mirrors writeTo's null checks so the computed size matches the bytes written.
    int size = super.computeSerializedSize();
    if(this.exercise != null) {
      size += CodedOutputByteBufferNano.d(1, this.exercise);
    }

    if(this.userAnswer != null) {
      size += CodedOutputByteBufferNano.d(2, this.userAnswer);
    }

    return size;
  }

  @Override
  public ExerciseReview mergeFrom(CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18012);
    if (result.isSupported) {
      return (ExerciseReview) result.result;
    }

    while(true) {
      // Tags 10 and 18 are fields 1 and 2, length-delimited, from (field number << 3) | 2; a tag
      // of 0 ends parsing and returns this.
      int tag = input.a();
      if (tag == 0) {
        return this;
      } else {
        switch(tag) {
        case 10:
          // An existing sub-message is kept and merged into, so repeated occurrences combine
          // instead of replacing each other.
          if(this.exercise == null) {
            this.exercise = new Exercise();
          }

          input.a(this.exercise);
          break;
        case 18:
          if(this.userAnswer == null) {
            this.userAnswer = new UserAnswerReview();
          }

          input.a(this.userAnswer);
          break;
        default:
          // Unlisted tags go to WireFormatNano.a, and parsing stops at the first one it rejects.
          if(!WireFormatNano.a(input, tag)) {
            return this;
          }
        }
      }
    }
  }

  /**
   * Builds a fresh instance and merges the whole array into it, failing with the declared
   * exception on malformed data.
   */
  public static ExerciseReview parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18011);
    if (result.isSupported) {
      return (ExerciseReview) result.result;
    }
    return MessageNano.mergeFrom(new ExerciseReview(), data);
  }

  public static ExerciseReview parseFrom(CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18008);
    if (result.isSupported) {
      return (ExerciseReview) result.result;
    }
    return (new ExerciseReview()).mergeFrom(input);
  }
}
