/*
 * Defines a request message with no fields; it inherits writeTo and size computation from
 * MessageNano unchanged. mergeFrom hands every nonzero tag to WireFormatNano.a and stops on a zero
 * tag or a false result, so input is consumed but nothing is stored. The parseFrom overloads merge
 * into a fresh instance, and each parse method defers to PatchProxy when its result reports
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

public final class ReqOfMine extends MessageNano {
    /**
     * Shared zero-length array; volatile so the double-checked initialisation in emptyArray is
     * seen by all threads.
     */
    private static volatile ReqOfMine[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static ReqOfMine[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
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
        // The cached size is the only state, so resetting it to -1 is the whole reset.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public ReqOfMine mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19610);
        if (proxy.isSupported) {
            return (ReqOfMine) proxy.result;
        }
        int tag;
        // No field is recognised here, so each nonzero tag is passed to WireFormatNano.a and the
        // loop continues while it returns true.
        do {
            tag = input.a();
            if (tag == 0) {
                return this;
            }
        } while (WireFormatNano.a(input, tag));
        // WireFormatNano.a returned false; parsing ends and the empty message is returned.
        return this;
    }

    public static ReqOfMine parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19609);
        return proxy.isSupported ? (ReqOfMine) proxy.result : MessageNano.mergeFrom(new ReqOfMine(), data);
    }

    public static ReqOfMine parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19611);
        return proxy.isSupported ? (ReqOfMine) proxy.result : new ReqOfMine().mergeFrom(input);
    }
}
