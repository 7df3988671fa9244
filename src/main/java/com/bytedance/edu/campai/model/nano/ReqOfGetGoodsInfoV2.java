/*
 * Holds two optional enum-like ints as fields of a protobuf nano message: subject as field 1 and
 * goods type as field 2. Each has its own presence bit in bitField0_: subject uses bit 1 and goods
 * type uses bit 2. writeTo and computeSerializedSize test those bits independently. Parsing keeps
 * a value only if it falls in that field's accepted range, while the setters store any int.
 * writeTo, computeSerializedSize, mergeFrom and both parseFrom overloads defer to PatchProxy.proxy
 * first when it reports isSupported.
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

public final class ReqOfGetGoodsInfoV2 extends MessageNano {
   /**
    * One zero-length array made on first use and shared; volatile supports the double-checked
    * locking below.
    */
   private static volatile ReqOfGetGoodsInfoV2[] _emptyArray;
   public static ChangeQuickRedirect changeQuickRedirect;
    private int bitField0_;
   /**
    * Declared before subject_, but it is field 2 with presence bit 2; subject_ is field 1 with bit
    * 1.
    */
   private int goodsType_;
   private int subject_;

    public static ReqOfGetGoodsInfoV2[] emptyArray() {
      if (_emptyArray == null) {
         synchronized(InternalNano.c) {
            // The re-check under the lock on InternalNano.c stops racing threads from each
            // assigning an array.
            if (_emptyArray == null) {
               _emptyArray = new ReqOfGetGoodsInfoV2[0];
            }
         }
      }

      return _emptyArray;
   }

   public int getSubject() {
      return this.subject_;
   }

   public ReqOfGetGoodsInfoV2 setSubject(int subject) {
      // Unlike mergeFrom, no range check happens here, so any int is stored and later written.
      this.subject_ = subject;
      this.bitField0_ |= 1;
      return this;
   }

   public boolean hasSubject() {
      if ((this.bitField0_ & 1) != 0) {
         return true;
      } else {
         return false;
      }
   }

   public ReqOfGetGoodsInfoV2 clearSubject() {
      this.subject_ = 0;
      this.bitField0_ &= -2;
      return this;
   }

   public int getGoodsType() {
      return this.goodsType_;
   }

   public ReqOfGetGoodsInfoV2 setGoodsType(int goodsType) {
      this.goodsType_ = goodsType;
      // Bit 2 is this field's presence flag, separate from subject's bit 1, so either field can be
      // set alone.
      this.bitField0_ |= 2;
      return this;
   }

   public boolean hasGoodsType() {
      if ((this.bitField0_ & 2) != 0) {
         return true;
      } else {
         return false;
      }
   }

   public ReqOfGetGoodsInfoV2 clearGoodsType() {
      this.goodsType_ = 0;
      // -3 is every bit but the value 2, so only goods type's presence clears: 3 & -3 = 1 leaves
      // subject set.
      this.bitField0_ &= -3;
      return this;
   }

   public ReqOfGetGoodsInfoV2() {
      this.clear();
   }

   public ReqOfGetGoodsInfoV2 clear() {
      this.bitField0_ = 0;
      this.subject_ = 0;
      this.goodsType_ = 0;
      // -1 marks the cached size as not yet computed.
      this.cachedSize = -1;
      return this;
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19407).isSupported) {
         if ((this.bitField0_ & 1) != 0) {
            // Subject goes out first as field 1 and goods type as field 2, each only when its own
            // bit is set.
            output.a(1, this.subject_);
         }

         if ((this.bitField0_ & 2) != 0) {
            output.a(2, this.goodsType_);
         }

         super.writeTo(output);
      }
   }

   @Override
   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19408);
      if (result.isSupported) {
         return (Integer)result.result;
      } else {
         int size = super.computeSerializedSize();
         // Each field adds to the size only under the same bit writeTo checks, so an empty message
         // keeps just the base size.
         if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.subject_);
         }

         if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.g(2, this.goodsType_);
         }

         return size;
      }
   }

   @Override
   public ReqOfGetGoodsInfoV2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19411);
      if (result.isSupported) {
         return (ReqOfGetGoodsInfoV2)result.result;
      } else {
         while(true) {
            // One tag per pass; a tag of 0 returns the message parsed so far.
            int tag = input.a();
            if (tag == 0) {
               return this;
            }

            // Enum values outside the known range are skipped.
            nextField: {
               // Tag 8 is field 1 (subject) and tag 16 is field 2 (goods type), both with the
               // varint wire type: 1 << 3 | 0 = 8 and 2 << 3 | 0 = 16.
               if (tag != 8) {
                  if (tag == 16) {
                     // Goods type accepts 0 through 5; a read of 7, for example, hits default, and
                     // goodsType_ and bit 2 keep their earlier state.
                     int value = input.g();
                     switch(value) {
                     case 0:
                     case 1:
                     case 2:
                     case 3:
                     case 4:
                     case 5:
                        this.goodsType_ = value;
                        this.bitField0_ |= 2;
                        // Breaking out of the labeled block returns control to the while loop for
                        // the next tag.
                        break nextField;
                     default:
                        break nextField;
                     }
                  } else if (!WireFormatNano.a(input, tag)) {
                     return this;
                  }
               } else {
                  // Subject accepts only 0 through 3, so a narrower range applies here than to
                  // goods type.
                  int value = input.g();
                  switch(value) {
                  case 0:
                  case 1:
                  case 2:
                  case 3:
                     this.subject_ = value;
                     this.bitField0_ |= 1;
                     // This break only leaves the switch, which also ends the labeled block, so
                     // the loop reads the next tag.
                     break;
                  default:
                     break;
                  }
               }
            }
         }
      }
   }

   public static ReqOfGetGoodsInfoV2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19409);
      // Parses into a new instance, so out-of-range values leave that field at its cleared default
      // of 0 with its presence bit off.
      return result.isSupported ? (ReqOfGetGoodsInfoV2)result.result : MessageNano.mergeFrom(new ReqOfGetGoodsInfoV2(), data);
   }

   public static ReqOfGetGoodsInfoV2 parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19410);
      return result.isSupported ? (ReqOfGetGoodsInfoV2)result.result : new ReqOfGetGoodsInfoV2().mergeFrom(input);
   }
}
