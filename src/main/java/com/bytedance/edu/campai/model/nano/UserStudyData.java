/*
 * Holds one named study figure with four optional fields (name, user data string, unit and an int
 * data type) and converts it to and from the protobuf wire format through the nano runtime.
 * bitField0_ keeps one presence bit per field: setters set a bit, clear methods reset it, and only
 * fields with their bit set are written and counted. mergeFrom takes the three strings as they
 * come and keeps the data type only for 0 to 4 and 6. The string setters, writeTo,
 * computeSerializedSize, mergeFrom and both parseFrom first call PatchProxy and return its result
 * when it reports the call supported.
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

// 用户学习数据
public final class UserStudyData extends MessageNano {
    /**
     * Zero-length array shared by every caller of emptyArray, built on first use; volatile so its
     * publication is visible to other threads.
     */
    private static volatile UserStudyData[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 name_, 2 userData_, 4 unit_, 8 dataType_. Getters return "" or 0 when a bit
     * is clear, so the has methods are the only way to tell unset from empty.
     */
    private int bitField0_;
    // 数据名称
    private String name_;
    // 用户数据
    private String userData_;
    // 单位
    private String unit_;
    // 数据类型
    private int dataType_;

    /**
     * Double-checked locking: the second check under InternalNano.LAZY_INIT_LOCK stops two racing
     * threads from each building an array.
     */
    public static UserStudyData[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserStudyData[0];
                }
            }
        }
        return _emptyArray;
    }

    public UserStudyData() {
        clear();
    }

    public String getName() {
        return name_;
    }

    /**
     * A supported PatchProxy result is returned before the null check, so neither runs in that
     * case.
     */
    public UserStudyData setName(String value) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 21016);
        if (patchProxyResult.isSupported) {
            return (UserStudyData) patchProxyResult.result;
        }
        // Null is rejected before anything changes, so name_ and bit 1 stay as they were.
        if (value == null) {
            throw new NullPointerException();
        }
        name_ = value;
        bitField0_ |= 1;
        return this;
    }

    public boolean hasName() {
        return (bitField0_ & 1) != 0;
    }

    public UserStudyData clearName() {
        name_ = "";
        // -2 is ~1, so only the name bit is dropped.
        bitField0_ = (bitField0_ & -2);
        return this;
    }

    public String getUserData() {
        return userData_;
    }

    public UserStudyData setUserData(String value) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 21022);
        if (patchProxyResult.isSupported) {
            return (UserStudyData) patchProxyResult.result;
        }
        if (value == null) {
            throw new NullPointerException();
        }
        userData_ = value;
        bitField0_ |= 2;
        return this;
    }

    public boolean hasUserData() {
        return (bitField0_ & 2) != 0;
    }

    public UserStudyData clearUserData() {
        userData_ = "";
        // -3 is ~2, so only the user-data bit is dropped.
        bitField0_ = (bitField0_ & -3);
        return this;
    }

    public String getUnit() {
        return unit_;
    }

    public UserStudyData setUnit(String value) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 21021);
        if (patchProxyResult.isSupported) {
            return (UserStudyData) patchProxyResult.result;
        }
        if (value == null) {
            throw new NullPointerException();
        }
        unit_ = value;
        bitField0_ |= 4;
        return this;
    }

    public boolean hasUnit() {
        return (bitField0_ & 4) != 0;
    }

    public UserStudyData clearUnit() {
        unit_ = "";
        // -5 is ~4, so only the unit bit is dropped.
        bitField0_ = (bitField0_ & -5);
        return this;
    }

    public int getDataType() {
        return dataType_;
    }

    /**
     * Any int is stored here; the value list that mergeFrom checks is not applied.
     */
    public UserStudyData setDataType(int value) {
        dataType_ = value;
        bitField0_ |= 8;
        return this;
    }

    public boolean hasDataType() {
        return (bitField0_ & 8) != 0;
    }

    public UserStudyData clearDataType() {
        dataType_ = 0;
        // -9 is ~8, so only the data-type bit is dropped.
        bitField0_ = (bitField0_ & -9);
        return this;
    }

    /**
     * Resets all four fields and every presence bit; cachedSize -1 marks any earlier computed size
     * as stale.
     */
    public UserStudyData clear() {
        bitField0_ = 0;
        name_ = "";
        userData_ = "";
        unit_ = "";
        dataType_ = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 21018).isSupported) {
            return;
        }
        // Fields go out in field-number order 1 to 4, each only when its bit is set, then the
        // base-class part is written.
        if ((bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.writeString(1, name_);
        }
        if ((bitField0_ & 2) != 0) {
            codedOutputByteBufferNano.writeString(2, userData_);
        }
        if ((bitField0_ & 4) != 0) {
            codedOutputByteBufferNano.writeString(3, unit_);
        }
        if ((bitField0_ & 8) != 0) {
            codedOutputByteBufferNano.a(4, dataType_);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21019);
        if (patchProxyResult.isSupported) {
            return (Integer) patchProxyResult.result;
        }
        // Starts from the base-class size and adds each present field under the same bit checks as
        // writeTo, so the count matches the bytes written.
        int computeSerializedSize = super.computeSerializedSize();
        if ((bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, name_);
        }
        if ((bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, userData_);
        }
        if ((bitField0_ & 4) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, unit_);
        }
        if ((bitField0_ & 8) != 0) {
            // Returns at once for the last field; the result equals adding it and falling through.
            return computeSerializedSize + CodedOutputByteBufferNano.g(4, dataType_);
        }
        return computeSerializedSize;
    }

    @Override
    public UserStudyData mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 21023);
        if (patchProxyResult.isSupported) {
            return (UserStudyData) patchProxyResult.result;
        }
        // Loops over tags until a tag of 0, or until parseUnknownField returns false: 10, 18 and
        // 26 are fields 1 to 3 as length-delimited strings, and 32 is field 4 as a varint.
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            if (tag != 10) {
                if (tag != 18) {
                    if (tag != 26) {
                        if (tag == 32) {
                            // A value outside 0 to 4 and 6, such as 5, leaves dataType_ and bit 8
                            // unchanged, so an earlier value is kept.
                            int value = input.g();
                            // 只接受已知的数据类型
                            if (value == 0 || value == 1 || value == 2 || value == 3 || value == 4 || value == 6) {
                                dataType_ = value;
                                bitField0_ |= 8;
                            }
                        } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        // A repeated tag replaces the earlier string; strings are not joined.
                        unit_ = input.readString();
                        bitField0_ |= 4;
                    }
                } else {
                    userData_ = input.readString();
                    bitField0_ |= 2;
                }
            } else {
                name_ = input.readString();
                bitField0_ |= 1;
            }
        }
    }

    /**
     * Builds a new message and fills it through MessageNano.mergeFrom, which wraps the bytes and
     * calls this class's mergeFrom.
     */
    public static UserStudyData parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 21020);
        return patchProxyResult.isSupported ? (UserStudyData) patchProxyResult.result : MessageNano.mergeFrom(new UserStudyData(), data);
    }

    /**
     * Parses from a stream already at the message and returns when mergeFrom returns.
     */
    public static UserStudyData parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 21017);
        return patchProxyResult.isSupported ? (UserStudyData) patchProxyResult.result : new UserStudyData().mergeFrom(input);
    }
}
