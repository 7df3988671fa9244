/*
 * Protobuf nano request message with no fields of its own, so the object holds only the base
 * MessageNano cached size. Parsing reads and discards every tagged field, and both parseFrom
 * overloads create a new instance and merge into it. Each parsing method first lets PatchProxy
 * supply the result when it reports the call as supported.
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

public final class ReqOfUserDetail extends MessageNano {

    private static volatile ReqOfUserDetail[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static ReqOfUserDetail[] emptyArray() {
        if (_emptyArray == null) {
            synchronized(InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfUserDetail[0];
                }
            }
        }

        return _emptyArray;
    }

    public ReqOfUserDetail() {
        // The qualified this is the same object as plain this.
        ReqOfUserDetail.this.clear();
    }

    public ReqOfUserDetail clear() {
        // -1 marks the serialized size as not yet computed.
        cachedSize = -1;
        return this;
    }

    @Override
    public ReqOfUserDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18794);
        if (result.isSupported) {
            return (ReqOfUserDetail)result.result;
        } else {
            // No fields: skip every tag until the end of input
            int tag;
            do {
                // The loop stops at tag 0 without passing it on, or when WireFormatNano returns
                // false for a tag; either way the returned instance keeps no data from the input.
                tag = input.a();
            } while(tag != 0 && WireFormatNano.a(input, tag));

            return this;
        }
    }

    public static ReqOfUserDetail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18793);
        // Both overloads begin with a fresh instance, so each call returns a new object unless
        // PatchProxy supplies one.
        return result.isSupported ? (ReqOfUserDetail)result.result : MessageNano.mergeFrom(new ReqOfUserDetail(), data);
    }

    public static ReqOfUserDetail parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18792);
        return result.isSupported ? (ReqOfUserDetail)result.result : (new ReqOfUserDetail()).mergeFrom(input);
    }
}
