/*
 * Protocol buffer message with three optional fields: a product id string as field 1, a count as
 * field 2 and a coin price as field 3. Presence lives in bitField0_ as bits 1, 2 and 4 in that
 * order, so bit values do not equal field numbers. Setters store the value and set the bit, clear
 * methods reset both, and writeTo and computeSerializedSize handle a field only while its bit is
 * set. mergeFrom fills fields by tag, parseFrom merges into a new instance, and each public entry
 * point asks PatchProxy first.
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

public final class ReqOfImmediateExchangeRewardProduct extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Volatile so that the double-checked lock in emptyArray publishes a single zero-length array
     * shared by all callers.
     */
    private static volatile ReqOfImmediateExchangeRewardProduct[] _emptyArray;
    private int payProductCnt;
    private int payProductCoinPrice;
    private String rewardProductId_;
    /**
     * Bit 1 is rewardProductId_, bit 2 is payProductCnt and bit 4 is payProductCoinPrice. With
     * only the count and price set, bitField0_ is 6 and field 1 is left out of the output.
     */
    private int bitField0_;

    public static ReqOfImmediateExchangeRewardProduct[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfImmediateExchangeRewardProduct[0];
                }
            }
        }

        return _emptyArray;
    }

    public String getRewardProductId() {
        return rewardProductId_;
    }

    public ReqOfImmediateExchangeRewardProduct setRewardProductId(String value) {
        // A supported patch runs before the null check, so a null value goes to the patch rather
        // than raising NullPointerException here.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false,
                18607);
        if (patchProxyResult.isSupported) {
            return (ReqOfImmediateExchangeRewardProduct) patchProxyResult.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            rewardProductId_ = value;
            bitField0_ |= 1;
            return this;
        }
    }

    public boolean hasRewardProductId() {
        return (bitField0_ & 1) != 0;
    }

    public ReqOfImmediateExchangeRewardProduct clearRewardProductId() {
        // Clearing resets the string and drops bit 1, so hasRewardProductId turns false and
        // writeTo skips field 1.
        rewardProductId_ = "";
        bitField0_ &= ~1;
        return this;
    }

    public int getPayProductCnt() {
        return payProductCnt;
    }

    public ReqOfImmediateExchangeRewardProduct setPayProductCnt(int value) {
        payProductCnt = value;
        bitField0_ |= 2;
        return this;
    }

    public boolean hasPayProductCnt() {
        return (bitField0_ & 2) != 0;
    }

    public ReqOfImmediateExchangeRewardProduct clearPayProductCnt() {
        payProductCnt = 0;
        bitField0_ &= ~2;
        return this;
    }

    public int getPayProductCoinPrice() {
        return payProductCoinPrice;
    }

    public ReqOfImmediateExchangeRewardProduct setPayProductCoinPrice(int value) {
        payProductCoinPrice = value;
        bitField0_ |= 4;
        return this;
    }

    public boolean hasPayProductCoinPrice() {
        return (bitField0_ & 4) != 0;
    }

    public ReqOfImmediateExchangeRewardProduct clearPayProductCoinPrice() {
        payProductCoinPrice = 0;
        bitField0_ &= ~4;
        return this;
    }

    public ReqOfImmediateExchangeRewardProduct() {
        this.clear();
    }

    public ReqOfImmediateExchangeRewardProduct clear() {
        bitField0_ = 0;
        // The string gets a non-null starting value, so after construction or clear
        // getRewardProductId returns a string rather than null.
        rewardProductId_ = "";
        payProductCnt = 0;
        payProductCoinPrice = 0;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A supported patch replaces the whole write. Otherwise fields go out in field-number
        // order 1, 2, 3, each only if its bit is set.
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18604).isSupported) {
            if ((bitField0_ & 1) != 0) {
                output.a(1, rewardProductId_);
            }

            if ((bitField0_ & 2) != 0) {
                output.a(2, payProductCnt);
            }

            if ((bitField0_ & 4) != 0) {
                // Bit 4 guards field 3: the bit values double (1, 2, 4) while the field numbers
                // count up (1, 2, 3), so a new field would take bit 8.
                output.a(3, payProductCoinPrice);
            }

            super.writeTo(output);
        }
    }

    public int computeSerializedSize() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18605);
        if (patchProxyResult.isSupported) {
            return (Integer) patchProxyResult.result;
        } else {
            // Each test here mirrors one in writeTo. Adding a field to one without the other puts
            // the computed size out of step with the bytes written.
            int size = super.computeSerializedSize();
            if ((bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.b(1, rewardProductId_);
            }

            if ((bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.g(2, payProductCnt);
            }

            if ((bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.g(3, payProductCoinPrice);
            }

            return size;
        }
    }

    public ReqOfImmediateExchangeRewardProduct mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect,
                false, 18608);
        if (patchProxyResult.isSupported) {
            return (ReqOfImmediateExchangeRewardProduct) patchProxyResult.result;
        } else {
            parse:
            while (true) {
                int tag = input.a();
                switch (tag) {
                    case 0:
                        break parse;
                    // Tag 10 = (1 << 3) | 2 is field 1, length-delimited. Tag 16 is field 2 as a
                    // varint, and 24 = (3 << 3) | 0 is field 3 as a varint. Unknown tags go to
                    // WireFormatNano.a, and a false result or tag 0 ends the loop.
                    case 10:
                        // A repeated tag replaces the earlier value, and fields absent from the
                        // stream keep their previous values, since merging does not clear first.
                        rewardProductId_ = input.k();
                        bitField0_ |= 1;
                        break;
                    case 16:
                        payProductCnt = input.g();
                        bitField0_ |= 2;
                        break;
                    case 24:
                        payProductCoinPrice = input.g();
                        bitField0_ |= 4;
                        break;
                    default:
                        if (!WireFormatNano.a(input, tag)) {
                            break parse;
                        }
                }
            }

            return this;
        }
    }

    public static ReqOfImmediateExchangeRewardProduct parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect,
                true, 18606);
        // Parses into a new instance, so the result never carries values left in another object.
        return patchProxyResult.isSupported ?
                (ReqOfImmediateExchangeRewardProduct)
                        patchProxyResult.result : MessageNano.mergeFrom(
                new ReqOfImmediateExchangeRewardProduct(), data);
    }

    public static ReqOfImmediateExchangeRewardProduct parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect,
                true, 18609);
        return patchProxyResult.isSupported ?
                (ReqOfImmediateExchangeRewardProduct)
                        patchProxyResult.result : (new ReqOfImmediateExchangeRewardProduct()).mergeFrom(input);
    }
}
