/*
 * Holds one optional string field, code_, as a protobuf nano message and converts it to and from
 * the wire format. Bit 0 of bitField0_ records whether code_ was set: setCode, clearCode, clear
 * and mergeFrom keep that bit in step with the value, and writeTo and computeSerializedSize emit
 * the field only while the bit is on. Several methods first call PatchProxy.proxy and, when the
 * result reports isSupported, return its result instead of running their own body. parseFrom
 * builds a fresh instance and fills it through mergeFrom.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

/**
 * <pre>
 * 通过微信授权code，获取openId请求
 * </pre>
 */
public final class ReqOfWxOpenId extends com.google.protobuf.nano.MessageNano {
    /**
     * Passed to every PatchProxy.proxy call in this class; because it is public and static,
     * outside code can assign it once for all instances.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared zero-length array; the volatile field plus the second null check under the lock in
     * emptyArray mean that racing threads publish a single instance.
     */
    private static volatile ReqOfWxOpenId[] _emptyArray;
    /**
     * Presence bits: bit 0 (value 1) is on only while code_ holds a value given to setCode or read
     * by mergeFrom.
     */
    private int bitField0_;
    private String code_;

    public static ReqOfWxOpenId[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (com.google.protobuf.nano.InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfWxOpenId[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getCode() {
        // Returns code_ whether or not it was set, so an unset field and one set to the default
        // look the same here; only hasCode tells them apart.
        return this.code_;
    }

    public ReqOfWxOpenId setCode(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18820);
        if (proxy.isSupported) {
            return (ReqOfWxOpenId) proxy.result;
        }
        // A null value throws NullPointerException before any field changes, so this setter never
        // stores null.
        if (value != null) {
            this.code_ = value;
            this.bitField0_ = 1 | this.bitField0_;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasCode() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfWxOpenId clearCode() {
        this.code_ = "";
        // -2 is ~1 in two's complement, so only bit 0 is cleared and any other bits stay; for
        // example 3 & -2 = 2.
        this.bitField0_ &= -2;
        return this;
    }

    public ReqOfWxOpenId() {
        // Starting from clear() gives a new instance the same state as a reset one, with no
        // presence bit set.
        clear();
    }

    public ReqOfWxOpenId clear() {
        this.bitField0_ = 0;
        this.code_ = "";
        // Sets the base class's cachedSize back to -1 so that no size computed before the reset is
        // reused.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // When the proxy result reports isSupported, the whole body is skipped and this method
        // writes nothing itself.
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18817).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                output.a(1, this.code_);
            }
            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18819);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Starts from the base class's count and adds field 1 only under the same bit test that
        // writeTo uses, so both agree on which fields appear.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            return computeSerializedSize + CodedOutputByteBufferNano.b(1, this.code_);
        }
        return computeSerializedSize;
    }

    @Override
    public ReqOfWxOpenId mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18822);
        if (proxy.isSupported) {
            return (ReqOfWxOpenId) proxy.result;
        }
        while (true) {
            int tag = input.a();
            // A zero tag ends parsing and returns this with whatever was read.
            if (tag == 0) {
                return this;
            }
            // Tag 10 is (1 << 3) | 2: field 1 as a length-delimited string. A false result from
            // WireFormatNano.a for any other tag stops parsing and keeps what was read.
            if (tag != 10) {
                if (!WireFormatNano.a(input, tag)) {
                    return this;
                }
            } else {
                this.code_ = input.k();
                // Reading the field also sets its presence bit, so a parsed value is written again
                // by writeTo; a second occurrence overwrites the first.
                this.bitField0_ |= 1;
            }
        }
    }

    public static ReqOfWxOpenId parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18821);
        if (proxy.isSupported) {
            return (ReqOfWxOpenId) proxy.result;
        }
        // Fills a brand-new instance, so nothing from an earlier message can carry over.
        return com.google.protobuf.nano.MessageNano.mergeFrom(new ReqOfWxOpenId(), data);
    }

    public static ReqOfWxOpenId parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18818);
        if (proxy.isSupported) {
            return (ReqOfWxOpenId) proxy.result;
        }
        // Parses until mergeFrom returns, either on a zero tag or on a false skip result.
        return new ReqOfWxOpenId().mergeFrom(input);
    }
}
