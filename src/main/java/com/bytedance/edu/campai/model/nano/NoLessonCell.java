/*
 * Serializes and parses a four-field message: two strings as fields 1 and 2 and two nested
 * messages as fields 3 and 4. The string setters raise a bit and the clear methods drop it, and
 * the output depends on those bits rather than on the string values. writeTo and
 * computeSerializedSize check the same conditions in the same order, which keeps a parent's length
 * prefix equal to the bytes written. mergeFrom fills the fields tag by tag until the input ends.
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
 * The study tab card shown when a subject has no lesson: title (1), description (2), a placeholder
 * image (3) and a button (4). The strings record presence in bitField0_; the message fields are
 * null when absent.
 */
public final class NoLessonCell extends MessageNano {
    /**
     * Lazily built zero-length array shared by every emptyArray() call; it is volatile for the
     * double-checked lock.
     */
    private static volatile NoLessonCell[] _emptyArray;
    private int bitField0_;
    private String title_;
    private String description_;
    public ImageStruct imgHolder;
    public Button button;

    public static NoLessonCell[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NoLessonCell[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getTitle() {
        return this.title_;
    }

    /**
     * Null is refused with NullPointerException and leaves the previous title and its bit in
     * place.
     */
    public NoLessonCell setTitle(String value) {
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

    public NoLessonCell clearTitle() {
        this.title_ = "";
        // -2 clears bit 1 alone, leaving the description's bit 2 set if it was.
        this.bitField0_ &= -2;
        return this;
    }

    public String getDescription() {
        return this.description_;
    }

    public NoLessonCell setDescription(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.description_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasDescription() {
        return (this.bitField0_ & 2) != 0;
    }

    public NoLessonCell clearDescription() {
        this.description_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public NoLessonCell() {
        clear();
    }

    public NoLessonCell clear() {
        this.bitField0_ = 0;
        this.title_ = "";
        this.description_ = "";
        this.imgHolder = null;
        this.button = null;
        // Marks the size as unknown so the next size request recomputes it for the reset fields.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.description_);
        }
        // Presence of imgHolder and button is just a non-null reference; assign null to omit them.
        if (this.imgHolder != null) {
            output.writeMessage(3, this.imgHolder);
        }
        if (this.button != null) {
            output.writeMessage(4, this.button);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // For example, a title of "Hi" alone gives 4 bytes (tag 10, length 2, two characters), and
        // an empty button adds 2 more (tag 34 and length 0).
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.description_);
        }
        if (this.imgHolder != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.imgHolder);
        }
        if (this.button != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, this.button);
        }
        return size;
    }

    @Override
    public NoLessonCell mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // readTag returns 0 at the end of input, which ends the loop through case 0.
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.title_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.description_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                // A second field 3 merges into the first imgHolder instead of replacing it.
                case 26:
                    if (this.imgHolder == null) {
                        this.imgHolder = new ImageStruct();
                    }
                    input.readMessage(this.imgHolder);
                    break;
                case 34:
                    if (this.button == null) {
                        this.button = new Button();
                    }
                    input.readMessage(this.button);
                    break;
                // Tags with unknown fields or unexpected wire types are skipped, not stored; a
                // false result marks an end-group tag.
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Byte input: parse errors become InvalidProtocolBufferNanoException.
     */
    public static NoLessonCell parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NoLessonCell(), data);
    }

    /**
     * Stream input: reads until the stream's end or an end-group tag and propagates IOException.
     */
    public static NoLessonCell parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NoLessonCell().mergeFrom(input);
    }
}
