/*
 * Holds four strings, timestamp_, nonceStr_, appid_ and signature_, and converts them to and from
 * the protobuf wire format as fields 1 to 4. Bits 1, 2, 4 and 8 of bitField0_ record which of them
 * were set. Each setter and mergeFrom raise one bit, each clear method lowers one, and writeTo and
 * computeSerializedSize emit a field only when its bit is up. The constructor runs clear(), so
 * parsing starts from empty strings and no bits. Most methods first offer the call to PatchProxy
 * and return its result when it reports isSupported.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class WechatJsapiSignature extends com.google.protobuf.nano.MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Zero-length array shared by all callers of emptyArray(). It is volatile, so a reference set
     * under the lock is seen by threads that read it without locking.
     */
    private static volatile WechatJsapiSignature[] _emptyArray;
    private String appid_;
    /**
     * Bit map: 1 is timestamp_, 2 is nonceStr_, 4 is appid_ and 8 is signature_. The order in
     * which the fields are declared does not follow this map.
     */
    private int bitField0_;
    private String nonceStr_;
    private String signature_;
    private String timestamp_;

    public static WechatJsapiSignature[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (com.google.protobuf.nano.InternalNano.c) {
                // The repeated null check inside the lock ensures that concurrent first calls
                // build only one array.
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
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19629);
        if (result.isSupported) {
            return (WechatJsapiSignature) result.result;
        }
        // A null value throws NullPointerException and leaves timestamp_ and bit 1 untouched. The
        // other three setters follow the same rule for their own field and bit.
        if (value != null) {
            this.timestamp_ = value;
            this.bitField0_ |= 1;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasTimestamp() {
        return (this.bitField0_ & 1) != 0;
    }

    public WechatJsapiSignature clearTimestamp() {
        this.timestamp_ = "";
        // -2 keeps every bit but 1. clearNonceStr, clearAppid and clearSignature use -3, -5 and -9
        // to lower bits 2, 4 and 8.
        this.bitField0_ &= -2;
        return this;
    }

    public String getNonceStr() {
        return this.nonceStr_;
    }

    public WechatJsapiSignature setNonceStr(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19622);
        if (result.isSupported) {
            return (WechatJsapiSignature) result.result;
        }
        if (value != null) {
            this.nonceStr_ = value;
            this.bitField0_ |= 2;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasNonceStr() {
        return (this.bitField0_ & 2) != 0;
    }

    public WechatJsapiSignature clearNonceStr() {
        this.nonceStr_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public String getAppid() {
        return this.appid_;
    }

    public WechatJsapiSignature setAppid(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19625);
        if (result.isSupported) {
            return (WechatJsapiSignature) result.result;
        }
        if (value != null) {
            this.appid_ = value;
            this.bitField0_ |= 4;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasAppid() {
        return (this.bitField0_ & 4) != 0;
    }

    public WechatJsapiSignature clearAppid() {
        this.appid_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public String getSignature() {
        return this.signature_;
    }

    public WechatJsapiSignature setSignature(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19630);
        if (result.isSupported) {
            return (WechatJsapiSignature) result.result;
        }
        if (value != null) {
            this.signature_ = value;
            this.bitField0_ |= 8;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasSignature() {
        return (this.bitField0_ & 8) != 0;
    }

    public WechatJsapiSignature clearSignature() {
        this.signature_ = "";
        this.bitField0_ &= -9;
        return this;
    }

    public WechatJsapiSignature() {
        clear();
    }

    public static WechatJsapiSignature parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19628);
        if (result.isSupported) {
            return (WechatJsapiSignature) result.result;
        }
        return com.google.protobuf.nano.MessageNano.mergeFrom(new WechatJsapiSignature(), data);
    }

    public static WechatJsapiSignature parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19623);
        if (result.isSupported) {
            return (WechatJsapiSignature) result.result;
        }
        return new WechatJsapiSignature().mergeFrom(input);
    }

    public WechatJsapiSignature clear() {
        // Zeroing bitField0_ marks all four strings as unset, so writeTo emits nothing for them.
        // Setting cachedSize to -1 drops any size computed earlier.
        this.bitField0_ = 0;
        this.timestamp_ = "";
        this.nonceStr_ = "";
        this.appid_ = "";
        this.signature_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19624).isSupported) {
            return;
        }
        // Fields go out in number order 1 to 4, each only when its bit is set, and super.writeTo
        // runs after them.
        if ((this.bitField0_ & 1) != 0) {
            output.a(1, this.timestamp_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.a(2, this.nonceStr_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.a(3, this.appid_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.a(4, this.signature_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19626);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Counts the same fields under the same bit tests as writeTo, added to the base class
        // size. If only bits 1 and 8 are set, only the field 1 and field 4 terms are added.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.b(1, this.timestamp_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.b(2, this.nonceStr_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.b(3, this.appid_);
        }
        if ((this.bitField0_ & 8) != 0) {
            return size + CodedOutputByteBufferNano.b(4, this.signature_);
        }
        return size;
    }

    @Override
    public WechatJsapiSignature mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19627);
        if (result.isSupported) {
            return (WechatJsapiSignature) result.result;
        }
        while (true) {
            // Tags 10, 18, 26 and 34 are fields 1 to 4, each with wire type 2 (field number times
            // 8 plus 2). A tag of 0 ends parsing.
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // The nested negated checks test 10, 18, 26 and 34 in turn. The innermost else stores
            // signature_ and the outermost stores timestamp_. A field seen twice keeps its later
            // value.
            if (tag != 10) {
                if (tag != 18) {
                    if (tag != 26) {
                        if (tag != 34) {
                            // Any other tag goes to WireFormatNano.a. A false result stops parsing and keeps
                            // the fields read so far.
                            if (!WireFormatNano.a(input, tag)) {
                                return this;
                            }
                        } else {
                            this.signature_ = input.k();
                            this.bitField0_ |= 8;
                        }
                    } else {
                        this.appid_ = input.k();
                        this.bitField0_ |= 4;
                    }
                } else {
                    this.nonceStr_ = input.k();
                    this.bitField0_ |= 2;
                }
            } else {
                this.timestamp_ = input.k();
                this.bitField0_ |= 1;
            }
        }
    }
}
