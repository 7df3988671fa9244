package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nested message used by RespOfGetChallengeResult, RespOfReportChallengeAnswers. No definition of it exists in this tree, so its fields are
 * unknown: it carries none, parsing skips every field and writing emits nothing.
 */
public final class ChallengeResult extends MessageNano {
    private static volatile ChallengeResult[] _emptyArray;

    public static ChallengeResult[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChallengeResult[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChallengeResult() {
        clear();
    }

    public ChallengeResult clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public ChallengeResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static ChallengeResult parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChallengeResult(), data);
    }

    public static ChallengeResult parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChallengeResult().mergeFrom(input);
    }
}
