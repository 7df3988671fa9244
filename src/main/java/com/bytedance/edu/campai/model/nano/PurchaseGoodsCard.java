/*
 * Wraps one LessonGoodsInfo as field 1 of a protobuf nano message, with no presence bits: the
 * field counts as present whenever it is non-null. writeTo and computeSerializedSize include it
 * under that same condition. mergeFrom reads field 1 into the existing instance if there is one.
 * PurchaseCell uses this class and its emptyArray for its repeated card field. Methods that go
 * through PatchProxy return the redirect's result when it is supported.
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

public final class PurchaseGoodsCard extends MessageNano {
    private static volatile PurchaseGoodsCard[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null means the card holds no goods info, and nothing is written for it.
     */
    public LessonGoodsInfo goodsInfo;

    /**
     * Shared zero-length array used as the default for repeated fields such as
     * PurchaseCell.goodsCard; it is created once under the library's lock.
     */
    public static PurchaseGoodsCard[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new PurchaseGoodsCard[0];
                }
            }
        }
        return _emptyArray;
    }

    public PurchaseGoodsCard() {
        clear();
    }

    public PurchaseGoodsCard clear() {
        this.goodsInfo = null;
        // -1 marks the cached size as stale, so it is recomputed on next use.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 19279).isSupported) {
            return;
        }
        LessonGoodsInfo lessonGoodsInfo = this.goodsInfo;
        // An empty card writes nothing beyond the unknown-field data from super.writeTo.
        if (lessonGoodsInfo != null) {
            codedOutputByteBufferNano.b(1, lessonGoodsInfo);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19280);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        // Matches writeTo by adding the field-1 term only when goodsInfo is non-null, so the size
        // computed here equals the bytes written.
        int computeSerializedSize = super.computeSerializedSize();
        LessonGoodsInfo lessonGoodsInfo = this.goodsInfo;
        return lessonGoodsInfo != null ? computeSerializedSize + CodedOutputByteBufferNano.d(1, lessonGoodsInfo) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public PurchaseGoodsCard mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19281);
        if (proxy.isSupported) {
            return (PurchaseGoodsCard) proxy.result;
        }
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1, length-delimited; other tags go to parseUnknownField, and a false
            // result ends parsing.
            if (tag != 10) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // Reusing an existing goodsInfo lets several field-1 entries merge into one object
                // instead of the last one replacing the others.
                if (this.goodsInfo == null) {
                    this.goodsInfo = new LessonGoodsInfo();
                }
                input.readMessage(this.goodsInfo);
            }
        }
    }

    public static PurchaseGoodsCard parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bArr}, null, changeQuickRedirect, true, 19283);
        if (proxy.isSupported) {
            return (PurchaseGoodsCard) proxy.result;
        }
        // Parses the whole array into a fresh card.
        return MessageNano.mergeFrom(new PurchaseGoodsCard(), bArr);
    }

    public static PurchaseGoodsCard parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19282);
        if (proxy.isSupported) {
            return (PurchaseGoodsCard) proxy.result;
        }
        // Reads into a fresh card until a tag of 0, or a tag that cannot be skipped.
        return new PurchaseGoodsCard().mergeFrom(input);
    }
}
