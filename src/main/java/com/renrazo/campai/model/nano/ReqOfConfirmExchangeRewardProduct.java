/*
 * Holds one request message with a string id, two int fields and an optional nested DeliveryInfo,
 * and converts it to and from the protobuf nano wire format. The three scalar fields record
 * presence in bitField0_ bits 1, 2 and 4, while shippingDeliveryInfo counts as present whenever it
 * is non-null. writeTo and computeSerializedSize apply the same presence tests, so the computed
 * size matches what is written, and mergeFrom sets the bits as it reads. The parse and serialise
 * methods and setRewardProductId each call PatchProxy.proxy first and return its result when it
 * reports isSupported.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class ReqOfConfirmExchangeRewardProduct extends com.google.protobuf.nano.MessageNano {

    /**
     * Lazily created zero-length array shared by emptyArray callers; volatile so that the unlocked
     * first check sees a fully published array.
     */
    private static volatile com.renrazo.campai.model.nano.ReqOfConfirmExchangeRewardProduct[] _emptyArray;

    /**
     * Presence bits are 1 rewardProductId, 2 payProductCnt and 4 payProductCoinPrice. A getter
     * returns the stored value even when its bit is clear.
     */
    private int bitField0_;

    private String rewardProductId_;

    private int payProductCnt_;

    private int payProductCoinPrice_;

    /**
     * Field 4, public and without a presence bit; null means it is absent from the output.
     */
    public com.renrazo.campai.model.nano.DeliveryInfo shippingDeliveryInfo;

    public static com.renrazo.campai.model.nano.ReqOfConfirmExchangeRewardProduct[] emptyArray() {
        if (_emptyArray == null) {
            // Double-checked locking: the inner test stops two racing threads from each creating
            // the array.
            synchronized (com.google.protobuf.nano.InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new com.renrazo.campai.model.nano.ReqOfConfirmExchangeRewardProduct[0];
                }
            }
        }

        return _emptyArray;
    }

    public String getRewardProductId() {
        return this.rewardProductId_;
    }

    public com.renrazo.campai.model.nano.ReqOfConfirmExchangeRewardProduct setRewardProductId(String value) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18442);
        if (patchProxyResult.isSupported) {
            return (com.renrazo.campai.model.nano.ReqOfConfirmExchangeRewardProduct) patchProxyResult.result;
        }

        // A null id is rejected with NullPointerException before anything changes, so the field
        // and its bit keep their previous state.
        if (value == null) {
            throw new NullPointerException();
        } else {
            this.rewardProductId_ = value;
            this.bitField0_ |= 1;
            return this;
        }
    }

    public boolean hasRewardProductId() {
        return (this.bitField0_ & 1) != 0;
    }

    public com.renrazo.campai.model.nano.ReqOfConfirmExchangeRewardProduct clearRewardProductId() {
        this.rewardProductId_ = "";
        // -2 keeps every bit except the lowest; for example, bitField0_ 7 becomes 6, leaving the
        // other two fields marked as set.
        this.bitField0_ &= -2;
        return this;
    }

    public int getPayProductCnt() {
        return this.payProductCnt_;
    }

    public com.renrazo.campai.model.nano.ReqOfConfirmExchangeRewardProduct setPayProductCnt(int value) {
        this.payProductCnt_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasPayProductCnt() {
        return (this.bitField0_ & 2) != 0;
    }

    public com.renrazo.campai.model.nano.ReqOfConfirmExchangeRewardProduct clearPayProductCnt() {
        this.payProductCnt_ = 0;
        this.bitField0_ &= -3;
        return this;
    }

    public int getPayProductCoinPrice() {
        return this.payProductCoinPrice_;
    }

    public com.renrazo.campai.model.nano.ReqOfConfirmExchangeRewardProduct setPayProductCoinPrice(int value) {
        this.payProductCoinPrice_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasPayProductCoinPrice() {
        return (this.bitField0_ & 4) != 0;
    }

    public com.renrazo.campai.model.nano.ReqOfConfirmExchangeRewardProduct clearPayProductCoinPrice() {
        this.payProductCoinPrice_ = 0;
        this.bitField0_ &= -5;
        return this;
    }

    /**
     * Starts from the cleared state, with no presence bit set and no delivery info.
     */
    public ReqOfConfirmExchangeRewardProduct() {
        this.clear();
    }

    public com.renrazo.campai.model.nano.ReqOfConfirmExchangeRewardProduct clear() {
        this.bitField0_ = 0;
        this.rewardProductId_ = "";
        this.payProductCnt_ = 0;
        this.payProductCoinPrice_ = 0;
        // clear drops the reference to the nested message rather than clearing it, so another
        // holder of that DeliveryInfo keeps its contents.
        this.shippingDeliveryInfo = null;
        // Resets cachedSize to -1, marking any size cached by MessageNano as stale.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18437).isSupported) {
            return;
        }
        // Each scalar is written only when its bit is set, so a field set to zero is still
        // written, but a cleared one is left out.
        if ((this.bitField0_ & 1) != 0) {
            output.a(1, this.rewardProductId_);
        }

        if ((this.bitField0_ & 2) != 0) {
            output.a(2, this.payProductCnt_);
        }

        if ((this.bitField0_ & 4) != 0) {
            output.a(3, this.payProductCoinPrice_);
        }

        // The nested message has no bit, so any non-null instance is written, even one whose own
        // fields are all unset.
        if (this.shippingDeliveryInfo != null) {
            output.b(4, this.shippingDeliveryInfo);
        }

        super.writeTo(output);
    }

    public int computeSerializedSize() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18438);
        if (patchProxyResult.isSupported) {
            return ((Integer) patchProxyResult.result).intValue();
        }
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            // Size terms mirror writeTo one to one; a field added to one method but not the other
            // would make the computed size disagree with the bytes written.
            size += CodedOutputByteBufferNano.b(1, this.rewardProductId_);
        }

        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.g(2, this.payProductCnt_);
        }

        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.g(3, this.payProductCoinPrice_);
        }

        if (this.shippingDeliveryInfo != null) {
            size += CodedOutputByteBufferNano.d(4, this.shippingDeliveryInfo);
        }

        return size;
    }

    public com.renrazo.campai.model.nano.ReqOfConfirmExchangeRewardProduct mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18441);
        if (patchProxyResult.isSupported) {
            return (com.renrazo.campai.model.nano.ReqOfConfirmExchangeRewardProduct) patchProxyResult.result;
        }

        // Loops until tag 0, or until WireFormatNano.a returns false for an unhandled tag. Fields
        // not seen keep their current values, and a repeated scalar keeps the last value read.
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                // Tags 10 and 34 are fields 1 and 4 with wire type 2 (length-delimited); tags 16
                // and 24 are fields 2 and 3 with wire type 0.
                case 10:
                    this.rewardProductId_ = input.k();
                    this.bitField0_ |= 1;
                    break;
                case 16:
                    this.payProductCnt_ = input.g();
                    this.bitField0_ |= 2;
                    break;
                case 24:
                    this.payProductCoinPrice_ = input.g();
                    this.bitField0_ |= 4;
                    break;
                case 34:
                    // An existing DeliveryInfo is reused and passed to input.a, so repeated
                    // field-4 entries all go into one instance instead of each replacing the last.
                    if (this.shippingDeliveryInfo == null) {
                        this.shippingDeliveryInfo = new com.renrazo.campai.model.nano.DeliveryInfo();
                    }

                    input.a(this.shippingDeliveryInfo);
                    break;
                // Unrecognised tags go to WireFormatNano.a, and a false result stops parsing with the fields
                // read so far.
                default:
                    if (!WireFormatNano.a(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Parses a whole byte array into a new message via MessageNano.mergeFrom; the cast narrows the
     * returned message back to this type.
     */
    public static com.renrazo.campai.model.nano.ReqOfConfirmExchangeRewardProduct parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18440);
        if (patchProxyResult.isSupported) {
            return (com.renrazo.campai.model.nano.ReqOfConfirmExchangeRewardProduct) patchProxyResult.result;
        } else {
            return (com.renrazo.campai.model.nano.ReqOfConfirmExchangeRewardProduct) com.google.protobuf.nano.MessageNano.mergeFrom(new com.renrazo.campai.model.nano.ReqOfConfirmExchangeRewardProduct(), data);
        }
    }

    /**
     * Reads from a stream into a fresh instance, so no earlier state is merged in.
     */
    public static com.renrazo.campai.model.nano.ReqOfConfirmExchangeRewardProduct parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18439);
        if (patchProxyResult.isSupported) {
            return (com.renrazo.campai.model.nano.ReqOfConfirmExchangeRewardProduct) patchProxyResult.result;
        } else {
            return (new ReqOfConfirmExchangeRewardProduct()).mergeFrom(input);
        }
    }

    /**
     * Static hook passed to each PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
