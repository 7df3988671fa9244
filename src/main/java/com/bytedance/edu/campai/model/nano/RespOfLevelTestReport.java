/*
 * Holds a level-test report response and converts it to and from the protobuf nano wire format. It
 * has four scalar fields (error number, error tips, user level, aim level) tracked by bits in
 * bitField0_, and four optional submessages tracked by null. writeTo and computeSerializedSize
 * apply the same presence checks in field order 1 to 8. mergeFrom decodes tags back into the same
 * fields and keeps a level only when it matches a fixed set of accepted values. The static
 * parseFrom methods parse into a fresh instance, and the Robust PatchProxy may replace several
 * method bodies with its own result.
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

public final class RespOfLevelTestReport extends MessageNano {
   private static volatile RespOfLevelTestReport[] _emptyArray;
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Bit values 1, 2, 4 and 8 mark errNo_, errTips_, userLevel_ and aimLevel_ as set; the four
    * message fields need no bit because null already means absent.
    */
   private int bitField0_;
   public TeacherComment teacherComment;
   public UserKPSkillAbilityInfo userSkillInfo;
   public LevelTestResult testResult;
   public Button unlockTrialLesson;
   private int errNo_;
   private String errTips_;
   private int userLevel_;
   private int aimLevel_;

   /**
    * Double-checked lazy creation of one shared empty array under the lock on InternalNano.c; the
    * volatile field lets other threads see the finished array.
    */
   public static RespOfLevelTestReport[] emptyArray() {
      if (_emptyArray == null) {
         synchronized(InternalNano.c) {
            if (_emptyArray == null) {
               _emptyArray = new RespOfLevelTestReport[0];
            }
         }
      }

      return _emptyArray;
   }

   public int getErrNo() {
      return this.errNo_;
   }

   public RespOfLevelTestReport setErrNo(int value) {
      this.errNo_ = value;
      // Setting the flag makes the value serialize even when it is 0, so an explicit zero differs
      // from the cleared default.
      this.bitField0_ |= 1;
      return this;
   }

   public boolean hasErrNo() {
      return (this.bitField0_ & 1) != 0;
   }

   public RespOfLevelTestReport clearErrNo() {
      this.errNo_ = 0;
      // -2 clears only the lowest bit; with all four flags set, 15 & -2 = 14 leaves the other
      // three intact.
      this.bitField0_ &= -2;
      return this;
   }

   public String getErrTips() {
      return this.errTips_;
   }

   public RespOfLevelTestReport setErrTips(String value) {
      // When the proxy reports isSupported, its result is returned and neither the null check nor
      // the assignment runs.
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 20256);
      if (proxyResult.isSupported) {
         return (RespOfLevelTestReport)proxyResult.result;
      } else if (value == null) {
         throw new NullPointerException();
      } else {
         this.errTips_ = value;
         this.bitField0_ |= 2;
         return this;
      }
   }

   public boolean hasErrTips() {
      return (this.bitField0_ & 2) != 0;
   }

   public RespOfLevelTestReport clearErrTips() {
      this.errTips_ = "";
      this.bitField0_ &= -3;
      return this;
   }

   public int getUserLevel() {
      return this.userLevel_;
   }

   /**
    * setUserLevel stores any int, but mergeFrom only accepts listed values, so an unlisted level
    * that is set here and written out is dropped when read back.
    */
   public RespOfLevelTestReport setUserLevel(int value) {
      this.userLevel_ = value;
      this.bitField0_ |= 4;
      return this;
   }

   public boolean hasUserLevel() {
      return (this.bitField0_ & 4) != 0;
   }

   public RespOfLevelTestReport clearUserLevel() {
      this.userLevel_ = 0;
      // -5 clears only the bit with value 4; for example 12 & -5 = 8 keeps aimLevel flagged.
      this.bitField0_ &= -5;
      return this;
   }

   public int getAimLevel() {
      return this.aimLevel_;
   }

   public RespOfLevelTestReport setAimLevel(int value) {
      this.aimLevel_ = value;
      this.bitField0_ |= 8;
      return this;
   }

   public boolean hasAimLevel() {
      return (this.bitField0_ & 8) != 0;
   }

   public RespOfLevelTestReport clearAimLevel() {
      this.aimLevel_ = 0;
      // -9 clears only the bit with value 8; for example 12 & -9 = 4 keeps userLevel flagged.
      this.bitField0_ &= -9;
      return this;
   }

   /**
    * The constructor goes through clear() so a new message and a reused one start from the same
    * defaults.
    */
   public RespOfLevelTestReport() {
      this.clear();
   }

   /**
    * Resets every scalar, drops all four submessages and zeroes the presence bits, so nothing from
    * an earlier parse survives a reuse.
    */
   public RespOfLevelTestReport clear() {
      this.bitField0_ = 0;
      this.errNo_ = 0;
      this.errTips_ = "";
      this.userLevel_ = 0;
      this.aimLevel_ = 0;
      this.teacherComment = null;
      this.userSkillInfo = null;
      this.testResult = null;
      this.unlockTrialLesson = null;
      // -1 means the serialized size has not been computed since the last change.
      this.cachedSize = -1;
      return this;
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20251);
      if (!proxyResult.isSupported) {
         // Each field is written in field-number order under the same condition that
         // computeSerializedSize uses, so the size computed beforehand matches the bytes written.
         if ((this.bitField0_ & 1) != 0) {
            output.a(1, this.errNo_);
         }

         if ((this.bitField0_ & 2) != 0) {
            output.a(2, this.errTips_);
         }

         if ((this.bitField0_ & 4) != 0) {
            output.a(3, this.userLevel_);
         }

         if ((this.bitField0_ & 8) != 0) {
            output.a(4, this.aimLevel_);
         }

         // Submessages are written when non-null, even if empty, so an empty TeacherComment still
         // produces a field 5 entry.
         if (this.teacherComment != null) {
            output.b(5, this.teacherComment);
         }

         if (this.userSkillInfo != null) {
            output.b(6, this.userSkillInfo);
         }

         if (this.testResult != null) {
            output.b(7, this.testResult);
         }

         if (this.unlockTrialLesson != null) {
            output.b(8, this.unlockTrialLesson);
         }

         // The base class writes last, after all eight known fields.
         super.writeTo(output);
      }
   }

   @Override
   public int computeSerializedSize() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20252);
      if (proxyResult.isSupported) {
         return (Integer)proxyResult.result;
      } else {
         // Begins with the base class size, then adds one term per present field; the conditions
         // must stay identical to writeTo's.
         int size = super.computeSerializedSize();
         if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.errNo_);
         }

         if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.b(2, this.errTips_);
         }

         if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.g(3, this.userLevel_);
         }

         if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.g(4, this.aimLevel_);
         }

         if (this.teacherComment != null) {
            size += CodedOutputByteBufferNano.d(5, this.teacherComment);
         }

         if (this.userSkillInfo != null) {
            size += CodedOutputByteBufferNano.d(6, this.userSkillInfo);
         }

         if (this.testResult != null) {
            size += CodedOutputByteBufferNano.d(7, this.testResult);
         }

         if (this.unlockTrialLesson != null) {
            size += CodedOutputByteBufferNano.d(8, this.unlockTrialLesson);
         }

         return size;
      }
   }

   @Override
   public RespOfLevelTestReport mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20255);
      if (proxyResult.isSupported) {
         return (RespOfLevelTestReport)proxyResult.result;
      } else {
         while(true) {
            // Tags combine field number and wire type as field<<3|type: 8, 24 and 32 are fields 1,
            // 3 and 4 as varints, while 18, 42, 50, 58 and 66 are fields 2, 5, 6, 7 and 8
            // length-delimited (for example 5<<3|2 = 42).
            int tag = input.a();
            switch(tag) {
            // Tag 0 ends parsing and returns the message as filled so far.
            case 0:
               return this;
            case 8:
               this.errNo_ = input.g();
               this.bitField0_ |= 1;
               break;
            case 18:
               this.errTips_ = input.k();
               this.bitField0_ |= 2;
               break;
            case 24:
               int value = input.g();
               // Only listed values are stored; the matching cases fall through to the break. Any
               // other value, for example 42, is read and discarded, leaving userLevel_ and its
               // flag as they were before this tag.
               switch(value) {
               case 0:
               case 100000:
               case 100100:
               case 100200:
               case 100300:
               case 200000:
               case 200100:
               case 200200:
               case 200300:
               case 300000:
               case 300100:
               case 300200:
               case 300300:
               case 1000000:
               case 2000000:
               case 3000000:
               case 4000000:
               case 5000000:
               case 6000000:
               case 7000000:
               case 8000000:
               case 9000000:
               case 10000000:
               case 11000000:
               case 12000000:
               case 13000000:
               case 14000000:
               case 15000000:
               case 16000000:
               case 17000000:
               case 18000000:
               case 19000000:
               case 20000000:
               case 21000000:
               case 22000000:
               case 23000000:
               case 24000000:
               case 25000000:
               case 26000000:
               case 99999999:
               case 100000001:
                  this.userLevel_ = value;
                  this.bitField0_ |= 4;
               default:
                  break;
               }
               break;
            case 32:
               int aimValue = input.g();
               // Same accepted set as userLevel; an unlisted value is consumed from the input but
               // leaves aimLevel_ and bit 8 unchanged.
               switch(aimValue) {
               case 0:
               case 100000:
               case 100100:
               case 100200:
               case 100300:
               case 200000:
               case 200100:
               case 200200:
               case 200300:
               case 300000:
               case 300100:
               case 300200:
               case 300300:
               case 1000000:
               case 2000000:
               case 3000000:
               case 4000000:
               case 5000000:
               case 6000000:
               case 7000000:
               case 8000000:
               case 9000000:
               case 10000000:
               case 11000000:
               case 12000000:
               case 13000000:
               case 14000000:
               case 15000000:
               case 16000000:
               case 17000000:
               case 18000000:
               case 19000000:
               case 20000000:
               case 21000000:
               case 22000000:
               case 23000000:
               case 24000000:
               case 25000000:
               case 26000000:
               case 99999999:
               case 100000001:
                  this.aimLevel_ = aimValue;
                  this.bitField0_ |= 8;
               default:
                  break;
               }
               break;
            case 42:
               // An existing submessage is reused rather than replaced, so a repeated field 5 is
               // read into the same TeacherComment; fields 6 to 8 below follow the same pattern.
               if (this.teacherComment == null) {
                  this.teacherComment = new TeacherComment();
               }

               input.a(this.teacherComment);
               break;
            case 50:
               if (this.userSkillInfo == null) {
                  this.userSkillInfo = new UserKPSkillAbilityInfo();
               }

               input.a(this.userSkillInfo);
               break;
            case 58:
               if (this.testResult == null) {
                  this.testResult = new LevelTestResult();
               }

               input.a(this.testResult);
               break;
            case 66:
               if (this.unlockTrialLesson == null) {
                  this.unlockTrialLesson = new Button();
               }

               input.a(this.unlockTrialLesson);
               break;
            default:
               // Unrecognized tags go to WireFormatNano.a, and when it returns false parsing stops
               // and the partly filled message is returned.
               if (!WireFormatNano.a(input, tag)) {
                  return this;
               }
            }
         }
      }
   }

   public static RespOfLevelTestReport parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20253);
      // Builds a new instance and fills it from the whole byte array through
      // MessageNano.mergeFrom, unless the proxy supplies the result.
      return proxyResult.isSupported ? (RespOfLevelTestReport)proxyResult.result : MessageNano.mergeFrom(new RespOfLevelTestReport(), data);
   }

   public static RespOfLevelTestReport parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20254);
      // Reads from a stream already positioned at the message, starting from a freshly cleared
      // instance.
      return proxyResult.isSupported ? (RespOfLevelTestReport)proxyResult.result : (new RespOfLevelTestReport()).mergeFrom(input);
   }
}
