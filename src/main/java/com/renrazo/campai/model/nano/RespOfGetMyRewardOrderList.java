/*
 * Holds a paged list response made of an error number and tip, a next offset, a has-more flag and
 * a repeated list of RewardOrder, and converts it to and from the protobuf nano wire format.
 * Scalar fields track presence in bits 1, 2, 4 and 8 of bitField0_. writeTo and
 * computeSerializedSize emit only the scalars whose bit is set, plus each non-null entry of
 * rewardOrderList. mergeFrom reads tagged fields into the same state and appends list entries to
 * any already held. Both parseFrom overloads start from a fresh instance. The string setter,
 * clear, the serialization methods and both parseFrom overloads first call PatchProxy and return
 * its result when it reports isSupported.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class RespOfGetMyRewardOrderList extends MessageNano {
    /**
     * Shared zero-length array, made once under a lock by emptyArray. It is volatile so other
     * threads see the finished array.
     */
    private static volatile RespOfGetMyRewardOrderList[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 errNo_, 2 errTips_, 4 nextOffset_, 8 hasMore_. For example, clearHasMore on
     * 15 leaves 15 & -9 = 7.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    private boolean hasMore_;
    private int nextOffset_;
    /**
     * Public and not tracked in bitField0_. clear sets it to the shared empty array rather than
     * null, and null entries inside it are skipped when writing and sizing.
     */
    public RewardOrder[] rewardOrderList;

    public static RespOfGetMyRewardOrderList[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfGetMyRewardOrderList[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfGetMyRewardOrderList setErrNo(int value) {
        this.errNo_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfGetMyRewardOrderList clearErrNo() {
        this.errNo_ = 0;
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfGetMyRewardOrderList setErrTips(String value) {
        // A null value throws NullPointerException unless the proxy handled the call first.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18923);
        if (proxyResult.isSupported) {
            return (RespOfGetMyRewardOrderList) proxyResult.result;
        }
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

    public RespOfGetMyRewardOrderList clearErrTips() {
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public int getNextOffset() {
        return this.nextOffset_;
    }

    public RespOfGetMyRewardOrderList setNextOffset(int value) {
        this.nextOffset_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasNextOffset() {
        return (this.bitField0_ & 4) != 0;
    }

    public RespOfGetMyRewardOrderList clearNextOffset() {
        this.nextOffset_ = 0;
        this.bitField0_ &= -5;
        return this;
    }

    public boolean getHasMore() {
        return this.hasMore_;
    }

    /**
     * getHasMore returns the flag itself, while hasHasMore reports whether it was set. An
     * explicitly set false is still written as field 4.
     */
    public RespOfGetMyRewardOrderList setHasMore(boolean value) {
        this.hasMore_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasHasMore() {
        return (this.bitField0_ & 8) != 0;
    }

    public RespOfGetMyRewardOrderList clearHasMore() {
        this.hasMore_ = false;
        this.bitField0_ &= -9;
        return this;
    }

    public RespOfGetMyRewardOrderList() {
        clear();
    }

    public RespOfGetMyRewardOrderList clear() {
        // Unlike the scalar clears, this full reset can be replaced by the proxy.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18926);
        if (proxyResult.isSupported) {
            return (RespOfGetMyRewardOrderList) proxyResult.result;
        }
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.nextOffset_ = 0;
        this.hasMore_ = false;
        // The shared zero-length array has no slots, so nothing can be stored through it.
        // mergeFrom replaces it with a new array rather than writing into it.
        this.rewardOrderList = RewardOrder.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Scalars are written in field-number order under their presence bits. List entries follow
        // as field 5, one per non-null element, so a list of three with one null writes two
        // entries.
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18922).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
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
            RewardOrder[] rewardOrderArr = this.rewardOrderList;
            if (rewardOrderArr != null && rewardOrderArr.length > 0) {
                int i = 0;
                while (true) {
                    // The field is read again on each pass instead of using rewardOrderArr. This
                    // works because the array is not changed during the loop.
                    RewardOrder[] rewardOrderArr2 = this.rewardOrderList;
                    if (i >= rewardOrderArr2.length) {
                        break;
                    }
                    RewardOrder rewardOrder = rewardOrderArr2[i];
                    if (rewardOrder != null) {
                        output.b(5, rewardOrder);
                    }
                    i++;
                }
            }
            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        // Must apply exactly the tests writeTo uses. Otherwise the size computed here would not
        // match the bytes actually written.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18924);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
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
        RewardOrder[] rewardOrderArr = this.rewardOrderList;
        // A null or empty list adds nothing, so the size is just the scalar total.
        if (rewardOrderArr == null || rewardOrderArr.length <= 0) {
            return size;
        }
        int i = 0;
        while (true) {
            RewardOrder[] rewardOrderArr2 = this.rewardOrderList;
            if (i >= rewardOrderArr2.length) {
                return size;
            }
            RewardOrder rewardOrder = rewardOrderArr2[i];
            if (rewardOrder != null) {
                size += CodedOutputByteBufferNano.d(5, rewardOrder);
            }
            i++;
        }
    }

    @Override
    public RespOfGetMyRewardOrderList mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18925);
        if (proxyResult.isSupported) {
            return (RespOfGetMyRewardOrderList) proxyResult.result;
        }
        while (true) {
            // Keys are the field number shifted left 3 OR the wire type. 8 and 24 and 32 are
            // fields 1, 3 and 4 as varints, 18 is field 2 and 42 is field 5 as length-delimited,
            // and 0 ends the message.
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            if (tag != 8) {
                if (tag != 18) {
                    if (tag != 24) {
                        if (tag != 32) {
                            if (tag != 42) {
                                // Unrecognised tags go to WireFormatNano.a. A false result ends parsing with
                                // the fields read so far.
                                if (!WireFormatNano.a(input, tag)) {
                                    return this;
                                }
                            } else {
                                // The new array holds the old entries plus arrayLength new ones.
                                // With 2 orders held and arrayLength 3, it has 5 slots: indices 0
                                // and 1 are copied, and indices 2 to 4 are filled from input.
                                int arrayLength = WireFormatNano.b(input, 42);
                                RewardOrder[] rewardOrderArr = this.rewardOrderList;
                                int length = rewardOrderArr == null ? 0 : rewardOrderArr.length;
                                int i = length;
                                RewardOrder[] newArray = new RewardOrder[(arrayLength + length)];
                                if (length != 0) {
                                    System.arraycopy(this.rewardOrderList, 0, newArray, 0, length);
                                }
                                // Every new slot but the last gets a fresh RewardOrder merged from
                                // input, followed by an input.a() call whose value is discarded.
                                // The last slot is filled below without that call. In the example,
                                // the loop fills indices 2 and 3, and index 4 is filled after it.
                                while (i < newArray.length - 1) {
                                    newArray[i] = new RewardOrder();
                                    input.a(newArray[i]);
                                    input.a();
                                    i++;
                                }
                                newArray[i] = new RewardOrder();
                                input.a(newArray[i]);
                                // Replacing the field only after every slot is filled keeps the
                                // old list intact while the entries are read. Entries accumulate
                                // across repeated merges instead of being reset.
                                this.rewardOrderList = newArray;
                            }
                        } else {
                            this.hasMore_ = input.j();
                            this.bitField0_ |= 8;
                        }
                    } else {
                        this.nextOffset_ = input.g();
                        this.bitField0_ |= 4;
                    }
                } else {
                    this.errTips_ = input.k();
                    this.bitField0_ |= 2;
                }
            } else {
                this.errNo_ = input.g();
                this.bitField0_ |= 1;
            }
        }
    }

    public static RespOfGetMyRewardOrderList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Static methods pass null in place of this to the proxy. Malformed bytes surface as
        // InvalidProtocolBufferNanoException.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18928);
        if (proxyResult.isSupported) {
            return (RespOfGetMyRewardOrderList) proxyResult.result;
        }
        return MessageNano.mergeFrom(new RespOfGetMyRewardOrderList(), data);
    }

    public static RespOfGetMyRewardOrderList parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18927);
        if (proxyResult.isSupported) {
            return (RespOfGetMyRewardOrderList) proxyResult.result;
        }
        // Merging into a new instance means the result holds only what this input supplies, on top
        // of the defaults from clear.
        return new RespOfGetMyRewardOrderList().mergeFrom(input);
    }
}
