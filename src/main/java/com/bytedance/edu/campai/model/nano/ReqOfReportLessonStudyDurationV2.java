/*
 * Carries a list of LessonStudyDuration entries in repeated field 1 and uses the same encoding and
 * parsing steps as ReqOfReportLessonStudyDuration. clear, which runs from the constructor, puts in
 * the shared empty array. writeTo emits one record per non-null element, and computeSerializedSize
 * sums the sizes of those same elements. mergeFrom grows the array by whole runs of field-1
 * records and leaves other tags to parseUnknownField. Every method except emptyArray and the
 * constructor first consults PatchProxy and returns its result when that result reports
 * isSupported.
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

public final class ReqOfReportLessonStudyDurationV2 extends MessageNano {
    /**
     * Lazily created zero-length array that every emptyArray call returns. It is volatile because
     * the first null check runs outside the lock.
     */
    private static volatile ReqOfReportLessonStudyDurationV2[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    public LessonStudyDuration[] studyDurations;

    public static ReqOfReportLessonStudyDurationV2[] emptyArray() {
        // Double-checked creation: the second test inside the lock stops two racing threads from
        // each allocating an array.
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfReportLessonStudyDurationV2[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReqOfReportLessonStudyDurationV2() {
        clear();
    }

    public ReqOfReportLessonStudyDurationV2 clear() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19696);
        if (patchProxyResult.isSupported) {
            return (ReqOfReportLessonStudyDurationV2) patchProxyResult.result;
        }
        // An empty array, not null, so writeTo and computeSerializedSize add nothing until entries
        // are added. Setting cachedSize to -1 marks the size as stale for MessageNano.
        this.studyDurations = LessonStudyDuration.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19694).isSupported) {
            return;
        }
        // Writes every non-null element as a separate field-1 record and silently omits null
        // slots, so a round trip can shorten the array.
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
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19695);
        if (patchProxyResult.isSupported) {
            return (Integer) patchProxyResult.result;
        }
        // Starts from the base size and adds one term per non-null element, mirroring the null
        // check in writeTo so the total equals the bytes written.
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
                    computeSerializedSize += CodedOutputByteBufferNano.d(1, lessonStudyDuration);
                }
                i++;
            }
        }
        return computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public ReqOfReportLessonStudyDurationV2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19697);
        if (patchProxyResult.isSupported) {
            return (ReqOfReportLessonStudyDurationV2) patchProxyResult.result;
        }
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // Tag 10 encodes field 1 with the length-delimited wire type, that is 1 << 3 | 2.
            if (tag == 10) {
                // Sizes the new array for the existing entries plus the whole run of field-1
                // records ahead. Example: 0 existing entries and a run of 1 gives an array of 1;
                // the loop body is skipped and only the final read fills slot 0.
                int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                int length = this.studyDurations == null ? 0 : this.studyDurations.length;
                LessonStudyDuration[] lessonStudyDurationArr = new LessonStudyDuration[(count + length)];
                if (length != 0) {
                    System.arraycopy(this.studyDurations, 0, lessonStudyDurationArr, 0, length);
                }
                // Every element before the last is followed by an a() call whose value is not
                // kept. The last element is read below without one, so the outer loop handles what
                // comes next.
                while (length < lessonStudyDurationArr.length - 1) {
                    lessonStudyDurationArr[length] = new LessonStudyDuration();
                    input.readMessage(lessonStudyDurationArr[length]);
                    input.a();
                    length++;
                }
                lessonStudyDurationArr[length] = new LessonStudyDuration();
                input.readMessage(lessonStudyDurationArr[length]);
                this.studyDurations = lessonStudyDurationArr;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static ReqOfReportLessonStudyDurationV2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19698);
        if (patchProxyResult.isSupported) {
            return (ReqOfReportLessonStudyDurationV2) patchProxyResult.result;
        }
        // Uses MessageNano.mergeFrom on a new instance, so malformed bytes surface as
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new ReqOfReportLessonStudyDurationV2(), data);
    }

    public static ReqOfReportLessonStudyDurationV2 parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19693);
        if (patchProxyResult.isSupported) {
            return (ReqOfReportLessonStudyDurationV2) patchProxyResult.result;
        }
        // A new instance means only the records from input are present; merging into an existing
        // message would append to its array instead.
        return new ReqOfReportLessonStudyDurationV2().mergeFrom(input);
    }
}
