/*
 * Records one span of study time as a protobuf nano message of four optional int64 fields, and
 * converts it to and from the protobuf wire format. Each setter stores its value and raises its
 * own bit in bitField0_ (1, 2, 4 and 8 for fields 1 to 4), clear methods zero the value and drop
 * the bit, and writeTo, computeSerializedSize and mergeFrom all test or set those same bits.
 * Nothing ties endTime to startTime, so a span that ends before it starts is stored and sent as
 * given. Parsing reads tags until the input runs out, and a later value for a field replaces an
 * earlier one.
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
 * One span of study time in a lesson: start (1) and end (2) in milliseconds, the lesson id (3) and
 * the study id (4). Numbered like the older protocol's LessonStudyDuration, with the study id
 * added. All record presence in bitField0_.
 */
public final class LessonStudyDuration extends MessageNano {
    /**
     * One zero-length array, created on first use and shared by every caller afterwards.
     */
    private static volatile LessonStudyDuration[] _emptyArray;
    private int bitField0_;
    private long startTime_;
    private long endTime_;
    private long lessonId_;
    private long studyId_;

    /**
     * Double-checked locking: the second null test inside InternalNano.LAZY_INIT_LOCK stops two
     * threads that both saw null from each building an array.
     */
    public static LessonStudyDuration[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LessonStudyDuration[0];
                }
            }
        }
        return _emptyArray;
    }

    public long getStartTime() {
        return this.startTime_;
    }

    /**
     * Unlike the string setters there is no null check; 0 still raises bit 1, so field 1 is
     * written as 2 bytes (tag 8 and value 0).
     */
    public LessonStudyDuration setStartTime(long value) {
        this.startTime_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasStartTime() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * -2 is ~1, so clearing the start time leaves the other three bits alone.
     */
    public LessonStudyDuration clearStartTime() {
        this.startTime_ = 0L;
        this.bitField0_ &= -2;
        return this;
    }

    public long getEndTime() {
        return this.endTime_;
    }

    public LessonStudyDuration setEndTime(long value) {
        this.endTime_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasEndTime() {
        return (this.bitField0_ & 2) != 0;
    }

    /**
     * -3 equals ~2, dropping only the end time's bit.
     */
    public LessonStudyDuration clearEndTime() {
        this.endTime_ = 0L;
        this.bitField0_ &= -3;
        return this;
    }

    public long getLessonId() {
        return this.lessonId_;
    }

    public LessonStudyDuration setLessonId(long value) {
        this.lessonId_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasLessonId() {
        return (this.bitField0_ & 4) != 0;
    }

    /**
     * -5 equals ~4, the lesson id's bit.
     */
    public LessonStudyDuration clearLessonId() {
        this.lessonId_ = 0L;
        this.bitField0_ &= -5;
        return this;
    }

    public long getStudyId() {
        return this.studyId_;
    }

    public LessonStudyDuration setStudyId(long value) {
        this.studyId_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasStudyId() {
        return (this.bitField0_ & 8) != 0;
    }

    /**
     * -9 equals ~8, the study id's bit.
     */
    public LessonStudyDuration clearStudyId() {
        this.studyId_ = 0L;
        this.bitField0_ &= -9;
        return this;
    }

    public LessonStudyDuration() {
        clear();
    }

    /**
     * Resets all four values and bits together and marks the cached size unknown with -1, so a
     * reused instance serializes as empty.
     */
    public LessonStudyDuration clear() {
        this.bitField0_ = 0;
        this.startTime_ = 0L;
        this.endTime_ = 0L;
        this.lessonId_ = 0L;
        this.studyId_ = 0L;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Fields go out in number order 1 to 4, each only when its bit is set; a span with only start
     * and end set writes neither id.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt64(1, this.startTime_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeInt64(2, this.endTime_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeInt64(3, this.lessonId_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeInt64(4, this.studyId_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // E.g. lessonId 300 needs a 2-byte varint, so computeInt64Size(3, 300) is 3 bytes; a
        // negative value always costs 10 varint bytes plus the tag.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.startTime_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.endTime_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.lessonId_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, this.studyId_);
        }
        return size;
    }

    /**
     * Every scalar field here is a varint, so its tag is simply the field number shifted left by
     * 3.
     */
    @Override
    public LessonStudyDuration mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tags 8, 16, 24 and 32 are fields 1 to 4 with wire type 0 (varint).
                case 8:
                    this.startTime_ = input.readInt64();
                    this.bitField0_ |= 1;
                    break;
                case 16:
                    this.endTime_ = input.readInt64();
                    this.bitField0_ |= 2;
                    break;
                case 24:
                    this.lessonId_ = input.readInt64();
                    this.bitField0_ |= 4;
                    break;
                case 32:
                    this.studyId_ = input.readInt64();
                    this.bitField0_ |= 8;
                    break;
                default:
                    // Any other tag, including field 1 sent with a non-varint wire type such as
                    // tag 9, is skipped, leaving startTime_ and its bit as they were.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Parses into a new instance, so all four bits start cleared and only fields present in data
     * end up set.
     */
    public static LessonStudyDuration parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LessonStudyDuration(), data);
    }

    public static LessonStudyDuration parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LessonStudyDuration().mergeFrom(input);
    }
}
