/*
 * Carries two optional nested messages, a UserLessonStudyRequestContext as field 1 and an
 * InteractiveResultData as field 2, and converts them to and from wire form. Presence is tracked
 * by non-null references rather than by bits. writeTo and computeSerializedSize handle a field
 * only when its reference is non-null, and mergeFrom creates the nested object the first time its
 * tag appears. writeTo, computeSerializedSize, mergeFrom and both parseFrom methods first consult
 * PatchProxy and return its result when it reports support.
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

public final class ReqReportInteractiveComponentData extends MessageNano {
    /**
     * Shared zero-length array returned by emptyArray; it is volatile so the unlocked check sees a
     * published instance.
     */
    private static volatile ReqReportInteractiveComponentData[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null means the field is absent; both fields are public with no setter, so callers assign
     * them directly.
     */
    public UserLessonStudyRequestContext studyReqContext;
    public InteractiveResultData interactiveData;

    public static ReqReportInteractiveComponentData[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            // The repeated check under the lock stops two racing threads from each creating an
            // array.
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqReportInteractiveComponentData[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReqReportInteractiveComponentData() {
        clear();
    }

    public ReqReportInteractiveComponentData clear() {
        // Dropping both references marks both fields absent; clear does not reset the nested
        // objects, so other holders of those objects still see their contents.
        studyReqContext = null;
        interactiveData = null;
        // -1 marks the cached size as stale, so it is recounted after the reset.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19874).isSupported) {
            return;
        }
        // Fields are written in field-number order, 1 then 2, before the base class output.
        if (studyReqContext != null) {
            output.b(1, studyReqContext);
        }
        if (interactiveData != null) {
            output.b(2, interactiveData);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19876);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Mirrors writeTo: each nested message is counted with CodedOutputByteBufferNano.d under
        // the same null test, so the size and the bytes agree.
        int size = super.computeSerializedSize();
        if (studyReqContext != null) {
            size += CodedOutputByteBufferNano.d(1, studyReqContext);
        }
        if (interactiveData != null) {
            size += CodedOutputByteBufferNano.d(2, interactiveData);
        }
        return size;
    }

    @Override
    public ReqReportInteractiveComponentData mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19877);
        if (result.isSupported) {
            return (ReqReportInteractiveComponentData) result.result;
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
                // Tag 10 is field 1, length-delimited ((1 << 3) | 2); an existing object is reused
                // rather than replaced, so a second occurrence is passed to the same instance.
                case 10: {
                    if (studyReqContext == null) {
                        studyReqContext = new UserLessonStudyRequestContext();
                    }
                    input.a(studyReqContext);
                    break;
                }
                // Tag 18 is field 2 ((2 << 3) | 2), with the same create-once, reuse-afterwards
                // rule as field 1.
                case 18: {
                    if (interactiveData == null) {
                        interactiveData = new InteractiveResultData();
                    }
                    input.a(interactiveData);
                    break;
                }
            }
        }
    }

    public static ReqReportInteractiveComponentData parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19875);
        if (result.isSupported) {
            return (ReqReportInteractiveComponentData) result.result;
        }
        return MessageNano.mergeFrom(new ReqReportInteractiveComponentData(), data);
    }

    public static ReqReportInteractiveComponentData parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19878);
        if (result.isSupported) {
            return (ReqReportInteractiveComponentData) result.result;
        }
        // A new instance ensures that only what is read from input ends up in the result.
        return new ReqReportInteractiveComponentData().mergeFrom(input);
    }
}
