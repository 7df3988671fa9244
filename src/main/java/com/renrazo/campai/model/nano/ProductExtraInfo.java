/*
 * Holds five optional lesson and purchase fields of a product as a protobuf nano message, and
 * records which of them are set in the bits of bitField0_. Setters store a value and set its bit,
 * and the clear methods reset both. writeTo and computeSerializedSize handle only fields whose bit
 * is set, in field order 1 to 5. mergeFrom reads tags until it sees a zero tag and sets the
 * matching bit for each known field it reads. Several methods first call PatchProxy and return its
 * result when it reports the call as supported.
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

public final class ProductExtraInfo extends MessageNano {
   private static volatile ProductExtraInfo[] _emptyArray;
   /**
    * Presence bits are 1 for lessonStartDate_, 2 for lessonCount_, 4 for lessonEndDate_, 8 for
    * perWeekLessonCount_ and 16 for purchaseCnt_. A getter returns the stored value whether or not
    * its bit is set, so only the has methods can tell an unset field from one set to zero.
    */
   private int bitField0_;
   private long lessonEndDate_;
   private int lessonCount_;
   private String perWeekLessonCount_;
   private long lessonStartDate_;
   private int purchaseCnt_;
   /**
    * Passed as the redirect argument to each PatchProxy.proxy call in this class.
    */
   public static ChangeQuickRedirect changeQuickRedirect;

   /**
    * Returns one shared zero-length array, created once under a lock on InternalNano.c. The volatile field
    * and the second null check stop two threads from each publishing their own instance.
    */
   public static ProductExtraInfo[] emptyArray() {
      if (_emptyArray == null) {
         synchronized(InternalNano.c) {
            if (_emptyArray == null) {
               _emptyArray = new ProductExtraInfo[0];
            }
         }
      }

      return _emptyArray;
   }

   public long getLessonStartDate() {
      return this.lessonStartDate_;
   }

   public ProductExtraInfo setLessonStartDate(long value) {
      this.lessonStartDate_ = value;
      this.bitField0_ |= 1;
      return this;
   }

   public boolean hasLessonStartDate() {
      return (this.bitField0_ & 1) != 0;
   }

   public ProductExtraInfo clearLessonStartDate() {
      this.lessonStartDate_ = 0L;
      // -2 is the complement of 1, so this clears only the lessonStartDate_ bit and leaves the
      // others. The later clear methods use -3, -5, -9 and -17 the same way, as the complements of
      // 2, 4, 8 and 16.
      this.bitField0_ &= -2;
      return this;
   }

   public int getLessonCount() {
      return this.lessonCount_;
   }

   public ProductExtraInfo setLessonCount(int value) {
      this.lessonCount_ = value;
      this.bitField0_ |= 2;
      return this;
   }

   public boolean hasLessonCount() {
      return (this.bitField0_ & 2) != 0;
   }

   public ProductExtraInfo clearLessonCount() {
      this.lessonCount_ = 0;
      this.bitField0_ &= -3;
      return this;
   }

   public long getLessonEndDate() {
      return this.lessonEndDate_;
   }

   public ProductExtraInfo setLessonEndDate(long value) {
      this.lessonEndDate_ = value;
      this.bitField0_ |= 4;
      return this;
   }

   public boolean hasLessonEndDate() {
      return (this.bitField0_ & 4) != 0;
   }

   public ProductExtraInfo clearLessonEndDate() {
      this.lessonEndDate_ = 0L;
      this.bitField0_ &= -5;
      return this;
   }

   public String getPerWeekLessonCount() {
      return this.perWeekLessonCount_;
   }

   public ProductExtraInfo setPerWeekLessonCount(String value) {
      // When PatchProxy reports the call as supported, its result replaces the whole body.
      // Otherwise a null value is rejected with NullPointerException before any field or bit
      // changes.
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18395);
      if (proxyResult.isSupported) {
         return (ProductExtraInfo) proxyResult.result;
      } else {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.perWeekLessonCount_ = value;
            this.bitField0_ |= 8;
            return this;
         }
      }
   }

   public boolean hasPerWeekLessonCount() {
      return (this.bitField0_ & 8) != 0;
   }

   public ProductExtraInfo clearPerWeekLessonCount() {
      // Resets to an empty string, as clear() does, so the getter does not return null after a
      // clear.
      this.perWeekLessonCount_ = "";
      this.bitField0_ &= -9;
      return this;
   }

   public int getPurchaseCnt() {
      return this.purchaseCnt_;
   }

   public ProductExtraInfo setPurchaseCnt(int value) {
      this.purchaseCnt_ = value;
      this.bitField0_ |= 16;
      return this;
   }

   public boolean hasPurchaseCnt() {
      return (this.bitField0_ & 16) != 0;
   }

   public ProductExtraInfo clearPurchaseCnt() {
      this.purchaseCnt_ = 0;
      this.bitField0_ &= -17;
      return this;
   }

   /**
    * Runs clear() so every field starts at its default, no presence bit is set and cachedSize is
    * -1.
    */
   public ProductExtraInfo() {
      this.clear();
   }

   public ProductExtraInfo clear() {
      this.bitField0_ = 0;
      this.lessonStartDate_ = 0L;
      this.lessonCount_ = 0;
      this.lessonEndDate_ = 0L;
      this.perWeekLessonCount_ = "";
      this.purchaseCnt_ = 0;
      // A cachedSize of -1 marks the serialized size as not yet computed, so it is worked out
      // again after the reset.
      this.cachedSize = -1;
      return this;
   }

   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18396);
      // Writes each field only when its presence bit is set, in ascending field number, and calls
      // super.writeTo last. A field set to 0 but with its bit on is still written.
      if (!proxyResult.isSupported) {
         if ((this.bitField0_ & 1) != 0) {
            output.b(1, this.lessonStartDate_);
         }

         if ((this.bitField0_ & 2) != 0) {
            output.a(2, this.lessonCount_);
         }

         if ((this.bitField0_ & 4) != 0) {
            output.b(3, this.lessonEndDate_);
         }

         if ((this.bitField0_ & 8) != 0) {
            output.a(4, this.perWeekLessonCount_);
         }

         if ((this.bitField0_ & 16) != 0) {
            output.a(5, this.purchaseCnt_);
         }

         super.writeTo(output);
      }
   }

   public int computeSerializedSize() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18397);
      if (proxyResult.isSupported) {
         return (Integer) proxyResult.result;
      } else {
         // Starts from the base class size and adds each field under the same bit tests as
         // writeTo. If the two methods test different conditions, the computed size no longer
         // matches the bytes written.
         int size = super.computeSerializedSize();
         if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.lessonStartDate_);
         }

         if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.g(2, this.lessonCount_);
         }

         if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.g(3, this.lessonEndDate_);
         }

         if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.b(4, this.perWeekLessonCount_);
         }

         if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.g(5, this.purchaseCnt_);
         }

         return size;
      }
   }

   @Override
   public ProductExtraInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18394);
      if (proxyResult.isSupported) {
         return (ProductExtraInfo) proxyResult.result;
      } else {
         while (true) {
            // Each tag is the field number times 8 plus the wire type. Here 8, 16 and 24 are
            // fields 1 to 3 as varints, 34 (4*8+2) is field 4 as a length-delimited string, and 40
            // is field 5. These field numbers match the ones writeTo uses.
            int tag = input.a();
            if (tag == 0) {
               return this;
            }

            if (tag != 8) {
               if (tag != 16) {
                  if (tag != 24) {
                     if (tag != 34) {
                        if (tag != 40) {
                           // Any other tag goes to WireFormatNano.a. A false result stops parsing
                           // and keeps the fields already read.
                           if (!WireFormatNano.a(input, tag)) {
                              return this;
                           }
                        } else {
                           this.purchaseCnt_ = input.g();
                           this.bitField0_ |= 16;
                        }
                     } else {
                        this.perWeekLessonCount_ = input.k();
                        this.bitField0_ |= 8;
                     }
                  } else {
                     this.lessonEndDate_ = input.f();
                     this.bitField0_ |= 4;
                  }
               } else {
                  this.lessonCount_ = input.g();
                  this.bitField0_ |= 2;
               }
            } else {
               // A later occurrence of a tag overwrites an earlier one. The bit is set even when
               // the value read is 0, so hasLessonStartDate reports an explicit zero as present.
               this.lessonStartDate_ = input.f();
               this.bitField0_ |= 1;
            }
         }
      }
   }

    public static ProductExtraInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18399);
        if (proxyResult.isSupported) {
            return (ProductExtraInfo) proxyResult.result;
        } else {
            // Builds a fresh message and passes it with the bytes to MessageNano.mergeFrom, unless
            // PatchProxy supplies the result.
            return MessageNano.mergeFrom(new ProductExtraInfo(), data);
        }
    }

      public static ProductExtraInfo parseFrom( CodedInputByteBufferNano input) throws IOException {
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18398);
         // Parses from a stream into a fresh message. The static proxy call passes null as the
         // instance.
         return proxyResult.isSupported ? (ProductExtraInfo)proxyResult.result : (new ProductExtraInfo()).mergeFrom(input);
      }
}
