/*
 * Wraps one optional 64-bit order id (field 1) as a nano protobuf request message. A presence bit
 * in bitField0_ decides whether the id is written and counted in the size, so an id set to 0 is
 * still sent while a cleared one is not. mergeFrom reads field 1 from tag 8, overwriting any
 * earlier value, and skips other tags. The parseFrom helpers decode into a new instance.
 */
package com.bytedance.edu.campai.model.nano;

import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ReqOfAddWechat extends MessageNano {
    /**
     * Passed to each PatchProxy.proxy call below; a result that reports isSupported is returned in
     * place of the method's own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * One zero-length array shared by all callers; volatile so that the double-checked lock
     * publishes it safely.
     */
    private static volatile ReqOfAddWechat[] _emptyArray;
    public static ReqOfAddWechat[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                // Checked again under the lock in case another thread created it while this one
                // waited.
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfAddWechat[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * 订单ID
     */
    private long orderId_;

    public ReqOfAddWechat() {
        clear();
    }

    /**
     * Bit 0x1 marks orderId_ as set, so an order id of 0 can be told apart from no id.
     */
    private int bitField0_;
    /**
     * 订单ID
     *
     * @return orderId
     */
    public long getOrderId() {
        return orderId_;
    }

    /**
     * 订单ID
     *
     * @param value value
     * @return this
     */
    public ReqOfAddWechat setOrderId(long value) {
        orderId_ = value;
        // Setting the bit means the id is written and counted in the size, even for 0.
        bitField0_ |= 0x00000001;
        return this;
    }

    /**
     * 订单ID
     *
     * @return whether orderId is set
     */
    public boolean hasOrderId() {
        return (bitField0_ & 0x00000001) != 0;
    }

    /**
     * 订单ID
     */
    public ReqOfAddWechat clearOrderId() {
        orderId_ = 0L;
        // Clears only bit 0x1, after which writeTo and computeSerializedSize leave the id out.
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }

    public ReqOfAddWechat clear() {
        // Zeroing bitField0_ drops the presence bit together with the value.
        bitField0_ = 0;
        orderId_ = 0L;
        // -1 marks the cached serialized size as unknown after the reset.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19306).isSupported) {
            return;
        }
        // Field 1 is emitted only when its presence bit is set.
        if ((bitField0_ & 0x00000001) != 0) {
            output.b(1, orderId_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19307);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Starts from the base size and adds field 1 under the same bit check that writeTo uses.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.g(1, orderId_);
        }
        return size;
    }

    @Override
    public ReqOfAddWechat mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19310);
        if (result.isSupported) {
            return (ReqOfAddWechat) result.result;
        }
        while (true) {
            // Tag 8 is field 1 as a varint (field number times eight plus wire type 0); a tag of 0
            // ends the loop.
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Unknown tags are skipped; parsing stops only when parseUnknownField returns
                    // false.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    // A repeated tag 8 overwrites the earlier value; the presence bit stays set.
                    orderId_ = input.f();
                    bitField0_ |= 0x00000001;
                    break;
                }
            }
        }
    }

    public static ReqOfAddWechat parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19308);
        if (result.isSupported) {
            return (ReqOfAddWechat) result.result;
        }
        // Decodes the whole byte array into a new object through the MessageNano helper.
        return MessageNano.mergeFrom(new ReqOfAddWechat(), data);
    }

    public static ReqOfAddWechat parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19309);
        if (result.isSupported) {
            return (ReqOfAddWechat) result.result;
        }
        // Merges into a new instance, so the order id starts unset before reading.
        return new ReqOfAddWechat().mergeFrom(input);
    }
}
