/*
 * Carries a nested UserLessonStudyRequestContext as field 1 and an optional boolean needFetchRoute
 * as field 2 of a protobuf nano message. The nested message has no presence bit and counts as
 * present when the public field is non-null. The boolean uses bit 1 of bitField0_. writeTo and
 * computeSerializedSize apply these same two tests, and mergeFrom fills the nested message in
 * place.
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

public final class ReqOfFinishAndFetchLessonComponent extends MessageNano {
    private static volatile ReqOfFinishAndFetchLessonComponent[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    private int bitField0_;
    private boolean needFetchRoute_;
    /**
     * Public with no setter or bit. Callers assign it directly, and setting it to null drops field
     * 1 from the output.
     */
    public UserLessonStudyRequestContext studyReqContext;

    public static ReqOfFinishAndFetchLessonComponent[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfFinishAndFetchLessonComponent[0];
                }
            }
        }
        return _emptyArray;
    }

    public boolean getNeedFetchRoute() {
        return this.needFetchRoute_;
    }

    /**
     * Setting false still sets bit 1, so false is written. Only clearNeedFetchRoute or clear leave
     * the field out.
     */
    public ReqOfFinishAndFetchLessonComponent setNeedFetchRoute(boolean needFetchRoute) {
        this.needFetchRoute_ = needFetchRoute;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasNeedFetchRoute() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfFinishAndFetchLessonComponent clearNeedFetchRoute() {
        this.needFetchRoute_ = false;
        this.bitField0_ &= -2;
        return this;
    }

    public ReqOfFinishAndFetchLessonComponent() {
        clear();
    }

    public ReqOfFinishAndFetchLessonComponent clear() {
        this.bitField0_ = 0;
        // Drops the reference rather than clearing the nested object, so any other holder of that
        // object keeps its contents.
        this.studyReqContext = null;
        this.needFetchRoute_ = false;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // The body runs only when PatchProxy does not report the call as supported.
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19360).isSupported) {
            UserLessonStudyRequestContext studyReqContext = this.studyReqContext;
            if (studyReqContext != null) {
                // The nested message goes out as field 1, before the boolean, to keep field-number
                // order.
                output.b(1, studyReqContext);
            }
            if ((1 & this.bitField0_) != 0) {
                output.writeBool(2, this.needFetchRoute_);
            }
            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19361);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int computeSerializedSize = super.computeSerializedSize();
        UserLessonStudyRequestContext studyReqContext = this.studyReqContext;
        if (studyReqContext != null) {
            // The nested size term is added only for a non-null reference, matching writeTo. The
            // boolean is added only under bit 1.
            computeSerializedSize += CodedOutputByteBufferNano.d(1, studyReqContext);
        }
        return (this.bitField0_ & 1) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeBoolSize(2, this.needFetchRoute_) : computeSerializedSize;
    }

    @Override
    public ReqOfFinishAndFetchLessonComponent mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19364);
        if (proxy.isSupported) {
            return (ReqOfFinishAndFetchLessonComponent) proxy.result;
        }
        while (true) {
            int tag = input.a();
            if (tag != 0) {
                // Tag 10 is field 1 with wire type 2. Tag 16 is field 2 with wire type 0 (2 << 3 |
                // 0).
                if (tag != 10) {
                    if (tag != 16) {
                        if (!WireFormatNano.a(input, tag)) {
                            break;
                        }
                    } else {
                        this.needFetchRoute_ = input.j();
                        this.bitField0_ |= 1;
                    }
                } else {
                    // An existing nested message is reused. Repeated field-1 entries, or a merge
                    // into an already filled instance, therefore combine into one context instead
                    // of replacing it.
                    if (this.studyReqContext == null) {
                        this.studyReqContext = new UserLessonStudyRequestContext();
                    }
                    input.readMessage(this.studyReqContext);
                }
            } else {
                break;
            }
        }
        return this;
    }

    public static ReqOfFinishAndFetchLessonComponent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19363);
        if (proxy.isSupported) {
            return (ReqOfFinishAndFetchLessonComponent) proxy.result;
        }
        return MessageNano.mergeFrom(new ReqOfFinishAndFetchLessonComponent(), data);
    }

    public static ReqOfFinishAndFetchLessonComponent parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19362);
        if (proxy.isSupported) {
            return (ReqOfFinishAndFetchLessonComponent) proxy.result;
        }
        // A new instance has a null context, so the first tag 10 creates a fresh one rather than
        // merging into old data.
        return new ReqOfFinishAndFetchLessonComponent().mergeFrom(input);
    }
}
