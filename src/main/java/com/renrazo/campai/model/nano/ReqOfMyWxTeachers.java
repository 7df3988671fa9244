/*
 * Reading consumes and discards every tag of the input, so any parsed instance ends with the same
 * empty state a new one has. Both static parseFrom overloads create a new instance and run that
 * walk, unless PatchProxy.proxy reports isSupported and its result is returned instead. emptyArray
 * hands out one lazily built zero-length array to every caller.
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
 * Request message without fields. Serialization relies entirely on what it inherits from MessageNano.
 */
public final class ReqOfMyWxTeachers extends MessageNano {
    /**
     * Built on first use under the lock on InternalNano.c; volatile makes the published array
     * visible to all threads without locking on later reads.
     */
    private static volatile ReqOfMyWxTeachers[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static ReqOfMyWxTeachers[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfMyWxTeachers[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReqOfMyWxTeachers() {
        clear();
    }

    public ReqOfMyWxTeachers clear() {
        // With no fields to reset, clear only sets cachedSize to -1 so the next size query
        // recomputes.
        this.cachedSize = -1;
        return this;
    }

    public ReqOfMyWxTeachers mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18655);
        if (proxy.isSupported) {
            return (ReqOfMyWxTeachers) proxy.result;
        }
        int tag;
        // All tags are handed to WireFormatNano.a and their content is dropped. Parsing stops at tag 0 or when
        // WireFormatNano.a returns false, returning this in both cases.
        do {
            tag = input.a();
            if (tag == 0) {
                return this;
            }
        } while (WireFormatNano.a(input, tag));
        return this;
    }

    public static ReqOfMyWxTeachers parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18656);
        if (proxy.isSupported) {
            return (ReqOfMyWxTeachers) proxy.result;
        }
        // MessageNano.mergeFrom returns the instance passed in, so the cast gives back the new
        // ReqOfMyWxTeachers.
        return (ReqOfMyWxTeachers) MessageNano.mergeFrom(new ReqOfMyWxTeachers(), data);
    }

    public static ReqOfMyWxTeachers parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18657);
        if (proxy.isSupported) {
            return (ReqOfMyWxTeachers) proxy.result;
        }
        // Stops at tag 0 or when WireFormatNano.a returns false, following mergeFrom.
        return new ReqOfMyWxTeachers().mergeFrom(input);
    }
}
