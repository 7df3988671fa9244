/*
 * Holds one ability record as a protobuf nano message. It has a repeated list of SubAbilityDetail
 * entries and optional point, level and level-name fields, and each optional field has a presence
 * bit in bitField0_. Setters and clear methods set or reset those bits. writeTo and
 * computeSerializedSize emit or count only fields whose bit is set, and mergeFrom reads tagged
 * values from a stream and sets the bit for each value it keeps; level values are kept only when
 * they appear in a fixed list. clear, writeTo, computeSerializedSize, mergeFrom, both parseFrom
 * methods and the three string setters first call PatchProxy.proxy, and when its result reports
 * isSupported, that result is returned in place of the method's own body.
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

public final class StudyAbilityItem extends MessageNano {
    /**
     * Shared zero-length array, created lazily by emptyArray; volatile so a thread that sees it
     * non-null also sees the finished array.
     */
    private static volatile StudyAbilityItem[] _emptyArray;
    /**
     * Passed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 pointSum, 2 targetPoint, 4 preLevel, 8 preLevelName, 16 curLevel, 32
     * curLevelName, 64 nextLevel, 128 nextLevelName. A field is serialized only when its bit is
     * set, even if its value is 0.
     */
    private int bitField0_;
    /**
     * Repeated field 1 with no presence bit; it is public, so callers may replace it directly, and
     * writeTo and computeSerializedSize skip a null array and null elements.
     */
    public SubAbilityDetail[] details;
    private int pointSum_;
    private int targetPoint_;
    private int preLevel_;
    private String preLevelName_;
    private int curLevel_;
    private String curLevelName_;
    private int nextLevel_;
    private String nextLevelName_;

    public StudyAbilityItem() {
        // Running clear here means the string fields start non-null and details starts as the
        // shared empty array.
        this.clear();
    }

    public static StudyAbilityItem[] emptyArray() {
        // The unlocked test avoids taking InternalNano.LAZY_INIT_LOCK once the array exists; the
        // second test inside the lock stops two threads that both saw null from each creating one.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StudyAbilityItem[0];
                }
            }
        }

        return _emptyArray;
    }

    public int getPointSum() {
        return this.pointSum_;
    }

    public StudyAbilityItem setPointSum(int value) {
        this.pointSum_ = value;
        // Setting a value always marks it present, so a value of 0 set here is still written out.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasPointSum() {
        return (this.bitField0_ & 1) != 0;
    }

    public StudyAbilityItem clearPointSum() {
        this.pointSum_ = 0;
        // -2 is ~1, so only the pointSum bit is cleared and the other bits stay as they were.
        this.bitField0_ &= -2;
        return this;
    }

    public int getTargetPoint() {
        return this.targetPoint_;
    }

    public StudyAbilityItem setTargetPoint(int value) {
        this.targetPoint_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasTargetPoint() {
        return (this.bitField0_ & 2) != 0;
    }

    public StudyAbilityItem clearTargetPoint() {
        this.targetPoint_ = 0;
        this.bitField0_ &= -3;
        return this;
    }

    public int getPreLevel() {
        return this.preLevel_;
    }

    public StudyAbilityItem setPreLevel(int value) {
        this.preLevel_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasPreLevel() {
        return (this.bitField0_ & 4) != 0;
    }

    public StudyAbilityItem clearPreLevel() {
        this.preLevel_ = 0;
        this.bitField0_ &= -5;
        return this;
    }

    public String getPreLevelName() {
        return this.preLevelName_;
    }

    public StudyAbilityItem setPreLevelName(String value) {
        // Each method passes its own number to proxy; when the result reports isSupported, its
        // result replaces the whole body, including the null check below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 20767);
        if (result.isSupported) {
            return (StudyAbilityItem) result.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.preLevelName_ = value;
            this.bitField0_ |= 8;
            return this;
        }
    }

    public boolean hasPreLevelName() {
        return (this.bitField0_ & 8) != 0;
    }

    public StudyAbilityItem clearPreLevelName() {
        this.preLevelName_ = "";
        // -9 is ~8, clearing only the preLevelName bit; resetting the value keeps the getter
        // non-null.
        this.bitField0_ &= -9;
        return this;
    }

    public int getCurLevel() {
        return this.curLevel_;
    }

    public StudyAbilityItem setCurLevel(int value) {
        this.curLevel_ = value;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasCurLevel() {
        return (this.bitField0_ & 16) != 0;
    }

    public StudyAbilityItem clearCurLevel() {
        this.curLevel_ = 0;
        this.bitField0_ &= -17;
        return this;
    }

    public String getCurLevelName() {
        return this.curLevelName_;
    }

    public StudyAbilityItem setCurLevelName(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 20768);
        if (result.isSupported) {
            return (StudyAbilityItem) result.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.curLevelName_ = value;
            this.bitField0_ |= 32;
            return this;
        }
    }

    public boolean hasCurLevelName() {
        return (this.bitField0_ & 32) != 0;
    }

    public StudyAbilityItem clearCurLevelName() {
        this.curLevelName_ = "";
        this.bitField0_ &= -33;
        return this;
    }

    public int getNextLevel() {
        return this.nextLevel_;
    }

    public StudyAbilityItem setNextLevel(int value) {
        this.nextLevel_ = value;
        this.bitField0_ |= 64;
        return this;
    }

    public boolean hasNextLevel() {
        return (this.bitField0_ & 64) != 0;
    }

    public StudyAbilityItem clearNextLevel() {
        this.nextLevel_ = 0;
        this.bitField0_ &= -65;
        return this;
    }

    public String getNextLevelName() {
        return this.nextLevelName_;
    }

    public StudyAbilityItem setNextLevelName(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 20771);
        if (result.isSupported) {
            return (StudyAbilityItem) result.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.nextLevelName_ = value;
            this.bitField0_ |= 128;
            return this;
        }
    }

    public boolean hasNextLevelName() {
        return (this.bitField0_ & 128) != 0;
    }

    public StudyAbilityItem clearNextLevelName() {
        this.nextLevelName_ = "";
        this.bitField0_ &= -129;
        return this;
    }

    public StudyAbilityItem clear() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20772);
        if (result.isSupported) {
            return (StudyAbilityItem) result.result;
        } else {
            this.bitField0_ = 0;
            // Uses the shared empty array rather than null; mergeFrom copies it into a new array
            // before adding entries, so the shared array itself is never written to.
            this.details = SubAbilityDetail.emptyArray();
            this.pointSum_ = 0;
            this.targetPoint_ = 0;
            this.preLevel_ = 0;
            this.preLevelName_ = "";
            this.curLevel_ = 0;
            this.curLevelName_ = "";
            this.nextLevel_ = 0;
            this.nextLevelName_ = "";
            // -1 marks the cached serialized size as stale, so it is recomputed after this reset.
            this.cachedSize = -1;
            return this;
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // When PatchProxy handles the call, nothing is written by this method.
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20765).isSupported) {
            return;
        } else {
            int i;
            // Each non-null element goes out as its own field 1 entry; an array {a, null, b}
            // writes two entries.
            if (this.details != null && this.details.length > 0) {
                for(i = 0; i < this.details.length; ++i) {
                    SubAbilityDetail element = this.details[i];
                    if (element != null) {
                        output.b(1, element);
                    }
                }
            }

            // Scalars are written in ascending field order 10, 11, 20 to 25, each only when its
            // presence bit is set.
            if ((this.bitField0_ & 1) != 0) {
                output.a(10, this.pointSum_);
            }

            if ((this.bitField0_ & 2) != 0) {
                output.a(11, this.targetPoint_);
            }

            if ((this.bitField0_ & 4) != 0) {
                output.a(20, this.preLevel_);
            }

            if ((this.bitField0_ & 8) != 0) {
                output.writeString(21, this.preLevelName_);
            }

            if ((this.bitField0_ & 16) != 0) {
                output.a(22, this.curLevel_);
            }

            if ((this.bitField0_ & 32) != 0) {
                output.writeString(23, this.curLevelName_);
            }

            if ((this.bitField0_ & 64) != 0) {
                output.a(24, this.nextLevel_);
            }

            if ((this.bitField0_ & 128) != 0) {
                output.writeString(25, this.nextLevelName_);
            }

            // The superclass part is written after this message's own fields.
            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20766);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            // Starts from the superclass size. The same null and bit checks as writeTo must be
            // used so that the total matches the bytes writeTo produces.
            int size = super.computeSerializedSize();
            int i;
            if (this.details != null && this.details.length > 0) {
                for(i = 0; i < this.details.length; ++i) {
                    SubAbilityDetail element = this.details[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.d(1, element);
                    }
                }
            }

            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.g(10, this.pointSum_);
            }

            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.g(11, this.targetPoint_);
            }

            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.g(20, this.preLevel_);
            }

            if ((this.bitField0_ & 8) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(21, this.preLevelName_);
            }

            if ((this.bitField0_ & 16) != 0) {
                size += CodedOutputByteBufferNano.g(22, this.curLevel_);
            }

            if ((this.bitField0_ & 32) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(23, this.curLevelName_);
            }

            if ((this.bitField0_ & 64) != 0) {
                size += CodedOutputByteBufferNano.g(24, this.nextLevel_);
            }

            if ((this.bitField0_ & 128) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(25, this.nextLevelName_);
            }

            return size;
        }
    }

    @Override
    public StudyAbilityItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20764);
        if (result.isSupported) {
            return (StudyAbilityItem) result.result;
        } else {
            while(true) {
                // Each case value is a wire tag, the field number shifted left by 3 plus the wire
                // type: 10 is field 1 length-delimited (1<<3|2), 80 is field 10 as varint (10<<3),
                // and 170 is field 21 length-delimited (21<<3|2).
                int tag = input.a();
                int value;
                switch(tag) {
                    case 0:
                        // Tag 0 ends the loop, and the message is returned as read so far.
                        return this;
                    case 10:
                        // Grow the repeated details array by the number of consecutive entries.
                        value = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // i starts at the current length, so new entries are appended after
                        // existing ones instead of replacing them.
                        int i = this.details == null ? 0 : this.details.length;
                        SubAbilityDetail[] newArray = new SubAbilityDetail[value + i];
                        if (this.details != null) {
                            System.arraycopy(this.details, 0, newArray, 0, i);
                        }

                        // Example: 2 existing entries and 3 new ones give an array of 5. The loop
                        // fills indexes 2 and 3, each followed by the input.a() call, and index 4
                        // is read below.
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = new SubAbilityDetail();
                            input.readMessage(newArray[i]);
                            input.a();
                        }

                        // The last entry is read outside the loop so no input.a() call follows it;
                        // the next tag is taken at the top of the while loop.
                        newArray[i] = new SubAbilityDetail();
                        input.readMessage(newArray[i]);
                        this.details = newArray;
                        break;
                    case 80:
                        // Fields 10 and 11 keep any value read, with no list check.
                        this.pointSum_ = input.g();
                        this.bitField0_ |= 1;
                        break;
                    case 88:
                        this.targetPoint_ = input.g();
                        this.bitField0_ |= 2;
                        break;
                    case 160:
                        // A value not in the list below leaves preLevel_ and bit 4 as they were
                        // and is not stored anywhere, so it is not written back out.
                        value = input.g();
                        // Unknown level values are ignored.
                        switch(value) {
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
                            case 100000001:
                                // Only listed values reach this point, while setPreLevel accepts
                                // any int.
                                this.preLevel_ = value;
                                this.bitField0_ |= 4;
                                break;
                        }
                        break;
                    case 170:
                        // Each string field overwrites any earlier value, so when a tag repeats,
                        // the last value wins.
                        this.preLevelName_ = input.readString();
                        this.bitField0_ |= 8;
                        break;
                    case 176:
                        // Same list as field 20; an unlisted value leaves curLevel_ and bit 16
                        // unchanged.
                        value = input.g();
                        switch(value) {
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
                            case 100000001:
                                this.curLevel_ = value;
                                this.bitField0_ |= 16;
                                break;
                        }
                        break;
                    case 186:
                        this.curLevelName_ = input.readString();
                        this.bitField0_ |= 32;
                        break;
                    case 192:
                        // Same list again; an unlisted value leaves nextLevel_ and bit 64
                        // unchanged.
                        value = input.g();
                        switch(value) {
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
                            case 100000001:
                                this.nextLevel_ = value;
                                this.bitField0_ |= 64;
                                break;
                        }
                        break;
                    case 202:
                        this.nextLevelName_ = input.readString();
                        this.bitField0_ |= 128;
                        break;
                    default:
                        // Tags not matched above go to WireFormatNano.parseUnknownField. When it
                        // returns true, parsing continues with the next tag; when it returns
                        // false, the message read so far is returned.
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }

                        return this;
                }
            }
        }
    }

    public static StudyAbilityItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20770);
        if (result.isSupported) {
            return (StudyAbilityItem) result.result;
        } else {
            // Fills a fresh message from the whole byte array through MessageNano.mergeFrom, which
            // reports bad input as InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new StudyAbilityItem(), data);
        }
    }

    public static StudyAbilityItem parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20769);
        if (result.isSupported) {
            return (StudyAbilityItem) result.result;
        } else {
            // Reads from the stream's current position into a new message until mergeFrom returns.
            return (new StudyAbilityItem()).mergeFrom(input);
        }
    }

}
