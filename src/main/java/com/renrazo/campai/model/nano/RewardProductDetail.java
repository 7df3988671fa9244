/*
 * Holds one reward product's details as a protobuf nano message: an optional nested
 * RewardProductMeta, two repeated lists of image URL strings and two optional integer exchange
 * counts. Only the two counts track presence, in bitField0_ (bit 1 for the minimum, bit 2 for the
 * maximum); the set, has and clear methods update or test those bits, and writeTo,
 * computeSerializedSize and mergeFrom consult them, so a count is serialized only after it has
 * been set or parsed. writeTo and computeSerializedSize cover the same fields under the same null
 * checks, so the computed size matches the bytes written. Each serialization and parse method
 * first calls PatchProxy.proxy and runs its own body only when the returned result is not marked
 * supported.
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

public final class RewardProductDetail extends MessageNano {
   /**
    * Shared zero-length array, created lazily by emptyArray; volatile so a thread that sees it
    * non-null also sees the finished array.
    */
   private static volatile RewardProductDetail[] _emptyArray;
   /**
    * Passed to every PatchProxy.proxy call below; each of those methods runs its own body only
    * when the returned result is not marked supported.
    */
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Presence bits: 1 marks minOpExchangeCnt_ as set and 2 marks maxOpExchangeCnt_. The URL arrays
    * and the nested meta have no bit and are judged by null or length instead.
    */
   private int bitField0_;
   public String[] detailImgUrls;
   public String[] headImgUrls;
   private int maxOpExchangeCnt_;
   private int minOpExchangeCnt_;
   public RewardProductMeta rewardProductMeta;

   /**
    * Double-checked locking: the outer test skips the lock once the array exists, and the inner
    * test stops two racing threads from each creating one.
    */
   public static RewardProductDetail[] emptyArray() {
      if (_emptyArray == null) {
         synchronized(InternalNano.c) {
            if (_emptyArray == null) {
               _emptyArray = new RewardProductDetail[0];
            }
         }
      }

      return _emptyArray;
   }

   public int getMinOpExchangeCnt() {
      // Returns 0 when the field is unset; use hasMinOpExchangeCnt to tell an unset field from an
      // explicit 0.
      return this.minOpExchangeCnt_;
   }

   public RewardProductDetail setMinOpExchangeCnt(int minOpExchangeCnt) {
      this.minOpExchangeCnt_ = minOpExchangeCnt;
      // Marks the field present, so writeTo emits it even when the value is 0.
      this.bitField0_ |= 1;
      return this;
   }

   public boolean hasMinOpExchangeCnt() {
      boolean result;
      if ((this.bitField0_ & 1) != 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public RewardProductDetail clearMinOpExchangeCnt() {
      this.minOpExchangeCnt_ = 0;
      // In two's complement -2 has every bit set except the lowest, so this clears only the
      // minimum-count bit and leaves bit 2 untouched.
      this.bitField0_ &= -2;
      return this;
   }

   public int getMaxOpExchangeCnt() {
      return this.maxOpExchangeCnt_;
   }

   public RewardProductDetail setMaxOpExchangeCnt(int maxOpExchangeCnt) {
      this.maxOpExchangeCnt_ = maxOpExchangeCnt;
      this.bitField0_ |= 2;
      return this;
   }

   public boolean hasMaxOpExchangeCnt() {
      boolean result;
      if ((this.bitField0_ & 2) != 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public RewardProductDetail clearMaxOpExchangeCnt() {
      this.maxOpExchangeCnt_ = 0;
      // -3 is ~2 and clears bit 2 only; for example, a bitField0_ of 3 becomes 1, so the minimum
      // count stays marked as set.
      this.bitField0_ &= -3;
      return this;
   }

   public RewardProductDetail() {
      // Starts from the cleared state, so every field and presence bit holds its default.
      this.clear();
   }

   public RewardProductDetail clear() {
      this.bitField0_ = 0;
      // The nested message starts null, so writeTo omits field 1 until mergeFrom creates one or a
      // caller assigns it.
      this.rewardProductMeta = null;
      this.headImgUrls = WireFormatNano.f;
      this.detailImgUrls = WireFormatNano.f;
      this.minOpExchangeCnt_ = 0;
      this.maxOpExchangeCnt_ = 0;
      // Marks the cached serialized size as not computed, because the cleared content no longer
      // matches any earlier size.
      this.cachedSize = -1;
      return this;
   }

   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19337).isSupported) {
         return;
      } else {
         // Fields go out in ascending field number, 1 to 5; a null meta or an unset count is
         // skipped entirely.
         if (this.rewardProductMeta != null) {
            output.b(1, this.rewardProductMeta);
         }

         String[] urls;
         int index;
         if (this.headImgUrls != null && this.headImgUrls.length > 0) {
            index = 0;

            while(true) {
               urls = this.headImgUrls;
               if (index >= urls.length) {
                  break;
               }

               String url = urls[index];
               // Null entries are skipped, and computeSerializedSize skips them in the same way,
               // so the written bytes and the computed size agree.
               if (url != null) {
                  output.a(2, url);
               }

               ++index;
            }
         }

         if (this.detailImgUrls != null && this.detailImgUrls.length > 0) {
            index = 0;

            while(true) {
               urls = this.detailImgUrls;
               if (index >= urls.length) {
                  break;
               }

               String url = urls[index];
               if (url != null) {
                  output.a(3, url);
               }

               ++index;
            }
         }

         if ((this.bitField0_ & 1) != 0) {
            output.a(4, this.minOpExchangeCnt_);
         }

         if ((this.bitField0_ & 2) != 0) {
            output.a(5, this.maxOpExchangeCnt_);
         }

         super.writeTo(output);
      }
   }

   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19338);
      if (result.isSupported) {
         return (Integer)result.result;
      } else {
         // Starts from the base class size and adds each field under the same condition writeTo
         // uses to emit it.
         int size = super.computeSerializedSize();
         if (this.rewardProductMeta != null) {
            size += CodedOutputByteBufferNano.d(1, this.rewardProductMeta);
         }

         if (this.headImgUrls != null && this.headImgUrls.length > 0) {
            int dataSize = 0;
            int count = 0;

            for(int index = 0; index < this.headImgUrls.length; ++index) {
               String url = this.headImgUrls[index];
               if (url != null) {
                  ++count;
                  dataSize += CodedOutputByteBufferNano.b(url);
               }
            }

            // one tag byte per element
            size = size + dataSize + count * 1;
         }

         if (this.detailImgUrls != null && this.detailImgUrls.length > 0) {
            int dataSize = 0;
            int count = 0;

            for(int index = 0; index < this.detailImgUrls.length; ++index) {
               String url = this.detailImgUrls[index];
               if (url != null) {
                  ++count;
                  dataSize += CodedOutputByteBufferNano.b(url);
               }
            }

            // Field 3 is sized the same way: its tag 26, like 18 for field 2, is below 128 and
            // fits in one byte. For example, two non-null URLs add their two string sizes plus 2.
            size = size + dataSize + count * 1;
         }

         if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(4, this.minOpExchangeCnt_);
         }

         if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.g(5, this.maxOpExchangeCnt_);
         }

         return size;
      }
   }

   public RewardProductDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19341);
      if (result.isSupported) {
         return (RewardProductDetail)result.result;
      } else {
         while(true) {
            // Each tag packs (field << 3) | wire type, so 10, 18 and 26 are fields 1 to 3 as
            // length-delimited values and 32 and 40 are fields 4 and 5 as varints; a tag of 0 ends
            // the loop.
            int tag = input.a();
            if (tag == 0) {
               return this;
            }

            if (tag != 10) {
               if (tag != 18) {
                  if (tag != 26) {
                     if (tag != 32) {
                        if (tag != 40) {
                           // skip unknown fields
                           if (!WireFormatNano.a(input, tag)) {
                              return this;
                           }
                        } else {
                           // Parsing sets the presence bit and overwrites any earlier value, so
                           // the last occurrence of field 5 wins.
                           this.maxOpExchangeCnt_ = input.g();
                           this.bitField0_ |= 2;
                        }
                     } else {
                        this.minOpExchangeCnt_ = input.g();
                        this.bitField0_ |= 1;
                     }
                  } else {
                     // New values are appended to the existing list rather than replacing it. With
                     // 2 existing URLs and a count of 3, merged has 5 slots: slots 0 and 1 are
                     // copied, 2 and 3 are read in the loop and slot 4 after it, because input.a()
                     // runs between elements but not after the last one.
                     int repeatedCount = WireFormatNano.b(input, 26);
                     String[] existing = this.detailImgUrls;
                     int index;
                     if (existing == null) {
                        index = 0;
                     } else {
                        index = existing.length;
                     }

                     String[] merged = new String[index + repeatedCount];
                     if (index != 0) {
                        System.arraycopy(this.detailImgUrls, 0, merged, 0, index);
                     }

                     while(index < merged.length - 1) {
                        merged[index] = input.k();
                        input.a();
                        ++index;
                     }

                     merged[index] = input.k();
                     this.detailImgUrls = merged;
                  }
               } else {
                  // Field 2 grows headImgUrls with the same append pattern used for field 3,
                  // adding repeatedCount new slots after the existing ones.
                  int repeatedCount = WireFormatNano.b(input, 18);
                  String[] existing = this.headImgUrls;
                  int index;
                  if (existing == null) {
                     index = 0;
                  } else {
                     index = existing.length;
                  }

                  String[] merged = new String[index + repeatedCount];
                  if (index != 0) {
                     System.arraycopy(this.headImgUrls, 0, merged, 0, index);
                  }

                  while(index < merged.length - 1) {
                     merged[index] = input.k();
                     input.a();
                     ++index;
                  }

                  merged[index] = input.k();
                  this.headImgUrls = merged;
               }
            } else {
               // An existing nested meta is reused rather than replaced, so a second occurrence of
               // field 1 is read into the same object.
               if (this.rewardProductMeta == null) {
                  this.rewardProductMeta = new RewardProductMeta();
               }

               input.a(this.rewardProductMeta);
            }
         }
      }
   }

   public static RewardProductDetail parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{bytes}, (Object)null, changeQuickRedirect, true, 19339);
      // Fills a fresh instance, so no state carries over from any earlier parse.
      return result.isSupported ? (RewardProductDetail)result.result : (RewardProductDetail)MessageNano.mergeFrom(new RewardProductDetail(), bytes);
   }

   public static RewardProductDetail parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 19340);
      // Reads until the instance mergeFrom returns, either at a zero tag or at a tag the skip call
      // cannot pass.
      return result.isSupported ? (RewardProductDetail)result.result : (new RewardProductDetail()).mergeFrom(input);
   }
}
