/*
 * Holds one response message made of an error number, an error tip string, an intro string and an
 * optional nested TeacherInfo, and converts it to and from the protobuf nano wire format. Each
 * scalar setter records presence in a bit of bitField0_, and writeTo and computeSerializedSize
 * include only the fields whose bit is set. classTeacher counts as present whenever it is
 * non-null. mergeFrom reads tagged fields into the same state, and both parseFrom overloads build
 * a fresh instance and merge into it. The string setters, the serialization methods and both
 * parseFrom overloads first call PatchProxy and return its result instead when it reports
 * isSupported.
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

public final class RespOfGetMyLessonHomeworkPrepare extends MessageNano {
    /**
     * Shared zero-length array, created lazily by emptyArray. It is volatile so that a thread
     * which sees it non-null also sees the finished array.
     */
    private static volatile RespOfGetMyLessonHomeworkPrepare[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits are 1 for errNo_, 2 for errTips_ and 4 for intro_. Clearing ANDs with the
     * complement, so -2 removes bit 1 and -3 removes bit 2; from 7, clearErrTips leaves 7 & -3 =
     * 5.
     */
    private int bitField0_;
    /**
     * Public and not tracked in bitField0_, so a non-null value alone makes field 4 count as
     * present.
     */
    public TeacherInfo classTeacher;
    private int errNo_;
    private String errTips_;
    private String intro_;

    /**
     * Double-checked lazy init. The unlocked check avoids taking the lock after the first call,
     * and the second check inside the lock on InternalNano.c stops two threads from each creating
     * an array.
     */
    public static RespOfGetMyLessonHomeworkPrepare[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfGetMyLessonHomeworkPrepare[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfGetMyLessonHomeworkPrepare setErrNo(int value) {
        this.errNo_ = value;
        // Setting marks presence even for 0, so writeTo will still emit field 1 with the value 0.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfGetMyLessonHomeworkPrepare clearErrNo() {
        this.errNo_ = 0;
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfGetMyLessonHomeworkPrepare setErrTips(String value) {
        // When the proxy reports isSupported, its result is returned and the body never runs.
        // Otherwise a null value throws NullPointerException, so this setter never stores null.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18921);
        if (proxyResult.isSupported) {
            return (RespOfGetMyLessonHomeworkPrepare) proxyResult.result;
        }
        if (value != null) {
            this.errTips_ = value;
            this.bitField0_ |= 2;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfGetMyLessonHomeworkPrepare clearErrTips() {
        // Resets to the empty string rather than null, so getErrTips still returns a string after
        // a clear.
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public String getIntro() {
        return this.intro_;
    }

    public RespOfGetMyLessonHomeworkPrepare setIntro(String value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18915);
        if (proxyResult.isSupported) {
            return (RespOfGetMyLessonHomeworkPrepare) proxyResult.result;
        }
        if (value != null) {
            this.intro_ = value;
            this.bitField0_ |= 4;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasIntro() {
        return (this.bitField0_ & 4) != 0;
    }

    public RespOfGetMyLessonHomeworkPrepare clearIntro() {
        this.intro_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public RespOfGetMyLessonHomeworkPrepare() {
        // Starting from clear() gives "" for both strings and null for classTeacher, not the
        // language defaults.
        clear();
    }

    public RespOfGetMyLessonHomeworkPrepare clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.intro_ = "";
        this.classTeacher = null;
        // -1 marks the cached size as not computed, so a size from before the reset is not reused.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // The whole body is skipped when the proxy handles the call. Fields are written in
        // field-number order, each under the same test computeSerializedSize uses, so the computed
        // size matches the bytes written.
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18916).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                output.a(1, this.errNo_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.a(2, this.errTips_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.a(3, this.intro_);
            }
            TeacherInfo teacherInfo = this.classTeacher;
            if (teacherInfo != null) {
                output.b(4, teacherInfo);
            }
            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        // Starts from the size super reports and adds each field only under the same condition
        // writeTo checks. Changing one method without the other breaks that match.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18917);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.b(2, this.errTips_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.b(3, this.intro_);
        }
        TeacherInfo teacherInfo = this.classTeacher;
        if (teacherInfo != null) {
            return size + CodedOutputByteBufferNano.d(4, teacherInfo);
        }
        return size;
    }

    @Override
    public RespOfGetMyLessonHomeworkPrepare mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18919);
        if (proxyResult.isSupported) {
            return (RespOfGetMyLessonHomeworkPrepare) proxyResult.result;
        }
        while (true) {
            // Tags follow the protobuf key layout, field number shifted left 3 OR wire type. 8 is
            // field 1 as a varint, and 18, 26 and 34 are fields 2, 3 and 4 as length-delimited. A
            // tag of 0 ends the message.
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            if (tag != 8) {
                if (tag != 18) {
                    if (tag != 26) {
                        if (tag != 34) {
                            // Any other tag is passed to WireFormatNano.a. A false result stops parsing and
                            // returns what was read so far.
                            if (!WireFormatNano.a(input, tag)) {
                                return this;
                            }
                        } else {
                            // An existing classTeacher is merged into rather than replaced, so
                            // several field 4 entries combine into one object.
                            if (this.classTeacher == null) {
                                this.classTeacher = new TeacherInfo();
                            }
                            input.a(this.classTeacher);
                        }
                    } else {
                        this.intro_ = input.k();
                        this.bitField0_ |= 4;
                    }
                } else {
                    this.errTips_ = input.k();
                    this.bitField0_ |= 2;
                }
            } else {
                this.errNo_ = input.g();
                this.bitField0_ |= 1;
            }
        }
    }

    public static RespOfGetMyLessonHomeworkPrepare parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Static methods pass null in place of this to the proxy. A fresh instance is used so no
        // earlier state leaks into the result.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18918);
        if (proxyResult.isSupported) {
            return (RespOfGetMyLessonHomeworkPrepare) proxyResult.result;
        }
        return MessageNano.mergeFrom(new RespOfGetMyLessonHomeworkPrepare(), data);
    }

    public static RespOfGetMyLessonHomeworkPrepare parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18920);
        if (proxyResult.isSupported) {
            return (RespOfGetMyLessonHomeworkPrepare) proxyResult.result;
        }
        return new RespOfGetMyLessonHomeworkPrepare().mergeFrom(input);
    }
}
