/*
 * Serializes and parses a request that holds one optional 64-bit orderId_ as a protobuf nano
 * message. Bit value 1 of bitField0_ records presence: setOrderId and mergeFrom set it, and
 * clearOrderId and clear reset it. writeTo and computeSerializedSize consult the bit to decide
 * whether field 1 exists at all. Before running their own code, writeTo, computeSerializedSize,
 * mergeFrom and both parseFrom factories call PatchProxy, and return its result instead when it
 * reports support.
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

public final class ReqOfGetOrderInfo extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Cached empty array returned by emptyArray and allocated only on first use.
     */
    private static volatile ReqOfGetOrderInfo[] _emptyArray;
    private int bitField0_;
    private long orderId_;

    public static ReqOfGetOrderInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfGetOrderInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public long getOrderId() {
        return this.orderId_;
    }

    public ReqOfGetOrderInfo setOrderId(long value) {
        this.orderId_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    /**
     * Tests presence, not value: after setOrderId(0) this returns true while getOrderId returns 0.
     */
    public boolean hasOrderId() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfGetOrderInfo clearOrderId() {
        this.orderId_ = 0;
        // -2 is all bits but the lowest; for example, bitField0_ 1 becomes 0.
        this.bitField0_ &= -2;
        return this;
    }

    /**
     * Delegates to clear, so a new instance starts with no presence bits and with cachedSize at
     * -1.
     */
    public ReqOfGetOrderInfo() {
        clear();
    }

    public ReqOfGetOrderInfo clear() {
        this.bitField0_ = 0;
        this.orderId_ = 0L;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19470).isSupported) {
            return;
        }
        if ((this.bitField0_ & 1) != 0) {
            // Emitted only while the presence bit is set, so a cleared field costs no bytes.
            output.b(1, this.orderId_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19472);
        // When the call is proxied, the returned Integer is unboxed and returned without adding
        // any field sizes.
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        int size = super.computeSerializedSize();
        return (this.bitField0_ & 1) != 0 ? size + CodedOutputByteBufferNano.g(1, this.orderId_) : size;
    }

    @Override
    public ReqOfGetOrderInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19471);
        if (proxy.isSupported) {
            return (ReqOfGetOrderInfo) proxy.result;
        }
        while (true) {
            int tag = input.a();
            // A tag of 0 stops the loop and returns this with whatever has been merged.
            if (tag == 0) {
                return this;
            }
            if (tag != 8) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // Tag 8 means field 1 with wire type 0. Reading it sets the presence bit even when
                // the value is 0, so hasOrderId stays true after a round trip.
                this.orderId_ = input.f();
                this.bitField0_ |= 1;
            }
        }
    }

    public static ReqOfGetOrderInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19473);
        if (proxy.isSupported) {
            return (ReqOfGetOrderInfo) proxy.result;
        }
        return MessageNano.mergeFrom(new ReqOfGetOrderInfo(), data);
    }

    public static ReqOfGetOrderInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19474);
        if (proxy.isSupported) {
            return (ReqOfGetOrderInfo) proxy.result;
        }
        // Any IOException declared by mergeFrom reaches the caller unchanged.
        return new ReqOfGetOrderInfo().mergeFrom(input);
    }
}
