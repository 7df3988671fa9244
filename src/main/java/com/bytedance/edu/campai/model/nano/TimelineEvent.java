/*
 * Stores one timeline event as four optional numbers and serializes them as protobuf varints. Each
 * field owns one bit of bitField0_ (1, 2, 4, 8): the setters and mergeFrom set it, and the
 * clearers and clear() unset it. writeTo and computeSerializedSize emit only the fields whose bit
 * is set, in field order.
 */
package com.bytedance.edu.campai.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * An event on a video's timeline: id (1), begin (2) and end (3) in milliseconds and the event type
 * (4). All record presence in bitField0_.
 */
public final class TimelineEvent extends MessageNano {
    private static volatile TimelineEvent[] _emptyArray;
    private int bitField0_;
    /**
     * Read and written as int64, unlike the three int32 fields that follow.
     */
    private long id_;
    private int beginTimeMs_;
    private int endTimeMs_;
    private int eventType_;

    public static TimelineEvent[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new TimelineEvent[0];
                }
            }
        }
        return _emptyArray;
    }

    public long getId() {
        return this.id_;
    }

    public TimelineEvent setId(long value) {
        // Setting 0 still marks the id present, so it is written as two bytes (tag 8, value 0),
        // whereas after clearId nothing is written.
        this.id_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasId() {
        return (this.bitField0_ & 1) != 0;
    }

    public TimelineEvent clearId() {
        this.id_ = 0L;
        this.bitField0_ &= -2;
        return this;
    }

    public int getBeginTimeMs() {
        return this.beginTimeMs_;
    }

    public TimelineEvent setBeginTimeMs(int value) {
        this.beginTimeMs_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasBeginTimeMs() {
        return (this.bitField0_ & 2) != 0;
    }

    public TimelineEvent clearBeginTimeMs() {
        this.beginTimeMs_ = 0;
        // -3 is ~2, so bits 1, 4 and 8 are kept.
        this.bitField0_ &= -3;
        return this;
    }

    public int getEndTimeMs() {
        return this.endTimeMs_;
    }

    public TimelineEvent setEndTimeMs(int value) {
        this.endTimeMs_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasEndTimeMs() {
        return (this.bitField0_ & 4) != 0;
    }

    public TimelineEvent clearEndTimeMs() {
        this.endTimeMs_ = 0;
        // -5 is ~4: only the end-time bit is cleared.
        this.bitField0_ &= -5;
        return this;
    }

    public int getEventType() {
        return this.eventType_;
    }

    public TimelineEvent setEventType(int value) {
        this.eventType_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasEventType() {
        return (this.bitField0_ & 8) != 0;
    }

    public TimelineEvent clearEventType() {
        this.eventType_ = 0;
        // -9 is ~8, leaving the id bit and both time bits set.
        this.bitField0_ &= -9;
        return this;
    }

    public TimelineEvent() {
        clear();
    }

    public TimelineEvent clear() {
        this.bitField0_ = 0;
        this.id_ = 0L;
        this.beginTimeMs_ = 0;
        this.endTimeMs_ = 0;
        this.eventType_ = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt64(1, this.id_);
        }
        if ((this.bitField0_ & 2) != 0) {
            // A begin time of 1500 ms takes 3 bytes: tag 16 plus a two-byte varint, as 1500 is
            // above 127 but below 16384.
            output.writeInt32(2, this.beginTimeMs_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeInt32(3, this.endTimeMs_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeInt32(4, this.eventType_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            // An int64 varint takes 1 to 10 bytes; an id of 300 costs 1 tag byte plus 2 value
            // bytes.
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.id_);
        }
        if ((this.bitField0_ & 2) != 0) {
            // A negative int32 is sign-extended to 64 bits, so its value costs 10 bytes.
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.beginTimeMs_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.endTimeMs_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.eventType_);
        }
        return size;
    }

    @Override
    public TimelineEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // 8, 16, 24 and 32 are fields 1 to 4, each with varint wire type 0.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    // A repeated field overwrites the earlier value, so the last occurrence wins.
                    this.id_ = input.readInt64();
                    this.bitField0_ |= 1;
                    break;
                case 16:
                    this.beginTimeMs_ = input.readInt32();
                    this.bitField0_ |= 2;
                    break;
                case 24:
                    this.endTimeMs_ = input.readInt32();
                    this.bitField0_ |= 4;
                    break;
                case 32:
                    this.eventType_ = input.readInt32();
                    this.bitField0_ |= 8;
                    break;
                default:
                    // Other tags are skipped; a false result ends parsing and keeps the fields
                    // already set.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static TimelineEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Starting from a new instance clears all four bits, so only the fields found in data
        // report true from their has methods.
        return MessageNano.mergeFrom(new TimelineEvent(), data);
    }

    public static TimelineEvent parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new TimelineEvent().mergeFrom(input);
    }
}
