/*
 * Bundles an embedded Exercise with an int answer-time threshold, two embedded
 * KnowledgeRaceAnswerTimeRange messages and two int rates as a protobuf nano message. Presence
 * works two ways: the three embedded messages count as set when non-null, while the three ints use
 * bits 1, 2 and 4 of bitField0_. writeTo emits fields 1 to 6 in order, computeSerializedSize adds
 * the size of each under the same tests, and mergeFrom parses the same tags, merging repeated
 * embedded entries into the instance already held. The serialization and parse methods first
 * consult PatchProxy and return its result when it reports the call as supported.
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

public final class KnowledgeRaceExercise extends MessageNano {
    /**
     * Shared zero-length array, created lazily by emptyArray.
     */
    private static volatile KnowledgeRaceExercise[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    private int answerTimeThreshold_;
    /**
     * Bit 1 is answerTimeThreshold_, bit 2 userRightCompetitorRightRate_, bit 4
     * userWrongCompetitorRightRate_; the embedded messages have no bit and are present when
     * non-null.
     */
    private int bitField0_;
    /**
     * Field 1; public, and null means absent, so it is removed by assigning null rather than by
     * clearing a bit.
     */
    public Exercise exercise;
    /**
     * Field 3; written when non-null, and during parsing created once and then merged into by any
     * later field-3 entry.
     */
    public KnowledgeRaceAnswerTimeRange userFinishedCompetitorAnswerTime;
    /**
     * Field 4, handled the same way as field 3.
     */
    public KnowledgeRaceAnswerTimeRange userUnfinishedCompetitorAnswerTime;
    private int userRightCompetitorRightRate_;
    private int userWrongCompetitorRightRate_;

    public static KnowledgeRaceExercise[] emptyArray() {
        // Double-checked lazy init under InternalNano's shared lock, so only one array is ever
        // published.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new KnowledgeRaceExercise[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getAnswerTimeThreshold() {
        return this.answerTimeThreshold_;
    }

    public KnowledgeRaceExercise setAnswerTimeThreshold(int answerTimeThreshold) {
        this.answerTimeThreshold_ = answerTimeThreshold;
        // Setting bit 1 makes writeTo emit field 2 even when the threshold is 0.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasAnswerTimeThreshold() {
        return (this.bitField0_ & 1) != 0;
    }

    public KnowledgeRaceExercise clearAnswerTimeThreshold() {
        this.answerTimeThreshold_ = 0;
        // -2 is ~1; only the threshold bit is cleared, so 7 becomes 6.
        this.bitField0_ &= -2;
        return this;
    }

    public int getUserRightCompetitorRightRate() {
        return this.userRightCompetitorRightRate_;
    }

    public KnowledgeRaceExercise setUserRightCompetitorRightRate(int userRightCompetitorRightRate) {
        this.userRightCompetitorRightRate_ = userRightCompetitorRightRate;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasUserRightCompetitorRightRate() {
        return (this.bitField0_ & 2) != 0;
    }

    public KnowledgeRaceExercise clearUserRightCompetitorRightRate() {
        this.userRightCompetitorRightRate_ = 0;
        // -3 is ~2; 7 becomes 5, leaving the threshold and wrong-rate bits set.
        this.bitField0_ &= -3;
        return this;
    }

    public int getUserWrongCompetitorRightRate() {
        return this.userWrongCompetitorRightRate_;
    }

    public KnowledgeRaceExercise setUserWrongCompetitorRightRate(int userWrongCompetitorRightRate) {
        this.userWrongCompetitorRightRate_ = userWrongCompetitorRightRate;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasUserWrongCompetitorRightRate() {
        return (this.bitField0_ & 4) != 0;
    }

    public KnowledgeRaceExercise clearUserWrongCompetitorRightRate() {
        this.userWrongCompetitorRightRate_ = 0;
        // -5 is ~4; 7 becomes 3, leaving the other two bits set.
        this.bitField0_ &= -5;
        return this;
    }

    public KnowledgeRaceExercise() {
        clear();
    }

    public KnowledgeRaceExercise clear() {
        // Drops the embedded messages by reference instead of clearing them, so objects still held
        // elsewhere keep their contents.
        this.bitField0_ = 0;
        this.exercise = null;
        this.answerTimeThreshold_ = 0;
        this.userFinishedCompetitorAnswerTime = null;
        this.userUnfinishedCompetitorAnswerTime = null;
        this.userRightCompetitorRightRate_ = 0;
        this.userWrongCompetitorRightRate_ = 0;
        // -1 marks the cached size unknown so the next size query recomputes it.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // Runs only when PatchProxy does not report support; fields go out in order 1 to 6, with
        // the embedded ones tested for null rather than for a bit.
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 18681).isSupported) {
            Exercise exercise2 = this.exercise;
            if (exercise2 != null) {
                codedOutputByteBufferNano.b(1, exercise2);
            }
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.a(2, this.answerTimeThreshold_);
            }
            KnowledgeRaceAnswerTimeRange knowledgeRaceAnswerTimeRange = this.userFinishedCompetitorAnswerTime;
            if (knowledgeRaceAnswerTimeRange != null) {
                codedOutputByteBufferNano.b(3, knowledgeRaceAnswerTimeRange);
            }
            KnowledgeRaceAnswerTimeRange knowledgeRaceAnswerTimeRange2 = this.userUnfinishedCompetitorAnswerTime;
            if (knowledgeRaceAnswerTimeRange2 != null) {
                codedOutputByteBufferNano.b(4, knowledgeRaceAnswerTimeRange2);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.a(5, this.userRightCompetitorRightRate_);
            }
            if ((this.bitField0_ & 4) != 0) {
                codedOutputByteBufferNano.a(6, this.userWrongCompetitorRightRate_);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18682);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Each term matches one writeTo branch, with the embedded messages sized under the same
        // null tests; changing one method without the other makes the size disagree with the
        // output.
        int computeSerializedSize = super.computeSerializedSize();
        Exercise exercise2 = this.exercise;
        if (exercise2 != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(1, exercise2);
        }
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(2, this.answerTimeThreshold_);
        }
        KnowledgeRaceAnswerTimeRange knowledgeRaceAnswerTimeRange = this.userFinishedCompetitorAnswerTime;
        if (knowledgeRaceAnswerTimeRange != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(3, knowledgeRaceAnswerTimeRange);
        }
        KnowledgeRaceAnswerTimeRange knowledgeRaceAnswerTimeRange2 = this.userUnfinishedCompetitorAnswerTime;
        if (knowledgeRaceAnswerTimeRange2 != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(4, knowledgeRaceAnswerTimeRange2);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(5, this.userRightCompetitorRightRate_);
        }
        return (this.bitField0_ & 4) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.g(6, this.userWrongCompetitorRightRate_) : computeSerializedSize;
    }

    public KnowledgeRaceExercise mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18683);
        if (proxy.isSupported) {
            return (KnowledgeRaceExercise) proxy.result;
        }
        while (true) {
            // Tags encode (field << 3) | wire type: 10, 26 and 34 are fields 1, 3 and 4
            // length-delimited; 16, 40 and 48 are fields 2, 5 and 6 varint; 0 ends the message.
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            if (tag != 10) {
                if (tag != 16) {
                    if (tag == 26) {
                        // Reusing an existing instance means a second field-3 entry merges into
                        // the first: one entry carrying only a min and a later one carrying only a
                        // max leave both set.
                        if (this.userFinishedCompetitorAnswerTime == null) {
                            this.userFinishedCompetitorAnswerTime = new KnowledgeRaceAnswerTimeRange();
                        }
                        input.readMessage(this.userFinishedCompetitorAnswerTime);
                    } else if (tag == 34) {
                        // Same create-once-then-merge rule as field 3.
                        if (this.userUnfinishedCompetitorAnswerTime == null) {
                            this.userUnfinishedCompetitorAnswerTime = new KnowledgeRaceAnswerTimeRange();
                        }
                        input.readMessage(this.userUnfinishedCompetitorAnswerTime);
                    } else if (tag == 40) {
                        // Rates are stored as read with no bounds check, and a later entry
                        // overwrites an earlier one.
                        this.userRightCompetitorRightRate_ = input.g();
                        this.bitField0_ |= 2;
                    } else if (tag != 48) {
                        // Any other tag goes to WireFormatNano.a, and a false result returns with
                        // the fields read so far.
                        if (!WireFormatNano.a(input, tag)) {
                            return this;
                        }
                    } else {
                        this.userWrongCompetitorRightRate_ = input.g();
                        this.bitField0_ |= 4;
                    }
                } else {
                    // The threshold is stored as read with no range check, and its presence bit is
                    // set.
                    this.answerTimeThreshold_ = input.g();
                    this.bitField0_ |= 1;
                }
            } else {
                // Same create-then-merge rule as fields 3 and 4, so parsing into an instance that
                // already holds an exercise updates that object in place.
                if (this.exercise == null) {
                    this.exercise = new Exercise();
                }
                input.readMessage(this.exercise);
            }
        }
    }

    public static KnowledgeRaceExercise parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bArr}, null, changeQuickRedirect, true, 18680);
        if (proxy.isSupported) {
            return (KnowledgeRaceExercise) proxy.result;
        }
        // Parses into a fresh instance, so absent embedded fields stay null and absent ints stay 0
        // with their bits clear.
        return (KnowledgeRaceExercise) MessageNano.mergeFrom(new KnowledgeRaceExercise(), bArr);
    }

    public static KnowledgeRaceExercise parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18684);
        if (proxy.isSupported) {
            return (KnowledgeRaceExercise) proxy.result;
        }
        // Reads from the stream until mergeFrom's tag loop stops and returns the new instance.
        return new KnowledgeRaceExercise().mergeFrom(input);
    }
}
