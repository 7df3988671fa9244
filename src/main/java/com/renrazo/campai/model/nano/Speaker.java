/*
 * A protocol buffer nano message with a string at field 1 and a nested ImageStruct at field 2. The
 * name's presence lives in bit 1 of bitField0_, while the image counts as present whenever it is
 * non-null. writeTo and computeSerializedSize test the same conditions, so the computed size
 * matches the bytes written. mergeFrom reads tags until the input ends, and both parseFrom helpers
 * merge into a freshly cleared message.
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
 * Who speaks in a lesson plugin: name (1) and picture (2).
 */
public final class Speaker extends MessageNano {
    /**
     * Shared zero-length array built lazily by emptyArray; volatile lets the unlocked null check
     * see a fully built array.
     */
    private static volatile Speaker[] _emptyArray;
    private int bitField0_;
    private String name_;
    public ImageStruct image;

    public static Speaker[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Speaker[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getName() {
        return this.name_;
    }

    /**
     * An empty string is accepted and still sets the bit, so hasName becomes true and field 1 is
     * written with zero length.
     */
    public Speaker setName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.name_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasName() {
        return (this.bitField0_ & 1) != 0;
    }

    public Speaker clearName() {
        this.name_ = "";
        // -2 is the complement of 1, so only the name's presence bit is cleared.
        this.bitField0_ &= -2;
        return this;
    }

    public Speaker() {
        clear();
    }

    public Speaker clear() {
        this.bitField0_ = 0;
        this.name_ = "";
        this.image = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.name_);
        }
        if (this.image != null) {
            output.writeMessage(2, this.image);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.name_);
        }
        if (this.image != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.image);
        }
        return size;
    }

    @Override
    public Speaker mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2); tag 18 is field 2 with the same
                // wire type.
                case 10:
                    this.name_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    // A second field 2 in the input merges into the image already held rather than
                    // replacing it.
                    if (this.image == null) {
                        this.image = new ImageStruct();
                    }
                    input.readMessage(this.image);
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static Speaker parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Speaker(), data);
    }

    public static Speaker parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Speaker().mergeFrom(input);
    }
}
