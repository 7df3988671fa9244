/*
 * Holds one gift order as a nano protobuf message with fields 1 to 10: order and user ids, product
 * metadata, paid product count, a shipping-info upload flag, display text with a red-mark flag,
 * shipping info, batch number and ship status. Eight scalar fields record presence in bitField0_,
 * using bits 1 to 128 in ascending field-number order, while giftProductMeta and shippingInfo
 * count as present when non-null. writeTo, computeSerializedSize and mergeFrom must keep the same
 * field numbers and presence tests. Some methods defer to PatchProxy.proxy first, and the
 * constructor calls clear so a new order starts empty.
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

public final class GiftOrder extends MessageNano {
   /**
    * Lazily created and shared; with zero length it holds nothing that callers could change.
    */
   private static volatile GiftOrder[] _emptyArray;
   public static ChangeQuickRedirect changeQuickRedirect;
   private int batchNumber_;
   /**
    * 1 orderId, 2 userId, 4 payProductCnt, 8 isUploadShippingInfo, 16 displayText, 32
    * displayTextRedMark, 64 batchNumber, 128 shipStatus. The bit, not the value, decides output,
    * so setting 0 or false still writes the field.
    */
   private int bitField0_;
   private boolean displayTextRedMark_;
   private String displayText_;
   public GiftProductMeta giftProductMeta;
   private boolean isUploadShippingInfo_;
   private long orderId_;
   private int payProductCnt_;
   private int shipStatus_;
   public ShippingInfo shippingInfo;
   private long userId_;

   public static GiftOrder[] emptyArray() {
      // Double-checked locking on InternalNano.c: the volatile read stays cheap once the array is
      // set, and the inner check stops a second thread that was waiting on the lock from assigning
      // another array.
      if (_emptyArray == null) {
         synchronized(InternalNano.c) {
            if (_emptyArray == null) {
               _emptyArray = new GiftOrder[0];
            }
         }
      }

      return _emptyArray;
   }

   public long getOrderId() {
      return this.orderId_;
   }

   public GiftOrder setOrderId(long orderId) {
      this.orderId_ = orderId;
      this.bitField0_ |= 1;
      return this;
   }

   public boolean hasOrderId() {
      return (this.bitField0_ & 1) != 0;
   }

   public GiftOrder clearOrderId() {
      this.orderId_ = 0L;
      // Each clear method ANDs with the complement of its own bit; -2 keeps every bit but 1, and
      // clearShipStatus uses -129 to drop 128.
      this.bitField0_ &= -2;
      return this;
   }

   public long getUserId() {
      return this.userId_;
   }

   public GiftOrder setUserId(long userId) {
      this.userId_ = userId;
      this.bitField0_ |= 2;
      return this;
   }

   public boolean hasUserId() {
      return (this.bitField0_ & 2) != 0;
   }

   public GiftOrder clearUserId() {
      this.userId_ = 0L;
      this.bitField0_ &= -3;
      return this;
   }

   public int getPayProductCnt() {
      return this.payProductCnt_;
   }

   public GiftOrder setPayProductCnt(int payProductCnt) {
      this.payProductCnt_ = payProductCnt;
      this.bitField0_ |= 4;
      return this;
   }

   public boolean hasPayProductCnt() {
      return (this.bitField0_ & 4) != 0;
   }

   public GiftOrder clearPayProductCnt() {
      this.payProductCnt_ = 0;
      this.bitField0_ &= -5;
      return this;
   }

   public boolean getIsUploadShippingInfo() {
      return this.isUploadShippingInfo_;
   }

   public GiftOrder setIsUploadShippingInfo(boolean isUploadShippingInfo) {
      this.isUploadShippingInfo_ = isUploadShippingInfo;
      this.bitField0_ |= 8;
      return this;
   }

   public boolean hasIsUploadShippingInfo() {
      return (this.bitField0_ & 8) != 0;
   }

   public GiftOrder clearIsUploadShippingInfo() {
      this.isUploadShippingInfo_ = false;
      this.bitField0_ &= -9;
      return this;
   }

   public String getDisplayText() {
      return this.displayText_;
   }

   public GiftOrder setDisplayText(String displayText) {
      // When isSupported is set, the proxy's result is returned and the field stays unchanged.
      PatchProxyResult result = PatchProxy.proxy(new Object[]{displayText}, this, changeQuickRedirect, false, 18044);
      if (result.isSupported) {
         return (GiftOrder)result.result;
      } else if (displayText == null) {
         throw new NullPointerException();
      } else {
         this.displayText_ = displayText;
         this.bitField0_ |= 16;
         return this;
      }
   }

   public boolean hasDisplayText() {
      return (this.bitField0_ & 16) != 0;
   }

   public GiftOrder clearDisplayText() {
      this.displayText_ = "";
      this.bitField0_ &= -17;
      return this;
   }

   public boolean getDisplayTextRedMark() {
      return this.displayTextRedMark_;
   }

   public GiftOrder setDisplayTextRedMark(boolean displayTextRedMark) {
      this.displayTextRedMark_ = displayTextRedMark;
      this.bitField0_ |= 32;
      return this;
   }

   public boolean hasDisplayTextRedMark() {
      return (this.bitField0_ & 32) != 0;
   }

   public GiftOrder clearDisplayTextRedMark() {
      this.displayTextRedMark_ = false;
      this.bitField0_ &= -33;
      return this;
   }

   public int getBatchNumber() {
      return this.batchNumber_;
   }

   public GiftOrder setBatchNumber(int batchNumber) {
      this.batchNumber_ = batchNumber;
      this.bitField0_ |= 64;
      return this;
   }

   public boolean hasBatchNumber() {
      return (this.bitField0_ & 64) != 0;
   }

   public GiftOrder clearBatchNumber() {
      this.batchNumber_ = 0;
      this.bitField0_ &= -65;
      return this;
   }

   public int getShipStatus() {
      return this.shipStatus_;
   }

   /**
    * Any int is stored here, while mergeFrom keeps only 0 to 4 from parsed input.
    */
   public GiftOrder setShipStatus(int shipStatus) {
      this.shipStatus_ = shipStatus;
      this.bitField0_ |= 128;
      return this;
   }

   public boolean hasShipStatus() {
      return (this.bitField0_ & 128) != 0;
   }

   public GiftOrder clearShipStatus() {
      this.shipStatus_ = 0;
      this.bitField0_ &= -129;
      return this;
   }

   public GiftOrder() {
      this.clear();
   }

   public GiftOrder clear() {
      // Both message fields become null and every scalar value and presence bit is reset; setting
      // cachedSize to -1 forces the next size query to recompute.
      this.bitField0_ = 0;
      this.orderId_ = 0L;
      this.userId_ = 0L;
      this.giftProductMeta = null;
      this.payProductCnt_ = 0;
      this.isUploadShippingInfo_ = false;
      this.displayText_ = "";
      this.displayTextRedMark_ = false;
      this.shippingInfo = null;
      this.batchNumber_ = 0;
      this.shipStatus_ = 0;
      this.cachedSize = -1;
      return this;
   }

   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Nothing is written when the proxy handles the call. Otherwise fields are written in order
      // 1 to 10, with fields 3 and 8 written only when their objects are non-null.
      if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18042).isSupported) {
         if ((this.bitField0_ & 1) != 0) {
            output.b(1, this.orderId_);
         }

         if ((this.bitField0_ & 2) != 0) {
            output.b(2, this.userId_);
         }

         GiftProductMeta productMeta = this.giftProductMeta;
         if (productMeta != null) {
            output.b(3, productMeta);
         }

         if ((this.bitField0_ & 4) != 0) {
            output.a(4, this.payProductCnt_);
         }

         if ((this.bitField0_ & 8) != 0) {
            output.a(5, this.isUploadShippingInfo_);
         }

         if ((this.bitField0_ & 16) != 0) {
            output.a(6, this.displayText_);
         }

         if ((this.bitField0_ & 32) != 0) {
            output.a(7, this.displayTextRedMark_);
         }

         ShippingInfo shipping = this.shippingInfo;
         if (shipping != null) {
            output.b(8, shipping);
         }

         if ((this.bitField0_ & 64) != 0) {
            output.a(9, this.batchNumber_);
         }

         if ((this.bitField0_ & 128) != 0) {
            output.a(10, this.shipStatus_);
         }

         super.writeTo(output);
      }
   }

   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18043);
      if (result.isSupported) {
         return (Integer)result.result;
      } else {
         // Each term uses the same condition as the matching writeTo branch. With only orderId and
         // shippingInfo present, just the field 1 and field 8 terms are added to the base size.
         int size = super.computeSerializedSize();
         if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.orderId_);
         }

         if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.g(2, this.userId_);
         }

         GiftProductMeta productMeta = this.giftProductMeta;
         if (productMeta != null) {
            size += CodedOutputByteBufferNano.d(3, productMeta);
         }

         if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.g(4, this.payProductCnt_);
         }

         if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.b(5, this.isUploadShippingInfo_);
         }

         if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.b(6, this.displayText_);
         }

         if ((this.bitField0_ & 32) != 0) {
            size += CodedOutputByteBufferNano.b(7, this.displayTextRedMark_);
         }

         ShippingInfo shipping = this.shippingInfo;
         if (shipping != null) {
            size += CodedOutputByteBufferNano.d(8, shipping);
         }

         if ((this.bitField0_ & 64) != 0) {
            size += CodedOutputByteBufferNano.g(9, this.batchNumber_);
         }

         if ((this.bitField0_ & 128) != 0) {
            size += CodedOutputByteBufferNano.g(10, this.shipStatus_);
         }

         return size;
      }
   }

   public GiftOrder mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18040);
      if (result.isSupported) {
         return (GiftOrder)result.result;
      } else {
         while(true) {
            // Cases are protobuf tags, the field number times 8 plus the wire type. For example, 8
            // = 1*8+0 is orderId, 26 = 3*8+2 is giftProductMeta, 66 = 8*8+2 is shippingInfo and 80
            // = 10*8+0 is shipStatus.
            int tag = input.a();
            if (tag != 0) {
               if (tag != 8) {
                  if (tag != 16) {
                     if (tag != 26) {
                        if (tag != 32) {
                           if (tag != 40) {
                              if (tag != 50) {
                                 if (tag != 56) {
                                    if (tag != 66) {
                                       if (tag != 72) {
                                          if (tag != 80) {
                                             // Tags not listed here go to WireFormatNano.a. A false result
                                             // stops parsing and returns what has been read.
                                             if (WireFormatNano.a(input, tag)) {
                                                continue;
                                             }

                                             return this;
                                          }

                                          // Unknown ship status values are ignored.
                                          int status = input.g();
                                          // A parsed value such as 7 is dropped without touching
                                          // shipStatus_ or bit 128, so a status accepted earlier
                                          // in the same input stays in place.
                                          if (status != 0 && status != 1 && status != 2 && status != 3 && status != 4) {
                                             continue;
                                          }

                                          this.shipStatus_ = status;
                                          this.bitField0_ |= 128;
                                       } else {
                                          this.batchNumber_ = input.g();
                                          this.bitField0_ |= 64;
                                       }
                                    } else {
                                       // An existing shippingInfo object is reused rather than
                                       // replaced when field 8 repeats; giftProductMeta is handled
                                       // the same way.
                                       if (this.shippingInfo == null) {
                                          this.shippingInfo = new ShippingInfo();
                                       }

                                       input.a(this.shippingInfo);
                                    }
                                 } else {
                                    this.displayTextRedMark_ = input.j();
                                    this.bitField0_ |= 32;
                                 }
                              } else {
                                 this.displayText_ = input.k();
                                 this.bitField0_ |= 16;
                              }
                           } else {
                              this.isUploadShippingInfo_ = input.j();
                              this.bitField0_ |= 8;
                           }
                        } else {
                           this.payProductCnt_ = input.g();
                           this.bitField0_ |= 4;
                        }
                     } else {
                        if (this.giftProductMeta == null) {
                           this.giftProductMeta = new GiftProductMeta();
                        }

                        input.a(this.giftProductMeta);
                     }
                  } else {
                     this.userId_ = input.f();
                     this.bitField0_ |= 2;
                  }
               } else {
                  this.orderId_ = input.f();
                  this.bitField0_ |= 1;
               }
               // After any known field, the loop goes on to the next tag; only tag 0 or a false
               // result from the unknown-tag branch returns.
               continue;
            }

            return this;
         }
      }
   }

   public static GiftOrder parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{bytes}, null, changeQuickRedirect, true, 18041);
      // The byte-array form parses through MessageNano.mergeFrom on a new order, while the stream
      // form calls this class's mergeFrom on one.
      return result.isSupported ? (GiftOrder)result.result : MessageNano.mergeFrom(new GiftOrder(), bytes);
   }

   public static GiftOrder parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18039);
      return result.isSupported ? (GiftOrder)result.result : (new GiftOrder()).mergeFrom(input);
   }
}
