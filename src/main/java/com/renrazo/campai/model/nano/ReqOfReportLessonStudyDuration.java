/*
 * Holds a protobuf-nano request whose only content is a repeated list of LessonStudyDuration
 * messages, and converts it to and from the protobuf wire format as field 1. There is no presence
 * bitfield: the list is written whenever it is non-empty, and mergeFrom appends each chunk it
 * reads to the list already held. The constructor calls clear(), so a new message starts with the
 * shared empty LessonStudyDuration array. clear, writeTo, computeSerializedSize, mergeFrom and
 * both parseFrom methods first let PatchProxy.proxy handle the call, returning its result when
 * isSupported is true.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

/**
 * 上报课程时间
 */
public final class ReqOfReportLessonStudyDuration extends com.google.protobuf.nano.MessageNano {
    /**
     * volatile, so a thread that reads it as non-null sees the completed array.
     */
    private static volatile ReqOfReportLessonStudyDuration[] _emptyArray;
    /**
     * Passed to every PatchProxy.proxy call in this class and shared by all instances.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Each non-null element becomes one field-1 entry on output; null elements are skipped.
     */
    public LessonStudyDuration[] studyDurations;

    /**
     * Rechecks under the lock on InternalNano.c, so concurrent first callers share one zero-length
     * array.
     */
    public static ReqOfReportLessonStudyDuration[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (com.google.protobuf.nano.InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfReportLessonStudyDuration[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReqOfReportLessonStudyDuration() {
        clear();
    }

    /**
     * Sets the list back to the shared empty array, so studyDurations is not null after a clear.
     */
    public ReqOfReportLessonStudyDuration clear() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,18696);
        if (patchProxyResult.isSupported){
            return (ReqOfReportLessonStudyDuration) patchProxyResult.result;
        }
        studyDurations = LessonStudyDuration.emptyArray();
        // -1 marks the MessageNano base's cached size as not yet computed for the new contents.
        cachedSize = -1;
        return this;
    }

    /**
     * Writes one field-1 entry per non-null duration, then whatever the base class adds; nothing
     * is written here if the proxy handles the call.
     */
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{output},this,changeQuickRedirect,false,18692);
        if (patchProxyResult.isSupported){
            return;
        }
        if (studyDurations != null && studyDurations.length > 0) {
            for (int i = 0; i < studyDurations.length; i++) {
                LessonStudyDuration element = studyDurations[i];
                if (element != null) {
                    output.b(1, element);
                }
            }
        }
        super.writeTo(output);
    }

    /**
     * Counts the same non-null entries that writeTo emits, so the total matches the written bytes.
     */
    public int computeSerializedSize() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,18695);
        if (patchProxyResult.isSupported){
            return (int) patchProxyResult.result;
        }
        int size = super.computeSerializedSize();
        if (studyDurations != null && studyDurations.length > 0) {
            for (int i = 0; i < studyDurations.length; i++) {
                LessonStudyDuration element = studyDurations[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.d(1, element);
                }
            }
        }
        return size;
    }

    /**
     * Reads tags until tag 0 or an early stop in the default branch, and only tag 10 adds data.
     */
    public ReqOfReportLessonStudyDuration mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input},this,changeQuickRedirect,false,18693);
        if (patchProxyResult.isSupported){
            return (ReqOfReportLessonStudyDuration) patchProxyResult.result;
        }
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Unlisted tags go to WireFormatNano.a, and the merge returns early when it yields false.
                    if (!WireFormatNano.a(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Tag 10 is field 1 with wire type 2, following the protobuf rule of field number
                // times 8 plus wire type.
                case 10: {
                    int arrayLength = WireFormatNano.b(input, 10);
                    // Durations already held are kept in front: with 3 held and arrayLength 2, the
                    // new array has 5 slots and slots 3 and 4 are read.
                    int i = studyDurations == null ? 0 : studyDurations.length;
                    LessonStudyDuration[] newArray =
                            new LessonStudyDuration[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(studyDurations, 0, newArray, 0, i);
                    }
                    // input.a(), the call that supplies each tag at the top of the loop, runs
                    // between elements but not after the last one, so the outer loop reads the
                    // next tag.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new LessonStudyDuration();
                        input.a(newArray[i]);
                        input.a();
                    }
                    newArray[i] = new LessonStudyDuration();
                    input.a(newArray[i]);
                    studyDurations = newArray;
                    break;
                }
            }
        }
    }

    /**
     * Builds a fresh message and fills it through MessageNano.mergeFrom, which may throw
     * InvalidProtocolBufferNanoException for bytes that do not parse.
     */
    public static ReqOfReportLessonStudyDuration parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{data},null,changeQuickRedirect,true,18691);
        if (patchProxyResult.isSupported){
            return (ReqOfReportLessonStudyDuration) patchProxyResult.result;
        }
        return com.google.protobuf.nano.MessageNano.mergeFrom(new ReqOfReportLessonStudyDuration(), data);
    }

    /**
     * Merges from the current position of input into a fresh message, so no earlier durations are
     * carried over.
     */
    public static ReqOfReportLessonStudyDuration parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input},null,changeQuickRedirect,true,18694);
        if (patchProxyResult.isSupported){
            return (ReqOfReportLessonStudyDuration) patchProxyResult.result;
        }
        return new ReqOfReportLessonStudyDuration().mergeFrom(input);
    }
}
