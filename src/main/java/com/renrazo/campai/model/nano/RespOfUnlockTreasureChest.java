/*
 * Holds a response with an error number, an error tip text, an unlocked flag and two coin counts,
 * and converts it to and from the protobuf nano wire format. Each field has get, set, has and
 * clear methods, and each has its own bit in bitField0_ that records whether the field is present.
 * writeTo and computeSerializedSize emit only the fields whose bits are set, in field-number order
 * 1 to 5. mergeFrom reads tags until the input ends and sets the matching bits, and the parseFrom
 * methods run it on a new instance. Methods that call PatchProxy.proxy return the proxy's result
 * instead of running their own body when that result reports isSupported.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class RespOfUnlockTreasureChest extends com.google.protobuf.nano.MessageNano {
    /**
     * Built lazily and shared by all callers; volatile so the unlocked null test in emptyArray
     * sees a fully published array.
     */
    private static volatile RespOfUnlockTreasureChest[] _emptyArray;
    /**
     * Static hook passed to every PatchProxy.proxy call in this class; the body of each such
     * method runs only when the returned result is not isSupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 errNo_, 2 errTips_, 4 hasUnlocked_, 8 coinReward_, 16 coinInLesson_. A
     * field set to its default value still counts as present and is still serialized.
     */
    private int bitField0_;
    private int coinInLesson_;
    private int coinReward_;
    private int errNo_;
    private String errTips_;
    private boolean hasUnlocked_;

    /**
     * Double-checked locking: the second null test inside the lock keeps two threads that both saw
     * null from each creating an array, so every caller gets the same instance.
     */
    public static RespOfUnlockTreasureChest[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (com.google.protobuf.nano.InternalNano.c) {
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
        // -2 is ~1, so only the errNo_ bit is dropped; for example, bitField0_ 23 becomes 22.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfUnlockTreasureChest setErrTips(String errTips) {
        // If the proxy result is supported, it is returned as-is and the null check and assignment
        // below are skipped.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 19245);
        if (!proxy.isSupported) {
            if (errTips != null) {
                this.errTips_ = errTips;
                this.bitField0_ |= 2;
                return this;
            }
            // A null tip is rejected before any state changes, so errTips_ and bit 2 keep their
            // earlier values.
            throw new NullPointerException();
        }
        return (RespOfUnlockTreasureChest) proxy.result;
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfUnlockTreasureChest clearErrTips() {
        this.errTips_ = "";
        // -3 is ~2; with bitField0_ 7 this leaves 5, so the other presence bits are untouched.
        this.bitField0_ &= -3;
        return this;
    }

    public boolean getHasUnlocked() {
        return this.hasUnlocked_;
    }

    public RespOfUnlockTreasureChest setHasUnlocked(boolean hasUnlocked) {
        this.hasUnlocked_ = hasUnlocked;
        // The bit is set even for false, so setHasUnlocked(false) is written out, while
        // clearHasUnlocked leaves the flag off the wire.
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
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasCoinReward() {
        return (this.bitField0_ & 8) != 0;
    }

    public RespOfUnlockTreasureChest clearCoinReward() {
        this.coinReward_ = 0;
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
        this.bitField0_ &= -17;
        return this;
    }

    public RespOfUnlockTreasureChest() {
        // Starting from clear() leaves every field at its default with no presence bits set.
        clear();
    }

    public RespOfUnlockTreasureChest clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.hasUnlocked_ = false;
        this.coinReward_ = 0;
        this.coinInLesson_ = 0;
        // -1 marks the cached size as not yet computed, so a stale size from earlier contents is
        // not reused after a reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 19246).isSupported) {
            // Only fields whose bits are set are written, so an instance fresh from clear() writes
            // only what super.writeTo adds.
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.a(1, this.errNo_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.a(2, this.errTips_);
            }
            if ((this.bitField0_ & 4) != 0) {
                codedOutputByteBufferNano.a(3, this.hasUnlocked_);
            }
            if ((this.bitField0_ & 8) != 0) {
                codedOutputByteBufferNano.a(4, this.coinReward_);
            }
            if ((this.bitField0_ & 16) != 0) {
                codedOutputByteBufferNano.a(5, this.coinInLesson_);
            }
            // Runs after field 5, so anything the base class writes follows this message's own
            // fields.
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19247);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // The size starts from the base class count and adds the same fields under the same bit
        // tests as writeTo; the two must stay in step or the computed size will not match the
        // bytes written.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(2, this.errTips_);
        }
        if ((this.bitField0_ & 4) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(3, this.hasUnlocked_);
        }
        if ((this.bitField0_ & 8) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(4, this.coinReward_);
        }
        if ((this.bitField0_ & 16) != 0) {
            // The last field returns the sum directly, which gives the same total as adding it and
            // falling through.
            return computeSerializedSize + CodedOutputByteBufferNano.g(5, this.coinInLesson_);
        }
        return computeSerializedSize;
    }

    @Override
    public RespOfUnlockTreasureChest mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19249);
        if (!proxy.isSupported) {
            while (true) {
                // Values are merged into the current ones rather than reset, so fields absent from
                // the input keep what they held and a repeated tag leaves the later value. A tag
                // of 0 ends the loop, so empty input returns the object unchanged.
                int tag = input.a();
                if (tag == 0) {
                    return this;
                }
                // Tags are the field number times 8 plus the wire type: 8 is field 1 as a varint,
                // 18 is field 2 length-delimited (2*8+2), and 24, 32 and 40 are fields 3, 4 and 5
                // as varints.
                if (tag != 8) {
                    if (tag != 18) {
                        if (tag != 24) {
                            if (tag != 32) {
                                if (tag != 40) {
                                    // Any other tag goes to WireFormatNano.a. A false result stops parsing
                                    // early and keeps what was already read.
                                    if (!WireFormatNano.a(input, tag)) {
                                        return this;
                                    }
                                } else {
                                    this.coinInLesson_ = input.g();
                                    this.bitField0_ |= 16;
                                }
                            } else {
                                this.coinReward_ = input.g();
                                this.bitField0_ |= 8;
                            }
                        } else {
                            this.hasUnlocked_ = input.j();
                            this.bitField0_ |= 4;
                        }
                    } else {
                        this.errTips_ = input.k();
                        this.bitField0_ |= 2;
                    }
                } else {
                    this.errNo_ = input.g();
                    this.bitField0_ |= 1;
                }
            }
        }
        // Reached only when the proxy result is supported; the input is then not read here at all.
        return (RespOfUnlockTreasureChest) proxy.result;
    }

    public static RespOfUnlockTreasureChest parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bytes}, null, changeQuickRedirect, true, 19250);
        if (!proxy.isSupported) {
            // The object is new and cleared, so the result holds only what the bytes contain.
            return com.google.protobuf.nano.MessageNano.mergeFrom(new RespOfUnlockTreasureChest(), bytes);
        }
        return (RespOfUnlockTreasureChest) proxy.result;
    }

    public static RespOfUnlockTreasureChest parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19248);
        if (!proxy.isSupported) {
            // A fresh instance means no earlier values carry over, unlike calling mergeFrom on an
            // object already in use.
            return new RespOfUnlockTreasureChest().mergeFrom(input);
        }
        return (RespOfUnlockTreasureChest) proxy.result;
    }
}
