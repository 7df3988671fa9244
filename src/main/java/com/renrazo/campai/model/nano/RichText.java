/*
 * Encodes a string and a list of ints as a nano protobuf message. The string has a presence bit
 * and is written only when set. The list is written unpacked, one tagged varint per element, while
 * mergeFrom accepts both the unpacked (tag 16) and packed (tag 18) forms and appends to the values
 * already held.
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
 * A piece of styled text: the text (1) and its rich types (2, repeated; 1 underline, 2 highlight).
 */
public final class RichText extends MessageNano {
    /**
     * Zero-length array shared by callers, created on the first call by double-checked locking.
     */
    private static volatile RichText[] _emptyArray;
    private int bitField0_;
    private String text_;
    public int[] richTypes;

    public static RichText[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RichText[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getText() {
        return this.text_;
    }

    /**
     * Null is rejected so writeTo never meets a null text; setting "" still sets bit 1, so the
     * field is written.
     */
    public RichText setText(String value) {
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

    public RichText clearText() {
        this.text_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public RichText() {
        clear();
    }

    public RichText clear() {
        this.bitField0_ = 0;
        this.text_ = "";
        // Starts as the shared empty array, so writeTo and computeSerializedSize skip field 2
        // until values are added.
        this.richTypes = WireFormatNano.EMPTY_INT_ARRAY;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.text_);
        }
        if (this.richTypes != null && this.richTypes.length > 0) {
            for (int element : this.richTypes) {
                output.writeInt32(2, element);
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.text_);
        }
        if (this.richTypes != null && this.richTypes.length > 0) {
            int dataSize = 0;
            int count = 0;
            for (int element : this.richTypes) {
                count++;
                dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(element);
            }
            // Each element costs one tag byte (16 fits in one) plus its varint. For [1, 300] that
            // is 1+2 data bytes and 2 tag bytes, 5 in total; a negative value takes 10 data bytes.
            size += dataSize + 1 * count;
        }
        return size;
    }

    @Override
    public RichText mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.text_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 16: {
                    // Counts the run of consecutive tag-16 values starting here, so the array
                    // grows only once. Values already held stay in front: [3] followed by two new
                    // values gives [3, x, y].
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                    int i = this.richTypes == null ? 0 : this.richTypes.length;
                    int[] newArray = new int[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.richTypes, 0, newArray, 0, i);
                    }
                    // readTag consumes the tag between values. The last value is read after the
                    // loop without it, leaving the next tag for the outer loop.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readInt32();
                        input.readTag();
                    }
                    newArray[i] = input.readInt32();
                    this.richTypes = newArray;
                    break;
                }
                case 18: {
                    // The packed form: count the values, then rewind and read them.
                    int limit = input.pushLimit(input.readRawVarint32());
                    int arrayLength = 0;
                    int startPos = input.getPosition();
                    while (input.getBytesUntilLimit() > 0) {
                        input.readInt32();
                        arrayLength++;
                    }
                    input.rewindToPosition(startPos);
                    int i = this.richTypes == null ? 0 : this.richTypes.length;
                    int[] newArray = new int[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.richTypes, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length; i++) {
                        newArray[i] = input.readInt32();
                    }
                    this.richTypes = newArray;
                    input.popLimit(limit);
                    break;
                }
                default:
                    // Unknown fields are skipped; a false return, as for an end-group tag, ends
                    // parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static RichText parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RichText(), data);
    }

    /**
     * Reads from the stream's current position until tag 0 or an end-group tag, into a fresh
     * instance.
     */
    public static RichText parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RichText().mergeFrom(input);
    }
}
