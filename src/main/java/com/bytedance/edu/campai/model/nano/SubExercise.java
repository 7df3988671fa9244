/*
 * Holds one sub-exercise as a protobuf nano message with six optional fields: five nested messages
 * kept as public references, plus a parent exercise id whose presence is tracked in bit 0x1 of
 * bitField0_. The constructor runs clear(), so a new instance reports no fields set. writeTo and
 * computeSerializedSize walk the same fields in field-number order under the same presence tests,
 * so a change to one must be matched in the other. mergeFrom reads the fields back by tag.
 * writeTo, computeSerializedSize, mergeFrom and both parseFrom overloads first ask PatchProxy for
 * a result and, when it reports one as supported, return that instead of running their own body.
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

public final class SubExercise extends MessageNano {

    /**
     * Shared zero-length array built on first use; volatile so that other threads reading it in
     * emptyArray's double-checked lock see the fully built array.
     */
    private static volatile SubExercise[] _emptyArray;

    /**
     * Passed, together with a per-method integer, to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Presence bits for scalar fields; only bit 0x1 (parentExerciseId_) is used. Message fields
     * show presence by being non-null instead.
     */
    private int bitField0_;

    public ExerciseMeta exerciseMeta;

    /**
     * Serialized only while bit 0x1 is set; otherwise it holds 0 and is left out of the output.
     */
    private long parentExerciseId_;

    public ExerciseStem exerciseStem;

    public ExerciseOption exerciseOption;

    public ExerciseExtra exerciseExtra;

    public static SubExercise[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                // The second null check, made under the lock, stops two racing threads from each
                // creating their own array.
                if (_emptyArray == null) {
                    _emptyArray = new SubExercise[0];
                }
            }
        }
        return _emptyArray;
    }

    public SubExercise() {
        clear();
    }

    public long getParentExerciseId() {
        return parentExerciseId_;
    }

    public SubExercise setParentExerciseId(long value) {
        // Writes the value before setting the presence bit, so an explicit 0 is still written as
        // field 2.
        parentExerciseId_ = value;
        bitField0_ |= 0x1;
        return this;
    }

    public boolean hasParentExerciseId() {
        return (bitField0_ & 0x1) != 0;
    }

    public SubExercise clearParentExerciseId() {
        // Resets the value to 0 and drops the presence bit, so writeTo omits field 2 from then on.
        parentExerciseId_ = 0L;
        bitField0_ = (bitField0_ & ~0x1);
        return this;
    }

    /**
     * Field 6; null means absent. It sits after the accessors but is reset, written and parsed
     * like the other message fields.
     */
    public ExerciseExplanation explanation;

    public SubExercise clear() {
        bitField0_ = 0;
        exerciseMeta = null;
        parentExerciseId_ = 0L;
        exerciseStem = null;
        exerciseOption = null;
        exerciseExtra = null;
        explanation = null;
        // -1 marks the cached serialized size as not yet computed, so a cleared and reused message
        // measures itself again.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20833).isSupported) {
            return;
        }
        // A null message field is skipped entirely rather than written as an empty message.
        if (this.exerciseMeta != null) {
            output.writeMessage(1, this.exerciseMeta);
        }
        if ((bitField0_ & 0x1) != 0) {
            output.b(2, parentExerciseId_);
        }
        if (this.exerciseStem != null) {
            output.writeMessage(3, this.exerciseStem);
        }
        if (this.exerciseOption != null) {
            output.writeMessage(4, this.exerciseOption);
        }
        if (this.exerciseExtra != null) {
            output.writeMessage(5, this.exerciseExtra);
        }
        if (this.explanation != null) {
            output.writeMessage(6, this.explanation);
        }
        // The base class appends any unknown fields it kept, after the known fields.
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20834);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        // Starts from the base class size for unknown fields, then adds one term for each field
        // that writeTo would emit, under the same conditions.
        int size = super.computeSerializedSize();
        if (this.exerciseMeta != null) {
            size += CodedOutputByteBufferNano
                    .computeMessageSize(1, this.exerciseMeta);
        }
        if ((bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano
                    .g(2, parentExerciseId_);
        }
        if (this.exerciseStem != null) {
            size += CodedOutputByteBufferNano
                    .computeMessageSize(3, this.exerciseStem);
        }
        if (this.exerciseOption != null) {
            size += CodedOutputByteBufferNano
                    .computeMessageSize(4, this.exerciseOption);
        }
        if (this.exerciseExtra != null) {
            size += CodedOutputByteBufferNano
                    .computeMessageSize(5, this.exerciseExtra);
        }
        if (this.explanation != null) {
            size += CodedOutputByteBufferNano
                    .computeMessageSize(6, this.explanation);
        }
        return size;
    }

    @Override
    public SubExercise mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20837);
        if (proxy.isSupported) {
            return (SubExercise) proxy.result;
        }
        // Each tag is (field number << 3) | wire type: 10 is field 1 length-delimited, 16 is field
        // 2 varint, and 26, 34, 42 and 50 are fields 3 to 6 length-delimited. Tag 0 marks the end
        // of input.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // The library skips unrecognized tags. A false return, such as on an end-group
                    // tag, ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    // An existing nested message is reused, so a second field-1 entry merges into
                    // it rather than replacing it.
                    if (this.exerciseMeta == null) {
                        this.exerciseMeta = new ExerciseMeta();
                    }
                    input.readMessage(this.exerciseMeta);
                    break;
                }
                case 16: {
                    parentExerciseId_ = input.f();
                    // A later occurrence overwrites an earlier one, and the bit is set even when
                    // the value read is 0.
                    bitField0_ |= 0x1;
                    break;
                }
                case 26: {
                    if (this.exerciseStem == null) {
                        this.exerciseStem = new ExerciseStem();
                    }
                    input.readMessage(this.exerciseStem);
                    break;
                }
                case 34: {
                    if (this.exerciseOption == null) {
                        this.exerciseOption = new ExerciseOption();
                    }
                    input.readMessage(this.exerciseOption);
                    break;
                }
                case 42: {
                    if (this.exerciseExtra == null) {
                        this.exerciseExtra = new ExerciseExtra();
                    }
                    input.readMessage(this.exerciseExtra);
                    break;
                }
                case 50: {
                    if (this.explanation == null) {
                        this.explanation = new ExerciseExplanation();
                    }
                    input.readMessage(this.explanation);
                    break;
                }
            }
        }
    }

    public static SubExercise parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20836);
        if (proxy.isSupported) {
            return (SubExercise) proxy.result;
        }
        // Builds a fresh instance and fills it from the whole array. Malformed bytes surface as
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new SubExercise(), data);
    }

    public static SubExercise parseFrom(
            CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20835);
        if (proxy.isSupported) {
            return (SubExercise) proxy.result;
        }
        // Reads from the stream's current position until tag 0 or an unparseable tag, so it
        // consumes the rest of that input.
        return new SubExercise().mergeFrom(input);
    }

}
