/*
 * Acts as a protobuf nano request message with no fields. writeTo and computeSerializedSize are
 * not overridden, so the inherited MessageNano versions are used. Parsing reads through the input
 * without storing anything. PatchProxy can replace the parse methods' results.
 */
package com.bytedance.edu.campai.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class ReqOfGetLocationData extends MessageNano {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Lazily created shared zero-length array, volatile so unlocked readers see the assignment
     * made under the lock.
     */
    private static volatile ReqOfGetLocationData[] _emptyArray;

    public static ReqOfGetLocationData[] emptyArray() {
        if (_emptyArray == null) {
            // Re-checks for null under InternalNano.c so racing callers share one array.
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfGetLocationData[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReqOfGetLocationData() {
        clear();
    }

    public ReqOfGetLocationData clear() {
        // With no fields to reset, clear() only marks the cached size as unknown.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public ReqOfGetLocationData mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19433);
        if (proxy.isSupported) {
            return (ReqOfGetLocationData) proxy.result;
        }
        // No known fields: skip every tag until the end of input
        int tag;
        do {
            tag = input.a();
        } while (tag != 0 && WireFormatNano.a(input, tag));
        return this;
    }

    public static ReqOfGetLocationData parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19434);
        if (proxy.isSupported) {
            return (ReqOfGetLocationData) proxy.result;
        }
        // Parses into a new instance, which ends up with the same empty state whatever the input
        // bytes hold.
        return MessageNano.mergeFrom(new ReqOfGetLocationData(), data);
    }

    public static ReqOfGetLocationData parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19432);
        if (proxy.isSupported) {
            return (ReqOfGetLocationData) proxy.result;
        }
        return new ReqOfGetLocationData().mergeFrom(input);
    }
}
