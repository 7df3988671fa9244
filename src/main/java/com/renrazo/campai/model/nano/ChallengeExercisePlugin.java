/*
 * Carries a challenge's settings: five scalar fields tracked by presence bits, plus two message
 * fields, audioTips and the exercises array, which count as present when non-null or non-empty.
 * Parsing merges into the current object. A second audio-tips field merges into the existing
 * AudioStruct, and each run of exercise fields is appended to the array. writeTo and
 * computeSerializedSize walk the same fields in the same order, and they must agree, because the
 * computed size is the space the written bytes have to fill.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * A timed challenge in a lesson: its id (1), subtitle (2), the seconds counted down before it
 * starts (3), the spoken tips (4), the exercises (5), the whole challenge's time limit (6) and the
 * seconds left at which the child is reminded (7), both in seconds.
 */
public final class ChallengeExercisePlugin extends MessageNano {
    private static volatile ChallengeExercisePlugin[] _emptyArray;
    /**
     * Presence bits: 1 challengeId, 2 subTitle, 4 countdown, 8 maxChallengeDuration, 16
     * remindTimeOut.
     */
    private int bitField0_;
    private String challengeId_;
    private String subTitle_;
    private int countdown_;
    /**
     * Has no presence bit: null means absent, and a null value is not written.
     */
    public AudioStruct audioTips;
    /**
     * clear sets this to the shared empty array rather than null, so zero length means no
     * exercises.
     */
    public Exercise[] exercises;
    private int maxChallengeDuration_;
    private int remindTimeOut_;

    public static ChallengeExercisePlugin[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChallengeExercisePlugin[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getChallengeId() {
        return this.challengeId_;
    }

    public ChallengeExercisePlugin setChallengeId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.challengeId_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasChallengeId() {
        return (this.bitField0_ & 1) != 0;
    }

    public ChallengeExercisePlugin clearChallengeId() {
        this.challengeId_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public String getSubTitle() {
        return this.subTitle_;
    }

    public ChallengeExercisePlugin setSubTitle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.subTitle_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasSubTitle() {
        return (this.bitField0_ & 2) != 0;
    }

    public ChallengeExercisePlugin clearSubTitle() {
        this.subTitle_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public int getCountdown() {
        return this.countdown_;
    }

    /**
     * Any value sets bit 4, 0 included. So setCountdown(0) makes writeTo send field 3 as 0, while
     * a fresh object sends nothing.
     */
    public ChallengeExercisePlugin setCountdown(int value) {
        this.countdown_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasCountdown() {
        return (this.bitField0_ & 4) != 0;
    }

    public ChallengeExercisePlugin clearCountdown() {
        this.countdown_ = 0;
        this.bitField0_ &= -5;
        return this;
    }

    public int getMaxChallengeDuration() {
        return this.maxChallengeDuration_;
    }

    public ChallengeExercisePlugin setMaxChallengeDuration(int value) {
        this.maxChallengeDuration_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasMaxChallengeDuration() {
        return (this.bitField0_ & 8) != 0;
    }

    public ChallengeExercisePlugin clearMaxChallengeDuration() {
        this.maxChallengeDuration_ = 0;
        // -9 keeps every bit except 8.
        this.bitField0_ &= -9;
        return this;
    }

    public int getRemindTimeOut() {
        return this.remindTimeOut_;
    }

    public ChallengeExercisePlugin setRemindTimeOut(int value) {
        this.remindTimeOut_ = value;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasRemindTimeOut() {
        return (this.bitField0_ & 16) != 0;
    }

    public ChallengeExercisePlugin clearRemindTimeOut() {
        this.remindTimeOut_ = 0;
        this.bitField0_ &= -17;
        return this;
    }

    public ChallengeExercisePlugin() {
        clear();
    }

    public ChallengeExercisePlugin clear() {
        this.bitField0_ = 0;
        this.challengeId_ = "";
        this.subTitle_ = "";
        this.countdown_ = 0;
        this.audioTips = null;
        // A shared empty array rather than null lets readers loop over it without a check.
        this.exercises = Exercise.emptyArray();
        this.maxChallengeDuration_ = 0;
        this.remindTimeOut_ = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.challengeId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.subTitle_);
        }
        // The int32 fields go out as varints, and a negative value takes ten bytes.
        if ((this.bitField0_ & 4) != 0) {
            output.writeInt32(3, this.countdown_);
        }
        if (this.audioTips != null) {
            output.writeMessage(4, this.audioTips);
        }
        // Null elements are skipped both here and in computeSerializedSize, so a gap in the array
        // is dropped rather than sent, and the two methods stay in step.
        if (this.exercises != null && this.exercises.length > 0) {
            for (Exercise element : this.exercises) {
                if (element != null) {
                    output.writeMessage(5, element);
                }
            }
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeInt32(6, this.maxChallengeDuration_);
        }
        if ((this.bitField0_ & 16) != 0) {
            output.writeInt32(7, this.remindTimeOut_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.challengeId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.subTitle_);
        }
        if ((this.bitField0_ & 4) != 0) {
            // For example, a countdown of 3 adds 2 bytes: 1 for tag 24 and 1 for the varint.
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.countdown_);
        }
        if (this.audioTips != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, this.audioTips);
        }
        if (this.exercises != null && this.exercises.length > 0) {
            for (Exercise element : this.exercises) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(5, element);
                }
            }
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.maxChallengeDuration_);
        }
        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, this.remindTimeOut_);
        }
        return size;
    }

    @Override
    public ChallengeExercisePlugin mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.challengeId_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.subTitle_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                // 24, 48 and 56 are fields 3, 6 and 7 as varints. 34 and 42 are fields 4 and 5 as
                // length-delimited messages.
                case 24:
                    this.countdown_ = input.readInt32();
                    this.bitField0_ |= 4;
                    break;
                case 34:
                    // The AudioStruct is created only the first time; a later field 4 merges its
                    // fields into the same object instead of replacing it.
                    if (this.audioTips == null) {
                        this.audioTips = new AudioStruct();
                    }
                    input.readMessage(this.audioTips);
                    break;
                case 42: {
                    // Counts how many field-5 tags follow in a row, this one included, without
                    // consuming input, so the array grows only once per run.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                    // Exercises already held are kept and the new ones appended. With 2 held and a
                    // run of 3, newArray has 5 slots, and slots 0 and 1 are copied over.
                    int i = this.exercises == null ? 0 : this.exercises.length;
                    Exercise[] newArray = new Exercise[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.exercises, 0, newArray, 0, i);
                    }
                    // Every element except the last is followed by another tag 42. readTag
                    // consumes that tag so the next readMessage starts at the message body. In the
                    // example, slots 2 and 3 are read here.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Exercise();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // The last element, slot 4 in the example, is read without consuming a tag,
                    // which leaves the outer loop to read whatever follows the run.
                    newArray[i] = new Exercise();
                    input.readMessage(newArray[i]);
                    this.exercises = newArray;
                    break;
                }
                case 48:
                    this.maxChallengeDuration_ = input.readInt32();
                    this.bitField0_ |= 8;
                    break;
                case 56:
                    this.remindTimeOut_ = input.readInt32();
                    this.bitField0_ |= 16;
                    break;
                default:
                    // Other fields are skipped; an end-group tag makes parseUnknownField return
                    // false and ends the message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Parses the whole array into a new object; malformed input raises
     * InvalidProtocolBufferNanoException.
     */
    public static ChallengeExercisePlugin parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChallengeExercisePlugin(), data);
    }

    public static ChallengeExercisePlugin parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChallengeExercisePlugin().mergeFrom(input);
    }
}
