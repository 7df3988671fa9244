/*
 * Holds three int32 counters, each with a presence bit, so a value set to 0 can be told apart from
 * one never set. Setters and mergeFrom store the value and raise its bit, while the clear methods
 * reset the value to 0 and drop the bit. writeTo and computeSerializedSize emit only fields whose
 * bit is on, in field order. ChallengePart and ChallengeResult carry this message as a nested
 * field.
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
 * The numbers of a finished challenge: correct rate in percent (1), coins earned (2) and the
 * longest combo (3).
 */
public final class ChallengeStatistic extends MessageNano {
    private static volatile ChallengeStatistic[] _emptyArray;
    /**
     * Presence bits: 1 correctRate, 2 rewardCoins, 4 combo.
     */
    private int bitField0_;
    private int correctRate_;
    private int rewardCoins_;
    private int combo_;

    public static ChallengeStatistic[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChallengeStatistic[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getCorrectRate() {
        return this.correctRate_;
    }

    /**
     * No range check is made: a rate of 150 or -1 is kept as given, and a negative value costs ten
     * bytes on the wire.
     */
    public ChallengeStatistic setCorrectRate(int value) {
        this.correctRate_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasCorrectRate() {
        return (this.bitField0_ & 1) != 0;
    }

    public ChallengeStatistic clearCorrectRate() {
        this.correctRate_ = 0;
        // -2 keeps every bit except 1.
        this.bitField0_ &= -2;
        return this;
    }

    public int getRewardCoins() {
        return this.rewardCoins_;
    }

    public ChallengeStatistic setRewardCoins(int value) {
        this.rewardCoins_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasRewardCoins() {
        return (this.bitField0_ & 2) != 0;
    }

    public ChallengeStatistic clearRewardCoins() {
        this.rewardCoins_ = 0;
        this.bitField0_ &= -3;
        return this;
    }

    public int getCombo() {
        return this.combo_;
    }

    public ChallengeStatistic setCombo(int value) {
        this.combo_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasCombo() {
        return (this.bitField0_ & 4) != 0;
    }

    public ChallengeStatistic clearCombo() {
        this.combo_ = 0;
        this.bitField0_ &= -5;
        return this;
    }

    public ChallengeStatistic() {
        clear();
    }

    public ChallengeStatistic clear() {
        this.bitField0_ = 0;
        this.correctRate_ = 0;
        this.rewardCoins_ = 0;
        this.combo_ = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A rate of 85 writes tag 8 and one varint byte. 200 coins needs tag 16 plus two varint
        // bytes, because a varint holds 7 bits per byte.
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.correctRate_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeInt32(2, this.rewardCoins_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeInt32(3, this.combo_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // This must test the same bits as writeTo. With rate 85 and 200 coins set and combo unset,
        // the size is 2 + 3 = 5 bytes.
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.correctRate_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.rewardCoins_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.combo_);
        }
        return size;
    }

    @Override
    public ChallengeStatistic mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // 8, 16 and 24 are fields 1, 2 and 3 as varints; a tag of 0 means the input has ended.
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.correctRate_ = input.readInt32();
                    this.bitField0_ |= 1;
                    break;
                case 16:
                    this.rewardCoins_ = input.readInt32();
                    this.bitField0_ |= 2;
                    break;
                case 24:
                    this.combo_ = input.readInt32();
                    this.bitField0_ |= 4;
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

    public static ChallengeStatistic parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChallengeStatistic(), data);
    }

    /**
     * Reads until the input ends or an end-group tag closes the message.
     */
    public static ChallengeStatistic parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChallengeStatistic().mergeFrom(input);
    }
}
