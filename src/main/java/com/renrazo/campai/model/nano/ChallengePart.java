/*
 * Pairs an optional title, tracked by presence bit 1, with a nested ChallengeStatistic that counts
 * as present whenever it is non-null. writeTo and computeSerializedSize both emit the title first
 * and then the statistic, and they must agree on which fields go out. Parsing fills the same two
 * fields from tags 10 and 18.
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
 * The challenge part of a study report: a title (1) and the challenge's statistic (2).
 */
public final class ChallengePart extends MessageNano {
    private static volatile ChallengePart[] _emptyArray;
    private int bitField0_;
    private String title_;
    /**
     * Has no presence bit: null means absent, and clear sets it back to null.
     */
    public ChallengeStatistic challengeStatistic;

    public static ChallengePart[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChallengePart[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getTitle() {
        return this.title_;
    }

    public ChallengePart setTitle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.title_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 1) != 0;
    }

    public ChallengePart clearTitle() {
        this.title_ = "";
        // -2 clears only bit 1; the title returns to "" rather than null.
        this.bitField0_ &= -2;
        return this;
    }

    public ChallengePart() {
        clear();
    }

    public ChallengePart clear() {
        this.bitField0_ = 0;
        this.title_ = "";
        this.challengeStatistic = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.title_);
        }
        // The statistic is written whenever it is non-null, even with none of its own fields set;
        // it then goes out as tag 18 followed by length 0.
        if (this.challengeStatistic != null) {
            output.writeMessage(2, this.challengeStatistic);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.title_);
        }
        if (this.challengeStatistic != null) {
            // An empty statistic still adds 2 bytes here: one for the tag and one for the zero
            // length.
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.challengeStatistic);
        }
        return size;
    }

    @Override
    public ChallengePart mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.title_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                // Tag 18 is field 2 as a nested message. If the field repeats, it merges into the
                // existing statistic instead of replacing it.
                case 18:
                    if (this.challengeStatistic == null) {
                        this.challengeStatistic = new ChallengeStatistic();
                    }
                    input.readMessage(this.challengeStatistic);
                    break;
                default:
                    // Unknown fields are skipped; an end-group tag ends the message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static ChallengePart parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChallengePart(), data);
    }

    /**
     * Reads until the input ends or an end-group tag closes the message.
     */
    public static ChallengePart parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChallengePart().mergeFrom(input);
    }
}
