package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nested message used by ArenaEntranceCard, ArenaStartPageHeadInfo, CommonPopup, HomePackageCardButton, HomeUserLesson, NonePackage, NoneWxTeacher, RespOfFinishLessonResult, RespOfGetArenaStartPageInfo, RespOfLessonSchedule, RespOfReportArenaFinish, RespOfUserScheduleBrief. No definition of it exists in this tree, so its fields are
 * unknown: it carries none, parsing skips every field and writing emits nothing.
 */
public final class Button extends MessageNano {
    private static volatile Button[] _emptyArray;

    public static Button[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Button[0];
                }
            }
        }
        return _emptyArray;
    }

    public Button() {
        clear();
    }

    public Button clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public Button mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static Button parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Button(), data);
    }

    public static Button parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Button().mergeFrom(input);
    }
}
