/*
 * Holds one radar-chart axis as a protobuf nano message with four optional scalar fields: an axis
 * type and three long values. Each field is paired with a bit in bitField0_ that records whether
 * it was set. Setters and mergeFrom turn a bit on and the clear methods turn it off. writeTo and
 * computeSerializedSize emit only fields whose bit is on, in field-number order. Each overridden
 * method and each parseFrom first asks PatchProxy whether a patch handles the call and, if so,
 * returns the patch's result instead of running its own body.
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

public final class PerformanceRadarChartAxis extends MessageNano {
    /**
     * Lazily created shared zero-length array; volatile so that the double-checked locking in
     * emptyArray sees a fully built instance.
     */
    private static volatile PerformanceRadarChartAxis[] _emptyArray;
    /**
     * Passed to every PatchProxy call so that a loaded patch can take over writeTo,
     * computeSerializedSize, mergeFrom or either parseFrom.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private long achieveVal_;
    private int axisType_;
    /**
     * Presence bits are 1 for axisType_, 2 for achieveVal_, 4 for targetVal_ and 8 for maxVal_. A
     * field counts as present by its bit, not by its value, so a field explicitly set to 0 is
     * still serialized.
     */
    private int bitField0_;
    private long maxVal_;
    private long targetVal_;

    /**
     * Returns the same empty array on every call; the second null check inside the lock keeps two
     * racing threads from each creating one.
     */
    public static PerformanceRadarChartAxis[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new PerformanceRadarChartAxis[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getAxisType() {
        return this.axisType_;
    }

    /**
     * Sets bit 1 along with the value, so the field is written even when value is 0.
     */
    public PerformanceRadarChartAxis setAxisType(int value) {
        this.axisType_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasAxisType() {
        return (this.bitField0_ & 1) != 0;
    }

    public PerformanceRadarChartAxis clearAxisType() {
        this.axisType_ = 0;
        // -2 is ~1 in two's complement, so only bit 1 is cleared and the other presence bits
        // survive; the later clear methods use -3, -5 and -9 the same way.
        this.bitField0_ &= -2;
        return this;
    }

    public long getAchieveVal() {
        return this.achieveVal_;
    }

    public PerformanceRadarChartAxis setAchieveVal(long value) {
        this.achieveVal_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasAchieveVal() {
        return (this.bitField0_ & 2) != 0;
    }

    public PerformanceRadarChartAxis clearAchieveVal() {
        this.achieveVal_ = 0;
        this.bitField0_ &= -3;
        return this;
    }

    public long getTargetVal() {
        return this.targetVal_;
    }

    public PerformanceRadarChartAxis setTargetVal(long value) {
        this.targetVal_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasTargetVal() {
        return (this.bitField0_ & 4) != 0;
    }

    public PerformanceRadarChartAxis clearTargetVal() {
        this.targetVal_ = 0;
        this.bitField0_ &= -5;
        return this;
    }

    public long getMaxVal() {
        return this.maxVal_;
    }

    public PerformanceRadarChartAxis setMaxVal(long value) {
        this.maxVal_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasMaxVal() {
        return (this.bitField0_ & 8) != 0;
    }

    public PerformanceRadarChartAxis clearMaxVal() {
        this.maxVal_ = 0;
        this.bitField0_ &= -9;
        return this;
    }

    /**
     * clear() starts every instance with all fields at 0, no presence bits and an uncomputed size.
     */
    public PerformanceRadarChartAxis() {
        clear();
    }

    public PerformanceRadarChartAxis clear() {
        this.bitField0_ = 0;
        this.axisType_ = 0;
        this.achieveVal_ = 0L;
        this.targetVal_ = 0L;
        this.maxVal_ = 0L;
        // -1 marks the serialized size as not yet computed, so a size cached before the reset is
        // not reused.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // When a patch reports the call as supported, the whole body is skipped and nothing is
        // written here.
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19223).isSupported) {
            // Fields go out in number order 1 to 4, each only when its presence bit is set;
            // super.writeTo runs last.
            if ((this.bitField0_ & 1) != 0) {
                output.a(1, this.axisType_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.b(2, this.achieveVal_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.b(3, this.targetVal_);
            }
            if ((this.bitField0_ & 8) != 0) {
                output.b(4, this.maxVal_);
            }
            super.writeTo(output);
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19224);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Must stay in step with writeTo, with the same bits, field numbers and encodings;
        // otherwise the precomputed size would not match the bytes actually written.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.axisType_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.g(2, this.achieveVal_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.g(3, this.targetVal_);
        }
        if ((this.bitField0_ & 8) != 0) {
            // Returning early here gives the same total as adding to size and falling through.
            return size + CodedOutputByteBufferNano.g(4, this.maxVal_);
        }
        return size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public PerformanceRadarChartAxis mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19225);
        if (proxy.isSupported) {
            return (PerformanceRadarChartAxis) proxy.result;
        }
        // Tags follow the protobuf wire format, which is the field number shifted left by three
        // plus the wire type. So 8, 16, 24 and 32 are fields 1 to 4 as varints.
        while (true) {
            int tag = input.a();
            if (tag != 0) {
                if (tag == 8) {
                    int value = input.g();
                    // Values outside 0 to 4 are dropped, and axisType_ and its bit keep whatever
                    // they held before. For example, reading 7 into a fresh message leaves
                    // hasAxisType() false.
                    if (value == 0 || value == 1 || value == 2 || value == 3 || value == 4) {
                        this.axisType_ = value;
                        this.bitField0_ |= 1;
                    }
                } else if (tag == 16) {
                    this.achieveVal_ = input.f();
                    this.bitField0_ |= 2;
                } else if (tag == 24) {
                    this.targetVal_ = input.f();
                    this.bitField0_ |= 4;
                } else if (tag != 32) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.maxVal_ = input.f();
                    this.bitField0_ |= 8;
                }
            } else {
                // A zero tag ends the loop. Fields absent from the input keep their earlier
                // values, so merging into a used message overlays it rather than replacing it.
                return this;
            }
        }
    }

    public static PerformanceRadarChartAxis parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19226);
        if (proxy.isSupported) {
            return (PerformanceRadarChartAxis) proxy.result;
        }
        // Delegates to MessageNano.mergeFrom on a fresh instance, which throws
        // InvalidProtocolBufferNanoException for malformed bytes.
        return MessageNano.mergeFrom(new PerformanceRadarChartAxis(), data);
    }

    public static PerformanceRadarChartAxis parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19227);
        if (proxy.isSupported) {
            return (PerformanceRadarChartAxis) proxy.result;
        }
        // Starts from a cleared instance, so only fields found in the stream end up present.
        return new PerformanceRadarChartAxis().mergeFrom(input);
    }
}
