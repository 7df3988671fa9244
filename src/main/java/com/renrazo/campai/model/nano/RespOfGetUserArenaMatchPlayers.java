/*
 * Holds the reply of the arena match-player lookup as fields 1 to 6: an error number and error
 * tip, the user's own ArenaMatchPlayer, a repeated list of matched players, a chosen competitor
 * and a session id. The error number, the tip and the session id use presence bits 1, 2 and 4. The
 * three single message fields count as present when non-null, and the list is written through its
 * non-null entries. writeTo and computeSerializedSize visit fields 1 to 6 in order under the same
 * conditions, and mergeFrom maps tags 8, 18, 26, 34, 42 and 50 back onto them.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.IOException;

/**
 * Reply of get_user_arena_match_players: the user's own match card, the players matched against, and the chosen competitor.
 */
public final class RespOfGetUserArenaMatchPlayers extends com.google.protobuf.nano.MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static volatile RespOfGetUserArenaMatchPlayers[] _emptyArray;
    /**
     * Bit values 1, 2 and 4 are independent. For example, after setErrNo and setArenaSessionId the
     * field holds 5, so errTips_ is not written.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    public ArenaMatchPlayer myMatchInfo;
    public ArenaMatchPlayer[] matchPlayers;
    public ArenaMatchPlayer competitor;
    private String arenaSessionId_;

    public static RespOfGetUserArenaMatchPlayers[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (com.google.protobuf.nano.InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfGetUserArenaMatchPlayers[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfGetUserArenaMatchPlayers setErrNo(int value) {
        this.errNo_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfGetUserArenaMatchPlayers clearErrNo() {
        this.errNo_ = 0;
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfGetUserArenaMatchPlayers setErrTips(String value) {
        // Null is rejected, so a tip marked as present is always a string.
        if (value == null) {
            throw new NullPointerException();
        }
        this.errTips_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfGetUserArenaMatchPlayers clearErrTips() {
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public String getArenaSessionId() {
        return this.arenaSessionId_;
    }

    public RespOfGetUserArenaMatchPlayers setArenaSessionId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.arenaSessionId_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasArenaSessionId() {
        return (this.bitField0_ & 4) != 0;
    }

    public RespOfGetUserArenaMatchPlayers clearArenaSessionId() {
        this.arenaSessionId_ = "";
        // -5 is ~4, so only the session-id bit drops: with bits 1 and 4 set (5), the result is 1.
        this.bitField0_ &= -5;
        return this;
    }

    public RespOfGetUserArenaMatchPlayers() {
        clear();
    }

    public RespOfGetUserArenaMatchPlayers clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.myMatchInfo = null;
        // The player list starts as the shared empty array, while myMatchInfo and competitor start
        // as null and are then not written.
        this.matchPlayers = ArenaMatchPlayer.emptyArray();
        this.competitor = null;
        this.arenaSessionId_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.a(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.a(2, this.errTips_);
        }
        if (this.myMatchInfo != null) {
            output.b(3, this.myMatchInfo);
        }
        // Each non-null player is written as its own field-4 entry, in array order; null slots are
        // dropped, so the list a reader sees can be shorter than this array.
        if (this.matchPlayers != null) {
            for (ArenaMatchPlayer element : this.matchPlayers) {
                if (element != null) {
                    output.b(4, element);
                }
            }
        }
        if (this.competitor != null) {
            output.b(5, this.competitor);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.a(6, this.arenaSessionId_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.b(2, this.errTips_);
        }
        if (this.myMatchInfo != null) {
            size += CodedOutputByteBufferNano.d(3, this.myMatchInfo);
        }
        // The size must account for exactly the entries writeTo emits, including skipping the same
        // null players.
        if (this.matchPlayers != null) {
            for (ArenaMatchPlayer element : this.matchPlayers) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.d(4, element);
                }
            }
        }
        if (this.competitor != null) {
            size += CodedOutputByteBufferNano.d(5, this.competitor);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.b(6, this.arenaSessionId_);
        }
        return size;
    }

    @Override
    public RespOfGetUserArenaMatchPlayers mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 with wire type 0 (1 << 3 | 0), the error number.
            if (tag == 8) {
                this.errNo_ = input.g();
                this.bitField0_ |= 1;
            } else if (tag == 18) {
                this.errTips_ = input.k();
                this.bitField0_ |= 2;
            } else if (tag == 26) {
                // Tags 26 (field 3) and 42 (field 5) reuse an existing object, so repeated entries
                // merge into one player instead of replacing it.
                if (this.myMatchInfo == null) {
                    this.myMatchInfo = new ArenaMatchPlayer();
                }
                input.a(this.myMatchInfo);
            } else if (tag == 34) {
                // Tag 34 (4 << 3 | 2) starts a run of matched players; the returned count grows
                // the array past the players already held.
                int count = WireFormatNano.b(input, 34);
                int old = this.matchPlayers == null ? 0 : this.matchPlayers.length;
                ArenaMatchPlayer[] merged = new ArenaMatchPlayer[old + count];
                if (old != 0) {
                    System.arraycopy(this.matchPlayers, 0, merged, 0, old);
                }
                for (int i = old; i < merged.length; i++) {
                    merged[i] = new ArenaMatchPlayer();
                    input.a(merged[i]);
                    // The in-between call happens only between elements. For example, with 0 old
                    // players and a count of 3, it runs after slots 0 and 1 but not after slot 2,
                    // leaving the next tag for the loop head.
                    if (i < merged.length - 1) {
                        input.a();
                    }
                }
                this.matchPlayers = merged;
            } else if (tag == 42) {
                if (this.competitor == null) {
                    this.competitor = new ArenaMatchPlayer();
                }
                input.a(this.competitor);
            } else if (tag == 50) {
                this.arenaSessionId_ = input.k();
                this.bitField0_ |= 4;
            } else if (!WireFormatNano.a(input, tag)) {
                return this;
            }
        }
    }

    public static RespOfGetUserArenaMatchPlayers parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Parses a whole byte array into a fresh reply; the cast narrows the generic message the
        // library returns.
        return (RespOfGetUserArenaMatchPlayers) com.google.protobuf.nano.MessageNano.mergeFrom(new RespOfGetUserArenaMatchPlayers(), data);
    }

    public static RespOfGetUserArenaMatchPlayers parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        return new RespOfGetUserArenaMatchPlayers().mergeFrom(input);
    }
}
