/*
 * Holds a calendar lesson card as a protobuf nano message: three strings, an int status and a
 * nested image. The strings and the status record their presence in bitField0_: bit 0 for title,
 * bit 1 for subTitle, bit 2 for schema and bit 3 for status. The image has no bit and counts as
 * present when non-null. Because of that gap, bit numbers do not line up with field numbers after
 * field 2. writeTo and computeSerializedSize go through fields 1 to 5 under identical conditions,
 * and mergeFrom reads them back, merging a repeated image into the existing one.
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
 * A lesson card of the calendar: title (1), subtitle (2), image (3), the schema opened on a tap
 * (4) and the lesson status (5).
 */
public final class LessonCalendarCard extends MessageNano {
    private static volatile LessonCalendarCard[] _emptyArray;
    /**
     * Bit 0 title, bit 1 subTitle, bit 2 schema, bit 3 status; image is tracked by its null check
     * instead.
     */
    private int bitField0_;
    private String title_;
    private String subTitle_;
    /**
     * Present exactly when non-null, so assigning null drops field 3 from the output.
     */
    public ImageStruct image;
    private String schema_;
    private int status_;

    public static LessonCalendarCard[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LessonCalendarCard[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getTitle() {
        return this.title_;
    }

    public LessonCalendarCard setTitle(String value) {
        // Null is refused; unset strings stay "" so the getters never return null.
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

    public LessonCalendarCard clearTitle() {
        this.title_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public String getSubTitle() {
        return this.subTitle_;
    }

    public LessonCalendarCard setSubTitle(String value) {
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

    public LessonCalendarCard clearSubTitle() {
        // -3 clears bit 1 only, keeping title's flag.
        this.subTitle_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public String getSchema() {
        return this.schema_;
    }

    public LessonCalendarCard setSchema(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.schema_ = value;
        // Bit 2, although schema is field 4, because image takes no bit.
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasSchema() {
        return (this.bitField0_ & 4) != 0;
    }

    public LessonCalendarCard clearSchema() {
        this.schema_ = "";
        // -5 clears bit 2, the schema flag.
        this.bitField0_ &= -5;
        return this;
    }

    public int getStatus() {
        return this.status_;
    }

    public LessonCalendarCard setStatus(int value) {
        this.status_ = value;
        // Bit 3 for field 5; a status explicitly set to 0 is still serialized because presence,
        // not value, is checked.
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasStatus() {
        return (this.bitField0_ & 8) != 0;
    }

    public LessonCalendarCard clearStatus() {
        this.status_ = 0;
        // -9 is every bit except bit 3, so only the status flag goes.
        this.bitField0_ &= -9;
        return this;
    }

    public LessonCalendarCard() {
        clear();
    }

    public LessonCalendarCard clear() {
        this.bitField0_ = 0;
        this.title_ = "";
        this.subTitle_ = "";
        this.image = null;
        this.schema_ = "";
        this.status_ = 0;
        // -1 means the cached serialized size must be recomputed after this reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields go out in number order. For example, a title of "Day 1" costs 1 tag + 1 length +
        // 5 bytes = 7.
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.subTitle_);
        }
        if (this.image != null) {
            output.writeMessage(3, this.image);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(4, this.schema_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeInt32(5, this.status_);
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
            size += CodedOutputByteBufferNano.computeStringSize(4, this.schema_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.status_);
        }
        return size;
    }

    @Override
    public LessonCalendarCard mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.title_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.subTitle_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                // Tag 26 is field 3, length-delimited (3 << 3 | 2). An existing ImageStruct is
                // reused so that repeated occurrences merge.
                case 26:
                    if (this.image == null) {
                        this.image = new ImageStruct();
                    }
                    input.readMessage(this.image);
                    break;
                // Tag 34 is field 4, length-delimited (4 << 3 | 2).
                case 34:
                    this.schema_ = input.readString();
                    this.bitField0_ |= 4;
                    break;
                // Tag 40 is field 5 as a varint (5 << 3 | 0).
                case 40:
                    this.status_ = input.readInt32();
                    this.bitField0_ |= 8;
                    break;
                default:
                    // Unknown fields are skipped; a false result, as at an end-group tag, stops
                    // reading and returns the card as filled so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Parses the full array as one card; malformed bytes raise InvalidProtocolBufferNanoException.
     */
    public static LessonCalendarCard parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LessonCalendarCard(), data);
    }

    public static LessonCalendarCard parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LessonCalendarCard().mergeFrom(input);
    }
}
