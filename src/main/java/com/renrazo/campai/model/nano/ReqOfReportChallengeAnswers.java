/*
 * Holds a protobuf-nano request with a lesson id, a study stage, a repeated list of TestAnswer
 * messages, a challenge id and a plugin id, and converts it to and from the protobuf wire format.
 * Presence of the four single fields is kept as bits in bitField0_: the setters and mergeFrom set
 * them, the clear methods remove them, and writeTo and computeSerializedSize read them to choose
 * which fields to emit. The constructor runs clear(), so a new message starts with empty strings,
 * a shared empty TestAnswer array and no presence bits. The string setters, clear, writeTo,
 * computeSerializedSize, mergeFrom and both parseFrom methods first pass their call to
 * PatchProxy.proxy, and when that result reports isSupported they return it instead of running
 * their own body.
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
 * 上报答案
 */
public final class ReqOfReportChallengeAnswers extends com.google.protobuf.nano.MessageNano {
    /**
     * Built lazily by emptyArray; volatile so that a thread which sees it non-null also sees the
     * finished array.
     */
    private static volatile ReqOfReportChallengeAnswers[] _emptyArray;
    /**
     * Passed to every PatchProxy.proxy call in this class; being static, one value serves all
     * instances.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Presence bits are 0x1 for lessonId_, 0x2 for studyStage_, 0x4 for challengeId_ and 0x8 for
     * pluginId_; a field is written only while its bit is set, so a field set to 0 or "" is still
     * emitted but a cleared one is not.
     */
    private int bitField0_;
    private String challengeId_;
    private String pluginId_;                              // pluginId
    /**
     * Has no presence bit: it is written whenever it is non-empty, one field-3 entry per non-null
     * element, and mergeFrom appends to it rather than replacing it.
     */
    public TestAnswer[] testAnswers;               // Testanswer
    /**
     * 课程id
     */
    private long lessonId_;
    /**
     * 当前课程所属学习阶段
     */
    private int studyStage_;

