/*
 * Holds a request with two optional string fields, a reward product id and an SPU id, and converts
 * it to and from the protobuf nano wire format. Each setter stores a value and turns on that
 * field's bit in bitField0_. writeTo and computeSerializedSize then act only on fields whose bits
 * are on, and mergeFrom turns the bits on as fields arrive. The setters, writeTo,
 * computeSerializedSize, mergeFrom and both parseFrom methods first ask PatchProxy for a result
 * and return it unchanged when isSupported is true. The constructor runs clear(), so a new message
 * holds empty strings and no set bits.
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

public final class ReqOfGetRewardProductDetail extends MessageNano {
   /**
    * Passed to every PatchProxy.proxy call in this class; the numeric argument beside it differs
    * from method to method.
    */
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Zero-length array built on first use; volatile lets the double-checked lock in emptyArray
    * publish it to other threads.
    */
   private static volatile ReqOfGetRewardProductDetail[] _emptyArray;
   /**
    * Presence bits: value 1 marks rewardProductId_ as set and value 2 marks spuId_, so 0 means
    * neither and 3 means both.
    */
   private int bitField0_;
   private String rewardProductId_;
   private String spuId_;

   /**
    * The second null test inside the lock stops two racing threads from each building an array, so
    * every caller after the first gets the same instance.
    */
   public static ReqOfGetRewardProductDetail[] emptyArray() {
      if (_emptyArray == null) {
         synchronized(InternalNano.c) {
            if (_emptyArray == null) {
               _emptyArray = new ReqOfGetRewardProductDetail[0];
            }
         }
      }

      return _emptyArray;
   }

   public String getRewardProductId() {
      return this.rewardProductId_;
   }

   /**
    * A null argument throws NullPointerException before any field changes. Setting "" still turns
    * on bit 0, so an empty id is written on the wire, while a cleared one is not.
    */
   public ReqOfGetRewardProductDetail setRewardProductId(String rewardProductId) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{rewardProductId}, this, changeQuickRedirect, false, 19488);
      if (result.isSupported) {
         return (ReqOfGetRewardProductDetail)result.result;
      } else if (rewardProductId == null) {
         throw new NullPointerException();
      } else {
         this.rewardProductId_ = rewardProductId;
         this.bitField0_ |= 1;
         return this;
      }
   }

   public boolean hasRewardProductId() {
      boolean present;
      if ((this.bitField0_ & 1) != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }

   /**
    * ANDing with -2 (binary ...11110) drops only bit 0; for example, bitField0_ 3 becomes 2, and
    * spuId_ stays marked as set.
    */
   public ReqOfGetRewardProductDetail clearRewardProductId() {
      this.rewardProductId_ = "";
      this.bitField0_ &= -2;
      return this;
   }

   public String getSpuId() {
      return this.spuId_;
   }

   /**
    * Follows the same null rule as setRewardProductId; value 2 in bitField0_ records that this
    * field was set.
    */
   public ReqOfGetRewardProductDetail setSpuId(String spuId) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{spuId}, this, changeQuickRedirect, false, 19489);
      if (result.isSupported) {
         return (ReqOfGetRewardProductDetail)result.result;
      } else if (spuId == null) {
         throw new NullPointerException();
      } else {
         this.spuId_ = spuId;
         this.bitField0_ |= 2;
         return this;
      }
   }

   public boolean hasSpuId() {
      boolean present;
      if ((this.bitField0_ & 2) != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }

   /**
    * -3 is binary ...11101, so only bit 1 is dropped: 3 becomes 1, and 2 becomes 0.
    */
   public ReqOfGetRewardProductDetail clearSpuId() {
      this.spuId_ = "";
      this.bitField0_ &= -3;
      return this;
   }

   public ReqOfGetRewardProductDetail() {
      this.clear();
   }

   /**
    * Resets both values and both presence bits. cachedSize -1 marks the cached serialized size as
    * unknown, so the next size query recomputes it instead of reusing a figure from before the
    * reset.
    */
   public ReqOfGetRewardProductDetail clear() {
      this.bitField0_ = 0;
      this.rewardProductId_ = "";
      this.spuId_ = "";
      this.cachedSize = -1;
      return this;
   }

   /**
    * Field 1 is written before field 2, each only when its bit is set; with no bits set, nothing
    * of this class's own is written before super.writeTo.
    */
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19486).isSupported) {
         if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.rewardProductId_);
         }

         if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.spuId_);
         }

         super.writeTo(output);
      }
   }

   /**
    * Must use the same bit tests as writeTo so the reported size matches the bytes written. For
    * example, rewardProductId_ "abc" alone counts 1 tag byte, 1 length byte and 3 string bytes, 5
    * in all.
    */
   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19487);
      if (result.isSupported) {
         return (Integer)result.result;
      } else {
         int size = super.computeSerializedSize();
         if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.rewardProductId_);
         }

         if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.spuId_);
         }

         return size;
      }
   }

   public ReqOfGetRewardProductDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19490);
      if (result.isSupported) {
         return (ReqOfGetRewardProductDetail)result.result;
      } else {
         // Loops until the tag is 0 and merges into the current state. Fields absent from the
         // input keep their earlier values, and a field that appears twice keeps the later value.
         while(true) {
            int tag = input.a();
            if (tag != 0) {
               // Protobuf tags are (field << 3) | wire type, so 10 is field 1 with type 2
               // (length-delimited) and 18 is field 2 of the same type.
               if (tag != 10) {
                  if (tag != 18) {
                     // Other tags are skipped; when the skip returns false, the loop stops and
                     // returns the message as read so far.
                     if (WireFormatNano.parseUnknownField(input, tag)) {
                        continue;
                     }

                     return this;
                  }

                  this.spuId_ = input.k();
                  this.bitField0_ |= 2;
               } else {
                  this.rewardProductId_ = input.k();
                  this.bitField0_ |= 1;
               }
            } else {
               return this;
            }
         }
      }
   }

   /**
    * Merges the whole byte array into a new instance; malformed bytes surface as
    * InvalidProtocolBufferNanoException.
    */
   public static ReqOfGetRewardProductDetail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 19491);
      return result.isSupported ? (ReqOfGetRewardProductDetail)result.result : MessageNano.mergeFrom(new ReqOfGetRewardProductDetail(), data);
   }

   /**
    * Reads from the stream's current position into a new instance until mergeFrom returns.
    */
   public static ReqOfGetRewardProductDetail parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 19485);
      return result.isSupported ? (ReqOfGetRewardProductDetail)result.result : (ReqOfGetRewardProductDetail)(new ReqOfGetRewardProductDetail()).mergeFrom(input);
   }
}
