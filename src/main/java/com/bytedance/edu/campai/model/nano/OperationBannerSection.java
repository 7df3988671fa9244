/*
 * Holds the sale tab's banner row as a protobuf nano message and moves it to and from the wire
 * format. Width and height record presence in bitField0_ (bits 1 and 2) through their set, has and
 * clear methods, and are written only when set. The public banners array has no bit and writes one
 * length-delimited field 3 per non-null element. mergeFrom appends banners to those already held,
 * so only a fresh instance, as parseFrom builds, holds exactly one message's banners.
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
 * The banner row of the sale tab: its width (1) and height (2) in design units (their ratio sizes
 * the pager) and the banners (3, repeated, empty after clear()).
 */
public final class OperationBannerSection extends MessageNano {
    /**
     * Built once by emptyArray(). A zero-length array cannot change, so one instance is shared by
     * every caller.
     */
    private static volatile OperationBannerSection[] _emptyArray;
    private int bitField0_;
    private int width_;
    private int height_;
    public OperationBanner[] banners;

    /**
     * The volatile check skips locking after the first build, and the second check under the lock
     * keeps two threads from each building an array.
     */
    public static OperationBannerSection[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new OperationBannerSection[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getWidth() {
        return this.width_;
    }

    public OperationBannerSection setWidth(int value) {
        this.width_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasWidth() {
        return (this.bitField0_ & 1) != 0;
    }

    public OperationBannerSection clearWidth() {
        this.width_ = 0;
        // -2 is ~1, so the height bit is kept.
        this.bitField0_ &= -2;
        return this;
    }

    public int getHeight() {
        return this.height_;
    }

    public OperationBannerSection setHeight(int value) {
        this.height_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasHeight() {
        return (this.bitField0_ & 2) != 0;
    }

    public OperationBannerSection clearHeight() {
        this.height_ = 0;
        this.bitField0_ &= -3;
        // -3 is ~2. A cleared height reads 0 and is no longer written.
        return this;
    }

    public OperationBannerSection() {
        clear();
    }

    public OperationBannerSection clear() {
        this.bitField0_ = 0;
        this.width_ = 0;
        this.height_ = 0;
        // The shared empty array is never written into, because mergeFrom always builds a new
        // array for banners.
        this.banners = OperationBanner.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.width_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeInt32(2, this.height_);
        }
        // A null banners field or a null element writes nothing, so holes in the array are dropped
        // on the wire.
        if (this.banners != null && this.banners.length > 0) {
            for (OperationBanner element : this.banners) {
                if (element != null) {
                    output.writeMessage(3, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // This must count the same fields under the same conditions as writeTo, or an enclosing
        // message's length prefix will be wrong.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.width_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.height_);
        }
        if (this.banners != null && this.banners.length > 0) {
            for (OperationBanner element : this.banners) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
            }
        }
        return size;
    }

    @Override
    public OperationBannerSection mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tags 8 and 16 are fields 1 and 2 as varints; tag 26 is field 3,
                // length-delimited.
                case 8:
                    this.width_ = input.readInt32();
                    this.bitField0_ |= 1;
                    break;
                case 16:
                    this.height_ = input.readInt32();
                    this.bitField0_ |= 2;
                    break;
                case 26: {
                    // This counts the consecutive field-3 entries ahead. With 1 banner held and 3
                    // read, newArray gets 4 slots and filling starts at slot 1.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int i = this.banners == null ? 0 : this.banners.length;
                    OperationBanner[] newArray = new OperationBanner[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.banners, 0, newArray, 0, i);
                    }
                    // Every banner except the last is followed by a readTag that consumes the next
                    // field-3 tag. The tag after the last banner is read by the outer loop.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new OperationBanner();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new OperationBanner();
                    input.readMessage(newArray[i]);
                    this.banners = newArray;
                    break;
                }
                default:
                    // Unknown tags are skipped; a false result ends the parse and keeps the fields
                    // read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * A new instance is used, so no banners from an earlier message are appended. Malformed bytes
     * raise InvalidProtocolBufferNanoException.
     */
    public static OperationBannerSection parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new OperationBannerSection(), data);
    }

    public static OperationBannerSection parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new OperationBannerSection().mergeFrom(input);
    }
}
