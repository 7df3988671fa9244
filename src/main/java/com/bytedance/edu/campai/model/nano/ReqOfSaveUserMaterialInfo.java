/*
 * Holds a save request with an optional long order id and an optional string address id, and
 * converts it to and from the protocol buffers nano wire format. Bit 0 of bitField0_ marks the
 * order id as present and bit 1 marks the address id. writeTo and computeSerializedSize emit each
 * field only when its bit is set, in field-number order. mergeFrom fills the fields and bits from
 * tags until the end of input. The overridden methods, the parse factories and setAddressId first
 * ask PatchProxy for a replacement result.
 */
package com.bytedance.edu.campai.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class ReqOfSaveUserMaterialInfo extends MessageNano {
    private static volatile ReqOfSaveUserMaterialInfo[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Defaults to the empty string after clear; bit 1 (value 2) of bitField0_ records whether it
     * was set.
     */
    private String addressId_;
    private int bitField0_;
    /**
     * Bit 0 (value 1) of bitField0_ records whether this was set or parsed.
     */
    private long orderId_;

    public static ReqOfSaveUserMaterialInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfSaveUserMaterialInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public long getOrderId() {
        return this.orderId_;
    }

    public ReqOfSaveUserMaterialInfo setOrderId(long orderId) {
        this.orderId_ = orderId;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasOrderId() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfSaveUserMaterialInfo clearOrderId() {
        this.orderId_ = 0;
        // -2 is ~1, so only bit 0 is cleared and the address id's presence bit survives; for
        // example 3 becomes 2.
        this.bitField0_ &= -2;
        return this;
    }

    public String getAddressId() {
        return this.addressId_;
    }

    /**
     * Unlike setOrderId, this setter consults PatchProxy before doing its own work.
     */
    public ReqOfSaveUserMaterialInfo setAddressId(String addressId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{addressId}, this, changeQuickRedirect, false, 19760);
        if (proxy.isSupported) {
            return (ReqOfSaveUserMaterialInfo) proxy.result;
        }
        // A null argument throws before any state changes, so the presence bit is never set for a
        // null value.
        if (addressId == null) {
            throw new NullPointerException();
        }
        this.addressId_ = addressId;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasAddressId() {
        return (this.bitField0_ & 2) != 0;
    }

    public ReqOfSaveUserMaterialInfo clearAddressId() {
        this.addressId_ = "";
        // -3 is ~2, so only bit 1 is cleared and orderId_'s bit survives; for example 3 becomes 1.
        this.bitField0_ &= -3;
        return this;
    }

    public ReqOfSaveUserMaterialInfo() {
        clear();
    }

    public ReqOfSaveUserMaterialInfo clear() {
        this.bitField0_ = 0;
        this.orderId_ = 0;
        this.addressId_ = "";
        // -1 marks the cached serialized size as not computed, so a size from before the reset is
        // not reused.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 19756).isSupported) {
            // Each field is written only when its presence bit is set, so an order id explicitly
            // set to 0 is still sent.
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.b(1, this.orderId_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.writeString(2, this.addressId_);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19757);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(1, this.orderId_);
        }
        // The presence tests match writeTo, keeping the computed size equal to the bytes written.
        return (this.bitField0_ & 2) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(2, this.addressId_) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public ReqOfSaveUserMaterialInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19758);
        if (proxy.isSupported) {
            return (ReqOfSaveUserMaterialInfo) proxy.result;
        }
        while (true) {
            int tag = input.a();
            // Tag 0 marks the end of the input.
            if (tag == 0) {
                return this;
            }
            // Tag 8: field 1 (orderId) as a varint; tag 18: field 2 (addressId) as a string.
            if (tag == 8) {
                this.orderId_ = input.f();
                this.bitField0_ |= 1;
            } else if (tag != 18) {
                // When parseUnknownField returns false, parsing stops and the fields read so far
                // are kept.
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.addressId_ = input.k();
                this.bitField0_ |= 2;
            }
        }
    }

    public static ReqOfSaveUserMaterialInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19761);
        // Starts from a fresh instance, so no earlier state is merged into the result.
        return proxy.isSupported ? (ReqOfSaveUserMaterialInfo) proxy.result : MessageNano.mergeFrom(new ReqOfSaveUserMaterialInfo(), data);
    }

    public static ReqOfSaveUserMaterialInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19759);
        return proxy.isSupported ? (ReqOfSaveUserMaterialInfo) proxy.result : new ReqOfSaveUserMaterialInfo().mergeFrom(input);
    }
}
