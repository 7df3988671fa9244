/*
 * Holds one leaderboard head entry as a protobuf nano message with five fields: nested user info
 * (1), a rank number (2), a medal image (3), a score display string (4) and a score icon (5). The
 * rank and score text record whether they are set in bitField0_, using bit 1 for the rank and bit
 * 2 for the score text; a nested message counts as set when it is non-null. writeTo and
 * computeSerializedSize test the same fields in the same order, so the size reported matches the
 * bytes written. mergeFrom reads those tags back, and both parseFrom overloads build a fresh
 * instance and feed it through mergeFrom.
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

public final class KnowledgeRaceLeaderboardHeadUser extends MessageNano {
    /**
     * Shared zero-length array built on first use by emptyArray; volatile so a thread that skips
     * the lock still sees a fully built array.
     */
    private static volatile KnowledgeRaceLeaderboardHeadUser[] _emptyArray;
    /**
     * Handed to each PatchProxy.proxy call below. When the proxy reports isSupported, its result
     * replaces the method's own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit 1 marks rankNumber_ as set and bit 2 marks scoreShow_ as set. A field whose bit is clear
     * is not serialized, whatever value it holds.
     */
    private int bitField0_;
    public ImageStruct medalImg;
    private int rankNumber_;
    public ImageStruct scoreIcon;
    private String scoreShow_;
    public UserGameBaseInfo userBaseInfo;

    /**
     * Calling clear here starts every instance with no bits set, null nested messages and
     * cachedSize at -1.
     */
    public KnowledgeRaceLeaderboardHeadUser() {
        clear();
    }

    /**
     * Double-checked locking on the nano library's shared lock, so at most one array is ever
     * stored even under concurrent first calls.
     */
    public static KnowledgeRaceLeaderboardHeadUser[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new KnowledgeRaceLeaderboardHeadUser[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getRankNumber() {
        return this.rankNumber_;
    }

    /**
     * Sets bit 1 even for 0, so an explicit rank of 0 is still written out. Unlike setScoreShow,
     * this setter has no PatchProxy check.
     */
    public KnowledgeRaceLeaderboardHeadUser setRankNumber(int rankNumber_) {
        this.rankNumber_ = rankNumber_;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasRankNumber() {
        return (this.bitField0_ & 1) != 0;
    }

    public KnowledgeRaceLeaderboardHeadUser clearRankNumber() {
        this.rankNumber_ = 0;
        // -2 is ~1 in two's complement, so only the rank bit is cleared and the score-text bit is
        // kept.
        this.bitField0_ &= -2;
        return this;
    }

    public String getScoreShow() {
        return this.scoreShow_;
    }

    public KnowledgeRaceLeaderboardHeadUser setScoreShow(String scoreShow_) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{scoreShow_}, this, changeQuickRedirect, false, 18707);
        if (proxy.isSupported) {
            return (KnowledgeRaceLeaderboardHeadUser) proxy.result;
        }
        // A null argument throws before any state changes, so bit 2 is never set alongside a null
        // string.
        if (scoreShow_ != null) {
            this.scoreShow_ = scoreShow_;
            this.bitField0_ |= 2;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasScoreShow() {
        return (this.bitField0_ & 2) != 0;
    }

    public KnowledgeRaceLeaderboardHeadUser clearScoreShow() {
        this.scoreShow_ = "";
        // -3 is ~2, which clears only the score-text bit and leaves the rank bit as it was.
        this.bitField0_ &= -3;
        return this;
    }

    /**
     * Nested messages are dropped to null rather than cleared in place. Setting cachedSize to -1
     * marks the cached serialized size as stale, so it is computed again on next use.
     */
    public KnowledgeRaceLeaderboardHeadUser clear() {
        this.bitField0_ = 0;
        this.userBaseInfo = null;
        this.rankNumber_ = 0;
        this.medalImg = null;
        this.scoreShow_ = "";
        this.scoreIcon = null;
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano nano) throws IOException {
        if (PatchProxy.proxy(new Object[]{nano}, this, changeQuickRedirect, false, 18705).isSupported) {
            return;
        }
        // Nested messages need no presence bit: a non-null reference alone causes the field to be
        // written.
        UserGameBaseInfo userGameBaseInfo = this.userBaseInfo;
        if (userGameBaseInfo != null) {
            nano.writeMessage(1, userGameBaseInfo);
        }
        // The rank goes out as field 2 only while bit 1 is set; a cleared rank is omitted
        // entirely.
        if ((this.bitField0_ & 1) != 0) {
            nano.a(2, this.rankNumber_);
        }
        ImageStruct imageStruct = this.medalImg;
        if (imageStruct != null) {
            nano.writeMessage(3, imageStruct);
        }
        if ((this.bitField0_ & 2) != 0) {
            nano.writeString(4, this.scoreShow_);
        }
        ImageStruct imageStruct2 = this.scoreIcon;
        if (imageStruct2 != null) {
            nano.writeMessage(5, imageStruct2);
        }
        // The base class writes its part after this message's own fields.
        super.writeTo(nano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18706);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Each term below must use the same presence test as the matching write in writeTo.
        // Otherwise the computed length would disagree with the bytes written.
        int computeSerializedSize = super.computeSerializedSize();
        UserGameBaseInfo userGameBaseInfo = this.userBaseInfo;
        if (userGameBaseInfo != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, userGameBaseInfo);
        }
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(2, this.rankNumber_);
        }
        ImageStruct imageStruct = this.medalImg;
        if (imageStruct != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(3, imageStruct);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(4, this.scoreShow_);
        }
        ImageStruct imageStruct2 = this.scoreIcon;
        return imageStruct2 != null ? computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(5, imageStruct2) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public KnowledgeRaceLeaderboardHeadUser mergeFrom(CodedInputByteBufferNano shortCuts) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{shortCuts}, this, changeQuickRedirect, false, 18704);
        if (proxy.isSupported) {
            return (KnowledgeRaceLeaderboardHeadUser) proxy.result;
        }
        // A tag is the field number shifted left by 3 plus the wire type. So 10 = 1<<3|2 is field
        // 1 as a length-delimited message, 16 = 2<<3|0 is field 2 as a varint, and 26, 34 and 42
        // are fields 3, 4 and 5 as length-delimited entries. A tag of 0 means the input is
        // exhausted.
        while (true) {
            int readTag = shortCuts.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 10) {
                // Reusing an existing instance means a second field-1 entry merges into the first
                // instead of replacing it; the same holds for fields 3 and 5.
                if (this.userBaseInfo == null) {
                    this.userBaseInfo = new UserGameBaseInfo();
                }
                shortCuts.readMessage(this.userBaseInfo);
            } else if (readTag == 16) {
                this.rankNumber_ = shortCuts.g();
                this.bitField0_ |= 1;
            } else if (readTag == 26) {
                if (this.medalImg == null) {
                    this.medalImg = new ImageStruct();
                }
                shortCuts.readMessage(this.medalImg);
            } else if (readTag == 34) {
                this.scoreShow_ = shortCuts.readString();
                this.bitField0_ |= 2;
            } else if (readTag != 42) {
                // An unknown tag is consumed but stored nowhere in this class. A false result
                // stops the loop and returns the fields read so far.
                if (!WireFormatNano.parseUnknownField(shortCuts, readTag)) {
                    return this;
                }
            } else {
                if (this.scoreIcon == null) {
                    this.scoreIcon = new ImageStruct();
                }
                shortCuts.readMessage(this.scoreIcon);
            }
        }
    }

    public static KnowledgeRaceLeaderboardHeadUser parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bArr}, null, changeQuickRedirect, true, 18709);
        if (proxy.isSupported) {
            return (KnowledgeRaceLeaderboardHeadUser) proxy.result;
        }
        // Parses the whole array into a new instance. Malformed input surfaces as
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new KnowledgeRaceLeaderboardHeadUser(), bArr);
    }

    public static KnowledgeRaceLeaderboardHeadUser parseFrom(CodedInputByteBufferNano shortCuts) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{shortCuts}, null, changeQuickRedirect, true, 18708);
        if (proxy.isSupported) {
            return (KnowledgeRaceLeaderboardHeadUser) proxy.result;
        }
        // Reads from the stream until tag 0 or an unknown tag ends parsing, then returns the new
        // instance.
        return new KnowledgeRaceLeaderboardHeadUser().mergeFrom(shortCuts);
    }
}
