/*
 * Models a cell holding a repeated list of AppointmentCard messages as field 1 and an optional
 * cellName string as field 3, with conversion to and from the nano wire format. Presence of
 * cellName is tracked in bit 1 of bitField0_: setCellName and mergeFrom set it, clearCellName and
 * clear reset it, and writeTo and computeSerializedSize emit the name only while it is set.
 * mergeFrom appends cards to any already held. clear, setCellName and the serialization methods
 * first consult PatchProxy.proxy with their own id and return its result when isSupported is set.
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

public final class AppointmentCell extends MessageNano {
   /**
    * Created lazily by emptyArray; volatile so the unlocked check sees a fully built array.
    */
   private static volatile AppointmentCell[] _emptyArray;
   public static ChangeQuickRedirect changeQuickRedirect;
   public AppointmentCard[] appointmentCards;
   /**
    * Defaults to the empty string; whether it counts as set depends on bitField0_, not on its
    * value.
    */
   private String cellName_;
   /**
    * Only bit 1 is used, recording that cellName_ was set or parsed.
    */
   private int bitField0_;

   /**
    * Double-checked locking ensures only one shared zero-length array is created, even under
    * concurrent first calls.
    */
   public static AppointmentCell[] emptyArray() {
      if (_emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
               _emptyArray = new AppointmentCell[0];
            }
         }
      }

      return _emptyArray;
   }

   public String getCellName() {
      return this.cellName_;
   }

   public AppointmentCell setCellName(String cellName) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cellName}, this, changeQuickRedirect, false, 18208);
      if (proxyResult.isSupported) {
         return (AppointmentCell)proxyResult.result;
      } else if (cellName == null) {
         throw new NullPointerException();
      } else {
         this.cellName_ = cellName;
         this.bitField0_ |= 1;
         return this;
      }
   }

   public boolean hasCellName() {
      return (this.bitField0_ & 1) != 0;
   }

   public AppointmentCell clearCellName() {
      this.cellName_ = "";
      // -2 has every bit set except bit 1, so only the cellName presence flag is cleared.
      this.bitField0_ &= -2;
      return this;
   }

   public AppointmentCell() {
      this.clear();
   }

   public AppointmentCell clear() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18209);
      if (proxyResult.isSupported) {
         return (AppointmentCell)proxyResult.result;
      } else {
         this.bitField0_ = 0;
         // Uses the shared empty card array, so appointmentCards is non-null after clear.
         this.appointmentCards = AppointmentCard.emptyArray();
         this.cellName_ = "";
         // Marks the cached size as unknown so it is recomputed.
         this.cachedSize = -1;
         return this;
      }
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18210).isSupported) {
         if (this.appointmentCards != null && this.appointmentCards.length > 0) {
            for(int i = 0; i < this.appointmentCards.length; ++i) {
               AppointmentCard element = this.appointmentCards[i];
               // Null cards are skipped, the same as in computeSerializedSize.
               if (element != null) {
                  output.writeMessage(1, element);
               }
            }
         }

         // The name is written whenever the presence bit is set, even if it is empty; an unset
         // name is omitted.
         if ((this.bitField0_ & 1) != 0) {
            output.writeString(3, this.cellName_);
         }

         super.writeTo(output);
      }
   }

   @Override
   public int computeSerializedSize() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18211);
      if (proxyResult.isSupported) {
         return (Integer)proxyResult.result;
      } else {
         int size = super.computeSerializedSize();
         if (this.appointmentCards != null && this.appointmentCards.length > 0) {
            for(int i = 0; i < this.appointmentCards.length; ++i) {
               AppointmentCard element = this.appointmentCards[i];
               if (element != null) {
                  // Each card counts its tag, length prefix and nested bytes.
                  size += CodedOutputByteBufferNano.computeMessageSize(1, element);
               }
            }
         }

         // Mirrors writeTo: the name is counted only while its presence bit is set.
         if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.cellName_);
         }

         return size;
      }
   }

   @Override
   public AppointmentCell mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18212);
      if (proxyResult.isSupported) {
         return (AppointmentCell)proxyResult.result;
      } else {
         label65:
         while(true) {
            // A tag of 0 means end of input.
            int tag = input.readTag();
            switch(tag) {
            case 0:
               break label65;
            case 10:
               // Counts the run of consecutive field-1 records so all of them go into one resized
               // array.
               int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
               // Existing cards are kept and new ones appended: with 1 held and 2 incoming,
               // newArray has length 3 and indices 1 and 2 are filled.
               int i = this.appointmentCards == null ? 0 : this.appointmentCards.length;
               AppointmentCard[] newArray = new AppointmentCard[i + arrayLength];
               if (i != 0) {
                  System.arraycopy(this.appointmentCards, 0, newArray, 0, i);
               }

               while(i < newArray.length - 1) {
                  // Each card gets a fresh instance before readMessage fills it; the tag read
                  // after it consumes the next record of the run.
                  newArray[i] = new AppointmentCard();
                  input.readMessage(newArray[i]);
                  input.readTag();
                  ++i;
               }

               // The final card is read without a following readTag, because the outer loop reads
               // the next tag.
               newArray[i] = new AppointmentCard();
               input.readMessage(newArray[i]);
               this.appointmentCards = newArray;
               break;
            // Tag 26 is field 3 with length-delimited wire type, (3 << 3) | 2; setting the
            // presence bit makes a parsed name, even an empty one, written back out.
            case 26:
               this.cellName_ = input.readString();
               this.bitField0_ |= 1;
               break;
            default:
               // Unknown fields are skipped; a false return, as for an end-group tag, ends
               // parsing.
               if (!WireFormatNano.parseUnknownField(input, tag)) {
                  break label65;
               }
            }
         }

         return this;
      }
   }

   /**
    * Parses a whole byte array into a fresh instance.
    */
   public static AppointmentCell parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18213);
      return proxyResult.isSupported ? (AppointmentCell)proxyResult.result : MessageNano.mergeFrom(new AppointmentCell(), data);
   }

   /**
    * Reads into a new instance until end of input or an end-group tag.
    */
   public static AppointmentCell parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18214);
      return proxyResult.isSupported ? (AppointmentCell)proxyResult.result : (new AppointmentCell()).mergeFrom(input);
   }
}
