/*
 * Holds a decoded response carrying only an error number (field 1) and error text (field 2), and
 * moves it to and from the protobuf nano wire format. bitField0_ records which of the two was set,
 * bit 1 for errNo and bit 2 for errTips, and writeTo, computeSerializedSize and mergeFrom all key
 * on those bits and on tags 8 and 18. The errTips setter and the serialize, size and parse methods
 * return PatchProxy's result instead of running their body when it reports isSupported.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class RespOfReportLessonStudyDuration extends com.google.protobuf.nano.MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Lazily created zero-length array returned by emptyArray; volatile so the unlocked null check
     * sees a fully built array.
     */
    private static volatile RespOfReportLessonStudyDuration[] _emptyArray;
    // Presence bits of the optional scalar fields
    private int bitField0_;
    private int errNo_;
    private String errTips_;

    public static RespOfReportLessonStudyDuration[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (com.google.protobuf.nano.InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfReportLessonStudyDuration[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * clear() starts every new message with no presence bits and errTips as "", not null.
     */
    public RespOfReportLessonStudyDuration() {
        clear();
    }

    public int getErrNo() {
        return this.errNo_;
    }

    /**
     * Sets the bit even for 0, so an explicit zero is serialized while a never-set errNo is not.
     */
    public RespOfReportLessonStudyDuration setErrNo(int errNo) {
        this.errNo_ = errNo;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfReportLessonStudyDuration clearErrNo() {
        this.errNo_ = 0;
        // -2 equals ~1: e.g. bitField0_ 3 becomes 2, keeping errTips present.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    /**
     * Null throws NullPointerException without touching the field or the bit; clearErrTips is the
     * way to unset.
     */
    public RespOfReportLessonStudyDuration setErrTips(String errTips) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 19169);
        if (proxy.isSupported) {
            return (RespOfReportLessonStudyDuration) proxy.result;
        }
        if (errTips != null) {
            this.errTips_ = errTips;
            this.bitField0_ |= 2;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfReportLessonStudyDuration clearErrTips() {
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfReportLessonStudyDuration clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        // -1 marks the size cache stale so it is recomputed after the reset.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // Writes field 1 then field 2, each only if its bit is set; when both bits are clear only
        // the base class output remains.
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 19165).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.a(1, this.errNo_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.a(2, this.errTips_);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19166);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Mirrors writeTo's tests so the size matches the bytes written; with bitField0_ at 0 the
        // result is just the base class size.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(1, this.errNo_);
        }
        return (this.bitField0_ & 2) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.b(2, this.errTips_) : computeSerializedSize;
    }

    public RespOfReportLessonStudyDuration mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19168);
        if (proxy.isSupported) {
            return (RespOfReportLessonStudyDuration) proxy.result;
        }
        while (true) {
            // A tag is field number times 8 plus wire type: 8 is field 1 as a varint, 18 is field
            // 2 length-delimited, and 0 ends the input.
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                // A repeated field 1 overwrites the earlier value.
                this.errNo_ = input.g();
                this.bitField0_ |= 1;
            } else if (tag != 18) {
                // Other tags go to WireFormatNano.a, and a false result stops parsing early with what was read.
                if (!WireFormatNano.a(input, tag)) {
                    return this;
                }
            } else {
                this.errTips_ = input.k();
                this.bitField0_ |= 2;
            }
        }
    }

    public static RespOfReportLessonStudyDuration parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19167);
        // Decodes a whole byte array into a new instance through MessageNano.mergeFrom.
        return proxy.isSupported ? (RespOfReportLessonStudyDuration) proxy.result : (RespOfReportLessonStudyDuration) com.google.protobuf.nano.MessageNano.mergeFrom(new RespOfReportLessonStudyDuration(), data);
    }

    public static RespOfReportLessonStudyDuration parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19164);
        // Decodes from an already open stream into a new instance, stopping wherever mergeFrom
        // stops.
        return proxy.isSupported ? (RespOfReportLessonStudyDuration) proxy.result : new RespOfReportLessonStudyDuration().mergeFrom(input);
    }
}
