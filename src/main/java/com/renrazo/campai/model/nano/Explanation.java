/*
 * Holds a part of speech and a meaning as a protobuf nano message. Both are strings with chained
 * setters that reject null. Bit 0 of bitField0_ marks partOfSpeech and bit 1 marks meaning.
 * Cleared strings go back to "", so the getters never return null. writeTo and
 * computeSerializedSize emit only the flagged strings, and mergeFrom reads length-delimited fields
 * 1 and 2 back into the same slots.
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
 * One meaning of a word: the part of speech (1) and the meaning (2).
 */
public final class Explanation extends MessageNano {
    private static volatile Explanation[] _emptyArray;
    private int bitField0_;
    private String partOfSpeech_;
    /**
     * Like partOfSpeech_, this is "" rather than null when unset, so callers can use the result
     * without a null check.
     */
    private String meaning_;

    public static Explanation[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Explanation[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getPartOfSpeech() {
        return this.partOfSpeech_;
    }

    public Explanation setPartOfSpeech(String value) {
        // Null is refused here because writeString and computeStringSize would fail on it later.
        if (value == null) {
            throw new NullPointerException();
        }
        this.partOfSpeech_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasPartOfSpeech() {
        return (this.bitField0_ & 1) != 0;
    }

    public Explanation clearPartOfSpeech() {
        this.partOfSpeech_ = "";
        // -2 drops only bit 0, so meaning's presence is kept.
        this.bitField0_ &= -2;
        return this;
    }

    public String getMeaning() {
        return this.meaning_;
    }

    public Explanation setMeaning(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.meaning_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasMeaning() {
        return (this.bitField0_ & 2) != 0;
    }

    public Explanation clearMeaning() {
        this.meaning_ = "";
        // -3 drops only bit 1.
        this.bitField0_ &= -3;
        return this;
    }

    public Explanation() {
        clear();
    }

    public Explanation clear() {
        this.bitField0_ = 0;
        this.partOfSpeech_ = "";
        this.meaning_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.partOfSpeech_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.meaning_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            // Each string costs tag, length varint and UTF-8 bytes. For example, "noun" is 1 + 1 +
            // 4 = 6 bytes.
            size += CodedOutputByteBufferNano.computeStringSize(1, this.partOfSpeech_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.meaning_);
        }
        return size;
    }

    @Override
    public Explanation mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1, length-delimited (1 << 3 | 2); a repeated occurrence replaces
                // the earlier string.
                case 10:
                    this.partOfSpeech_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                // Tag 18 is field 2, length-delimited (2 << 3 | 2).
                case 18:
                    this.meaning_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static Explanation parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Explanation(), data);
    }

    public static Explanation parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Explanation().mergeFrom(input);
    }
}