    /**
     * Double-checked locking on InternalNano.c means at most one zero-length array is published,
     * and every caller gets that same instance.
     */
    public static ReqOfReportChallengeAnswers[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (com.google.protobuf.nano.InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfReportChallengeAnswers[0];
                }
            }
        }
        return _emptyArray;
    }
    /**
     * 课程id
     */

    public long getLessonId() {
        return lessonId_;
    }

    /**
     * Accepts any long and marks the field present; unlike the string setters, no proxy check runs
     * here.
     */
    public ReqOfReportChallengeAnswers setLessonId(long value) {
        lessonId_ = value;
        bitField0_ |= 0x00000001;
        return this;
    }

    public boolean hasLessonId() {
        return (bitField0_ & 0x00000001) != 0;
    }

    /**
     * Removes both the value and the presence bit, so writeTo leaves field 1 out afterwards.
     */
    public ReqOfReportChallengeAnswers clearLessonId() {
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

    public ReqOfReportChallengeAnswers setStudyStage(int value) {
        studyStage_ = value;
        bitField0_ |= 0x00000002;
        return this;
    }

    public boolean hasStudyStage() {
        return (bitField0_ & 0x00000002) != 0;
    }

    public ReqOfReportChallengeAnswers clearStudyStage() {
        studyStage_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
    }

    public String getChallengeId() {
        return challengeId_;
    }

    /**
     * If the proxy does not handle the call, a null value throws NullPointerException before
     * anything is stored, so this setter never stores null.
     */
    public ReqOfReportChallengeAnswers setChallengeId(String value) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{value},this,changeQuickRedirect,false,18679);
        if (patchProxyResult.isSupported){
            return (ReqOfReportChallengeAnswers) patchProxyResult.result;
        }
        if (value == null) {
            throw new NullPointerException();
        }
        challengeId_ = value;
        bitField0_ |= 0x00000004;
        return this;
    }

    public boolean hasChallengeId() {
        return (bitField0_ & 0x00000004) != 0;
    }

    /**
     * Restores "" rather than null, so the field stays non-null after a clear.
     */
    public ReqOfReportChallengeAnswers clearChallengeId() {
        challengeId_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
    }
    /**
     * pluginId
     */

    public String getPluginId() {
        return pluginId_;
    }

    /**
     * Follows the same null rule as setChallengeId; its presence bit is 0x8.
     */
    public ReqOfReportChallengeAnswers setPluginId(String value) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{value},this,changeQuickRedirect,false,18683);
        if (patchProxyResult.isSupported){
            return (ReqOfReportChallengeAnswers) patchProxyResult.result;
        }
        if (value == null) {
            throw new NullPointerException();
        }
        pluginId_ = value;
        bitField0_ |= 0x00000008;
        return this;
    }

    public boolean hasPluginId() {
        return (bitField0_ & 0x00000008) != 0;
    }

    public ReqOfReportChallengeAnswers clearPluginId() {
        pluginId_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
    }

    /**
     * Calling clear() here is what gives a new instance its non-null defaults.
     */
    public ReqOfReportChallengeAnswers() {
        clear();
    }

    /**
     * Resets every field and every bit in one step, so an existing message can be reused as if
     * newly built.
     */
    public ReqOfReportChallengeAnswers clear() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,18676);
        if (patchProxyResult.isSupported){
            return (ReqOfReportChallengeAnswers) patchProxyResult.result;
        }
        bitField0_ = 0;
        lessonId_ = 0L;
        studyStage_ = 0;
        testAnswers = TestAnswer.emptyArray();
        challengeId_ = "";
        pluginId_ = "";
        // cachedSize belongs to the MessageNano base; -1 marks the size as not yet computed, so a
        // size worked out for earlier contents is not reused.
        cachedSize = -1;
        return this;
    }

    /**
     * Emits fields in number order 1 to 5, with field 3 repeated once per non-null answer; when
     * the proxy handles the call, nothing is written here.
     */
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{output},this,changeQuickRedirect,false,18677);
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
                // Null slots are skipped, so an array such as [a, null, b] writes two entries.
                if (element != null) {
                    output.b(3, element);
                }
            }
        }
        if ((bitField0_ & 0x00000004) != 0) {
            output.a(4, challengeId_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            output.a(5, pluginId_);
        }
        // Appends whatever the MessageNano base writes after this message's own fields.
        super.writeTo(output);
    }

    /**
     * Must count exactly the fields that writeTo emits, with the same presence checks and the same
     * null skipping, or a buffer sized from this total will not match the bytes written.
     */
    public int computeSerializedSize() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,18678);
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
            size += CodedOutputByteBufferNano.b(4, challengeId_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            size += CodedOutputByteBufferNano.b(5, pluginId_);
        }
        return size;
    }

    /**
     * Reads tags until tag 0 or until the default branch stops the merge; single fields overwrite
     * earlier values and set their presence bits, while answers are appended to those already
     * held.
     */
    public ReqOfReportChallengeAnswers mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input},this,changeQuickRedirect,false,18680);
        if (patchProxyResult.isSupported){
            return (ReqOfReportChallengeAnswers) patchProxyResult.result;
        }
        while (true) {
            int tag = input.a();
            switch (tag) {
                // Tag 0 marks the end of input and ends the merge.
                case 0:
                    return this;
                default: {
                    // Any tag not listed goes to WireFormatNano.a, and the merge stops early when that returns
                    // false.
                    if (!WireFormatNano.a(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Tags follow the protobuf rule of field number times 8 plus wire type, so 8 is
                // field 1 with wire type 0.
                case 8: {
                    lessonId_ = input.f();
                    bitField0_ |= 0x00000001;
                    break;
                }
                // Tag 16 is field 2 with wire type 0.
                case 16: {
                    int value = input.g();
                    // Only 0 through 10 are stored; any other value is read and dropped, leaving
                    // studyStage_ and its bit as they were.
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
                // Tag 26 is field 3 with wire type 2, one embedded TestAnswer.
                case 26: {
                    // arrayLength sets how many new slots are added after the answers already
                    // held.
                    int arrayLength = WireFormatNano.b(input, 26);
                    // Existing answers are kept and new ones go after them: with 2 current answers
                    // and arrayLength 3, the new array has 5 slots and slots 2 to 4 are filled.
                    int i = testAnswers == null ? 0 : testAnswers.length;
                    TestAnswer[] newArray =
                            new TestAnswer[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(testAnswers, 0, newArray, 0, i);
                    }
                    // After every slot except the last, input.a() is called, the same call that
                    // yields each tag at the top of the loop; the last slot skips it so the loop's
                    // own call reads the next tag.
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
                // Tag 34 is field 4 and tag 42 is field 5, both wire type 2; each replaces the
                // previous string.
                case 34: {
                    challengeId_ = input.k();
                    bitField0_ |= 0x00000004;
                    break;
                }
                case 42: {
                    pluginId_ = input.k();
                    bitField0_ |= 0x00000008;
                    break;
                }
            }
        }
    }

    /**
     * Builds a fresh message and hands it to MessageNano.mergeFrom, which can throw
     * InvalidProtocolBufferNanoException for bytes that do not parse.
     */
    public static ReqOfReportChallengeAnswers parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{data},null,changeQuickRedirect,true,18681);
        if (patchProxyResult.isSupported){
            return (ReqOfReportChallengeAnswers) patchProxyResult.result;
        }
        return com.google.protobuf.nano.MessageNano.mergeFrom(new ReqOfReportChallengeAnswers(), data);
    }

    /**
     * Builds a fresh message and merges from the current position of input, so the result holds
     * only what this read supplies.
     */
    public static ReqOfReportChallengeAnswers parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input},null,changeQuickRedirect,true,18682);
        if (patchProxyResult.isSupported){
            return (ReqOfReportChallengeAnswers) patchProxyResult.result;
        }
        return new ReqOfReportChallengeAnswers().mergeFrom(input);
    }
}
