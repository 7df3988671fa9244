package com.bytedance.edu.campai.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nested message used by StudyAbilityModel. No definition of it exists in this tree, so its fields are
 * unknown: it carries none, parsing skips every field and writing emits nothing.
 */
public final class NoAbilityCard extends MessageNano {
    private static volatile NoAbilityCard[] _emptyArray;

    public static NoAbilityCard[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NoAbilityCard[0];
                }
            }
        }
        return _emptyArray;
    }

    public NoAbilityCard() {
        clear();
    }

    public NoAbilityCard clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public NoAbilityCard mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static NoAbilityCard parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NoAbilityCard(), data);
    }

    public static NoAbilityCard parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NoAbilityCard().mergeFrom(input);
    }
}
