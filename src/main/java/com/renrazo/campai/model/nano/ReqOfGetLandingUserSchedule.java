/*
 * Request message with three optional fields, configType (field 1), grade (field 2) and packageId
 * (field 3), whose presence is tracked by bits 1, 2 and 4 of bitField0_. Setters store a value and
 * set its bit, and clear methods reset the value to 0 and drop the bit. writeTo and
 * computeSerializedSize emit only fields whose bit is set, so the two must use the same checks and
 * field numbers. mergeFrom reads the fields back from a coded stream, keeping configType and grade
 * only when they fall in their accepted ranges, and both parseFrom methods run it on a new
 * instance. Every serialization and parse method first calls PatchProxy.proxy and returns that
 * result when it is supported.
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

public final class ReqOfGetLandingUserSchedule extends MessageNano {
   /**
    * Created on first use; volatile plus the second null check inside the lock means only one
    * array is ever published and shared.
    */
   private static volatile ReqOfGetLandingUserSchedule[] _emptyArray;
   /**
    * Passed to every PatchProxy.proxy call in this class; a result marked supported is returned in
    * place of the method body.
    */
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Bit 1 marks configType, bit 2 grade and bit 4 packageId. Presence comes only from these bits,
    * so a field set explicitly to 0 is still written.
    */
   private int bitField0_;
   private int configType_;
   private int grade_;
   private long packageId_;

   public static ReqOfGetLandingUserSchedule[] emptyArray() {
      if (_emptyArray == null) {
         synchronized(InternalNano.c) {
            if (_emptyArray == null) {
               _emptyArray = new ReqOfGetLandingUserSchedule[0];
            }
         }
      }

      return _emptyArray;
   }

   public int getConfigType() {
      return this.configType_;
   }

   public ReqOfGetLandingUserSchedule setConfigType(int configType) {
      this.configType_ = configType;
      this.bitField0_ |= 1;
      return this;
   }

   public boolean hasConfigType() {
      boolean present;
      if ((this.bitField0_ & 1) != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }

   public ReqOfGetLandingUserSchedule clearConfigType() {
      this.configType_ = 0;
      // -2 is ~1, so only the configType bit is dropped: for example, 7 becomes 6.
      this.bitField0_ &= -2;
      return this;
   }

   public int getGrade() {
      return this.grade_;
   }

   public ReqOfGetLandingUserSchedule setGrade(int grade) {
      this.grade_ = grade;
      this.bitField0_ |= 2;
      return this;
   }

   public boolean hasGrade() {
      boolean present;
      if ((this.bitField0_ & 2) != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }

   public ReqOfGetLandingUserSchedule clearGrade() {
      this.grade_ = 0;
      // -3 is ~2: with all three fields present, 7 & -3 = 5, so configType and packageId stay
      // present.
      this.bitField0_ &= -3;
      return this;
   }

   public long getPackageId() {
      return this.packageId_;
   }

   public ReqOfGetLandingUserSchedule setPackageId(long packageId) {
      this.packageId_ = packageId;
      this.bitField0_ |= 4;
      return this;
   }

   public boolean hasPackageId() {
      boolean present;
      if ((this.bitField0_ & 4) != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }

   public ReqOfGetLandingUserSchedule clearPackageId() {
      this.packageId_ = 0L;
      // -5 is ~4, so only the packageId bit is dropped.
      this.bitField0_ &= -5;
      return this;
   }

   public ReqOfGetLandingUserSchedule() {
      this.clear();
   }

   public ReqOfGetLandingUserSchedule clear() {
      this.bitField0_ = 0;
      this.configType_ = 0;
      this.grade_ = 0;
      this.packageId_ = 0L;
      // -1 marks the cached serialized size as not computed, so MessageNano works it out again
      // after the reset.
      this.cachedSize = -1;
      return this;
   }

   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Fields go out in field-number order, each only when its bit is set, and the base class
      // gets the stream last.
      if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18490).isSupported) {
         if ((this.bitField0_ & 1) != 0) {
            output.a(1, this.configType_);
         }

         if ((this.bitField0_ & 2) != 0) {
            output.a(2, this.grade_);
         }

         if ((this.bitField0_ & 4) != 0) {
            output.b(3, this.packageId_);
         }

         super.writeTo(output);
      }
   }

   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18491);
      if (result.isSupported) {
         return (Integer)result.result;
      } else {
         // Adds the same fields under the same bit checks as writeTo; a mismatch would make the
         // computed size disagree with the bytes written.
         int size = super.computeSerializedSize();
         if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.configType_);
         }

         if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.g(2, this.grade_);
         }

         if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.g(3, this.packageId_);
         }

         return size;
      }
   }

   public ReqOfGetLandingUserSchedule mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18494);
      if (result.isSupported) {
         return (ReqOfGetLandingUserSchedule)result.result;
      } else {
         while(true) {
            int tag = input.a();
            // A tag of 0 ends the loop. Fields set before the call keep their values unless the
            // stream carries them again.
            if (tag != 0) {
               byte isValid;
               // Tags follow field << 3 | wire type, so 8, 16 and 24 are fields 1, 2 and 3 as
               // varints.
               if (tag != 8) {
                  if (tag != 16) {
                     if (tag != 24) {
                        // Any other tag goes to WireFormatNano.a. When that returns false, parsing stops and
                        // returns the fields read so far.
                        if (WireFormatNano.a(input, tag)) {
                           continue;
                        }

                        return this;
                     }

                     // Each occurrence overwrites packageId_, so the last field 3 in the stream
                     // wins.
                     this.packageId_ = input.f();
                     this.bitField0_ |= 4;
                     continue;
                  }

                  // values outside the known grade range are ignored
                  int value = input.g();
                  // A grade of 9, for example, falls to default, leaving grade_ and bit 2 as they
                  // were.
                  switch(value) {
                  case 0:
                  case 1:
                  case 2:
                  case 3:
                  case 4:
                  case 5:
                  case 6:
                     this.grade_ = value;
                     this.bitField0_ |= 2;
                     continue;
                  default:
                     continue;
                  }
               }

               // values outside the known config type range are ignored
               int value = input.g();
               // A config type of 7 sets isValid to 0, so configType_ and bit 1 stay unchanged.
               switch(value) {
               case 0:
               case 1:
               case 2:
               case 3:
               case 4:
                  isValid = 1;
                  break;
               default:
                  isValid = 0;
               }

               if (isValid != 0) {
                  this.configType_ = value;
                  this.bitField0_ |= 1;
               }
               continue;
            }

            return this;
         }
      }
   }

   public static ReqOfGetLandingUserSchedule parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 18492);
      // Parses a whole array into a new instance; MessageNano.mergeFrom reports malformed bytes as
      // InvalidProtocolBufferNanoException.
      return result.isSupported ? (ReqOfGetLandingUserSchedule)result.result : (ReqOfGetLandingUserSchedule)MessageNano.mergeFrom(new ReqOfGetLandingUserSchedule(), data);
   }

   public static ReqOfGetLandingUserSchedule parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 18493);
      // Merges from an open stream into a new instance, so no earlier state carries over.
      return result.isSupported ? (ReqOfGetLandingUserSchedule)result.result : (new ReqOfGetLandingUserSchedule()).mergeFrom(input);
   }
}
