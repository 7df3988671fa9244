/*
 * A protobuf-nano message recording one answer to a test exercise: two exercise ids, three
 * optional sub-messages (grade, choice answer, spelling answer), a right flag, an answer time and
 * a timeout flag. Scalar fields track presence through bits in bitField0_, and sub-messages count
 * as present when they are non-null. writeTo and computeSerializedSize emit only present fields,
 * and mergeFrom reads fields back by tag, setting the same presence bits. Each serialization and
 * parse method first asks PatchProxy whether to run a replacement; the body below runs only when
 * that result is not supported.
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

public final class TestAnswer extends MessageNano {
    /**
     * Lazily created shared zero-length array, published through a volatile field so other threads
     * see the fully built instance.
     */
    private static volatile TestAnswer[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    private long answerTime_;
    /**
     * Presence bits for the scalar fields: 1 exerciseId, 2 parentExerciseId, 4 isRight, 8
     * answerTime, 16 isTimeout.
     */
    private int bitField0_;
    public UserChoiceAnswer choiceAnswer;
    private long exerciseId_;
    public OralGrade grade;
    private boolean isRight_;
    private boolean isTimeout_;
    private long parentExerciseId_;
    public UserSpellAnswer spellAnswer;

    /**
     * Double-checked locking: the second null test inside the lock stops two threads that both
     * passed the first test from each creating an array.
     */
    public static TestAnswer[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new TestAnswer[0];
                }
            }
        }
        return _emptyArray;
    }

    public long getExerciseId() {
        return exerciseId_;
    }

    /**
     * Marks the field present even when v is 0, so setExerciseId(0) is serialized while a cleared
     * field is not.
     */
    public TestAnswer setExerciseId(long v) {
        exerciseId_ = v;
        bitField0_ |= 1;
        return this;
    }

    public boolean hasExerciseId() {
        return (bitField0_ & 1) != 0;
    }

    /**
     * Restores the default value and drops the presence bit, so writeTo skips this field again.
     */
    public TestAnswer clearExerciseId() {
        exerciseId_ = 0L;
        bitField0_ &= ~1;
        return this;
    }

    public long getParentExerciseId() {
        return parentExerciseId_;
    }

    public TestAnswer setParentExerciseId(long v) {
        parentExerciseId_ = v;
        bitField0_ |= 2;
        return this;
    }

    public boolean hasParentExerciseId() {
        return (bitField0_ & 2) != 0;
    }

    public TestAnswer clearParentExerciseId() {
        parentExerciseId_ = 0L;
        bitField0_ &= ~2;
        return this;
    }

    public boolean getIsRight() {
        return isRight_;
    }

    public TestAnswer setIsRight(boolean v) {
        isRight_ = v;
        bitField0_ |= 4;
        return this;
    }

    public boolean hasIsRight() {
        return (bitField0_ & 4) != 0;
    }

    public TestAnswer clearIsRight() {
        isRight_ = false;
        bitField0_ &= ~4;
        return this;
    }

    public long getAnswerTime() {
        return answerTime_;
    }

    public TestAnswer setAnswerTime(long v) {
        answerTime_ = v;
        bitField0_ |= 8;
        return this;
    }

    public boolean hasAnswerTime() {
        return (bitField0_ & 8) != 0;
    }

    public TestAnswer clearAnswerTime() {
        answerTime_ = 0L;
        bitField0_ &= ~8;
        return this;
    }

    public boolean getIsTimeout() {
        return isTimeout_;
    }

    public TestAnswer setIsTimeout(boolean v) {
        isTimeout_ = v;
        bitField0_ |= 16;
        return this;
    }

    public boolean hasIsTimeout() {
        return (bitField0_ & 16) != 0;
    }

    public TestAnswer clearIsTimeout() {
        isTimeout_ = false;
        bitField0_ &= ~16;
        return this;
    }

    /**
     * Runs clear() so each field starts at its default with no presence bits set.
     */
    public TestAnswer() {
        clear();
    }

    /**
     * Resets every field and presence bit in place and returns this for chaining.
     */
    public TestAnswer clear() {
        bitField0_ = 0;
        exerciseId_ = 0L;
        parentExerciseId_ = 0L;
        grade = null;
        choiceAnswer = null;
        spellAnswer = null;
        isRight_ = false;
        answerTime_ = 0L;
        isTimeout_ = false;
        // A cached size of -1 marks the size as unknown, so the next size query recomputes it
        // rather than reusing a stale value.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // When the proxy reports support, the write is handled there and nothing is written here.
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 20851).isSupported) {
            if ((bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.b(1, exerciseId_);
            }
            if ((bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.b(2, parentExerciseId_);
            }
            OralGrade oralGrade = grade;
            if (oralGrade != null) {
                // Sub-messages have no presence bit; a null reference alone decides whether field
                // 3 is written.
                codedOutputByteBufferNano.b(3, oralGrade);
            }
            UserChoiceAnswer userChoiceAnswer = choiceAnswer;
            if (userChoiceAnswer != null) {
                codedOutputByteBufferNano.b(4, userChoiceAnswer);
            }
            UserSpellAnswer userSpellAnswer = spellAnswer;
            if (userSpellAnswer != null) {
                codedOutputByteBufferNano.b(5, userSpellAnswer);
            }
            if ((bitField0_ & 4) != 0) {
                codedOutputByteBufferNano.a(6, isRight_);
            }
            if ((bitField0_ & 8) != 0) {
                codedOutputByteBufferNano.b(7, answerTime_);
            }
            if ((bitField0_ & 16) != 0) {
                codedOutputByteBufferNano.a(8, isTimeout_);
            }
            // Writes any trailing content the base class holds after this message's own fields.
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override
    public int computeSerializedSize() {
        // Field numbers and presence tests here must match writeTo, or the reported size will not
        // equal the bytes actually written.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20853);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Starts from the base class's size and then adds one term for each present field.
        int computeSerializedSize = super.computeSerializedSize();
        if ((bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(1, exerciseId_);
        }
        if ((bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(2, parentExerciseId_);
        }
        OralGrade oralGrade = grade;
        if (oralGrade != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(3, oralGrade);
        }
        UserChoiceAnswer userChoiceAnswer = choiceAnswer;
        if (userChoiceAnswer != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(4, userChoiceAnswer);
        }
        UserSpellAnswer userSpellAnswer = spellAnswer;
        if (userSpellAnswer != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(5, userSpellAnswer);
        }
        if ((bitField0_ & 4) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(6, isRight_);
        }
        if ((bitField0_ & 8) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(7, answerTime_);
        }
        // The last field is folded into the return: with bit 16 set the field 8 size is added,
        // otherwise the running total is returned unchanged.
        return (bitField0_ & 16) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.b(8, isTimeout_) : computeSerializedSize;
    }

    @Override
    public TestAnswer mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, this, changeQuickRedirect, false, 20854);
        if (proxy.isSupported) {
            return (TestAnswer) proxy.result;
        }
        while (true) {
            // Each tag is (field number << 3) | wire type, so 8 is field 1 varint, 26 is field 3
            // length-delimited, and 64 is field 8 varint.
            int a = codedInputByteBufferNano.a();
            // A tag of 0 ends the loop and returns the merged message.
            if (a == 0) {
                return this;
            }
            if (a == 8) {
                exerciseId_ = codedInputByteBufferNano.f();
                bitField0_ |= 1;
            } else if (a == 16) {
                parentExerciseId_ = codedInputByteBufferNano.f();
                bitField0_ |= 2;
            } else if (a == 26) {
                // An existing grade is reused rather than replaced, so a repeated field 3 merges
                // into the earlier value instead of overwriting it.
                if (grade == null) {
                    grade = new OralGrade();
                }
                codedInputByteBufferNano.a(grade);
            } else if (a == 34) {
                if (choiceAnswer == null) {
                    choiceAnswer = new UserChoiceAnswer();
                }
                codedInputByteBufferNano.a(choiceAnswer);
            } else if (a == 42) {
                if (spellAnswer == null) {
                    spellAnswer = new UserSpellAnswer();
                }
                codedInputByteBufferNano.a(spellAnswer);
            } else if (a == 48) {
                isRight_ = codedInputByteBufferNano.j();
                bitField0_ |= 4;
            } else if (a == 56) {
                answerTime_ = codedInputByteBufferNano.f();
                bitField0_ |= 8;
            } else if (a != 64) {
                if (!WireFormatNano.a(codedInputByteBufferNano, a)) {
                    return this;
                }
            } else {
                isTimeout_ = codedInputByteBufferNano.j();
                bitField0_ |= 16;
            }
        }
    }

    /**
     * Builds a fresh message and fills it from the whole byte array unless the proxy supplies the
     * result.
     */
    public static TestAnswer parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bArr}, null, changeQuickRedirect, true, 20852);
        if (proxy.isSupported) {
            return (TestAnswer) proxy.result;
        }
        return MessageNano.mergeFrom(new TestAnswer(), bArr);
    }

    /**
     * Reads from the stream into a new instance until a zero tag or an unhandled tag ends
     * mergeFrom.
     */
    public static TestAnswer parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, null, changeQuickRedirect, true, 20850);
        if (proxy.isSupported) {
            return (TestAnswer) proxy.result;
        }
        return new TestAnswer().mergeFrom(codedInputByteBufferNano);
    }
}
