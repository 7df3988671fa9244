package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nested message used by K12VideoSentence. No definition of it exists in this tree, so its fields are
 * unknown: it carries none, parsing skips every field and writing emits nothing.
 */
public final class K12VideoSentenceExtra extends MessageNano {
    private static volatile K12VideoSentenceExtra[] _emptyArray;

    public static K12VideoSentenceExtra[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new K12VideoSentenceExtra[0];
                }
            }
        }
        return _emptyArray;
    }

    public K12VideoSentenceExtra() {
        clear();
    }

    public K12VideoSentenceExtra clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public K12VideoSentenceExtra mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static K12VideoSentenceExtra parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new K12VideoSentenceExtra(), data);
    }

    public static K12VideoSentenceExtra parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new K12VideoSentenceExtra().mergeFrom(input);
    }
}
