/*
 * Holds four optional strings, protobuf fields 1 to 4, whose presence is kept in bits 1, 2, 4 and
 * 8 of bitField0_. Every setter rejects null and sets its bit, and every clear method restores the
 * empty string and drops its bit. writeTo and computeSerializedSize emit a field only when its bit
 * is on, in ascending field order. ExpLessonReportCardMeta decodes one of these for its field 5.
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
 * A button the server sends: its label text (1), the schema (2) opened on a tap, and a toast (3)
 * shown instead of opening the schema when set. The strings record presence in bitField0_
 * (hasToast/hasSchema decide the tap). A tip (4) is a short hint shown beside the button.
 */
public final class Button extends MessageNano {
    /**
     * Shared zero-length array, built once under the library's init lock; volatile so other
     * threads see it fully built.
     */
    private static volatile Button[] _emptyArray;
    /**
     * Bit layout: 1 text, 2 schema, 4 toast, 8 tip; a field counts as present only by its bit, not
     * by a nonempty value.
     */
    private int bitField0_;
    private String text_;
    private String schema_;
    private String toast_;
    private String tip_;

    public static Button[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Button[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getText() {
        return this.text_;
    }

    /**
     * Null is refused so a set field always has a string to encode; an empty string still sets bit
     * 1 and is written.
     */
    public Button setText(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.text_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasText() {
        return (this.bitField0_ & 1) != 0;
    }

    public Button clearText() {
        this.text_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public String getSchema() {
        return this.schema_;
    }

    public Button setSchema(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.schema_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasSchema() {
        return (this.bitField0_ & 2) != 0;
    }

    public Button clearSchema() {
        this.schema_ = "";
        // -3 is ~2, so only the schema bit goes; text, toast and tip keep theirs.
        this.bitField0_ &= -3;
        return this;
    }

    public String getToast() {
        return this.toast_;
    }

    public Button setToast(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.toast_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasToast() {
        return (this.bitField0_ & 4) != 0;
    }

    public Button clearToast() {
        this.toast_ = "";
        // -5 is ~4, the toast bit.
        this.bitField0_ &= -5;
        return this;
    }

    public String getTip() {
        return this.tip_;
    }

    public Button setTip(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.tip_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasTip() {
        return (this.bitField0_ & 8) != 0;
    }

    public Button clearTip() {
        this.tip_ = "";
        // -9 is ~8, the tip bit.
        this.bitField0_ &= -9;
        return this;
    }

    public Button() {
        clear();
    }

    /**
     * Resets all four strings to the empty value, so the getters never return null, and drops all
     * four bits at once.
     */
    public Button clear() {
        this.bitField0_ = 0;
        this.text_ = "";
        this.schema_ = "";
        this.toast_ = "";
        this.tip_ = "";
        // -1 forces the next size query to recompute instead of using a stale cached size.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Each condition here must match the one in computeSerializedSize, or the cached size
        // would disagree with the bytes written.
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.text_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.schema_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.toast_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeString(4, this.tip_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.text_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.schema_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.toast_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.tip_);
        }
        return size;
    }

    @Override
    public Button mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tags 10, 18, 26 and 34 are fields 1 to 4 with wire type 2; for example 26 = 3 <<
                // 3 | 2. If a field repeats, the last value read wins.
                case 10:
                    this.text_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.schema_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 26:
                    this.toast_ = input.readString();
                    this.bitField0_ |= 4;
                    break;
                case 34:
                    this.tip_ = input.readString();
                    this.bitField0_ |= 8;
                    break;
                default:
                    // Unknown fields are skipped; false means an end-group tag, which returns this
                    // message as parsed so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static Button parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Button(), data);
    }

    /**
     * Reads until tag 0 or an end-group tag from the given stream.
     */
    public static Button parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Button().mergeFrom(input);
    }
}
