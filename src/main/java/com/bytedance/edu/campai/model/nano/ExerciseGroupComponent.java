/*
 * Holds a repeated Exercise list as field 1 and an optional reportForm_ int as field 2 in a
 * protobuf-nano message. Bit 1 of bitField0_ tracks whether reportForm_ is present; writeTo and
 * computeSerializedSize apply the same test and skip null array slots. mergeFrom appends incoming
 * exercises after the existing ones and keeps only report forms 0, 1 and 2. clear, serialization
 * and parsing each first offer the call to PatchProxy.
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

public final class ExerciseGroupComponent extends MessageNano {
    private static volatile ExerciseGroupComponent[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    private int bitField0_;
    /**
     * Repeated field 1: null elements are skipped on output, while mergeFrom fills each new slot
     * with a fresh Exercise.
     */
    public Exercise[] exercises;
    private int reportForm_;

    public static ExerciseGroupComponent[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ExerciseGroupComponent[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getReportForm() {
        return this.reportForm_;
    }

    /**
     * Any int is accepted here; only mergeFrom filters incoming values to 0..2.
     */
    public ExerciseGroupComponent setReportForm(int reportForm) {
        this.reportForm_ = reportForm;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasReportForm() {
        return (this.bitField0_ & 1) != 0;
    }

    public ExerciseGroupComponent clearReportForm() {
        this.reportForm_ = 0;
        // -2 clears only bit 1 and leaves any other bits as they were.
        this.bitField0_ &= -2;
        return this;
    }

    public ExerciseGroupComponent() {
        clear();
    }

    public ExerciseGroupComponent clear() {
        // The constructor calls clear, so a supported patch here also decides a new message's
        // initial state.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18454);
        if (proxy.isSupported) {
            return (ExerciseGroupComponent) proxy.result;
        }
        this.bitField0_ = 0;
        // Shares the lazily created empty array from Exercise.emptyArray instead of allocating a
        // new one.
        this.exercises = Exercise.emptyArray();
        this.reportForm_ = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 18450).isSupported) {
            return;
        }
        // Each non-null exercise is written as its own field-1 entry in array order; an empty or
        // null array writes nothing.
        Exercise[] exerciseList = this.exercises;
        if (exerciseList != null && exerciseList.length > 0) {
            int i = 0;
            while (true) {
                Exercise[] currentExercises = this.exercises;
                if (i >= currentExercises.length) {
                    break;
                }
                Exercise exercise = currentExercises[i];
                if (exercise != null) {
                    codedOutputByteBufferNano.b(1, exercise);
                }
                i++;
            }
        }
        if ((this.bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.a(2, this.reportForm_);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18451);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Must count the same entries writeTo emits, including skipping null exercises, or the
        // computed size and the written bytes disagree.
        int computeSerializedSize = super.computeSerializedSize();
        Exercise[] exerciseList = this.exercises;
        if (exerciseList != null && exerciseList.length > 0) {
            int i = 0;
            while (true) {
                Exercise[] currentExercises = this.exercises;
                if (i >= currentExercises.length) {
                    break;
                }
                Exercise exercise = currentExercises[i];
                if (exercise != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.d(1, exercise);
                }
                i++;
            }
        }
        return (this.bitField0_ & 1) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.g(2, this.reportForm_) : computeSerializedSize;
    }

    @Override
    public ExerciseGroupComponent mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18452);
        if (proxy.isSupported) {
            return (ExerciseGroupComponent) proxy.result;
        }
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // By protobuf's (field << 3) | wire type rule, tag 10 is field 1 length-delimited and
            // tag 16 is field 2 varint.
            if (tag != 10) {
                if (tag != 16) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // only the known report forms 0..2 are accepted
                    int value = input.g();
                    // An out-of-range value such as 3 is dropped, and reportForm_ and its presence
                    // bit keep whatever they held before.
                    if (value == 0 || value == 1 || value == 2) {
                        this.reportForm_ = value;
                        this.bitField0_ |= 1;
                    }
                }
            } else {
                // Appends rather than replaces: arrayLength counts the consecutive tag-10 entries,
                // and merged holds the old exercises first.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                Exercise[] existing = this.exercises;
                int length = existing == null ? 0 : existing.length;
                Exercise[] merged = new Exercise[(arrayLength + length)];
                if (length != 0) {
                    System.arraycopy(this.exercises, 0, merged, 0, length);
                }
                // Every message but the last is followed by a read of the next tag, so the last
                // one is read outside the loop and the loop head reads the tag after it. For
                // example, 2 existing exercises and arrayLength 3 give merged length 5: the loop
                // fills slots 2 and 3, and slot 4 is read below.
                while (length < merged.length - 1) {
                    merged[length] = new Exercise();
                    input.readMessage(merged[length]);
                    input.a();
                    length++;
                }
                merged[length] = new Exercise();
                input.readMessage(merged[length]);
                this.exercises = merged;
            }
        }
    }

    /**
     * Parses a whole byte array into a new message through MessageNano.mergeFrom.
     */
    public static ExerciseGroupComponent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18453);
        return proxy.isSupported ? (ExerciseGroupComponent) proxy.result : (ExerciseGroupComponent) MessageNano.mergeFrom(new ExerciseGroupComponent(), data);
    }

    public static ExerciseGroupComponent parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18455);
        return proxy.isSupported ? (ExerciseGroupComponent) proxy.result : new ExerciseGroupComponent().mergeFrom(input);
    }
}
