/*
 * Holds a study plan message with two optional integer counts and a repeated list of
 * CompositeReportStudyPlanItem, and converts it to and from the protobuf wire format through the
 * nano runtime. Setters record presence in bitField0_. writeTo and computeSerializedSize read
 * those bits and the list under the same conditions, so the two must be changed together.
 * mergeFrom adds to whatever the instance already holds, while both static parseFrom methods start
 * from a fresh, cleared instance. clear, the serialization methods and both parseFrom methods
 * first ask PatchProxy whether its result should be returned in place of running their own body.
 */
package com.bytedance.edu.campai.model.nano;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class CompositeReportStudyPlan extends com.google.protobuf.nano.MessageNano {
    /**
     * Shared zero-length array, created on the first call to emptyArray and then handed to every
     * later caller.
     */
    private static volatile CompositeReportStudyPlan[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Creates the array lazily with a double check. The volatile field lets the unlocked check see
     * a finished array, and the second null check inside the lock stops two racing threads from
     * each creating one.
     */
    public static CompositeReportStudyPlan[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (com.google.protobuf.nano.InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new CompositeReportStudyPlan[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Presence bits: 0x1 marks weekCount_ and 0x2 marks weeklyLessonCount_. Because presence is
     * tracked separately from the value, a field set to 0 still counts as present and is written.
     */
    private int bitField0_;
    private int weekCount_;
    private int weeklyLessonCount_;
    /**
     * Public repeated field with no presence bit. A null or empty array writes nothing, and null
     * elements are skipped both when writing and when sizing.
     */
    public CompositeReportStudyPlanItem[] planItemList;

    public int getWeekCount() {
        return weekCount_;
    }

    /**
     * Sets the bit even for 0. For example, setWeekCount(0) makes hasWeekCount() true, and writeTo
     * still emits field 1 with value 0.
     */
    public CompositeReportStudyPlan setWeekCount(int value) {
        weekCount_ = value;
        bitField0_ |= 0x00000001;
        return this;
    }

    public boolean hasWeekCount() {
        return (bitField0_ & 0x00000001) != 0;
    }

    /**
     * Resets both the value and its presence bit, so writeTo leaves field 1 out.
     */
    public CompositeReportStudyPlan clearWeekCount() {
        weekCount_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }

    public int getWeeklyLessonCount() {
        return weeklyLessonCount_;
    }

    public CompositeReportStudyPlan setWeeklyLessonCount(int value) {
        weeklyLessonCount_ = value;
        bitField0_ |= 0x00000002;
        return this;
    }

    public boolean hasWeeklyLessonCount() {
        return (bitField0_ & 0x00000002) != 0;
    }

    public CompositeReportStudyPlan clearWeeklyLessonCount() {
        weeklyLessonCount_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
    }

    public CompositeReportStudyPlan() {
        clear();
    }

    /**
     * When PatchProxy does not take the call, every field is reset to its default. planItemList
     * gets the shared empty array rather than null, and cachedSize is set to -1 so a size computed
     * before the reset is not reused.
     */
    public CompositeReportStudyPlan clear() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], CompositeReportStudyPlan.this, changeQuickRedirect, false, 18374);
        if (proxy.isSupported) return (CompositeReportStudyPlan) proxy.result;
        bitField0_ = 0;
        weekCount_ = 0;
        weeklyLessonCount_ = 0;
        planItemList = CompositeReportStudyPlanItem.emptyArray();
        cachedSize = -1;
        return this;
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
        // Fields are written in ascending field number, and each int field is written only when
        // its presence bit is set.
        if (PatchProxy.proxy(new Object[]{output}, CompositeReportStudyPlan.this, changeQuickRedirect, false, 18372).isSupported) return;
        if ((bitField0_ & 0x00000001) != 0) {
            output.a(1, weekCount_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.a(2, weeklyLessonCount_);
        }
        if (planItemList != null && planItemList.length > 0) {
            for (int i = 0; i < planItemList.length; i++) {
                CompositeReportStudyPlanItem element = planItemList[i];
                if (element != null) {
                    output.b(3, element);
                }
            }
        }
        super.writeTo(output);
    }

    @java.lang.Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], CompositeReportStudyPlan.this, changeQuickRedirect, false, 18373);
        if (proxy.isSupported) return (int) proxy.result;
        // Adds exactly the pieces writeTo writes, under the same conditions, so the byte count
        // matches what writeTo produces.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.g(1, weekCount_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.g(2, weeklyLessonCount_);
        }
        if (planItemList != null && planItemList.length > 0) {
            for (int i = 0; i < planItemList.length; i++) {
                CompositeReportStudyPlanItem element = planItemList[i];
                if (element != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .d(3, element);
                }
            }
        }
        return size;
    }

    @java.lang.Override
    public CompositeReportStudyPlan mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, CompositeReportStudyPlan.this, changeQuickRedirect, false, 18377);
        if (proxy.isSupported) return (CompositeReportStudyPlan) proxy.result;
        // Reads tags until a tag of 0 or a tag that is not handled ends parsing. Int fields seen
        // again are overwritten by the later value, while list items are appended.
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                // Tag 8 is field 1 with varint wire type (1 << 3 | 0); tag 16 below is field 2 in
                // the same way.
                case 8: {
                    weekCount_ = input.g();
                    bitField0_ |= 0x00000001;
                    break;
                }
                case 16: {
                    weeklyLessonCount_ = input.g();
                    bitField0_ |= 0x00000002;
                    break;
                }
                // Tag 26 is field 3, length-delimited. arrayLength is the number of consecutive
                // items this step takes in. Items already held are copied first and the new ones
                // appended; for example, 2 held items plus arrayLength 3 gives a 5-slot array with
                // new items in slots 2, 3 and 4.
                case 26: {
                    int arrayLength = com.google.protobuf.nano.WireFormatNano.b(input,
                            26);
                    int i = planItemList == null ? 0 : planItemList.length;
                    CompositeReportStudyPlanItem[] newArray =
                            new CompositeReportStudyPlanItem[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(planItemList, 0, newArray, 0, i);
                    }
                    // Every item but the last is followed by the same call that reads tag at the
                    // top of the loop, which moves past the tag in front of the next item. The
                    // last item leaves the following tag for the loop to read.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new CompositeReportStudyPlanItem();
                        input.a(newArray[i]);
                        input.a();
                    }
                    newArray[i] = new CompositeReportStudyPlanItem();
                    input.a(newArray[i]);
                    planItemList = newArray;
                    break;
                }
                default: {
                    // Any other tag is handed to WireFormatNano. When that call returns false,
                    // parsing stops and the message read so far is returned.
                    if (!com.google.protobuf.nano.WireFormatNano.a(input,
                            tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    /**
     * Parses a whole byte array into a new instance through MessageNano.mergeFrom, which reports
     * bad input as InvalidProtocolBufferNanoException.
     */
    public static CompositeReportStudyPlan parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18375);
        if (proxy.isSupported) return (CompositeReportStudyPlan) proxy.result;
        return com.google.protobuf.nano.MessageNano
                .mergeFrom(new CompositeReportStudyPlan(), data);
    }

    /**
     * Builds a cleared instance and merges the stream into it, so nothing carries over from an
     * earlier message.
     */
    public static CompositeReportStudyPlan parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18376);
        if (proxy.isSupported) return (CompositeReportStudyPlan) proxy.result;
        return new CompositeReportStudyPlan().mergeFrom(input);
    }
}
