/*
 * Holds two optional strings, an optional int32 and two optional nested messages, an ImageStruct
 * and a Button, with protobuf nano encoding and decoding. The scalars keep presence in bits 1, 2
 * and 4 of bitField0_, while a nested message counts as present when it is non-null. writeTo and
 * computeSerializedSize apply exactly these tests in field order 1 to 5. mergeFrom overwrites the
 * scalars but merges a repeated nested message into the instance already held, creating one only
 * the first time it appears.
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
 * The report card of a finished trial lesson: title (1), description (2), status (3), icon (4) and
 * button (5). Scalars record presence in bitField0_; message fields are null when absent.
 */
public final class ExpLessonReportCardMeta extends MessageNano {
    /**
     * Shared zero-length array, lazily built under the library's init lock; volatile for safe
     * publication.
     */
    private static volatile ExpLessonReportCardMeta[] _emptyArray;
    /**
     * Bits: 1 title, 2 desc, 4 status; icon and button have no bits, and null is their absent
     * state.
     */
    private int bitField0_;
    private String title_;
    private String desc_;
    private int status_;
    /**
     * Null after clear() and until parsed or assigned, so callers reading it directly must test
     * for null.
     */
    public ImageStruct icon;
    public Button button;

    public static ExpLessonReportCardMeta[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ExpLessonReportCardMeta[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getTitle() {
        return this.title_;
    }

    public ExpLessonReportCardMeta setTitle(String value) {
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

    public ExpLessonReportCardMeta clearTitle() {
        this.title_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public String getDesc() {
        return this.desc_;
    }

    public ExpLessonReportCardMeta setDesc(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.desc_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasDesc() {
        return (this.bitField0_ & 2) != 0;
    }

    public ExpLessonReportCardMeta clearDesc() {
        this.desc_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public int getStatus() {
        return this.status_;
    }

    /**
     * Sets bit 4 even for 0, so a status of 0 set here is still written, unlike after clearStatus.
     */
    public ExpLessonReportCardMeta setStatus(int value) {
        this.status_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasStatus() {
        return (this.bitField0_ & 4) != 0;
    }

    public ExpLessonReportCardMeta clearStatus() {
        this.status_ = 0;
        // -5 is ~4, removing only the status bit.
        this.bitField0_ &= -5;
        return this;
    }

    public ExpLessonReportCardMeta() {
        clear();
    }

    public ExpLessonReportCardMeta clear() {
        this.bitField0_ = 0;
        this.title_ = "";
        this.desc_ = "";
        this.status_ = 0;
        this.icon = null;
        // The nested references are dropped, not cleared, so any instance a caller still holds
        // keeps its values.
        this.button = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.desc_);
        }
        if ((this.bitField0_ & 4) != 0) {
            // A negative status is written as a 10-byte varint; computeInt32Size counts the same
            // length.
            output.writeInt32(3, this.status_);
        }
        if (this.icon != null) {
            output.writeMessage(4, this.icon);
        }
        if (this.button != null) {
            output.writeMessage(5, this.button);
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
            size += CodedOutputByteBufferNano.computeStringSize(2, this.desc_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.status_);
        }
        if (this.icon != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, this.icon);
        }
        if (this.button != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, this.button);
        }
        return size;
    }

    @Override
    public ExpLessonReportCardMeta mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.desc_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                // Tag 24 is field 3 as a varint (3 << 3 | 0).
                case 24:
                    this.status_ = input.readInt32();
                    this.bitField0_ |= 4;
                    break;
                // Tag 34 is field 4, length-delimited (4 << 3 | 2); a second occurrence merges
                // into the same ImageStruct.
                case 34:
                    if (this.icon == null) {
                        this.icon = new ImageStruct();
                    }
                    input.readMessage(this.icon);
                    break;
                // Tag 42 is field 5, length-delimited (5 << 3 | 2), and Button's own mergeFrom
                // decodes its contents.
                case 42:
                    if (this.button == null) {
                        this.button = new Button();
                    }
                    input.readMessage(this.button);
                    break;
                default:
                    // Unknown fields are skipped, not kept; false means an end-group tag, which
                    // ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static ExpLessonReportCardMeta parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ExpLessonReportCardMeta(), data);
    }

    /**
     * Starts from a new instance, so the result holds only what this stream supplies.
     */
    public static ExpLessonReportCardMeta parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ExpLessonReportCardMeta().mergeFrom(input);
    }
}
