/*
 * Holds a response made of an error number, an error tip and three strings (user id, account and
 * password), and converts it to and from the protobuf nano wire format. Each field has a bit in
 * bitField0_. Its setter and mergeFrom turn the bit on, and its clear method turns it off. writeTo
 * and computeSerializedSize emit only fields whose bit is set, so a field explicitly set to 0 or
 * "" is still written. The string setters, serialization and parsing first ask the Robust
 * PatchProxy whether a replacement handles the call, and return its result if so. parseFrom builds
 * a cleared instance and fills it through mergeFrom.
 */
package com.bytedance.edu.campai.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class RespOfGetIOSAnonUserInfo extends MessageNano {

    /**
     * Robust patch hook passed to each PatchProxy.proxy call in this class. A proxied method runs
     * its own body only when the proxy result is not supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private static volatile RespOfGetIOSAnonUserInfo[] _emptyArray;

    /**
     * Returns one shared zero-length array, created lazily. The volatile field and the second null
     * check inside the lock stop two racing threads from each storing their own array.
     */
    public static RespOfGetIOSAnonUserInfo[] emptyArray() {

        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfGetIOSAnonUserInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Presence bits: 1 errNo, 2 errTips, 4 userId, 8 account, 16 password. For example, after
     * setErrNo and setAccount it holds 1|8 = 9, and only fields 1 and 4 are serialized.
     */
    private int bitField0_;

    private int errNo_;

    private String errTips_;

    private String userId_;

    private String account_;

    private String password_;

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfGetIOSAnonUserInfo setErrNo(int n) {
        this.errNo_ = n;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfGetIOSAnonUserInfo clearErrNo() {
        this.errNo_ = 0;
        // -2 is ~1, so only the errNo bit is dropped: 9 & -2 = 8 keeps account present.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfGetIOSAnonUserInfo setErrTips(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 20018);
        if (proxy.isSupported) {
            return (RespOfGetIOSAnonUserInfo) proxy.result;
        }
        // Null is rejected with NullPointerException, so errTips_ is never null; clearing resets
        // it to "" instead.
        if (str != null) {
            this.errTips_ = str;
            this.bitField0_ |= 2;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfGetIOSAnonUserInfo clearErrTips() {
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public String getUserId() {
        return this.userId_;
    }

    public RespOfGetIOSAnonUserInfo setUserId(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 20019);
        if (proxy.isSupported) {
            return (RespOfGetIOSAnonUserInfo) proxy.result;
        }
        if (str != null) {
            this.userId_ = str;
            this.bitField0_ |= 4;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasUserId() {
        return (this.bitField0_ & 4) != 0;
    }

    public RespOfGetIOSAnonUserInfo clearUserId() {
        this.userId_ = "";
        // -5 is ~4. With bitField0_ = 22 (bits 2, 4 and 16), 22 & -5 = 18, which leaves errTips
        // and password present.
        this.bitField0_ &= -5;
        return this;
    }

    public String getAccount() {
        return this.account_;
    }

    public RespOfGetIOSAnonUserInfo setAccount(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 20020);
        if (proxy.isSupported) {
            return (RespOfGetIOSAnonUserInfo) proxy.result;
        }
        if (str != null) {
            this.account_ = str;
            this.bitField0_ |= 8;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasAccount() {
        return (this.bitField0_ & 8) != 0;
    }

    public RespOfGetIOSAnonUserInfo clearAccount() {
        this.account_ = "";
        this.bitField0_ &= -9;
        return this;
    }

    public String getPassword() {
        return this.password_;
    }

    public RespOfGetIOSAnonUserInfo setPassword(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 20017);
        if (proxy.isSupported) {
            return (RespOfGetIOSAnonUserInfo) proxy.result;
        }
        if (str != null) {
            this.password_ = str;
            this.bitField0_ |= 16;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasPassword() {
        return (this.bitField0_ & 16) != 0;
    }

    public RespOfGetIOSAnonUserInfo clearPassword() {
        this.password_ = "";
        this.bitField0_ &= -17;
        return this;
    }

    /**
     * Starts from clear(), so string getters return "" and no field is marked present.
     */
    public RespOfGetIOSAnonUserInfo() {
        clear();
    }

    public RespOfGetIOSAnonUserInfo clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.userId_ = "";
        this.account_ = "";
        this.password_ = "";
        // -1 marks the MessageNano cached size as not yet computed, so a size taken before the
        // clear is not reused.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // When a patch handles the call, this body writes nothing.
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 20014).isSupported) {
            return;
        }
        // Writes fields in number order 1 to 5, each only when its presence bit is set. These
        // numbers must match the tags accepted in mergeFrom.
        if ((this.bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.a(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            codedOutputByteBufferNano.a(2, this.errTips_);
        }
        if ((this.bitField0_ & 4) != 0) {
            codedOutputByteBufferNano.a(3, this.userId_);
        }
        if ((this.bitField0_ & 8) != 0) {
            codedOutputByteBufferNano.a(4, this.account_);
        }
        if ((this.bitField0_ & 16) != 0) {
            codedOutputByteBufferNano.a(5, this.password_);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    /**
     * Must count exactly the fields writeTo emits, under the same bit tests, or the reported size
     * will disagree with the bytes writeTo produces.
     */
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20015);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(2, this.errTips_);
        }
        if ((this.bitField0_ & 4) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(3, this.userId_);
        }
        if ((this.bitField0_ & 8) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(4, this.account_);
        }
        // The password field is folded into the return: if bit 16 is unset, the running sum is
        // returned unchanged.
        return (this.bitField0_ & 16) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.b(5, this.password_) : computeSerializedSize;
    }

    public RespOfGetIOSAnonUserInfo mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, this, changeQuickRedirect, false, 20013);
        if (proxy.isSupported) {
            return (RespOfGetIOSAnonUserInfo) proxy.result;
        }
        // Reads tags until a tag of 0, or until WireFormatNano.a returns false for an unrecognised
        // tag. Both cases return this message as filled so far.
        while (true) {
            int tag = codedInputByteBufferNano.a();
            if (tag == 0) {
                return this;
            }
            // Each tag is the field number shifted left by three, ORed with the wire type. 8 =
            // 1<<3|0 is errNo as a varint; 18, 26, 34 and 42 are fields 2 to 5 <<3|2,
            // length-delimited strings.
            if (tag == 8) {
                // Fields are overwritten, not cleared first, so merging into a used instance keeps
                // any field the input lacks.
                this.errNo_ = codedInputByteBufferNano.g();
                this.bitField0_ |= 1;
            } else if (tag == 18) {
                this.errTips_ = codedInputByteBufferNano.k();
                this.bitField0_ |= 2;
            } else if (tag == 26) {
                this.userId_ = codedInputByteBufferNano.k();
                this.bitField0_ |= 4;
            } else if (tag == 34) {
                this.account_ = codedInputByteBufferNano.k();
                this.bitField0_ |= 8;
            } else if (tag == 42) {
                this.password_ = codedInputByteBufferNano.k();
                this.bitField0_ |= 16;
            } else if (!WireFormatNano.a(codedInputByteBufferNano, tag)) {
                return this;
            }
        }
    }

    /**
     * Merges the whole byte array into a fresh, cleared instance. Bad input surfaces as the
     * declared InvalidProtocolBufferNanoException.
     */
    public static RespOfGetIOSAnonUserInfo parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bArr}, null, changeQuickRedirect, true, 20016);
        return proxy.isSupported ? (RespOfGetIOSAnonUserInfo) proxy.result : MessageNano.mergeFrom(new RespOfGetIOSAnonUserInfo(), bArr);
    }

    /**
     * Like the byte-array form, but consumes the given stream through mergeFrom on a new instance.
     */
    public static RespOfGetIOSAnonUserInfo parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, null, changeQuickRedirect, true, 20021);
        return proxy.isSupported ? (RespOfGetIOSAnonUserInfo) proxy.result : new RespOfGetIOSAnonUserInfo().mergeFrom(codedInputByteBufferNano);
    }
}
