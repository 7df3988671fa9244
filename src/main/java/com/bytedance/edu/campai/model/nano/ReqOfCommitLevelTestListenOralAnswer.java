/*
 * Holds a request that pairs a numeric test id (field 1) with a nested TestAnswerV2 answer (field
 * 2), and converts it to and from protobuf nano wire bytes. The id's presence is tracked by bit 0
 * of bitField0_. The answer counts as present whenever its public reference is non-null. writeTo,
 * computeSerializedSize and mergeFrom apply these same two tests, so the computed size matches the
 * bytes written. Each serialising and parsing method first defers to PatchProxy and returns its
 * result when the call is reported as supported.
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

public final class ReqOfCommitLevelTestListenOralAnswer extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared empty array, lazily created under the library-wide lock. It is volatile so the
     * double-checked read in emptyArray is safe across threads.
     */
    private static volatile ReqOfCommitLevelTestListenOralAnswer[] _emptyArray;
    private int bitField0_;
    private long testId_;
    /**
     * Public nested answer with no presence bit; null means field 2 is absent and omitted from
     * output.
     */
    public TestAnswerV2 userAnswer;

    public static ReqOfCommitLevelTestListenOralAnswer[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfCommitLevelTestListenOralAnswer[0];
                }
            }
        }
        return _emptyArray;
    }

    public long getTestId() {
        return this.testId_;
    }

    public ReqOfCommitLevelTestListenOralAnswer setTestId(long value) {
        this.testId_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasTestId() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfCommitLevelTestListenOralAnswer clearTestId() {
        this.testId_ = 0;
        // -2 clears only bit 0 (flags 1 become 0); userAnswer is left as it is.
        this.bitField0_ &= -2;
        return this;
    }

    public ReqOfCommitLevelTestListenOralAnswer() {
        clear();
    }

    public ReqOfCommitLevelTestListenOralAnswer clear() {
        this.bitField0_ = 0;
        this.testId_ = 0;
        // The answer is dropped by nulling the reference, since it has no flag to reset.
        this.userAnswer = null;
        // Setting cachedSize to -1 forces the serialized size to be recomputed after the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19317).isSupported) {
            return;
        }
        if ((this.bitField0_ & 1) != 0) {
            output.b(1, this.testId_);
        }
        // The field is read once into a local, so the null test and the write use the same
        // reference.
        TestAnswerV2 testAnswerV2 = this.userAnswer;
        if (testAnswerV2 != null) {
            output.b(2, testAnswerV2);
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19318);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.testId_);
        }
        TestAnswerV2 testAnswerV2 = this.userAnswer;
        // The nested message is counted only when non-null, mirroring the test in writeTo.
        return testAnswerV2 != null ? size + CodedOutputByteBufferNano.d(2, testAnswerV2) : size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public ReqOfCommitLevelTestListenOralAnswer mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19319);
        if (proxy.isSupported) {
            return (ReqOfCommitLevelTestListenOralAnswer) proxy.result;
        }
        while (true) {
            int tag = input.a();
            // Tag 0 signals end of input; the message is returned with whatever was read.
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 as a varint (1 << 3 | 0); reading it also sets the presence bit, so
            // a parsed 0 still reports hasTestId.
            if (tag == 8) {
                this.testId_ = input.f();
                this.bitField0_ |= 1;
            } else if (tag != 18) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // An existing answer is reused, not replaced. Repeated field-2 entries, or a merge
                // into an already populated message, therefore combine into one TestAnswerV2.
                if (this.userAnswer == null) {
                    this.userAnswer = new TestAnswerV2();
                }
                input.readMessage(this.userAnswer);
            }
        }
    }

    public static ReqOfCommitLevelTestListenOralAnswer parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19316);
        if (proxy.isSupported) {
            return (ReqOfCommitLevelTestListenOralAnswer) proxy.result;
        }
        // Parses a whole byte array into a new instance; malformed bytes raise
        // InvalidProtocolBufferNanoException.
        return (ReqOfCommitLevelTestListenOralAnswer) MessageNano.mergeFrom(new ReqOfCommitLevelTestListenOralAnswer(), data);
    }

    public static ReqOfCommitLevelTestListenOralAnswer parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19320);
        if (proxy.isSupported) {
            return (ReqOfCommitLevelTestListenOralAnswer) proxy.result;
        }
        return new ReqOfCommitLevelTestListenOralAnswer().mergeFrom(input);
    }
}
