/*
 * Holds one exercise as a protobuf nano message with six optional sub-messages, one of them
 * repeated, and converts it to and from the protobuf wire format. computeSerializedSize and
 * writeTo visit the fields in the same order and skip the same null values, so the computed size
 * matches the bytes written. mergeFrom does the parsing, and both static parseFrom methods run it
 * on a fresh instance. It merges into sub-messages that already exist and appends to subExercises
 * instead of replacing them. Every method except emptyArray and the constructor first calls
 * PatchProxy, and a supported result replaces the normal body.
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

public final class Exercise extends MessageNano {
    /**
     * A shared zero-length array created lazily by emptyArray; it is volatile so the
     * double-checked lock there publishes it safely to other threads.
     */
    private static volatile Exercise[] _emptyArray;
    /**
     * 这个题目的元信息
     */
    public ExerciseMeta exerciseMeta;
    /**
     * 题目的题干，作答前看到的
     */
    public ExerciseStem exerciseStem;
    /**
     * 题目的选项
     */
    public ExerciseOption exerciseOption;
    /**
     * 题目的子题
     */
    public SubExercise[] subExercises;
    /**
     * 题目的额外信息，用于拓展
     */
    public ExerciseExtra exerciseExtra;
    /**
     * Passed as the redirect argument to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Exercise 解析
     */
    public ExerciseExplanation explanation;

    /**
     * Returns one shared empty array and creates it at most once: the second null check inside the
     * lock stops two threads that both saw null from each allocating one.
     */
    public static Exercise[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Exercise[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Starts from clear(), so subExercises begins as an empty array rather than null and the size
     * cache is unset.
     */
    public Exercise() {
        clear();
    }

    /**
     * Resets every field to its unset state and returns this so calls can be chained.
     */
    public Exercise clear() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18427);
        if (result.isSupported) {
            return (Exercise) result.result;
        }
        exerciseMeta = null;
        exerciseStem = null;
        exerciseOption = null;
        subExercises = SubExercise.emptyArray();
        exerciseExtra = null;
        explanation = null;
        // -1 marks the cached serialized size as not computed, so it is recomputed after the
        // reset.
        cachedSize = -1;
        return this;
    }

    /**
     * Writes each non-null field under its field number, 1 to 6, in ascending order. Null fields
     * and null array entries are omitted, which matches exactly what computeSerializedSize counts.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        Object[] args = new Object[]{codedOutputByteBufferNano};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        PatchProxyResult result = PatchProxy.proxy(args, this, redirect, false, 18425);
        if (result.isSupported) {
            return;
        }
        ExerciseMeta meta = this.exerciseMeta;
        if (meta != null) {
            codedOutputByteBufferNano.writeMessage(1, meta);
        }
        ExerciseStem stem = this.exerciseStem;
        if (stem != null) {
            codedOutputByteBufferNano.writeMessage(2, stem);
        }
        ExerciseOption option = this.exerciseOption;
        if (option != null) {
            codedOutputByteBufferNano.writeMessage(3, option);
        }
        SubExercise[] subs = this.subExercises;
        // Each non-null element becomes its own field-4 record, so a three-element array yields
        // three length-delimited entries; a null or empty array writes nothing.
        if (subs != null && subs.length > 0) {
            int i = 0;
            while (true) {
                SubExercise[] current = this.subExercises;
                if (i >= current.length) {
                    break;
                }
                SubExercise subExercise = current[i];
                if (subExercise != null) {
                    codedOutputByteBufferNano.writeMessage(4, subExercise);
                }
                i++;
            }
        }
        ExerciseExtra extra = this.exerciseExtra;
        if (extra != null) {
            codedOutputByteBufferNano.writeMessage(5, extra);
        }
        ExerciseExplanation exerciseExplanation = this.explanation;
        if (exerciseExplanation != null) {
            codedOutputByteBufferNano.writeMessage(6, exerciseExplanation);
        }
        // The base class's output is written after the known fields.
        super.writeTo(codedOutputByteBufferNano);
    }

    /**
     * Adds the base class size to the tag plus length-prefixed size of every field that writeTo
     * would emit; any change to writeTo's null checks must be mirrored here, or the size will not
     * match the output.
     */
    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18426);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        int computeSerializedSize = super.computeSerializedSize();
        ExerciseMeta meta = this.exerciseMeta;
        if (meta != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, meta);
        }
        ExerciseStem stem = this.exerciseStem;
        if (stem != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, stem);
        }
        ExerciseOption option = this.exerciseOption;
        if (option != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(3, option);
        }
        SubExercise[] subs = this.subExercises;
        if (subs != null && subs.length > 0) {
            int i = 0;
            while (true) {
                SubExercise[] current = this.subExercises;
                if (i >= current.length) {
                    break;
                }
                SubExercise subExercise = current[i];
                if (subExercise != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(4, subExercise);
                }
                i++;
            }
        }
        ExerciseExtra extra = this.exerciseExtra;
        if (extra != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(5, extra);
        }
        ExerciseExplanation exerciseExplanation = this.explanation;
        return exerciseExplanation != null ? computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(6, exerciseExplanation) : computeSerializedSize;
    }

    /**
     * Reads tags until tag 0 marks the end of input. Each tag is the field number shifted left
     * three bits plus wire type 2 for length-delimited data, so 10, 18, 26, 34, 42 and 50 are
     * fields 1 to 6. A singular message that already exists is read into again, so a repeated
     * occurrence merges into it instead of replacing it.
     */
    @Override
    public Exercise mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, this, changeQuickRedirect, false, 18424);
        if (result.isSupported) {
            return (Exercise) result.result;
        }
        while (true) {
            int tag = codedInputByteBufferNano.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                if (this.exerciseMeta == null) {
                    this.exerciseMeta = new ExerciseMeta();
                }
                codedInputByteBufferNano.readMessage(this.exerciseMeta);
            } else if (tag == 18) {
                if (this.exerciseStem == null) {
                    this.exerciseStem = new ExerciseStem();
                }
                codedInputByteBufferNano.readMessage(this.exerciseStem);
            } else if (tag == 26) {
                if (this.exerciseOption == null) {
                    this.exerciseOption = new ExerciseOption();
                }
                codedInputByteBufferNano.readMessage(this.exerciseOption);
            } else if (tag == 34) {
                // getRepeatedFieldArrayLength counts how many field-4 records follow back to back,
                // this one included, so the array grows only once per run of records.
                int count = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 34);
                SubExercise[] current = this.subExercises;
                int length = current == null ? 0 : current.length;
                SubExercise[] merged = new SubExercise[(count + length)];
                if (length != 0) {
                    System.arraycopy(this.subExercises, 0, merged, 0, length);
                }
                // Example: with 2 existing entries and 3 consecutive records, merged has 5 slots.
                // The old 2 are copied, and this loop fills slots 2 and 3, each time consuming the
                // next field-4 tag. Slot 4 is read below without reading a tag, which leaves the
                // following tag for the outer readTag.
                while (length < merged.length - 1) {
                    merged[length] = new SubExercise();
                    codedInputByteBufferNano.readMessage(merged[length]);
                    codedInputByteBufferNano.readTag();
                    length++;
                }
                merged[length] = new SubExercise();
                codedInputByteBufferNano.readMessage(merged[length]);
                this.subExercises = merged;
            } else if (tag == 42) {
                if (this.exerciseExtra == null) {
                    this.exerciseExtra = new ExerciseExtra();
                }
                codedInputByteBufferNano.readMessage(this.exerciseExtra);
            } else if (tag != 50) {
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, tag)) {
                    return this;
                }
            } else {
                if (this.explanation == null) {
                    this.explanation = new ExerciseExplanation();
                }
                codedInputByteBufferNano.readMessage(this.explanation);
            }
        }
    }

    /**
     * Parses a complete byte array into a new instance through MessageNano.mergeFrom; malformed
     * input surfaces as InvalidProtocolBufferNanoException.
     */
    public static Exercise parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bytes}, null, changeQuickRedirect, true, 18423);
        return result.isSupported ? (Exercise) result.result : MessageNano.mergeFrom(new Exercise(), bytes);
    }

    /**
     * Parses from an already positioned stream into a new instance and stops at the end of input
     * or at a tag that parseUnknownField rejects.
     */
    public static Exercise parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, null, changeQuickRedirect, true, 18428);
        return result.isSupported ? (Exercise) result.result : new Exercise().mergeFrom(codedInputByteBufferNano);
    }
}
