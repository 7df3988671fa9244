/*
 * Holds a match-players response as a protobuf nano message and converts it to and from the wire
 * format. Error number and error tips are optional scalars whose presence is kept in bits 1 and 2
 * of bitField0_. The player list and the two single player messages count as present when
 * non-null. writeTo and computeSerializedSize apply the same presence checks in the same field
 * order. mergeFrom reads until it meets 0 or an unhandled tag for which WireFormatNano.a returns
 * false. setErrTips, clear, writeTo, computeSerializedSize, mergeFrom and both parseFrom overloads
 * first offer the call to PatchProxy and return the proxy's result when it reports support.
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

public final class RespOfGetKnowledgeRaceMatchPlayers extends MessageNano {
    /**
     * Zero-length array created lazily and shared by every caller of emptyArray; volatile so a
     * thread that sees it non-null outside the lock also sees the finished array.
     */
    private static volatile RespOfGetKnowledgeRaceMatchPlayers[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    public KnowledgeRaceMatchPlayer[] matchPlayers;
    public KnowledgeRaceMatchPlayer chosenCompetitor;
    public KnowledgeRaceMatchPlayer myMatchInfo;
    private int errNo_;
    private String errTips_;
    /**
     * Presence bits for the optional scalars: bit 1 for errNo_ and bit 2 for errTips_.
     */
    private int bitField0_;


    public static RespOfGetKnowledgeRaceMatchPlayers[] emptyArray() {
        // The first check skips the lock once the array exists; the second, inside the lock, stops
        // two racing threads from each creating one.
        if (_emptyArray == null) {
            synchronized(InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfGetKnowledgeRaceMatchPlayers[0];
                }
            }
        }

        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfGetKnowledgeRaceMatchPlayers setErrNo(int value) {
        this.errNo_ = value;
        // Setting the bit lets writeTo emit field 1 even when the value is 0, and makes hasErrNo
        // report true.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfGetKnowledgeRaceMatchPlayers clearErrNo() {
        this.errNo_ = 0;
        // -2 is ~1 in two's complement, so only bit 1 is cleared; for example, bitField0_ 3
        // becomes 2 and hasErrTips keeps its answer.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfGetKnowledgeRaceMatchPlayers setErrTips(String value) {
        // Robust hotfix hook: a patch may replace this method's result
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, RespOfGetKnowledgeRaceMatchPlayers.changeQuickRedirect, false, 20028);
        if (proxyResult.isSupported) {
            return (RespOfGetKnowledgeRaceMatchPlayers)proxyResult.result;
        }

        // Null is rejected before any state changes, so a failed call leaves errTips_ and bit 2 as
        // they were.
        if (value == null) {
            throw new NullPointerException();
        } else {
            this.errTips_ = value;
            this.bitField0_ |= 2;
            return this;
        }
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfGetKnowledgeRaceMatchPlayers clearErrTips() {
        this.errTips_ = "";
        // -3 is ~2: bitField0_ 3 becomes 1, which drops only the errTips presence bit.
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfGetKnowledgeRaceMatchPlayers() {
        // Defaults come only from clear(), so any field added to this message must also be reset
        // there.
        this.clear();
    }

    public RespOfGetKnowledgeRaceMatchPlayers clear() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, RespOfGetKnowledgeRaceMatchPlayers.changeQuickRedirect, false, 20029);
        if (proxyResult.isSupported) {
            return (RespOfGetKnowledgeRaceMatchPlayers)proxyResult.result;
        }
        // With all bits zeroed, both has-methods return false and writeTo emits no scalar until a
        // setter or mergeFrom sets a bit again.
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.matchPlayers = KnowledgeRaceMatchPlayer.emptyArray();
        this.chosenCompetitor = null;
        this.myMatchInfo = null;
        // A cachedSize of -1 tells MessageNano that no size is cached, so the next size request
        // recomputes it.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, RespOfGetKnowledgeRaceMatchPlayers.changeQuickRedirect, false, 20030).isSupported) {
            return;
        } else {
            // Fields go out in ascending field number: scalars only when their bit is set, and
            // message fields only when non-null.
            if ((this.bitField0_ & 1) != 0) {
                output.a(1, this.errNo_);
            }

            if ((this.bitField0_ & 2) != 0) {
                output.a(2, this.errTips_);
            }

            int k;
            KnowledgeRaceMatchPlayer element;
            if (this.matchPlayers != null && this.matchPlayers.length > 0) {
                for(k = 0; k < this.matchPlayers.length; ++k) {
                    element = this.matchPlayers[k];
                    // Null slots in matchPlayers are skipped; an array of three with one null
                    // writes two entries, and computeSerializedSize skips the same slot.
                    if (element != null) {
                        output.b(3, element);
                    }
                }
            }

            if (this.chosenCompetitor != null) {
                output.b(4, this.chosenCompetitor);
            }

            if (this.myMatchInfo != null) {
                output.b(5, this.myMatchInfo);
            }

            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, RespOfGetKnowledgeRaceMatchPlayers.changeQuickRedirect, false, 20031);
        if (proxyResult.isSupported) {
            return (Integer)proxyResult.result;
        }

        // The total must equal the bytes writeTo produces, so every condition here mirrors a
        // condition there.
        int size = super.computeSerializedSize();
        int k;
        KnowledgeRaceMatchPlayer element;
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.errNo_);
        }

        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.b(2, this.errTips_);
        }

        if (this.matchPlayers != null && this.matchPlayers.length > 0) {
            for(k = 0; k < this.matchPlayers.length; ++k) {
                element = this.matchPlayers[k];
                if (element != null) {
                    size += CodedOutputByteBufferNano.d(3, element);
                }
            }
        }

        if (this.chosenCompetitor != null) {
            size += CodedOutputByteBufferNano.d(4, this.chosenCompetitor);
        }

        if (this.myMatchInfo != null) {
            size += CodedOutputByteBufferNano.d(5, this.myMatchInfo);
        }

        return size;
    }

    @Override
    public RespOfGetKnowledgeRaceMatchPlayers mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, RespOfGetKnowledgeRaceMatchPlayers.changeQuickRedirect, false, 20032);
        if (proxyResult.isSupported) {
            return (RespOfGetKnowledgeRaceMatchPlayers)proxyResult.result;
        }

        // Case values follow the protobuf tag rule field number × 8 + wire type: 8 is field 1 as a
        // varint, 18 is field 2 and 26, 34 and 42 are fields 3 to 5, all length-delimited.
        while(true) {
            int tag;
            KnowledgeRaceMatchPlayer[] newArray;
            tag = input.a();
            switch(tag) {
                // Tag 0 ends parsing and returns this with the fields read so far.
                case 0:
                    return this;
                case 8:
                    this.errNo_ = input.g();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.errTips_ = input.k();
                    this.bitField0_ |= 2;
                    break;
                case 26:
                    // Grow the repeated field by the number of consecutive entries with this tag
                    int arrayLength = WireFormatNano.b(input, 26);
                    // New entries are appended after any existing ones, so merging twice
                    // accumulates players instead of replacing them.
                    int i = this.matchPlayers == null ? 0 : this.matchPlayers.length;
                    newArray = new KnowledgeRaceMatchPlayer[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.matchPlayers, 0, newArray, 0, i);
                    }

                    // With 2 existing players and an arrayLength of 3, newArray has 5 slots:
                    // indices 0 and 1 are copied, the loop fills 2 and 3, and the step after the
                    // loop fills 4.
                    while(i < newArray.length - 1) {
                        newArray[i] = new KnowledgeRaceMatchPlayer();
                        input.readMessage(newArray[i]);
                        input.a();
                        ++i;
                    }

                    // The last slot is filled outside the loop, so no input.a() call follows the
                    // final message.
                    newArray[i] = new KnowledgeRaceMatchPlayer();
                    input.readMessage(newArray[i]);
                    this.matchPlayers = newArray;
                    break;
                case 34:
                    // An existing chosenCompetitor is reused, so a repeated field 4 or a pre-set
                    // value is merged into rather than replaced.
                    if (this.chosenCompetitor == null) {
                        this.chosenCompetitor = new KnowledgeRaceMatchPlayer();
                    }

                    input.readMessage(this.chosenCompetitor);
                    break;
                case 42:
                    if (this.myMatchInfo == null) {
                        this.myMatchInfo = new KnowledgeRaceMatchPlayer();
                    }

                    input.readMessage(this.myMatchInfo);
                    break;
                default:
                    // When WireFormatNano.a returns false for an unhandled tag, parsing stops
                    // early and returns the partly filled message.
                    if (!WireFormatNano.a(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Parses a whole byte array into a fresh message through MessageNano.mergeFrom, which reports
     * malformed data as InvalidProtocolBufferNanoException.
     */
    public static RespOfGetKnowledgeRaceMatchPlayers parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, RespOfGetKnowledgeRaceMatchPlayers.changeQuickRedirect, true, 20033);
        if (proxyResult.isSupported) {
            return (RespOfGetKnowledgeRaceMatchPlayers)proxyResult.result;
        }
        RespOfGetKnowledgeRaceMatchPlayers respOfGetKnowledgeRaceMatchPlayers = new RespOfGetKnowledgeRaceMatchPlayers();
        return MessageNano.mergeFrom(respOfGetKnowledgeRaceMatchPlayers, data);
    }

    /**
     * A fresh instance is used, so no earlier state is merged in; reading starts at the stream's
     * current position.
     */
    public static RespOfGetKnowledgeRaceMatchPlayers parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, RespOfGetKnowledgeRaceMatchPlayers.changeQuickRedirect, true, 20034);
        return proxyResult.isSupported ? (RespOfGetKnowledgeRaceMatchPlayers)proxyResult.result : (new RespOfGetKnowledgeRaceMatchPlayers()).mergeFrom(input);
    }
}
