/*
 * Carries one optional int and serializes it with the nano protobuf base class. A presence bit,
 * rather than the value itself, decides whether the field is written or sized, so an explicit 0
 * differs from an unset field. mergeFrom reads tags into the instance, and both parseFrom
 * overloads run it on a fresh object. writeTo, computeSerializedSize, mergeFrom and both parseFrom
 * overloads first give PatchProxy the call, and they return its result when it reports the call as
 * supported.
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

public final class ReqOfGetUserVocabularyTestContext extends MessageNano {
    /**
     * Lazily created shared empty array; it is volatile so that the double-checked locking in
     * emptyArray is correct under the Java memory model.
     */
    private static volatile ReqOfGetUserVocabularyTestContext[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit 0 records whether placeholder_ was set or parsed; it is the only bit this class uses.
     */
    private int bitField0_;
    private int placeholder_;

    public static ReqOfGetUserVocabularyTestContext[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfGetUserVocabularyTestContext[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getPlaceholder() {
        return this.placeholder_;
    }

    public ReqOfGetUserVocabularyTestContext setPlaceholder(int value) {
        // Any int, including 0, sets the presence bit, so setPlaceholder(0) makes writeTo emit the
        // field, while a fresh instance emits nothing.
        this.placeholder_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasPlaceholder() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfGetUserVocabularyTestContext clearPlaceholder() {
        this.placeholder_ = 0;
        // -2 equals ~1, so this clears only bit 0; together with resetting the value to 0 it makes
        // hasPlaceholder false again.
        this.bitField0_ &= -2;
        return this;
    }

    public ReqOfGetUserVocabularyTestContext() {
        clear();
    }

    public ReqOfGetUserVocabularyTestContext clear() {
        this.bitField0_ = 0;
        this.placeholder_ = 0;
        // -1 means no cached size, which forces the base class to recompute the size after the
        // reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19548).isSupported) {
            // The field is skipped when its bit is clear, and computeSerializedSize uses the same
            // test so the sizes and bytes agree.
            if ((this.bitField0_ & 1) != 0) {
                output.a(1, this.placeholder_);
            }
            // Runs after the field is written, so whatever the base class emits follows field 1.
            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19550);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            return size + CodedOutputByteBufferNano.g(1, this.placeholder_);
        }
        return size;
    }

    @Override
    public ReqOfGetUserVocabularyTestContext mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19551);
        if (proxy.isSupported) {
            return (ReqOfGetUserVocabularyTestContext) proxy.result;
        }
        // The loop ends on tag 0 or when WireFormatNano.a returns false. Otherwise it keeps
        // reading, and a later field 1 overwrites an earlier one.
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 with wire type 0 (varint), since 1 << 3 | 0 = 8; any other tag goes
            // to WireFormatNano.a.
            if (tag != 8) {
                if (!WireFormatNano.a(input, tag)) {
                    return this;
                }
            } else {
                this.placeholder_ = input.g();
                this.bitField0_ |= 1;
            }
        }
    }

    public static ReqOfGetUserVocabularyTestContext parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19549);
        if (proxy.isSupported) {
            return (ReqOfGetUserVocabularyTestContext) proxy.result;
        }
        // The fresh instance keeps the parse from mixing with state on any existing object.
        return MessageNano.mergeFrom(new ReqOfGetUserVocabularyTestContext(), data);
    }

    public static ReqOfGetUserVocabularyTestContext parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19552);
        if (proxy.isSupported) {
            return (ReqOfGetUserVocabularyTestContext) proxy.result;
        }
        return new ReqOfGetUserVocabularyTestContext().mergeFrom(input);
    }
}
