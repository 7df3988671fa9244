/*
 * Holds a protobuf-nano request with a lesson id, a study stage, a repeated list of TestAnswer
 * messages, an is-last-exercise flag and a sub-stage id, and converts it to and from the protobuf
 * wire format. bitField0_ records which of the four single fields are present: setters and
 * mergeFrom set the bits, the clear methods remove them, and writeTo and computeSerializedSize
 * emit only marked fields. A new instance runs clear(), which leaves an empty string, a shared
 * empty TestAnswer array and no bits set. The string setter, clear, writeTo,
 * computeSerializedSize, mergeFrom and both parseFrom methods each let PatchProxy.proxy handle the
 * call first, returning its result when isSupported is true.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

/**
 * 上报练习答案
 */
public final class ReqOfReportExerciseAnswerResult extends com.google.protobuf.nano.MessageNano {
    /**
     * Filled on first use by emptyArray; volatile so that the finished array is visible to every
     * thread that reads a non-null value.
     */
    private static volatile ReqOfReportExerciseAnswerResult[] _emptyArray;
    /**
     * Passed to every PatchProxy.proxy call made by this class, and shared by all instances
     * because it is static.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Bit 0x1 marks lessonId_, 0x2 studyStage_, 0x4 isLastExercise_ and 0x8 subStageId_; the bit
     * order follows these fields, not field numbers, since isLastExercise_ is field 4 and
     * subStageId_ is field 5.
     */
    private int bitField0_;
    /**
     * 当前课程id
     */
    private long lessonId_;
    /**
     * 当前课程所属学习阶段
     */
    private int studyStage_;
    /**
     * 是否是最后一个练习
     */
    private int isLastExercise_;
    /**
     * Carries no presence bit; it is written when non-empty, with each non-null element as one
     * field-3 entry, and mergeFrom grows it instead of replacing it.
     */
    public TestAnswer[] testAnswers;
    private String subStageId_;       //substageid

