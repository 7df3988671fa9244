/*
 * Holds a protobuf nano response with an integer error code and a text tip, and converts it to and
 * from the wire format. Each setter stores a value and raises a bit in bitField0_. writeTo and
 * computeSerializedSize emit only the fields whose bit is up, so unset fields are left out rather
 * than sent as defaults. mergeFrom reads tags until the input ends and raises the same bits, and
 * both parseFrom methods build a fresh instance and merge into it. Most non-trivial methods first
 * ask PatchProxy whether a patch replaces them, and return the patch's result if so.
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

public final class RespOfReportLessonStudyDurationV2 extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared zero-length array, built lazily by emptyArray; volatile lets the double-checked lock
     * publish a fully built array to other threads.
     */
    private static volatile RespOfReportLessonStudyDurationV2[] _emptyArray;
    /**
     * Presence bits: value 1 marks errNo_ as set, value 2 marks errTips_.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;

    public static RespOfReportLessonStudyDurationV2[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfReportLessonStudyDurationV2[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfReportLessonStudyDurationV2 setErrNo(int value) {
        this.errNo_ = value;
        // Marks the field present even when value is 0, so hasErrNo turns true and writeTo emits
        // it.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        // Separates an explicit 0 from an unset field, since getErrNo returns 0 in both cases.
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfReportLessonStudyDurationV2 clearErrNo() {
        this.errNo_ = 0;
        // -2 has every bit set except the lowest, so only the errNo_ presence bit is cleared.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfReportLessonStudyDurationV2 setErrTips(String value) {
        // When a patch attached through changeQuickRedirect supports this method, its result
        // replaces the normal body.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 20377);
        if (proxy.isSupported) {
            return (RespOfReportLessonStudyDurationV2) proxy.result;
        }
        // A null tip is rejected; clearErrTips is the way to unset the field.
        if (value == null) {
            throw new NullPointerException();
        }
        this.errTips_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfReportLessonStudyDurationV2 clearErrTips() {
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfReportLessonStudyDurationV2() {
        clear();
    }

    public RespOfReportLessonStudyDurationV2 clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        // -1 marks the serialized size as not yet computed, so the next size query recomputes it.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20378).isSupported) {
            return;
        }
        // Field 1 is written only when its bit is set, matching the check in computeSerializedSize
        // so the counted and written bytes agree.
        if ((this.bitField0_ & 1) != 0) {
            output.a(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.errTips_);
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20379);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            // Returns straight after the last field; both paths already include the base size from
            // super.
            return size + CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        return size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public RespOfReportLessonStudyDurationV2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20381);
        if (proxy.isSupported) {
            return (RespOfReportLessonStudyDurationV2) proxy.result;
        }
        while (true) {
            // A tag of 0 means the input has ended, so the loop returns the message there.
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // A tag is the field number shifted left by 3 plus the wire type: 8 = 1<<3|0 is field
            // 1 as a varint, and 18 = 2<<3|2 is field 2 length-delimited.
            if (tag == 8) {
                this.errNo_ = input.g();
                this.bitField0_ |= 1;
            } else if (tag == 18) {
                this.errTips_ = input.k();
                this.bitField0_ |= 2;
            } else if (!WireFormatNano.a(input, tag)) {
                return this;
            }
        }
    }

    public static RespOfReportLessonStudyDurationV2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20380);
        // Without a patch, the whole byte array is merged into a new instance through
        // MessageNano.mergeFrom.
        return proxy.isSupported ? (RespOfReportLessonStudyDurationV2) proxy.result : MessageNano.mergeFrom(new RespOfReportLessonStudyDurationV2(), data);
    }

    public static RespOfReportLessonStudyDurationV2 parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20382);
        return proxy.isSupported ? (RespOfReportLessonStudyDurationV2) proxy.result : new RespOfReportLessonStudyDurationV2().mergeFrom(input);
    }
}
