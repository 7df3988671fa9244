package com.bytedance.edu.campai.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nested message used by ExpLessonCardMeta. No definition of it exists in this tree, so its fields are
 * unknown: it carries none, parsing skips every field and writing emits nothing.
 */
public final class ExpLessonReportCardMeta extends MessageNano {
    private static volatile ExpLessonReportCardMeta[] _emptyArray;

    public static ExpLessonReportCardMeta[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ExpLessonReportCardMeta[0];
                }
            }
        }
        return _emptyArray;
    }

    public ExpLessonReportCardMeta() {
        clear();
    }

    public ExpLessonReportCardMeta clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public ExpLessonReportCardMeta mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static ExpLessonReportCardMeta parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ExpLessonReportCardMeta(), data);
    }

    public static ExpLessonReportCardMeta parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ExpLessonReportCardMeta().mergeFrom(input);
    }
}
