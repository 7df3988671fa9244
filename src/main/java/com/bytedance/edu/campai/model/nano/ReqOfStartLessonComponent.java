/*
 * Wraps a single nested UserLessonStudyRequestContext message as field 1 of a protobuf nano
 * request. Presence is tracked by whether the field is null, so there is no bitfield. writeTo and
 * computeSerializedSize both skip the field while it is null, and mergeFrom creates the nested
 * object only when its tag arrives. Each encode and parse method first defers to PatchProxy and
 * returns its result when supported.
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

public final class ReqOfStartLessonComponent extends MessageNano {
    /**
     * Shared empty array built on first use; volatile plus the inner null check under
     * InternalNano.LAZY_INIT_LOCK ensure a single, fully visible array.
     */
    private static volatile ReqOfStartLessonComponent[] _emptyArray;

    public static ReqOfStartLessonComponent[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfStartLessonComponent[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Public and nullable: null means the field is not sent, and assigning any object, even an
     * empty one, marks it present.
     */
    public UserLessonStudyRequestContext studyReqContext;

    public ReqOfStartLessonComponent() {
        clear();
    }

    /**
     * Drops the nested message rather than clearing it, and sets cachedSize to -1 so the size is
     * recomputed on next use.
     */
    public ReqOfStartLessonComponent clear() {
        studyReqContext = null;
        cachedSize = -1;
        return this;
    }

    @Override
    
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // When PatchProxy reports support, the patched code has done the writing and the body is
        // skipped.
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19795).isSupported) return;
        // This null test is the only presence check, so an empty but non-null context is still
        // written as field 1.
        if (this.studyReqContext != null) {
            output.b(1, this.studyReqContext);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19797);
        if (proxy.isSupported) {
            return ((java.lang.Integer) proxy.result).intValue();
        }
        int size = super.computeSerializedSize();
        // Must match the null test in writeTo so the computed size fits the bytes written.
        if (this.studyReqContext != null) {
            size += CodedOutputByteBufferNano.d(1, this.studyReqContext);
        }
        return size;
    }

    @Override
    public ReqOfStartLessonComponent mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19796);
        if (proxy.isSupported) {
            return (com.bytedance.edu.campai.model.nano.ReqOfStartLessonComponent) proxy.result;
        }
        while (true) {
            // Parsing stops at tag 0 or when parseUnknownField returns false; other unknown tags
            // are skipped without being kept.
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Tag 10 is field 1 with wire type 2, length-delimited: 1<<3|2 = 10.
                case 10: {
                    // Reuses an existing context, so a repeated occurrence or a merge into a
                    // filled message merges into it instead of replacing it.
                    if (this.studyReqContext == null) {
                        this.studyReqContext = new UserLessonStudyRequestContext();
                    }
                    input.readMessage(this.studyReqContext);
                    break;
                }
            }
        }
    }

    
    /**
     * Fills a new instance from the whole array; malformed bytes raise
     * InvalidProtocolBufferNanoException.
     */
    public static ReqOfStartLessonComponent parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19798);
        if (proxy.isSupported) {
            return (com.bytedance.edu.campai.model.nano.ReqOfStartLessonComponent) proxy.result;
        }
        return MessageNano.mergeFrom(new ReqOfStartLessonComponent(), data);
    }

    
    /**
     * Reads from the stream into a new instance until mergeFrom returns.
     */
    public static ReqOfStartLessonComponent parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19799);
        if (proxy.isSupported) {
            return (com.bytedance.edu.campai.model.nano.ReqOfStartLessonComponent) proxy.result;
        }
        return new ReqOfStartLessonComponent().mergeFrom(input);
    }

    /**
     * Read by each PatchProxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
