/*
 * Holds the reply to an arena-start report as a protobuf nano message with three optional scalar
 * fields: an error number, error tips and an arena session id string. Each field's presence is a
 * bit in bitField0_ (1, 2, 4). A bit is set by the field's setter or by mergeFrom, and cleared by
 * the field's clear method or by clear(). writeTo and computeSerializedSize include only fields
 * whose bit is set, in field order. mergeFrom dispatches on protobuf tags through nested if tests,
 * and the parseFrom methods run it on a new, cleared instance.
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

public final class RespOfReportArenaStart extends MessageNano {
   /**
    * Shared zero-length array, created on first use by emptyArray.
    */
   private static volatile RespOfReportArenaStart[] _emptyArray;
   public static ChangeQuickRedirect changeQuickRedirect;
   private String arenaSessionId_;
   /**
    * Presence bits: 1 errNo, 2 errTips, 4 arenaSessionId.
    */
   private int bitField0_;
   private int errNo_;
   private String errTips_;

   /**
    * Double-checked locking on the volatile field, so that racing first calls still share a single
    * array.
    */
   public static RespOfReportArenaStart[] emptyArray() {
      if (_emptyArray == null) {
         synchronized(InternalNano.c) {
            if (_emptyArray == null) {
               _emptyArray = new RespOfReportArenaStart[0];
            }
         }
      }

      return _emptyArray;
   }

   public int getErrNo() {
      return this.errNo_;
   }

   /**
    * Setting bit 1 makes writeTo emit field 1 even for a value of 0.
    */
   public RespOfReportArenaStart setErrNo(int value) {
      this.errNo_ = value;
      this.bitField0_ |= 1;
      return this;
   }

   /**
    * Reports the bit, not the value, so a set 0 reads as present.
    */
   public boolean hasErrNo() {
      boolean defaultValue = false;
      boolean result = defaultValue;
      if ((this.bitField0_ & 1) != 0) {
         result = true;
      }

      return result;
   }

   /**
    * -2 clears only bit 1; for example 0b111 becomes 0b110.
    */
   public RespOfReportArenaStart clearErrNo() {
      this.errNo_ = 0;
      this.bitField0_ &= -2;
      return this;
   }

   public String getErrTips() {
      return this.errTips_;
   }

   /**
    * When the PatchProxy result reports support, it is returned without running the body.
    * Otherwise null throws before any state changes.
    */
   public RespOfReportArenaStart setErrTips(String value) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19147);
      if (proxyResult.isSupported) {
         return (RespOfReportArenaStart)proxyResult.result;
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
    * -3 clears only bit 2, and the text returns to the empty string that clear() uses.
    */
   public RespOfReportArenaStart clearErrTips() {
      this.errTips_ = "";
      this.bitField0_ &= -3;
      return this;
   }

   public String getArenaSessionId() {
      return this.arenaSessionId_;
   }

   /**
    * Follows the same order as setErrTips: proxy check, then null rejection, then store and set
    * bit 4.
    */
   public RespOfReportArenaStart setArenaSessionId(String value) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19150);
      if (proxyResult.isSupported) {
         return (RespOfReportArenaStart)proxyResult.result;
      } else if (value == null) {
         throw new NullPointerException();
      } else {
         this.arenaSessionId_ = value;
         this.bitField0_ |= 4;
         return this;
      }
   }

   public boolean hasArenaSessionId() {
      boolean defaultValue = false;
      boolean result = defaultValue;
      if ((this.bitField0_ & 4) != 0) {
         result = true;
      }

      return result;
   }

   /**
    * -5 clears only bit 4.
    */
   public RespOfReportArenaStart clearArenaSessionId() {
      this.arenaSessionId_ = "";
      this.bitField0_ &= -5;
      return this;
   }

   /**
    * Runs clear() so every field starts at its default with no presence bits set.
    */
   public RespOfReportArenaStart() {
      this.clear();
   }

   /**
    * Resets all three fields and every bit at once, and marks the cached size as not computed with
    * -1.
    */
   public RespOfReportArenaStart clear() {
      this.bitField0_ = 0;
      this.errNo_ = 0;
      this.errTips_ = "";
      this.arenaSessionId_ = "";
      this.cachedSize = -1;
      return this;
   }

   /**
    * Unless the patch proxy handles the call, writes fields 1 to 3 only where their bit is set,
    * then the base class data.
    */
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19144).isSupported) {
         if ((this.bitField0_ & 1) != 0) {
            output.a(1, this.errNo_);
         }

         if ((this.bitField0_ & 2) != 0) {
            output.a(2, this.errTips_);
         }

         if ((this.bitField0_ & 4) != 0) {
            output.a(3, this.arenaSessionId_);
         }

         super.writeTo(output);
      }
   }

   /**
    * Adds field sizes to the base class size under the same bit tests writeTo uses. Both tests
    * must change together, or the size would disagree with the written bytes.
    */
   public int computeSerializedSize() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19146);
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

         // Field 3 is sized as a string, matching the string written for it in writeTo.
         if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.b(3, this.arenaSessionId_);
         }

         return size;
      }
   }

   /**
    * Each tag value is the field number times eight plus the wire type. Here 8 is field 1 varint,
    * 18 is field 2 length-delimited, and 26 is field 3 length-delimited.
    */
   public RespOfReportArenaStart mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19149);
      if (proxyResult.isSupported) {
         return (RespOfReportArenaStart)proxyResult.result;
      } else {
         while(true) {
            int tag = input.a();
            RespOfReportArenaStart merged;
            // A zero tag ends parsing and returns this.
            if (tag != 0) {
               if (tag != 8) {
                  if (tag != 18) {
                     if (tag != 26) {
                        // For an unmatched tag, a true result from the WireFormatNano call
                        // continues the loop, while false stops it and returns this.
                        if (WireFormatNano.a(input, tag)) {
                           continue;
                        }

                        merged = this;
                     } else {
                        this.arenaSessionId_ = input.k();
                        this.bitField0_ |= 4;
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
   public static RespOfReportArenaStart parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 19148);
      return proxyResult.isSupported ? (RespOfReportArenaStart)proxyResult.result : (RespOfReportArenaStart)MessageNano.mergeFrom(new RespOfReportArenaStart(), data);
   }

   /**
    * Unless the patch proxy supplies a result, merges the stream into a new, cleared instance.
    */
   public static RespOfReportArenaStart parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 19145);
      return proxyResult.isSupported ? (RespOfReportArenaStart)proxyResult.result : (new RespOfReportArenaStart()).mergeFrom(input);
   }
}
