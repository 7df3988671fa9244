/*
 * Holds a request message with one optional int field and converts it to and from the protocol
 * buffers nano wire format. Setters record presence in bitField0_, and writeTo and
 * computeSerializedSize include the field only when its bit is set, so a value explicitly set to 0
 * is still sent while a cleared one is not. Parsing goes through mergeFrom, which the parseFrom
 * factories call on a fresh instance. Each overridden method first asks PatchProxy for a
 * replacement and returns that result instead when it is supported.
 */
package com.bytedance.edu.campai.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class ReqOfRestartVocabularyTest extends MessageNano {
    /**
     * Lazily created zero-length array shared by every caller of emptyArray; volatile so the
     * double-checked locking below publishes the finished array to other threads.
     */
    private static volatile ReqOfRestartVocabularyTest[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: bit 0 (value 1) means placeholder_ was set or parsed.
     */
    private int bitField0_;
    private int placeholder_;

    public static ReqOfRestartVocabularyTest[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfRestartVocabularyTest[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getPlaceholder() {
        return this.placeholder_;
    }

    public ReqOfRestartVocabularyTest setPlaceholder(int placeholder) {
        this.placeholder_ = placeholder;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasPlaceholder() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfRestartVocabularyTest clearPlaceholder() {
        this.placeholder_ = 0;
        // -2 is ~1 in two's complement, so only bit 0 is cleared; for example 1 becomes 0.
        this.bitField0_ &= -2;
        return this;
    }

    public ReqOfRestartVocabularyTest() {
        clear();
    }

    public ReqOfRestartVocabularyTest clear() {
        this.bitField0_ = 0;
        this.placeholder_ = 0;
        // -1 marks the cached serialized size as not computed, so a size from before the reset is
        // not reused.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // The normal body runs only when PatchProxy reports no replacement; otherwise the method
        // writes nothing itself.
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 19746).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.a(1, this.placeholder_);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19747);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int computeSerializedSize = super.computeSerializedSize();
        // Uses the same presence test as writeTo, so the computed size matches the bytes actually
        // written.
        return (this.bitField0_ & 1) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.g(1, this.placeholder_) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public ReqOfRestartVocabularyTest mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19749);
        if (proxy.isSupported) {
            return (ReqOfRestartVocabularyTest) proxy.result;
        }
        while (true) {
            int tag = input.a();
            // Tag 0 marks the end of the input.
            if (tag == 0) {
                return this;
            }
            // Tag 8: field 1 (placeholder) as a varint.
            if (tag == 8) {
                this.placeholder_ = input.g();
                // Setting the bit means a parsed 0 is written back out on the next writeTo.
                this.bitField0_ |= 1;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static ReqOfRestartVocabularyTest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19750);
        // A new instance is used, so no earlier state is merged into the result.
        return proxy.isSupported ? (ReqOfRestartVocabularyTest) proxy.result : MessageNano.mergeFrom(new ReqOfRestartVocabularyTest(), data);
    }

    public static ReqOfRestartVocabularyTest parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19748);
        return proxy.isSupported ? (ReqOfRestartVocabularyTest) proxy.result : new ReqOfRestartVocabularyTest().mergeFrom(input);
    }
}
