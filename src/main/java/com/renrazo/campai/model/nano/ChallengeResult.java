/*
 * Bundles a challenge report: three scalar fields tracked by presence bits in bitField0_, plus two
 * nested messages, a Button and a ChallengeStatistic, that count as present when non-null. Every
 * setter and the parser raise the matching bit, and the clear methods drop it. writeTo and
 * computeSerializedSize check the same conditions in field order 1 to 5, so their outputs agree.
 * Parsing merges into the object, so a nested message that is already set is merged into rather
 * than replaced.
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
 * The report of a challenge: the rank text (1), its introduction (2), the rank level 0..3 (3), the
 * button (4) and the statistic (5).
 */
public final class ChallengeResult extends MessageNano {
    private static volatile ChallengeResult[] _emptyArray;
    /**
     * Presence bits: 1 rank, 2 rankIntro, 4 rankLevel.
     */
    private int bitField0_;
    private String rank_;
    private String rankIntro_;
    private int rankLevel_;
    /**
     * Has no presence bit: null means absent and is not written. This holds for challengeStatistic
     * below too.
     */
    public Button button;
    public ChallengeStatistic challengeStatistic;

    public static ChallengeResult[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChallengeResult[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getRank() {
        return this.rank_;
    }

    public ChallengeResult setRank(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.rank_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasRank() {
        return (this.bitField0_ & 1) != 0;
    }

    public ChallengeResult clearRank() {
        this.rank_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public String getRankIntro() {
        return this.rankIntro_;
    }

    public ChallengeResult setRankIntro(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.rankIntro_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasRankIntro() {
        return (this.bitField0_ & 2) != 0;
    }

    public ChallengeResult clearRankIntro() {
        this.rankIntro_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public int getRankLevel() {
        return this.rankLevel_;
    }

    /**
     * Stores the value as given, with no range check. setRankLevel(0) still raises bit 4, so field
     * 3 is written as 0.
     */
    public ChallengeResult setRankLevel(int value) {
        this.rankLevel_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasRankLevel() {
        return (this.bitField0_ & 4) != 0;
    }

    public ChallengeResult clearRankLevel() {
        this.rankLevel_ = 0;
        // -5 keeps every bit except 4.
        this.bitField0_ &= -5;
        return this;
    }

    public ChallengeResult() {
        clear();
    }

    public ChallengeResult clear() {
        this.bitField0_ = 0;
        this.rank_ = "";
        this.rankIntro_ = "";
        this.rankLevel_ = 0;
        this.button = null;
        this.challengeStatistic = null;
        // -1 marks the cached serialized size as unknown, so it is worked out again after the
        // reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.rank_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.rankIntro_);
        }
        // A rank level of 2 is written as tag 24 and then the varint 2, 2 bytes in all; a negative
        // int32 would take ten bytes.
        if ((this.bitField0_ & 4) != 0) {
            output.writeInt32(3, this.rankLevel_);
        }
        if (this.button != null) {
            output.writeMessage(4, this.button);
        }
        if (this.challengeStatistic != null) {
            output.writeMessage(5, this.challengeStatistic);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.rank_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.rankIntro_);
        }
        // This must test the same bit as writeTo, or the computed size and the written bytes would
        // differ.
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.rankLevel_);
        }
        if (this.button != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, this.button);
        }
        if (this.challengeStatistic != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, this.challengeStatistic);
        }
        return size;
    }

    @Override
    public ChallengeResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.rank_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.rankIntro_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 24:
                    this.rankLevel_ = input.readInt32();
                    this.bitField0_ |= 4;
                    break;
                // 34 and 42 are fields 4 and 5 as nested messages. Each message object is created
                // the first time its field is seen, and later occurrences are merged into it.
                case 34:
                    if (this.button == null) {
                        this.button = new Button();
                    }
                    input.readMessage(this.button);
                    break;
                case 42:
                    if (this.challengeStatistic == null) {
                        this.challengeStatistic = new ChallengeStatistic();
                    }
                    input.readMessage(this.challengeStatistic);
                    break;
                default:
                    // Unknown fields are skipped; parseUnknownField returns false on an end-group
                    // tag, and that ends this message.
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
    public static ChallengeResult parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChallengeResult(), data);
    }

    public static ChallengeResult parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChallengeResult().mergeFrom(input);
    }
}
