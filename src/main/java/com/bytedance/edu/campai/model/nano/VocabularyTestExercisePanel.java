/*
 * Holds a protobuf-nano message with a long under field 1, an Exercise message under field 2 and
 * ints under fields 3 and 4, and converts it to and from wire bytes. The three scalars track
 * presence with bits 1, 2 and 4 of bitField0_, while the Exercise counts as present only when
 * non-null. writeTo, computeSerializedSize and mergeFrom handle the fields under matching
 * conditions, so the computed size equals the bytes written.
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

public final class VocabularyTestExercisePanel extends MessageNano {
    private static volatile VocabularyTestExercisePanel[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit 1 is for testId_, bit 2 for remainExerciseCount_ and bit 4 for
     * hasAnsweredExerciseCount_. A field is written only when its bit is set, so a set value of 0
     * is still sent, while an unset one is omitted.
     */
    private int bitField0_;
    private int hasAnsweredExerciseCount_;
    /**
     * No presence bit: null means absent, and mergeFrom creates it when field 2 first arrives.
     */
    public Exercise nextExercise;
    private int remainExerciseCount_;
    private long testId_;

    /**
     * Double-checked lazy creation under the InternalNano.c monitor; the volatile field lets the
     * unlocked check see a finished array.
     */
    public static VocabularyTestExercisePanel[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new VocabularyTestExercisePanel[0];
                }
            }
        }
        return _emptyArray;
    }

    public long getTestId() {
        return this.testId_;
    }

    /**
     * Primitive argument, so no null check is needed and none is made.
     */
    public VocabularyTestExercisePanel setTestId(long testId) {
        this.testId_ = testId;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasTestId() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * -2 clears only bit 1; for example, 7 becomes 6 and the two counts stay present.
     */
    public VocabularyTestExercisePanel clearTestId() {
        this.testId_ = 0;
        this.bitField0_ &= -2;
        return this;
    }

    public int getRemainExerciseCount() {
        return this.remainExerciseCount_;
    }

    public VocabularyTestExercisePanel setRemainExerciseCount(int remainExerciseCount) {
        this.remainExerciseCount_ = remainExerciseCount;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasRemainExerciseCount() {
        return (this.bitField0_ & 2) != 0;
    }

    /**
     * -3 clears only bit 2; for example, 7 becomes 5.
     */
    public VocabularyTestExercisePanel clearRemainExerciseCount() {
        this.remainExerciseCount_ = 0;
        this.bitField0_ &= -3;
        return this;
    }

    public int getHasAnsweredExerciseCount() {
        return this.hasAnsweredExerciseCount_;
    }

    public VocabularyTestExercisePanel setHasAnsweredExerciseCount(int hasAnsweredExerciseCount) {
        this.hasAnsweredExerciseCount_ = hasAnsweredExerciseCount;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasHasAnsweredExerciseCount() {
        return (this.bitField0_ & 4) != 0;
    }

    /**
     * -5 clears only bit 4; for example, 7 becomes 3.
     */
    public VocabularyTestExercisePanel clearHasAnsweredExerciseCount() {
        this.hasAnsweredExerciseCount_ = 0;
        this.bitField0_ &= -5;
        return this;
    }

    public VocabularyTestExercisePanel() {
        clear();
    }

    /**
     * Unlike writeTo and mergeFrom, this has no PatchProxy check. cachedSize returns to -1 so a
     * size computed before the reset is not reused.
     */
    public VocabularyTestExercisePanel clear() {
        this.bitField0_ = 0;
        this.testId_ = 0;
        this.nextExercise = null;
        this.remainExerciseCount_ = 0;
        this.hasAnsweredExerciseCount_ = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 21051).isSupported) {
            // Output follows field numbers 1 to 4, although fields 3 and 4 use presence bits 2 and
            // 4.
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.b(1, this.testId_);
            }
            Exercise exercise = this.nextExercise;
            if (exercise != null) {
                codedOutputByteBufferNano.b(2, exercise);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.a(3, this.remainExerciseCount_);
            }
            if ((this.bitField0_ & 4) != 0) {
                codedOutputByteBufferNano.a(4, this.hasAnsweredExerciseCount_);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21052);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Each addition mirrors one write in writeTo, under the same condition; both must change
        // together or the size stops matching the output.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(1, this.testId_);
        }
        Exercise exercise = this.nextExercise;
        if (exercise != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(2, exercise);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(3, this.remainExerciseCount_);
        }
        return (this.bitField0_ & 4) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.g(4, this.hasAnsweredExerciseCount_) : computeSerializedSize;
    }

    @Override
    public VocabularyTestExercisePanel mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 21053);
        if (proxy.isSupported) {
            return (VocabularyTestExercisePanel) proxy.result;
        }
        // Tags 8, 24 and 32 are fields 1, 3 and 4 with wire type 0 (3 << 3 | 0 = 24), and 18 is
        // field 2 with wire type 2. Tag 32 falls to the final else, and tag 0 ends the loop.
        while (true) {
            int tag = input.a();
            if (tag != 0) {
                if (tag == 8) {
                    this.testId_ = input.f();
                    this.bitField0_ |= 1;
                } else if (tag == 18) {
                    // Reusing an existing Exercise merges a repeated field 2 into one object.
                    if (this.nextExercise == null) {
                        this.nextExercise = new Exercise();
                    }
                    input.a(this.nextExercise);
                } else if (tag == 24) {
                    this.remainExerciseCount_ = input.g();
                    this.bitField0_ |= 2;
                } else if (tag != 32) {
                    // Unmatched tags go to WireFormatNano.a; parsing stops when it returns false.
                    if (!WireFormatNano.a(input, tag)) {
                        break;
                    }
                } else {
                    this.hasAnsweredExerciseCount_ = input.g();
                    this.bitField0_ |= 4;
                }
            } else {
                break;
            }
        }
        return this;
    }

    /**
     * New message filled from the full byte array; malformed input surfaces as
     * InvalidProtocolBufferNanoException.
     */
    public static VocabularyTestExercisePanel parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bArr}, null, changeQuickRedirect, true, 21054);
        if (proxy.isSupported) {
            return (VocabularyTestExercisePanel) proxy.result;
        }
        return MessageNano.mergeFrom(new VocabularyTestExercisePanel(), bArr);
    }

    /**
     * Fresh instance per call, so earlier results are never merged into.
     */
    public static VocabularyTestExercisePanel parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 21055);
        return proxy.isSupported ? (VocabularyTestExercisePanel) proxy.result : new VocabularyTestExercisePanel().mergeFrom(input);
    }
}
