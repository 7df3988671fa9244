/*
 * Holds a request to exchange a reward product at once, made of two string identifiers and two int
 * values, and converts it to and from the protobuf wire format through the nano runtime. Setters
 * store a value and raise that field's bit in bitField0_. writeTo and computeSerializedSize act
 * only on raised bits, and mergeFrom raises a bit for each field it decodes. The string setters
 * reject null before storing, so a value set through them is never null. Each wire method and both
 * string setters first let a PatchProxy redirect supply the result.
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
import java.util.Objects;

public final class ReqOfImmediateExchangeRewardProduct extends MessageNano {
    /**
     * Zero-length array shared by all callers, built lazily with double-checked locking; the
     * volatile field makes the unlocked read see the finished array.
     */
    private static volatile ReqOfImmediateExchangeRewardProduct[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 rewardProductId_, 2 payProductCnt_, 4 spuId_, 8 showPrice_.
     */
    private int bitField0_;
    private int payProductCnt_;
    /**
     * Starts as the empty string rather than null, so getRewardProductId returns "" when the field
     * was never set or was cleared.
     */
    private String rewardProductId_;
    private int showPrice_;
    private String spuId_;

    public static ReqOfImmediateExchangeRewardProduct[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfImmediateExchangeRewardProduct[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getRewardProductId() {
        return this.rewardProductId_;
    }

    public ReqOfImmediateExchangeRewardProduct setRewardProductId(String rewardProductId) {
        // If a patch handles this call, its returned message is used and none of the checks or
        // assignments below run.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rewardProductId}, this, changeQuickRedirect, false, 19579);
        if (proxy.isSupported) {
            return (ReqOfImmediateExchangeRewardProduct) proxy.result;
        }
        // A null argument throws NullPointerException here, before the field or its bit changes,
        // so a failed call leaves the message as it was.
        Objects.requireNonNull(rewardProductId);
        this.rewardProductId_ = rewardProductId;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasRewardProductId() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfImmediateExchangeRewardProduct clearRewardProductId() {
        this.rewardProductId_ = "";
        // -2 is ~1: only bit 1 drops, so a mask of 15 becomes 14 and the other three fields stay
        // present.
        this.bitField0_ &= -2;
        return this;
    }

    public int getPayProductCnt() {
        return this.payProductCnt_;
    }

    public ReqOfImmediateExchangeRewardProduct setPayProductCnt(int payProductCnt) {
        this.payProductCnt_ = payProductCnt;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasPayProductCnt() {
        return (this.bitField0_ & 2) != 0;
    }

    public ReqOfImmediateExchangeRewardProduct clearPayProductCnt() {
        this.payProductCnt_ = 0;
        this.bitField0_ &= -3;
        return this;
    }

    public String getSpuId() {
        return this.spuId_;
    }

    public ReqOfImmediateExchangeRewardProduct setSpuId(String spuId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{spuId}, this, changeQuickRedirect, false, 19578);
        if (proxy.isSupported) {
            return (ReqOfImmediateExchangeRewardProduct) proxy.result;
        }
        // Null is refused before any state changes, so the spu bit is never raised for a null
        // value.
        Objects.requireNonNull(spuId);
        this.spuId_ = spuId;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasSpuId() {
        return (this.bitField0_ & 4) != 0;
    }

    public ReqOfImmediateExchangeRewardProduct clearSpuId() {
        this.spuId_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public int getShowPrice() {
        return this.showPrice_;
    }

    public ReqOfImmediateExchangeRewardProduct setShowPrice(int showPrice) {
        this.showPrice_ = showPrice;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasShowPrice() {
        return (this.bitField0_ & 8) != 0;
    }

    public ReqOfImmediateExchangeRewardProduct clearShowPrice() {
        this.showPrice_ = 0;
        // -9 is ~8, so only the show-price bit clears; for example, a mask of 12 becomes 4.
        this.bitField0_ &= -9;
        return this;
    }

    public ReqOfImmediateExchangeRewardProduct() {
        clear();
    }

    public ReqOfImmediateExchangeRewardProduct clear() {
        this.bitField0_ = 0;
        this.rewardProductId_ = "";
        this.payProductCnt_ = 0;
        this.spuId_ = "";
        this.showPrice_ = 0;
        // -1 forces the next size request to recompute after the reset instead of reusing a stale
        // size.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // A supported patch result means the patched code wrote the output, so this body returns
        // without writing.
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 19576).isSupported) {
            return;
        }
        if ((this.bitField0_ & 1) != 0) {
            // Strings are fields 1 and 3 and ints are fields 2 and 4, written in rising field
            // order and only when their bits are set.
            codedOutputByteBufferNano.writeString(1, this.rewardProductId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            codedOutputByteBufferNano.a(2, this.payProductCnt_);
        }
        if ((this.bitField0_ & 4) != 0) {
            codedOutputByteBufferNano.writeString(3, this.spuId_);
        }
        if ((this.bitField0_ & 8) != 0) {
            codedOutputByteBufferNano.a(4, this.showPrice_);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19577);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Each addition uses the same bit test as the matching branch in writeTo; keep both
        // methods in step, or the computed size will differ from the bytes actually written.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.rewardProductId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(2, this.payProductCnt_);
        }
        if ((this.bitField0_ & 4) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.spuId_);
        }
        return (this.bitField0_ & 8) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.g(4, this.showPrice_) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public ReqOfImmediateExchangeRewardProduct mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, this, changeQuickRedirect, false, 19580);
        if (proxy.isSupported) {
            return (ReqOfImmediateExchangeRewardProduct) proxy.result;
        }
        while (true) {
            // A tag is the field number shifted left by 3, OR'd with the wire type. 10 and 26 are
            // fields 1 and 3 as length-delimited data (type 2), while 16 and 32 are fields 2 and 4
            // as varints (type 0). A tag of 0 ends the loop at end of input.
            int tag = codedInputByteBufferNano.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                this.rewardProductId_ = codedInputByteBufferNano.readString();
                this.bitField0_ |= 1;
            } else if (tag == 16) {
                this.payProductCnt_ = codedInputByteBufferNano.g();
                this.bitField0_ |= 2;
            } else if (tag == 26) {
                this.spuId_ = codedInputByteBufferNano.readString();
                this.bitField0_ |= 4;
            } else if (tag != 32) {
                // Unrecognized tags are skipped; a false return signals an end-group tag and stops
                // parsing with what has been read.
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, tag)) {
                    return this;
                }
            } else {
                this.showPrice_ = codedInputByteBufferNano.g();
                this.bitField0_ |= 8;
            }
        }
    }

    public static ReqOfImmediateExchangeRewardProduct parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19574);
        // Builds a fresh message from a complete byte array; bad input surfaces as
        // InvalidProtocolBufferNanoException.
        return proxy.isSupported ? (ReqOfImmediateExchangeRewardProduct) proxy.result : MessageNano.mergeFrom(new ReqOfImmediateExchangeRewardProduct(), data);
    }

    public static ReqOfImmediateExchangeRewardProduct parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, null, changeQuickRedirect, true, 19575);
        // Consumes the stream until it ends or an end-group tag appears, so an embedded message
        // must be read from a stream limited to its length.
        return proxy.isSupported ? (ReqOfImmediateExchangeRewardProduct) proxy.result : new ReqOfImmediateExchangeRewardProduct().mergeFrom(codedInputByteBufferNano);
    }
}
