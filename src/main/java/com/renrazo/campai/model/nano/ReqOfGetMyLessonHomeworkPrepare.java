/*
 * Request with a single optional field, lessonId (field 1), whose presence is bit 1 of bitField0_.
 * setLessonId stores the value and sets the bit, and clearLessonId zeroes it and drops the bit.
 * writeTo and computeSerializedSize include the field only when the bit is set. mergeFrom fills it
 * from a coded stream, and parseFrom runs that on a new instance. Every serialization and parse
 * method returns the PatchProxy result when it is supported.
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

public final class ReqOfGetMyLessonHomeworkPrepare extends MessageNano {
   private static volatile ReqOfGetMyLessonHomeworkPrepare[] _emptyArray;
   public static ChangeQuickRedirect changeQuickRedirect;
   private int bitField0_;
   /**
    * Because presence lives in bit 1, hasLessonId can tell an explicit 0 from the default.
    */
   private long lessonId_;

   public static ReqOfGetMyLessonHomeworkPrepare[] emptyArray() {
      if (_emptyArray == null) {
         synchronized(InternalNano.c) {
            if (_emptyArray == null) {
               _emptyArray = new ReqOfGetMyLessonHomeworkPrepare[0];
            }
         }
      }

      return _emptyArray;
   }

   public long getLessonId() {
      return this.lessonId_;
   }

   public ReqOfGetMyLessonHomeworkPrepare setLessonId(long lessonId) {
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

   public ReqOfGetMyLessonHomeworkPrepare clearLessonId() {
      this.lessonId_ = 0L;
      // -2 is ~1. Bit 1 is the only bit used here, so this leaves bitField0_ at 0.
      this.bitField0_ &= -2;
      return this;
   }

   public ReqOfGetMyLessonHomeworkPrepare() {
      this.clear();
   }

   public ReqOfGetMyLessonHomeworkPrepare clear() {
      this.bitField0_ = 0;
      this.lessonId_ = 0L;
      // -1 makes the serialized size be computed again after the reset.
      this.cachedSize = -1;
      return this;
   }

   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18507).isSupported) {
         if ((this.bitField0_ & 1) != 0) {
            // Written only when bit 1 is set, so a cleared message serializes no field of its own.
            output.b(1, this.lessonId_);
         }

         super.writeTo(output);
      }
   }

   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18508);
      if (result.isSupported) {
         return (Integer)result.result;
      } else {
         // Adds the field under the same bit check and field number as writeTo, keeping the
         // computed size equal to the bytes written.
         int size = super.computeSerializedSize();
         if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.lessonId_);
         }

         return size;
      }
   }

   public ReqOfGetMyLessonHomeworkPrepare mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18510);
      if (result.isSupported) {
         return (ReqOfGetMyLessonHomeworkPrepare)result.result;
      } else {
         while(true) {
            int tag = input.a();
            if (tag != 0) {
               // Tag 8 is field 1 as a varint (1 << 3 | 0). Any other nonzero tag goes to WireFormatNano.a, and
               // a false result ends parsing.
               if (tag != 8) {
                  if (WireFormatNano.a(input, tag)) {
                     continue;
                  }

                  return this;
               }

               // Each occurrence of field 1 overwrites lessonId_, so the last one in the stream
               // wins.
               this.lessonId_ = input.f();
               this.bitField0_ |= 1;
               continue;
            }

            return this;
         }
      }
   }

   public static ReqOfGetMyLessonHomeworkPrepare parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 18509);
      // Parses a complete array into a new instance; malformed bytes raise
      // InvalidProtocolBufferNanoException.
      return result.isSupported ? (ReqOfGetMyLessonHomeworkPrepare)result.result : (ReqOfGetMyLessonHomeworkPrepare)MessageNano.mergeFrom(new ReqOfGetMyLessonHomeworkPrepare(), data);
   }

   public static ReqOfGetMyLessonHomeworkPrepare parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 18506);
      // Merges from an open stream into a fresh instance, so no earlier value carries over.
      return result.isSupported ? (ReqOfGetMyLessonHomeworkPrepare)result.result : (new ReqOfGetMyLessonHomeworkPrepare()).mergeFrom(input);
   }
}
