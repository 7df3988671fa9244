package com.bytedance.edu.campai.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nested message used by ReqOfReportLessonStudyDuration, ReqOfReportLessonStudyDurationV2. No definition of it exists in this tree, so its fields are
 * unknown: it carries none, parsing skips every field and writing emits nothing.
 */
public final class LessonStudyDuration extends MessageNano {
    private static volatile LessonStudyDuration[] _emptyArray;

    public static LessonStudyDuration[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LessonStudyDuration[0];
                }
            }
        }
        return _emptyArray;
    }

    public LessonStudyDuration() {
        clear();
    }

    public LessonStudyDuration clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public LessonStudyDuration mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static LessonStudyDuration parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LessonStudyDuration(), data);
    }

    public static LessonStudyDuration parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LessonStudyDuration().mergeFrom(input);
    }
}
