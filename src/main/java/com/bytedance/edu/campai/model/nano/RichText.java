package com.bytedance.edu.campai.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nested message used by CaptionSentence, Chunk, ExerciseExplanation, ExerciseStem, Option, UserKPSkillAbilityInfo. No definition of it exists in this tree, so its fields are
 * unknown: it carries none, parsing skips every field and writing emits nothing.
 */
public final class RichText extends MessageNano {
    private static volatile RichText[] _emptyArray;

    public static RichText[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RichText[0];
                }
            }
        }
        return _emptyArray;
    }

    public RichText() {
        clear();
    }

    public RichText clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public RichText mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static RichText parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RichText(), data);
    }

    public static RichText parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RichText().mergeFrom(input);
    }
}
