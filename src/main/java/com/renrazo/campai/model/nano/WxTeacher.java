/*
 * Holds a protocol buffer message with two nested messages, four strings, a long and an int, and
 * converts it to and from the wire format. Scalar fields record their presence in bits of
 * bitField0_, while the two nested messages count as present whenever they are non-null. writeTo
 * and computeSerializedSize test presence the same way and walk fields 1 to 8 in order, so the two
 * must change together. mergeFrom reads tags until it gets zero, and the parseFrom methods create
 * a fresh instance and merge into it. Several methods first offer the call to PatchProxy and
 * return its result when it reports the call as supported.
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

public final class WxTeacher extends MessageNano {
   /**
    * Passed to every PatchProxy.proxy call in this class, together with a numeric id that differs
    * for each method.
    */
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Created lazily by emptyArray. It is volatile so that a thread which sees it non-null also
    * sees the finished array.
    */
   private static volatile WxTeacher[] _emptyArray;
   private int addedStatus_;
   /**
    * Presence bits for the scalar fields: 1 is packageName_, 2 is introduction_, 4 is wxAccount_,
    * 8 is validationCode_, 16 is packageId_ and 32 is addedStatus_.
    */
   private int bitField0_;
   public PackageHomework homework;
   private String introduction_;
   private long packageId_;
   private String packageName_;
   public TeacherInfo teacherInfo;
   private String validationCode_;
   private String wxAccount_;

   /**
    * Returns the same zero-length array on every call. The second null check inside the lock stops
    * two racing threads from each creating one.
    */
   public static WxTeacher[] emptyArray() {
      if (_emptyArray == null) {
         synchronized(InternalNano.c) {
            if (_emptyArray == null) {
               _emptyArray = new WxTeacher[0];
            }
         }
      }

      return _emptyArray;
   }

   public String getPackageName() {
      return this.packageName_;
   }

   public WxTeacher setPackageName(String packageName) {
      // When PatchProxy reports the call as supported, its result is returned and the null check,
      // the assignment and the presence bit are all skipped.
      PatchProxyResult result = PatchProxy.proxy(new Object[]{packageName}, this, changeQuickRedirect, false, 19638);
      if (result.isSupported) {
         return (WxTeacher)result.result;
      } else if (packageName == null) {
         throw new NullPointerException();
      } else {
         this.packageName_ = packageName;
         // Sets the bit even for an empty string, so writeTo still emits field 2 with an empty
         // value.
         this.bitField0_ |= 1;
         return this;
      }
   }

   public boolean hasPackageName() {
      boolean hasValue;
      if ((this.bitField0_ & 1) != 0) {
         hasValue = true;
      } else {
         hasValue = false;
      }

      return hasValue;
   }

   public WxTeacher clearPackageName() {
      this.packageName_ = "";
      // -2 is ~1, so only the packageName_ bit is cleared. For example, bitField0_ = 3 becomes 2,
      // and introduction_ stays present.
      this.bitField0_ &= -2;
      return this;
   }

   public String getIntroduction() {
      return this.introduction_;
   }

   public WxTeacher setIntroduction(String introduction) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{introduction}, this, changeQuickRedirect, false, 19639);
      if (result.isSupported) {
         return (WxTeacher)result.result;
      } else if (introduction == null) {
         throw new NullPointerException();
      } else {
         this.introduction_ = introduction;
         this.bitField0_ |= 2;
         return this;
      }
   }

   public boolean hasIntroduction() {
      boolean hasValue;
      if ((this.bitField0_ & 2) != 0) {
         hasValue = true;
      } else {
         hasValue = false;
      }

      return hasValue;
   }

   public WxTeacher clearIntroduction() {
      this.introduction_ = "";
      // -3 is ~2, which clears only the introduction_ bit.
      this.bitField0_ &= -3;
      return this;
   }

   public String getWxAccount() {
      return this.wxAccount_;
   }

   public WxTeacher setWxAccount(String wxAccount) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{wxAccount}, this, changeQuickRedirect, false, 19633);
      if (result.isSupported) {
         return (WxTeacher)result.result;
      } else if (wxAccount == null) {
         throw new NullPointerException();
      } else {
         this.wxAccount_ = wxAccount;
         this.bitField0_ |= 4;
         return this;
      }
   }

   public boolean hasWxAccount() {
      boolean hasValue;
      if ((this.bitField0_ & 4) != 0) {
         hasValue = true;
      } else {
         hasValue = false;
      }

      return hasValue;
   }

   public WxTeacher clearWxAccount() {
      this.wxAccount_ = "";
      this.bitField0_ &= -5;
      return this;
   }

   public String getValidationCode() {
      return this.validationCode_;
   }

   public WxTeacher setValidationCode(String validationCode) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{validationCode}, this, changeQuickRedirect, false, 19637);
      if (result.isSupported) {
         return (WxTeacher)result.result;
      } else if (validationCode == null) {
         throw new NullPointerException();
      } else {
         this.validationCode_ = validationCode;
         this.bitField0_ |= 8;
         return this;
      }
   }

   public boolean hasValidationCode() {
      boolean hasValue;
      if ((this.bitField0_ & 8) != 0) {
         hasValue = true;
      } else {
         hasValue = false;
      }

      return hasValue;
   }

   public WxTeacher clearValidationCode() {
      this.validationCode_ = "";
      this.bitField0_ &= -9;
      return this;
   }

   public long getPackageId() {
      return this.packageId_;
   }

   /**
    * Unlike the string setters, this setter and setAddedStatus skip PatchProxy and accept any
    * value. mergeFrom only keeps addedStatus values 0, 1 or 2.
    */
   public WxTeacher setPackageId(long packageId) {
      this.packageId_ = packageId;
      this.bitField0_ |= 16;
      return this;
   }

   public boolean hasPackageId() {
      boolean hasValue;
      if ((this.bitField0_ & 16) != 0) {
         hasValue = true;
      } else {
         hasValue = false;
      }

      return hasValue;
   }

   public WxTeacher clearPackageId() {
      this.packageId_ = 0L;
      this.bitField0_ &= -17;
      return this;
   }

   public int getAddedStatus() {
      return this.addedStatus_;
   }

   public WxTeacher setAddedStatus(int addedStatus) {
      this.addedStatus_ = addedStatus;
      this.bitField0_ |= 32;
      return this;
   }

   public boolean hasAddedStatus() {
      boolean hasValue;
      if ((this.bitField0_ & 32) != 0) {
         hasValue = true;
      } else {
         hasValue = false;
      }

      return hasValue;
   }

   public WxTeacher clearAddedStatus() {
      this.addedStatus_ = 0;
      this.bitField0_ &= -33;
      return this;
   }

   public WxTeacher() {
      // Starting from clear() gives every field its default value and leaves no presence bits set.
      this.clear();
   }

   public WxTeacher clear() {
      this.bitField0_ = 0;
      this.teacherInfo = null;
      this.packageName_ = "";
      this.introduction_ = "";
      this.wxAccount_ = "";
      this.validationCode_ = "";
      this.packageId_ = 0L;
      this.homework = null;
      this.addedStatus_ = 0;
      // -1 marks the cached serialized size as unknown, so a later size query recomputes it
      // instead of reusing a stale value.
      this.cachedSize = -1;
      return this;
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19634).isSupported) {
         // Nested messages have no presence bit and are written whenever they are non-null.
         // Copying the field to a local variable reads it only once.
         TeacherInfo teacherInfo = this.teacherInfo;
         if (teacherInfo != null) {
            output.b(1, teacherInfo);
         }

         // Fields are written in field-number order from 1 to 8, using the same presence tests
         // that computeSerializedSize uses.
         if ((this.bitField0_ & 1) != 0) {
            output.a(2, this.packageName_);
         }

         if ((this.bitField0_ & 2) != 0) {
            output.a(3, this.introduction_);
         }

         if ((this.bitField0_ & 4) != 0) {
            output.a(4, this.wxAccount_);
         }

         if ((this.bitField0_ & 8) != 0) {
            output.a(5, this.validationCode_);
         }

         if ((this.bitField0_ & 16) != 0) {
            output.b(6, this.packageId_);
         }

         PackageHomework homework = this.homework;
         if (homework != null) {
            output.b(7, homework);
         }

         if ((this.bitField0_ & 32) != 0) {
            output.a(8, this.addedStatus_);
         }

         super.writeTo(output);
      }
   }

   @Override
   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19635);
      if (result.isSupported) {
         return (Integer)result.result;
      } else {
         // Starts from the base class size, then adds one term for each field that writeTo would
         // emit. Any mismatch between the two methods makes the computed size disagree with the
         // bytes actually written.
         int size = super.computeSerializedSize();
         TeacherInfo teacherInfo = this.teacherInfo;
         if (teacherInfo != null) {
            size += CodedOutputByteBufferNano.d(1, teacherInfo);
         }

         if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.b(2, this.packageName_);
         }

         if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.b(3, this.introduction_);
         }

         if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.b(4, this.wxAccount_);
         }

         if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.b(5, this.validationCode_);
         }

         if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.g(6, this.packageId_);
         }

         PackageHomework homework = this.homework;
         if (homework != null) {
            size += CodedOutputByteBufferNano.d(7, homework);
         }

         if ((this.bitField0_ & 32) != 0) {
            size += CodedOutputByteBufferNano.g(8, this.addedStatus_);
         }

         return size;
      }
   }

   @Override
   public WxTeacher mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19636);
      if (result.isSupported) {
         return (WxTeacher)result.result;
      } else {
         while(true) {
            // A tag of 0 ends the loop and returns this message with everything read so far.
            int tag = input.a();
            if (tag == 0) {
               return this;
            }

            // Each tag is the field number times 8 plus the wire type. For example, 10 is field 1
            // length-delimited (1*8+2), 48 is field 6 varint (6*8+0) and 64 is field 8 varint
            // (8*8+0).
            if (tag != 10) {
               if (tag != 18) {
                  if (tag != 26) {
                     if (tag != 34) {
                        if (tag != 42) {
                           if (tag != 48) {
                              if (tag != 58) {
                                 if (tag != 64) {
                                    // Any other tag goes to WireFormatNano.a; a false result stops the merge
                                    // and keeps what was read so far.
                                    if (!WireFormatNano.a(input, tag)) {
                                       return this;
                                    }
                                    continue;
                                 }

                                 // only known status values (0, 1, 2) are accepted
                                 int addedStatus = input.g();
                                 // Any other value falls through the switch and is dropped, so
                                 // addedStatus_ and its bit keep whatever they held before.
                                 switch(addedStatus) {
                                 case 0:
                                 case 1:
                                 case 2:
                                    this.addedStatus_ = addedStatus;
                                    this.bitField0_ |= 32;
                                    break;
                                 }
                              } else {
                                 // Reuses an existing homework object, so a second field 7 is read
                                 // into the instance that already holds the first.
                                 if (this.homework == null) {
                                    this.homework = new PackageHomework();
                                 }

                                 input.a(this.homework);
                              }
                           } else {
                              // A repeated field 6 overwrites the earlier value, just as repeated
                              // string fields do.
                              this.packageId_ = input.f();
                              this.bitField0_ |= 16;
                           }
                        } else {
                           this.validationCode_ = input.k();
                           this.bitField0_ |= 8;
                        }
                     } else {
                        this.wxAccount_ = input.k();
                        this.bitField0_ |= 4;
                     }
                  } else {
                     this.introduction_ = input.k();
                     this.bitField0_ |= 2;
                  }
               } else {
                  this.packageName_ = input.k();
                  this.bitField0_ |= 1;
               }
            } else {
               // As with homework, an existing teacherInfo is reused rather than replaced when
               // field 1 appears again.
               if (this.teacherInfo == null) {
                  this.teacherInfo = new TeacherInfo();
               }

               input.a(this.teacherInfo);
            }
         }
      }
   }

   public static WxTeacher parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19631);
      // Unless PatchProxy supplies the result, creates a new instance and merges the whole byte
      // array into it.
      return result.isSupported ? (WxTeacher)result.result : MessageNano.mergeFrom(new WxTeacher(), data);
   }

   public static WxTeacher parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19632);
      // Works like the byte-array form, but reads from an existing stream into a fresh instance.
      return result.isSupported ? (WxTeacher)result.result : (new WxTeacher()).mergeFrom(input);
   }
}
