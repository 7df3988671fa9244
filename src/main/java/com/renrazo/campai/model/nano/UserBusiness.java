/*
 * Holds a protobuf-nano message with a single optional int in field 1, tracked by bit 1 of
 * bitField0_, and converts it to and from the wire format. writeTo and computeSerializedSize
 * include the field only when that bit is set. mergeFrom reads tags until 0 and keeps a field-1
 * value only when it lies between 0 and 6. The serialization and parse methods first let
 * PatchProxy return an installed patch's result.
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

public final class UserBusiness extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static volatile UserBusiness[] _emptyArray;
    private int bitField0_;
    private int grade_;

    public static UserBusiness[] emptyArray() {
        // Shared zero-length array, created lazily once with double-checked locking on a volatile
        // field.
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

    public UserBusiness setGrade(int value) {
        // No range check here, unlike mergeFrom: any int is stored, e.g. setGrade(9) sets bit 1
        // and writeTo then emits 9.
        this.grade_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasGrade() {
        return (this.bitField0_ & 1) != 0;
    }

    public UserBusiness clearGrade() {
        this.grade_ = 0;
        // -2 clears only bit 0, the grade_ presence bit.
        this.bitField0_ &= -2;
        return this;
    }

    public UserBusiness() {
        clear();
    }

    public UserBusiness clear() {
        this.bitField0_ = 0;
        this.grade_ = 0;
        // -1 marks the cached size as stale so it is recomputed on the next query.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19537).isSupported) {
            // A grade of 0 that was explicitly set is still written, because the bit, not the
            // value, decides.
            if ((this.bitField0_ & 1) != 0) {
                output.a(1, this.grade_);
            }
            super.writeTo(output);
        }
    }

    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19538);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            // Adds field 1 only under the same bit test that writeTo uses, keeping the size and
            // the written bytes in step.
            return size + CodedOutputByteBufferNano.g(1, this.grade_);
        }
        return size;
    }

    public UserBusiness mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int value;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19536);
        if (proxy.isSupported) {
            return (UserBusiness) proxy.result;
        }
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 as a varint (1 * 8 + 0); any other tag goes to WireFormatNano.a,
            // and a false result ends parsing.
            if (tag != 8) {
                if (!WireFormatNano.a(input, tag)) {
                    return this;
                }
            } else {
                value = input.g();
                // Only known grade values are accepted; others are skipped.
                switch (value) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        // E.g. a read 4 sets grade_ to 4 and bit 1, while a read 9 matches no
                        // case, so grade_ and hasGrade() keep whatever they held before.
                        this.grade_ = value;
                        this.bitField0_ |= 1;
                        break;
                }
            }
        }
    }

    public static UserBusiness parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19540);
        if (proxy.isSupported) {
            return (UserBusiness) proxy.result;
        }
        // Merges into a fresh instance, so grade_ stays 0 and hasGrade() stays false when data has
        // no accepted field 1.
        return MessageNano.mergeFrom(new UserBusiness(), data);
    }

    public static UserBusiness parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19539);
        if (proxy.isSupported) {
            return (UserBusiness) proxy.result;
        }
        // Same as the byte-array overload but reads from an existing input buffer, starting from a
        // fresh instance.
        return new UserBusiness().mergeFrom(input);
    }
}
