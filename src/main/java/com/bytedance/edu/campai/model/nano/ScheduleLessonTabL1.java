/*
 * Holds a first-level tab as a protobuf nano message: a name, a subject value and a repeated list
 * of ScheduleLessonTabL2 sub-tabs. Bits in bitField0_ track whether each of the two scalar fields
 * is present, and serialization writes a scalar only when its bit is on. Sub-tabs are written one
 * by one as field 11, and null entries are skipped. mergeFrom reads until a zero tag and appends
 * incoming sub-tabs after the existing ones. The static parseFrom methods create a fresh instance
 * and parse into it through that same path.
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

/** 一级标签，包含二级标签 */
public final class ScheduleLessonTabL1 extends MessageNano {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One zero-length array shared by all callers, created lazily under the library lock with a
     * second null check so only one instance is ever published.
     */
    private static volatile ScheduleLessonTabL1[] _emptyArray;

    /**
     * Bit 1 marks tabName_ as present and bit 2 marks subject_; sub-tabs have no bit, and an empty
     * array stands for none.
     */
    private int bitField0_;

    public static ScheduleLessonTabL1[] emptyArray() {

        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ScheduleLessonTabL1[0];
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

    public ScheduleLessonTabL1 setTabName(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 20681);
        if (result.isSupported)
            return (ScheduleLessonTabL1) result.result;
        // Throws before assigning, so a null argument changes neither the name nor its bit.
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

    public ScheduleLessonTabL1 clearTabName() {
        tabName_ = "";
        bitField0_ &= ~1;
        return this;
    }

    /** 学科枚举，解析时只接受 0-3 */
    private int subject_;

    public int getSubject() {
        return subject_;
    }

    /**
     * Accepts any int; the 0-3 limit applies only when parsing, so an out-of-range value set here
     * is written out but dropped on reading.
     */
    public ScheduleLessonTabL1 setSubject(int value) {

        subject_ = value;
        bitField0_ |= 2;
        return this;
    }

    public boolean hasSubject() {
        return (bitField0_ & 2) != 0;
    }

    public ScheduleLessonTabL1 clearSubject() {
        subject_ = 0;
        bitField0_ &= ~2;
        return this;
    }

    public ScheduleLessonTabL2[] subTabs;

    /**
     * Delegates to clear() so defaults and cachedSize are set the same way as on reuse.
     */
    public ScheduleLessonTabL1() {
        clear();
    }

    public ScheduleLessonTabL1 clear() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 20682);
        if (result.isSupported)
            return (ScheduleLessonTabL1) result.result;
        bitField0_ = 0;
        tabName_ = "";
        subject_ = 0;
        // Sub-tabs reset to the shared empty array rather than null, though writeTo and
        // computeSerializedSize also accept null.
        subTabs = ScheduleLessonTabL2.emptyArray();
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        boolean isSupport = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20678).isSupported;
        if (isSupport)
            return;
        // Scalars are written in field order, and a cleared field writes nothing even if its value
        // is non-default.
        if ((bitField0_ & 1) != 0) {
            output.writeString(1, tabName_);
        }
        if ((bitField0_ & 2) != 0) {
            output.a(2, subject_);
        }
        if (subTabs != null && subTabs.length > 0) {
            for (int i = 0; i < subTabs.length; i++) {
                ScheduleLessonTabL2 element = subTabs[i];
                if (element != null) {
                    output.b(11, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 20679);
        if (result.isSupported)
            return (Integer) result.result;
        // Mirrors writeTo check for check; if a field is added to one method without the other,
        // the size no longer matches the output.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, tabName_);
        }
        if ((bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.g(2, subject_);
        }
        if (subTabs != null && subTabs.length > 0) {
            for (int i = 0; i < subTabs.length; i++) {
                ScheduleLessonTabL2 element = subTabs[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.d(11, element);
                }
            }
        }
        return size;
    }

    @Override
    public ScheduleLessonTabL1 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20676);
        if (result.isSupported)
            return (ScheduleLessonTabL1) result.result;
        // Under the protobuf (field << 3) | wire type rule, 10 is field 1 length-delimited, 16 is
        // field 2 as a varint and 90 is field 11 length-delimited.
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // An unlisted tag ends parsing early when WireFormatNano.a returns false;
                    // otherwise the loop moves on to the next tag.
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
                    // Out-of-range values are ignored: a wire value of 7 leaves subject_ and bit 2
                    // unchanged.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            subject_ = value;
                            bitField0_ |= 2;
                            break;
                        default:
                            break;
                    }
                    break;
                }
                case 90: {
                    // New sub-tabs go after existing ones. With none held and arrayLength 1,
                    // newArray has one slot, the loop does not run, and the statements after it
                    // fill slot 0.
                    int arrayLength = WireFormatNano.b(input, 90);
                    int i = subTabs == null ? 0 : subTabs.length;
                    ScheduleLessonTabL2[] newArray = new ScheduleLessonTabL2[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(subTabs, 0, newArray, 0, i);
                    }
                    // input.a() is called only between elements, so the tag after the last sub-tab
                    // is left for the outer loop's call.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new ScheduleLessonTabL2();
                        input.readMessage(newArray[i]);
                        input.a();
                    }
                    newArray[i] = new ScheduleLessonTabL2();
                    input.readMessage(newArray[i]);
                    subTabs = newArray;
                    break;
                }
            }
        }
    }

    public static ScheduleLessonTabL1 parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20680);
        if (result.isSupported)
            return (ScheduleLessonTabL1) result.result;
        // Wraps the whole byte array and parses it into a new instance via MessageNano.mergeFrom.
        return MessageNano.mergeFrom(new ScheduleLessonTabL1(), data);
    }

    public static ScheduleLessonTabL1 parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20677);
        if (result.isSupported)
            return (ScheduleLessonTabL1) result.result;
        // Parses from the stream's current position into a new instance and returns it once
        // mergeFrom stops.
        return new ScheduleLessonTabL1().mergeFrom(input);
    }
}
