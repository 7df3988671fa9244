/*
 * Holds a part type and a list of Exercise messages, and converts them to and from the protobuf
 * nano wire format. The type has a presence bit in bitField0_, while the list is written whenever
 * it has non-null elements. mergeFrom appends each run of field-2 elements to the existing array,
 * so repeated merges build up the list rather than replace it. Every method that calls
 * PatchProxy.proxy returns the proxy's result instead of running its own body when that result is
 * supported.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class ArenaExercisePart extends com.google.protobuf.nano.MessageNano {

   private static volatile ArenaExercisePart[] _emptyArray;
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Elements are written in array order; null entries are allowed and are skipped on output.
    */
   public Exercise[] exercises;
   private int bitField0_;
   private int exercisePartType_;

   public static ArenaExercisePart[] emptyArray() {
      if(_emptyArray == null) {
         synchronized(com.google.protobuf.nano.InternalNano.c) {
            if(_emptyArray == null) {
               _emptyArray = new ArenaExercisePart[0];
            }
         }
      }

      return _emptyArray;
   }

   public int getExercisePartType() {
      return this.exercisePartType_;
   }

   public ArenaExercisePart setExercisePartType(int exercisePartType) {
      this.exercisePartType_ = exercisePartType;
      this.bitField0_ |= 1;
      return this;
   }

   public boolean hasExercisePartType() {
      return (this.bitField0_ & 1) != 0;
   }

   public ArenaExercisePart clearExercisePartType() {
      this.exercisePartType_ = 0;
      this.bitField0_ &= -2;
      return this;
   }

   public ArenaExercisePart() {
      this.clear();
   }

   public ArenaExercisePart clear() {
      // Because the constructor calls clear, a supported proxy result here leaves a new instance
      // with Java defaults, including a null exercises array, which writeTo, computeSerializedSize
      // and mergeFrom each check for.
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17789);
      if(result.isSupported) {
         return (ArenaExercisePart)result.result;
      } else {
         this.bitField0_ = 0;
         this.exercisePartType_ = 0;
         this.exercises = Exercise.emptyArray();
         this.cachedSize = -1;
         return this;
      }
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 17785);
      if(!result.isSupported) {
         if((this.bitField0_ & 1) != 0) {
            output.a(1, this.exercisePartType_);
         }

         // Each non-null element is written as its own field 2 entry, in array order.
         if(this.exercises != null && this.exercises.length > 0) {
            for(int i = 0; i < this.exercises.length; ++i) {
               Exercise exercise = this.exercises[i];
               if(exercise != null) {
                  output.b(2, exercise);
               }
            }
         }

         super.writeTo(output);
      }
   }

   @Override
   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17786);
      if(result.isSupported) {
         return ((Integer)result.result).intValue();
      } else {
         int size = super.computeSerializedSize();
         if((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.exercisePartType_);
         }

         // Counts only non-null elements, so the size agrees with what writeTo emits.
         if(this.exercises != null && this.exercises.length > 0) {
            for(int i = 0; i < this.exercises.length; ++i) {
               Exercise exercise = this.exercises[i];
               if(exercise != null) {
                  size += CodedOutputByteBufferNano.d(2, exercise);
               }
            }
         }

         return size;
      }
   }

   @Override
   public ArenaExercisePart mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 17787);
      if(result.isSupported) {
         return (ArenaExercisePart)result.result;
      } else {
         while(true) {
            int tag = input.a();
            int index;
            int count;
            switch(tag) {
            case 0:
               return this;
            // 8 is field 1 with wire type 0; a value other than 0, 1 or 2 leaves the type and its
            // bit unchanged.
            case 8:
               index = input.g();
               // unknown part types are ignored
               switch(index) {
               case 0:
               case 1:
               case 2:
                  this.exercisePartType_ = index;
                  this.bitField0_ |= 1;
               }
               break;
            // 18 is field 2, length-delimited. The returned count sets how many elements this run
            // holds, and the new array keeps the old elements followed by the new ones.
            case 18:
               count = WireFormatNano.b(input, 18);
               if(this.exercises == null) {
                  index = 0;
               } else {
                  index = this.exercises.length;
               }

               // Example: with 2 existing exercises and a count of 3, merged has length 5; the
               // loop fills indices 2 and 3, and index 4 is filled after it.
               Exercise[] merged = new Exercise[count + index];
               if(index != 0) {
                  System.arraycopy(this.exercises, 0, merged, 0, index);
               }

               while(index < merged.length - 1) {
                  merged[index] = new Exercise();
                  input.a(merged[index]);
                  // Called only between elements of this run, not after the last one, where the
                  // outer loop calls input.a() itself; its result is not needed because count
                  // already fixed the field.
                  input.a();
                  ++index;
               }

               merged[index] = new Exercise();
               input.a(merged[index]);
               this.exercises = merged;
               break;
            default:
               if(!WireFormatNano.a(input, tag)) {
                  return this;
               }
            }
         }
      }
   }

   public static ArenaExercisePart parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{bytes}, null, changeQuickRedirect, true, 17790);
      // Parses into a fresh instance, so exercises starts from the empty array.
      return result.isSupported?(ArenaExercisePart)result.result:com.google.protobuf.nano.MessageNano.mergeFrom(new ArenaExercisePart(), bytes);
   }

   public static ArenaExercisePart parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 17788);
      return result.isSupported?(ArenaExercisePart)result.result:(new ArenaExercisePart()).mergeFrom(input);
   }
}
