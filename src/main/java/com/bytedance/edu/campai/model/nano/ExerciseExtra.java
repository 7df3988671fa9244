/*
 * Holds nine fields, numbered 1 to 9, as a protobuf-nano message and converts them to and from
 * wire bytes. The three int fields track presence through bits of bitField0_. Message fields count
 * as present when non-null, and the repeated doExerciseModes when non-empty. writeTo and
 * computeSerializedSize walk the same fields in field-number order under the same presence tests,
 * and mergeFrom dispatches on each tag it reads until it reaches 0 or parseUnknownField refuses a
 * tag. Each serialization and parse method first offers the call to PatchProxy and returns the
 * patch's result when the proxy reports support.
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

public final class ExerciseExtra extends MessageNano {
    /**
     * Shared zero-length array built lazily by emptyArray; volatile so a thread that sees it
     * non-null also sees the finished array.
     */
    private static volatile ExerciseExtra[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    private int answerTimeout_;
    /**
     * Presence bits for the scalar fields: 1 for oralRightGrade_, 2 for oralExcellentGrade_, 4 for
     * answerTimeout_. A set bit makes writeTo emit the field even when its value is 0.
     */
    private int bitField0_;
    /**
     * Repeated field 7; clear points it at a shared empty array, and mergeFrom assigns a new or
     * merged array rather than writing into the existing one.
     */
    public int[] doExerciseModes;
    private int oralExcellentGrade_;
    public OralExerciseReward oralExerciseReward;
    public OralLabASRAnswerPointStd oralLabAsrStd;
    public OralLabGradeStd oralLabGradeStd;
    private int oralRightGrade_;
    public ExerciseReward reward;
    public SerialNumber serialNumber;

    /**
     * Double-checked locking on InternalNano.LAZY_INIT_LOCK: the second null test stops two
     * threads that both passed the first test from creating separate arrays.
     */
    public static ExerciseExtra[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ExerciseExtra[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getOralRightGrade() {
        return this.oralRightGrade_;
    }

    /**
     * Sets bit 1 so the value is serialized even if it is 0; for example, setOralRightGrade(0)
     * still makes writeTo emit field 2.
     */
    public ExerciseExtra setOralRightGrade(int oralRightGrade) {
        this.oralRightGrade_ = oralRightGrade;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasOralRightGrade() {
        return (this.bitField0_ & 1) != 0;
    }

    public ExerciseExtra clearOralRightGrade() {
        this.oralRightGrade_ = 0;
        // -2 is every bit but the lowest, so only bit 1 is cleared and the other presence bits are
        // kept; clearOralExcellentGrade and clearAnswerTimeout use -3 and -5 the same way.
        this.bitField0_ &= -2;
        return this;
    }

    public int getOralExcellentGrade() {
        return this.oralExcellentGrade_;
    }

    public ExerciseExtra setOralExcellentGrade(int oralExcellentGrade) {
        this.oralExcellentGrade_ = oralExcellentGrade;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasOralExcellentGrade() {
        return (this.bitField0_ & 2) != 0;
    }

    public ExerciseExtra clearOralExcellentGrade() {
        this.oralExcellentGrade_ = 0;
        this.bitField0_ &= -3;
        return this;
    }

    public int getAnswerTimeout() {
        return this.answerTimeout_;
    }

    public ExerciseExtra setAnswerTimeout(int answerTimeout) {
        this.answerTimeout_ = answerTimeout;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasAnswerTimeout() {
        return (this.bitField0_ & 4) != 0;
    }

    public ExerciseExtra clearAnswerTimeout() {
        this.answerTimeout_ = 0;
        this.bitField0_ &= -5;
        return this;
    }

    /**
     * Starts from the cleared state, so every field is absent and the cached size is marked as not
     * yet computed.
     */
    public ExerciseExtra() {
        clear();
    }

    /**
     * Unlike the serialization methods, clear is not routed through PatchProxy.
     */
    public ExerciseExtra clear() {
        this.bitField0_ = 0;
        this.reward = null;
        this.oralRightGrade_ = 0;
        this.oralExcellentGrade_ = 0;
        this.oralExerciseReward = null;
        this.answerTimeout_ = 0;
        this.serialNumber = null;
        this.doExerciseModes = WireFormatNano.EMPTY_INT_ARRAY;
        this.oralLabGradeStd = null;
        this.oralLabAsrStd = null;
        // -1 marks the base class's cached size as stale, so a later cached-size lookup recomputes
        // it through computeSerializedSize.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // When the patch proxy reports the call as supported, the patch has handled it and nothing
        // is written here.
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 18445).isSupported) {
            return;
        }
        // Fields go out in field-number order 1 to 9. Messages are written only when non-null, and
        // scalars only when their presence bit is set.
        ExerciseReward exerciseReward = this.reward;
        if (exerciseReward != null) {
            codedOutputByteBufferNano.b(1, exerciseReward);
        }
        if ((this.bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.a(2, this.oralRightGrade_);
        }
        if ((this.bitField0_ & 2) != 0) {
            codedOutputByteBufferNano.a(3, this.oralExcellentGrade_);
        }
        OralExerciseReward currentOralExerciseReward = this.oralExerciseReward;
        if (currentOralExerciseReward != null) {
            codedOutputByteBufferNano.b(4, currentOralExerciseReward);
        }
        if ((this.bitField0_ & 4) != 0) {
            codedOutputByteBufferNano.a(5, this.answerTimeout_);
        }
        SerialNumber currentSerialNumber = this.serialNumber;
        if (currentSerialNumber != null) {
            codedOutputByteBufferNano.b(6, currentSerialNumber);
        }
        // Each element is passed with field number 7 on its own, so the output is unpacked.
        // mergeFrom accepts this form as tag 56 and a packed form as tag 58.
        int[] modes = this.doExerciseModes;
        if (modes != null && modes.length > 0) {
            int i = 0;
            while (true) {
                int[] currentModes = this.doExerciseModes;
                if (i >= currentModes.length) {
                    break;
                }
                codedOutputByteBufferNano.a(7, currentModes[i]);
                i++;
            }
        }
        OralLabGradeStd currentOralLabGradeStd = this.oralLabGradeStd;
        if (currentOralLabGradeStd != null) {
            codedOutputByteBufferNano.b(8, currentOralLabGradeStd);
        }
        OralLabASRAnswerPointStd oralLabASRAnswerPointStd = this.oralLabAsrStd;
        if (oralLabASRAnswerPointStd != null) {
            codedOutputByteBufferNano.b(9, oralLabASRAnswerPointStd);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public int computeSerializedSize() {
        // The total must cover exactly what writeTo emits under the same tests; a field added to
        // one method must be added to the other, or the computed size and the written bytes
        // disagree.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18446);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int computeSerializedSize = super.computeSerializedSize();
        ExerciseReward exerciseReward = this.reward;
        if (exerciseReward != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(1, exerciseReward);
        }
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(2, this.oralRightGrade_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(3, this.oralExcellentGrade_);
        }
        OralExerciseReward currentOralExerciseReward = this.oralExerciseReward;
        if (currentOralExerciseReward != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(4, currentOralExerciseReward);
        }
        if ((this.bitField0_ & 4) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(5, this.answerTimeout_);
        }
        SerialNumber currentSerialNumber = this.serialNumber;
        if (currentSerialNumber != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(6, currentSerialNumber);
        }
        int[] modes = this.doExerciseModes;
        if (modes != null && modes.length > 0) {
            int i = 0;
            int dataSize = 0;
            int[] currentModes;
            while (true) {
                currentModes = this.doExerciseModes;
                if (i >= currentModes.length) {
                    break;
                }
                // dataSize gathers a per-value size for each mode. The tag bytes are added once
                // after the loop, one per element, because field 7's tag 56 is below 128 and so
                // fits in a single varint byte.
                dataSize += CodedOutputByteBufferNano.g(currentModes[i]);
                i++;
            }
            // one tag byte per element
            computeSerializedSize = computeSerializedSize + dataSize + (currentModes.length * 1);
        }
        OralLabGradeStd currentOralLabGradeStd = this.oralLabGradeStd;
        if (currentOralLabGradeStd != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(8, currentOralLabGradeStd);
        }
        OralLabASRAnswerPointStd oralLabASRAnswerPointStd = this.oralLabAsrStd;
        // Field 9 is added last, mirroring writeTo's order.
        return oralLabASRAnswerPointStd != null ? computeSerializedSize + CodedOutputByteBufferNano.d(9, oralLabASRAnswerPointStd) : computeSerializedSize;
    }

    @Override
    public ExerciseExtra mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Merges into the existing state rather than resetting it: message fields are reused when
        // non-null, scalars are overwritten, and modes are appended.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18447);
        if (proxy.isSupported) {
            return (ExerciseExtra) proxy.result;
        }
        while (true) {
            // Tags follow protobuf's (field number << 3) | wire type rule; for example, 10 is
            // field 1 length-delimited, 16 is field 2 varint, and 0 marks the end of input.
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                if (this.reward == null) {
                    this.reward = new ExerciseReward();
                }
                // An existing reward is kept and merged into, so a second field-1 entry updates it
                // instead of replacing it.
                input.readMessage(this.reward);
            } else if (tag == 16) {
                // A repeated entry overwrites the earlier value, and the presence bit is set even
                // when the value read is 0.
                this.oralRightGrade_ = input.g();
                this.bitField0_ |= 1;
            } else if (tag == 24) {
                this.oralExcellentGrade_ = input.g();
                this.bitField0_ |= 2;
            } else if (tag == 34) {
                if (this.oralExerciseReward == null) {
                    this.oralExerciseReward = new OralExerciseReward();
                }
                input.readMessage(this.oralExerciseReward);
            } else if (tag == 40) {
                this.answerTimeout_ = input.g();
                this.bitField0_ |= 4;
            } else if (tag == 50) {
                if (this.serialNumber == null) {
                    this.serialNumber = new SerialNumber();
                }
                input.readMessage(this.serialNumber);
            } else if (tag == 56) {
                // unpacked repeated values; only the known modes 0..2 are kept
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 56);
                // arrayLength counts the consecutive tag-56 entries and parsed is sized for all of
                // them, but only values 0, 1 and 2 are stored, so i can end below arrayLength.
                int[] parsed = new int[arrayLength];
                int i = 0;
                for (int i2 = 0; i2 < arrayLength; i2++) {
                    // The first element's tag was already read at the loop head; each later
                    // element is preceded by its own tag-56 read here.
                    if (i2 != 0) {
                        input.a();
                    }
                    int value = input.g();
                    if (value == 0 || value == 1 || value == 2) {
                        parsed[i] = value;
                        i++;
                    }
                }
                // If every value was dropped, doExerciseModes is left untouched. For example, an
                // existing [0] and incoming 1, 5, 2 give parsed [1, 2, 0] with i = 2, so the copy
                // branch builds [0, 1, 2]. With no existing array and every value valid, parsed is
                // used directly.
                if (i != 0) {
                    int[] existing = this.doExerciseModes;
                    int length = existing == null ? 0 : existing.length;
                    if (length == 0 && i == parsed.length) {
                        this.doExerciseModes = parsed;
                    } else {
                        int[] merged = new int[(length + i)];
                        if (length != 0) {
                            System.arraycopy(this.doExerciseModes, 0, merged, 0, length);
                        }
                        System.arraycopy(parsed, 0, merged, length, i);
                        this.doExerciseModes = merged;
                    }
                }
            } else if (tag == 58) {
                // packed values: count the known modes first, then rewind and copy them
                int limit = input.d(input.s());
                // startPosition is recorded before the counting loop and handed back before the
                // copying loop, so both loops walk the same bytes.
                int startPosition = input.y();
                int count = 0;
                while (input.w() > 0) {
                    int value = input.g();
                    if (value == 0 || value == 1 || value == 2) {
                        count++;
                    }
                }
                // merged is sized count + length, so the copy loop must apply the identical 0..2
                // filter or index would run past the end. With count 0 nothing is rewound and the
                // existing array stays.
                if (count != 0) {
                    input.f(startPosition);
                    int[] existing = this.doExerciseModes;
                    int length = existing == null ? 0 : existing.length;
                    int[] merged = new int[(count + length)];
                    if (length != 0) {
                        System.arraycopy(this.doExerciseModes, 0, merged, 0, length);
                    }
                    int index = length;
                    while (input.w() > 0) {
                        int value = input.g();
                        if (value == 0 || value == 1 || value == 2) {
                            merged[index] = value;
                            index++;
                        }
                    }
                    this.doExerciseModes = merged;
                }
                // limit, taken when the packed span was entered, is passed back here on both
                // branches, including when count is 0.
                input.e(limit);
            } else if (tag == 66) {
                if (this.oralLabGradeStd == null) {
                    this.oralLabGradeStd = new OralLabGradeStd();
                }
                input.readMessage(this.oralLabGradeStd);
            } else if (tag == 74) {
                if (this.oralLabAsrStd == null) {
                    this.oralLabAsrStd = new OralLabASRAnswerPointStd();
                }
                input.readMessage(this.oralLabAsrStd);
            } else {
                // Any other tag goes to parseUnknownField; a false result stops parsing and
                // returns the message as merged so far.
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Parses a whole byte array into a new message through MessageNano.mergeFrom, which reports
     * malformed data as InvalidProtocolBufferNanoException.
     */
    public static ExerciseExtra parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18449);
        return proxy.isSupported ? (ExerciseExtra) proxy.result : (ExerciseExtra) MessageNano.mergeFrom(new ExerciseExtra(), data);
    }

    public static ExerciseExtra parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18448);
        // Reads from the stream into a new message until tag 0 or a tag that parseUnknownField
        // refuses.
        return proxy.isSupported ? (ExerciseExtra) proxy.result : new ExerciseExtra().mergeFrom(input);
    }
}
