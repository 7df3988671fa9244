/*
 * Holds the reply to creating an order: an error number and tip text, optional nested OrderInfo
 * and PayInfo messages, and a long redirectPayOrderId, all encoded in the protobuf nano wire
 * format. The three scalar fields are tracked by bits in bitField0_, and the two nested messages
 * count as present when non-null. Setters and clear methods keep each value and its bit in step.
 * writeTo and computeSerializedSize must apply identical presence tests for the size to match the
 * bytes written. mergeFrom fills the fields tag by tag and the parseFrom overloads wrap it around
 * a new instance.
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

public final class RespOfCreateOrder extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Volatile so the lazily created array is seen complete by any thread that reads it.
     */
    private static volatile RespOfCreateOrder[] _emptyArray;

    /**
     * Bits: 0x1 errNo_, 0x2 errTips_, 0x4 redirectPayOrderId_. For example, 0x6 means tip text and
     * redirect id are set but errNo is not.
     */
    private int bitField0_;
    private int errNo_ = 0;
    private String errTips_ = "";
    /**
     * Neither nested message has a bit; each is written only while its reference is non-null.
     */
    public OrderInfo orderInfo = null;
    public PayInfo payInfo = null;
    private long redirectPayOrderId_ = 0L;

    /**
     * Double-checked locking yields one shared zero-length array across all callers.
     */
    public static RespOfCreateOrder[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfCreateOrder[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return errNo_;
    }

    public RespOfCreateOrder setErrNo(int value) {
        errNo_ = value;
        bitField0_ |= 0x00000001;
        return this;
    }

    public boolean hasErrNo() {
        return (bitField0_ & 0x00000001) != 0;
    }

    public RespOfCreateOrder clearErrNo() {
        errNo_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }

    public String getErrTips() {
        return errTips_;
    }

    public RespOfCreateOrder setErrTips(String value) {
        // When the proxy reports support, its result is returned and the null check and assignment
        // are skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19941);
        if (result.isSupported) {
            return (RespOfCreateOrder) result.result;
        }
        // Null throws before anything changes, so bit 0x2 only ever marks a real string.
        if (value == null) {
            throw new NullPointerException();
        }
        errTips_ = value;
        bitField0_ |= 0x00000002;
        return this;
    }

    public boolean hasErrTips() {
        return (bitField0_ & 0x00000002) != 0;
    }

    public RespOfCreateOrder clearErrTips() {
        errTips_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
    }

    public long getRedirectPayOrderId() {
        return redirectPayOrderId_;
    }

    public RespOfCreateOrder setRedirectPayOrderId(long value) {
        redirectPayOrderId_ = value;
        // The bit is set even for 0L, so setRedirectPayOrderId(0) still writes field 5, while
        // clearRedirectPayOrderId drops it.
        bitField0_ |= 0x00000004;
        return this;
    }

    public boolean hasRedirectPayOrderId() {
        return (bitField0_ & 0x00000004) != 0;
    }

    public RespOfCreateOrder clearRedirectPayOrderId() {
        redirectPayOrderId_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
    }

    public RespOfCreateOrder() {
        clear();
    }

    public RespOfCreateOrder clear() {
        bitField0_ = 0;
        errNo_ = 0;
        errTips_ = "";
        orderInfo = null;
        payInfo = null;
        redirectPayOrderId_ = 0L;
        // -1 marks any earlier computed size as stale once every field is back at its default.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19937).isSupported) {
            return;
        }
        // Order is field 1, 2, 3, 4, 5. Each condition pairs with one in computeSerializedSize,
        // and a change to either must be made in both.
        if ((bitField0_ & 0x00000001) != 0) {
            output.a(1, errNo_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeString(2, errTips_);
        }
        if (orderInfo != null) {
            output.b(3, orderInfo);
        }
        if (payInfo != null) {
            output.b(4, payInfo);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            output.b(5, redirectPayOrderId_);
        }
        // Base class output comes after this message's own fields.
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19938);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Adds each present field's size to the base size under the same tests as writeTo.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano.g(1, errNo_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, errTips_);
        }
        if (orderInfo != null) {
            size += CodedOutputByteBufferNano.d(3, orderInfo);
        }
        if (payInfo != null) {
            size += CodedOutputByteBufferNano.d(4, payInfo);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += CodedOutputByteBufferNano.g(5, redirectPayOrderId_);
        }
        return size;
    }

    @Override
    public RespOfCreateOrder mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19940);
        if (result.isSupported) {
            return (RespOfCreateOrder) result.result;
        }
        // Each tag is (field number << 3) | wire type; tag 0 ends the input.
        while (true) {
            // Tag 34 is 4 << 3 | 2 for payInfo, and tag 40 is 5 << 3 | 0 for the long redirect id.
            // A repeated scalar tag overwrites the earlier value.
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    errNo_ = input.g();
                    bitField0_ |= 0x00000001;
                    break;
                }
                case 18: {
                    errTips_ = input.k();
                    bitField0_ |= 0x00000002;
                    break;
                }
                case 26: {
                    // Existing nested objects are reused, so repeated fields 3 or 4 merge into
                    // them. Values already on the instance survive unless the input overrides
                    // them.
                    if (orderInfo == null) {
                        orderInfo = new OrderInfo();
                    }
                    input.readMessage(orderInfo);
                    break;
                }
                case 34: {
                    if (payInfo == null) {
                        payInfo = new PayInfo();
                    }
                    input.readMessage(payInfo);
                    break;
                }
                case 40: {
                    redirectPayOrderId_ = input.f();
                    bitField0_ |= 0x00000004;
                    break;
                }
                default: {
                    // Unlisted tags land here; a false result stops reading and returns the partly
                    // filled message.
                    if (!WireFormatNano.a(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    /**
     * The fallback parses the complete array into a new instance, raising
     * InvalidProtocolBufferNanoException on malformed input.
     */
    public static RespOfCreateOrder parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19936);
        if (result.isSupported) {
            return (RespOfCreateOrder) result.result;
        } else {
            return MessageNano.mergeFrom(new RespOfCreateOrder(), data);
        }
    }


    /**
     * Reads from the stream's current position into a fresh instance until tag 0 or the default
     * case ends parsing.
     */
    public static RespOfCreateOrder parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19939);
        if (result.isSupported) {
            return (RespOfCreateOrder) result.result;
        } else {
            return new RespOfCreateOrder().mergeFrom(input);
        }
    }
}
