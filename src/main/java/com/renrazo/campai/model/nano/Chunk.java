/*
 * Holds one sentence chunk as a protobuf nano message and converts it to and from the protobuf
 * wire format. Callers fill the public text field and use the chained isBlank setters. writeTo
 * emits only the fields that are present, and computeSerializedSize returns the matching byte
 * count. mergeFrom reads tags until the input ends and writes them into the current object, and
 * parseFrom runs it on a fresh instance. isBlank records its presence in bit 0 of bitField0_,
 * while text counts as present whenever it is non-null.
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
 * A piece of an exercise sentence: its text (1) and whether it is a blank (2).
 */
public final class Chunk extends MessageNano {
    private static volatile Chunk[] _emptyArray;
    /**
     * Bit 0 set means isBlank was given, so an explicit false is still written.
     */
    private int bitField0_;
    public RichText text;
    private boolean isBlank_;

    /**
     * Returns one shared zero-length array, created lazily under the library's init lock. The
     * volatile field and the second null check stop concurrent first calls from each building
     * their own array.
     */
    public static Chunk[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Chunk[0];
                }
            }
        }
        return _emptyArray;
    }

    public boolean getIsBlank() {
        return this.isBlank_;
    }

    public Chunk setIsBlank(boolean value) {
        this.isBlank_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasIsBlank() {
        return (this.bitField0_ & 1) != 0;
    }

    public Chunk clearIsBlank() {
        this.isBlank_ = false;
        // -2 is every bit except bit 0, so only the isBlank presence flag is dropped.
        this.bitField0_ &= -2;
        return this;
    }

    public Chunk() {
        clear();
    }

    public Chunk clear() {
        this.bitField0_ = 0;
        this.text = null;
        this.isBlank_ = false;
        // -1 marks the cached serialized size as not computed, so it is worked out again after a
        // reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.text != null) {
            output.writeMessage(1, this.text);
        }
        if ((this.bitField0_ & 1) != 0) {
            output.writeBool(2, this.isBlank_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.text != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.text);
        }
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeBoolSize(2, this.isBlank_);
        }
        return size;
    }

    @Override
    public Chunk mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1 with the length-delimited wire type (1 << 3 | 2). An existing
                // RichText is reused, so a second field 1 merges into it instead of replacing it.
                case 10:
                    if (this.text == null) {
                        this.text = new RichText();
                    }
                    input.readMessage(this.text);
                    break;
                // Tag 16 is field 2 as a varint (2 << 3 | 0); a later occurrence overwrites an
                // earlier one.
                case 16:
                    this.isBlank_ = input.readBool();
                    this.bitField0_ |= 1;
                    break;
                default:
                    // Unknown fields are skipped. A false result, as at an end-group tag, stops
                    // reading and keeps what was read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static Chunk parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Chunk(), data);
    }

    public static Chunk parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Chunk().mergeFrom(input);
    }
}
