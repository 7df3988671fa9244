/*
 * Holds one lesson tab as a protobuf nano message: a name, a type, an anchor index, a red-point
 * flag and a repeated list of LessonTaskDetail messages. Each scalar field has one bit in
 * bitField0_. Its setter or mergeFrom turns the bit on and its clear method turns it off. writeTo
 * and computeSerializedSize emit a scalar only when its bit is on, so both must test the same bits
 * in the same field order. mergeFrom reads until a zero tag and appends lessons to any already
 * held rather than replacing them.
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

/** 课程标签 */
public final class ScheduleLessonTab extends MessageNano {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared zero-length array built on first use; volatile plus the second null check inside the
     * lock make every caller see the same single instance.
     */
    private static volatile ScheduleLessonTab[] _emptyArray;

    /**
     * Presence bits: 1 is tabName_, 2 is tabType_, 4 is anchorIdx_ and 8 is hasRedPoint_. A bit
     * stays on even when the value equals the default, so setTabType(0) still makes writeTo emit
     * field 2.
     */
    private int bitField0_;

    public static ScheduleLessonTab[] emptyArray() {

        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ScheduleLessonTab[0];
                }
            }
        }
        return _emptyArray;
    }

    /** 标签展示名 */
    private String tabName_;

    public String getTabName() {
        return tabName_;
    }

    public ScheduleLessonTab setTabName(String value) {
        // When PatchProxy reports the call as supported, its result is returned and the rest of
        // the method is skipped; the other PatchProxy calls in this class follow the same pattern.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 20669);
        if (result.isSupported)
            return (ScheduleLessonTab) result.result;
        // Null is rejected before any state changes, so a failed call leaves both the name and its
        // presence bit as they were.
        if (value == null) {
            throw new NullPointerException();
        }
        tabName_ = value;
        bitField0_ |= 1;
        return this;
    }

    public boolean hasTabName() {
        return (bitField0_ & 1) != 0;
    }

    public ScheduleLessonTab clearTabName() {
        // Resets the value as well as the bit, so the old name is not kept around after clearing.
        tabName_ = "";
        bitField0_ &= ~1;
        return this;
    }

    /** 标签类型，解析时只接受 0-9 */
    private int tabType_;

    public int getTabType() {
        return tabType_;
    }

    /**
     * Stores any int; the 0-9 limit is applied only in mergeFrom, so a value outside it can be
     * written out by writeTo but is dropped when read back.
     */
    public ScheduleLessonTab setTabType(int value) {

        tabType_ = value;
        bitField0_ |= 2;
        return this;
    }

    public boolean hasTabType() {
        return (bitField0_ & 2) != 0;
    }

    public ScheduleLessonTab clearTabType() {
        tabType_ = 0;
        bitField0_ &= ~2;
        return this;
    }

    /** 定锚的任务下标 */
    private int anchorIdx_;

    public int getAnchorIdx() {
        return anchorIdx_;
    }

    public ScheduleLessonTab setAnchorIdx(int value) {

        anchorIdx_ = value;
        bitField0_ |= 4;
        return this;
    }

    public boolean hasAnchorIdx() {
        return (bitField0_ & 4) != 0;
    }

    public ScheduleLessonTab clearAnchorIdx() {
        anchorIdx_ = 0;
        bitField0_ &= ~4;
        return this;
    }

    /** 是否展示小红点 */
    private boolean hasRedPoint_;

    public boolean getHasRedPoint() {
        return hasRedPoint_;
    }

    public ScheduleLessonTab setHasRedPoint(boolean value) {

        hasRedPoint_ = value;
        bitField0_ |= 8;
        return this;
    }

    public boolean hasHasRedPoint() {
        return (bitField0_ & 8) != 0;
    }

    public ScheduleLessonTab clearHasRedPoint() {
        hasRedPoint_ = false;
        bitField0_ &= ~8;
        return this;
    }

    /**
     * 包含的课程详情
     */
    public LessonTaskDetail[] lessons;

    /**
     * Runs clear() so a new message starts with every presence bit off, lessons set to
     * LessonTaskDetail.emptyArray() and cachedSize at -1.
     */
    public ScheduleLessonTab() {
        clear();
    }

    public ScheduleLessonTab clear() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 20670);
        if (result.isSupported)
            return (ScheduleLessonTab) result.result;
        bitField0_ = 0;
        tabName_ = "";
        tabType_ = 0;
        anchorIdx_ = 0;
        hasRedPoint_ = false;
        lessons = LessonTaskDetail.emptyArray();
        // -1 marks the cached size as not yet computed, so a size cached before the reset is not
        // reused.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        boolean isSupport = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20672).isSupported;
        if (isSupport)
            return;
        // Fields go out in ascending field number, each scalar only when its presence bit is on.
        if ((bitField0_ & 1) != 0) {
            output.writeString(1, tabName_);
        }
        if ((bitField0_ & 2) != 0) {
            output.a(2, tabType_);
        }
        if ((bitField0_ & 4) != 0) {
            output.a(3, anchorIdx_);
        }
        if ((bitField0_ & 8) != 0) {
            output.writeBool(4, hasRedPoint_);
        }
        // Null entries are skipped, so they are neither written nor counted; every other element
        // goes out as field 10.
        if (lessons != null && lessons.length > 0) {
            for (int i = 0; i < lessons.length; i++) {
                LessonTaskDetail element = lessons[i];
                if (element != null) {
                    output.b(10, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 20673);
        if (result.isSupported)
            return (Integer) result.result;
        // Must apply the same bit checks and null skips as writeTo, or the computed size will not
        // match the bytes actually written.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, tabName_);
        }
        if ((bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.g(2, tabType_);
        }
        if ((bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.g(3, anchorIdx_);
        }
        if ((bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeBoolSize(4, hasRedPoint_);
        }
        if (lessons != null && lessons.length > 0) {
            for (int i = 0; i < lessons.length; i++) {
                LessonTaskDetail element = lessons[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.d(10, element);
                }
            }
        }
        return size;
    }

    @Override
    public ScheduleLessonTab mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20675);
        if (result.isSupported)
            return (ScheduleLessonTab) result.result;
        // Tags follow the protobuf rule (field number << 3) | wire type: 10 is field 1
        // length-delimited, 16, 24 and 32 are fields 2 to 4 as varints, and 82 is field 10
        // length-delimited.
        while (true) {
            int tag = input.a();
            switch (tag) {
                // A zero tag marks the end of input and ends parsing with the fields read so far.
                case 0:
                    return this;
                default: {
                    // For any unlisted tag, parsing continues while WireFormatNano.a returns true
                    // and stops, returning what was read so far, once it returns false.
                    if (!WireFormatNano.a(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    tabName_ = input.k();
                    bitField0_ |= 1;
                    break;
                }
                case 16: {
                    int value = input.g();
                    // Values outside 0-9 are dropped and tabType_ and its presence bit keep what
                    // they held, e.g. a wire value of 12 leaves a previously parsed 3 in place.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                            tabType_ = value;
                            bitField0_ |= 2;
                            break;
                        default:
                            break;
                    }
                    break;
                }
                case 24: {
                    anchorIdx_ = input.g();
                    bitField0_ |= 4;
                    break;
                }
                case 32: {
                    hasRedPoint_ = input.j();
                    bitField0_ |= 8;
                    break;
                }
                case 82: {
                    // Existing lessons are kept and new ones appended. With 2 lessons held and
                    // arrayLength 3, newArray has 5 slots: slots 0-1 are copied, the loop fills
                    // 2-3 and the statements after it fill slot 4.
                    int arrayLength = WireFormatNano.b(input, 82);
                    int i = lessons == null ? 0 : lessons.length;
                    LessonTaskDetail[] newArray = new LessonTaskDetail[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(lessons, 0, newArray, 0, i);
                    }
                    // input.a() is called after each element except the last, leaving the outer
                    // loop's own call to obtain the tag that follows the final element.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new LessonTaskDetail();
                        input.readMessage(newArray[i]);
                        input.a();
                    }
                    newArray[i] = new LessonTaskDetail();
                    input.readMessage(newArray[i]);
                    lessons = newArray;
                    break;
                }
            }
        }
    }

    public static ScheduleLessonTab parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20674);
        if (result.isSupported)
            return (ScheduleLessonTab) result.result;
        // Builds a fresh message and fills it from the whole array through MessageNano.mergeFrom,
        // which drives this class's mergeFrom.
        return MessageNano.mergeFrom(new ScheduleLessonTab(), data);
    }

    public static ScheduleLessonTab parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20671);
        if (result.isSupported)
            return (ScheduleLessonTab) result.result;
        // Reads from the stream's current position into a new message until a zero tag or a stop
        // from the unlisted-tag branch.
        return new ScheduleLessonTab().mergeFrom(input);
    }
}
