/*
 * Holds one order's id, status and pay type as a protobuf nano message, and moves them to and from
 * the wire format. Each field pairs with a presence bit in bitField0_. Setters raise the bit,
 * clear methods drop it, and writeTo and computeSerializedSize handle only fields whose bit is
 * set, so those two must test the same bits. mergeFrom reads tagged fields until the input ends,
 * and accepts status and pay type only from fixed value sets. Every serialization and parsing
 * method first lets PatchProxy supply the result, and runs its own body only when the proxy
 * reports the call unsupported.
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
 * 订单信息
 * </pre>
 */
public final class OrderInfo extends MessageNano {

    /**
     * Shared zero-length array, created lazily; it is volatile so a thread that checks it outside
     * the lock in emptyArray sees a fully published array.
     */
    private static volatile OrderInfo[] _emptyArray;

    /**
     * Passed as the redirect argument to each PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Double-checked locking on the library-wide lazy-init lock, so every caller receives the same
     * empty array instance.
     */
    public static OrderInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new OrderInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * <pre>
     * 订单ID
     * </pre>
     */
    private long orderId_;

    /**
     * <pre>
     * 订单状态
     * </pre>
     */
    private int status_;

    /**
     * <pre>
     * 支付渠道
     * </pre>
     */
    private int payType_;

    /**
     * Presence bits: 0x1 for orderId_, 0x2 for status_ and 0x4 for payType_; a field counts as
     * present even when its value equals the default.
     */
    private int bitField0_;

    public long getOrderId() {
        return orderId_;
    }

    /**
     * The presence bit is set even for 0, so setOrderId(0) makes hasOrderId() true and writeTo
     * still emits field 1.
     */
    public OrderInfo setOrderId(long value) {
        orderId_ = value;
        bitField0_ |= 0x00000001;
        return this;
    }

    public boolean hasOrderId() {
        return (bitField0_ & 0x00000001) != 0;
    }

    /**
     * Resets to the default and drops the bit, so the field is left out of the output and
     * hasOrderId() returns false.
     */
    public OrderInfo clearOrderId() {
        orderId_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }

    public int getStatus() {
        return status_;
    }

    /**
     * Any int is accepted here; the value-set check exists only in mergeFrom.
     */
    public OrderInfo setStatus(int value) {
        status_ = value;
        bitField0_ |= 0x00000002;
        return this;
    }

    public boolean hasStatus() {
        return (bitField0_ & 0x00000002) != 0;
    }

    public OrderInfo clearStatus() {
        status_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
    }

    public int getPayType() {
        return payType_;
    }

    public OrderInfo setPayType(int value) {
        payType_ = value;
        bitField0_ |= 0x00000004;
        return this;
    }

    public boolean hasPayType() {
        return (bitField0_ & 0x00000004) != 0;
    }

    public OrderInfo clearPayType() {
        payType_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
    }

    /**
     * Delegates to clear() so a new message starts with no present fields and no cached size.
     */
    public OrderInfo() {
        clear();
    }

    public OrderInfo clear() {
        bitField0_ = 0;
        orderId_ = 0L;
        status_ = 0;
        payType_ = 0;
        // -1 marks the cached serialized size as not computed, so a size cached before the reset
        // is not reused.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // When the proxy reports the call as supported, the body is skipped and nothing below is
        // written.
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19186).isSupported) {
            return;
        }
        // Fields go out in field-number order 1, 2, 3, each only when its presence bit is set, and
        // super.writeTo runs last.
        if ((bitField0_ & 0x00000001) != 0) {
            output.b(1, orderId_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.a(2, status_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            output.a(3, payType_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19187);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        // Starts from the base class size and adds the same fields that writeTo writes, under the
        // same bit tests, so the total matches the bytes written.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano.g(1, orderId_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano.g(2, status_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += CodedOutputByteBufferNano.g(3, payType_);
        }
        return size;
    }

    @Override
    public OrderInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19189);
        if (proxy.isSupported) {
            return (OrderInfo) proxy.result;
        }
        // Each tag packs field number and wire type as (field << 3) | type, so 8, 16 and 24 are
        // fields 1, 2 and 3 with the varint type; tag 0 ends the loop.
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    orderId_ = input.f();
                    bitField0_ |= 0x00000001;
                    break;
                }
                case 16: {
                    int value = input.g();
                    // Only 0 through 10 are kept; a value such as 11 is consumed and discarded,
                    // leaving status_ and its presence bit as they were.
                    switch(value) {
                        case 0: case 1: case 2: case 3:
                        case 4: case 5: case 6: case 7:
                        case 8: case 9: case 10:
                            status_ = value;
                            bitField0_ |= 0x00000002;
                            break;
                    }
                    break;
                }
                case 24: {
                    int value = input.g();
                    // Only the listed values are kept; a value such as 3 is read and dropped, so
                    // an earlier payType_ survives and hasPayType() is unchanged.
                    switch (value) {
                        case 0: case 2: case 5: case 13:
                        case 15: case 19: case 26:
                            payType_ = value;
                            bitField0_ |= 0x00000004;
                            break;
                    }
                    break;
                }
                default: {
                    // Tags this message does not define are skipped; a false result ends parsing
                    // and returns whatever was read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    /**
     * Parses a whole byte array into a fresh message through the library's static mergeFrom, which
     * drives the instance mergeFrom above.
     */
    public static OrderInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19188);
        if (proxy.isSupported) {
            return (OrderInfo) proxy.result;
        }
        return MessageNano.mergeFrom(new OrderInfo(), data);
    }

    /**
     * Reads from the stream into a new instance until mergeFrom returns, so no earlier values
     * carry over.
     */
    public static OrderInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19185);
        if (proxy.isSupported) {
            return (OrderInfo) proxy.result;
        }
        return new OrderInfo().mergeFrom(input);
    }
}
