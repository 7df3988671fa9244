/*
 * Holds a sentence's audio message and a list of key words as a protobuf nano message. This type
 * keeps no presence bits: audio counts as present when non-null, and keyWords is written element
 * by element, skipping null entries. writeTo and computeSerializedSize walk the array the same
 * way, so their counts agree. mergeFrom appends each run of key-word fields to the existing array
 * rather than replacing it.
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
 * Extras of a video sentence: its reading (1) and its key words (2, repeated).
 */
public final class K12VideoSentenceExtra extends MessageNano {
    private static volatile K12VideoSentenceExtra[] _emptyArray;
    public AudioStruct audio;
    /**
     * Reset to the library's shared empty array, so callers must replace it and not write into it.
     */
    public String[] keyWords;

    public static K12VideoSentenceExtra[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new K12VideoSentenceExtra[0];
                }
            }
        }
        return _emptyArray;
    }

    public K12VideoSentenceExtra() {
        clear();
    }

    public K12VideoSentenceExtra clear() {
        this.audio = null;
        this.keyWords = WireFormatNano.EMPTY_STRING_ARRAY;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.audio != null) {
            output.writeMessage(1, this.audio);
        }
        // Each non-null element becomes its own field-2 entry, so nulls in the array simply vanish
        // from the output.
        if (this.keyWords != null && this.keyWords.length > 0) {
            for (String element : this.keyWords) {
                if (element != null) {
                    output.writeString(2, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.audio != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.audio);
        }
        if (this.keyWords != null && this.keyWords.length > 0) {
            int dataSize = 0;
            int count = 0;
            for (String element : this.keyWords) {
                if (element != null) {
                    count++;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                }
            }
            // Tag 18 fits in one byte, so each counted element adds 1. For example, {"a", "bc"}
            // gives (1+1) + (1+2) = 5 data bytes plus 2 tag bytes = 7.
            size += dataSize + 1 * count;
        }
        return size;
    }

    @Override
    public K12VideoSentenceExtra mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    if (this.audio == null) {
                        this.audio = new AudioStruct();
                    }
                    input.readMessage(this.audio);
                    break;
                case 18: {
                    // Counts the run of consecutive tag-18 fields starting here and leaves the
                    // read position where it was.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = this.keyWords == null ? 0 : this.keyWords.length;
                    // Grows by the run length and keeps earlier key words. For example, 1 existing
                    // word and a run of 2 give a new array of length 3.
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.keyWords, 0, newArray, 0, i);
                    }
                    // Reads each string and then consumes the next tag of the run, stopping before
                    // the last element. The final string is read without a tag, so the outer
                    // loop's readTag sees the following field.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readString();
                        input.readTag();
                    }
                    newArray[i] = input.readString();
                    this.keyWords = newArray;
                    break;
                }
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static K12VideoSentenceExtra parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new K12VideoSentenceExtra(), data);
    }

    public static K12VideoSentenceExtra parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new K12VideoSentenceExtra().mergeFrom(input);
    }
}
