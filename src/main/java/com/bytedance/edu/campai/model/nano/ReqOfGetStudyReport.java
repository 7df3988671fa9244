/*
 * Holds a request with one optional string field, a source id, and converts it to and from the
 * protobuf nano wire format. setSourceId stores the value and turns on bit 0 of bitField0_.
 * writeTo and computeSerializedSize include the field only while that bit is on, and mergeFrom
 * turns it on when field 1 arrives. The setter, writeTo, computeSerializedSize, mergeFrom and both
 * parseFrom methods first ask PatchProxy for a result and return it when isSupported is true.
 */
package com.bytedance.edu.campai.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class ReqOfGetStudyReport extends MessageNano {
   public static ChangeQuickRedirect changeQuickRedirect;
   private static volatile ReqOfGetStudyReport[] _emptyArray;
   /**
    * Only bit 0 is used: it is 1 after setSourceId or after field 1 is read, and 0 after clear or
    * clearSourceId.
    */
   private int bitField0_;
   private String sourceId_;

   /**
    * The lazily built zero-length array is shared by all callers; the check inside the lock
    * prevents a second one from being made.
    */
   public static ReqOfGetStudyReport[] emptyArray() {
      if (_emptyArray == null) {
         synchronized(InternalNano.c) {
            if (_emptyArray == null) {
               _emptyArray = new ReqOfGetStudyReport[0];
            }
         }
      }

      return _emptyArray;
   }

   public String getSourceId() {
      return this.sourceId_;
   }

   /**
    * Rejects null with NullPointerException and leaves the message unchanged. An empty string is
    * accepted and still marks the field as present.
    */
   public ReqOfGetStudyReport setSourceId(String sourceId) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{sourceId}, this, changeQuickRedirect, false, 19497);
      if (result.isSupported) {
         return (ReqOfGetStudyReport)result.result;
      } else if (sourceId == null) {
         throw new NullPointerException();
      } else {
         this.sourceId_ = sourceId;
         this.bitField0_ |= 1;
         return this;
      }
   }

   public boolean hasSourceId() {
      boolean present;
      if ((this.bitField0_ & 1) != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }

   /**
    * ANDing with -2 drops bit 0, so bitField0_ goes from 1 to 0 and hasSourceId returns false.
    */
   public ReqOfGetStudyReport clearSourceId() {
      this.sourceId_ = "";
      this.bitField0_ &= -2;
      return this;
   }

   public ReqOfGetStudyReport() {
      this.clear();
   }

   /**
    * Restores "" and no bits. cachedSize -1 forces the serialized size to be recomputed on its
    * next use.
    */
   public ReqOfGetStudyReport clear() {
      this.bitField0_ = 0;
      this.sourceId_ = "";
      this.cachedSize = -1;
      return this;
   }

   /**
    * Writes sourceId_ as field 1 only when bit 0 is set, then hands off to super.writeTo.
    */
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19498).isSupported) {
         if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.sourceId_);
         }

         super.writeTo(output);
      }
   }

   /**
    * Counts field 1 under the same bit test as writeTo. For example, sourceId_ "ab" adds 1 tag
    * byte, 1 length byte and 2 bytes of text, 4 in all.
    */
   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19499);
      if (result.isSupported) {
         return (Integer)result.result;
      } else {
         int size = super.computeSerializedSize();
         if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.sourceId_);
         }

         return size;
      }
   }

   public ReqOfGetStudyReport mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19500);
      if (result.isSupported) {
         return (ReqOfGetStudyReport)result.result;
      } else {
         // Repeats until the tag is 0; a second field 1 in the input replaces the first value.
         while(true) {
            int tag = input.a();
            if (tag != 0) {
               // Tag 10 is (1 << 3) | 2, field 1 as a length-delimited value; other tags go to
               // unknown-field skipping, and a false result stops parsing early.
               if (tag != 10) {
                  if (WireFormatNano.parseUnknownField(input, tag)) {
                     continue;
                  }

                  return this;
               }

               this.sourceId_ = input.k();
               this.bitField0_ |= 1;
            } else {
               return this;
            }
         }
      }
   }

   /**
    * Parses a complete byte array into a new instance; bad bytes raise
    * InvalidProtocolBufferNanoException.
    */
   public static ReqOfGetStudyReport parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 19501);
      return result.isSupported ? (ReqOfGetStudyReport)result.result : MessageNano.mergeFrom(new ReqOfGetStudyReport(), data);
   }

   /**
    * Fills a new instance from the stream via mergeFrom.
    */
   public static ReqOfGetStudyReport parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 19502);
      return result.isSupported ? (ReqOfGetStudyReport)result.result : (ReqOfGetStudyReport)(new ReqOfGetStudyReport()).mergeFrom(input);
   }
}
