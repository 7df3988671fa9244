/*
 * Holds one answer record as a protocol buffer message in the nano runtime, with scalar fields,
 * five optional nested messages and a repeated list of child answers of the same type. Each scalar
 * setter records presence in bitField0_, and writeTo, computeSerializedSize and mergeFrom all
 * consult that mask, while nested messages count as present whenever they are non-null. Writing
 * and sizing walk the fields in the same order under the same conditions and must stay in step.
 * The methods that start with a PatchProxy call return that call's result instead of running their
 * body whenever it reports isSupported.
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

/**
 * Field numbers: exerciseId 1, parentExerciseId 2, grade 3, choiceAnswer 4, spellAnswer 5,
 * matchAnswer 6, blankAnswer 7, isRight 8, answerTime 9, isTimeout 10, exerciseType 11, subject
 * 12, answerLevel 13, speakingTimes 14, answerUniqueKey 15, subTestAnswers 51.
 */
public final class TestAnswerV2 extends MessageNano {
    /**
     * Shared zero-length array, created lazily by emptyArray; volatile so that the double-checked
     * lock there makes the new array visible to other threads.
     */
    private static volatile TestAnswerV2[] _emptyArray;
    /**
     * Static hook passed to every PatchProxy call in this class, so it applies to all instances at
     * once.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private int answerLevel_;
    private long answerTime_;
    private String answerUniqueKey_;
    /**
     * Presence mask: 1 exerciseId, 2 parentExerciseId, 4 isRight, 8 answerTime, 16 isTimeout, 32
     * exerciseType, 64 subject, 128 answerLevel, 256 speakingTimes, 512 answerUniqueKey; nested
     * messages and subTestAnswers have no bit.
     */
    private int bitField0_;
    private long exerciseId_;
    private int exerciseType_;
    private boolean isRight_;
    private boolean isTimeout_;
    private long parentExerciseId_;
    private int speakingTimes_;
    private int subject_;
    /**
     * Nested messages have no presence bit: null means absent, and clear resets all five to null.
     */
    public UserBlankAnswer blankAnswer;
    public UserChoiceAnswer choiceAnswer;
    public OralGrade grade;
    public UserMatchAnswer matchAnswer;
    /**
     * Child answers, serialized as repeated field 51; clear sets this to the shared empty array,
     * and null entries are skipped when writing and sizing.
     */
    public TestAnswerV2[] subTestAnswers;
    public UserSpellAnswer spellAnswer;

