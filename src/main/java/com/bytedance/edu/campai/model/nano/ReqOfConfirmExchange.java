/*
 * Holds an exchange-confirmation request with a text code (field 1) and two numeric ids (fields 3
 * and 4), and converts it to and from protobuf nano wire bytes. Each field has its own presence
 * bit in bitField0_: 1 for the code, 2 for goodsSpuId_, and 4 for goodsSkuId_. Setters turn a bit
 * on and clearers turn it off. writeTo, computeSerializedSize and mergeFrom test those same bits,
 * so only set fields are written or counted. All serialising and parsing methods, and
 * setExchangeCode, first offer the call to PatchProxy and return its result when it reports
 * support.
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

public final class ReqOfConfirmExchange extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Lazily created shared empty array. It is volatile so the double-checked locking in
     * emptyArray publishes one instance.
     */
    private static volatile ReqOfConfirmExchange[] _emptyArray;
    /**
     * Presence bits are numbered apart from wire field numbers: bit value 2 marks field 3 and bit
     * value 4 marks field 4.
     */
    private int bitField0_;
    private String exchangeCode_;
    private long goodsSkuId_;
    private long goodsSpuId_;

    public static ReqOfConfirmExchange[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfConfirmExchange[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getExchangeCode() {
        return this.exchangeCode_;
    }

    public ReqOfConfirmExchange setExchangeCode(String str) {
        // Unlike the numeric setters, this setter is routed through PatchProxy first.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 19326);
        if (proxy.isSupported) {
            return (ReqOfConfirmExchange) proxy.result;
        }
        // Null is rejected before any state changes, so the presence bit is never set for a null
        // code.
        if (str == null) {
            throw new NullPointerException();
        }
        this.exchangeCode_ = str;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasExchangeCode() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfConfirmExchange clearExchangeCode() {
        // The code is reset to an empty string rather than null, matching clear.
        this.exchangeCode_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public long getGoodsSpuId() {
        return this.goodsSpuId_;
    }

    public ReqOfConfirmExchange setGoodsSpuId(long value) {
        this.goodsSpuId_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasGoodsSpuId() {
        return (this.bitField0_ & 2) != 0;
    }

    public ReqOfConfirmExchange clearGoodsSpuId() {
        this.goodsSpuId_ = 0;
        // -3 clears only bit value 2; e.g. flags 7 become 5, leaving the code and sku bits set.
        this.bitField0_ &= -3;
        return this;
    }

    public long getGoodsSkuId() {
        return this.goodsSkuId_;
    }

    public ReqOfConfirmExchange setGoodsSkuId(long value) {
        this.goodsSkuId_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasGoodsSkuId() {
        return (this.bitField0_ & 4) != 0;
    }

    public ReqOfConfirmExchange clearGoodsSkuId() {
        this.goodsSkuId_ = 0;
        // -5 clears only bit value 4; e.g. flags 7 become 3.
        this.bitField0_ &= -5;
        return this;
    }

    public ReqOfConfirmExchange() {
        clear();
    }

    public ReqOfConfirmExchange clear() {
        this.bitField0_ = 0;
        this.exchangeCode_ = "";
        this.goodsSpuId_ = 0;
        this.goodsSkuId_ = 0;
        // -1 marks the cached size as stale so it is recomputed after reset.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19328).isSupported) {
            return;
        }
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.exchangeCode_);
        }
        if ((this.bitField0_ & 2) != 0) {
            // Wire field numbers are 3 and 4; no field 2 is ever written.
            output.b(3, this.goodsSpuId_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.b(4, this.goodsSkuId_);
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19330);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Each field below is counted under the same presence bit that writeTo tests, so size and
        // output agree.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.exchangeCode_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.g(3, this.goodsSpuId_);
        }
        return (this.bitField0_ & 4) != 0 ? size + CodedOutputByteBufferNano.g(4, this.goodsSkuId_) : size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public ReqOfConfirmExchange mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19329);
        if (proxy.isSupported) {
            return (ReqOfConfirmExchange) proxy.result;
        }
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1 length-delimited (1 << 3 | 2), tag 24 is field 3 varint (3 << 3 |
            // 0), and tag 32 is field 4 varint (4 << 3 | 0).
            if (tag == 10) {
                this.exchangeCode_ = input.k();
                this.bitField0_ |= 1;
            } else if (tag == 24) {
                this.goodsSpuId_ = input.f();
                this.bitField0_ |= 2;
            } else if (tag != 32) {
                // Any other tag is skipped by parseUnknownField; a false return stops parsing,
                // keeping the fields already read.
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.goodsSkuId_ = input.f();
                this.bitField0_ |= 4;
            }
        }
    }

    public static ReqOfConfirmExchange parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19331);
        if (proxy.isSupported) {
            return (ReqOfConfirmExchange) proxy.result;
        }
        // Parses a whole byte array into a new instance; malformed data raises
        // InvalidProtocolBufferNanoException.
        return (ReqOfConfirmExchange) MessageNano.mergeFrom(new ReqOfConfirmExchange(), data);
    }

    public static ReqOfConfirmExchange parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19327);
        if (proxy.isSupported) {
            return (ReqOfConfirmExchange) proxy.result;
        }
        return new ReqOfConfirmExchange().mergeFrom(input);
    }
}
