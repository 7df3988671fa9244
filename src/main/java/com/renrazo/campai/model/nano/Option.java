/*
 * Holds one answer option as a protobuf-nano message with an int64 id (field 1), a repeated list
 * of RichText pieces (field 2) and an optional ImageStruct (field 3). Bit 1 of bitField0_ tracks
 * whether the id is present, while text and img count as present when non-empty or non-null.
 * writeTo and computeSerializedSize walk the same fields in the same order under the same
 * conditions, so the computed size matches the bytes written. mergeFrom overwrites the id, appends
 * to text and merges into an existing img, so a reused instance needs clear() first to parse from
 * a fresh state.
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
 * An answer option: its id (1), its text pieces (2, repeated) and its image (3) for picture
 * choices.
 */
public final class Option extends MessageNano {
    /**
     * Shared zero-length array created on first use; the volatile field and the second null check
     * under the library lock mean concurrent first callers all see one fully built array.
     */
    private static volatile Option[] _emptyArray;
    /**
     * Presence bits: bit value 1 marks the id as set, so an id explicitly set to 0 is still
     * written.
     */
    private int bitField0_;
    private long id_;
    public RichText[] text;
    public ImageStruct img;

    public static Option[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Option[0];
                }
            }
        }
        return _emptyArray;
    }

    public long getId() {
        return this.id_;
    }

    public Option setId(long value) {
        this.id_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasId() {
        return (this.bitField0_ & 1) != 0;
    }

    public Option clearId() {
        this.id_ = 0L;
        // -2 is ~1 in two's complement, so only the id bit is cleared and any other bits stay.
        this.bitField0_ &= -2;
        return this;
    }

    public Option() {
        clear();
    }

    public Option clear() {
        this.bitField0_ = 0;
        this.id_ = 0L;
        this.text = RichText.emptyArray();
        this.img = null;
        // -1 marks the cached size as stale, so the next size query recomputes it after the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt64(1, this.id_);
        }
        if (this.text != null && this.text.length > 0) {
            for (RichText element : this.text) {
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        if (this.img != null) {
            output.writeMessage(3, this.img);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.id_);
        }
        if (this.text != null && this.text.length > 0) {
            for (RichText element : this.text) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        if (this.img != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.img);
        }
        return size;
    }

    @Override
    public Option mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 8 is field 1 with wire type 0 (1 << 3 | 0), the varint id.
                case 8:
                    this.id_ = input.readInt64();
                    this.bitField0_ |= 1;
                    break;
                case 18: {
                    // Tag 18 is field 2, length-delimited (2 << 3 | 2); the library counts the
                    // consecutive field-2 entries ahead without consuming them, so one array
                    // growth covers the whole run.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = this.text == null ? 0 : this.text.length;
                    RichText[] newArray = new RichText[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.text, 0, newArray, 0, i);
                    }
                    // A tag is read after every element but the last, so the tag that follows the
                    // run is left for the outer loop. For example, 2 existing pieces and a run of
                    // 3 give a 5-slot array, and slots 2 to 4 are read here.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new RichText();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new RichText();
                    input.readMessage(newArray[i]);
                    this.text = newArray;
                    break;
                }
                case 26:
                    // An existing image is reused, so a second field-3 entry merges into the first
                    // instead of replacing it.
                    if (this.img == null) {
                        this.img = new ImageStruct();
                    }
                    input.readMessage(this.img);
                    break;
                default:
                    // Unknown tags are skipped; a false return, which comes from an end-group tag,
                    // ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static Option parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Option(), data);
    }

    public static Option parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Option().mergeFrom(input);
    }
}
