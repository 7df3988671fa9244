/*
 * Models the onboarding schedule page as a protobuf nano message holding one optional string and
 * two nested messages, and converts it to and from the wire format. The title uses a presence bit
 * like the scalar fields, while lessonCard and landingSchedule are public references whose
 * non-null state is their presence. mergeFrom creates a nested message on its first tag and passes
 * it to input.readMessage, so the nested types' own parsing does the field-level work. The size
 * and write paths check the same conditions in the same order.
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
 * Nested message used by RespOfUserLanding: the onboarding schedule page. No definition of it exists
 * in this tree; its fields are the ones OrderCourseFragment and OrderCourseViewModel read (title,
 * lessonCard, landingSchedule), numbered in that order.
 */
public final class LessonScheduleLanding extends MessageNano {
    /**
     * Shared zero-length array, built once under InternalNano.LAZY_INIT_LOCK.
     */
    private static volatile LessonScheduleLanding[] _emptyArray;

    /** Presence bits: 0x1 for title. */
    private int bitField0_;

    /**
     * 页面标题
     */
    private String title_;

    /**
     * 课程卡片
     */
    public LandingLessonCard lessonCard;

    /**
     * 上课时间选择
     */
    public LandingSchedule landingSchedule;

    /**
     * The volatile read outside the lock keeps the common path lock-free once the array exists.
     */
    public static LessonScheduleLanding[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LessonScheduleLanding[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Leaves both nested messages null, so a new page has no card or schedule until one is
     * assigned or parsed.
     */
    public LessonScheduleLanding() {
        clear();
    }

    public String getTitle() {
        return title_;
    }

    /**
     * Null is rejected; "" counts as a set title and is still written as field 1.
     */
    public LessonScheduleLanding setTitle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        title_ = value;
        bitField0_ |= 0x00000001;
        return this;
    }

    public boolean hasTitle() {
        return (bitField0_ & 0x00000001) != 0;
    }

    /**
     * ~0x00000001 clears just the title bit; the nested fields have no bit to clear.
     */
    public LessonScheduleLanding clearTitle() {
        title_ = "";
        bitField0_ &= ~0x00000001;
        return this;
    }

    /**
     * Drops the nested messages rather than clearing them, so an object a caller still holds from
     * lessonCard keeps its data.
     */
    public LessonScheduleLanding clear() {
        bitField0_ = 0;
        title_ = "";
        lessonCard = null;
        landingSchedule = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeString(1, title_);
        }
        // A non-null but empty LandingLessonCard still takes this branch; only null keeps field 2
        // out.
        if (lessonCard != null) {
            output.b(2, lessonCard);
        }
        if (landingSchedule != null) {
            output.b(3, landingSchedule);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Must check the same conditions as writeTo, or the size an enclosing message records will
        // not match the bytes written.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, title_);
        }
        if (lessonCard != null) {
            size += CodedOutputByteBufferNano.d(2, lessonCard);
        }
        if (landingSchedule != null) {
            size += CodedOutputByteBufferNano.d(3, landingSchedule);
        }
        return size;
    }

    @Override
    public LessonScheduleLanding mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // readTag returns 0 when the input is exhausted, which is the normal exit through case 0.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2); setting the bit makes a parsed
                // title appear again in writeTo.
                case 10: {
                    title_ = input.k();
                    bitField0_ |= 0x00000001;
                    break;
                }
                // Tag 18 is field 2 as a length-delimited message; an existing lessonCard is
                // reused, so new fields merge into it instead of replacing it, and a fresh result
                // needs a new or cleared object.
                case 18: {
                    if (lessonCard == null) {
                        lessonCard = new LandingLessonCard();
                    }
                    input.readMessage(lessonCard);
                    break;
                }
                // Tag 26 is 3 << 3 | 2; landingSchedule follows the same merge-into-existing rule
                // as lessonCard.
                case 26: {
                    if (landingSchedule == null) {
                        landingSchedule = new LandingSchedule();
                    }
                    input.readMessage(landingSchedule);
                    break;
                }
                // Unknown fields are skipped and not kept; a false return stops parsing.
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    /**
     * Always starts from a new instance, so both nested fields begin null and no old data can
     * merge in.
     */
    public static LessonScheduleLanding parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LessonScheduleLanding(), data);
    }

    public static LessonScheduleLanding parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LessonScheduleLanding().mergeFrom(input);
    }
}
