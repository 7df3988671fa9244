/*
 * Holds the fields of an order-creation request as a protobuf nano message and converts it to and
 * from the wire format. Each of the ten optional fields has a getter, a chained setter, a
 * has-check and a clear method. All of them share one int of presence bits, where field k uses bit
 * 1 << (k-1): platform is bit 1 and userMatchType is bit 512. writeTo and computeSerializedSize
 * emit only fields whose bit is set, in field-number order, and mergeFrom sets both the value and
 * the bit as it reads each tag. The string setters and the serialization and parsing methods first
 * ask PatchProxy, and return its result instead when it reports the call as supported.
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

public final class ReqOfCreateOrder extends MessageNano {
    /**
     * Built lazily by emptyArray. It is volatile so that a thread seeing it non-null also sees the
     * finished array under the double-checked lock.
     */
    private static volatile ReqOfCreateOrder[] _emptyArray;
    /**
     * Passed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits, one per field. A set bit makes writeTo and computeSerializedSize include that
     * field even when its value is 0 or an empty string.
     */
    private int bitField0_;
    private String cashDeskParams_;
    private String channelSource_;
    private long couponId_;
    private long goodsSkuId_;
    private long goodsSpuId_;
    private int payType_;
    private int platform_;
    private String successRedirectUrl_;
    private int userMatchType_;
    private String wxOpenId_;

    /**
     * Returns one shared zero-length array, built on the first call under the InternalNano.c lock.
     * The second null check keeps two racing threads from each building one.
     */
    public static ReqOfCreateOrder[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfCreateOrder[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getPlatform() {
        return this.platform_;
    }

    /**
     * Setting 0 still marks platform as present, so it is written. Only clearPlatform or clear
     * removes it from the output.
     */
    public ReqOfCreateOrder setPlatform(int platform) {
        this.platform_ = platform;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasPlatform() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfCreateOrder clearPlatform() {
        this.platform_ = 0;
        // Each clear mask in this class equals ~bit, that is -(bit+1): -2 for bit 1, -33 for bit
        // 32, -513 for bit 512. Only that field's bit drops and the other fields keep their
        // presence.
        this.bitField0_ &= -2;
        return this;
    }

    public int getPayType() {
        return this.payType_;
    }

    public ReqOfCreateOrder setPayType(int payType) {
        this.payType_ = payType;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasPayType() {
        return (this.bitField0_ & 2) != 0;
    }

    public ReqOfCreateOrder clearPayType() {
        this.payType_ = 0;
        this.bitField0_ &= -3;
        return this;
    }

    public long getGoodsSpuId() {
        return this.goodsSpuId_;
    }

    public ReqOfCreateOrder setGoodsSpuId(long goodsSpuId) {
        this.goodsSpuId_ = goodsSpuId;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasGoodsSpuId() {
        return (this.bitField0_ & 4) != 0;
    }

    public ReqOfCreateOrder clearGoodsSpuId() {
        this.goodsSpuId_ = 0;
        this.bitField0_ &= -5;
        return this;
    }

    public long getGoodsSkuId() {
        return this.goodsSkuId_;
    }

    public ReqOfCreateOrder setGoodsSkuId(long goodsSkuId) {
        this.goodsSkuId_ = goodsSkuId;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasGoodsSkuId() {
        return (this.bitField0_ & 8) != 0;
    }

    public ReqOfCreateOrder clearGoodsSkuId() {
        this.goodsSkuId_ = 0;
        this.bitField0_ &= -9;
        return this;
    }

    public long getCouponId() {
        return this.couponId_;
    }

    public ReqOfCreateOrder setCouponId(long couponId) {
        this.couponId_ = couponId;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasCouponId() {
        return (this.bitField0_ & 16) != 0;
    }

    public ReqOfCreateOrder clearCouponId() {
        this.couponId_ = 0;
        this.bitField0_ &= -17;
        return this;
    }

    public String getWxOpenId() {
        return this.wxOpenId_;
    }

    public ReqOfCreateOrder setWxOpenId(String wxOpenId) {
        // When PatchProxy reports the call as supported, its result is returned and the null check
        // and assignment below never run.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{wxOpenId}, this, changeQuickRedirect, false, 19349);
        if (proxy.isSupported) {
            return (ReqOfCreateOrder) proxy.result;
        }
        // Null is rejected with NullPointerException before any state changes, so a failed call
        // leaves the value and bit 32 as they were.
        if (wxOpenId != null) {
            this.wxOpenId_ = wxOpenId;
            this.bitField0_ |= 32;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasWxOpenId() {
        return (this.bitField0_ & 32) != 0;
    }

    public ReqOfCreateOrder clearWxOpenId() {
        // Clearing resets to the empty string rather than null, as clear() does, so the getter
        // does not return null after a clear.
        this.wxOpenId_ = "";
        this.bitField0_ &= -33;
        return this;
    }

    public String getSuccessRedirectUrl() {
        return this.successRedirectUrl_;
    }

    public ReqOfCreateOrder setSuccessRedirectUrl(String successRedirectUrl) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{successRedirectUrl}, this, changeQuickRedirect, false, 19351);
        if (proxy.isSupported) {
            return (ReqOfCreateOrder) proxy.result;
        }
        if (successRedirectUrl != null) {
            this.successRedirectUrl_ = successRedirectUrl;
            this.bitField0_ |= 64;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasSuccessRedirectUrl() {
        return (this.bitField0_ & 64) != 0;
    }

    public ReqOfCreateOrder clearSuccessRedirectUrl() {
        this.successRedirectUrl_ = "";
        this.bitField0_ &= -65;
        return this;
    }

    public String getCashDeskParams() {
        return this.cashDeskParams_;
    }

    public ReqOfCreateOrder setCashDeskParams(String cashDeskParams) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cashDeskParams}, this, changeQuickRedirect, false, 19352);
        if (proxy.isSupported) {
            return (ReqOfCreateOrder) proxy.result;
        }
        if (cashDeskParams != null) {
            this.cashDeskParams_ = cashDeskParams;
            this.bitField0_ |= 128;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasCashDeskParams() {
        return (this.bitField0_ & 128) != 0;
    }

    public ReqOfCreateOrder clearCashDeskParams() {
        this.cashDeskParams_ = "";
        this.bitField0_ &= -129;
        return this;
    }

    public String getChannelSource() {
        return this.channelSource_;
    }

    /**
     * Same contract as the other string setters: null throws, and a non-null value sets bit 256.
     */
    public ReqOfCreateOrder setChannelSource(String channelSource) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{channelSource}, this, changeQuickRedirect, false, 19350);
        if (proxy.isSupported) {
            return (ReqOfCreateOrder) proxy.result;
        }
        if (channelSource != null) {
            this.channelSource_ = channelSource;
            this.bitField0_ |= 256;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasChannelSource() {
        return (this.bitField0_ & 256) != 0;
    }

    public ReqOfCreateOrder clearChannelSource() {
        this.channelSource_ = "";
        this.bitField0_ &= -257;
        return this;
    }

    public int getUserMatchType() {
        return this.userMatchType_;
    }

    public ReqOfCreateOrder setUserMatchType(int userMatchType) {
        this.userMatchType_ = userMatchType;
        this.bitField0_ |= 512;
        return this;
    }

    public boolean hasUserMatchType() {
        return (this.bitField0_ & 512) != 0;
    }

    public ReqOfCreateOrder clearUserMatchType() {
        this.userMatchType_ = 0;
        this.bitField0_ &= -513;
        return this;
    }

    /**
     * Runs clear(), so a new message starts with no bits set, numbers at 0 and strings empty.
     */
    public ReqOfCreateOrder() {
        clear();
    }

    public ReqOfCreateOrder clear() {
        this.bitField0_ = 0;
        this.platform_ = 0;
        this.payType_ = 0;
        this.goodsSpuId_ = 0;
        this.goodsSkuId_ = 0;
        this.couponId_ = 0;
        this.wxOpenId_ = "";
        this.successRedirectUrl_ = "";
        this.cashDeskParams_ = "";
        this.channelSource_ = "";
        this.userMatchType_ = 0;
        // -1 marks the cached serialized size as not yet computed, so it is computed again after
        // the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // The body runs only when PatchProxy does not report the call as supported. Otherwise
        // nothing is written here.
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19346).isSupported) {
            // Fields go out in ascending field number, each only when its presence bit is set.
            // Every output call takes the field number as its first argument.
            if ((this.bitField0_ & 1) != 0) {
                output.a(1, this.platform_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.a(2, this.payType_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.b(3, this.goodsSpuId_);
            }
            if ((this.bitField0_ & 8) != 0) {
                output.b(4, this.goodsSkuId_);
            }
            if ((this.bitField0_ & 16) != 0) {
                output.b(5, this.couponId_);
            }
            if ((this.bitField0_ & 32) != 0) {
                output.writeString(6, this.wxOpenId_);
            }
            if ((this.bitField0_ & 64) != 0) {
                output.writeString(7, this.successRedirectUrl_);
            }
            if ((this.bitField0_ & 128) != 0) {
                output.writeString(8, this.cashDeskParams_);
            }
            if ((this.bitField0_ & 256) != 0) {
                output.writeString(9, this.channelSource_);
            }
            if ((this.bitField0_ & 512) != 0) {
                output.a(10, this.userMatchType_);
            }
            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19347);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Starts from the base class's size, then adds one term per present field using the same
        // bit tests as writeTo. If the two ever disagree, the computed size stops matching the
        // bytes written.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(1, this.platform_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(2, this.payType_);
        }
        if ((this.bitField0_ & 4) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(3, this.goodsSpuId_);
        }
        if ((this.bitField0_ & 8) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(4, this.goodsSkuId_);
        }
        if ((this.bitField0_ & 16) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(5, this.couponId_);
        }
        if ((this.bitField0_ & 32) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(6, this.wxOpenId_);
        }
        if ((this.bitField0_ & 64) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(7, this.successRedirectUrl_);
        }
        if ((this.bitField0_ & 128) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(8, this.cashDeskParams_);
        }
        if ((this.bitField0_ & 256) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(9, this.channelSource_);
        }
        // Field 10 is the last term, added only when bit 512 is set.
        return (this.bitField0_ & 512) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.g(10, this.userMatchType_) : computeSerializedSize;
    }

    @Override
    public ReqOfCreateOrder mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19345);
        if (proxy.isSupported) {
            return (ReqOfCreateOrder) proxy.result;
        }
        // Reads tags until tag 0, or until WireFormatNano.a returns false. Each tag is the field
        // number shifted left by 3, ORed with the wire type. So tag 8 is field 1 with type 0, and
        // tag 24 is field 3 with type 0.
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                break;
            } else if (tag == 8) {
                // Enum values outside the known set are skipped.
                int platform = input.g();
                // An accepted value sets bit 1. A value such as 4 leaves platform_ and its bit as
                // they were before this tag, so an earlier value survives.
                if (platform == 0 || platform == 1 || platform == 2 || platform == 3) {
                    this.platform_ = platform;
                    this.bitField0_ |= 1;
                }
            } else if (tag == 16) {
                int payType = input.g();
                // Only these seven payType values are stored. Any other, such as 1, is read and
                // dropped without touching payType_ or bit 2.
                if (payType == 0 || payType == 2 || payType == 5 || payType == 13 || payType == 15 || payType == 19 || payType == 26) {
                    this.payType_ = payType;
                    this.bitField0_ |= 2;
                }
            } else if (tag == 24) {
                // Values merge into the current object. A field absent from the input keeps what
                // it held before, and a repeated tag overwrites with the last value read.
                this.goodsSpuId_ = input.f();
                this.bitField0_ |= 4;
            } else if (tag == 32) {
                this.goodsSkuId_ = input.f();
                this.bitField0_ |= 8;
            } else if (tag == 40) {
                this.couponId_ = input.f();
                this.bitField0_ |= 16;
            } else if (tag == 50) {
                // Tag 50 is field 6 with wire type 2 (6 << 3 | 2). Reading it sets bit 32 just as
                // setWxOpenId does.
                this.wxOpenId_ = input.k();
                this.bitField0_ |= 32;
            } else if (tag == 58) {
                this.successRedirectUrl_ = input.k();
                this.bitField0_ |= 64;
            } else if (tag == 66) {
                this.cashDeskParams_ = input.k();
                this.bitField0_ |= 128;
            } else if (tag == 74) {
                this.channelSource_ = input.k();
                this.bitField0_ |= 256;
            } else if (tag == 80) {
                int userMatchType = input.g();
                // Only 0, 1 and 2 are kept. Any other value leaves userMatchType_ and bit 512
                // unchanged.
                if (userMatchType == 0 || userMatchType == 1 || userMatchType == 2) {
                    this.userMatchType_ = userMatchType;
                    this.bitField0_ |= 512;
                }
            } else if (!WireFormatNano.a(input, tag)) {
                break;
            }
        }
        return this;
    }

    /**
     * Builds a fresh message and fills it from the whole array through MessageNano.mergeFrom.
     * Malformed input surfaces as the declared InvalidProtocolBufferNanoException.
     */
    public static ReqOfCreateOrder parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19348);
        if (proxy.isSupported) {
            return (ReqOfCreateOrder) proxy.result;
        }
        return MessageNano.mergeFrom(new ReqOfCreateOrder(), data);
    }

    public static ReqOfCreateOrder parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19353);
        if (proxy.isSupported) {
            return (ReqOfCreateOrder) proxy.result;
        }
        // Parsing into a new object means no earlier state carries over, unlike calling mergeFrom
        // on a reused instance.
        return new ReqOfCreateOrder().mergeFrom(input);
    }
}
