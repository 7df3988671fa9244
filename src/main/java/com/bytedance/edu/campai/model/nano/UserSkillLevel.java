/*
 * Holds one skill entry with four optional fields (a skill type number and name, a level number
 * and name) and converts it to and from the protobuf wire format through the nano runtime.
 * bitField0_ records which fields are present, one bit each: setters set a bit, clear methods
 * reset it, and writeTo and computeSerializedSize handle only fields whose bit is set. mergeFrom
 * reads fields by tag and keeps the two int fields only when the value is in a fixed list. The two
 * name setters, writeTo, computeSerializedSize, mergeFrom and both parseFrom first call
 * PatchProxy, and return its result instead of running their own body when it reports the call
 * supported.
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

/**
 * 用户等级数据
 */
public final class UserSkillLevel extends MessageNano {
    /**
     * Zero-length array shared by every caller of emptyArray, built on first use; volatile so a
     * thread that sees it non-null also sees the finished array.
     */
    private static volatile UserSkillLevel[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 skillType_, 2 skillTypeName_, 4 skillLevel_, 8 skillLevelName_. A getter
     * returns the default (0 or empty string) when its bit is clear, so only the has methods tell
     * an unset field from a zero one.
     */
    private int bitField0_;
    // 互动技能类型
    private int skillType_;
    // 互动技能名字
    private String skillTypeName_;
    // 当前等级
    private int skillLevel_;
    // 当前等级名字
    private String skillLevelName_;

    /**
     * Double-checked locking: the unlocked check skips the lock once the array exists, and the
     * second check under InternalNano.LAZY_INIT_LOCK stops two racing threads from each building
     * one.
     */
    public static UserSkillLevel[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserSkillLevel[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * clear() supplies the defaults, so a new message starts with no presence bits and a
     * cachedSize of -1.
     */
    public UserSkillLevel() {
        clear();
    }

    public int getSkillType() {
        return skillType_;
    }

    /**
     * Any int is stored here; the value list that mergeFrom checks is not applied.
     */
    public UserSkillLevel setSkillType(int value) {
        skillType_ = value;
        bitField0_ |= 1;
        return this;
    }

    public boolean hasSkillType() {
        return (bitField0_ & 1) != 0;
    }

    public UserSkillLevel clearSkillType() {
        skillType_ = 0;
        // -2 is ~1 in two's complement, so only bit 1 is dropped and the other presence bits stay.
        bitField0_ = (bitField0_ & -2);
        return this;
    }

    public String getSkillTypeName() {
        return skillTypeName_;
    }

    public UserSkillLevel setSkillTypeName(String value) {
        // When PatchProxy reports the call supported, its result is returned and the null check
        // and assignment below do not run.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 21007);
        if (patchProxyResult.isSupported) {
            return (UserSkillLevel) patchProxyResult.result;
        }
        // Null is rejected before the field or its bit changes, so the message is left as it was.
        if (value == null) {
            throw new NullPointerException();
        }
        skillTypeName_ = value;
        bitField0_ |= 2;
        return this;
    }

    public boolean hasSkillTypeName() {
        return (bitField0_ & 2) != 0;
    }

    public UserSkillLevel clearSkillTypeName() {
        skillTypeName_ = "";
        // -3 is ~2, so only the type-name bit is cleared.
        bitField0_ = (bitField0_ & -3);
        return this;
    }

    public int getSkillLevel() {
        return skillLevel_;
    }

    public UserSkillLevel setSkillLevel(int value) {
        skillLevel_ = value;
        bitField0_ |= 4;
        return this;
    }

    public boolean hasSkillLevel() {
        return (bitField0_ & 4) != 0;
    }

    public UserSkillLevel clearSkillLevel() {
        skillLevel_ = 0;
        // -5 is ~4, so only the level bit is cleared.
        bitField0_ = (bitField0_ & -5);
        return this;
    }

    public String getSkillLevelName() {
        return skillLevelName_;
    }

    public UserSkillLevel setSkillLevelName(String value) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 21009);
        if (patchProxyResult.isSupported) {
            return (UserSkillLevel) patchProxyResult.result;
        }
        if (value == null) {
            throw new NullPointerException();
        }
        skillLevelName_ = value;
        bitField0_ |= 8;
        return this;
    }

    public boolean hasSkillLevelName() {
        return (bitField0_ & 8) != 0;
    }

    public UserSkillLevel clearSkillLevelName() {
        skillLevelName_ = "";
        // -9 is ~8, so only the level-name bit is cleared.
        bitField0_ = (bitField0_ & -9);
        return this;
    }

    /**
     * Resets all four fields and every presence bit at once; cachedSize -1 marks any earlier
     * computed size as stale so it is counted again.
     */
    public UserSkillLevel clear() {
        bitField0_ = 0;
        skillType_ = 0;
        skillTypeName_ = "";
        skillLevel_ = 0;
        skillLevelName_ = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // When PatchProxy handles the call, nothing is written here, not even the base-class part.
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 21004).isSupported) {
            return;
        }
        // Fields go out in field-number order 1 to 4, each only when its presence bit is set, so
        // an unset field costs no bytes.
        if ((bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.a(1, skillType_);
        }
        if ((bitField0_ & 2) != 0) {
            codedOutputByteBufferNano.writeString(2, skillTypeName_);
        }
        if ((bitField0_ & 4) != 0) {
            codedOutputByteBufferNano.a(3, skillLevel_);
        }
        if ((bitField0_ & 8) != 0) {
            codedOutputByteBufferNano.writeString(4, skillLevelName_);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21005);
        if (patchProxyResult.isSupported) {
            return (Integer) patchProxyResult.result;
        }
        // Starts from the base-class size and adds each present field under the same bit checks as
        // writeTo, so the count matches the bytes written.
        int computeSerializedSize = super.computeSerializedSize();
        if ((bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(1, skillType_);
        }
        if ((bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, skillTypeName_);
        }
        if ((bitField0_ & 4) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(3, skillLevel_);
        }
        if ((bitField0_ & 8) != 0) {
            // Returns at once for the last field; the result is the same as adding it and falling
            // through.
            return computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(4, skillLevelName_);
        }
        return computeSerializedSize;
    }

    @Override
    public UserSkillLevel mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 21006);
        if (patchProxyResult.isSupported) {
            return (UserSkillLevel) patchProxyResult.result;
        }
        // Loops over tags until a tag of 0, or until parseUnknownField returns false. Tags follow
        // the protobuf rule field number times 8 plus wire type: 8 is field 1 varint, 18 field 2
        // length-delimited, 24 field 3 varint, 34 field 4 length-delimited.
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // Nested checks: 8 goes to the else at the bottom, 18 to the type-name branch, 24 and
            // 34 are handled inside, and any other tag goes to parseUnknownField.
            if (tag != 8) {
                if (tag != 18) {
                    if (tag == 24) {
                        // A value not in the list below matches no case, so skillLevel_ and bit 4
                        // keep what they had; for example 12345 leaves an earlier level in place.
                        int value = input.g();
                        // 只接受已知的等级值
                        switch (value) {
                            case 0:
                            case 100000:
                            case 100100:
                            case 100200:
                            case 100300:
                            case 200000:
                            case 200100:
                            case 200200:
                            case 200300:
                            case 300000:
                            case 300100:
                            case 300200:
                            case 300300:
                            case 1000000:
                            case 2000000:
                            case 3000000:
                            case 4000000:
                            case 5000000:
                            case 6000000:
                            case 7000000:
                            case 8000000:
                            case 9000000:
                            case 10000000:
                            case 11000000:
                            case 12000000:
                            case 13000000:
                            case 14000000:
                            case 15000000:
                            case 16000000:
                            case 17000000:
                            case 18000000:
                            case 19000000:
                            case 20000000:
                            case 21000000:
                            case 22000000:
                            case 23000000:
                            case 24000000:
                            case 25000000:
                            case 26000000:
                            case 99999999:
                            case 100000001:
                                // Only listed values are stored and marked present; a later tag 24
                                // with a listed value overwrites an earlier one.
                                skillLevel_ = value;
                                bitField0_ |= 4;
                        }
                    } else if (tag != 34) {
                        // When parseUnknownField returns false, parsing stops and the fields read
                        // so far are kept.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        // A repeated tag 34 replaces the earlier name; strings are not joined.
                        skillLevelName_ = input.readString();
                        bitField0_ |= 8;
                    }
                } else {
                    skillTypeName_ = input.readString();
                    bitField0_ |= 2;
                }
            } else {
                // Values 0 to 9 are stored; any other value reaches the empty default, leaving
                // skillType_ and bit 1 unchanged.
                int value = input.g();
                // 只接受已知的技能类型
                switch (value) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                        skillType_ = value;
                        bitField0_ |= 1;
                    default:
                }
            }
        }
    }

    /**
     * Builds a new message and fills it through MessageNano.mergeFrom, which wraps the bytes and
     * calls this class's mergeFrom.
     */
    public static UserSkillLevel parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 21008);
        return patchProxyResult.isSupported ? (UserSkillLevel) patchProxyResult.result : MessageNano.mergeFrom(new UserSkillLevel(), data);
    }

    /**
     * Parses from a stream already at the message and returns when mergeFrom returns.
     */
    public static UserSkillLevel parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 21010);
        return patchProxyResult.isSupported ? (UserSkillLevel) patchProxyResult.result : new UserSkillLevel().mergeFrom(input);
    }
}
