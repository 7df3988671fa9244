/*
 * Holds a gift's display material as a nano protobuf message: two images (background, icon), a
 * title, a subtitle, a price and a list of content items, numbered as fields 1 to 6. The three
 * scalar fields record presence in bitField0_, while the two images count as present when non-null
 * and the items as present when the array is non-empty. writeTo, computeSerializedSize and
 * mergeFrom must agree on these field numbers and presence tests, or the size reported will not
 * match the bytes written and read. Several methods first call PatchProxy.proxy and return its
 * result when isSupported is set, skipping their own body. The constructor calls clear, so a new
 * instance starts with every field absent.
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

public final class GiftMaterial extends MessageNano {
   /**
    * Built lazily and shared by every caller; a zero-length array has no slots to change, so one
    * instance can be handed out everywhere.
    */
   private static volatile GiftMaterial[] _emptyArray;
   public static ChangeQuickRedirect changeQuickRedirect;
   public ImageStruct background;
   /**
    * Presence bits for the scalars: 1 is title, 2 is subTitle, 4 is giftPrice. Only the bit
    * decides whether writeTo emits a field, so setGiftPrice(0) still causes field 5 to be written.
    */
   private int bitField0_;
   public GiftContentItem[] giftContentItems;
   private int giftPrice_;
   public ImageStruct icon;
   private String subTitle_;
   private String title_;

   public static GiftMaterial[] emptyArray() {
      // Double-checked locking: the volatile field makes this unlocked read see a finished array,
      // and the second check inside the lock keeps two racing threads from each assigning a new
      // one.
      if (_emptyArray == null) {
         synchronized(InternalNano.c) {
            if (_emptyArray == null) {
               _emptyArray = new GiftMaterial[0];
            }
         }
      }

      return _emptyArray;
   }

   public String getTitle() {
      return this.title_;
   }

   public GiftMaterial setTitle(String title) {
      // When the proxy reports isSupported, its result is returned at once and neither the null
      // check nor the assignment runs.
      PatchProxyResult result = PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 18036);
      if (result.isSupported) {
         return (GiftMaterial)result.result;
      } else if (title == null) {
         throw new NullPointerException();
      } else {
         this.title_ = title;
         this.bitField0_ |= 1;
         return this;
      }
   }

   public boolean hasTitle() {
      return (this.bitField0_ & 1) != 0;
   }

   public GiftMaterial clearTitle() {
      this.title_ = "";
      // -2 is every bit except 1, so only the title bit is removed; clearSubTitle uses -3 and
      // clearGiftPrice uses -5 in the same way.
      this.bitField0_ &= -2;
      return this;
   }

   public String getSubTitle() {
      return this.subTitle_;
   }

   public GiftMaterial setSubTitle(String subTitle) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{subTitle}, this, changeQuickRedirect, false, 18031);
      if (result.isSupported) {
         return (GiftMaterial)result.result;
      } else if (subTitle == null) {
         throw new NullPointerException();
      } else {
         this.subTitle_ = subTitle;
         this.bitField0_ |= 2;
         return this;
      }
   }

   public boolean hasSubTitle() {
      return (this.bitField0_ & 2) != 0;
   }

   public GiftMaterial clearSubTitle() {
      this.subTitle_ = "";
      this.bitField0_ &= -3;
      return this;
   }

   public int getGiftPrice() {
      return this.giftPrice_;
   }

   public GiftMaterial setGiftPrice(int giftPrice) {
      this.giftPrice_ = giftPrice;
      this.bitField0_ |= 4;
      return this;
   }

   public boolean hasGiftPrice() {
      return (this.bitField0_ & 4) != 0;
   }

   public GiftMaterial clearGiftPrice() {
      this.giftPrice_ = 0;
      this.bitField0_ &= -5;
      return this;
   }

   public GiftMaterial() {
      this.clear();
   }

   public GiftMaterial clear() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18038);
      if (result.isSupported) {
         return (GiftMaterial)result.result;
      } else {
         // Every presence bit and value goes back to its default; the item array becomes the
         // shared empty array rather than null.
         this.bitField0_ = 0;
         this.background = null;
         this.icon = null;
         this.title_ = "";
         this.subTitle_ = "";
         this.giftPrice_ = 0;
         this.giftContentItems = GiftContentItem.emptyArray();
         // -1 marks the cached size as not yet computed, so a size computed before clearing is not
         // reused.
         this.cachedSize = -1;
         return this;
      }
   }

   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      Object[] args = new Object[]{output};
      PatchProxyResult result = PatchProxy.proxy(args, this, changeQuickRedirect, false, 18032);
      if (result.isSupported) {
         return;
      }

      // Fields are emitted in number order 1 to 6, and each one is guarded by the same test that
      // computeSerializedSize uses for it.
      ImageStruct image = this.background;
      if (image != null) {
         output.b(1, image);
      }

      image = this.icon;
      if (image != null) {
         output.b(2, image);
      }

      if ((this.bitField0_ & 1) != 0) {
         output.a(3, this.title_);
      }

      if ((this.bitField0_ & 2) != 0) {
         output.a(4, this.subTitle_);
      }

      if ((this.bitField0_ & 4) != 0) {
         output.a(5, this.giftPrice_);
      }

      GiftContentItem[] items = this.giftContentItems;
      int i;
      // Null entries are skipped. For example, an array of three items with one null entry emits
      // field 6 twice.
      if (items != null && items.length > 0) {
         for(i = 0; i < this.giftContentItems.length; ++i) {
            GiftContentItem item = this.giftContentItems[i];
            if (item != null) {
               output.b(6, item);
            }
         }
      }

      super.writeTo(output);
   }

   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18033);
      if (result.isSupported) {
         return (Integer)result.result;
      } else {
         // Starts from the base class size and adds one term per present field, mirroring each
         // writeTo condition, including the skipping of null items.
         int size = super.computeSerializedSize();
         ImageStruct image = this.background;
         if (image != null) {
            size += CodedOutputByteBufferNano.d(1, image);
         }

         image = this.icon;
         if (image != null) {
            size += CodedOutputByteBufferNano.d(2, image);
         }

         if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.b(3, this.title_);
         }

         if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.b(4, this.subTitle_);
         }

         if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.g(5, this.giftPrice_);
         }

         GiftContentItem[] items = this.giftContentItems;
         if (items != null && items.length > 0) {
            for(int i = 0; i < this.giftContentItems.length; ++i) {
               GiftContentItem item = this.giftContentItems[i];
               if (item != null) {
                  size += CodedOutputByteBufferNano.d(6, item);
               }
            }
         }

         return size;
      }
   }

   public GiftMaterial mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18035);
      if (result.isSupported) {
         return (GiftMaterial)result.result;
      } else {
         while(true) {
            // Each case value is a protobuf tag, the field number times 8 plus the wire type. For
            // example, 10 = 1*8+2 is background and 40 = 5*8+0 is giftPrice, matching the numbers
            // that writeTo passes.
            int tag = input.a();
            if (tag != 0) {
               if (tag != 10) {
                  if (tag != 18) {
                     if (tag != 26) {
                        if (tag != 34) {
                           if (tag != 40) {
                              if (tag != 50) {
                                 // Tags not listed here go to WireFormatNano.a. When it returns false, parsing
                                 // stops and the message read so far is returned.
                                 if (WireFormatNano.a(input, tag)) {
                                    continue;
                                 }

                                 return this;
                              }

                              // Repeated field: the tags between consecutive items are consumed here.
                              int added = WireFormatNano.b(input, 50);
                              // New items are appended after any items already held. With 2
                              // existing items and added = 3, a 5-slot array is built: slots 0 and
                              // 1 are copied, slots 2 and 3 are filled in the loop, and slot 4
                              // after it.
                              GiftContentItem[] oldItems = this.giftContentItems;
                              int i;
                              if (oldItems == null) {
                                 i = 0;
                              } else {
                                 i = oldItems.length;
                              }

                              GiftContentItem[] items = new GiftContentItem[added + i];
                              if (i != 0) {
                                 System.arraycopy(this.giftContentItems, 0, items, 0, i);
                              }

                              // The last slot is left out of this loop and receives no tag-reading
                              // call, so the next tag is left for the call at the top of the outer
                              // loop.
                              for(; i < items.length - 1; ++i) {
                                 items[i] = new GiftContentItem();
                                 input.a(items[i]);
                                 input.a();
                              }

                              items[i] = new GiftContentItem();
                              input.a(items[i]);
                              this.giftContentItems = items;
                           } else {
                              this.giftPrice_ = input.g();
                              this.bitField0_ |= 4;
                           }
                        } else {
                           this.subTitle_ = input.k();
                           this.bitField0_ |= 2;
                        }
                     } else {
                        this.title_ = input.k();
                        this.bitField0_ |= 1;
                     }
                  } else {
                     // An existing icon instance is reused instead of being replaced by a new one
                     // when field 2 appears again; background is handled the same way.
                     if (this.icon == null) {
                        this.icon = new ImageStruct();
                     }

                     input.a(this.icon);
                  }
               } else {
                  if (this.background == null) {
                     this.background = new ImageStruct();
                  }

                  input.a(this.background);
               }
               continue;
            }

            return this;
         }
      }
   }

   public static GiftMaterial parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{bytes}, null, changeQuickRedirect, true, 18034);
      // The byte-array form goes through MessageNano.mergeFrom on a fresh instance, while the
      // stream form calls this class's mergeFrom directly.
      return result.isSupported ? (GiftMaterial)result.result : MessageNano.mergeFrom(new GiftMaterial(), bytes);
   }

   public static GiftMaterial parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18037);
      return result.isSupported ? (GiftMaterial)result.result : (new GiftMaterial()).mergeFrom(input);
   }
}
