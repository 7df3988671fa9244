/*
 * Carries one lesson entry (start and end times, grade level, a study button, a schema string, a
 * status and a start date) and converts it to and from the protobuf wire format. The presence of
 * the six scalar and string fields is kept in bitField0_. Setters and mergeFrom set those bits,
 * and the clear methods remove them. studyButton has no bit and counts as present when it is
 * non-null. writeTo and computeSerializedSize emit and measure only present fields, using the same
 * tests. mergeFrom stores values and sets bits as tags arrive.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class HomeUserLesson extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static volatile HomeUserLesson[] _emptyArray;
    /**
     * Presence bits: 1 startTime, 2 endTime, 4 gradeLevel, 8 lessonSchema, 16 lessonStatus, 32
     * lessonStartDate. Getters return the stored value whatever the bit says, so an unset field
     * reads as 0 or the empty string.
     */
    private int bitField0_;
    private long endTime_;
    private int gradeLevel_;
    private String lessonSchema_;
    private String lessonStartDate_;
    private int lessonStatus_;
    private long startTime_;
    public Button studyButton;

    public static HomeUserLesson[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new HomeUserLesson[0];
                }
            }
        }
        return _emptyArray;
    }

    public long getStartTime() {
        return this.startTime_;
    }

    /**
     * Any value, even 0, sets bit 1, so hasStartTime turns true and writeTo will emit field 1.
     */
    public HomeUserLesson setStartTime(long value) {
        this.startTime_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasStartTime() {
        return (this.bitField0_ & 1) != 0;
    }

    public HomeUserLesson clearStartTime() {
        this.startTime_ = 0;
        // -2 is ~1 in two's complement, so only bit 1 is cleared. For example, 45 (bits 32, 8, 4
        // and 1) becomes 44.
        this.bitField0_ &= -2;
        return this;
    }

    public long getEndTime() {
        return this.endTime_;
    }

    public HomeUserLesson setEndTime(long value) {
        this.endTime_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasEndTime() {
        return (this.bitField0_ & 2) != 0;
    }

    public HomeUserLesson clearEndTime() {
        this.endTime_ = 0;
        this.bitField0_ &= -3;
        return this;
    }

    public int getGradeLevel() {
        return this.gradeLevel_;
    }

    public HomeUserLesson setGradeLevel(int value) {
        this.gradeLevel_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasGradeLevel() {
        return (this.bitField0_ & 4) != 0;
    }

    public HomeUserLesson clearGradeLevel() {
        this.gradeLevel_ = 0;
        // 45 & -5 gives 41: bit 4 goes and every other bit stays.
        this.bitField0_ &= -5;
        return this;
    }

    public String getLessonSchema() {
        return this.lessonSchema_;
    }

    public HomeUserLesson setLessonSchema(String value) {
        // When PatchProxy handles the call, its result is returned, and neither the null check nor
        // the presence bit runs.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18084);
        if (proxy.isSupported) {
            return (HomeUserLesson) proxy.result;
        }
        if (value != null) {
            this.lessonSchema_ = value;
            this.bitField0_ |= 8;
            return this;
        }
        // A null value is rejected, and the old value and bit 8 stay as they were.
        // clearLessonSchema is the way to unset the field.
        throw new NullPointerException();
    }

    public boolean hasLessonSchema() {
        return (this.bitField0_ & 8) != 0;
    }

    public HomeUserLesson clearLessonSchema() {
        // The field is reset to the empty string rather than null, so getLessonSchema does not
        // return null after clearing.
        this.lessonSchema_ = "";
        this.bitField0_ &= -9;
        return this;
    }

    public int getLessonStatus() {
        return this.lessonStatus_;
    }

    public HomeUserLesson setLessonStatus(int value) {
        this.lessonStatus_ = value;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasLessonStatus() {
        return (this.bitField0_ & 16) != 0;
    }

    public HomeUserLesson clearLessonStatus() {
        this.lessonStatus_ = 0;
        this.bitField0_ &= -17;
        return this;
    }

    public String getLessonStartDate() {
        return this.lessonStartDate_;
    }

    public HomeUserLesson setLessonStartDate(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18082);
        if (proxy.isSupported) {
            return (HomeUserLesson) proxy.result;
        }
        if (value != null) {
            this.lessonStartDate_ = value;
            this.bitField0_ |= 32;
            return this;
        }
        // Like setLessonSchema, this rejects null and leaves bit 32 unchanged.
        throw new NullPointerException();
    }

    public boolean hasLessonStartDate() {
        return (this.bitField0_ & 32) != 0;
    }

    public HomeUserLesson clearLessonStartDate() {
        this.lessonStartDate_ = "";
        this.bitField0_ &= -33;
        return this;
    }

    public HomeUserLesson() {
        clear();
    }

    public HomeUserLesson clear() {
        // Zeroing bitField0_ marks every field absent in one step. The resets that follow make the
        // getters return defaults, and cachedSize -1 discards any stored size.
        this.bitField0_ = 0;
        this.startTime_ = 0;
        this.endTime_ = 0;
        this.gradeLevel_ = 0;
        this.studyButton = null;
        this.lessonSchema_ = "";
        this.lessonStatus_ = 0;
        this.lessonStartDate_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18078).isSupported) {
            // Fields go out in field-number order 1 to 7. Each is written only when its bit is
            // set, or, for studyButton at field 4, when it is non-null.
            if ((this.bitField0_ & 1) != 0) {
                output.b(1, this.startTime_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.b(2, this.endTime_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.a(3, this.gradeLevel_);
            }
            if (this.studyButton != null) {
                output.b(4, this.studyButton);
            }
            if ((this.bitField0_ & 8) != 0) {
                output.a(5, this.lessonSchema_);
            }
            if ((this.bitField0_ & 16) != 0) {
                output.a(6, this.lessonStatus_);
            }
            if ((this.bitField0_ & 32) != 0) {
                output.a(7, this.lessonStartDate_);
            }
            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18080);
        // Must mirror writeTo term by term, with the same presence test and field number for each
        // field. Otherwise the reported size differs from the bytes actually written.
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : super.computeSerializedSize() + ((this.bitField0_ & 1) != 0 ? CodedOutputByteBufferNano.g(1, this.startTime_) : 0) + ((this.bitField0_ & 2) != 0 ? CodedOutputByteBufferNano.g(2, this.endTime_) : 0) + ((this.bitField0_ & 4) != 0 ? CodedOutputByteBufferNano.g(3, this.gradeLevel_) : 0) + (this.studyButton != null ? CodedOutputByteBufferNano.d(4, this.studyButton) : 0) + ((this.bitField0_ & 8) != 0 ? CodedOutputByteBufferNano.b(5, this.lessonSchema_) : 0) + ((this.bitField0_ & 16) != 0 ? CodedOutputByteBufferNano.g(6, this.lessonStatus_) : 0) + ((this.bitField0_ & 32) != 0 ? CodedOutputByteBufferNano.b(7, this.lessonStartDate_) : 0);
    }

    @Override
    public HomeUserLesson mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18083);
        if (!proxy.isSupported) {
            while (true) {
                // Tags follow field << 3 | wire type. 8, 16, 24 and 48 are fields 1, 2, 3 and 6 as
                // varints. 34, 42 and 58 are fields 4, 5 and 7 as length-delimited data. Tag 0
                // ends the loop.
                int tag = input.a();
                if (tag == 0) {
                    break;
                } else if (tag == 8) {
                    this.startTime_ = input.f();
                    this.bitField0_ |= 1;
                } else if (tag == 16) {
                    this.endTime_ = input.f();
                    this.bitField0_ |= 2;
                } else if (tag == 24) {
                    this.gradeLevel_ = input.g();
                    this.bitField0_ |= 4;
                } else if (tag == 34) {
                    // An existing studyButton is reused. A new Button is created only when none is
                    // held.
                    if (this.studyButton == null) {
                        this.studyButton = new Button();
                    }
                    input.a(this.studyButton);
                } else if (tag == 42) {
                    this.lessonSchema_ = input.k();
                    this.bitField0_ |= 8;
                } else if (tag == 48) {
                    int status = input.g();
                    // Unknown status values are ignored
                    if (status == 0 || status == 1 || status == 2 || status == 3 || status == 4) {
                        // A value outside 0 to 4, such as 7, skips this block. lessonStatus_ and
                        // bit 16 then keep whatever an earlier tag or setter left. setLessonStatus
                        // has no such range check.
                        this.lessonStatus_ = status;
                        this.bitField0_ |= 16;
                    }
                } else if (tag == 58) {
                    this.lessonStartDate_ = input.k();
                    this.bitField0_ |= 32;
                } else if (!WireFormatNano.a(input, tag)) {
                    break;
                }
            }
            return this;
        }
        return (HomeUserLesson) proxy.result;
    }

    public static HomeUserLesson parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18079);
        // Unless patched, this builds a fresh HomeUserLesson, so no presence bits carry over from
        // earlier data.
        return proxy.isSupported ? (HomeUserLesson) proxy.result : MessageNano.mergeFrom(new HomeUserLesson(), data);
    }

    public static HomeUserLesson parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18081);
        return proxy.isSupported ? (HomeUserLesson) proxy.result : new HomeUserLesson().mergeFrom(input);
    }
}
