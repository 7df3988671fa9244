/*
 * Pairs a text string with an optional nested audio message and reads and writes the pair in
 * protobuf wire format. The text's presence lives in bit 1 of bitField0_ and the audio's in
 * whether the field is null. writeTo and computeSerializedSize both test these, and mergeFrom sets
 * them as the fields arrive.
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
 * A line of a picture book with its reading: the text (1) and the audio (2). The text records
 * presence in bitField0_; the audio is null when absent.
 */
public final class TextAndAudio extends MessageNano {
    private static volatile TextAndAudio[] _emptyArray;
    private int bitField0_;
    private String text_;
    /**
     * Public and null when absent; a caller can assign it directly without touching bitField0_.
     */
    public AudioStruct audio;

    public static TextAndAudio[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new TextAndAudio[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getText() {
        return this.text_;
    }

    public TextAndAudio setText(String value) {
        // Null is rejected so text_ stays non-null; setting "" still marks the text present, so it
        // is written as tag 10 with length 0.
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

    public TextAndAudio clearText() {
        this.text_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public TextAndAudio() {
        clear();
    }

    public TextAndAudio clear() {
        this.bitField0_ = 0;
        this.text_ = "";
        // Dropping the reference instead of clearing the object leaves an AudioStruct the caller
        // still holds with its contents.
        this.audio = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.text_);
        }
        if (this.audio != null) {
            output.writeMessage(2, this.audio);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.text_);
        }
        if (this.audio != null) {
            // Includes the tag, a length varint and the audio's serialized size.
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.audio);
        }
        return size;
    }

    @Override
    public TextAndAudio mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.text_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    // A later field 2 merges into the audio already held rather than replacing it;
                    // only when none is held is a new one created.
                    if (this.audio == null) {
                        this.audio = new AudioStruct();
                    }
                    input.readMessage(this.audio);
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static TextAndAudio parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // A fresh instance means audio starts null, so field 2 in data creates a new AudioStruct.
        return MessageNano.mergeFrom(new TextAndAudio(), data);
    }

    public static TextAndAudio parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new TextAndAudio().mergeFrom(input);
    }
}
