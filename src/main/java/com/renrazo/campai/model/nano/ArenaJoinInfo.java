/*
 * Holds a list of user URL strings and a join text, and converts them to and from the protobuf
 * nano wire format. joinText_ uses a presence bit in bitField0_, while the URL list is written
 * whenever it has non-null entries. mergeFrom appends each run of field-1 strings to the array it
 * already has, and parseFrom runs it on a new instance. Methods that call PatchProxy.proxy return
 * the proxy's result instead of running their own body when it is supported.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class ArenaJoinInfo extends com.google.protobuf.nano.MessageNano {

   private static volatile ArenaJoinInfo[] _emptyArray;
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Field 1, written ahead of joinText; null entries are skipped on output and left out of the
    * size.
    */
   public String[] joinUserUrls;
   private int bitField0_;
   private String joinText_;

   public static ArenaJoinInfo[] emptyArray() {
      if(_emptyArray == null) {
         synchronized(com.google.protobuf.nano.InternalNano.c) {
            if(_emptyArray == null) {
               _emptyArray = new ArenaJoinInfo[0];
            }
         }
      }

      return _emptyArray;
   }

   public String getJoinText() {
      return this.joinText_;
   }

   public ArenaJoinInfo setJoinText(String joinText) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{joinText}, this, changeQuickRedirect, false, 17795);
      
      if(result.isSupported) {
         return (ArenaJoinInfo)result.result;
      } else if(joinText == null) {
         throw new NullPointerException();
      } else {
         this.joinText_ = joinText;
         this.bitField0_ |= 1;
         return this;
      }
   }

   public boolean hasJoinText() {
      return (this.bitField0_ & 1) != 0;
   }

   public ArenaJoinInfo clearJoinText() {
      this.joinText_ = "";
      // -2 is ~1, so only the joinText bit is cleared.
      this.bitField0_ &= -2;
      return this;
   }

   public ArenaJoinInfo() {
      this.clear();
   }

   public ArenaJoinInfo clear() {
      this.bitField0_ = 0;
      this.joinUserUrls = WireFormatNano.f;
      this.joinText_ = "";
      this.cachedSize = -1;
      return this;
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 17791);
      if(!result.isSupported) {
         // URLs go out first as separate field 1 entries, then joinText as field 2, but only when
         // its bit is set.
         if(this.joinUserUrls != null && this.joinUserUrls.length > 0) {
            for(int i = 0; i < this.joinUserUrls.length; ++i) {
               String url = this.joinUserUrls[i];
               if(url != null) {
                  output.a(1, url);
               }
            }
         }

         if((this.bitField0_ & 1) != 0) {
            output.a(2, this.joinText_);
         }

         super.writeTo(output);
      }
   }

   @Override
   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17792);
      if(result.isSupported) {
         return ((Integer)result.result).intValue();
      } else {
         int size = super.computeSerializedSize();
         if(this.joinUserUrls != null && this.joinUserUrls.length > 0) {
            // Sums data bytes and counts non-null URLs in one pass, then adds the tag bytes after
            // the loop. Example: three non-null URLs whose data takes 8, 10 and 12 bytes give a
            // dataSize of 30 and a count of 3, adding 33; field 1's tag is 10, which fits in one
            // varint byte.
            int dataSize = 0;
            int count = 0;

            for(int i = 0; i < this.joinUserUrls.length; ++i) {
               String url = this.joinUserUrls[i];
               if(url != null) {
                  ++count;
                  dataSize += CodedOutputByteBufferNano.b(url);
               }
            }

            // one tag byte per non-null element
            size = size + dataSize + count * 1;
         }

         if((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.b(2, this.joinText_);
         }

         return size;
      }
   }

   @Override
   public ArenaJoinInfo mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 17794);
      if(result.isSupported) {
         return (ArenaJoinInfo)result.result;
      } else {
         while(true) {
            int tag = input.a();
            int count;
            int index;
            switch(tag) {
            case 0:
               return this;
            // 10 is field 1, length-delimited. Existing URLs are copied first and the new strings
            // follow, so two runs of field 1 give one combined array.
            case 10:
               count = WireFormatNano.b(input, 10);
               if(this.joinUserUrls == null) {
                  index = 0;
               } else {
                  index = this.joinUserUrls.length;
               }

               String[] merged = new String[count + index];
               if(index != 0) {
                  System.arraycopy(this.joinUserUrls, 0, merged, 0, index);
               }

               // Example: with 1 existing URL and a count of 2, merged has length 3; index 1 is
               // filled in the loop and index 2 after it, with input.a() called only between
               // elements.
               while(index < merged.length - 1) {
                  merged[index] = input.k();
                  input.a();
                  ++index;
               }

               merged[index] = input.k();
               this.joinUserUrls = merged;
               break;
            // 18 is field 2, length-delimited; a later occurrence overwrites the earlier text.
            case 18:
               this.joinText_ = input.k();
               this.bitField0_ |= 1;
               break;
            default:
               if(!WireFormatNano.a(input, tag)) {
                  return this;
               }
            }
         }
      }
   }

   public static ArenaJoinInfo parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{bytes}, null, changeQuickRedirect, true, 17793);
      // Uses a new instance each time, so nothing from an earlier parse is kept.
      return result.isSupported?(ArenaJoinInfo)result.result:com.google.protobuf.nano.MessageNano.mergeFrom(new ArenaJoinInfo(), bytes);
   }

   public static ArenaJoinInfo parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 17796);
      return result.isSupported?(ArenaJoinInfo)result.result:(new ArenaJoinInfo()).mergeFrom(input);
   }
}
