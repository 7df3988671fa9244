/*
 * Holds a response with an error number, an error tip string and an optional LessonDetail, and
 * converts it to and from the protobuf nano wire format. Setters record which scalar fields are
 * present in bitField0_. writeTo and computeSerializedSize then emit only the flagged scalars and
 * a non-null lessonDetail, so the two must keep matching conditions. mergeFrom reads tags until
 * tag 0, and both static parseFrom methods run it on a fresh instance. Several methods first ask
 * the Robust PatchProxy and, when it reports isSupported, return its result instead of running
 * their own body.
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

public final class RespOfLessonDetail extends MessageNano {
   private static volatile RespOfLessonDetail[] _emptyArray;
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Presence flags: the bit with value 1 marks errNo_ as set and value 2 marks errTips_;
    * lessonDetail uses null instead of a bit.
    */
   private int bitField0_;
   public LessonDetail lessonDetail;
   private int errNo_;
   private String errTips_;

   /**
    * Lazily builds one shared zero-length array, checking the volatile field again inside the lock
    * on InternalNano.c so concurrent callers create it only once.
    */
   public static RespOfLessonDetail[] emptyArray() {
      if (_emptyArray == null) {
         synchronized(InternalNano.c) {
            if (_emptyArray == null) {
               _emptyArray = new RespOfLessonDetail[0];
            }
         }
      }

      return _emptyArray;
   }

   public int getErrNo() {
      return this.errNo_;
   }

   public RespOfLessonDetail setErrNo(int value) {
      this.errNo_ = value;
      // The flag, not the value, decides serialization, so setErrNo(0) is still written while the
      // zero left by clear() is not.
      this.bitField0_ |= 1;
      return this;
   }

   public boolean hasErrNo() {
      return (this.bitField0_ & 1) != 0;
   }

   public RespOfLessonDetail clearErrNo() {
      this.errNo_ = 0;
      // -2 is every bit except the lowest, so only the errNo flag drops; for example 3 & -2 = 2
      // keeps errTips flagged.
      this.bitField0_ &= -2;
      return this;
   }

   public String getErrTips() {
      return this.errTips_;
   }

   public RespOfLessonDetail setErrTips(String value) {
      // The proxy is consulted before any own logic; a supported result is returned as is,
      // skipping the null check and the flag update.
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 20248);
      if (proxyResult.isSupported) {
         return (RespOfLessonDetail)proxyResult.result;
      } else if (value == null) {
         throw new NullPointerException();
      } else {
         this.errTips_ = value;
         this.bitField0_ |= 2;
         return this;
      }
   }

   public boolean hasErrTips() {
      return (this.bitField0_ & 2) != 0;
   }

   public RespOfLessonDetail clearErrTips() {
      this.errTips_ = "";
      this.bitField0_ &= -3;
      return this;
   }

   public RespOfLessonDetail() {
      this.clear();
   }

   public RespOfLessonDetail clear() {
      this.bitField0_ = 0;
      this.errNo_ = 0;
      this.errTips_ = "";
      this.lessonDetail = null;
      // -1 marks the serialized size as not yet computed, so a cached size from before the reset
      // is not reused.
      this.cachedSize = -1;
      return this;
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20246);
      if (!proxyResult.isSupported) {
         // Fields are written in field-number order 1, 2, 3, each guarded exactly as in
         // computeSerializedSize so the precomputed size matches the bytes written.
         if ((this.bitField0_ & 1) != 0) {
            output.a(1, this.errNo_);
         }

         if ((this.bitField0_ & 2) != 0) {
            output.a(2, this.errTips_);
         }

         if (this.lessonDetail != null) {
            output.b(3, this.lessonDetail);
         }

         super.writeTo(output);
      }
   }

   @Override
   public int computeSerializedSize() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20247);
      if (proxyResult.isSupported) {
         return (Integer)proxyResult.result;
      } else {
         // Starts from the base class size and adds one term per field under the same presence
         // checks as writeTo; a field added to one method must be added to the other.
         int size = super.computeSerializedSize();
         if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.errNo_);
         }

         if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.b(2, this.errTips_);
         }

         if (this.lessonDetail != null) {
            size += CodedOutputByteBufferNano.d(3, this.lessonDetail);
         }

         return size;
      }
   }

   @Override
   public RespOfLessonDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20249);
      if (proxyResult.isSupported) {
         return (RespOfLessonDetail)proxyResult.result;
      } else {
         while(true) {
            // A tag is field number shifted left by three, plus the wire type: 8 is field 1 as a
            // varint (1<<3|0), 18 is field 2 length-delimited (2<<3|2), 26 is field 3
            // length-delimited (3<<3|2).
            int tag = input.a();
            switch(tag) {
            // Tag 0 ends the loop and returns the message filled so far.
            case 0:
               return this;
            case 8:
               this.errNo_ = input.g();
               this.bitField0_ |= 1;
               break;
            case 18:
               this.errTips_ = input.k();
               this.bitField0_ |= 2;
               break;
            case 26:
               // An existing LessonDetail is reused rather than replaced, so a repeated field 3 is
               // read into the same object.
               if (this.lessonDetail == null) {
                  this.lessonDetail = new LessonDetail();
               }

               input.a(this.lessonDetail);
               break;
            default:
               // Any other tag is handed to WireFormatNano.a, and parsing stops and returns this
               // when that call returns false.
               if (!WireFormatNano.a(input, tag)) {
                  return this;
               }
            }
         }
      }
   }

   public static RespOfLessonDetail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20250);
      // Parses into a new instance through MessageNano.mergeFrom, so no earlier state carries
      // over.
      return proxyResult.isSupported ? (RespOfLessonDetail)proxyResult.result : MessageNano.mergeFrom(new RespOfLessonDetail(), data);
   }

   public static RespOfLessonDetail parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20245);
      return proxyResult.isSupported ? (RespOfLessonDetail)proxyResult.result : (new RespOfLessonDetail()).mergeFrom(input);
   }
}
