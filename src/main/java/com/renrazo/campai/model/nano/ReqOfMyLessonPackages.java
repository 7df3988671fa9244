/*
 * Nano protobuf request with no fields of its own. Writing and size come from MessageNano, and
 * reading only advances past whatever tags appear. Both parseFrom overloads start from a new
 * instance and delegate to mergeFrom, directly or through MessageNano.mergeFrom. Each of them
 * first gives PatchProxy.proxy the chance to supply the result. clear touches only cachedSize,
 * because there is no other state to reset.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class ReqOfMyLessonPackages extends MessageNano {
    /**
     * Created lazily and then reused; the volatile field with a second check inside the
     * synchronized block keeps concurrent first calls from each publishing their own array.
     */
    private static volatile ReqOfMyLessonPackages[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static ReqOfMyLessonPackages[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfMyLessonPackages[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReqOfMyLessonPackages() {
        clear();
    }

    public ReqOfMyLessonPackages clear() {
        // -1 invalidates the size MessageNano may have cached, so the next size query recomputes.
        this.cachedSize = -1;
        return this;
    }

    public ReqOfMyLessonPackages mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18649);
        if (proxy.isSupported) {
            return (ReqOfMyLessonPackages) proxy.result;
        }
        int tag;
        // No tag is recognised, so every tag goes to WireFormatNano.a and nothing is stored. Tag 0 or a false
        // result from WireFormatNano.a ends the loop with this returned.
        do {
            tag = input.a();
            if (tag == 0) {
                return this;
            }
        } while (WireFormatNano.a(input, tag));
        return this;
    }

    public static ReqOfMyLessonPackages parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18647);
        if (proxy.isSupported) {
            return (ReqOfMyLessonPackages) proxy.result;
        }
        // MessageNano.mergeFrom returns the message it was given, so the cast yields the new
        // instance.
        return (ReqOfMyLessonPackages) MessageNano.mergeFrom(new ReqOfMyLessonPackages(), data);
    }

    public static ReqOfMyLessonPackages parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18648);
        if (proxy.isSupported) {
            return (ReqOfMyLessonPackages) proxy.result;
        }
        // The new instance stays empty whatever the stream holds, since mergeFrom keeps no values.
        return new ReqOfMyLessonPackages().mergeFrom(input);
    }
}
