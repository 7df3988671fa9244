/*
 * Holds the reply to a gift-order list request as a protobuf nano message with an error number,
 * tips text, a next offset, a has-more flag and a repeated list of GiftOrder messages. Each of the
 * four scalar fields records in bitField0_ whether it was set. writeTo and computeSerializedSize
 * emit only the set scalars plus every non-null list element, so both must test the same bits and
 * fields. mergeFrom reads tagged values back into the same fields, and each parseFrom builds a new
 * instance and merges into it.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class RespOfGetMyGiftOrderList extends com.google.protobuf.nano.MessageNano {
    /**
     * Shared zero-length array handed out by emptyArray; volatile so a thread that skips the lock
     * still sees the fully built array.
     */
    private static volatile RespOfGetMyGiftOrderList[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits for the scalar fields: 1 for errNo_, 2 for errTips_, 4 for nextOffset_ and 8
     * for hasMore_. The list has no bit, and an empty array means it is absent.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    /**
     * Public and without a presence bit. clear sets it to the shared empty array, and null entries
     * are skipped when writing and sizing.
     */
    public GiftOrder[] giftOrderList;
    private boolean hasMore_;
    private int nextOffset_;

    public static RespOfGetMyGiftOrderList[] emptyArray() {
        // The array is created at most once: the second null check inside the lock stops two
        // threads that both saw null from each building one.
        if (_emptyArray == null) {
            synchronized (com.google.protobuf.nano.InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfGetMyGiftOrderList[0];
                }
            }
        }
        return _emptyArray;
    }

    public RespOfGetMyGiftOrderList() {
        // Starting from clear() leaves the strings non-null, the list as an empty array and no
        // presence bits set.
        clear();
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfGetMyGiftOrderList setErrNo(int value) {
        this.errNo_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfGetMyGiftOrderList clearErrNo() {
        this.errNo_ = 0;
        // -2 is every bit except 1, so only the errNo_ presence bit is dropped. The other clear
        // methods use -3, -5 and -9 the same way, e.g. 0b1111 & -3 leaves 0b1101.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfGetMyGiftOrderList setErrTips(String value) {
        // When the PatchProxy redirect reports isSupported, its result is returned and the rest of
        // the method is skipped; the same guard opens the other proxied methods here.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18902);
        if (proxy.isSupported) {
            return (RespOfGetMyGiftOrderList) proxy.result;
        }
        // Null is refused with NullPointerException, so errTips_ never holds null and writeTo
        // passes it on without a check.
        if (value != null) {
            this.errTips_ = value;
            this.bitField0_ |= 2;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfGetMyGiftOrderList clearErrTips() {
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public int getNextOffset() {
        return this.nextOffset_;
    }

    public RespOfGetMyGiftOrderList setNextOffset(int value) {
        this.nextOffset_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasNextOffset() {
        return (this.bitField0_ & 4) != 0;
    }

    public RespOfGetMyGiftOrderList clearNextOffset() {
        this.nextOffset_ = 0;
        this.bitField0_ &= -5;
        return this;
    }

    public boolean getHasMore() {
        return this.hasMore_;
    }

    public RespOfGetMyGiftOrderList setHasMore(boolean value) {
        this.hasMore_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    /**
     * Tells an explicit false apart from an unset flag, which getHasMore alone cannot do.
     */
    public boolean hasHasMore() {
        return (this.bitField0_ & 8) != 0;
    }

    public RespOfGetMyGiftOrderList clearHasMore() {
        this.hasMore_ = false;
        this.bitField0_ &= -9;
        return this;
    }

    public RespOfGetMyGiftOrderList clear() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18905);
        if (proxy.isSupported) {
            return (RespOfGetMyGiftOrderList) proxy.result;
        }
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.nextOffset_ = 0;
        this.hasMore_ = false;
        this.giftOrderList = GiftOrder.emptyArray();
        // cachedSize is reset to -1 so a size computed before clearing is not reused.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18899).isSupported) {
            // Fields go out in ascending field-number order, and scalars go out only when their
            // presence bit is set. An unset errNo_ of 0 writes nothing, while a set 0 is written.
            int i = this.bitField0_;
            if ((i & 1) != 0) {
                output.a(1, this.errNo_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.a(2, this.errTips_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.a(3, this.nextOffset_);
            }
            if ((this.bitField0_ & 8) != 0) {
                output.a(4, this.hasMore_);
            }
            GiftOrder[] giftOrderArr = this.giftOrderList;
            // Each non-null element is written as its own field 5 entry; a null or empty list
            // writes nothing for field 5.
            if (giftOrderArr != null && giftOrderArr.length > 0) {
                int i2 = 0;
                while (true) {
                    GiftOrder[] giftOrderArr2 = this.giftOrderList;
                    if (i2 >= giftOrderArr2.length) {
                        break;
                    }
                    GiftOrder element = giftOrderArr2[i2];
                    if (element != null) {
                        output.b(5, element);
                    }
                    i2++;
                }
            }
            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18900);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Mirrors writeTo field by field. A field added to one must be added to the other, or the
        // computed size will not match the bytes written.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.b(2, this.errTips_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.g(3, this.nextOffset_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.b(4, this.hasMore_);
        }
        GiftOrder[] giftOrderArr = this.giftOrderList;
        if (giftOrderArr != null && giftOrderArr.length > 0) {
            int i = 0;
            while (true) {
                GiftOrder[] giftOrderArr2 = this.giftOrderList;
                if (i >= giftOrderArr2.length) {
                    break;
                }
                GiftOrder element = giftOrderArr2[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.d(5, element);
                }
                i++;
            }
        }
        return size;
    }

    @Override
    public RespOfGetMyGiftOrderList mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18904);
        if (proxy.isSupported) {
            return (RespOfGetMyGiftOrderList) proxy.result;
        }
        while (true) {
            // Each tag is the field number times 8 plus the wire type. 8 is field 1 type 0, 18 is
            // field 2 type 2, 24 and 32 are fields 3 and 4, and 42 is field 5 type 2. A tag of 0
            // ends the loop.
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.errNo_ = input.g();
                this.bitField0_ |= 1;
            } else if (tag == 18) {
                this.errTips_ = input.k();
                this.bitField0_ |= 2;
            } else if (tag == 24) {
                this.nextOffset_ = input.g();
                this.bitField0_ |= 4;
            } else if (tag == 32) {
                this.hasMore_ = input.j();
                this.bitField0_ |= 8;
            } else if (tag == 42) {
                // Repeated field 5 appends: the old elements are copied and arrayLength new ones
                // follow them. For example, 2 held plus arrayLength 3 gives an array of 5 with
                // slots 2 to 4 filled here. Parsing into a message that was not cleared therefore
                // keeps the earlier orders.
                int arrayLength = WireFormatNano.b(input, 42);
                GiftOrder[] giftOrderArr = this.giftOrderList;
                int i2 = giftOrderArr == null ? 0 : giftOrderArr.length;
                GiftOrder[] newArray = new GiftOrder[i2 + arrayLength];
                if (i2 != 0) {
                    System.arraycopy(this.giftOrderList, 0, newArray, 0, i2);
                }
                while (i2 < newArray.length - 1) {
                    newArray[i2] = new GiftOrder();
                    input.a(newArray[i2]);
                    // Between elements, the same no-argument call the outer loop uses for each tag
                    // is made. It is left out after the last element, so the outer loop's own call
                    // handles what follows.
                    input.a();
                    i2++;
                }
                newArray[i2] = new GiftOrder();
                input.a(newArray[i2]);
                this.giftOrderList = newArray;
            } else if (!WireFormatNano.a(input, tag)) {
                return this;
            }
        }
    }

    public static RespOfGetMyGiftOrderList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18903);
        // Builds a fresh message and merges the whole byte array into it through the MessageNano
        // helper.
        return proxy.isSupported ? (RespOfGetMyGiftOrderList) proxy.result : com.google.protobuf.nano.MessageNano.mergeFrom(new RespOfGetMyGiftOrderList(), data);
    }

    public static RespOfGetMyGiftOrderList parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18901);
        // Merges the stream into a new instance, so no earlier list entries can be appended to.
        return proxy.isSupported ? (RespOfGetMyGiftOrderList) proxy.result : new RespOfGetMyGiftOrderList().mergeFrom(input);
    }
}
