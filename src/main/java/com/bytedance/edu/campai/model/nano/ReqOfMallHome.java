/*
 * Defines a request message with no fields of its own; it has no writeTo or size override, so
 * serialization is left to MessageNano. mergeFrom recognises no field and only passes each nonzero
 * tag to WireFormatNano.a until a zero tag or a false result. The parseFrom overloads merge into a
 * fresh instance, and each parse method returns PatchProxy's result instead when it reports
 * isSupported.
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

public final class ReqOfMallHome extends MessageNano {
    /**
     * Single shared empty array, created on first use under InternalNano.LAZY_INIT_LOCK.
     */
    private static volatile ReqOfMallHome[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static ReqOfMallHome[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfMallHome[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReqOfMallHome() {
        clear();
    }

    public ReqOfMallHome clear() {
        // With no fields to reset, clearing only marks the cached size as not computed.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public ReqOfMallHome mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19603);
        if (proxy.isSupported) {
            return (ReqOfMallHome) proxy.result;
        }
        int tag;
        // Each nonzero tag goes straight to WireFormatNano.a because no field number is handled
        // here; the loop repeats while that call returns true.
        do {
            tag = input.a();
            if (tag == 0) {
                return this;
            }
        } while (WireFormatNano.a(input, tag));
        // Reached when WireFormatNano.a returns false; the message is returned unchanged.
        return this;
    }

    public static ReqOfMallHome parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19601);
        return proxy.isSupported ? (ReqOfMallHome) proxy.result : MessageNano.mergeFrom(new ReqOfMallHome(), data);
    }

    public static ReqOfMallHome parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19602);
        return proxy.isSupported ? (ReqOfMallHome) proxy.result : new ReqOfMallHome().mergeFrom(input);
    }
}
