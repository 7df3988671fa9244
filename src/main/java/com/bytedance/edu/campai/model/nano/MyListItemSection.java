package com.bytedance.edu.campai.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nested message used by Section. No definition of it exists in this tree, so its fields are
 * unknown: it carries none, parsing skips every field and writing emits nothing.
 */
public final class MyListItemSection extends MessageNano {
    private static volatile MyListItemSection[] _emptyArray;

    public static MyListItemSection[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new MyListItemSection[0];
                }
            }
        }
        return _emptyArray;
    }

    public MyListItemSection() {
        clear();
    }

    public MyListItemSection clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public MyListItemSection mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static MyListItemSection parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new MyListItemSection(), data);
    }

    public static MyListItemSection parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new MyListItemSection().mergeFrom(input);
    }
}
