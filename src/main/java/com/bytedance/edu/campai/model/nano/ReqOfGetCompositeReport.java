/*
 * Holds one optional string as field number 1 of a protobuf nano message that can be built with
 * setters, serialized and parsed back. setUserId and mergeFrom set bit 1 of bitField0_, and
 * writeTo and computeSerializedSize include the field only while that bit is set. The bit records
 * presence, so it decides what goes on the wire, not the value itself. setUserId, writeTo,
 * computeSerializedSize, mergeFrom and both parseFrom overloads first pass their arguments to
 * PatchProxy.proxy, and when the result reports isSupported they return that result instead of
 * running their own body.
 */
package com.bytedance.edu.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class ReqOfGetCompositeReport extends MessageNano {
   /**
    * Lazily created zero-length array shared by every emptyArray() call; volatile so the
    * double-checked locking below publishes it whole to other threads.
    */
   private static volatile ReqOfGetCompositeReport[] _emptyArray;
   public static ChangeQuickRedirect changeQuickRedirect;
    private int bitField0_;
   private String userId_;

    public static ReqOfGetCompositeReport[] emptyArray() {
      if (_emptyArray == null) {
         // Re-checks inside the lock held on InternalNano.c, so two threads that both pass the
         // first null check still create only one array.
         synchronized(InternalNano.c) {
            if (_emptyArray == null) {
               _emptyArray = new ReqOfGetCompositeReport[0];
            }
         }
      }

      return _emptyArray;
   }

   public String getUserId() {
      return this.userId_;
   }

   public ReqOfGetCompositeReport setUserId(String userId) {
      // If the proxy reports isSupported, its result replaces this setter entirely, and neither
      // the null check nor the presence bit below runs.
      PatchProxyResult result = PatchProxy.proxy(new Object[]{userId}, this, changeQuickRedirect, false, 19388);
      if (result.isSupported) {
         return (ReqOfGetCompositeReport)result.result;
      } else if (userId == null) {
         // Null is rejected instead of stored, so this setter never leaves userId_ null.
         throw new NullPointerException();
      } else {
         this.userId_ = userId;
         // Presence is tracked apart from the value, so a value equal to the cleared default is
         // still serialized once it has been set here.
         this.bitField0_ |= 1;
         return this;
      }
   }

   public boolean hasUserId() {
      if ((this.bitField0_ & 1) != 0) {
         return true;
      } else {
         return false;
      }
   }

   public ReqOfGetCompositeReport clearUserId() {
      this.userId_ = "";
      // -2 has every bit set except the lowest, so only the presence bit is cleared: 3 & -2 = 2.
      this.bitField0_ &= -2;
      return this;
   }

   public ReqOfGetCompositeReport() {
      this.clear();
   }

   public ReqOfGetCompositeReport clear() {
      this.bitField0_ = 0;
      this.userId_ = "";
      // -1 marks the cached serialized size as not yet computed, so a size cached before the reset
      // is not reused.
      this.cachedSize = -1;
      return this;
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19385).isSupported) {
         // The field is written as number 1 only while its presence bit is set; super.writeTo
         // always runs after it.
         if ((this.bitField0_ & 1) != 0) {
            output.a(1, this.userId_);
         }

         super.writeTo(output);
      }
   }

   @Override
   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19386);
      if (result.isSupported) {
         return (Integer)result.result;
      } else {
         int size = super.computeSerializedSize();
         // Uses the same presence test as writeTo so the computed size matches the bytes writeTo
         // emits.
         return (this.bitField0_ & 1) != 0 ? size + CodedOutputByteBufferNano.b(1, this.userId_) : size;
      }
   }

   @Override
   public ReqOfGetCompositeReport mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19390);
      if (result.isSupported) {
         return (ReqOfGetCompositeReport)result.result;
      } else {
         while(true) {
            // A tag of 0 stops the loop and returns the message as filled so far.
            int tag = input.a();
            if (tag == 0) {
               return this;
            }

            // Tag 10 is field 1 with protobuf wire type 2, the length-delimited type (1 << 3 | 2 =
            // 10); any other tag goes to WireFormatNano.a, and a false result from it stops
            // parsing.
            if (tag != 10) {
               if (!WireFormatNano.a(input, tag)) {
                  return this;
               }
            } else {
               // A later field 1 overwrites an earlier one, and nothing is cleared before parsing,
               // so merging into a used instance keeps its old value when the input lacks the
               // field.
               this.userId_ = input.k();
               this.bitField0_ |= 1;
            }
         }
      }
   }

   public static ReqOfGetCompositeReport parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19389);
      // Merges into a fresh instance, so the result holds only what data contains.
      return result.isSupported ? (ReqOfGetCompositeReport)result.result : MessageNano.mergeFrom(new ReqOfGetCompositeReport(), data);
   }

   public static ReqOfGetCompositeReport parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19387);
      return result.isSupported ? (ReqOfGetCompositeReport)result.result : new ReqOfGetCompositeReport().mergeFrom(input);
   }
}
