/*
 * Holds a response made of an error number, error tips text, a user id and a nested UserInfoForUG,
 * and converts it to and from the protobuf nano wire form. The three scalar fields record presence
 * in bitField0_ (bits 1, 2 and 4), and the setters, clearers, has-checks, writeTo,
 * computeSerializedSize and mergeFrom all test those same bits. userInfo has no bit and counts as
 * present whenever it is non-null. Methods that call PatchProxy.proxy return the proxy's result
 * when isSupported is true, and run their own body only otherwise. The constructor calls clear(),
 * so a new instance starts with no bits set and an uncomputed cached size.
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

public final class RespOfGetUserInfoForUG extends MessageNano {
    /**
     * Shared zero-length array, created lazily by emptyArray(); it is volatile so the
     * double-checked locking there publishes the array to every thread.
     */
    private static volatile RespOfGetUserInfoForUG[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 is errNo_, 2 is errTips_ and 4 is userId_. A field is written only when its
     * bit is set, so a value set equal to its default (errNo 0, empty text) is still sent.
     */
    private int bitField0_;
    private int errNo_ = 0;
    private String errTips_ = "";
    private String userId_ = "";
    public UserInfoForUG userInfo = null;

    public static RespOfGetUserInfoForUG[] emptyArray() {
        if (_emptyArray == null) {
            // The second null check under the lock stops two racing threads from each creating an
            // array.
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfGetUserInfoForUG[0];
                }
            }
        }
        return _emptyArray;
    }

    public RespOfGetUserInfoForUG() {
        clear();
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfGetUserInfoForUG setErrNo(int value) {
        this.errNo_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfGetUserInfoForUG clearErrNo() {
        this.errNo_ = 0;
        // -2 has every bit except 1 set, so only the errNo bit is cleared; for example, bitField0_
        // 7 becomes 6.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfGetUserInfoForUG setErrTips(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19026);
        if (result.isSupported) {
            return (RespOfGetUserInfoForUG) result.result;
        } else if (value != null) {
            this.errTips_ = value;
            this.bitField0_ |= 2;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfGetUserInfoForUG clearErrTips() {
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public String getUserId() {
        return this.userId_;
    }

    public RespOfGetUserInfoForUG setUserId(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19021);
        if (result.isSupported) {
            return (RespOfGetUserInfoForUG) result.result;
        } else if (value != null) {
            this.userId_ = value;
            this.bitField0_ |= 4;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public boolean hasUserId() {
        return (this.bitField0_ & 4) != 0;
    }

    public RespOfGetUserInfoForUG clearUserId() {
        this.userId_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public RespOfGetUserInfoForUG clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.userId_ = "";
        this.userInfo = null;
        // -1 marks the serialized size as not yet computed, so a reused message does not report
        // the size of its old contents.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19022).isSupported) {
            // Each condition here must match the one in computeSerializedSize, or the size
            // reported for this message will differ from the bytes written.
            if ((this.bitField0_ & 1) != 0) {
                output.a(1, this.errNo_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.a(2, this.errTips_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.a(3, this.userId_);
            }
            UserInfoForUG userInfoForUG = this.userInfo;
            if (userInfoForUG != null) {
                output.b(4, userInfoForUG);
            }
            super.writeTo(output);
        }
    }

    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19024);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.b(2, this.errTips_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.b(3, this.userId_);
        }
        UserInfoForUG userInfoForUG = this.userInfo;
        return userInfoForUG != null ? size + CodedOutputByteBufferNano.d(4, userInfoForUG) : size;
    }

    public RespOfGetUserInfoForUG mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19023);
        if (result.isSupported) {
            return (RespOfGetUserInfoForUG) result.result;
        }
        while (true) {
            // A tag is the field number shifted left by three plus the wire type. Here 8 is field
            // 1 as a varint, 18, 26 and 34 are fields 2, 3 and 4 as length-delimited data, and 0
            // means the input is exhausted.
            int tag = input.a();
            if (tag != 0) {
                if (tag != 8) {
                    if (tag == 18) {
                        this.errTips_ = input.k();
                        this.bitField0_ |= 2;
                    } else if (tag == 26) {
                        this.userId_ = input.k();
                        this.bitField0_ |= 4;
                    } else if (tag == 34) {
                        // An existing userInfo is reused, so a second field-4 entry in the same
                        // input is read into the same object instead of replacing it.
                        if (this.userInfo == null) {
                            this.userInfo = new UserInfoForUG();
                        }
                        input.a(this.userInfo);
                    } else if (!WireFormatNano.a(input, tag)) {
                        return this;
                    }
                } else {
                    this.errNo_ = input.g();
                    this.bitField0_ |= 1;
                }
            } else {
                return this;
            }
        }
    }

    public static RespOfGetUserInfoForUG parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19025);
        if (result.isSupported) {
            return (RespOfGetUserInfoForUG) result.result;
        }
        // Builds a fresh instance so nothing from an earlier message carries over; malformed bytes
        // surface as InvalidProtocolBufferNanoException.
        return (RespOfGetUserInfoForUG) MessageNano.mergeFrom(new RespOfGetUserInfoForUG(), data);
    }

    public static RespOfGetUserInfoForUG parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19020);
        if (result.isSupported) {
            return (RespOfGetUserInfoForUG) result.result;
        }
        // Reads from the stream's current position until tag 0 or an unmatched tag stops
        // mergeFrom.
        return new RespOfGetUserInfoForUG().mergeFrom(input);
    }
}
