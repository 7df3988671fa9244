/*
 * Holds four optional int counters and converts them to and from the protobuf nano wire form. Each
 * field has one bit in bitField0_ (1 oralPracticeCnt_, 2 studyDuration_, 4 rewardCoins_, 8
 * correctRate_). That bit, not a nonzero value, decides whether writeTo and computeSerializedSize
 * include the field, so an explicit 0 is sent while a cleared field is not. mergeFrom sets the
 * bits as it reads, and the has* methods report them. writeTo, computeSerializedSize, mergeFrom
 * and both parseFrom methods first call PatchProxy.proxy and use its result when isSupported is
 * set.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class StudyStatistics extends com.google.protobuf.nano.MessageNano {
    /**
     * Zero-length array shared by all callers of emptyArray; volatile so the double-checked read
     * sees a fully built array.
     */
    private static volatile StudyStatistics[] _emptyArray;

    private int bitField0_;
    private int oralPracticeCnt_;
    private int studyDuration_;
    private int rewardCoins_;
    private int correctRate_;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The outer test avoids the lock once the array exists; the inner test under InternalNano.c
     * keeps two racing threads from building two arrays.
     */
    public static StudyStatistics[] emptyArray() {
        if (_emptyArray == null) {
            synchronized(com.google.protobuf.nano.InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new StudyStatistics[0];
                }
            }
        }

        return _emptyArray;
    }

    public int getOralPracticeCnt() {
        return this.oralPracticeCnt_;
    }

    /**
     * Accepts any int with no range check and no proxy call; the bit is set even for 0, so
     * setOralPracticeCnt(0) makes hasOralPracticeCnt true and the field is written.
     */
    public StudyStatistics setOralPracticeCnt(int value) {
        this.oralPracticeCnt_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasOralPracticeCnt() {
        return (this.bitField0_ & 1) != 0;
    }

    public StudyStatistics clearOralPracticeCnt() {
        this.oralPracticeCnt_ = 0;
        // -2 is ~1: only the oralPracticeCnt_ bit drops, the other three flags stay.
        this.bitField0_ &= -2;
        return this;
    }

    public int getStudyDuration() {
        return this.studyDuration_;
    }

    public StudyStatistics setStudyDuration(int value) {
        this.studyDuration_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasStudyDuration() {
        return (this.bitField0_ & 2) != 0;
    }

    public StudyStatistics clearStudyDuration() {
        this.studyDuration_ = 0;
        // -3 is ~2: clears only the studyDuration_ bit.
        this.bitField0_ &= -3;
        return this;
    }

    public int getRewardCoins() {
        return this.rewardCoins_;
    }

    public StudyStatistics setRewardCoins(int value) {
        this.rewardCoins_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasRewardCoins() {
        return (this.bitField0_ & 4) != 0;
    }

    public StudyStatistics clearRewardCoins() {
        this.rewardCoins_ = 0;
        // -5 is ~4: clears only the rewardCoins_ bit.
        this.bitField0_ &= -5;
        return this;
    }

    public int getCorrectRate() {
        return this.correctRate_;
    }

    public StudyStatistics setCorrectRate(int value) {
        this.correctRate_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasCorrectRate() {
        return (this.bitField0_ & 8) != 0;
    }

    public StudyStatistics clearCorrectRate() {
        this.correctRate_ = 0;
        // -9 is ~8: clears only the correctRate_ bit; once all four are cleared bitField0_ is 0
        // and writeTo emits none of these fields.
        this.bitField0_ &= -9;
        return this;
    }

    public StudyStatistics() {
        // Every new instance starts from clear(), which both parseFrom methods depend on.
        this.clear();
    }

    public StudyStatistics clear() {
        this.bitField0_ = 0;
        this.oralPracticeCnt_ = 0;
        this.studyDuration_ = 0;
        this.rewardCoins_ = 0;
        this.correctRate_ = 0;
        // -1 marks the cached size as not computed, so a size from before the reset is not reused.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // On isSupported nothing below runs. Otherwise fields are written in order 1 to 4 under
        // the same bit tests as computeSerializedSize, so both must change together. Example:
        // bitField0_ = 5 (1 | 4) writes only the oralPracticeCnt_ and rewardCoins_ fields.
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19405).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                output.a(1, this.oralPracticeCnt_);
            }

            if ((this.bitField0_ & 2) != 0) {
                output.a(2, this.studyDuration_);
            }

            if ((this.bitField0_ & 4) != 0) {
                output.a(3, this.rewardCoins_);
            }

            if ((this.bitField0_ & 8) != 0) {
                output.a(4, this.correctRate_);
            }

            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19406);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            // Starts from the base size and adds one term per set bit; with bitField0_ = 0 the
            // base size is returned alone.
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.g(1, this.oralPracticeCnt_);
            }

            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.g(2, this.studyDuration_);
            }

            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.g(3, this.rewardCoins_);
            }

            if ((this.bitField0_ & 8) != 0) {
                size += CodedOutputByteBufferNano.g(4, this.correctRate_);
            }

            return size;
        }
    }

    @Override
    public StudyStatistics mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        // Not cleared first: a counter missing from the input keeps its old value and bit, and a
        // counter seen twice keeps the later value.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19407);
        if (result.isSupported) {
            return (StudyStatistics) result.result;
        } else {
            while(true) {
                while(true) {
                    // tag = (field number << 3) | wire type; 0 marks the end of input
                    int tag = input.a();
                    if (tag == 0) {
                        return this;
                    }

                    // Tags 8, 16, 24 and 32 are fields 1 to 4 with wire type 0 (varint); for
                    // example 32 = (4 << 3) | 0. A known field number with any other wire type
                    // goes to WireFormatNano.a instead. A false result from WireFormatNano.a ends the parse with the values
                    // read so far.
                    if (tag != 8) {
                        if (tag != 16) {
                            if (tag != 24) {
                                if (tag != 32) {
                                    if (!WireFormatNano.a(input, tag)) {
                                        return this;
                                    }
                                } else {
                                    this.correctRate_ = input.g();
                                    this.bitField0_ |= 8;
                                }
                            } else {
                                this.rewardCoins_ = input.g();
                                this.bitField0_ |= 4;
                            }
                        } else {
                            this.studyDuration_ = input.g();
                            this.bitField0_ |= 2;
                        }
                    } else {
                        this.oralPracticeCnt_ = input.g();
                        this.bitField0_ |= 1;
                    }
                }
            }
        }
    }

    /**
     * Builds a new cleared instance and fills it from data, so no earlier values or bits carry
     * over.
     */
    public static StudyStatistics parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19404);
        if (result.isSupported) {
            return (StudyStatistics) result.result;
        } else {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new StudyStatistics(), data);
        }
    }

    public static StudyStatistics parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19408);
        if (result.isSupported) {
            return (StudyStatistics) result.result;
        } else {
            // Fills a fresh instance from the stream until mergeFrom returns.
            return (new StudyStatistics()).mergeFrom(input);
        }
    }
}
