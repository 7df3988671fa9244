/*
 * Holds the reply to an order-creation request as a protobuf nano message with four optional
 * fields: an int error number, an error-tips string, a long order id and a pay-info string. Each
 * field's presence is tracked by one bit of bitField0_. The setters and mergeFrom set those bits,
 * the clear methods reset them, and writeTo and computeSerializedSize test them so that only
 * present fields are written or counted. The parseFrom methods build a fresh instance and fill it
 * through mergeFrom. Several methods first ask PatchProxy and, when it reports support, return its
 * result instead of running their own body.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class RespOfCreateOrder extends com.google.protobuf.nano.MessageNano {
    /**
     * Shared zero-length array handed out by emptyArray(). It is created lazily and is volatile so
     * that the unlocked first read sees a fully built array.
     */
    private static volatile RespOfCreateOrder[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits are 1 for errNo, 2 for errTips, 4 for orderId and 8 for payInfo. A getter
     * still returns a default (0 or "") when its bit is clear, so only the has-method tells an
     * unset field from one set to zero or empty.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    private long orderId_;
    private String payInfo_;

    public static RespOfCreateOrder[] emptyArray() {
        // The outer test skips the lock once the array exists, and the inner test under the lock
        // keeps two racing threads from each creating one.
        if (_emptyArray == null) {
            synchronized (com.google.protobuf.nano.InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfCreateOrder[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfCreateOrder setErrNo(int value) {
        this.errNo_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfCreateOrder clearErrNo() {
        this.errNo_ = 0;
        // -2 is ~1 in two's complement, so this clears only the errNo bit and leaves the others
        // alone. The other clear methods use -3, -5 and -9 the same way for bits 2, 4 and 8.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfCreateOrder setErrTips(String value) {
        // When PatchProxy reports support, its result is returned and neither the null check nor
        // the assignment runs. Otherwise a null value throws before any state changes, so errTips_
        // and bit 2 keep their old values.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18841);
        if (proxy.isSupported) {
            return (RespOfCreateOrder) proxy.result;
        }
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

    public RespOfCreateOrder clearErrTips() {
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public long getOrderId() {
        return this.orderId_;
    }

    public RespOfCreateOrder setOrderId(long value) {
        this.orderId_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasOrderId() {
        return (this.bitField0_ & 4) != 0;
    }

    public RespOfCreateOrder clearOrderId() {
        this.orderId_ = 0;
        this.bitField0_ &= -5;
        return this;
    }

    public String getPayInfo() {
        return this.payInfo_;
    }

    public RespOfCreateOrder setPayInfo(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18842);
        if (proxy.isSupported) {
            return (RespOfCreateOrder) proxy.result;
        }
        if (value == null) {
            throw new NullPointerException();
        }
        this.payInfo_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasPayInfo() {
        return (this.bitField0_ & 8) != 0;
    }

    public RespOfCreateOrder clearPayInfo() {
        this.payInfo_ = "";
        this.bitField0_ &= -9;
        return this;
    }

    public RespOfCreateOrder() {
        clear();
    }

    public RespOfCreateOrder clear() {
        // Resets every field and all presence bits at once, and the constructor relies on this for
        // the empty-string defaults. cachedSize -1 marks the stored size as not yet computed, so
        // it is worked out again after the reset.
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.orderId_ = 0;
        this.payInfo_ = "";
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18837).isSupported) {
            return;
        }
        // Fields are written in field-number order 1 to 4, each only if its bit is set, and
        // super.writeTo runs last. computeSerializedSize must test the same bits with the same
        // field numbers, or the size it reports will not match the bytes written.
        if ((this.bitField0_ & 1) != 0) {
            output.a(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.a(2, this.errTips_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.b(3, this.orderId_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.a(4, this.payInfo_);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18838);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Starts from the base class size and adds one term per present field. With no bits set,
        // the result is just the base size.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.b(2, this.errTips_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.g(3, this.orderId_);
        }
        return (this.bitField0_ & 8) != 0 ? size + CodedOutputByteBufferNano.b(4, this.payInfo_) : size;
    }

    public RespOfCreateOrder mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18839);
        if (proxy.isSupported) {
            return (RespOfCreateOrder) proxy.result;
        }
        while (true) {
            // A tag combines field number and wire type as field*8+type: 8 is field 1 varint, 18
            // is field 2 length-delimited, 24 is field 3 varint and 34 (4*8+2) is field 4
            // length-delimited. A tag of 0 ends the loop and returns this.
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            if (tag != 8) {
                if (tag != 18) {
                    if (tag != 24) {
                        if (tag != 34) {
                            // Any other tag is passed to WireFormatNano.a, and a false result also ends
                            // parsing.
                            if (!WireFormatNano.a(input, tag)) {
                                return this;
                            }
                        } else {
                            // Merging overwrites, so if field 4 occurs twice the later value
                            // stays. Fields absent from the input keep their earlier values and
                            // bits.
                            this.payInfo_ = input.k();
                            this.bitField0_ |= 8;
                        }
                    } else {
                        this.orderId_ = input.f();
                        this.bitField0_ |= 4;
                    }
                } else {
                    this.errTips_ = input.k();
                    this.bitField0_ |= 2;
                }
            } else {
                this.errNo_ = input.g();
                this.bitField0_ |= 1;
            }
        }
    }

    public static RespOfCreateOrder parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18836);
        if (proxy.isSupported) {
            return (RespOfCreateOrder) proxy.result;
        }
        // Parses into a new instance, so no state from an earlier message carries over.
        return com.google.protobuf.nano.MessageNano.mergeFrom(new RespOfCreateOrder(), data);
    }

    public static RespOfCreateOrder parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18840);
        if (proxy.isSupported) {
            return (RespOfCreateOrder) proxy.result;
        }
        // Unlike mergeFrom on an existing object, this always starts from the defaults set by
        // clear().
        return new RespOfCreateOrder().mergeFrom(input);
    }
}
