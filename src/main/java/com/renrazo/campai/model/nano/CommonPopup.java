/*
 * Holds a popup description (a type, several text fields, an optional image, a list of buttons and
 * a schema string) and converts it to and from the protocol buffer wire format. Scalar and string
 * fields are tracked by bits in bitField0_: popupType 1, title 2, desc 4, schema 8 and content 16.
 * image counts as present when it is non-null, and each non-null entry of popupButtons is written.
 * writeTo and computeSerializedSize walk the same conditions in field order 1 to 7. mergeFrom
 * reads tags until it meets a 0 tag or an unhandled one that WireFormatNano.a rejects.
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

public final class CommonPopup extends MessageNano {
   public static ChangeQuickRedirect changeQuickRedirect;
   private static volatile CommonPopup[] _emptyArray;
   private int bitField0_;
   private int popupType_;
   private String title_;
   private String desc_;
   /**
    * Public and not tracked in bitField0_: null means absent, and clear() sets it back to null.
    */
   public ImageStruct image;
   private String schema_;
   /**
    * Public array, reset to Button.emptyArray() by clear(); null entries are skipped both on write
    * and on size.
    */
   public Button[] popupButtons;
   private String content_;

   public static CommonPopup[] emptyArray() {
      if (_emptyArray == null) {
         synchronized(InternalNano.c) {
            if (_emptyArray == null) {
               _emptyArray = new CommonPopup[0];
            }
         }
      }

      return _emptyArray;
   }

   public int getPopupType() {
      return this.popupType_;
   }

   public CommonPopup setPopupType(int value) {
      // There is no proxy check and no range check here, although mergeFrom keeps only the values
      // 0 to 4. Any int set here is written as is.
      this.popupType_ = value;
      this.bitField0_ |= 1;
      return this;
   }

   public boolean hasPopupType() {
      return (this.bitField0_ & 1) != 0;
   }

   public CommonPopup clearPopupType() {
      this.popupType_ = 0;
      this.bitField0_ &= -2;
      return this;
   }

   public String getTitle() {
      return this.title_;
   }

   public CommonPopup setTitle(String value) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 17930);
      if (proxyResult.isSupported) {
         return (CommonPopup)proxyResult.result;
      } else if (value == null) {
         // Null is refused before any state changes, so title_ and bit 2 keep their earlier
         // values.
         throw new NullPointerException();
      } else {
         this.title_ = value;
         this.bitField0_ |= 2;
         return this;
      }
   }

   public boolean hasTitle() {
      return (this.bitField0_ & 2) != 0;
   }

   public CommonPopup clearTitle() {
      this.title_ = "";
      this.bitField0_ &= -3;
      return this;
   }

   public String getDesc() {
      return this.desc_;
   }

   public CommonPopup setDesc(String value) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 17931);
      if (proxyResult.isSupported) {
         return (CommonPopup)proxyResult.result;
      } else if (value == null) {
         throw new NullPointerException();
      } else {
         this.desc_ = value;
         this.bitField0_ |= 4;
         return this;
      }
   }

   public boolean hasDesc() {
      return (this.bitField0_ & 4) != 0;
   }

   public CommonPopup clearDesc() {
      this.desc_ = "";
      this.bitField0_ &= -5;
      return this;
   }

   public String getSchema() {
      return this.schema_;
   }

   public CommonPopup setSchema(String value) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 17927);
      if (proxyResult.isSupported) {
         return (CommonPopup)proxyResult.result;
      } else if (value == null) {
         throw new NullPointerException();
      } else {
         this.schema_ = value;
         this.bitField0_ |= 8;
         return this;
      }
   }

   public boolean hasSchema() {
      return (this.bitField0_ & 8) != 0;
   }

   public CommonPopup clearSchema() {
      this.schema_ = "";
      this.bitField0_ &= -9;
      return this;
   }

   public String getContent() {
      return this.content_;
   }

   public CommonPopup setContent(String value) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 17932);
      if (proxyResult.isSupported) {
         return (CommonPopup)proxyResult.result;
      } else if (value == null) {
         throw new NullPointerException();
      } else {
         this.content_ = value;
         this.bitField0_ |= 16;
         return this;
      }
   }

   public boolean hasContent() {
      return (this.bitField0_ & 16) != 0;
   }

   public CommonPopup clearContent() {
      this.content_ = "";
      // -17 is ~16, so only the content bit is cleared.
      this.bitField0_ &= -17;
      return this;
   }

   public CommonPopup() {
      this.clear();
   }

   public CommonPopup clear() {
      // Unlike CoinDetail.clear(), this method goes through PatchProxy first and returns the
      // proxied result when it is supported.
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17934);
      if (proxyResult.isSupported) {
         return (CommonPopup)proxyResult.result;
      } else {
         this.bitField0_ = 0;
         this.popupType_ = 0;
         this.title_ = "";
         this.desc_ = "";
         this.image = null;
         this.schema_ = "";
         // The shared empty array is used rather than null, so loops over popupButtons see length
         // 0.
         this.popupButtons = Button.emptyArray();
         this.content_ = "";
         this.cachedSize = -1;
         return this;
      }
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 17928);
      if (proxyResult.isSupported) {
         return;
      }

      if ((this.bitField0_ & 1) != 0) {
         output.a(1, this.popupType_);
      }

      if ((this.bitField0_ & 2) != 0) {
         output.a(2, this.title_);
      }

      if ((this.bitField0_ & 4) != 0) {
         output.a(3, this.desc_);
      }

      // The image is written whenever it is non-null, since it has no presence bit, so an empty
      // ImageStruct is still emitted.
      ImageStruct image = this.image;
      if (image != null) {
         output.b(4, image);
      }

      if ((this.bitField0_ & 8) != 0) {
         output.a(5, this.schema_);
      }

      Button button;
      // Each non-null button is written as its own field 6 entry in array order; a null or empty
      // array writes nothing.
      if (this.popupButtons != null && this.popupButtons.length > 0) {
         int i = 0;

         for(int length = this.popupButtons.length; i < length; ++i) {
            button = this.popupButtons[i];
            if (button != null) {
               output.b(6, button);
            }
         }
      }

      if ((this.bitField0_ & 16) != 0) {
         output.a(7, this.content_);
      }

      super.writeTo(output);
   }

   @Override
   public int computeSerializedSize() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17929);
      int size;
      if (proxyResult.isSupported) {
         size = (Integer)proxyResult.result;
      } else {
         // Mirrors writeTo condition by condition, including skipping null buttons, so the total
         // matches the written bytes.
         size = super.computeSerializedSize();
         if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.popupType_);
         }

         if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.b(2, this.title_);
         }

         if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.b(3, this.desc_);
         }

         if (this.image != null) {
            size += CodedOutputByteBufferNano.d(4, this.image);
         }

         if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.b(5, this.schema_);
         }

         if (this.popupButtons != null && this.popupButtons.length > 0) {
            int i = 0;

            for(int length = this.popupButtons.length; i < length; ++i) {
               Button button = this.popupButtons[i];
               if (button != null) {
                  size += CodedOutputByteBufferNano.d(6, button);
               }
            }
         }

         if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.b(7, this.content_);
         }
      }

      return size;
   }

   @Override
   public CommonPopup mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 17935);
      if (proxyResult.isSupported) {
         return (CommonPopup)proxyResult.result;
      } else {
         while(true) {
            // 8 is field 1 with wire type 0. 18, 26, 42 and 58 are fields 2, 3, 5 and 7 with wire
            // type 2. 34 and 50 are fields 4 and 6, also with wire type 2.
            int tag = input.a();
            switch(tag) {
            case 0:
               return this;
            case 8:
               int value = input.g();
               // Unknown enum values are ignored
               switch(value) {
               // Values 0 to 4 are stored; a value of 5 leaves both popupType_ and bit 1
               // unchanged.
               case 0:
               case 1:
               case 2:
               case 3:
               case 4:
                  this.popupType_ = value;
                  this.bitField0_ |= 1;
               }
               break;
            case 18:
               this.title_ = input.k();
               this.bitField0_ |= 2;
               break;
            case 26:
               this.desc_ = input.k();
               this.bitField0_ |= 4;
               break;
            case 34:
               // An existing image is reused, so a repeated field 4 merges into it rather than
               // replacing it.
               if (this.image == null) {
                  this.image = new ImageStruct();
               }

               input.a(this.image);
               break;
            case 42:
               this.schema_ = input.k();
               this.bitField0_ |= 8;
               break;
            case 50:
               // Repeated field: append the consecutive entries to the existing array
               int count = WireFormatNano.b(input, 50);
               // i is the number of buttons already held, 0 when the array is null. For example, 2
               // existing buttons and a count of 3 give an array of length 5, with the new entries
               // at indexes 2 to 4.
               int i = this.popupButtons == null ? 0 : this.popupButtons.length;
               Button[] buttons = new Button[count + i];
               if (i != 0) {
                  System.arraycopy(this.popupButtons, 0, buttons, 0, i);
               }

               int index = i;

               // All but the last new entry are read inside the loop, each followed by input.a(),
               // the call the outer loop uses to fetch a tag. The last entry is read after the
               // loop without that call, leaving it to the outer loop.
               for(int last = buttons.length - 1; index < last; ++index) {
                  buttons[index] = new Button();
                  input.a(buttons[index]);
                  input.a();
               }

               buttons[index] = new Button();
               input.a(buttons[index]);
               // Earlier entries are kept, so parsing twice into the same object accumulates
               // buttons.
               this.popupButtons = buttons;
               break;
            case 58:
               this.content_ = input.k();
               this.bitField0_ |= 16;
               break;
            default:
               // When WireFormatNano.a returns false, parsing stops and returns what has been read so far.
               if (!WireFormatNano.a(input, tag)) {
                  return this;
               }
            }
         }
      }
   }

   public static CommonPopup parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 17933);
      // Builds a fresh CommonPopup and passes it with the bytes to MessageNano.mergeFrom, unless
      // the proxy supplies a result.
      return proxyResult.isSupported ? (CommonPopup)proxyResult.result : MessageNano.mergeFrom(new CommonPopup(), data);
   }

   public static CommonPopup parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 17936);
      // Merges straight from the given input into a new instance and returns it once mergeFrom
      // stops.
      return proxyResult.isSupported ? (CommonPopup)proxyResult.result : (new CommonPopup()).mergeFrom(input);
   }
}
