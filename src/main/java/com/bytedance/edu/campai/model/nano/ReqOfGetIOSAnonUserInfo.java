/*
 * Holds one optional int, placeholder, as a protobuf nano request message, and encodes or decodes
 * it. Its presence is tracked by bit 0 of bitField0_. The setter and clearer keep placeholder_ and
 * that bit in step. writeTo and computeSerializedSize both test the bit, so the field counts as
 * present only after setPlaceholder or parsing, even when its value is 0. Each proxied method
 * first asks PatchProxy whether a replacement is supported and, if so, returns that result instead
 * of running its own body.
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

public final class ReqOfGetIOSAnonUserInfo extends MessageNano {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Shared zero-length array created on first use. It is volatile so the reference written under
     * the lock is seen by threads that read it without locking.
     */
    private static volatile ReqOfGetIOSAnonUserInfo[] _emptyArray;

    /**
     * Only bit 0 is used, and it records whether placeholder_ was set.
     */
    private int bitField0_;

    private int placeholder_;

    public static ReqOfGetIOSAnonUserInfo[] emptyArray() {
        // Double-checked locking on InternalNano.c: the second null test stops two threads that
        // both passed the first test from each creating an array.
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfGetIOSAnonUserInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getPlaceholder() {
        return this.placeholder_;
    }

    public ReqOfGetIOSAnonUserInfo setPlaceholder(int placeholder) {
        this.placeholder_ = placeholder;
        // Sets the presence bit even for 0, so hasPlaceholder() becomes true and the value is
        // written out.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasPlaceholder() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfGetIOSAnonUserInfo clearPlaceholder() {
        this.placeholder_ = 0;
        // -2 is ~1, so only bit 0 is cleared, for example 1 & -2 = 0.
        this.bitField0_ &= -2;
        return this;
    }

    public ReqOfGetIOSAnonUserInfo() {
        clear();
    }

    public ReqOfGetIOSAnonUserInfo clear() {
        this.bitField0_ = 0;
        this.placeholder_ = 0;
        // -1 marks the cached serialized size as unknown after a reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 19412).isSupported) {
            return;
        }
        // The presence bit, not the value, decides output: setPlaceholder(0) still writes field 1,
        // while a cleared field writes nothing.
        if ((this.bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.a(1, this.placeholder_);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19413);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int computeSerializedSize = super.computeSerializedSize();
        // Adds the field-1 term only under the same bit test writeTo uses, so the counted size
        // matches what writeTo emits.
        return (this.bitField0_ & 1) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.g(1, this.placeholder_) : computeSerializedSize;
    }

    @Override
    public ReqOfGetIOSAnonUserInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19414);
        if (proxy.isSupported) {
            return (ReqOfGetIOSAnonUserInfo) proxy.result;
        }
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // Under protobuf tag encoding (field << 3 | wire type), 8 is field 1 with varint type.
            // Any other nonzero tag goes to WireFormatNano.a, and a false result ends parsing with
            // the fields read so far.
            if (tag != 8) {
                if (!WireFormatNano.a(input, tag)) {
                    return this;
                }
            } else {
                // A later tag 8 overwrites an earlier value, so the last occurrence wins.
                this.placeholder_ = input.g();
                this.bitField0_ |= 1;
            }
        }
    }

    public static ReqOfGetIOSAnonUserInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19416);
        if (proxy.isSupported) {
            return (ReqOfGetIOSAnonUserInfo) proxy.result;
        }
        // Starts from a fresh instance so no earlier state leaks into the parsed result.
        return MessageNano.mergeFrom(new ReqOfGetIOSAnonUserInfo(), data);
    }

    public static ReqOfGetIOSAnonUserInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19415);
        if (proxy.isSupported) {
            return (ReqOfGetIOSAnonUserInfo) proxy.result;
        }
        return new ReqOfGetIOSAnonUserInfo().mergeFrom(input);
    }
}
