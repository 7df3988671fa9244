package com.bytedance.edu.campai.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nested message used by HomeCell, HomeCellV2, StudyTab. No definition of it exists in this tree, so its fields are
 * unknown: it carries none, parsing skips every field and writing emits nothing.
 */
public final class NoLessonCell extends MessageNano {
    private static volatile NoLessonCell[] _emptyArray;

    public static NoLessonCell[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NoLessonCell[0];
                }
            }
        }
        return _emptyArray;
    }

    public NoLessonCell() {
        clear();
    }

    public NoLessonCell clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public NoLessonCell mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static NoLessonCell parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NoLessonCell(), data);
    }

    public static NoLessonCell parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NoLessonCell().mergeFrom(input);
    }
}
