/*
 * Pairs an Exercise with a TestAnswerV2 in one protobuf nano message and converts it to and from
 * the wire format. writeTo and computeSerializedSize emit exercise as field 1 and answer as field
 * 2, each only when non-null. mergeFrom reads them back, and the static parseFrom methods run it
 * on a fresh instance. Apart from emptyArray, the constructor and clear, each method first
 * consults PatchProxy and returns its result when the call is supported.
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

public final class ExerciseAndAnswer extends MessageNano {
    /**
     * A shared zero-length array created lazily by emptyArray; it is volatile so the locked
     * initialization is visible to every thread.
     */
    private static volatile ExerciseAndAnswer[] _emptyArray;
    public Exercise exercise;
    public TestAnswerV2 answer;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Creates the shared empty array at most once; the inner null check covers two threads that
     * both passed the outer check.
     */
    public static ExerciseAndAnswer[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ExerciseAndAnswer[0];
                }
            }
        }
        return _emptyArray;
    }

    public ExerciseAndAnswer() {
        clear();
    }

    /**
     * Drops both sub-messages and sets cachedSize to -1 so the size is recomputed on next use; the
     * constructor runs this, so a new instance has both fields null.
     */
    public ExerciseAndAnswer clear() {
        exercise = null;
        answer = null;
        cachedSize = -1;
        return this;
    }

    /**
     * Writes the fields in number order and skips null ones exactly as computeSerializedSize does,
     * then writes the base class output.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 18430).isSupported) {
            return;
        }
        Exercise currentExercise = this.exercise;
        if (currentExercise != null) {
            codedOutputByteBufferNano.writeMessage(1, currentExercise);
        }
        TestAnswerV2 testAnswer = this.answer;
        if (testAnswer != null) {
            codedOutputByteBufferNano.writeMessage(2, testAnswer);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    /**
     * The result must equal the number of bytes writeTo produces; each non-null field adds its tag
     * plus its length-prefixed message size.
     */
    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18431);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        int computeSerializedSize = super.computeSerializedSize();
        Exercise currentExercise = this.exercise;
        if (currentExercise != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, currentExercise);
        }
        TestAnswerV2 testAnswer = this.answer;
        return testAnswer != null ? computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(2, testAnswer) : computeSerializedSize;
    }

    /**
     * Tag 10 is field 1 and tag 18 is field 2, both length-delimited. An existing exercise or
     * answer is reused, so a second occurrence merges into the first. Tag 0 ends the input, other
     * tags are skipped, and a false result from parseUnknownField ends parsing early.
     */
    @Override
    public ExerciseAndAnswer mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, this, changeQuickRedirect, false, 18432);
        if (result.isSupported) {
            return (ExerciseAndAnswer) result.result;
        }
        while (true) {
            int tag = codedInputByteBufferNano.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                if (this.exercise == null) {
                    this.exercise = new Exercise();
                }
                codedInputByteBufferNano.readMessage(this.exercise);
            } else if (tag != 18) {
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, tag)) {
                    return this;
                }
            } else {
                if (this.answer == null) {
                    this.answer = new TestAnswerV2();
                }
                codedInputByteBufferNano.readMessage(this.answer);
            }
        }
    }

    /**
     * Builds a new instance from a whole byte array through MessageNano.mergeFrom.
     */
    public static ExerciseAndAnswer parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bytes}, null, changeQuickRedirect, true, 18429);
        return result.isSupported ? (ExerciseAndAnswer) result.result : MessageNano.mergeFrom(new ExerciseAndAnswer(), bytes);
    }

    /**
     * Builds a new instance by reading the stream until its end or a stop tag.
     */
    public static ExerciseAndAnswer parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, null, changeQuickRedirect, true, 18433);
        return result.isSupported ? (ExerciseAndAnswer) result.result : new ExerciseAndAnswer().mergeFrom(codedInputByteBufferNano);
    }
}
