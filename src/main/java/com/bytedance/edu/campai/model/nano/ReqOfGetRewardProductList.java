/*
 * Holds a request with two optional int fields, count and offset, and converts it to and from the
 * protobuf nano wire format. Setters store a value and turn on a bit in bitField0_ (1 for count, 2
 * for offset). writeTo and computeSerializedSize look only at fields whose bits are on, and
 * mergeFrom turns the bits on as it reads fields. writeTo, computeSerializedSize, mergeFrom and
 * both parseFrom methods first ask PatchProxy for a result and return it when isSupported is true.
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

public final class ReqOfGetRewardProductList extends MessageNano {
   public static ChangeQuickRedirect changeQuickRedirect;
   private static volatile ReqOfGetRewardProductList[] _emptyArray;
   /**
    * Value 1 means count_ was set and value 2 means offset_ was set; the numbers alone cannot show
    * this, because both default to 0.
    */
   private int bitField0_;
   private int count_;
   private int offset_;

   /**
    * Builds the shared zero-length array once under a double-checked lock; later calls return the
    * same instance.
    */
   public static ReqOfGetRewardProductList[] emptyArray() {
      if (_emptyArray == null) {
         synchronized(InternalNano.c) {
            if (_emptyArray == null) {
               _emptyArray = new ReqOfGetRewardProductList[0];
            }
         }
      }

      return _emptyArray;
   }

   public int getCount() {
      return this.count_;
   }

   /**
    * Any int is accepted, including negatives. Setting 0 still turns on bit 0, so an explicit 0 is
    * written out, while a cleared count is not.
    */
   public ReqOfGetRewardProductList setCount(int count) {
      this.count_ = count;
      this.bitField0_ |= 1;
      return this;
   }

   public boolean hasCount() {
      boolean present;
      if ((this.bitField0_ & 1) != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }

   /**
    * -2 clears only bit 0: bitField0_ 3 becomes 2, and offset stays marked as set.
    */
   public ReqOfGetRewardProductList clearCount() {
      this.count_ = 0;
      this.bitField0_ &= -2;
      return this;
   }

   public int getOffset() {
      return this.offset_;
   }

   /**
    * Turns on bit 1 (value 2); a count already set keeps its bit, so both set gives 3.
    */
   public ReqOfGetRewardProductList setOffset(int offset) {
      this.offset_ = offset;
      this.bitField0_ |= 2;
      return this;
   }

   public boolean hasOffset() {
      boolean present;
      if ((this.bitField0_ & 2) != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }

   /**
    * -3 clears only bit 1: 3 becomes 1, and 2 becomes 0.
    */
   public ReqOfGetRewardProductList clearOffset() {
      this.offset_ = 0;
      this.bitField0_ &= -3;
      return this;
   }

   public ReqOfGetRewardProductList() {
      this.clear();
   }

   /**
    * Zeroes both values and bits. Setting cachedSize to -1 makes the next size query recompute
    * instead of reusing an older figure.
    */
   public ReqOfGetRewardProductList clear() {
      this.bitField0_ = 0;
      this.count_ = 0;
      this.offset_ = 0;
      this.cachedSize = -1;
      return this;
   }

   /**
    * Count goes out as field 1 before offset as field 2, each only when its bit is set.
    */
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19493).isSupported) {
         if ((this.bitField0_ & 1) != 0) {
            output.a(1, this.count_);
         }

         if ((this.bitField0_ & 2) != 0) {
            output.a(2, this.offset_);
         }

         super.writeTo(output);
      }
   }

   /**
    * Adds an amount for each set field on top of super's size, under the same bit tests as
    * writeTo; if the two drift apart, the reported size no longer matches the output.
    */
   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19494);
      if (result.isSupported) {
         return (Integer)result.result;
      } else {
         int size = super.computeSerializedSize();
         if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.count_);
         }

         if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.g(2, this.offset_);
         }

         return size;
      }
   }

   public ReqOfGetRewardProductList mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19495);
      if (result.isSupported) {
         return (ReqOfGetRewardProductList)result.result;
      } else {
         // Merges into the existing state until the tag is 0; an int that appears twice ends with
         // its last value.
         while(true) {
            int tag = input.a();
            if (tag != 0) {
               // With tags laid out as (field << 3) | wire type, 8 is field 1 and 16 is field 2,
               // both of type 0 (varint).
               if (tag != 8) {
                  if (tag != 16) {
                     // Unknown tags are skipped; a false result ends the loop and keeps what was
                     // read so far.
                     if (WireFormatNano.parseUnknownField(input, tag)) {
                        continue;
                     }

                     return this;
                  }

                  this.offset_ = input.g();
                  this.bitField0_ |= 2;
               } else {
                  this.count_ = input.g();
                  this.bitField0_ |= 1;
               }
            } else {
               return this;
            }
         }
      }
   }

   /**
    * Parses the full array into a new instance and throws InvalidProtocolBufferNanoException on
    * malformed input.
    */
   public static ReqOfGetRewardProductList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 19492);
      return result.isSupported ? (ReqOfGetRewardProductList)result.result : MessageNano.mergeFrom(new ReqOfGetRewardProductList(), data);
   }

   /**
    * Creates a fresh instance and fills it from the stream through mergeFrom.
    */
   public static ReqOfGetRewardProductList parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 19496);
      return result.isSupported ? (ReqOfGetRewardProductList)result.result : (ReqOfGetRewardProductList)(new ReqOfGetRewardProductList()).mergeFrom(input);
   }
}
