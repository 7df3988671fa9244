/*
 * Holds a protobuf nano message with one optional integer field, weekDay_, whose presence is
 * tracked by bit 1 of bitField0_. The setter sets both the value and the bit, and the clear
 * methods zero them. writeTo and computeSerializedSize include field 1 only while that bit is set.
 * mergeFrom reads tags until a zero tag and keeps a weekDay value only when it is 0 through 6.
 * Each serialization entry point first calls PatchProxy.proxy and returns that call's result
 * instead when isSupported is true.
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

public final class ClassDate extends MessageNano {
    /**
     * Shared zero-length array built on first use; volatile plus the second null check under the
     * lock means every thread gets the same single instance.
     */
    private static volatile ClassDate[] _emptyArray;
    public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;
    public static ClassDate[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ClassDate[0];
                }
            }
        }
        return _emptyArray;
    }
    
    /**
     * Bit 1 marks weekDay_ as set, so a weekDay explicitly set to 0 is still written.
     */
    private int bitField0_;
    private int weekDay_;
    
    public int getWeekDay() {
        return this.weekDay_;
    }

    /**
     * No range check here, unlike mergeFrom, so any int is stored and later written.
     */
    public ClassDate setWeekDay(int i) {
        this.weekDay_ = i;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasWeekDay() {
        return (this.bitField0_ & 1) != 0;
    }

    public ClassDate clearWeekDay() {
        this.weekDay_ = 0;
        // -2 has every bit set except bit 1, so only the weekDay presence bit is cleared.
        this.bitField0_ = (this.bitField0_ & -2);
        return this;
    }

    public ClassDate() {
        clear();
    }

    public ClassDate clear() {
        this.bitField0_ = 0;

        this.weekDay_ = 0;

        // -1 marks the cached serialized size as unknown after a reset.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 17889).isSupported) {
            return;
        }
        if ((this.bitField0_ & 1) != 0) {
            output.a(1, this.weekDay_);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17890);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            return size + CodedOutputByteBufferNano.g(1, this.weekDay_);
        }
        return size;
    }

    public ClassDate mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 17891);
        if (result.isSupported) {
            return (ClassDate) result.result;
        }
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 with the varint wire type (1 << 3 | 0).
            if (tag != 8) {
                // Any other tag is handed to WireFormatNano.a; a false result stops the merge early without an
                // error.
                if (!WireFormatNano.a(input, tag)) {
                    return this;
                }
            } else {
                int value = input.g();
                // Values outside 0 to 6 are ignored and the loop goes on, leaving weekDay_ and its
                // bit unchanged: reading 3 and then 7 leaves weekDay_ at 3.
                switch (value) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        this.weekDay_ = value;
                        this.bitField0_ |= 1;
                        break;
                }
            }
        }
    }

    public static ClassDate parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 17892);
        if (result.isSupported) {
            return (ClassDate) result.result;
        }
        // Merging into a fresh instance means any field not in data keeps its clear() default.
        return (ClassDate) MessageNano.mergeFrom(new ClassDate(), data);
    }

    public static ClassDate parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 17893);
        if (result.isSupported) {
            return (ClassDate) result.result;
        }
        // Returns at the first zero tag or when WireFormatNano.a returns false, with whatever was
        // merged up to that point.
        return new ClassDate().mergeFrom(input);
    }
}
