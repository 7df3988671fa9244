/*
 * Carries a leaderboard type int and an optional nested LeaderboardMonthDropdownItem as a protobuf
 * nano request, and converts it to and from the wire. The int's presence is bit 0 of bitField0_,
 * while the nested message counts as present whenever monthDropdownItem is non-null. writeTo and
 * computeSerializedSize apply those same two tests in field order 1 then 2. Parsing keeps only
 * leaderboard type values 0, 1 or 2, and it merges repeated field-2 entries into one object.
 * PatchProxy can supply a result in place of any proxied method body.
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

public final class ReqOfGetKnowledgeRaceLeaderboard extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static volatile ReqOfGetKnowledgeRaceLeaderboard[] _emptyArray;

    /**
     * Bit 0 tracks leaderboardType_ only; the nested item uses null instead of a bit.
     */
    private int bitField0_;

    private int leaderboardType_;
    /**
     * Public and unguarded: null means field 2 is absent, and clear() drops the reference rather
     * than emptying the item.
     */
    public LeaderboardMonthDropdownItem monthDropdownItem;

    public static ReqOfGetKnowledgeRaceLeaderboard[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfGetKnowledgeRaceLeaderboard[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getLeaderboardType() {
        return this.leaderboardType_;
    }

    public ReqOfGetKnowledgeRaceLeaderboard setLeaderboardType(int leaderboardType) {
        this.leaderboardType_ = leaderboardType;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasLeaderboardType() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfGetKnowledgeRaceLeaderboard clearLeaderboardType() {
        this.leaderboardType_ = 0;
        // -2 is ~1, so only the presence bit for leaderboardType_ is removed and any other bits
        // are kept.
        this.bitField0_ &= -2;
        return this;
    }

    public ReqOfGetKnowledgeRaceLeaderboard() {
        clear();
    }

    public ReqOfGetKnowledgeRaceLeaderboard clear() {
        this.bitField0_ = 0;
        this.leaderboardType_ = 0;
        this.monthDropdownItem = null;
        // -1 marks the cached size as unknown so it is worked out again.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 19418).isSupported) {
            return;
        }
        // Written whenever the bit is set, including for value 0 after setLeaderboardType(0).
        if ((this.bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.a(1, this.leaderboardType_);
        }
        // The field is read once into a local so the null test and the write use the same
        // reference.
        LeaderboardMonthDropdownItem leaderboardMonthDropdownItem = this.monthDropdownItem;
        if (leaderboardMonthDropdownItem != null) {
            codedOutputByteBufferNano.b(2, leaderboardMonthDropdownItem);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19419);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(1, this.leaderboardType_);
        }
        LeaderboardMonthDropdownItem leaderboardMonthDropdownItem = this.monthDropdownItem;
        // Field 2 adds to the size only when non-null, mirroring writeTo so the count matches the
        // emitted bytes.
        return leaderboardMonthDropdownItem != null ? computeSerializedSize + CodedOutputByteBufferNano.d(2, leaderboardMonthDropdownItem) : computeSerializedSize;
    }

    @Override
    public ReqOfGetKnowledgeRaceLeaderboard mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19417);
        if (proxy.isSupported) {
            return (ReqOfGetKnowledgeRaceLeaderboard) proxy.result;
        }
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                // For example, a read value of 5 is dropped: leaderboardType_ and bit 0 keep what
                // they held, so hasLeaderboardType() stays false on a fresh message.
                int value = input.g();
                // Only known leaderboard type values are accepted
                if (value == 0 || value == 1 || value == 2) {
                    this.leaderboardType_ = value;
                    this.bitField0_ |= 1;
                }
            } else if (tag != 18) {
                if (!WireFormatNano.a(input, tag)) {
                    return this;
                }
            } else {
                // Reuses an existing item, so a second field-2 entry, or a merge into an already
                // filled message, feeds the same object instead of replacing it.
                if (this.monthDropdownItem == null) {
                    this.monthDropdownItem = new LeaderboardMonthDropdownItem();
                }
                input.a(this.monthDropdownItem);
            }
        }
    }

    public static ReqOfGetKnowledgeRaceLeaderboard parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19421);
        if (proxy.isSupported) {
            return (ReqOfGetKnowledgeRaceLeaderboard) proxy.result;
        }
        // Parses into a new instance, so monthDropdownItem starts null and leaderboardType_ starts
        // at 0 with its bit clear.
        return MessageNano.mergeFrom(new ReqOfGetKnowledgeRaceLeaderboard(), data);
    }

    public static ReqOfGetKnowledgeRaceLeaderboard parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19420);
        if (proxy.isSupported) {
            return (ReqOfGetKnowledgeRaceLeaderboard) proxy.result;
        }
        return new ReqOfGetKnowledgeRaceLeaderboard().mergeFrom(input);
    }
}
