/*
 * Holds one user's answers for an exercise part as a protobuf nano message with three fields: a
 * long user id (field 1), an int part type (field 2) and a repeated list of TestAnswer messages
 * (field 3). The two scalars are tracked by presence bits in bitField0_, while the list counts as
 * present when it is non-null and non-empty. writeTo and computeSerializedSize walk the same
 * fields in the same order under the same tests, so they must stay in step. mergeFrom rebuilds the
 * fields from the wire and appends to the list instead of replacing it. The serialization and
 * parse methods, and clear, first consult PatchProxy and return its result when it reports the
 * call as supported.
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

public final class KnowledgeRaceAnswerPart extends MessageNano {
    /**
     * Handle passed to each PatchProxy check in this class; the static parseFrom methods pass it
     * with a null receiver.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared zero-length array, created lazily by emptyArray; volatile so the double-checked
     * initialisation publishes it safely to other threads.
     */
    private static volatile KnowledgeRaceAnswerPart[] _emptyArray;
    /**
     * Presence bits: 1 marks userId_ as set and 2 marks exercisePartType_. A field is written only
     * when its bit is set, so a value explicitly set to 0 is still serialized.
     */
    private int bitField0_;
    /**
     * Public and not tracked by bitField0_. clear resets it to the shared empty array, null
     * entries are skipped on write and size, and mergeFrom appends to it.
     */
    public TestAnswer[] exerciseAnswers;
    private int exercisePartType_;
    private long userId_;

    /**
     * Double-checked lazy init under the library-wide InternalNano lock; the second null check
     * stops two racing threads from each creating an array.
     */
    public static KnowledgeRaceAnswerPart[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new KnowledgeRaceAnswerPart[0];
                }
            }
        }
        return _emptyArray;
    }

    public long getUserId() {
        return this.userId_;
    }

    public KnowledgeRaceAnswerPart setUserId(long userId) {
        this.userId_ = userId;
        // Setting the bit is what makes writeTo emit field 1, even for a user id of 0.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasUserId() {
        return (this.bitField0_ & 1) != 0;
    }

    public KnowledgeRaceAnswerPart clearUserId() {
        this.userId_ = 0;
        // -2 is ~1 in two's complement, so only bit 1 is cleared; for example bitField0_ 3 becomes
        // 2 and exercisePartType_ stays present.
        this.bitField0_ &= -2;
        return this;
    }

    public int getExercisePartType() {
        return this.exercisePartType_;
    }

    public KnowledgeRaceAnswerPart setExercisePartType(int exercisePartType) {
        this.exercisePartType_ = exercisePartType;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasExercisePartType() {
        return (this.bitField0_ & 2) != 0;
    }

    public KnowledgeRaceAnswerPart clearExercisePartType() {
        this.exercisePartType_ = 0;
        // -3 is ~2, clearing bit 2 only; for example 3 & -3 = 1, leaving userId_ marked present.
        this.bitField0_ &= -3;
        return this;
    }

    public KnowledgeRaceAnswerPart() {
        // clear sets every field to its default, including the shared empty answers array, so a
        // fresh instance writes none of its own fields.
        clear();
    }

    public KnowledgeRaceAnswerPart clear() {
        // When PatchProxy reports support, its result is returned and none of the resets below
        // run.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18674);
        if (proxy.isSupported) {
            return (KnowledgeRaceAnswerPart) proxy.result;
        }
        this.bitField0_ = 0;
        this.userId_ = 0;
        this.exercisePartType_ = 0;
        this.exerciseAnswers = TestAnswer.emptyArray();
        // -1 marks the cached serialized size as unknown, so the next size query recomputes it
        // after the reset.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // The body runs only when PatchProxy does not report support; fields go out in ascending
        // field number, then the superclass writes its part.
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 18669).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.b(1, this.userId_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.a(2, this.exercisePartType_);
            }
            TestAnswer[] testAnswerArr = this.exerciseAnswers;
            // A null or empty list writes nothing; each non-null TestAnswer becomes its own
            // field-3 entry, and null slots are skipped without error.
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

    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18670);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Starts from the superclass size and adds one term per field under exactly the conditions
        // writeTo uses; a mismatch would make the computed size disagree with the bytes actually
        // written.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(1, this.userId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(2, this.exercisePartType_);
        }
        TestAnswer[] testAnswerArr = this.exerciseAnswers;
        if (testAnswerArr == null || testAnswerArr.length <= 0) {
            return computeSerializedSize;
        }
        int i = 0;
        while (true) {
            TestAnswer[] testAnswerArr2 = this.exerciseAnswers;
            if (i >= testAnswerArr2.length) {
                return computeSerializedSize;
            }
            TestAnswer testAnswer = testAnswerArr2[i];
            if (testAnswer != null) {
                computeSerializedSize += CodedOutputByteBufferNano.d(3, testAnswer);
            }
            i++;
        }
    }

    public KnowledgeRaceAnswerPart mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18673);
        if (proxy.isSupported) {
            return (KnowledgeRaceAnswerPart) proxy.result;
        }
        while (true) {
            // Each pass handles one tag, which packs field number and wire type as (field << 3) |
            // type: 8 is field 1 varint, 16 is field 2 varint, 26 is field 3 length-delimited, and
            // 0 ends the input.
            int tag = input.a();
            if (tag != 0) {
                if (tag != 8) {
                    if (tag != 16) {
                        if (tag != 26) {
                            // Any other tag is handed to WireFormatNano.a; a false result ends
                            // parsing and returns whatever was read so far.
                            if (!WireFormatNano.a(input, tag)) {
                                break;
                            }
                        } else {
                            // The list grows by arrayLength entries after the existing ones, so
                            // repeated merges append. Example: 2 existing answers and arrayLength
                            // 3 give an array of 5; slots 0-1 are copied, slots 2-3 are read in
                            // the loop, each followed by the same input.a() call the outer loop
                            // uses for a tag, and slot 4 is read last with no such call, leaving
                            // that step to the outer loop.
                            int arrayLength = WireFormatNano.b(input, 26);
                            TestAnswer[] testAnswerArr = this.exerciseAnswers;
                            int length = testAnswerArr == null ? 0 : testAnswerArr.length;
                            TestAnswer[] testAnswerArr2 = new TestAnswer[(arrayLength + length)];
                            if (length != 0) {
                                System.arraycopy(testAnswerArr, 0, testAnswerArr2, 0, length);
                            }
                            while (length < testAnswerArr2.length - 1) {
                                testAnswerArr2[length] = new TestAnswer();
                                input.readMessage(testAnswerArr2[length]);
                                input.a();
                                length++;
                            }
                            testAnswerArr2[length] = new TestAnswer();
                            input.readMessage(testAnswerArr2[length]);
                            this.exerciseAnswers = testAnswerArr2;
                        }
                    } else {
                        int value = input.g();
                        // Only 0 and 1 are accepted; any other value, say 2, is dropped and leaves
                        // both exercisePartType_ and its presence bit unchanged.
                        if (value == 0 || value == 1) {
                            this.exercisePartType_ = value;
                            this.bitField0_ |= 2;
                        }
                    }
                } else {
                    // The value is stored and bit 1 set, so a later field-1 entry overwrites an
                    // earlier one.
                    this.userId_ = input.f();
                    this.bitField0_ |= 1;
                }
            } else {
                break;
            }
        }
        return this;
    }

    public static KnowledgeRaceAnswerPart parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bArr}, null, changeQuickRedirect, true, 18671);
        if (proxy.isSupported) {
            return (KnowledgeRaceAnswerPart) proxy.result;
        }
        // Parses into a fresh instance, so fields absent from the bytes keep clear's defaults;
        // malformed input raises InvalidProtocolBufferNanoException.
        return (KnowledgeRaceAnswerPart) MessageNano.mergeFrom(new KnowledgeRaceAnswerPart(), bArr);
    }

    public static KnowledgeRaceAnswerPart parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18672);
        if (proxy.isSupported) {
            return (KnowledgeRaceAnswerPart) proxy.result;
        }
        // Reads from the stream until the tag loop in mergeFrom stops, returning the new instance.
        return new KnowledgeRaceAnswerPart().mergeFrom(input);
    }
}
