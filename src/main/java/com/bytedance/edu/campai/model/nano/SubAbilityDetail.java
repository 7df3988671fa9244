/*
 * Carries one sub-ability entry as a protobuf-nano message: an ability type, a name and two int
 * points, each tracked by its own bit in bitField0_. Setters set the bit and clear methods unset
 * it. writeTo and computeSerializedSize include only fields whose bit is set, in field order 1 to
 * 4. mergeFrom reads the same four fields back, keeping only ability types 0 to 9 but taking both
 * point values as read. The constructor runs clear(), so a new instance has no fields present and
 * no cached size.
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

public final class SubAbilityDetail extends MessageNano {
    /**
     * Zero-length array returned by emptyArray(), made once under double-checked locking.
     */
    private static volatile SubAbilityDetail[] _emptyArray;
    // Hot-patch redirect consulted by PatchProxy at the start of patchable methods.
    public static ChangeQuickRedirect changeQuickRedirect;
    private int abilityType_;
    private String abilityName_;
    private int abilityPoint_;
    private int targetPoint_;
    /**
     * Presence bits are 1 for abilityType_, 2 for abilityName_, 4 for abilityPoint_ and 8 for
     * targetPoint_.
     */
    private int bitField0_;

    public static SubAbilityDetail[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new SubAbilityDetail[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getAbilityType() {
        return abilityType_;
    }

    public SubAbilityDetail setAbilityType(int value) {
        // Any int is accepted here, but mergeFrom keeps only 0 to 9. A value like 12 set here is
        // written, yet it is lost when the bytes are parsed back.
        abilityType_ = value;
        bitField0_ |= 1;
        return this;
    }

    public boolean hasAbilityType() {
        return (bitField0_ & 1) != 0;
    }

    public SubAbilityDetail clearAbilityType() {
        abilityType_ = 0;
        // -2 equals ~1 in two's complement, so this clears only bit 1. The -3, -5 and -9 masks
        // below clear bits 2, 4 and 8 the same way.
        bitField0_ &= -2;
        return this;
    }

    public String getAbilityName() {
        return abilityName_;
    }

    public SubAbilityDetail setAbilityName(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 20827);
        if (result.isSupported) {
            return (SubAbilityDetail) result.result;
        }
        // A null name is rejected with NullPointerException instead of being stored.
        if (value == null) {
            throw new NullPointerException();
        } else {
            abilityName_ = value;
            bitField0_ |= 2;
            return this;
        }
    }

    public boolean hasAbilityName() {
        return (bitField0_ & 2) != 0;
    }

    public SubAbilityDetail clearAbilityName() {
        abilityName_ = "";
        bitField0_ &= -3;
        return this;
    }

    public int getAbilityPoint() {
        return abilityPoint_;
    }

    public SubAbilityDetail setAbilityPoint(int value) {
        abilityPoint_ = value;
        bitField0_ |= 4;
        return this;
    }

    public boolean hasAbilityPoint() {
        return (bitField0_ & 4) != 0;
    }

    public SubAbilityDetail clearAbilityPoint() {
        abilityPoint_ = 0;
        bitField0_ &= -5;
        return this;
    }

    public int getTargetPoint() {
        return targetPoint_;
    }

    public SubAbilityDetail setTargetPoint(int value) {
        targetPoint_ = value;
        bitField0_ |= 8;
        return this;
    }

    public boolean hasTargetPoint() {
        return (bitField0_ & 8) != 0;
    }

    public SubAbilityDetail clearTargetPoint() {
        targetPoint_ = 0;
        bitField0_ &= -9;
        return this;
    }

    public SubAbilityDetail() {
        clear();
    }

    /**
     * Resets every value and all presence bits together. cachedSize = -1 makes the next size
     * request recompute instead of reusing a size from before the reset.
     */
    public SubAbilityDetail clear() {
        bitField0_ = 0;
        abilityType_ = 0;
        abilityName_ = "";
        abilityPoint_ = 0;
        targetPoint_ = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws IOException {
        // When the hot patch handles the call, nothing below is written.
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20828).isSupported) {
            return;
        }
        // Fields are written in number order 1 to 4. computeSerializedSize counts the same fields
        // under the same bit tests, which keeps the computed size in line with the output.
        if ((bitField0_ & 1) != 0) {
            output.a(1, abilityType_);
        }
        if ((bitField0_ & 2) != 0) {
            output.writeString(2, abilityName_);
        }
        if ((bitField0_ & 4) != 0) {
            output.a(3, abilityPoint_);
        }
        if ((bitField0_ & 8) != 0) {
            output.a(4, targetPoint_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20830);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            // Starts from the base class size and adds a term for each field whose presence bit is
            // set.
            int total = super.computeSerializedSize();

            if ((bitField0_ & 1) != 0) {
                total += CodedOutputByteBufferNano.g(1, abilityType_);
            }

            if ((bitField0_ & 2) != 0) {
                total += CodedOutputByteBufferNano.computeStringSize(2, abilityName_);
            }

            if ((bitField0_ & 4) != 0) {
                total += CodedOutputByteBufferNano.g(3, abilityPoint_);
            }

            if ((bitField0_ & 8) != 0) {
                total += CodedOutputByteBufferNano.g(4, targetPoint_);
            }

            return total;
        }
    }

    @Override
    public SubAbilityDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20832);
        if (result.isSupported) {
            return (SubAbilityDetail) result.result;
        } else {
            while(true) {
                // Tags are field number * 8 + wire type. 8, 24 and 32 are fields 1, 3 and 4 as
                // varints, and 18 is field 2 (2 * 8 + 2) as a length-delimited string.
                int tag = input.a();
                switch(tag) {
                    // Tag 0 ends parsing and returns the message as read so far.
                    case 0:
                        return this;
                    case 8:
                        int value = input.g();
                        // Ability types 0 to 9 are stored and fall through to the default break.
                        // Any other value, say 10, is read and discarded, leaving abilityType_ and
                        // bit 1 unchanged.
                        switch(value) {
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
                                abilityType_ = value;
                                bitField0_ |= 1;
                            default:
                                break;
                        }
                        break;
                    case 18:
                        abilityName_ = input.k();
                        bitField0_ |= 2;
                        break;
                    case 24:
                        // Point values are stored as read, with no range filter like the one on
                        // abilityType_.
                        abilityPoint_ = input.g();
                        bitField0_ |= 4;
                        break;
                    case 32:
                        targetPoint_ = input.g();
                        bitField0_ |= 8;
                        break;
                    default:
                        // Any other tag goes to WireFormatNano.a. A false result ends parsing and
                        // keeps the fields read so far.
                        if (!WireFormatNano.a(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    public static SubAbilityDetail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // The method is static, so null is passed to PatchProxy as the instance.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20829);
        if (result.isSupported) {
            return (SubAbilityDetail) result.result;
        } else {
            // Parses into a new instance. Malformed input is reported as
            // InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new SubAbilityDetail(), data);
        }
    }

    public static SubAbilityDetail parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20831);
        if (result.isSupported) {
            return (SubAbilityDetail) result.result;
        } else {
            // Reads into a new instance through mergeFrom, stopping at a 0 tag or when
            // WireFormatNano.a returns false.
            return (new SubAbilityDetail()).mergeFrom(input);
        }
    }

}
