/*
 * Wraps one Exercise and an optional boolean flag in a protobuf nano message. The flag carries a
 * presence bit in bitField0_, which setPlayExpVideo, clearPlayExpVideo, clear and mergeFrom
 * maintain. That bit decides whether writeTo and computeSerializedSize emit the flag as field 2,
 * and the exercise is emitted as field 1 when non-null. Serialization, parsing and parseFrom
 * consult PatchProxy first; the accessors, clear and emptyArray do not.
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

/**
 * 题目组件，包括一道题以及是否需要播放对应的说题视频。
 */
public final class ExerciseComponent extends MessageNano {
    private static volatile ExerciseComponent[] _emptyArray;
    /**
     * 这个题目组件的题目
     */
    public Exercise exercise;
    /**
     * <pre>
     * 是否播放看课对应的说题视频
     * </pre>
     *
     * <code>optional bool play_exp_video = 2;</code>
     */
    private boolean playExpVideo_;
    /**
     * Bit 1 records whether playExpVideo_ was set explicitly or read from input; no other bit is
     * used in this class.
     */
    private int bitField0_;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Creates the shared empty array at most once, with a second null check under the lock.
     */
    public static ExerciseComponent[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ExerciseComponent[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Returns false both when the flag is unset and when it was set to false; only hasPlayExpVideo
     * tells these apart.
     */
    public boolean getPlayExpVideo() {
        return this.playExpVideo_;
    }

    /**
     * Marks the field present, so even a false value is written on output afterwards.
     */
    public ExerciseComponent setPlayExpVideo(boolean playExpVideo) {
        this.playExpVideo_ = playExpVideo;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasPlayExpVideo() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * -2 has every bit set except the lowest, so this clears only the presence bit; the value goes
     * back to false and writeTo then omits the field.
     */
    public ExerciseComponent clearPlayExpVideo() {
        this.playExpVideo_ = false;
        this.bitField0_ &= -2;
        return this;
    }

    public ExerciseComponent() {
        clear();
    }

    /**
     * Clears the presence bits, the exercise and the flag, and sets cachedSize to -1 so the size
     * is recomputed.
     */
    public ExerciseComponent clear() {
        this.bitField0_ = 0;
        this.exercise = null;
        this.playExpVideo_ = false;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 18434).isSupported) {
            return;
        }
        Exercise currentExercise = this.exercise;
        if (currentExercise != null) {
            codedOutputByteBufferNano.writeMessage(1, currentExercise);
        }
        // The flag is written only when its presence bit is set: after setPlayExpVideo(false),
        // field 2 is written as false; after clearPlayExpVideo, nothing is written.
        if ((this.bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.writeBool(2, this.playExpVideo_);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18436);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        int computeSerializedSize = super.computeSerializedSize();
        Exercise currentExercise = this.exercise;
        if (currentExercise != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, currentExercise);
        }
        // The bool size is added under the same presence check that writeTo uses, which keeps the
        // size equal to the output.
        return (this.bitField0_ & 1) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeBoolSize(2, this.playExpVideo_) : computeSerializedSize;
    }

    @Override
    public ExerciseComponent mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, this, changeQuickRedirect, false, 18437);
        if (result.isSupported) {
            return (ExerciseComponent) result.result;
        }
        while (true) {
            int tag = codedInputByteBufferNano.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1, length-delimited; an existing exercise is reused, so repeated
            // occurrences merge into it.
            if (tag == 10) {
                if (this.exercise == null) {
                    this.exercise = new Exercise();
                }
                codedInputByteBufferNano.readMessage(this.exercise);
            } else if (tag != 16) {
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, tag)) {
                    return this;
                }
            } else {
                this.playExpVideo_ = codedInputByteBufferNano.readBool();
                // Setting the presence bit here means a parsed false is written back on output,
                // not dropped.
                this.bitField0_ |= 1;
            }
        }
    }

    /**
     * Builds a new instance from a whole byte array through MessageNano.mergeFrom.
     */
    public static ExerciseComponent parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bytes}, null, changeQuickRedirect, true, 18438);
        return result.isSupported ? (ExerciseComponent) result.result : MessageNano.mergeFrom(new ExerciseComponent(), bytes);
    }

    /**
     * Builds a new instance by reading the stream until its end or a stop tag.
     */
    public static ExerciseComponent parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, null, changeQuickRedirect, true, 18435);
        return result.isSupported ? (ExerciseComponent) result.result : new ExerciseComponent().mergeFrom(codedInputByteBufferNano);
    }
}
