/*
 * Holds a save request made of an optional nested DeliveryInfo message and an optional boolean
 * flag, and converts it to and from the protocol buffers nano wire format. The nested message
 * counts as present when it is non-null, while the flag's presence lives in bit 0 of bitField0_.
 * writeTo and computeSerializedSize apply the same two presence tests, so the computed size
 * matches the output. mergeFrom reads tags until the end of input, and every overridden method
 * first gives PatchProxy the chance to supply its result.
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

public final class ReqOfSaveUserDeliveryInfo extends MessageNano {
    private static volatile ReqOfSaveUserDeliveryInfo[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    private int bitField0_;
    /**
     * Field 1; presence is tracked by being non-null, not by a bit in bitField0_, so clear and
     * callers unset it by assigning null.
     */
    public DeliveryInfo deliveryInfos;
    /**
     * Field 2; bit 0 (value 1) of bitField0_ records whether it was set or parsed.
     */
    private boolean isDel_;

    public static ReqOfSaveUserDeliveryInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfSaveUserDeliveryInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public boolean getIsDel() {
        return this.isDel_;
    }

    public ReqOfSaveUserDeliveryInfo setIsDel(boolean isDel) {
        this.isDel_ = isDel;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasIsDel() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfSaveUserDeliveryInfo clearIsDel() {
        this.isDel_ = false;
        // -2 is ~1, so only bit 0 is cleared; the deliveryInfos reference is left untouched.
        this.bitField0_ &= -2;
        return this;
    }

    public ReqOfSaveUserDeliveryInfo() {
        clear();
    }

    public ReqOfSaveUserDeliveryInfo clear() {
        this.bitField0_ = 0;
        // Dropping the reference means a later mergeFrom builds a new DeliveryInfo rather than
        // merging into an old one.
        this.deliveryInfos = null;
        this.isDel_ = false;
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 19751).isSupported) {
            DeliveryInfo deliveryInfo = this.deliveryInfos;
            if (deliveryInfo != null) {
                // Field 1 is written first, in field-number order, and only when non-null.
                codedOutputByteBufferNano.b(1, deliveryInfo);
            }
            if ((this.bitField0_ & 1) != 0) {
                // Sent whenever its bit is set, so an explicit false is still written.
                codedOutputByteBufferNano.writeBool(2, this.isDel_);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19752);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int computeSerializedSize = super.computeSerializedSize();
        DeliveryInfo deliveryInfo = this.deliveryInfos;
        if (deliveryInfo != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(1, deliveryInfo);
        }
        // Both presence tests match writeTo, keeping the size consistent with the written bytes.
        return (this.bitField0_ & 1) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeBoolSize(2, this.isDel_) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public ReqOfSaveUserDeliveryInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19754);
        if (proxy.isSupported) {
            return (ReqOfSaveUserDeliveryInfo) proxy.result;
        }
        while (true) {
            int tag = input.a();
            // Tag 0 marks the end of the input.
            if (tag == 0) {
                return this;
            }
            // Tag 10: field 1 (deliveryInfos) as a nested message; tag 16: field 2 (isDel) as a varint.
            if (tag == 10) {
                // An existing nested message is reused, so readMessage merges repeated field-1
                // occurrences into it instead of replacing it.
                if (this.deliveryInfos == null) {
                    this.deliveryInfos = new DeliveryInfo();
                }
                input.readMessage(this.deliveryInfos);
            } else if (tag != 16) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.isDel_ = input.j();
                // Marks presence so a parsed false is sent again on the next writeTo.
                this.bitField0_ |= 1;
            }
        }
    }

    public static ReqOfSaveUserDeliveryInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19753);
        // Starts from a fresh instance, so no earlier state is merged into the result.
        return proxy.isSupported ? (ReqOfSaveUserDeliveryInfo) proxy.result : MessageNano.mergeFrom(new ReqOfSaveUserDeliveryInfo(), data);
    }

    public static ReqOfSaveUserDeliveryInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19755);
        return proxy.isSupported ? (ReqOfSaveUserDeliveryInfo) proxy.result : new ReqOfSaveUserDeliveryInfo().mergeFrom(input);
    }
}
