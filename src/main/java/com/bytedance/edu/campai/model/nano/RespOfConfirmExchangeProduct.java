/*
 * Holds a response with an error number, error tip text, an optional nested ToastStruct and an
 * order id string, and converts it to and from the protobuf nano wire format. Presence of the
 * three scalar fields is tracked by bits in bitField0_, while the toast counts as present whenever
 * it is non-null. Setters and clear methods change a value and its bit together. writeTo and
 * computeSerializedSize test the same bits, so the two must stay in step. mergeFrom and the static
 * parseFrom methods fill an instance tag by tag. Several methods first call PatchProxy and, when
 * it reports the call as supported, return its result instead of running their own body.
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

public final class RespOfConfirmExchangeProduct extends MessageNano {
    /**
     * Passed into each PatchProxy.proxy call in this class; nothing shown here assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Volatile, so a thread that reads a non-null value also sees the finished array.
     */
    private static volatile RespOfConfirmExchangeProduct[] _emptyArray;

    /**
     * Presence bits: 0x1 for errNo_, 0x2 for errTips_, 0x4 for orderId_. For example, 0x5 means
     * errNo and orderId are set and errTips is not.
     */
    private int bitField0_;
    private int errNo_ = 0;
    private String errTips_ = "";
    /**
     * Has no presence bit; a non-null value is what makes writeTo emit field 3.
     */
    public ToastStruct toast = null;
    private String orderId_ = "";

    /**
     * Double-checked locking: the second null test inside the lock stops two threads from each
     * creating an array. After the first call, every call returns the same zero-length array.
     */
    public static RespOfConfirmExchangeProduct[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfConfirmExchangeProduct[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return errNo_;
    }

    public RespOfConfirmExchangeProduct setErrNo(int value) {
        errNo_ = value;
        // The bit is set even for 0, so an explicit setErrNo(0) is still written, unlike a cleared
        // field.
        bitField0_ |= 0x00000001;
        return this;
    }

    public boolean hasErrNo() {
        return (bitField0_ & 0x00000001) != 0;
    }

    public RespOfConfirmExchangeProduct clearErrNo() {
        errNo_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }

    public String getErrTips() {
        return errTips_;
    }

    public RespOfConfirmExchangeProduct setErrTips(String value) {
        // When the proxy reports support, its result is returned and neither the null check nor
        // the assignment below runs.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19929);
        if (result.isSupported) {
            return (RespOfConfirmExchangeProduct) result.result;
        }
        // Null is rejected before the bit is set, so bit 0x2 never marks a null string.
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

    public RespOfConfirmExchangeProduct clearErrTips() {
        errTips_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
    }


    public String getOrderId() {
        return orderId_;
    }

    public RespOfConfirmExchangeProduct setOrderId(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19923);
        if (result.isSupported) {
            return (RespOfConfirmExchangeProduct) result.result;
        }
        // Same rule as setErrTips: a null order id throws and leaves the field and bit 0x4
        // unchanged.
        if (value == null) {
            throw new NullPointerException();
        }
        orderId_ = value;
        bitField0_ |= 0x00000004;
        return this;
    }

    public boolean hasOrderId() {
        return (bitField0_ & 0x00000004) != 0;
    }

    public RespOfConfirmExchangeProduct clearOrderId() {
        orderId_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
    }

    public RespOfConfirmExchangeProduct() {
        // A new instance starts with every bit clear and every field at its default.
        clear();
    }

    public RespOfConfirmExchangeProduct clear() {
        bitField0_ = 0;
        errNo_ = 0;
        errTips_ = "";
        toast = null;
        orderId_ = "";
        // A cachedSize of -1 marks any earlier computed size as stale after the fields are reset.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19924).isSupported) {
            return;
        }
        // Fields are written in field-number order 1, 2, 3, 10. Each condition mirrors one in
        // computeSerializedSize, so changing one without the other makes the computed size differ
        // from the bytes written.
        if ((bitField0_ & 0x00000001) != 0) {
            output.a(1, errNo_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeString(2, errTips_);
        }
        if (toast != null) {
            output.b(3, toast);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            output.writeString(10, orderId_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19926);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Starts from the base class size and adds the encoded size of each present field under
        // the same tests writeTo uses.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano.g(1, errNo_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, errTips_);
        }
        if (toast != null) {
            size += CodedOutputByteBufferNano.d(3, toast);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(10, orderId_);
        }
        return size;
    }

    @Override
    public RespOfConfirmExchangeProduct mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19925);
        if (result.isSupported) {
            return (RespOfConfirmExchangeProduct) result.result;
        }
        // Each tag is (field number << 3) | wire type; tag 0 ends the input.
        while (true) {
            // Examples: 8 is field 1 with wire type 0, 18 and 26 are fields 2 and 3 with wire type
            // 2, and 82 is 10 << 3 | 2 for orderId. A later occurrence of a scalar field
            // overwrites the earlier one.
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
                    // The existing toast is reused, so a repeated field 3 merges into one object.
                    // mergeFrom never resets anything first, so values already on the instance
                    // stay unless the input overrides them.
                    if (toast == null) {
                        toast = new ToastStruct();
                    }
                    input.readMessage(toast);
                    break;
                }
                case 82: {
                    orderId_ = input.k();
                    bitField0_ |= 0x00000004;
                    break;
                }
                default: {
                    // Any other tag goes here, including a known field with an unexpected wire
                    // type (field 1 as tag 10 = 1 << 3 | 2). A false result stops parsing and
                    // returns the message as read so far.
                    if (!WireFormatNano.a(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    /**
     * Static, so the proxy gets null in place of this. Otherwise a fresh instance is filled from
     * the whole array, and malformed bytes surface as InvalidProtocolBufferNanoException.
     */
    public static RespOfConfirmExchangeProduct parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19928);
        if (result.isSupported) {
            return (RespOfConfirmExchangeProduct) result.result;
        } else {
            return MessageNano.mergeFrom(new RespOfConfirmExchangeProduct(), data);
        }
    }


    /**
     * Reads from the stream's current position into a new instance until tag 0 or the default case
     * ends the loop.
     */
    public static RespOfConfirmExchangeProduct parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19927);
        if (result.isSupported) {
            return (RespOfConfirmExchangeProduct) result.result;
        } else {
            return new RespOfConfirmExchangeProduct().mergeFrom(input);
        }
    }
}
