/*
 * Holds a level-progress record as a protobuf nano message: the current and next level, the
 * minimum score of each, the index of each, and the current score. Each of the seven fields has
 * its own bit in bitField0_, which its setter sets and its clear method unsets. writeTo and
 * computeSerializedSize act only on fields whose bit is set, in field-number order 1 to 7.
 * mergeFrom fills the same fields and bits from tagged input and drops level values outside a
 * fixed list, and both parseFrom overloads start from a fresh instance. Every serialization and
 * parsing method first calls PatchProxy.proxy and returns its result when isSupported is true.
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

/**
 * Instances are mutable, and each setter and clear method returns this so calls can be chained.
 */
public final class PracticeMakesPerfectLevelProgress extends MessageNano {
    /**
     * Shared zero-length array, built lazily by emptyArray; volatile so the value written inside
     * the lock is seen by threads that read it outside the lock.
     */
    private static volatile PracticeMakesPerfectLevelProgress[] _emptyArray;
    /**
     * Static hook object passed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    // Bit mask of the fields that have been set
    private int bitField0_;
    /**
     * Bit 1 of bitField0_, written as field 1. Bits follow field numbers, not declaration order:
     * currentLevel 1, nextLevel 2, currentScore 4, currentLevelMinScore 8, nextLevelMinScore 16,
     * currentLevelIndex 32, nextLevelIndex 64.
     */
    private int currentLevel_;
    private long currentLevelMinScore_;
    private int currentLevelIndex_;
    private long currentScore_;
    private int nextLevel_;
    private long nextLevelMinScore_;
    private int nextLevelIndex_;

