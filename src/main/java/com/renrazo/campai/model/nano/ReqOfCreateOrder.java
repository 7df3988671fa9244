/*
 * Holds an order-creation request as a protobuf nano message with eleven optional fields: two
 * longs, two ints and seven strings, numbered 1 to 11 on the wire. Each setter stores a value and
 * sets its bit in bitField0_, each clear method resets the value and drops the bit, and writeTo,
 * computeSerializedSize and mergeFrom all go by those same bits. A caller builds a message with
 * chained setters and serializes it through the MessageNano base, or gets one back from parseFrom.
 * Most non-trivial methods first call PatchProxy.proxy, and when the result isSupported they
 * return its result instead of running their own body.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class ReqOfCreateOrder extends com.google.protobuf.nano.MessageNano {
    /**
     * Passed to each PatchProxy.proxy call in this class; a method runs its own body only when
     * that call's result is not isSupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built lazily by emptyArray and shared by all callers; volatile so a thread that sees it
     * non-null also sees the finished array.
     */
    private static volatile ReqOfCreateOrder[] _emptyArray;
    private long couponId_;
    private long productId_;
    private String linkUrl_;
    private String source_;
    private String wxOpenId_;
    private String productVersion_;
    private String cashDeskParams_;
    private String successRedirectUrl_;
    /**
     * Presence bits in field-number order: 1 productId, 2 productVersion, 4 payType, 8
     * payPlatform, 16 cashDeskParams, 32 couponId, 64 wxOpenId, 128 successRedirectUrl, 256
     * linkUrl, 512 source, 1024 channel.
     */
    private int bitField0_;
    private String channel_;
    private int payPlatform_;
    private int payType_;

    public ReqOfCreateOrder() {
        // Starts every string at "" and every bit at 0, so a new message serializes to no fields
        // at all.
        this.clear();
    }

    public static ReqOfCreateOrder[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (com.google.protobuf.nano.InternalNano.c) {
                // The second check under the lock makes threads that race on the first call end up
                // with one shared array.
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfCreateOrder[0];
                }
            }
        }

        return _emptyArray;
    }

    public static ReqOfCreateOrder parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, (Object) null, changeQuickRedirect, true, 18450);
        // mergeFrom runs on a fresh instance, so any field missing from the input keeps its
        // cleared default and has no presence bit.
        return proxy.isSupported ? (ReqOfCreateOrder) proxy.result : (new ReqOfCreateOrder()).mergeFrom(input);
    }

    public static ReqOfCreateOrder parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, (Object) null, changeQuickRedirect, true, 18452);
        // The byte-array path hands a fresh instance to the base MessageNano.mergeFrom, which
        // reports bad data as InvalidProtocolBufferNanoException.
        return proxy.isSupported ? (ReqOfCreateOrder) proxy.result : com.google.protobuf.nano.MessageNano.mergeFrom(new ReqOfCreateOrder(), data);
    }

    public long getProductId() {
        return this.productId_;
    }

    public ReqOfCreateOrder setProductId(long value) {
        this.productId_ = value;
        // The presence bit, not the value, decides whether the field is written, so
        // setProductId(0) still puts field 1 on the wire.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasProductId() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfCreateOrder clearProductId() {
        this.productId_ = 0L;
        // -2 is ~1 in two's complement, so only bit 1 is cleared and the other ten presence bits
        // stay as they are.
        this.bitField0_ &= -2;
        return this;
    }

    public String getProductVersion() {
        return this.productVersion_;
    }

    public ReqOfCreateOrder setProductVersion(String value) {
        // The number passed to proxy differs per method; the same pattern opens each proxied
        // method here.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18451);
        if (proxy.isSupported) {
            return (ReqOfCreateOrder) proxy.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.productVersion_ = value;
            this.bitField0_ |= 2;
            return this;
        }
    }

    public boolean hasProductVersion() {
        return (this.bitField0_ & 2) != 0;
    }

    public ReqOfCreateOrder clearProductVersion() {
        this.productVersion_ = "";
        // -3 is ~2, clearing only the productVersion bit.
        this.bitField0_ &= -3;
        return this;
    }

    public int getPayType() {
        return this.payType_;
    }

    public ReqOfCreateOrder setPayType(int value) {
        this.payType_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasPayType() {
        return (this.bitField0_ & 4) != 0;
    }

    /**
     * Clearing payType leaves 0 in the field but drops bit 4, so it is skipped on write, unlike
     * setPayType(0).
     */
    public ReqOfCreateOrder clearPayType() {
        this.payType_ = 0;
        this.bitField0_ &= -5;
        return this;
    }

    public int getPayPlatform() {
        return this.payPlatform_;
    }

    public ReqOfCreateOrder setPayPlatform(int value) {
        this.payPlatform_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasPayPlatform() {
        return (this.bitField0_ & 8) != 0;
    }

    public ReqOfCreateOrder clearPayPlatform() {
        this.payPlatform_ = 0;
        this.bitField0_ &= -9;
        return this;
    }

    public String getCashDeskParams() {
        return this.cashDeskParams_;
    }

    public ReqOfCreateOrder setCashDeskParams(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18449);
        if (proxy.isSupported) {
            return (ReqOfCreateOrder) proxy.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.cashDeskParams_ = value;
            this.bitField0_ |= 16;
            return this;
        }
    }

    public boolean hasCashDeskParams() {
        return (this.bitField0_ & 16) != 0;
    }

    public ReqOfCreateOrder clearCashDeskParams() {
        this.cashDeskParams_ = "";
        // -17 is ~16; each clear method masks with the negated bit minus one in the same way, for
        // example -1025 for bit 1024.
        this.bitField0_ &= -17;
        return this;
    }

    public long getCouponId() {
        return this.couponId_;
    }

    public ReqOfCreateOrder setCouponId(long value) {
        this.couponId_ = value;
        this.bitField0_ |= 32;
        return this;
    }

    public boolean hasCouponId() {
        return (this.bitField0_ & 32) != 0;
    }

    public ReqOfCreateOrder clearCouponId() {
        this.couponId_ = 0L;
        this.bitField0_ &= -33;
        return this;
    }

    public String getWxOpenId() {
        return this.wxOpenId_;
    }

    public ReqOfCreateOrder setWxOpenId(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18447);
        if (proxy.isSupported) {
            return (ReqOfCreateOrder) proxy.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.wxOpenId_ = value;
            this.bitField0_ |= 64;
            return this;
        }
    }

    public boolean hasWxOpenId() {
        return (this.bitField0_ & 64) != 0;
    }

    public ReqOfCreateOrder clearWxOpenId() {
        this.wxOpenId_ = "";
        this.bitField0_ &= -65;
        return this;
    }

    public String getSuccessRedirectUrl() {
        return this.successRedirectUrl_;
    }

    public ReqOfCreateOrder setSuccessRedirectUrl(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18444);
        if (proxy.isSupported) {
            return (ReqOfCreateOrder) proxy.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.successRedirectUrl_ = value;
            this.bitField0_ |= 128;
            return this;
        }
    }

    public boolean hasSuccessRedirectUrl() {
        return (this.bitField0_ & 128) != 0;
    }

    public ReqOfCreateOrder clearSuccessRedirectUrl() {
        this.successRedirectUrl_ = "";
        this.bitField0_ &= -129;
        return this;
    }

    public String getLinkUrl() {
        return this.linkUrl_;
    }

    public ReqOfCreateOrder setLinkUrl(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18448);
        if (proxy.isSupported) {
            return (ReqOfCreateOrder) proxy.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.linkUrl_ = value;
            this.bitField0_ |= 256;
            return this;
        }
    }

    public boolean hasLinkUrl() {
        return (this.bitField0_ & 256) != 0;
    }

    public ReqOfCreateOrder clearLinkUrl() {
        this.linkUrl_ = "";
        this.bitField0_ &= -257;
        return this;
    }

    public String getSource() {
        return this.source_;
    }

    public ReqOfCreateOrder setSource(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18446);
        if (proxy.isSupported) {
            return (ReqOfCreateOrder) proxy.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.source_ = value;
            this.bitField0_ |= 512;
            return this;
        }
    }

    public boolean hasSource() {
        return (this.bitField0_ & 512) != 0;
    }

    public ReqOfCreateOrder clearSource() {
        this.source_ = "";
        this.bitField0_ &= -513;
        return this;
    }

    public String getChannel() {
        return this.channel_;
    }

    public ReqOfCreateOrder setChannel(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18453);
        if (proxy.isSupported) {
            return (ReqOfCreateOrder) proxy.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.channel_ = value;
            this.bitField0_ |= 1024;
            return this;
        }
    }

    public boolean hasChannel() {
        return (this.bitField0_ & 1024) != 0;
    }

    public ReqOfCreateOrder clearChannel() {
        this.channel_ = "";
        this.bitField0_ &= -1025;
        return this;
    }

    /**
     * Resets all eleven fields and the bits in one step without going through the proxy; it
     * returns this so it can be chained.
     */
    public ReqOfCreateOrder clear() {
        this.bitField0_ = 0;
        this.productId_ = 0L;
        this.productVersion_ = "";
        this.payType_ = 0;
        this.payPlatform_ = 0;
        this.cashDeskParams_ = "";
        this.couponId_ = 0L;
        this.wxOpenId_ = "";
        this.successRedirectUrl_ = "";
        this.linkUrl_ = "";
        this.source_ = "";
        this.channel_ = "";
        // -1 marks the cached serialized size as not yet computed, so a size cached before
        // clearing is not reused.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // When the proxy result isSupported, nothing is written by this method.
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18443).isSupported) {
            // Fields go out in ascending field number, each only if its presence bit is set.
            if ((this.bitField0_ & 1) != 0) {
                output.b(1, this.productId_);
            }

            if ((this.bitField0_ & 2) != 0) {
                output.a(2, this.productVersion_);
            }

            if ((this.bitField0_ & 4) != 0) {
                output.a(3, this.payType_);
            }

            if ((this.bitField0_ & 8) != 0) {
                output.a(4, this.payPlatform_);
            }

            if ((this.bitField0_ & 16) != 0) {
                output.a(5, this.cashDeskParams_);
            }

            if ((this.bitField0_ & 32) != 0) {
                output.b(6, this.couponId_);
            }

            if ((this.bitField0_ & 64) != 0) {
                output.a(7, this.wxOpenId_);
            }

            if ((this.bitField0_ & 128) != 0) {
                output.a(8, this.successRedirectUrl_);
            }

            if ((this.bitField0_ & 256) != 0) {
                output.a(9, this.linkUrl_);
            }

            if ((this.bitField0_ & 512) != 0) {
                output.a(10, this.source_);
            }

            if ((this.bitField0_ & 1024) != 0) {
                output.a(11, this.channel_);
            }

            // The base class's writeTo runs after this message's own fields.
            super.writeTo(output);
        }
    }

    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18445);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        } else {
            // Each branch below uses the same bit test as the matching branch in writeTo; a field
            // added to one method has to be added to the other, or the size will not match the
            // bytes written.
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.g(1, this.productId_);
            }

            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.b(2, this.productVersion_);
            }

            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.g(3, this.payType_);
            }

            if ((this.bitField0_ & 8) != 0) {
                size += CodedOutputByteBufferNano.g(4, this.payPlatform_);
            }

            if ((this.bitField0_ & 16) != 0) {
                size += CodedOutputByteBufferNano.b(5, this.cashDeskParams_);
            }

            if ((this.bitField0_ & 32) != 0) {
                size += CodedOutputByteBufferNano.g(6, this.couponId_);
            }

            if ((this.bitField0_ & 64) != 0) {
                size += CodedOutputByteBufferNano.b(7, this.wxOpenId_);
            }

            if ((this.bitField0_ & 128) != 0) {
                size += CodedOutputByteBufferNano.b(8, this.successRedirectUrl_);
            }

            if ((this.bitField0_ & 256) != 0) {
                size += CodedOutputByteBufferNano.b(9, this.linkUrl_);
            }

            if ((this.bitField0_ & 512) != 0) {
                size += CodedOutputByteBufferNano.b(10, this.source_);
            }

            if ((this.bitField0_ & 1024) != 0) {
                size += CodedOutputByteBufferNano.b(11, this.channel_);
            }

            return size;
        }
    }

    /**
     * Fields are not cleared first, so a field missing from the input keeps its current value, and
     * a tag seen twice ends with the last value read.
     */
    public ReqOfCreateOrder mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18454);
        if (proxy.isSupported) {
            return (ReqOfCreateOrder) proxy.result;
        } else {
            while (true) {
                int tag = input.a();
                switch (tag) {
                    case 0:
                        // A tag of 0 ends the loop and returns the merged message.
                        return this;
                    // 8 is field 1 shifted left three bits with wire type 0 (varint): (1 << 3) |
                    // 0.
                    case 8:
                        this.productId_ = input.f();
                        this.bitField0_ |= 1;
                        break;
                    // 18 is (2 << 3) | 2, field 2 with wire type 2 (length-delimited).
                    case 18:
                        this.productVersion_ = input.k();
                        this.bitField0_ |= 2;
                        break;
                    // 24 is (3 << 3) | 0, field 3 as a varint.
                    case 24:
                        int value = input.g();
                        // unknown enum values are skipped
                        switch (value) {
                            case 0:
                            case 4:
                            case 11:
                            case 12:
                            case 21:
                            case 30:
                            case 31:
                            case 32:
                            case 34:
                            case 35:
                                // Accepted values fall through to the default break; a value not
                                // in the list, for example 5, leaves payType_ and bit 4 as they
                                // were before this tag.
                                this.payType_ = value;
                                this.bitField0_ |= 4;
                            default:
                                break;
                        }
                        break;
                    // 32 is (4 << 3) | 0, field 4 as a varint; only the six listed values are
                    // stored, and any other value leaves payPlatform_ and bit 8 as they were.
                    case 32:
                        value = input.g();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 4:
                            case 5:
                            case 6:
                                this.payPlatform_ = value;
                                this.bitField0_ |= 8;
                            default:
                                break;
                        }
                        break;
                    // 42 is (5 << 3) | 2, field 5 as a length-delimited string.
                    case 42:
                        this.cashDeskParams_ = input.k();
                        this.bitField0_ |= 16;
                        break;
                    // 48 is (6 << 3) | 0, field 6, read the same way as productId under tag 8.
                    case 48:
                        this.couponId_ = input.f();
                        this.bitField0_ |= 32;
                        break;
                    // Tags 58, 66, 74, 82 and 90 are fields 7 to 11, each shifted left three bits
                    // plus wire type 2; for example 90 = 11 * 8 + 2.
                    case 58:
                        this.wxOpenId_ = input.k();
                        this.bitField0_ |= 64;
                        break;
                    case 66:
                        this.successRedirectUrl_ = input.k();
                        this.bitField0_ |= 128;
                        break;
                    case 74:
                        this.linkUrl_ = input.k();
                        this.bitField0_ |= 256;
                        break;
                    case 82:
                        this.source_ = input.k();
                        this.bitField0_ |= 512;
                        break;
                    case 90:
                        this.channel_ = input.k();
                        this.bitField0_ |= 1024;
                        break;
                    // Other tags go to WireFormatNano.a. A true result continues the loop, and a false result
                    // returns what has been merged so far.
                    default:
                        if (WireFormatNano.a(input, tag)) {
                            break;
                        }

                        return this;
                }
            }
        }
    }
}
