/*
 * Holds one banner card as a protocol-buffer nano message and converts it to and from the wire
 * format. String and int fields record their presence in bitField0_, one bit each. Nested messages
 * count as present when non-null, and the avatar array contributes only its non-null entries.
 * writeTo and computeSerializedSize walk the same fields in the same order and under the same
 * conditions, and mergeFrom maps each incoming tag back to its field. The string setters, clear,
 * the serialization methods and both parseFrom overloads first offer the call to PatchProxy and
 * return its result when it reports the call as supported.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class BannerCard extends com.google.protobuf.nano.MessageNano {
   private static volatile BannerCard[] _emptyArray;
   public static ChangeQuickRedirect changeQuickRedirect;
   public BannerStruct banner;
   /**
    * Presence bits for the string and int fields: 1 intro, 2 realPrice, 4 originPrice, 8 title, 16
    * subTitle, 32 content. writeTo and computeSerializedSize emit such a field only when its bit
    * is set.
    */
   private int bitField0_;
   private String content_;
   public BannerExtra extra;
   public ImageStruct icon;
   private String intro_;
   public AmountStruct originAmount;
   private int originPrice_;
   /**
    * Repeated avatar list. clear sets it to the shared empty array rather than null, and null
    * entries are skipped when writing and sizing.
    */
   public ImageStruct[] payedUsersAvatar;
   public AmountStruct realAmount;
   private int realPrice_;
   private String subTitle_;
   private String title_;

   public static BannerCard[] emptyArray() {
      if (_emptyArray == null) {
         synchronized(com.google.protobuf.nano.InternalNano.c) {
            // The second check inside the lock, together with the volatile field, keeps two racing
            // threads from each creating an array, so both get the same instance.
            if (_emptyArray == null) {
               _emptyArray = new BannerCard[0];
            }
         }
      }

      return _emptyArray;
   }

   public String getIntro() {
      return this.intro_;
   }

   public BannerCard setIntro(String intro) {
      // If the patch hook reports the call as supported, its result is returned and neither the
      // field nor the bit is touched.
      PatchProxyResult result = PatchProxy.proxy(new Object[]{intro}, this, changeQuickRedirect, false, 17827);
      if (result.isSupported) {
         return (BannerCard)result.result;
      } else if (intro == null) {
         throw new NullPointerException();
      } else {
         this.intro_ = intro;
         // Bit 1 makes writeTo emit the intro as field 4 even when it is an empty string, because
         // only the bit is checked.
         this.bitField0_ |= 1;
         return this;
      }
   }

   public boolean hasIntro() {
      boolean has;
      if ((this.bitField0_ & 1) != 0) {
         has = true;
      } else {
         has = false;
      }

      return has;
   }

   public BannerCard clearIntro() {
      this.intro_ = "";
      // -2 has every bit except 1, so only the intro bit is dropped; e.g. bitField0_ 9 (intro and
      // title) becomes 8.
      this.bitField0_ &= -2;
      return this;
   }

   public int getRealPrice() {
      return this.realPrice_;
   }

   /**
    * Unlike the string setters, the int setters have no patch hook and accept any value. Zero
    * included, the value still marks the field present.
    */
   public BannerCard setRealPrice(int realPrice) {
      this.realPrice_ = realPrice;
      this.bitField0_ |= 2;
      return this;
   }

   public boolean hasRealPrice() {
      boolean has;
      if ((this.bitField0_ & 2) != 0) {
         has = true;
      } else {
         has = false;
      }

      return has;
   }

   public BannerCard clearRealPrice() {
      this.realPrice_ = 0;
      // -3 clears only bit 2; e.g. bitField0_ 7 becomes 5, keeping intro and originPrice.
      this.bitField0_ &= -3;
      return this;
   }

   public int getOriginPrice() {
      return this.originPrice_;
   }

   public BannerCard setOriginPrice(int originPrice) {
      this.originPrice_ = originPrice;
      this.bitField0_ |= 4;
      return this;
   }

   public boolean hasOriginPrice() {
      boolean has;
      if ((this.bitField0_ & 4) != 0) {
         has = true;
      } else {
         has = false;
      }

      return has;
   }

   public BannerCard clearOriginPrice() {
      this.originPrice_ = 0;
      this.bitField0_ &= -5;
      return this;
   }

   public String getTitle() {
      return this.title_;
   }

   public BannerCard setTitle(String title) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 17822);
      if (result.isSupported) {
         return (BannerCard)result.result;
      } else if (title == null) {
         throw new NullPointerException();
      } else {
         this.title_ = title;
         this.bitField0_ |= 8;
         return this;
      }
   }

   public boolean hasTitle() {
      boolean has;
      if ((this.bitField0_ & 8) != 0) {
         has = true;
      } else {
         has = false;
      }

      return has;
   }

   public BannerCard clearTitle() {
      this.title_ = "";
      // -9 clears bit 8 alone; e.g. bitField0_ 9 becomes 1, leaving intro set.
      this.bitField0_ &= -9;
      return this;
   }

   public String getSubTitle() {
      return this.subTitle_;
   }

   public BannerCard setSubTitle(String subTitle) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{subTitle}, this, changeQuickRedirect, false, 17829);
      if (result.isSupported) {
         return (BannerCard)result.result;
      } else if (subTitle == null) {
         throw new NullPointerException();
      } else {
         this.subTitle_ = subTitle;
         this.bitField0_ |= 16;
         return this;
      }
   }

   public boolean hasSubTitle() {
      boolean has;
      if ((this.bitField0_ & 16) != 0) {
         has = true;
      } else {
         has = false;
      }

      return has;
   }

   public BannerCard clearSubTitle() {
      this.subTitle_ = "";
      this.bitField0_ &= -17;
      return this;
   }

   public String getContent() {
      return this.content_;
   }

   public BannerCard setContent(String content) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 17831);
      if (result.isSupported) {
         return (BannerCard)result.result;
      } else if (content == null) {
         throw new NullPointerException();
      } else {
         this.content_ = content;
         this.bitField0_ |= 32;
         return this;
      }
   }

   public boolean hasContent() {
      boolean has;
      if ((this.bitField0_ & 32) != 0) {
         has = true;
      } else {
         has = false;
      }

      return has;
   }

   public BannerCard clearContent() {
      this.content_ = "";
      this.bitField0_ &= -33;
      return this;
   }

   public BannerCard() {
      // Starting from clear gives every field its unset value and cachedSize -1 before the object
      // is used.
      this.clear();
   }

   public BannerCard clear() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17826);
      if (result.isSupported) {
         return (BannerCard)result.result;
      } else {
         // Resetting bitField0_ to 0 marks every string and int field absent, so the assignments
         // below only set what the getters return while unset.
         this.bitField0_ = 0;
         this.banner = null;
         this.icon = null;
         this.payedUsersAvatar = ImageStruct.emptyArray();
         this.intro_ = "";
         this.realPrice_ = 0;
         this.originPrice_ = 0;
         this.title_ = "";
         this.subTitle_ = "";
         this.realAmount = null;
         this.originAmount = null;
         this.content_ = "";
         this.extra = null;
         // -1 marks the cached serialized size as not computed, so a size taken before the reset
         // is not reused.
         this.cachedSize = -1;
         return this;
      }
   }

   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      Object[] args = new Object[]{output};
      PatchProxyResult result = PatchProxy.proxy(args, this, changeQuickRedirect, false, 17823);
      // When the hook handles the call, nothing is written here, not even what super.writeTo would
      // add.
      if (!result.isSupported) {
         BannerStruct banner = this.banner;
         if (banner != null) {
            // Fields go out in ascending field-number order from 1 to 12, and message fields are
            // written only when non-null.
            output.b(1, banner);
         }

         ImageStruct icon = this.icon;
         if (icon != null) {
            output.b(2, icon);
         }

         ImageStruct[] avatars = this.payedUsersAvatar;
         int i;
         if (avatars != null && avatars.length > 0) {
            // Each non-null avatar becomes its own field-3 entry; null slots are skipped rather
            // than written as empty entries.
            for(i = 0; i < this.payedUsersAvatar.length; ++i) {
               ImageStruct avatar = this.payedUsersAvatar[i];
               if (avatar != null) {
                  output.b(3, avatar);
               }
            }
         }

         // Fields 4 to 8 and 11 depend on their presence bits, not their values, so a set empty
         // string or a set price of 0 is still written.
         if ((this.bitField0_ & 1) != 0) {
            output.a(4, this.intro_);
         }

         if ((this.bitField0_ & 2) != 0) {
            output.a(5, this.realPrice_);
         }

         if ((this.bitField0_ & 4) != 0) {
            output.a(6, this.originPrice_);
         }

         if ((this.bitField0_ & 8) != 0) {
            output.a(7, this.title_);
         }

         if ((this.bitField0_ & 16) != 0) {
            output.a(8, this.subTitle_);
         }

         AmountStruct realAmount = this.realAmount;
         if (realAmount != null) {
            output.b(9, realAmount);
         }

         AmountStruct originAmount = this.originAmount;
         if (originAmount != null) {
            output.b(10, originAmount);
         }

         if ((this.bitField0_ & 32) != 0) {
            output.a(11, this.content_);
         }

         BannerExtra extra = this.extra;
         if (extra != null) {
            output.b(12, extra);
         }

         super.writeTo(output);
      }
   }

   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17825);
      if (result.isSupported) {
         return (Integer)result.result;
      } else {
         // Starts from the base-class size and adds each field in the same order and under the
         // same conditions as writeTo. The two methods must stay in step, or the computed size
         // will not match the bytes written.
         int size = super.computeSerializedSize();
         BannerStruct banner = this.banner;
         // size and sum take turns holding the running total. Each step copies the current total
         // and adds to it only when the field is present.
         int sum = size;
         if (banner != null) {
            sum = size + CodedOutputByteBufferNano.d(1, banner);
         }

         ImageStruct icon = this.icon;
         size = sum;
         if (icon != null) {
            size = sum + CodedOutputByteBufferNano.d(2, icon);
         }

         ImageStruct[] avatars = this.payedUsersAvatar;
         sum = size;
         if (avatars != null) {
            sum = size;
            if (avatars.length > 0) {
               // Only non-null avatars add to the total, matching writeTo; e.g. [a, null, b] adds
               // two field-3 entries.
               for(int i = 0; i < this.payedUsersAvatar.length; ++i) {
                  ImageStruct avatar = this.payedUsersAvatar[i];
                  size = sum;
                  if (avatar != null) {
                     size = sum + CodedOutputByteBufferNano.d(3, avatar);
                  }

                  sum = size;
               }

               sum = size;
            }
         }

         size = sum;
         if ((this.bitField0_ & 1) != 0) {
            size = sum + CodedOutputByteBufferNano.b(4, this.intro_);
         }

         sum = size;
         if ((this.bitField0_ & 2) != 0) {
            sum = size + CodedOutputByteBufferNano.g(5, this.realPrice_);
         }

         size = sum;
         if ((this.bitField0_ & 4) != 0) {
            size = sum + CodedOutputByteBufferNano.g(6, this.originPrice_);
         }

         sum = size;
         if ((this.bitField0_ & 8) != 0) {
            sum = size + CodedOutputByteBufferNano.b(7, this.title_);
         }

         size = sum;
         if ((this.bitField0_ & 16) != 0) {
            size = sum + CodedOutputByteBufferNano.b(8, this.subTitle_);
         }

         AmountStruct realAmount = this.realAmount;
         sum = size;
         if (realAmount != null) {
            sum = size + CodedOutputByteBufferNano.d(9, realAmount);
         }

         AmountStruct originAmount = this.originAmount;
         size = sum;
         if (originAmount != null) {
            size = sum + CodedOutputByteBufferNano.d(10, originAmount);
         }

         sum = size;
         if ((this.bitField0_ & 32) != 0) {
            sum = size + CodedOutputByteBufferNano.b(11, this.content_);
         }

         BannerExtra extra = this.extra;
         size = sum;
         if (extra != null) {
            size = sum + CodedOutputByteBufferNano.d(12, extra);
         }

         return size;
      }
   }

   public BannerCard mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 17824);
      if (result.isSupported) {
         return (BannerCard)result.result;
      } else {
         // Reads tags until tag 0, or until the skip call in the default branch reports false.
         // Each tag is the field number shifted left three bits plus the wire type; e.g. 10 is
         // field 1 with type 2, and 40 is field 5 with type 0.
         while(true) {
            int tag = input.a();
            switch(tag) {
            case 0:
               return this;
            case 10:
               // An existing banner is reused rather than replaced, so a repeated field 1 lands in
               // the same object; the other message fields follow the same rule.
               if (this.banner == null) {
                  this.banner = new BannerStruct();
               }

               input.a(this.banner);
               break;
            case 18:
               if (this.icon == null) {
                  this.icon = new ImageStruct();
               }

               input.a(this.icon);
               break;
            case 26:
               // The returned value is used as the number of new avatars to append, and tag is
               // reused to hold it.
               tag = WireFormatNano.b(input, 26);
               ImageStruct[] avatars = this.payedUsersAvatar;
               int index = 0;
               int oldLength;
               if (avatars == null) {
                  oldLength = 0;
               } else {
                  oldLength = avatars.length;
               }

               // New entries go after any avatars already held; e.g. 2 existing entries and a
               // count of 3 give an array of 5, with the old two copied to slots 0 and 1.
               ImageStruct[] merged = new ImageStruct[tag + oldLength];
               if (oldLength != 0) {
                  System.arraycopy(this.payedUsersAvatar, 0, merged, 0, oldLength);
               }

               index = oldLength;
               // Continuing the example, the loop fills slots 2 and 3, each followed by one more
               // input.a() call, and exits once the next index reaches length - 1. With no old
               // entries and a count of 1, the loop is skipped.
               if (oldLength < merged.length - 1) {
                  while(true) {
                     merged[index] = new ImageStruct();
                     input.a(merged[index]);
                     input.a();
                     tag = index + 1;
                     index = tag;
                     if (tag >= merged.length - 1) {
                        break;
                     }
                  }

                  index = tag;
               }

               // the last element is read without consuming a following tag
               merged[index] = new ImageStruct();
               // Fills the final slot, 4 in the example, and only then stores the array, so the
               // field keeps its old value if reading throws partway.
               input.a(merged[index]);
               this.payedUsersAvatar = merged;
               break;
            case 34:
               // A repeated string or int field overwrites the earlier value and sets the same
               // presence bit as its setter.
               this.intro_ = input.k();
               this.bitField0_ |= 1;
               break;
            case 40:
               this.realPrice_ = input.g();
               this.bitField0_ |= 2;
               break;
            case 48:
               this.originPrice_ = input.g();
               this.bitField0_ |= 4;
               break;
            case 58:
               this.title_ = input.k();
               this.bitField0_ |= 8;
               break;
            case 66:
               this.subTitle_ = input.k();
               this.bitField0_ |= 16;
               break;
            case 74:
               if (this.realAmount == null) {
                  this.realAmount = new AmountStruct();
               }

               input.a(this.realAmount);
               break;
            case 82:
               if (this.originAmount == null) {
                  this.originAmount = new AmountStruct();
               }

               input.a(this.originAmount);
               break;
            case 90:
               this.content_ = input.k();
               this.bitField0_ |= 32;
               break;
            case 98:
               if (this.extra == null) {
                  this.extra = new BannerExtra();
               }

               input.a(this.extra);
               break;
            default:
               // Any other tag goes to WireFormatNano.a, and parsing returns this as soon as that
               // call reports false.
               if (!WireFormatNano.a(input, tag)) {
                  return this;
               }
            }
         }
      }
   }

   public static BannerCard parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 17830);
      if (result.isSupported) {
         return (BannerCard)result.result;
      } else {
         // Builds a fresh card and fills it from the whole byte array; the static hook call passes
         // null because there is no instance.
         return com.google.protobuf.nano.MessageNano.mergeFrom(new BannerCard(), data);
      }
   }

   public static BannerCard parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 17828);
      if (result.isSupported) {
         return (BannerCard)result.result;
      } else {
         // A fresh instance means nothing from an earlier card carries over.
         return (new BannerCard()).mergeFrom(input);
      }
   }
}
