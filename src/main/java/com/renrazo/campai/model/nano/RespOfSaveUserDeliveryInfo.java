/*
 * Represents a three-field protobuf nano response (an error number, an error text and a toast
 * text) and converts it to and from the wire format. Setting a field raises its bit in bitField0_
 * and clearing it drops the bit; writeTo and computeSerializedSize include only fields with a
 * raised bit, and mergeFrom raises the bit of every field it reads. The two string setters reject
 * null, so the setters and clear keep both strings non-null. Guarded methods return
 * PatchProxy.proxy's result instead of their own when that result isSupported.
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

public final class RespOfSaveUserDeliveryInfo extends MessageNano {
   /**
    * Volatile so the array published by emptyArray is seen whole by threads that read it without
    * locking.
    */
   private static volatile RespOfSaveUserDeliveryInfo[] _emptyArray;
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Bit 1 marks errNo_, bit 2 errTips_ and bit 4 toast_ as present; only the has methods and
    * serialization consult it, not the getters.
    */
   private int bitField0_;
   private int errNo_;
   private String errTips_;
   private String toast_;

   /**
    * Double-checked: after the first call the lock is skipped, and the recheck inside
    * InternalNano.c's monitor keeps racing callers from storing two different arrays.
    */
   public static RespOfSaveUserDeliveryInfo[] emptyArray() {
      if (_emptyArray == null) {
         synchronized(InternalNano.c) {
            if (_emptyArray == null) {
               _emptyArray = new RespOfSaveUserDeliveryInfo[0];
            }

            return _emptyArray;
         }
      } else {
         return _emptyArray;
      }
   }

   /**
    * clear leaves a new instance with no presence bits, errNo_ 0 and both strings "".
    */
   public RespOfSaveUserDeliveryInfo() {
      this.clear();
   }

   public int getErrNo() {
      return this.errNo_;
   }

   public RespOfSaveUserDeliveryInfo setErrNo(int errNo) {
      this.errNo_ = errNo;
      this.bitField0_ |= 1;
      return this;
   }

   public boolean hasErrNo() {
      return (this.bitField0_ & 1) != 0;
   }

   /**
    * -2 clears bit 1 alone; with all three present, 7 becomes 6.
    */
   public RespOfSaveUserDeliveryInfo clearErrNo() {
      this.errNo_ = 0;
      this.bitField0_ &= -2;
      return this;
   }

   public String getErrTips() {
      return this.errTips_;
   }

   /**
    * Throws NullPointerException on null without touching state; a supported proxy result returns
    * before the check.
    */
   public RespOfSaveUserDeliveryInfo setErrTips(String errTips) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 19197);
      if (result.isSupported) {
         return (RespOfSaveUserDeliveryInfo)result.result;
      } else if (errTips == null) {
         throw new NullPointerException();
      } else {
         this.errTips_ = errTips;
         this.bitField0_ |= 2;
         return this;
      }
   }

   public boolean hasErrTips() {
      return (this.bitField0_ & 2) != 0;
   }

   public RespOfSaveUserDeliveryInfo clearErrTips() {
      this.errTips_ = "";
      this.bitField0_ &= -3;
      return this;
   }

   public String getToast() {
      return this.toast_;
   }

   /**
    * Same null rule as setErrTips, but raises bit 4, the bit writeTo checks before emitting toast_
    * under number 3.
    */
   public RespOfSaveUserDeliveryInfo setToast(String toast) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{toast}, this, changeQuickRedirect, false, 19196);
      if (result.isSupported) {
         return (RespOfSaveUserDeliveryInfo)result.result;
      } else if (toast == null) {
         throw new NullPointerException();
      } else {
         this.toast_ = toast;
         this.bitField0_ |= 4;
         return this;
      }
   }

   public boolean hasToast() {
      return (this.bitField0_ & 4) != 0;
   }

   /**
    * -5 clears bit 4 alone: 7 & -5 = 3, so errNo_ and errTips_ stay present.
    */
   public RespOfSaveUserDeliveryInfo clearToast() {
      this.toast_ = "";
      this.bitField0_ &= -5;
      return this;
   }

   /**
    * cachedSize -1 makes a size cached before the reset unusable.
    */
   public RespOfSaveUserDeliveryInfo clear() {
      this.bitField0_ = 0;
      this.errNo_ = 0;
      this.errTips_ = "";
      this.toast_ = "";
      this.cachedSize = -1;
      return this;
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Writes only fields whose bit is set, in number order 1, 2, 3, then lets super.writeTo add
      // the base class's output; nothing is written when the proxy result isSupported.
      if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19194).isSupported) {
         if ((this.bitField0_ & 1) != 0) {
            output.a(1, this.errNo_);
         }

         if ((this.bitField0_ & 2) != 0) {
            output.a(2, this.errTips_);
         }

         if ((this.bitField0_ & 4) != 0) {
            output.a(3, this.toast_);
         }

         super.writeTo(output);
      }
   }

   @Override
   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19195);
      if (result.isSupported) {
         return (Integer)result.result;
      } else {
         int size = super.computeSerializedSize();
         if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.errNo_);
         }

         if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.b(2, this.errTips_);
         }

         if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.b(3, this.toast_);
         }

         return size;
      }
   }

   @Override
   public RespOfSaveUserDeliveryInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19199);
      if (result.isSupported) {
         return (RespOfSaveUserDeliveryInfo)result.result;
      } else {
         // Each parsed field overwrites its value and raises its bit; absent fields keep their
         // values, and a repeated field ends with its last value.
         while(true) {
            // Tags are (field << 3) | wire type: 8 is field 1 type 0, 18 is field 2 type 2 and 26
            // is field 3 type 2, which is why both strings share wire type 2; 0 ends the loop.
            int tag = input.a();
            if (tag != 0) {
               if (tag != 8) {
                  if (tag != 18) {
                     if (tag == 26) {
                        this.toast_ = input.k();
                        this.bitField0_ |= 4;
                     } else if (!WireFormatNano.a(input, tag)) {
                        return this;
                     }
                  } else {
                     this.errTips_ = input.k();
                     this.bitField0_ |= 2;
                  }
               } else {
                  this.errNo_ = input.g();
                  this.bitField0_ |= 1;
               }
               continue;
            }

            return this;
         }
      }
   }

   public static RespOfSaveUserDeliveryInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      // Merges the whole byte array into a new instance through MessageNano.mergeFrom.
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 19200);
      return result.isSupported ? (RespOfSaveUserDeliveryInfo)result.result : MessageNano.mergeFrom(new RespOfSaveUserDeliveryInfo(), data);
   }

   public static RespOfSaveUserDeliveryInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
      // A new instance receives the parsed fields, so the result holds only what this input
      // carries.
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 19198);
      return result.isSupported ? (RespOfSaveUserDeliveryInfo)result.result : (new RespOfSaveUserDeliveryInfo()).mergeFrom(input);
   }
}
