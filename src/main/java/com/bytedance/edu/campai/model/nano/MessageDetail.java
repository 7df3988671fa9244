/*
 * Holds one message record as a protobuf nano message: seven scalar fields whose presence is
 * tracked as bits in bitField0_, plus a nested ImageStruct that counts as present whenever it is
 * non-null. Setters store a value and set its bit, and clear methods restore the default and drop
 * the bit. writeTo and computeSerializedSize both emit only fields that are present, under
 * matching guards. mergeFrom reads tags until it sees 0 or an unknown field it cannot skip, and
 * sets bits as fields arrive. parseFrom starts from a freshly cleared instance, and most methods
 * first let PatchProxy supply the result.
 */
package com.bytedance.edu.campai.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class MessageDetail extends MessageNano
{
    /**
     * Shared zero-length array returned by emptyArray. It is volatile so that the double-checked
     * creation below publishes a fully built array to other threads.
     */
    private static volatile MessageDetail[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 messageId, 2 title, 4 content, 8 isRead, 16 createTimeS, 32 schema, 64
     * messageType. image has no bit, so bit 2 maps to field 3, not field 2.
     */
    private int bitField0_;
    private String content_;
    private long createTimeS_;
    public ImageStruct image;
    private boolean isRead_;
    private String messageId_;
    private String messageType_;
    private String schema_;
    private String title_;

    /**
     * Creates the array lazily. The second null check inside the lock stops two racing threads
     * from each installing their own array.
     */
    public static MessageDetail[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new MessageDetail[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getMessageId() {
        return messageId_;
    }

    public MessageDetail setMessageId(String value) {
        // When PatchProxy reports isSupported, its result is returned and the body below never
        // runs. The same guard opens the other methods here that call PatchProxy.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { value }, this, changeQuickRedirect, false, 18963);
        if (patchProxyResult.isSupported) {
            return (MessageDetail) patchProxyResult.result;
        }
        // Null is refused, so a string field never holds null. The clear methods and clear() reset
        // these fields to "" instead.
        if (value == null) {
            throw new NullPointerException();
        }
        messageId_ = value;
        // The bit, not the value, decides serialization, so even an empty id set here is written
        // as field 1.
        bitField0_ |= 1;
        return this;
    }

    public boolean hasMessageId() {
        return (bitField0_ & 1) != 0;
    }

    /**
     * Drops bit 1, so hasMessageId returns false and writeTo skips field 1 until the field is set
     * again.
     */
    public MessageDetail clearMessageId() {
        messageId_ = "";
        bitField0_ &= ~1;
        return this;
    }

    public String getTitle() {
        return title_;
    }

    public MessageDetail setTitle(String value) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { value }, this, changeQuickRedirect, false, 18965);
        if (patchProxyResult.isSupported) {
            return (MessageDetail) patchProxyResult.result;
        }
        if (value == null) {
            throw new NullPointerException();
        }
        title_ = value;
        bitField0_ |= 2;
        return this;
    }

    public boolean hasTitle() {
        return (bitField0_ & 2) != 0;
    }

    public MessageDetail clearTitle() {
        title_ = "";
        bitField0_ &= ~2;
        return this;
    }

    public String getContent() {
        return content_;
    }

    public MessageDetail setContent(String value) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { value }, this, changeQuickRedirect, false, 18968);
        if (patchProxyResult.isSupported) {
            return (MessageDetail) patchProxyResult.result;
        }
        if (value == null) {
            throw new NullPointerException();
        }
        content_ = value;
        bitField0_ |= 4;
        return this;
    }

    public boolean hasContent() {
        return (bitField0_ & 4) != 0;
    }

    public MessageDetail clearContent() {
        content_ = "";
        bitField0_ &= ~4;
        return this;
    }

    public boolean getIsRead() {
        return isRead_;
    }

    /**
     * Takes a primitive, so there is no null check. Setting false still sets bit 8, so writeTo
     * emits an explicit false, whereas clearIsRead emits nothing.
     */
    public MessageDetail setIsRead(boolean value) {
        isRead_ = value;
        bitField0_ |= 8;
        return this;
    }

    public boolean hasIsRead() {
        return (bitField0_ & 8) != 0;
    }

    public MessageDetail clearIsRead() {
        isRead_ = false;
        bitField0_ &= ~8;
        return this;
    }

    public long getCreateTimeS() {
        return createTimeS_;
    }

    /**
     * A value of 0 set here is still written as field 6 because bit 16 is set. Only
     * clearCreateTimeS removes the field.
     */
    public MessageDetail setCreateTimeS(long value) {
        createTimeS_ = value;
        bitField0_ |= 16;
        return this;
    }

    public boolean hasCreateTimeS() {
        return (bitField0_ & 16) != 0;
    }

    public MessageDetail clearCreateTimeS() {
        createTimeS_ = 0L;
        bitField0_ &= ~16;
        return this;
    }

    public String getSchema() {
        return schema_;
    }

    public MessageDetail setSchema(String value) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { value }, this, changeQuickRedirect, false, 18962);
        if (patchProxyResult.isSupported) {
            return (MessageDetail) patchProxyResult.result;
        }
        if (value == null) {
            throw new NullPointerException();
        }
        schema_ = value;
        bitField0_ |= 32;
        return this;
    }

    public boolean hasSchema() {
        return (bitField0_ & 32) != 0;
    }

    public MessageDetail clearSchema() {
        schema_ = "";
        bitField0_ &= ~32;
        return this;
    }

    public String getMessageType() {
        return messageType_;
    }

    public MessageDetail setMessageType(String value) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { value }, this, changeQuickRedirect, false, 18970);
        if (patchProxyResult.isSupported) {
            return (MessageDetail) patchProxyResult.result;
        }
        if (value == null) {
            throw new NullPointerException();
        }
        messageType_ = value;
        bitField0_ |= 64;
        return this;
    }

    public boolean hasMessageType() {
        return (bitField0_ & 64) != 0;
    }

    public MessageDetail clearMessageType() {
        messageType_ = "";
        bitField0_ &= ~64;
        return this;
    }

    /**
     * Starts from clear(), so every field is at its default, no bits are set and the cached size
     * is unknown.
     */
    public MessageDetail() {
        clear();
    }

    public MessageDetail clear() {
        bitField0_ = 0;
        messageId_ = "";
        // image is dropped to null rather than cleared in place, so any ImageStruct the caller
        // still holds is left untouched.
        image = null;
        title_ = "";
        content_ = "";
        isRead_ = false;
        createTimeS_ = 0L;
        schema_ = "";
        messageType_ = "";
        // -1 marks the cached serialized size as not yet computed, so the next size query
        // recomputes it after the reset.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[] { output }, this, changeQuickRedirect, false, 18964).isSupported) {
            return;
        }
        // Fields are written in ascending field-number order 1 to 8, with image as field 2 between
        // messageId and title.
        if ((bitField0_ & 1) != 0) {
            output.writeString(1, messageId_);
        }
        // Reads image once into a local and writes it only when it is non-null.
        ImageStruct imageStruct = image;
        if (imageStruct != null) {
            output.b(2, imageStruct);
        }
        if ((bitField0_ & 2) != 0) {
            output.writeString(3, title_);
        }
        if ((bitField0_ & 4) != 0) {
            output.writeString(4, content_);
        }
        if ((bitField0_ & 8) != 0) {
            output.writeBool(5, isRead_);
        }
        if ((bitField0_ & 16) != 0) {
            output.b(6, createTimeS_);
        }
        if ((bitField0_ & 32) != 0) {
            output.writeString(7, schema_);
        }
        if ((bitField0_ & 64) != 0) {
            output.writeString(8, messageType_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18966);
        if (patchProxyResult.isSupported) {
            return ((Integer) patchProxyResult.result).intValue();
        }
        // Begins with the size reported by super, then adds each field under exactly the guards
        // writeTo uses. Both methods must change together, or the computed size will disagree with
        // the bytes written.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, messageId_);
        }
        ImageStruct imageStruct = image;
        if (imageStruct != null) {
            size += CodedOutputByteBufferNano.d(2, imageStruct);
        }
        if ((bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, title_);
        }
        if ((bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, content_);
        }
        if ((bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeBoolSize(5, isRead_);
        }
        if ((bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.g(6, createTimeS_);
        }
        if ((bitField0_ & 32) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(7, schema_);
        }
        if ((bitField0_ & 64) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(8, messageType_);
        }
        return size;
    }

    @Override
    public MessageDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { input }, this, changeQuickRedirect, false, 18967);
        if (patchProxyResult.isSupported) {
            return (MessageDetail) patchProxyResult.result;
        }
        while (true) {
            // A tag of 0 ends the loop and returns this message as filled so far.
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // Each tag is (field number << 3) | wire type. For example, 10 = 1<<3|2 is
            // length-delimited messageId, 18 is image, 26 is title and 34 is content. 40 = 5<<3|0
            // is varint isRead, 48 is createTimeS, 58 is schema and 66 is messageType.
            if (tag != 10) {
                if (tag != 18) {
                    if (tag != 26) {
                        if (tag != 34) {
                            if (tag != 40) {
                                if (tag != 48) {
                                    if (tag != 58) {
                                        if (tag != 66) {
                                            // Tags not listed above go to parseUnknownField and
                                            // are not kept in this object. When it returns false,
                                            // parsing stops and the partly filled message is
                                            // returned.
                                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                                return this;
                                            }
                                        } else {
                                            // When a field repeats in the input, each occurrence
                                            // overwrites the last, so the final value wins and its
                                            // bit stays set.
                                            messageType_ = input.readString();
                                            bitField0_ |= 64;
                                        }
                                    } else {
                                        schema_ = input.readString();
                                        bitField0_ |= 32;
                                    }
                                } else {
                                    createTimeS_ = input.f();
                                    bitField0_ |= 16;
                                }
                            } else {
                                isRead_ = input.readBool();
                                bitField0_ |= 8;
                            }
                        } else {
                            content_ = input.readString();
                            bitField0_ |= 4;
                        }
                    } else {
                        title_ = input.readString();
                        bitField0_ |= 2;
                    }
                } else {
                    // An existing image is merged into rather than replaced, so values from
                    // earlier occurrences, or from before this call, persist unless overwritten.
                    if (image == null) {
                        image = new ImageStruct();
                    }
                    input.readMessage(image);
                }
            } else {
                messageId_ = input.readString();
                bitField0_ |= 1;
            }
        }
    }

    /**
     * Decodes into a new cleared instance through MessageNano.mergeFrom, so malformed bytes
     * surface as InvalidProtocolBufferNanoException.
     */
    public static MessageDetail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { data }, null, changeQuickRedirect, true, 18971);
        if (patchProxyResult.isSupported) {
            return (MessageDetail) patchProxyResult.result;
        }
        return (MessageDetail) MessageNano.mergeFrom(new MessageDetail(), data);
    }

    public static MessageDetail parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { input }, null, changeQuickRedirect, true, 18969);
        if (patchProxyResult.isSupported) {
            return (MessageDetail) patchProxyResult.result;
        }
        // Merges the stream into a fresh instance, so the result holds only what the stream
        // supplies.
        return new MessageDetail().mergeFrom(input);
    }
}
