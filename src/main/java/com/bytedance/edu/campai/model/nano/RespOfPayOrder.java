/*
 * Holds a pay-order response as a nano protobuf message with an error number, an error text and
 * two nested messages, and converts it to and from the wire format. errNo_ and errTips_ track
 * presence in bitField0_ (bit 1 and bit 2), while orderInfo and payInfo count as present when they
 * are non-null. writeTo and computeSerializedSize walk the same fields under the same conditions,
 * and mergeFrom reads them back by tag, so a field change must touch all three. Methods that call
 * PatchProxy.proxy with changeQuickRedirect return the proxy's result instead of running their own
 * body when it reports isSupported.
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

public final class RespOfPayOrder extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One shared zero-length array, built on the first call to emptyArray; volatile so the
     * double-checked lock there publishes it fully to other threads.
     */
    private static volatile RespOfPayOrder[] _emptyArray;
    /**
     * Presence bits: only set fields are serialized, so setErrNo(0) still writes field 1 while a
     * cleared errNo_ writes nothing.
     */
    private int bitField0_;
    public OrderInfo orderInfo;
    public PayInfo payInfo;
    private int errNo_;
    private String errTips_;

    public static RespOfPayOrder[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating an array.
                if (_emptyArray == null) {
                    _emptyArray = new RespOfPayOrder[0];
                }
            }
        }
        return _emptyArray;
    }

    public RespOfPayOrder() {
        // clear gives errTips_ the value "" and cachedSize the value -1; without it a new message
        // would hold a null string and a size that looks already computed.
        clear();
    }

    public static RespOfPayOrder parseFrom(byte[] bs) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bs}, null, changeQuickRedirect, true, 20339);
        if (result.isSupported) {
            return (RespOfPayOrder) result.result;
        } else {
            // Malformed bytes surface as InvalidProtocolBufferNanoException from the merge into
            // the fresh message.
            return MessageNano.mergeFrom(new RespOfPayOrder(), bs);
        }
    }

    public static RespOfPayOrder parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20335);
        return result.isSupported ? (RespOfPayOrder) result.result : (new RespOfPayOrder()).mergeFrom(input);
    }

    public int getErrNo() {
        return errNo_;
    }

    public RespOfPayOrder setErrNo(int errNo) {
        errNo_ = errNo;
        bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (bitField0_ & 1) != 0;
    }

    public RespOfPayOrder clearErrNo() {
        errNo_ = 0;
        bitField0_ &= ~1;
        return this;
    }

    public String getErrTips() {
        return errTips_;
    }

    public RespOfPayOrder setErrTips(String errTips) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 20338);
        if (result.isSupported) {
            return (RespOfPayOrder) result.result;
        } else if (errTips == null) {
            // Null is refused so writeTo never has to encode a null string; clearErrTips is the
            // way to unset the field.
            throw new NullPointerException();
        } else {
            errTips_ = errTips;
            bitField0_ |= 2;
            return this;
        }
    }

    public boolean hasErrTips() {
        return (bitField0_ & 2) != 0;
    }

    public RespOfPayOrder clearErrTips() {
        // Reset to "" rather than null so getErrTips never returns null after a clear.
        errTips_ = "";
        bitField0_ &= ~2;
        return this;
    }

    public RespOfPayOrder clear() {
        bitField0_ = 0;
        errNo_ = 0;
        errTips_ = "";
        orderInfo = null;
        payInfo = null;
        // -1 marks any cached serialized size as stale after the fields are reset.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20336);
        if (!result.isSupported) {
            // Fields go out in ascending number, 1 to 4, and the unknown fields kept by the
            // superclass follow last.
            if ((bitField0_ & 1) != 0) {
                output.a(1, errNo_);
            }

            if ((bitField0_ & 2) != 0) {
                output.writeString(2, errTips_);
            }

            if (orderInfo != null) {
                // Nested messages have no presence bit, so null alone decides whether fields 3 and
                // 4 are written.
                output.b(3, orderInfo);
            }

            if (payInfo != null) {
                output.b(4, payInfo);
            }

            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20337);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            // Starts from the superclass's size and adds one term per field under the same tests
            // as writeTo; if the two disagree, the computed size no longer matches the bytes
            // written.
            int size = super.computeSerializedSize();
            if ((bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.g(1, errNo_);
            }

            if ((bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, errTips_);
            }

            if (orderInfo != null) {
                size += CodedOutputByteBufferNano.d(3, orderInfo);
            }

            if (payInfo != null) {
                size += CodedOutputByteBufferNano.d(4, payInfo);
            }

            return size;
        }
    }

    @Override
    public RespOfPayOrder mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20334);
        if (result.isSupported) {
            return (RespOfPayOrder) result.result;
        } else {
            // Tags are (field number << 3) | wire type; 0 marks the end of input.
            while (true) {
                int tag = input.a();
                if (tag != 0) {
                    // Worked tags: 8 = 1<<3|0 is field 1 as a varint, 18 = 2<<3|2 is field 2
                    // length-delimited, and 26 and 34 are fields 3 and 4, both length-delimited.
                    if (tag != 8) {
                        if (tag != 18) {
                            if (tag != 26) {
                                if (tag != 34) {
                                    // Any other tag goes to parseUnknownField; a false return
                                    // stops parsing and returns this with what has been read so
                                    // far.
                                    if (WireFormatNano.parseUnknownField(input, tag)) {
                                        continue;
                                    }

                                    return this;
                                }

                                // An existing payInfo is reused, so a repeated field 4 merges into
                                // the same nested message instead of replacing it.
                                if (payInfo == null) {
                                    payInfo = new PayInfo();
                                }

                                input.readMessage(payInfo);
                                continue;
                            }

                            if (orderInfo == null) {
                                orderInfo = new OrderInfo();
                            }

                            input.readMessage(orderInfo);
                            continue;
                        }

                        errTips_ = input.k();
                        bitField0_ |= 2;
                        continue;
                    }

                    errNo_ = input.g();
                    bitField0_ |= 1;
                    continue;
                }

                // Tag 0 means the input is exhausted, so the filled message is returned.
                return this;
            }
        }
    }
}
