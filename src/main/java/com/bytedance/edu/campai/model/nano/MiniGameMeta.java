package com.bytedance.edu.campai.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nested message used by MiniGameComponent, ReqOfReportMiniGameResult. No definition of it exists in this tree, so its fields are
 * unknown: it carries none, parsing skips every field and writing emits nothing.
 */
public final class MiniGameMeta extends MessageNano {
    private static volatile MiniGameMeta[] _emptyArray;

    public static MiniGameMeta[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new MiniGameMeta[0];
                }
            }
        }
        return _emptyArray;
    }

    public MiniGameMeta() {
        clear();
    }

    public MiniGameMeta clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public MiniGameMeta mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static MiniGameMeta parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new MiniGameMeta(), data);
    }

    public static MiniGameMeta parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new MiniGameMeta().mergeFrom(input);
    }
}
