/*
 * Carries a payment-order request of six optional fields, each tracked by one bit of bitField0_,
 * so only fields that were set or parsed get serialized. Setters store the value and raise the
 * bit, clear methods reset the value to 0 or an empty string and drop the bit, and has methods
 * test it. writeTo, computeSerializedSize and mergeFrom share the same field numbers 1 to 6 and
 * the same masks, so a change to one field has to be made in all three. Many methods first consult
 * PatchProxy with their own id and return its result when isSupported is true.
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

public final class ReqOfPayOrder extends MessageNano {

    private static volatile ReqOfPayOrder[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 orderId, 2 platform, 4 payType, 8 wxOpenId, 16 successRedirectUrl, 32
     * cashDeskParams.
     */
    private int bitField0_;
    private String cashDeskParams_;
    private long orderId_;
    private int payType_;
    private int platform_;
    private String successRedirectUrl_;
    private String wxOpenId_;

    public static ReqOfPayOrder[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfPayOrder[0];
                }
            }
        }
        return _emptyArray;
    }

    public long getOrderId() {
        return this.orderId_;
    }

    public ReqOfPayOrder setOrderId(long value) {
        this.orderId_ = value;
        // The bit is raised even when value is 0, so a zero order id set here is still written.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasOrderId() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfPayOrder clearOrderId() {
        this.orderId_ = 0;
        // -2 is the complement of 1, so only the orderId bit is dropped and the other five bits
        // are kept.
        this.bitField0_ &= -2;
        return this;
    }

    public int getPlatform() {
        return this.platform_;
    }

    public ReqOfPayOrder setPlatform(int value) {
        this.platform_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasPlatform() {
        return (this.bitField0_ & 2) != 0;
    }

    public ReqOfPayOrder clearPlatform() {
        this.platform_ = 0;
        // -3 is the complement of 2 and drops only the platform bit.
        this.bitField0_ &= -3;
        return this;
    }

    public int getPayType() {
        return this.payType_;
    }

    public ReqOfPayOrder setPayType(int value) {
        this.payType_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasPayType() {
        return (this.bitField0_ & 4) != 0;
    }

    public ReqOfPayOrder clearPayType() {
        this.payType_ = 0;
        this.bitField0_ &= -5;
        return this;
    }

    public String getWxOpenId() {
        return this.wxOpenId_;
    }

    /**
     * A null value throws NullPointerException and leaves both the stored string and bit 8
     * unchanged.
     */
    public ReqOfPayOrder setWxOpenId(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19651);
        if (proxy.isSupported) {
            return (ReqOfPayOrder) proxy.result;
        }
        if (value != null) {
            this.wxOpenId_ = value;
            this.bitField0_ |= 8;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasWxOpenId() {
        return (this.bitField0_ & 8) != 0;
    }

    public ReqOfPayOrder clearWxOpenId() {
        this.wxOpenId_ = "";
        // -9 is the complement of 8 and drops only the wxOpenId bit.
        this.bitField0_ &= -9;
        return this;
    }

    public String getSuccessRedirectUrl() {
        return this.successRedirectUrl_;
    }

    /**
     * Same null rule as setWxOpenId, with bit 16.
     */
    public ReqOfPayOrder setSuccessRedirectUrl(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19656);
        if (proxy.isSupported) {
            return (ReqOfPayOrder) proxy.result;
        }
        if (value != null) {
            this.successRedirectUrl_ = value;
            this.bitField0_ |= 16;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasSuccessRedirectUrl() {
        return (this.bitField0_ & 16) != 0;
    }

    public ReqOfPayOrder clearSuccessRedirectUrl() {
        this.successRedirectUrl_ = "";
        // -17 is the complement of 16 and drops only this field's bit.
        this.bitField0_ &= -17;
        return this;
    }

    public String getCashDeskParams() {
        return this.cashDeskParams_;
    }

    /**
     * Same null rule as the other string setters, with bit 32.
     */
    public ReqOfPayOrder setCashDeskParams(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19654);
        if (proxy.isSupported) {
            return (ReqOfPayOrder) proxy.result;
        }
        if (value != null) {
            this.cashDeskParams_ = value;
            this.bitField0_ |= 32;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasCashDeskParams() {
        return (this.bitField0_ & 32) != 0;
    }

    public ReqOfPayOrder clearCashDeskParams() {
        this.cashDeskParams_ = "";
        // -33 is the complement of 32 and drops only the cashDeskParams bit.
        this.bitField0_ &= -33;
        return this;
    }

    public ReqOfPayOrder() {
        clear();
    }

    public ReqOfPayOrder clear() {
        // Zeroing the whole bit field drops all six presence bits in one step, so every has method
        // returns false afterwards.
        this.bitField0_ = 0;
        this.orderId_ = 0;
        this.platform_ = 0;
        this.payType_ = 0;
        this.wxOpenId_ = "";
        this.successRedirectUrl_ = "";
        this.cashDeskParams_ = "";
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19650).isSupported) {
            return;
        }
        // Fields go out in ascending field number, each only when its bit is set; the bit, not the
        // value, decides, so an explicitly set 0 or empty string is still written.
        if ((this.bitField0_ & 1) != 0) {
            output.b(1, this.orderId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.a(2, this.platform_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.a(3, this.payType_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.a(4, this.wxOpenId_);
        }
        if ((this.bitField0_ & 16) != 0) {
            output.a(5, this.successRedirectUrl_);
        }
        if ((this.bitField0_ & 32) != 0) {
            output.a(6, this.cashDeskParams_);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19652);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        // Adds one term per field whose bit is set to the base class size, using the same masks as
        // writeTo so the two agree.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.orderId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.g(2, this.platform_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.g(3, this.payType_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.b(4, this.wxOpenId_);
        }
        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.b(5, this.successRedirectUrl_);
        }
        if ((this.bitField0_ & 32) != 0) {
            // Returns early with the sixth field's term added; otherwise the sum so far is the
            // result.
            return size + CodedOutputByteBufferNano.b(6, this.cashDeskParams_);
        }
        return size;
    }

    public ReqOfPayOrder mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19655);
        if (proxy.isSupported) {
            return (ReqOfPayOrder) proxy.result;
        }
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // Tags 8, 16 and 24 are fields 1 to 3 with wire type 0, and 34, 42 and 50 are fields 4
            // to 6 with wire type 2. Any other tag goes to WireFormatNano.a, and a false result
            // stops parsing.
            if (tag != 8) {
                if (tag != 16) {
                    if (tag != 24) {
                        if (tag != 34) {
                            if (tag != 42) {
                                if (tag != 50) {
                                    if (!WireFormatNano.a(input, tag)) {
                                        return this;
                                    }
                                } else {
                                    this.cashDeskParams_ = input.k();
                                    this.bitField0_ |= 32;
                                }
                            } else {
                                this.successRedirectUrl_ = input.k();
                                this.bitField0_ |= 16;
                            }
                        } else {
                            this.wxOpenId_ = input.k();
                            this.bitField0_ |= 8;
                        }
                    } else {
                        // Unknown enum values are ignored
                        int value = input.g();
                        // Only 0, 2, 5, 13, 15, 19 and 26 are stored; for example a read value of
                        // 7 matches no case, so payType_ and bit 4 keep whatever they held before.
                        switch (value) {
                            case 0:
                            case 2:
                            case 5:
                            case 13:
                            case 15:
                            case 19:
                            case 26:
                                this.payType_ = value;
                                this.bitField0_ |= 4;
                                break;
                        }
                    }
                } else {
                    int value2 = input.g();
                    // Accepts only 0 to 3; a value of 4 falls through the switch and leaves
                    // platform_ and bit 2 as they were.
                    switch (value2) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            this.platform_ = value2;
                            this.bitField0_ |= 2;
                            break;
                    }
                }
            } else {
                // Field 1 stores whatever value is read and always raises bit 1, with no range
                // check.
                this.orderId_ = input.f();
                this.bitField0_ |= 1;
            }
        }
    }

    /**
     * Parses a whole byte array into a fresh instance, so every bit starts cleared.
     */
    public static ReqOfPayOrder parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19649);
        return proxy.isSupported ? (ReqOfPayOrder) proxy.result : MessageNano.mergeFrom(new ReqOfPayOrder(), data);
    }

    public static ReqOfPayOrder parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19653);
        return proxy.isSupported ? (ReqOfPayOrder) proxy.result : new ReqOfPayOrder().mergeFrom(input);
    }
}
