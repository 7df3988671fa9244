/*
 * Carries two optional floats and one optional int32 and converts them to and from the protobuf
 * wire format through the nano runtime. Setters store a value and raise a bit in bitField0_ (1 for
 * x, 2 for y, 4 for f). writeTo, computeSerializedSize and mergeFrom write, size or parse only the
 * fields whose bit is set, so those bits and the wire tags must change together.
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
 * One pen point of a stroke: x (1) and y (2) in the writing view's pixels and the pen force f (3).
 * All record presence in bitField0_.
 */
public final class WriteShipCoordinate extends MessageNano {
    /**
     * One zero-length array shared by every emptyArray caller, created on first use under the
     * library's lock.
     */
    private static volatile WriteShipCoordinate[] _emptyArray;
    private int bitField0_;
    private float x_;
    private float y_;
    private int f_;

    public static WriteShipCoordinate[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WriteShipCoordinate[0];
                }
            }
        }
        return _emptyArray;
    }

    public float getX() {
        return this.x_;
    }

    public WriteShipCoordinate setX(float value) {
        this.x_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasX() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * The masks -2, -3 and -5 are ~1, ~2 and ~4, so each clear method drops one presence bit and
     * leaves the others.
     */
    public WriteShipCoordinate clearX() {
        this.x_ = 0f;
        this.bitField0_ &= -2;
        return this;
    }

    public float getY() {
        return this.y_;
    }

    public WriteShipCoordinate setY(float value) {
        this.y_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasY() {
        return (this.bitField0_ & 2) != 0;
    }

    public WriteShipCoordinate clearY() {
        this.y_ = 0f;
        this.bitField0_ &= -3;
        return this;
    }

    public int getF() {
        return this.f_;
    }

    public WriteShipCoordinate setF(int value) {
        this.f_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasF() {
        return (this.bitField0_ & 4) != 0;
    }

    public WriteShipCoordinate clearF() {
        this.f_ = 0;
        this.bitField0_ &= -5;
        return this;
    }

    public WriteShipCoordinate() {
        clear();
    }

    /**
     * Resets the values and the bits, and sets cachedSize to -1 so the size counts as not yet
     * computed.
     */
    public WriteShipCoordinate clear() {
        this.bitField0_ = 0;
        this.x_ = 0f;
        this.y_ = 0f;
        this.f_ = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeFloat(1, this.x_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeFloat(2, this.y_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeInt32(3, this.f_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // A float always costs 5 bytes (1 tag byte plus 4 fixed bytes), while f is a varint.
        // Example: x 12.5, y 40 and f 200 give 5 + 5 + 1 + 2 = 13 bytes.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeFloatSize(1, this.x_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeFloatSize(2, this.y_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.f_);
        }
        return size;
    }

    @Override
    public WriteShipCoordinate mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 13 is field 1 with wire type 5, the fixed 32-bit type that floats use
                // (1<<3|5). Tag 21 is field 2 built the same way.
                case 13:
                    this.x_ = input.readFloat();
                    this.bitField0_ |= 1;
                    break;
                case 21:
                    this.y_ = input.readFloat();
                    this.bitField0_ |= 2;
                    break;
                // Tag 24 is field 3 as a varint. A float sent on field 3, tag 29, falls to default
                // and is skipped.
                case 24:
                    this.f_ = input.readInt32();
                    this.bitField0_ |= 4;
                    break;
                // Skips unknown tags. A false return, on an end-group tag, ends this message with
                // the fields read so far.
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Parses into a new all-unset message, so any field that data lacks reports false from its has
     * method.
     */
    public static WriteShipCoordinate parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WriteShipCoordinate(), data);
    }

    public static WriteShipCoordinate parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WriteShipCoordinate().mergeFrom(input);
    }
}
