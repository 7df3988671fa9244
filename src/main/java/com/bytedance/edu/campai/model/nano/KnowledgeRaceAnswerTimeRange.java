/*
 * Holds a minimum and a maximum answer time as two optional int fields of a protobuf nano message,
 * numbered 1 and 2. Presence is tracked in bitField0_, and writeTo, computeSerializedSize and
 * mergeFrom all test or set the same two bits, so a field is serialized only after its setter or a
 * parse has marked it. The serialization and parse methods first ask PatchProxy and return its
 * result when it reports the call as supported.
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

public final class KnowledgeRaceAnswerTimeRange extends MessageNano {
    /**
     * Shared zero-length array, created once by emptyArray and published through the volatile
     * field.
     */
    private static volatile KnowledgeRaceAnswerTimeRange[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    private int answerMaxTime_;
    private int answerMinTime_;
    /**
     * Bit 1 marks answerMinTime_ present and bit 2 answerMaxTime_; a field is written only when
     * its bit is set, so an explicitly set 0 is still sent.
     */
    private int bitField0_;

    public static KnowledgeRaceAnswerTimeRange[] emptyArray() {
        // Double-checked lazy init under InternalNano's shared lock; the inner check keeps two
        // racing threads from each building an array.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new KnowledgeRaceAnswerTimeRange[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getAnswerMinTime() {
        return this.answerMinTime_;
    }

    public KnowledgeRaceAnswerTimeRange setAnswerMinTime(int answerMinTime) {
        this.answerMinTime_ = answerMinTime;
        // Marking the bit is what makes writeTo and computeSerializedSize include field 1.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasAnswerMinTime() {
        return (this.bitField0_ & 1) != 0;
    }

    public KnowledgeRaceAnswerTimeRange clearAnswerMinTime() {
        this.answerMinTime_ = 0;
        // -2 is ~1, so only the min bit is cleared; bitField0_ 3 becomes 2.
        this.bitField0_ &= -2;
        return this;
    }

    public int getAnswerMaxTime() {
        return this.answerMaxTime_;
    }

    public KnowledgeRaceAnswerTimeRange setAnswerMaxTime(int answerMaxTime) {
        this.answerMaxTime_ = answerMaxTime;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasAnswerMaxTime() {
        return (this.bitField0_ & 2) != 0;
    }

    public KnowledgeRaceAnswerTimeRange clearAnswerMaxTime() {
        this.answerMaxTime_ = 0;
        // -3 is ~2, clearing the max bit only; 3 becomes 1.
        this.bitField0_ &= -3;
        return this;
    }

    public KnowledgeRaceAnswerTimeRange() {
        clear();
    }

    /**
     * Unlike the serialization methods this runs without a PatchProxy check, so the constructor
     * always resets both values and both bits.
     */
    public KnowledgeRaceAnswerTimeRange clear() {
        this.bitField0_ = 0;
        this.answerMinTime_ = 0;
        this.answerMaxTime_ = 0;
        // -1 marks the cached size unknown so it is recomputed on next use.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // Min goes out before max, matching field order; nothing is written for a field whose bit
        // is clear.
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 18675).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.a(1, this.answerMinTime_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.a(2, this.answerMaxTime_);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18677);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(1, this.answerMinTime_);
        }
        // Mirrors writeTo's two conditions; if either changes, the other must change with it so
        // the size matches the bytes written.
        return (this.bitField0_ & 2) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.g(2, this.answerMaxTime_) : computeSerializedSize;
    }

    public KnowledgeRaceAnswerTimeRange mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18676);
        if (proxy.isSupported) {
            return (KnowledgeRaceAnswerTimeRange) proxy.result;
        }
        while (true) {
            // Tag 8 is field 1 and tag 16 is field 2, both varint (wire type 0); tag 0 ends the
            // message.
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            if (tag != 8) {
                if (tag != 16) {
                    // Unrecognised tags go to WireFormatNano.a, and a false result stops the parse
                    // early with the fields read so far.
                    if (!WireFormatNano.a(input, tag)) {
                        return this;
                    }
                } else {
                    // Values are stored as read with no range check, and a repeated entry
                    // overwrites the earlier value.
                    this.answerMaxTime_ = input.g();
                    this.bitField0_ |= 2;
                }
            } else {
                this.answerMinTime_ = input.g();
                this.bitField0_ |= 1;
            }
        }
    }

    public static KnowledgeRaceAnswerTimeRange parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bArr}, null, changeQuickRedirect, true, 18679);
        if (proxy.isSupported) {
            return (KnowledgeRaceAnswerTimeRange) proxy.result;
        }
        // Parses into a fresh instance, so a field missing from the bytes stays 0 with its bit
        // clear.
        return (KnowledgeRaceAnswerTimeRange) MessageNano.mergeFrom(new KnowledgeRaceAnswerTimeRange(), bArr);
    }

    public static KnowledgeRaceAnswerTimeRange parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18678);
        if (proxy.isSupported) {
            return (KnowledgeRaceAnswerTimeRange) proxy.result;
        }
        return new KnowledgeRaceAnswerTimeRange().mergeFrom(input);
    }
}
