/*
 * Holds a protobuf nano message with an int leaderboardType as field 1 and a string desc as field
 * 2, and serializes and parses it. bitField0_ marks presence, with bit 1 for the type and bit 2
 * for desc. writeTo and computeSerializedSize act only on set bits, and mergeFrom sets a bit only
 * when it stores a value. The type setter stores any int, but parsing keeps only 0, 1 or 2.
 * parseFrom creates a fresh instance and merges the input into it, and most methods defer to
 * PatchProxy first when it reports support.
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

public final class LeaderboardTabInfo extends MessageNano {
    /**
     * Lazily created shared empty array; the volatile field and the second null check under the
     * lock let concurrent callers get one instance.
     */
    private static volatile LeaderboardTabInfo[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    private int bitField0_;
    private String desc_;
    private int leaderboardType_;

    public static LeaderboardTabInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new LeaderboardTabInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getLeaderboardType() {
        return this.leaderboardType_;
    }

    /**
     * Unlike setDesc, this setter has no PatchProxy check and no range check. A value outside 0 to
     * 2 is stored and written, but mergeFrom drops it on a later parse.
     */
    public LeaderboardTabInfo setLeaderboardType(int leaderboardType) {
        this.leaderboardType_ = leaderboardType;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasLeaderboardType() {
        return (this.bitField0_ & 1) != 0;
    }

    public LeaderboardTabInfo clearLeaderboardType() {
        this.leaderboardType_ = 0;
        // -2 is ~1, so only the type bit is cleared: bits 3 become 2, and desc stays marked as
        // set.
        this.bitField0_ &= -2;
        return this;
    }

    public String getDesc() {
        return this.desc_;
    }

    public LeaderboardTabInfo setDesc(String desc) {
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[]{desc}, this, changeQuickRedirect, false, 18770);
        if (proxy.isSupported) {
            return (LeaderboardTabInfo) proxy.result;
        } else if (desc == null) {
            throw new NullPointerException();
        } else {
            this.desc_ = desc;
            this.bitField0_ |= 2;
            return this;
        }
    }

    public boolean hasDesc() {
        return (this.bitField0_ & 2) != 0;
    }

    public LeaderboardTabInfo clearDesc() {
        this.desc_ = "";
        // -3 is ~2, so only the desc bit goes: bits 3 become 1.
        this.bitField0_ &= -3;
        return this;
    }

    public LeaderboardTabInfo() {
        this.clear();
    }

    public LeaderboardTabInfo clear() {
        this.bitField0_ = 0;
        this.leaderboardType_ = 0;
        this.desc_ = "";
        // cachedSize -1 marks any previously computed size as stale after the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18766).isSupported) {
            return;
        }
        // Writes field 1 before field 2, each only if its bit is set, so a type of 0 set
        // explicitly is still written.
        if ((this.bitField0_ & 1) != 0) {
            output.a(1, this.leaderboardType_);
        }

        if ((this.bitField0_ & 2) != 0) {
            output.a(2, this.desc_);
        }

        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18768);
        if (proxy.isSupported) return ((Integer) proxy.result).intValue();
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            // Must use the same bit tests as writeTo, so that the size counted here equals the
            // bytes produced.
            size += CodedOutputByteBufferNano.g(1, this.leaderboardType_);
        }

        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.b(2, this.desc_);
        }

        return size;
    }

    @Override
    public LeaderboardTabInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18771);
        if (proxy.isSupported) {
            return (LeaderboardTabInfo) proxy.result;
        } else {
            while (true) {
                // Per the protobuf wire format, key 8 is field 1 with wire type 0 (varint) and 18
                // is field 2 with wire type 2.
                int tag = input.a();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        // only known enum values are accepted
                        tag = input.g();
                        // The tag variable is reused for the enum value. A value such as 5 matches
                        // no case, so leaderboardType_ and its bit stay unchanged and the value is
                        // lost.
                        switch (tag) {
                            case 0:
                            case 1:
                            case 2:
                                this.leaderboardType_ = tag;
                                this.bitField0_ |= 1;
                                break;
                        }
                        break;
                    case 18:
                        this.desc_ = input.k();
                        this.bitField0_ |= 2;
                        break;
                    // Unknown keys go to WireFormatNano.a, and a false result ends parsing with
                    // the fields read so far.
                    default:
                        if (!WireFormatNano.a(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * Each call starts from a fresh instance, so absent fields keep their cleared defaults of 0
     * and empty string.
     */
    public static LeaderboardTabInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18767);
        if (proxy.isSupported) return (LeaderboardTabInfo) proxy.result;
        return (LeaderboardTabInfo) MessageNano.mergeFrom(new LeaderboardTabInfo(), data);
    }

    public static LeaderboardTabInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18769);
        if (proxy.isSupported) return (LeaderboardTabInfo) proxy.result;
        return new LeaderboardTabInfo().mergeFrom(input);
    }
}
