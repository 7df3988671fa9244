/*
 * Carries a numeric test id (field 1) together with a nested TestAnswerV2 (field 2), serialised in
 * the protobuf nano wire format. Presence of the id lives in bit 0 of bitField0_. Presence of the
 * answer is simply a non-null reference. Writing, sizing and parsing all check presence the same
 * way, so computeSerializedSize agrees with what writeTo emits. Every serialising and parsing
 * method first asks PatchProxy whether to handle the call; if so, its result is returned
 * unchanged.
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

public final class ReqOfCommitOpenEndOral extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Reused zero-length array. The volatile field plus the synchronized recheck in emptyArray
     * ensure only one instance is published.
     */
    private static volatile ReqOfCommitOpenEndOral[] _emptyArray;
    /**
     * Bit value 1 marks testId_ as explicitly set, separate from its value.
     */
    private int bitField0_;
    private long testId_;
    public TestAnswerV2 userAnswer;

    public static ReqOfCommitOpenEndOral[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfCommitOpenEndOral[0];
                }
            }
        }
        return _emptyArray;
    }

    public long getTestId() {
        return this.testId_;
    }

    public ReqOfCommitOpenEndOral setTestId(long value) {
        this.testId_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasTestId() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfCommitOpenEndOral clearTestId() {
        this.testId_ = 0;
        // Masking with -2 clears bit 0 alone, e.g. flags 1 become 0.
        this.bitField0_ &= -2;
        return this;
    }

    public ReqOfCommitOpenEndOral() {
        clear();
    }

    public ReqOfCommitOpenEndOral clear() {
        this.bitField0_ = 0;
        this.testId_ = 0;
        // Nulling the answer is how field 2 is marked absent.
        this.userAnswer = null;
        // Resets cachedSize to -1 so a size cached before clear is not reused.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19321).isSupported) {
            return;
        }
        if ((this.bitField0_ & 1) != 0) {
            output.b(1, this.testId_);
        }
        TestAnswerV2 testAnswerV2 = this.userAnswer;
        // Field 2 is emitted only when an answer object is attached.
        if (testAnswerV2 != null) {
            output.b(2, testAnswerV2);
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19322);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.testId_);
        }
        TestAnswerV2 testAnswerV2 = this.userAnswer;
        // Adds the nested message's size under the same non-null test used by writeTo.
        return testAnswerV2 != null ? size + CodedOutputByteBufferNano.d(2, testAnswerV2) : size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public ReqOfCommitOpenEndOral mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19324);
        if (proxy.isSupported) {
            return (ReqOfCommitOpenEndOral) proxy.result;
        }
        while (true) {
            int tag = input.a();
            // A zero tag ends the stream, so the partly or fully read message is returned.
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 varint (1 << 3 | 0); tag 18 is field 2 length-delimited (2 << 3 |
            // 2).
            if (tag == 8) {
                this.testId_ = input.f();
                this.bitField0_ |= 1;
            } else if (tag != 18) {
                // Unrecognised tags are skipped; when parseUnknownField returns false, parsing
                // stops with the fields read so far.
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // An already present answer is merged into rather than replaced, so later field-2
                // data adds to earlier data.
                if (this.userAnswer == null) {
                    this.userAnswer = new TestAnswerV2();
                }
                input.readMessage(this.userAnswer);
            }
        }
    }

    public static ReqOfCommitOpenEndOral parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19325);
        if (proxy.isSupported) {
            return (ReqOfCommitOpenEndOral) proxy.result;
        }
        // Builds a fresh instance from a complete byte array; bad input raises
        // InvalidProtocolBufferNanoException.
        return (ReqOfCommitOpenEndOral) MessageNano.mergeFrom(new ReqOfCommitOpenEndOral(), data);
    }

    public static ReqOfCommitOpenEndOral parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19323);
        if (proxy.isSupported) {
            return (ReqOfCommitOpenEndOral) proxy.result;
        }
        return new ReqOfCommitOpenEndOral().mergeFrom(input);
    }
}
