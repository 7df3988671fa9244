/*
 * Holds the response to a reward product detail request as a protobuf nano message: an optional
 * error number (field 1), optional error text (field 2) and an optional nested RewardProductDetail
 * (field 3). The two scalar fields track presence in bitField0_, while the nested message counts
 * as present when non-null. writeTo and computeSerializedSize walk the same fields in the same
 * order and must stay in step. mergeFrom and the parseFrom helpers rebuild an instance from bytes.
 * Several methods first consult PatchProxy and, when it reports isSupported, use its result or
 * skip their own body.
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

public final class RespOfGetRewardProductDetail extends MessageNano {
    /**
     * Shared zero-length array built on the first emptyArray call; volatile so a thread that sees
     * it non-null also sees the finished array.
     */
    private static volatile RespOfGetRewardProductDetail[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 marks errNo_ as set, 2 marks errTips_; rewardProduct has no bit and is
     * present when non-null.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    public RewardProductDetail rewardProduct;

    public static RespOfGetRewardProductDetail[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfGetRewardProductDetail[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfGetRewardProductDetail setErrNo(int errNo) {
        this.errNo_ = errNo;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfGetRewardProductDetail clearErrNo() {
        this.errNo_ = 0;
        // -2 is ~1, so only the errNo_ bit is cleared and bit 2 is left as it was.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfGetRewardProductDetail setErrTips(String errTips) {
        // When PatchProxy reports isSupported, its result is returned and the null check below
        // never runs.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 20118);
        if (proxy.isSupported) {
            return (RespOfGetRewardProductDetail) proxy.result;
        } else if (errTips != null) {
            this.errTips_ = errTips;
            this.bitField0_ |= 2;
            return this;
        } else {
            // A null argument throws rather than being stored, so this setter never leaves
            // errTips_ null.
            throw new NullPointerException();
        }
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfGetRewardProductDetail clearErrTips() {
        // Resets to the empty string, not null, and -3 (~2) clears only bit 2; hasErrTips then
        // tells an unset value from one set to "".
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfGetRewardProductDetail() {
        clear();
    }

    public RespOfGetRewardProductDetail clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.rewardProduct = null;
        // -1 marks the serialized size as not yet computed, so the next size query recomputes it.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // If PatchProxy reports isSupported nothing is written; otherwise fields go out in
        // field-number order 1, 2, 3, each only when present.
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 20116).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.a(1, this.errNo_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.writeString(2, this.errTips_);
            }
            RewardProductDetail rewardProductDetail = this.rewardProduct;
            if (rewardProductDetail != null) {
                codedOutputByteBufferNano.b(3, rewardProductDetail);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20117);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Adds sizes for exactly the fields writeTo emits, under the same presence checks, so the
        // total matches the bytes written.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        RewardProductDetail rewardProductDetail = this.rewardProduct;
        return rewardProductDetail != null ? computeSerializedSize + CodedOutputByteBufferNano.d(3, rewardProductDetail) : computeSerializedSize;
    }

    @Override
    public RespOfGetRewardProductDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20120);
        if (proxy.isSupported) {
            return (RespOfGetRewardProductDetail) proxy.result;
        }
        while (true) {
            // Tags follow field number << 3 | wire type: 8 is field 1 as a varint, 18 and 26 are
            // fields 2 and 3 as length-delimited values.
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.errNo_ = input.g();
                this.bitField0_ |= 1;
            } else if (tag == 18) {
                this.errTips_ = input.k();
                this.bitField0_ |= 2;
            } else if (tag != 26) {
                // Any other tag goes to parseUnknownField; when it returns false, reading stops
                // and the message built so far is returned.
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // An existing rewardProduct is reused, so a repeated field 3 merges into the same
                // nested message instead of replacing it.
                if (this.rewardProduct == null) {
                    this.rewardProduct = new RewardProductDetail();
                }
                input.readMessage(this.rewardProduct);
            }
        }
    }

    public static RespOfGetRewardProductDetail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20119);
        if (proxy.isSupported) {
            return (RespOfGetRewardProductDetail) proxy.result;
        }
        // Merges the whole byte array into a fresh, cleared instance.
        return (RespOfGetRewardProductDetail) MessageNano.mergeFrom(new RespOfGetRewardProductDetail(), data);
    }

    public static RespOfGetRewardProductDetail parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20121);
        if (proxy.isSupported) {
            return (RespOfGetRewardProductDetail) proxy.result;
        }
        return new RespOfGetRewardProductDetail().mergeFrom(input);
    }
}
