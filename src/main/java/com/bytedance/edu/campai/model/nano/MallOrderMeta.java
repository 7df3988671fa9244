/*
 * Holds an order record with three optional fields and converts it to and from the protobuf wire
 * format: a string at field 1 and two ints at fields 10 and 11. Each setter stores a value and
 * raises one bit in bitField0_. writeTo and computeSerializedSize emit or count a field only when
 * its bit is set, and mergeFrom raises the same bits as it reads. Several methods first pass their
 * arguments to PatchProxy and return the patch result when it reports the call as supported. clear
 * resets every field and bit and is run by the constructor.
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

public final class MallOrderMeta extends MessageNano {

    /**
     * Passed to every PatchProxy.proxy call in this class; it is static, so one value covers all
     * instances.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Zero-length array created on first use and shared by all callers of emptyArray; volatile so
     * a thread reading it outside the lock sees the assigned array.
     */
    private static volatile MallOrderMeta[] _emptyArray;
    /**
     * Presence bits: 1 for orderId_, 2 for payPrice_, 4 for productNum_. A set bit means the field
     * is serialized even when it holds its default, e.g. after setPayPrice(0) the value 0 is still
     * written under field 10.
     */
    private int bitField0_;
    private String orderId_;
    private int payPrice_;
    private int productNum_;

    /**
     * Checks the field once without locking and again while holding InternalNano.c, so concurrent
     * first calls end up with a single array.
     */
    public static MallOrderMeta[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new MallOrderMeta[0];
                }
            }
        }
        return _emptyArray;
    }

    public MallOrderMeta() {
        clear();
    }

    public String getOrderId() {
        return orderId_;
    }

    /**
     * Tells an unset id from one set to "", since getOrderId returns "" in both cases.
     */
    public boolean hasOrderId() {
        return (bitField0_ & 1) != 0;
    }

    public MallOrderMeta setOrderId(String value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18943);
        if (proxyResult.isSupported) {
            return (MallOrderMeta) proxyResult.result;
        }
        // Null is rejected before any state changes, so this setter never stores null and never
        // sets bit 1 for it.
        if (value == null) {
            throw new NullPointerException();
        }
        orderId_ = value;
        bitField0_ |= 1;
        return this;
    }

    public MallOrderMeta clearOrderId() {
        orderId_ = "";
        // Clears only bit 1: with all three fields set, 0b111 & ~1 leaves 0b110, so payPrice_ and
        // productNum_ are still serialized.
        bitField0_ = (~1) & bitField0_;
        return this;
    }

    public int getPayPrice() {
        return payPrice_;
    }

    public boolean hasPayPrice() {
        return (bitField0_ & 2) != 0;
    }

    public MallOrderMeta setPayPrice(int value) {
        payPrice_ = value;
        bitField0_ |= 2;
        return this;
    }

    public MallOrderMeta clearPayPrice() {
        payPrice_ = 0;
        bitField0_ = (~2) & bitField0_;
        return this;
    }

    public int getProductNum() {
        return productNum_;
    }

    public boolean hasProductNum() {
        return (bitField0_ & 4) != 0;
    }

    public MallOrderMeta setProductNum(int value) {
        productNum_ = value;
        bitField0_ |= 4;
        return this;
    }

    public MallOrderMeta clearProductNum() {
        productNum_ = 0;
        bitField0_ = (~4) & bitField0_;
        return this;
    }

    public MallOrderMeta clear() {
        bitField0_ = 0;
        orderId_ = "";
        payPrice_ = 0;
        productNum_ = 0;
        // -1 marks the size cached by MessageNano as not computed, so a size from before the reset
        // is not reused.
        cachedSize = -1;
        return this;
    }

    /**
     * Writes only fields whose bit is set, in field order 1, 10, 11, then runs
     * MessageNano.writeTo. Every field written here must be counted by computeSerializedSize under
     * the same condition, or the two disagree.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18939);
        if (proxyResult.isSupported) {
            return;
        }
        if ((bitField0_ & 1) != 0) {
            output.a(1, orderId_);
        }
        if ((bitField0_ & 2) != 0) {
            output.a(10, payPrice_);
        }
        if ((bitField0_ & 4) != 0) {
            output.a(11, productNum_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18940);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // Starts from the superclass size and adds one term per set field; the early return on the
        // last field gives the same sum as adding and falling through.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.b(1, orderId_);
        }
        if ((bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.g(10, payPrice_);
        }
        if ((bitField0_ & 4) != 0) {
            return size + CodedOutputByteBufferNano.g(11, productNum_);
        }
        return size;
    }

    /**
     * Reads tags until a tag of 0 or a rejected unknown tag. Tags follow the protobuf rule field
     * << 3 | wire type: 10 is (1 << 3) | 2, length-delimited field 1; 80 is (10 << 3) | 0 and 88
     * is (11 << 3) | 0, varint fields 10 and 11. Nothing is cleared first, so fields the input
     * does not carry keep their earlier values.
     */
    @Override
    public MallOrderMeta mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18938);
        if (proxyResult.isSupported) {
            return (MallOrderMeta) proxyResult.result;
        }
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                orderId_ = input.k();
                bitField0_ |= 1;
            } else if (tag == 80) {
                payPrice_ = input.g();
                bitField0_ |= 2;
            } else if (tag != 88) {
                if (!WireFormatNano.a(input, tag)) {
                    return this;
                }
            } else {
                productNum_ = input.g();
                bitField0_ |= 4;
            }
        }
    }

    /**
     * Starts from a new instance, so no earlier field values can carry over as they can when
     * mergeFrom is called on an existing object.
     */
    public static MallOrderMeta parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18941);
        if (proxyResult.isSupported) {
            return (MallOrderMeta) proxyResult.result;
        }
        return MessageNano.mergeFrom(new MallOrderMeta(), data);
    }

    public static MallOrderMeta parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18942);
        if (proxyResult.isSupported) {
            return (MallOrderMeta) proxyResult.result;
        }
        return new MallOrderMeta().mergeFrom(input);
    }
}
