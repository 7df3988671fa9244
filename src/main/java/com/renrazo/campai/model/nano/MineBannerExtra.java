/*
 * Holds a single optional product id as a protobuf nano message and converts it to and from the
 * wire format. The id's presence is kept in bit 1 of bitField0_, so writeTo and
 * computeSerializedSize include field 1 only after setProductId or a parsed value sets that bit,
 * even when the id is 0. mergeFrom reads tags until the end of input, and parseFrom runs it on a
 * new instance.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class MineBannerExtra extends com.google.protobuf.nano.MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static volatile MineBannerExtra[] _emptyArray;
    /**
     * Only bit 1 is used; it marks productId as present.
     */
    private int bitField0_;
    private long productId_;

    public static MineBannerExtra[] emptyArray() {
        if (_emptyArray == null) {
            // The second null check under the lock keeps racing threads from each creating an
            // array, so all callers share one instance.
            synchronized (com.google.protobuf.nano.InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new MineBannerExtra[0];
                }
            }
        }

        return _emptyArray;
    }

    public long getProductId() {
        return this.productId_;
    }

    public MineBannerExtra setProductId(long productId) {
        this.productId_ = productId;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasProductId() {
        return (this.bitField0_ & 1) != 0;
    }

    public MineBannerExtra clearProductId() {
        this.productId_ = 0L;
        // -2 is ~1 in two's complement, so only the product id bit is cleared.
        this.bitField0_ &= -2;
        return this;
    }

    public MineBannerExtra() {
        this.clear();
    }

    public MineBannerExtra clear() {
        this.bitField0_ = 0;
        this.productId_ = 0L;
        // -1 marks the cached size as not yet computed.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18217).isSupported) {
            return;
        }

        // Must use the same condition as computeSerializedSize, or the precomputed size and the
        // written bytes would disagree.
        if ((this.bitField0_ & 1) != 0) {
            output.b(1, this.productId_);
        }

        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18218);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.g(1, this.productId_);
            }

            return size;
        }
    }

    @Override
    public MineBannerExtra mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18220);
        if (result.isSupported) {
            return (MineBannerExtra) result.result;
        } else {
            while (true) {
                int tag = input.a();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 with wire type 0 (varint), by the protobuf rule of field
                    // number times 8 plus wire type.
                    case 8:
                        this.productId_ = input.f();
                        this.bitField0_ |= 1;
                        break;
                    default:
                        // True passes over the unknown field and continues; false stops and
                        // returns the message as built so far.
                        if (WireFormatNano.a(input, tag)) {
                            break;
                        }

                        return this;
                }
            }
        }
    }

    public static MineBannerExtra parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18219);
        // Merges the whole array into a new instance; the static proxy call passes null as the
        // target and true as the fourth argument.
        return result.isSupported ? (MineBannerExtra) result.result : com.google.protobuf.nano.MessageNano.mergeFrom(new MineBannerExtra(), data);
    }

    public static MineBannerExtra parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18221);
        return result.isSupported ? (MineBannerExtra) result.result : (new MineBannerExtra()).mergeFrom(input);
    }
}
