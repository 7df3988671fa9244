/*
 * Protocol buffer message holding an order id and a skip-to value, each with a presence bit in
 * bitField0_: bit 1 for orderId and bit 2 for skipTo. Setters store the value and set the bit, and
 * the clear methods zero both. writeTo and computeSerializedSize emit and count only fields whose
 * bit is set, so both must test the same bits with the same field numbers. mergeFrom fills fields
 * from a stream, and each public entry point first consults PatchProxy and returns its result when
 * isSupported is set.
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

public final class ReqOfGetUserOrderConfigInfo extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static volatile ReqOfGetUserOrderConfigInfo[] _emptyArray;
    private long orderId;
    private int skipTo;
    /**
     * A field counts as set by its bit, not by its value, so setSkipTo(0) leaves bitField0_ at 2
     * and skipTo is still written as field 2.
     */
    private int bitField0_;

    public static ReqOfGetUserOrderConfigInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfGetUserOrderConfigInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public long getOrderId() {
        return orderId;
    }

    public ReqOfGetUserOrderConfigInfo setOrderId(long value) {
        orderId = value;
        bitField0_ |= 1;
        return this;
    }

    public boolean hasOrderId() {
        return (bitField0_ & 1) != 0;
    }

    public ReqOfGetUserOrderConfigInfo clearOrderId() {
        orderId = 0L;
        // Only bit 1 is cleared: with bitField0_ at 3, clearOrderId leaves 2, so skipTo stays
        // present.
        bitField0_ &= ~1;
        return this;
    }

    public int getSkipTo() {
        return skipTo;
    }

    public ReqOfGetUserOrderConfigInfo setSkipTo(int value) {
        skipTo = value;
        bitField0_ |= 2;
        return this;
    }

    public boolean hasSkipTo() {
        return (bitField0_ & 2) != 0;
    }

    public ReqOfGetUserOrderConfigInfo clearSkipTo() {
        skipTo = 0;
        bitField0_ &= ~2;
        return this;
    }

    public ReqOfGetUserOrderConfigInfo() {
        this.clear();
    }

    public ReqOfGetUserOrderConfigInfo clear() {
        // Resetting the bits along with the values makes a cleared message write nothing for its
        // own fields.
        bitField0_ = 0;
        orderId = 0L;
        skipTo = 0;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // When a patch handles the call, nothing below runs, so this body writes no field.
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18589).isSupported) {
            if ((bitField0_ & 1) != 0) {
                output.b(1, orderId);
            }

            if ((bitField0_ & 2) != 0) {
                output.a(2, skipTo);
            }

            super.writeTo(output);
        }
    }

    public int computeSerializedSize() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18591);
        if (patchProxyResult.isSupported) {
            return (Integer) patchProxyResult.result;
        } else {
            // Starts from the base size, and each set field then adds its tagged size; with no
            // bits set, the result is just what the base returns.
            int size = super.computeSerializedSize();
            if ((bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.g(1, orderId);
            }

            if ((bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.g(2, skipTo);
            }

            return size;
        }
    }

    public ReqOfGetUserOrderConfigInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18592);
        if (patchProxyResult.isSupported) {
            return (ReqOfGetUserOrderConfigInfo) patchProxyResult.result;
        } else {
            parse:
            while (true) {
                int tag = input.a();
                // Tags are (field number << 3) | wire type, so 8 is field 1 as a varint and 16 is
                // field 2 as a varint. Tag 0 ends parsing. Unknown tags go to WireFormatNano.a, and a false
                // result stops parsing.
                switch (tag) {
                    case 0:
                        break parse;
                    case 8:
                        // A repeated tag overwrites the earlier value: if field 1 appears twice,
                        // the later one is kept. Fields absent from the stream keep whatever value
                        // this object already had, since mergeFrom does not call clear.
                        orderId = input.f();
                        bitField0_ |= 1;
                        break;
                    case 16:
                        skipTo = input.g();
                        bitField0_ |= 2;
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

    public static ReqOfGetUserOrderConfigInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18593);
        if (patchProxyResult.isSupported) {
            return (ReqOfGetUserOrderConfigInfo) patchProxyResult.result;
        } else {
            // A new instance is used so that values left in some earlier object cannot mix into
            // the result.
            return MessageNano.mergeFrom(new ReqOfGetUserOrderConfigInfo(), data);
        }
    }

    public static ReqOfGetUserOrderConfigInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18590);
        return patchProxyResult.isSupported ? (ReqOfGetUserOrderConfigInfo) patchProxyResult.result :
                (new ReqOfGetUserOrderConfigInfo()).mergeFrom(input);
    }
}
