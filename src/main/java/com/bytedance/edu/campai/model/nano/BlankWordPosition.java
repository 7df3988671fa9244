/*
 * Holds two optional int32 values, encoded as protobuf fields 1 and 2, each with its own presence
 * bit. A setter stores the value and sets the bit together, and a clear method zeroes the value
 * and removes the bit. writeTo and computeSerializedSize skip any field whose bit is off, so an
 * unset field and one set to 0 differ on the wire. mergeFrom overwrites each value it meets, so
 * the last occurrence in the input wins.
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
 * The word range of an oral answer that the blank covers: first (1) and last (2) word index. Both
 * record presence in bitField0_.
 */
public final class BlankWordPosition extends MessageNano {
    /**
     * Shared zero-length array, created once under the library's init lock; volatile for safe
     * publication.
     */
    private static volatile BlankWordPosition[] _emptyArray;
    /**
     * Bit 1 marks the start index present, bit 2 the end index.
     */
    private int bitField0_;
    private int startIndex_;
    private int endIndex_;

    public static BlankWordPosition[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new BlankWordPosition[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getStartIndex() {
        return this.startIndex_;
    }

    public BlankWordPosition setStartIndex(int value) {
        this.startIndex_ = value;
        // Set even for 0, so an explicit 0 is still encoded.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasStartIndex() {
        return (this.bitField0_ & 1) != 0;
    }

    public BlankWordPosition clearStartIndex() {
        this.startIndex_ = 0;
        // -2 equals ~1, so only bit 1 is cleared and the end-index bit is kept.
        this.bitField0_ &= -2;
        return this;
    }

    public int getEndIndex() {
        return this.endIndex_;
    }

    public BlankWordPosition setEndIndex(int value) {
        this.endIndex_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasEndIndex() {
        return (this.bitField0_ & 2) != 0;
    }

    public BlankWordPosition clearEndIndex() {
        this.endIndex_ = 0;
        // -3 equals ~2, clearing only the end-index bit.
        this.bitField0_ &= -3;
        return this;
    }

    public BlankWordPosition() {
        clear();
    }

    public BlankWordPosition clear() {
        this.bitField0_ = 0;
        this.startIndex_ = 0;
        this.endIndex_ = 0;
        // -1 tells the base class the serialized size must be computed again.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            // Negative indices go out as 10-byte varints through writeInt32, and computeInt32Size
            // counts them the same way, so the two methods stay in agreement.
            output.writeInt32(1, this.startIndex_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeInt32(2, this.endIndex_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.startIndex_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.endIndex_);
        }
        return size;
    }

    @Override
    public BlankWordPosition mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 8 is field 1 as a varint (1 << 3 | 0); tag 16 is field 2 as a varint (2 << 3
                // | 0).
                case 8:
                    this.startIndex_ = input.readInt32();
                    this.bitField0_ |= 1;
                    break;
                case 16:
                    this.endIndex_ = input.readInt32();
                    this.bitField0_ |= 2;
                    break;
                default:
                    // Unknown fields are skipped rather than kept; false means an end-group tag,
                    // which ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Builds a fresh instance, so no earlier values carry over.
     */
    public static BlankWordPosition parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new BlankWordPosition(), data);
    }

    public static BlankWordPosition parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new BlankWordPosition().mergeFrom(input);
    }
}
