/*
 * Protobuf nano request message with one optional string, productId, as field 1. Presence is
 * tracked by bit 0 of bitField0_, separately from the value, which clear() and clearProductId()
 * reset to the empty string. An explicitly set empty string is therefore serialized, while an
 * unset field is not. writeTo and computeSerializedSize test the bit, mergeFrom sets it when field
 * 1 arrives, and parseFrom merges into a new instance. The setter and the serializing and parsing
 * methods return a PatchProxy result in place of their body when it reports the call as supported.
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

public final class ReqOfWebPayGetUserCoupons extends MessageNano {

    private static volatile ReqOfWebPayGetUserCoupons[] _emptyArray;

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit 0 set means productId_ was assigned by setProductId or by parsing.
     */
    private int bitField0_;
    /**
     * Reset to the empty string rather than null, so a fresh or cleared message returns "" from
     * getProductId().
     */
    private String productId_;

    public static ReqOfWebPayGetUserCoupons[] emptyArray() {
        if (_emptyArray == null) {
            synchronized(InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfWebPayGetUserCoupons[0];
                }
            }
        }

        return _emptyArray;
    }

    public String getProductId() {
        return this.productId_;
    }

    public ReqOfWebPayGetUserCoupons setProductId(String productId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{productId}, this, changeQuickRedirect, false, 18807);
        if (result.isSupported) {
            return (ReqOfWebPayGetUserCoupons)result.result;
        }
        // Null is rejected before any assignment, so the exception leaves both value and presence
        // bit as they were.
        if (productId == null)
            throw new NullPointerException();

        else {
            this.productId_ = productId;
            this.bitField0_ |= 1;
            return this;
        }
    }

    public boolean hasProductId() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfWebPayGetUserCoupons clearProductId() {
        this.productId_ = "";
        // -2 is ~1 and clears only bit 0: 1 & -2 = 0.
        this.bitField0_ &= -2;
        return this;
    }

    public ReqOfWebPayGetUserCoupons() {
        this.clear();
    }

    public ReqOfWebPayGetUserCoupons clear() {
        this.bitField0_ = 0;
        this.productId_ = "";
        // -1 marks the cached serialized size as stale.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18806).isSupported) {
            return;
        }

        // Output depends on the presence bit alone, so a set empty string is written and an unset
        // field is not.
        if ((this.bitField0_ & 1) != 0) {
            output.a(1, this.productId_);
        }

        super.writeTo(output);
    }

    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18808);
        if (result.isSupported) {
            return (Integer)result.result;
        }

        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            // Counted under the same bit test as writeTo, so the size matches the bytes written.
            size += CodedOutputByteBufferNano.b(1, this.productId_);
        }

        return size;
    }

    public ReqOfWebPayGetUserCoupons mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18805);
        if (result.isSupported) {
            return (ReqOfWebPayGetUserCoupons)result.result;
        }

        while(true) {
            int tag = input.a();
            switch(tag) {
                case 0:
                    return this;
                // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2 = 10.
                case 10:
                    this.productId_ = input.k();
                    this.bitField0_ |= 1;
                    break;
                // Other tags go to WireFormatNano; a false result ends parsing with the fields
                // read so far.
                default:
                    if (!WireFormatNano.a(input, tag)) {
                        return this;
                    }
            }
        }
    }

    public static ReqOfWebPayGetUserCoupons parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18810);
        return result.isSupported ? (ReqOfWebPayGetUserCoupons)result.result : MessageNano.mergeFrom(new ReqOfWebPayGetUserCoupons(), data);
    }

    public static ReqOfWebPayGetUserCoupons parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18809);
        return result.isSupported ? (ReqOfWebPayGetUserCoupons)result.result : (new ReqOfWebPayGetUserCoupons()).mergeFrom(input);
    }
}
