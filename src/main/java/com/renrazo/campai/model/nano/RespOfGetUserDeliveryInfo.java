/*
 * Models a reply with an error number, an error text and a list of DeliveryInfo entries, and moves
 * it to and from the protobuf nano wire format. bitField0_ bits 1 and 2 say whether errNo_ and
 * errTips_ are present. The setters, clear methods and has methods share these bits with writeTo
 * and computeSerializedSize, which emit and count only the scalars that are present. parseFrom
 * clears a new instance and runs mergeFrom, which overwrites the scalars and appends delivery
 * entries. Parsing, clearing, sizing, merging, writing and setErrTips each call PatchProxy.proxy
 * first and return its result when that result is supported.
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

public final class RespOfGetUserDeliveryInfo extends MessageNano {
   /**
    * One zero-length array shared by every emptyArray caller, created on first use; the field is
    * volatile so that the double-checked locking in emptyArray publishes the array fully.
    */
   private static volatile RespOfGetUserDeliveryInfo[] _emptyArray;
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Bit 1 marks errNo_ as present and bit 2 marks errTips_; no other bits are used.
    */
   private int bitField0_;
   /**
    * Public and may be replaced by callers. It starts as an empty array after clear, and a null
    * array or null entries are skipped by both the size and the write code.
    */
   public DeliveryInfo[] deliveryInfos;
   private int errNo_;
   private String errTips_;

   /**
    * Delegates to clear, so a new message has no presence bits, error number 0, empty text and no
    * entries.
    */
   public RespOfGetUserDeliveryInfo() {
      this.clear();
   }

   /**
    * The first call allocates the array under the lock on InternalNano.c and later calls return
    * it. The inner null check prevents a second allocation by a thread that waited on the lock.
    */
   public static RespOfGetUserDeliveryInfo[] emptyArray() {
      if (_emptyArray == null) {
         synchronized(InternalNano.c) {
            if (_emptyArray == null) {
               _emptyArray = new RespOfGetUserDeliveryInfo[0];
            }
         }
      }

      return _emptyArray;
   }

   public static RespOfGetUserDeliveryInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
      // A supported proxy result is returned as is and the stream is left untouched by this
      // method.
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 19013);
      if (result.isSupported) {
         return (RespOfGetUserDeliveryInfo)result.result;
      } else {
         // Because the new instance is cleared, the returned message reflects only the input.
         return (new RespOfGetUserDeliveryInfo()).mergeFrom(input);
      }
   }

   public static RespOfGetUserDeliveryInfo parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{bytes}, (Object)null, changeQuickRedirect, true, 19019);
      if (result.isSupported) {
         return (RespOfGetUserDeliveryInfo)result.result;
      } else {
         // Hands a fresh instance and the bytes to the static mergeFrom inherited from
         // MessageNano; failures surface as the declared InvalidProtocolBufferNanoException.
         return mergeFrom(new RespOfGetUserDeliveryInfo(), bytes);
      }
   }

   public RespOfGetUserDeliveryInfo clear() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19017);
      if (result.isSupported) {
         return (RespOfGetUserDeliveryInfo)result.result;
      } else {
         // Zeroing the bits makes both has methods false until a setter or a merge sets them
         // again.
         this.bitField0_ = 0;
         this.errNo_ = 0;
         this.errTips_ = "";
         this.deliveryInfos = DeliveryInfo.emptyArray();
         // Resets the size cached in MessageNano so a value computed before the clear is not
         // reused.
         this.cachedSize = -1;
         return this;
      }
   }

   public RespOfGetUserDeliveryInfo clearErrNo() {
      this.errNo_ = 0;
      // Dropping bit 1 along with the value keeps field 1 out of the output and out of the size.
      this.bitField0_ &= ~1;
      return this;
   }

   public RespOfGetUserDeliveryInfo clearErrTips() {
      this.errTips_ = "";
      // Dropping bit 2 along with the text keeps field 2 out of the output and out of the size.
      this.bitField0_ &= ~2;
      return this;
   }

   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19015);
      if (result.isSupported) {
         return ((Integer)result.result).intValue();
      } else {
         // Follows the same conditions as writeTo, field by field. For example, with errNo set,
         // errTips not set and two non-null entries, the size is the base size plus one field 1
         // term and two field 3 terms.
         int size = super.computeSerializedSize();
         if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.errNo_);
         }

         int total = size;
         if ((this.bitField0_ & 2) != 0) {
            total = size + CodedOutputByteBufferNano.b(2, this.errTips_);
         }

         size = total;
         if (this.deliveryInfos != null) {
            size = total;
            if (this.deliveryInfos.length > 0) {
               int i = 0;

               while(true) {
                  size = total;
                  if (i >= this.deliveryInfos.length) {
                     break;
                  }

                  DeliveryInfo info = this.deliveryInfos[i];
                  size = total;
                  if (info != null) {
                     // Null entries add nothing here, just as writeTo writes nothing for them.
                     size = total + CodedOutputByteBufferNano.d(3, info);
                  }

                  ++i;
                  total = size;
               }
            }
         }

         return size;
      }
   }

   public int getErrNo() {
      return this.errNo_;
   }

   public String getErrTips() {
      return this.errTips_;
   }

   public boolean hasErrNo() {
      return (this.bitField0_ & 1) != 0;
   }

   public boolean hasErrTips() {
      return (this.bitField0_ & 2) != 0;
   }

   public RespOfGetUserDeliveryInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19016);
      if (result.isSupported) {
         return (RespOfGetUserDeliveryInfo)result.result;
      } else {
         // tags: 8 = errNo, 18 = errTips, 26 = deliveryInfos
         while(true) {
            int tag = input.a();
            // The loop ends on tag 0, or on a tag for which WireFormatNano.a returns false.
            if (tag != 0) {
               if (tag == 8) {
                  // A later tag 8 replaces an earlier value, and bit 1 is set even for 0, so that
                  // value is still written back out.
                  this.errNo_ = input.g();
                  this.bitField0_ |= 1;
                  continue;
               }

               if (tag == 18) {
                  // The text is stored as read and bit 2 is set, so even an empty parsed text
                  // counts as present.
                  this.errTips_ = input.k();
                  this.bitField0_ |= 2;
                  continue;
               }

               if (tag == '\u001a') {
                  // 26 is field 3 times 8 plus wire type 2. Entries read here are appended after
                  // those already held rather than replacing them.
                  int i = WireFormatNano.b(input, 26);
                  int length;
                  if (this.deliveryInfos == null) {
                     length = 0;
                  } else {
                     length = this.deliveryInfos.length;
                  }

                  // Size is old length plus the count from WireFormatNano.b. With 1 held and WireFormatNano.b returning 2,
                  // infos has 3 slots and slots 1 and 2 are filled here.
                  DeliveryInfo[] infos = new DeliveryInfo[i + length];
                  i = length;
                  if (length != 0) {
                     System.arraycopy(this.deliveryInfos, 0, infos, 0, length);
                     i = length;
                  }

                  // Each slot before the last gets a new DeliveryInfo filled from the input,
                  // followed by the same call that yields the tag at the loop top, with its result
                  // ignored.
                  while(i < infos.length - 1) {
                     infos[i] = new DeliveryInfo();
                     input.a(infos[i]);
                     input.a();
                     ++i;
                  }

                  // The last slot is filled without the extra call, so the next tag is read at the
                  // top of the outer loop.
                  infos[i] = new DeliveryInfo();
                  input.a(infos[i]);
                  this.deliveryInfos = infos;
                  continue;
               }

               // A nonzero tag not matched above is passed to WireFormatNano.a; the merge ends
               // when that returns false.
               if (WireFormatNano.a(input, tag)) {
                  continue;
               }
            }

            return this;
         }
      }
   }

   public RespOfGetUserDeliveryInfo setErrNo(int errNo) {
      this.errNo_ = errNo;
      this.bitField0_ |= 1;
      return this;
   }

   public RespOfGetUserDeliveryInfo setErrTips(String errTips) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 19018);
      if (result.isSupported) {
         return (RespOfGetUserDeliveryInfo)result.result;
      } else if (errTips == null) {
         // Null is rejected, so errTips_ is never null while bit 2 is set.
         throw new NullPointerException();
      } else {
         this.errTips_ = errTips;
         this.bitField0_ |= 2;
         return this;
      }
   }

   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // A supported proxy result means nothing is written here. Otherwise fields are written in
      // the order 1, 2, 3, and each scalar is written only if its bit is set.
      if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19014).isSupported) {
         if ((this.bitField0_ & 1) != 0) {
            output.a(1, this.errNo_);
         }

         if ((this.bitField0_ & 2) != 0) {
            output.a(2, this.errTips_);
         }

         if (this.deliveryInfos != null && this.deliveryInfos.length > 0) {
            for(int i = 0; i < this.deliveryInfos.length; ++i) {
               DeliveryInfo info = this.deliveryInfos[i];
               if (info != null) {
                  // Null entries are skipped, in line with computeSerializedSize.
                  output.b(3, info);
               }
            }
         }

         // The base class output comes after all three fields.
         super.writeTo(output);
      }
   }
}
