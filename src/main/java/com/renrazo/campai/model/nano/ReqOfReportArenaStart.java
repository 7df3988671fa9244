/*
 * Builds the request sent when an arena match starts, carrying only a session id string as field
 * 1. bitField0_ bit 1 records whether the id was set. writeTo and computeSerializedSize key on
 * that bit, and mergeFrom keys on tag 10 (1 << 3 | 2). Any other tag is passed to WireFormatNano,
 * and parsing ends on tag 0 or when that call returns false.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.IOException;

/**
 * Request of report_arena_start: the match the user starts (its session, from get_user_arena_match_players).
 */
public final class ReqOfReportArenaStart extends com.google.protobuf.nano.MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static volatile ReqOfReportArenaStart[] _emptyArray;
    /**
     * Presence bit: an id set to the empty string is still written, while a cleared or never-set
     * id is not.
     */
    private int bitField0_;
    private String arenaSessionId_;

    public static ReqOfReportArenaStart[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (com.google.protobuf.nano.InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfReportArenaStart[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getArenaSessionId() {
        return this.arenaSessionId_;
    }

    public ReqOfReportArenaStart setArenaSessionId(String value) {
        // Null is rejected, so writing never meets a null id that is marked as present.
        if (value == null) {
            throw new NullPointerException();
        }
        this.arenaSessionId_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasArenaSessionId() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfReportArenaStart clearArenaSessionId() {
        this.arenaSessionId_ = "";
        // -2 is ~1, so the presence bit is cleared together with the value and the id is no longer
        // written.
        this.bitField0_ &= -2;
        return this;
    }

    public ReqOfReportArenaStart() {
        clear();
    }

    public ReqOfReportArenaStart clear() {
        this.bitField0_ = 0;
        this.arenaSessionId_ = "";
        // -1 marks the cached size as stale, so it is recomputed after the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.a(1, this.arenaSessionId_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.b(1, this.arenaSessionId_);
        }
        return size;
    }

    @Override
    public ReqOfReportArenaStart mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                this.arenaSessionId_ = input.k();
                this.bitField0_ |= 1;
            } else if (!WireFormatNano.a(input, tag)) {
                return this;
            }
        }
    }

    public static ReqOfReportArenaStart parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (ReqOfReportArenaStart) com.google.protobuf.nano.MessageNano.mergeFrom(new ReqOfReportArenaStart(), data);
    }

    public static ReqOfReportArenaStart parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        return new ReqOfReportArenaStart().mergeFrom(input);
    }
}
