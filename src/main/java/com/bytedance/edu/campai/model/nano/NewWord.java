/*
 * Holds two optional nested messages and one optional string and moves them to and from the wire
 * format. The messages count as present when non-null, while the string uses bit 1 of bitField0_.
 * mergeFrom creates a nested message the first time its tag appears and merges later occurrences
 * into the same instance.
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
 * A word learnt in a lesson: its vocabulary entry (1), the child's recording (2) and the level
 * reached (3). Numbered like the older protocol's NewWord.
 */
public final class NewWord extends MessageNano {
    private static volatile NewWord[] _emptyArray;
    /**
     * Only bit 1 is used, for userLevel_.
     */
    private int bitField0_;
    /**
     * Public and null when absent; setting either one to null removes it from the output.
     */
    public VocMeta voc;
    public AudioStruct userAudio;
    private String userLevel_;

    public static NewWord[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NewWord[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getUserLevel() {
        return this.userLevel_;
    }

    /**
     * Rejects null before storing, which keeps getUserLevel() non-null.
     */
    public NewWord setUserLevel(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.userLevel_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasUserLevel() {
        return (this.bitField0_ & 1) != 0;
    }

    public NewWord clearUserLevel() {
        this.userLevel_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public NewWord() {
        clear();
    }

    /**
     * Drops both nested references rather than clearing them in place, so a caller still holding
     * one sees no change to it.
     */
    public NewWord clear() {
        this.bitField0_ = 0;
        this.voc = null;
        this.userAudio = null;
        this.userLevel_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Written in field-number order 1, 2, 3, the same order computeSerializedSize follows.
        if (this.voc != null) {
            output.writeMessage(1, this.voc);
        }
        if (this.userAudio != null) {
            output.writeMessage(2, this.userAudio);
        }
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(3, this.userLevel_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.voc != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.voc);
        }
        if (this.userAudio != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.userAudio);
        }
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.userLevel_);
        }
        return size;
    }

    @Override
    public NewWord mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tags 10 and 18 are fields 1 and 2 as length-delimited messages; an existing
                // instance is reused, so repeated occurrences merge.
                case 10:
                    if (this.voc == null) {
                        this.voc = new VocMeta();
                    }
                    input.readMessage(this.voc);
                    break;
                case 18:
                    if (this.userAudio == null) {
                        this.userAudio = new AudioStruct();
                    }
                    input.readMessage(this.userAudio);
                    break;
                // Field 3 as a string; a later occurrence replaces the earlier value.
                case 26:
                    this.userLevel_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                default:
                    // Unknown tags are skipped and not retained; a false result means an end-group
                    // tag.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Runs mergeFrom on a fresh instance built by the constructor, which calls clear() first.
     */
    public static NewWord parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NewWord(), data);
    }

    public static NewWord parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NewWord().mergeFrom(input);
    }
}
