/*
 * Holds six optional int32 fields and converts them to and from the protobuf wire format through
 * the nano runtime. Each setter stores a value and raises one bit in bitField0_, and writeTo,
 * computeSerializedSize and mergeFrom test or raise those same bits, so only set fields go on the
 * wire and a parsed message reports just the fields its input carried. Field n sits on bit
 * 1<<(n-1) and on wire tag n<<3, because varints use wire type 0. When a field is added or
 * renumbered, the bit, the tag and the field number must change together in all four places.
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
 * Where on a dot-paper page an answer is written: the book (1) and page (2) ids, the top-left
 * corner x (3) and y (4) and the area width (5) and height (6), in page units. All record presence
 * in bitField0_.
 */
public final class WriteAreaInfo extends MessageNano {
    /**
     * One zero-length array shared by every emptyArray caller. It is volatile, so a thread that
     * sees it non-null also sees the finished array.
     */
    private static volatile WriteAreaInfo[] _emptyArray;
    /**
     * Presence bits: 1 book, 2 page, 4 x, 8 y, 16 width, 32 height. A getter alone cannot tell an
     * unset field from one set to 0; the has methods read these bits.
     */
    private int bitField0_;
    private int bookId_;
    private int pageId_;
    private int xCoordinate_;
    private int yCoordinate_;
    private int width_;
    private int height_;

    /**
     * Checks once without the lock and again inside it, so only the first callers contend for the
     * lock and all callers get the same instance.
     */
    public static WriteAreaInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WriteAreaInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getBookId() {
        return this.bookId_;
    }

    public WriteAreaInfo setBookId(int value) {
        this.bookId_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasBookId() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * -2 is ~1 in two's complement, so the AND drops only the book bit. The other clear methods
     * use -3, -5, -9, -17 and -33 the same way.
     */
    public WriteAreaInfo clearBookId() {
        this.bookId_ = 0;
        this.bitField0_ &= -2;
        return this;
    }

    public int getPageId() {
        return this.pageId_;
    }

    public WriteAreaInfo setPageId(int value) {
        this.pageId_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasPageId() {
        return (this.bitField0_ & 2) != 0;
    }

    public WriteAreaInfo clearPageId() {
        this.pageId_ = 0;
        this.bitField0_ &= -3;
        return this;
    }

    public int getXCoordinate() {
        return this.xCoordinate_;
    }

    public WriteAreaInfo setXCoordinate(int value) {
        this.xCoordinate_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasXCoordinate() {
        return (this.bitField0_ & 4) != 0;
    }

    public WriteAreaInfo clearXCoordinate() {
        this.xCoordinate_ = 0;
        this.bitField0_ &= -5;
        return this;
    }

    public int getYCoordinate() {
        return this.yCoordinate_;
    }

    public WriteAreaInfo setYCoordinate(int value) {
        this.yCoordinate_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasYCoordinate() {
        return (this.bitField0_ & 8) != 0;
    }

    public WriteAreaInfo clearYCoordinate() {
        this.yCoordinate_ = 0;
        this.bitField0_ &= -9;
        return this;
    }

    public int getWidth() {
        return this.width_;
    }

    public WriteAreaInfo setWidth(int value) {
        this.width_ = value;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasWidth() {
        return (this.bitField0_ & 16) != 0;
    }

    public WriteAreaInfo clearWidth() {
        this.width_ = 0;
        this.bitField0_ &= -17;
        return this;
    }

    public int getHeight() {
        return this.height_;
    }

    public WriteAreaInfo setHeight(int value) {
        this.height_ = value;
        this.bitField0_ |= 32;
        return this;
    }

    public boolean hasHeight() {
        return (this.bitField0_ & 32) != 0;
    }

    public WriteAreaInfo clearHeight() {
        this.height_ = 0;
        this.bitField0_ &= -33;
        return this;
    }

    public WriteAreaInfo() {
        clear();
    }

    /**
     * Returns the message to the all-unset state the constructor starts from. The -1 in cachedSize
     * marks the size as not computed.
     */
    public WriteAreaInfo clear() {
        this.bitField0_ = 0;
        this.bookId_ = 0;
        this.pageId_ = 0;
        this.xCoordinate_ = 0;
        this.yCoordinate_ = 0;
        this.width_ = 0;
        this.height_ = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes the set fields in field-number order and then calls the base writer. An unset field
     * adds no bytes, while a field set to 0 is still written.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.bookId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeInt32(2, this.pageId_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeInt32(3, this.xCoordinate_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeInt32(4, this.yCoordinate_);
        }
        if ((this.bitField0_ & 16) != 0) {
            output.writeInt32(5, this.width_);
        }
        if ((this.bitField0_ & 32) != 0) {
            output.writeInt32(6, this.height_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Must test the same bits and use the same field numbers as writeTo, or this size won't
        // match the bytes written. Example: bookId 300 alone costs 1 tag byte plus 2 varint bytes,
        // 3 in all. A negative int32 is sign-extended to a 10-byte varint, so bookId -1 costs 11.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.bookId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.pageId_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.xCoordinate_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.yCoordinate_);
        }
        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.width_);
        }
        if ((this.bitField0_ & 32) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.height_);
        }
        return size;
    }

    @Override
    public WriteAreaInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Reads tag by tag and only ORs bits in, so fields absent from the input keep their
        // current values, and a field that appears twice keeps the last value read.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // readTag returns 0 at the end of the input, which ends the loop.
                case 0:
                    return this;
                // Tag 8 is field 1 with wire type 0 (1<<3|0). Likewise 16, 24, 32, 40 and 48 are
                // fields 2 to 6.
                case 8:
                    this.bookId_ = input.readInt32();
                    this.bitField0_ |= 1;
                    break;
                case 16:
                    this.pageId_ = input.readInt32();
                    this.bitField0_ |= 2;
                    break;
                case 24:
                    this.xCoordinate_ = input.readInt32();
                    this.bitField0_ |= 4;
                    break;
                case 32:
                    this.yCoordinate_ = input.readInt32();
                    this.bitField0_ |= 8;
                    break;
                case 40:
                    this.width_ = input.readInt32();
                    this.bitField0_ |= 16;
                    break;
                case 48:
                    this.height_ = input.readInt32();
                    this.bitField0_ |= 32;
                    break;
                // Skips unknown fields, and also known numbers sent with another wire type, such
                // as tag 10 for field 1. parseUnknownField returns false on an end-group tag,
                // which ends this message.
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Starts from a fresh, all-unset message, so the result holds only what data carries.
     * Malformed bytes raise InvalidProtocolBufferNanoException.
     */
    public static WriteAreaInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WriteAreaInfo(), data);
    }

    /**
     * mergeFrom reads until the input ends or hits its current limit, so the caller must bound
     * input to this message's bytes.
     */
    public static WriteAreaInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WriteAreaInfo().mergeFrom(input);
    }
}
