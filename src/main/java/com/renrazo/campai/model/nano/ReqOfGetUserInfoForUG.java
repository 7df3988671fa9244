/*
 * Protocol buffer message with no fields of its own. Construction only resets the cached size.
 * mergeFrom reads the stream and hands every nonzero tag to WireFormatNano.a, so nothing from the
 * input is kept, and writeTo and computeSerializedSize come unchanged from MessageNano. Each
 * public entry point first asks PatchProxy and returns the patch's result when isSupported is set.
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

public final class ReqOfGetUserInfoForUG extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Volatile, so that the double-checked lock in emptyArray publishes one zero-length array that
     * every caller then shares.
     */
    private static volatile ReqOfGetUserInfoForUG[] _emptyArray;

    public static ReqOfGetUserInfoForUG[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfGetUserInfoForUG[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReqOfGetUserInfoForUG() {
        this.clear();
    }

    public ReqOfGetUserInfoForUG clear() {
        // A cached size of -1 marks the size as not yet computed, so MessageNano works it out
        // again the next time it is asked for.
        this.cachedSize = -1;
        return this;
    }

    public ReqOfGetUserInfoForUG mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // When a patch handles the call, its result is returned as is and the loop below never
        // runs.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18586);
        if (patchProxyResult.isSupported) {
            return (ReqOfGetUserInfoForUG) patchProxyResult.result;
        } else {
            while (true) {
                int tag = input.a();
                // A tag of 0 ends parsing. Every other tag goes to WireFormatNano.a, and parsing stops as soon
                // as that returns false.
                if (tag != 0) {
                    if (WireFormatNano.a(input, tag)) {
                        continue;
                    }
                }

                return this;
            }
        }
    }

    public static ReqOfGetUserInfoForUG parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18587);
        if (patchProxyResult.isSupported) {
            return (ReqOfGetUserInfoForUG) patchProxyResult.result;
        } else {
            // Parses into a fresh instance, so nothing carries over between calls; bad input
            // surfaces as the declared InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new ReqOfGetUserInfoForUG(), data);
        }
    }

    public static ReqOfGetUserInfoForUG parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18588);
        return patchProxyResult.isSupported ? (ReqOfGetUserInfoForUG) patchProxyResult.result :
                (new ReqOfGetUserInfoForUG()).mergeFrom(input);
    }
}
