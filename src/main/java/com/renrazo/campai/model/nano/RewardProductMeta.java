/*
 * Holds a reward product's metadata as a protobuf nano message with ten optional fields: four
 * strings (id, name, description, background URL) and six integers, including a type and a status.
 * Each field has its own bit in bitField0_, from 1 for the id up to 512 for the display order, and
 * its set, has and clear methods update or test that bit. writeTo and computeSerializedSize emit
 * or size a field only when its bit is set, and mergeFrom sets the bit for each field it reads, so
 * presence survives a round trip. String setters reject null with NullPointerException and go
 * through PatchProxy; the integer setters do neither.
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

public final class RewardProductMeta extends MessageNano {
   private static volatile RewardProductMeta[] _emptyArray;
   public static ChangeQuickRedirect changeQuickRedirect;
   private String backgroundUrl_;
   /**
    * One presence bit per field, in field-number order: 1, 2, 4 up to 512 for fields 1 to 10. For
    * example, a value of 5 (binary 101) means the id and the description are set.
    */
   private int bitField0_;
   private int coinPrice_;
   private String description_;
   private int displayOrder_;
   private int exchangeCnt_;
   private String name_;
   private int realCentPrice_;
   private String rewardProductId_;
   private int rewardProductStatus_;
   private int rewardProductType_;

   /**
    * Uses the same lazily created shared zero-length array and double-checked locking as
    * RewardProductDetail.
    */
   public static RewardProductMeta[] emptyArray() {
      if (_emptyArray == null) {
         synchronized(InternalNano.c) {
            if (_emptyArray == null) {
               _emptyArray = new RewardProductMeta[0];
            }
         }
      }

      return _emptyArray;
   }

   public String getRewardProductId() {
      // Returns the stored value even when hasRewardProductId is false; in that case it is the
      // default assigned by clear.
      return this.rewardProductId_;
   }

   public RewardProductMeta setRewardProductId(String rewardProductId) {
      // A handled proxy call returns its result before the null check, so the check and the bit
      // update run only on the normal path.
      PatchProxyResult result = PatchProxy.proxy(new Object[]{rewardProductId}, this, changeQuickRedirect, false, 19349);
      if (result.isSupported) {
         return (RewardProductMeta)result.result;
      } else if (rewardProductId == null) {
         // Throws before any state changes, so a failed call leaves both the old value and its
         // presence bit as they were.
         throw new NullPointerException();
      } else {
         this.rewardProductId_ = rewardProductId;
         this.bitField0_ |= 1;
         return this;
      }
   }

   public boolean hasRewardProductId() {
      boolean result;
      if ((this.bitField0_ & 1) != 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public RewardProductMeta clearRewardProductId() {
      this.rewardProductId_ = "";
      // -2 is ~1, so only the id bit is cleared and the other nine presence bits are kept.
      this.bitField0_ &= -2;
      return this;
   }

   public String getName() {
      return this.name_;
   }

   public RewardProductMeta setName(String name) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false, 19344);
      if (result.isSupported) {
         return (RewardProductMeta)result.result;
      } else if (name == null) {
         throw new NullPointerException();
      } else {
         this.name_ = name;
         // Bit 2 pairs with field number 2 in writeTo and with tag 18 in mergeFrom.
         this.bitField0_ |= 2;
         return this;
      }
   }

   public boolean hasName() {
      boolean result;
      if ((this.bitField0_ & 2) != 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public RewardProductMeta clearName() {
      this.name_ = "";
      // -3 is ~2, so only the name bit is cleared.
      this.bitField0_ &= -3;
      return this;
   }

   public String getDescription() {
      return this.description_;
   }

   public RewardProductMeta setDescription(String description) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{description}, this, changeQuickRedirect, false, 19347);
      if (result.isSupported) {
         return (RewardProductMeta)result.result;
      } else if (description == null) {
         throw new NullPointerException();
      } else {
         this.description_ = description;
         // Bit 4 is field 3, which writeTo writes under field number 3 and mergeFrom reads back
         // under tag 26.
         this.bitField0_ |= 4;
         return this;
      }
   }

   public boolean hasDescription() {
      boolean result;
      if ((this.bitField0_ & 4) != 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public RewardProductMeta clearDescription() {
      this.description_ = "";
      // -5 is ~4 and clears only the description bit.
      this.bitField0_ &= -5;
      return this;
   }

   public int getRewardProductType() {
      // Use hasRewardProductType to tell an explicitly set 0 from an unset field; both return 0
      // here.
      return this.rewardProductType_;
   }

   public RewardProductMeta setRewardProductType(int rewardProductType) {
      // Accepts any int; only mergeFrom limits this field to 0, 1 or 2.
      this.rewardProductType_ = rewardProductType;
      this.bitField0_ |= 8;
      return this;
   }

   public boolean hasRewardProductType() {
      boolean result;
      if ((this.bitField0_ & 8) != 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public RewardProductMeta clearRewardProductType() {
      this.rewardProductType_ = 0;
      // -9 is ~8 and clears only the type bit.
      this.bitField0_ &= -9;
      return this;
   }

   public int getRealCentPrice() {
      return this.realCentPrice_;
   }

   public RewardProductMeta setRealCentPrice(int realCentPrice) {
      this.realCentPrice_ = realCentPrice;
      // Bit 16 is field 5, and 16 is 1 << 4 because each earlier field takes one bit position.
      this.bitField0_ |= 16;
      return this;
   }

   public boolean hasRealCentPrice() {
      boolean result;
      if ((this.bitField0_ & 16) != 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public RewardProductMeta clearRealCentPrice() {
      this.realCentPrice_ = 0;
      // -17 is ~16 and clears only the real-price bit.
      this.bitField0_ &= -17;
      return this;
   }

   public int getCoinPrice() {
      return this.coinPrice_;
   }

   public RewardProductMeta setCoinPrice(int coinPrice) {
      this.coinPrice_ = coinPrice;
      // Bit 32 is field 6, which mergeFrom reads under tag 48 = 6 << 3.
      this.bitField0_ |= 32;
      return this;
   }

   public boolean hasCoinPrice() {
      boolean result;
      if ((this.bitField0_ & 32) != 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public RewardProductMeta clearCoinPrice() {
      this.coinPrice_ = 0;
      this.bitField0_ &= -33;
      return this;
   }

   public int getRewardProductStatus() {
      return this.rewardProductStatus_;
   }

   public RewardProductMeta setRewardProductStatus(int rewardProductStatus) {
      // Like the type setter, this accepts any int, while mergeFrom keeps only 0 to 3.
      this.rewardProductStatus_ = rewardProductStatus;
      this.bitField0_ |= 64;
      return this;
   }

   public boolean hasRewardProductStatus() {
      boolean result;
      if ((this.bitField0_ & 64) != 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public RewardProductMeta clearRewardProductStatus() {
      this.rewardProductStatus_ = 0;
      // -65 is ~64 and clears only the status bit.
      this.bitField0_ &= -65;
      return this;
   }

   public String getBackgroundUrl() {
      return this.backgroundUrl_;
   }

   public RewardProductMeta setBackgroundUrl(String backgroundUrl) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{backgroundUrl}, this, changeQuickRedirect, false, 19348);
      if (result.isSupported) {
         return (RewardProductMeta)result.result;
      } else if (backgroundUrl == null) {
         throw new NullPointerException();
      } else {
         this.backgroundUrl_ = backgroundUrl;
         // Bit 128 is field 8, which mergeFrom reads under tag 66 = (8 << 3) | 2.
         this.bitField0_ |= 128;
         return this;
      }
   }

   public boolean hasBackgroundUrl() {
      boolean result;
      if ((this.bitField0_ & 128) != 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public RewardProductMeta clearBackgroundUrl() {
      this.backgroundUrl_ = "";
      // -129 is ~128 and clears only the background-URL bit.
      this.bitField0_ &= -129;
      return this;
   }

   public int getExchangeCnt() {
      return this.exchangeCnt_;
   }

   public RewardProductMeta setExchangeCnt(int exchangeCnt) {
      this.exchangeCnt_ = exchangeCnt;
      // Bit 256 is field 9, which mergeFrom reads as a varint under tag 72 = 9 << 3.
      this.bitField0_ |= 256;
      return this;
   }

   public boolean hasExchangeCnt() {
      boolean result;
      if ((this.bitField0_ & 256) != 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public RewardProductMeta clearExchangeCnt() {
      this.exchangeCnt_ = 0;
      // -257 is ~256 and clears only the exchange-count bit.
      this.bitField0_ &= -257;
      return this;
   }

   public int getDisplayOrder() {
      return this.displayOrder_;
   }

   public RewardProductMeta setDisplayOrder(int displayOrder) {
      this.displayOrder_ = displayOrder;
      // Bit 512 is field 10, the highest bit in use; mergeFrom reads it under tag 80 = 10 << 3.
      this.bitField0_ |= 512;
      return this;
   }

   public boolean hasDisplayOrder() {
      boolean result;
      if ((this.bitField0_ & 512) != 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public RewardProductMeta clearDisplayOrder() {
      this.displayOrder_ = 0;
      // -513 is ~512 and clears only the display-order bit.
      this.bitField0_ &= -513;
      return this;
   }

   public RewardProductMeta() {
      // Starting from clear gives every field its default value and leaves no presence bit set.
      this.clear();
   }

   public RewardProductMeta clear() {
      this.bitField0_ = 0;
      this.rewardProductId_ = "";
      this.name_ = "";
      this.description_ = "";
      this.rewardProductType_ = 0;
      this.realCentPrice_ = 0;
      this.coinPrice_ = 0;
      this.rewardProductStatus_ = 0;
      this.backgroundUrl_ = "";
      this.exchangeCnt_ = 0;
      this.displayOrder_ = 0;
      // Marks the cached size as not computed, because the field contents have changed.
      this.cachedSize = -1;
      return this;
   }

   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // A handled proxy call skips all of the output below.
      if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19342).isSupported) {
         return;
      } else {
         // Fields are written in field-number order, each only when its bit is set, so a field
         // explicitly set to 0 is still written.
         if ((this.bitField0_ & 1) != 0) {
            output.a(1, this.rewardProductId_);
         }

         if ((this.bitField0_ & 2) != 0) {
            output.a(2, this.name_);
         }

         if ((this.bitField0_ & 4) != 0) {
            output.a(3, this.description_);
         }

         if ((this.bitField0_ & 8) != 0) {
            output.a(4, this.rewardProductType_);
         }

         if ((this.bitField0_ & 16) != 0) {
            output.a(5, this.realCentPrice_);
         }

         if ((this.bitField0_ & 32) != 0) {
            output.a(6, this.coinPrice_);
         }

         if ((this.bitField0_ & 64) != 0) {
            output.a(7, this.rewardProductStatus_);
         }

         if ((this.bitField0_ & 128) != 0) {
            output.a(8, this.backgroundUrl_);
         }

         if ((this.bitField0_ & 256) != 0) {
            output.a(9, this.exchangeCnt_);
         }

         if ((this.bitField0_ & 512) != 0) {
            output.a(10, this.displayOrder_);
         }

         super.writeTo(output);
      }
   }

   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19343);
      if (result.isSupported) {
         return (Integer)result.result;
      } else {
         int size = super.computeSerializedSize();
         // size and total take turns holding the running sum, and each step adds onto the previous
         // one; a field whose bit is clear carries the sum forward unchanged. With only bits 1 and
         // 512 set, for example, the result is the base size plus the sizes of fields 1 and 10.
         int total = size;
         if ((this.bitField0_ & 1) != 0) {
            total = size + CodedOutputByteBufferNano.b(1, this.rewardProductId_);
         }

         size = total;
         if ((this.bitField0_ & 2) != 0) {
            size = total + CodedOutputByteBufferNano.b(2, this.name_);
         }

         total = size;
         if ((this.bitField0_ & 4) != 0) {
            total = size + CodedOutputByteBufferNano.b(3, this.description_);
         }

         size = total;
         if ((this.bitField0_ & 8) != 0) {
            size = total + CodedOutputByteBufferNano.g(4, this.rewardProductType_);
         }

         total = size;
         if ((this.bitField0_ & 16) != 0) {
            total = size + CodedOutputByteBufferNano.g(5, this.realCentPrice_);
         }

         size = total;
         if ((this.bitField0_ & 32) != 0) {
            size = total + CodedOutputByteBufferNano.g(6, this.coinPrice_);
         }

         total = size;
         if ((this.bitField0_ & 64) != 0) {
            total = size + CodedOutputByteBufferNano.g(7, this.rewardProductStatus_);
         }

         size = total;
         if ((this.bitField0_ & 128) != 0) {
            size = total + CodedOutputByteBufferNano.b(8, this.backgroundUrl_);
         }

         total = size;
         if ((this.bitField0_ & 256) != 0) {
            total = size + CodedOutputByteBufferNano.g(9, this.exchangeCnt_);
         }

         size = total;
         if ((this.bitField0_ & 512) != 0) {
            size = total + CodedOutputByteBufferNano.g(10, this.displayOrder_);
         }

         return size;
      }
   }

   public RewardProductMeta mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19346);
      if (result.isSupported) {
         return (RewardProductMeta)result.result;
      } else {
         while(true) {
            // Tags follow (field << 3) | wire type: 10, 18, 26 and 66 are the string fields 1, 2,
            // 3 and 8 with type 2, and 32, 40, 48, 56, 72 and 80 are the varint fields 4 to 7, 9
            // and 10. A tag of 0 ends parsing.
            int tag = input.a();
            switch (tag) {
               case 0:
                  return this;
               case 10:
                  // A later occurrence of a field overwrites the earlier value and sets its bit
                  // again.
                  this.rewardProductId_ = input.k();
                  this.bitField0_ |= 1;
                  break;
               case 18:
                  this.name_ = input.k();
                  this.bitField0_ |= 2;
                  break;
               case 26:
                  this.description_ = input.k();
                  this.bitField0_ |= 4;
                  break;
               case 32: {
                  // unknown enum values are ignored
                  int type = input.g();
                  // For example, a parsed 3 is read from the input but leaves both the stored type
                  // and bit 8 as they were.
                  if (type == 0 || type == 1 || type == 2) {
                     this.rewardProductType_ = type;
                     this.bitField0_ |= 8;
                  }
                  break;
               }
               case 40:
                  this.realCentPrice_ = input.g();
                  this.bitField0_ |= 16;
                  break;
               case 48:
                  this.coinPrice_ = input.g();
                  this.bitField0_ |= 32;
                  break;
               case 56: {
                  int status = input.g();
                  // Status is filtered the same way, with 0 to 3 accepted; a parsed 7 is read from
                  // the input but leaves the status and bit 64 unchanged.
                  if (status == 0 || status == 1 || status == 2 || status == 3) {
                     this.rewardProductStatus_ = status;
                     this.bitField0_ |= 64;
                  }
                  break;
               }
               case 66:
                  this.backgroundUrl_ = input.k();
                  this.bitField0_ |= 128;
                  break;
               case 72:
                  this.exchangeCnt_ = input.g();
                  this.bitField0_ |= 256;
                  break;
               case 80:
                  this.displayOrder_ = input.g();
                  this.bitField0_ |= 512;
                  break;
               default:
                  // skip unknown fields
                  if (!WireFormatNano.a(input, tag)) {
                     // Parsing stops here when the skip call returns false, and the fields read so
                     // far are kept.
                     return this;
                  }
            }
         }
      }
   }

   public static RewardProductMeta parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{bytes}, (Object)null, changeQuickRedirect, true, 19350);
      // Parses into a fresh instance, so no earlier state ends up in the result.
      return result.isSupported ? (RewardProductMeta)result.result : (RewardProductMeta)MessageNano.mergeFrom(new RewardProductMeta(), bytes);
   }

   public static RewardProductMeta parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 19345);
      // Relies on the instance mergeFrom above, which reads until a zero tag or a tag the skip
      // call cannot pass.
      return result.isSupported ? (RewardProductMeta)result.result : (new RewardProductMeta()).mergeFrom(input);
   }
}
