/*
 * Holds one plan item with three integer fields and a text description, and converts it to and
 * from the protobuf wire format for the nano runtime. Each setter marks a bit in bitField0_, and
 * writeTo and computeSerializedSize handle only fields whose bits are set, in field order 1 to 4.
 * mergeFrom keeps an integer field only when its value appears in a fixed list, dropping any other
 * value, while the int setters store any int. setGoalDesc, the serialization methods and both
 * parseFrom methods first let PatchProxy supply the result in place of their own body.
 */
package com.bytedance.edu.campai.model.nano;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class CompositeReportStudyPlanItem extends com.google.protobuf.nano.MessageNano {
    /**
     * Shared zero-length array handed out by emptyArray; CompositeReportStudyPlan.clear uses it as
     * the default item list.
     */
    private static volatile CompositeReportStudyPlanItem[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Creates the array once. The unlocked first check keeps later calls lock-free, and the
     * repeated check under the lock stops two threads that both saw null from each creating an
     * array.
     */
    public static CompositeReportStudyPlanItem[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (com.google.protobuf.nano.InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new CompositeReportStudyPlanItem[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Presence bits: 0x1 skillType_, 0x2 currentLevel_, 0x4 goalLevel_, 0x8 goalDesc_. Only fields
     * with their bit set are serialized.
     */
    private int bitField0_;
    private int skillType_;
    private int currentLevel_;
    private int goalLevel_;
    private String goalDesc_;

    public int getSkillType() {
        return skillType_;
    }

    /**
     * Stores any int without the value check that mergeFrom applies, so a value the parser would
     * drop can still be set and written.
     */
    public CompositeReportStudyPlanItem setSkillType(int value) {
        skillType_ = value;
        bitField0_ |= 0x00000001;
        return this;
    }

    public boolean hasSkillType() {
        return (bitField0_ & 0x00000001) != 0;
    }

    /**
     * Zeroes the value and clears bit 0x1; the other clear methods follow the same pattern, each
     * with its own bit.
     */
    public CompositeReportStudyPlanItem clearSkillType() {
        skillType_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }

    public int getCurrentLevel() {
        return currentLevel_;
    }

    public CompositeReportStudyPlanItem setCurrentLevel(int value) {
        currentLevel_ = value;
        bitField0_ |= 0x00000002;
        return this;
    }

    public boolean hasCurrentLevel() {
        return (bitField0_ & 0x00000002) != 0;
    }

    public CompositeReportStudyPlanItem clearCurrentLevel() {
        currentLevel_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
    }

    public int getGoalLevel() {
        return goalLevel_;
    }

    public CompositeReportStudyPlanItem setGoalLevel(int value) {
        goalLevel_ = value;
        bitField0_ |= 0x00000004;
        return this;
    }

    public boolean hasGoalLevel() {
        return (bitField0_ & 0x00000004) != 0;
    }

    public CompositeReportStudyPlanItem clearGoalLevel() {
        goalLevel_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
    }

    public String getGoalDesc() {
        return goalDesc_;
    }

    /**
     * Rejects null with NullPointerException before touching any state, so goalDesc_ is never
     * null. An empty string is accepted and, once set, is still written as field 4.
     */
    public CompositeReportStudyPlanItem setGoalDesc(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, CompositeReportStudyPlanItem.this, changeQuickRedirect, false, 18382);
        if (proxy.isSupported) return (CompositeReportStudyPlanItem) proxy.result;
        if (value == null) {
            throw new NullPointerException();
        }
        goalDesc_ = value;
        bitField0_ |= 0x00000008;
        return this;
    }

    public boolean hasGoalDesc() {
        return (bitField0_ & 0x00000008) != 0;
    }

    /**
     * Restores the empty-string default rather than null, which keeps getGoalDesc non-null.
     */
    public CompositeReportStudyPlanItem clearGoalDesc() {
        goalDesc_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
    }

    public CompositeReportStudyPlanItem() {
        clear();
    }

    /**
     * Unlike the methods that carry wire logic, clear runs no PatchProxy check. It restores every
     * default and sets cachedSize to -1 so an earlier computed size is not reused.
     */
    public CompositeReportStudyPlanItem clear() {
        bitField0_ = 0;
        skillType_ = 0;
        currentLevel_ = 0;
        goalLevel_ = 0;
        goalDesc_ = "";
        cachedSize = -1;
        return this;
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
        // Writes fields 1 to 4 in order, each only when its presence bit is set, and then lets the
        // base class add its part.
        if (PatchProxy.proxy(new Object[]{output}, CompositeReportStudyPlanItem.this, changeQuickRedirect, false, 18378).isSupported) return;
        if ((bitField0_ & 0x00000001) != 0) {
            output.a(1, skillType_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.a(2, currentLevel_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            output.a(3, goalLevel_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            output.a(4, goalDesc_);
        }
        super.writeTo(output);
    }

    @java.lang.Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], CompositeReportStudyPlanItem.this, changeQuickRedirect, false, 18379);
        if (proxy.isSupported) return (int) proxy.result;
        // Must keep the same conditions as writeTo. Field 4 is counted through the string sizing
        // call, and the others through the int sizing call.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.g(1, skillType_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.g(2, currentLevel_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.g(3, goalLevel_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.b(4, goalDesc_);
        }
        return size;
    }

    @java.lang.Override
    public CompositeReportStudyPlanItem mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, CompositeReportStudyPlanItem.this, changeQuickRedirect, false, 18381);
        if (proxy.isSupported) return (CompositeReportStudyPlanItem) proxy.result;
        // Loops over tags until it reads 0 or a tag that is not handled. A field number that
        // appears again overwrites the earlier value.
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0: {
                    return this;
                }
                // Tag 8 is field 1 as a varint. Only values 0 through 9 are kept; any other value,
                // such as 12, is read and dropped, leaving skillType_ and its presence bit as they
                // were.
                case 8: {
                    int temp = input.g();
                    switch (temp) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9: {
                            skillType_ = temp;
                            bitField0_ |= 0x00000001;
                            break;
                        }
                    }
                    break;
                }
                // Tag 16 is field 2. currentLevel_ takes the value only when it matches one of the
                // listed cases; any other value is consumed and ignored, so on a fresh instance
                // hasCurrentLevel stays false.
                case 16: {
                    int temp = input.g();
                    switch (temp) {
                        case 0:
                        case 100000:
                        case 100100:
                        case 100200:
                        case 100300:
                        case 200000:
                        case 200100:
                        case 200200:
                        case 200300:
                        case 300000:
                        case 300100:
                        case 300200:
                        case 300300:
                        case 1000000:
                        case 2000000:
                        case 3000000:
                        case 4000000:
                        case 5000000:
                        case 6000000:
                        case 7000000:
                        case 8000000:
                        case 9000000:
                        case 10000000:
                        case 11000000:
                        case 12000000:
                        case 13000000:
                        case 14000000:
                        case 15000000:
                        case 16000000:
                        case 17000000:
                        case 18000000:
                        case 19000000:
                        case 20000000:
                        case 21000000:
                        case 22000000:
                        case 23000000:
                        case 24000000:
                        case 25000000:
                        case 26000000:
                        case 99999999:
                        case 100000001: {
                            currentLevel_ = temp;
                            bitField0_ |= 0x00000002;
                            break;
                        }
                    }
                    break;
                }
                // Tag 24 is field 3 and accepts the same 41 values as currentLevel_. Changing one
                // list without the other would let the two fields accept different values.
                case 24: {
                    int temp = input.g();
                    switch (temp) {
                        case 0:
                        case 100000:
                        case 100100:
                        case 100200:
                        case 100300:
                        case 200000:
                        case 200100:
                        case 200200:
                        case 200300:
                        case 300000:
                        case 300100:
                        case 300200:
                        case 300300:
                        case 1000000:
                        case 2000000:
                        case 3000000:
                        case 4000000:
                        case 5000000:
                        case 6000000:
                        case 7000000:
                        case 8000000:
                        case 9000000:
                        case 10000000:
                        case 11000000:
                        case 12000000:
                        case 13000000:
                        case 14000000:
                        case 15000000:
                        case 16000000:
                        case 17000000:
                        case 18000000:
                        case 19000000:
                        case 20000000:
                        case 21000000:
                        case 22000000:
                        case 23000000:
                        case 24000000:
                        case 25000000:
                        case 26000000:
                        case 99999999:
                        case 100000001: {
                            goalLevel_ = temp;
                            bitField0_ |= 0x00000004;
                            break;
                        }
                    }
                    break;
                }
                // Tag 34 is field 4, length-delimited, read as a string into goalDesc_ and marked
                // present.
                case 34: {
                    goalDesc_ = input.k();
                    bitField0_ |= 0x00000008;
                    break;
                }
                // Tags that are not handled go to WireFormatNano. A false result ends parsing and
                // returns what has been read so far.
                default: {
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
     * Decodes a complete byte array into a fresh instance, raising
     * InvalidProtocolBufferNanoException on bad input.
     */
    public static CompositeReportStudyPlanItem parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18380);
        if (proxy.isSupported) return (CompositeReportStudyPlanItem) proxy.result;
        return com.google.protobuf.nano.MessageNano
                .mergeFrom(new CompositeReportStudyPlanItem(), data);
    }

    /**
     * Merges the stream into a newly cleared instance, so nothing carries over from earlier use.
     */
    public static CompositeReportStudyPlanItem parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18383);
        if (proxy.isSupported) return (CompositeReportStudyPlanItem) proxy.result;
        return new CompositeReportStudyPlanItem().mergeFrom(input);
    }
}
