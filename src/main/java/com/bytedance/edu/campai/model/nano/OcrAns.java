/*
 * Represents a protobuf-nano message with an exercise id (field 1, a long) and a repeated list of
 * answer strings (field 2), and converts it to and from the wire format. bitField0_ records
 * whether the id was set, since 0 is also its default, while the string list is tracked by its
 * contents only. clear, run by the constructor, resets both fields. writeTo and
 * computeSerializedSize test the same conditions, and mergeFrom overwrites the id and appends
 * strings. The serialization and parse methods first call PatchProxy.proxy and return its result
 * when isSupported is set, but the id accessors don't.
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

public final class OcrAns extends MessageNano {
   private static volatile OcrAns[] _emptyArray;
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Bit 1 tells an exercise id explicitly set to 0 apart from one never set; field 1 is written
    * or counted only when the bit is set.
    */
   private int bitField0_;
   private long exerciseId_;
   public String[] ocrAnswers;

   public static OcrAns[] emptyArray() {
      if (_emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
               _emptyArray = new OcrAns[0];
            }
         }
      }

      return _emptyArray;
   }

   public long getExerciseId() {
      return this.exerciseId_;
   }

   /**
    * Accepts any long, including 0 and negatives, and always marks the field present; no proxy
    * check runs here.
    */
   public OcrAns setExerciseId(long value) {
      this.exerciseId_ = value;
      this.bitField0_ |= 1;
      return this;
   }

   public boolean hasExerciseId() {
      return (1 & this.bitField0_) != 0;
   }

   public OcrAns clearExerciseId() {
      // Clearing the bit drops field 1 from the output entirely, rather than writing a zero.
      this.exerciseId_ = 0L;
      this.bitField0_ &= ~1;
      return this;
   }

   public OcrAns() {
      this.clear();
   }

   public OcrAns clear() {
      this.bitField0_ = 0;
      this.exerciseId_ = 0L;
      // A shared empty array rather than null, so mergeFrom starts copying from its length, 0.
      this.ocrAnswers = WireFormatNano.EMPTY_STRING_ARRAY;
      this.cachedSize = -1;
      return this;
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19083).isSupported) {
         // Field 1 goes first, then each non-null answer as its own field-2 entry, with null
         // entries skipped.
         if ((1 & this.bitField0_) != 0) {
            output.b(1, this.exerciseId_);
         }

         if (this.ocrAnswers != null && this.ocrAnswers.length > 0) {
            for(int i = 0; i < this.ocrAnswers.length; ++i) {
               String element = this.ocrAnswers[i];
               if (element != null) {
                  output.writeString(2, element);
               }
            }
         }

         super.writeTo(output);
      }
   }

   @Override
   public int computeSerializedSize() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19085);
      if (proxyResult.isSupported) {
         return (Integer)proxyResult.result;
      } else {
         int size = super.computeSerializedSize();
         if ((this.bitField0_ & 1) != 0) {
            // The id is counted under the same bit test writeTo uses for it.
            size += CodedOutputByteBufferNano.g(1, this.exerciseId_);
         }

         if (this.ocrAnswers != null && this.ocrAnswers.length > 0) {
            int dataCount = 0;
            int dataSize = 0;

            for(int i = 0; i < this.ocrAnswers.length; ++i) {
               String element = this.ocrAnswers[i];
               if (element != null) {
                  ++dataCount;
                  dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
               }
            }

            // Adds one byte per answer for tag 18, plus each string's length prefix and bytes from
            // computeStringSizeNoTag. For example, answers "A", null and "BC" give a dataCount of
            // 2 and a dataSize of (1+1)+(1+2)=5, so 7 bytes are added.
            size = size + dataSize + dataCount * 1;
         }

         return size;
      }
   }

   @Override
   public OcrAns mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19087);
      if (proxyResult.isSupported) {
         return (OcrAns)proxyResult.result;
      } else {
         while(true) {
            int tag;
            while(true) {
               tag = input.a();
               switch(tag) {
               case 0:
                  return this;
               // Tag 8 is field 1 with varint wire type ((1 << 3) | 0); a repeated field 1
               // replaces the earlier id and marks it present.
               case 8:
                  this.exerciseId_ = input.f();
                  this.bitField0_ |= 1;
                  break;
               case 18:
                  // arrayLength, from WireFormatNano.b, sets how many slots are added after the
                  // existing answers. For example, 1 stored answer and an arrayLength of 2 give a
                  // 3-slot array, with index 0 copied and indices 1 and 2 read.
                  int arrayLength = WireFormatNano.b(input, 18);
                  int i = this.ocrAnswers == null ? 0 : this.ocrAnswers.length;
                  String[] newArray = new String[i + arrayLength];
                  if (i != 0) {
                     System.arraycopy(this.ocrAnswers, 0, newArray, 0, i);
                  }

                  // every element but the last is followed by the next tag
                  while(true) {
                     if (i >= newArray.length - 1) {
                        newArray[i] = input.k();
                        // The new array replaces ocrAnswers only after its final element is read,
                        // so a failing read leaves the old array in place.
                        this.ocrAnswers = newArray;
                        break;
                     }

                     newArray[i] = input.k();
                     input.a();
                     ++i;
                  }
                  break;
               default:
                  // Other tags go to WireFormatNano.a, and a false result stops parsing with the
                  // fields read so far.
                  if (!WireFormatNano.a(input, tag)) {
                     return this;
                  }
               }
            }
         }
      }
   }

   public static OcrAns parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 19086);
      // Parses the bytes into a new instance, so no earlier state is merged in.
      return proxyResult.isSupported ? (OcrAns)proxyResult.result : MessageNano.mergeFrom(new OcrAns(), data);
   }

   public static OcrAns parseFrom(CodedInputByteBufferNano input) throws IOException {
      // Reads from the given buffer into a new instance through mergeFrom.
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 19084);
      return proxyResult.isSupported ? (OcrAns)proxyResult.result : (new OcrAns()).mergeFrom(input);
   }
}
