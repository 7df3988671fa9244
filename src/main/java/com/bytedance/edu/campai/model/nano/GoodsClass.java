/*
 * Holds one protobuf-nano message with three 64-bit scalars (SKU id, begin time, end time) and an
 * optional nested PriceStruct, and converts it to and from wire bytes. Each scalar has a
 * get/set/has/clear group whose presence is one bit in bitField0_: bit 0 is the SKU id, bit 1 the
 * begin time and bit 2 the end time. salePrice counts as present simply by being non-null. writeTo
 * and computeSerializedSize test the same bits in the same field order, so they must change
 * together, and mergeFrom sets the bits as fields arrive.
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

public final class GoodsClass extends MessageNano {
    /**
     * When a patch is installed here and PatchProxy reports isSupported, each proxied method
     * returns the patch's result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared zero-length array, created lazily; volatile so that the double-checked lock in
     * emptyArray safely publishes it to other threads.
     */
    private static volatile GoodsClass[] _emptyArray;
    private long beginTime_;
    private int bitField0_;
    private long endTime_;
    private long goodsSkuId_;
    public PriceStruct salePrice;

    /**
     * Double-checked lazy creation under the library-wide InternalNano lock, so after the first
     * call every caller gets the same instance; GoodsInfo.clear uses it as the default for its
     * repeated goodsClass field.
     */
    public static GoodsClass[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GoodsClass[0];
                }
            }
        }
        return _emptyArray;
    }

    public long getGoodsSkuId() {
        return this.goodsSkuId_;
    }

    /**
     * Setting marks the field present, so even a value of 0 is then written by writeTo.
     */
    public GoodsClass setGoodsSkuId(long value) {
        this.goodsSkuId_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasGoodsSkuId() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * -2 has every bit set except bit 0, so the AND clears only the SKU id presence bit; for
     * example 0b111 becomes 0b110.
     */
    public GoodsClass clearGoodsSkuId() {
        this.goodsSkuId_ = 0;
        this.bitField0_ &= -2;
        return this;
    }

    public long getBeginTime() {
        return this.beginTime_;
    }

    public GoodsClass setBeginTime(long value) {
        this.beginTime_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasBeginTime() {
        return (this.bitField0_ & 2) != 0;
    }

    public GoodsClass clearBeginTime() {
        this.beginTime_ = 0;
        this.bitField0_ &= -3;
        return this;
    }

    public long getEndTime() {
        return this.endTime_;
    }

    public GoodsClass setEndTime(long value) {
        this.endTime_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasEndTime() {
        return (this.bitField0_ & 4) != 0;
    }

    public GoodsClass clearEndTime() {
        this.endTime_ = 0;
        this.bitField0_ &= -5;
        return this;
    }

    public GoodsClass() {
        clear();
    }

    /**
     * Resets every value and presence bit; cachedSize -1 marks the serialized size as not yet
     * computed, so it is worked out again on next use.
     */
    public GoodsClass clear() {
        this.bitField0_ = 0;
        this.goodsSkuId_ = 0;
        this.beginTime_ = 0;
        this.endTime_ = 0;
        this.salePrice = null;
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18558).isSupported) {
            return;
        }
        if ((this.bitField0_ & 1) != 0) {
            output.b(1, this.goodsSkuId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.b(2, this.beginTime_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.b(3, this.endTime_);
        }
        PriceStruct priceStruct = this.salePrice;
        if (priceStruct != null) {
            output.writeMessage(4, priceStruct);
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18559);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Starts from the base class size and adds one term per present field, mirroring the tests
        // in writeTo.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(1, this.goodsSkuId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(2, this.beginTime_);
        }
        if ((this.bitField0_ & 4) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(3, this.endTime_);
        }
        PriceStruct priceStruct = this.salePrice;
        return priceStruct != null ? computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(4, priceStruct) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public GoodsClass mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18561);
        if (proxy.isSupported) {
            return (GoodsClass) proxy.result;
        }
        while (true) {
            int readTag = input.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag != 8) {
                if (readTag != 16) {
                    if (readTag != 24) {
                        if (readTag != 34) {
                            // Any other tag is skipped; when skipField reports false, parsing
                            // stops and the message read so far is returned.
                            if (!WireFormatNano.skipField(input, readTag)) {
                                return this;
                            }
                        } else {
                            // A repeated salePrice record merges into the existing object instead
                            // of replacing it.
                            if (this.salePrice == null) {
                                this.salePrice = new PriceStruct();
                            }
                            input.readMessage(this.salePrice);
                        }
                    } else {
                        this.endTime_ = input.f();
                        this.bitField0_ |= 4;
                    }
                } else {
                    this.beginTime_ = input.f();
                    this.bitField0_ |= 2;
                }
            } else {
                this.goodsSkuId_ = input.f();
                this.bitField0_ |= 1;
            }
        }
    }

    /**
     * Fills a fresh message from the whole byte array; the stream overload below instead reads
     * from the given input until tag 0.
     */
    public static GoodsClass parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18562);
        return proxy.isSupported ? (GoodsClass) proxy.result : MessageNano.mergeFrom(new GoodsClass(), data);
    }

    public static GoodsClass parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18560);
        return proxy.isSupported ? (GoodsClass) proxy.result : new GoodsClass().mergeFrom(input);
    }
}
