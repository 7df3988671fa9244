/*
 * Holds a response made of an error number and an error-tips string, and converts it to and from
 * protobuf nano wire bytes. bitField0_ records which of the two fields was set. Setters and
 * clearers update both the value and its presence bit. writeTo and computeSerializedSize cover
 * only the fields whose bit is set, and mergeFrom sets the bits as it reads fields. Most methods
 * first ask PatchProxy and return its result instead when it reports the call as supported.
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

public final class RespOfSubmitUserEvaluation extends MessageNano {
    /**
     * Lazily created shared zero-length array; volatile so a thread that sees it non-null also
     * sees the finished array.
     */
    private static volatile RespOfSubmitUserEvaluation[] _emptyArray;
    /**
     * Presence bits: 1 for errNo_, 2 for errTips_. A field counts as present only through its bit,
     * so setErrNo(0) still marks it present and writeTo emits field 1 with value 0.
     */
    private int bitField0_;
    private int errNo_ = 0;
    private String errTips_ = "";
    public static ChangeQuickRedirect changeQuickRedirect;

    public static RespOfSubmitUserEvaluation[] emptyArray() {
        // Checked once without the lock and again inside it, so concurrent first calls create only
        // one array and later calls skip locking.
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfSubmitUserEvaluation[0];
                }
            }
        }

        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfSubmitUserEvaluation setErrNo(int errNo) {
        this.errNo_ = errNo;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfSubmitUserEvaluation clearErrNo() {
        this.errNo_ = 0;
        // -2 is ~1 in two's complement, so only the errNo_ bit is cleared; bits 3 become 2 and
        // errTips_ stays present.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfSubmitUserEvaluation setErrTips(String errTips) {
        // When PatchProxy reports the call as supported, its result is returned and the null check
        // and assignment below are skipped.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 20534);
        if (proxyResult.isSupported) {
            return (RespOfSubmitUserEvaluation) proxyResult.result;
        } else if (errTips == null) {
            throw new NullPointerException();
        } else {
            this.errTips_ = errTips;
            this.bitField0_ |= 2;
            return this;
        }
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfSubmitUserEvaluation clearErrTips() {
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfSubmitUserEvaluation() {
        this.clear();
    }

    public RespOfSubmitUserEvaluation clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        // -1 marks the cached serialized size as not yet computed, so a later size query
        // recomputes it instead of reusing a stale value.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20530);
        if (proxyResult.isSupported) {
        } else {
            // Fields are written in field-number order and only when their bit is set;
            // computeSerializedSize applies the same tests, and the two must stay in step or the
            // computed size will not match the written bytes.
            if ((this.bitField0_ & 1) != 0) {
                output.a(1, this.errNo_);
            }

            if ((this.bitField0_ & 2) != 0) {
                output.a(2, this.errTips_);
            }

            super.writeTo(output);
        }
    }

    public int computeSerializedSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20532);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        } else {
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.g(1, this.errNo_);
            }

            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.b(2, this.errTips_);
            }

            return size;
        }
    }

    public RespOfSubmitUserEvaluation mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20531);
        if (proxyResult.isSupported) {
            return (RespOfSubmitUserEvaluation) proxyResult.result;
        } else {
            while (true) {
                // A tag packs field number and wire type as (number << 3) | type: 8 is field 1
                // with type 0 and 18 is field 2 with type 2. A tag of 0 ends the loop.
                int tag = input.a();
                if (tag == 0) {
                    // The message is not cleared first, so fields missing from the input keep
                    // their earlier values and bits, and a repeated field overwrites the earlier
                    // value.
                    return this;
                } else if (tag == 8) {
                    this.errNo_ = input.g();
                    this.bitField0_ |= 1;
                } else if (tag == 18) {
                    this.errTips_ = input.k();
                    this.bitField0_ |= 2;
                } else if (!WireFormatNano.a(input, tag)) {
                    // unknown field could not be skipped
                    return this;
                }
            }
        }
    }

    /**
     * Parses into a fresh instance, so no earlier state is merged into the result.
     */
    public static RespOfSubmitUserEvaluation parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bytes}, null, changeQuickRedirect, true, 20535);
        return proxyResult.isSupported ? (RespOfSubmitUserEvaluation) proxyResult.result : MessageNano.mergeFrom(new RespOfSubmitUserEvaluation(), bytes);
    }

    public static RespOfSubmitUserEvaluation parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20533);
        return proxyResult.isSupported ? (RespOfSubmitUserEvaluation) proxyResult.result : (new RespOfSubmitUserEvaluation()).mergeFrom(input);
    }
}
