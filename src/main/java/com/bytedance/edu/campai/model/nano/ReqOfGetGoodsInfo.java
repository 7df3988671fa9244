/*
 * Carries one optional 64-bit number, the goods SKU id, as field number 1 of a protobuf nano
 * message. The setter and mergeFrom set bit 1 of bitField0_, and writeTo and computeSerializedSize
 * check that bit before emitting or counting the field. writeTo, computeSerializedSize, mergeFrom
 * and both parseFrom overloads route through PatchProxy.proxy first, returning its result when it
 * reports isSupported.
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

public final class ReqOfGetGoodsInfo extends MessageNano {
   /**
    * Zero-length array created on first request and then shared; volatile lets the double-checked
    * locking publish it safely across threads.
    */
   private static volatile ReqOfGetGoodsInfo[] _emptyArray;
   public static ChangeQuickRedirect changeQuickRedirect;
    private int bitField0_;
   private long goodsSkuId_;

    public static ReqOfGetGoodsInfo[] emptyArray() {
      if (_emptyArray == null) {
         // The locked re-check on InternalNano.c ensures only one array is ever assigned.
         synchronized(InternalNano.c) {
            if (_emptyArray == null) {
               _emptyArray = new ReqOfGetGoodsInfo[0];
            }
         }
      }

      return _emptyArray;
   }

   public long getGoodsSkuId() {
      return this.goodsSkuId_;
   }

   public ReqOfGetGoodsInfo setGoodsSkuId(long goodsSkuId) {
      // No range or sign check: every long, including 0, is stored as given.
      this.goodsSkuId_ = goodsSkuId;
      // The presence bit, not the value, decides serialization, so a set 0 is written while a
      // cleared field is not.
      this.bitField0_ |= 1;
      return this;
   }

   public boolean hasGoodsSkuId() {
      if ((this.bitField0_ & 1) != 0) {
         return true;
      } else {
         return false;
      }
   }

   public ReqOfGetGoodsInfo clearGoodsSkuId() {
      this.goodsSkuId_ = 0L;
      // -2 masks off bit 1 only, e.g. 1 & -2 = 0, so hasGoodsSkuId turns false.
      this.bitField0_ &= -2;
      return this;
   }

   public ReqOfGetGoodsInfo() {
      this.clear();
   }

   public ReqOfGetGoodsInfo clear() {
      this.bitField0_ = 0;
      this.goodsSkuId_ = 0L;
      // Marks the cached size stale (-1) so it is recomputed after the reset.
      this.cachedSize = -1;
      return this;
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19402).isSupported) {
         if ((this.bitField0_ & 1) != 0) {
            // Emits field 1 only when its presence bit is set.
            output.b(1, this.goodsSkuId_);
         }

         super.writeTo(output);
      }
   }

   @Override
   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19403);
      if (result.isSupported) {
         return (Integer)result.result;
      } else {
         int size = super.computeSerializedSize();
         // Adds the field's size only when present, mirroring writeTo.
         return (this.bitField0_ & 1) != 0 ? size + CodedOutputByteBufferNano.g(1, this.goodsSkuId_) : size;
      }
   }

   @Override
   public ReqOfGetGoodsInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19405);
      if (result.isSupported) {
         return (ReqOfGetGoodsInfo)result.result;
      } else {
         while(true) {
            // Reads the next tag; 0 ends the loop and returns this message.
            int tag = input.a();
            if (tag == 0) {
               return this;
            }

            // 8 is field 1 with the varint wire type (1 << 3 | 0); any other tag goes to
            // WireFormatNano.a, which can end parsing by returning false.
            if (tag != 8) {
               if (!WireFormatNano.a(input, tag)) {
                  return this;
               }
            } else {
               // Overwrites any earlier value, so the last field 1 wins; other state is not
               // cleared first.
               this.goodsSkuId_ = input.f();
               this.bitField0_ |= 1;
            }
         }
      }
   }

   public static ReqOfGetGoodsInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19406);
      // Parses into a newly created message, so prior state never mixes in.
      return result.isSupported ? (ReqOfGetGoodsInfo)result.result : MessageNano.mergeFrom(new ReqOfGetGoodsInfo(), data);
   }

   public static ReqOfGetGoodsInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19404);
      return result.isSupported ? (ReqOfGetGoodsInfo)result.result : new ReqOfGetGoodsInfo().mergeFrom(input);
   }
}
