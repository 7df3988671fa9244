/*
 * Holds a request with one optional 32-bit placeholder value as field 1 and converts it to and
 * from the protobuf nano wire format. Bit 1 of bitField0_ records whether the value was set,
 * either by setPlaceholder or by mergeFrom. writeTo and computeSerializedSize emit the field only
 * while that bit is set, and clear and clearPlaceholder drop it. With the bit unset the message
 * carries no field of its own, even though getPlaceholder still returns 0.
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

public final class ReqOfSplash extends MessageNano {
    private static volatile ReqOfSplash[] _emptyArray;
    /**
     * Only bit 1 is used; it marks placeholder_ as present.
     */
    private int bitField0_;
    public static ChangeQuickRedirect changeQuickRedirect;
    private int placeholder_;

    public static ReqOfSplash[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfSplash[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getPlaceholder() {
        return this.placeholder_;
    }

    public ReqOfSplash setPlaceholder(int placeholder) {
        this.placeholder_ = placeholder;
        // Sets the presence bit, so even a value of 0 is written afterwards.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasPlaceholder() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfSplash clearPlaceholder() {
        this.placeholder_ = 0;
        // -2 keeps every bit except 1, so the field reads as absent and is no longer written.
        this.bitField0_ &= -2;
        return this;
    }

    public ReqOfSplash() {
        clear();
    }

    public ReqOfSplash clear() {
        this.bitField0_ = 0;
        this.placeholder_ = 0;
        // -1 forces the serialized size to be recomputed on the next request.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // A supported patch result replaces this method, and the field is not written here.
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 19780).isSupported) {
            return;
        }
        if ((this.bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.a(1, this.placeholder_);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19781);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        int computeSerializedSize = super.computeSerializedSize();
        // Adds field 1's size only when present; with the bit clear the result is just the base
        // size.
        return (this.bitField0_ & 1) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.g(1, this.placeholder_) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public ReqOfSplash mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19784);
        if (proxy.isSupported) {
            return (ReqOfSplash) proxy.result;
        }
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 with varint wire type; every other tag goes to the library to skip,
            // and a false result ends parsing.
            if (tag != 8) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // A later tag-8 record overwrites an earlier one, and the presence bit is set
                // either way.
                this.placeholder_ = input.g();
                this.bitField0_ |= 1;
            }
        }
    }

    public static ReqOfSplash parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bytes}, null, changeQuickRedirect, true, 19783);
        // Fills a fresh message from the whole byte array through the base class helper.
        return proxy.isSupported ? (ReqOfSplash) proxy.result : MessageNano.mergeFrom(new ReqOfSplash(), bytes);
    }

    public static ReqOfSplash parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19782);
        // Reads into a fresh message until end of input or a stopping tag.
        return proxy.isSupported ? (ReqOfSplash) proxy.result : new ReqOfSplash().mergeFrom(input);
    }
}
