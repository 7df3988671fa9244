/*
 * Paging request with two optional ints, offset (field 1) and count (field 2), each with a
 * presence bit in bitField0_. Setters mark a field present, and clear methods reset it to 0 and
 * unmark it. writeTo and computeSerializedSize handle only marked fields. mergeFrom reads both
 * fields from a coded stream with no range check, and parseFrom runs it on a new instance. Every
 * serialization and parse method returns the PatchProxy result when it is supported.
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

public final class ReqOfGetMyGiftOrderList extends MessageNano {
   /**
    * Built once under the lock and reused by every later emptyArray call.
    */
   private static volatile ReqOfGetMyGiftOrderList[] _emptyArray;
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Bit 1 marks offset and bit 2 marks count. Presence is kept apart from the values, so an
    * explicit 0 is still serialized.
    */
   private int bitField0_;
   private int count_;
   private int offset_;

   public static ReqOfGetMyGiftOrderList[] emptyArray() {
      if (_emptyArray == null) {
         synchronized(InternalNano.c) {
            if (_emptyArray == null) {
               _emptyArray = new ReqOfGetMyGiftOrderList[0];
            }
         }
      }

      return _emptyArray;
   }

   public int getOffset() {
      return this.offset_;
   }

   public ReqOfGetMyGiftOrderList setOffset(int offset) {
      this.offset_ = offset;
      this.bitField0_ |= 1;
      return this;
   }

   public boolean hasOffset() {
      boolean present;
      if ((this.bitField0_ & 1) != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }

   public ReqOfGetMyGiftOrderList clearOffset() {
      this.offset_ = 0;
      // -2 is ~1: with both fields present, 3 & -2 = 2, so only count stays present.
      this.bitField0_ &= -2;
      return this;
   }

   public int getCount() {
      return this.count_;
   }

   public ReqOfGetMyGiftOrderList setCount(int count) {
      this.count_ = count;
      this.bitField0_ |= 2;
      return this;
   }

   public boolean hasCount() {
      boolean present;
      if ((this.bitField0_ & 2) != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }

   public ReqOfGetMyGiftOrderList clearCount() {
      this.count_ = 0;
      // -3 is ~2, so only the count bit is dropped.
      this.bitField0_ &= -3;
      return this;
   }

   public ReqOfGetMyGiftOrderList() {
      this.clear();
   }

   public ReqOfGetMyGiftOrderList clear() {
      this.bitField0_ = 0;
      this.offset_ = 0;
      this.count_ = 0;
      // -1 makes the serialized size be computed again after the reset.
      this.cachedSize = -1;
      return this;
   }

   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18495).isSupported) {
         // Offset is written before count, each only when its bit is set.
         if ((this.bitField0_ & 1) != 0) {
            output.a(1, this.offset_);
         }

         if ((this.bitField0_ & 2) != 0) {
            output.a(2, this.count_);
         }

         super.writeTo(output);
      }
   }

   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18496);
      if (result.isSupported) {
         return (Integer)result.result;
      } else {
         // Uses the same bit checks and field numbers as writeTo, or the size would not match the
         // written bytes.
         int size = super.computeSerializedSize();
         if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.offset_);
         }

         if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.g(2, this.count_);
         }

         return size;
      }
   }

   public ReqOfGetMyGiftOrderList mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18497);
      if (result.isSupported) {
         return (ReqOfGetMyGiftOrderList)result.result;
      } else {
         while(true) {
            int tag = input.a();
            // A tag of 0 ends the merge. Tag 8 is field 1 and tag 16 is field 2, both varints.
            // Values are stored as read, and a repeated field overwrites the earlier one.
            if (tag != 0) {
               if (tag != 8) {
                  if (tag != 16) {
                     // Other tags go to WireFormatNano.a. A false result ends parsing early with the fields
                     // read so far.
                     if (WireFormatNano.a(input, tag)) {
                        continue;
                     }

                     return this;
                  }

                  this.count_ = input.g();
                  this.bitField0_ |= 2;
                  continue;
               }

               this.offset_ = input.g();
               this.bitField0_ |= 1;
               continue;
            }

            return this;
         }
      }
   }

   public static ReqOfGetMyGiftOrderList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 18498);
      // Parses a complete array into a new instance; malformed bytes surface as
      // InvalidProtocolBufferNanoException.
      return result.isSupported ? (ReqOfGetMyGiftOrderList)result.result : (ReqOfGetMyGiftOrderList)MessageNano.mergeFrom(new ReqOfGetMyGiftOrderList(), data);
   }

   public static ReqOfGetMyGiftOrderList parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 18499);
      // Merges from an open stream into a fresh instance.
      return result.isSupported ? (ReqOfGetMyGiftOrderList)result.result : (new ReqOfGetMyGiftOrderList()).mergeFrom(input);
   }
}
