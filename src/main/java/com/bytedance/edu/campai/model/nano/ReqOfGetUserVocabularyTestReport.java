/*
 * Carries one optional long and serializes it through the nano protobuf base class. bitField0_ bit
 * 0 marks the value as present, and writeTo, computeSerializedSize and hasTestId all read that
 * bit, so a value of 0 that was set explicitly is still sent. mergeFrom fills an instance from
 * tagged input, and both parseFrom overloads call it on a new object. The serialization and
 * parsing methods first try PatchProxy and return its result instead when it reports the call as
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

public final class ReqOfGetUserVocabularyTestReport extends MessageNano {
    /**
     * Shared empty array built on first use; volatile so the double-checked locking in emptyArray
     * publishes it safely.
     */
    private static volatile ReqOfGetUserVocabularyTestReport[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit 0 is the presence flag for testId_; no other bit is used.
     */
    private int bitField0_;
    private long testId_;

    public static ReqOfGetUserVocabularyTestReport[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfGetUserVocabularyTestReport[0];
                }
            }
        }
        return _emptyArray;
    }

    public long getTestId() {
        return this.testId_;
    }

    public ReqOfGetUserVocabularyTestReport setTestId(long value) {
        // There is no range check: negative values and 0 are both stored, and both mark the field
        // present.
        this.testId_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasTestId() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfGetUserVocabularyTestReport clearTestId() {
        this.testId_ = 0;
        // -2 is ~1, so only bit 0 is cleared; for example, a bitField0_ of 1 becomes 0.
        this.bitField0_ &= -2;
        return this;
    }

    public ReqOfGetUserVocabularyTestReport() {
        clear();
    }

    public ReqOfGetUserVocabularyTestReport clear() {
        this.bitField0_ = 0;
        this.testId_ = 0;
        // Setting -1 discards any cached serialized size, so the next size query recomputes it.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19553).isSupported) {
            // The long is written only while its bit is set. A cleared field is left out rather
            // than sent as 0.
            if ((this.bitField0_ & 1) != 0) {
                output.b(1, this.testId_);
            }
            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19555);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        int size = super.computeSerializedSize();
        // This must test the same bit as writeTo, or the computed size and the written bytes would
        // disagree.
        if ((this.bitField0_ & 1) != 0) {
            return size + CodedOutputByteBufferNano.g(1, this.testId_);
        }
        return size;
    }

    @Override
    public ReqOfGetUserVocabularyTestReport mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19556);
        if (proxy.isSupported) {
            return (ReqOfGetUserVocabularyTestReport) proxy.result;
        }
        // Parsing continues until a 0 tag or a false return from WireFormatNano.a, and field 1 can
        // appear more than once, the last value winning.
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // Tag 8 decodes as field 1, wire type 0 (varint): 1 << 3 | 0 = 8.
            if (tag != 8) {
                if (!WireFormatNano.a(input, tag)) {
                    return this;
                }
            } else {
                // The bit is set as the value is read, so a parsed 0 still reports hasTestId() as
                // true.
                this.testId_ = input.f();
                this.bitField0_ |= 1;
            }
        }
    }

    public static ReqOfGetUserVocabularyTestReport parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19557);
        if (proxy.isSupported) {
            return (ReqOfGetUserVocabularyTestReport) proxy.result;
        }
        // The array overload parses into a new object created here, so no earlier field values
        // carry over.
        return MessageNano.mergeFrom(new ReqOfGetUserVocabularyTestReport(), data);
    }

    public static ReqOfGetUserVocabularyTestReport parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19554);
        if (proxy.isSupported) {
            return (ReqOfGetUserVocabularyTestReport) proxy.result;
        }
        return new ReqOfGetUserVocabularyTestReport().mergeFrom(input);
    }
}
