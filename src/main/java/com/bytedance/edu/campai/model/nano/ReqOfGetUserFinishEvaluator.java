/*
 * Defines a request message with no fields of its own, so every member concerns wire handling.
 * writeTo and computeSerializedSize are inherited unchanged from MessageNano. mergeFrom reads tags
 * until it meets 0 and hands each nonzero one to WireFormatNano.a, so incoming fields never change
 * this object. Its mergeFrom and both parseFrom methods first ask PatchProxy, and return its
 * result instead when isSupported is true.
 */
package com.bytedance.edu.campai.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class ReqOfGetUserFinishEvaluator extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static volatile ReqOfGetUserFinishEvaluator[] _emptyArray;

    /**
     * Double-checked lazy creation of one shared zero-length array, synchronized on InternalNano.c
     * and published through the volatile field.
     */
    public static ReqOfGetUserFinishEvaluator[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfGetUserFinishEvaluator[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReqOfGetUserFinishEvaluator() {
        clear();
    }

    public ReqOfGetUserFinishEvaluator clear() {
        // -1 marks the cached serialized size as not computed, the only state this class resets.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public ReqOfGetUserFinishEvaluator mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19534);
        if (proxy.isSupported) {
            return (ReqOfGetUserFinishEvaluator) proxy.result;
        }
        while (true) {
            int tag = input.a();
            if (tag != 0) {
                // No tag is read into a field; a false result from WireFormatNano.a stops the loop
                // before tag 0 is reached.
                if (!WireFormatNano.a(input, tag)) {
                    return this;
                }
            } else {
                return this;
            }
        }
    }

    public static ReqOfGetUserFinishEvaluator parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19535);
        if (proxy.isSupported) {
            return (ReqOfGetUserFinishEvaluator) proxy.result;
        }
        // Builds a new instance and merges the bytes into it; malformed input surfaces as
        // InvalidProtocolBufferNanoException per the signature.
        return MessageNano.mergeFrom(new ReqOfGetUserFinishEvaluator(), data);
    }

    public static ReqOfGetUserFinishEvaluator parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19533);
        if (proxy.isSupported) {
            return (ReqOfGetUserFinishEvaluator) proxy.result;
        }
        return new ReqOfGetUserFinishEvaluator().mergeFrom(input);
    }
}
