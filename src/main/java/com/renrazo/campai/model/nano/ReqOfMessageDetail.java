/*
 * Holds one optional string, messageId_, as field 1 of a nano protobuf message and converts it to
 * and from bytes. Bit 0 of bitField0_ records whether the field is present. setMessageId and
 * mergeFrom set that bit, and clearMessageId and clear drop it. writeTo and computeSerializedSize
 * include the field only while the bit is set, so the two must stay in step. Every method that
 * calls PatchProxy.proxy returns that call's result when isSupported is true and skips its own
 * body.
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

public final class ReqOfMessageDetail extends MessageNano {
    /**
     * Zero-length array created on first request and shared afterwards; the volatile field and the
     * second null check under the lock on InternalNano.c ensure all threads end up with the same
     * instance.
     */
    private static volatile ReqOfMessageDetail[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Only bit value 1 is used, marking messageId_ as set or read from input.
     */
    private int bitField0_;
    private String messageId_;

    public static ReqOfMessageDetail[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfMessageDetail[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getMessageId() {
        return this.messageId_;
    }

    public ReqOfMessageDetail setMessageId(String messageId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{messageId}, this, changeQuickRedirect, false, 18638);
        if (proxy.isSupported) {
            return (ReqOfMessageDetail) proxy.result;
        }
        // A null argument throws NullPointerException before either field changes, so the message
        // keeps its earlier value and presence bit.
        if (messageId != null) {
            this.messageId_ = messageId;
            this.bitField0_ |= 1;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasMessageId() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfMessageDetail clearMessageId() {
        this.messageId_ = "";
        // -2 is ~1 in two's complement, so only bit 0 is cleared; e.g. 1 becomes 0, after which
        // hasMessageId returns false and writeTo skips the field.
        this.bitField0_ &= -2;
        return this;
    }

    public ReqOfMessageDetail() {
        clear();
    }

    public ReqOfMessageDetail clear() {
        this.bitField0_ = 0;
        this.messageId_ = "";
        // -1 discards any size MessageNano cached, so the next size query recomputes it.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 18633).isSupported) {
            return;
        }
        // Presence follows the bit, not the value: a value passed to setMessageId is written even
        // if it equals the default that clear assigns.
        if ((this.bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.a(1, this.messageId_);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18635);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // The base size comes first, and field 1 is added only under the same bit test writeTo
        // uses, so the computed size matches the bytes written.
        int computeSerializedSize = super.computeSerializedSize();
        return (this.bitField0_ & 1) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.b(1, this.messageId_) : computeSerializedSize;
    }

    public ReqOfMessageDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18634);
        if (proxy.isSupported) {
            return (ReqOfMessageDetail) proxy.result;
        }
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1 with wire type 2, that is (1 << 3) | 2. Any other tag goes to WireFormatNano.a;
            // a false result stops parsing and keeps what was read.
            if (tag != 10) {
                if (!WireFormatNano.a(input, tag)) {
                    return this;
                }
            } else {
                // A repeated tag 10 overwrites the earlier value, so the last occurrence wins.
                this.messageId_ = input.k();
                this.bitField0_ |= 1;
            }
        }
    }

    public static ReqOfMessageDetail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18636);
        if (proxy.isSupported) {
            return (ReqOfMessageDetail) proxy.result;
        }
        // Fills a fresh instance from the whole array; the cast restores the concrete type from
        // MessageNano.mergeFrom's result.
        return (ReqOfMessageDetail) MessageNano.mergeFrom(new ReqOfMessageDetail(), data);
    }

    public static ReqOfMessageDetail parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18637);
        if (proxy.isSupported) {
            return (ReqOfMessageDetail) proxy.result;
        }
        // Same stopping rules as mergeFrom: tag 0 or a false result from WireFormatNano.a ends the
        // read.
        return new ReqOfMessageDetail().mergeFrom(input);
    }
}
