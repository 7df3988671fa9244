/*
 * Holds a protobuf nano response with an error number (field 1) and error text (field 2) tracked
 * by presence bits, a repeated MyLessonPackage array (field 3) and one optional NonePackage
 * message (field 4). clear, run by the constructor, resets the bits, sets the array to
 * MyLessonPackage's shared empty array and drops nonePackage. writeTo and computeSerializedSize
 * check each field under the same tests in the same order, and mergeFrom appends packages and
 * merges into an existing nonePackage. Several methods first call PatchProxy.proxy and skip their
 * own body when it reports isSupported.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class RespOfMyLessonPackages extends com.google.protobuf.nano.MessageNano {
    /**
     * Single zero-length array shared by all callers of emptyArray, created on first use. It is
     * volatile for the double-checked creation.
     */
    private static volatile RespOfMyLessonPackages[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Bit value 1 marks errNo_ and bit value 2 marks errTips_. The other two fields have no bits:
     * lessonPackages counts when non-empty and nonePackage when non-null.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    public MyLessonPackage[] lessonPackages;
    public NonePackage nonePackage;

    public static RespOfMyLessonPackages[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (com.google.protobuf.nano.InternalNano.c) {
                if (_emptyArray == null) {
                    // The repeated null check under the lock keeps racing threads from each
                    // allocating an array.
                    _emptyArray = new RespOfMyLessonPackages[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfMyLessonPackages setErrNo(int errNo) {
        this.errNo_ = errNo;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfMyLessonPackages clearErrNo() {
        this.errNo_ = 0;
        // -2 keeps every bit except the lowest, so only the errNo_ flag is cleared; for example 3
        // becomes 2.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfMyLessonPackages setErrTips(String errTips) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 19112);
        if (proxy.isSupported) {
            return (RespOfMyLessonPackages) proxy.result;
        }
        if (errTips != null) {
            this.errTips_ = errTips;
            this.bitField0_ |= 2;
            return this;
        }
        // Null is rejected with NullPointerException and nothing is changed.
        throw new NullPointerException();
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfMyLessonPackages clearErrTips() {
        this.errTips_ = "";
        // -3 clears only bit value 2, so hasErrTips turns false and writeTo skips field 2.
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfMyLessonPackages() {
        clear();
    }

    public RespOfMyLessonPackages clear() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19113);
        if (proxy.isSupported) {
            return (RespOfMyLessonPackages) proxy.result;
        }
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        // An empty shared array rather than null, so readers can take .length without a null
        // check. mergeFrom never writes into it and always builds a new array.
        this.lessonPackages = MyLessonPackage.emptyArray();
        this.nonePackage = null;
        // -1 resets the size cached in MessageNano so that it is recomputed for the cleared
        // contents.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // When the proxy reports isSupported, nothing is written here. Otherwise the order is
        // field 1, field 2, each package, nonePackage, then the base class output.
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 19110).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.a(1, this.errNo_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.a(2, this.errTips_);
            }
            MyLessonPackage[] myLessonPackageArr = this.lessonPackages;
            // Null array entries are skipped, so a three-slot array with one null writes two
            // field-3 entries. computeSerializedSize skips the same entries.
            if (myLessonPackageArr != null && myLessonPackageArr.length > 0) {
                int i = 0;
                while (true) {
                    MyLessonPackage[] myLessonPackageArr2 = this.lessonPackages;
                    if (i >= myLessonPackageArr2.length) {
                        break;
                    }
                    MyLessonPackage myLessonPackage = myLessonPackageArr2[i];
                    if (myLessonPackage != null) {
                        codedOutputByteBufferNano.b(3, myLessonPackage);
                    }
                    i++;
                }
            }
            NonePackage nonePackage2 = this.nonePackage;
            if (nonePackage2 != null) {
                codedOutputByteBufferNano.b(4, nonePackage2);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19111);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Mirrors writeTo term by term. A field added to one method but not the other makes the
        // size disagree with the bytes written.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(2, this.errTips_);
        }
        MyLessonPackage[] myLessonPackageArr = this.lessonPackages;
        if (myLessonPackageArr != null && myLessonPackageArr.length > 0) {
            int i = computeSerializedSize;
            int i2 = 0;
            while (true) {
                MyLessonPackage[] myLessonPackageArr2 = this.lessonPackages;
                if (i2 >= myLessonPackageArr2.length) {
                    break;
                }
                MyLessonPackage myLessonPackage = myLessonPackageArr2[i2];
                if (myLessonPackage != null) {
                    i += CodedOutputByteBufferNano.d(3, myLessonPackage);
                }
                i2++;
            }
            computeSerializedSize = i;
        }
        NonePackage nonePackage2 = this.nonePackage;
        if (nonePackage2 != null) {
            // The last field returns early with its size added. When nonePackage is null, the
            // total below is returned unchanged.
            return computeSerializedSize + CodedOutputByteBufferNano.d(4, nonePackage2);
        }
        return computeSerializedSize;
    }

    @Override
    public RespOfMyLessonPackages mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19114);
        if (proxy.isSupported) {
            return (RespOfMyLessonPackages) proxy.result;
        }
        // Loops until tag 0. Tags are field number << 3 | wire type: 8 is field 1 as a varint, 18
        // and 26 are fields 2 and 3, and 34 is field 4 (4<<3|2), all length-delimited.
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            if (tag != 8) {
                if (tag != 18) {
                    if (tag != 26) {
                        if (tag != 34) {
                            // Any other tag goes to WireFormatNano.a. A false result stops the merge and keeps
                            // what was read so far.
                            if (!WireFormatNano.a(input, tag)) {
                                return this;
                            }
                        } else {
                            // Created only when absent, so a second tag 34 is passed into the same
                            // NonePackage instead of replacing it.
                            if (this.nonePackage == null) {
                                this.nonePackage = new NonePackage();
                            }
                            input.a(this.nonePackage);
                        }
                    } else {
                        // The array grows by count beyond its current length. For example, with 1
                        // existing package and count 2, the new array has 3 slots: slot 0 is
                        // copied, slot 1 is filled in the loop, and slot 2 is filled after it.
                        int count = WireFormatNano.b(input, 26);
                        MyLessonPackage[] myLessonPackageArr = this.lessonPackages;
                        int i = myLessonPackageArr == null ? 0 : myLessonPackageArr.length;
                        MyLessonPackage[] myLessonPackageArr2 = new MyLessonPackage[(count + i)];
                        if (i != 0) {
                            System.arraycopy(this.lessonPackages, 0, myLessonPackageArr2, 0, i);
                        }
                        // every element except the last is followed by the next tag
                        for (; i < myLessonPackageArr2.length - 1; i++) {
                            myLessonPackageArr2[i] = new MyLessonPackage();
                            input.a(myLessonPackageArr2[i]);
                            input.a();
                        }
                        // The last package gets no trailing input.a() call, so the outer loop
                        // reads the next tag itself.
                        myLessonPackageArr2[i] = new MyLessonPackage();
                        input.a(myLessonPackageArr2[i]);
                        this.lessonPackages = myLessonPackageArr2;
                    }
                } else {
                    this.errTips_ = input.k();
                    this.bitField0_ |= 2;
                }
            } else {
                // Setting the bit marks a parsed errNo_ as present, even when its value is 0.
                this.errNo_ = input.g();
                this.bitField0_ |= 1;
            }
        }
    }

    public static RespOfMyLessonPackages parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19116);
        if (proxy.isSupported) {
            return (RespOfMyLessonPackages) proxy.result;
        }
        // Starts from a newly cleared instance, so the result reflects only the given bytes.
        return com.google.protobuf.nano.MessageNano.mergeFrom(new RespOfMyLessonPackages(), data);
    }

    public static RespOfMyLessonPackages parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19115);
        if (proxy.isSupported) {
            return (RespOfMyLessonPackages) proxy.result;
        }
        // Parsing stops at tag 0 or when WireFormatNano.a returns false, and returns whatever was
        // read by then.
        return new RespOfMyLessonPackages().mergeFrom(input);
    }
}
