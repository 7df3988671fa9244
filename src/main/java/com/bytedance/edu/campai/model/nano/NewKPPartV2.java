/*
 * Combines an optional string with two repeated nested-message fields and converts them to and
 * from the wire format. The title keeps presence bit 1 in bitField0_. The two arrays have no bits:
 * clear() gives them shared empty arrays, and writeTo sends every non-null element under its field
 * number. mergeFrom appends runs of entries to the arrays and replaces the title, so merging two
 * encodings concatenates their lists.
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
 * The new knowledge points of a study report (second version): a title (1), the words (2) and the
 * grammar points (3), laid out like NewKPPart.
 */
public final class NewKPPartV2 extends MessageNano {
    private static volatile NewKPPartV2[] _emptyArray;
    private int bitField0_;
    private String title_;
    /**
     * Both arrays are public and may be reassigned, set to null or hold null entries; writing and
     * sizing skip nulls in the same way.
     */
    public NewWord[] wordList;
    public NewGrammar[] grammarList;

    public static NewKPPartV2[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NewKPPartV2[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getTitle() {
        return this.title_;
    }

    /**
     * A null title throws before the field or its bit changes.
     */
    public NewKPPartV2 setTitle(String value) {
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

    public NewKPPartV2 clearTitle() {
        this.title_ = "";
        // Clears only bit 1; the repeated fields are left alone.
        this.bitField0_ &= -2;
        return this;
    }

    public NewKPPartV2() {
        clear();
    }

    public NewKPPartV2 clear() {
        this.bitField0_ = 0;
        this.title_ = "";
        // The empty arrays come from each element type and are shared and zero-length.
        this.wordList = NewWord.emptyArray();
        this.grammarList = NewGrammar.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.title_);
        }
        // Every element is written as its own length-prefixed record with tag 18, so three words
        // produce three tag-18 entries.
        if (this.wordList != null && this.wordList.length > 0) {
            for (NewWord element : this.wordList) {
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        if (this.grammarList != null && this.grammarList.length > 0) {
            for (NewGrammar element : this.grammarList) {
                if (element != null) {
                    output.writeMessage(3, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.title_);
        }
        // Sizing mirrors writeTo: a word array of 3 adds three computeMessageSize terms, each made
        // of a tag byte, a length varint and the element's own size.
        if (this.wordList != null && this.wordList.length > 0) {
            for (NewWord element : this.wordList) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        if (this.grammarList != null && this.grammarList.length > 0) {
            for (NewGrammar element : this.grammarList) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
            }
        }
        return size;
    }

    @Override
    public NewKPPartV2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.title_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18: {
                    // Appends a run: with 1 word held and 2 consecutive tag-18 entries ahead, a
                    // 3-slot array is built, slot 0 is copied, and slots 1 and 2 are read.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = this.wordList == null ? 0 : this.wordList.length;
                    NewWord[] newArray = new NewWord[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.wordList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new NewWord();
                        input.readMessage(newArray[i]);
                        // Consumes the next entry's tag inside the run. The final entry skips this
                        // call so the outer loop reads the following tag.
                        input.readTag();
                    }
                    newArray[i] = new NewWord();
                    input.readMessage(newArray[i]);
                    this.wordList = newArray;
                    break;
                }
                case 26: {
                    // Same append logic as the word list, counted over consecutive tag-26 entries.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int i = this.grammarList == null ? 0 : this.grammarList.length;
                    NewGrammar[] newArray = new NewGrammar[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.grammarList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new NewGrammar();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new NewGrammar();
                    input.readMessage(newArray[i]);
                    this.grammarList = newArray;
                    break;
                }
                // Unknown or mistyped tags are skipped and discarded. A false result marks an
                // end-group tag and returns the message as parsed so far.
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Failures on the byte array come back as InvalidProtocolBufferNanoException; the stream
     * overload propagates IOException.
     */
    public static NewKPPartV2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NewKPPartV2(), data);
    }

    public static NewKPPartV2 parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NewKPPartV2().mergeFrom(input);
    }
}
