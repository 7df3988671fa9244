/*
 * Holds two optional int32 grades and moves them to and from the protobuf wire format. Each setter
 * stores a value and raises a bit in bitField0_. writeTo and computeSerializedSize emit a field
 * only when its bit is up, so a grade set to 0 is still sent while a cleared one is not. mergeFrom
 * fills the same fields and bits tag by tag, and parseFrom runs it on a fresh instance.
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
 * Oral score thresholds of a mini game: the grade from which an answer counts as right (1, one
 * star) and as excellent (2, two stars). Both record presence in bitField0_.
 */
public final class MiniGameOralGradeStd extends MessageNano {
    private static volatile MiniGameOralGradeStd[] _emptyArray;
    /**
     * Bit 1 marks oralRightGrade_ and bit 2 marks oralExcellentGrade_; a value of 0 with its bit
     * down means unset.
     */
    private int bitField0_;
    private int oralRightGrade_;
    private int oralExcellentGrade_;

    /**
     * Double-checked lock on the volatile field: one shared zero-length array is created on the
     * first call and returned on every later one.
     */
    public static MiniGameOralGradeStd[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new MiniGameOralGradeStd[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getOralRightGrade() {
        return this.oralRightGrade_;
    }

    public MiniGameOralGradeStd setOralRightGrade(int value) {
        this.oralRightGrade_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasOralRightGrade() {
        return (this.bitField0_ & 1) != 0;
    }

    public MiniGameOralGradeStd clearOralRightGrade() {
        this.oralRightGrade_ = 0;
        // -2 has every bit set except the lowest, so this drops only the right-grade bit and keeps
        // bit 2.
        this.bitField0_ &= -2;
        return this;
    }

    public int getOralExcellentGrade() {
        return this.oralExcellentGrade_;
    }

    public MiniGameOralGradeStd setOralExcellentGrade(int value) {
        this.oralExcellentGrade_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasOralExcellentGrade() {
        return (this.bitField0_ & 2) != 0;
    }

    public MiniGameOralGradeStd clearOralExcellentGrade() {
        this.oralExcellentGrade_ = 0;
        this.bitField0_ &= -3;
        return this;
    }

    public MiniGameOralGradeStd() {
        clear();
    }

    public MiniGameOralGradeStd clear() {
        this.bitField0_ = 0;
        this.oralRightGrade_ = 0;
        this.oralExcellentGrade_ = 0;
        // -1 marks the cached serialized size as unknown, so it is recomputed after the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Present fields go out in field-number order. The same bit checks in
        // computeSerializedSize must match these, or a parent's length prefix will disagree with
        // the bytes written.
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.oralRightGrade_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeInt32(2, this.oralExcellentGrade_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Each present grade costs a tag byte plus its varint: 3 adds 2 bytes, while -1 is
        // sign-extended to 10 bytes and adds 11.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.oralRightGrade_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.oralExcellentGrade_);
        }
        return size;
    }

    @Override
    public MiniGameOralGradeStd mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tags are the field number times 8 plus the wire type: 8 is field 1 and 16 is field 2
            // as varints, and 0 means the input is exhausted.
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.oralRightGrade_ = input.readInt32();
                    this.bitField0_ |= 1;
                    break;
                case 16:
                    this.oralExcellentGrade_ = input.readInt32();
                    this.bitField0_ |= 2;
                    break;
                // Unknown tags, including these fields sent with another wire type, are skipped
                // and not kept. A false result signals an end-group tag, which ends this message.
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Malformed bytes surface as InvalidProtocolBufferNanoException; the stream overload below
     * passes IOException through.
     */
    public static MiniGameOralGradeStd parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new MiniGameOralGradeStd(), data);
    }

    public static MiniGameOralGradeStd parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new MiniGameOralGradeStd().mergeFrom(input);
    }
}
