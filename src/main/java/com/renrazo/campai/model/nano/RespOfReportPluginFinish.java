/*
 * Models a response holding an error number and an error text, fields 1 and 2, and serializes and
 * parses it in the protobuf nano wire format. bitField0_ tracks which field was set (1 for errNo,
 * 2 for errTips); writeTo and computeSerializedSize emit and measure only flagged fields, and
 * mergeFrom sets the bits again as it reads tags 8 and 18. A PatchProxy check at the top of the
 * errTips setter and of the serialize, size and parse methods returns its result in place of the
 * body when isSupported is true.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class RespOfReportPluginFinish extends com.google.protobuf.nano.MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared empty array for emptyArray, built once under double-checked locking; volatile makes
     * the unlocked read see the finished array.
     */
    private static volatile RespOfReportPluginFinish[] _emptyArray;
    // Presence bits of the optional scalar fields
    private int bitField0_;
    private int errNo_;
    private String errTips_;

    /**
     * The second null test inside the lock stops two threads that both passed the first test from
     * each creating an array.
     */
    public static RespOfReportPluginFinish[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (com.google.protobuf.nano.InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfReportPluginFinish[0];
                }
            }
        }
        return _emptyArray;
    }

    public RespOfReportPluginFinish() {
        clear();
    }

    public int getErrNo() {
        return this.errNo_;
    }

    /**
     * Marks bit 1 whatever the value, so hasErrNo is true after setErrNo(0) and writeTo emits the
     * zero.
     */
    public RespOfReportPluginFinish setErrNo(int errNo) {
        this.errNo_ = errNo;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfReportPluginFinish clearErrNo() {
        this.errNo_ = 0;
        // Clearing uses &= ~1 (written -2): bitField0_ 3 becomes 2.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    /**
     * Null input throws NullPointerException and leaves the message unchanged.
     */
    public RespOfReportPluginFinish setErrTips(String errTips) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 19173);
        if (proxy.isSupported) {
            return (RespOfReportPluginFinish) proxy.result;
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

    public RespOfReportPluginFinish clearErrTips() {
        this.errTips_ = "";
        // &= -3 clears only bit 2, and errTips is reset to "" so the getter does not return null.
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfReportPluginFinish clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        // Resetting cachedSize to -1 makes the next size query recompute it.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // With isSupported false, fields are written in number order, each guarded by its presence
        // bit.
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 19171).isSupported) {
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
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19172);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Adds the same two fields under the same bit tests as writeTo; both must change together
        // or the size will not match the output.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(1, this.errNo_);
        }
        return (this.bitField0_ & 2) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.b(2, this.errTips_) : computeSerializedSize;
    }

    public RespOfReportPluginFinish mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19170);
        if (proxy.isSupported) {
            return (RespOfReportPluginFinish) proxy.result;
        }
        while (true) {
            // 8 is field 1 as a varint (1*8+0), 18 is field 2 length-delimited (2*8+2), and 0
            // signals end of input.
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.errNo_ = input.g();
                this.bitField0_ |= 1;
            } else if (tag != 18) {
                // Any other tag is handed to WireFormatNano.a; if it returns false, parsing stops and the
                // partly filled message is returned.
                if (!WireFormatNano.a(input, tag)) {
                    return this;
                }
            } else {
                // A second field 2 record replaces the first value.
                this.errTips_ = input.k();
                this.bitField0_ |= 2;
            }
        }
    }

    public static RespOfReportPluginFinish parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19175);
        // Parses a complete byte array into a new instance via MessageNano.mergeFrom.
        return proxy.isSupported ? (RespOfReportPluginFinish) proxy.result : (RespOfReportPluginFinish) com.google.protobuf.nano.MessageNano.mergeFrom(new RespOfReportPluginFinish(), data);
    }

    public static RespOfReportPluginFinish parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19174);
        // Parses from a stream into a new instance, stopping where mergeFrom stops.
        return proxy.isSupported ? (RespOfReportPluginFinish) proxy.result : new RespOfReportPluginFinish().mergeFrom(input);
    }
}
