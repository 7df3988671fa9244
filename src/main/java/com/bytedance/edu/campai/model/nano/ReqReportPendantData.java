/*
 * Carries an optional UserLessonStudyRequestContext as field 1 and a repeated list of
 * PendantResultData as field 2. writeTo and computeSerializedSize walk the list in order and skip
 * null slots, so gaps in the array do not break output. mergeFrom appends incoming field-2 entries
 * by building a longer array and copying the old one across. Unlike its sibling messages, clear
 * also goes through PatchProxy, and because the constructor calls clear, a supported patch takes
 * effect during construction as well.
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

public final class ReqReportPendantData extends MessageNano {
    /**
     * Shared zero-length array returned by emptyArray; it is volatile so the unlocked check sees a
     * published instance.
     */
    private static volatile ReqReportPendantData[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * Null means field 1 is absent.
     */
    public UserLessonStudyRequestContext studyReqContext;
    /**
     * clear puts the shared empty array here rather than null; the null checks below still cover a
     * caller who assigns null, since the field is public.
     */
    public PendantResultData[] pendantDataList;

    public static ReqReportPendantData[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqReportPendantData[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReqReportPendantData() {
        clear();
    }

    public ReqReportPendantData clear() {
        // When a patch supports clear, none of the resets below run, including during
        // construction.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19884);
        if (result.isSupported) {
            return (ReqReportPendantData) result.result;
        }
        studyReqContext = null;
        // Uses the shared empty array, so a fresh message has length 0 and makes no allocation.
        pendantDataList = PendantResultData.emptyArray();
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19879).isSupported) {
            return;
        }
        if (studyReqContext != null) {
            output.b(1, studyReqContext);
        }
        // Null slots are skipped: with three entries and a null in the middle, two field-2 entries
        // are written.
        if (pendantDataList != null && pendantDataList.length > 0) {
            for (int i = 0; i < pendantDataList.length; i++) {
                PendantResultData element = pendantDataList[i];
                if (element != null) {
                    output.b(2, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19880);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        int size = super.computeSerializedSize();
        if (studyReqContext != null) {
            size += CodedOutputByteBufferNano.d(1, studyReqContext);
        }
        // Uses the same null-skip rule as writeTo, so the count matches what is written.
        if (pendantDataList != null && pendantDataList.length > 0) {
            for (int i = 0; i < pendantDataList.length; i++) {
                PendantResultData element = pendantDataList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.d(2, element);
                }
            }
        }
        return size;
    }

    @Override
    public ReqReportPendantData mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19881);
        if (result.isSupported) {
            return (ReqReportPendantData) result.result;
        }
        // Reads tags until tag 0, or until WireFormatNano.a returns false for an unhandled tag.
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.a(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Tag 10 is field 1; an existing context object is reused rather than replaced.
                case 10: {
                    if (studyReqContext == null) {
                        studyReqContext = new UserLessonStudyRequestContext();
                    }
                    input.a(studyReqContext);
                    break;
                }
                case 18: {
                    // arrayLength from WireFormatNano.b sets how many entries this pass reads, so
                    // the array is resized once for all of them.
                    int arrayLength = WireFormatNano.b(input, 18);
                    // New entries are appended after the existing ones: with 3 existing and
                    // arrayLength 2, newArray has 5 slots, 0–2 are copied, 3 is filled in the loop
                    // and 4 after it.
                    int i = pendantDataList == null ? 0 : pendantDataList.length;
                    PendantResultData[] newArray = new PendantResultData[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(pendantDataList, 0, newArray, 0, i);
                    }
                    // Each entry except the last is followed by input.a(), the call the outer loop
                    // uses to fetch a tag. The last entry is read outside the loop, so the tag
                    // after it is left to the outer loop.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new PendantResultData();
                        input.a(newArray[i]);
                        input.a();
                    }
                    newArray[i] = new PendantResultData();
                    input.a(newArray[i]);
                    // The field is replaced only after every entry is read, so if a read throws,
                    // pendantDataList keeps its old array.
                    pendantDataList = newArray;
                    break;
                }
            }
        }
    }

    public static ReqReportPendantData parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19883);
        if (result.isSupported) {
            return (ReqReportPendantData) result.result;
        }
        return MessageNano.mergeFrom(new ReqReportPendantData(), data);
    }

    public static ReqReportPendantData parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19882);
        if (result.isSupported) {
            return (ReqReportPendantData) result.result;
        }
        // Reads into a new instance starting from the stream's current position.
        return new ReqReportPendantData().mergeFrom(input);
    }
}
