package com.bytedance.edu.campai.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nested message used by RespOfGetStudyReport, RespOfGetStudyReport4CRM. No definition of it exists in this tree, so its fields are
 * unknown: it carries none, parsing skips every field and writing emits nothing.
 */
public final class LessonSummary extends MessageNano {
    private static volatile LessonSummary[] _emptyArray;

    public static LessonSummary[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LessonSummary[0];
                }
            }
        }
        return _emptyArray;
    }

    public LessonSummary() {
        clear();
    }

    public LessonSummary clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public LessonSummary mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static LessonSummary parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LessonSummary(), data);
    }

    public static LessonSummary parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LessonSummary().mergeFrom(input);
    }
}
