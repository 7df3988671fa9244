/*
 * Protocol buffer message with one optional int field, placeholder, tracked by bit 1 of
 * bitField0_. writeTo and computeSerializedSize handle field 1 only while that bit is set.
 * mergeFrom stores the value found under tag 8 and passes other nonzero tags to WireFormatNano.a,
 * and parseFrom merges into a new instance. PatchProxy is consulted first in each of these, and a
 * supported patch result replaces the body.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class ReqOfHome extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static volatile ReqOfHome[] _emptyArray;
    private int placeholder;
    /**
     * Bit 1 records that placeholder was set, even to 0; clear and clearPlaceholder drop it.
     */
    private int bitField0_;

    public static ReqOfHome[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfHome[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getPlaceholder() {
        return placeholder;
    }

    public ReqOfHome setPlaceholder(int value) {
        placeholder = value;
        bitField0_ |= 1;
        return this;
    }

    public boolean hasPlaceholder() {
        return (bitField0_ & 1) != 0;
    }

    public ReqOfHome clearPlaceholder() {
        placeholder = 0;
        bitField0_ &= ~1;
        return this;
    }

    public ReqOfHome() {
        this.clear();
    }

    public ReqOfHome clear() {
        bitField0_ = 0;
        placeholder = 0;
        // Resets the cached size to -1 so that a stale size is not reused after the fields change.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18599).isSupported) {
            if ((bitField0_ & 1) != 0) {
                output.a(1, placeholder);
            }

            super.writeTo(output);
        }
    }

    public int computeSerializedSize() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18600);
        if (patchProxyResult.isSupported) {
            return (Integer) patchProxyResult.result;
        } else {
            int size = super.computeSerializedSize();
            // Must match the test in writeTo: counting a field that is not written, or the
            // reverse, puts the size out of step with the bytes.
            if ((bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.g(1, placeholder);
            }

            return size;
        }
    }

    public ReqOfHome mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18602);
        if (patchProxyResult.isSupported) {
            return (ReqOfHome) patchProxyResult.result;
        } else {
            while (true) {
                int tag = input.a();
                if (tag != 0) {
                    // Tag 8 carries field 1. A repeat replaces the earlier value, and tag 0 or a
                    // false result from WireFormatNano.a ends the loop.
                    if (tag == 8) {
                        placeholder = input.g();
                        bitField0_ |= 1;
                        continue;
                    }

                    if (WireFormatNano.a(input, tag)) {
                        continue;
                    }
                }

                return this;
            }
        }
    }

    public static ReqOfHome parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect,
                true, 18601);
        // A new instance keeps values from earlier objects out of the result.
        return patchProxyResult.isSupported ?
                (ReqOfHome) patchProxyResult.result : MessageNano.mergeFrom(new ReqOfHome(), data);
    }

    public static ReqOfHome parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect,
                true, 18603);
        return patchProxyResult.isSupported ? (ReqOfHome) patchProxyResult.result : (new ReqOfHome()).mergeFrom(input);
    }
}
