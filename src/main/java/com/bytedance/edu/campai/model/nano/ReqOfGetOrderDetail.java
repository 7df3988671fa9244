/*
 * Wraps one optional 64-bit orderId_ in a protobuf nano message, with bit value 1 of bitField0_
 * recording whether it was set. Callers fill it with setOrderId, size it with
 * computeSerializedSize and serialize it with writeTo. parseFrom builds a new instance and fills
 * it through mergeFrom. The serialization and parse methods defer to PatchProxy first and return
 * its result when it reports the call as supported.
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

public final class ReqOfGetOrderDetail extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static volatile ReqOfGetOrderDetail[] _emptyArray;
    private int bitField0_;
    private long orderId_;

    public static ReqOfGetOrderDetail[] emptyArray() {
        if (_emptyArray == null) {
            // The null check is repeated while holding the InternalNano.c monitor, so two racing
            // threads cannot each create and publish an array.
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfGetOrderDetail[0];
                }
            }
        }
        return _emptyArray;
    }

    public long getOrderId() {
        return this.orderId_;
    }

    /**
     * Returns this so calls can be chained; the presence bit is set even when value is 0.
     */
    public ReqOfGetOrderDetail setOrderId(long value) {
        this.orderId_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasOrderId() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfGetOrderDetail clearOrderId() {
        // Resets the value and masks off the lowest bit with -2, so hasOrderId turns false and
        // writeTo skips the field.
        this.orderId_ = 0;
        this.bitField0_ &= -2;
        return this;
    }

    public ReqOfGetOrderDetail() {
        clear();
    }

    public ReqOfGetOrderDetail clear() {
        this.bitField0_ = 0;
        this.orderId_ = 0L;
        // -1 marks the cached serialized size as not computed, so a length from before the reset
        // is not reused.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19465).isSupported) {
            return;
        }
        // Field 1 is emitted only when present, so a freshly constructed instance adds nothing
        // beyond the base class output.
        if ((this.bitField0_ & 1) != 0) {
            output.b(1, this.orderId_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19466);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        int size = super.computeSerializedSize();
        return (this.bitField0_ & 1) != 0 ? size + CodedOutputByteBufferNano.g(1, this.orderId_) : size;
    }

    @Override
    public ReqOfGetOrderDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19469);
        if (proxy.isSupported) {
            return (ReqOfGetOrderDetail) proxy.result;
        }
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // 8 encodes field 1 with wire type 0 (1 << 3 | 0), the only tag this message stores
            // itself.
            if (tag != 8) {
                // Other tags are handed to WireFormatNano; when it returns false the loop stops
                // and the message as merged so far is returned.
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.orderId_ = input.f();
                this.bitField0_ |= 1;
            }
        }
    }

    public static ReqOfGetOrderDetail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19468);
        if (proxy.isSupported) {
            return (ReqOfGetOrderDetail) proxy.result;
        }
        // A new instance is used, so no values from an earlier message carry into the result.
        return MessageNano.mergeFrom(new ReqOfGetOrderDetail(), data);
    }

    public static ReqOfGetOrderDetail parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19467);
        if (proxy.isSupported) {
            return (ReqOfGetOrderDetail) proxy.result;
        }
        return new ReqOfGetOrderDetail().mergeFrom(input);
    }
}
