/*
 * Holds a list of LessonStudyDuration messages and converts it to and from protobuf nano wire
 * bytes as repeated field 1. The constructor calls clear, so a new instance starts with a shared
 * empty array. writeTo and computeSerializedSize walk the same array and both skip null slots,
 * which keeps the computed size equal to the bytes written. mergeFrom appends parsed entries to
 * whatever the array already holds, and both parseFrom helpers run it on a fresh instance. Every
 * method except emptyArray and the constructor first asks PatchProxy, and when it reports
 * isSupported the method returns that result instead of running its own body.
 */
package com.bytedance.edu.campai.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class ReqOfReportLessonStudyDuration extends MessageNano {
    /**
     * Zero-length array built on first use and then shared by all callers of emptyArray. It is
     * volatile so that the unlocked null test sees a fully published array.
     */
    private static volatile ReqOfReportLessonStudyDuration[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    public LessonStudyDuration[] studyDurations;

    public static ReqOfReportLessonStudyDuration[] emptyArray() {
        // The null test runs once without the lock and again inside it, so at most one array is
        // created even when threads race.
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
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

    public ReqOfReportLessonStudyDuration clear() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19688);
        if (patchProxyResult.isSupported) {
            return (ReqOfReportLessonStudyDuration) patchProxyResult.result;
        }
        // Resets the field to the shared empty array rather than null, so a fresh message writes
        // and sizes nothing. A cachedSize of -1 tells MessageNano that the size has not been
        // computed yet.
        this.studyDurations = LessonStudyDuration.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19687).isSupported) {
            return;
        }
        // A null array and an empty array both write nothing. Each non-null element becomes its
        // own field-1 record, and null slots are dropped, so parsing the output back gives a
        // shorter array.
        if (this.studyDurations != null && this.studyDurations.length > 0) {
            int i = 0;
            while (true) {
                LessonStudyDuration[] lessonStudyDurationArr = this.studyDurations;
                if (i >= lessonStudyDurationArr.length) {
                    break;
                }
                LessonStudyDuration lessonStudyDuration = lessonStudyDurationArr[i];
                if (lessonStudyDuration != null) {
                    output.b(1, lessonStudyDuration);
                }
                i++;
            }
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19689);
        if (patchProxyResult.isSupported) {
            return (Integer) patchProxyResult.result;
        }
        int computeSerializedSize = super.computeSerializedSize();
        if (this.studyDurations != null && this.studyDurations.length > 0) {
            int i = 0;
            while (true) {
                LessonStudyDuration[] lessonStudyDurationArr = this.studyDurations;
                if (i >= lessonStudyDurationArr.length) {
                    break;
                }
                LessonStudyDuration lessonStudyDuration = lessonStudyDurationArr[i];
                if (lessonStudyDuration != null) {
                    // Counts only non-null elements, using the same skip rule as writeTo, so the
                    // size matches what writeTo emits.
                    computeSerializedSize += CodedOutputByteBufferNano.d(1, lessonStudyDuration);
                }
                i++;
            }
        }
        return computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public ReqOfReportLessonStudyDuration mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19691);
        if (patchProxyResult.isSupported) {
            return (ReqOfReportLessonStudyDuration) patchProxyResult.result;
        }
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // In the protobuf encoding, tag 10 is field 1 with the length-delimited wire type (1
            // << 3 | 2).
            if (tag == 10) {
                // Counts the consecutive field-1 records ahead, so the array grows once per run
                // and not once per element. Example: with 2 existing entries and a run of 3, the
                // new array has 5 slots. The 2 old entries are copied, the loop fills slots 2 and
                // 3, and the final read fills slot 4.
                int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                int length = this.studyDurations == null ? 0 : this.studyDurations.length;
                LessonStudyDuration[] lessonStudyDurationArr = new LessonStudyDuration[(count + length)];
                if (length != 0) {
                    System.arraycopy(this.studyDurations, 0, lessonStudyDurationArr, 0, length);
                }
                while (length < lessonStudyDurationArr.length - 1) {
                    lessonStudyDurationArr[length] = new LessonStudyDuration();
                    input.readMessage(lessonStudyDurationArr[length]);
                    input.a();
                    length++;
                }
                // The last record of the run is read outside the loop and without the trailing a()
                // call, leaving whatever follows to the outer loop.
                lessonStudyDurationArr[length] = new LessonStudyDuration();
                input.readMessage(lessonStudyDurationArr[length]);
                this.studyDurations = lessonStudyDurationArr;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static ReqOfReportLessonStudyDuration parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19692);
        if (patchProxyResult.isSupported) {
            return (ReqOfReportLessonStudyDuration) patchProxyResult.result;
        }
        // Parses into a new instance through MessageNano.mergeFrom, which reports malformed bytes
        // as InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new ReqOfReportLessonStudyDuration(), data);
    }

    public static ReqOfReportLessonStudyDuration parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19690);
        if (patchProxyResult.isSupported) {
            return (ReqOfReportLessonStudyDuration) patchProxyResult.result;
        }
        // Starts from a fresh instance, so the result holds only the records read from input,
        // whereas calling mergeFrom on an existing message appends to its array.
        return new ReqOfReportLessonStudyDuration().mergeFrom(input);
    }
}
