/*
 * Holds a repeated list of BannerStruct messages and two optional int32 values, and converts them
 * to and from protobuf wire format through the nano runtime. Presence of the scalars is kept as
 * bits of bitField0_: 1 for width and 2 for height. writeTo and computeSerializedSize test the
 * same bits and skip the same null elements, so the computed size matches the bytes written.
 * mergeFrom appends parsed banners after any already held and overwrites the scalars, so parsing
 * into a used instance adds to it; call clear() first to start fresh.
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
 * The banner section of the mine tab: the banners (1, repeated) and the banner width (2) and
 * height (3) whose ratio sizes the pager (a zero height falls back to a fixed ratio).
 */
public final class BannerSection extends MessageNano {
    /**
     * Shared zero-length array, built once on first request; volatile so the double-checked init
     * in emptyArray publishes a fully built array to other threads.
     */
    private static volatile BannerSection[] _emptyArray;
    /**
     * Bit 1 marks width present and bit 2 marks height present; the bit, not a nonzero value,
     * decides whether the field is written.
     */
    private int bitField0_;
    public BannerStruct[] banners;
    private int width_;
    private int height_;

    public static BannerSection[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new BannerSection[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getWidth() {
        return this.width_;
    }

    public BannerSection setWidth(int value) {
        this.width_ = value;
        // Sets the bit even for 0, so a width of 0 set here is still written, unlike after
        // clearWidth.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasWidth() {
        return (this.bitField0_ & 1) != 0;
    }

    public BannerSection clearWidth() {
        this.width_ = 0;
        // -2 is ~1 in two's complement, so only the width bit is cleared; clearHeight uses -3 (~2)
        // the same way.
        this.bitField0_ &= -2;
        return this;
    }

    public int getHeight() {
        return this.height_;
    }

    public BannerSection setHeight(int value) {
        this.height_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasHeight() {
        return (this.bitField0_ & 2) != 0;
    }

    public BannerSection clearHeight() {
        this.height_ = 0;
        this.bitField0_ &= -3;
        return this;
    }

    public BannerSection() {
        clear();
    }

    public BannerSection clear() {
        this.bitField0_ = 0;
        // Starts from the shared empty array rather than null, so loops over banners see zero
        // elements.
        this.banners = BannerStruct.emptyArray();
        this.width_ = 0;
        this.height_ = 0;
        // -1 marks the serialized size as not yet computed, so the next size query recomputes it.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.banners != null && this.banners.length > 0) {
            for (BannerStruct element : this.banners) {
                // Null slots are skipped here and in computeSerializedSize alike, which keeps the
                // size and the output in step.
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(2, this.width_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeInt32(3, this.height_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.banners != null && this.banners.length > 0) {
            for (BannerStruct element : this.banners) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.width_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.height_);
        }
        return size;
    }

    @Override
    public BannerSection mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 means the input is exhausted, which ends a top-level parse.
                case 0:
                    return this;
                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited banner
                // message.
                case 10: {
                    // Counts how many consecutive tag-10 entries follow, this one included, and
                    // leaves the input at the first of them.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.banners == null ? 0 : this.banners.length;
                    BannerStruct[] newArray = new BannerStruct[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.banners, 0, newArray, 0, i);
                    }
                    // Example: with 2 banners held and 3 in the run, the new array has 5 slots;
                    // slots 2 and 3 each read a message and then consume the following tag 10, and
                    // slot 4 reads the last message with no tag read, since the outer loop reads
                    // the next tag.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new BannerStruct();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new BannerStruct();
                    input.readMessage(newArray[i]);
                    this.banners = newArray;
                    break;
                }
                // Tag 16 is field 2 as a varint (2 << 3 | 0); tag 24 below is field 3 the same
                // way.
                case 16:
                    this.width_ = input.readInt32();
                    this.bitField0_ |= 1;
                    break;
                case 24:
                    this.height_ = input.readInt32();
                    this.bitField0_ |= 2;
                    break;
                default:
                    // Unknown fields are skipped, not stored; a false result comes from an
                    // end-group tag and ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Malformed bytes surface as InvalidProtocolBufferNanoException rather than a plain
     * IOException.
     */
    public static BannerSection parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new BannerSection(), data);
    }

    public static BannerSection parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new BannerSection().mergeFrom(input);
    }
}
