/*
 * Groups an order, a list of goods, an express record and a has-address flag into one protocol
 * buffers nano message. The three message fields count as present when non-null, while the boolean
 * has its own bit in bitField0_. writeTo and computeSerializedSize therefore test null for fields
 * 1 to 3 and the bit for field 4. mergeFrom merges repeated single-message entries into one object
 * and appends each batch of goods to the existing array instead of replacing it.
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

public final class OrderExpress extends MessageNano {
    private static volatile OrderExpress[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Only bit 1 is used, for hasAddress_; absence of the other fields is expressed by null.
     */
    private int bitField0_;
    public ExpressMeta expressMeta;
    /**
     * Holds the shared empty array after clear. Parsing swaps in a new, longer array rather than
     * growing this one in place.
     */
    public GoodsInfo[] goodsInfo;
    private boolean hasAddress_;
    public OrderInfo orderMeta;

    public static OrderExpress[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new OrderExpress[0];
                }
            }
        }
        return _emptyArray;
    }

    public OrderExpress() {
        clear();
    }

    public boolean getHasAddress() {
        return this.hasAddress_;
    }

    public OrderExpress setHasAddress(boolean hasAddress) {
        // Setting false still marks the field present, so writeTo emits field 4 with false; only
        // clearHasAddress drops it.
        this.hasAddress_ = hasAddress;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasHasAddress() {
        return (this.bitField0_ & 1) != 0;
    }

    public OrderExpress clearHasAddress() {
        this.hasAddress_ = false;
        this.bitField0_ &= -2;
        return this;
    }

    public OrderExpress clear() {
        // When PatchProxy reports the call as supported, its result is returned and no field is
        // reset.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19177);
        if (proxy.isSupported) {
            return (OrderExpress) proxy.result;
        }
        this.bitField0_ = 0;
        this.orderMeta = null;
        // The shared zero-length array lets a cleared instance be iterated with no elements. The
        // writers still test for null because the field is public and may be reassigned.
        this.goodsInfo = GoodsInfo.emptyArray();
        this.expressMeta = null;
        this.hasAddress_ = false;
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        GoodsInfo[] currentInfos;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 19174);
        if (proxy.isSupported) {
            return;
        }
        OrderInfo orderInfo = this.orderMeta;
        if (orderInfo != null) {
            codedOutputByteBufferNano.b(1, orderInfo);
        }
        GoodsInfo[] infos = this.goodsInfo;
        // A null or empty array writes nothing. Null elements are skipped, so an array {a, null,
        // b} produces two field-2 entries.
        if (infos != null && infos.length > 0) {
            int i = 0;
            while (true) {
                // The bound and the elements come from this.goodsInfo, read again on each pass,
                // not from the local infos.
                currentInfos = this.goodsInfo;
                if (i >= currentInfos.length) {
                    break;
                }
                GoodsInfo goodsInfo = currentInfos[i];
                if (goodsInfo != null) {
                    codedOutputByteBufferNano.b(2, goodsInfo);
                }
                i++;
            }
        }
        ExpressMeta expressMeta = this.expressMeta;
        if (expressMeta != null) {
            codedOutputByteBufferNano.b(3, expressMeta);
        }
        if ((this.bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.writeBool(4, this.hasAddress_);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        GoodsInfo[] currentInfos;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19175);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        // Uses the same null and bit tests as writeTo, element by element, so the computed size
        // matches the bytes written.
        int computeSerializedSize = super.computeSerializedSize();
        OrderInfo orderInfo = this.orderMeta;
        if (orderInfo != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(1, orderInfo);
        }
        GoodsInfo[] infos = this.goodsInfo;
        if (infos != null && infos.length > 0) {
            int i = 0;
            while (true) {
                currentInfos = this.goodsInfo;
                if (i >= currentInfos.length) {
                    break;
                }
                GoodsInfo goodsInfo = currentInfos[i];
                if (goodsInfo != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.d(2, goodsInfo);
                }
                i++;
            }
        }
        ExpressMeta expressMeta = this.expressMeta;
        if (expressMeta != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(3, expressMeta);
        }
        // The bool's size is added only when bit 1 is set, mirroring the writeBool condition in
        // writeTo.
        return (this.bitField0_ & 1) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeBoolSize(4, this.hasAddress_) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public OrderExpress mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19176);
        if (proxy.isSupported) {
            return (OrderExpress) proxy.result;
        }
        // Loops until the tag value is 0 or WireFormatNano.a returns false; fields absent from the
        // input keep their current values.
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                // An existing orderMeta is reused, so a second field-1 entry merges into the same
                // object instead of replacing it.
                if (this.orderMeta == null) {
                    this.orderMeta = new OrderInfo();
                }
                input.readMessage(this.orderMeta);
            } else if (tag == 18) {
                // Tag 18 is field 2, length-delimited (2*8+2). The new array keeps the old
                // elements and appends arrayLength new ones. For example, two held plus
                // arrayLength 3 gives length 5: indices 2 and 3 are filled in the loop and index 4
                // after it.
                int arrayLength = WireFormatNano.b(input, 18);
                GoodsInfo[] oldInfos = this.goodsInfo;
                int length = oldInfos == null ? 0 : oldInfos.length;
                GoodsInfo[] newInfos = new GoodsInfo[length + arrayLength];
                if (length != 0) {
                    System.arraycopy(oldInfos, 0, newInfos, 0, length);
                }
                // every element but the last is followed by its repeated tag
                while (length < newInfos.length - 1) {
                    newInfos[length] = new GoodsInfo();
                    input.readMessage(newInfos[length]);
                    input.a();
                    length++;
                }
                // The final element is read without the extra input.a() call, leaving what follows
                // it for the outer loop.
                newInfos[length] = new GoodsInfo();
                input.readMessage(newInfos[length]);
                // The field is swapped only after every element has been read.
                this.goodsInfo = newInfos;
            } else if (tag == 26) {
                if (this.expressMeta == null) {
                    this.expressMeta = new ExpressMeta();
                }
                input.readMessage(this.expressMeta);
            } else if (tag == 32) {
                // Tag 32 is field 4 with wire type 0; setting bit 1 makes writeTo emit the value
                // again.
                this.hasAddress_ = input.j();
                this.bitField0_ |= 1;
            } else if (!WireFormatNano.a(input, tag)) {
                return this;
            }
        }
    }

    public static OrderExpress parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19179);
        if (proxy.isSupported) {
            return (OrderExpress) proxy.result;
        }
        // MessageNano.mergeFrom fills a fresh instance from the whole array and reports malformed
        // bytes as InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new OrderExpress(), data);
    }

    public static OrderExpress parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19178);
        if (proxy.isSupported) {
            return (OrderExpress) proxy.result;
        }
        // Parses into a fresh instance, so the goods array starts empty and the append logic
        // yields exactly the decoded entries.
        return new OrderExpress().mergeFrom(input);
    }
}
