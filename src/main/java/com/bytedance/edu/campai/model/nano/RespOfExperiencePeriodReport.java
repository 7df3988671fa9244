/*
 * Holds one experience-period report response as a protobuf nano message and converts it to and
 * from the wire format. Scalar fields record presence in the bitField0_ mask, which each setter
 * and mergeFrom set and the clear methods reset, while the two nested messages count as present
 * when non-null. writeTo and computeSerializedSize apply the same presence checks in ascending
 * field-number order, so the computed size matches the bytes written. The parseFrom methods build
 * a fresh instance and fill it through mergeFrom, and several methods first ask PatchProxy for a
 * redirect and return its result when it is supported.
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

public final class RespOfExperiencePeriodReport extends MessageNano {
    /**
     * Passed to every PatchProxy.proxy call in this class; when the proxy reports isSupported, the
     * method returns the proxy's result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared zero-length array created lazily by emptyArray; volatile so the double-checked lock
     * publishes it to other threads.
     */
    private static volatile RespOfExperiencePeriodReport[] _emptyArray;
    /**
     * Presence bits are 1 errNo, 2 errTips, 4 userLevel, 8 finishedExperienceLessonCnt and 16
     * totalExperienceLessonCnt; bits are not field numbers, so bit 8 marks wire field 6 and bit 16
     * marks field 7.
     */
    private int bitField0_;
    private int errNo_;
    private int finishedExperienceLessonCnt_;
    private String errTips_;
    private int totalExperienceLessonCnt_;
    private int userLevel_;
    /**
     * Nested messages have no presence bit; null means absent, and writeTo and
     * computeSerializedSize then skip them.
     */
    public UserInfo userInfo;
    public PerformanceRadarChart performanceRadarChart;

    /**
     * Only a caller that still sees null inside the lock allocates, so every call returns the same
     * instance.
     */
    public static RespOfExperiencePeriodReport[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfExperiencePeriodReport[0];
                }
            }
        }

        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    /**
     * Setters return this so calls can chain, and mark the field present so writeTo emits it even
     * when the value is 0.
     */
    public RespOfExperiencePeriodReport setErrNo(int errNo) {
        this.errNo_ = errNo;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfExperiencePeriodReport clearErrNo() {
        this.errNo_ = 0;
        // -2 is ~1 in two's complement, so only the errNo bit is cleared; the later clear methods
        // use -3, -5, -9 and -17 the same way for bits 2, 4, 8 and 16.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    /**
     * Rejects null with a NullPointerException before any state changes, so errTips_ is never set
     * to null here; a supported PatchProxy redirect answers before that check runs.
     */
    public RespOfExperiencePeriodReport setErrTips(String errTips) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 19946);
        if (proxy.isSupported) {
            return (RespOfExperiencePeriodReport) proxy.result;
        } else if (errTips == null) {
            throw new NullPointerException();
        } else {
            this.errTips_ = errTips;
            this.bitField0_ |= 2;
            return this;
        }
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfExperiencePeriodReport clearErrTips() {
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public int getUserLevel() {
        return this.userLevel_;
    }

    /**
     * No range check here: any int is stored and marked present, unlike mergeFrom, which keeps
     * only the listed level values.
     */
    public RespOfExperiencePeriodReport setUserLevel(int userLevel) {
        this.userLevel_ = userLevel;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasUserLevel() {
        return (this.bitField0_ & 4) != 0;
    }

    public RespOfExperiencePeriodReport clearUserLevel() {
        this.userLevel_ = 0;
        this.bitField0_ &= -5;
        return this;
    }

    public int getFinishedExperienceLessonCnt() {
        return this.finishedExperienceLessonCnt_;
    }

    public RespOfExperiencePeriodReport setFinishedExperienceLessonCnt(int finishedExperienceLessonCnt) {
        this.finishedExperienceLessonCnt_ = finishedExperienceLessonCnt;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasFinishedExperienceLessonCnt() {
        return (this.bitField0_ & 8) != 0;
    }

    public RespOfExperiencePeriodReport clearFinishedExperienceLessonCnt() {
        this.finishedExperienceLessonCnt_ = 0;
        this.bitField0_ &= -9;
        return this;
    }

    public int getTotalExperienceLessonCnt() {
        return this.totalExperienceLessonCnt_;
    }

    public RespOfExperiencePeriodReport setTotalExperienceLessonCnt(int totalExperienceLessonCnt) {
        this.totalExperienceLessonCnt_ = totalExperienceLessonCnt;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasTotalExperienceLessonCnt() {
        return (this.bitField0_ & 16) != 0;
    }

    public RespOfExperiencePeriodReport clearTotalExperienceLessonCnt() {
        this.totalExperienceLessonCnt_ = 0;
        this.bitField0_ &= -17;
        return this;
    }

    /**
     * Starts from clear() so every field has its default and no presence bit is set.
     */
    public RespOfExperiencePeriodReport() {
        this.clear();
    }

    /**
     * Resets values and presence together; cachedSize = -1 marks the serialized size as not yet
     * computed, so a size cached before the reset is not reused.
     */
    public RespOfExperiencePeriodReport clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.userInfo = null;
        this.userLevel_ = 0;
        this.performanceRadarChart = null;
        this.finishedExperienceLessonCnt_ = 0;
        this.totalExperienceLessonCnt_ = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19942);
        if (proxy.isSupported) {
            return;
        }
        // Fields are written only when present; an errNo that was never set is omitted rather than
        // written as 0.
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.errNo_);
        }

        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.errTips_);
        }

        if (this.userInfo != null) {
            output.writeMessage(3, this.userInfo);
        }

        if ((this.bitField0_ & 4) != 0) {
            output.writeInt32(4, this.userLevel_);
        }

        if (this.performanceRadarChart != null) {
            output.writeMessage(5, this.performanceRadarChart);
        }

        if ((this.bitField0_ & 8) != 0) {
            output.writeInt32(6, this.finishedExperienceLessonCnt_);
        }

        if ((this.bitField0_ & 16) != 0) {
            output.writeInt32(7, this.totalExperienceLessonCnt_);
        }

        // Runs after the known fields, so anything the base class writes follows them.
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19943);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        // Adds each field's tag-plus-value size under the same conditions writeTo uses; for
        // example errNo 5 as field 1 costs one tag byte plus one varint byte, 2 bytes.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
        }

        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }

        if (this.userInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.userInfo);
        }

        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.userLevel_);
        }

        if (this.performanceRadarChart != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, this.performanceRadarChart);
        }

        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.finishedExperienceLessonCnt_);
        }

        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, this.totalExperienceLessonCnt_);
        }

        return size;
    }

    @Override
    public RespOfExperiencePeriodReport mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19945);
        if (proxy.isSupported) {
            return (RespOfExperiencePeriodReport) proxy.result;
        }
        // readTag returns 0 at end of input, which ends the loop; fields may arrive in any order,
        // and a later scalar overwrites an earlier one.
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }

            int value;
            switch (tag) {
                // Each tag is (field number << 3) | wire type: 8 is field 1 as a varint, 18 is
                // field 2 length-delimited ((2 << 3) | 2), and 26 and 42 are the nested messages 3
                // and 5.
                case 8:
                    this.errNo_ = input.readInt32();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.errTips_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 26:
                    // An existing userInfo is reused, so a repeated field 3 merges into it instead
                    // of replacing it.
                    if (this.userInfo == null) {
                        this.userInfo = new UserInfo();
                    }

                    input.readMessage(this.userInfo);
                    break;
                case 32:
                    value = input.readInt32();
                    // Only known user level values are accepted; others are ignored.
                    switch (value) {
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
                            // A rejected value is read and dropped: any earlier userLevel_ and its
                            // presence bit stay as they were, and the value is not kept as an
                            // unknown field.
                            this.userLevel_ = value;
                            this.bitField0_ |= 4;
                    }
                    break;
                case 42:
                    if (this.performanceRadarChart == null) {
                        this.performanceRadarChart = new PerformanceRadarChart();
                    }

                    input.readMessage(this.performanceRadarChart);
                    break;
                case 48:
                    this.finishedExperienceLessonCnt_ = input.readInt32();
                    this.bitField0_ |= 8;
                    break;
                case 56:
                    this.totalExperienceLessonCnt_ = input.readInt32();
                    this.bitField0_ |= 16;
                    break;
                default:
                    // Other tags go to parseUnknownField; when it returns false, parsing stops and
                    // the partly filled message is returned.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
    }

    /**
     * Builds a new message and merges the whole array into it; malformed bytes surface as
     * InvalidProtocolBufferNanoException.
     */
    public static RespOfExperiencePeriodReport parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19947);
        return proxy.isSupported ? (RespOfExperiencePeriodReport) proxy.result : (RespOfExperiencePeriodReport)
                MessageNano
                        .mergeFrom(new RespOfExperiencePeriodReport(), data);
    }

    /**
     * Reads from the stream's current position until readTag yields 0 or an unknown-field parse
     * stops it.
     */
    public static RespOfExperiencePeriodReport parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19944);
        return proxy.isSupported ? (RespOfExperiencePeriodReport) proxy.result : (new RespOfExperiencePeriodReport())
                .mergeFrom(input);
    }
}
