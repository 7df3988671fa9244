/*
 * Holds a three-field protobuf nano response (an error number, an error text and a coin count) and
 * converts it to and from the wire format. Each setter stores a value and raises one bit in
 * bitField0_. writeTo, computeSerializedSize and mergeFrom read or set those same bits, so only
 * fields marked present are emitted and any field read from input becomes present. clear resets
 * all fields and bits and runs from the constructor. Several methods first ask PatchProxy.proxy
 * and, when its result isSupported, return that result instead of running their own body.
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

public final class RespOfReportStageFinish extends MessageNano {
   /**
    * Shared zero-length array, built lazily by emptyArray; volatile so a thread that skips the
    * lock sees a fully published array.
    */
   private static volatile RespOfReportStageFinish[] _emptyArray;
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Presence bits: 1 for errNo_, 2 for errTips_, 4 for coinInLesson_. Getters return their field
    * whatever the bit, so only the has methods tell an explicit 0 or "" from an unset field.
    */
   private int bitField0_;
   private int coinInLesson_;
   private int errNo_;
   private String errTips_;

   /**
    * Double-checked creation: the outer null check skips the lock once the array exists, and the
    * inner one, under InternalNano.c's monitor, stops two racing threads from each building an
    * array, so every call returns the same instance.
    */
   public static RespOfReportStageFinish[] emptyArray() {
      if (_emptyArray == null) {
         synchronized(InternalNano.c) {
            if (_emptyArray == null) {
               _emptyArray = new RespOfReportStageFinish[0];
            }

            return _emptyArray;
         }
      } else {
         return _emptyArray;
      }
   }

   /**
    * Running clear here gives a new message no presence bits, errTips_ as "" rather than null, and
    * cachedSize at -1.
    */
   public RespOfReportStageFinish() {
      this.clear();
   }

   public int getErrNo() {
      return this.errNo_;
   }

   public RespOfReportStageFinish setErrNo(int errNo) {
      this.errNo_ = errNo;
      this.bitField0_ |= 1;
      return this;
   }

   public boolean hasErrNo() {
      return (this.bitField0_ & 1) != 0;
   }

   /**
    * ANDing with -2 drops bit 1 alone; for example, bitField0_ 7 becomes 6, so hasErrNo turns
    * false while the other two fields stay present.
    */
   public RespOfReportStageFinish clearErrNo() {
      this.errNo_ = 0;
      this.bitField0_ &= -2;
      return this;
   }

   public String getErrTips() {
      return this.errTips_;
   }

   /**
    * Null is rejected with NullPointerException, so neither this setter nor clear stores null;
    * when the proxy result isSupported, neither the check nor the store runs.
    */
   public RespOfReportStageFinish setErrTips(String errTips) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 19178);
      if (result.isSupported) {
         return (RespOfReportStageFinish)result.result;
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
    * -3 drops bit 2 alone: with all three fields present, 7 & -3 = 5.
    */
   public RespOfReportStageFinish clearErrTips() {
      this.errTips_ = "";
      this.bitField0_ &= -3;
      return this;
   }

   public int getCoinInLesson() {
      return this.coinInLesson_;
   }

   public RespOfReportStageFinish setCoinInLesson(int coinInLesson) {
      this.coinInLesson_ = coinInLesson;
      this.bitField0_ |= 4;
      return this;
   }

   public boolean hasCoinInLesson() {
      return (this.bitField0_ & 4) != 0;
   }

   /**
    * -5 drops bit 4 alone: 7 & -5 = 3, leaving errNo_ and errTips_ present.
    */
   public RespOfReportStageFinish clearCoinInLesson() {
      this.coinInLesson_ = 0;
      this.bitField0_ &= -5;
      return this;
   }

   /**
    * Resets every field and every presence bit at once; cachedSize -1 discards any size cached
    * from an earlier computation.
    */
   public RespOfReportStageFinish clear() {
      this.bitField0_ = 0;
      this.errNo_ = 0;
      this.errTips_ = "";
      this.coinInLesson_ = 0;
      this.cachedSize = -1;
      return this;
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Each field is passed to output.a with the number mergeFrom reads back (1, 2, 3) and only
      // when its bit is set, so a field never set is left out even if it holds its default; a
      // supported proxy result means nothing is written here.
      if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19176).isSupported) {
         if ((this.bitField0_ & 1) != 0) {
            output.a(1, this.errNo_);
         }

         if ((this.bitField0_ & 2) != 0) {
            output.a(2, this.errTips_);
         }

         if ((this.bitField0_ & 4) != 0) {
            output.a(3, this.coinInLesson_);
         }

         super.writeTo(output);
      }
   }

   @Override
   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19177);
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
            size += CodedOutputByteBufferNano.g(3, this.coinInLesson_);
         }

         return size;
      }
   }

   @Override
   public RespOfReportStageFinish mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19181);
      if (result.isSupported) {
         return (RespOfReportStageFinish)result.result;
      } else {
         // Parsed values overwrite current ones and raise their bits, fields absent from the input
         // keep their values and bits, and a field that appears twice ends with its last value.
         while(true) {
            // A tag packs field number and wire type as (field << 3) | type: 8 is field 1 type 0,
            // 18 is field 2 type 2 (length-delimited), 24 is field 3 type 0.
            int tag = input.a();
            // A tag of 0 leaves the loop and returns this instance.
            if (tag != 0) {
               if (tag != 8) {
                  if (tag != 18) {
                     if (tag == 24) {
                        this.coinInLesson_ = input.g();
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

   /**
    * Fills a fresh instance from the whole array through MessageNano.mergeFrom, unless the proxy
    * result isSupported.
    */
   public static RespOfReportStageFinish parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 19179);
      return result.isSupported ? (RespOfReportStageFinish)result.result : MessageNano.mergeFrom(new RespOfReportStageFinish(), data);
   }

   /**
    * Parses into a new instance, so the result holds only what the input supplies.
    */
   public static RespOfReportStageFinish parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 19180);
      return result.isSupported ? (RespOfReportStageFinish)result.result : (new RespOfReportStageFinish()).mergeFrom(input);
   }
}
