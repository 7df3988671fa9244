/*
 * Holds a gender code and six optional strings (nickname, avatar URL, description, mobile, email,
 * user id) under protobuf field numbers 1 to 7, and converts them to and from the nano wire form.
 * Bits 1, 2, 4, 8, 16, 32 and 64 of bitField0_ record, in that order, which of those fields are
 * set. Setters set a bit, the per-field clear methods and clear() remove it, and writeTo and
 * computeSerializedSize emit only fields whose bit is set. mergeFrom reads tags in a loop, sets
 * the field and its bit for each known tag, keeps only gender codes 0 to 2, and returns on tag 0
 * or on an unknown tag that is not handled.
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

public final class UserAccount extends MessageNano {
    private static volatile UserAccount[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    private String avatarUrl_;
    /**
     * Presence bits: 1 gender, 2 nickname, 4 avatarUrl, 8 description, 16 mobile, 32 email, 64
     * userId. A field is written only when its bit is set, so a string set to empty is still
     * written.
     */
    private int bitField0_;
    private String description_;
    private String email_;
    private int gender_;
    private String mobile_;
    private String nickname_;
    private String userId_;

    /**
     * Shared zero-length array built once under the InternalNano lock, with the null test repeated
     * inside it so only one array is created.
     */
    public static UserAccount[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new UserAccount[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getGender() {
        return this.gender_;
    }

    /**
     * Stores any int and sets bit 1; only mergeFrom limits gender to 0, 1 or 2.
     */
    public UserAccount setGender(int value) {
        this.gender_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    /**
     * Reports the flag, not the value: a gender set to 0 still counts as present.
     */
    public boolean hasGender() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * -2 keeps every bit except bit 1, so the other fields stay present.
     */
    public UserAccount clearGender() {
        this.gender_ = 0;
        this.bitField0_ &= -2;
        return this;
    }

    public String getNickname() {
        return this.nickname_;
    }

    /**
     * Null is rejected with NullPointerException before anything changes; the other string setters
     * below follow the same rule with their own bits.
     */
    public UserAccount setNickname(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19511);
        if (result.isSupported) {
            return (UserAccount) result.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.nickname_ = value;
            this.bitField0_ |= 2;
            return this;
        }
    }

    public boolean hasNickname() {
        return (this.bitField0_ & 2) != 0;
    }

    public UserAccount clearNickname() {
        this.nickname_ = "";
        // -3 is every bit except 2. Example: bitField0_ 6 (nickname and avatarUrl set) & -3 gives
        // 4, leaving only avatarUrl present.
        this.bitField0_ &= -3;
        return this;
    }

    public String getAvatarUrl() {
        return this.avatarUrl_;
    }

    public UserAccount setAvatarUrl(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19505);
        if (result.isSupported) {
            return (UserAccount) result.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.avatarUrl_ = value;
            this.bitField0_ |= 4;
            return this;
        }
    }

    /**
     * True after setAvatarUrl, even with an empty string, until clearAvatarUrl or clear runs.
     */
    public boolean hasAvatarUrl() {
        return (this.bitField0_ & 4) != 0;
    }

    public UserAccount clearAvatarUrl() {
        this.avatarUrl_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public String getDescription() {
        return this.description_;
    }

    public UserAccount setDescription(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19508);
        if (result.isSupported) {
            return (UserAccount) result.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.description_ = value;
            this.bitField0_ |= 8;
            return this;
        }
    }

    public boolean hasDescription() {
        return (this.bitField0_ & 8) != 0;
    }

    public UserAccount clearDescription() {
        this.description_ = "";
        this.bitField0_ &= -9;
        return this;
    }

    public String getMobile() {
        return this.mobile_;
    }

    public UserAccount setMobile(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19509);
        if (result.isSupported) {
            return (UserAccount) result.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.mobile_ = value;
            this.bitField0_ |= 16;
            return this;
        }
    }

    public boolean hasMobile() {
        return (this.bitField0_ & 16) != 0;
    }

    public UserAccount clearMobile() {
        this.mobile_ = "";
        this.bitField0_ &= -17;
        return this;
    }

    public String getEmail() {
        return this.email_;
    }

    public UserAccount setEmail(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19515);
        if (result.isSupported) {
            return (UserAccount) result.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.email_ = value;
            this.bitField0_ |= 32;
            return this;
        }
    }

    public boolean hasEmail() {
        return (this.bitField0_ & 32) != 0;
    }

    public UserAccount clearEmail() {
        this.email_ = "";
        this.bitField0_ &= -33;
        return this;
    }

    public String getUserId() {
        return this.userId_;
    }

    public UserAccount setUserId(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19512);
        if (result.isSupported) {
            return (UserAccount) result.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.userId_ = value;
            this.bitField0_ |= 64;
            return this;
        }
    }

    public boolean hasUserId() {
        return (this.bitField0_ & 64) != 0;
    }

    public UserAccount clearUserId() {
        this.userId_ = "";
        this.bitField0_ &= -65;
        return this;
    }

    public UserAccount() {
        clear();
    }

    public UserAccount clear() {
        // Every presence bit is cleared and each string is reset to empty rather than null, so the
        // getters return empty strings on a new or cleared object.
        this.bitField0_ = 0;
        this.gender_ = 0;
        this.nickname_ = "";
        this.avatarUrl_ = "";
        this.description_ = "";
        this.mobile_ = "";
        this.email_ = "";
        this.userId_ = "";
        // -1 marks the cached size as stale, so it is recomputed rather than reused.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19506).isSupported) {
            // Fields go out in field-number order 1 to 7, each only when its bit is set; gender is
            // written from gender_ under field 1.
            if ((this.bitField0_ & 1) != 0) {
                output.a(1, this.gender_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.a(2, this.nickname_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.a(3, this.avatarUrl_);
            }
            if ((this.bitField0_ & 8) != 0) {
                output.a(4, this.description_);
            }
            if ((this.bitField0_ & 16) != 0) {
                output.a(5, this.mobile_);
            }
            if ((this.bitField0_ & 32) != 0) {
                output.a(6, this.email_);
            }
            if ((this.bitField0_ & 64) != 0) {
                output.a(7, this.userId_);
            }
            // The superclass write comes after all seven fields.
            super.writeTo(output);
        }
    }

    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19507);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        int size = super.computeSerializedSize();
        // Each term mirrors one branch of writeTo with the same bit test; changing one without the
        // other makes the size disagree with the bytes written.
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.gender_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.b(2, this.nickname_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.b(3, this.avatarUrl_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.b(4, this.description_);
        }
        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.b(5, this.mobile_);
        }
        if ((this.bitField0_ & 32) != 0) {
            size += CodedOutputByteBufferNano.b(6, this.email_);
        }
        if ((this.bitField0_ & 64) != 0) {
            // Returning here gives the same total as adding and falling through.
            return size + CodedOutputByteBufferNano.b(7, this.userId_);
        }
        return size;
    }

    public UserAccount mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19510);
        if (result.isSupported) {
            return (UserAccount) result.result;
        }
        while (true) {
            // Tags follow the protobuf wire format: 8 is field 1 as a varint, and 18, 26, 34, 42,
            // 50 and 58 are fields 2 to 7 as length-delimited values.
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    // Only known gender values are accepted; others are skipped
                    int value = input.g();
                    // Example: a value of 5 leaves both gender_ and bit 1 as they were, so a fresh
                    // object still reports hasGender as false.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                            this.gender_ = value;
                            this.bitField0_ |= 1;
                            break;
                        default:
                            break;
                    }
                    break;
                case 18:
                    // Each string case overwrites its field and sets its bit, so when a field
                    // appears twice the later value is kept.
                    this.nickname_ = input.k();
                    this.bitField0_ |= 2;
                    break;
                case 26:
                    this.avatarUrl_ = input.k();
                    this.bitField0_ |= 4;
                    break;
                case 34:
                    this.description_ = input.k();
                    this.bitField0_ |= 8;
                    break;
                case 42:
                    this.mobile_ = input.k();
                    this.bitField0_ |= 16;
                    break;
                case 50:
                    this.email_ = input.k();
                    this.bitField0_ |= 32;
                    break;
                case 58:
                    this.userId_ = input.k();
                    this.bitField0_ |= 64;
                    break;
                default:
                    // Unrecognised tags are handed to WireFormatNano.a; a false result stops
                    // parsing and keeps the fields read so far.
                    if (!WireFormatNano.a(input, tag)) {
                        return this;
                    }
            }
        }
    }

    public static UserAccount parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19513);
        if (result.isSupported) {
            return (UserAccount) result.result;
        }
        // Fills a fresh instance from the whole array through MessageNano.mergeFrom; the proxy
        // call passes null and true because there is no instance.
        return (UserAccount) MessageNano.mergeFrom(new UserAccount(), data);
    }

    public static UserAccount parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19514);
        if (result.isSupported) {
            return (UserAccount) result.result;
        }
        // A new instance is used, so no earlier field values or bits carry over.
        return new UserAccount().mergeFrom(input);
    }
}
