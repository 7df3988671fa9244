/*
 * Builds the request sent when an arena match finishes: a session id string (field 1, presence bit
 * 1) and a repeated list of ArenaReportAnswerPart messages (field 2). writeTo and
 * computeSerializedSize go over the same fields under the same conditions, skipping null parts.
 * mergeFrom sets the id from tag 10 and appends parts for tag 18. It hands any other tag to
 * WireFormatNano and stops on tag 0 or when that call returns false.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.IOException;

/**
 * Request of report_arena_finish: the match's session and the user's answers by exercise part.
 */
public final class ReqOfReportArenaFinish extends com.google.protobuf.nano.MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared zero-length array, created once inside a block synchronized on a shared static
     * monitor, with the volatile read making the published array visible to other threads.
     */
    private static volatile ReqOfReportArenaFinish[] _emptyArray;
    private int bitField0_;
    private String arenaSessionId_;
    public ArenaReportAnswerPart[] answerParts;

    public static ReqOfReportArenaFinish[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (com.google.protobuf.nano.InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfReportArenaFinish[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getArenaSessionId() {
        return this.arenaSessionId_;
    }

    public ReqOfReportArenaFinish setArenaSessionId(String value) {
        // Null is rejected, so a session id marked as present is always a real string.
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

    public ReqOfReportArenaFinish clearArenaSessionId() {
        this.arenaSessionId_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public ReqOfReportArenaFinish() {
        clear();
    }

    public ReqOfReportArenaFinish clear() {
        this.bitField0_ = 0;
        this.arenaSessionId_ = "";
        // Parts start as the shared empty array rather than null after construction or reset.
        this.answerParts = ArenaReportAnswerPart.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.a(1, this.arenaSessionId_);
        }
        // Only null is tested here; an empty array writes nothing because the loop has no elements
        // to visit.
        if (this.answerParts != null) {
            for (ArenaReportAnswerPart element : this.answerParts) {
                if (element != null) {
                    output.b(2, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.b(1, this.arenaSessionId_);
        }
        if (this.answerParts != null) {
            for (ArenaReportAnswerPart element : this.answerParts) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.d(2, element);
                }
            }
        }
        return size;
    }

    @Override
    public ReqOfReportArenaFinish mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1, length-delimited (1 << 3 | 2); a later entry overwrites the id
            // and keeps bit 1 set.
            if (tag == 10) {
                this.arenaSessionId_ = input.k();
                this.bitField0_ |= 1;
            } else if (tag == 18) {
                // Tag 18 is field 2, length-delimited (2 << 3 | 2); the returned count sizes the
                // grown array, which keeps earlier parts at the front.
                int count = WireFormatNano.b(input, 18);
                int old = this.answerParts == null ? 0 : this.answerParts.length;
                ArenaReportAnswerPart[] merged = new ArenaReportAnswerPart[old + count];
                if (old != 0) {
                    System.arraycopy(this.answerParts, 0, merged, 0, old);
                }
                for (int i = old; i < merged.length; i++) {
                    merged[i] = new ArenaReportAnswerPart();
                    input.a(merged[i]);
                    // The extra call between elements is skipped after the last one, so the tag
                    // that follows the run is left for the loop head. For example, 1 old part and
                    // a count of 2 give 3 slots: slots 1 and 2 are filled here, with one call in
                    // between.
                    if (i < merged.length - 1) {
                        input.a();
                    }
                }
                this.answerParts = merged;
            } else if (!WireFormatNano.a(input, tag)) {
                return this;
            }
        }
    }

    public static ReqOfReportArenaFinish parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (ReqOfReportArenaFinish) com.google.protobuf.nano.MessageNano.mergeFrom(new ReqOfReportArenaFinish(), data);
    }

    public static ReqOfReportArenaFinish parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        return new ReqOfReportArenaFinish().mergeFrom(input);
    }
}
