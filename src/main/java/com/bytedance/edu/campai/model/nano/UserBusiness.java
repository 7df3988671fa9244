/*
 * Holds one optional grade under field 1 as a protobuf-nano message, with its presence tracked by
 * bit 1 of bitField0_. setGrade and mergeFrom set that bit, and clearGrade and clear drop it.
 * writeTo and computeSerializedSize include the grade only while the bit is set. mergeFrom stores
 * only values 0 through 6.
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

public final class UserBusiness extends MessageNano {
    private static volatile UserBusiness[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    private int bitField0_;
    private int grade_;

    public static UserBusiness[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new UserBusiness[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getGrade() {
        return this.grade_;
    }

    /**
     * Any int is stored here. The 0 to 6 filter applies only while parsing in mergeFrom.
     */
    public UserBusiness setGrade(int value) {
        this.grade_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasGrade() {
        return (this.bitField0_ & 1) != 0;
    }

    public UserBusiness clearGrade() {
        this.grade_ = 0;
        // -2 keeps every bit except bit 1, so only the grade's presence is dropped.
        this.bitField0_ &= -2;
        return this;
    }

    public UserBusiness() {
        clear();
    }

    public UserBusiness clear() {
        this.bitField0_ = 0;
        this.grade_ = 0;
        // -1 marks the cached size as not yet computed, so an earlier size is not reused.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20918).isSupported) {
            return;
        }
        // A grade of 0 passed to setGrade is written because its bit is set. The default 0 left by
        // clear() is not written.
        if ((this.bitField0_ & 1) != 0) {
            output.a(1, this.grade_);
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20919);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int computeSerializedSize = super.computeSerializedSize();
        // This must check the same bit as writeTo so that the size matches the bytes written.
        if ((this.bitField0_ & 1) != 0) {
            return computeSerializedSize + CodedOutputByteBufferNano.g(1, this.grade_);
        }
        return computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public UserBusiness mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20922);
        if (proxy.isSupported) {
            return (UserBusiness) proxy.result;
        }
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // 8 is field 1 as a varint, that is (1 << 3) | 0. Any other value goes to
            // WireFormatNano.a, and a false result stops the merge.
            if (tag != 8) {
                if (!WireFormatNano.a(input, tag)) {
                    return this;
                }
            } else {
                int value = input.g();
                // Unknown enum values are ignored.
                switch (value) {
                    // A value outside 0 to 6 leaves both grade_ and its bit unchanged, so a grade
                    // merged earlier survives. For example, reading 3 and then 9 keeps grade 3.
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        this.grade_ = value;
                        this.bitField0_ |= 1;
                        break;
                }
            }
        }
    }

    public static UserBusiness parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20920);
        if (proxy.isSupported) {
            return (UserBusiness) proxy.result;
        }
        // Parsing into a new instance means the grade is present only if the input carries an
        // accepted value.
        return MessageNano.mergeFrom(new UserBusiness(), data);
    }

    public static UserBusiness parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20921);
        if (proxy.isSupported) {
            return (UserBusiness) proxy.result;
        }
        return new UserBusiness().mergeFrom(input);
    }
}
