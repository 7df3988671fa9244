/*
 * Request naming a lesson and a user: lessonId (field 1) and userId (field 2), with presence
 * tracked by bits 1 and 2 of bitField0_. setUserId rejects null. Both clear methods drop the
 * presence bit, and only fields whose bit is set are written or counted by computeSerializedSize.
 * mergeFrom reads both fields back from a coded stream, and parseFrom applies it to a new
 * instance. Every serialization and parse method, plus setUserId, first returns the PatchProxy
 * result when it is supported.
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

public final class ReqOfGetMyLessonHomework extends MessageNano {
   private static volatile ReqOfGetMyLessonHomework[] _emptyArray;
   public static ChangeQuickRedirect changeQuickRedirect;
   private int bitField0_;
   /**
    * Presence is bit 1 of bitField0_, so hasLessonId tells an explicit 0 from an unset field.
    */
   private long lessonId_;
   /**
    * Presence is bit 2 of bitField0_; the string alone does not show whether it was set.
    */
   private String userId_;

   public static ReqOfGetMyLessonHomework[] emptyArray() {
      if (_emptyArray == null) {
         synchronized(InternalNano.c) {
            if (_emptyArray == null) {
               _emptyArray = new ReqOfGetMyLessonHomework[0];
            }
         }
      }

      return _emptyArray;
   }

   public long getLessonId() {
      return this.lessonId_;
   }

   public ReqOfGetMyLessonHomework setLessonId(long lessonId) {
      this.lessonId_ = lessonId;
      this.bitField0_ |= 1;
      return this;
   }

   public boolean hasLessonId() {
      boolean present;
      if ((this.bitField0_ & 1) != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }

   public ReqOfGetMyLessonHomework clearLessonId() {
      this.lessonId_ = 0L;
      this.bitField0_ &= -2;
      return this;
   }

   public String getUserId() {
      return this.userId_;
   }

   public ReqOfGetMyLessonHomework setUserId(String userId) {
      // When PatchProxy handles the call, its result is returned and neither the field nor the bit
      // changes. Otherwise null is rejected before anything is stored.
      PatchProxyResult result = PatchProxy.proxy(new Object[]{userId}, this, changeQuickRedirect, false, 18503);
      if (result.isSupported) {
         return (ReqOfGetMyLessonHomework)result.result;
      } else if (userId == null) {
         throw new NullPointerException();
      } else {
         this.userId_ = userId;
         this.bitField0_ |= 2;
         return this;
      }
   }

   public boolean hasUserId() {
      boolean present;
      if ((this.bitField0_ & 2) != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }

   public ReqOfGetMyLessonHomework clearUserId() {
      this.userId_ = "";
      // -3 is ~2: with both fields present, 3 & -3 = 1, so only lessonId stays present.
      this.bitField0_ &= -3;
      return this;
   }

   public ReqOfGetMyLessonHomework() {
      this.clear();
   }

   public ReqOfGetMyLessonHomework clear() {
      this.bitField0_ = 0;
      this.lessonId_ = 0L;
      this.userId_ = "";
      // -1 makes the serialized size be computed again after the reset.
      this.cachedSize = -1;
      return this;
   }

   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18500).isSupported) {
         // lessonId is written before userId, each only when its bit is set.
         if ((this.bitField0_ & 1) != 0) {
            output.b(1, this.lessonId_);
         }

         if ((this.bitField0_ & 2) != 0) {
            output.a(2, this.userId_);
         }

         super.writeTo(output);
      }
   }

   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18502);
      if (result.isSupported) {
         return (Integer)result.result;
      } else {
         int size = super.computeSerializedSize();
         // Must mirror writeTo's bit checks and field numbers so that the size matches the bytes
         // written.
         if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.lessonId_);
         }

         if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.b(2, this.userId_);
         }

         return size;
      }
   }

   public ReqOfGetMyLessonHomework mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18501);
      if (result.isSupported) {
         return (ReqOfGetMyLessonHomework)result.result;
      } else {
         while(true) {
            int tag = input.a();
            if (tag != 0) {
               if (tag != 8) {
                  // Tag 18 is field 2 with wire type 2 (2 << 3 | 2), the length-delimited form a
                  // string uses. Tag 8 is field 1 as a varint.
                  if (tag != 18) {
                     // Other tags go to WireFormatNano.a. A false result ends parsing with what was read so
                     // far.
                     if (WireFormatNano.a(input, tag)) {
                        continue;
                     }

                     return this;
                  }

                  // A second field 2 in the stream replaces the earlier userId_.
                  this.userId_ = input.k();
                  this.bitField0_ |= 2;
                  continue;
               }

               this.lessonId_ = input.f();
               this.bitField0_ |= 1;
               continue;
            }

            return this;
         }
      }
   }

   public static ReqOfGetMyLessonHomework parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 18504);
      // Parses a complete array into a new instance; malformed bytes raise
      // InvalidProtocolBufferNanoException.
      return result.isSupported ? (ReqOfGetMyLessonHomework)result.result : (ReqOfGetMyLessonHomework)MessageNano.mergeFrom(new ReqOfGetMyLessonHomework(), data);
   }

   public static ReqOfGetMyLessonHomework parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 18505);
      // Merges from an open stream into a fresh instance, so no earlier values carry over.
      return result.isSupported ? (ReqOfGetMyLessonHomework)result.result : (new ReqOfGetMyLessonHomework()).mergeFrom(input);
   }
}
