/*
 * Empty nano protobuf message: it declares no fields, so nothing from the input is kept, and
 * writing and sizing are left to MessageNano. mergeFrom only walks the tags, handing each one to
 * WireFormatNano.a. The static parseFrom overloads build a fresh instance and run that walk,
 * unless PatchProxy.proxy reports isSupported, in which case its result is returned instead.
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

public final class ReqOfMine extends MessageNano {
    /**
     * Zero-length array built once on first request; the volatile read and the re-check under the
     * lock on InternalNano.c give later callers the same instance.
     */
    private static volatile ReqOfMine[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static ReqOfMine[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfMine[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReqOfMine() {
        clear();
    }

    public ReqOfMine clear() {
        // Resetting cachedSize to -1 is all clear does here, and it makes the next size query
        // recompute.
        this.cachedSize = -1;
        return this;
    }

    public ReqOfMine mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18645);
        if (proxy.isSupported) {
            return (ReqOfMine) proxy.result;
        }
        int tag;
        // Every tag is passed to WireFormatNano.a and no content is kept. The loop ends on tag 0 or when WireFormatNano.a
        // returns false, and both cases return this.
        do {
            tag = input.a();
            if (tag == 0) {
                return this;
            }
        } while (WireFormatNano.a(input, tag));
        return this;
    }

    public static ReqOfMine parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18644);
        if (proxy.isSupported) {
            return (ReqOfMine) proxy.result;
        }
        // The result is always a fresh, field-less instance once the bytes have been walked.
        return (ReqOfMine) MessageNano.mergeFrom(new ReqOfMine(), data);
    }

    public static ReqOfMine parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18646);
        if (proxy.isSupported) {
            return (ReqOfMine) proxy.result;
        }
        return new ReqOfMine().mergeFrom(input);
    }
}
