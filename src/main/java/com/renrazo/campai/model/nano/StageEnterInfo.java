/*
 * A protocol buffer nano message with an int32 status at field 1 and a string at field 2, each
 * tracked by its own bit in bitField0_ (1 and 2). A field is written and counted in the size only
 * while its bit is set. So a status set to 0 still goes out, while a cleared one does not.
 * mergeFrom fills fields from the tags it reads until the input ends, and parseFrom starts from a
 * cleared message.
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
 * Whether a lesson stage can be entered: the enter status (1) and the toast shown when it cannot
 * (2).
 */
public final class StageEnterInfo extends MessageNano {
    private static volatile StageEnterInfo[] _emptyArray;
    private int bitField0_;
    private int enterStatus_;
    private String toast_;

    public static StageEnterInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StageEnterInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getEnterStatus() {
        return this.enterStatus_;
    }

    public StageEnterInfo setEnterStatus(int value) {
        // No range check: any int is stored and marked present, and a negative value takes ten
        // bytes as an int32 varint.
        this.enterStatus_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasEnterStatus() {
        return (this.bitField0_ & 1) != 0;
    }

    public StageEnterInfo clearEnterStatus() {
        this.enterStatus_ = 0;
        this.bitField0_ &= -2;
        return this;
    }

    public String getToast() {
        return this.toast_;
    }

    public StageEnterInfo setToast(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Null throws above; an empty string is kept and still marks the toast present.
        this.toast_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasToast() {
        return (this.bitField0_ & 2) != 0;
    }

    public StageEnterInfo clearToast() {
        this.toast_ = "";
        // -3 keeps every bit except 2, so the status bit survives.
        this.bitField0_ &= -3;
        return this;
    }

    public StageEnterInfo() {
        clear();
    }

    public StageEnterInfo clear() {
        this.bitField0_ = 0;
        this.enterStatus_ = 0;
        this.toast_ = "";
        // -1 marks the cached size as not yet computed.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.enterStatus_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.toast_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.enterStatus_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.toast_);
        }
        return size;
    }

    @Override
    public StageEnterInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 8 is field 1 as a varint (1 << 3 | 0); tag 18 is field 2, length-delimited
                // (2 << 3 | 2). A field repeated in the input keeps its last value.
                case 8:
                    this.enterStatus_ = input.readInt32();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.toast_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                default:
                    // Unknown fields are skipped and not kept; a false result, on an end-group
                    // tag, stops reading.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Throws InvalidProtocolBufferNanoException if the bytes are not a well-formed message.
     */
    public static StageEnterInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new StageEnterInfo(), data);
    }

    public static StageEnterInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new StageEnterInfo().mergeFrom(input);
    }
}
