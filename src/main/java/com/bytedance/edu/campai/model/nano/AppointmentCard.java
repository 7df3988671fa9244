/*
 * Wraps one optional nested AppointmentExpInfo message as protobuf field 1 and converts it to and
 * from the nano wire format. A null expInfo means the field is absent: writeTo and
 * computeSerializedSize skip it, and mergeFrom creates it the first time the field is read. Every
 * method except the constructor, clear and emptyArray first consults PatchProxy.proxy with its own
 * id and returns the proxy's result instead when isSupported is set.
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

public final class AppointmentCard extends MessageNano {
   /**
    * Created lazily by emptyArray; volatile so the unlocked check sees a fully built array.
    */
   private static volatile AppointmentCard[] _emptyArray;
   public static ChangeQuickRedirect changeQuickRedirect;
   public AppointmentExpInfo expInfo;

   /**
    * Double-checked locking ensures only one shared zero-length array is created, even when the
    * first calls are concurrent.
    */
   public static AppointmentCard[] emptyArray() {
      if (_emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
               _emptyArray = new AppointmentCard[0];
            }
         }
      }

      return _emptyArray;
   }

   public AppointmentCard() {
      this.clear();
   }

   public AppointmentCard clear() {
      // Null rather than an empty message, so after clear writeTo emits nothing for this field.
      this.expInfo = null;
      // Marks the cached size as unknown so it is recomputed.
      this.cachedSize = -1;
      return this;
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18203).isSupported) {
         if (this.expInfo != null) {
            // Writes the tag, a length prefix and the nested bytes; computeMessageSize below
            // counts the same three parts.
            output.writeMessage(1, this.expInfo);
         }

         super.writeTo(output);
      }
   }

   @Override
   public int computeSerializedSize() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18204);
      if (proxyResult.isSupported) {
         return (Integer)proxyResult.result;
      } else {
         int size = super.computeSerializedSize();
         if (this.expInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.expInfo);
         }

         return size;
      }
   }

   @Override
   public AppointmentCard mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18206);
      if (proxyResult.isSupported) {
         return (AppointmentCard)proxyResult.result;
      } else {
         label47:
         while(true) {
            // A tag of 0 means end of input.
            int tag = input.readTag();
            switch(tag) {
            case 0:
               break label47;
            case 10:
               // An existing expInfo is reused, so a repeated field-1 record merges into it rather
               // than replacing it.
               if (this.expInfo == null) {
                  this.expInfo = new AppointmentExpInfo();
               }

               // Reads the length prefix and parses exactly that many bytes into expInfo.
               input.readMessage(this.expInfo);
               break;
            default:
               // Unknown fields are skipped; a false return, as for an end-group tag, ends
               // parsing.
               if (!WireFormatNano.parseUnknownField(input, tag)) {
                  break label47;
               }
            }
         }

         return this;
      }
   }

   /**
    * Parses a whole byte array into a fresh instance.
    */
   public static AppointmentCard parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18205);
      return proxyResult.isSupported ? (AppointmentCard)proxyResult.result : MessageNano.mergeFrom(new AppointmentCard(), data);
   }

   /**
    * Reads into a new instance until end of input or an end-group tag.
    */
   public static AppointmentCard parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18207);
      return proxyResult.isSupported ? (AppointmentCard)proxyResult.result : (new AppointmentCard()).mergeFrom(input);
   }
}
