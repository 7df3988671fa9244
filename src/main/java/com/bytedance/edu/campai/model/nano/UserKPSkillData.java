/*
 * Holds a string and two ints as a nano protobuf message, and records in one bit mask which of the
 * three have been set. Setters turn a bit on and clear methods reset the value and turn the bit
 * off. writeTo and computeSerializedSize emit only fields whose bit is on, so both must test the
 * same bits. mergeFrom reads tags 10, 16 and 24, which under the protobuf wire format are fields
 * 1, 2 and 3, and keeps current values for fields the input lacks. Most non-trivial methods first
 * ask PatchProxy to handle the call and return its result if it does.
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

/** 用户KP数据&技能 */
public final class UserKPSkillData extends MessageNano {
    /**
     * Shared zero-length array built on first use; volatile makes the array written under the lock
     * visible to threads that read it without taking the lock.
     */
    private static volatile UserKPSkillData[] _emptyArray;
    /**
     * Passed to every PatchProxy.proxy call in this class; as a static reference it stays null
     * until something assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 for skillName_, 2 for userData_, 4 for userSkillLevel_.
     */
    private int bitField0_;
    private String skillName_;
    private int userData_;
    private int userSkillLevel_;

    public static UserKPSkillData[] emptyArray() {
        if (_emptyArray == null) {
            // The second null check inside the lock stops two racing threads from each building an
            // array.
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new UserKPSkillData[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getSkillName() {
        return this.skillName_;
    }

    public UserKPSkillData setSkillName(String skillName) {
        // When PatchProxy reports the call as supported, its result is returned and the null check
        // below never runs.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{skillName}, this, changeQuickRedirect, false, 20970);
        if (proxyResult.isSupported) {
            return (UserKPSkillData) proxyResult.result;
        }
        // A null name throws instead of being stored, so this setter never leaves skillName_ null.
        if (skillName != null) {
            this.skillName_ = skillName;
            this.bitField0_ |= 1;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasSkillName() {
        return (this.bitField0_ & 1) != 0;
    }

    public UserKPSkillData clearSkillName() {
        this.skillName_ = "";
        // -2 is ~1, so only the name's bit is cleared; with all three fields set, 7 & -2 gives 6.
        this.bitField0_ &= -2;
        return this;
    }

    public int getUserData() {
        return this.userData_;
    }

    public UserKPSkillData setUserData(int userData) {
        this.userData_ = userData;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasUserData() {
        return (this.bitField0_ & 2) != 0;
    }

    public UserKPSkillData clearUserData() {
        this.userData_ = 0;
        this.bitField0_ &= -3;
        return this;
    }

    public int getUserSkillLevel() {
        return this.userSkillLevel_;
    }

    public UserKPSkillData setUserSkillLevel(int userSkillLevel) {
        this.userSkillLevel_ = userSkillLevel;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasUserSkillLevel() {
        return (this.bitField0_ & 4) != 0;
    }

    public UserKPSkillData clearUserSkillLevel() {
        this.userSkillLevel_ = 0;
        // -5 is ~4, so bits 1 and 2 survive; 7 & -5 gives 3.
        this.bitField0_ &= -5;
        return this;
    }

    public UserKPSkillData() {
        // Starts from the cleared state, with default values and no presence bits.
        clear();
    }

    public UserKPSkillData clear() {
        this.bitField0_ = 0;
        this.skillName_ = "";
        this.userData_ = 0;
        this.userSkillLevel_ = 0;
        // -1 marks the cached serialized size as unknown, so it is recomputed after the contents
        // change.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20971).isSupported) {
            // A field is written whenever its bit is set, even if its value equals the default, so
            // setUserData(0) still puts field 2 on the wire, while clearUserData keeps it off.
            if ((this.bitField0_ & 1) != 0) {
                output.writeString(1, this.skillName_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.a(2, this.userData_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.a(3, this.userSkillLevel_);
            }
            // Base-class output goes after the three fields, and computeSerializedSize adds the
            // base size to match.
            super.writeTo(output);
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20972);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        int computeSerializedSize = super.computeSerializedSize();
        // These bit tests must mirror writeTo; if one changes without the other, the reported size
        // no longer matches the bytes written.
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.skillName_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(2, this.userData_);
        }
        return (this.bitField0_ & 4) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.g(3, this.userSkillLevel_) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public UserKPSkillData mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20969);
        if (proxyResult.isSupported) {
            return (UserKPSkillData) proxyResult.result;
        }
        // Loops until a zero tag, or until WireFormatNano.a returns false for a tag not handled
        // here. A scalar that appears twice is overwritten, so the last occurrence wins.
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                break;
            } else if (tag != 10) {
                if (tag != 16) {
                    if (tag != 24) {
                        if (!WireFormatNano.a(input, tag)) {
                            break;
                        }
                    } else {
                        // Only known skill levels 0..3 are accepted
                        int value = input.g();
                        // For example, a value of 5 is dropped, and any earlier level and bit 4
                        // are left as they were.
                        if (value == 0 || value == 1 || value == 2 || value == 3) {
                            this.userSkillLevel_ = value;
                            this.bitField0_ |= 4;
                        }
                    }
                } else {
                    // Tag 16 is field 2 with the varint wire type, 2 << 3 | 0.
                    this.userData_ = input.g();
                    this.bitField0_ |= 2;
                }
            } else {
                // Tag 10 is field 1 with the length-delimited wire type, 1 << 3 | 2.
                this.skillName_ = input.k();
                this.bitField0_ |= 1;
            }
        }
        return this;
    }

    public static UserKPSkillData parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bytes}, null, changeQuickRedirect, true, 20973);
        // Without a patch result, the bytes are parsed into a fresh instance, so the result holds
        // only what they contain.
        return proxyResult.isSupported ? (UserKPSkillData) proxyResult.result : MessageNano.mergeFrom(new UserKPSkillData(), bytes);
    }

    public static UserKPSkillData parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20974);
        // Merges into a new instance, so no presence bits carry over from an earlier object.
        return proxyResult.isSupported ? (UserKPSkillData) proxyResult.result : new UserKPSkillData().mergeFrom(input);
    }
}
