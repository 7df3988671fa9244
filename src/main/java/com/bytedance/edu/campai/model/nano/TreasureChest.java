/*
 * Holds one chest record as a protobuf-nano message with four optional fields (an id string, a
 * coin count and two flags) and converts it to and from the protobuf wire format. Each setter
 * stores a value and sets one bit in bitField0_. writeTo, computeSerializedSize and mergeFrom test
 * or set those same bits, so a field counts as present only through that shared mask. Several
 * methods first call PatchProxy with changeQuickRedirect; when isSupported is true they return its
 * result and skip their own body.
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
import java.util.Objects;

public final class TreasureChest extends MessageNano {
    private static volatile TreasureChest[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits are 1 for chestId_, 2 for rewardCoins_, 4 for unlockable_ and 8 for
     * hasUnlocked_. For example, after setRewardCoins(0) the mask holds 2 and the zero is written.
     * After clear() the mask is 0 and nothing is written.
     */
    private int bitField0_;
    private String chestId_;
    private boolean hasUnlocked_;
    private int rewardCoins_;
    private boolean unlockable_;

    /**
     * Returns one shared zero-length array, built on first use. The volatile field and the second
     * null check inside the lock keep two threads from each storing their own array.
     */
    public static TreasureChest[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new TreasureChest[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getChestId() {
        return this.chestId_;
    }

    public TreasureChest setChestId(String value) {
        // When the proxy takes this call, its result is returned, and neither the null check nor
        // the field update below runs.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 20910);
        if (proxy.isSupported) {
            return (TreasureChest) proxy.result;
        }
        // Null is rejected with NullPointerException before any state changes, so this setter
        // never sets the presence bit without a string.
        Objects.requireNonNull(value);
        this.chestId_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasChestId() {
        return (this.bitField0_ & 1) != 0;
    }

    public TreasureChest clearChestId() {
        this.chestId_ = "";
        // -2 has every bit set except bit 1, so only the id's presence bit drops. For example, 11
        // (binary 1011) becomes 10 (1010).
        this.bitField0_ &= -2;
        return this;
    }

    public int getRewardCoins() {
        return this.rewardCoins_;
    }

    public TreasureChest setRewardCoins(int value) {
        this.rewardCoins_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasRewardCoins() {
        return (this.bitField0_ & 2) != 0;
    }

    public TreasureChest clearRewardCoins() {
        this.rewardCoins_ = 0;
        // -3 clears only bit 2, so 11 (1011) becomes 9 (1001) and the other fields stay present.
        this.bitField0_ &= -3;
        return this;
    }

    public boolean getUnlockable() {
        return this.unlockable_;
    }

    public TreasureChest setUnlockable(boolean value) {
        this.unlockable_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasUnlockable() {
        return (this.bitField0_ & 4) != 0;
    }

    public TreasureChest clearUnlockable() {
        this.unlockable_ = false;
        // -5 clears only bit 4.
        this.bitField0_ &= -5;
        return this;
    }

    public boolean getHasUnlocked() {
        return this.hasUnlocked_;
    }

    public TreasureChest setHasUnlocked(boolean value) {
        this.hasUnlocked_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasHasUnlocked() {
        return (this.bitField0_ & 8) != 0;
    }

    public TreasureChest clearHasUnlocked() {
        this.hasUnlocked_ = false;
        // -9 clears only bit 8.
        this.bitField0_ &= -9;
        return this;
    }

    public TreasureChest() {
        clear();
    }

    public TreasureChest clear() {
        this.bitField0_ = 0;
        this.chestId_ = "";
        this.rewardCoins_ = 0;
        this.unlockable_ = false;
        this.hasUnlocked_ = false;
        // -1 marks the cached serialized size as not yet computed, so a size from before the reset
        // is not reused.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20907).isSupported) {
            return;
        }
        // Fields go out in field-number order, 1 to 4, and only while their bit is set. A
        // non-default value whose bit is clear is still omitted.
        if ((this.bitField0_ & 1) != 0) {
            output.a(1, this.chestId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.a(2, this.rewardCoins_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.a(3, this.unlockable_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.a(4, this.hasUnlocked_);
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20909);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // This must test the same bits and field numbers as writeTo. If one of them gains a field
        // and the other does not, the size stops matching the bytes written.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(1, this.chestId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(2, this.rewardCoins_);
        }
        if ((this.bitField0_ & 4) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(3, this.unlockable_);
        }
        if ((this.bitField0_ & 8) != 0) {
            return computeSerializedSize + CodedOutputByteBufferNano.b(4, this.hasUnlocked_);
        }
        return computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public TreasureChest mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20908);
        if (proxy.isSupported) {
            return (TreasureChest) proxy.result;
        }
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // The values follow protobuf tag encoding, where the tag is the field number shifted
            // left by three plus the wire type. 10 is field 1, length-delimited, and 16, 24 and 32
            // are fields 2 to 4 as varints. A match overwrites that field and sets its bit, and
            // fields absent from the input keep their earlier values.
            if (tag == 10) {
                this.chestId_ = input.k();
                this.bitField0_ |= 1;
            } else if (tag != 16) {
                if (tag != 24) {
                    if (tag != 32) {
                        // Any other value goes to WireFormatNano.a. If that returns false, the
                        // merge stops and returns what has been read so far.
                        if (!WireFormatNano.a(input, tag)) {
                            return this;
                        }
                    } else {
                        this.hasUnlocked_ = input.j();
                        this.bitField0_ |= 8;
                    }
                } else {
                    this.unlockable_ = input.j();
                    this.bitField0_ |= 4;
                }
            } else {
                this.rewardCoins_ = input.g();
                this.bitField0_ |= 2;
            }
        }
    }

    public static TreasureChest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20911);
        if (proxy.isSupported) {
            return (TreasureChest) proxy.result;
        }
        // Merging into a new instance means no earlier values can appear in the result.
        return MessageNano.mergeFrom(new TreasureChest(), data);
    }

    public static TreasureChest parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20912);
        if (proxy.isSupported) {
            return (TreasureChest) proxy.result;
        }
        return new TreasureChest().mergeFrom(input);
    }
}
