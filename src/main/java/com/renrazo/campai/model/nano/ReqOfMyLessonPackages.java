package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.a_2;
import com.google.protobuf.nano.e;
import com.google.protobuf.nano.g;
import com.google.protobuf.nano.j;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

/**
 * Request message that declares no fields and no writeTo or size override.
 */
public final class ReqOfMyLessonPackages extends g {
    private static volatile ReqOfMyLessonPackages[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static ReqOfMyLessonPackages[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (e.c) {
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
        // There are no fields to reset; -1 keeps a previously computed size from being reused.
        this.cachedSize = -1;
        return this;
    }

    public ReqOfMyLessonPackages mergeFrom(a_2 input) throws IOException {
        // If a registered patch supports this call, its result replaces the parsing below.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18649);
        if (proxy.isSupported) {
            return (ReqOfMyLessonPackages) proxy.result;
        }
        int tag;
        // No tag is recognised, so every tag goes to j.a and nothing is stored. Tag 0 or a false
        // result from j.a ends the loop with this returned.
        do {
            tag = input.a();
            if (tag == 0) {
                return this;
            }
        } while (j.a(input, tag));
        return this;
    }

    public static ReqOfMyLessonPackages parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18647);
        if (proxy.isSupported) {
            return (ReqOfMyLessonPackages) proxy.result;
        }
        return (ReqOfMyLessonPackages) g.mergeFrom(new ReqOfMyLessonPackages(), data);
    }

    public static ReqOfMyLessonPackages parseFrom(a_2 input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18648);
        if (proxy.isSupported) {
            return (ReqOfMyLessonPackages) proxy.result;
        }
        // Parses into a new instance, so state from other messages cannot leak in.
        return new ReqOfMyLessonPackages().mergeFrom(input);
    }
}
