/*
 * Holds one coupon record in nano protobuf form: three strings, two ints, two long seconds fields,
 * an int amount and an optional AmountStruct submessage. Each scalar and string field has get,
 * set, has and clear methods backed by its own bit in bitField0_, while reduceAmountStr counts as
 * present when non-null. writeTo emits fields 1 to 9 in order, and computeSerializedSize adds up
 * the same fields under the same tests. mergeFrom reads the fields back, keeping only recognized
 * status and type values. Several public methods first defer to PatchProxy and return its result
 * when it reports isSupported.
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

public final class CouponInfo extends MessageNano {
   private static volatile CouponInfo[] _emptyArray;
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Bit map: 1 couponId_, 2 title_, 4 status_, 8 type_, 16 expiredTimeUnixSec_, 32 description_,
    * 64 reduceAmount_, 128 effectiveTimeUnixSec_. After field 6 the bits stop following field
    * numbers, because reduceAmountStr (field 7) has no bit.
    */
   private int bitField0_;
   private String couponId_;
   private String title_;
   private int status_;
   private int type_;
   private long expiredTimeUnixSec_;
   private String description_;
   /**
    * Field 7 is present whenever non-null and has no bit of its own, unlike the plain
    * reduceAmount_ int in field 8.
    */
   public AmountStruct reduceAmountStr;
   private int reduceAmount_;
   private long effectiveTimeUnixSec_;

   /**
    * Same double-checked lazy creation as the other nano messages, so all callers share one
    * zero-length array.
    */
   public static CouponInfo[] emptyArray() {
      if (_emptyArray == null) {
         synchronized(InternalNano.c) {
            if (_emptyArray == null) {
               _emptyArray = new CouponInfo[0];
            }
         }
      }

      return _emptyArray;
   }

   public String getCouponId() {
      return this.couponId_;
   }

   public CouponInfo setCouponId(String couponId) {
      // A supported patch proxy result is returned before the null check runs. Otherwise null is
      // rejected, so couponId_ stays non-null.
      PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{couponId}, this, changeQuickRedirect, false, 17944);
      if (patchResult.isSupported) {
         return (CouponInfo)patchResult.result;
      } else if (couponId == null) {
         throw new NullPointerException();
      } else {
         this.couponId_ = couponId;
         this.bitField0_ |= 1;
         return this;
      }
   }

   public boolean hasCouponId() {
      return (this.bitField0_ & 1) != 0;
   }

   public CouponInfo clearCouponId() {
      this.couponId_ = "";
      // -2 is ~1, so only bit 1 is cleared; for example, bitField0_ 255 becomes 254.
      this.bitField0_ &= -2;
      return this;
   }

   public String getTitle() {
      return this.title_;
   }

   public CouponInfo setTitle(String title) {
      PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 17948);
      if (patchResult.isSupported) {
         return (CouponInfo)patchResult.result;
      } else if (title == null) {
         throw new NullPointerException();
      } else {
         this.title_ = title;
         this.bitField0_ |= 2;
         return this;
      }
   }

   public boolean hasTitle() {
      return (this.bitField0_ & 2) != 0;
   }

   public CouponInfo clearTitle() {
      this.title_ = "";
      this.bitField0_ &= -3;
      return this;
   }

   public int getStatus() {
      return this.status_;
   }

   /**
    * Any int is accepted here, although mergeFrom keeps only 0 to 3 for field 3.
    */
   public CouponInfo setStatus(int status) {
      this.status_ = status;
      this.bitField0_ |= 4;
      return this;
   }

   public boolean hasStatus() {
      return (this.bitField0_ & 4) != 0;
   }

   public CouponInfo clearStatus() {
      this.status_ = 0;
      this.bitField0_ &= -5;
      return this;
   }

   public int getType() {
      return this.type_;
   }

   /**
    * Stores any int, while parsing keeps only 0 or 2. A set value of 1 is therefore written out
    * but dropped when the bytes are read back by mergeFrom.
    */
   public CouponInfo setType(int type) {
      this.type_ = type;
      this.bitField0_ |= 8;
      return this;
   }

   public boolean hasType() {
      return (this.bitField0_ & 8) != 0;
   }

   public CouponInfo clearType() {
      this.type_ = 0;
      this.bitField0_ &= -9;
      return this;
   }

   public long getExpiredTimeUnixSec() {
      return this.expiredTimeUnixSec_;
   }

   /**
    * The value is taken as given, so zero or negative seconds are stored and, once bit 16 is set,
    * written.
    */
   public CouponInfo setExpiredTimeUnixSec(long expiredTimeUnixSec) {
      this.expiredTimeUnixSec_ = expiredTimeUnixSec;
      this.bitField0_ |= 16;
      return this;
   }

   public boolean hasExpiredTimeUnixSec() {
      return (this.bitField0_ & 16) != 0;
   }

   public CouponInfo clearExpiredTimeUnixSec() {
      this.expiredTimeUnixSec_ = 0L;
      // -17 is ~16, so only the expiry bit is cleared.
      this.bitField0_ &= -17;
      return this;
   }

   public String getDescription() {
      return this.description_;
   }

   public CouponInfo setDescription(String description) {
      PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{description}, this, changeQuickRedirect, false, 17949);
      if (patchResult.isSupported) {
         return (CouponInfo)patchResult.result;
      } else if (description == null) {
         throw new NullPointerException();
      } else {
         this.description_ = description;
         this.bitField0_ |= 32;
         return this;
      }
   }

   public boolean hasDescription() {
      return (this.bitField0_ & 32) != 0;
   }

   public CouponInfo clearDescription() {
      this.description_ = "";
      this.bitField0_ &= -33;
      return this;
   }

   public int getReduceAmount() {
      return this.reduceAmount_;
   }

   public CouponInfo setReduceAmount(int reduceAmount) {
      this.reduceAmount_ = reduceAmount;
      this.bitField0_ |= 64;
      return this;
   }

   public boolean hasReduceAmount() {
      return (this.bitField0_ & 64) != 0;
   }

   public CouponInfo clearReduceAmount() {
      this.reduceAmount_ = 0;
      this.bitField0_ &= -65;
      return this;
   }

   public long getEffectiveTimeUnixSec() {
      return this.effectiveTimeUnixSec_;
   }

   public CouponInfo setEffectiveTimeUnixSec(long effectiveTimeUnixSec) {
      this.effectiveTimeUnixSec_ = effectiveTimeUnixSec;
      this.bitField0_ |= 128;
      return this;
   }

   public boolean hasEffectiveTimeUnixSec() {
      return (this.bitField0_ & 128) != 0;
   }

   public CouponInfo clearEffectiveTimeUnixSec() {
      this.effectiveTimeUnixSec_ = 0L;
      // -129 is ~128; for example, 255 becomes 127 and every other field stays marked.
      this.bitField0_ &= -129;
      return this;
   }

   public CouponInfo() {
      this.clear();
   }

   /**
    * Resets every field, drops the AmountStruct reference and sets the cached size to -1 so it is
    * recomputed. The constructor relies on this to start empty.
    */
   public CouponInfo clear() {
      this.bitField0_ = 0;
      this.couponId_ = "";
      this.title_ = "";
      this.status_ = 0;
      this.type_ = 0;
      this.expiredTimeUnixSec_ = 0L;
      this.description_ = "";
      this.reduceAmountStr = null;
      this.reduceAmount_ = 0;
      this.effectiveTimeUnixSec_ = 0L;
      this.cachedSize = -1;
      return this;
   }

   /**
    * Writes fields 1 to 9 in number order. Each is gated by its presence bit except field 7, which
    * is written when reduceAmountStr is non-null.
    */
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 17945).isSupported) {
         return;
      }

      if ((this.bitField0_ & 1) != 0) {
         output.a(1, this.couponId_);
      }

      if ((this.bitField0_ & 2) != 0) {
         output.a(2, this.title_);
      }

      if ((this.bitField0_ & 4) != 0) {
         output.a(3, this.status_);
      }

      if ((this.bitField0_ & 8) != 0) {
         output.a(4, this.type_);
      }

      if ((this.bitField0_ & 16) != 0) {
         output.b(5, this.expiredTimeUnixSec_);
      }

      if ((this.bitField0_ & 32) != 0) {
         output.a(6, this.description_);
      }

      AmountStruct amount;
      if ((amount = this.reduceAmountStr) != null) {
         output.b(7, amount);
      }

      // Field 8 is guarded by bit 64, not 128, because field 7 takes no bit; this test pairs with
      // setReduceAmount.
      if ((this.bitField0_ & 64) != 0) {
         output.a(8, this.reduceAmount_);
      }

      if ((this.bitField0_ & 128) != 0) {
         output.b(9, this.effectiveTimeUnixSec_);
      }

      super.writeTo(output);
   }

   public int computeSerializedSize() {
      PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17947);
      if (patchResult.isSupported) {
         return (Integer)patchResult.result;
      } else {
         // Mirrors writeTo's tests; for example, an unset title adds nothing here, and writeTo
         // writes nothing for it.
         int size = super.computeSerializedSize();
         if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.b(1, this.couponId_);
         }

         if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.b(2, this.title_);
         }

         if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.g(3, this.status_);
         }

         if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.g(4, this.type_);
         }

         if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.g(5, this.expiredTimeUnixSec_);
         }

         if ((this.bitField0_ & 32) != 0) {
            size += CodedOutputByteBufferNano.b(6, this.description_);
         }

         AmountStruct amount;
         if ((amount = this.reduceAmountStr) != null) {
            size += CodedOutputByteBufferNano.d(7, amount);
         }

         if ((this.bitField0_ & 64) != 0) {
            size += CodedOutputByteBufferNano.g(8, this.reduceAmount_);
         }

         if ((this.bitField0_ & 128) != 0) {
            size += CodedOutputByteBufferNano.g(9, this.effectiveTimeUnixSec_);
         }

         return size;
      }
   }

   public CouponInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 17950);
      if (patchResult.isSupported) {
         return (CouponInfo)patchResult.result;
      } else {
         CouponInfo result;
         while(true) {
            int tag;
            // Tag 0 ends the input. Otherwise the tag is (field << 3) | wire type: for example, 10
            // is field 1 length-delimited, 40 is field 5 varint, 58 is field 7 length-delimited
            // and 72 is field 9 varint.
            if ((tag = input.a()) != 0) {
               int value;
               if (tag != 10) {
                  if (tag != 18) {
                     if (tag != 24) {
                        if (tag != 32) {
                           if (tag != 40) {
                              if (tag != 50) {
                                 if (tag != 58) {
                                    if (tag != 64) {
                                       if (tag != 72) {
                                          // Any other tag goes to WireFormatNano.a, and a false
                                          // return ends parsing with what has been read so far.
                                          if (!WireFormatNano.a(input, tag)) {
                                             result = this;
                                             break;
                                          }
                                       } else {
                                          // Fields 5 and 9 both hold seconds in a long, and a
                                          // repeated occurrence overwrites the earlier value.
                                          this.effectiveTimeUnixSec_ = input.f();
                                          this.bitField0_ |= 128;
                                       }
                                    } else {
                                       this.reduceAmount_ = input.g();
                                       this.bitField0_ |= 64;
                                    }
                                 } else {
                                    // Reuses an existing AmountStruct, so repeated field 7 data
                                    // merges into the same object.
                                    if (this.reduceAmountStr == null) {
                                       this.reduceAmountStr = new AmountStruct();
                                    }

                                    input.a(this.reduceAmountStr);
                                 }
                              } else {
                                 this.description_ = input.k();
                                 this.bitField0_ |= 32;
                              }
                           } else {
                              this.expiredTimeUnixSec_ = input.f();
                              this.bitField0_ |= 16;
                           }
                        } else {
                           // only types 0 and 2 are accepted
                           value = input.g();
                           // For example, a value of 1 is consumed and ignored, leaving any
                           // earlier type and bit 8 unchanged.
                           if (value == 0 || value == 2) {
                              this.type_ = value;
                              this.bitField0_ |= 8;
                           }
                        }
                     } else {
                        value = input.g();
                        // Status values 0 to 3 are stored with bit 4. Any other value, such as 5,
                        // is read and discarded, so the earlier state remains.
                        switch(value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                           this.status_ = value;
                           this.bitField0_ |= 4;
                        default:
                        }
                     }
                  } else {
                     this.title_ = input.k();
                     this.bitField0_ |= 2;
                  }
               } else {
                  // A later occurrence of a string field replaces the earlier one instead of
                  // appending to it.
                  this.couponId_ = input.k();
                  this.bitField0_ |= 1;
               }
            } else {
               result = this;
               break;
            }
         }

         return result;
      }
   }

   public static CouponInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 17946);
      // Runs MessageNano.mergeFrom on a new instance, so malformed bytes surface as
      // InvalidProtocolBufferNanoException.
      return patchResult.isSupported ? (CouponInfo)patchResult.result : (CouponInfo)MessageNano.mergeFrom(new CouponInfo(), data);
   }

   public static CouponInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 17943);
      // Reads from the stream's current position into a new instance until a 0 tag or a false
      // return from WireFormatNano.a.
      return patchResult.isSupported ? (CouponInfo)patchResult.result : (new CouponInfo()).mergeFrom(input);
   }
}
