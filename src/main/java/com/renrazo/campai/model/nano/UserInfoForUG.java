/*
 * Carries three string fields (1, 2 and 3) of a protobuf-nano message, each with a presence bit in
 * bitField0_ (values 1, 2 and 4). Each setter rejects null and raises its bit, and each clear
 * method restores "" and drops its bit. writeTo, computeSerializedSize and mergeFrom key off the
 * same bits, so only flagged fields are written and every field read is marked set. An empty
 * string that was set still counts as present and is written. Most methods first let PatchProxy
 * take the call; if it reports the call as supported, its result is returned instead.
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

public final class UserInfoForUG extends MessageNano {
    private static volatile UserInfoForUG[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    private String avatarUrl_;
    /**
     * Bit values: 1 nickName_, 2 phone_, 4 avatarUrl_.
     */
    private int bitField0_;
    private String nickName_;
    private String phone_;

    public static UserInfoForUG[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new UserInfoForUG[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getNickName() {
        return this.nickName_;
    }

    /**
     * Throws NullPointerException on null, so this setter never leaves nickName_ null.
     */
    public UserInfoForUG setNickName(String nickName) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{nickName}, this, changeQuickRedirect, false, 19563);
        if (patchProxyResult.isSupported) {
            return (UserInfoForUG) patchProxyResult.result;
        }
        if (nickName != null) {
            this.nickName_ = nickName;
            this.bitField0_ |= 1;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasNickName() {
        return (this.bitField0_ & 1) != 0;
    }

    public UserInfoForUG clearNickName() {
        this.nickName_ = "";
        // -2 clears bit value 1 only; with all three fields set (7) the result is 6.
        this.bitField0_ &= -2;
        return this;
    }

    public String getPhone() {
        return this.phone_;
    }

    /**
     * Same null rule as setNickName; a set empty string is still flagged and written.
     */
    public UserInfoForUG setPhone(String phone) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{phone}, this, changeQuickRedirect, false, 19561);
        if (patchProxyResult.isSupported) {
            return (UserInfoForUG) patchProxyResult.result;
        }
        if (phone != null) {
            this.phone_ = phone;
            this.bitField0_ |= 2;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasPhone() {
        return (this.bitField0_ & 2) != 0;
    }

    public UserInfoForUG clearPhone() {
        this.phone_ = "";
        // -3 clears bit value 2, so 7 becomes 5.
        this.bitField0_ &= -3;
        return this;
    }

    public String getAvatarUrl() {
        return this.avatarUrl_;
    }

    /**
     * Same null rule as the other setters; an empty string is accepted and flagged, so it is still
     * written.
     */
    public UserInfoForUG setAvatarUrl(String avatarUrl) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{avatarUrl}, this, changeQuickRedirect, false, 19562);
        if (patchProxyResult.isSupported) {
            return (UserInfoForUG) patchProxyResult.result;
        }
        if (avatarUrl != null) {
            this.avatarUrl_ = avatarUrl;
            this.bitField0_ |= 4;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasAvatarUrl() {
        return (this.bitField0_ & 4) != 0;
    }

    public UserInfoForUG clearAvatarUrl() {
        this.avatarUrl_ = "";
        // -5 clears bit value 4, so 7 becomes 3.
        this.bitField0_ &= -5;
        return this;
    }

    public UserInfoForUG() {
        clear();
    }

    public UserInfoForUG clear() {
        // All three strings reset to "" rather than null, so getters return "" for fields never
        // set.
        this.bitField0_ = 0;
        this.nickName_ = "";
        this.phone_ = "";
        this.avatarUrl_ = "";
        // -1 marks the cached size as unknown, so it is recomputed for the reset contents.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 19558).isSupported) {
            // Fields are written in field-number order and only when flagged;
            // computeSerializedSize must test the same bits for its total to match.
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.a(1, this.nickName_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.a(2, this.phone_);
            }
            if ((this.bitField0_ & 4) != 0) {
                codedOutputByteBufferNano.a(3, this.avatarUrl_);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19559);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Starts from the superclass's size and adds one string entry per flagged field; for
        // example, with only nickName_ set, just the field 1 entry is added.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(1, this.nickName_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(2, this.phone_);
        }
        return (this.bitField0_ & 4) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.b(3, this.avatarUrl_) : computeSerializedSize;
    }

    public UserInfoForUG mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19560);
        if (proxy.isSupported) {
            return (UserInfoForUG) proxy.result;
        }
        while (true) {
            // Tag 0 ends the message; 10, 18 and 26 are fields 1, 2 and 3 length-delimited ((field
            // << 3) | 2).
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            if (tag != 10) {
                if (tag != 18) {
                    if (tag != 26) {
                        // When WireFormatNano.a returns false, parsing stops and returns this as read so far.
                        if (!WireFormatNano.a(input, tag)) {
                            return this;
                        }
                    } else {
                        this.avatarUrl_ = input.k();
                        this.bitField0_ |= 4;
                    }
                } else {
                    this.phone_ = input.k();
                    this.bitField0_ |= 2;
                }
            } else {
                // A repeated field 1 overwrites the earlier value; the last one wins.
                this.nickName_ = input.k();
                this.bitField0_ |= 1;
            }
        }
    }

    public static UserInfoForUG parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bytes}, null, changeQuickRedirect, true, 19565);
        if (proxy.isSupported) {
            return (UserInfoForUG) proxy.result;
        }
        // Parses a whole byte array into a fresh instance; malformed bytes surface as
        // InvalidProtocolBufferNanoException.
        return (UserInfoForUG) mergeFrom(new UserInfoForUG(), bytes);
    }

    public static UserInfoForUG parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19564);
        if (proxy.isSupported) {
            return (UserInfoForUG) proxy.result;
        }
        // Fields absent from the stream keep "" and stay unflagged.
        return new UserInfoForUG().mergeFrom(input);
    }
}
