/*
 * Holds the extra data of a banner as a nano message with an int banner type in field 1 and an
 * optional nested MineBannerExtra in field 2. The type's presence is bit 1 of bitField0_, while
 * the nested message counts as present when non-null. writeTo and computeSerializedSize both
 * follow these rules in field order. mergeFrom reads tags until the end and keeps only banner
 * types 0 or 1.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class BannerExtra extends com.google.protobuf.nano.MessageNano {
   private static volatile BannerExtra[] _emptyArray;
   public static ChangeQuickRedirect changeQuickRedirect;
   private int bannerType_;
   /**
    * Only bit 1 is used, and it marks bannerType_ as present.
    */
   private int bitField0_;
   public MineBannerExtra mineBannerExtra;

   public static BannerExtra[] emptyArray() {
      if (_emptyArray == null) {
         synchronized(com.google.protobuf.nano.InternalNano.c) {
            if (_emptyArray == null) {
               _emptyArray = new BannerExtra[0];
            }
         }
      }

      return _emptyArray;
   }

   public int getBannerType() {
      return this.bannerType_;
   }

   public BannerExtra setBannerType(int bannerType) {
      this.bannerType_ = bannerType;
      // Any int is accepted here and marks the type present; the limit to 0 or 1 applies only when
      // parsing.
      this.bitField0_ |= 1;
      return this;
   }

   public boolean hasBannerType() {
      boolean has;
      if ((this.bitField0_ & 1) != 0) {
         has = true;
      } else {
         has = false;
      }

      return has;
   }

   public BannerExtra clearBannerType() {
      this.bannerType_ = 0;
      // -2 clears bit 1 only, so hasBannerType turns false.
      this.bitField0_ &= -2;
      return this;
   }

   public BannerExtra() {
      this.clear();
   }

   /**
    * Unlike the card's clear, this one has no patch hook. It drops the type bit and the nested
    * message and sets cachedSize to -1, so no stale size is reused.
    */
   public BannerExtra clear() {
      this.bitField0_ = 0;
      this.bannerType_ = 0;
      this.mineBannerExtra = null;
      this.cachedSize = -1;
      return this;
   }

   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 17832);
      if (!result.isSupported) {
         // The type is written whenever its bit is set, even when its value is 0.
         if ((this.bitField0_ & 1) != 0) {
            output.a(1, this.bannerType_);
         }

         MineBannerExtra mineBannerExtra = this.mineBannerExtra;
         if (mineBannerExtra != null) {
            output.b(2, mineBannerExtra);
         }

         super.writeTo(output);
      }
   }

   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17833);
      if (result.isSupported) {
         return (Integer)result.result;
      } else {
         int size = super.computeSerializedSize();
         // Mirrors writeTo: the type is counted under its bit, and the nested message only when
         // non-null.
         if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.bannerType_);
         }

         MineBannerExtra mineBannerExtra = this.mineBannerExtra;
         int total = size;
         if (mineBannerExtra != null) {
            total = size + CodedOutputByteBufferNano.d(2, mineBannerExtra);
         }

         return total;
      }
   }

   public BannerExtra mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 17834);
      if (result.isSupported) {
         return (BannerExtra)result.result;
      } else {
         while(true) {
            // Tag 0 ends the loop. 8 is field 1 as a varint and 18 is field 2 as a
            // length-delimited message. Other tags go to WireFormatNano.a, and reading stops when
            // it reports false.
            int tag = input.a();
            if (tag != 0) {
               if (tag != 8) {
                  if (tag != 18) {
                     if (WireFormatNano.a(input, tag)) {
                        continue;
                     }

                     return this;
                  }

                  // An existing nested message is reused, so repeated field-2 data lands in one
                  // object.
                  if (this.mineBannerExtra == null) {
                     this.mineBannerExtra = new MineBannerExtra();
                  }

                  input.a(this.mineBannerExtra);
                  continue;
               }

               // only known banner type values are accepted
               tag = input.g();
               // E.g. a decoded 2 is read but leaves bannerType_ and its bit as they were, while a
               // decoded 1 sets both.
               if (tag == 0 || tag == 1) {
                  this.bannerType_ = tag;
                  this.bitField0_ |= 1;
               }
               continue;
            }

            return this;
         }
      }
   }

   public static BannerExtra parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 17836);
      if (result.isSupported) {
         return (BannerExtra)result.result;
      } else {
         // Fills a fresh instance from the whole array; the hook call passes null because there is
         // no instance.
         return com.google.protobuf.nano.MessageNano.mergeFrom(new BannerExtra(), data);
      }
   }

   public static BannerExtra parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 17835);
      if (result.isSupported) {
         return (BannerExtra)result.result;
      } else {
         return (new BannerExtra()).mergeFrom(input);
      }
   }
}
