/*
 * Holds a protobuf nano message of four optional strings, timestamp, nonceStr, appid and
 * signature, as fields 1 to 4, and converts it to and from the wire format. Each string has its
 * own bit in bitField0_ (1, 2, 4 and 8 in that order): setters set the bit, clear methods unset it
 * and reset the string to empty, and writeTo, computeSerializedSize and mergeFrom emit or count a
 * field only by that bit. Setters reject null, so the strings are non-null after construction, any
 * setter or any clear. Parsing goes through parseFrom into mergeFrom; the setters and the
 * serialization and parsing methods defer to PatchProxy when it reports the call as supported.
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

public final class WechatJsapiSignature extends MessageNano {
    /**
     * Passed to every PatchProxy.proxy call in this class; no shown code here assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created lazily and shared; volatile so a thread that sees it non-null outside the lock also
     * sees the finished array.
     */
    private static volatile WechatJsapiSignature[] _emptyArray;
    /**
     * Bits 1, 2, 4 and 8 mark timestamp_, nonceStr_, appid_ and signature_ as present; the getters
     * ignore the bits and return the stored string either way.
     */
    private int bitField0_;
    private String appid_;
    private String nonceStr_;
    private String signature_;
    private String timestamp_;

    /**
     * Returns the same zero-length array on every call; the inner null check stops two threads
     * that both passed the outer one from each creating an array.
     */
    public static WechatJsapiSignature[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new WechatJsapiSignature[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getTimestamp() {
        return this.timestamp_;
    }

    public WechatJsapiSignature setTimestamp(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 21076);
        if (proxy.isSupported) {
            return (WechatJsapiSignature) proxy.result;
        }
        // Null throws before the bit is set, so a failed call leaves hasTimestamp unchanged; an
        // empty string is accepted and still marks field 1 for writing.
        if (value == null) {
            throw new NullPointerException();
        }
        this.timestamp_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasTimestamp() {
        return (this.bitField0_ & 1) != 0;
    }

    public WechatJsapiSignature clearTimestamp() {
        this.timestamp_ = "";
        // -2 is ~1: bitField0_ 15 becomes 14, leaving the other three fields present.
        this.bitField0_ = (this.bitField0_ & -2);
        return this;
    }

    public String getNonceStr() {
        return this.nonceStr_;
    }

    public WechatJsapiSignature setNonceStr(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 21083);
        if (proxy.isSupported) {
            return (WechatJsapiSignature) proxy.result;
        }
        // Same rule as setTimestamp: null throws and leaves bit 2 as it was.
        if (value == null) {
            throw new NullPointerException();
        }
        this.nonceStr_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasNonceStr() {
        return (this.bitField0_ & 2) != 0;
    }

    public WechatJsapiSignature clearNonceStr() {
        this.nonceStr_ = "";
        // -3 is ~2: bitField0_ 15 becomes 13.
        this.bitField0_ = (this.bitField0_ & -3);
        return this;
    }

    public String getAppid() {
        return this.appid_;
    }

    public WechatJsapiSignature setAppid(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 21080);
        if (proxy.isSupported) {
            return (WechatJsapiSignature) proxy.result;
        }
        if (value == null) {
            throw new NullPointerException();
        }
        this.appid_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasAppid() {
        return (this.bitField0_ & 4) != 0;
    }

    public WechatJsapiSignature clearAppid() {
        this.appid_ = "";
        // -5 is ~4: bitField0_ 15 becomes 11.
        this.bitField0_ = (this.bitField0_ & -5);
        return this;
    }

    public String getSignature() {
        return this.signature_;
    }

    public WechatJsapiSignature setSignature(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 21081);
        if (proxy.isSupported) {
            return (WechatJsapiSignature) proxy.result;
        }
        if (value == null) {
            throw new NullPointerException();
        }
        this.signature_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasSignature() {
        return (this.bitField0_ & 8) != 0;
    }

    public WechatJsapiSignature clearSignature() {
        this.signature_ = "";
        // -9 is ~8: bitField0_ 15 becomes 7.
        this.bitField0_ = (this.bitField0_ & -9);
        return this;
    }

    public WechatJsapiSignature() {
        clear();
    }

    /**
     * Unlike the setters, clear does not consult PatchProxy; it zeroes all four bits at once and
     * resets every string to empty.
     */
    public WechatJsapiSignature clear() {
        this.bitField0_ = 0;
        this.timestamp_ = "";
        this.nonceStr_ = "";
        this.appid_ = "";
        this.signature_ = "";
        // -1 marks the cached serialized size as unknown, so a size computed before the reset is
        // not reused.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 21077).isSupported) {
            return;
        }
        // Fields go out in number order 1 to 4, each only when its bit is set, and super.writeTo
        // runs last.
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.timestamp_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.nonceStr_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.appid_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeString(4, this.signature_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21079);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Each condition matches writeTo so the size equals the bytes written; the last field
        // returns directly instead of falling through.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.timestamp_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.nonceStr_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.appid_);
        }
        if ((this.bitField0_ & 8) != 0) {
            return size + CodedOutputByteBufferNano.computeStringSize(4, this.signature_);
        }
        return size;
    }

    @Override
    public WechatJsapiSignature mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 21078);
        if (proxy.isSupported) {
            return (WechatJsapiSignature) proxy.result;
        }
        while (true) {
            // A value of 0 ends the loop and returns the message as filled so far.
            int tag = input.a();
            if (tag != 0) {
                // 10, 18, 26 and 34 are the protobuf keys for fields 1 to 4 with wire type 2
                // (field << 3 | 2), for example 34 = 4 << 3 | 2.
                if (tag == 10) {
                    // A repeated key overwrites the earlier value, and the bit is set whatever
                    // string is read.
                    this.timestamp_ = input.k();
                    this.bitField0_ |= 1;
                } else if (tag == 18) {
                    this.nonceStr_ = input.k();
                    this.bitField0_ |= 2;
                } else if (tag == 26) {
                    this.appid_ = input.k();
                    this.bitField0_ |= 4;
                } else if (tag != 34) {
                    // Any other key goes to WireFormatNano.a; a false return stops parsing and
                    // returns the message as filled so far.
                    if (!WireFormatNano.a(input, tag)) {
                        return this;
                    }
                } else {
                    this.signature_ = input.k();
                    this.bitField0_ |= 8;
                }
            } else {
                return this;
            }
        }
    }

    public static WechatJsapiSignature parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 21075);
        if (proxy.isSupported) {
            return (WechatJsapiSignature) proxy.result;
        }
        // Fills a fresh instance from the whole array through MessageNano.mergeFrom, which drives
        // this class's mergeFrom.
        return (WechatJsapiSignature) MessageNano.mergeFrom(new WechatJsapiSignature(), data);
    }

    public static WechatJsapiSignature parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 21082);
        if (proxy.isSupported) {
            return (WechatJsapiSignature) proxy.result;
        }
        // Reads from an already open stream into a fresh instance, stopping as mergeFrom does at a
        // zero value or a false return.
        return new WechatJsapiSignature().mergeFrom(input);
    }
}
