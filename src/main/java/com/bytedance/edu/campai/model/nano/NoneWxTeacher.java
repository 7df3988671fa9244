/*
 * Represents a protobuf-nano message with an avatar image (field 1), a repeated list of strings
 * (field 2), a footer button (field 3) and a default teacher (field 4), and converts it to and
 * from the wire format. Presence of each nested message is tracked only by null, so there is no
 * bit field. clear, run by the constructor, resets all four fields. writeTo and
 * computeSerializedSize apply the same null tests, and mergeFrom appends incoming strings to msgs
 * and merges nested messages into existing objects. The serialization and parse methods first call
 * PatchProxy.proxy and use its result instead when isSupported is set.
 */
package com.bytedance.edu.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class NoneWxTeacher extends MessageNano {
   /**
    * One shared zero-length array, created lazily by emptyArray under double-checked locking.
    */
   private static volatile NoneWxTeacher[] _emptyArray;
   public static ChangeQuickRedirect changeQuickRedirect;
   public TeacherInfo defaultTeacher;
   public Button footerButton;
   /**
    * clear sets this to the library's shared empty array rather than null, yet writeTo and
    * computeSerializedSize still tolerate a null array and skip null elements.
    */
   public String[] msgs;
   public ImageStruct teacherAvatar;

   public static NoneWxTeacher[] emptyArray() {
      if (_emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
               _emptyArray = new NoneWxTeacher[0];
            }
         }
      }

      return _emptyArray;
   }

   public NoneWxTeacher() {
      this.clear();
   }

   public NoneWxTeacher clear() {
      this.teacherAvatar = null;
      // Every cleared instance shares this one empty array, and mergeFrom later copies out of it
      // with length 0.
      this.msgs = WireFormatNano.EMPTY_STRING_ARRAY;
      this.footerButton = null;
      this.defaultTeacher = null;
      this.cachedSize = -1;
      return this;
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19078).isSupported) {
         if (this.teacherAvatar != null) {
            output.b(1, this.teacherAvatar);
         }

         // Each non-null string is written as its own field-2 entry and null elements are skipped,
         // so a message parsed back can have fewer entries than the array held.
         if (this.msgs != null && this.msgs.length > 0) {
            for(int i = 0; i < this.msgs.length; ++i) {
               String element = this.msgs[i];
               if (element != null) {
                  output.writeString(2, element);
               }
            }
         }

         if (this.footerButton != null) {
            output.b(3, this.footerButton);
         }

         if (this.defaultTeacher != null) {
            output.b(4, this.defaultTeacher);
         }

         super.writeTo(output);
      }
   }

   @Override
   public int computeSerializedSize() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19080);
      if (proxyResult.isSupported) {
         return (Integer)proxyResult.result;
      } else {
         // The size is built from the same null tests writeTo uses, so the two stay in step.
         int size = super.computeSerializedSize();
         if (this.teacherAvatar != null) {
            size += CodedOutputByteBufferNano.d(1, this.teacherAvatar);
         }

         int dataCount;
         if (this.msgs != null && this.msgs.length > 0) {
            dataCount = 0;
            int dataSize = 0;

            for(int i = 0; i < this.msgs.length; ++i) {
               String element = this.msgs[i];
               if (element != null) {
                  ++dataCount;
                  dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
               }
            }

            // Each string's tag, 18, fits in one varint byte, so the tags cost dataCount * 1. For
            // example, "ab" and "c" give a dataSize of (1+2)+(1+1)=5 plus 2 tag bytes, 7 in all,
            // while null elements add nothing, matching writeTo.
            size = size + dataSize + dataCount * 1;
         }

         if (this.footerButton != null) {
            size += CodedOutputByteBufferNano.d(3, this.footerButton);
         }

         if (this.defaultTeacher != null) {
            size += CodedOutputByteBufferNano.d(4, this.defaultTeacher);
         }

         return size;
      }
   }

   @Override
   public NoneWxTeacher mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19082);
      if (proxyResult.isSupported) {
         return (NoneWxTeacher)proxyResult.result;
      } else {
         int arrayLength;
         int tag;
         int i;
         while(true) {
            while(true) {
               tag = input.a();
               switch(tag) {
               case 0:
                  return this;
               case 10:
                  if (this.teacherAvatar == null) {
                     this.teacherAvatar = new ImageStruct();
                  }

                  input.readMessage(this.teacherAvatar);
                  break;
               case 18:
                  // arrayLength, from WireFormatNano.b, sets how many slots are appended; existing
                  // strings are kept, so separate runs of field 2 accumulate rather than replace.
                  arrayLength = WireFormatNano.b(input, 18);
                  i = this.msgs == null ? 0 : this.msgs.length;
                  {
                     // For example, with 2 stored strings and an arrayLength of 3, newArray has 5
                     // slots: indices 0 and 1 are copied, and the loop below fills 2, 3 and 4.
                     String[] newArray = new String[i + arrayLength];
                     if (i != 0) {
                        System.arraycopy(this.msgs, 0, newArray, 0, i);
                     }

                     // every element but the last is followed by the next tag
                     while(true) {
                        // newArray is assigned to msgs only once the last slot is read, so a read
                        // that throws earlier leaves msgs with its previous contents.
                        if (i >= newArray.length - 1) {
                           newArray[i] = input.k();
                           this.msgs = newArray;
                           break;
                        }

                        newArray[i] = input.k();
                        input.a();
                        ++i;
                     }
                     break;
                  }
               case 26:
                  if (this.footerButton == null) {
                     this.footerButton = new Button();
                  }

                  input.readMessage(this.footerButton);
                  break;
               case 34:
                  // As with the other nested messages, an existing TeacherInfo is merged into, not
                  // replaced.
                  if (this.defaultTeacher == null) {
                     this.defaultTeacher = new TeacherInfo();
                  }

                  input.readMessage(this.defaultTeacher);
                  break;
               default:
                  // Unmatched tags go to WireFormatNano.a, and a false result ends parsing with
                  // what has been read.
                  if (!WireFormatNano.a(input, tag)) {
                     return this;
                  }
               }
            }
         }
      }
   }

   public static NoneWxTeacher parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 19081);
      // Parses the bytes into a new instance, so nothing from an earlier message is merged in.
      return proxyResult.isSupported ? (NoneWxTeacher)proxyResult.result : MessageNano.mergeFrom(new NoneWxTeacher(), data);
   }

   public static NoneWxTeacher parseFrom(CodedInputByteBufferNano input) throws IOException {
      // Reads from the given buffer into a new instance through mergeFrom.
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 19079);
      return proxyResult.isSupported ? (NoneWxTeacher)proxyResult.result : (new NoneWxTeacher()).mergeFrom(input);
   }
}
