/*
 * A protocol buffer nano message with three int32 fields, 1 to 3, each with its own presence bit
 * in bitField0_ (1, 2 and 4). Setters set the bit, and clear methods drop it and zero the value.
 * writeTo and computeSerializedSize both emit a field only while its bit is set. mergeFrom reads
 * varint tags until the input ends, skipping any it does not know, and parseFrom merges into a
 * freshly cleared message.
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
 * The child's study numbers on the home screen: study days (1), study minutes (2) and coins (3).
 */
public final class StudyData extends MessageNano {
    private static volatile StudyData[] _emptyArray;
    /**
     * Presence bits are 1 for days, 2 for duration and 4 for coins; after setStudyDays and
     * setRewardCoins it holds 5 (1 | 4).
     */
    private int bitField0_;
    private int studyDays_;
    private int studyDuration_;
    private int rewardCoins_;

    public static StudyData[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StudyData[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getStudyDays() {
        return this.studyDays_;
    }

    public StudyData setStudyDays(int value) {
        // Zero counts as a value: setStudyDays(0) sets the bit, so field 1 is written as 0 and
        // hasStudyDays is true.
        this.studyDays_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasStudyDays() {
        return (this.bitField0_ & 1) != 0;
    }

    public StudyData clearStudyDays() {
        this.studyDays_ = 0;
        this.bitField0_ &= -2;
        return this;
    }

    public int getStudyDuration() {
        return this.studyDuration_;
    }

    public StudyData setStudyDuration(int value) {
        this.studyDuration_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasStudyDuration() {
        return (this.bitField0_ & 2) != 0;
    }

    public StudyData clearStudyDuration() {
        this.studyDuration_ = 0;
        this.bitField0_ &= -3;
        return this;
    }

    public int getRewardCoins() {
        return this.rewardCoins_;
    }

    public StudyData setRewardCoins(int value) {
        this.rewardCoins_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasRewardCoins() {
        return (this.bitField0_ & 4) != 0;
    }

    public StudyData clearRewardCoins() {
        this.rewardCoins_ = 0;
        // -5 is the complement of 4; likewise -2 and -3 above clear bits 1 and 2 and leave the
        // others.
        this.bitField0_ &= -5;
        return this;
    }

    public StudyData() {
        clear();
    }

    public StudyData clear() {
        this.bitField0_ = 0;
        this.studyDays_ = 0;
        this.studyDuration_ = 0;
        this.rewardCoins_ = 0;
        // -1 marks the cached size stale, since every field was just reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.studyDays_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeInt32(2, this.studyDuration_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeInt32(3, this.rewardCoins_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Each set field costs one tag byte plus its varint: studyDays 30 adds 2 bytes, 300 adds
        // 3, and a negative value adds 11.
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.studyDays_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.studyDuration_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.rewardCoins_);
        }
        return size;
    }

    @Override
    public StudyData mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tags 8, 16 and 24 are fields 1, 2 and 3 with varint wire type (field << 3 | 0).
                case 8:
                    this.studyDays_ = input.readInt32();
                    this.bitField0_ |= 1;
                    break;
                case 16:
                    this.studyDuration_ = input.readInt32();
                    this.bitField0_ |= 2;
                    break;
                case 24:
                    this.rewardCoins_ = input.readInt32();
                    this.bitField0_ |= 4;
                    break;
                default:
                    // A false result, on an end-group tag, ends this message; otherwise the
                    // unknown field is skipped and dropped.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Fields absent from data stay 0 with their bits clear, so the has methods tell a sent 0 from
     * a missing one.
     */
    public static StudyData parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new StudyData(), data);
    }

    public static StudyData parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new StudyData().mergeFrom(input);
    }
}
