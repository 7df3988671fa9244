/*
 * Holds one optional nested ImageStruct and one optional string with protobuf nano encoding and
 * decoding; BannerSection creates one of these for each field-1 entry it parses. The image counts
 * as present when its reference is non-null, the string when bit 1 of bitField0_ is set. writeTo
 * and computeSerializedSize apply the same two tests in field order.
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
 * A banner: its image (1) and the schema opened on a tap (2). The schema records presence in
 * bitField0_; the image is null when absent.
 */
public final class BannerStruct extends MessageNano {
    /**
     * Shared zero-length array, lazily built under the library's init lock; volatile for safe
     * publication.
     */
    private static volatile BannerStruct[] _emptyArray;
    private int bitField0_;
    public ImageStruct image;
    private String schema_;

    public static BannerStruct[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new BannerStruct[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getSchema() {
        return this.schema_;
    }

    /**
     * Null is refused so writeTo always has a string to encode; an empty value still sets bit 1
     * and is written.
     */
    public BannerStruct setSchema(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.schema_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasSchema() {
        return (this.bitField0_ & 1) != 0;
    }

    public BannerStruct clearSchema() {
        this.schema_ = "";
        // Drops the presence bit so the string is no longer written, while getSchema still returns
        // a non-null value.
        this.bitField0_ &= -2;
        return this;
    }

    public BannerStruct() {
        clear();
    }

    public BannerStruct clear() {
        this.bitField0_ = 0;
        this.image = null;
        this.schema_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.image != null) {
            output.writeMessage(1, this.image);
        }
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(2, this.schema_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.image != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.image);
        }
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.schema_);
        }
        return size;
    }

    @Override
    public BannerStruct mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // A second field 1 in the input merges into the existing image instead of
                    // replacing it.
                    if (this.image == null) {
                        this.image = new ImageStruct();
                    }
                    input.readMessage(this.image);
                    break;
                // Tag 18 is field 2, length-delimited (2 << 3 | 2).
                case 18:
                    this.schema_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                default:
                    // Unknown fields are skipped; false comes from an end-group tag and stops the
                    // parse.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static BannerStruct parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new BannerStruct(), data);
    }

    /**
     * Reads until tag 0 or an end-group tag, so the input should hold exactly this one message.
     */
    public static BannerStruct parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new BannerStruct().mergeFrom(input);
    }
}
