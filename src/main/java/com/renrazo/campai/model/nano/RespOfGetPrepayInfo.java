/*
 * Carries an error number, error text and a pay amount held as text, and converts them to and from
 * the protocol buffer wire format. Each field's presence is one bit of bitField0_: the setters and
 * mergeFrom set it, and the clear methods reset it. writeTo and computeSerializedSize emit a field
 * only when its bit is set. Because the bit, not the value, decides the output, a field explicitly
 * set to 0 or "" is still written.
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

public final class RespOfGetPrepayInfo extends MessageNano {
    private static volatile RespOfGetPrepayInfo[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bits 1, 2 and 4 mark errNo_, errTips_ and payAmount_ as set. For example, a value of 5 means
     * errNo_ and payAmount_ are present and errTips_ is not.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    /**
     * Held as a string, so no numeric check is made on it here. It is written and read as field 3.
     */
    private String payAmount_;

    public static RespOfGetPrepayInfo[] emptyArray() {
        if (_emptyArray == null) {
            // The second null check inside the synchronized block keeps racing callers from
            // creating two arrays.
            synchronized(InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfGetPrepayInfo[0];
                }
            }
        }

        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfGetPrepayInfo setErrNo(int errNo) {
        // Any value sets bit 1, 0 included, so setErrNo(0) still causes field 1 to be written.
        this.errNo_ = errNo;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfGetPrepayInfo clearErrNo() {
        this.errNo_ = 0;
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfGetPrepayInfo setErrTips(String errTips) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 18947);
        if (result.isSupported) {
            return (RespOfGetPrepayInfo)result.result;
        }

        if (errTips == null) {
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

    public RespOfGetPrepayInfo clearErrTips() {
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public String getPayAmount() {
        return this.payAmount_;
    }

    public RespOfGetPrepayInfo setPayAmount(String payAmount) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{payAmount}, this, changeQuickRedirect, false, 18944);
        if (result.isSupported) {
            return (RespOfGetPrepayInfo)result.result;
        }

        // Null is rejected with NullPointerException before the field or its bit changes.
        if (payAmount == null) {
            throw new NullPointerException();
        } else {
            this.payAmount_ = payAmount;
            this.bitField0_ |= 4;
            return this;
        }
    }

    public boolean hasPayAmount() {
        return (this.bitField0_ & 4) != 0;
    }

    public RespOfGetPrepayInfo clearPayAmount() {
        this.payAmount_ = "";
        // -5 clears only the bit worth 4. For example, bits 7 become 3.
        this.bitField0_ &= -5;
        return this;
    }

    public RespOfGetPrepayInfo() {
        this.clear();
    }

    public RespOfGetPrepayInfo clear() {
        // No patch proxy is consulted here, so the constructor always performs this reset.
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.payAmount_ = "";
        // -1 marks the cached size as stale, so it is computed again after the reset.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18942).isSupported) {
            return;
        }

        // Fields are written in number order 1, 2, 3, the same order computeSerializedSize sums
        // them. A change to one method needs the matching change in the other.
        if ((this.bitField0_ & 1) != 0) {
            output.a(1, this.errNo_);
        }

        if ((this.bitField0_ & 2) != 0) {
            output.a(2, this.errTips_);
        }

        if ((this.bitField0_ & 4) != 0) {
            output.a(3, this.payAmount_);
        }

        super.writeTo(output);
    }

    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18943);
        if (result.isSupported) {
            return (Integer)result.result;
        }

        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.errNo_);
        }

        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.b(2, this.errTips_);
        }

        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.b(3, this.payAmount_);
        }

        return size;
    }

    public RespOfGetPrepayInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18948);
        if (result.isSupported) {
            return (RespOfGetPrepayInfo)result.result;
        }

        // Key 8 is field 1 as a varint; 18 and 26 are fields 2 and 3 as length-delimited data. A
        // key of 0 ends the message, and any other key continues the loop only when
        // WireFormatNano.a returns true.
        while(true) {
            while(true) {
                int tag = input.a();
                if (tag == 0) {
                    return this;
                }

                if (tag != 8) {
                    if (tag != 18) {
                        if (tag != 26) {
                            if (WireFormatNano.a(input, tag)) {
                                continue;
                            }

                            return this;
                        }

                        // A repeated field 3 overwrites the earlier amount. The bit is set even
                        // when the text read is empty.
                        this.payAmount_ = input.k();
                        this.bitField0_ |= 4;
                        continue;
                    }

                    this.errTips_ = input.k();
                    this.bitField0_ |= 2;
                    continue;
                }

                // Reached only for key 8. The bit is set so the value is written back out even
                // when it is 0.
                this.errNo_ = input.g();
                this.bitField0_ |= 1;
            }
        }
    }

    public static RespOfGetPrepayInfo parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bytes}, null, changeQuickRedirect, true, 18945);
        if (result.isSupported) {
            return (RespOfGetPrepayInfo)result.result;
        }
        // Fields absent from bytes keep the defaults from clear, with their bits unset.
        return MessageNano.mergeFrom(new RespOfGetPrepayInfo(), bytes);
    }

    public static RespOfGetPrepayInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18946);
        if (result.isSupported) {
            return (RespOfGetPrepayInfo)result.result;
        }
        return (new RespOfGetPrepayInfo()).mergeFrom(input);
    }
}
