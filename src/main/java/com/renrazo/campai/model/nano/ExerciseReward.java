/*
 * Holds the coin rewards for a right and a wrong answer as a protobuf nano message. Each int has a
 * chained setter, a has check and a clear method, and each records its presence in bitField0_: bit
 * 0 for the right reward and bit 1 for the wrong one. writeTo and computeSerializedSize both test
 * those bits, so only the values that were set or read are serialized. mergeFrom reads varint
 * fields 1 and 2, with later occurrences overwriting earlier ones.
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
 * Coins for an exercise answered right (1) or wrong (2).
 */
public final class ExerciseReward extends MessageNano {
    private static volatile ExerciseReward[] _emptyArray;
    /**
     * Bit 0 marks rewardCoinRight and bit 1 marks rewardCoinWrong; the has methods read only these
     * bits, never the values.
     */
    private int bitField0_;
    private int rewardCoinRight_;
    private int rewardCoinWrong_;

    public static ExerciseReward[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ExerciseReward[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getRewardCoinRight() {
        return this.rewardCoinRight_;
    }

    public ExerciseReward setRewardCoinRight(int value) {
        this.rewardCoinRight_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasRewardCoinRight() {
        return (this.bitField0_ & 1) != 0;
    }

    public ExerciseReward clearRewardCoinRight() {
        this.rewardCoinRight_ = 0;
        // -2 clears bit 0 only, leaving the wrong-answer flag as it was.
        this.bitField0_ &= -2;
        return this;
    }

    public int getRewardCoinWrong() {
        return this.rewardCoinWrong_;
    }

    public ExerciseReward setRewardCoinWrong(int value) {
        this.rewardCoinWrong_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasRewardCoinWrong() {
        return (this.bitField0_ & 2) != 0;
    }

    public ExerciseReward clearRewardCoinWrong() {
        this.rewardCoinWrong_ = 0;
        this.bitField0_ &= -3;
        // -3 clears bit 1 only.
        return this;
    }

    public ExerciseReward() {
        clear();
    }

    public ExerciseReward clear() {
        this.bitField0_ = 0;
        this.rewardCoinRight_ = 0;
        this.rewardCoinWrong_ = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            // A negative coin value is sign-extended to ten varint bytes. For example,
            // computeInt32Size(1, -1) is 1 + 10 = 11, while a value of 5 costs 1 + 1 = 2.
            output.writeInt32(1, this.rewardCoinRight_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeInt32(2, this.rewardCoinWrong_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.rewardCoinRight_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.rewardCoinWrong_);
        }
        return size;
    }

    @Override
    public ExerciseReward mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 8 is field 1 as a varint (1 << 3 | 0).
                case 8:
                    this.rewardCoinRight_ = input.readInt32();
                    this.bitField0_ |= 1;
                    break;
                // Tag 16 is field 2 as a varint (2 << 3 | 0).
                case 16:
                    this.rewardCoinWrong_ = input.readInt32();
                    this.bitField0_ |= 2;
                    break;
                default:
                    // Unknown tags are skipped so that newer data still parses; a false result, as
                    // at an end-group tag, ends the read.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static ExerciseReward parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ExerciseReward(), data);
    }

    public static ExerciseReward parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ExerciseReward().mergeFrom(input);
    }
}
