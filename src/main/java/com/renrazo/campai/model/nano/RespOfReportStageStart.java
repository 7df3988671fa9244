/*
 * Carries a two-field protobuf nano response, an error number and an error text, and converts it
 * to and from the wire format. Setters record presence in bitField0_, and writeTo,
 * computeSerializedSize and mergeFrom consult or set those same bits, so only present fields are
 * emitted and any field parsed from input becomes present. Where PatchProxy.proxy reports
 * isSupported, a method returns the proxy's result instead of running its own body.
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

public final class RespOfReportStageStart extends MessageNano {
   /**
    * Volatile so threads that skip the lock in emptyArray see the lazily built array fully
    * published.
    */
   private static volatile RespOfReportStageStart[] _emptyArray;
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Bit 1 marks errNo_ present and bit 2 marks errTips_ present; no other bits are used.
    */
   private int bitField0_;
   private int errNo_;
   private String errTips_;

   /**
    * Checks for null once without the lock and again inside InternalNano.c's monitor, so racing
    * first callers still share one zero-length array.
    */
   public static RespOfReportStageStart[] emptyArray() {
      if (_emptyArray == null) {
         synchronized(InternalNano.c) {
            if (_emptyArray == null) {
               _emptyArray = new RespOfReportStageStart[0];
            }

            return _emptyArray;
         }
      } else {
         return _emptyArray;
      }
   }

   /**
    * clear gives every new instance no presence bits, errNo_ 0 and errTips_ "".
    */
   public RespOfReportStageStart() {
      this.clear();
   }

   /**
    * Returns the stored value even when unset, so a 0 here may mean absent; hasErrNo tells the two
    * apart.
    */
   public int getErrNo() {
      return this.errNo_;
   }

   public RespOfReportStageStart setErrNo(int errNo) {
      this.errNo_ = errNo;
      this.bitField0_ |= 1;
      return this;
   }

   public boolean hasErrNo() {
      return (this.bitField0_ & 1) != 0;
   }

   /**
    * -2 masks off bit 1 alone: bitField0_ 3 becomes 2, leaving errTips_ marked present.
    */
   public RespOfReportStageStart clearErrNo() {
      this.errNo_ = 0;
      this.bitField0_ &= -2;
      return this;
   }

   public String getErrTips() {
      return this.errTips_;
   }

   /**
    * Null throws NullPointerException before anything changes; a supported proxy result skips both
    * the check and the store.
    */
   public RespOfReportStageStart setErrTips(String errTips) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 19184);
      if (result.isSupported) {
         return (RespOfReportStageStart)result.result;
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

   /**
    * -3 masks off bit 2 alone: 3 & -3 = 1.
    */
   public RespOfReportStageStart clearErrTips() {
      this.errTips_ = "";
      this.bitField0_ &= -3;
      return this;
   }

   /**
    * cachedSize -1 discards any size cached before the fields were reset.
    */
   public RespOfReportStageStart clear() {
      this.bitField0_ = 0;
      this.errNo_ = 0;
      this.errTips_ = "";
      this.cachedSize = -1;
      return this;
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // errNo_ goes to output.a with number 1 and errTips_ with number 2, each only when its bit
      // is set, and super.writeTo then adds whatever the base class writes.
      if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19182).isSupported) {
         if ((this.bitField0_ & 1) != 0) {
            output.a(1, this.errNo_);
         }

         if ((this.bitField0_ & 2) != 0) {
            output.a(2, this.errTips_);
         }

         super.writeTo(output);
      }
   }

   @Override
   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19183);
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

         return size;
      }
   }

   @Override
   public RespOfReportStageStart mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19185);
      if (result.isSupported) {
         return (RespOfReportStageStart)result.result;
      } else {
         // Parsed values replace current ones and set their bits; fields missing from the input
         // keep whatever they held.
         while(true) {
            // Tags combine field number and wire type as (field << 3) | type: 8 is field 1 type 0
            // and 18 is field 2 type 2; a tag of 0 ends the loop.
            int tag = input.a();
            if (tag != 0) {
               if (tag != 8) {
                  if (tag != 18) {
                     // Other tags go to WireFormatNano.a, and a false result stops parsing early with this
                     // instance returned as it stands.
                     if (!WireFormatNano.a(input, tag)) {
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

   public static RespOfReportStageStart parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      // A fresh instance is filled from the whole array through MessageNano.mergeFrom.
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 19186);
      return result.isSupported ? (RespOfReportStageStart)result.result : MessageNano.mergeFrom(new RespOfReportStageStart(), data);
   }

   public static RespOfReportStageStart parseFrom(CodedInputByteBufferNano input) throws IOException {
      // Parsing into a new instance means no earlier state carries into the result.
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 19187);
      return result.isSupported ? (RespOfReportStageStart)result.result : (new RespOfReportStageStart()).mergeFrom(input);
   }
}
