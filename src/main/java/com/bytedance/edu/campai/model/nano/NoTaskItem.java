/*
 * Represents one protobuf-nano message with an image (field 1), a description string (field 2) and
 * a button (field 3), and converts it to and from the wire format. The constructor calls clear,
 * which resets every field. writeTo and computeSerializedSize apply the same presence tests, so
 * the computed size matches the bytes written. mergeFrom folds incoming fields into the current
 * object, which is why both parseFrom methods start from a new instance. setDescription and the
 * serialization and parse methods first call PatchProxy.proxy, and when its result reports
 * isSupported they use that result instead of running their own body.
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

public final class NoTaskItem extends MessageNano {
   /**
    * One zero-length array shared by every caller, created on the first emptyArray call; volatile
    * so the double-checked test in emptyArray sees a fully published array.
    */
   private static volatile NoTaskItem[] _emptyArray;
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Bit 1 records whether description_ was set or read, since its empty-string default can't show
    * that on its own; field 2 is written and counted only when the bit is set.
    */
   private int bitField0_;
   private String description_;
   public ImageStruct imgHolder;
   public Button purchaseButton;

   public static NoTaskItem[] emptyArray() {
      // Double-checked locking on the library-wide lazy-init lock: the outer test skips locking
      // after the first call, and the inner test stops two racing threads from each creating an
      // array.
      if (_emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
               _emptyArray = new NoTaskItem[0];
            }
         }
      }

      return _emptyArray;
   }

   public String getDescription() {
      return this.description_;
   }

   public NoTaskItem setDescription(String value) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19075);
      if (proxyResult.isSupported) {
         return (NoTaskItem)proxyResult.result;
      } else if (value == null) {
         // Null is rejected before the field or the bit is touched, so description_ stays
         // non-null.
         throw new NullPointerException();
      } else {
         this.description_ = value;
         // Setting bit 1 makes even an empty string count as present, so setDescription("") still
         // writes field 2 with length 0.
         this.bitField0_ |= 1;
         return this;
      }
   }

   public boolean hasDescription() {
      return (1 & this.bitField0_) != 0;
   }

   public NoTaskItem clearDescription() {
      this.description_ = "";
      // Clearing the bit, not just resetting to "", is what drops field 2 from the output.
      this.bitField0_ &= ~1;
      return this;
   }

   public NoTaskItem() {
      this.clear();
   }

   public NoTaskItem clear() {
      this.bitField0_ = 0;
      this.imgHolder = null;
      this.description_ = "";
      this.purchaseButton = null;
      // A cachedSize of -1 marks the serialized size as not yet computed, so a size from before
      // the clear isn't reused.
      this.cachedSize = -1;
      return this;
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // When the patch result is supported, the whole body is skipped and this method writes
      // nothing.
      if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19072).isSupported) {
         ;
      } else {
         // Fields go out in ascending field-number order, and each nested message is written only
         // when it is non-null.
         if (this.imgHolder != null) {
            output.b(1, this.imgHolder);
         }

         if ((1 & this.bitField0_) != 0) {
            output.writeString(2, this.description_);
         }

         if (this.purchaseButton != null) {
            output.b(3, this.purchaseButton);
         }

         super.writeTo(output);
      }
   }

   @Override
   public int computeSerializedSize() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19073);
      if (proxyResult.isSupported) {
         return (Integer)proxyResult.result;
      } else {
         // Starts from the superclass size and adds one term per field under the same conditions
         // writeTo uses; a condition changed in only one of the two methods makes the size
         // disagree with the bytes written.
         int size = super.computeSerializedSize();
         if (this.imgHolder != null) {
            size += CodedOutputByteBufferNano.d(1, this.imgHolder);
         }

         if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.description_);
         }

         if (this.purchaseButton != null) {
            size += CodedOutputByteBufferNano.d(3, this.purchaseButton);
         }

         return size;
      }
   }

   @Override
   public NoTaskItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19074);
      if (proxyResult.isSupported) {
         return (NoTaskItem)proxyResult.result;
      } else {
         while(true) {
            while(true) {
               // Tag values follow protobuf's (field << 3) | wire type: 10 is field 1, 18 is field
               // 2 and 26 is field 3, all length-delimited, while 0 ends the loop and returns.
               int tag = input.a();
               switch(tag) {
               case 0:
                  return this;
               case 10:
                  // A nested message is created only when absent, so merging twice into one object
                  // merges into the existing ImageStruct rather than replacing it.
                  if (this.imgHolder == null) {
                     this.imgHolder = new ImageStruct();
                  }

                  input.readMessage(this.imgHolder);
                  break;
               case 18:
                  // A repeated field 2 overwrites the earlier value, so the last one read wins.
                  this.description_ = input.k();
                  this.bitField0_ |= 1;
                  break;
               case 26:
                  if (this.purchaseButton == null) {
                     this.purchaseButton = new Button();
                  }

                  input.readMessage(this.purchaseButton);
                  break;
               default:
                  // Any other tag is passed to WireFormatNano.a; when that returns false, parsing
                  // stops and the message is returned as read so far.
                  if (!WireFormatNano.a(input, tag)) {
                     return this;
                  }
               }
            }
         }
      }
   }

   public static NoTaskItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 19076);
      // Parses into a new instance, so no earlier state is merged in.
      return proxyResult.isSupported ? (NoTaskItem)proxyResult.result : MessageNano.mergeFrom(new NoTaskItem(), data);
   }

   public static NoTaskItem parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 19077);
      return proxyResult.isSupported ? (NoTaskItem)proxyResult.result : (new NoTaskItem()).mergeFrom(input);
   }
}
