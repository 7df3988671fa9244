/*
 * LessonCalendarCell is a protobuf-nano message with two booleans, two ints, a string, two Button
 * sub-messages and a repeated ScheduleCard field. Each scalar field has a presence bit in
 * bitField0_. Its setter sets that bit and its clear method resets it, and writeTo and
 * computeSerializedSize emit the scalar only while the bit is set. Sub-messages count as present
 * whenever they are non-null. mergeFrom dispatches on wire tags and fills the same fields and
 * bits, so all three methods must agree on field numbers. Several methods first call PatchProxy
 * and return its result instead of running their own body when it reports isSupported.
 */
package com.bytedance.edu.campai.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class LessonCalendarCell extends MessageNano {
    /**
     * Shared zero-length array, created lazily; volatile so the unlocked null test in emptyArray
     * sees the array once another thread has assigned it.
     */
    private static volatile LessonCalendarCell[] _emptyArray;
    /**
     * Presence bits for the scalar fields: 1 leftHasMore, 2 rightHasMore, 4 showIdx, 8
     * makeupLessonNum, 16 scheduleToast. The sub-messages and scheduleCard have no bit; null or
     * empty means absent.
     */
    private int bitField0_;

    private boolean rightHasMore_;
    public com.bytedance.edu.campai.model.nano.Button scheduleButton;
    private int showIdx_;
    public com.bytedance.edu.campai.model.nano.ScheduleCard[] scheduleCard;
    private int makeupLessonNum_;
    private String scheduleToast_;
    public com.bytedance.edu.campai.model.nano.Button guideButton;

    private boolean leftHasMore_;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Double-checked locking on InternalNano.c: the second null test inside the lock stops two
     * threads from each creating an array, so every call after the first returns the same
     * instance.
     */
    public static com.bytedance.edu.campai.model.nano.LessonCalendarCell[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new com.bytedance.edu.campai.model.nano.LessonCalendarCell[0];
                }
            }
        }
        return _emptyArray;
    }

    public boolean getLeftHasMore() {
        return leftHasMore_;
    }

    public LessonCalendarCell setLeftHasMore(boolean value) {
        // The value and its presence bit are set together; setting false still marks the field
        // present, so writeTo emits it.
        leftHasMore_ = value;
        bitField0_ |= (1 << 0);
        return this;
    }

    public boolean hasLeftHasMore() {
        return (bitField0_ & 1) != 0;
    }

    public LessonCalendarCell clearLeftHasMore() {
        // Restoring the default value and dropping the bit makes hasLeftHasMore false and makes
        // writeTo skip field 3.
        leftHasMore_ = false;
        // -2 is ~1 in two's complement, so this clears bit 0 and keeps the other presence bits;
        // -3, -5, -9 and -17 below clear bits 2, 4, 8 and 16 the same way.
        bitField0_ &= -2;
        return this;
    }

    public boolean getRightHasMore() {
        return rightHasMore_;
    }

    public LessonCalendarCell setRightHasMore(boolean value) {
        rightHasMore_ = value;
        bitField0_ |= 2;
        return this;
    }

    public boolean hasRightHasMore() {
        return (bitField0_ & 2) != 0;
    }

    public LessonCalendarCell clearRightHasMore() {
        rightHasMore_ = false;
        bitField0_ &= -3;
        return this;
    }

    public int getShowIdx() {
        return showIdx_;
    }

    public LessonCalendarCell setShowIdx(int value) {
        showIdx_ = value;
        bitField0_ |= 4;
        return this;
    }

    public boolean hasShowIdx() {
        return (bitField0_ & 4) != 0;
    }

    public LessonCalendarCell clearShowIdx() {
        showIdx_ = 0;
        bitField0_ &= -5;
        return this;
    }

    public int getMakeupLessonNum() {
        return makeupLessonNum_;
    }

    public LessonCalendarCell setMakeupLessonNum(int value) {
        makeupLessonNum_ = value;
        bitField0_ |= 8;
        return this;
    }

    public boolean hasMakeupLessonNum() {
        return (bitField0_ & 8) != 0;
    }

    public LessonCalendarCell clearMakeupLessonNum() {
        makeupLessonNum_ = 0;
        bitField0_ &= -9;
        return this;
    }

    public String getScheduleToast() {
        return scheduleToast_;
    }

    public LessonCalendarCell setScheduleToast(String value) {
        // The numeric id identifies this method to PatchProxy; when the proxy result reports
        // isSupported, its result is returned and nothing below runs.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18785);
        if (proxy.isSupported) {
            return (LessonCalendarCell) proxy.result;
        }
        // Null is rejected before any state changes, so a failed call leaves scheduleToast_ and
        // its bit as they were.
        if (value == null) {
            throw new NullPointerException();
        }
        scheduleToast_ = value;
        bitField0_ |= 16;
        return this;
    }

    public boolean hasScheduleToast() {
        return (bitField0_ & 16) != 0;
    }

    public LessonCalendarCell clearScheduleToast() {
        // The field is reset to "" rather than null, so getScheduleToast still returns a usable
        // string after a clear.
        scheduleToast_ = "";
        bitField0_ &= -17;
        return this;
    }

    public LessonCalendarCell() {
        // Routing construction through clear gives a new instance the same defaults as a cleared
        // one, including the stale cachedSize.
        clear();
    }

    public com.bytedance.edu.campai.model.nano.LessonCalendarCell clear() {
        PatchProxyResult param = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18783);
        if (param.isSupported) {
            return (com.bytedance.edu.campai.model.nano.LessonCalendarCell) param.result;
        }
        bitField0_ = 0;
        leftHasMore_ = false;
        rightHasMore_ = false;
        scheduleButton = null;
        showIdx_ = 0;
        // The shared empty array is used instead of null, so the loops in writeTo and
        // computeSerializedSize see length 0 and mergeFrom copies nothing.
        scheduleCard = ScheduleCard.emptyArray();
        makeupLessonNum_ = 0;
        scheduleToast_ = "";
        guideButton = null;
        // -1 marks the inherited cached size as not yet computed, so a later size request
        // recomputes it after the fields change.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        PatchProxyResult param = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18781);
        if (param.isSupported) {
            return;
        }
        // Fields are written in field-number order 3, 4, 10, 11, 12, 13, 20, 21. Scalars are gated
        // by presence bits and messages by non-null, and computeSerializedSize must use exactly
        // the same conditions.
        if ((bitField0_ & 1) != 0) {
            output.writeBool(3, leftHasMore_);
        }
        if ((bitField0_ & 2) != 0) {
            output.writeBool(4, rightHasMore_);
        }
        if (scheduleButton != null) {
            output.b(10, scheduleButton);
        }
        if ((bitField0_ & 4) != 0) {
            output.a(11, showIdx_);
        }
        // Every non-null card is written as its own field-12 entry, and null slots are skipped, so
        // a round trip drops them. For example, [a, null, b] reads back as [a, b].
        if (scheduleCard != null && scheduleCard.length > 0) {
            for (int i = 0; i < scheduleCard.length; i++) {
                com.bytedance.edu.campai.model.nano.ScheduleCard element = scheduleCard[i];
                if (element != null) {
                    output.b(12, element);
                }
            }
        }
        if ((bitField0_ & 8) != 0) {
            output.a(13, makeupLessonNum_);
        }
        if ((bitField0_ & 16) != 0) {
            output.writeString(20, scheduleToast_);
        }
        if (guideButton != null) {
            output.b(21, guideButton);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult param = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18782);
        if (param.isSupported) {
            return (Integer) param.result;
        }
        // The total starts from the base class size and adds each field under the same test
        // writeTo uses, so the size matches the bytes written.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeBoolSize(3, leftHasMore_);
        }
        if ((bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeBoolSize(4, rightHasMore_);
        }
        if (scheduleButton != null) {
            size += CodedOutputByteBufferNano.d(10, scheduleButton);
        }
        if ((bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.g(11, showIdx_);
        }
        if (scheduleCard != null && scheduleCard.length > 0) {
            for (int i = 0; i < scheduleCard.length; i++) {
                com.bytedance.edu.campai.model.nano.ScheduleCard element = scheduleCard[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.d(12, element);
                }
            }
        }
        if ((bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.g(13, makeupLessonNum_);
        }
        if ((bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(20, scheduleToast_);
        }
        if (guideButton != null) {
            size += CodedOutputByteBufferNano.d(21, guideButton);
        }
        return size;
    }

    @Override
    public com.bytedance.edu.campai.model.nano.LessonCalendarCell mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult param = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18786);
        if (param.isSupported) {
            return (com.bytedance.edu.campai.model.nano.LessonCalendarCell) param.result;
        }
        while (true) {
            // Case labels are protobuf tags, field number shifted left three plus wire type. For
            // example, 24 = 3<<3|0 is leftHasMore as a varint, 82 = 10<<3|2 is scheduleButton
            // length-delimited, and 170 = 21<<3|2 is guideButton.
            int tag = input.a();
            switch (tag) {
                // Tag 0 ends the loop and returns the message as filled so far.
                case 0:
                    return this;
                default:
                    // Unrecognised tags go to WireFormatNano.a with the input; a false result
                    // stops parsing and returns this.
                    if (!WireFormatNano.a(input, tag)) {
                        return this;
                    }
                    break;
                case 24:
                    leftHasMore_ = input.j();
                    bitField0_ |= 1;
                    break;
                case 32:
                    rightHasMore_ = input.j();
                    bitField0_ |= 2;
                    break;
                case 82:
                    // An existing Button is reused, so a second field-10 occurrence merges into it
                    // instead of replacing it.
                    if (scheduleButton == null) {
                        scheduleButton = new com.bytedance.edu.campai.model.nano.Button();
                    }
                    input.readMessage(scheduleButton);
                    break;
                case 88:
                    showIdx_ = input.g();
                    bitField0_ |= 4;
                    break;
                case 98:
                    // The count from WireFormatNano.b is added to the current length. Old cards
                    // are copied to the front and new ones appended. For example, 2 existing cards
                    // and a count of 3 give an array of 5: indices 0–1 are copied and 2–4 are
                    // read.
                    int arrayLength2 = WireFormatNano.b(input, 98);
                    int i;
                    if (scheduleCard == null) {
                        i = 0;
                    } else {
                        i = scheduleCard.length;
                    }
                    com.bytedance.edu.campai.model.nano.ScheduleCard[] newArray2 = new com.bytedance.edu.campai.model.nano.ScheduleCard[(arrayLength2 + i)];
                    if (i != 0) {
                        System.arraycopy(scheduleCard, 0, newArray2, 0, i);
                    }
                    // Every slot except the last is read with an input.a() call after it. With a
                    // new array of 5 and i starting at 2, the loop fills 2 and 3 and exits at i =
                    // 4.
                    while (i < newArray2.length - 1) {
                        newArray2[i] = new com.bytedance.edu.campai.model.nano.ScheduleCard();
                        input.readMessage(newArray2[i]);
                        input.a();
                        i++;
                    }
                    // The final slot is read with no input.a() call after it, leaving the next tag
                    // for the outer loop.
                    newArray2[i] = new com.bytedance.edu.campai.model.nano.ScheduleCard();
                    input.readMessage(newArray2[i]);
                    // The field is replaced only after all reads finish, so an exception partway
                    // through leaves the old array in place.
                    scheduleCard = newArray2;
                    break;
                case 104:
                    makeupLessonNum_ = input.g();
                    bitField0_ |= 8;
                    break;
                case 162:
                    scheduleToast_ = input.k();
                    bitField0_ |= 16;
                    break;
                case 170:
                    if (guideButton == null) {
                        guideButton = new com.bytedance.edu.campai.model.nano.Button();
                    }
                    input.readMessage(guideButton);
                    break;
            }
        }
    }

    public static com.bytedance.edu.campai.model.nano.LessonCalendarCell parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult param = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18780);
        if (param.isSupported) {
            return (com.bytedance.edu.campai.model.nano.LessonCalendarCell) param.result;
        }
        // A fresh instance is filled by MessageNano.mergeFrom from the whole byte array; failures
        // surface as InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new com.bytedance.edu.campai.model.nano.LessonCalendarCell(), data);
    }

    public static com.bytedance.edu.campai.model.nano.LessonCalendarCell parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult param = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18784);
        if (param.isSupported) {
            return (com.bytedance.edu.campai.model.nano.LessonCalendarCell) param.result;
        }
        // A fresh instance reads from the stream until mergeFrom returns, at tag 0 or when
        // WireFormatNano.a returns false.
        return new com.bytedance.edu.campai.model.nano.LessonCalendarCell().mergeFrom(input);
    }
}
