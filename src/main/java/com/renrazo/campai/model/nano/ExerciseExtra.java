/*
 * Holds per-exercise settings, five int values and two reward messages, and converts them to and
 * from protobuf nano wire bytes. Each int has a get/set/has/clear group backed by one bit of
 * bitField0_ (1, 2, 4, 8 or 16), and only values whose bit is set are written. ExerciseReward and
 * OralExerciseReward count as present when they are non-null. The constructor runs clear() for
 * defaults. writeTo and computeSerializedSize walk fields 1 to 7 in the same order under the same
 * conditions, and mergeFrom reads tags until the end. The int setters and clear() run directly,
 * whereas writeTo, computeSerializedSize, mergeFrom and parseFrom first consult PatchProxy.proxy
 * and return its result when it reports isSupported.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class ExerciseExtra extends com.google.protobuf.nano.MessageNano {
    /**
     * A shared zero-length array, created on first use. It is volatile so that a thread seeing it
     * non-null also sees the finished array.
     */
    private static volatile ExerciseExtra[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    private int answerOpportunity_;
    private int answerTimeout_;
    /**
     * Bit 1 is answerOpportunity_, 2 is answerTimeout_, 4 is timeoutShowTimeout_, 8 is
     * oralRightGrade_ and 16 is oralExcellentGrade_. Bits do not follow field numbers, because
     * field 4 (reward) has no bit, so field 5 takes bit 8.
     */
    private int bitField0_;
    private int oralExcellentGrade_;
    public OralExerciseReward oralExerciseReward;
    private int oralRightGrade_;
    public ExerciseReward reward;
    private int timeoutShowTimeout_;

    public static ExerciseExtra[] emptyArray() {
        // Double-checked locking: the outer test avoids the lock once the array exists, and the
        // inner test keeps two racing threads from both creating it.
        if (_emptyArray == null) {
            synchronized (com.google.protobuf.nano.InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ExerciseExtra[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getAnswerOpportunity() {
        return this.answerOpportunity_;
    }

    public ExerciseExtra setAnswerOpportunity(int value) {
        // Any int is accepted, including 0 and negatives. Because the bit is set, writeTo emits
        // field 1 even for 0, unlike a value that was never set.
        this.answerOpportunity_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasAnswerOpportunity() {
        boolean has;
        if ((this.bitField0_ & 1) != 0) {
            has = true;
        } else {
            has = false;
        }

        return has;
    }

    public ExerciseExtra clearAnswerOpportunity() {
        this.answerOpportunity_ = 0;
        // -2 is ~1, so only bit 1 is cleared. For example, 19 (bits 16, 2 and 1) becomes 18,
        // leaving the other flags untouched.
        this.bitField0_ &= -2;
        return this;
    }

    public int getAnswerTimeout() {
        return this.answerTimeout_;
    }

    public ExerciseExtra setAnswerTimeout(int value) {
        this.answerTimeout_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasAnswerTimeout() {
        boolean has;
        if ((this.bitField0_ & 2) != 0) {
            has = true;
        } else {
            has = false;
        }

        return has;
    }

    public ExerciseExtra clearAnswerTimeout() {
        this.answerTimeout_ = 0;
        // -3 is ~2. For example, 7 & -3 gives 5, which clears only the answerTimeout_ flag.
        this.bitField0_ &= -3;
        return this;
    }

    public int getTimeoutShowTimeout() {
        return this.timeoutShowTimeout_;
    }

    public ExerciseExtra setTimeoutShowTimeout(int value) {
        this.timeoutShowTimeout_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasTimeoutShowTimeout() {
        boolean has;
        if ((this.bitField0_ & 4) != 0) {
            has = true;
        } else {
            has = false;
        }

        return has;
    }

    public ExerciseExtra clearTimeoutShowTimeout() {
        this.timeoutShowTimeout_ = 0;
        // -5 is ~4. For example, 7 & -5 gives 3, so answerOpportunity_ and answerTimeout_ stay
        // present.
        this.bitField0_ &= -5;
        return this;
    }

    public int getOralRightGrade() {
        return this.oralRightGrade_;
    }

    public ExerciseExtra setOralRightGrade(int value) {
        this.oralRightGrade_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasOralRightGrade() {
        boolean has;
        if ((this.bitField0_ & 8) != 0) {
            has = true;
        } else {
            has = false;
        }

        return has;
    }

    public ExerciseExtra clearOralRightGrade() {
        this.oralRightGrade_ = 0;
        // -9 is ~8, which clears the oralRightGrade_ flag and nothing else.
        this.bitField0_ &= -9;
        return this;
    }

    public int getOralExcellentGrade() {
        return this.oralExcellentGrade_;
    }

    public ExerciseExtra setOralExcellentGrade(int value) {
        this.oralExcellentGrade_ = value;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasOralExcellentGrade() {
        boolean has;
        if ((this.bitField0_ & 16) != 0) {
            has = true;
        } else {
            has = false;
        }

        return has;
    }

    public ExerciseExtra clearOralExcellentGrade() {
        this.oralExcellentGrade_ = 0;
        // -17 is ~16. For example, 31 & -17 gives 15, which drops only oralExcellentGrade_.
        this.bitField0_ &= -17;
        return this;
    }

    public ExerciseExtra() {
        this.clear();
    }

    public ExerciseExtra clear() {
        // Zeroing bitField0_ marks all five ints absent, so after clear() writeTo emits only the
        // reward messages if they are set again.
        this.bitField0_ = 0;
        this.answerOpportunity_ = 0;
        this.answerTimeout_ = 0;
        this.timeoutShowTimeout_ = 0;
        this.reward = null;
        this.oralRightGrade_ = 0;
        this.oralExcellentGrade_ = 0;
        this.oralExerciseReward = null;
        // A cachedSize of -1 marks the serialized size as not yet computed after the reset.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 17990).isSupported) {
            return;
        } else {
            // Fields are written in ascending field number. Field 4 (reward) sits between the
            // third and fifth ints, so its position here must match computeSerializedSize.
            if ((this.bitField0_ & 1) != 0) {
                output.a(1, this.answerOpportunity_);
            }

            if ((this.bitField0_ & 2) != 0) {
                output.a(2, this.answerTimeout_);
            }

            if ((this.bitField0_ & 4) != 0) {
                output.a(3, this.timeoutShowTimeout_);
            }

            if (this.reward != null) {
                output.b(4, this.reward);
            }

            if ((this.bitField0_ & 8) != 0) {
                output.a(5, this.oralRightGrade_);
            }

            if ((this.bitField0_ & 16) != 0) {
                output.a(6, this.oralExcellentGrade_);
            }

            if (this.oralExerciseReward != null) {
                output.b(7, this.oralExerciseReward);
            }

            super.writeTo(output);
        }
    }

    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17991);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            // Starts from the superclass size. Each added term mirrors one writeTo branch, so
            // editing one method without the other makes the size disagree with the bytes written.
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.g(1, this.answerOpportunity_);
            }

            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.g(2, this.answerTimeout_);
            }

            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.g(3, this.timeoutShowTimeout_);
            }

            if (this.reward != null) {
                size += CodedOutputByteBufferNano.d(4, this.reward);
            }

            if ((this.bitField0_ & 8) != 0) {
                size += CodedOutputByteBufferNano.g(5, this.oralRightGrade_);
            }

            if ((this.bitField0_ & 16) != 0) {
                size += CodedOutputByteBufferNano.g(6, this.oralExcellentGrade_);
            }

            if (this.oralExerciseReward != null) {
                size += CodedOutputByteBufferNano.d(7, this.oralExerciseReward);
            }

            return size;
        }
    }

    public ExerciseExtra mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 17992);
        if (result.isSupported) {
            return (ExerciseExtra) result.result;
        } else {
            while (true) {
                // Tags follow field << 3 | wire type. 8, 16 and 24 are fields 1 to 3 as varints,
                // 34 is field 4 length-delimited, 40 and 48 are fields 5 and 6 as varints (40 = 5
                // << 3 | 0), and 58 is field 7 length-delimited.
                int tag = input.a();
                switch(tag) {
                    case 0:
                        // A tag of 0 ends the loop and returns the message as filled so far.
                        return this;
                    case 8:
                        this.answerOpportunity_ = input.g();
                        this.bitField0_ |= 1;
                        break;
                    case 16:
                        this.answerTimeout_ = input.g();
                        this.bitField0_ |= 2;
                        break;
                    case 24:
                        this.timeoutShowTimeout_ = input.g();
                        this.bitField0_ |= 4;
                        break;
                    case 34:
                        // An existing ExerciseReward is reused, so a repeated field-4 occurrence
                        // is read into the same object.
                        if (this.reward == null) {
                            this.reward = new ExerciseReward();
                        }

                        input.a(this.reward);
                        break;
                    case 40:
                        // A repeated field-5 tag overwrites the earlier value, and bit 8 stays
                        // set.
                        this.oralRightGrade_ = input.g();
                        this.bitField0_ |= 8;
                        break;
                    case 48:
                        this.oralExcellentGrade_ = input.g();
                        this.bitField0_ |= 16;
                        break;
                    case 58:
                        if (this.oralExerciseReward == null) {
                            this.oralExerciseReward = new OralExerciseReward();
                        }

                        input.a(this.oralExerciseReward);
                        break;
                    default:
                        // Unrecognised tags are passed to WireFormatNano.a. A false result ends the merge and
                        // returns what was read so far.
                        if (!WireFormatNano.a(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    public static ExerciseExtra parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // This is static, so the proxy gets null as the target and true as the flag. The
        // byte-array path uses MessageNano.mergeFrom on a fresh instance, and the stream overload
        // calls the instance mergeFrom.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 17989);
        return result.isSupported ? (ExerciseExtra) result.result : (ExerciseExtra) com.google.protobuf.nano.MessageNano.mergeFrom(new ExerciseExtra(), data);
    }

    public static ExerciseExtra parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 17993);
        return result.isSupported ? (ExerciseExtra) result.result : (new ExerciseExtra()).mergeFrom(input);
    }
}
