/*
 * Holds three optional integer reward amounts and converts them to and from the protobuf wire
 * format. Each setter stores its value and sets one bit in bitField0_. writeTo and
 * computeSerializedSize emit only the fields whose bit is set, so the two must stay in step.
 * mergeFrom overwrites each field it finds until it reaches tag 0 or the skip call for an unknown
 * tag returns false. writeTo, computeSerializedSize, mergeFrom and both parseFrom methods first
 * offer the call to the patch proxy and return its result when the proxy reports the call as
 * supported.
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

public final class OralExerciseReward extends MessageNano {
  public static ChangeQuickRedirect changeQuickRedirect;
  private static volatile OralExerciseReward[] _emptyArray;
  /**
   * Returns one shared zero-length array, created on first use. The volatile field and the second
   * null check inside the synchronized block make concurrent first callers publish a single
   * instance.
   */
  public static OralExerciseReward[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.c) {
        if (_emptyArray == null) {
          _emptyArray = new OralExerciseReward[0];
        }
      }
    }
    return _emptyArray;
  }

  private int rewardCoinExcellent_;
  public int getRewardCoinExcellent() {
    return rewardCoinExcellent_;
  }
  /**
   * Setting bit 0 makes the value count as present even when it is 0. For example,
   * setRewardCoinExcellent(0) on a fresh object makes hasRewardCoinExcellent true, and writeTo
   * then emits field 1.
   */
  public OralExerciseReward setRewardCoinExcellent(int value) {
    rewardCoinExcellent_ = value;
    bitField0_ |= 1;
    return this;
  }
  public boolean hasRewardCoinExcellent() {
    return (bitField0_ & 1) != 0;
  }
  public OralExerciseReward clearRewardCoinExcellent() {
    rewardCoinExcellent_ = 0;
    bitField0_ &= ~1;
    return this;
  }

  private int rewardCoinGood_;
  public int getRewardCoinGood() {
    return rewardCoinGood_;
  }
  /**
   * On a fresh object bitField0_ goes from 0 to 2 here. clearRewardCoinGood undoes this with &= ~2
   * and leaves the other two bits as they were.
   */
  public OralExerciseReward setRewardCoinGood(int value) {
    rewardCoinGood_ = value;
    bitField0_ |= 1 << 1;
    return this;
  }
  public boolean hasRewardCoinGood() {
    return (bitField0_ & (1 << 1)) != 0;
  }
  public OralExerciseReward clearRewardCoinGood() {
    rewardCoinGood_ = 0;
    bitField0_ &= ~(1 << 1);
    return this;
  }

  private int rewardCoinWrong_;
  public int getRewardCoinWrong() {
    return rewardCoinWrong_;
  }
  public OralExerciseReward setRewardCoinWrong(int value) {
    rewardCoinWrong_ = value;
    bitField0_ |= 1 << 2;
    return this;
  }
  public boolean hasRewardCoinWrong() {
    return (bitField0_ & (1 << 2)) != 0;
  }
  public OralExerciseReward clearRewardCoinWrong() {
    rewardCoinWrong_ = 0;
    bitField0_ &= ~(1 << 2);
    return this;
  }

  /**
   * Presence bits: bit 0 is rewardCoinExcellent_, bit 1 rewardCoinGood_ and bit 2
   * rewardCoinWrong_. Unset fields are left out of the encoded bytes.
   */
  private int bitField0_;

  public OralExerciseReward() {
    clear();
  }

  public OralExerciseReward clear() {
    bitField0_ = 0;
    rewardCoinExcellent_ = 0;
    rewardCoinGood_ = 0;
    rewardCoinWrong_ = 0;
    // -1 marks the cached size as not computed, so the next size query recomputes it for the reset
    // fields.
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // When the patch proxy handles the call, nothing is written by this body.
    if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19127).isSupported) {
      return;
    }
    if ((bitField0_ & 1) != 0) {
      output.a(1, this.rewardCoinExcellent_);
    }
    if ((bitField0_ & (1 << 1)) != 0) {
      output.a(2, this.rewardCoinGood_);
    }
    if ((bitField0_ & (1 << 2)) != 0) {
      output.a(3, this.rewardCoinWrong_);
    }
    super.writeTo(output);
  }

  @Override
  public int computeSerializedSize() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19129);
    if (proxy.isSupported) {
      return (int)proxy.result;
    }
    // Adds exactly the fields that writeTo writes, under the same bit tests. If the two diverge, a
    // precomputed length no longer matches the bytes produced.
    int size = super.computeSerializedSize();
    if ((bitField0_ & 1) != 0) {
      size += CodedOutputByteBufferNano.g(1, this.rewardCoinExcellent_);
    }
    if ((bitField0_ & (1 << 1)) != 0) {
      size += CodedOutputByteBufferNano.g(2, this.rewardCoinGood_);
    }
    if ((bitField0_ & (1 << 2)) != 0) {
      size += CodedOutputByteBufferNano.g(3, this.rewardCoinWrong_);
    }
    return size;
  }

  @Override
  public OralExerciseReward mergeFrom(CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19128);
    if (proxy.isSupported) {
      return (OralExerciseReward) proxy.result;
    }
    int tag ;
    while (true) {
      // Tags combine the field number and wire type as number*8+type, so 8, 16 and 24 are fields 1
      // to 3 with wire type 0. A tag of 0 ends the loop, because no field uses number 0.
      tag = input.a();
      switch (tag) {
        case 0:
          return this;
        case 8: {
          this.rewardCoinExcellent_ = input.g();
          bitField0_ |= 1;
          break;
        }
        case 16: {
          this.rewardCoinGood_ = input.g();
          bitField0_ |= 1 << 1;
          break;
        }
        case 24: {
          this.rewardCoinWrong_ = input.g();
          bitField0_ |= 1 << 2;
          break;
        }
        default: {
          // Any other tag goes to WireFormatNano.a. A false result stops parsing and returns the
          // fields read so far.
          if (!WireFormatNano.a(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  public static OralExerciseReward parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19130);
    if (proxy.isSupported) {
      return (OralExerciseReward) proxy.result;
    }
    // Parses into a fresh instance, so fields absent from data keep their cleared defaults and
    // unset bits.
    return MessageNano.mergeFrom(new OralExerciseReward(), data);
  }

  public static OralExerciseReward parseFrom(CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19131);
    if (proxy.isSupported) {
      return (OralExerciseReward) proxy.result;
    }
    // Reads from the stream's current position into a new instance, using the same loop as
    // mergeFrom.
    return new OralExerciseReward().mergeFrom(input);
  }
}
