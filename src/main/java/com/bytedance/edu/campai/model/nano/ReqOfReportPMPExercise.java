/*
 * Holds a request with a task id (field 1), a practice id (field 2) and a TestAnswerV2 answer
 * (field 3), and converts it to and from protocol buffer bytes through MessageNano. The two longs
 * are private, with presence tracked in bitField0_ (bit 1 for taskId_, bit 2 for practiceId_),
 * while answer is a public field present whenever it is non-null. mergeFrom fills the instance
 * from input and writeTo emits present fields in field-number order. computeSerializedSize applies
 * the same presence checks so the cached size matches the output. The parse and serialization
 * methods first offer the call to PatchProxy.proxy and return its result when it is supported.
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

public final class ReqOfReportPMPExercise extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static volatile ReqOfReportPMPExercise[] _emptyArray;
    public TestAnswerV2 answer;
    /**
     * Presence bits: 1 marks taskId_ and 2 marks practiceId_; both start cleared, so a zero id is
     * written only after its setter runs.
     */
    private int bitField0_;
    private long practiceId_;
    private long taskId_;

    public static ReqOfReportPMPExercise[] emptyArray() {
        // Double-checked lazy creation on the shared nano lock; the volatile field makes the
        // unlocked read safe to return.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfReportPMPExercise[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReqOfReportPMPExercise() {
        clear();
    }

    public ReqOfReportPMPExercise clear() {
        // With both bits cleared, the zero ids count as absent and are not serialized.
        this.bitField0_ = 0;
        this.taskId_ = 0;
        this.practiceId_ = 0;
        this.answer = null;
        // -1 tells the base class the cached size must be recomputed.
        this.cachedSize = -1;
        return this;
    }

    public long getTaskId() {
        return this.taskId_;
    }

    public ReqOfReportPMPExercise setTaskId(long taskId) {
        // Any value, including 0, marks the field present.
        this.taskId_ = taskId;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasTaskId() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfReportPMPExercise clearTaskId() {
        this.taskId_ = 0;
        // -2 keeps every bit but 1, so practiceId_'s bit 2 survives; e.g. 3 becomes 2.
        this.bitField0_ &= -2;
        return this;
    }

    public long getPracticeId() {
        return this.practiceId_;
    }

    public ReqOfReportPMPExercise setPracticeId(long practiceId) {
        this.practiceId_ = practiceId;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasPracticeId() {
        return (this.bitField0_ & 2) != 0;
    }

    public ReqOfReportPMPExercise clearPracticeId() {
        this.practiceId_ = 0;
        // -3 is every bit but 2; e.g. bitField0_ 3 becomes 1, leaving the taskId_ bit set.
        this.bitField0_ &= -3;
        return this;
    }

    @Override
    public ReqOfReportPMPExercise mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19716);
        if (proxy.isSupported) {
            return (ReqOfReportPMPExercise) proxy.result;
        }
        // Tags 8 and 16 are fields 1 and 2 with varint wire type (1 << 3 | 0, 2 << 3 | 0), and 26
        // is field 3, length-delimited; a zero tag ends the input.
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                // A repeated field overwrites the earlier value, so the last occurrence wins.
                this.taskId_ = input.f();
                this.bitField0_ |= 1;
            } else if (tag == 16) {
                this.practiceId_ = input.f();
                this.bitField0_ |= 2;
            } else if (tag == 26) {
                // An existing answer is reused, so a second occurrence of field 3 merges into it
                // instead of replacing it.
                if (this.answer == null) {
                    this.answer = new TestAnswerV2();
                }
                input.a(this.answer);
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static ReqOfReportPMPExercise parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19715);
        if (proxy.isSupported) {
            return (ReqOfReportPMPExercise) proxy.result;
        }
        // A fresh instance ensures no earlier state leaks into the parsed result.
        return MessageNano.mergeFrom(new ReqOfReportPMPExercise(), data);
    }

    public static ReqOfReportPMPExercise parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19714);
        if (proxy.isSupported) {
            return (ReqOfReportPMPExercise) proxy.result;
        }
        return new ReqOfReportPMPExercise().mergeFrom(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // If the proxy handles the call, nothing is written.
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 19712).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.b(1, this.taskId_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.b(2, this.practiceId_);
            }
            // The field is read once into a local that serves both the null check and the write.
            TestAnswerV2 testAnswerV2 = this.answer;
            if (testAnswerV2 != null) {
                codedOutputByteBufferNano.b(3, testAnswerV2);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19713);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Each term mirrors a write condition in writeTo, keeping the cached size equal to the
        // written length.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(1, this.taskId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(2, this.practiceId_);
        }
        TestAnswerV2 testAnswerV2 = this.answer;
        // The answer term is added only when answer is non-null, matching its write condition.
        return testAnswerV2 != null ? computeSerializedSize + CodedOutputByteBufferNano.d(3, testAnswerV2) : computeSerializedSize;
    }
}
