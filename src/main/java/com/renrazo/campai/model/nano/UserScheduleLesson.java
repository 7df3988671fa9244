/*
 * A nano protobuf message with one nested LessonMeta as a public field and five private scalar or
 * string fields (startTime_, endTime_, gradeLevel_, lessonState_, lessonSchema_), each with get,
 * set, has and clear methods. Scalar presence is held in the five low bits of bitField0_, and
 * message presence in lessonMeta being non-null. writeTo and computeSerializedSize walk fields 1
 * to 6 with identical checks. mergeFrom refills the same fields from wire tags and drops
 * lessonState values outside 0 to 4. Several methods defer to PatchProxy first and return its
 * result when it reports the call as supported.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class UserScheduleLesson extends com.google.protobuf.nano.MessageNano {
   private static volatile UserScheduleLesson[] _emptyArray;
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Bits 1, 2, 4, 8 and 16 mark startTime_, endTime_, gradeLevel_, lessonState_ and lessonSchema_
    * as present; only fields whose bit is set are written.
    */
   private int bitField0_;
   public LessonMeta lessonMeta;
   private long startTime_;
   private long endTime_;
   private int gradeLevel_;
   private int lessonState_;
   private String lessonSchema_;

   public static UserScheduleLesson[] emptyArray() {
      if (_emptyArray == null) {
         // The array is created lazily under the InternalNano.c lock; the volatile field plus the
         // repeated null check keep racing callers on a single instance.
         synchronized(com.google.protobuf.nano.InternalNano.c) {
            if (_emptyArray == null) {
               _emptyArray = new UserScheduleLesson[0];
            }
         }
      }

      return _emptyArray;
   }

   public long getStartTime() {
      return this.startTime_;
   }

   public UserScheduleLesson setStartTime(long value) {
      // Bit 1 is set even for 0, so a start time of 0 is still written as field 2.
      this.startTime_ = value;
      this.bitField0_ |= 1;
      return this;
   }

   public boolean hasStartTime() {
      return (this.bitField0_ & 1) != 0;
   }

   public UserScheduleLesson clearStartTime() {
      this.startTime_ = 0L;
      // -2 keeps every bit except 1: a mask of 31 becomes 30.
      this.bitField0_ &= -2;
      return this;
   }

   public long getEndTime() {
      return this.endTime_;
   }

   public UserScheduleLesson setEndTime(long value) {
      this.endTime_ = value;
      this.bitField0_ |= 2;
      return this;
   }

   public boolean hasEndTime() {
      return (this.bitField0_ & 2) != 0;
   }

   public UserScheduleLesson clearEndTime() {
      this.endTime_ = 0L;
      // -3 keeps every bit except 2, for example 3 & -3 = 1.
      this.bitField0_ &= -3;
      return this;
   }

   public int getGradeLevel() {
      return this.gradeLevel_;
   }

   public UserScheduleLesson setGradeLevel(int value) {
      this.gradeLevel_ = value;
      this.bitField0_ |= 4;
      return this;
   }

   public boolean hasGradeLevel() {
      return (this.bitField0_ & 4) != 0;
   }

   public UserScheduleLesson clearGradeLevel() {
      this.gradeLevel_ = 0;
      this.bitField0_ &= -5;
      return this;
   }

   public int getLessonState() {
      return this.lessonState_;
   }

   /**
    * Any int is stored and later written, but mergeFrom keeps only 0 to 4. A value such as 7 set
    * here is therefore not restored when the bytes are parsed back, and the field stays unset.
    */
   public UserScheduleLesson setLessonState(int value) {
      this.lessonState_ = value;
      this.bitField0_ |= 8;
      return this;
   }

   public boolean hasLessonState() {
      return (this.bitField0_ & 8) != 0;
   }

   public UserScheduleLesson clearLessonState() {
      this.lessonState_ = 0;
      // -9 keeps every bit except 8, for example 24 & -9 = 16.
      this.bitField0_ &= -9;
      return this;
   }

   public String getLessonSchema() {
      return this.lessonSchema_;
   }

   public UserScheduleLesson setLessonSchema(String value) {
      // A supported PatchProxy result replaces the whole setter, including the null check.
      PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19573);
      if (result.isSupported) {
         return (UserScheduleLesson)result.result;
      } else if (value == null) {
         // Null is refused; an absent schema is represented by the empty string set in clear,
         // together with a cleared bit 16.
         throw new NullPointerException();
      } else {
         this.lessonSchema_ = value;
         this.bitField0_ |= 16;
         return this;
      }
   }

   public boolean hasLessonSchema() {
      return (this.bitField0_ & 16) != 0;
   }

   public UserScheduleLesson clearLessonSchema() {
      this.lessonSchema_ = "";
      // -17 keeps every bit except 16, for example 17 & -17 = 1.
      this.bitField0_ &= -17;
      return this;
   }

   public UserScheduleLesson() {
      // The constructor relies on clear, so every new instance starts with an all-zero mask and no
      // lessonMeta.
      this.clear();
   }

   public UserScheduleLesson clear() {
      this.bitField0_ = 0;
      this.lessonMeta = null;
      this.startTime_ = 0L;
      this.endTime_ = 0L;
      this.gradeLevel_ = 0;
      this.lessonState_ = 0;
      this.lessonSchema_ = "";
      // -1 discards any size that MessageNano cached for the previous contents.
      this.cachedSize = -1;
      return this;
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19574);
      // When a patch handles the call, nothing is written, not even the part from super.writeTo.
      if (!result.isSupported) {
         if (this.lessonMeta != null) {
            output.b(1, this.lessonMeta);
         }

         // Field 2 is written only when bit 1 is set; the same pairing of bit and field number
         // must hold in computeSerializedSize and mergeFrom.
         if ((this.bitField0_ & 1) != 0) {
            output.b(2, this.startTime_);
         }

         if ((this.bitField0_ & 2) != 0) {
            output.b(3, this.endTime_);
         }

         if ((this.bitField0_ & 4) != 0) {
            output.a(4, this.gradeLevel_);
         }

         if ((this.bitField0_ & 8) != 0) {
            output.a(5, this.lessonState_);
         }

         if ((this.bitField0_ & 16) != 0) {
            output.a(6, this.lessonSchema_);
         }

         super.writeTo(output);
      }
   }

   @Override
   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19575);
      if (result.isSupported) {
         return (Integer)result.result;
      } else {
         // This mirrors writeTo check for check; a field added to one method but not the other
         // makes the size disagree with the bytes written.
         int size = super.computeSerializedSize();
         if (this.lessonMeta != null) {
            size += CodedOutputByteBufferNano.d(1, this.lessonMeta);
         }

         if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(2, this.startTime_);
         }

         if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.g(3, this.endTime_);
         }

         if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.g(4, this.gradeLevel_);
         }

         if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.g(5, this.lessonState_);
         }

         if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.b(6, this.lessonSchema_);
         }

         return size;
      }
   }

   @Override
   public UserScheduleLesson mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19578);
      if (result.isSupported) {
         return (UserScheduleLesson)result.result;
      } else {
         int tag;
         do {
            // Tags are the field number times 8 plus the wire type, for example 16 = 2*8+0 for
            // startTime_ and 32 = 4*8+0 for gradeLevel_; a tag of 0 ends the merge.
            tag = input.a();
            switch(tag) {
            case 0:
               return this;
            case 10:
               // An existing lessonMeta is reused, so repeated occurrences of field 1 all go into
               // one object.
               if (this.lessonMeta == null) {
                  this.lessonMeta = new LessonMeta();
               }

               input.a(this.lessonMeta);
               break;
            case 16:
               // Each later occurrence overwrites the scalar, so the last value in the input wins.
               this.startTime_ = input.f();
               this.bitField0_ |= 1;
               break;
            case 24:
               this.endTime_ = input.f();
               this.bitField0_ |= 2;
               break;
            case 32:
               this.gradeLevel_ = input.g();
               this.bitField0_ |= 4;
               break;
            case 40:
               // Unknown lesson state values are ignored
               int value = input.g();
               // Values 0 to 4 fall through to a single assignment that also sets bit 8. For 5,
               // only the default branch runs, so lessonState_ and its bit keep whatever they held
               // before.
               switch(value) {
               case 0:
               case 1:
               case 2:
               case 3:
               case 4:
                  this.lessonState_ = value;
                  this.bitField0_ |= 8;
               default:
                  break;
               }
               break;
            // 50 = 6*8+2, the length-delimited lessonSchema_ string.
            case 50:
               this.lessonSchema_ = input.k();
               this.bitField0_ |= 16;
               break;
            default:
               // Unlisted tags go to WireFormatNano.a; a false result stops the merge and keeps
               // what was already read.
               if (!WireFormatNano.a(input, tag)) {
                  return this;
               }
            }
         } while(tag != 0);

         return this;
      }
   }

   public static UserScheduleLesson parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 19576);
      // Parses a complete byte array into a fresh instance through MessageNano.mergeFrom.
      return result.isSupported ? (UserScheduleLesson)result.result : (UserScheduleLesson)com.google.protobuf.nano.MessageNano.mergeFrom(new UserScheduleLesson(), data);
   }

   public static UserScheduleLesson parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 19577);
      // Builds a new instance and runs this class's mergeFrom on the given stream.
      return (UserScheduleLesson)(result.isSupported ? result.result : (new UserScheduleLesson()).mergeFrom(input));
   }
}
