/*
 * Carries a response made of an integer error code and an error tip string, with serialization and
 * parsing for the protobuf nano wire format. Setters and clearers keep bitField0_ in step with
 * which fields hold real values. Serialization checks those bits and writes nothing for unset
 * fields, and size computation counts the same fields. Parsing reads field tags in a loop, fills
 * the matching fields and sets their bits. Methods routed through PatchProxy give way to a patch's
 * result when one is supported.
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

public final class RespOfReportMaxBehavior extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Cached zero-length array returned by emptyArray; it is volatile so the lock-free first check
     * sees a completely built array.
     */
    private static volatile RespOfReportMaxBehavior[] _emptyArray;
    /**
     * Bit 1 tracks errNo_ and bit 2 tracks errTips_; clear resets both to 0.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;

    public static RespOfReportMaxBehavior[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfReportMaxBehavior[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfReportMaxBehavior setErrNo(int value) {
        this.errNo_ = value;
        // Sets the presence bit even for 0, so a code of 0 is still serialized once set.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfReportMaxBehavior clearErrNo() {
        this.errNo_ = 0;
        // -2 equals ~1, so this clears bit 1 and leaves the errTips_ bit untouched.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfReportMaxBehavior setErrTips(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 20388);
        if (proxy.isSupported) {
            return (RespOfReportMaxBehavior) proxy.result;
        }
        // Null is refused with NullPointerException; unsetting goes through clearErrTips.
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

    public RespOfReportMaxBehavior clearErrTips() {
        this.errTips_ = "";
        // -3 equals ~2, clearing only the errTips_ bit; the text resets to an empty string.
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfReportMaxBehavior() {
        clear();
    }

    public RespOfReportMaxBehavior clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        // Forces the size to be recomputed on the next size query instead of reusing a stale
        // value.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20385).isSupported) {
            return;
        }
        // Only fields whose presence bit is set are written, in field-number order.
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
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20387);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            // Adds the string field's size only when set, returning early; otherwise the running
            // size is returned unchanged.
            return size + CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        return size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public RespOfReportMaxBehavior mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20386);
        if (proxy.isSupported) {
            return (RespOfReportMaxBehavior) proxy.result;
        }
        while (true) {
            // Each loop pass reads one tag; 0 marks the end of input.
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 with varint wire type (1<<3|0); tag 18 is field 2 length-delimited
            // (2<<3|2).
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

    public static RespOfReportMaxBehavior parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20384);
        return proxy.isSupported ? (RespOfReportMaxBehavior) proxy.result : MessageNano.mergeFrom(new RespOfReportMaxBehavior(), data);
    }

    public static RespOfReportMaxBehavior parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20383);
        // Builds a new empty instance and reads the stream into it unless a patch returns a result
        // first.
        return proxy.isSupported ? (RespOfReportMaxBehavior) proxy.result : new RespOfReportMaxBehavior().mergeFrom(input);
    }
}
