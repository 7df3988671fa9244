/*
 * Maps an optional nested image message and four optional strings onto fields 1 to 5 of the wire
 * format. The image counts as present when its reference is non-null. The strings instead keep
 * presence bits 1, 2, 4 and 8 in bitField0_, so an empty string that was set is still written.
 * writeTo, computeSerializedSize and mergeFrom walk the fields in the same order, and the size
 * method has to agree with writeTo for enclosing messages to frame this one correctly.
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
 * One list card of the mine tab: an icon image (1), title (2), subtitle (3), the schema opened on
 * a tap (4) and the content name reported with the click (5). Strings record presence in
 * bitField0_.
 */
public final class MyListItem extends MessageNano {
    private static volatile MyListItem[] _emptyArray;
    private int bitField0_;
    /**
     * Public and null when absent; it has no presence bit, so clear() or assigning null is how it
     * is removed.
     */
    public ImageStruct image;
    private String title_;
    private String subTitle_;
    private String schema_;
    private String content_;

    public static MyListItem[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new MyListItem[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getTitle() {
        return this.title_;
    }

    /**
     * Null is rejected before any state changes, so a failed call leaves both title_ and its bit
     * untouched.
     */
    public MyListItem setTitle(String value) {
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

    public MyListItem clearTitle() {
        // Resets to the empty string rather than null, which keeps getTitle() non-null; presence
        // now rests only on the dropped bit.
        this.title_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public String getSubTitle() {
        return this.subTitle_;
    }

    public MyListItem setSubTitle(String value) {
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

    public MyListItem clearSubTitle() {
        this.subTitle_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public String getSchema() {
        return this.schema_;
    }

    public MyListItem setSchema(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.schema_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasSchema() {
        return (this.bitField0_ & 4) != 0;
    }

    public MyListItem clearSchema() {
        this.schema_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public String getContent() {
        return this.content_;
    }

    public MyListItem setContent(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.content_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasContent() {
        return (this.bitField0_ & 8) != 0;
    }

    public MyListItem clearContent() {
        this.content_ = "";
        this.bitField0_ &= -9;
        return this;
    }

    public MyListItem() {
        clear();
    }

    /**
     * Brings the instance back to the state of a new one: no bits, a null image, empty strings and
     * an unknown cached size.
     */
    public MyListItem clear() {
        this.bitField0_ = 0;
        this.image = null;
        this.title_ = "";
        this.subTitle_ = "";
        this.schema_ = "";
        this.content_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // An image instance is written even if none of its own fields is set, producing tag 10
        // followed by a zero length.
        if (this.image != null) {
            output.writeMessage(1, this.image);
        }
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(2, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(3, this.subTitle_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(4, this.schema_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeString(5, this.content_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // A title of "Hi" adds 4 bytes here: tag 18, length 2 and the two characters. Non-ASCII
        // text costs its UTF-8 byte count.
        int size = super.computeSerializedSize();
        if (this.image != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.image);
        }
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.subTitle_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.schema_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.content_);
        }
        return size;
    }

    @Override
    public MyListItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // A repeated occurrence of field 1 merges into the existing image rather than
                // replacing it, following protobuf merge rules for singular messages.
                case 10:
                    if (this.image == null) {
                        this.image = new ImageStruct();
                    }
                    input.readMessage(this.image);
                    break;
                // Tags 18, 26, 34 and 42 are fields 2 to 5 with wire type 2; a later occurrence of
                // the same string replaces the earlier one.
                case 18:
                    this.title_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 26:
                    this.subTitle_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 34:
                    this.schema_ = input.readString();
                    this.bitField0_ |= 4;
                    break;
                case 42:
                    this.content_ = input.readString();
                    this.bitField0_ |= 8;
                    break;
                // Unrecognised or mistyped tags are skipped without being retained, so
                // re-serialising drops them. A false result means an end-group tag and stops
                // parsing.
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Constructs an empty item and merges the whole array into it; bad input is reported as
     * InvalidProtocolBufferNanoException.
     */
    public static MyListItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new MyListItem(), data);
    }

    public static MyListItem parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new MyListItem().mergeFrom(input);
    }
}
