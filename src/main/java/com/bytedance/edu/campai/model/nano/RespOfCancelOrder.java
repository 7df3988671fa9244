/*
 * Holds a response message with only an error number and error text, and converts it to and from
 * the protobuf nano wire format. Presence of each field is kept in bitField0_ (1 for errNo_, 2 for
 * errTips_), and writeTo and computeSerializedSize emit or count a field only when its bit is set.
 * mergeFrom sets the same bits as it reads tags 8 and 18. Several methods first ask PatchProxy for
 * a replacement result and return it when isSupported is true.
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

public final class RespOfCancelOrder extends MessageNano {
    private static volatile RespOfCancelOrder[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit 1 marks errNo_ set and bit 2 marks errTips_ set; each clear method drops one bit.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;

    /**
     * Double-checked locking on the volatile field creates the shared zero-length array at most
     * once.
     */
    public static RespOfCancelOrder[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfCancelOrder[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    /**
     * Sets bit 1 even for 0, so an explicit zero is still serialized.
     */
    public RespOfCancelOrder setErrNo(int i) {
        this.errNo_ = i;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * -2 keeps every bit but 1; e.g. bitField0_ 3 becomes 2.
     */
    public RespOfCancelOrder clearErrNo() {
        this.errNo_ = 0;
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    /**
     * A PatchProxy result with isSupported is returned first; otherwise a null argument throws
     * NullPointerException before the field or bit changes.
     */
    public RespOfCancelOrder setErrTips(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 19901);
        if (proxy.isSupported) {
            return (RespOfCancelOrder) proxy.result;
        }
        if (str != null) {
            this.errTips_ = str;
            this.bitField0_ |= 2;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    /**
     * -3 keeps every bit but 2; e.g. bitField0_ 3 becomes 1.
     */
    public RespOfCancelOrder clearErrTips() {
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfCancelOrder() {
        clear();
    }

    /**
     * No PatchProxy check here; resets both fields, drops all presence bits and marks the cached
     * size not computed with -1.
     */
    public RespOfCancelOrder clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // Writes field 1 then field 2, each only when its bit is set, unless PatchProxy reports
        // isSupported.
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 19899).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.a(1, this.errNo_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.writeString(2, this.errTips_);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19900);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Counts the same fields under the same bit tests as writeTo; e.g. with bitField0_ 2 only
        // the errTips_ size is added.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(1, this.errNo_);
        }
        return (this.bitField0_ & 2) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(2, this.errTips_) : computeSerializedSize;
    }

    @Override
    public RespOfCancelOrder mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19904);
        if (proxy.isSupported) {
            return (RespOfCancelOrder) proxy.result;
        }
        while (true) {
            // Tag 8 is field 1 as a varint and 18 is field 2 length-delimited (field number * 8 +
            // wire type); a tag value of 0 ends the merge.
            int tag = input.a();
            if (tag != 0) {
                if (tag != 8) {
                    if (tag == 18) {
                        this.errTips_ = input.k();
                        this.bitField0_ |= 2;
                    } else if (!WireFormatNano.a(input, tag)) {
                        return this;
                    }
                } else {
                    // Reached for tag 8, since the outer test is tag != 8; sets presence bit 1.
                    this.errNo_ = input.g();
                    this.bitField0_ |= 1;
                }
            } else {
                return this;
            }
        }
    }

    /**
     * Merges the whole byte array into a new instance unless PatchProxy supplies the result.
     */
    public static RespOfCancelOrder parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19903);
        return proxy.isSupported ? (RespOfCancelOrder) proxy.result : MessageNano.mergeFrom(new RespOfCancelOrder(), data);
    }

    /**
     * Reads from an existing stream into a new instance through mergeFrom, unless PatchProxy
     * supplies the result.
     */
    public static RespOfCancelOrder parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19902);
        return proxy.isSupported ? (RespOfCancelOrder) proxy.result : new RespOfCancelOrder().mergeFrom(input);
    }
}
