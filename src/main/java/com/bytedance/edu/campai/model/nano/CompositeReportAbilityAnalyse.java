/*
 * Holds two optional integer levels, a composite level and a goal level, as a protobuf nano
 * message and converts them to and from the wire format. Each setter stores the value and raises a
 * bit in bitField0_ (1 for composite, 2 for goal). writeTo and computeSerializedSize emit only
 * fields whose bit is set, so a level set to 0 is still sent while a cleared one is not. mergeFrom
 * reads tags until the input ends and keeps a level only if it is in a fixed list of accepted
 * values. The serialization and parsing methods first ask PatchProxy whether a replacement is
 * supported and, if so, return its result instead of running their own body.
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

public final class CompositeReportAbilityAnalyse extends MessageNano {
    /**
     * Shared zero-length array handed out by emptyArray; volatile so that the double-checked
     * creation is seen by other threads.
     */
    private static volatile CompositeReportAbilityAnalyse[] _emptyArray;
    /**
     * Consulted by the PatchProxy.proxy calls below; their isSupported answer decides whether a
     * method body runs at all.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: value 1 marks compositeLevel_ as set and value 2 marks goalLevel_. Both
     * levels read 0 whether set or not, so only these bits tell "set to 0" apart from "unset".
     */
    private int bitField0_;
    private int compositeLevel_;
    private int goalLevel_;

    /**
     * Builds the array once, under the library's shared lock; the second null check stops two
     * threads that both saw null from each creating one.
     */
    public static CompositeReportAbilityAnalyse[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new CompositeReportAbilityAnalyse[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getCompositeLevel() {
        return this.compositeLevel_;
    }

    public CompositeReportAbilityAnalyse setCompositeLevel(int value) {
        this.compositeLevel_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasCompositeLevel() {
        return (this.bitField0_ & 1) != 0;
    }

    public CompositeReportAbilityAnalyse clearCompositeLevel() {
        this.compositeLevel_ = 0;
        // -2 is ~1 in two's complement, so only the composite bit is cleared: a bitField0_ of 3
        // becomes 2 and the goal level stays marked.
        this.bitField0_ &= -2;
        return this;
    }

    public int getGoalLevel() {
        return this.goalLevel_;
    }

    public CompositeReportAbilityAnalyse setGoalLevel(int value) {
        this.goalLevel_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasGoalLevel() {
        return (this.bitField0_ & 2) != 0;
    }

    public CompositeReportAbilityAnalyse clearGoalLevel() {
        this.goalLevel_ = 0;
        // -3 is ~2, so only the goal bit is cleared: 3 becomes 1.
        this.bitField0_ &= -3;
        return this;
    }

    public CompositeReportAbilityAnalyse() {
        // Starting from clear() means a new message has no fields marked and no cached size.
        clear();
    }

    public CompositeReportAbilityAnalyse clear() {
        this.bitField0_ = 0;
        this.compositeLevel_ = 0;
        this.goalLevel_ = 0;
        // -1 marks the serialized size as not yet computed, so a size cached before the reset is
        // not reused after the fields change.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // When a replacement is supported the body is skipped entirely, and nothing is written by
        // this method itself.
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18354).isSupported) {
            return;
        }
        // Fields go out in field-number order, each only when its presence bit is set. These
        // conditions must match computeSerializedSize, or the precomputed size will not fit the
        // bytes written.
        if ((this.bitField0_ & 1) != 0) {
            output.a(1, this.compositeLevel_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.a(2, this.goalLevel_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18355);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Starts from the base class's size so that the total covers the same parts writeTo emits,
        // including the base class's own part.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.compositeLevel_);
        }
        if ((this.bitField0_ & 2) != 0) {
            // Returning early here gives the same total as adding and then falling through.
            return size + CodedOutputByteBufferNano.g(2, this.goalLevel_);
        }
        return size;
    }

    @Override
    public CompositeReportAbilityAnalyse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18356);
        if (proxy.isSupported) {
            return (CompositeReportAbilityAnalyse) proxy.result;
        }
        // Reads until a zero tag, which marks the end of input. Values are merged onto the current
        // ones rather than reset, so fields absent from the input keep what they held.
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // Only known level values are accepted; anything else is skipped.
            if (tag == 8) {
                // Tag 8 is field 1 with varint wire type ((1 << 3) | 0). The value is consumed
                // from the input even when it is rejected below, so a value such as 42 leaves both
                // compositeLevel_ and its presence bit exactly as they were.
                int compositeLevel = input.g();
                switch (compositeLevel) {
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
                        this.compositeLevel_ = compositeLevel;
                        this.bitField0_ |= 1;
                        break;
                }
            } else if (tag == 16) {
                // Tag 16 is field 2 as a varint ((2 << 3) | 0). It uses the same accepted list and
                // the same keep-old-value rule as field 1, but sets presence bit 2.
                int goalLevel = input.g();
                switch (goalLevel) {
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
                        this.goalLevel_ = goalLevel;
                        this.bitField0_ |= 2;
                        break;
                }
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    /**
     * Parses a whole byte array into a fresh instance, so no earlier state carries over; malformed
     * data surfaces as InvalidProtocolBufferNanoException.
     */
    public static CompositeReportAbilityAnalyse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18357);
        if (proxy.isSupported) {
            return (CompositeReportAbilityAnalyse) proxy.result;
        }
        return MessageNano.mergeFrom(new CompositeReportAbilityAnalyse(), data);
    }

    /**
     * Reads from an existing stream into a fresh instance; unlike the byte-array form, failures
     * arrive as IOException.
     */
    public static CompositeReportAbilityAnalyse parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18358);
        if (proxy.isSupported) {
            return (CompositeReportAbilityAnalyse) proxy.result;
        }
        return new CompositeReportAbilityAnalyse().mergeFrom(input);
    }
}
