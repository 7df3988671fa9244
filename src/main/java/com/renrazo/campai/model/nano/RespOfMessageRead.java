/*
 * Holds a small protobuf nano response with an integer error number as field 1 and an error text
 * as field 2, each tracked by a presence bit in bitField0_. Setters set a bit and the clear
 * methods unset it. writeTo and computeSerializedSize only handle fields whose bit is set, and
 * mergeFrom sets the same bits as it reads tags 8 and 18. Several methods first call
 * PatchProxy.proxy and skip their own body when it reports isSupported.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class RespOfMessageRead extends com.google.protobuf.nano.MessageNano {
    /**
     * Shared zero-length array created lazily by emptyArray. It is volatile so that the unlocked
     * first null check sees a fully published array.
     */
    private static volatile RespOfMessageRead[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Presence bits: bit value 1 marks errNo_ and bit value 2 marks errTips_. Output is decided by
     * these bits, not by the field values, so an errNo_ of 0 set through setErrNo is still
     * written.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;

    public static RespOfMessageRead[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (com.google.protobuf.nano.InternalNano.c) {
                // The second check inside the lock stops two racing threads from each creating an
                // array.
                if (_emptyArray == null) {
                    _emptyArray = new RespOfMessageRead[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfMessageRead setErrNo(int errNo) {
        this.errNo_ = errNo;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfMessageRead clearErrNo() {
        this.errNo_ = 0;
        // -2 has every bit set except the lowest, so only the errNo_ bit is cleared; for example 3
        // & -2 = 2, which keeps errTips_ marked as present.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfMessageRead setErrTips(String errTips) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 19101);
        if (proxy.isSupported) {
            return (RespOfMessageRead) proxy.result;
        }
        // A null argument throws NullPointerException before any assignment, so both the text and
        // its bit keep their old values.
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

    public RespOfMessageRead clearErrTips() {
        this.errTips_ = "";
        // -3 clears only bit value 2 and leaves the errNo_ bit as it was.
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfMessageRead() {
        clear();
    }

    public RespOfMessageRead clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        // -1 resets the size cached in MessageNano so that a value computed for the old contents
        // is not reused.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // When the proxy reports isSupported, nothing is written here. Otherwise field 1 and then
        // field 2 are written, each only if its bit is set, followed by the base class output.
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 19097).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.a(1, this.errNo_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.a(2, this.errTips_);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19099);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Must add exactly what writeTo writes, under the same bit tests, or the computed size and
        // the written bytes disagree.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            return computeSerializedSize + CodedOutputByteBufferNano.b(2, this.errTips_);
        }
        return computeSerializedSize;
    }

    @Override
    public RespOfMessageRead mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19102);
        if (proxy.isSupported) {
            return (RespOfMessageRead) proxy.result;
        }
        while (true) {
            int tag = input.a();
            // Tag 0 ends the loop and returns the merged object.
            if (tag == 0) {
                return this;
            }
            // Tags follow the protobuf rule field number << 3 | wire type. So 8 is field 1 as a
            // varint (1<<3|0) and 18 is field 2 length-delimited (2<<3|2), matching the field
            // numbers writeTo uses.
            if (tag != 8) {
                if (tag != 18) {
                    // Any other tag goes to WireFormatNano.a. A false result stops the merge and keeps what was
                    // read so far.
                    if (!WireFormatNano.a(input, tag)) {
                        return this;
                    }
                } else {
                    // Setting the bit here means a parsed text is written out again by writeTo.
                    this.errTips_ = input.k();
                    this.bitField0_ |= 2;
                }
            } else {
                this.errNo_ = input.g();
                this.bitField0_ |= 1;
            }
        }
    }

    public static RespOfMessageRead parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19100);
        if (proxy.isSupported) {
            return (RespOfMessageRead) proxy.result;
        }
        // Starts from a new instance, whose constructor clears it, so no earlier state leaks into
        // the result.
        return com.google.protobuf.nano.MessageNano.mergeFrom(new RespOfMessageRead(), data);
    }

    public static RespOfMessageRead parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19098);
        if (proxy.isSupported) {
            return (RespOfMessageRead) proxy.result;
        }
        return new RespOfMessageRead().mergeFrom(input);
    }
}
