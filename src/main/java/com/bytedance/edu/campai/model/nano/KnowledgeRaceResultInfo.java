/*
 * Holds one race result as a protobuf nano message: nested user info (1), a reward coin count (2),
 * a race coin count (3) and a current-rank display string (4). The two counts and the string
 * record that they are set in bitField0_, using bits 1, 2 and 4; the user info counts as set when
 * non-null. writeTo and computeSerializedSize run the same presence tests in the same field order,
 * so the reported size matches the bytes produced. mergeFrom decodes those tags, and the two
 * parseFrom overloads wrap it around a fresh instance.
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

public final class KnowledgeRaceResultInfo extends MessageNano {
    /**
     * Lazily created zero-length array shared by all callers of emptyArray; volatile for its
     * double-checked read.
     */
    private static volatile KnowledgeRaceResultInfo[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit 1 marks rewardCoin_, bit 2 marks raceCoin_ and bit 4 marks currentRankShow_ as set. A
     * field is serialized only while its bit is set, so a count holding 0 can still be present.
     */
    private int bitField0_;
    private String currentRankShow_;
    private int raceCoin_;
    private int rewardCoin_;
    public UserGameBaseInfo userBaseInfo;

    /**
     * Routing through clear puts every field at its default with all presence bits off.
     */
    public KnowledgeRaceResultInfo() {
        clear();
    }

    /**
     * Repeats the null check inside the shared nano lock, so only one array is ever assigned.
     */
    public static KnowledgeRaceResultInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new KnowledgeRaceResultInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getRewardCoin() {
        return this.rewardCoin_;
    }

    /**
     * Sets bit 1 regardless of the value, so setRewardCoin(0) still causes field 2 to be written.
     */
    public KnowledgeRaceResultInfo setRewardCoin(int rewardCoin_) {
        this.rewardCoin_ = rewardCoin_;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasRewardCoin() {
        return (this.bitField0_ & 1) != 0;
    }

    public KnowledgeRaceResultInfo clearRewardCoin() {
        this.rewardCoin_ = 0;
        // -2 is ~1, clearing the reward bit while the race and rank bits keep their values.
        this.bitField0_ &= -2;
        return this;
    }

    public int getRaceCoin() {
        return this.raceCoin_;
    }

    /**
     * Marks bit 2 even for 0, so field 3 is then written.
     */
    public KnowledgeRaceResultInfo setRaceCoin(int raceCoin_) {
        this.raceCoin_ = raceCoin_;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasRaceCoin() {
        return (this.bitField0_ & 2) != 0;
    }

    public KnowledgeRaceResultInfo clearRaceCoin() {
        this.raceCoin_ = 0;
        // -3 is ~2: only the race-coin bit drops.
        this.bitField0_ &= -3;
        return this;
    }

    public String getCurrentRankShow() {
        return this.currentRankShow_;
    }

    public KnowledgeRaceResultInfo setCurrentRankShow(String currentRankShow_) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{currentRankShow_}, this, changeQuickRedirect, false, 18720);
        if (proxy.isSupported) {
            return (KnowledgeRaceResultInfo) proxy.result;
        }
        // Null is rejected with NullPointerException before the field or bit 4 changes.
        if (currentRankShow_ != null) {
            this.currentRankShow_ = currentRankShow_;
            this.bitField0_ |= 4;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasCurrentRankShow() {
        return (this.bitField0_ & 4) != 0;
    }

    public KnowledgeRaceResultInfo clearCurrentRankShow() {
        this.currentRankShow_ = "";
        // -5 is ~4, which clears only the rank-text bit. For example, a mask of 7 (all three
        // fields set) becomes 3.
        this.bitField0_ &= -5;
        return this;
    }

    /**
     * The user info becomes null rather than being cleared in place, and cachedSize -1 forces a
     * fresh size computation on next use.
     */
    public KnowledgeRaceResultInfo clear() {
        this.bitField0_ = 0;
        this.userBaseInfo = null;
        this.rewardCoin_ = 0;
        this.raceCoin_ = 0;
        this.currentRankShow_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano nano) throws IOException {
        // When the PatchProxy reports isSupported, nothing below runs and this instance writes no
        // bytes itself.
        if (PatchProxy.proxy(new Object[]{nano}, this, changeQuickRedirect, false, 18716).isSupported) {
            return;
        }
        UserGameBaseInfo userGameBaseInfo = this.userBaseInfo;
        if (userGameBaseInfo != null) {
            nano.writeMessage(1, userGameBaseInfo);
        }
        // Fields 2, 3 and 4 are each guarded by their own bit, so clearing one with its clear
        // method drops just that field from the output.
        if ((this.bitField0_ & 1) != 0) {
            nano.a(2, this.rewardCoin_);
        }
        if ((this.bitField0_ & 2) != 0) {
            nano.a(3, this.raceCoin_);
        }
        if ((this.bitField0_ & 4) != 0) {
            nano.writeString(4, this.currentRankShow_);
        }
        super.writeTo(nano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18717);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Adds each field's encoded size on top of the base size. Every guard must match the one
        // in writeTo, or the reported length and the written bytes diverge.
        int computeSerializedSize = super.computeSerializedSize();
        UserGameBaseInfo userGameBaseInfo = this.userBaseInfo;
        if (userGameBaseInfo != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, userGameBaseInfo);
        }
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(2, this.rewardCoin_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(3, this.raceCoin_);
        }
        return (this.bitField0_ & 4) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(4, this.currentRankShow_) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public KnowledgeRaceResultInfo mergeFrom(CodedInputByteBufferNano shortCuts) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{shortCuts}, this, changeQuickRedirect, false, 18719);
        if (proxy.isSupported) {
            return (KnowledgeRaceResultInfo) proxy.result;
        }
        // Tags decode as field<<3|wireType: 10 is field 1 as a message, 16 and 24 are fields 2 and
        // 3 as varints, and 34 is field 4 as a string. A tag of 0 ends the loop.
        while (true) {
            int readTag = shortCuts.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 10) {
                // Reusing an existing user info merges repeated field-1 entries into one object.
                if (this.userBaseInfo == null) {
                    this.userBaseInfo = new UserGameBaseInfo();
                }
                shortCuts.readMessage(this.userBaseInfo);
            } else if (readTag == 16) {
                this.rewardCoin_ = shortCuts.g();
                this.bitField0_ |= 1;
            } else if (readTag == 24) {
                // Reading a value also sets its bit, so a parsed 0 still counts as present and is
                // written out again.
                this.raceCoin_ = shortCuts.g();
                this.bitField0_ |= 2;
            } else if (readTag != 34) {
                // An unrecognized tag is consumed but not kept. A false result stops parsing and
                // returns what was read so far.
                if (!WireFormatNano.parseUnknownField(shortCuts, readTag)) {
                    return this;
                }
            } else {
                this.currentRankShow_ = shortCuts.readString();
                this.bitField0_ |= 4;
            }
        }
    }

    public static KnowledgeRaceResultInfo parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bArr}, null, changeQuickRedirect, true, 18718);
        if (proxy.isSupported) {
            return (KnowledgeRaceResultInfo) proxy.result;
        }
        // Parses the full array into a new instance; malformed bytes raise
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new KnowledgeRaceResultInfo(), bArr);
    }

    public static KnowledgeRaceResultInfo parseFrom(CodedInputByteBufferNano shortCuts) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{shortCuts}, null, changeQuickRedirect, true, 18721);
        if (proxy.isSupported) {
            return (KnowledgeRaceResultInfo) proxy.result;
        }
        // Creates a new instance and merges the stream into it until the end tag or a stopping
        // unknown tag.
        return new KnowledgeRaceResultInfo().mergeFrom(shortCuts);
    }
}
