/*
 * Identifies a mini game by an optional string id and an optional int32 type as a protobuf nano
 * message, and converts it to and from the protobuf wire format. Setters raise bit 1 or 2 in
 * bitField0_, clear methods reset the value and drop the bit, and only fields with a set bit are
 * sized and written, so a parsed meta re-serializes with the same known fields present. Parsing
 * loops over tags, stops at the end of input and skips any field it does not know.
 */
package com.bytedance.edu.campai.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Which mini game a lesson component plays: the game id (1) and the game type (2). Both record
 * presence in bitField0_. Sent back unchanged in ReqOfReportMiniGameResult.
 */
public final class MiniGameMeta extends MessageNano {
    /**
     * One zero-length array, built on first use and then shared.
     */
    private static volatile MiniGameMeta[] _emptyArray;
    private int bitField0_;
    private String miniGameId_;
    private int miniGameType_;

    /**
     * The null test repeats under InternalNano.LAZY_INIT_LOCK so two threads arriving together do
     * not each build an array.
     */
    public static MiniGameMeta[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new MiniGameMeta[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getMiniGameId() {
        return this.miniGameId_;
    }

    /**
     * Rejects null so miniGameId_ is never null; "" still marks field 1 present.
     */
    public MiniGameMeta setMiniGameId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.miniGameId_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasMiniGameId() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * -2 is ~1, so the type's bit survives.
     */
    public MiniGameMeta clearMiniGameId() {
        this.miniGameId_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public int getMiniGameType() {
        return this.miniGameType_;
    }

    /**
     * A type of 0 is still marked present and written, unlike a cleared type, which is left out
     * though both read back as 0.
     */
    public MiniGameMeta setMiniGameType(int value) {
        this.miniGameType_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasMiniGameType() {
        return (this.bitField0_ & 2) != 0;
    }

    /**
     * -3 is ~2, dropping only the type's bit.
     */
    public MiniGameMeta clearMiniGameType() {
        this.miniGameType_ = 0;
        this.bitField0_ &= -3;
        return this;
    }

    /**
     * Starts from clear(), so a new meta has id "", type 0 and neither bit set.
     */
    public MiniGameMeta() {
        clear();
    }

    public MiniGameMeta clear() {
        this.bitField0_ = 0;
        this.miniGameId_ = "";
        this.miniGameType_ = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes field 1 then field 2, each only when its bit is set.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.miniGameId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeInt32(2, this.miniGameType_);
        }
        super.writeTo(output);
    }

    /**
     * E.g. id "g1" costs 1 + 1 + 2 = 4 bytes and type 7 costs 2, so 6 with both set; this must
     * stay in step with writeTo.
     */
    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.miniGameId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.miniGameType_);
        }
        return size;
    }

    @Override
    public MiniGameMeta mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1 with wire type 2 and tag 16 is field 2 as a varint; a repeated
                // field keeps the later value.
                case 10:
                    this.miniGameId_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 16:
                    this.miniGameType_ = input.readInt32();
                    this.bitField0_ |= 2;
                    break;
                default:
                    // Unknown fields are skipped and not stored; a false return stops parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Parses into a new instance, so only fields present in data end up set.
     */
    public static MiniGameMeta parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new MiniGameMeta(), data);
    }

    public static MiniGameMeta parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new MiniGameMeta().mergeFrom(input);
    }
}
