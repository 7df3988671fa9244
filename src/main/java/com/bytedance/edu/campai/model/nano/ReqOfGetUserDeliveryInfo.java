/*
 * Defines a request message with no fields, so it has nothing of its own to set, write or size.
 * writeTo and computeSerializedSize are inherited unchanged from MessageNano. mergeFrom walks the
 * input and hands each nonzero tag to WireFormatNano.a, so any fields present in the bytes leave
 * this object unchanged. Its mergeFrom and both parseFrom methods first ask PatchProxy, and return
 * its result instead when isSupported is true.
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

public final class ReqOfGetUserDeliveryInfo extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static volatile ReqOfGetUserDeliveryInfo[] _emptyArray;

    /**
     * Double-checked lazy creation of one shared zero-length array; the volatile field and the
     * InternalNano.c monitor keep it to a single stored instance.
     */
    public static ReqOfGetUserDeliveryInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfGetUserDeliveryInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReqOfGetUserDeliveryInfo() {
        clear();
    }

    public ReqOfGetUserDeliveryInfo clear() {
        // Only the cached size needs resetting, and -1 marks it as not yet computed.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public ReqOfGetUserDeliveryInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19532);
        if (proxy.isSupported) {
            return (ReqOfGetUserDeliveryInfo) proxy.result;
        }
        while (true) {
            int tag = input.a();
            if (tag != 0) {
                // Every nonzero tag is passed here since none is read; a false result ends parsing
                // early.
                if (!WireFormatNano.a(input, tag)) {
                    return this;
                }
            } else {
                return this;
            }
        }
    }

    public static ReqOfGetUserDeliveryInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19531);
        if (proxy.isSupported) {
            return (ReqOfGetUserDeliveryInfo) proxy.result;
        }
        // Parses into a new instance, so the result holds no prior state.
        return MessageNano.mergeFrom(new ReqOfGetUserDeliveryInfo(), data);
    }

    public static ReqOfGetUserDeliveryInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19530);
        if (proxy.isSupported) {
            return (ReqOfGetUserDeliveryInfo) proxy.result;
        }
        return new ReqOfGetUserDeliveryInfo().mergeFrom(input);
    }
}
