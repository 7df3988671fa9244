package com.bytedance.edu.campai.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nested message used by RespOfMallHome. No definition of it exists in this tree, so its fields are
 * unknown: it carries none, parsing skips every field and writing emits nothing.
 */
public final class BannerStruct extends MessageNano {
    private static volatile BannerStruct[] _emptyArray;

    public static BannerStruct[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new BannerStruct[0];
                }
            }
        }
        return _emptyArray;
    }

    public BannerStruct() {
        clear();
    }

    public BannerStruct clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public BannerStruct mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static BannerStruct parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new BannerStruct(), data);
    }

    public static BannerStruct parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new BannerStruct().mergeFrom(input);
    }
}
