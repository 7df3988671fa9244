/*
 * Holds the reply to a challenge-answers report as a protobuf nano message: an error number, error
 * tips and a nested ChallengeResult. The two scalars track presence through bitField0_ bits 1 and
 * 2, while challengeResult counts as present whenever it is non-null, so it is cleared by setting
 * it to null. writeTo and computeSerializedSize test the fields in the same way and order.
 * mergeFrom fills fields from tags 8, 18 and 26, and merges repeated challengeResult entries into
 * one instance.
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

public final class RespOfReportChallengeAnswers extends MessageNano {
   /**
    * Shared zero-length array, created on first use by emptyArray.
    */
   private static volatile RespOfReportChallengeAnswers[] _emptyArray;
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Presence bits: 1 errNo, 2 errTips; challengeResult has no bit.
    */
   private int bitField0_;
   public ChallengeResult challengeResult;
   private int errNo_;
   private String errTips_;

   /**
    * Double-checked locking on the volatile field, so that concurrent first calls share a single
    * array.
    */
   public static RespOfReportChallengeAnswers[] emptyArray() {
      if (_emptyArray == null) {
         synchronized(InternalNano.c) {
            if (_emptyArray == null) {
               _emptyArray = new RespOfReportChallengeAnswers[0];
            }
         }
      }

      return _emptyArray;
   }

   public int getErrNo() {
      return this.errNo_;
   }

   /**
    * Setting bit 1 makes writeTo emit the value even when it is 0.
    */
   public RespOfReportChallengeAnswers setErrNo(int value) {
      this.errNo_ = value;
      this.bitField0_ |= 1;
      return this;
   }

   public boolean hasErrNo() {
      boolean defaultValue = false;
      boolean result = defaultValue;
      if ((this.bitField0_ & 1) != 0) {
         result = true;
      }

      return result;
   }

   /**
    * -2 clears only bit 1; for example 0b11 becomes 0b10.
    */
   public RespOfReportChallengeAnswers clearErrNo() {
      this.errNo_ = 0;
      this.bitField0_ &= -2;
      return this;
   }

   public String getErrTips() {
      return this.errTips_;
   }

   /**
    * A supported PatchProxy result is returned as-is. Otherwise null throws before any state
    * changes.
    */
   public RespOfReportChallengeAnswers setErrTips(String value) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19155);
      if (proxyResult.isSupported) {
         return (RespOfReportChallengeAnswers)proxyResult.result;
      } else if (value == null) {
         throw new NullPointerException();
      } else {
         this.errTips_ = value;
         this.bitField0_ |= 2;
         return this;
      }
   }

   public boolean hasErrTips() {
      boolean defaultValue = false;
      boolean result = defaultValue;
      if ((this.bitField0_ & 2) != 0) {
         result = true;
      }

      return result;
   }

   /**
    * -3 clears only bit 2, and the text returns to clear()'s empty string.
    */
   public RespOfReportChallengeAnswers clearErrTips() {
      this.errTips_ = "";
      this.bitField0_ &= -3;
      return this;
   }

   public RespOfReportChallengeAnswers() {
      this.clear();
   }

   /**
    * Drops challengeResult rather than clearing it in place, and sets the cached size to -1 so it
    * is computed again.
    */
   public RespOfReportChallengeAnswers clear() {
      this.bitField0_ = 0;
      this.errNo_ = 0;
      this.errTips_ = "";
      this.challengeResult = null;
      this.cachedSize = -1;
      return this;
   }

   /**
    * Unless the patch proxy handles the call, writes the scalars whose bit is set, then
    * challengeResult when non-null, then the base class data.
    */
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19151).isSupported) {
         if ((this.bitField0_ & 1) != 0) {
            output.a(1, this.errNo_);
         }

         if ((this.bitField0_ & 2) != 0) {
            output.a(2, this.errTips_);
         }

         if (this.challengeResult != null) {
            output.b(3, this.challengeResult);
         }

         super.writeTo(output);
      }
   }

   /**
    * Sums the base class size with each present field under the same tests writeTo uses, so the
    * result matches the bytes written.
    */
   public int computeSerializedSize() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19152);
      if (proxyResult.isSupported) {
         return (Integer)proxyResult.result;
      } else {
         int size = super.computeSerializedSize();
         if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.errNo_);
         }

         if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.b(2, this.errTips_);
         }

         if (this.challengeResult != null) {
            size += CodedOutputByteBufferNano.d(3, this.challengeResult);
         }

         return size;
      }
   }

   /**
    * Tags are the field number times eight plus the wire type: 8 is field 1 varint, 18 is field 2
    * length-delimited, and 26 is field 3 length-delimited.
    */
   public RespOfReportChallengeAnswers mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19153);
      if (proxyResult.isSupported) {
         return (RespOfReportChallengeAnswers)proxyResult.result;
      } else {
         while(true) {
            int tag = input.a();
            RespOfReportChallengeAnswers merged;
            if (tag != 0) {
               if (tag != 8) {
                  if (tag != 18) {
                     if (tag != 26) {
                        // For an unmatched tag, a true result from the WireFormatNano call
                        // continues the loop, while false ends it and returns this.
                        if (WireFormatNano.a(input, tag)) {
                           continue;
                        }

                        merged = this;
                     } else {
                        // An existing instance is kept, so a second field 3 merges into the first
                        // one instead of replacing it.
                        if (this.challengeResult == null) {
                           this.challengeResult = new ChallengeResult();
                        }

                        input.a(this.challengeResult);
                        continue;
                     }
                  } else {
                     this.errTips_ = input.k();
                     this.bitField0_ |= 2;
                     continue;
                  }
               } else {
                  this.errNo_ = input.g();
                  this.bitField0_ |= 1;
                  continue;
               }
            } else {
               merged = this;
            }

            return merged;
         }
      }
   }

   /**
    * Unless the patch proxy supplies a result, decodes the bytes into a new, cleared instance
    * through MessageNano.mergeFrom.
    */
   public static RespOfReportChallengeAnswers parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 19154);
      return proxyResult.isSupported ? (RespOfReportChallengeAnswers)proxyResult.result : (RespOfReportChallengeAnswers)MessageNano.mergeFrom(new RespOfReportChallengeAnswers(), data);
   }

   /**
    * Unless the patch proxy supplies a result, merges the stream into a new, cleared instance.
    */
   public static RespOfReportChallengeAnswers parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 19156);
      return proxyResult.isSupported ? (RespOfReportChallengeAnswers)proxyResult.result : (new RespOfReportChallengeAnswers()).mergeFrom(input);
   }
}
