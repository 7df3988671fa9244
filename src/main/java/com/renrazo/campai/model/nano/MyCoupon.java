/*
 * Holds a protobuf nano message with a nested CouponInfo in field 1, present when non-null, and an
 * optional schema_ string in field 2 whose presence is bit 0x1 of bitField0_. writeTo and
 * computeSerializedSize handle these two fields under the same conditions, and mergeFrom reads
 * them back tag by tag, reusing an existing coupon instance. The serialization, parse and setter
 * methods first consult PatchProxy and return its result when supported.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class MyCoupon extends com.google.protobuf.nano.MessageNano {
    private static volatile MyCoupon[] _emptyArray;
    /**
     * Returns one shared zero-length array, created once under a library lock with a second null
     * check so racing threads do not each create one.
     */
    public static MyCoupon[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    com.google.protobuf.nano.InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new MyCoupon[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Only bit 0x1 is used, marking schema_ as set even when its value is an empty string; the
     * coupon uses null for absence.
     */
    private int bitField0_;
    // 优惠券信息
    public CouponInfo coupon;
    // 跳转链接
    private String schema_;
    public String getSchema() {
        return schema_;
    }
    public MyCoupon setSchema(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ value},this, changeQuickRedirect,false,18241);
        if (result.isSupported) return (MyCoupon) result.result;
        // Rejecting null keeps a set bit paired with a non-null string for writeTo.
        if (value == null) {
            throw new NullPointerException();
        }
        schema_ = value;
        bitField0_ |= 0x00000001;
        return this;
    }
    public boolean hasSchema() {
        return (bitField0_ & 0x00000001) != 0;
    }
    public MyCoupon clearSchema() {
        schema_ = "";
        // Dropping the bit is what stops field 2 from being written; resetting the value alone
        // would still emit an empty string.
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }
    public MyCoupon() {
        clear();
    }
    public MyCoupon clear() {
        bitField0_ = 0;
        coupon = null;
        schema_ = "";
        // Marks the cached size as not yet computed, so a stale size is not reused after a reset.
        cachedSize = -1;
        return this;
    }
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output},this, changeQuickRedirect,false,18242).isSupported) return;
        // The coupon is written before the schema, in field-number order; the conditions must
        // match computeSerializedSize.
        if (this.coupon != null) {
            output.b(1, this.coupon);
        }
        if ((bitField0_ & 0x00000001) != 0) {
            output.a(2, schema_);
        }
        super.writeTo(output);
    }
    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0],this, changeQuickRedirect,false,18243);
        if (result.isSupported) return (Integer) result.result;
        // Adds to the base size exactly the fields writeTo emits, under the same conditions.
        int size = super.computeSerializedSize();
        if (this.coupon != null) {
            size += CodedOutputByteBufferNano
                    .d(1, this.coupon);
        }
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano
                    .b(2, schema_);
        }
        return size;
    }
    public MyCoupon mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ input},this, changeQuickRedirect,false,18245);
        if (result.isSupported) return (MyCoupon) result.result;
        // Tag 10 is field 1 and tag 18 is field 2, both length-delimited; tag 0 or a false result
        // from the unknown-tag call ends the loop.
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.a(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    // An existing coupon is reused rather than replaced, so a repeated field 1 is
                    // read into the same object.
                    if (this.coupon == null) {
                        this.coupon = new CouponInfo();
                    }
                    input.a(this.coupon);
                    break;
                }
                case 18: {
                    // A later field 2 overwrites the earlier schema and marks it present.
                    schema_ = input.k();
                    bitField0_ |= 0x00000001;
                    break;
                }
            }
        }
    }
    public static MyCoupon parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ data},null,changeQuickRedirect,true,18246);
        if (result.isSupported) return (MyCoupon) result.result;
        // Parses into a fresh instance, so no earlier state carries over, unlike mergeFrom on an
        // existing object.
        return com.google.protobuf.nano.MessageNano.mergeFrom(new MyCoupon(), data);
    }
    public static MyCoupon parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ input},null,changeQuickRedirect,true,18244);
        if (result.isSupported) return (MyCoupon) result.result;
        return new MyCoupon().mergeFrom(input);
    }

    /**
     * Static hook passed to every PatchProxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
