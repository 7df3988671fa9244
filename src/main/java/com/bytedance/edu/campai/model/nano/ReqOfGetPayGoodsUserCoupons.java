/*
 * Carries two optional 64-bit ids, goodsSpuId_ as field 1 and goodsSkuId_ as field 2, as a
 * protobuf nano message. Bit value 1 of bitField0_ records the first and bit value 2 the second;
 * each setter, clearer and has-check touches only its own bit. writeTo and computeSerializedSize
 * include each field only when its bit is set, writing field 1 before field 2. mergeFrom sets each
 * bit as its tag is read. writeTo, computeSerializedSize, mergeFrom and both parseFrom methods
 * defer to PatchProxy first when it reports support.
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

public final class ReqOfGetPayGoodsUserCoupons extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static volatile ReqOfGetPayGoodsUserCoupons[] _emptyArray;
    /**
     * Bit value 1 belongs to goodsSpuId_ and bit value 2 to goodsSkuId_, independent of
     * declaration order here.
     */
    private int bitField0_;
    private long goodsSkuId_;
    private long goodsSpuId_;

    public static ReqOfGetPayGoodsUserCoupons[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfGetPayGoodsUserCoupons[0];
                }
            }
        }
        return _emptyArray;
    }

    public long getGoodsSpuId() {
        return this.goodsSpuId_;
    }

    public ReqOfGetPayGoodsUserCoupons setGoodsSpuId(long value) {
        this.goodsSpuId_ = value;
        // Only bit value 1 is touched; for example, with the sku bit already set, bitField0_ goes
        // from 2 to 3.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasGoodsSpuId() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfGetPayGoodsUserCoupons clearGoodsSpuId() {
        this.goodsSpuId_ = 0;
        // -2 keeps every bit except value 1, so 3 becomes 2 and goodsSkuId_ stays present.
        this.bitField0_ &= -2;
        return this;
    }

    public long getGoodsSkuId() {
        return this.goodsSkuId_;
    }

    public ReqOfGetPayGoodsUserCoupons setGoodsSkuId(long value) {
        this.goodsSkuId_ = value;
        // Bit value 2 marks goodsSkuId_; for example, with the spu bit set, bitField0_ goes from 1
        // to 3.
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasGoodsSkuId() {
        return (this.bitField0_ & 2) != 0;
    }

    public ReqOfGetPayGoodsUserCoupons clearGoodsSkuId() {
        this.goodsSkuId_ = 0;
        // -3 keeps every bit except value 2, so 3 becomes 1 and goodsSpuId_ stays present.
        this.bitField0_ &= -3;
        return this;
    }

    public ReqOfGetPayGoodsUserCoupons() {
        clear();
    }

    public ReqOfGetPayGoodsUserCoupons clear() {
        this.bitField0_ = 0;
        this.goodsSpuId_ = 0L;
        this.goodsSkuId_ = 0L;
        // -1 marks the cached size as not computed, so the library recomputes it after the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // The body runs only when PatchProxy does not report support; otherwise nothing is written
        // here.
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19480).isSupported) {
            // Field 1 is written before field 2, so the output stays in field-number order.
            if ((this.bitField0_ & 1) != 0) {
                output.b(1, this.goodsSpuId_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.b(2, this.goodsSkuId_);
            }
            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19481);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        int size = super.computeSerializedSize();
        // Each present field adds its own tagged size; for example, with only bit value 2 set,
        // only field 2 is counted.
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.goodsSpuId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            return size + CodedOutputByteBufferNano.g(2, this.goodsSkuId_);
        }
        return size;
    }

    @Override
    public ReqOfGetPayGoodsUserCoupons mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19484);
        if (proxy.isSupported) {
            return (ReqOfGetPayGoodsUserCoupons) proxy.result;
        }
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 and tag 16 is field 2, both with wire type 0 (field << 3 | 0). Any
            // other tag is skipped by parseUnknownField, or ends the merge when that returns
            // false.
            if (tag != 8) {
                if (tag != 16) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // Fields may arrive in any order or repeat; each read overwrites its value and
                    // sets only its own bit.
                    this.goodsSkuId_ = input.f();
                    this.bitField0_ |= 2;
                }
            } else {
                this.goodsSpuId_ = input.f();
                this.bitField0_ |= 1;
            }
        }
    }

    public static ReqOfGetPayGoodsUserCoupons parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19483);
        if (proxy.isSupported) {
            return (ReqOfGetPayGoodsUserCoupons) proxy.result;
        }
        // A fresh instance is used, so a field absent from data reads as 0 with its has-check
        // false.
        return MessageNano.mergeFrom(new ReqOfGetPayGoodsUserCoupons(), data);
    }

    public static ReqOfGetPayGoodsUserCoupons parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19482);
        if (proxy.isSupported) {
            return (ReqOfGetPayGoodsUserCoupons) proxy.result;
        }
        return new ReqOfGetPayGoodsUserCoupons().mergeFrom(input);
    }
}
