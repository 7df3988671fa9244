/*
 * Holds three optional strings and one optional nested ImageStruct as protobuf fields 1 to 4, with
 * nano encoding and decoding. The strings keep presence in bits 1, 2 and 4 of bitField0_, assigned
 * in the order the strings appear rather than by field number, while the image is present when
 * non-null. writeTo and computeSerializedSize test the same conditions in field order. mergeFrom
 * overwrites the strings but merges a repeated image into the one already held.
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
 * The selling card behind a trial lesson button: title (1), subtitle (2), image (3) and price text
 * (4). Strings record presence in bitField0_.
 */
public final class ExpLessonSellingCard extends MessageNano {
    /**
     * Shared zero-length array, built once under the library's init lock; volatile for safe
     * publication.
     */
    private static volatile ExpLessonSellingCard[] _emptyArray;
    /**
     * Bit 1 title, bit 2 subtitle, bit 4 price; the price is field 4 but uses bit 4 only because
     * field 3, the image, takes no bit.
     */
    private int bitField0_;
    private String title_;
    private String subTitle_;
    /**
     * Null after clear() and until parsed or assigned; callers reading it directly must test for
     * null.
     */
    public ImageStruct image;
    private String price_;

    public static ExpLessonSellingCard[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ExpLessonSellingCard[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getTitle() {
        return this.title_;
    }

    /**
     * Null is refused so writeTo always has a string; an empty value still sets bit 1 and is
     * written.
     */
    public ExpLessonSellingCard setTitle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.title_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 1) != 0;
    }

    public ExpLessonSellingCard clearTitle() {
        this.title_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public String getSubTitle() {
        return this.subTitle_;
    }

    public ExpLessonSellingCard setSubTitle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.subTitle_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasSubTitle() {
        return (this.bitField0_ & 2) != 0;
    }

    public ExpLessonSellingCard clearSubTitle() {
        this.subTitle_ = "";
        // -3 is ~2, clearing only the subtitle bit.
        this.bitField0_ &= -3;
        return this;
    }

    public String getPrice() {
        return this.price_;
    }

    public ExpLessonSellingCard setPrice(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.price_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasPrice() {
        return (this.bitField0_ & 4) != 0;
    }

    public ExpLessonSellingCard clearPrice() {
        this.price_ = "";
        // -5 is ~4, clearing only the price bit.
        this.bitField0_ &= -5;
        return this;
    }

    public ExpLessonSellingCard() {
        clear();
    }

    public ExpLessonSellingCard clear() {
        this.bitField0_ = 0;
        this.title_ = "";
        this.subTitle_ = "";
        this.image = null;
        this.price_ = "";
        // -1 marks the cached size stale so it is recomputed before the next use.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.subTitle_);
        }
        // The image is written between the strings to keep ascending field order 1 to 4; the size
        // pass below follows the same order.
        if (this.image != null) {
            output.writeMessage(3, this.image);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(4, this.price_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.subTitle_);
        }
        if (this.image != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.image);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.price_);
        }
        return size;
    }

    @Override
    public ExpLessonSellingCard mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tags 10 and 18 are fields 1 and 2, length-delimited (1 << 3 | 2 and 2 << 3 | 2).
                case 10:
                    this.title_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.subTitle_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                // Tag 26 is field 3, length-delimited (3 << 3 | 2); the image is created the first
                // time it appears and merged into after that.
                case 26:
                    if (this.image == null) {
                        this.image = new ImageStruct();
                    }
                    input.readMessage(this.image);
                    break;
                // Tag 34 is field 4, the price string, which sets bit 4.
                case 34:
                    this.price_ = input.readString();
                    this.bitField0_ |= 4;
                    break;
                default:
                    // Unknown fields are skipped; false means an end-group tag, which returns what
                    // has been parsed so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Wraps the byte-array parse, so malformed input surfaces as
     * InvalidProtocolBufferNanoException.
     */
    public static ExpLessonSellingCard parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ExpLessonSellingCard(), data);
    }

    public static ExpLessonSellingCard parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ExpLessonSellingCard().mergeFrom(input);
    }
}
