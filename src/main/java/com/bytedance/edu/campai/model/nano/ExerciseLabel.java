/*
 * Holds one exercise label message (a label string, a user level and a difficulty) and converts it
 * to and from the protobuf nano wire format. Each field has its own bit in bitField0_. Setters and
 * mergeFrom set the bit, and the clear methods remove it. writeTo and computeSerializedSize
 * include only fields whose bit is set, so both must test the same bits. parseFrom builds a fresh
 * instance and fills it through mergeFrom. The parsers, setLabel, writeTo, computeSerializedSize
 * and mergeFrom first ask PatchProxy, and return its result when it reports isSupported.
 */
package com.bytedance.edu.campai.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class ExerciseLabel extends MessageNano {

    /**
     * Passed to every PatchProxy.proxy call in this class; when the returned result reports
     * isSupported, the calling method returns that result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Zero-length array shared by all callers of emptyArray; volatile so the double-checked lock
     * there publishes it to other threads.
     */
    private static volatile ExerciseLabel[] _emptyArray;
    /**
     * Presence bits: 0x1 label, 0x2 userLabelLevel, 0x4 exerciseDifficulty. A set bit means the
     * field is written even when it holds its default, e.g. setUserLabelLevel(0) sets 0x2 and
     * writeTo then emits field 2 with value 0.
     */
    private int bitField0_;
    /**
     * 题目标签
     */
    private String label_ = "";
    /**
     * 用户标签水平，取值 0 到 3
     */
    private int userLabelLevel_ = 0;
    /**
     * 使用该标签的题目难度
     */
    private int exerciseDifficulty_ = 0;

    /**
     * Starts in the all-default, nothing-present state by way of clear, which also resets
     * cachedSize.
     */
    public ExerciseLabel() {
        clear();
    }

    /**
     * The unsynchronized null test keeps later calls lock-free; the second test inside the lock
     * stops two racing threads from each creating an array.
     */
    public static ExerciseLabel[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ExerciseLabel[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Fields absent from the input keep their defaults and their presence bits stay unset.
     */
    public static ExerciseLabel parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18462);
        if (result.isSupported) {
            return (ExerciseLabel) result.result;
        }
        return new ExerciseLabel().mergeFrom(input);
    }

    /**
     * Same as the stream overload but for a whole byte array, merging into a fresh instance
     * through MessageNano.mergeFrom.
     */
    public static ExerciseLabel parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18467);
        if (result.isSupported) {
            return (ExerciseLabel) result.result;
        }
        return MessageNano.mergeFrom(new ExerciseLabel(), data);
    }

    /**
     * 题目标签
     */
    public String getLabel() {
        return label_;
    }

    /**
     * 题目标签
     *
     * @return this
     */
    public ExerciseLabel setLabel(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18466);
        if (result.isSupported) {
            return (ExerciseLabel) result.result;
        }
        // Null is rejected before any state changes, so a failed call leaves label_ and bit 0x1 as
        // they were.
        if (value == null) {
            throw new NullPointerException();
        }
        label_ = value;
        bitField0_ |= 0x00000001;
        return this;
    }

    public boolean hasLabel() {
        return (bitField0_ & 0x00000001) != 0;
    }

    /**
     * Restores the empty string and drops bit 0x1, so writeTo no longer emits field 1.
     */
    public ExerciseLabel clearLabel() {
        label_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }

    /**
     * 用户标签水平，取值 0 到 3
     */
    public int getUserLabelLevel() {
        return userLabelLevel_;
    }

    /**
     * 用户标签水平，取值 0 到 3
     *
     * @return this
     */
    public ExerciseLabel setUserLabelLevel(int value) {
        // Any int is stored here; the 0 to 3 filter applies only to values taken in by mergeFrom.
        userLabelLevel_ = value;
        bitField0_ |= 0x00000002;
        return this;
    }

    public boolean hasUserLabelLevel() {
        return (bitField0_ & 0x00000002) != 0;
    }

    public ExerciseLabel clearUserLabelLevel() {
        userLabelLevel_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
    }

    /**
     * 使用该标签的题目难度
     */
    public int getExerciseDifficulty() {
        return exerciseDifficulty_;
    }

    /**
     * 使用该标签的题目难度
     *
     * @return this
     */
    public ExerciseLabel setExerciseDifficulty(int value) {
        exerciseDifficulty_ = value;
        bitField0_ |= 0x00000004;
        return this;
    }

    public boolean hasExerciseDifficulty() {
        return (bitField0_ & 0x00000004) != 0;
    }

    public ExerciseLabel clearExerciseDifficulty() {
        exerciseDifficulty_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
    }

    /**
     * Resets every field and every presence bit at once; cachedSize -1 marks the serialized size
     * as not yet computed, so a size from before the reset is not reused.
     */
    public ExerciseLabel clear() {
        bitField0_ = 0;
        label_ = "";
        userLabelLevel_ = 0;
        exerciseDifficulty_ = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18463).isSupported) {
            return;
        }
        // Fields are written in field-number order 1, 2, 3, each only when its presence bit is
        // set; super.writeTo runs after them.
        if ((bitField0_ & 0x00000001) != 0) {
            output.a(1, label_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.a(2, userLabelLevel_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            output.a(3, exerciseDifficulty_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18464);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Starts from the base class size and adds one term per present field; the bit tests must
        // mirror writeTo, or the computed size will not match the bytes written.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano.b(1, label_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano.g(2, userLabelLevel_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += CodedOutputByteBufferNano.g(3, exerciseDifficulty_);
        }
        return size;
    }

    @Override
    public ExerciseLabel mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18465);
        if (result.isSupported) {
            return (ExerciseLabel) result.result;
        }
        // Loops over tag values until one is 0 or WireFormatNano.a returns false for a tag no case
        // handles; either way the instance filled so far is returned. Tags follow (field number <<
        // 3) | wire type.
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.a(input, tag)) {
                        return this;
                    }
                    break;
                }
                // 10 = (1 << 3) | 2, field 1 as a length-delimited value, stored as the label and
                // marked present.
                case 10: {
                    label_ = input.k();
                    bitField0_ |= 0x00000001;
                    break;
                }
                // 16 = (2 << 3) | 0, field 2 as a varint. Only 0 to 3 are kept; a 5 matches no
                // inner case, leaving userLabelLevel_ and bit 0x2 as they were.
                case 16: {
                    int value = input.g();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3: {
                            userLabelLevel_ = value;
                            bitField0_ |= 0x00000002;
                            break;
                        }
                    }
                    break;
                }
                // 24 = (3 << 3) | 0, field 3; unlike field 2, every value is accepted.
                case 24: {
                    exerciseDifficulty_ = input.g();
                    bitField0_ |= 0x00000004;
                    break;
                }
            }
        }
    }
}
