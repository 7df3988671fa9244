/*
 * Wraps a single optional int as field 1 of a protobuf-nano message. Presence is tracked in
 * bitField0_, so setPlaceholder(0) is still serialized. mergeFrom reads tag 8 into the field and
 * hands any other tag to WireFormatNano.a, and both parseFrom methods fill a fresh instance.
 * clear() resets the state without consulting PatchProxy, while writeTo, computeSerializedSize,
 * mergeFrom and both parseFrom methods skip their own body when PatchProxy reports a supported
 * replacement.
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

public final class ReqOfSplash extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static volatile ReqOfSplash[] _emptyArray;
    /**
     * The lowest bit marks placeholder_ as set.
     */
    private int bitField0_;
    // 占位数字
    private int placeholder_ ;

    /**
     * Lazily creates one shared zero-length array; the recheck inside the lock keeps it to a
     * single instance.
     */
    public static ReqOfSplash[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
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

    public ReqOfSplash setPlaceholder(int value) {
        this.placeholder_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasPlaceholder() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfSplash clearPlaceholder() {
        this.placeholder_ = 0;
        // -2 clears only the lowest bit, so 1 becomes 0 and hasPlaceholder turns false.
        this.bitField0_ &= -2;
        return this;
    }

    public ReqOfSplash() {
        clear();
    }

    public ReqOfSplash clear() {
        this.bitField0_ = 0;
        this.placeholder_ = 0;
        // -1 discards a size cached for earlier contents.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        Object[] objArr = {output};
        if (!PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 18751).isSupported) {
            // Field 1 goes out only when its presence bit is set; a zero that was never set is
            // omitted.
            if ((this.bitField0_ & 1) != 0) {
                output.a(1, this.placeholder_);
            }
            super.writeTo(output);
        }
    }

    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18752);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Takes the base size from the superclass and adds field 1 only under the same check
        // writeTo uses.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.placeholder_);
        }
        return size;
    }

    public ReqOfSplash mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18754);
        if (proxy.isSupported) {
            return (ReqOfSplash) proxy.result;
        }
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 with varint wire type (1 times 8 plus 0).
            if (tag == 8) {
                this.placeholder_ = input.g();
                this.bitField0_ |= 1;
            } else if (!WireFormatNano.a(input, tag)) {
                return this;
            }
        }
    }

    public static ReqOfSplash parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18753);
        if (proxy.isSupported) {
            return (ReqOfSplash) proxy.result;
        }
        // Parses into a fresh instance; bad data surfaces as the declared
        // InvalidProtocolBufferNanoException.
        return (ReqOfSplash) MessageNano.mergeFrom(new ReqOfSplash(), data);
    }

    public static ReqOfSplash parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18750);
        if (proxy.isSupported) {
            return (ReqOfSplash) proxy.result;
        }
        return new ReqOfSplash().mergeFrom(input);
    }
}
