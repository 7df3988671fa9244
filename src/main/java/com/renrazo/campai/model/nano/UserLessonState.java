/*
 * A nano protobuf message with three nested messages (lessonMeta, lessonIntro, motivation) as
 * public fields, plus four private scalar or string fields, each with get, set, has and clear
 * methods. A scalar field counts as present when its bit in bitField0_ is set, and a nested
 * message counts as present when it is non-null. writeTo and computeSerializedSize decide what to
 * emit from exactly these checks, so the two must stay in step. mergeFrom reads wire tags in a
 * loop, filling the same fields and setting the same bits, and both parseFrom methods run it on a
 * fresh instance. Several methods first consult PatchProxy and, when it reports the call as
 * supported, return its result instead of running their own body.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class UserLessonState extends com.google.protobuf.nano.MessageNano {
   /**
    * Shared zero-length array handed out by emptyArray; volatile so the double-checked locking
    * there publishes it to other threads once it is created.
    */
   private static volatile UserLessonState[] _emptyArray;
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Presence bits for the private fields: 1 needSelectProgress_, 2 reStartTips_, 4 packageId_, 8
    * packageName_. writeTo emits a field only when its bit is set, so a field set to its default
    * value is still written.
    */
   private int bitField0_;
   /**
    * The three public message fields have no bit; being non-null is what marks each of them
    * present for writeTo and computeSerializedSize.
    */
   public LessonMeta lessonMeta;
   public HomeUserLesson lessonIntro;
   public Motivation motivation;
   private boolean needSelectProgress_;
   private String reStartTips_;
   private long packageId_;
   private String packageName_;

   public static UserLessonState[] emptyArray() {
      if (_emptyArray == null) {
         // The second null check inside the lock stops two racing callers from each creating an
         // array, so both end up with the same instance.
         synchronized(com.google.protobuf.nano.InternalNano.c) {
            if (_emptyArray == null) {
               _emptyArray = new UserLessonState[0];
            }
         }
      }

      return _emptyArray;
   }

   public boolean getNeedSelectProgress() {
      return this.needSelectProgress_;
   }

   public UserLessonState setNeedSelectProgress(boolean value) {
      this.needSelectProgress_ = value;
      // The bit is set even for false, so setNeedSelectProgress(false) puts field 5 in the output,
      // while clearNeedSelectProgress leaves it out.
      this.bitField0_ |= 1;
      return this;
   }

   public boolean hasNeedSelectProgress() {
      return (this.bitField0_ & 1) != 0;
   }

   public UserLessonState clearNeedSelectProgress() {
      this.needSelectProgress_ = false;
      // -2 is every bit except 1, so only the needSelectProgress_ bit is dropped: a mask of 15
      // becomes 14.
      this.bitField0_ &= -2;
      return this;
   }

   public String getReStartTips() {
      return this.reStartTips_;
   }

   public UserLessonState setReStartTips(String value) {
      // If PatchProxy reports the call as supported, its result is returned and neither the null
      // check nor the assignment below runs.
      PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19571);
      if (result.isSupported) {
         return (UserLessonState)result.result;
      } else if (value == null) {
         // Null is refused here; clear and the constructor use the empty string for an unset value
         // instead.
         throw new NullPointerException();
      } else {
         this.reStartTips_ = value;
         this.bitField0_ |= 2;
         return this;
      }
   }

   public boolean hasReStartTips() {
      return (this.bitField0_ & 2) != 0;
   }

   public UserLessonState clearReStartTips() {
      this.reStartTips_ = "";
      this.bitField0_ &= -3;
      return this;
   }

   public long getPackageId() {
      return this.packageId_;
   }

   public UserLessonState setPackageId(long value) {
      this.packageId_ = value;
      // Setting 0 still marks the field present, so field 7 is written with the value 0; only
      // clearPackageId removes it from the output.
      this.bitField0_ |= 4;
      return this;
   }

   public boolean hasPackageId() {
      return (this.bitField0_ & 4) != 0;
   }

   public UserLessonState clearPackageId() {
      this.packageId_ = 0L;
      // -5 keeps every bit except 4, for example 12 & -5 = 8.
      this.bitField0_ &= -5;
      return this;
   }

   public String getPackageName() {
      return this.packageName_;
   }

   public UserLessonState setPackageName(String value) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19568);
      if (result.isSupported) {
         return (UserLessonState)result.result;
      } else if (value == null) {
         throw new NullPointerException();
      } else {
         this.packageName_ = value;
         this.bitField0_ |= 8;
         return this;
      }
   }

   public boolean hasPackageName() {
      return (this.bitField0_ & 8) != 0;
   }

   public UserLessonState clearPackageName() {
      this.packageName_ = "";
      this.bitField0_ &= -9;
      return this;
   }

   public UserLessonState() {
      // Starting from clear gives every new instance an all-zero mask, null messages and empty
      // strings.
      this.clear();
   }

   public UserLessonState clear() {
      // Zeroing the mask drops every scalar field from the output in one step; the value resets
      // below only affect what the getters return.
      this.bitField0_ = 0;
      this.lessonMeta = null;
      this.lessonIntro = null;
      this.motivation = null;
      this.needSelectProgress_ = false;
      this.reStartTips_ = "";
      this.packageId_ = 0L;
      this.packageName_ = "";
      // -1 resets the size cached in MessageNano, so a size computed for the earlier contents is
      // not reused after clearing.
      this.cachedSize = -1;
      return this;
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19566);
      // When a patch handles the call, nothing is written at all, not even the inherited part from
      // super.writeTo.
      if (!result.isSupported) {
         // Fields are written in ascending field number: 1 to 3 for the messages, then 5 to 8 for
         // the scalars; no field 4 is written.
         if (this.lessonMeta != null) {
            output.b(1, this.lessonMeta);
         }

         if (this.lessonIntro != null) {
            output.b(2, this.lessonIntro);
         }

         if (this.motivation != null) {
            output.b(3, this.motivation);
         }

         if ((this.bitField0_ & 1) != 0) {
            output.a(5, this.needSelectProgress_);
         }

         if ((this.bitField0_ & 2) != 0) {
            output.a(6, this.reStartTips_);
         }

         if ((this.bitField0_ & 4) != 0) {
            output.b(7, this.packageId_);
         }

         if ((this.bitField0_ & 8) != 0) {
            output.a(8, this.packageName_);
         }

         super.writeTo(output);
      }
   }

   @Override
   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19567);
      if (result.isSupported) {
         return (Integer)result.result;
      } else {
         // Each check below must match the check for the same field in writeTo, or the computed
         // size will differ from the bytes actually written.
         int size = super.computeSerializedSize();
         if (this.lessonMeta != null) {
            size += CodedOutputByteBufferNano.d(1, this.lessonMeta);
         }

         if (this.lessonIntro != null) {
            size += CodedOutputByteBufferNano.d(2, this.lessonIntro);
         }

         if (this.motivation != null) {
            size += CodedOutputByteBufferNano.d(3, this.motivation);
         }

         if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.b(5, this.needSelectProgress_);
         }

         if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.b(6, this.reStartTips_);
         }

         if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.g(7, this.packageId_);
         }

         if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.b(8, this.packageName_);
         }

         return size;
      }
   }

   @Override
   public UserLessonState mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19569);
      if (result.isSupported) {
         return (UserLessonState)result.result;
      } else {
         int tag;
         do {
            // The loop runs until the tag is 0 or WireFormatNano.a returns false. Each tag is the
            // field number times 8 plus the wire type, for example 10 = 1*8+2 for the
            // length-delimited lessonMeta.
            tag = input.a();
            switch(tag) {
            case 0:
               return this;
            case 10:
               // An existing nested message is kept rather than replaced, so merging into a
               // populated instance passes the same lessonMeta object to input.a.
               if (this.lessonMeta == null) {
                  this.lessonMeta = new LessonMeta();
               }

               input.a(this.lessonMeta);
               break;
            case 18:
               if (this.lessonIntro == null) {
                  this.lessonIntro = new HomeUserLesson();
               }

               input.a(this.lessonIntro);
               break;
            case 26:
               if (this.motivation == null) {
                  this.motivation = new Motivation();
               }

               input.a(this.motivation);
               break;
            // 40 = 5*8+0, which is field 5 as a varint. Setting the bit here keeps the parsed
            // value in the output when the message is written again.
            case 40:
               this.needSelectProgress_ = input.j();
               this.bitField0_ |= 1;
               break;
            // 50 = 6*8+2. A later occurrence of the same tag overwrites the earlier string, and 56
            // and 66 below follow the same pattern.
            case 50:
               this.reStartTips_ = input.k();
               this.bitField0_ |= 2;
               break;
            case 56:
               this.packageId_ = input.f();
               this.bitField0_ |= 4;
               break;
            case 66:
               this.packageName_ = input.k();
               this.bitField0_ |= 8;
               break;
            default:
               // Any tag not listed, including one for field 4, goes to WireFormatNano.a; a false
               // result ends the merge and keeps the fields read so far.
               if (!WireFormatNano.a(input, tag)) {
                  return this;
               }
            }
         } while(tag != 0);

         return this;
      }
   }

   public static UserLessonState parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 19570);
      // Builds a fresh instance and lets MessageNano.mergeFrom fill it from the whole byte array;
      // a supported patch result skips this entirely.
      return result.isSupported ? (UserLessonState)result.result : (UserLessonState)com.google.protobuf.nano.MessageNano.mergeFrom(new UserLessonState(), data);
   }

   public static UserLessonState parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 19572);
      // Builds a new instance and runs this class's mergeFrom on the given stream.
      return (UserLessonState)(result.isSupported ? result.result : (new UserLessonState()).mergeFrom(input));
   }
}
