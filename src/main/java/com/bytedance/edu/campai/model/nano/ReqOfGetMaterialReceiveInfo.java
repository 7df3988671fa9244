/*
 * Holds a protobuf nano request message with one long field, orderId, carried as field 1. A
 * presence bit records whether orderId was set. That bit controls whether writeTo and
 * computeSerializedSize include the field, and mergeFrom sets it whenever tag 8 is read. The long
 * value goes through output.b and input.f, not the a and g calls used for the int fields in the
 * other messages here. Each method that serializes or parses first defers to PatchProxy, and when
 * the call is supported it returns that result.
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

public final class ReqOfGetMaterialReceiveInfo extends MessageNano {
    /**
     * Shared zero-length array, created lazily. The volatile field makes the finished array
     * visible across threads.
     */
    private static volatile ReqOfGetMaterialReceiveInfo[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit value 1 means orderId is present. No other bits are used.
     */
    private int bitField0_;
    private long orderId_;

    public static ReqOfGetMaterialReceiveInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                // The check is repeated under the lock so that only one array is ever stored.
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfGetMaterialReceiveInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public long getOrderId() {
        return this.orderId_;
    }

    public ReqOfGetMaterialReceiveInfo setOrderId(long value) {
        this.orderId_ = value;
        // Marks orderId as present even for 0, so the value is still encoded.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasOrderId() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfGetMaterialReceiveInfo clearOrderId() {
        this.orderId_ = 0;
        // ANDing with -2 turns off only bit value 1, which drops orderId from serialization and
        // makes hasOrderId return false.
        this.bitField0_ &= -2;
        return this;
    }

    public ReqOfGetMaterialReceiveInfo() {
        clear();
    }

    public ReqOfGetMaterialReceiveInfo clear() {
        this.bitField0_ = 0;
        this.orderId_ = 0L;
        // A cached size of -1 means it is not yet computed, so the next size request recomputes
        // it.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19446).isSupported) {
            return;
        }
        if ((this.bitField0_ & 1) != 0) {
            // The field is written only while its bit is on.
            output.b(1, this.orderId_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19447);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            // This must agree with writeTo on both the bit and the field number so that the size
            // matches the encoded bytes.
            return size + CodedOutputByteBufferNano.g(1, this.orderId_);
        }
        return size;
    }

    @Override
    public ReqOfGetMaterialReceiveInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19448);
        if (proxy.isSupported) {
            return (ReqOfGetMaterialReceiveInfo) proxy.result;
        }
        while (true) {
            // A tag of 0 means the input is exhausted. Tag 8 stands for field 1 with wire type 0.
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            if (tag != 8) {
                // Unrecognised tags are skipped. A false result stops the read and keeps whatever
                // was parsed before it.
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // Reading the field sets the presence bit, and a repeated tag replaces the earlier
                // value.
                this.orderId_ = input.f();
                this.bitField0_ |= 1;
            }
        }
    }

    public static ReqOfGetMaterialReceiveInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19449);
        if (proxy.isSupported) {
            return (ReqOfGetMaterialReceiveInfo) proxy.result;
        }
        // A new object is cleared in its constructor, so only fields found in data end up set.
        return (ReqOfGetMaterialReceiveInfo) MessageNano.mergeFrom(new ReqOfGetMaterialReceiveInfo(), data);
    }

    public static ReqOfGetMaterialReceiveInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19445);
        if (proxy.isSupported) {
            return (ReqOfGetMaterialReceiveInfo) proxy.result;
        }
        return new ReqOfGetMaterialReceiveInfo().mergeFrom(input);
    }
}
