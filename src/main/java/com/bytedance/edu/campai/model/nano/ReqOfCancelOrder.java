/*
 * Holds a cancel-order request with one optional numeric field, field 1, and converts it to and
 * from protobuf nano wire bytes. Bit 0 of bitField0_ records whether the field was set. writeTo,
 * computeSerializedSize and mergeFrom all test that same bit, so an unset field is neither written
 * nor counted. Each serialising and parsing method first offers the call to PatchProxy. When
 * PatchProxy reports the call as supported, its result is used and the method body is skipped.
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

public final class ReqOfCancelOrder extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared zero-length array, created on first use. It is volatile so the double-checked
     * initialisation in emptyArray publishes it safely to other threads.
     */
    private static volatile ReqOfCancelOrder[] _emptyArray;
    /**
     * Presence flags: bit value 1 marks orderId_ as set, independent of whether its value is 0.
     */
    private int bitField0_;
    private long orderId_;

    public static ReqOfCancelOrder[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfCancelOrder[0];
                }
            }
        }
        return _emptyArray;
    }

    public long getOrderId() {
        return this.orderId_;
    }

    public ReqOfCancelOrder setOrderId(long value) {
        this.orderId_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasOrderId() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfCancelOrder clearOrderId() {
        this.orderId_ = 0;
        // -2 has every bit set except bit 0, so flags of 1 become 0 and hasOrderId then returns
        // false.
        this.bitField0_ &= -2;
        return this;
    }

    public ReqOfCancelOrder() {
        clear();
    }

    public ReqOfCancelOrder clear() {
        this.bitField0_ = 0;
        this.orderId_ = 0;
        // Setting cachedSize to -1 discards any size computed before the reset, so it is
        // recomputed on next use.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19311).isSupported) {
            return;
        }
        // Only the presence bit decides output, so an id explicitly set to 0 is still written.
        if ((this.bitField0_ & 1) != 0) {
            output.b(1, this.orderId_);
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19312);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            // Field 1 is counted under the same presence test as in writeTo, keeping the computed
            // size equal to the bytes written.
            return size + CodedOutputByteBufferNano.g(1, this.orderId_);
        }
        return size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public ReqOfCancelOrder mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19314);
        if (proxy.isSupported) {
            return (ReqOfCancelOrder) proxy.result;
        }
        while (true) {
            int tag = input.a();
            // Tag 0 means the input is exhausted, so parsing stops and returns the fields read so
            // far.
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 with the varint wire type (1 << 3 | 0). Any other tag goes to
            // parseUnknownField, which skips it; a false return ends parsing early.
            if (tag != 8) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.orderId_ = input.f();
                // Setting the bit on read lets a parsed value of 0 still report hasOrderId as
                // true.
                this.bitField0_ |= 1;
            }
        }
    }

    public static ReqOfCancelOrder parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19315);
        if (proxy.isSupported) {
            return (ReqOfCancelOrder) proxy.result;
        }
        // Parses a complete byte array into a fresh instance. Malformed input surfaces as
        // InvalidProtocolBufferNanoException.
        return (ReqOfCancelOrder) MessageNano.mergeFrom(new ReqOfCancelOrder(), data);
    }

    public static ReqOfCancelOrder parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19313);
        if (proxy.isSupported) {
            return (ReqOfCancelOrder) proxy.result;
        }
        return new ReqOfCancelOrder().mergeFrom(input);
    }
}
