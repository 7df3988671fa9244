/*
 * Models a protobuf-nano request holding an optional 64-bit package id as field 1, a repeated
 * ClassDate list as field 2 and an optional TimeSection as field 3, and moves it to and from the
 * wire format. writeTo and computeSerializedSize visit the fields in the same order under the same
 * checks, so the computed size matches the bytes written. mergeFrom adds to the existing state,
 * and both parseFrom methods start from a fresh instance that the constructor has reset through
 * clear().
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

public final class ReqOfSetUserSchedule extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static volatile ReqOfSetUserSchedule[] _emptyArray;
    public ClassDate[] classDate ;
    public TimeSection classTime ;
    /**
     * Presence bits: the lowest bit marks packageId_ as set, so a package id explicitly set to
     * zero is still written.
     */
    private int bitField0_;
    private long packageId_ ;

    /**
     * Double-checked locking: the outer null test skips the lock once the array exists, the inner
     * test keeps two threads from each creating one, and volatile publishes the finished
     * reference.
     */
    public static ReqOfSetUserSchedule[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfSetUserSchedule[0];
                }
            }
        }
        return _emptyArray;
    }

    public long getPackageId() {
        return this.packageId_;
    }

    public ReqOfSetUserSchedule setPackageId(long value) {
        this.packageId_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasPackageId() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfSetUserSchedule clearPackageId() {
        this.packageId_ = 0;
        // -2 has every bit but the lowest set, so only the package-id flag is cleared; bitField0_
        // 1 becomes 0.
        this.bitField0_ &= -2;
        return this;
    }

    public ReqOfSetUserSchedule() {
        clear();
    }

    public ReqOfSetUserSchedule clear() {
        // If PatchProxy reports a supported replacement, its result is returned and the reset
        // below is skipped.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18742);
        if (proxy.isSupported) {
            return (ReqOfSetUserSchedule) proxy.result;
        }
        this.bitField0_ = 0;
        this.packageId_ = 0;
        // Field 2 starts as the shared empty array, not null.
        this.classDate = ClassDate.emptyArray();
        this.classTime = null;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        Object[] objArr = {output};
        if (!PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 18739).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                output.b(1, this.packageId_);
            }
            if (this.classDate != null && this.classDate.length > 0) {
                for (int i = 0; i < this.classDate.length; i++) {
                    ClassDate element = this.classDate[i];
                    // Null entries are skipped here and in computeSerializedSize alike.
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
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18740);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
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

    public ReqOfSetUserSchedule mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18743);
        if (proxy.isSupported) {
            return (ReqOfSetUserSchedule) proxy.result;
        }
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // Tags are field number times 8 plus wire type: 8 is field 1 as a varint, while 18 and
            // 26 are fields 2 and 3, length-delimited.
            if (tag == 8) {
                this.packageId_ = input.f();
                this.bitField0_ |= 1;
            } else if (tag == 18) {
                int arrayLength = WireFormatNano.b(input, 18);
                // Earlier entries are kept and new ones appended; 2 existing entries and
                // arrayLength 3 give a five-slot array, with slots 2 to 4 filled here.
                int i = this.classDate == null ? 0 : this.classDate.length;
                ClassDate[] newArray = new ClassDate[(i + arrayLength)];
                if (i != 0) {
                    System.arraycopy(this.classDate, 0, newArray, 0, i);
                }
                // Every slot but the last is filled with a call between entries; the last slot is
                // filled after the loop, with nothing called after it.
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
                // An existing TimeSection is reused, so a later field 3 record merges into the
                // same object.
                if (this.classTime == null) {
                    this.classTime = new TimeSection();
                }
                input.a(this.classTime);
            } else if (!WireFormatNano.a(input, tag)) {
                return this;
            }
        }
    }

    public static ReqOfSetUserSchedule parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18738);
        if (proxy.isSupported) {
            return (ReqOfSetUserSchedule) proxy.result;
        }
        // Malformed bytes surface as the declared InvalidProtocolBufferNanoException.
        return (ReqOfSetUserSchedule) MessageNano.mergeFrom(new ReqOfSetUserSchedule(), data);
    }

    public static ReqOfSetUserSchedule parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18741);
        if (proxy.isSupported) {
            return (ReqOfSetUserSchedule) proxy.result;
        }
        return new ReqOfSetUserSchedule().mergeFrom(input);
    }
}
