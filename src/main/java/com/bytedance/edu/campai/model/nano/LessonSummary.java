/*
 * Holds the lesson section of a study report as a protobuf nano message with one optional string
 * and three optional int32 fields, and converts it to and from the protobuf wire format. Values
 * and presence bits in bitField0_ move together through the setters, clear methods and mergeFrom,
 * so a field reads back as its default both when absent and when cleared, and only the has methods
 * tell those apart. writeTo and computeSerializedSize test the same four bits in field order, so
 * the byte count matches what is written. No range is enforced, so a correct rate outside 0 to 100
 * is kept as given.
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
 * The lesson part of a study report: title (1), lessons finished (2), study minutes (3) and
 * correct rate in percent (4). All record presence in bitField0_.
 */
public final class LessonSummary extends MessageNano {
    /**
     * Created lazily and shared; every call after the first returns the same zero-length array.
     */
    private static volatile LessonSummary[] _emptyArray;
    private int bitField0_;
    private String title_;
    private int lessonCount_;
    private int studyDuration_;
    private int correctRate_;

    /**
     * The volatile field and the repeated null test under InternalNano.LAZY_INIT_LOCK make the
     * lazy creation happen once across threads.
     */
    public static LessonSummary[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LessonSummary[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getTitle() {
        return this.title_;
    }

    /**
     * Null throws before any change, so title_ stays non-null and its bit stays as it was.
     */
    public LessonSummary setTitle(String value) {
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

    /**
     * -2 is ~1, clearing only the title's bit.
     */
    public LessonSummary clearTitle() {
        this.title_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public int getLessonCount() {
        return this.lessonCount_;
    }

    /**
     * 0 still sets bit 2, so a report with zero lessons writes field 2 (2 bytes) rather than
     * leaving it out.
     */
    public LessonSummary setLessonCount(int value) {
        this.lessonCount_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasLessonCount() {
        return (this.bitField0_ & 2) != 0;
    }

    /**
     * -3 equals ~2, so only the lesson count's bit is dropped.
     */
    public LessonSummary clearLessonCount() {
        this.lessonCount_ = 0;
        this.bitField0_ &= -3;
        return this;
    }

    public int getStudyDuration() {
        return this.studyDuration_;
    }

    public LessonSummary setStudyDuration(int value) {
        this.studyDuration_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasStudyDuration() {
        return (this.bitField0_ & 4) != 0;
    }

    /**
     * -5 equals ~4, the study duration's bit.
     */
    public LessonSummary clearStudyDuration() {
        this.studyDuration_ = 0;
        this.bitField0_ &= -5;
        return this;
    }

    public int getCorrectRate() {
        return this.correctRate_;
    }

    public LessonSummary setCorrectRate(int value) {
        this.correctRate_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasCorrectRate() {
        return (this.bitField0_ & 8) != 0;
    }

    /**
     * -9 equals ~8, the correct rate's bit.
     */
    public LessonSummary clearCorrectRate() {
        this.correctRate_ = 0;
        this.bitField0_ &= -9;
        return this;
    }

    public LessonSummary() {
        clear();
    }

    /**
     * Resets every value and bit in one step and marks the cached size unknown, so the next size
     * query recomputes it.
     */
    public LessonSummary clear() {
        this.bitField0_ = 0;
        this.title_ = "";
        this.lessonCount_ = 0;
        this.studyDuration_ = 0;
        this.correctRate_ = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes fields 1 to 4 in number order, skipping any whose bit is clear.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeInt32(2, this.lessonCount_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeInt32(3, this.studyDuration_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeInt32(4, this.correctRate_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // int32 fields are varints: correctRate 85 costs 1 tag byte plus 1 value byte, 2 in all,
        // 200 costs 3, and a negative value costs 11 because int32 negatives are sign-extended to
        // 10 varint bytes.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.lessonCount_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.studyDuration_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.correctRate_);
        }
        return size;
    }

    @Override
    public LessonSummary mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1 length-delimited; 16, 24 and 32 are fields 2 to 4 as varints.
                case 10:
                    this.title_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 16:
                    this.lessonCount_ = input.readInt32();
                    this.bitField0_ |= 2;
                    break;
                case 24:
                    this.studyDuration_ = input.readInt32();
                    this.bitField0_ |= 4;
                    break;
                case 32:
                    this.correctRate_ = input.readInt32();
                    this.bitField0_ |= 8;
                    break;
                default:
                    // Unknown fields are skipped and not kept; a false return ends parsing with
                    // whatever was read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * A fresh instance means fields missing from data keep their defaults and report has false.
     */
    public static LessonSummary parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LessonSummary(), data);
    }

    public static LessonSummary parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LessonSummary().mergeFrom(input);
    }
}
