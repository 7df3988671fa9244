package com.bytedance.edu.campai.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nested message used by RespOfGetStudyReportV2. No definition of it exists in this tree, so its fields are
 * unknown: it carries none, parsing skips every field and writing emits nothing.
 */
public final class NewKPPartV2 extends MessageNano {
    private static volatile NewKPPartV2[] _emptyArray;

    public static NewKPPartV2[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NewKPPartV2[0];
                }
            }
        }
        return _emptyArray;
    }

    public NewKPPartV2() {
        clear();
    }

    public NewKPPartV2 clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public NewKPPartV2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static NewKPPartV2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NewKPPartV2(), data);
    }

    public static NewKPPartV2 parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NewKPPartV2().mergeFrom(input);
    }
}
