/*
 * Carries one optional 64-bit number, the express id, as field number 1 of a protobuf nano
 * message. Setting or parsing the value sets bit 1 of bitField0_, and writeTo and
 * computeSerializedSize emit the field only while that bit is set. writeTo, computeSerializedSize,
 * mergeFrom and both parseFrom overloads first ask PatchProxy.proxy, and use its result when it
 * reports isSupported. The getter, setter and clear methods touch the fields directly.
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

public final class ReqOfGetExpressRouteInfo extends MessageNano {
   /**
    * Shared zero-length array built once on demand; volatile so other threads see it fully built
    * after the locked check below.
    */
   private static volatile ReqOfGetExpressRouteInfo[] _emptyArray;
   public static ChangeQuickRedirect changeQuickRedirect;
    private int bitField0_;
   private long expressId_;

    public static ReqOfGetExpressRouteInfo[] emptyArray() {
      if (_emptyArray == null) {
         // Checking again inside the lock on InternalNano.c keeps racing threads from creating two
         // arrays.
         synchronized(InternalNano.c) {
            if (_emptyArray == null) {
               _emptyArray = new ReqOfGetExpressRouteInfo[0];
            }
         }
      }

      return _emptyArray;
   }

   public long getExpressId() {
      return this.expressId_;
   }

   public ReqOfGetExpressRouteInfo setExpressId(long expressId) {
      // Any long is accepted, zero and negative values included, and no proxy check happens on
      // this path.
      this.expressId_ = expressId;
      // Sets presence even for 0L, so an explicitly set zero is still serialized, unlike a cleared
      // field.
      this.bitField0_ |= 1;
      return this;
   }

   public boolean hasExpressId() {
      if ((this.bitField0_ & 1) != 0) {
         return true;
      } else {
         return false;
      }
   }

   public ReqOfGetExpressRouteInfo clearExpressId() {
      this.expressId_ = 0L;
      // Clearing the lowest bit with -2 drops presence; the value returns to 0L so getExpressId
      // matches a fresh message.
      this.bitField0_ &= -2;
      return this;
   }

   public ReqOfGetExpressRouteInfo() {
      this.clear();
   }

   public ReqOfGetExpressRouteInfo clear() {
      this.bitField0_ = 0;
      this.expressId_ = 0L;
      // -1 tells the base class the serialized size must be computed again.
      this.cachedSize = -1;
      return this;
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19399).isSupported) {
         if ((this.bitField0_ & 1) != 0) {
            // Written as field 1 only when present; an unset id produces no bytes.
            output.b(1, this.expressId_);
         }

         super.writeTo(output);
      }
   }

   @Override
   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19400);
      if (result.isSupported) {
         return (Integer)result.result;
      } else {
         int size = super.computeSerializedSize();
         // Counts the field only under the same presence bit as writeTo, keeping the computed size
         // equal to the written size.
         return (this.bitField0_ & 1) != 0 ? size + CodedOutputByteBufferNano.g(1, this.expressId_) : size;
      }
   }

   @Override
   public ReqOfGetExpressRouteInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19398);
      if (result.isSupported) {
         return (ReqOfGetExpressRouteInfo)result.result;
      } else {
         while(true) {
            // Tag 0 marks the end of input here and returns the message.
            int tag = input.a();
            if (tag == 0) {
               return this;
            }

            // Tag 8 is field 1 with wire type 0, the varint type (1 << 3 | 0); other tags go to
            // WireFormatNano.a, and parsing stops if it returns false.
            if (tag != 8) {
               if (!WireFormatNano.a(input, tag)) {
                  return this;
               }
            } else {
               // The last field 1 read wins, and nothing is reset first, so merging into a used
               // instance keeps its id when the input has none.
               this.expressId_ = input.f();
               this.bitField0_ |= 1;
            }
         }
      }
   }

   public static ReqOfGetExpressRouteInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19397);
      // A new instance is the merge target, so the result reflects only data.
      return result.isSupported ? (ReqOfGetExpressRouteInfo)result.result : MessageNano.mergeFrom(new ReqOfGetExpressRouteInfo(), data);
   }

   public static ReqOfGetExpressRouteInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19401);
      return result.isSupported ? (ReqOfGetExpressRouteInfo)result.result : new ReqOfGetExpressRouteInfo().mergeFrom(input);
   }
}
