/*
 * Holds a response message with only an error number and an error text, and converts it to and
 * from the protobuf wire format. Bit 1 of bitField0_ marks errNo_ as set and bit 2 marks errTips_.
 * The setters and mergeFrom raise these bits, the clear methods lower them, and writeTo and
 * computeSerializedSize emit only the fields whose bit is set. The constructor runs clear(), so
 * parsing starts from zero, an empty string and no bits. Most methods first offer the call to
 * PatchProxy and return its result when it reports isSupported.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class WebRespOfPostUserSurveyData extends com.google.protobuf.nano.MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Zero-length array shared by all callers of emptyArray(). It is volatile, so the reference
     * set inside the lock is visible to threads that read it without locking.
     */
    private static volatile WebRespOfPostUserSurveyData[] _emptyArray;
    private int bitField0_;
    private int errNo_;
    private String errTips_;

    public static WebRespOfPostUserSurveyData[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (com.google.protobuf.nano.InternalNano.c) {
                // Checked again under the lock so that two threads racing on the first call create
                // a single array.
                if (_emptyArray == null) {
                    _emptyArray = new WebRespOfPostUserSurveyData[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public WebRespOfPostUserSurveyData setErrNo(int value) {
        this.errNo_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public WebRespOfPostUserSurveyData clearErrNo() {
        this.errNo_ = 0;
        // -2 equals every bit but 1, so only the errNo_ bit drops. The -3 in clearErrTips likewise
        // lowers only bit 2.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public WebRespOfPostUserSurveyData setErrTips(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19616);
        if (result.isSupported) {
            return (WebRespOfPostUserSurveyData) result.result;
        }
        // Null is rejected with NullPointerException before either the field or bit 2 changes.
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

    public WebRespOfPostUserSurveyData clearErrTips() {
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public WebRespOfPostUserSurveyData() {
        clear();
    }

    public static WebRespOfPostUserSurveyData parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19621);
        if (result.isSupported) {
            return (WebRespOfPostUserSurveyData) result.result;
        }
        // Both parseFrom overloads merge into a fresh instance, so the result holds only what the
        // input supplies on top of the clear() defaults.
        return com.google.protobuf.nano.MessageNano.mergeFrom(new WebRespOfPostUserSurveyData(), data);
    }

    public static WebRespOfPostUserSurveyData parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19619);
        if (result.isSupported) {
            return (WebRespOfPostUserSurveyData) result.result;
        }
        return new WebRespOfPostUserSurveyData().mergeFrom(input);
    }

    public WebRespOfPostUserSurveyData clear() {
        // clear() does its work directly, without a PatchProxy check, and the constructor depends
        // on it. Setting cachedSize to -1 marks that no serialized size is cached.
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19617).isSupported) {
            return;
        }
        if ((this.bitField0_ & 1) != 0) {
            // Field 1 is written before field 2, and super.writeTo runs last.
            output.a(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.a(2, this.errTips_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19618);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Mirrors writeTo: each field is counted under the same bit test that writes it, added to
        // the base class size. With only bit 2 set, the errNo_ term is skipped.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            return size + CodedOutputByteBufferNano.b(2, this.errTips_);
        }
        return size;
    }

    @Override
    public WebRespOfPostUserSurveyData mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19620);
        if (result.isSupported) {
            return (WebRespOfPostUserSurveyData) result.result;
        }
        while (true) {
            // Tag 8 is field 1 as a varint and tag 18 is field 2 as length-delimited data,
            // following protobuf's field number times 8 plus wire type. A tag of 0 ends the
            // message. A field that appears twice keeps its later value.
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.errNo_ = input.g();
                this.bitField0_ |= 1;
            } else if (tag != 18) {
                // Any other tag goes to WireFormatNano.a. A false result stops parsing with the fields read so
                // far.
                if (!WireFormatNano.a(input, tag)) {
                    return this;
                }
            } else {
                this.errTips_ = input.k();
                this.bitField0_ |= 2;
            }
        }
    }
}
