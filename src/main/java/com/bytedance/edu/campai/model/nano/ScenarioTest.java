/*
 * Holds a titled group of exercises with an optional video and converts it to and from the wire
 * format. The title uses a presence bit, the video counts as present when it is non-null, and
 * clear() sets the exercises to a shared empty array. writeTo and computeSerializedSize test the
 * same conditions in the same order. mergeFrom merges a repeated video into the one held and
 * appends exercises to those already there.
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
 * The scenario part of a level test: title (1), the scenario video (2) and its exercises (3).
 */
public final class ScenarioTest extends MessageNano {
    private static volatile ScenarioTest[] _emptyArray;
    private int bitField0_;
    private String title_;
    /**
     * Null means no video; writeTo and computeSerializedSize then add nothing for field 2.
     */
    public VideoStruct video;
    /**
     * Public, and may hold null entries, which serialization skips.
     */
    public Exercise[] exerciseList;

    public static ScenarioTest[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ScenarioTest[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getTitle() {
        return this.title_;
    }

    public ScenarioTest setTitle(String value) {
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

    public ScenarioTest clearTitle() {
        this.title_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public ScenarioTest() {
        clear();
    }

    public ScenarioTest clear() {
        this.bitField0_ = 0;
        this.title_ = "";
        // Dropping the reference, rather than clearing the object, leaves any VideoStruct the
        // caller still holds unchanged.
        this.video = null;
        this.exerciseList = Exercise.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.title_);
        }
        if (this.video != null) {
            output.writeMessage(2, this.video);
        }
        if (this.exerciseList != null && this.exerciseList.length > 0) {
            for (Exercise element : this.exerciseList) {
                // Null slots are skipped, so an array of 3 with one null writes 2 exercises and
                // reads back as an array of 2.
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
        if (this.video != null) {
            // Adds the tag, the nested size as a varint and the nested bytes, using the video's
            // own size computation.
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.video);
        }
        if (this.exerciseList != null && this.exerciseList.length > 0) {
            for (Exercise element : this.exerciseList) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
            }
        }
        return size;
    }

    @Override
    public ScenarioTest mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.title_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    // A second field-2 occurrence is merged into the existing video instead of
                    // replacing it, following protobuf's rule for embedded messages.
                    if (this.video == null) {
                        this.video = new VideoStruct();
                    }
                    input.readMessage(this.video);
                    break;
                case 26: {
                    // Reads every consecutive field-3 entry in one pass. With 1 held and 2 read,
                    // the array grows to 3, slot 1 is filled in the loop and slot 2 after it, and
                    // the in-loop readTag consumes the tag before each later entry.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int i = this.exerciseList == null ? 0 : this.exerciseList.length;
                    Exercise[] newArray = new Exercise[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.exerciseList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Exercise();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new Exercise();
                    input.readMessage(newArray[i]);
                    this.exerciseList = newArray;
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

    public static ScenarioTest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // A fresh instance means video starts null and exerciseList empty, so nothing is merged
        // into old data.
        return MessageNano.mergeFrom(new ScenarioTest(), data);
    }

    public static ScenarioTest parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ScenarioTest().mergeFrom(input);
    }
}
