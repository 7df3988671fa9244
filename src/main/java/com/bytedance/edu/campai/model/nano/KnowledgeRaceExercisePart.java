/*
 * Holds one exercise part as a nano protobuf message: an optional part type (field 1), whose
 * presence is kept in bit value 1 of bitField0_, and a repeated list of KnowledgeRaceExercise
 * messages (field 2). The constructor runs clear() for defaults. writeTo and computeSerializedSize
 * walk the same fields under the same tests, and mergeFrom reads them back, appending list entries
 * to any already present. clear, writeTo, computeSerializedSize, mergeFrom and both parseFrom
 * methods first call PatchProxy, and when it reports the call as supported they return its result
 * instead of running their own body.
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

public final class KnowledgeRaceExercisePart extends MessageNano {
   /**
    * Shared zero-length array, created lazily; volatile so that the double-checked creation in
    * emptyArray() is visible to other threads.
    */
   private static volatile KnowledgeRaceExercisePart[] _emptyArray;
   /**
    * Presence bits: bit value 1 marks exercisePartType_ as set, and only a set field is written by
    * writeTo and counted by computeSerializedSize.
    */
   private int bitField0_;
   private int exercisePartType_;
   /**
    * Repeated field 2; clear() points it at the shared empty array, and null elements are skipped
    * on output.
    */
   public KnowledgeRaceExercise[] exerciseList;
   /**
    * Passed to every PatchProxy.proxy call in this class; a supported result replaces the method
    * body.
    */
   public static ChangeQuickRedirect changeQuickRedirect;

   /**
    * Returns one shared zero-length array, created at most once: the second null check inside the
    * lock stops two threads that both saw null from each creating one.
    */
   public static KnowledgeRaceExercisePart[] emptyArray() {
      if (_emptyArray == null) {
         synchronized(InternalNano.c) {
            if (_emptyArray == null) {
               _emptyArray = new KnowledgeRaceExercisePart[0];
            }
         }
      }

      return _emptyArray;
   }

   public int getExercisePartType() {
      return this.exercisePartType_;
   }

   public KnowledgeRaceExercisePart setExercisePartType(int value) {
      this.exercisePartType_ = value;
      // Marks the field present, so it is serialized even when value is 0.
      this.bitField0_ |= 1;
      return this;
   }

   public boolean hasExercisePartType() {
      return (this.bitField0_ & 1) != 0;
   }

   public KnowledgeRaceExercisePart clearExercisePartType() {
      this.exercisePartType_ = 0;
      // -2 has every bit set except bit value 1, so only this field's presence is cleared.
      this.bitField0_ &= -2;
      return this;
   }

   public KnowledgeRaceExercisePart() {
      this.clear();
   }

   /**
    * Resets every field to its default and returns this for chaining; cachedSize -1 marks the
    * serialized size as not yet computed.
    */
   public KnowledgeRaceExercisePart clear() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18686);
      if (result.isSupported) {
         return (KnowledgeRaceExercisePart)result.result;
      } else {
         this.bitField0_ = 0;
         this.exercisePartType_ = 0;
         this.exerciseList = KnowledgeRaceExercise.emptyArray();
         this.cachedSize = -1;
         return this;
      }
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      Object[] args = new Object[]{output};
      PatchProxyResult result = PatchProxy.proxy(args, this, changeQuickRedirect, false, 18687);
      // The body runs only when the proxy call is not supported.
      if (!result.isSupported) {
         // Field 1 is written only when its presence bit is set; computeSerializedSize makes the
         // same test, and the two must change together or the size will not match the bytes
         // written.
         if ((this.bitField0_ & 1) != 0) {
            output.a(1, this.exercisePartType_);
         }

         if (this.exerciseList != null && this.exerciseList.length > 0) {
            for(int i = 0; i < this.exerciseList.length; ++i) {
               KnowledgeRaceExercise element = this.exerciseList[i];
               // Null slots are skipped here and in computeSerializedSize, so they do not survive
               // a round trip.
               if (element != null) {
                  output.b(2, element);
               }
            }
         }

         super.writeTo(output);
      }
   }

   @Override
   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18688);
      if (result.isSupported) {
         return (Integer)result.result;
      } else {
         // Starts from the base class size and adds the same fields that writeTo emits, under the
         // same conditions.
         int size = super.computeSerializedSize();
         if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.exercisePartType_);
         }

         if (this.exerciseList != null && this.exerciseList.length > 0) {
            for(int i = 0; i < this.exerciseList.length; ++i) {
               KnowledgeRaceExercise element = this.exerciseList[i];
               if (element != null) {
                  size += CodedOutputByteBufferNano.d(2, element);
               }
            }
         }

         return size;
      }
   }

   @Override
   public KnowledgeRaceExercisePart mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18685);
      if (result.isSupported) {
         return (KnowledgeRaceExercisePart)result.result;
      } else {
         while(true) {
            while(true) {
               // Each turn switches on the next tag; tag 0 returns the message merged so far.
               int tag = input.a();
               switch (tag) {
                  case 0:
                     return this;
                  // Tag 8 is field 1 with varint wire type (1 << 3 | 0).
                  case 8:
                     int value = input.g();
                     // Only 0 and 1 are accepted: those cases fall through after setting the value
                     // and the presence bit, while any other value is dropped without error and
                     // leaves the earlier value and bit unchanged.
                     switch (value) {
                        case 0:
                        case 1:
                           this.exercisePartType_ = value;
                           this.bitField0_ |= 1;
                        default:
                           break;
                     }
                     break;
                  // Tag 18 is field 2 as a length-delimited message (2 << 3 | 2).
                  case 18:
                     int arrayLength = WireFormatNano.b(input, 18);
                     // Starting at the current length makes new entries append, so merging twice
                     // concatenates the lists.
                     int i = this.exerciseList == null ? 0 : this.exerciseList.length;
                     KnowledgeRaceExercise[] newArray = new KnowledgeRaceExercise[i + arrayLength];
                     if (i != 0) {
                        System.arraycopy(this.exerciseList, 0, newArray, 0, i);
                     }

                     // Reads every new slot but the last, calling input.a() after each; e.g. 2
                     // existing entries and arrayLength 3 give a 5-slot array, slots 2 and 3 are
                     // read here and slot 4 after the loop without that call.
                     while(i < newArray.length - 1) {
                        newArray[i] = new KnowledgeRaceExercise();
                        input.readMessage(newArray[i]);
                        input.a();
                        ++i;
                     }

                     newArray[i] = new KnowledgeRaceExercise();
                     input.readMessage(newArray[i]);
                     this.exerciseList = newArray;
                     break;
                  default:
                     // For any other tag, a false result from WireFormatNano.a stops parsing and
                     // returns what has been merged so far.
                     if (!WireFormatNano.a(input, tag)) {
                        return this;
                     }
               }
            }
         }
      }
   }

   /**
    * Parses a whole byte array into a fresh instance through MessageNano.mergeFrom, which reports
    * bad input as InvalidProtocolBufferNanoException.
    */
   public static KnowledgeRaceExercisePart parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 18689);
      return result.isSupported ? (KnowledgeRaceExercisePart)result.result : (KnowledgeRaceExercisePart)MessageNano.mergeFrom(new KnowledgeRaceExercisePart(), data);
   }

   /**
    * Builds a fresh instance, so the result starts from clear() defaults, and merges the stream
    * into it.
    */
   public static KnowledgeRaceExercisePart parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 18690);
      return result.isSupported ? (KnowledgeRaceExercisePart)result.result : (new KnowledgeRaceExercisePart()).mergeFrom(input);
   }
}
