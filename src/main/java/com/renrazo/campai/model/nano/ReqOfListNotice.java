/*
 * Holds four optional fields of a nano protobuf message: userId (long, field 1), groupId (int,
 * field 2), count (int, field 3) and minNoticeId (long, field 4). Each field has a presence bit in
 * bitField0_, with values 1, 2, 4 and 8 in that field order. The setters and mergeFrom set these
 * bits, and the clear methods reset them. computeSerializedSize and writeTo handle only the fields
 * whose bit is set, always in order from field 1 to field 4. The parseFrom overloads merge their
 * input into a new cleared instance, and parseFrom, mergeFrom, computeSerializedSize and writeTo
 * return a PatchProxy result instead when it reports isSupported.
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

public final class ReqOfListNotice extends MessageNano {
   public static ChangeQuickRedirect changeQuickRedirect;
   private static volatile ReqOfListNotice[] _emptyArray;
   /**
    * Presence bits: 1 for userId_, 2 for groupId_, 4 for count_, 8 for minNoticeId_. A field
    * counts as set only through its bit, not through a nonzero value.
    */
   private int bitField0_;
   private int count_;
   private int groupId_;
   private long minNoticeId_;
   private long userId_;

   public ReqOfListNotice() {
      this.clear();
   }

   public static ReqOfListNotice[] emptyArray() {
      if (_emptyArray == null) {
         // Double-checked under the lock on InternalNano.c, so racing first calls share one array.
         synchronized(InternalNano.c) {
            if (_emptyArray == null) {
               _emptyArray = new ReqOfListNotice[0];
            }
         }
      }

      return _emptyArray;
   }

   public static ReqOfListNotice parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18628);
      // Without a patch result, fields missing from the input stay at zero with their bits unset.
      return result.isSupported ? (ReqOfListNotice)result.result : (new ReqOfListNotice()).mergeFrom(input);
   }

   public static ReqOfListNotice parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18629);
      return result.isSupported ? (ReqOfListNotice)result.result : MessageNano.mergeFrom(new ReqOfListNotice(), data);
   }

   public ReqOfListNotice clear() {
      this.bitField0_ = 0;
      this.userId_ = 0L;
      this.groupId_ = 0;
      this.count_ = 0;
      this.minNoticeId_ = 0L;
      // Assigning 0 to bitField0_ above drops all four presence flags at once, and -1 discards any
      // cached size.
      this.cachedSize = -1;
      return this;
   }

   public ReqOfListNotice clearCount() {
      this.count_ = 0;
      // -5 has every bit set except 4, so only the count flag is dropped.
      this.bitField0_ &= -5;
      return this;
   }

   public ReqOfListNotice clearGroupId() {
      this.groupId_ = 0;
      // -3 clears only the value-2 bit for groupId.
      this.bitField0_ &= -3;
      return this;
   }

   public ReqOfListNotice clearMinNoticeId() {
      this.minNoticeId_ = 0L;
      // -9 keeps every bit except 8, the minNoticeId flag.
      this.bitField0_ &= -9;
      return this;
   }

   public ReqOfListNotice clearUserId() {
      this.userId_ = 0L;
      // -2 clears only the value-1 bit for userId.
      this.bitField0_ &= -2;
      return this;
   }

   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18627);
      if (result.isSupported) {
         return (Integer)result.result;
      } else {
         // The running total alternates between size and total. For example, with only count and
         // minNoticeId set, the first two checks pass the base size through unchanged and the last
         // two each add their field's size.
         int size = super.computeSerializedSize();
         int total = size;
         if ((this.bitField0_ & 1) != 0) {
            total = size + CodedOutputByteBufferNano.g(1, this.userId_);
         }

         size = total;
         if ((this.bitField0_ & 2) != 0) {
            size = total + CodedOutputByteBufferNano.g(2, this.groupId_);
         }

         total = size;
         if ((this.bitField0_ & 4) != 0) {
            total = size + CodedOutputByteBufferNano.g(3, this.count_);
         }

         size = total;
         if ((this.bitField0_ & 8) != 0) {
            size = total + CodedOutputByteBufferNano.g(4, this.minNoticeId_);
         }

         return size;
      }
   }

   public int getCount() {
      return this.count_;
   }

   public int getGroupId() {
      return this.groupId_;
   }

   public long getMinNoticeId() {
      return this.minNoticeId_;
   }

   public long getUserId() {
      return this.userId_;
   }

   public boolean hasCount() {
      boolean present;
      if ((this.bitField0_ & 4) != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }

   public boolean hasGroupId() {
      boolean present;
      if ((this.bitField0_ & 2) != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }

   public boolean hasMinNoticeId() {
      boolean present;
      if ((this.bitField0_ & 8) != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }

   public boolean hasUserId() {
      boolean present;
      if ((this.bitField0_ & 1) != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }

   public ReqOfListNotice mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18625);
      if (result.isSupported) {
         return (ReqOfListNotice)result.result;
      } else {
         while(true) {
            int tag = input.a();
            if (tag != 0) {
               // Tags 8, 16, 24 and 32 are fields 1 to 4 with wire type 0, (n << 3) | 0; a
               // repeated field overwrites its earlier value.
               if (tag == 8) {
                  this.userId_ = input.f();
                  this.bitField0_ |= 1;
               } else if (tag == 16) {
                  this.groupId_ = input.g();
                  this.bitField0_ |= 2;
               } else if (tag == 24) {
                  this.count_ = input.g();
                  this.bitField0_ |= 4;
               } else if (tag == 32) {
                  this.minNoticeId_ = input.f();
                  this.bitField0_ |= 8;
               } else if (!WireFormatNano.a(input, tag)) {
                  return this;
               }

               // A matched tag, or one that WireFormatNano.a accepted, loops back for the next
               // tag.
               continue;
            }

            // A tag of 0 ends the loop here.
            return this;
         }
      }
   }

   public ReqOfListNotice setCount(int count) {
      // Any value, 0 included, marks count as present.
      this.count_ = count;
      this.bitField0_ |= 4;
      return this;
   }

   public ReqOfListNotice setGroupId(int groupId) {
      this.groupId_ = groupId;
      this.bitField0_ |= 2;
      return this;
   }

   public ReqOfListNotice setMinNoticeId(long minNoticeId) {
      this.minNoticeId_ = minNoticeId;
      this.bitField0_ |= 8;
      return this;
   }

   public ReqOfListNotice setUserId(long userId) {
      this.userId_ = userId;
      this.bitField0_ |= 1;
      return this;
   }

   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18626).isSupported) {
         // Written in field order 1 to 4, longs through output.b and ints through output.a, each
         // gated by the same bit that computeSerializedSize checks.
         if ((this.bitField0_ & 1) != 0) {
            output.b(1, this.userId_);
         }

         if ((this.bitField0_ & 2) != 0) {
            output.a(2, this.groupId_);
         }

         if ((this.bitField0_ & 4) != 0) {
            output.a(3, this.count_);
         }

         if ((this.bitField0_ & 8) != 0) {
            output.b(4, this.minNoticeId_);
         }

         super.writeTo(output);
      }
   }
}
