/*
 * Carries one optional long, lessonId, as field 1 of a nano protobuf message, with bit 0 of
 * bitField0_ tracking whether it is present. setLessonId and mergeFrom set that bit, while clear
 * and clearLessonId reset it. computeSerializedSize and writeTo include field 1 only while the bit
 * is set. The static parseFrom overloads merge their input into a new cleared instance. They,
 * mergeFrom, computeSerializedSize and writeTo return a PatchProxy result instead of running their
 * own body when that result reports isSupported.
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

public final class ReqOfLessonInfo extends MessageNano {
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Zero-length array created lazily and shared by every emptyArray caller; volatile so readers
    * outside the lock see the published reference.
    */
   private static volatile ReqOfLessonInfo[] _emptyArray;
   /**
    * Bit 0 (value 1) marks lessonId_ as present; a lessonId_ of 0 is serialized only if this bit
    * is set.
    */
   private int bitField0_;
   private long lessonId_;

   public ReqOfLessonInfo() {
      this.clear();
   }

   public static ReqOfLessonInfo[] emptyArray() {
      if (_emptyArray == null) {
         // Re-checked under the lock on InternalNano.c, so racing first calls still end up with a
         // single shared array.
         synchronized(InternalNano.c) {
            if (_emptyArray == null) {
               _emptyArray = new ReqOfLessonInfo[0];
            }
         }
      }

      return _emptyArray;
   }

   public static ReqOfLessonInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18619);
      // Without a patch result, a new instance is filled from the stream; fields the input lacks
      // stay at the cleared defaults.
      return result.isSupported ? (ReqOfLessonInfo)result.result : (new ReqOfLessonInfo()).mergeFrom(input);
   }

   public static ReqOfLessonInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18615);
      return result.isSupported ? (ReqOfLessonInfo)result.result : MessageNano.mergeFrom(new ReqOfLessonInfo(), data);
   }

   public ReqOfLessonInfo clear() {
      this.bitField0_ = 0;
      this.lessonId_ = 0L;
      // -1 discards any size cached for earlier contents.
      this.cachedSize = -1;
      return this;
   }

   public ReqOfLessonInfo clearLessonId() {
      this.lessonId_ = 0L;
      // -2 keeps every bit except bit 0, so only the lessonId presence flag is cleared.
      this.bitField0_ &= -2;
      return this;
   }

   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18617);
      if (result.isSupported) {
         return (Integer)result.result;
      } else {
         // Base class size plus field 1 only when it is present; with lessonId unset, the result
         // is just the base size.
         int size = super.computeSerializedSize();
         int total = size;
         if ((this.bitField0_ & 1) != 0) {
            total = size + CodedOutputByteBufferNano.g(1, this.lessonId_);
         }

         return total;
      }
   }

   public long getLessonId() {
      return this.lessonId_;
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

   public ReqOfLessonInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18618);
      if (result.isSupported) {
         return (ReqOfLessonInfo)result.result;
      } else {
         while(true) {
            int tag = input.a();
            if (tag != 0) {
               // Tag 8 is (1 << 3) | 0, field 1 as a varint. Other tags go to WireFormatNano.a, and the loop
               // ends on tag 0 or when that call returns false.
               if (tag == 8) {
                  // A later field 1 in the same input replaces an earlier value, and the presence
                  // bit stays set.
                  this.lessonId_ = input.f();
                  this.bitField0_ |= 1;
                  continue;
               }

               if (WireFormatNano.a(input, tag)) {
                  continue;
               }
            }

            return this;
         }
      }
   }

   public ReqOfLessonInfo setLessonId(long lessonId) {
      this.lessonId_ = lessonId;
      // Setting marks the field present even for 0L, so an explicit zero is still written.
      this.bitField0_ |= 1;
      return this;
   }

   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18616).isSupported) {
         if ((this.bitField0_ & 1) != 0) {
            // Written only when bit 0 is set, which keeps the output in step with
            // computeSerializedSize.
            output.b(1, this.lessonId_);
         }

         super.writeTo(output);
      }
   }
}
