package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nested message used by ExerciseContentPlugin, OralContentPlugin. No definition of it exists in this tree, so its fields are
 * unknown: it carries none, parsing skips every field and writing emits nothing.
 */
public final class Speaker extends MessageNano {
    private static volatile Speaker[] _emptyArray;

    public static Speaker[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Speaker[0];
                }
            }
        }
        return _emptyArray;
    }

    public Speaker() {
        clear();
    }

    public Speaker clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public Speaker mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static Speaker parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Speaker(), data);
    }

    public static Speaker parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Speaker().mergeFrom(input);
    }
}
