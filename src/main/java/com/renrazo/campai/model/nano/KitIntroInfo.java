package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nested message used by RespOfMine. No definition of it exists in this tree, so its fields are
 * unknown: it carries none, parsing skips every field and writing emits nothing.
 */
public final class KitIntroInfo extends MessageNano {
    private static volatile KitIntroInfo[] _emptyArray;

    public static KitIntroInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new KitIntroInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public KitIntroInfo() {
        clear();
    }

    public KitIntroInfo clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public KitIntroInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static KitIntroInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new KitIntroInfo(), data);
    }

    public static KitIntroInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new KitIntroInfo().mergeFrom(input);
    }
}
