/*
 * Holds an oral exercise's expected answer: a string (field 1), an AudioStruct message (field 2)
 * and an int32 evaluation type (field 3). The string and the type use presence bits 1 and 2 in
 * bitField0_, while the audio counts as present when non-null. writeTo and computeSerializedSize
 * check the same conditions in field order. mergeFrom fills the same fields from tags 10, 18 and
 * 24, overwriting the scalars and merging into an existing audio message.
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
 * The expected answer of an oral exercise: its text (1), a model reading (2) and how it is
 * evaluated (3).
 */
public final class OralAnswer extends MessageNano {
    private static volatile OralAnswer[] _emptyArray;
    /**
     * Bit 1 marks answerText_ as set and bit 2 marks oralEvaluateType_; a type explicitly set to 0
     * is still written.
     */
    private int bitField0_;
    private String answerText_;
    public AudioStruct audioAnswer;
    private int oralEvaluateType_;

    public static OralAnswer[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new OralAnswer[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getAnswerText() {
        return this.answerText_;
    }

    public OralAnswer setAnswerText(String value) {
        // Null is rejected, so a set answer text is never null when written; clearing restores the
        // empty string instead.
        if (value == null) {
            throw new NullPointerException();
        }
        this.answerText_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasAnswerText() {
        return (this.bitField0_ & 1) != 0;
    }

    public OralAnswer clearAnswerText() {
        this.answerText_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public int getOralEvaluateType() {
        return this.oralEvaluateType_;
    }

    public OralAnswer setOralEvaluateType(int value) {
        this.oralEvaluateType_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasOralEvaluateType() {
        return (this.bitField0_ & 2) != 0;
    }

    public OralAnswer clearOralEvaluateType() {
        this.oralEvaluateType_ = 0;
        // -3 is ~2, so only the type bit is cleared and the text bit is left as it was.
        this.bitField0_ &= -3;
        return this;
    }

    public OralAnswer() {
        clear();
    }

    public OralAnswer clear() {
        this.bitField0_ = 0;
        this.answerText_ = "";
        this.audioAnswer = null;
        this.oralEvaluateType_ = 0;
        // Resetting to -1 forces the size to be recomputed after the fields have been emptied.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.answerText_);
        }
        if (this.audioAnswer != null) {
            output.writeMessage(2, this.audioAnswer);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeInt32(3, this.oralEvaluateType_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.answerText_);
        }
        if (this.audioAnswer != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.audioAnswer);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.oralEvaluateType_);
        }
        return size;
    }

    @Override
    public OralAnswer mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1, length-delimited (1 << 3 | 2); a later field-1 entry
                // overwrites an earlier one.
                case 10:
                    this.answerText_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    // An existing audio object is reused, so repeated field-2 entries merge into
                    // one message.
                    if (this.audioAnswer == null) {
                        this.audioAnswer = new AudioStruct();
                    }
                    input.readMessage(this.audioAnswer);
                    break;
                // Tag 24 is field 3 with wire type 0 (3 << 3 | 0), the varint evaluation type.
                case 24:
                    this.oralEvaluateType_ = input.readInt32();
                    this.bitField0_ |= 2;
                    break;
                default:
                    // Other tags are skipped; a false return ends parsing of this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static OralAnswer parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new OralAnswer(), data);
    }

    public static OralAnswer parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new OralAnswer().mergeFrom(input);
    }
}
