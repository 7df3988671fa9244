/*
 * Carries one lesson-quota entry as a protobuf nano message of two optional strings, and converts
 * it to and from the protobuf wire format. Each field's value and its presence bit in bitField0_
 * change together in the setters, the clear methods and mergeFrom, and only fields with a set bit
 * are sized and written. Serialization walks the fields in number order and parsing loops over
 * tags until the input ends, so output order is always field 1 then field 2, whatever order the
 * values were set in.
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
 * The lessons left of one kind while waiting for a schedule: the lesson kind (1) and the quota
 * text (2). Both record presence in bitField0_.
 */
public final class LessonQuota extends MessageNano {
    /**
     * One zero-length array is built on first use and then returned to every caller.
     */
    private static volatile LessonQuota[] _emptyArray;
    private int bitField0_;
    private String lessonTypeStr_;
    private String quota_;

    /**
     * The null check repeats inside the lock because another thread may have created the array
     * between the first check and taking InternalNano.LAZY_INIT_LOCK.
     */
    public static LessonQuota[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LessonQuota[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getLessonTypeStr() {
        return this.lessonTypeStr_;
    }

    /**
     * Null throws NullPointerException before anything changes, so a failed call leaves both the
     * value and its bit untouched.
     */
    public LessonQuota setLessonTypeStr(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.lessonTypeStr_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasLessonTypeStr() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * Restores the constructor's state for this field alone: "" and bit 1 cleared via -2 (~1).
     */
    public LessonQuota clearLessonTypeStr() {
        this.lessonTypeStr_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public String getQuota() {
        return this.quota_;
    }

    public LessonQuota setQuota(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.quota_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasQuota() {
        return (this.bitField0_ & 2) != 0;
    }

    /**
     * -3 is ~2, clearing only the quota bit.
     */
    public LessonQuota clearQuota() {
        this.quota_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    /**
     * Starts from clear(), so getters never return null on a new instance and both has methods
     * report false.
     */
    public LessonQuota() {
        clear();
    }

    public LessonQuota clear() {
        this.bitField0_ = 0;
        this.lessonTypeStr_ = "";
        this.quota_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.lessonTypeStr_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.quota_);
        }
        super.writeTo(output);
    }

    /**
     * E.g. a lessonTypeStr of two Chinese characters is 6 UTF-8 bytes, so field 1 costs 1 + 1 + 6
     * = 8 bytes; any field added to writeTo needs a matching term here, or enclosing messages
     * record a wrong length.
     */
    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.lessonTypeStr_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.quota_);
        }
        return size;
    }

    @Override
    public LessonQuota mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // readTag yields 0 at the end of input, which ends the loop through case 0.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.lessonTypeStr_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                // Tag 18 is field 2 with wire type 2; a quota already set is replaced, not
                // appended to.
                case 18:
                    this.quota_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                default:
                    // Fields this class does not know are skipped and not stored, so writeTo will
                    // not reproduce them.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Reports malformed bytes as InvalidProtocolBufferNanoException, as its signature declares,
     * while the stream overload declares plain IOException.
     */
    public static LessonQuota parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LessonQuota(), data);
    }

    public static LessonQuota parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LessonQuota().mergeFrom(input);
    }
}
