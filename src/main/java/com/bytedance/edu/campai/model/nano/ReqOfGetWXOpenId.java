/*
 * Holds one optional string field and reads and writes it in protobuf wire format through the nano
 * base class. Whether the field is present is tracked by bit 0 of bitField0_ and not by the
 * string's content, so an empty string that was set is still serialized. mergeFrom parses tags
 * into the instance, and both parseFrom overloads call it on a new object. setCode and the
 * serialization and parsing methods first pass the call to PatchProxy, and they use its result
 * when it reports the call as supported.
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

public final class ReqOfGetWXOpenId extends MessageNano {
    /**
     * Lazily built, shared zero-length array; volatile makes the double-checked locking in
     * emptyArray correct.
     */
    private static volatile ReqOfGetWXOpenId[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit 0 (value 1) is the presence flag for code_.
     */
    private int bitField0_;
    private String code_;

    public static ReqOfGetWXOpenId[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfGetWXOpenId[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getCode() {
        return this.code_;
    }

    public ReqOfGetWXOpenId setCode(String value) {
        // A supported PatchProxy result is returned as is, so the null check and the field update
        // below are skipped.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19562);
        if (proxy.isSupported) {
            return (ReqOfGetWXOpenId) proxy.result;
        }
        // Null is rejected with NullPointerException and the object is left unchanged; any
        // non-null string, even an empty one, sets the presence bit.
        if (value != null) {
            this.code_ = value;
            this.bitField0_ |= 1;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasCode() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfGetWXOpenId clearCode() {
        this.code_ = "";
        // -2 equals ~1, so only bit 0 is cleared, and code_ goes back to an empty string.
        this.bitField0_ &= -2;
        return this;
    }

    public ReqOfGetWXOpenId() {
        clear();
    }

    public ReqOfGetWXOpenId clear() {
        this.bitField0_ = 0;
        this.code_ = "";
        // -1 invalidates the cached size so the base class recomputes it after the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19558).isSupported) {
            // The string goes out only while its presence bit is set; computeSerializedSize
            // repeats this test so the size matches.
            if ((this.bitField0_ & 1) != 0) {
                output.a(1, this.code_);
            }
            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19560);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            return size + CodedOutputByteBufferNano.b(1, this.code_);
        }
        return size;
    }

    @Override
    public ReqOfGetWXOpenId mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19563);
        if (proxy.isSupported) {
            return (ReqOfGetWXOpenId) proxy.result;
        }
        // The loop returns on tag 0 or when WireFormatNano.a returns false. Fields already on this
        // object remain unless the input overwrites them.
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1 with wire type 2 (length-delimited), from 1 << 3 | 2 = 10; other
            // tags go to WireFormatNano.a.
            if (tag != 10) {
                if (!WireFormatNano.a(input, tag)) {
                    return this;
                }
            } else {
                this.code_ = input.k();
                this.bitField0_ |= 1;
            }
        }
    }

    public static ReqOfGetWXOpenId parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19559);
        if (proxy.isSupported) {
            return (ReqOfGetWXOpenId) proxy.result;
        }
        // A fresh instance keeps the result free of state from any earlier object.
        return MessageNano.mergeFrom(new ReqOfGetWXOpenId(), data);
    }

    public static ReqOfGetWXOpenId parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19561);
        if (proxy.isSupported) {
            return (ReqOfGetWXOpenId) proxy.result;
        }
        return new ReqOfGetWXOpenId().mergeFrom(input);
    }
}
