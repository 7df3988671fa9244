/*
 * Records one interactive exercise answer as a protocol buffer nano message with fields 1–8, 21
 * and 22: exerciseId, quizId and quizType strings, the isRight, isTimeout and hasAnswer booleans,
 * the speakingTimes and triggerMode ints, a nested OralGrade, and userAnswer. Each scalar and
 * string field has its own bit in bitField0_, set by its setter or by parsing and cleared by its
 * clear method. writeTo and computeSerializedSize include such a field only when its bit is set,
 * so a set default value is still sent. OralGrade has no bit and counts as present when non-null.
 * String setters reject null, and parsing drops trigger modes outside 0–3.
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

public final class InteractiveExerciseAnswer extends MessageNano {
    /**
     * Shared zero-length array, created once under double-checked locking in emptyArray.
     */
    private static volatile InteractiveExerciseAnswer[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 exerciseId, 2 quizId, 4 quizType, 8 isRight, 16 isTimeout, 32 hasAnswer, 64
     * speakingTimes, 128 triggerMode, 256 userAnswer.
     */
    private int bitField0_;
    private String exerciseId_;
    /**
     * An ordinary boolean field (field 6), separate from the hasXxx presence queries; its own
     * presence is bit 32, read by hasHasAnswer.
     */
    private boolean hasAnswer_;
    private boolean isRight_;
    private boolean isTimeout_;
    /**
     * Nullable submessage with no presence bit; null means absent, and parsing creates it on first
     * sight.
     */
    public OralGrade oralGrade;
    private String quizId_;
    private String quizType_;
    private int speakingTimes_;
    /**
     * Parsing only stores 0–3 here, but setTriggerMode accepts any int and writeTo sends whatever
     * is stored.
     */
    private int triggerMode_;
    private String userAnswer_;

    /**
     * The volatile field plus the locked second check ensure every caller gets one and the same
     * array.
     */
    public static InteractiveExerciseAnswer[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new InteractiveExerciseAnswer[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getExerciseId() {
        return this.exerciseId_;
    }

    /**
     * After the patch hook, null throws NullPointerException before any state changes, so the old
     * value and its bit stay as they were.
     */
    public InteractiveExerciseAnswer setExerciseId(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18621);
        if (proxy.isSupported) {
            return (InteractiveExerciseAnswer) proxy.result;
        }
        if (value != null) {
            this.exerciseId_ = value;
            this.bitField0_ |= 1;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasExerciseId() {
        return (this.bitField0_ & 1) != 0;
    }

    public InteractiveExerciseAnswer clearExerciseId() {
        // Reset to an empty string rather than null; with the null-rejecting setter and clear, the
        // string getters return null only if the patch hook supplies it.
        this.exerciseId_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public String getQuizId() {
        return this.quizId_;
    }

    /**
     * Same null rule as setExerciseId, using presence bit 2.
     */
    public InteractiveExerciseAnswer setQuizId(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18622);
        if (proxy.isSupported) {
            return (InteractiveExerciseAnswer) proxy.result;
        }
        if (value != null) {
            this.quizId_ = value;
            this.bitField0_ |= 2;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasQuizId() {
        return (this.bitField0_ & 2) != 0;
    }

    public InteractiveExerciseAnswer clearQuizId() {
        this.quizId_ = "";
        // -3 is ~2, clearing only the quizId bit.
        this.bitField0_ &= -3;
        return this;
    }

    public String getQuizType() {
        return this.quizType_;
    }

    /**
     * Same null rule, using presence bit 4.
     */
    public InteractiveExerciseAnswer setQuizType(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18628);
        if (proxy.isSupported) {
            return (InteractiveExerciseAnswer) proxy.result;
        }
        if (value != null) {
            this.quizType_ = value;
            this.bitField0_ |= 4;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasQuizType() {
        return (this.bitField0_ & 4) != 0;
    }

    public InteractiveExerciseAnswer clearQuizType() {
        this.quizType_ = "";
        // -5 is ~4, clearing only the quizType bit.
        this.bitField0_ &= -5;
        return this;
    }

    public boolean getIsRight() {
        return this.isRight_;
    }

    /**
     * Unlike the string setters, the boolean and int setters have no null check and no patch hook.
     */
    public InteractiveExerciseAnswer setIsRight(boolean value) {
        this.isRight_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasIsRight() {
        return (this.bitField0_ & 8) != 0;
    }

    public InteractiveExerciseAnswer clearIsRight() {
        // This differs from setIsRight(false): with the bit cleared nothing is written, while the
        // setter makes field 4 go out as false.
        this.isRight_ = false;
        this.bitField0_ &= -9;
        return this;
    }

    public boolean getIsTimeout() {
        return this.isTimeout_;
    }

    public InteractiveExerciseAnswer setIsTimeout(boolean value) {
        this.isTimeout_ = value;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasIsTimeout() {
        return (this.bitField0_ & 16) != 0;
    }

    public InteractiveExerciseAnswer clearIsTimeout() {
        this.isTimeout_ = false;
        // -17 is ~16, clearing only the isTimeout bit.
        this.bitField0_ &= -17;
        return this;
    }

    public boolean getHasAnswer() {
        return this.hasAnswer_;
    }

    public InteractiveExerciseAnswer setHasAnswer(boolean value) {
        this.hasAnswer_ = value;
        this.bitField0_ |= 32;
        return this;
    }

    public boolean hasHasAnswer() {
        return (this.bitField0_ & 32) != 0;
    }

    public InteractiveExerciseAnswer clearHasAnswer() {
        this.hasAnswer_ = false;
        // -33 is ~32; only the presence bit of hasAnswer_ is affected.
        this.bitField0_ &= -33;
        return this;
    }

    public int getSpeakingTimes() {
        return this.speakingTimes_;
    }

    /**
     * Negative counts are accepted and take a 10-byte varint on the wire.
     */
    public InteractiveExerciseAnswer setSpeakingTimes(int value) {
        this.speakingTimes_ = value;
        this.bitField0_ |= 64;
        return this;
    }

    public boolean hasSpeakingTimes() {
        return (this.bitField0_ & 64) != 0;
    }

    public InteractiveExerciseAnswer clearSpeakingTimes() {
        this.speakingTimes_ = 0;
        this.bitField0_ &= -65;
        return this;
    }

    public int getTriggerMode() {
        return this.triggerMode_;
    }

    /**
     * No range check here; a value such as 7 is written by writeTo but would be dropped by
     * mergeFrom when read back.
     */
    public InteractiveExerciseAnswer setTriggerMode(int value) {
        this.triggerMode_ = value;
        this.bitField0_ |= 128;
        return this;
    }

    public boolean hasTriggerMode() {
        return (this.bitField0_ & 128) != 0;
    }

    public InteractiveExerciseAnswer clearTriggerMode() {
        this.triggerMode_ = 0;
        this.bitField0_ &= -129;
        return this;
    }

    public String getUserAnswer() {
        return this.userAnswer_;
    }

    /**
     * Same null rule as the other string setters, using presence bit 256.
     */
    public InteractiveExerciseAnswer setUserAnswer(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18629);
        if (proxy.isSupported) {
            return (InteractiveExerciseAnswer) proxy.result;
        }
        if (value != null) {
            this.userAnswer_ = value;
            this.bitField0_ |= 256;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasUserAnswer() {
        return (this.bitField0_ & 256) != 0;
    }

    public InteractiveExerciseAnswer clearUserAnswer() {
        this.userAnswer_ = "";
        // -257 is ~256, clearing only the userAnswer bit.
        this.bitField0_ &= -257;
        return this;
    }

    public InteractiveExerciseAnswer() {
        clear();
    }

    public InteractiveExerciseAnswer clear() {
        // Zeroing the bits marks every scalar and string field absent, so the default values below
        // are not serialized.
        this.bitField0_ = 0;
        this.exerciseId_ = "";
        this.quizId_ = "";
        this.quizType_ = "";
        this.isRight_ = false;
        this.isTimeout_ = false;
        this.hasAnswer_ = false;
        this.speakingTimes_ = 0;
        this.triggerMode_ = 0;
        // The OralGrade reference is dropped, not cleared in place, so other holders of that
        // object keep its contents.
        this.oralGrade = null;
        this.userAnswer_ = "";
        // -1 forces the next size query to recompute from the reset fields.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18623).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                output.writeString(1, this.exerciseId_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeString(2, this.quizId_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeString(3, this.quizType_);
            }
            if ((this.bitField0_ & 8) != 0) {
                output.writeBool(4, this.isRight_);
            }
            if ((this.bitField0_ & 16) != 0) {
                output.writeBool(5, this.isTimeout_);
            }
            if ((this.bitField0_ & 32) != 0) {
                output.writeBool(6, this.hasAnswer_);
            }
            if ((this.bitField0_ & 64) != 0) {
                output.writeInt32(7, this.speakingTimes_);
            }
            if ((this.bitField0_ & 128) != 0) {
                output.writeInt32(8, this.triggerMode_);
            }
            // OralGrade, field 21, goes out after fields 1–8 and before 22, keeping field numbers
            // ascending.
            OralGrade oralGrade2 = this.oralGrade;
            if (oralGrade2 != null) {
                output.writeMessage(21, oralGrade2);
            }
            // Bit 256 maps to field 22, not to field 9.
            if ((this.bitField0_ & 256) != 0) {
                output.writeString(22, this.userAnswer_);
            }
            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18624);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        int size = super.computeSerializedSize();
        // Each string costs its tag, a length varint and its UTF-8 bytes; for example exerciseId
        // "ab" is 1 + 1 + 2 = 4 bytes.
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.exerciseId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.quizId_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.quizType_);
        }
        if ((this.bitField0_ & 8) != 0) {
            // Each boolean present costs 2 bytes: one tag byte and one value byte.
            size += CodedOutputByteBufferNano.computeBoolSize(4, this.isRight_);
        }
        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeBoolSize(5, this.isTimeout_);
        }
        if ((this.bitField0_ & 32) != 0) {
            size += CodedOutputByteBufferNano.computeBoolSize(6, this.hasAnswer_);
        }
        if ((this.bitField0_ & 64) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, this.speakingTimes_);
        }
        if ((this.bitField0_ & 128) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(8, this.triggerMode_);
        }
        OralGrade oralGrade2 = this.oralGrade;
        if (oralGrade2 != null) {
            // Field 21's tag value is 170, above 127, so the tag alone takes two varint bytes
            // before the length and body.
            size += CodedOutputByteBufferNano.computeMessageSize(21, oralGrade2);
        }
        // userAnswer, field 22, likewise pays a two-byte tag since 178 is above 127.
        return (this.bitField0_ & 256) != 0 ? size + CodedOutputByteBufferNano.computeStringSize(22, this.userAnswer_) : size;
    }

    @Override
    public InteractiveExerciseAnswer mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18627);
        if (proxy.isSupported) {
            return (InteractiveExerciseAnswer) proxy.result;
        }
        while (true) {
            int tag = input.readTag();
            // Each tag is field << 3 | wire type: 26 is field 3 length-delimited, 32 is field 4
            // varint, 170 is field 21 length-delimited and 178 is field 22 length-delimited.
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.exerciseId_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.quizId_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 26:
                    this.quizType_ = input.readString();
                    this.bitField0_ |= 4;
                    break;
                case 32:
                    this.isRight_ = input.readBool();
                    this.bitField0_ |= 8;
                    break;
                case 40:
                    this.isTimeout_ = input.readBool();
                    this.bitField0_ |= 16;
                    break;
                case 48:
                    this.hasAnswer_ = input.readBool();
                    this.bitField0_ |= 32;
                    break;
                case 56:
                    this.speakingTimes_ = input.readInt32();
                    this.bitField0_ |= 64;
                    break;
                case 64:
                    // Values outside the known trigger modes are skipped
                    int value = input.readInt32();
                    // A rejected value leaves the previous triggerMode_ and its bit unchanged; for
                    // example, 4 is read and discarded.
                    if (value == 0 || value == 1 || value == 2 || value == 3) {
                        this.triggerMode_ = value;
                        this.bitField0_ |= 128;
                    }
                    break;
                case 170:
                    // A repeated field 21 merges into the same OralGrade instead of replacing it.
                    if (this.oralGrade == null) {
                        this.oralGrade = new OralGrade();
                    }
                    input.readMessage(this.oralGrade);
                    break;
                case 178:
                    this.userAnswer_ = input.readString();
                    this.bitField0_ |= 256;
                    break;
                default:
                    // Unknown fields are skipped; a false return, as for an end-group tag, stops
                    // parsing with the fields read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static InteractiveExerciseAnswer parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18626);
        if (proxy.isSupported) {
            return (InteractiveExerciseAnswer) proxy.result;
        }
        // Parses the whole array into a fresh instance; malformed bytes throw
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new InteractiveExerciseAnswer(), data);
    }

    public static InteractiveExerciseAnswer parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18625);
        if (proxy.isSupported) {
            return (InteractiveExerciseAnswer) proxy.result;
        }
        // Reads until end of input or an end-group tag, so a caller-supplied stream should hold
        // only this message.
        return new InteractiveExerciseAnswer().mergeFrom(input);
    }
}
