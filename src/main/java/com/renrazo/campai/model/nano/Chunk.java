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
public final class Chunk extends MessageNano {
    private static volatile Chunk[] _emptyArray;

    public static Chunk[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Chunk[0];
                }
            }
        }
        return _emptyArray;
    }

    public Chunk() {
        clear();
    }

    public Chunk clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public Chunk mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static Chunk parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Chunk(), data);
    }

    public static Chunk parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Chunk().mergeFrom(input);
    }
}
