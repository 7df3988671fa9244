package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nested message used by GiftOrder, RewardOrder. No definition of it exists in this tree, so its fields are
 * unknown: it carries none, parsing skips every field and writing emits nothing.
 */
public final class ShippingInfo extends MessageNano {
    private static volatile ShippingInfo[] _emptyArray;

    public static ShippingInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ShippingInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public ShippingInfo() {
        clear();
    }

    public ShippingInfo clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public ShippingInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static ShippingInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ShippingInfo(), data);
    }

    public static ShippingInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ShippingInfo().mergeFrom(input);
    }
}
