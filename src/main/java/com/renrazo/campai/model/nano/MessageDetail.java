/*
 * Holds one message record, with an id, an optional image, a title, content, a read flag, a
 * creation time and a schema string, as a protobuf nano message. The setters, has-checks and
 * clears share bitField0_ to record which of the six scalar and string fields are present. writeTo
 * and computeSerializedSize emit only the present fields, plus image when it is non-null.
 * mergeFrom fills the fields by tag until the end of input, and parseFrom applies it to a new
 * instance. All methods here except clear and the simple setters first offer the call to
 * PatchProxy and return the patch's result when it is marked supported.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class MessageDetail extends com.google.protobuf.nano.MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared zero-length array, published through the volatile field by the double-checked lock
     * below.
     */
    private static volatile MessageDetail[] _emptyArray;
    public ImageStruct image;
    /**
     * Bit 1 is messageId, 2 title, 4 content, 8 read, 16 createTime and 32 schema; image has no
     * bit and counts as present when it is non-null.
     */
    private int bitField0_;
    private String messageId_;
    private long createTime_;
    private String schema_;

    public static MessageDetail[] emptyArray() {
        if (_emptyArray == null) {
            // Checking again under the lock keeps two threads from each creating an array; every
            // later call gets the same instance.
            synchronized (com.google.protobuf.nano.InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new MessageDetail[0];
                }
            }
        }

        return _emptyArray;
    }

    public String getMessageId() {
        return this.messageId_;
    }

    public MessageDetail setMessageId(String messageId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{messageId}, this, changeQuickRedirect, false, 18215);
        if (result.isSupported) {
            return (MessageDetail) result.result;
        } else if (messageId == null) {
            throw new NullPointerException();
        } else {
            this.messageId_ = messageId;
            this.bitField0_ |= 1;
            return this;
        }
    }

    public boolean hasMessageId() {
        return (this.bitField0_ & 1) != 0;
    }

    public MessageDetail clearMessageId() {
        this.messageId_ = "";
        // -2 is ~1, which clears only the messageId bit.
        this.bitField0_ &= -2;
        return this;
    }

    /**
     * Field 3 on the wire but tracked by bit 2, since field 2 is image and has no bit.
     */
    private String title_;
    public String getTitle() {
        return this.title_;
    }

    public MessageDetail setTitle(String title) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 18212);
        if (result.isSupported) {
            return (MessageDetail) result.result;
        } else if (title == null) {
            throw new NullPointerException();
        } else {
            this.title_ = title;
            this.bitField0_ |= 2;
            return this;
        }
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 2) != 0;
    }

    public MessageDetail clearTitle() {
        this.title_ = "";
        // -3 is ~2, which clears just the title bit.
        this.bitField0_ &= -3;
        return this;
    }

    private String content_;

    public String getContent() {
        return this.content_;
    }

    public MessageDetail setContent(String content) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 18216);
        if (result.isSupported) {
            return (MessageDetail) result.result;
        } else if (content == null) {
            throw new NullPointerException();
        } else {
            this.content_ = content;
            this.bitField0_ |= 4;
            return this;
        }
    }

    public boolean hasContent() {
        return (this.bitField0_ & 4) != 0;
    }

    public MessageDetail clearContent() {
        this.content_ = "";
        this.bitField0_ &= -5;
        // -5 is ~4, which clears just the content bit.
        return this;
    }

    private boolean read_;

    public boolean getRead() {
        return this.read_;
    }

    public MessageDetail setRead(boolean read) {
        this.read_ = read;
        // Setting bit 8 makes writeTo emit field 5 even for false.
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasRead() {
        return (this.bitField0_ & 8) != 0;
    }

    public MessageDetail clearRead() {
        this.read_ = false;
        this.bitField0_ &= -9;
        return this;
    }

    public long getCreateTime() {
        return this.createTime_;
    }

    public MessageDetail setCreateTime(long createTime) {
        this.createTime_ = createTime;
        // Bit 16 marks field 6, so a createTime of 0 is still written once set.
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasCreateTime() {
        return (this.bitField0_ & 16) != 0;
    }

    public MessageDetail clearCreateTime() {
        this.createTime_ = 0L;
        this.bitField0_ &= -17;
        return this;
    }

    public String getSchema() {
        return this.schema_;
    }

    public MessageDetail setSchema(String schema) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{schema}, this, changeQuickRedirect, false, 18211);
        if (result.isSupported) {
            return (MessageDetail) result.result;
        } else if (schema == null) {
            throw new NullPointerException();
        } else {
            this.schema_ = schema;
            this.bitField0_ |= 32;
            return this;
        }
    }

    public boolean hasSchema() {
        return (this.bitField0_ & 32) != 0;
    }

    public MessageDetail clearSchema() {
        this.schema_ = "";
        // -33 is ~32, which clears just the schema bit.
        this.bitField0_ &= -33;
        return this;
    }

    public MessageDetail() {
        // Starting from clear gives new and reset instances the same defaults.
        this.clear();
    }

    public MessageDetail clear() {
        this.bitField0_ = 0;
        this.messageId_ = "";
        this.image = null;
        this.title_ = "";
        this.content_ = "";
        this.read_ = false;
        this.createTime_ = 0L;
        this.schema_ = "";
        // -1 marks the cached size as not yet computed, so a stale size is not reused after a
        // reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18209).isSupported) {
            return;
        }

        // Fields go out in field-number order, image at 2 between messageId and title; each
        // condition must match computeSerializedSize, or the precomputed size would disagree with
        // the bytes written.
        if ((this.bitField0_ & 1) != 0) {
            output.a(1, this.messageId_);
        }

        if (this.image != null) {
            output.b(2, this.image);
        }

        if ((this.bitField0_ & 2) != 0) {
            output.a(3, this.title_);
        }

        if ((this.bitField0_ & 4) != 0) {
            output.a(4, this.content_);
        }

        if ((this.bitField0_ & 8) != 0) {
            output.a(5, this.read_);
        }

        if ((this.bitField0_ & 16) != 0) {
            output.b(6, this.createTime_);
        }

        if ((this.bitField0_ & 32) != 0) {
            output.a(7, this.schema_);
        }

        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18210);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            // Begins with the base class size so the total covers what super.writeTo adds after
            // the known fields.
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.b(1, this.messageId_);
            }

            // Counted only when image is non-null, matching the check in writeTo.
            if (this.image != null) {
                size += CodedOutputByteBufferNano.d(2, this.image);
            }

            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.b(3, this.title_);
            }

            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.b(4, this.content_);
            }

            if ((this.bitField0_ & 8) != 0) {
                size += CodedOutputByteBufferNano.b(5, this.read_);
            }

            if ((this.bitField0_ & 16) != 0) {
                size += CodedOutputByteBufferNano.g(6, this.createTime_);
            }

            if ((this.bitField0_ & 32) != 0) {
                size += CodedOutputByteBufferNano.b(7, this.schema_);
            }

            return size;
        }
    }

    @Override
    public MessageDetail mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18213);
        if (result.isSupported) {
            return (MessageDetail) result.result;
        } else {
            while (true) {
                // Tags follow the protobuf rule of field number times 8 plus wire type: 10 is
                // field 1 length-delimited, 40 is field 5 varint, 48 is field 6 varint and 58 is
                // field 7.
                int tag = input.a();
                switch (tag) {
                    case 0:
                        // Tag 0 ends parsing and returns the message with the fields merged so
                        // far.
                        return this;
                    case 10:
                        this.messageId_ = input.k();
                        this.bitField0_ |= 1;
                        break;
                    case 18:
                        // Reuses an existing image, so a repeated field 2 merges into the same
                        // object instead of replacing it.
                        if (this.image == null) {
                            this.image = new ImageStruct();
                        }

                        input.a(this.image);
                        break;
                    case 26:
                        this.title_ = input.k();
                        this.bitField0_ |= 2;
                        break;
                    case 34:
                        this.content_ = input.k();
                        this.bitField0_ |= 4;
                        break;
                    case 40:
                        this.read_ = input.j();
                        this.bitField0_ |= 8;
                        break;
                    case 48:
                        this.createTime_ = input.f();
                        this.bitField0_ |= 16;
                        break;
                    case 58:
                        this.schema_ = input.k();
                        this.bitField0_ |= 32;
                        break;
                    default:
                        // When this call returns true the unknown field is passed over and the
                        // loop goes on; when false, parsing stops and the message is returned as
                        // is.
                        if (WireFormatNano.a(input, tag)) {
                            break;
                        }

                        return this;
                }
            }
        }
    }

    public static MessageDetail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18208);
        // Merges the whole array into a new instance; static calls pass null as the target and
        // true in place of false.
        return result.isSupported ? (MessageDetail) result.result : com.google.protobuf.nano.MessageNano.mergeFrom(new MessageDetail(), data);
    }

    public static MessageDetail parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18214);
        // Reads from an open stream and stops where mergeFrom stops, at tag 0 or an unknown field
        // that cannot be passed over.
        return result.isSupported ? (MessageDetail) result.result : (new MessageDetail()).mergeFrom(input);
    }
}
