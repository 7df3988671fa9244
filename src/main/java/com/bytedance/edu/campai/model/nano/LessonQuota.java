package com.bytedance.edu.campai.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nested message used by WaitingScheduleItem. No definition of it exists in this tree, so its fields are
 * unknown: it carries none, parsing skips every field and writing emits nothing.
 */
public final class LessonQuota extends MessageNano {
    private static volatile LessonQuota[] _emptyArray;

    public static LessonQuota[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LessonQuota[0];
                }
            }
        }
        return _emptyArray;
    }

    public LessonQuota() {
        clear();
    }

    public LessonQuota clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public LessonQuota mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static LessonQuota parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LessonQuota(), data);
    }

    public static LessonQuota parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LessonQuota().mergeFrom(input);
    }
}