    /**
     * Checks again inside the lock on InternalNano.c, so even with concurrent first calls only one
     * zero-length array is kept and shared.
     */
    public static ReqOfReportExerciseAnswerResult[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (com.google.protobuf.nano.InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfReportExerciseAnswerResult[0];
                }
            }
        }
        return _emptyArray;
    }
    /**
     * 当前课程id
     */

    public long getLessonId() {
        return lessonId_;
    }

    /**
     * Takes any long and sets bit 0x1; there is no proxy check in this setter.
     */
    public ReqOfReportExerciseAnswerResult setLessonId(long value) {
        lessonId_ = value;
        bitField0_ |= 0x00000001;
        return this;
    }

    public boolean hasLessonId() {
        return (bitField0_ & 0x00000001) != 0;
    }

    public ReqOfReportExerciseAnswerResult clearLessonId() {
        lessonId_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }

    /**
     * 当前课程所属学习阶段
     */
    public int getStudyStage() {
        return studyStage_;
    }

    /**
     * Any int is accepted here, although mergeFrom keeps only 0 through 10 when reading field 2.
     */
    public ReqOfReportExerciseAnswerResult setStudyStage(int value) {
        studyStage_ = value;
        bitField0_ |= 0x00000002;
        return this;
    }

    public boolean hasStudyStage() {
        return (bitField0_ & 0x00000002) != 0;
    }

    public ReqOfReportExerciseAnswerResult clearStudyStage() {
        studyStage_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
    }
    /**
     * 是否是最后一个练习
     */

    public int getIsLastExercise() {
        return isLastExercise_;
    }

    /**
     * Stores any int and sets bit 0x4; mergeFrom likewise accepts any value for field 4.
     */
    public ReqOfReportExerciseAnswerResult setIsLastExercise(int value) {
        isLastExercise_ = value;
        bitField0_ |= 0x00000004;
        return this;
    }

    public boolean hasIsLastExercise() {
        return (bitField0_ & 0x00000004) != 0;
    }

    /**
     * Clearing the bit as well as the value is what drops field 4 from the output.
     */
    public ReqOfReportExerciseAnswerResult clearIsLastExercise() {
        isLastExercise_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
    }

    /**
     * substageid
     */
    public String getSubStageId() {
        return subStageId_;
    }

    /**
     * When the proxy does not take the call, null is rejected with NullPointerException before
     * anything is stored.
     */
    public ReqOfReportExerciseAnswerResult setSubStageId(String value) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{value},this,changeQuickRedirect,false,18688);
        if (patchProxyResult.isSupported){
            return (ReqOfReportExerciseAnswerResult) patchProxyResult.result;
        }
        if (value == null) {
            throw new NullPointerException();
        }
        subStageId_ = value;
        bitField0_ |= 0x00000008;
        return this;
    }

    public boolean hasSubStageId() {
        return (bitField0_ & 0x00000008) != 0;
    }

    /**
     * Resets to "" rather than null, so the field stays non-null after a clear.
     */
    public ReqOfReportExerciseAnswerResult clearSubStageId() {
        subStageId_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
    }

    /**
     * clear() supplies the starting values, including the non-null empty array and string.
     */
    public ReqOfReportExerciseAnswerResult() {
        clear();
    }

    /**
     * Puts every field and bit back to its default at once, which also lets an existing message be
     * reused.
     */
    public ReqOfReportExerciseAnswerResult clear() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,18690);
        if (patchProxyResult.isSupported){
            return (ReqOfReportExerciseAnswerResult) patchProxyResult.result;
        }
        bitField0_ = 0;
        lessonId_ = 0L;
        studyStage_ = 0;
        testAnswers = TestAnswer.emptyArray();
        isLastExercise_ = 0;
        subStageId_ = "";
        // -1 tells the MessageNano base that no size is cached for the current contents.
        cachedSize = -1;
        return this;
    }

    /**
     * Writes fields in number order 1 to 5, with one field-3 entry per non-null answer; if the
     * proxy handles the call, this method writes nothing.
     */
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{output},this,changeQuickRedirect,false,18684);
        if (patchProxyResult.isSupported){
            return;
        }
        if ((bitField0_ & 0x00000001) != 0) {
            output.b(1, lessonId_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.a(2, studyStage_);
        }
        if (testAnswers != null && testAnswers.length > 0) {
            for (int i = 0; i < testAnswers.length; i++) {
                TestAnswer element = testAnswers[i];
                // Null entries are left out, so [a, null] produces one field-3 entry.
                if (element != null) {
                    output.b(3, element);
                }
            }
        }
        if ((bitField0_ & 0x00000004) != 0) {
            output.a(4, isLastExercise_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            output.a(5, subStageId_);
        }
        // Any output from the MessageNano base comes after this message's own fields.
        super.writeTo(output);
    }

    /**
     * Mirrors writeTo field by field, with the same bit checks and null skipping, so the total
     * matches the bytes writeTo produces.
     */
    public int computeSerializedSize() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,18685);
        if (patchProxyResult.isSupported){
            return (int) patchProxyResult.result;
        }
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano.g(1, lessonId_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano.g(2, studyStage_);
        }
        if (testAnswers != null && testAnswers.length > 0) {
            for (int i = 0; i < testAnswers.length; i++) {
                TestAnswer element = testAnswers[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.d(3, element);
                }
            }
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += CodedOutputByteBufferNano.g(4, isLastExercise_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            size += CodedOutputByteBufferNano.b(5, subStageId_);
        }
        return size;
    }

    /**
     * Loops over tags until tag 0 or an early stop in the default branch; single fields overwrite
     * their value and set their bit, while repeated answers are added after those already held.
     */
    public ReqOfReportExerciseAnswerResult mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input},this,changeQuickRedirect,false,18686);
        if (patchProxyResult.isSupported){
            return (ReqOfReportExerciseAnswerResult) patchProxyResult.result;
        }
        while (true) {
            int tag = input.a();
            switch (tag) {
                // A zero tag means the input is used up.
                case 0:
                    return this;
                default: {
                    // Unlisted tags go to WireFormatNano.a, and the merge returns early when that yields false.
                    if (!WireFormatNano.a(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Tag 8 is field 1 with wire type 0, using the protobuf rule of field number times
                // 8 plus wire type.
                case 8: {
                    lessonId_ = input.f();
                    bitField0_ |= 0x00000001;
                    break;
                }
                case 16: {
                    int value = input.g();
                    // Only values 0 through 10 are stored; others are read and dropped, so
                    // studyStage_ and bit 0x2 keep their earlier state.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                            studyStage_ = value;
                            bitField0_ |= 0x00000002;
                            break;
                        default:
                            break;
                    }
                    break;
                }
                // Tag 26 is field 3 with wire type 2.
                case 26: {
                    int arrayLength = WireFormatNano.b(input, 26);
                    // The current answers are copied first and the new ones fill the slots after
                    // them: from 1 held answer and arrayLength 2, the array becomes 3 long and
                    // slots 1 and 2 are read.
                    int i = testAnswers == null ? 0 : testAnswers.length;
                    TestAnswer[] newArray =
                            new TestAnswer[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(testAnswers, 0, newArray, 0, i);
                    }
                    // input.a(), which also produces each tag at the top of the loop, is called
                    // between elements but not after the last one, so the outer loop reads the
                    // next tag itself.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new TestAnswer();
                        input.a(newArray[i]);
                        input.a();
                    }
                    newArray[i] = new TestAnswer();
                    input.a(newArray[i]);
                    testAnswers = newArray;
                    break;
                }
                // Tag 32 is field 4 with wire type 0; unlike field 2, no range check is applied.
                case 32: {
                    isLastExercise_ = input.g();
                    bitField0_ |= 0x00000004;
                    break;
                }
                // Tag 42 is field 5 with wire type 2, replacing any earlier sub-stage id.
                case 42: {
                    subStageId_ = input.k();
                    bitField0_ |= 0x00000008;
                    break;
                }
            }
        }
    }

    /**
     * Parses into a fresh message through MessageNano.mergeFrom, which may throw
     * InvalidProtocolBufferNanoException for bytes that do not parse.
     */
    public static ReqOfReportExerciseAnswerResult parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{data},null,changeQuickRedirect,true,18687);
        if (patchProxyResult.isSupported){
            return (ReqOfReportExerciseAnswerResult) patchProxyResult.result;
        }
        return com.google.protobuf.nano.MessageNano.mergeFrom(new ReqOfReportExerciseAnswerResult(), data);
    }

    /**
     * Starts from a fresh message, so the result holds only what is read from input's current
     * position.
     */
    public static ReqOfReportExerciseAnswerResult parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input},null,changeQuickRedirect,true,18689);
        if (patchProxyResult.isSupported){
            return (ReqOfReportExerciseAnswerResult) patchProxyResult.result;
        }
        return new ReqOfReportExerciseAnswerResult().mergeFrom(input);
    }
}
