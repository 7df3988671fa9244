/*
 * Protobuf nano request message with no fields, so every input it accepts parses to the same empty
 * message. mergeFrom and both parseFrom methods that reach it first call PatchProxy.proxy and
 * return its result when isSupported is true.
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

/**
 * Request message with no fields of its own. writeTo and computeSerializedSize come unchanged from
 * MessageNano.
 */
public final class ReqOfUploadVideoSign extends MessageNano {
    /**
     * Lazily created zero-length array returned by emptyArray.
     */
    private static volatile ReqOfUploadVideoSign[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Double-checked locking on InternalNano.c. The volatile field lets the unlocked check see a
     * finished array, and the inner check stops racing threads from each creating one.
     */
    public static ReqOfUploadVideoSign[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfUploadVideoSign[0];
                }
            }
        }

        return _emptyArray;
    }

    public ReqOfUploadVideoSign() {
        this.clear();
    }

    /**
     * Only resets cachedSize to -1, since there are no fields to reset.
     */
    public ReqOfUploadVideoSign clear() {
        this.cachedSize = -1;
        return this;
    }

    /**
     * No tag is stored. The loop reads tags until it gets 0 or WireFormatNano.a returns false, and the message
     * stays empty.
     */
    public ReqOfUploadVideoSign mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18785);
        if (patchProxyResult.isSupported) {
            return (ReqOfUploadVideoSign) patchProxyResult.result;
        } else {
            int _tag_;
            // A do-while, so at least one tag is read. The && short-circuits, so WireFormatNano.a
            // is never called for tag 0.
            do {
                _tag_ = input.a();
            } while (_tag_ != 0 && WireFormatNano.a(input, _tag_));

            return this;
        }
    }

    /**
     * Returns a new empty message once MessageNano.mergeFrom has consumed the array.
     */
    public static ReqOfUploadVideoSign parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18784);
        return patchProxyResult.isSupported ? (ReqOfUploadVideoSign) patchProxyResult.result : MessageNano.mergeFrom(new ReqOfUploadVideoSign(), data);
    }

    public static ReqOfUploadVideoSign parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18786);
        return patchProxyResult.isSupported ? (ReqOfUploadVideoSign) patchProxyResult.result : (new ReqOfUploadVideoSign()).mergeFrom(input);
    }
}
