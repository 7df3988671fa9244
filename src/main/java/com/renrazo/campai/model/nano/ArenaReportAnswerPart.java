/*
 * Message holding an optional long under field 1, an optional int under field 2 that mergeFrom
 * limits to 0, 1 or 2, and a repeated list of TestAnswer messages under field 3. Bits 1 and 2 of
 * bitField0_ record presence of the two scalars. The list has no bit and is written element by
 * element, skipping null entries. computeSerializedSize mirrors the tests in writeTo, and
 * mergeFrom appends parsed answers to any already held rather than replacing them. parseFrom runs
 * mergeFrom on a new instance; several methods first defer to PatchProxy and return its result
 * when it reports support.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class ArenaReportAnswerPart extends com.google.protobuf.nano.MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static volatile ArenaReportAnswerPart[] _emptyArray;
    /**
     * Each setter sets its bit and each clearer removes it, so hasUserId stays true after
     * setUserId(0) even though the value equals the default.
     */
    private int bitField0_;
    /**
     * Public and assignable, so writeTo and computeSerializedSize also accept null here, although
     * clear() leaves an empty array.
     */
    public TestAnswer[] exerciseAnswers;
    private int exercisePartType_;
    private long userId_;

    public static ArenaReportAnswerPart[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (com.google.protobuf.nano.InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ArenaReportAnswerPart[0];
                }
            }
        }
        return _emptyArray;
    }

    public long getUserId() {
        return this.userId_;
    }

    public ArenaReportAnswerPart setUserId(long userId) {
        this.userId_ = userId;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasUserId() {
        return (this.bitField0_ & 1) != 0;
    }

    public ArenaReportAnswerPart clearUserId() {
        this.userId_ = 0;
        // -2 removes only bit 1; with both fields set (3) the result is 2, keeping the part-type
        // bit.
        this.bitField0_ &= -2;
        return this;
    }

    public int getExercisePartType() {
        return this.exercisePartType_;
    }

    /**
     * No range check here, unlike mergeFrom, so any int can be set and will be written.
     */
    public ArenaReportAnswerPart setExercisePartType(int value) {
        this.exercisePartType_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasExercisePartType() {
        return (this.bitField0_ & 2) != 0;
    }

    public ArenaReportAnswerPart clearExercisePartType() {
        this.exercisePartType_ = 0;
        // -3 has every bit set except value 2, so 3 becomes 1 and the user-id bit survives.
        this.bitField0_ &= -3;
        return this;
    }

    public ArenaReportAnswerPart() {
        clear();
    }

    public ArenaReportAnswerPart clear() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17807);
        if (proxy.isSupported) {
            return (ArenaReportAnswerPart) proxy.result;
        }
        this.bitField0_ = 0;
        this.userId_ = 0;
        this.exercisePartType_ = 0;
        // The shared empty array keeps the field non-null without allocating; its length 0 leaves
        // nothing to write into.
        this.exerciseAnswers = TestAnswer.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 17803).isSupported) {
            // Fields go out in ascending number order 1, 2, 3, each scalar only when its bit is
            // set.
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.b(1, this.userId_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.a(2, this.exercisePartType_);
            }
            TestAnswer[] testAnswerArr = this.exerciseAnswers;
            // A null or empty list writes nothing; null elements are skipped, so [a, null, b]
            // yields two field-3 entries.
            if (testAnswerArr != null && testAnswerArr.length > 0) {
                int i = 0;
                while (true) {
                    TestAnswer[] testAnswerArr2 = this.exerciseAnswers;
                    if (i >= testAnswerArr2.length) {
                        break;
                    }
                    TestAnswer testAnswer = testAnswerArr2[i];
                    if (testAnswer != null) {
                        codedOutputByteBufferNano.b(3, testAnswer);
                    }
                    i++;
                }
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override
    public int computeSerializedSize() {
        int i = 0;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17804);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        int computeSerializedSize = super.computeSerializedSize();
        // Each term mirrors a condition in writeTo; changing one without the other makes the size
        // disagree with the bytes written.
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(1, this.userId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(2, this.exercisePartType_);
        }
        TestAnswer[] testAnswerArr = this.exerciseAnswers;
        if (testAnswerArr != null && testAnswerArr.length > 0) {
            while (true) {
                TestAnswer[] testAnswerArr2 = this.exerciseAnswers;
                if (i >= testAnswerArr2.length) {
                    break;
                }
                TestAnswer testAnswer = testAnswerArr2[i];
                if (testAnswer != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.d(3, testAnswer);
                }
                i++;
            }
        }
        return computeSerializedSize;
    }

    @Override
    public ArenaReportAnswerPart mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 17805);
        if (proxy.isSupported) {
            return (ArenaReportAnswerPart) proxy.result;
        }
        while (true) {
            int tag = input.a();
            if (tag != 0) {
                // Tag 8 is field 1 as a varint (1 << 3 | 0).
                if (tag == 8) {
                    this.userId_ = input.f();
                    this.bitField0_ |= 1;
                } else if (tag == 16) {
                    // Tag 16 is field 2 as a varint (2 << 3 | 0).
                    int partType = input.g();
                    // unknown part types are skipped
                    if (partType == 0 || partType == 1 || partType == 2) {
                        this.exercisePartType_ = partType;
                        this.bitField0_ |= 2;
                    }
                } else if (tag != 26) {
                    if (!WireFormatNano.a(input, tag)) {
                        return this;
                    }
                } else {
                    // Tag 26 is field 3 with wire type 2 (3 << 3 | 2); the new array has room for
                    // the held answers plus count new ones, e.g. 2 held and count 3 give length 5
                    // with slots 2 to 4 filled here.
                    int count = WireFormatNano.b(input, 26);
                    TestAnswer[] testAnswerArr = this.exerciseAnswers;
                    int length = testAnswerArr == null ? 0 : testAnswerArr.length;
                    TestAnswer[] testAnswerArr2 = new TestAnswer[(count + length)];
                    if (length != 0) {
                        System.arraycopy(testAnswerArr, 0, testAnswerArr2, 0, length);
                    }
                    // All but the last new slot are filled in this loop, each followed by a
                    // no-argument input.a() whose result is dropped; the last slot skips that call
                    // and leaves it to the outer loop, which uses its result as the next tag.
                    while (length < testAnswerArr2.length - 1) {
                        testAnswerArr2[length] = new TestAnswer();
                        input.a(testAnswerArr2[length]);
                        input.a();
                        length++;
                    }
                    testAnswerArr2[length] = new TestAnswer();
                    input.a(testAnswerArr2[length]);
                    // The field switches to the new array only after every slot is filled, so an
                    // exception while reading leaves the earlier list in place.
                    this.exerciseAnswers = testAnswerArr2;
                }
            } else {
                return this;
            }
        }
    }

    public static ArenaReportAnswerPart parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bytes}, null, changeQuickRedirect, true, 17808);
        if (proxy.isSupported) {
            return (ArenaReportAnswerPart) proxy.result;
        }
        // Starts from a freshly cleared instance, so the list begins empty and holds only the
        // parsed answers.
        return (ArenaReportAnswerPart) com.google.protobuf.nano.MessageNano.mergeFrom(new ArenaReportAnswerPart(), bytes);
    }

    public static ArenaReportAnswerPart parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 17806);
        if (proxy.isSupported) {
            return (ArenaReportAnswerPart) proxy.result;
        }
        return new ArenaReportAnswerPart().mergeFrom(input);
    }
}
