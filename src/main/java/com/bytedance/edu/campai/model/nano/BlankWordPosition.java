package com.bytedance.edu.campai.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nested message used by OralAnswer. No definition of it exists in this tree, so its fields are
 * unknown: it carries none, parsing skips every field and writing emits nothing.
 */
public final class BlankWordPosition extends MessageNano {
    private static volatile BlankWordPosition[] _emptyArray;

    public static BlankWordPosition[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new BlankWordPosition[0];
                }
            }
        }
        return _emptyArray;
    }

    public BlankWordPosition() {
        clear();
    }

    public BlankWordPosition clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public BlankWordPosition mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static BlankWordPosition parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new BlankWordPosition(), data);
    }

    public static BlankWordPosition parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new BlankWordPosition().mergeFrom(input);
    }
}
