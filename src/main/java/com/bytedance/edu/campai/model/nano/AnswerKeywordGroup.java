/*
 * Holds a repeated list of keyword strings as protobuf field 1 and converts it to and from the
 * nano protobuf wire format. computeSerializedSize and writeTo both skip null entries, so the size
 * they report matches the bytes written. mergeFrom appends parsed strings after any already held
 * rather than replacing them. Every method except the constructor, clear and emptyArray first
 * calls PatchProxy.proxy with its own id and, when the result reports isSupported, returns that
 * result instead of running its body.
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

public final class AnswerKeywordGroup extends MessageNano {
   /**
    * Created lazily by emptyArray; volatile so the unlocked first check sees a fully built array.
    */
   private static volatile AnswerKeywordGroup[] _emptyArray;
   public static ChangeQuickRedirect changeQuickRedirect;
   public String[] keywords;

   /**
    * Double-checked locking on the library's shared lazy-init lock makes concurrent first calls
    * create only one array, and every call returns that same instance.
    */
   public static AnswerKeywordGroup[] emptyArray() {
      if (_emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
               _emptyArray = new AnswerKeywordGroup[0];
            }
         }
      }

      return _emptyArray;
   }

   public AnswerKeywordGroup() {
      this.clear();
   }

   public AnswerKeywordGroup clear() {
      // Starts from the library's shared empty array, so keywords is non-null after construction
      // or clear.
      this.keywords = WireFormatNano.EMPTY_STRING_ARRAY;
      // A cached size of -1 marks the size as unknown, so it is recomputed on next use.
      this.cachedSize = -1;
      return this;
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18199).isSupported) {
         // Each non-null entry becomes its own field-1 record; null entries are dropped, matching
         // computeSerializedSize.
         if (this.keywords != null && this.keywords.length > 0) {
            for(int i = 0; i < this.keywords.length; ++i) {
               String element = this.keywords[i];
               if (element != null) {
                  output.writeString(1, element);
               }
            }
         }

         super.writeTo(output);
      }
   }

   @Override
   public int computeSerializedSize() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18200);
      if (proxyResult.isSupported) {
         return (Integer)proxyResult.result;
      } else {
         int size = super.computeSerializedSize();
         if (this.keywords != null && this.keywords.length > 0) {
            int dataCount = 0;
            int dataSize = 0;

            for(int i = 0; i < this.keywords.length; ++i) {
               String element = this.keywords[i];
               if (element != null) {
                  ++dataCount;
                  // Counts the length prefix plus UTF-8 bytes of each non-null string, without its
                  // tag.
                  dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
               }
            }

            size += dataSize;
            // Tag 10 fits in one byte, so each string adds one tag byte. Example: {"ab", null,
            // "c"} gives dataCount 2 and dataSize 3 + 2 = 5, so 7 bytes are added.
            size += 1 * dataCount;
         }

         return size;
      }
   }

   @Override
   public AnswerKeywordGroup mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18201);
      if (proxyResult.isSupported) {
         return (AnswerKeywordGroup)proxyResult.result;
      } else {
         label79:
         while(true) {
            // readTag returns 0 at end of input, which ends the loop.
            int tag = input.readTag();
            switch(tag) {
            case 0:
               break label79;
            case 10:
               // Counts how many field-1 records follow in a row, so the whole run is read into
               // one resized array.
               int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
               // Existing entries are kept and new ones appended: with 2 held and 3 incoming,
               // newArray has length 5 and indices 2 to 4 are filled.
               int i = this.keywords == null ? 0 : this.keywords.length;
               String[] newArray = new String[i + arrayLength];
               if (i != 0) {
                  System.arraycopy(this.keywords, 0, newArray, 0, i);
               }

               while(i < newArray.length - 1) {
                  newArray[i] = input.readString();
                  // Consumes the tag of the next record in the run; the last string is read after
                  // the loop without this, because the outer loop reads the following tag.
                  input.readTag();
                  ++i;
               }

               newArray[i] = input.readString();
               this.keywords = newArray;
               break;
            default:
               // Skips fields this message does not handle; a false return, as for an end-group
               // tag, stops parsing.
               if (!WireFormatNano.parseUnknownField(input, tag)) {
                  break label79;
               }
            }
         }

         return this;
      }
   }

   /**
    * Parses a complete byte array into a fresh instance; malformed data is reported as
    * InvalidProtocolBufferNanoException.
    */
   public static AnswerKeywordGroup parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18198);
      return proxyResult.isSupported ? (AnswerKeywordGroup)proxyResult.result : MessageNano.mergeFrom(new AnswerKeywordGroup(), data);
   }

   /**
    * Reads into a new instance until end of input or an end-group tag.
    */
   public static AnswerKeywordGroup parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18202);
      return proxyResult.isSupported ? (AnswerKeywordGroup)proxyResult.result : (new AnswerKeywordGroup()).mergeFrom(input);
   }
}
