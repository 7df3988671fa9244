/*
 * Holds an error number, an error text and a long order id as a protobuf nano message and converts
 * it to and from the wire format. Bits 1, 2 and 4 of bitField0_ mark which of errNo_, errTips_ and
 * rewardOrderId_ are set. The setters and mergeFrom turn a bit on, the clear methods turn it off,
 * and writeTo and computeSerializedSize include a field only while its bit is on. Several methods
 * first call PatchProxy.proxy and, when it reports isSupported, return its result instead of
 * running their body.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

/**
 * <pre>
 * ExchangeRewardProduct的rsp体
 * </pre>
 */
public final class RespOfConfirmExchangeRewardProduct extends com.google.protobuf.nano.MessageNano {
    /**
     * Passed to each PatchProxy.proxy call in this class; public and static, so it can be assigned
     * from outside once for all instances.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared zero-length array; the volatile field and the second null check under the lock mean
     * concurrent callers end up with the same instance.
     */
    private static volatile RespOfConfirmExchangeRewardProduct[] _emptyArray;
    /**
     * Presence bits: 1 for errNo_, 2 for errTips_, 4 for rewardOrderId_.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    private long rewardOrderId_;

    public static RespOfConfirmExchangeRewardProduct[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (com.google.protobuf.nano.InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfConfirmExchangeRewardProduct[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfConfirmExchangeRewardProduct setErrNo(int value) {
        // Accepts any int, including 0, and still marks the field present, so hasErrNo rather than
        // the value shows whether it was set.
        this.errNo_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfConfirmExchangeRewardProduct clearErrNo() {
        this.errNo_ = 0;
        // -2 is ~1, so only bit 0 is cleared; for example 7 & -2 = 6.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfConfirmExchangeRewardProduct setErrTips(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18832);
        if (proxy.isSupported) {
            return (RespOfConfirmExchangeRewardProduct) proxy.result;
        }
        // A null value throws NullPointerException before errTips_ or its bit changes.
        if (value != null) {
            this.errTips_ = value;
            this.bitField0_ |= 2;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfConfirmExchangeRewardProduct clearErrTips() {
        this.errTips_ = "";
        // -3 is ~2, clearing only bit 1: 7 & -3 = 5.
        this.bitField0_ &= -3;
        return this;
    }

    public long getRewardOrderId() {
        return this.rewardOrderId_;
    }

    public RespOfConfirmExchangeRewardProduct setRewardOrderId(long value) {
        // Any long, including 0 or a negative value, is stored and marked present;
        // getRewardOrderId alone cannot tell a set 0 from an unset field.
        this.rewardOrderId_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasRewardOrderId() {
        return (this.bitField0_ & 4) != 0;
    }

    public RespOfConfirmExchangeRewardProduct clearRewardOrderId() {
        this.rewardOrderId_ = 0;
        // -5 is ~4, clearing only bit 2: 7 & -5 = 3.
        this.bitField0_ &= -5;
        return this;
    }

    public RespOfConfirmExchangeRewardProduct() {
        clear();
    }

    public RespOfConfirmExchangeRewardProduct clear() {
        // Drops all three presence bits at once and restores each field's default; the constructor
        // relies on this for its starting state.
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.rewardOrderId_ = 0;
        // Sets cachedSize back to -1 so a size computed before the reset is not reused.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18831).isSupported) {
            // Output is in field-number order 1, 2, 3, and an unset field contributes no bytes.
            if ((this.bitField0_ & 1) != 0) {
                output.a(1, this.errNo_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.a(2, this.errTips_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.b(3, this.rewardOrderId_);
            }
            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18833);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Adds each field under the same bit test writeTo uses, so the size counts only fields
        // that are actually written.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(2, this.errTips_);
        }
        if ((this.bitField0_ & 4) != 0) {
            return computeSerializedSize + CodedOutputByteBufferNano.g(3, this.rewardOrderId_);
        }
        return computeSerializedSize;
    }

    @Override
    public RespOfConfirmExchangeRewardProduct mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18834);
        if (proxy.isSupported) {
            return (RespOfConfirmExchangeRewardProduct) proxy.result;
        }
        while (true) {
            int tag = input.a();
            // Tags follow (field << 3) | wireType: 8 and 24 are fields 1 and 3 with wire type 0,
            // 18 is field 2 with wire type 2, and tag 0 falls to the final else.
            if (tag != 0) {
                if (tag != 8) {
                    if (tag != 18) {
                        if (tag != 24) {
                            // For any other tag, a false result from WireFormatNano.a ends parsing and returns
                            // the fields read so far.
                            if (!WireFormatNano.a(input, tag)) {
                                return this;
                            }
                        } else {
                            this.rewardOrderId_ = input.f();
                            // Sets bit 4 together with the value, so a parsed order id is written
                            // back out by writeTo.
                            this.bitField0_ |= 4;
                        }
                    } else {
                        this.errTips_ = input.k();
                        this.bitField0_ |= 2;
                    }
                } else {
                    this.errNo_ = input.g();
                    this.bitField0_ |= 1;
                }
            } else {
                // A zero tag ends the loop and returns this with the fields read so far.
                return this;
            }
        }
    }

    public static RespOfConfirmExchangeRewardProduct parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18830);
        if (proxy.isSupported) {
            return (RespOfConfirmExchangeRewardProduct) proxy.result;
        }
        // Fills a new instance, so the result carries nothing from earlier messages.
        return com.google.protobuf.nano.MessageNano.mergeFrom(new RespOfConfirmExchangeRewardProduct(), data);
    }

    public static RespOfConfirmExchangeRewardProduct parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18835);
        if (proxy.isSupported) {
            return (RespOfConfirmExchangeRewardProduct) proxy.result;
        }
        // Parses the stream into a fresh instance until mergeFrom returns on a zero tag or a false
        // skip result.
        return new RespOfConfirmExchangeRewardProduct().mergeFrom(input);
    }
}
