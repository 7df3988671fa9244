/*
 * Represents a request message with no fields of its own. The constructor and clear only reset the
 * cached size. This class does not override writeTo or computeSerializedSize, so serialization
 * uses the inherited MessageNano versions. Parsing, reached through either parseFrom, reads the
 * input without storing anything.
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

public final class ReqOfSellHome extends MessageNano {
    private static volatile ReqOfSellHome[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static ReqOfSellHome[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfSellHome[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReqOfSellHome() {
        clear();
    }

    public ReqOfSellHome clear() {
        // -1 marks the cached serialized size as not computed; there is no other state to reset.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public ReqOfSellHome mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19764);
        if (proxy.isSupported) {
            return (ReqOfSellHome) proxy.result;
        }
        // No known fields: skip every tag until the end of the input.
        int tag;
        // The loop ends at tag 0 or when parseUnknownField returns false, and either way the
        // message is returned unchanged.
        do {
            tag = input.a();
            if (tag == 0) {
                break;
            }
        } while (WireFormatNano.parseUnknownField(input, tag));
        return this;
    }

    public static ReqOfSellHome parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19762);
        // A fresh instance is used even though parsing stores nothing into it.
        return proxy.isSupported ? (ReqOfSellHome) proxy.result : MessageNano.mergeFrom(new ReqOfSellHome(), data);
    }

    public static ReqOfSellHome parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19763);
        return proxy.isSupported ? (ReqOfSellHome) proxy.result : new ReqOfSellHome().mergeFrom(input);
    }
}
