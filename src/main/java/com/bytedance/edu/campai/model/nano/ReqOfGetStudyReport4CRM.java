/*
 * Holds a request with one optional string field, a source id, and reads and writes it in the
 * protobuf nano wire format. The string and a one-bit presence flag in bitField0_ travel together:
 * setSourceId and mergeFrom turn the flag on, while clear and clearSourceId turn it off. writeTo
 * and computeSerializedSize include field 1 only while the flag is on. The setter, writeTo,
 * computeSerializedSize, mergeFrom and both parseFrom methods first ask PatchProxy for a result
 * and return it when isSupported is true.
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

public final class ReqOfGetStudyReport4CRM extends MessageNano {
   public static ChangeQuickRedirect changeQuickRedirect;
   private static volatile ReqOfGetStudyReport4CRM[] _emptyArray;
   /**
    * Value 1 records that sourceId_ was set; without it, a stored "" and an unset field would look
    * the same.
    */
   private int bitField0_;
   private String sourceId_;

   /**
    * Creates the zero-length array once under the InternalNano.c lock; volatile makes the result
    * visible to other threads without locking.
    */
   public static ReqOfGetStudyReport4CRM[] emptyArray() {
      if (_emptyArray == null) {
         synchronized(InternalNano.c) {
            if (_emptyArray == null) {
               _emptyArray = new ReqOfGetStudyReport4CRM[0];
            }
         }
      }

      return _emptyArray;
   }

   public String getSourceId() {
      return this.sourceId_;
   }

   /**
    * Null throws NullPointerException before anything is stored. Any other string, including "",
    * is stored and flagged as present.
    */
   public ReqOfGetStudyReport4CRM setSourceId(String sourceId) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{sourceId}, this, changeQuickRedirect, false, 19507);
      if (result.isSupported) {
         return (ReqOfGetStudyReport4CRM)result.result;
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
    * -2 is binary ...11110, so the AND removes only the presence bit: 1 becomes 0.
    */
   public ReqOfGetStudyReport4CRM clearSourceId() {
      this.sourceId_ = "";
      this.bitField0_ &= -2;
      return this;
   }

   public ReqOfGetStudyReport4CRM() {
      this.clear();
   }

   /**
    * Back to the state a new instance has. cachedSize -1 discards any size computed before the
    * reset.
    */
   public ReqOfGetStudyReport4CRM clear() {
      this.bitField0_ = 0;
      this.sourceId_ = "";
      this.cachedSize = -1;
      return this;
   }

   /**
    * Emits field 1 only when flagged, so a cleared message adds nothing of its own before
    * super.writeTo.
    */
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19505).isSupported) {
         if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.sourceId_);
         }

         super.writeTo(output);
      }
   }

   /**
    * Follows the same flag test as writeTo, so size and output stay in step. A sourceId_ of "xyz"
    * adds 1 tag byte, 1 length byte and 3 content bytes, giving 5.
    */
   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19506);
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

   public ReqOfGetStudyReport4CRM mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19508);
      if (result.isSupported) {
         return (ReqOfGetStudyReport4CRM)result.result;
      } else {
         // Merges into the current state and stops at tag 0; repeated field 1 entries leave the
         // last value in place.
         while(true) {
            int tag = input.a();
            if (tag != 0) {
               // 10 encodes field 1 with wire type 2 (length-delimited), as (1 << 3) | 2. Anything
               // else is skipped as unknown, and a false result returns early.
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
    * Merges a whole byte array into a new instance; malformed input throws
    * InvalidProtocolBufferNanoException.
    */
   public static ReqOfGetStudyReport4CRM parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 19503);
      return result.isSupported ? (ReqOfGetStudyReport4CRM)result.result : MessageNano.mergeFrom(new ReqOfGetStudyReport4CRM(), data);
   }

   /**
    * Builds a new instance and lets mergeFrom read the stream into it.
    */
   public static ReqOfGetStudyReport4CRM parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 19504);
      return result.isSupported ? (ReqOfGetStudyReport4CRM)result.result : (ReqOfGetStudyReport4CRM)(new ReqOfGetStudyReport4CRM()).mergeFrom(input);
   }
}