    /**
     * Returns the same zero-length array on every call, building it once under a lock on
     * InternalNano.c; the second null check stops two threads that both saw null from each
     * creating one.
     */
    public static TestAnswerV2[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new TestAnswerV2[0];
                }
            }
        }
        return _emptyArray;
    }

    public long getExerciseId() {
        return this.exerciseId_;
    }

    public TestAnswerV2 setExerciseId(long value) {
        this.exerciseId_ = value;
        // Setting the bit marks field 1 as present, so writeTo emits it even when the value is 0.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasExerciseId() {
        return (this.bitField0_ & 1) != 0;
    }

    public TestAnswerV2 clearExerciseId() {
        this.exerciseId_ = 0;
        // -2 has every bit set except the lowest, so this clears only the exerciseId bit; the
        // other clear methods use -3, -5, -9 up to -513 the same way, each being the complement of
        // its own bit.
        this.bitField0_ &= -2;
        return this;
    }

    public long getParentExerciseId() {
        return this.parentExerciseId_;
    }

    public TestAnswerV2 setParentExerciseId(long value) {
        this.parentExerciseId_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasParentExerciseId() {
        return (this.bitField0_ & 2) != 0;
    }

    public TestAnswerV2 clearParentExerciseId() {
        this.parentExerciseId_ = 0;
        this.bitField0_ &= -3;
        return this;
    }

    public boolean getIsRight() {
        return this.isRight_;
    }

    public TestAnswerV2 setIsRight(boolean value) {
        this.isRight_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasIsRight() {
        return (this.bitField0_ & 4) != 0;
    }

    public TestAnswerV2 clearIsRight() {
        this.isRight_ = false;
        this.bitField0_ &= -5;
        return this;
    }

    public long getAnswerTime() {
        return this.answerTime_;
    }

    public TestAnswerV2 setAnswerTime(long value) {
        this.answerTime_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasAnswerTime() {
        return (this.bitField0_ & 8) != 0;
    }

    public TestAnswerV2 clearAnswerTime() {
        this.answerTime_ = 0;
        this.bitField0_ &= -9;
        return this;
    }

    public boolean getIsTimeout() {
        return this.isTimeout_;
    }

    public TestAnswerV2 setIsTimeout(boolean value) {
        this.isTimeout_ = value;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasIsTimeout() {
        return (this.bitField0_ & 16) != 0;
    }

    public TestAnswerV2 clearIsTimeout() {
        this.isTimeout_ = false;
        this.bitField0_ &= -17;
        return this;
    }

    public int getExerciseType() {
        return this.exerciseType_;
    }

    public TestAnswerV2 setExerciseType(int value) {
        this.exerciseType_ = value;
        this.bitField0_ |= 32;
        return this;
    }

    public boolean hasExerciseType() {
        return (this.bitField0_ & 32) != 0;
    }

    public TestAnswerV2 clearExerciseType() {
        this.exerciseType_ = 0;
        this.bitField0_ &= -33;
        return this;
    }

    public int getSubject() {
        return this.subject_;
    }

    public TestAnswerV2 setSubject(int value) {
        this.subject_ = value;
        this.bitField0_ |= 64;
        return this;
    }

    public boolean hasSubject() {
        return (this.bitField0_ & 64) != 0;
    }

    public TestAnswerV2 clearSubject() {
        this.subject_ = 0;
        this.bitField0_ &= -65;
        return this;
    }

    public int getAnswerLevel() {
        return this.answerLevel_;
    }

    public TestAnswerV2 setAnswerLevel(int value) {
        this.answerLevel_ = value;
        this.bitField0_ |= 128;
        return this;
    }

    public boolean hasAnswerLevel() {
        return (this.bitField0_ & 128) != 0;
    }

    public TestAnswerV2 clearAnswerLevel() {
        this.answerLevel_ = 0;
        this.bitField0_ &= -129;
        return this;
    }

    public int getSpeakingTimes() {
        return this.speakingTimes_;
    }

    public TestAnswerV2 setSpeakingTimes(int value) {
        this.speakingTimes_ = value;
        this.bitField0_ |= 256;
        return this;
    }

    public boolean hasSpeakingTimes() {
        return (this.bitField0_ & 256) != 0;
    }

    public TestAnswerV2 clearSpeakingTimes() {
        this.speakingTimes_ = 0;
        this.bitField0_ &= -257;
        return this;
    }

    public String getAnswerUniqueKey() {
        return this.answerUniqueKey_;
    }

    public TestAnswerV2 setAnswerUniqueKey(String value) {
        // A supported hook replaces the whole body here, including the null check below.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 20857);
        if (proxy.isSupported) {
            return (TestAnswerV2) proxy.result;
        }
        // A null key is rejected with NullPointerException before anything changes, so the field
        // and bit 512 keep their old values.
        if (value != null) {
            this.answerUniqueKey_ = value;
            this.bitField0_ |= 512;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasAnswerUniqueKey() {
        return (this.bitField0_ & 512) != 0;
    }

    public TestAnswerV2 clearAnswerUniqueKey() {
        // Restores the same empty-string default that clear uses and drops bit 512, so writeTo no
        // longer emits field 15.
        this.answerUniqueKey_ = "";
        this.bitField0_ &= -513;
        return this;
    }

    public TestAnswerV2() {
        // Every field starts at its default through clear, so a new message has no presence bits
        // set; a supported hook in clear stands in for this initialization too.
        clear();
    }

    public TestAnswerV2 clear() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20859);
        if (proxy.isSupported) {
            return (TestAnswerV2) proxy.result;
        }
        // Zeroing the mask first makes every has method return false, whatever the value fields
        // held.
        this.bitField0_ = 0;
        this.exerciseId_ = 0;
        this.parentExerciseId_ = 0;
        this.grade = null;
        this.choiceAnswer = null;
        this.spellAnswer = null;
        this.matchAnswer = null;
        this.blankAnswer = null;
        this.isRight_ = false;
        this.answerTime_ = 0;
        this.isTimeout_ = false;
        this.exerciseType_ = 0;
        this.subject_ = 0;
        this.answerLevel_ = 0;
        this.speakingTimes_ = 0;
        this.answerUniqueKey_ = "";
        // Uses the shared empty array rather than null, so callers can read subTestAnswers.length
        // without a null check.
        this.subTestAnswers = emptyArray();
        // Setting cachedSize to -1 discards any size computed before the reset, so the next size
        // request recomputes it.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // When the hook is supported, nothing at all is written to output.
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20855).isSupported) {
            return;
        }
        // Scalars are written only when their presence bit is set, so a field explicitly set to
        // its default still goes out and a never-set one does not.
        if ((this.bitField0_ & 1) != 0) {
            output.b(1, this.exerciseId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.b(2, this.parentExerciseId_);
        }
        // Nested messages are copied into locals and written whenever non-null, under field
        // numbers 3 to 7.
        OralGrade oralGrade = this.grade;
        if (oralGrade != null) {
            output.b(3, oralGrade);
        }
        UserChoiceAnswer userChoiceAnswer = this.choiceAnswer;
        if (userChoiceAnswer != null) {
            output.b(4, userChoiceAnswer);
        }
        UserSpellAnswer userSpellAnswer = this.spellAnswer;
        if (userSpellAnswer != null) {
            output.b(5, userSpellAnswer);
        }
        UserMatchAnswer userMatchAnswer = this.matchAnswer;
        if (userMatchAnswer != null) {
            output.b(6, userMatchAnswer);
        }
        UserBlankAnswer userBlankAnswer = this.blankAnswer;
        if (userBlankAnswer != null) {
            output.b(7, userBlankAnswer);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.a(8, this.isRight_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.b(9, this.answerTime_);
        }
        if ((this.bitField0_ & 16) != 0) {
            output.a(10, this.isTimeout_);
        }
        if ((this.bitField0_ & 32) != 0) {
            output.a(11, this.exerciseType_);
        }
        if ((this.bitField0_ & 64) != 0) {
            output.a(12, this.subject_);
        }
        if ((this.bitField0_ & 128) != 0) {
            output.a(13, this.answerLevel_);
        }
        if ((this.bitField0_ & 256) != 0) {
            output.a(14, this.speakingTimes_);
        }
        if ((this.bitField0_ & 512) != 0) {
            output.a(15, this.answerUniqueKey_);
        }
        // Each non-null child is written as a separate field-51 entry in array order; the array is
        // read again from the field on every pass.
        TestAnswerV2[] testAnswerV2Arr = this.subTestAnswers;
        if (testAnswerV2Arr != null && testAnswerV2Arr.length > 0) {
            int i = 0;
            while (true) {
                TestAnswerV2[] testAnswerV2Arr2 = this.subTestAnswers;
                if (i >= testAnswerV2Arr2.length) {
                    break;
                }
                TestAnswerV2 testAnswerV2 = testAnswerV2Arr2[i];
                if (testAnswerV2 != null) {
                    output.b(51, testAnswerV2);
                }
                i++;
            }
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20856);
        // The hook's result arrives boxed and is unboxed as the size.
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Starts from the superclass size and adds one term per field in the same order and under
        // the same conditions as writeTo; a field counted here but not written, or the reverse,
        // would make this size disagree with the bytes writeTo produces.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(1, this.exerciseId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(2, this.parentExerciseId_);
        }
        OralGrade oralGrade = this.grade;
        if (oralGrade != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(3, oralGrade);
        }
        UserChoiceAnswer userChoiceAnswer = this.choiceAnswer;
        if (userChoiceAnswer != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(4, userChoiceAnswer);
        }
        UserSpellAnswer userSpellAnswer = this.spellAnswer;
        if (userSpellAnswer != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(5, userSpellAnswer);
        }
        UserMatchAnswer userMatchAnswer = this.matchAnswer;
        if (userMatchAnswer != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(6, userMatchAnswer);
        }
        UserBlankAnswer userBlankAnswer = this.blankAnswer;
        if (userBlankAnswer != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(7, userBlankAnswer);
        }
        if ((this.bitField0_ & 4) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(8, this.isRight_);
        }
        if ((this.bitField0_ & 8) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(9, this.answerTime_);
        }
        if ((this.bitField0_ & 16) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(10, this.isTimeout_);
        }
        if ((this.bitField0_ & 32) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(11, this.exerciseType_);
        }
        if ((this.bitField0_ & 64) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(12, this.subject_);
        }
        if ((this.bitField0_ & 128) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(13, this.answerLevel_);
        }
        if ((this.bitField0_ & 256) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(14, this.speakingTimes_);
        }
        if ((this.bitField0_ & 512) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(15, this.answerUniqueKey_);
        }
        TestAnswerV2[] testAnswerV2Arr = this.subTestAnswers;
        // A null or empty child array adds nothing, so the size is final at this point.
        if (testAnswerV2Arr == null || testAnswerV2Arr.length <= 0) {
            return computeSerializedSize;
        }
        int i = 0;
        while (true) {
            TestAnswerV2[] testAnswerV2Arr2 = this.subTestAnswers;
            if (i >= testAnswerV2Arr2.length) {
                return computeSerializedSize;
            }
            TestAnswerV2 testAnswerV2 = testAnswerV2Arr2[i];
            if (testAnswerV2 != null) {
                // Each non-null child adds one field-51 term, mirroring the skip of null entries
                // in writeTo.
                computeSerializedSize += CodedOutputByteBufferNano.d(51, testAnswerV2);
            }
            i++;
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public TestAnswerV2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20860);
        if (proxy.isSupported) {
            return (TestAnswerV2) proxy.result;
        }
        // Each tag is the field number shifted left three bits plus the wire type: 8 is field 1 as
        // a varint, 26 is field 3 length-delimited, 122 is field 15 length-delimited.
        while (true) {
            int tag = input.a();
            if (tag != 0) {
                if (tag == 8) {
                    this.exerciseId_ = input.f();
                    this.bitField0_ |= 1;
                } else if (tag == 16) {
                    this.parentExerciseId_ = input.f();
                    this.bitField0_ |= 2;
                } else if (tag == 26) {
                    // An existing nested instance is reused rather than replaced when its tag
                    // appears again, so a second occurrence is handed the object the first one
                    // filled.
                    if (this.grade == null) {
                        this.grade = new OralGrade();
                    }
                    input.a(this.grade);
                } else if (tag == 34) {
                    if (this.choiceAnswer == null) {
                        this.choiceAnswer = new UserChoiceAnswer();
                    }
                    input.a(this.choiceAnswer);
                } else if (tag == 42) {
                    if (this.spellAnswer == null) {
                        this.spellAnswer = new UserSpellAnswer();
                    }
                    input.a(this.spellAnswer);
                } else if (tag == 50) {
                    if (this.matchAnswer == null) {
                        this.matchAnswer = new UserMatchAnswer();
                    }
                    input.a(this.matchAnswer);
                } else if (tag == 58) {
                    if (this.blankAnswer == null) {
                        this.blankAnswer = new UserBlankAnswer();
                    }
                    input.a(this.blankAnswer);
                } else if (tag == 64) {
                    this.isRight_ = input.j();
                    this.bitField0_ |= 4;
                } else if (tag == 72) {
                    this.answerTime_ = input.f();
                    this.bitField0_ |= 8;
                } else if (tag == 80) {
                    this.isTimeout_ = input.j();
                    this.bitField0_ |= 16;
                } else if (tag == 88) {
                    int g = input.g();
                    // Only the listed values are accepted; any other number is dropped, leaving
                    // exerciseType_ and its bit untouched. For example 1001 is stored and bit 32
                    // set, while 1003 changes nothing.
                    if (g == 0 || g == 141 || g == 1301 || g == 1501 || g == 1601 || g == 9001 || g == 1001 || g == 1002 || g == 1101 || g == 1102 || g == 1201 || g == 1202 || g == 1203 || g == 1204 || g == 1205 || g == 1401 || g == 1402 || g == 1403 || g == 1404 || g == 1405 || g == 1406 || g == 1407) {
                        this.exerciseType_ = g;
                        this.bitField0_ |= 32;
                    }
                } else if (tag == 96) {
                    int g2 = input.g();
                    // Subject and answer level both accept only 0 to 3; other values are discarded
                    // the same way, so a has method stays false after an out-of-range value.
                    if (g2 == 0 || g2 == 1 || g2 == 2 || g2 == 3) {
                        this.subject_ = g2;
                        this.bitField0_ |= 64;
                    }
                } else if (tag == 104) {
                    int g3 = input.g();
                    if (g3 == 0 || g3 == 1 || g3 == 2 || g3 == 3) {
                        this.answerLevel_ = g3;
                        this.bitField0_ |= 128;
                    }
                } else if (tag == 112) {
                    // Unlike the three fields above, speakingTimes takes any value read.
                    this.speakingTimes_ = input.g();
                    this.bitField0_ |= 256;
                } else if (tag == 122) {
                    this.answerUniqueKey_ = input.k();
                    this.bitField0_ |= 512;
                } else if (tag == 410) {
                    int b = WireFormatNano.b(input, 410);
                    TestAnswerV2[] testAnswerV2Arr = this.subTestAnswers;
                    // Existing children are kept: the new array is the old length plus b, with old
                    // entries copied to the front. With 2 existing children and b of 3, the array
                    // has 5 slots, the loop fills slots 2 and 3, and slot 4 is filled after it.
                    int length = testAnswerV2Arr == null ? 0 : testAnswerV2Arr.length;
                    TestAnswerV2[] testAnswerV2Arr2 = new TestAnswerV2[b + length];
                    if (length != 0) {
                        System.arraycopy(testAnswerV2Arr, 0, testAnswerV2Arr2, 0, length);
                    }
                    // Every slot but the last is followed by input.a(), the same call the outer
                    // loop uses to read a tag; the last slot skips it, so the outer loop makes
                    // that call itself.
                    while (length < testAnswerV2Arr2.length - 1) {
                        testAnswerV2Arr2[length] = new TestAnswerV2();
                        input.a(testAnswerV2Arr2[length]);
                        input.a();
                        length++;
                    }
                    testAnswerV2Arr2[length] = new TestAnswerV2();
                    input.a(testAnswerV2Arr2[length]);
                    this.subTestAnswers = testAnswerV2Arr2;
                } else if (!WireFormatNano.a(input, tag)) {
                    return this;
                }
            } else {
                // A tag of 0 ends the message, returning this same instance.
                return this;
            }
        }
    }

    public static TestAnswerV2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Static overloads pass null as the instance and true as the fourth argument, unlike the
        // instance methods.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20858);
        if (proxy.isSupported) {
            return (TestAnswerV2) proxy.result;
        }
        // Parses into a fresh instance through the library's static MessageNano.mergeFrom, which
        // throws InvalidProtocolBufferNanoException for malformed bytes.
        return (TestAnswerV2) MessageNano.mergeFrom(new TestAnswerV2(), data);
    }

    public static TestAnswerV2 parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20861);
        if (proxy.isSupported) {
            return (TestAnswerV2) proxy.result;
        }
        // Reads from an already open stream into a fresh instance and returns the instance that
        // mergeFrom returns.
        return new TestAnswerV2().mergeFrom(input);
    }
}
