/*
 * Holds a response with an error code, an error tip and a list of coupon entries, and converts it
 * to and from the protocol buffer wire format with the nano runtime. errNo_ and errTips_ record
 * presence in bits 1 and 2 of bitField0_, while payCouponInfos is written only for its non-null
 * elements. The constructor runs clear() for defaults. writeTo and computeSerializedSize cover
 * fields 1 to 3 under matching conditions, and mergeFrom reads tags until input ends, appending
 * each run of coupon entries to the list.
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

public final class RespOfGetPayGoodsUserCoupons extends MessageNano {
    private static volatile RespOfGetPayGoodsUserCoupons[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    public PayCouponInfo[] payCouponInfos;

    /**
     * Double-checked locking on a volatile field: only the first caller that finds the array
     * missing allocates it, and later callers get the same instance.
     */
    public static RespOfGetPayGoodsUserCoupons[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfGetPayGoodsUserCoupons[0];
                }
            }
        }

        return _emptyArray;
    }

    public RespOfGetPayGoodsUserCoupons() {
        this.clear();
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfGetPayGoodsUserCoupons setErrNo(int errNo) {
        this.errNo_ = errNo;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfGetPayGoodsUserCoupons clearErrNo() {
        this.errNo_ = 0;
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    /**
     * A supported proxy result replaces the body; otherwise null is rejected, so errTips_ stays
     * non-null through the setter and clear paths.
     */
    public RespOfGetPayGoodsUserCoupons setErrTips(String errTips) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 20113);
        if (!result.isSupported) {
            if (errTips == null) {
                throw new NullPointerException();
            } else {
                this.errTips_ = errTips;
                this.bitField0_ |= 2;
                return this;
            }
        } else {
            return (RespOfGetPayGoodsUserCoupons) result.result;
        }
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfGetPayGoodsUserCoupons clearErrTips() {
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfGetPayGoodsUserCoupons clear() {
        // Resets both scalars, drops both presence bits, points the list at the shared empty
        // array, and sets cachedSize to -1 so the size is recomputed.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20114);
        if (!result.isSupported) {
            this.bitField0_ = 0;
            this.errNo_ = 0;
            this.errTips_ = "";
            this.payCouponInfos = PayCouponInfo.emptyArray();
            this.cachedSize = -1;
            return this;
        } else {
            return (RespOfGetPayGoodsUserCoupons) result.result;
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Writes field 1 and field 2 only when their bits are set, then one field-3 entry per
        // non-null coupon, and finally the base class output.
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20110).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                output.a(1, this.errNo_);
            }

            if ((this.bitField0_ & 2) != 0) {
                output.a(2, this.errTips_);
            }

            if (this.payCouponInfos != null && this.payCouponInfos.length > 0) {
                for(int i = 0; i < this.payCouponInfos.length; ++i) {
                    PayCouponInfo info = this.payCouponInfos[i];
                    if (info != null) {
                        output.b(3, info);
                    }
                }
            }

            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20112);
        if (!result.isSupported) {
            // Starts from the base size and adds one term per field under the same conditions
            // writeTo uses, so the two must change together.
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.g(1, this.errNo_);
            }

            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.b(2, this.errTips_);
            }

            if (this.payCouponInfos != null && this.payCouponInfos.length > 0) {
                for(int i = 0; i < this.payCouponInfos.length; ++i) {
                    PayCouponInfo info = this.payCouponInfos[i];
                    if (info != null) {
                        size += CodedOutputByteBufferNano.d(3, info);
                    }
                }
            }

            return size;
        } else {
            return (Integer) result.result;
        }
    }

    @Override
    public RespOfGetPayGoodsUserCoupons mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20115);
        if (!result.isSupported) {
            while(true) {
                int tag = input.a();
                // Tag 0 ends parsing; 8 is field 1 varint (1<<3|0), 18 is field 2 length-delimited
                // (2<<3|2), and 26 is field 3 length-delimited (3<<3|2).
                if (tag == 0) {
                    return this;
                } else if (tag == 8) {
                    this.errNo_ = input.g();
                    this.bitField0_ |= 1;
                } else if (tag == 18) {
                    this.errTips_ = input.k();
                    this.bitField0_ |= 2;
                } else if (tag == 26) {
                    // The returned count is how many new coupons are appended after any already
                    // held.
                    int count = WireFormatNano.b(input, 26);
                    int i;
                    if (this.payCouponInfos == null) {
                        i = 0;
                    } else {
                        i = this.payCouponInfos.length;
                    }

                    // Example: with 1 existing coupon and a count of 2, the array has length 3,
                    // slot 0 is copied, and slots 1 and 2 are parsed below.
                    PayCouponInfo[] infos = new PayCouponInfo[count + i];
                    if (i != 0) {
                        System.arraycopy(this.payCouponInfos, 0, infos, 0, i);
                    }

                    // Every new slot but the last is followed by a call to input.a(), the same
                    // call that yields each tag in the outer loop.
                    while(i < infos.length - 1) {
                        infos[i] = new PayCouponInfo();
                        input.a(infos[i]);
                        input.a();
                        ++i;
                    }

                    // The final element is parsed without that trailing call, so the next outer
                    // iteration reads the following tag itself.
                    infos[i] = new PayCouponInfo();
                    input.a(infos[i]);
                    this.payCouponInfos = infos;
                } else if (!WireFormatNano.a(input, tag)) {
                    return this;
                }
            }
        } else {
            return (RespOfGetPayGoodsUserCoupons) result.result;
        }
    }

    /**
     * Merges the full byte array into a new instance that starts from clear() defaults.
     */
    public static RespOfGetPayGoodsUserCoupons parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20111);
        return (RespOfGetPayGoodsUserCoupons) (!result.isSupported ? MessageNano.mergeFrom(new RespOfGetPayGoodsUserCoupons(), data) : result.result);
    }

    /**
     * Reads from the stream into a new instance until mergeFrom returns.
     */
    public static RespOfGetPayGoodsUserCoupons parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20109);
        return (RespOfGetPayGoodsUserCoupons) (!result.isSupported ? (new RespOfGetPayGoodsUserCoupons()).mergeFrom(input) : result.result);
    }
}
