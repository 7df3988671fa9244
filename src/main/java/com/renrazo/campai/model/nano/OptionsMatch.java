package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nested message used by Exercise. No definition of it exists in this tree, so its fields are
 * unknown: it carries none, parsing skips every field and writing emits nothing.
 */
public final class OptionsMatch extends MessageNano {
    private static volatile OptionsMatch[] _emptyArray;

    public static OptionsMatch[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new OptionsMatch[0];
                }
            }
        }
        return _emptyArray;
    }

    public OptionsMatch() {
        clear();
    }

    public OptionsMatch clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public OptionsMatch mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static OptionsMatch parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new OptionsMatch(), data);
    }

    public static OptionsMatch parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new OptionsMatch().mergeFrom(input);
    }
}
