/*
 * Holds the v2 lesson-schedule response and turns it into protobuf bytes and back. Each setter
 * stores a value and raises that field's presence bit. writeTo and computeSerializedSize then emit
 * or count only the fields whose bit is set, plus each non-null tab, so the two methods must test
 * the same conditions. mergeFrom reads tags until tag 0 or a field it cannot skip, and it appends
 * tabs to any it already holds. The parseFrom helpers run mergeFrom on a fresh, cleared message.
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
 * Response of my_lesson_schedule v2 (POST): field numbers 1 errNo, 2 errTips, 3 title and 4 lessonTabs
 * (one ScheduleLessonTabV2 per subject), as in the v1 response. bitField0_ holds bit 1 for errNo,
 * bit 2 for errTips and bit 4 for title.
 */
public final class RespOfMyLessonScheduleV2 extends MessageNano {
    /**
     * One zero-length array shared by all callers. It is volatile so that the double-checked
     * creation in emptyArray publishes it to other threads.
     */
    private static volatile RespOfMyLessonScheduleV2[] _emptyArray;
    /**
     * Presence bits: 1 for errNo, 2 for errTips, 4 for title. lessonTabs has no bit; its length
     * stands for presence.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    /**
     * A public field that callers may replace, even with null, which is why the writers and
     * mergeFrom check it for null.
     */
    public ScheduleLessonTabV2[] lessonTabs;
    private String title_;

    public static RespOfMyLessonScheduleV2[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfMyLessonScheduleV2[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfMyLessonScheduleV2 setErrNo(int value) {
        this.errNo_ = value;
        // Raising the bit is what makes writeTo send the value, so setErrNo(0) is sent, while a
        // cleared 0 is not.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfMyLessonScheduleV2 clearErrNo() {
        this.errNo_ = 0;
        // -2 is every bit but 1, so only the errNo bit drops and the errTips and title bits stay.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfMyLessonScheduleV2 setErrTips(String value) {
        if (value != null) {
            this.errTips_ = value;
            this.bitField0_ |= 2;
            return this;
        }
        // A null value is refused, so once clear has run, errTips is never null.
        throw new NullPointerException();
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfMyLessonScheduleV2 clearErrTips() {
        this.errTips_ = "";
        // -3 is every bit but 2, so only the errTips bit is cleared.
        this.bitField0_ &= -3;
        return this;
    }

    public String getTitle() {
        return this.title_;
    }

    public RespOfMyLessonScheduleV2 setTitle(String value) {
        if (value != null) {
            this.title_ = value;
            this.bitField0_ |= 4;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 4) != 0;
    }

    public RespOfMyLessonScheduleV2 clearTitle() {
        this.title_ = "";
        this.bitField0_ &= -5;
        // -5 is every bit but 4, so only the title bit is cleared.
        return this;
    }

    public RespOfMyLessonScheduleV2() {
        clear();
    }

    public RespOfMyLessonScheduleV2 clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.title_ = "";
        this.lessonTabs = ScheduleLessonTabV2.emptyArray();
        // -1 marks the size MessageNano caches as not yet computed, so it is computed again after
        // a reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A field is written only when its bit is set, not when its value differs from the
        // default.
        if ((this.bitField0_ & 1) != 0) {
            output.a(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.errTips_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.title_);
        }
        // Each non-null tab goes out as its own field-4 entry, and null entries are skipped.
        if (this.lessonTabs != null && this.lessonTabs.length > 0) {
            for (int i = 0; i < this.lessonTabs.length; i++) {
                ScheduleLessonTabV2 element = this.lessonTabs[i];
                if (element != null) {
                    output.b(4, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        // Must add up exactly what writeTo writes, under the same bit and null tests, or the size
        // that is reported will not match the bytes.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.title_);
        }
        if (this.lessonTabs != null && this.lessonTabs.length > 0) {
            for (int i = 0; i < this.lessonTabs.length; i++) {
                ScheduleLessonTabV2 element = this.lessonTabs[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.d(4, element);
                }
            }
        }
        return size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public RespOfMyLessonScheduleV2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.a();
            switch (tag) {
                // Tag 0 is not a valid protobuf tag, so reading it ends the message.
                case 0:
                    return this;
                case 8:
                    this.errNo_ = input.g();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.errTips_ = input.k();
                    this.bitField0_ |= 2;
                    break;
                case 26:
                    this.title_ = input.k();
                    this.bitField0_ |= 4;
                    break;
                // Tag 34 is field 4 with the length-delimited wire type, which is one tab.
                case 34:
                    int arrayLength = WireFormatNano.b(input, 34);
                    // New tabs are appended to existing ones. For example, with 2 tabs held and
                    // arrayLength 3, newArray has 5 slots, the loop fills slots 2 and 3, and the
                    // last statement fills slot 4.
                    int i = this.lessonTabs == null ? 0 : this.lessonTabs.length;
                    ScheduleLessonTabV2[] newArray = new ScheduleLessonTabV2[(i + arrayLength)];
                    if (i != 0) {
                        System.arraycopy(this.lessonTabs, 0, newArray, 0, i);
                    }
                    // Every new tab except the last is followed by an input.a() call. The last tab
                    // is read without one, and the outer loop then makes that call itself.
                    while (i < newArray.length - 1) {
                        newArray[i] = new ScheduleLessonTabV2();
                        input.readMessage(newArray[i]);
                        input.a();
                        i++;
                    }
                    newArray[i] = new ScheduleLessonTabV2();
                    input.readMessage(newArray[i]);
                    this.lessonTabs = newArray;
                    break;
                default:
                    if (WireFormatNano.a(input, tag)) {
                        break;
                    } else {
                        // When the default branch cannot skip a tag, parsing stops and returns the
                        // fields read so far.
                        return this;
                    }
            }
        }
    }

    /**
     * Starts from a cleared message, so fields that are absent keep their defaults: 0, "" and an
     * empty tab array.
     */
    public static RespOfMyLessonScheduleV2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RespOfMyLessonScheduleV2(), data);
    }

    public static RespOfMyLessonScheduleV2 parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RespOfMyLessonScheduleV2().mergeFrom(input);
    }
}
