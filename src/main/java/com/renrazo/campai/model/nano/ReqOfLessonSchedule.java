/*
 * Holds two optional fields of a nano protobuf message: a long packageId as field 1 and an int
 * onlyLessonStatus as field 2. Each has its own presence bit in bitField0_, 1 for packageId and 2
 * for onlyLessonStatus. The setters and mergeFrom turn a bit on, and the clear methods turn it
 * off. computeSerializedSize and writeTo handle each field only while its bit is on, always field
 * 1 before field 2. The parseFrom overloads merge their input into a new cleared instance, and
 * parseFrom, mergeFrom, computeSerializedSize and writeTo return a PatchProxy result instead when
 * it reports isSupported.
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

public final class ReqOfLessonSchedule extends MessageNano {
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Shared zero-length array that emptyArray creates on first use.
    */
   private static volatile ReqOfLessonSchedule[] _emptyArray;
   /**
    * Bit 0 (value 1) marks packageId_ as set and bit 1 (value 2) marks onlyLessonStatus_ as set;
    * the two bits change independently.
    */
   private int bitField0_;
   private int onlyLessonStatus_;
   private long packageId_;

   public ReqOfLessonSchedule() {
      this.clear();
   }

   public static ReqOfLessonSchedule[] emptyArray() {
      if (_emptyArray == null) {
         // The re-check under the lock keeps a single shared array when first calls race.
         synchronized(InternalNano.c) {
            if (_emptyArray == null) {
               _emptyArray = new ReqOfLessonSchedule[0];
            }
         }
      }

      return _emptyArray;
   }

   public static ReqOfLessonSchedule parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18620);
      // Without a patch result, a new cleared instance is merged from the stream, so any field
      // missing from the input keeps its zero default and unset bit.
      return result.isSupported ? (ReqOfLessonSchedule)result.result : (new ReqOfLessonSchedule()).mergeFrom(input);
   }

   public static ReqOfLessonSchedule parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18623);
      return result.isSupported ? (ReqOfLessonSchedule)result.result : MessageNano.mergeFrom(new ReqOfLessonSchedule(), data);
   }

   public ReqOfLessonSchedule clear() {
      this.bitField0_ = 0;
      this.packageId_ = 0L;
      this.onlyLessonStatus_ = 0;
      // Both fields and both bits are wiped above, so -1 also drops any size cached for the old
      // contents.
      this.cachedSize = -1;
      return this;
   }

   public ReqOfLessonSchedule clearOnlyLessonStatus() {
      this.onlyLessonStatus_ = 0;
      // -3 has every bit set except bit 1, so the packageId presence bit is left alone.
      this.bitField0_ &= -3;
      return this;
   }

   public ReqOfLessonSchedule clearPackageId() {
      this.packageId_ = 0L;
      // -2 clears only bit 0, leaving the onlyLessonStatus presence bit untouched.
      this.bitField0_ &= -2;
      return this;
   }

   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18622);
      if (result.isSupported) {
         return (Integer)result.result;
      } else {
         // Adds each present field to the base size; for example, with only onlyLessonStatus set,
         // the field 1 step adds nothing and its total passes unchanged to the field 2 step.
         int size = super.computeSerializedSize();
         int total = size;
         if ((this.bitField0_ & 1) != 0) {
            total = size + CodedOutputByteBufferNano.g(1, this.packageId_);
         }

         // The two locals swap roles here: size takes the running total before the field 2 check.
         size = total;
         if ((this.bitField0_ & 2) != 0) {
            size = total + CodedOutputByteBufferNano.g(2, this.onlyLessonStatus_);
         }

         return size;
      }
   }

   public int getOnlyLessonStatus() {
      return this.onlyLessonStatus_;
   }

   public long getPackageId() {
      return this.packageId_;
   }

   public boolean hasOnlyLessonStatus() {
      boolean present;
      if ((this.bitField0_ & 2) != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }

   public boolean hasPackageId() {
      boolean present;
      if ((this.bitField0_ & 1) != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }

   public ReqOfLessonSchedule mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18624);
      if (result.isSupported) {
         return (ReqOfLessonSchedule)result.result;
      } else {
         while(true) {
            int tag = input.a();
            if (tag != 0) {
               if (tag == 8) {
                  this.packageId_ = input.f();
                  this.bitField0_ |= 1;
                  continue;
               }

               // Tag 16 is (2 << 3) | 0, field 2 as a varint; fields may arrive in any order, and
               // each case sets only its own bit.
               if (tag == 16) {
                  this.onlyLessonStatus_ = input.g();
                  this.bitField0_ |= 2;
                  continue;
               }

               if (WireFormatNano.a(input, tag)) {
                  continue;
               }
            }

            // Ends on tag 0 or when WireFormatNano.a(input, tag) returns false. This merges into the object:
            // fields absent from the input keep their prior values, so clear() first when reusing
            // an instance.
            return this;
         }
      }
   }

   public ReqOfLessonSchedule setOnlyLessonStatus(int onlyLessonStatus) {
      this.onlyLessonStatus_ = onlyLessonStatus;
      this.bitField0_ |= 2;
      return this;
   }

   public ReqOfLessonSchedule setPackageId(long packageId) {
      this.packageId_ = packageId;
      // Marks the field present even when packageId is 0L, so it is still serialized.
      this.bitField0_ |= 1;
      return this;
   }

   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18621).isSupported) {
         // Fields are written in number order, 1 then 2, each gated by the same bit that
         // computeSerializedSize checks.
         if ((this.bitField0_ & 1) != 0) {
            output.b(1, this.packageId_);
         }

         if ((this.bitField0_ & 2) != 0) {
            output.a(2, this.onlyLessonStatus_);
         }

         super.writeTo(output);
      }
   }
}
