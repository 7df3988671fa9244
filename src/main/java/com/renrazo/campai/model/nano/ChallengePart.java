package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nested message used by RespOfGetStudyReport. No definition of it exists in this tree, so its fields are
 * unknown: it carries none, parsing skips every field and writing emits nothing.
 */
public final class ChallengePart extends MessageNano {
    private static volatile ChallengePart[] _emptyArray;

    public static ChallengePart[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChallengePart[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChallengePart() {
        clear();
    }

    public ChallengePart clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public ChallengePart mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static ChallengePart parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChallengePart(), data);
    }

    public static ChallengePart parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChallengePart().mergeFrom(input);
    }
}
