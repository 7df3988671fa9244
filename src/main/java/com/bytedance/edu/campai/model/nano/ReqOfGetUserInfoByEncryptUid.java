/*
 * Holds one optional string and converts it to and from protobuf wire bytes through the nano
 * MessageNano base class. A presence bit in bitField0_ decides whether the string is written,
 * counted in the size and reported by hasEncryptUid, so writeTo and computeSerializedSize must
 * test the same bit. Both parseFrom overloads build a fresh instance and fill it through
 * mergeFrom. The setter, the serialization methods and both parseFrom overloads first offer the
 * call to PatchProxy, and they return its result instead of running their own body when it reports
 * the call as supported.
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

public final class ReqOfGetUserInfoByEncryptUid extends MessageNano {
    /**
     * Shared zero-length array that emptyArray creates lazily; volatile so that the double-checked
     * lock in emptyArray publishes the finished array to other threads.
     */
    private static volatile ReqOfGetUserInfoByEncryptUid[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: bit 0 (value 1) is set while encryptUid_ holds a value that writeTo should
     * emit, and clear and clearEncryptUid reset it.
     */
    private int bitField0_;
    private String encryptUid_;

    public static ReqOfGetUserInfoByEncryptUid[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                // The second null check inside the lock stops two threads that both saw null from
                // creating separate arrays.
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfGetUserInfoByEncryptUid[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getEncryptUid() {
        return this.encryptUid_;
    }

    public ReqOfGetUserInfoByEncryptUid setEncryptUid(String value) {
        // When PatchProxy reports the call as supported, its result replaces the whole setter, so
        // neither the field nor the presence bit is touched here.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19542);
        if (proxy.isSupported) {
            return (ReqOfGetUserInfoByEncryptUid) proxy.result;
        }
        // A null value throws NullPointerException and leaves the field and its bit unchanged,
        // while an empty string is accepted and still marks the field present.
        if (value != null) {
            this.encryptUid_ = value;
            this.bitField0_ |= 1;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasEncryptUid() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfGetUserInfoByEncryptUid clearEncryptUid() {
        this.encryptUid_ = "";
        // -2 is ~1 in two's complement, so only bit 0 is cleared: for example, 1 & -2 gives 0, and
        // any higher bits survive.
        this.bitField0_ &= -2;
        return this;
    }

    public ReqOfGetUserInfoByEncryptUid() {
        clear();
    }

    public ReqOfGetUserInfoByEncryptUid clear() {
        this.bitField0_ = 0;
        this.encryptUid_ = "";
        // -1 marks the cached serialized size as unknown, so the base class recomputes it instead
        // of reusing a stale value.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19544).isSupported) {
            // Only a field whose presence bit is set goes out, so a cleared field is left out
            // entirely rather than written as an empty string.
            if ((this.bitField0_ & 1) != 0) {
                output.a(1, this.encryptUid_);
            }
            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19546);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        int size = super.computeSerializedSize();
        // This mirrors the presence test in writeTo, so the reported size matches the bytes
        // actually written.
        if ((this.bitField0_ & 1) != 0) {
            return size + CodedOutputByteBufferNano.b(1, this.encryptUid_);
        }
        return size;
    }

    @Override
    public ReqOfGetUserInfoByEncryptUid mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19547);
        if (proxy.isSupported) {
            return (ReqOfGetUserInfoByEncryptUid) proxy.result;
        }
        // Tags are read until one is 0 or WireFormatNano.a returns false. Values already set on
        // this instance stay unless the input carries a new one.
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1 with wire type 2 (length-delimited), following tag = field << 3 |
            // wire type. A second field 1 in the input overwrites the first.
            if (tag != 10) {
                if (!WireFormatNano.a(input, tag)) {
                    return this;
                }
            } else {
                this.encryptUid_ = input.k();
                this.bitField0_ |= 1;
            }
        }
    }

    public static ReqOfGetUserInfoByEncryptUid parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19543);
        if (proxy.isSupported) {
            return (ReqOfGetUserInfoByEncryptUid) proxy.result;
        }
        // A new instance starts from the defaults set by clear(), so the parsed result inherits no
        // earlier state.
        return MessageNano.mergeFrom(new ReqOfGetUserInfoByEncryptUid(), data);
    }

    public static ReqOfGetUserInfoByEncryptUid parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19545);
        if (proxy.isSupported) {
            return (ReqOfGetUserInfoByEncryptUid) proxy.result;
        }
        return new ReqOfGetUserInfoByEncryptUid().mergeFrom(input);
    }
}
