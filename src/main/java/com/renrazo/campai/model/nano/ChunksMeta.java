/*
 * Holds the chunk count and separator of a sentence as a protobuf nano message, with chained
 * setters and presence checks for each field. Bit 0 of bitField0_ marks chunkCount and bit 1 marks
 * separator. writeTo and computeSerializedSize test the same bits, so the byte count always
 * matches what is written. mergeFrom fills the fields from wire data and sets their bits, and
 * parseFrom applies it to a new instance.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * How an exercise sentence is cut into chunks: the number of chunks (1) and the separator (2).
 */
public final class ChunksMeta extends MessageNano {
    private static volatile ChunksMeta[] _emptyArray;
    private int bitField0_;
    private int chunkCount_;
    /**
     * Starts as "" after clear and accepts no null through setSeparator or mergeFrom, so
     * getSeparator returns "" rather than null when the field is unset.
     */
    private String separator_;

    public static ChunksMeta[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChunksMeta[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getChunkCount() {
        return this.chunkCount_;
    }

    public ChunksMeta setChunkCount(int value) {
        this.chunkCount_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasChunkCount() {
        return (this.bitField0_ & 1) != 0;
    }

    public ChunksMeta clearChunkCount() {
        this.chunkCount_ = 0;
        this.bitField0_ &= -2;
        return this;
    }

    public String getSeparator() {
        return this.separator_;
    }

    public ChunksMeta setSeparator(String value) {
        // Rejecting null keeps writeString from ever being handed a null separator.
        if (value == null) {
            throw new NullPointerException();
        }
        this.separator_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasSeparator() {
        return (this.bitField0_ & 2) != 0;
    }

    public ChunksMeta clearSeparator() {
        this.separator_ = "";
        // -3 is every bit except bit 1, so chunkCount's presence flag is left alone.
        this.bitField0_ &= -3;
        return this;
    }

    public ChunksMeta() {
        clear();
    }

    public ChunksMeta clear() {
        this.bitField0_ = 0;
        this.chunkCount_ = 0;
        this.separator_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Presence bits decide what is written, not the values, so a chunkCount explicitly set to
        // 0 still goes out while a cleared one does not.
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.chunkCount_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.separator_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.chunkCount_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.separator_);
        }
        return size;
    }

    @Override
    public ChunksMeta mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 8 is field 1 as a varint (1 << 3 | 0).
                case 8:
                    this.chunkCount_ = input.readInt32();
                    this.bitField0_ |= 1;
                    break;
                // Tag 18 is field 2, length-delimited (2 << 3 | 2).
                case 18:
                    this.separator_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Reads the whole array as one message; malformed bytes raise
     * InvalidProtocolBufferNanoException instead of returning a partly filled object.
     */
    public static ChunksMeta parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChunksMeta(), data);
    }

    public static ChunksMeta parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChunksMeta().mergeFrom(input);
    }
}
