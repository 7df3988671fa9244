/*
 * Holds a response message with an error number, error text, a component meta sub-message, a
 * repeated list of exercise-and-answer sub-messages and a study check result page, and converts it
 * to and from the protobuf nano wire format. Presence of the two scalar fields is tracked in
 * bitField0_ (value 1 for errNo_, value 2 for errTips_), while sub-messages count as present when
 * non-null. writeTo and computeSerializedSize walk the fields in the same order and under the same
 * conditions, and mergeFrom reads tags until it meets tag 0 or a tag it stops on. Several methods
 * first ask PatchProxy for a replacement result and return it when isSupported is true.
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

public final class RespGetStudyComponentExerciseAndAnswer extends MessageNano {
    /**
     * Shared zero-length array, created lazily by emptyArray; volatile so the double-checked lock
     * below publishes it safely to other threads.
     */
    private static volatile RespGetStudyComponentExerciseAndAnswer[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits for the scalar fields: value 1 marks errNo_ set, value 2 marks errTips_ set;
     * writeTo and computeSerializedSize skip a scalar whose bit is clear.
     */
    private int bitField0_;
    public ComponentMeta componentMeta;
    private int errNo_;
    private String errTips_;
    /**
     * Repeated field 4; clear sets it to a shared empty array rather than null, and writeTo skips
     * null elements inside it.
     */
    public ExerciseAndAnswer[] exerciseAndAnswers;
    /**
     * Written and read as field 51, so its tag value in mergeFrom is 51 * 8 + 2 = 410.
     */
    public EGCStudyCheckResultPage studyCheckResultPage;

    /**
     * Double-checked locking: the unsynchronized test avoids the lock once the array exists, and
     * the second test inside the lock stops two threads from each creating one.
     */
    public static RespGetStudyComponentExerciseAndAnswer[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new RespGetStudyComponentExerciseAndAnswer[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    /**
     * Stores the value and sets presence bit 1, so errNo_ is written even when it is 0; returns
     * this for chaining.
     */
    public RespGetStudyComponentExerciseAndAnswer setErrNo(int i) {
        this.errNo_ = i;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * -2 is every bit but 1, so only the errNo_ bit is cleared; e.g. bitField0_ 3 becomes 2,
     * leaving errTips_ marked set.
     */
    public RespGetStudyComponentExerciseAndAnswer clearErrNo() {
        this.errNo_ = 0;
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    /**
     * When PatchProxy reports isSupported its result is returned and the body is skipped. A null
     * argument throws NullPointerException before any field or bit changes.
     */
    public RespGetStudyComponentExerciseAndAnswer setErrTips(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 19888);
        if (proxy.isSupported) {
            return (RespGetStudyComponentExerciseAndAnswer) proxy.result;
        }
        if (str != null) {
            this.errTips_ = str;
            this.bitField0_ |= 2;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    /**
     * -3 is every bit but 2; e.g. bitField0_ 3 becomes 1, keeping errNo_ marked set.
     */
    public RespGetStudyComponentExerciseAndAnswer clearErrTips() {
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    /**
     * Calls clear so a new instance starts with no presence bits, null sub-messages and an empty
     * answer array.
     */
    public RespGetStudyComponentExerciseAndAnswer() {
        clear();
    }

    /**
     * Resets every field to its default and drops all presence bits; cachedSize of -1 marks the
     * serialized size as not yet computed after the fields change.
     */
    public RespGetStudyComponentExerciseAndAnswer clear() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19891);
        if (proxy.isSupported) {
            return (RespGetStudyComponentExerciseAndAnswer) proxy.result;
        }
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.componentMeta = null;
        this.exerciseAndAnswers = ExerciseAndAnswer.emptyArray();
        this.studyCheckResultPage = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // The body runs only when PatchProxy does not report isSupported. Fields go out in
        // ascending field number order 1, 2, 3, 4, 51, and each condition here must match
        // computeSerializedSize field for field.
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 19885).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.a(1, this.errNo_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.writeString(2, this.errTips_);
            }
            ComponentMeta componentMeta = this.componentMeta;
            if (componentMeta != null) {
                codedOutputByteBufferNano.b(3, componentMeta);
            }
            // A null or empty array writes nothing; each non-null element is written as its own
            // field 4 entry, and null elements are skipped.
            ExerciseAndAnswer[] answers = this.exerciseAndAnswers;
            if (answers != null && answers.length > 0) {
                int i = 0;
                while (true) {
                    ExerciseAndAnswer[] currentAnswers = this.exerciseAndAnswers;
                    if (i >= currentAnswers.length) {
                        break;
                    }
                    ExerciseAndAnswer exerciseAndAnswer = currentAnswers[i];
                    if (exerciseAndAnswer != null) {
                        codedOutputByteBufferNano.b(4, exerciseAndAnswer);
                    }
                    i++;
                }
            }
            EGCStudyCheckResultPage studyCheckResultPage = this.studyCheckResultPage;
            if (studyCheckResultPage != null) {
                codedOutputByteBufferNano.b(51, studyCheckResultPage);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19887);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Starts from the superclass size, then adds each field under the same condition writeTo
        // uses, so a change to one method must be mirrored in the other.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        ComponentMeta componentMeta = this.componentMeta;
        if (componentMeta != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(3, componentMeta);
        }
        ExerciseAndAnswer[] answers = this.exerciseAndAnswers;
        // Skips null elements exactly as writeTo does; e.g. an array of three with one null adds
        // the sizes of two entries.
        if (answers != null && answers.length > 0) {
            int i = 0;
            while (true) {
                ExerciseAndAnswer[] currentAnswers = this.exerciseAndAnswers;
                if (i >= currentAnswers.length) {
                    break;
                }
                ExerciseAndAnswer exerciseAndAnswer = currentAnswers[i];
                if (exerciseAndAnswer != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.d(4, exerciseAndAnswer);
                }
                i++;
            }
        }
        EGCStudyCheckResultPage studyCheckResultPage = this.studyCheckResultPage;
        return studyCheckResultPage != null ? computeSerializedSize + CodedOutputByteBufferNano.d(51, studyCheckResultPage) : computeSerializedSize;
    }

    @Override
    public RespGetStudyComponentExerciseAndAnswer mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Loops until the tag value is 0, then returns this. Tag values follow the protobuf rule
        // field number * 8 + wire type: 8 is field 1 varint, 18, 26 and 34 are fields 2, 3 and 4
        // length-delimited, and 410 is field 51 length-delimited.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19886);
        if (proxy.isSupported) {
            return (RespGetStudyComponentExerciseAndAnswer) proxy.result;
        }
        while (true) {
            int tag = input.a();
            if (tag != 0) {
                if (tag != 8) {
                    if (tag == 18) {
                        this.errTips_ = input.k();
                        this.bitField0_ |= 2;
                    } else if (tag == 26) {
                        // An existing ComponentMeta is reused, so a repeated field 3 merges into
                        // the same object instead of replacing it; field 51 below works the same
                        // way.
                        if (this.componentMeta == null) {
                            this.componentMeta = new ComponentMeta();
                        }
                        input.readMessage(this.componentMeta);
                    } else if (tag == 34) {
                        // The new array has room for the elements already held plus arrayLength
                        // more; e.g. 2 held and arrayLength 3 gives 5 slots, the copy fills
                        // indexes 0 and 1 and the reads below fill 2 to 4, so repeated runs of
                        // field 4 append.
                        int arrayLength = WireFormatNano.b(input, 34);
                        ExerciseAndAnswer[] oldAnswers = this.exerciseAndAnswers;
                        int length = oldAnswers == null ? 0 : oldAnswers.length;
                        ExerciseAndAnswer[] newAnswers = new ExerciseAndAnswer[(arrayLength + length)];
                        if (length != 0) {
                            System.arraycopy(oldAnswers, 0, newAnswers, 0, length);
                        }
                        // every element but the last is followed by the next element's tag
                        while (length < newAnswers.length - 1) {
                            newAnswers[length] = new ExerciseAndAnswer();
                            input.readMessage(newAnswers[length]);
                            input.a();
                            length++;
                        }
                        // The last element is read outside the loop with no input.a() call after
                        // it, leaving the outer loop to read the next tag.
                        newAnswers[length] = new ExerciseAndAnswer();
                        input.readMessage(newAnswers[length]);
                        // The field is assigned only after every new element is read, so a read
                        // that throws leaves the previous array in place.
                        this.exerciseAndAnswers = newAnswers;
                    } else if (tag == 410) {
                        if (this.studyCheckResultPage == null) {
                            this.studyCheckResultPage = new EGCStudyCheckResultPage();
                        }
                        input.readMessage(this.studyCheckResultPage);
                    } else if (!WireFormatNano.a(input, tag)) {
                        return this;
                    }
                } else {
                    // Tag 8 lands here because the branch above tests tag != 8; it also sets
                    // presence bit 1.
                    this.errNo_ = input.g();
                    this.bitField0_ |= 1;
                }
            } else {
                return this;
            }
        }
    }

    /**
     * Builds a fresh instance and merges the whole byte array into it, unless PatchProxy reports
     * isSupported, in which case its result is returned.
     */
    public static RespGetStudyComponentExerciseAndAnswer parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19889);
        return proxy.isSupported ? (RespGetStudyComponentExerciseAndAnswer) proxy.result : MessageNano.mergeFrom(new RespGetStudyComponentExerciseAndAnswer(), data);
    }

    /**
     * Same as the byte array form but reads from an existing stream, merging into a new instance
     * through mergeFrom.
     */
    public static RespGetStudyComponentExerciseAndAnswer parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19890);
        return proxy.isSupported ? (RespGetStudyComponentExerciseAndAnswer) proxy.result : new RespGetStudyComponentExerciseAndAnswer().mergeFrom(input);
    }
}
