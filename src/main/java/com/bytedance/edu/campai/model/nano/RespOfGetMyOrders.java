/*
 * Holds a paged response of orders as a protocol buffer nano message: an error number, error tip
 * text, a repeated list of OrderGoodsDetail entries, a next offset and a has-more flag. Each
 * scalar field has a presence bit in bitField0_ that setters and mergeFrom set and the clear
 * methods remove. writeTo and computeSerializedSize emit a scalar only when its bit is set, so the
 * two must stay in step. Parsing enters through parseFrom, which builds a cleared instance and
 * fills it in mergeFrom, and several methods first ask PatchProxy and return its result when it
 * reports support.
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

public final class RespOfGetMyOrders extends MessageNano {
    /**
     * Passed to each PatchProxy.proxy call in this class; a method body runs only when the
     * returned result is not marked isSupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Volatile so the double-checked locking in emptyArray publishes the shared zero-length array
     * fully built to other threads.
     */
    private static volatile RespOfGetMyOrders[] _emptyArray;
    /**
     * Presence bits: 1 for errNo, 2 for errTips, 4 for nextOffset, 8 for hasMore; the order list
     * has no bit.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    /**
     * Public and unguarded, so callers may assign null or arrays with null slots; writeTo and
     * computeSerializedSize skip both.
     */
    public OrderGoodsDetail[] orderGoods;
    private int nextOffset_;
    private boolean hasMore_;

    public static RespOfGetMyOrders[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfGetMyOrders[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfGetMyOrders setErrNo(int value) {
        this.errNo_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfGetMyOrders clearErrNo() {
        this.errNo_ = 0;
        // -2 is the two's complement of ~1, so this clears only the errNo bit and leaves the other
        // three untouched.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfGetMyOrders setErrTips(String value) {
        // The proxy is consulted before the null check, so a supported proxy result bypasses it.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 20075);
        if (proxy.isSupported) {
            return (RespOfGetMyOrders) proxy.result;
        }
        if (value == null) {
            throw new NullPointerException();
        }
        this.errTips_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfGetMyOrders clearErrTips() {
        // Reset to the empty string rather than null so getErrTips never hands back null after a
        // clear.
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public int getNextOffset() {
        return this.nextOffset_;
    }

    public RespOfGetMyOrders setNextOffset(int value) {
        this.nextOffset_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasNextOffset() {
        return (this.bitField0_ & 4) != 0;
    }

    public RespOfGetMyOrders clearNextOffset() {
        this.nextOffset_ = 0;
        this.bitField0_ &= -5;
        return this;
    }

    public boolean getHasMore() {
        return this.hasMore_;
    }

    public RespOfGetMyOrders setHasMore(boolean value) {
        this.hasMore_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasHasMore() {
        return (this.bitField0_ & 8) != 0;
    }

    public RespOfGetMyOrders clearHasMore() {
        this.hasMore_ = false;
        this.bitField0_ &= -9;
        return this;
    }

    /**
     * All defaults live in clear, so a new instance and a reused one start from the same state.
     */
    public RespOfGetMyOrders() {
        clear();
    }

    public RespOfGetMyOrders clear() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20080);
        if (proxy.isSupported) {
            return (RespOfGetMyOrders) proxy.result;
        }
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.orderGoods = OrderGoodsDetail.emptyArray();
        this.nextOffset_ = 0;
        this.hasMore_ = false;
        // -1 marks the cached size as not computed, forcing the next size request to call
        // computeSerializedSize again.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20076).isSupported) {
            return;
        }
        // Fields go out in field-number order 1, 2, 3, 10, 11, each tagged with its number.
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.errTips_);
        }
        // Each non-null element is written as its own length-delimited field 3 record, so a
        // three-item array yields three records.
        if (this.orderGoods != null && this.orderGoods.length > 0) {
            int i = 0;
            while (true) {
                OrderGoodsDetail[] orderGoodsDetailArr = this.orderGoods;
                if (i >= orderGoodsDetailArr.length) {
                    break;
                }
                OrderGoodsDetail element = orderGoodsDetailArr[i];
                if (element != null) {
                    output.writeMessage(3, element);
                }
                i++;
            }
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeInt32(10, this.nextOffset_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeBool(11, this.hasMore_);
        }
        // The base class writes after the declared fields, matching the base size that
        // computeSerializedSize adds first.
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20077);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Example: errNo 5 costs 2 bytes (one tag byte, one varint byte), while a negative errNo
        // costs 11, since negative int32 values are sign-extended to a 10-byte varint.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        if (this.orderGoods != null && this.orderGoods.length > 0) {
            int i = 0;
            while (true) {
                OrderGoodsDetail[] orderGoodsDetailArr = this.orderGoods;
                if (i >= orderGoodsDetailArr.length) {
                    break;
                }
                OrderGoodsDetail element = orderGoodsDetailArr[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
                i++;
            }
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(10, this.nextOffset_);
        }
        if ((this.bitField0_ & 8) != 0) {
            // hasMore always adds 2 bytes here: tag 88 fits in one varint byte and a bool encodes
            // as one byte.
            return size + CodedOutputByteBufferNano.computeBoolSize(11, this.hasMore_);
        }
        return size;
    }

    @Override
    public RespOfGetMyOrders mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20078);
        if (proxy.isSupported) {
            return (RespOfGetMyOrders) proxy.result;
        }
        while (true) {
            int tag = input.readTag();
            // readTag yields 0 at the end of the input, which ends a normal parse.
            if (tag == 0) {
                return this;
            }
            // Tags are field number shifted left by 3 plus wire type: 8 is field 1 as varint, 18
            // field 2 length-delimited, 26 field 3 length-delimited, 80 field 10 and 88 field 11
            // as varints.
            if (tag == 8) {
                this.errNo_ = input.readInt32();
                this.bitField0_ |= 1;
            } else if (tag != 18) {
                if (tag == 26) {
                    // Counts how many consecutive field 3 records follow, so the array grows once
                    // per run instead of once per element.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    OrderGoodsDetail[] orderGoodsDetailArr = this.orderGoods;
                    int length = orderGoodsDetailArr == null ? 0 : orderGoodsDetailArr.length;
                    // Merging appends: with 2 items already held and a run of 3, the new array has
                    // 5 slots and the old 2 are copied to the front.
                    OrderGoodsDetail[] orderGoodsDetailArr2 = new OrderGoodsDetail[(length + arrayLength)];
                    if (length != 0) {
                        System.arraycopy(this.orderGoods, 0, orderGoodsDetailArr2, 0, length);
                    }
                    // Every element but the last is followed by a readTag that consumes the next
                    // record's repeated tag 26; in the example, slots 2 and 3 are read this way.
                    while (length < orderGoodsDetailArr2.length - 1) {
                        orderGoodsDetailArr2[length] = new OrderGoodsDetail();
                        input.readMessage(orderGoodsDetailArr2[length]);
                        input.readTag();
                        length++;
                    }
                    // The last slot, slot 4 in the example, skips readTag so the outer loop reads
                    // whatever tag comes after the run.
                    orderGoodsDetailArr2[length] = new OrderGoodsDetail();
                    input.readMessage(orderGoodsDetailArr2[length]);
                    this.orderGoods = orderGoodsDetailArr2;
                } else if (tag == 80) {
                    this.nextOffset_ = input.readInt32();
                    this.bitField0_ |= 4;
                } else if (tag == 88) {
                    this.hasMore_ = input.readBool();
                    this.bitField0_ |= 8;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.errTips_ = input.readString();
                this.bitField0_ |= 2;
            }
        }
    }

    public static RespOfGetMyOrders parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20079);
        if (proxy.isSupported) {
            return (RespOfGetMyOrders) proxy.result;
        }
        // Wraps the byte array and runs mergeFrom on a fresh, cleared instance, throwing
        // InvalidProtocolBufferNanoException on malformed data.
        return MessageNano.mergeFrom(new RespOfGetMyOrders(), data);
    }

    public static RespOfGetMyOrders parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20081);
        if (proxy.isSupported) {
            return (RespOfGetMyOrders) proxy.result;
        }
        // Reads from the buffer's current position until end of input or a stop tag, leaving the
        // buffer just past the last field consumed.
        return new RespOfGetMyOrders().mergeFrom(input);
    }
}
