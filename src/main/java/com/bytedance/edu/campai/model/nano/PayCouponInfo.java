/*
 * Pairs a coupon with the price left after applying it, as a protobuf nano message whose two
 * fields are nested messages. A field is present when it is non-null; there is no bit mask.
 * writeTo and computeSerializedSize skip null fields, and mergeFrom creates each nested object the
 * first time its field appears and then merges into it. Each serialization and parsing method lets
 * PatchProxy answer first.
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

/**
 * <pre>
 * 优惠券信息
 * </pre>
 */
public final class PayCouponInfo extends MessageNano {

    /**
     * Shared zero-length array, created lazily; volatile for the unlocked check in emptyArray.
     */
    private static volatile PayCouponInfo[] _emptyArray;

    /**
     * Redirect passed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Double-checked creation under the library lock, so all callers get one instance.
     */
    public static PayCouponInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new PayCouponInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * <pre>
     * 优惠券
     * </pre>
     */
    public CouponInfo coupon;

    /**
     * <pre>
     * 使用优惠券后的实际支付价格
     * </pre>
     */
    public PriceStruct afterCouponPrice;

    public PayCouponInfo() {
        clear();
    }

    /**
     * With both fields null, nothing is written for either one; -1 discards any cached size.
     */
    public PayCouponInfo clear() {
        coupon = null;
        afterCouponPrice = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19197).isSupported) {
            return;
        }
        // Fields 1 and 2 are written in field order, only when non-null, before the base class
        // output.
        if (coupon != null) {
            output.b(1, coupon);
        }
        if (afterCouponPrice != null) {
            output.b(2, afterCouponPrice);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19198);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        // Uses the same null tests as writeTo, so the size matches the written bytes.
        int size = super.computeSerializedSize();
        if (coupon != null) {
            size += CodedOutputByteBufferNano.d(1, coupon);
        }
        if (afterCouponPrice != null) {
            size += CodedOutputByteBufferNano.d(2, afterCouponPrice);
        }
        return size;
    }

    @Override
    public PayCouponInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19199);
        if (proxy.isSupported) {
            return (PayCouponInfo) proxy.result;
        }
        // Tags 10 and 18 are fields 1 and 2 with the length-delimited wire type, which nested
        // messages use.
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    // An existing coupon is reused, so a second field-1 entry, or parsing into an
                    // already filled object, merges into it instead of replacing it.
                    if (coupon == null) {
                        coupon = new CouponInfo();
                    }
                    input.readMessage(coupon);
                    break;
                }
                case 18: {
                    if (afterCouponPrice == null) {
                        afterCouponPrice = new PriceStruct();
                    }
                    input.readMessage(afterCouponPrice);
                    break;
                }
                default: {
                    // Unknown tags are skipped; a false result from parseUnknownField ends
                    // parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    /**
     * Parses a byte array into a fresh instance through the library's static mergeFrom.
     */
    public static PayCouponInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19200);
        if (proxy.isSupported) {
            return (PayCouponInfo) proxy.result;
        }
        return MessageNano.mergeFrom(new PayCouponInfo(), data);
    }

    /**
     * Parses from the stream into a new instance, so both nested objects start null before
     * reading.
     */
    public static PayCouponInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19196);
        if (proxy.isSupported) {
            return (PayCouponInfo) proxy.result;
        }
        return new PayCouponInfo().mergeFrom(input);
    }
}
