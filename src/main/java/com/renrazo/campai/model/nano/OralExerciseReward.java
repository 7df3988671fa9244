/*
 * Holds three integer coin amounts as a protobuf nano message and converts them to and from the
 * wire format. Each field has a presence bit in bitField0_ (1, 2, 4) that the setters and
 * mergeFrom set and the clear methods drop. Only fields with their bit set are written or counted
 * in the size. The accessors and clear() work directly on the fields, while writeTo,
 * computeSerializedSize, mergeFrom and both parseFrom methods first consult PatchProxy.proxy and
 * use its result when isSupported is true.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class OralExerciseReward extends com.google.protobuf.nano.MessageNano {
   private static volatile OralExerciseReward[] _emptyArray;
   /**
    * Presence bits: 1 rewardCoinExcellent_, 2 rewardCoinGood_, 4 rewardCoinWrong_. A bit
    * distinguishes a value set to 0 from one never set, since both read as 0.
    */
   private int bitField0_;
   public static ChangeQuickRedirect changeQuickRedirect;
   private int rewardCoinExcellent_;
   private int rewardCoinGood_;
   private int rewardCoinWrong_;

   public static OralExerciseReward[] emptyArray() {
      if (_emptyArray == null) {
         Object lock = com.google.protobuf.nano.InternalNano.c;
         synchronized(lock) {
            if (_emptyArray == null) {
               _emptyArray = new OralExerciseReward[0];
            }
         }
      }

      return _emptyArray;
   }

   public final int getRewardCoinExcellent() {
      return this.rewardCoinExcellent_;
   }

   /**
    * There is no range check: any int, including 0 or a negative value, is stored and marks field
    * 1 present.
    */
   public final OralExerciseReward setRewardCoinExcellent(int value) {
      this.rewardCoinExcellent_ = value;
      this.bitField0_ |= 1;
      return this;
   }

   public final boolean hasRewardCoinExcellent() {
      return (this.bitField0_ & 1) != 0;
   }

   public final OralExerciseReward clearRewardCoinExcellent() {
      this.rewardCoinExcellent_ = 0;
      // -2 keeps every bit except bit 1. For example, bitField0_ 7 becomes 6, so writeTo then
      // emits only fields 2 and 3.
      this.bitField0_ &= -2;
      return this;
   }

   public final int getRewardCoinGood() {
      return this.rewardCoinGood_;
   }

   public final OralExerciseReward setRewardCoinGood(int value) {
      this.rewardCoinGood_ = value;
      this.bitField0_ |= 2;
      return this;
   }

   public final boolean hasRewardCoinGood() {
      return (this.bitField0_ & 2) != 0;
   }

   public final OralExerciseReward clearRewardCoinGood() {
      this.rewardCoinGood_ = 0;
      this.bitField0_ &= -3;
      return this;
   }

   public final int getRewardCoinWrong() {
      return this.rewardCoinWrong_;
   }

   public final OralExerciseReward setRewardCoinWrong(int value) {
      this.rewardCoinWrong_ = value;
      this.bitField0_ |= 4;
      return this;
   }

   public final boolean hasRewardCoinWrong() {
      return (this.bitField0_ & 4) != 0;
   }

   public final OralExerciseReward clearRewardCoinWrong() {
      this.rewardCoinWrong_ = 0;
      this.bitField0_ &= -5;
      return this;
   }

   public OralExerciseReward() {
      this.clear();
   }

   /**
    * Unlike OralContentPlugin.clear, this runs without the proxy check, so the constructor always
    * resets all three fields and their bits.
    */
   public final OralExerciseReward clear() {
      this.bitField0_ = 0;
      this.rewardCoinExcellent_ = 0;
      this.rewardCoinGood_ = 0;
      this.rewardCoinWrong_ = 0;
      // -1 marks the cached serialized size as not computed.
      this.cachedSize = -1;
      return this;
   }

   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18348);
      if (!result.isSupported) {
         // Fields are written in order 1, 2, 3 and only when their bit is set; a field set to 0 is
         // still written.
         if ((this.bitField0_ & 1) != 0) {
            output.a(1, this.rewardCoinExcellent_);
         }

         if ((this.bitField0_ & 2) != 0) {
            output.a(2, this.rewardCoinGood_);
         }

         if ((this.bitField0_ & 4) != 0) {
            output.a(3, this.rewardCoinWrong_);
         }

         super.writeTo(output);
      }
   }

   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18349);
      if (result.isSupported) {
         return (Integer)result.result;
      } else {
         // Adds one term per present field under the same bit tests as writeTo, so the size
         // matches the bytes written.
         int size = super.computeSerializedSize();
         if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.rewardCoinExcellent_);
         }

         if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.g(2, this.rewardCoinGood_);
         }

         if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.g(3, this.rewardCoinWrong_);
         }

         return size;
      }
   }

   public OralExerciseReward mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18352);
      if (result.isSupported) {
         return (OralExerciseReward)result.result;
      } else {
         while(true) {
            // Tags 8, 16 and 24 are fields 1, 2 and 3 shifted left by three with wire type 0
            // (varint); tag 0 ends parsing.
            int tag = input.a();
            switch(tag) {
            case 0:
               return this;
            case 8:
               // A repeated occurrence of a field overwrites the earlier value, and the bit stays
               // set.
               this.rewardCoinExcellent_ = input.g();
               this.bitField0_ |= 1;
               break;
            case 16:
               this.rewardCoinGood_ = input.g();
               this.bitField0_ |= 2;
               break;
            case 24:
               this.rewardCoinWrong_ = input.g();
               this.bitField0_ |= 4;
               break;
            default:
               // Other tags go to WireFormatNano.a; a false result stops parsing and returns the
               // message as read so far.
               if (!WireFormatNano.a(input, tag)) {
                  return this;
               }
            }
         }
      }
   }

   public static OralExerciseReward parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18351);
      if (result.isSupported) {
         return (OralExerciseReward)result.result;
      } else {
         // Merges the whole byte array into a fresh message through MessageNano.mergeFrom.
         return com.google.protobuf.nano.MessageNano.mergeFrom(new OralExerciseReward(), data);
      }
   }

   public static OralExerciseReward parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18350);
      if (result.isSupported) {
         return (OralExerciseReward)result.result;
      } else {
         return (new OralExerciseReward()).mergeFrom(input);
      }
   }
}
