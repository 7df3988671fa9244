/*
 * Carries a level-upgrade result as a protobuf nano message: the new level, reward coins, a reward
 * title and a new level index. Presence bits in bitField0_ decide which of the four fields writeTo
 * emits and computeSerializedSize counts, and mergeFrom sets the same bits as it reads. When
 * reading, newLevel_ is kept only for a fixed list of values, while newLevelIndex_ takes any
 * integer that arrives. Serialization, parsing and setRewardTitle each give PatchProxy the first
 * chance to return a result before running their own code.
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
 * PMP 等级升级信息
 */
public final class PMPLevelUpgradeInfo extends MessageNano {

    /**
     * Lazily created shared empty array; volatile for the double-checked read in emptyArray.
     */
    private static volatile PMPLevelUpgradeInfo[] _emptyArray;

    /**
     * The redirect object handed to each PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Only a caller that finds the array still null while holding the shared lock creates it;
     * later calls return the same instance.
     */
    public static PMPLevelUpgradeInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new PMPLevelUpgradeInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * <pre>
     * 升级后的等级数
     * </pre>
     */
    private int newLevel_;

    /**
     * <pre>
     * 等级提升的金币
     * </pre>
     */
    private long levelRewardCoins_;

    /**
     * clear() and clearRewardTitle() set this to "", and setRewardTitle refuses null, so those
     * paths never leave it null.
     */
    private String rewardTitle_;

    /**
     * <pre>
     * 新的等级序号
     * </pre>
     */
    private int newLevelIndex_;

    /**
     * Bits: 0x1 newLevel_, 0x2 levelRewardCoins_, 0x4 rewardTitle_, 0x8 newLevelIndex_.
     */
    private int bitField0_;

    public int getNewLevel() {
        return newLevel_;
    }

    /**
     * Any int is stored and flagged here; the accepted-value list applies only when mergeFrom
     * parses.
     */
    public PMPLevelUpgradeInfo setNewLevel(int value) {
        newLevel_ = value;
        bitField0_ |= 0x00000001;
        return this;
    }

    public boolean hasNewLevel() {
        return (bitField0_ & 0x00000001) != 0;
    }

    public PMPLevelUpgradeInfo clearNewLevel() {
        newLevel_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }

    public long getLevelRewardCoins() {
        return levelRewardCoins_;
    }

    public PMPLevelUpgradeInfo setLevelRewardCoins(long value) {
        levelRewardCoins_ = value;
        bitField0_ |= 0x00000002;
        return this;
    }

    public boolean hasLevelRewardCoins() {
        return (bitField0_ & 0x00000002) != 0;
    }

    public PMPLevelUpgradeInfo clearLevelRewardCoins() {
        levelRewardCoins_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
    }

    public String getRewardTitle() {
        return rewardTitle_;
    }

    /**
     * The proxy runs first, then the null check, so a null title throws NullPointerException and
     * leaves both the field and its bit unchanged.
     */
    public PMPLevelUpgradeInfo setRewardTitle(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19193);
        if (proxy.isSupported) {
            return (PMPLevelUpgradeInfo) proxy.result;
        }
        if (value == null) {
            throw new NullPointerException();
        }
        rewardTitle_ = value;
        bitField0_ |= 0x00000004;
        return this;
    }

    public boolean hasRewardTitle() {
        return (bitField0_ & 0x00000004) != 0;
    }

    /**
     * Restores the empty string and clears bit 0x4; an explicitly set "" instead keeps the bit and
     * is still written as field 3.
     */
    public PMPLevelUpgradeInfo clearRewardTitle() {
        rewardTitle_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
    }

    public int getNewLevelIndex() {
        return newLevelIndex_;
    }

    public PMPLevelUpgradeInfo setNewLevelIndex(int value) {
        newLevelIndex_ = value;
        bitField0_ |= 0x00000008;
        return this;
    }

    public boolean hasNewLevelIndex() {
        return (bitField0_ & 0x00000008) != 0;
    }

    public PMPLevelUpgradeInfo clearNewLevelIndex() {
        newLevelIndex_ = 0;
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
    }

    public PMPLevelUpgradeInfo() {
        clear();
    }

    /**
     * Resets all four fields and every bit together; the constructor relies on this for its
     * starting state.
     */
    public PMPLevelUpgradeInfo clear() {
        bitField0_ = 0;
        newLevel_ = 0;
        levelRewardCoins_ = 0L;
        rewardTitle_ = "";
        newLevelIndex_ = 0;
        // Discards any serialized size cached before the reset.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19191).isSupported) {
            return;
        }
        // Emits fields 1 to 4 in order, each only if its bit is set, so a rewardTitle_ set to ""
        // is still written.
        if ((bitField0_ & 0x00000001) != 0) {
            output.a(1, newLevel_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.b(2, levelRewardCoins_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            output.writeString(3, rewardTitle_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            output.a(4, newLevelIndex_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19192);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        // Adds sizes under the same four bit tests as writeTo; a field added to one must be added
        // to the other, or the computed length disagrees with the bytes written.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano.g(1, newLevel_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano.g(2, levelRewardCoins_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, rewardTitle_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            size += CodedOutputByteBufferNano.g(4, newLevelIndex_);
        }
        return size;
    }

    @Override
    public PMPLevelUpgradeInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19194);
        if (proxy.isSupported) {
            return (PMPLevelUpgradeInfo) proxy.result;
        }
        // One tag per pass; since tag = (field << 3) | wire type, 8, 16 and 32 are varint fields
        // 1, 2 and 4, and 26 is length-delimited field 3.
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    int value = input.g();
                    // A newLevel value outside this list, such as 5 or 300, is consumed and
                    // ignored, keeping the old newLevel_ and its bit.
                    switch(value) {
                        case 0: case 10: case 50: case 100: case 200:
                        case 400: case 800: case 1200: case 2000:
                        case 3000: case 4500: case 6000: case 8000: case 10000:
                            newLevel_ = value;
                            bitField0_ |= 0x00000001;
                            break;
                    }
                    break;
                }
                case 16: {
                    levelRewardCoins_ = input.f();
                    bitField0_ |= 0x00000002;
                    break;
                }
                case 26: {
                    // A later occurrence of field 3 overwrites any earlier title and marks it
                    // present.
                    rewardTitle_ = input.k();
                    bitField0_ |= 0x00000004;
                    break;
                }
                case 32: {
                    // Unlike field 1, there is no value filter here: any integer read becomes
                    // newLevelIndex_.
                    newLevelIndex_ = input.g();
                    bitField0_ |= 0x00000008;
                    break;
                }
                default: {
                    // Tags this message does not define are skipped; parsing stops and returns
                    // when parseUnknownField reports false.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    /**
     * Parses a whole byte array into a fresh instance through the library's static mergeFrom.
     */
    public static PMPLevelUpgradeInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19190);
        if (proxy.isSupported) {
            return (PMPLevelUpgradeInfo) proxy.result;
        }
        return MessageNano.mergeFrom(new PMPLevelUpgradeInfo(), data);
    }

    /**
     * Parses from the stream into a new instance, reading until the instance mergeFrom returns.
     */
    public static PMPLevelUpgradeInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19195);
        if (proxy.isSupported) {
            return (PMPLevelUpgradeInfo) proxy.result;
        }
        return new PMPLevelUpgradeInfo().mergeFrom(input);
    }
}
