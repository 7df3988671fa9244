/*
 * Holds a paged response carrying an error number, error tips, a list of OrderExpress messages, a
 * next offset and a more-results flag, and converts it to and from the protobuf nano wire format.
 * Presence of the four scalar fields is tracked in bitField0_; the list has no bit and only its
 * non-null elements are written. writeTo and computeSerializedSize visit fields 1, 2, 3, 10 and 11
 * in the same order with the same skip rules, so size and output agree. mergeFrom appends list
 * elements while overwriting scalars. Several methods first consult PatchProxy and return its
 * result when it reports support.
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

public final class RespOfGetMyOrderExpress extends MessageNano {
    /**
     * Shared zero-length array handed out by emptyArray, created once on first request under the
     * double-checked lock.
     */
    private static volatile RespOfGetMyOrderExpress[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 for errNo_, 2 for errTips_, 4 for nextOffset_, 8 for hasMore_.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    private int nextOffset_;
    private boolean hasMore_;
    /**
     * Null entries are skipped when writing and sizing; parsing fills each new slot with a fresh
     * OrderExpress.
     */
    public OrderExpress[] orderExpress;

    public static RespOfGetMyOrderExpress[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfGetMyOrderExpress[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    /**
     * Marks the field present, so it is written even when the value is 0.
     */
    public RespOfGetMyOrderExpress setErrNo(int value) {
        this.errNo_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfGetMyOrderExpress clearErrNo() {
        this.errNo_ = 0;
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfGetMyOrderExpress setErrTips(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 20072);
        if (result.isSupported) {
            return (RespOfGetMyOrderExpress) result.result;
        } else if (value != null) {
            this.errTips_ = value;
            this.bitField0_ |= 2;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfGetMyOrderExpress clearErrTips() {
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public int getNextOffset() {
        return this.nextOffset_;
    }

    /**
     * nextOffset_ is written as field 10, so its presence bit 4 and its wire number differ.
     */
    public RespOfGetMyOrderExpress setNextOffset(int value) {
        this.nextOffset_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasNextOffset() {
        return (this.bitField0_ & 4) != 0;
    }

    public RespOfGetMyOrderExpress clearNextOffset() {
        this.nextOffset_ = 0;
        this.bitField0_ &= -5;
        return this;
    }

    public boolean getHasMore() {
        return this.hasMore_;
    }

    public RespOfGetMyOrderExpress setHasMore(boolean value) {
        this.hasMore_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasHasMore() {
        return (this.bitField0_ & 8) != 0;
    }

    public RespOfGetMyOrderExpress clearHasMore() {
        this.hasMore_ = false;
        // -9 is every bit except 8, so only the hasMore_ presence bit is cleared.
        this.bitField0_ &= -9;
        return this;
    }

    public RespOfGetMyOrderExpress() {
        clear();
    }

    public RespOfGetMyOrderExpress clear() {
        // The constructor calls this as well, so a supported proxy result here also replaces the
        // reset of a new instance.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20071);
        if (result.isSupported) {
            return (RespOfGetMyOrderExpress) result.result;
        }
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        // Starts from the shared empty array; mergeFrom copies out of the old array into a new
        // one, so the shared array is not written into.
        this.orderExpress = OrderExpress.emptyArray();
        this.nextOffset_ = 0;
        this.hasMore_ = false;
        // -1 forces the next size query to recompute instead of using a stale cached value.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20068).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                output.a(1, this.errNo_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.a(2, this.errTips_);
            }
            OrderExpress[] expresses = this.orderExpress;
            if (expresses != null && expresses.length > 0) {
                int i = 0;
                while (true) {
                    OrderExpress[] currentExpresses = this.orderExpress;
                    if (i >= currentExpresses.length) {
                        break;
                    }
                    OrderExpress element = currentExpresses[i];
                    if (element != null) {
                        // Each non-null element is written as its own field-3 entry.
                        output.b(3, element);
                    }
                    i++;
                }
            }
            if ((this.bitField0_ & 4) != 0) {
                // Fields 10 and 11 follow field 3, keeping output in ascending field number.
                output.a(10, this.nextOffset_);
            }
            if ((this.bitField0_ & 8) != 0) {
                output.a(11, this.hasMore_);
            }
            super.writeTo(output);
            return;
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20069);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.b(2, this.errTips_);
        }
        OrderExpress[] expresses = this.orderExpress;
        if (expresses != null && expresses.length > 0) {
            int i2 = 0;
            while (true) {
                OrderExpress[] currentExpresses = this.orderExpress;
                if (i2 >= currentExpresses.length) {
                    break;
                }
                OrderExpress element = currentExpresses[i2];
                if (element != null) {
                    // Summed only for non-null elements, the same ones writeTo emits.
                    size += CodedOutputByteBufferNano.d(3, element);
                }
                i2++;
            }
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.g(10, this.nextOffset_);
        }
        if ((this.bitField0_ & 8) != 0) {
            // Returns early with the field-11 size added; otherwise the size so far is the result.
            return size + CodedOutputByteBufferNano.b(11, this.hasMore_);
        }
        return size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public RespOfGetMyOrderExpress mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20070);
        if (result.isSupported) {
            return (RespOfGetMyOrderExpress) result.result;
        }
        while (true) {
            // Tags here: 8 is field 1, 18 field 2, 26 field 3 length-delimited, 80 field 10 varint
            // and 88 field 11 varint; any other tag goes to WireFormatNano.
            int tag = input.a();
            if (tag != 0) {
                if (tag == 8) {
                    this.errNo_ = input.g();
                    this.bitField0_ |= 1;
                } else if (tag == 18) {
                    this.errTips_ = input.k();
                    this.bitField0_ |= 2;
                } else if (tag == 26) {
                    int length = WireFormatNano.b(input, 26);
                    OrderExpress[] oldArray = this.orderExpress;
                    int i = oldArray == null ? 0 : oldArray.length;
                    // Existing elements stay in front; e.g. 1 existing element and a count of 2
                    // for tag 26 gives 3 slots, the last two filled with new messages.
                    OrderExpress[] newArray = new OrderExpress[(i + length)];
                    if (i != 0) {
                        System.arraycopy(oldArray, 0, newArray, 0, i);
                    }
                    // Every slot but the last is filled in the loop, with an extra input call
                    // between messages; the last is filled after the loop without that call.
                    while (i < newArray.length - 1) {
                        OrderExpress express = new OrderExpress();
                        newArray[i] = express;
                        input.a(express);
                        input.a();
                        i++;
                    }
                    OrderExpress lastExpress = new OrderExpress();
                    newArray[i] = lastExpress;
                    input.a(lastExpress);
                    this.orderExpress = newArray;
                } else if (tag == 80) {
                    this.nextOffset_ = input.g();
                    this.bitField0_ |= 4;
                } else if (tag == 88) {
                    this.hasMore_ = input.j();
                    this.bitField0_ |= 8;
                } else if (!WireFormatNano.a(input, tag)) {
                    return this;
                }
            } else {
                // A 0 tag ends parsing.
                return this;
            }
        }
    }

    public static RespOfGetMyOrderExpress parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20073);
        if (result.isSupported) {
            return (RespOfGetMyOrderExpress) result.result;
        }
        // Parses into a fresh instance, so no earlier field values carry over.
        return (RespOfGetMyOrderExpress) MessageNano.mergeFrom(new RespOfGetMyOrderExpress(), data);
    }

    public static RespOfGetMyOrderExpress parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20074);
        if (result.isSupported) {
            return (RespOfGetMyOrderExpress) result.result;
        }
        // Merges into a new instance, so the result holds only values read from this stream.
        return new RespOfGetMyOrderExpress().mergeFrom(input);
    }
}
