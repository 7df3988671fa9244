/*
 * Holds a user's nickname, gender, avatar image, mobile and another string id as a protobuf nano
 * message, and converts it to and from the wire format. Four scalar or string fields are tracked
 * by the presence bits 1, 2, 4 and 8. The avatar counts as present when it is non-null. writeTo
 * and computeSerializedSize both walk fields 1 to 5 under the same conditions, so the size they
 * report matches the bytes written. mergeFrom keeps a gender only if it is 0, 1 or 2, while
 * setGender stores any int. PatchProxy can short-circuit most methods, and the constructor starts
 * from clear().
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

public final class UserInfo extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A lazily created, shared zero-length array. The volatile field and the lock make the
     * double-checked null test in emptyArray see a complete array.
     */
    private static volatile UserInfo[] _emptyArray;
    public ImageStruct avatarImg;
    /**
     * Bit 1 marks nickName (field 1), 2 marks gender (field 2), 4 marks mobile (field 4) and 8
     * marks encryptUid (field 5). Field 3, the avatar, has no bit.
     */
    private int bitField0_;
    private String encryptUid_;
    private int gender_;
    private String mobile_;
    private String nickName_;

    public static UserInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getNickName() {
        return this.nickName_;
    }

    public UserInfo setNickName(String value) {
        // A supported PatchProxy result is returned in place of the null check and store below.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 20946);
        if (proxy.isSupported) {
            return (UserInfo) proxy.result;
        }
        if (value != null) {
            this.nickName_ = value;
            this.bitField0_ |= 1;
            return this;
        }
        // A null value is rejected with no change, so the string fields never hold null.
        throw new NullPointerException();
    }

    public boolean hasNickName() {
        return (this.bitField0_ & 1) != 0;
    }

    public UserInfo clearNickName() {
        this.nickName_ = "";
        // -2 is every bit except 1, so only the nickName flag drops.
        this.bitField0_ &= -2;
        return this;
    }

    public int getGender() {
        return this.gender_;
    }

    public UserInfo setGender(int value) {
        // No range check is made here. For example, setGender(5) is stored, marked present and
        // written, but mergeFrom drops 5 when reading it back.
        this.gender_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasGender() {
        return (this.bitField0_ & 2) != 0;
    }

    public UserInfo clearGender() {
        this.gender_ = 0;
        // -3 clears only bit 2, and the gender value returns to 0.
        this.bitField0_ &= -3;
        return this;
    }

    public String getMobile() {
        return this.mobile_;
    }

    public UserInfo setMobile(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 20947);
        if (proxy.isSupported) {
            return (UserInfo) proxy.result;
        }
        if (value != null) {
            this.mobile_ = value;
            this.bitField0_ |= 4;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasMobile() {
        return (this.bitField0_ & 4) != 0;
    }

    public UserInfo clearMobile() {
        this.mobile_ = "";
        // -5 clears only bit 4.
        this.bitField0_ &= -5;
        return this;
    }

    public String getEncryptUid() {
        return this.encryptUid_;
    }

    public UserInfo setEncryptUid(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 20943);
        if (proxy.isSupported) {
            return (UserInfo) proxy.result;
        }
        if (value != null) {
            this.encryptUid_ = value;
            this.bitField0_ |= 8;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasEncryptUid() {
        return (this.bitField0_ & 8) != 0;
    }

    public UserInfo clearEncryptUid() {
        this.encryptUid_ = "";
        // -9 clears only bit 8.
        this.bitField0_ &= -9;
        return this;
    }

    public UserInfo() {
        clear();
    }

    public UserInfo clear() {
        this.bitField0_ = 0;
        this.nickName_ = "";
        this.gender_ = 0;
        this.avatarImg = null;
        this.mobile_ = "";
        this.encryptUid_ = "";
        // -1 marks the cached size as unknown, so it is recomputed after the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20942).isSupported) {
            return;
        }
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.nickName_);
        }
        if ((this.bitField0_ & 2) != 0) {
            // The gender is written as an int32 varint. A value of 1 takes 2 bytes: one for the
            // tag and one for the value.
            output.writeInt32(2, this.gender_);
        }
        ImageStruct imageStruct = this.avatarImg;
        if (imageStruct != null) {
            // The avatar sits between the bit-tracked fields because writes follow field numbers,
            // and it is field 3.
            output.writeMessage(3, imageStruct);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(4, this.mobile_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeString(5, this.encryptUid_);
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20944);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.nickName_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.gender_);
        }
        ImageStruct imageStruct = this.avatarImg;
        if (imageStruct != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, imageStruct);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.mobile_);
        }
        if ((this.bitField0_ & 8) != 0) {
            // For example, a 10-byte ASCII encryptUid adds 1 tag byte, 1 length byte and 10 data
            // bytes, which is 12. This last field returns the total directly.
            return size + CodedOutputByteBufferNano.computeStringSize(5, this.encryptUid_);
        }
        return size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public UserInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20945);
        if (proxy.isSupported) {
            return (UserInfo) proxy.result;
        }
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // Tag 10 is field 1, 16 is field 2 as a varint, 26 is field 3, 34 is field 4 and
                // 42 is field 5. The fields other than 2 are length-delimited.
                if (tag == 10) {
                    this.nickName_ = input.readString();
                    this.bitField0_ |= 1;
                } else if (tag == 16) {
                    int value = input.readInt32();
                    // only known gender values are accepted
                    if (value == 0 || value == 1 || value == 2) {
                        // A value outside 0 to 2 is consumed from the input but ignored, so the
                        // earlier gender and its bit stay as they were.
                        this.gender_ = value;
                        this.bitField0_ |= 2;
                    }
                } else if (tag == 26) {
                    // A repeated field 3 merges into the same avatar instead of replacing it.
                    if (this.avatarImg == null) {
                        this.avatarImg = new ImageStruct();
                    }
                    input.readMessage(this.avatarImg);
                } else if (tag == 34) {
                    this.mobile_ = input.readString();
                    this.bitField0_ |= 4;
                } else if (tag != 42) {
                    // Unknown fields are skipped. A false return means an end-group tag, and the
                    // message ends there.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.encryptUid_ = input.readString();
                    this.bitField0_ |= 8;
                }
            } else {
                // A tag of 0 means the input is used up.
                return this;
            }
        }
    }

    public static UserInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20948);
        if (proxy.isSupported) {
            return (UserInfo) proxy.result;
        }
        // Builds a new instance from a whole byte array. Malformed input raises
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new UserInfo(), data);
    }

    public static UserInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20949);
        if (proxy.isSupported) {
            return (UserInfo) proxy.result;
        }
        // Builds a new instance from an existing stream, reading until the stream ends or an
        // end-group tag is read.
        return new UserInfo().mergeFrom(input);
    }
}
