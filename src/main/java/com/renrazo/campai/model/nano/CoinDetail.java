/*
 * Holds one coin record with four optional fields and converts it to and from the protocol buffer
 * wire format. Each setter stores a value and sets one bit in bitField0_: source 1, amount 2,
 * createTime 4 and createTimeDisplayForm 8. The has methods test that bit and the clear methods
 * reset it. writeTo and computeSerializedSize emit or count a field only when its bit is set.
 * mergeFrom sets the same bits as it reads tags, so a parsed message reports which fields arrived.
 * Several methods first consult PatchProxy and, when it reports a supported result, return that
 * result instead of running their body.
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

public final class CoinDetail extends MessageNano {
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Shared zero-length array, created on the first call to emptyArray and handed out by every
    * later call.
    */
   private static volatile CoinDetail[] _emptyArray;
   /**
    * Presence bits, one per field, as assigned by the setters; a field whose bit is clear is
    * skipped on write even when its value is not the default.
    */
   private int bitField0_;
   private long createTime_;
   private int createTimeDisplayForm_;
   private String source_;
   private String amount_;

   public static CoinDetail[] emptyArray() {
      // Double-checked: the volatile read skips the lock once the array exists, and the second
      // check inside the lock on InternalNano.c stops two racing threads from each creating one.
      if (_emptyArray == null) {
         synchronized(InternalNano.c) {
            if (_emptyArray == null) {
               _emptyArray = new CoinDetail[0];
            }
         }
      }

      return _emptyArray;
   }

   public String getSource() {
      return this.source_;
   }

   public CoinDetail setSource(String value) {
      // When PatchProxy reports isSupported, its result is returned and everything below is
      // skipped, including the null check.
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 17920);
      if (proxyResult.isSupported) {
         return (CoinDetail)proxyResult.result;
      } else if (value == null) {
         // Null is refused before any state changes, so both source_ and its bit stay as they
         // were.
         throw new NullPointerException();
      } else {
         this.source_ = value;
         this.bitField0_ |= 1;
         return this;
      }
   }

   public boolean hasSource() {
      return (this.bitField0_ & 1) != 0;
   }

   public CoinDetail clearSource() {
      this.source_ = "";
      // -2 is ~1, so only bit 1 is cleared and the other presence bits survive; the other clear
      // methods use -3, -5 and -9 the same way.
      this.bitField0_ &= -2;
      return this;
   }

   public String getAmount() {
      return this.amount_;
   }

   public CoinDetail setAmount(String value) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 17923);
      if (proxyResult.isSupported) {
         return (CoinDetail)proxyResult.result;
      } else if (value == null) {
         throw new NullPointerException();
      } else {
         this.amount_ = value;
         this.bitField0_ |= 2;
         return this;
      }
   }

   public boolean hasAmount() {
      return (this.bitField0_ & 2) != 0;
   }

   public CoinDetail clearAmount() {
      this.amount_ = "";
      this.bitField0_ &= -3;
      return this;
   }

   public long getCreateTime() {
      return this.createTime_;
   }

   public CoinDetail setCreateTime(long value) {
      // This setter has no proxy check and accepts any value. Setting 0 still sets bit 4, so the
      // field is still written even though it equals the cleared value.
      this.createTime_ = value;
      this.bitField0_ |= 4;
      return this;
   }

   public boolean hasCreateTime() {
      return (this.bitField0_ & 4) != 0;
   }

   public CoinDetail clearCreateTime() {
      this.createTime_ = 0L;
      this.bitField0_ &= -5;
      return this;
   }

   public int getCreateTimeDisplayForm() {
      return this.createTimeDisplayForm_;
   }

   public CoinDetail setCreateTimeDisplayForm(int value) {
      this.createTimeDisplayForm_ = value;
      this.bitField0_ |= 8;
      return this;
   }

   public boolean hasCreateTimeDisplayForm() {
      return (this.bitField0_ & 8) != 0;
   }

   public CoinDetail clearCreateTimeDisplayForm() {
      this.createTimeDisplayForm_ = 0;
      this.bitField0_ &= -9;
      return this;
   }

   public CoinDetail() {
      // Starting from clear() makes the strings "" rather than null and marks no field present.
      this.clear();
   }

   public CoinDetail clear() {
      this.bitField0_ = 0;
      this.source_ = "";
      this.amount_ = "";
      this.createTime_ = 0L;
      this.createTimeDisplayForm_ = 0;
      // cachedSize is reset to -1 along with the fields, so no size held from earlier contents
      // stands.
      this.cachedSize = -1;
      return this;
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 17921);
      if (proxyResult.isSupported) {
         return;
      }

      // Fields go out in field-number order 1 to 4, each only when its bit is set.
      // computeSerializedSize tests the same bits, so the counted size matches what is written.
      if ((this.bitField0_ & 1) != 0) {
         output.a(1, this.source_);
      }

      if ((this.bitField0_ & 2) != 0) {
         output.a(2, this.amount_);
      }

      if ((this.bitField0_ & 4) != 0) {
         output.b(3, this.createTime_);
      }

      if ((this.bitField0_ & 8) != 0) {
         output.a(4, this.createTimeDisplayForm_);
      }

      super.writeTo(output);
   }

   @Override
   public int computeSerializedSize() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17922);
      int size;
      if (proxyResult.isSupported) {
         size = (Integer)proxyResult.result;
      } else {
         // Starts from the superclass size and adds one term per present field; a proxied result
         // is returned as is.
         size = super.computeSerializedSize();
         if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.b(1, this.source_);
         }

         if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.b(2, this.amount_);
         }

         if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.g(3, this.createTime_);
         }

         if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.g(4, this.createTimeDisplayForm_);
         }
      }

      return size;
   }

   @Override
   public CoinDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 17925);
      if (proxyResult.isSupported) {
         return (CoinDetail)proxyResult.result;
      } else {
         while(true) {
            // Tags follow the wire-format rule field number << 3 | wire type. 10 is field 1 type
            // 2, 18 is field 2 type 2, 24 is field 3 type 0 and 32 is field 4 type 0. A tag of 0
            // ends the loop.
            int tag = input.a();
            switch(tag) {
            case 0:
               return this;
            case 10:
               this.source_ = input.k();
               this.bitField0_ |= 1;
               break;
            case 18:
               this.amount_ = input.k();
               this.bitField0_ |= 2;
               break;
            case 24:
               this.createTime_ = input.f();
               this.bitField0_ |= 4;
               break;
            case 32:
               int value = input.g();
               // Unknown enum values are ignored
               switch(value) {
               // Only 0 and 1 are stored; a value of 2 leaves both createTimeDisplayForm_ and bit
               // 8 as they were.
               case 0:
               case 1:
                  this.createTimeDisplayForm_ = value;
                  this.bitField0_ |= 8;
               }
               break;
            default:
               // When WireFormatNano.a returns false, parsing stops and returns the fields read so far.
               if (!WireFormatNano.a(input, tag)) {
                  return this;
               }
            }
         }
      }
   }

   public static CoinDetail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 17924);
      // Builds a fresh CoinDetail and passes it with the bytes to MessageNano.mergeFrom, unless
      // the proxy supplies a result.
      return proxyResult.isSupported ? (CoinDetail)proxyResult.result : MessageNano.mergeFrom(new CoinDetail(), data);
   }

   public static CoinDetail parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 17926);
      // Merges straight from the given input into a new instance, so reading ends where mergeFrom
      // returns.
      return proxyResult.isSupported ? (CoinDetail)proxyResult.result : (new CoinDetail()).mergeFrom(input);
   }
}
