package com.bytedance.edu.campai.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nested message used by RespOfSellHome. No definition of it exists in this tree, so its fields are
 * unknown: it carries none, parsing skips every field and writing emits nothing.
 */
public final class OperationBannerSection extends MessageNano {
    private static volatile OperationBannerSection[] _emptyArray;

    public static OperationBannerSection[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new OperationBannerSection[0];
                }
            }
        }
        return _emptyArray;
    }

    public OperationBannerSection() {
        clear();
    }

    public OperationBannerSection clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public OperationBannerSection mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static OperationBannerSection parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new OperationBannerSection(), data);
    }

    public static OperationBannerSection parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new OperationBannerSection().mergeFrom(input);
    }
}
