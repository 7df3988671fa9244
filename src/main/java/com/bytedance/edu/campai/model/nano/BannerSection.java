package com.bytedance.edu.campai.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nested message used by RespOfSellHome, Section. No definition of it exists in this tree, so its fields are
 * unknown: it carries none, parsing skips every field and writing emits nothing.
 */
public final class BannerSection extends MessageNano {
    private static volatile BannerSection[] _emptyArray;

    public static BannerSection[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new BannerSection[0];
                }
            }
        }
        return _emptyArray;
    }

    public BannerSection() {
        clear();
    }

    public BannerSection clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public BannerSection mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static BannerSection parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new BannerSection(), data);
    }

    public static BannerSection parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new BannerSection().mergeFrom(input);
    }
}
