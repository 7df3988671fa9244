/*
 * Carries an optional 64-bit package id as field 1, any number of ClassDate entries as field 2 and
 * an optional TimeSection as field 3, serialized with protobuf nano. Its fields, tag handling and
 * presence tracking are the same as in ReqOfSetUserSchedule. Writing and sizing follow one shared
 * order and set of checks, merging appends rather than resets, and each parseFrom fills a new
 * instance.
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

public final class ReqOfSetUserScheduleCheck extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static volatile ReqOfSetUserScheduleCheck[] _emptyArray;
    /**
     * clear() never leaves this null, but it may hold null entries, which writeTo and
     * computeSerializedSize skip.
     */
    public ClassDate[] classDate;
    public TimeSection classTime; //上课时间
    /**
     * Bit value 1 tracks whether packageId_ was set, independent of the value itself.
     */
    private int bitField0_;
    private long packageId_; //课程包id

    /**
     * Builds the shared zero-length array at most once; the second null test inside the lock
     * covers two threads that pass the first test together.
     */
    public static ReqOfSetUserScheduleCheck[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfSetUserScheduleCheck[0];
                }
            }
        }
        return _emptyArray;
    }

    public long getPackageId() {
        return this.packageId_;
    }

    public ReqOfSetUserScheduleCheck setPackageId(long value) {
        this.packageId_ = value;
        // Setting 0 still marks field 1 present, so it is written.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasPackageId() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfSetUserScheduleCheck clearPackageId() {
        this.packageId_ = 0;
        // ANDing with -2 clears just the lowest bit, turning bitField0_ 1 into 0 while keeping any
        // other bits.
        this.bitField0_ &= -2;
        return this;
    }

    public ReqOfSetUserScheduleCheck() {
        clear();
    }

    public ReqOfSetUserScheduleCheck clear() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18748);
        if (proxy.isSupported) {
            return (ReqOfSetUserScheduleCheck) proxy.result;
        }
        this.bitField0_ = 0;
        this.packageId_ = 0;
        this.classDate = ClassDate.emptyArray();
        this.classTime = null;
        // Resetting cachedSize to -1 keeps a size measured for the old contents from being reused.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        Object[] objArr = {output};
        // Writing runs only when PatchProxy has no supported replacement; otherwise the method
        // returns without writing anything itself.
        if (!PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 18745).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                output.b(1, this.packageId_);
            }
            if (this.classDate != null && this.classDate.length > 0) {
                for (int i = 0; i < this.classDate.length; i++) {
                    ClassDate element = this.classDate[i];
                    if (element != null) {
                        output.b(2, element);
                    }
                }
            }
            if (this.classTime != null) {
                output.b(3, this.classTime);
            }
            super.writeTo(output);
        }
    }

    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18746);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Starts from the superclass size so the bytes written by super.writeTo are counted too.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.packageId_);
        }
        if (this.classDate != null && this.classDate.length > 0) {
            for (int i = 0; i < this.classDate.length; i++) {
                ClassDate element = this.classDate[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.d(2, element);
                }
            }
        }
        return this.classTime != null ? size + CodedOutputByteBufferNano.d(3, this.classTime) : size;
    }

    public ReqOfSetUserScheduleCheck mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18749);
        if (proxy.isSupported) {
            return (ReqOfSetUserScheduleCheck) proxy.result;
        }
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // 8, 18 and 26 are protobuf tags (field number times 8 plus wire type): field 1 as a
            // varint, then fields 2 and 3 length-delimited.
            if (tag == 8) {
                this.packageId_ = input.f();
                this.bitField0_ |= 1;
            } else if (tag == 18) {
                int arrayLength = WireFormatNano.b(input, 18);
                int i = this.classDate == null ? 0 : this.classDate.length;
                // Sized for the old entries plus arrayLength new ones, so repeated field 2 runs
                // accumulate; with 0 existing and arrayLength 1 the loop is skipped and only slot
                // 0 is filled below it.
                ClassDate[] newArray = new ClassDate[(i + arrayLength)];
                if (i != 0) {
                    System.arraycopy(this.classDate, 0, newArray, 0, i);
                }
                while (i < newArray.length - 1) {
                    newArray[i] = new ClassDate();
                    input.a(newArray[i]);
                    input.a();
                    i++;
                }
                newArray[i] = new ClassDate();
                input.a(newArray[i]);
                this.classDate = newArray;
            } else if (tag == 26) {
                // Created only when field 3 first appears; later field 3 records merge into this
                // same instance.
                if (this.classTime == null) {
                    this.classTime = new TimeSection();
                }
                input.a(this.classTime);
            } else if (!WireFormatNano.a(input, tag)) {
                return this;
            }
        }
    }

    public static ReqOfSetUserScheduleCheck parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18747);
        if (proxy.isSupported) {
            return (ReqOfSetUserScheduleCheck) proxy.result;
        }
        return (ReqOfSetUserScheduleCheck) MessageNano.mergeFrom(new ReqOfSetUserScheduleCheck(), data);
    }

    public static ReqOfSetUserScheduleCheck parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18744);
        if (proxy.isSupported) {
            return (ReqOfSetUserScheduleCheck) proxy.result;
        }
        // A new instance means nothing from an earlier parse carries over.
        return new ReqOfSetUserScheduleCheck().mergeFrom(input);
    }
}
