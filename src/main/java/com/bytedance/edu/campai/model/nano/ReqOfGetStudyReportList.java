/*
 * Holds a request with two optional int fields, count and offset, and encodes and decodes it in
 * the protobuf nano wire format. bitField0_ tracks presence, value 1 for count and 2 for offset.
 * Setters and mergeFrom turn these bits on and the clear methods turn them off, and writeTo and
 * computeSerializedSize include only flagged fields. writeTo, computeSerializedSize, mergeFrom and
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

public final class ReqOfGetStudyReportList extends MessageNano {
   public static ChangeQuickRedirect changeQuickRedirect;
   private static volatile ReqOfGetStudyReportList[] _emptyArray;
   /**
    * Tells an explicitly set 0 apart from an unset field: value 1 covers count_ and value 2 covers
    * offset_.
    */
   private int bitField0_;
   private int count_;
   private int offset_;

   /**
    * Lazily creates one shared zero-length array; the repeated null test inside the lock keeps it
    * to a single instance.
    */
   public static ReqOfGetStudyReportList[] emptyArray() {
      if (_emptyArray == null) {
         synchronized(InternalNano.c) {
            if (_emptyArray == null) {
               _emptyArray = new ReqOfGetStudyReportList[0];
            }
         }
      }

      return _emptyArray;
   }

   public int getCount() {
      return this.count_;
   }

   /**
    * Stores any int unchecked and turns on bit 0; a stored 0 is still written because the bit, not
    * the value, decides.
    */
   public ReqOfGetStudyReportList setCount(int count) {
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
    * -2 keeps every bit except bit 0; for example, 3 becomes 2, and offset remains flagged.
    */
   public ReqOfGetStudyReportList clearCount() {
      this.count_ = 0;
      this.bitField0_ &= -2;
      return this;
   }

   public int getOffset() {
      return this.offset_;
   }

   /**
    * Turns on bit 1 (value 2) without touching count's bit, so setting both gives 3.
    */
   public ReqOfGetStudyReportList setOffset(int offset) {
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
    * ANDing with -3 removes bit 1 only: 3 becomes 1, and 2 becomes 0.
    */
   public ReqOfGetStudyReportList clearOffset() {
      this.offset_ = 0;
      this.bitField0_ &= -3;
      return this;
   }

   public ReqOfGetStudyReportList() {
      this.clear();
   }

   /**
    * Zeroes values and bits; cachedSize -1 makes the next size lookup recompute.
    */
   public ReqOfGetStudyReportList clear() {
      this.bitField0_ = 0;
      this.count_ = 0;
      this.offset_ = 0;
      this.cachedSize = -1;
      return this;
   }

   /**
    * Field 1 (count) goes out before field 2 (offset), each only when flagged; nothing of this
    * class's own is written if neither is set.
    */
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19509).isSupported) {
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
    * Sums super's size with an amount for each flagged field, under exactly the bit tests writeTo
    * uses, so the two agree.
    */
   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19510);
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

   public ReqOfGetStudyReportList mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19513);
      if (result.isSupported) {
         return (ReqOfGetStudyReportList)result.result;
      } else {
         // Ends at tag 0 and merges into existing values; a field seen twice keeps its last value,
         // and fields not seen keep what they held.
         while(true) {
            int tag = input.a();
            if (tag != 0) {
               // Tags follow (field << 3) | wire type, so 8 is field 1 and 16 is field 2, both
               // varint (type 0).
               if (tag != 8) {
                  if (tag != 16) {
                     // Skips tags it does not know; if skipping returns false, parsing stops and
                     // returns the message as read so far.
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
    * Decodes a full byte array into a new instance, throwing InvalidProtocolBufferNanoException on
    * malformed data.
    */
   public static ReqOfGetStudyReportList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 19511);
      return result.isSupported ? (ReqOfGetStudyReportList)result.result : MessageNano.mergeFrom(new ReqOfGetStudyReportList(), data);
   }

   /**
    * Reads the stream into a new instance through mergeFrom.
    */
   public static ReqOfGetStudyReportList parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 19512);
      return result.isSupported ? (ReqOfGetStudyReportList)result.result : (ReqOfGetStudyReportList)(new ReqOfGetStudyReportList()).mergeFrom(input);
   }
}
