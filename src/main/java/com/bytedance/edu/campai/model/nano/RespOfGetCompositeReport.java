/*
 * Holds a composite-report response and converts it to and from the protobuf nano wire format. The
 * response has an error number, error tips and one nested CRMCompositeReport. errNo_ and errTips_
 * record their presence in bitField0_ through their set/has/clear methods. The nested report
 * counts as present whenever the field is non-null. writeTo and computeSerializedSize apply the
 * same presence tests. mergeFrom reads tags until the input ends, and both parseFrom methods start
 * from a cleared instance.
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

public final class RespOfGetCompositeReport extends MessageNano {
    private static volatile RespOfGetCompositeReport[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 for errNo_, 2 for errTips_; compositeReport has no bit and is present when
     * non-null.
     */
    private int bitField0_;
    /**
     * Field 5; null after clear, so callers must check before reading it.
     */
    public CRMCompositeReport compositeReport;
    private int errNo_;
    private String errTips_;

    public static RespOfGetCompositeReport[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfGetCompositeReport[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfGetCompositeReport setErrNo(int value) {
        this.errNo_ = value;
        // Setting the bit makes writeTo emit field 1 even when value is 0.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfGetCompositeReport clearErrNo() {
        this.errNo_ = 0;
        // -2 is ~1, so only the errNo_ bit is cleared.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfGetCompositeReport setErrTips(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19983);
        if (result.isSupported) {
            return (RespOfGetCompositeReport) result.result;
        } else if (value != null) {
            this.errTips_ = value;
            this.bitField0_ |= 2;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfGetCompositeReport clearErrTips() {
        this.errTips_ = "";
        // -3 is ~2, so only the errTips_ bit is cleared and errNo_'s presence is kept.
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfGetCompositeReport() {
        clear();
    }

    public RespOfGetCompositeReport clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.compositeReport = null;
        // -1 marks the cached serialized size as not yet computed.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        Object[] objArr = new Object[1];
        objArr[0] = output;
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 19981).isSupported) {
            return;
        }
        if ((this.bitField0_ & 1) != 0) {
            output.a(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.errTips_);
        }
        CRMCompositeReport cRMCompositeReport = this.compositeReport;
        // The report is written as field 5 only when non-null; there is no presence bit to
        // consult.
        if (cRMCompositeReport != null) {
            output.b(5, cRMCompositeReport);
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19984);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Adds one term per field under the same conditions as writeTo, so the two methods must be
        // changed together.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        CRMCompositeReport cRMCompositeReport = this.compositeReport;
        return cRMCompositeReport != null ? size + CodedOutputByteBufferNano.d(5, cRMCompositeReport) : size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public RespOfGetCompositeReport mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19980);
        if (result.isSupported) {
            return (RespOfGetCompositeReport) result.result;
        }
        while (true) {
            // A tag is field number × 8 + wire type; 0 means the input has ended.
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.errNo_ = input.g();
                this.bitField0_ |= 1;
            } else if (tag == 18) {
                this.errTips_ = input.k();
                this.bitField0_ |= 2;
            } else if (tag == 42) {
                // An existing report is reused, so a second field-5 record merges into the first
                // instead of replacing it.
                if (this.compositeReport == null) {
                    this.compositeReport = new CRMCompositeReport();
                }
                input.readMessage(this.compositeReport);
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    /**
     * Parses a complete byte array into a new instance; malformed data raises
     * InvalidProtocolBufferNanoException.
     */
    public static RespOfGetCompositeReport parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19982);
        if (result.isSupported) {
            return (RespOfGetCompositeReport) result.result;
        }
        return MessageNano.mergeFrom(new RespOfGetCompositeReport(), data);
    }

    /**
     * Reads into a new cleared instance until the stream ends or parseUnknownField refuses a tag.
     */
    public static RespOfGetCompositeReport parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19985);
        if (result.isSupported) {
            return (RespOfGetCompositeReport) result.result;
        }
        return new RespOfGetCompositeReport().mergeFrom(input);
    }
}
