/*
 * Holds a reply made of an error number, an error text and a list of ArenaExercisePart entries,
 * and converts it to and from the protobuf nano wire format. Bits 1 and 2 of bitField0_ record
 * whether errNo_ and errTips_ are present; the setters set these bits, the clear methods drop
 * them, and writeTo and computeSerializedSize read them, so a scalar is emitted only after it was
 * set or parsed. parseFrom starts from a cleared instance and calls mergeFrom, which overwrites
 * the scalars and appends to the list. The parse, clear, size, merge, setErrTips and write methods
 * first pass their arguments to PatchProxy.proxy, and when the returned result is supported, its
 * result is used in place of the method's own work.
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

public final class RespOfGetUserArenaPushExercises extends MessageNano {
   /**
    * A shared zero-length array that emptyArray creates lazily; the field is volatile so the
    * double-checked locking in emptyArray never hands out a half-built array.
    */
   private static volatile RespOfGetUserArenaPushExercises[] _emptyArray;
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Bit 1 marks errNo_ as present and bit 2 marks errTips_; no other bit is read or written.
    */
   private int bitField0_;
   private int errNo_;
   private String errTips_;
   /**
    * Public, so callers can assign it directly. clear sets it to an empty array, and a null array
    * or null entries are skipped both when sizing and when writing.
    */
   public ArenaExercisePart[] exercisePartList;

   /**
    * Starts from the cleared state: no presence bits, error number 0, empty text and an empty
    * list.
    */
   public RespOfGetUserArenaPushExercises() {
      this.clear();
   }

   /**
    * Returns the same zero-length array on every call. The second null check inside the lock on
    * InternalNano.c stops two threads that both saw null from each creating an array.
    */
   public static RespOfGetUserArenaPushExercises[] emptyArray() {
      if (_emptyArray == null) {
         synchronized(InternalNano.c) {
            if (_emptyArray == null) {
               _emptyArray = new RespOfGetUserArenaPushExercises[0];
            }
         }
      }

      return _emptyArray;
   }

   public static RespOfGetUserArenaPushExercises parseFrom(CodedInputByteBufferNano input) throws IOException {
      // The trailing number is this method's own value passed to the proxy; when the result is
      // supported, that result is returned and nothing is parsed here.
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 19000);
      if (result.isSupported) {
         return (RespOfGetUserArenaPushExercises)result.result;
      } else {
         // A new instance is already cleared, so the result holds only what the input supplies.
         return (new RespOfGetUserArenaPushExercises()).mergeFrom(input);
      }
   }

   public static RespOfGetUserArenaPushExercises parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{bytes}, (Object)null, changeQuickRedirect, true, 19002);
      if (result.isSupported) {
         return (RespOfGetUserArenaPushExercises)result.result;
      } else {
         // Delegates to the static mergeFrom inherited from MessageNano on a fresh instance; a
         // parse failure surfaces as the declared InvalidProtocolBufferNanoException.
         return mergeFrom(new RespOfGetUserArenaPushExercises(), bytes);
      }
   }

   public RespOfGetUserArenaPushExercises clear() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19005);
      if (result.isSupported) {
         return (RespOfGetUserArenaPushExercises)result.result;
      } else {
         // Dropping every bit makes hasErrNo and hasErrTips return false, so neither scalar is
         // written until it is set again.
         this.bitField0_ = 0;
         this.errNo_ = 0;
         this.errTips_ = "";
         this.exercisePartList = ArenaExercisePart.emptyArray();
         // Resets the size cached in MessageNano so that a size computed before the clear is not
         // reused.
         this.cachedSize = -1;
         return this;
      }
   }

   public RespOfGetUserArenaPushExercises clearErrNo() {
      this.errNo_ = 0;
      // Clearing bit 1 together with the value keeps hasErrNo false and leaves field 1 out of both
      // writeTo and the size.
      this.bitField0_ &= ~1;
      return this;
   }

   public RespOfGetUserArenaPushExercises clearErrTips() {
      this.errTips_ = "";
      this.bitField0_ &= ~2;
      return this;
   }

   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19001);
      if (result.isSupported) {
         return ((Integer)result.result).intValue();
      } else {
         // Starts from the base class size, then adds each field under the same condition writeTo
         // uses to emit it, so the two methods must change together.
         int size = super.computeSerializedSize();
         if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.errNo_);
         }

         int total = size;
         if ((this.bitField0_ & 2) != 0) {
            total = size + CodedOutputByteBufferNano.b(2, this.errTips_);
         }

         size = total;
         if (this.exercisePartList != null) {
            size = total;
            if (this.exercisePartList.length > 0) {
               int i = 0;

               while(true) {
                  size = total;
                  if (i >= this.exercisePartList.length) {
                     break;
                  }

                  ArenaExercisePart part = this.exercisePartList[i];
                  size = total;
                  if (part != null) {
                     // Null entries add nothing, matching writeTo. For example, with three entries
                     // where the middle one is null, only the first and third are added to total.
                     size = total + CodedOutputByteBufferNano.d(3, part);
                  }

                  ++i;
                  total = size;
               }
            }
         }

         return size;
      }
   }

   public int getErrNo() {
      return this.errNo_;
   }

   public String getErrTips() {
      return this.errTips_;
   }

   public boolean hasErrNo() {
      return (this.bitField0_ & 1) != 0;
   }

   public boolean hasErrTips() {
      return (this.bitField0_ & 2) != 0;
   }

   public RespOfGetUserArenaPushExercises mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19003);
      if (result.isSupported) {
         return (RespOfGetUserArenaPushExercises)result.result;
      } else {
         // tags: 8 = errNo, 18 = errTips, 26 = exercisePartList
         while(true) {
            int tag = input.a();
            // Tag 0, or any tag for which WireFormatNano.a returns false, ends the loop and returns this.
            if (tag != 0) {
               if (tag == 8) {
                  // A repeated tag 8 overwrites the earlier value. The bit is set even when the
                  // value is 0, so an explicit 0 is still written back out.
                  this.errNo_ = input.g();
                  this.bitField0_ |= 1;
                  continue;
               }

               if (tag == 18) {
                  this.errTips_ = input.k();
                  this.bitField0_ |= 2;
                  continue;
               }

               if (tag == '\u001a') {
                  // 26 is field 3 shifted left by three bits plus wire type 2, so this branch
                  // reads the length-delimited list entries. The list grows rather than being
                  // replaced, so merging twice appends both sets of entries.
                  int i = WireFormatNano.b(input, 26);
                  int length;
                  if (this.exercisePartList == null) {
                     length = 0;
                  } else {
                     length = this.exercisePartList.length;
                  }

                  // If WireFormatNano.b returns 3 and 2 elements are already held, the new array has 5 slots.
                  // Slots 0 and 1 keep the old elements and slots 2 to 4 are filled below.
                  ArenaExercisePart[] parts = new ArenaExercisePart[i + length];
                  i = length;
                  if (length != 0) {
                     System.arraycopy(this.exercisePartList, 0, parts, 0, length);
                     i = length;
                  }

                  // Every slot except the last gets a new part filled from the input, followed by
                  // the same call that yields the tag at the loop top, with its result discarded.
                  // The last slot is filled below without that call, so the next tag is read at
                  // the top of the outer loop.
                  while(i < parts.length - 1) {
                     parts[i] = new ArenaExercisePart();
                     input.a(parts[i]);
                     input.a();
                     ++i;
                  }

                  parts[i] = new ArenaExercisePart();
                  input.a(parts[i]);
                  this.exercisePartList = parts;
                  continue;
               }

               // Any other nonzero tag is handed to WireFormatNano.a, and the loop goes on only
               // when that call returns true.
               if (WireFormatNano.a(input, tag)) {
                  continue;
               }
            }

            return this;
         }
      }
   }

   public RespOfGetUserArenaPushExercises setErrNo(int errNo) {
      this.errNo_ = errNo;
      this.bitField0_ |= 1;
      return this;
   }

   public RespOfGetUserArenaPushExercises setErrTips(String errTips) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 19004);
      if (result.isSupported) {
         return (RespOfGetUserArenaPushExercises)result.result;
      } else if (errTips == null) {
         // Null is refused, so errTips_ never holds null while bit 2 is set.
         throw new NullPointerException();
      } else {
         this.errTips_ = errTips;
         this.bitField0_ |= 2;
         return this;
      }
   }

   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // When the proxy result is supported, nothing is written by this method.
      if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18999).isSupported) {
         // Fields are written in number order 1, 2, 3, and each scalar is written only when its
         // presence bit is set.
         if ((this.bitField0_ & 1) != 0) {
            output.a(1, this.errNo_);
         }

         if ((this.bitField0_ & 2) != 0) {
            output.a(2, this.errTips_);
         }

         if (this.exercisePartList != null && this.exercisePartList.length > 0) {
            for(int i = 0; i < this.exercisePartList.length; ++i) {
               ArenaExercisePart part = this.exercisePartList[i];
               if (part != null) {
                  output.b(3, part);
               }
            }
         }

         // The base class write runs after all three fields.
         super.writeTo(output);
      }
   }
}
