/*
 * Holds one optional int field, placeholder, as field 1 of a nano protobuf message that can be
 * encoded to a stream and rebuilt from one through the MessageNano base. Bit 0 of bitField0_
 * records whether the field is set: setPlaceholder and mergeFrom turn it on, while clear and
 * clearPlaceholder turn it off. computeSerializedSize and writeTo include field 1 only while that
 * bit is on. The static parseFrom overloads merge their input into a new cleared instance.
 * parseFrom, mergeFrom, computeSerializedSize and writeTo first call PatchProxy and return its
 * result instead of running their own body when that result reports isSupported.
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

public final class ReqOfIosVisitorPay extends MessageNano {
   // Hot-patch hook: when a patch is installed, PatchProxy may replace the method result
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Shared zero-length array that emptyArray creates on first use; volatile so a reference set
    * under the lock is visible to threads that read it without locking.
    */
   private static volatile ReqOfIosVisitorPay[] _emptyArray;
   /**
    * Presence bits: bit 0 (value 1) means placeholder_ was set, so an explicitly set 0 is still
    * written, while an unset field is skipped.
    */
   private int bitField0_;
   private int placeholder_;

   public ReqOfIosVisitorPay() {
      // Starts from clear(), so the field and its presence bit begin at zero and cachedSize at -1.
      this.clear();
   }

   public static ReqOfIosVisitorPay[] emptyArray() {
      if (_emptyArray == null) {
         // Double-checked locking on InternalNano.c: the second check inside the lock stops two
         // racing first calls from each creating an array, so all callers share one instance.
         synchronized(InternalNano.c) {
            if (_emptyArray == null) {
               _emptyArray = new ReqOfIosVisitorPay[0];
            }
         }
      }

      return _emptyArray;
   }

   public static ReqOfIosVisitorPay parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18611);
      // When the patch hook does not handle the call, a new cleared instance is merged from the
      // stream, so the result only holds fields present in the input.
      return result.isSupported ? (ReqOfIosVisitorPay)result.result : (new ReqOfIosVisitorPay()).mergeFrom(input);
   }

   public static ReqOfIosVisitorPay parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18613);
      return result.isSupported ? (ReqOfIosVisitorPay)result.result : MessageNano.mergeFrom(new ReqOfIosVisitorPay(), data);
   }

   public ReqOfIosVisitorPay clear() {
      this.bitField0_ = 0;
      this.placeholder_ = 0;
      // Setting cachedSize to -1 drops any size cached for the old contents.
      this.cachedSize = -1;
      return this;
   }

   public ReqOfIosVisitorPay clearPlaceholder() {
      this.placeholder_ = 0;
      // -2 has every bit set except bit 0, so this clears only the placeholder presence bit.
      this.bitField0_ &= -2;
      return this;
   }

   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18612);
      if (result.isSupported) {
         return (Integer)result.result;
      } else {
         // Starts from the base class size and adds field 1 only when its presence bit is set; an
         // instance with nothing set yields just the base size.
         int size = super.computeSerializedSize();
         int total = size;
         if ((this.bitField0_ & 1) != 0) {
            total = size + CodedOutputByteBufferNano.g(1, this.placeholder_);
         }

         return total;
      }
   }

   public int getPlaceholder() {
      return this.placeholder_;
   }

   public boolean hasPlaceholder() {
      boolean present;
      if ((this.bitField0_ & 1) != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }

   public ReqOfIosVisitorPay mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18614);
      if (result.isSupported) {
         return (ReqOfIosVisitorPay)result.result;
      } else {
         while(true) {
            int tag = input.a();
            if (tag != 0) {
               // Tag 8 is (1 << 3) | 0, field 1 as a varint; if field 1 appears twice in the
               // input, the later value overwrites the earlier one.
               if (tag == 8) {
                  this.placeholder_ = input.g();
                  this.bitField0_ |= 1;
                  continue;
               }

               if (WireFormatNano.a(input, tag)) {
                  continue;
               }
            }

            // Reached on tag 0 or when WireFormatNano.a(input, tag) returns false. Fields not seen in the input
            // keep their earlier values.
            return this;
         }
      }
   }

   public ReqOfIosVisitorPay setPlaceholder(int placeholder) {
      this.placeholder_ = placeholder;
      this.bitField0_ |= 1;
      return this;
   }

   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18610).isSupported) {
         if ((this.bitField0_ & 1) != 0) {
            // Gated by the same bit as computeSerializedSize, so the bytes written match the size
            // computed there.
            output.a(1, this.placeholder_);
         }

         super.writeTo(output);
      }
   }
}
