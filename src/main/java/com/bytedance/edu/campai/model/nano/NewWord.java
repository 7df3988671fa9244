package com.bytedance.edu.campai.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nested message used by NewKPPart. No definition of it exists in this tree, so its fields are
 * unknown: it carries none, parsing skips every field and writing emits nothing.
 */
public final class NewWord extends MessageNano {
    private static volatile NewWord[] _emptyArray;

    public static NewWord[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NewWord[0];
                }
            }
        }
        return _emptyArray;
    }

    public NewWord() {
        clear();
    }

    public NewWord clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public NewWord mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static NewWord parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NewWord(), data);
    }

    public static NewWord parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NewWord().mergeFrom(input);
    }
}
