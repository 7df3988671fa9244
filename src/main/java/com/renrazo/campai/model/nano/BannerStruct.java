/*
 * Holds a banner's image and its schema string as a nano message, in fields 1 and 2. The schema's
 * presence is bit 1 of bitField0_, and the image counts as present when non-null. writeTo emits
 * the image first and then the schema, and computeSerializedSize counts the same two under the
 * same conditions. mergeFrom fills the fields from tags 10 and 18 and reuses an existing image
 * instance.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class BannerStruct extends com.google.protobuf.nano.MessageNano {
   private static volatile BannerStruct[] _emptyArray;
   public static ChangeQuickRedirect changeQuickRedirect;
   private int bitField0_;
   public ImageStruct image;
   private String schema_;

   public static BannerStruct[] emptyArray() {
      if (_emptyArray == null) {
         synchronized(com.google.protobuf.nano.InternalNano.c) {
            if (_emptyArray == null) {
               _emptyArray = new BannerStruct[0];
            }
         }
      }

      return _emptyArray;
   }

   public String getSchema() {
      return this.schema_;
   }

   public BannerStruct setSchema(String schema) {
      // When the hook handles the call, its result is returned and the schema is left unchanged.
      PatchProxyResult result = PatchProxy.proxy(new Object[]{schema}, this, changeQuickRedirect, false, 17839);
      if (result.isSupported) {
         return (BannerStruct)result.result;
      } else if (schema == null) {
         throw new NullPointerException();
      } else {
         this.schema_ = schema;
         this.bitField0_ |= 1;
         return this;
      }
   }

   public boolean hasSchema() {
      boolean has;
      if ((this.bitField0_ & 1) != 0) {
         has = true;
      } else {
         has = false;
      }

      return has;
   }

   public BannerStruct clearSchema() {
      this.schema_ = "";
      // -2 clears bit 1 only, so hasSchema turns false and writeTo stops emitting field 2.
      this.bitField0_ &= -2;
      return this;
   }

   public BannerStruct() {
      this.clear();
   }

   /**
    * There is no patch hook here, unlike setSchema; cachedSize -1 forces the size to be computed
    * again.
    */
   public BannerStruct clear() {
      this.bitField0_ = 0;
      this.image = null;
      this.schema_ = "";
      this.cachedSize = -1;
      return this;
   }

   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 17838);
      if (!result.isSupported) {
         ImageStruct image = this.image;
         if (image != null) {
            output.b(1, image);
         }

         // Written whenever its bit is set, even for an empty schema.
         if ((this.bitField0_ & 1) != 0) {
            output.a(2, this.schema_);
         }

         super.writeTo(output);
      }
   }

   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17840);
      if (result.isSupported) {
         return (Integer)result.result;
      } else {
         // Must count the same fields as writeTo under the same conditions, or the size will not
         // match the bytes written.
         int size = super.computeSerializedSize();
         ImageStruct image = this.image;
         int total = size;
         if (image != null) {
            total = size + CodedOutputByteBufferNano.d(1, image);
         }

         size = total;
         if ((this.bitField0_ & 1) != 0) {
            size = total + CodedOutputByteBufferNano.b(2, this.schema_);
         }

         return size;
      }
   }

   public BannerStruct mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 17841);
      if (result.isSupported) {
         return (BannerStruct)result.result;
      } else {
         while(true) {
            // Tag 10 is field 1 and tag 18 is field 2, both length-delimited, and tag 0 ends
            // reading. Other tags go to WireFormatNano.a, and reading stops when it reports false.
            int tag = input.a();
            if (tag != 0) {
               if (tag != 10) {
                  if (tag != 18) {
                     if (WireFormatNano.a(input, tag)) {
                        continue;
                     }

                     return this;
                  }

                  // A repeated field 2 overwrites the earlier schema and sets the same bit as
                  // setSchema.
                  this.schema_ = input.k();
                  this.bitField0_ |= 1;
                  continue;
               }

               // Reuses an existing image, so repeated field-1 data lands in one object.
               if (this.image == null) {
                  this.image = new ImageStruct();
               }

               input.a(this.image);
               continue;
            }

            return this;
         }
      }
   }

   public static BannerStruct parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 17842);
      if (result.isSupported) {
         return (BannerStruct)result.result;
      } else {
         // Fills a fresh instance from the whole array, so no earlier state carries over.
         return com.google.protobuf.nano.MessageNano.mergeFrom(new BannerStruct(), data);
      }
   }

   public static BannerStruct parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 17837);
      if (result.isSupported) {
         return (BannerStruct)result.result;
      } else {
         return (new BannerStruct()).mergeFrom(input);
      }
   }
}
