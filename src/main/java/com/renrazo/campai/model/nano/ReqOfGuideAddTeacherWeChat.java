/*
 * Protocol buffer message with one optional order id, whose presence is bit 1 of bitField0_.
 * Setting it stores the value and sets the bit, and clearing zeroes both. writeTo emits field 1
 * and computeSerializedSize counts it only while that bit is set. mergeFrom takes the value from
 * any tag 8 and passes other tags through WireFormatNano.a. Each public entry point first asks
 * PatchProxy and returns the patch's result whenever isSupported is set.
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

public final class ReqOfGuideAddTeacherWeChat extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Volatile so that the double-checked lock in emptyArray hands every caller the same
     * zero-length array.
     */
    private static volatile ReqOfGuideAddTeacherWeChat[] _emptyArray;
    private long orderId;
    /**
     * Only bit 1 is used. hasOrderId reads it, so an orderId of 0 stored through setOrderId still
     * reports true and is still written.
     */
    private int bitField0_;

    public static ReqOfGuideAddTeacherWeChat[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfGuideAddTeacherWeChat[0];
                }
            }
        }
        return _emptyArray;
    }

    public long getOrderId() {
        return orderId;
    }

    public ReqOfGuideAddTeacherWeChat setOrderId(long value) {
        orderId = value;
        bitField0_ |= 1;
        return this;
    }

    public boolean hasOrderId() {
        return (bitField0_ & 1) != 0;
    }

    public ReqOfGuideAddTeacherWeChat clearOrderId() {
        orderId = 0L;
        bitField0_ &= ~1;
        return this;
    }

    public ReqOfGuideAddTeacherWeChat() {
        this.clear();
    }

    public ReqOfGuideAddTeacherWeChat clear() {
        bitField0_ = 0;
        orderId = 0L;
        // A cached size of -1 means the size has not been computed yet, so the next request for it
        // recomputes.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // The size counted in computeSerializedSize must cover exactly the fields written here;
        // both test bit 1 and use field number 1.
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18595).isSupported) {
            if ((bitField0_ & 1) != 0) {
                output.b(1, orderId);
            }

            super.writeTo(output);
        }
    }

    public int computeSerializedSize() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18596);
        if (patchProxyResult.isSupported) {
            return (Integer) patchProxyResult.result;
        } else {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.g(1, orderId);
            }

            return size;
        }
    }

    public ReqOfGuideAddTeacherWeChat mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18597);
        if (patchProxyResult.isSupported) {
            return (ReqOfGuideAddTeacherWeChat) patchProxyResult.result;
        } else {
            while (true) {
                int tag = input.a();
                if (tag != 0) {
                    // Tag 8 is field 1 with varint wire type: (1 << 3) | 0. Other nonzero tags go
                    // to WireFormatNano.a. A false result or tag 0 ends parsing and returns this.
                    if (tag == 8) {
                        // A later tag 8 overwrites an earlier one. If the stream holds no tag 8,
                        // orderId keeps its prior value, because merging never clears.
                        orderId = input.f();
                        bitField0_ |= 1;
                        continue;
                    }

                    if (WireFormatNano.a(input, tag)) {
                        continue;
                    }
                }

                return this;
            }
        }
    }

    public static ReqOfGuideAddTeacherWeChat parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18594);
        if (patchProxyResult.isSupported) {
            return (ReqOfGuideAddTeacherWeChat) patchProxyResult.result;
        } else {
            // Merges into a new instance, so the result holds only what the bytes supply.
            return MessageNano.mergeFrom(new ReqOfGuideAddTeacherWeChat(), data);
        }
    }

    public static ReqOfGuideAddTeacherWeChat parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18598);
        return patchProxyResult.isSupported ? (ReqOfGuideAddTeacherWeChat) patchProxyResult.result :
                (new ReqOfGuideAddTeacherWeChat()).mergeFrom(input);
    }
}
