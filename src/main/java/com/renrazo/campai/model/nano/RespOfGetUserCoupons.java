/*
 * Represents a reply carrying an error number, an error text and a list of MyCoupon entries, and
 * reads and writes it in the protobuf nano wire format. Presence of the two scalars lives in bits
 * 1 and 2 of bitField0_. The setters, clear methods, has methods, computeSerializedSize and
 * writeTo all share these bits, so a scalar is serialised only once it has been set or parsed.
 * Parsing always goes through a fresh, cleared instance and then mergeFrom; a merge replaces
 * scalars but appends coupons. Parsing, clear, sizing, merging, setErrTips and writing each ask
 * PatchProxy.proxy first, and a supported result replaces the method's own body.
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

public final class RespOfGetUserCoupons extends MessageNano {
   /**
    * A lazily built zero-length array shared by all callers of emptyArray; it is volatile so the
    * unlocked first check in emptyArray sees a complete array.
    */
   private static volatile RespOfGetUserCoupons[] _emptyArray;
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Only bit 1 (errNo_) and bit 2 (errTips_) are used.
    */
   private int bitField0_;
   /**
    * Public and directly assignable. clear gives it an empty array, and a null array or null
    * elements contribute nothing to the size or the output.
    */
   public MyCoupon[] coupons;
   private int errNo_;
   private String errTips_;

   /**
    * Leaves the message with no presence bits, error number 0, empty text and no coupons.
    */
   public RespOfGetUserCoupons() {
      this.clear();
   }

   /**
    * Lazily creates one zero-length array under the lock on InternalNano.c and returns it on every
    * later call; the inner check keeps a second thread from replacing it.
    */
   public static RespOfGetUserCoupons[] emptyArray() {
      if (_emptyArray == null) {
         synchronized(InternalNano.c) {
            if (_emptyArray == null) {
               _emptyArray = new RespOfGetUserCoupons[0];
            }
         }
      }

      return _emptyArray;
   }

   public static RespOfGetUserCoupons parseFrom(CodedInputByteBufferNano input) throws IOException {
      // When the proxy result is supported, it is cast and returned and the input is not read
      // here.
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 19007);
      if (result.isSupported) {
         return (RespOfGetUserCoupons)result.result;
      } else {
         // The new instance starts cleared, so only fields present in the input end up set.
         return (new RespOfGetUserCoupons()).mergeFrom(input);
      }
   }

   public static RespOfGetUserCoupons parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{bytes}, (Object)null, changeQuickRedirect, true, 19010);
      if (result.isSupported) {
         return (RespOfGetUserCoupons)result.result;
      } else {
         // Runs the static mergeFrom inherited from MessageNano against a new instance; a failure
         // is reported as the declared InvalidProtocolBufferNanoException.
         return mergeFrom(new RespOfGetUserCoupons(), bytes);
      }
   }

   public RespOfGetUserCoupons clear() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19011);
      if (result.isSupported) {
         return (RespOfGetUserCoupons)result.result;
      } else {
         // With all bits zero, neither error number nor error text is written until a setter or a
         // merge sets its bit.
         this.bitField0_ = 0;
         this.errNo_ = 0;
         this.errTips_ = "";
         this.coupons = MyCoupon.emptyArray();
         // Sets the size cached in MessageNano back to -1 so an earlier size is not reused after
         // the clear.
         this.cachedSize = -1;
         return this;
      }
   }

   public RespOfGetUserCoupons clearErrNo() {
      this.errNo_ = 0;
      // The value and bit 1 are cleared together so that hasErrNo returns false and field 1 is
      // skipped on output.
      this.bitField0_ &= ~1;
      return this;
   }

   public RespOfGetUserCoupons clearErrTips() {
      this.errTips_ = "";
      // Resets the text and drops bit 2, which keeps field 2 out of writeTo and
      // computeSerializedSize.
      this.bitField0_ &= ~2;
      return this;
   }

   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19008);
      if (result.isSupported) {
         return ((Integer)result.result).intValue();
      } else {
         // Adds a term for each field exactly where writeTo would write it, starting from the base
         // class size; any change to one method needs the same change in the other.
         int size = super.computeSerializedSize();
         if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.errNo_);
         }

         int total = size;
         if ((this.bitField0_ & 2) != 0) {
            total = size + CodedOutputByteBufferNano.b(2, this.errTips_);
         }

         size = total;
         if (this.coupons != null) {
            size = total;
            if (this.coupons.length > 0) {
               int i = 0;

               while(true) {
                  size = total;
                  if (i >= this.coupons.length) {
                     break;
                  }

                  MyCoupon coupon = this.coupons[i];
                  size = total;
                  if (coupon != null) {
                     // A null coupon is skipped here just as writeTo skips it. For example, two
                     // coupons with the second null add a term only for the first.
                     size = total + CodedOutputByteBufferNano.d(3, coupon);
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

   public RespOfGetUserCoupons mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19012);
      if (result.isSupported) {
         return (RespOfGetUserCoupons)result.result;
      } else {
         // tags: 8 = errNo, 18 = errTips, 26 = coupons
         while(true) {
            int tag = input.a();
            // Reading tag 0 stops the merge. So does an unrecognised tag that WireFormatNano.a returns false
            // for.
            if (tag != 0) {
               if (tag == 8) {
                  // A later tag 8 overwrites an earlier one. An explicit 0 still sets bit 1, so it
                  // is written back out.
                  this.errNo_ = input.g();
                  this.bitField0_ |= 1;
                  continue;
               }

               if (tag == 18) {
                  // The string is stored as read and bit 2 is set, so a parsed empty text still
                  // counts as present.
                  this.errTips_ = input.k();
                  this.bitField0_ |= 2;
                  continue;
               }

               if (tag == '\u001a') {
                  // 26 equals 3 times 8 plus 2, meaning field 3 with wire type 2. Coupons from
                  // this run are added after any coupons already held, so merging twice keeps both
                  // sets.
                  int i = WireFormatNano.b(input, 26);
                  int length;
                  if (this.coupons == null) {
                     length = 0;
                  } else {
                     length = this.coupons.length;
                  }

                  // Existing coupons are copied to the front and new ones fill the rest. For
                  // example, 4 held plus 2 from WireFormatNano.b gives 6 slots, and slots 4 and 5 are filled
                  // here.
                  MyCoupon[] newCoupons = new MyCoupon[i + length];
                  i = length;
                  if (length != 0) {
                     System.arraycopy(this.coupons, 0, newCoupons, 0, length);
                     i = length;
                  }

                  // Each slot before the last gets a new coupon filled from the input, then the
                  // same call that yields a tag at the loop top is made and its result dropped.
                  // The last slot is filled below without that call, so the following tag is read
                  // by the outer loop.
                  while(i < newCoupons.length - 1) {
                     newCoupons[i] = new MyCoupon();
                     input.a(newCoupons[i]);
                     input.a();
                     ++i;
                  }

                  newCoupons[i] = new MyCoupon();
                  input.a(newCoupons[i]);
                  this.coupons = newCoupons;
                  continue;
               }

               // Other nonzero tags go to WireFormatNano.a; a false result ends the merge.
               if (WireFormatNano.a(input, tag)) {
                  continue;
               }
            }

            return this;
         }
      }
   }

   public RespOfGetUserCoupons setErrNo(int errNo) {
      this.errNo_ = errNo;
      this.bitField0_ |= 1;
      return this;
   }

   public RespOfGetUserCoupons setErrTips(String errTips) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 19009);
      if (result.isSupported) {
         return (RespOfGetUserCoupons)result.result;
      } else if (errTips == null) {
         // Refusing null keeps errTips_ non-null whenever hasErrTips is true.
         throw new NullPointerException();
      } else {
         this.errTips_ = errTips;
         this.bitField0_ |= 2;
         return this;
      }
   }

   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19006).isSupported) {
         // Writes fields 1, 2 and 3 in that order, with each scalar written only when its bit is
         // set; a supported proxy result skips all of it.
         if ((this.bitField0_ & 1) != 0) {
            output.a(1, this.errNo_);
         }

         if ((this.bitField0_ & 2) != 0) {
            output.a(2, this.errTips_);
         }

         if (this.coupons != null && this.coupons.length > 0) {
            for(int i = 0; i < this.coupons.length; ++i) {
               MyCoupon coupon = this.coupons[i];
               if (coupon != null) {
                  // Null coupons are left out, matching the size computation.
                  output.b(3, coupon);
               }
            }
         }

         // The base class output follows the three fields.
         super.writeTo(output);
      }
   }
}
