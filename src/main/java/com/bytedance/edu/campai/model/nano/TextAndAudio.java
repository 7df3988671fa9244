package com.bytedance.edu.campai.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nested message used by Choice3From6PictureBookData, PictureBookPageInfo. No definition of it exists in this tree, so its fields are
 * unknown: it carries none, parsing skips every field and writing emits nothing.
 */
public final class TextAndAudio extends MessageNano {
    private static volatile TextAndAudio[] _emptyArray;

    public static TextAndAudio[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new TextAndAudio[0];
                }
            }
        }
        return _emptyArray;
    }

    public TextAndAudio() {
        clear();
    }

    public TextAndAudio clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public TextAndAudio mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static TextAndAudio parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new TextAndAudio(), data);
    }

    public static TextAndAudio parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new TextAndAudio().mergeFrom(input);
    }
}
