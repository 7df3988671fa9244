/*
 * Models a two-field protobuf nano response holding an error number and an error text, with
 * conversion to and from the wire format. bitField0_ tracks which fields were set: the setters
 * raise a bit, the clear methods drop it, writeTo and computeSerializedSize include only fields
 * whose bit is up, and mergeFrom raises the bit of each field it reads. When PatchProxy.proxy
 * answers isSupported, the guarded methods return its result and skip their own logic.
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

public final class RespOfReportUserLandingEvent extends MessageNano {
   /**
    * Lazily created by emptyArray and volatile, so a reader outside the lock sees a complete
    * array.
    */
   private static volatile RespOfReportUserLandingEvent[] _emptyArray;
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Bit 1 for errNo_, bit 2 for errTips_; getters ignore these bits, while has methods and
    * serialization rely on them.
    */
   private int bitField0_;
   private int errNo_;
   private String errTips_;

   /**
    * The unlocked null check keeps later calls cheap, and the second check under InternalNano.c's
    * monitor ensures only one zero-length array is ever stored.
    */
   public static RespOfReportUserLandingEvent[] emptyArray() {
      if (_emptyArray == null) {
         synchronized(InternalNano.c) {
            if (_emptyArray == null) {
               _emptyArray = new RespOfReportUserLandingEvent[0];
            }

            return _emptyArray;
         }
      } else {
         return _emptyArray;
      }
   }

   /**
    * Calling clear sets every default, so errTips_ starts as "" and no field counts as present.
    */
   public RespOfReportUserLandingEvent() {
      this.clear();
   }

   public int getErrNo() {
      return this.errNo_;
   }

   public RespOfReportUserLandingEvent setErrNo(int errNo) {
      this.errNo_ = errNo;
      this.bitField0_ |= 1;
      return this;
   }

   public boolean hasErrNo() {
      return (this.bitField0_ & 1) != 0;
   }

   /**
    * & -2 clears only bit 1; with both fields present, 3 becomes 2.
    */
   public RespOfReportUserLandingEvent clearErrNo() {
      this.errNo_ = 0;
      this.bitField0_ &= -2;
      return this;
   }

   public String getErrTips() {
      return this.errTips_;
   }

   /**
    * A null argument raises NullPointerException and leaves the message unchanged, unless the
    * proxy result isSupported, which returns before the check.
    */
   public RespOfReportUserLandingEvent setErrTips(String errTips) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 19191);
      if (result.isSupported) {
         return (RespOfReportUserLandingEvent)result.result;
      } else if (errTips == null) {
         throw new NullPointerException();
      } else {
         this.errTips_ = errTips;
         this.bitField0_ |= 2;
         return this;
      }
   }

   public boolean hasErrTips() {
      return (this.bitField0_ & 2) != 0;
   }

   /**
    * & -3 clears only bit 2; 3 becomes 1, so errNo_ stays present.
    */
   public RespOfReportUserLandingEvent clearErrTips() {
      this.errTips_ = "";
      this.bitField0_ &= -3;
      return this;
   }

   /**
    * Resetting cachedSize to -1 keeps a size cached before the reset from being reused.
    */
   public RespOfReportUserLandingEvent clear() {
      this.bitField0_ = 0;
      this.errNo_ = 0;
      this.errTips_ = "";
      this.cachedSize = -1;
      return this;
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Emits errNo_ under number 1 and errTips_ under number 2 only when their bits are set, so a
      // 0 or "" that was explicitly set is still written.
      if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19188).isSupported) {
         if ((this.bitField0_ & 1) != 0) {
            output.a(1, this.errNo_);
         }

         if ((this.bitField0_ & 2) != 0) {
            output.a(2, this.errTips_);
         }

         super.writeTo(output);
      }
   }

   @Override
   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19189);
      if (result.isSupported) {
         return (Integer)result.result;
      } else {
         int size = super.computeSerializedSize();
         if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.errNo_);
         }

         if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.b(2, this.errTips_);
         }

         return size;
      }
   }

   @Override
   public RespOfReportUserLandingEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19192);
      if (result.isSupported) {
         return (RespOfReportUserLandingEvent)result.result;
      } else {
         // Reading merges into the existing state: each parsed field overwrites its value and sets
         // its bit, and fields not in the input are untouched.
         while(true) {
            // Tag 8 is (1 << 3) | 0, field 1 as a varint, and 18 is (2 << 3) | 2, field 2
            // length-delimited; 0 ends parsing.
            int tag = input.a();
            if (tag != 0) {
               if (tag != 8) {
                  if (tag != 18) {
                     // Every other tag goes to WireFormatNano.a. When that returns false, parsing stops and the
                     // fields read so far are kept.
                     if (!WireFormatNano.a(input, tag)) {
                        return this;
                     }
                  } else {
                     this.errTips_ = input.k();
                     this.bitField0_ |= 2;
                  }
               } else {
                  this.errNo_ = input.g();
                  this.bitField0_ |= 1;
               }
               continue;
            }

            return this;
         }
      }
   }

   public static RespOfReportUserLandingEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      // Creates an empty instance and merges the whole byte array into it via
      // MessageNano.mergeFrom.
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 19190);
      return result.isSupported ? (RespOfReportUserLandingEvent)result.result : MessageNano.mergeFrom(new RespOfReportUserLandingEvent(), data);
   }

   public static RespOfReportUserLandingEvent parseFrom(CodedInputByteBufferNano input) throws IOException {
      // Starts from a new instance, so the returned message reflects only this input.
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 19193);
      return result.isSupported ? (RespOfReportUserLandingEvent)result.result : (new RespOfReportUserLandingEvent()).mergeFrom(input);
   }
}
