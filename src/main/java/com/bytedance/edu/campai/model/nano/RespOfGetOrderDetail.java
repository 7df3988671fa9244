/*
 * Holds the response to an order-detail request as a protobuf nano message. It carries an error
 * number and tip text, the ordered goods, a creation time, the seconds left to pay and the
 * selected class. The scalar fields record their presence in bitField0_ through their set and
 * clear methods, while the two nested message fields count as present whenever they are non-null.
 * writeTo and computeSerializedSize walk the same fields in field-number order under the same
 * presence tests, and mergeFrom reads them back by tag. Several methods first offer the call to
 * PatchProxy and return its result when isSupported is set.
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

public final class RespOfGetOrderDetail extends MessageNano {
    /**
     * Shared zero-length array, created lazily by emptyArray; volatile so that a thread that sees
     * it non-null also sees the finished array.
     */
    private static volatile RespOfGetOrderDetail[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 errNo, 2 errTips, 4 createTime, 8 remainPaySeconds. orderGoods and
     * seletedClass have no bit; for them, null means absent.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    private long createTime_;
    private int remainPaySeconds_;
    public OrderGoodsDetail orderGoods;
    public GoodsClass seletedClass;

    public static RespOfGetOrderDetail[] emptyArray() {
        if (_emptyArray == null) {
            // The second null check inside the lock stops two racing threads from each creating an
            // array, so every caller gets the same instance.
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfGetOrderDetail[0];
                }
            }
        }

        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfGetOrderDetail setErrNo(int value) {
        this.errNo_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfGetOrderDetail clearErrNo() {
        this.errNo_ = 0;
        // -2 is ~1, so the AND clears only the errNo bit and leaves the others; for example,
        // 0b1011 becomes 0b1010.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfGetOrderDetail setErrTips(String value) {
        // When PatchProxy reports isSupported, its result replaces the whole method, including the
        // null check below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 20093);
        if (result.isSupported) {
            return (RespOfGetOrderDetail) result.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.errTips_ = value;
            this.bitField0_ |= 2;
            return this;
        }
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfGetOrderDetail clearErrTips() {
        // Reset to the empty string rather than null, so getErrTips keeps returning a string.
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public long getCreateTime() {
        return this.createTime_;
    }

    public RespOfGetOrderDetail setCreateTime(long value) {
        this.createTime_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasCreateTime() {
        return (this.bitField0_ & 4) != 0;
    }

    public RespOfGetOrderDetail clearCreateTime() {
        this.createTime_ = 0L;
        // -5 is ~4, so only the createTime bit is cleared.
        this.bitField0_ &= -5;
        return this;
    }

    public int getRemainPaySeconds() {
        return this.remainPaySeconds_;
    }

    public RespOfGetOrderDetail setRemainPaySeconds(int value) {
        this.remainPaySeconds_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasRemainPaySeconds() {
        return (this.bitField0_ & 8) != 0;
    }

    public RespOfGetOrderDetail clearRemainPaySeconds() {
        this.remainPaySeconds_ = 0;
        this.bitField0_ &= -9;
        return this;
    }

    public RespOfGetOrderDetail() {
        // Starting from clear() gives every field its default and leaves no presence bit set.
        this.clear();
    }

    public RespOfGetOrderDetail clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.orderGoods = null;
        this.createTime_ = 0L;
        this.remainPaySeconds_ = 0;
        this.seletedClass = null;
        // -1 marks the cached serialized size as not computed, so a stale size from before the
        // reset is not reused.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // The body runs only when PatchProxy does not take the call; fields are written in
        // field-number order, each only when present.
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20089).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                output.a(1, this.errNo_);
            }

            if ((this.bitField0_ & 2) != 0) {
                output.a(2, this.errTips_);
            }

            // Nested messages are written whenever they are non-null, independent of bitField0_.
            if (this.orderGoods != null) {
                output.b(3, this.orderGoods);
            }

            if ((this.bitField0_ & 4) != 0) {
                output.b(4, this.createTime_);
            }

            if ((this.bitField0_ & 8) != 0) {
                output.a(5, this.remainPaySeconds_);
            }

            if (this.seletedClass != null) {
                output.b(6, this.seletedClass);
            }

            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20090);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            // Every branch here mirrors a branch in writeTo with the same presence test; adding a
            // field to one without the other makes the reported size disagree with the bytes
            // written.
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.g(1, this.errNo_);
            }

            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.b(2, this.errTips_);
            }

            if (this.orderGoods != null) {
                size += CodedOutputByteBufferNano.d(3, this.orderGoods);
            }

            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.g(4, this.createTime_);
            }

            if ((this.bitField0_ & 8) != 0) {
                size += CodedOutputByteBufferNano.g(5, this.remainPaySeconds_);
            }

            if (this.seletedClass != null) {
                size += CodedOutputByteBufferNano.d(6, this.seletedClass);
            }

            return size;
        }
    }

    @Override
    public RespOfGetOrderDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20092);
        if (result.isSupported) {
            return (RespOfGetOrderDetail) result.result;
        } else {
            while(true) {
                // Tags follow the protobuf rule tag = field number * 8 + wire type. So 8, 32 and
                // 40 are fields 1, 4 and 5 as varints, and 18, 26 and 50 are fields 2, 3 and 6 as
                // length-delimited data. A tag of 0 ends the loop.
                int tag = input.a();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.errNo_ = input.g();
                        this.bitField0_ |= 1;
                        break;
                    case 18:
                        this.errTips_ = input.k();
                        this.bitField0_ |= 2;
                        break;
                    case 26:
                        // An existing orderGoods is merged into rather than replaced, so a field
                        // that appears twice combines both occurrences.
                        if (this.orderGoods == null) {
                            this.orderGoods = new OrderGoodsDetail();
                        }

                        input.a(this.orderGoods);
                        break;
                    case 32:
                        this.createTime_ = input.f();
                        this.bitField0_ |= 4;
                        break;
                    case 40:
                        this.remainPaySeconds_ = input.g();
                        this.bitField0_ |= 8;
                        break;
                    case 50:
                        // Same merge-into-existing rule as orderGoods, for field 6.
                        if (this.seletedClass == null) {
                            this.seletedClass = new GoodsClass();
                        }

                        input.a(this.seletedClass);
                        break;
                    default:
                        // Any other tag goes to WireFormatNano.a; a false result stops parsing and
                        // returns what was read so far.
                        if (!WireFormatNano.a(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    public static RespOfGetOrderDetail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20094);
        if (result.isSupported) {
            return (RespOfGetOrderDetail) result.result;
        }
        // Parses into a new instance, so no earlier state is merged in.
        return (RespOfGetOrderDetail)MessageNano.mergeFrom(new RespOfGetOrderDetail(), data);
    }

    public static RespOfGetOrderDetail parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20091);
        if (result.isSupported) {
            return (RespOfGetOrderDetail) result.result;
        }
        // Same as the byte-array overload, reading from an existing input instead.
        return (RespOfGetOrderDetail)(new RespOfGetOrderDetail()).mergeFrom(input);
    }
}
