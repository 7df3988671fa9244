/*
 * Bundles an order, one goods entry and four price records as a protocol buffers nano message.
 * Every field is a nested message whose presence is its non-null state, so there is no bit field.
 * writeTo and computeSerializedSize handle fields 1 to 6 in the same order for each non-null
 * reference. mergeFrom creates a field's object on first sight and merges any later occurrence of
 * that field into it.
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

public final class OrderGoodsDetail extends MessageNano {
    private static volatile OrderGoodsDetail[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The four price fields share the type PriceStruct and differ only by field number: origin 3,
     * payed 4, discount 5, refund 6.
     */
    public PriceStruct discountPrice;
    public GoodsInfo goodsInfo;
    public OrderInfo orderMeta;
    public PriceStruct originPrice;
    public PriceStruct payedPrice;
    public PriceStruct refundPrice;

    public static OrderGoodsDetail[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new OrderGoodsDetail[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Starts with all six references null, so a new instance serializes to nothing of its own.
     */
    public OrderGoodsDetail() {
        clear();
    }

    public OrderGoodsDetail clear() {
        // Nulling each reference is the whole of clearing here, since null alone marks a field
        // absent. cachedSize of -1 marks the size as not yet computed.
        this.orderMeta = null;
        this.goodsInfo = null;
        this.originPrice = null;
        this.payedPrice = null;
        this.discountPrice = null;
        this.refundPrice = null;
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19180).isSupported) {
            return;
        }
        // Each field is copied to a local once, and that same reference is both tested and
        // written.
        OrderInfo orderInfo = this.orderMeta;
        if (orderInfo != null) {
            output.b(1, orderInfo);
        }
        GoodsInfo goodsInfo = this.goodsInfo;
        if (goodsInfo != null) {
            output.b(2, goodsInfo);
        }
        PriceStruct originPrice = this.originPrice;
        if (originPrice != null) {
            output.b(3, originPrice);
        }
        PriceStruct payedPrice = this.payedPrice;
        if (payedPrice != null) {
            output.b(4, payedPrice);
        }
        PriceStruct discountPrice = this.discountPrice;
        if (discountPrice != null) {
            output.b(5, discountPrice);
        }
        PriceStruct refundPrice = this.refundPrice;
        if (refundPrice != null) {
            output.b(6, refundPrice);
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19181);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        // Adds a term for each non-null field under the same tests as writeTo, so the size matches
        // the bytes written.
        int size = super.computeSerializedSize();
        OrderInfo orderInfo = this.orderMeta;
        if (orderInfo != null) {
            size += CodedOutputByteBufferNano.d(1, orderInfo);
        }
        GoodsInfo goodsInfo = this.goodsInfo;
        if (goodsInfo != null) {
            size += CodedOutputByteBufferNano.d(2, goodsInfo);
        }
        PriceStruct originPrice = this.originPrice;
        if (originPrice != null) {
            size += CodedOutputByteBufferNano.d(3, originPrice);
        }
        PriceStruct payedPrice = this.payedPrice;
        if (payedPrice != null) {
            size += CodedOutputByteBufferNano.d(4, payedPrice);
        }
        PriceStruct discountPrice = this.discountPrice;
        if (discountPrice != null) {
            size += CodedOutputByteBufferNano.d(5, discountPrice);
        }
        PriceStruct refundPrice = this.refundPrice;
        // The refund term is added only when refundPrice is non-null, mirroring the last test in
        // writeTo.
        return refundPrice != null ? size + CodedOutputByteBufferNano.d(6, refundPrice) : size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public OrderGoodsDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19182);
        if (proxy.isSupported) {
            return (OrderGoodsDetail) proxy.result;
        }
        // Loops until the tag value is 0 or WireFormatNano.a returns false; fields missing from
        // the input keep whatever this instance held.
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // Tags 10, 18, 26, 34, 42 and 50 are fields 1 to 6, each field number times 8 plus 2
            // for a length-delimited message.
            if (tag == 10) {
                if (this.orderMeta == null) {
                    this.orderMeta = new OrderInfo();
                }
                input.readMessage(this.orderMeta);
            } else if (tag == 18) {
                if (this.goodsInfo == null) {
                    this.goodsInfo = new GoodsInfo();
                }
                input.readMessage(this.goodsInfo);
            } else if (tag == 26) {
                // Reusing an existing originPrice means repeated field-3 entries merge into one
                // object; the other fields follow the same rule.
                if (this.originPrice == null) {
                    this.originPrice = new PriceStruct();
                }
                input.readMessage(this.originPrice);
            } else if (tag == 34) {
                if (this.payedPrice == null) {
                    this.payedPrice = new PriceStruct();
                }
                input.readMessage(this.payedPrice);
            } else if (tag == 42) {
                if (this.discountPrice == null) {
                    this.discountPrice = new PriceStruct();
                }
                input.readMessage(this.discountPrice);
            } else if (tag == 50) {
                if (this.refundPrice == null) {
                    this.refundPrice = new PriceStruct();
                }
                input.readMessage(this.refundPrice);
            } else if (!WireFormatNano.a(input, tag)) {
                return this;
            }
        }
    }

    public static OrderGoodsDetail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19184);
        if (proxy.isSupported) {
            return (OrderGoodsDetail) proxy.result;
        }
        // MessageNano.mergeFrom fills a fresh instance from the whole array and reports malformed
        // bytes as InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new OrderGoodsDetail(), data);
    }

    public static OrderGoodsDetail parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19183);
        if (proxy.isSupported) {
            return (OrderGoodsDetail) proxy.result;
        }
        // A new instance means no earlier references are merged into.
        return new OrderGoodsDetail().mergeFrom(input);
    }
}
