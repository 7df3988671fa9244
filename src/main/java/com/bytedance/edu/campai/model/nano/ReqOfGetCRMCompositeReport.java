/*
 * Holds a request message with one optional string, userId_, and converts it to and from protobuf
 * wire format through the nano runtime. Bit 1 of bitField0_ records whether userId_ was set or
 * parsed. writeTo and computeSerializedSize include field 1 only when that bit is on, and they
 * must agree with each other. The setter, serialization, parsing and parseFrom methods first ask
 * PatchProxy whether a replacement result is supported.
 */
package com.bytedance.edu.campai.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class ReqOfGetCRMCompositeReport extends MessageNano {
    private static volatile ReqOfGetCRMCompositeReport[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    private int bitField0_;
    private String userId_;

    public static ReqOfGetCRMCompositeReport[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfGetCRMCompositeReport[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getUserId() {
        return this.userId_;
    }

    /**
     * Null is rejected with a NullPointerException before any state changes, so a failed call
     * leaves the old value and the presence bit as they were.
     */
    public ReqOfGetCRMCompositeReport setUserId(String userId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{userId}, this, changeQuickRedirect, false, 19379);
        if (proxy.isSupported) {
            return (ReqOfGetCRMCompositeReport) proxy.result;
        }
        if (userId != null) {
            this.userId_ = userId;
            this.bitField0_ |= 1;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasUserId() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * Resets the value to an empty string rather than null and drops bit 1 with the mask -2, so
     * writeTo stops emitting field 1.
     */
    public ReqOfGetCRMCompositeReport clearUserId() {
        this.userId_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public ReqOfGetCRMCompositeReport() {
        clear();
    }

    /**
     * Clears the value, the presence bit and cachedSize. The constructor relies on this call
     * because userId_ has no initializer.
     */
    public ReqOfGetCRMCompositeReport clear() {
        this.bitField0_ = 0;
        this.userId_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!(PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 19374).isSupported)) {
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.a(1, this.userId_);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19375);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int computeSerializedSize = super.computeSerializedSize();
        // Adds the field-1 size only when bit 1 is set, mirroring the condition in writeTo.
        return (this.bitField0_ & 1) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.b(1, this.userId_) : computeSerializedSize;
    }

    @Override
    public ReqOfGetCRMCompositeReport mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, this, changeQuickRedirect, false, 19378);
        if (proxy.isSupported) {
            return (ReqOfGetCRMCompositeReport) proxy.result;
        }
        while (true) {
            int tag = codedInputByteBufferNano.a();
            if (tag != 0) {
                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2). Each occurrence overwrites the
                // previous value, so the last one wins. Other tags go to parseUnknownField, and a
                // false result ends parsing.
                if (tag != 10) {
                    if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, tag)) {
                        return this;
                    }
                } else {
                    this.userId_ = codedInputByteBufferNano.k();
                    this.bitField0_ |= 1;
                }
            } else {
                return this;
            }
        }
    }

    /**
     * Merges the whole array into a new message; malformed bytes raise
     * InvalidProtocolBufferNanoException.
     */
    public static ReqOfGetCRMCompositeReport parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bArr}, null, changeQuickRedirect, true, 19377);
        if (proxy.isSupported) {
            return (ReqOfGetCRMCompositeReport) proxy.result;
        }
        return MessageNano.mergeFrom(new ReqOfGetCRMCompositeReport(), bArr);
    }

    public static ReqOfGetCRMCompositeReport parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, null, changeQuickRedirect, true, 19376);
        if (proxy.isSupported) {
            return (ReqOfGetCRMCompositeReport) proxy.result;
        }
        return new ReqOfGetCRMCompositeReport().mergeFrom(codedInputByteBufferNano);
    }
}
