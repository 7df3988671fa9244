/*
 * Holds a gift item's name, image and count as a protobuf nano message. name and count record
 * their presence in bitField0_ (bit 0 and bit 1), while the image is a public field that counts as
 * present when non-null. The bit numbers therefore do not follow the field numbers: count is field
 * 3 but uses bit 1. writeTo and computeSerializedSize emit fields in number order under the same
 * conditions, and mergeFrom reads them back, merging a nested image into any existing one.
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
 * One item in a gift box: name (1), image (2) and count (3).
 */
public final class GiftContentItem extends MessageNano {
    private static volatile GiftContentItem[] _emptyArray;
    /**
     * Only name (bit 0) and count (bit 1) live here; image has no bit.
     */
    private int bitField0_;
    private String name_;
    /**
     * Present exactly when non-null; set it to null to leave field 2 out of the output.
     */
    public ImageStruct image;
    private int count_;

    public static GiftContentItem[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GiftContentItem[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getName() {
        return this.name_;
    }

    public GiftContentItem setName(String value) {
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

    public GiftContentItem clearName() {
        this.name_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public int getCount() {
        return this.count_;
    }

    public GiftContentItem setCount(int value) {
        this.count_ = value;
        // Bit 1, not bit 2, because the image field takes no bit.
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasCount() {
        return (this.bitField0_ & 2) != 0;
    }

    public GiftContentItem clearCount() {
        this.count_ = 0;
        // -3 clears bit 1, the count flag, and leaves name's bit 0 alone.
        this.bitField0_ &= -3;
        return this;
    }

    public GiftContentItem() {
        clear();
    }

    public GiftContentItem clear() {
        this.bitField0_ = 0;
        this.name_ = "";
        this.image = null;
        this.count_ = 0;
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
        if ((this.bitField0_ & 2) != 0) {
            // For example, a count of 3 costs computeInt32Size(3, 3) = 1 tag byte + 1 value byte =
            // 2.
            output.writeInt32(3, this.count_);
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
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.count_);
        }
        return size;
    }

    @Override
    public GiftContentItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.name_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                // Tag 18 is field 2, length-delimited (2 << 3 | 2). An ImageStruct already present
                // is reused, so a second occurrence merges into it instead of replacing it.
                case 18:
                    if (this.image == null) {
                        this.image = new ImageStruct();
                    }
                    input.readMessage(this.image);
                    break;
                // Tag 24 is field 3 as a varint (3 << 3 | 0).
                case 24:
                    this.count_ = input.readInt32();
                    this.bitField0_ |= 2;
                    break;
                default:
                    // Unknown fields are skipped; a false result, as at an end-group tag, stops
                    // reading with the fields gathered so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static GiftContentItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GiftContentItem(), data);
    }

    public static GiftContentItem parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GiftContentItem().mergeFrom(input);
    }
}
