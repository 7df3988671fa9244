/*
 * Holds the result of unlocking a treasure chest: an error number and tips, an unlocked flag and
 * two coin counts. It converts the result to and from protobuf nano wire bytes. Each of the five
 * fields has its own presence bit in bitField0_ (1, 2, 4, 8, 16). Its setter sets that bit, and
 * its clearer removes it and restores the default value. writeTo and computeSerializedSize emit
 * fields 1 to 5 only when their bit is set, and mergeFrom sets the same bits as tags arrive. Most
 * methods return PatchProxy's result instead when it reports the call as supported.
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

public final class RespOfUnlockTreasureChest extends MessageNano {
    /**
     * Lazily created shared zero-length array; volatile so a thread that sees it non-null also
     * sees the finished array.
     */
    private static volatile RespOfUnlockTreasureChest[] _emptyArray;
    /**
     * Bit layout: 1 errNo_, 2 errTips_, 4 hasUnlocked_, 8 coinReward_, 16 coinInLesson_. Bits are
     * independent, so 13 means errNo_, hasUnlocked_ and coinReward_ are present and the rest are
     * not.
     */
    private int bitField0_;
    private int errNo_ = 0;
    private String errTips_ = "";
    private boolean hasUnlocked_ = false;
    private int coinReward_ = 0;
    private int coinInLesson_ = 0;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static RespOfUnlockTreasureChest[] emptyArray() {
        if (_emptyArray == null) {
            // Second check under the lock keeps concurrent first calls from creating more than one
            // array.
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfUnlockTreasureChest[0];
                }
            }
        }

        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfUnlockTreasureChest setErrNo(int errNo) {
        this.errNo_ = errNo;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfUnlockTreasureChest clearErrNo() {
        this.errNo_ = 0;
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfUnlockTreasureChest setErrTips(String errTips) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 20544);
        if (proxyResult.isSupported) {
            return (RespOfUnlockTreasureChest) proxyResult.result;
        } else if (errTips == null) {
            // Null is rejected before any assignment, so a failed call leaves errTips_ and its bit
            // as they were.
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

    public RespOfUnlockTreasureChest clearErrTips() {
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public boolean getHasUnlocked() {
        return this.hasUnlocked_;
    }

    public RespOfUnlockTreasureChest setHasUnlocked(boolean hasUnlocked) {
        // Setting false still sets bit 4, so writeTo emits field 3 even for the default value;
        // only clearHasUnlocked removes it.
        this.hasUnlocked_ = hasUnlocked;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasHasUnlocked() {
        return (this.bitField0_ & 4) != 0;
    }

    public RespOfUnlockTreasureChest clearHasUnlocked() {
        this.hasUnlocked_ = false;
        this.bitField0_ &= -5;
        return this;
    }

    public int getCoinReward() {
        return this.coinReward_;
    }

    public RespOfUnlockTreasureChest setCoinReward(int coinReward) {
        this.coinReward_ = coinReward;
        // As with every setter here, a value of 0 still marks the field present and is written
        // out, unlike a cleared field.
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasCoinReward() {
        return (this.bitField0_ & 8) != 0;
    }

    public RespOfUnlockTreasureChest clearCoinReward() {
        this.coinReward_ = 0;
        // -9 equals ~8: for bits 31 the result is 23, dropping only coinReward_.
        this.bitField0_ &= -9;
        return this;
    }

    public int getCoinInLesson() {
        return this.coinInLesson_;
    }

    public RespOfUnlockTreasureChest setCoinInLesson(int coinInLesson) {
        this.coinInLesson_ = coinInLesson;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasCoinInLesson() {
        return (this.bitField0_ & 16) != 0;
    }

    public RespOfUnlockTreasureChest clearCoinInLesson() {
        this.coinInLesson_ = 0;
        // -17 equals ~16, the highest bit used here, so all lower presence bits survive.
        this.bitField0_ &= -17;
        return this;
    }

    public RespOfUnlockTreasureChest() {
        this.clear();
    }

    public RespOfUnlockTreasureChest clear() {
        // Zeroing bitField0_ marks all five fields absent at once, matching what the five
        // individual clearers would do together.
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.hasUnlocked_ = false;
        this.coinReward_ = 0;
        this.coinInLesson_ = 0;
        // -1 marks the cached size as unknown so it is recomputed after the reset.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20542);
        // When PatchProxy supports the call, nothing is written here.
        if (proxyResult.isSupported) {
        } else {
            // Fields go out in ascending field-number order, each only when its presence bit is
            // set.
            if ((this.bitField0_ & 1) != 0) {
                output.a(1, this.errNo_);
            }

            if ((this.bitField0_ & 2) != 0) {
                output.a(2, this.errTips_);
            }

            if ((this.bitField0_ & 4) != 0) {
                output.a(3, this.hasUnlocked_);
            }

            if ((this.bitField0_ & 8) != 0) {
                output.a(4, this.coinReward_);
            }

            if ((this.bitField0_ & 16) != 0) {
                output.a(5, this.coinInLesson_);
            }

            super.writeTo(output);
        }
    }

    public int computeSerializedSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20543);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        } else {
            // Starts from the superclass's size and adds, for each set field, its tag plus value
            // size; the conditions must match writeTo one for one or the size will not fit the
            // bytes written.
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.g(1, this.errNo_);
            }

            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.b(2, this.errTips_);
            }

            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.b(3, this.hasUnlocked_);
            }

            if ((this.bitField0_ & 8) != 0) {
                size += CodedOutputByteBufferNano.g(4, this.coinReward_);
            }

            if ((this.bitField0_ & 16) != 0) {
                size += CodedOutputByteBufferNano.g(5, this.coinInLesson_);
            }

            return size;
        }
    }

    public RespOfUnlockTreasureChest mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20545);
        if (proxyResult.isSupported) {
            return (RespOfUnlockTreasureChest) proxyResult.result;
        } else {
            while (true) {
                // Tags are (field << 3) | wire type: 8, 24, 32 and 40 are fields 1, 3, 4 and 5
                // with type 0, 18 is field 2 with type 2, and 0 ends the loop.
                int tag = input.a();
                if (tag == 0) {
                    // Returns without clearing, so fields missing from the input keep their
                    // earlier values and bits.
                    return this;
                } else if (tag == 8) {
                    this.errNo_ = input.g();
                    this.bitField0_ |= 1;
                } else if (tag == 18) {
                    this.errTips_ = input.k();
                    this.bitField0_ |= 2;
                } else if (tag == 24) {
                    this.hasUnlocked_ = input.j();
                    this.bitField0_ |= 4;
                } else if (tag == 32) {
                    // A repeated tag overwrites the earlier value; the bit is already set, so
                    // setting it again changes nothing.
                    this.coinReward_ = input.g();
                    this.bitField0_ |= 8;
                } else if (tag == 40) {
                    this.coinInLesson_ = input.g();
                    this.bitField0_ |= 16;
                } else if (!WireFormatNano.a(input, tag)) {
                    // unknown field could not be skipped
                    return this;
                }
            }
        }
    }

    /**
     * Parses into a fresh instance, so no earlier state is merged into the result.
     */
    public static RespOfUnlockTreasureChest parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bytes}, null, changeQuickRedirect, true, 20546);
        return proxyResult.isSupported ? (RespOfUnlockTreasureChest) proxyResult.result : MessageNano.mergeFrom(new RespOfUnlockTreasureChest(), bytes);
    }

    /**
     * Builds a new instance and merges the stream into it, so the result holds only what the
     * stream supplies.
     */
    public static RespOfUnlockTreasureChest parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20547);
        return proxyResult.isSupported ? (RespOfUnlockTreasureChest) proxyResult.result : (new RespOfUnlockTreasureChest()).mergeFrom(input);
    }
}
