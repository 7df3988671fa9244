/*
 * Encodes two strings and one nested AudioStruct as a nano protobuf message. The strings carry
 * presence bits 1 and 2 in bitField0_, which their setters and mergeFrom set and their clear
 * methods drop, and only strings whose bit is set are written. The nested message counts as
 * present when non-null. writeTo and computeSerializedSize test the same conditions, so the cached
 * size matches the bytes written.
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
 * An example sentence: the English source (1), its translation (2) and its reading (3).
 */
public final class Sentence extends MessageNano {
    /**
     * Zero-length array shared by callers, created on the first call under double-checked locking.
     */
    private static volatile Sentence[] _emptyArray;
    private int bitField0_;
    private String source_;
    private String target_;
    public AudioStruct audio;

    public static Sentence[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Sentence[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getSource() {
        return this.source_;
    }

    /**
     * Null is rejected; an empty string still sets the bit, so it is written on the wire.
     */
    public Sentence setSource(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.source_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasSource() {
        return (this.bitField0_ & 1) != 0;
    }

    public Sentence clearSource() {
        this.source_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public String getTarget() {
        return this.target_;
    }

    public Sentence setTarget(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.target_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasTarget() {
        return (this.bitField0_ & 2) != 0;
    }

    public Sentence clearTarget() {
        this.target_ = "";
        // -3 is every bit but 2, so the source bit is kept.
        this.bitField0_ &= -3;
        return this;
    }

    public Sentence() {
        clear();
    }

    public Sentence clear() {
        this.bitField0_ = 0;
        this.source_ = "";
        this.target_ = "";
        // With audio null, writeTo and computeSerializedSize skip field 3; the -1 on the next line
        // marks the cached size stale.
        this.audio = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.source_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.target_);
        }
        if (this.audio != null) {
            output.writeMessage(3, this.audio);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.source_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.target_);
        }
        if (this.audio != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.audio);
        }
        return size;
    }

    @Override
    public Sentence mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Tags are field*8 + wire type: 10, 18 and 26 are fields 1, 2 and 3, all
            // length-delimited (3*8+2=26). Tag 0 means end of input.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.source_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.target_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 26:
                    // A second field 3 merges into the AudioStruct already held rather than
                    // replacing it.
                    if (this.audio == null) {
                        this.audio = new AudioStruct();
                    }
                    input.readMessage(this.audio);
                    break;
                default:
                    // Unknown fields are skipped; a false return stops parsing with the fields
                    // read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Malformed bytes throw InvalidProtocolBufferNanoException instead of returning a partial
     * message.
     */
    public static Sentence parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Sentence(), data);
    }

    /**
     * Parses from the stream's current position into a fresh instance.
     */
    public static Sentence parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Sentence().mergeFrom(input);
    }
}
