/*
 * Holds a request with two optional 64-bit ids, a test id as field 1 and an exercise id as field
 * 2, and converts it to and from the protobuf nano wire format. Presence is tracked in bitField0_,
 * bit 1 for the test id and bit 2 for the exercise id. Setters set a bit and the clear methods
 * reset it. writeTo and computeSerializedSize include a field only when its bit is set. mergeFrom
 * sets the same bits as it reads, so an explicitly set zero still round-trips while an unset field
 * is omitted.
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

public final class ReqOfShowOpenEndOral extends MessageNano {
    private static volatile ReqOfShowOpenEndOral[] _emptyArray;
    /**
     * Presence bits: 1 for testId_, 2 for exerciseId_; a stored 0 does not by itself mean the
     * field is absent.
     */
    private int bitField0_;
    public static ChangeQuickRedirect changeQuickRedirect;
    private long exerciseId_;
    private long testId_;

    public static ReqOfShowOpenEndOral[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfShowOpenEndOral[0];
                }
            }
        }
        return _emptyArray;
    }

    public long getTestId() {
        return this.testId_;
    }

    public ReqOfShowOpenEndOral setTestId(long testId) {
        this.testId_ = testId;
        // Marking the test id present makes writeTo emit it even when the value is 0.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasTestId() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfShowOpenEndOral clearTestId() {
        this.testId_ = 0;
        // -2 has every bit except 1 set, so only the test id's presence bit is cleared and the
        // exercise id keeps its state.
        this.bitField0_ &= -2;
        return this;
    }

    public long getExerciseId() {
        return this.exerciseId_;
    }

    public ReqOfShowOpenEndOral setExerciseId(long exerciseId) {
        this.exerciseId_ = exerciseId;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasExerciseId() {
        return (this.bitField0_ & 2) != 0;
    }

    public ReqOfShowOpenEndOral clearExerciseId() {
        this.exerciseId_ = 0;
        // -3 has every bit except 2 set, so only the exercise id's presence bit is cleared.
        this.bitField0_ &= -3;
        return this;
    }

    public ReqOfShowOpenEndOral() {
        clear();
    }

    public ReqOfShowOpenEndOral clear() {
        // Resetting all bits makes both fields absent, so neither is written until set again.
        this.bitField0_ = 0;
        this.testId_ = 0;
        this.exerciseId_ = 0;
        // -1 marks the cached size as stale so it is recomputed on the next request.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // When the patch proxy reports this call supported, nothing below runs.
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 19776).isSupported) {
            return;
        }
        if ((this.bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.b(1, this.testId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            codedOutputByteBufferNano.b(2, this.exerciseId_);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19777);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(1, this.testId_);
        }
        // Example: with only bit 2 set the result is the base size plus field 2's encoded size,
        // and field 1 adds nothing.
        return (this.bitField0_ & 2) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.g(2, this.exerciseId_) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public ReqOfShowOpenEndOral mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19775);
        if (proxy.isSupported) {
            return (ReqOfShowOpenEndOral) proxy.result;
        }
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                // Tag 0 marks the end of input and returns the merged message.
                return this;
            }
            // Tag 8 is field 1 with varint wire type; a repeated occurrence overwrites the earlier
            // value and sets bit 1.
            if (tag == 8) {
                this.testId_ = input.f();
                this.bitField0_ |= 1;
            } else if (tag != 16) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.exerciseId_ = input.f();
                this.bitField0_ |= 2;
            }
        }
    }

    public static ReqOfShowOpenEndOral parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bytes}, null, changeQuickRedirect, true, 19779);
        // Fills a fresh message from the whole byte array through the base class helper.
        return proxy.isSupported ? (ReqOfShowOpenEndOral) proxy.result : MessageNano.mergeFrom(new ReqOfShowOpenEndOral(), bytes);
    }

    public static ReqOfShowOpenEndOral parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19778);
        // Reads into a fresh message until end of input or a stopping tag.
        return proxy.isSupported ? (ReqOfShowOpenEndOral) proxy.result : new ReqOfShowOpenEndOral().mergeFrom(input);
    }
}
