/*
 * Wraps one optional string, the exchange code, as field number 1 of a protobuf nano message that
 * callers fill, serialize and parse. setExchangeCode and mergeFrom record presence in bit 1 of
 * bitField0_. writeTo and computeSerializedSize read only that bit to decide whether the field is
 * emitted, which keeps the size and the written bytes in step. The setter, writeTo,
 * computeSerializedSize, mergeFrom and both parseFrom overloads first call PatchProxy.proxy, and
 * when its result reports isSupported they return that result in place of their own logic.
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

public final class ReqOfGetExchangeCodeGoods extends MessageNano {
   /**
    * One shared zero-length array, created on first use by emptyArray(); volatile is what makes
    * the double-checked locking publish it fully.
    */
   private static volatile ReqOfGetExchangeCodeGoods[] _emptyArray;
   public static ChangeQuickRedirect changeQuickRedirect;
    private int bitField0_;
   private String exchangeCode_;

    public static ReqOfGetExchangeCodeGoods[] emptyArray() {
      if (_emptyArray == null) {
         // The second null check under the lock on InternalNano.c stops two racing threads from
         // each creating an array.
         synchronized(InternalNano.c) {
            if (_emptyArray == null) {
               _emptyArray = new ReqOfGetExchangeCodeGoods[0];
            }
         }
      }

      return _emptyArray;
   }

   public String getExchangeCode() {
      return this.exchangeCode_;
   }

   public ReqOfGetExchangeCodeGoods setExchangeCode(String exchangeCode) {
      // A supported proxy result is returned as is, so the null check and the presence bit below
      // are skipped on that path.
      PatchProxyResult result = PatchProxy.proxy(new Object[]{exchangeCode}, this, changeQuickRedirect, false, 19395);
      if (result.isSupported) {
         return (ReqOfGetExchangeCodeGoods)result.result;
      } else if (exchangeCode == null) {
         // Null is refused, so this setter never stores null into exchangeCode_.
         throw new NullPointerException();
      } else {
         this.exchangeCode_ = exchangeCode;
         // Marks the field present even when the value equals the cleared default, so it is still
         // written out.
         this.bitField0_ |= 1;
         return this;
      }
   }

   public boolean hasExchangeCode() {
      if ((this.bitField0_ & 1) != 0) {
         return true;
      } else {
         return false;
      }
   }

   public ReqOfGetExchangeCodeGoods clearExchangeCode() {
      this.exchangeCode_ = "";
      // -2 is all ones except the lowest bit, so this clears just the presence bit and leaves any
      // other bits alone.
      this.bitField0_ &= -2;
      return this;
   }

   public ReqOfGetExchangeCodeGoods() {
      this.clear();
   }

   public ReqOfGetExchangeCodeGoods clear() {
      this.bitField0_ = 0;
      this.exchangeCode_ = "";
      // Resets the cached size to -1, meaning not computed, so a size from before the reset cannot
      // be reused.
      this.cachedSize = -1;
      return this;
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19392).isSupported) {
         if ((this.bitField0_ & 1) != 0) {
            // Emits field 1 only when present, then super.writeTo runs for anything the base class
            // writes.
            output.a(1, this.exchangeCode_);
         }

         super.writeTo(output);
      }
   }

   @Override
   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19393);
      if (result.isSupported) {
         return (Integer)result.result;
      } else {
         int size = super.computeSerializedSize();
         // Adds the field's encoded size under the same presence test writeTo uses; an unset field
         // adds nothing to the base size.
         return (this.bitField0_ & 1) != 0 ? size + CodedOutputByteBufferNano.b(1, this.exchangeCode_) : size;
      }
   }

   @Override
   public ReqOfGetExchangeCodeGoods mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19394);
      if (result.isSupported) {
         return (ReqOfGetExchangeCodeGoods)result.result;
      } else {
         while(true) {
            // Each pass reads one tag; 0 ends parsing and returns this message.
            int tag = input.a();
            if (tag == 0) {
               return this;
            }

            // 10 encodes field 1 with the length-delimited wire type (1 << 3 | 2); other tags are
            // handed to WireFormatNano.a, and a false return ends parsing early.
            if (tag != 10) {
               if (!WireFormatNano.a(input, tag)) {
                  return this;
               }
            } else {
               this.exchangeCode_ = input.k();
               this.bitField0_ |= 1;
            }
         }
      }
   }

   public static ReqOfGetExchangeCodeGoods parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19391);
      // Always parses into a newly built instance, so no earlier state carries over.
      return result.isSupported ? (ReqOfGetExchangeCodeGoods)result.result : MessageNano.mergeFrom(new ReqOfGetExchangeCodeGoods(), data);
   }

   public static ReqOfGetExchangeCodeGoods parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19396);
      return result.isSupported ? (ReqOfGetExchangeCodeGoods)result.result : new ReqOfGetExchangeCodeGoods().mergeFrom(input);
   }
}