    /**
     * Returns the same shared array on every call; the second null check inside the lock stops two
     * threads that both saw null from each creating an array.
     */
    public static PracticeMakesPerfectLevelProgress[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new PracticeMakesPerfectLevelProgress[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Returns 0 both when the field was never set and after clearCurrentLevel; hasCurrentLevel
     * tells these apart from an explicit 0.
     */
    public int getCurrentLevel() {
        return this.currentLevel_;
    }

    /**
     * Accepts any int; the list of allowed level values is checked only in mergeFrom.
     */
    public PracticeMakesPerfectLevelProgress setCurrentLevel(int currentLevel) {
        this.currentLevel_ = currentLevel;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasCurrentLevel() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * Zeroes the value and unsets bit 1, so writeTo omits field 1 from then on.
     */
    public PracticeMakesPerfectLevelProgress clearCurrentLevel() {
        this.currentLevel_ = 0;
        this.bitField0_ &= ~1;
        return this;
    }

    public int getNextLevel() {
        return this.nextLevel_;
    }

    /**
     * No range check, as with setCurrentLevel; bit 2 marks the value for writing as field 2.
     */
    public PracticeMakesPerfectLevelProgress setNextLevel(int nextLevel) {
        this.nextLevel_ = nextLevel;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasNextLevel() {
        return (this.bitField0_ & 2) != 0;
    }

    public PracticeMakesPerfectLevelProgress clearNextLevel() {
        this.nextLevel_ = 0;
        this.bitField0_ &= ~2;
        return this;
    }

    public long getCurrentScore() {
        return this.currentScore_;
    }

    /**
     * Bit 4, field 3; held as a long, unlike the level fields.
     */
    public PracticeMakesPerfectLevelProgress setCurrentScore(long currentScore) {
        this.currentScore_ = currentScore;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasCurrentScore() {
        return (this.bitField0_ & 4) != 0;
    }

    public PracticeMakesPerfectLevelProgress clearCurrentScore() {
        this.currentScore_ = 0;
        this.bitField0_ &= ~4;
        return this;
    }

    public long getCurrentLevelMinScore() {
        return this.currentLevelMinScore_;
    }

    /**
     * Bit 8, field 4.
     */
    public PracticeMakesPerfectLevelProgress setCurrentLevelMinScore(long currentLevelMinScore) {
        this.currentLevelMinScore_ = currentLevelMinScore;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasCurrentLevelMinScore() {
        return (this.bitField0_ & 8) != 0;
    }

    public PracticeMakesPerfectLevelProgress clearCurrentLevelMinScore() {
        this.currentLevelMinScore_ = 0;
        this.bitField0_ &= ~8;
        return this;
    }

    public long getNextLevelMinScore() {
        return this.nextLevelMinScore_;
    }

    /**
     * Bit 16, field 5.
     */
    public PracticeMakesPerfectLevelProgress setNextLevelMinScore(long nextLevelMinScore) {
        this.nextLevelMinScore_ = nextLevelMinScore;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasNextLevelMinScore() {
        return (this.bitField0_ & 16) != 0;
    }

    public PracticeMakesPerfectLevelProgress clearNextLevelMinScore() {
        this.nextLevelMinScore_ = 0;
        this.bitField0_ &= ~16;
        return this;
    }

    public int getCurrentLevelIndex() {
        return this.currentLevelIndex_;
    }

    /**
     * Bit 32, field 6; mergeFrom also stores any int for this field.
     */
    public PracticeMakesPerfectLevelProgress setCurrentLevelIndex(int currentLevelIndex) {
        this.currentLevelIndex_ = currentLevelIndex;
        this.bitField0_ |= 32;
        return this;
    }

    public boolean hasCurrentLevelIndex() {
        return (this.bitField0_ & 32) != 0;
    }

    public PracticeMakesPerfectLevelProgress clearCurrentLevelIndex() {
        this.currentLevelIndex_ = 0;
        this.bitField0_ &= ~32;
        return this;
    }

    public int getNextLevelIndex() {
        return this.nextLevelIndex_;
    }

    /**
     * Bit 64, field 7, the highest bit this class uses.
     */
    public PracticeMakesPerfectLevelProgress setNextLevelIndex(int nextLevelIndex) {
        this.nextLevelIndex_ = nextLevelIndex;
        this.bitField0_ |= 64;
        return this;
    }

    public boolean hasNextLevelIndex() {
        return (this.bitField0_ & 64) != 0;
    }

    public PracticeMakesPerfectLevelProgress clearNextLevelIndex() {
        this.nextLevelIndex_ = 0;
        this.bitField0_ &= ~64;
        return this;
    }

    /**
     * Delegates to clear, so a new instance starts with no bits set and cachedSize at -1.
     */
    public PracticeMakesPerfectLevelProgress() {
        clear();
    }

    /**
     * Resets all fields and the whole mask in one step, unlike the per-field clear methods, which
     * each touch one bit.
     */
    public PracticeMakesPerfectLevelProgress clear() {
        this.bitField0_ = 0;
        this.currentLevel_ = 0;
        this.nextLevel_ = 0;
        this.currentScore_ = 0;
        this.currentLevelMinScore_ = 0;
        this.nextLevelMinScore_ = 0;
        this.currentLevelIndex_ = 0;
        this.nextLevelIndex_ = 0;
        // Marks the size cached by MessageNano as not computed, so a byte count from the earlier
        // contents is not reused.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // When the proxy reports isSupported, nothing below runs and no bytes are written here.
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 19252).isSupported) {
            return;
        }
        // A field is written only if its bit is set, so a set field holding 0 is still written and
        // a cleared one is not.
        if ((this.bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.a(1, this.currentLevel_);
        }
        if ((this.bitField0_ & 2) != 0) {
            codedOutputByteBufferNano.a(2, this.nextLevel_);
        }
        if ((this.bitField0_ & 4) != 0) {
            codedOutputByteBufferNano.b(3, this.currentScore_);
        }
        if ((this.bitField0_ & 8) != 0) {
            codedOutputByteBufferNano.b(4, this.currentLevelMinScore_);
        }
        if ((this.bitField0_ & 16) != 0) {
            codedOutputByteBufferNano.b(5, this.nextLevelMinScore_);
        }
        if ((this.bitField0_ & 32) != 0) {
            codedOutputByteBufferNano.a(6, this.currentLevelIndex_);
        }
        if ((this.bitField0_ & 64) != 0) {
            codedOutputByteBufferNano.a(7, this.nextLevelIndex_);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        // The proxy's result is unboxed as an Integer, so a proxied result here has to be one.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19253);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Starts from the base size and adds one term per set field, under the same bit tests that
        // writeTo uses; if either method gains or loses a field, the other must match or the size
        // will not fit the bytes written.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(1, this.currentLevel_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(2, this.nextLevel_);
        }
        if ((this.bitField0_ & 4) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(3, this.currentScore_);
        }
        if ((this.bitField0_ & 8) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(4, this.currentLevelMinScore_);
        }
        if ((this.bitField0_ & 16) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(5, this.nextLevelMinScore_);
        }
        if ((this.bitField0_ & 32) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(6, this.currentLevelIndex_);
        }
        // Field 7 is folded into the return. With only bits 1 and 64 set, for example, the result
        // is the base size plus the terms for fields 1 and 7.
        return (this.bitField0_ & 64) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.g(7, this.nextLevelIndex_) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public PracticeMakesPerfectLevelProgress mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19251);
        if (proxy.isSupported) {
            return (PracticeMakesPerfectLevelProgress) proxy.result;
        }
        // Exits with this on a tag of 0, or when WireFormatNano.a returns false for a tag not
        // handled here; either way the fields read so far are kept.
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // Tags follow the protobuf key layout field << 3 | wire type: 8 is field 1 with type
            // 0, 16 is field 2, and so on up to 56 for field 7. All seven are varint-typed.
            if (tag == 8) {
                int level = input.g();
                // Only known level values are accepted
                switch (level) {
                    case 0:
                    case 10:
                    case 50:
                    case 100:
                    case 200:
                    case 400:
                    case 800:
                    case 1200:
                    case 2000:
                    case 3000:
                    case 4500:
                    case 6000:
                    case 8000:
                    case 10000:
                        this.currentLevel_ = level;
                        this.bitField0_ |= 1;
                        break;
                }
            } else if (tag == 16) {
                int level = input.g();
                // Same list as for field 1; unlisted values are dropped the same way, leaving
                // nextLevel_ and bit 2 as they were.
                switch (level) {
                    case 0:
                    case 10:
                    case 50:
                    case 100:
                    case 200:
                    case 400:
                    case 800:
                    case 1200:
                    case 2000:
                    case 3000:
                    case 4500:
                    case 6000:
                    case 8000:
                    case 10000:
                        this.nextLevel_ = level;
                        this.bitField0_ |= 2;
                        break;
                }
            } else if (tag == 24) {
                // Each occurrence overwrites the last, so when a field repeats in the input the
                // final value wins.
                this.currentScore_ = input.f();
                this.bitField0_ |= 4;
            } else if (tag == 32) {
                this.currentLevelMinScore_ = input.f();
                this.bitField0_ |= 8;
            } else if (tag == 40) {
                this.nextLevelMinScore_ = input.f();
                this.bitField0_ |= 16;
            } else if (tag == 48) {
                // The index fields have no value list, unlike the level fields: any int from
                // input.g() is stored and its bit set.
                this.currentLevelIndex_ = input.g();
                this.bitField0_ |= 32;
            } else if (tag == 56) {
                this.nextLevelIndex_ = input.g();
                this.bitField0_ |= 64;
            } else if (!WireFormatNano.a(input, tag)) {
                return this;
            }
        }
    }

    /**
     * Parses a whole byte array into a new instance through MessageNano.mergeFrom, which is
     * declared to throw InvalidProtocolBufferNanoException.
     */
    public static PracticeMakesPerfectLevelProgress parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19250);
        if (proxy.isSupported) {
            return (PracticeMakesPerfectLevelProgress) proxy.result;
        }
        return MessageNano.mergeFrom(new PracticeMakesPerfectLevelProgress(), data);
    }

    /**
     * Reads into a fresh instance, so no fields from an earlier message carry over; it stops at
     * the same exits as mergeFrom.
     */
    public static PracticeMakesPerfectLevelProgress parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19254);
        if (proxy.isSupported) {
            return (PracticeMakesPerfectLevelProgress) proxy.result;
        }
        return new PracticeMakesPerfectLevelProgress().mergeFrom(input);
    }
}
