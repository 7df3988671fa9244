/*
 * Holds one page of a reward product listing as a protobuf nano message: optional error number
 * (field 1) and error text (field 2), a repeated list of RewardProductMeta (field 3), an optional
 * next offset (field 10) and an optional has-more flag (field 11). Scalar presence lives in
 * bitField0_ bits 1, 2, 4 and 8; the list has no bit and is written entry by entry when non-empty.
 * writeTo and computeSerializedSize cover the same fields in the same order. mergeFrom appends
 * each run of field-3 entries to the array already held, so merging twice into one instance joins
 * both lists. Several methods first consult PatchProxy and use its result or skip their body when
 * it reports isSupported.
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

public final class RespOfGetRewardProductList extends MessageNano {
    private static volatile RespOfGetRewardProductList[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 errNo_, 2 errTips_, 4 nextOffset_, 8 hasMore_; the clear methods use the
     * complements -2, -3, -5 and -9.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    private boolean hasMore_;
    private int nextOffset_;
    /**
     * Public, so it may be set to null from outside; clear() resets it to the shared empty array,
     * and writeTo, computeSerializedSize and mergeFrom all treat null like an empty list. Null
     * entries inside are skipped both on write and in the size.
     */
    public RewardProductMeta[] rewardProductMetaList;

    public static RespOfGetRewardProductList[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfGetRewardProductList[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfGetRewardProductList setErrNo(int errNo) {
        this.errNo_ = errNo;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfGetRewardProductList clearErrNo() {
        this.errNo_ = 0;
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfGetRewardProductList setErrTips(String errTips) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 20122);
        if (proxy.isSupported) {
            return (RespOfGetRewardProductList) proxy.result;
        } else if (errTips != null) {
            this.errTips_ = errTips;
            this.bitField0_ |= 2;
            return this;
        } else {
            // A null argument throws instead of being stored.
            throw new NullPointerException();
        }
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfGetRewardProductList clearErrTips() {
        // -3 is ~2, so only the errTips_ bit is cleared; the text goes back to the empty string.
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public int getNextOffset() {
        return this.nextOffset_;
    }

    public RespOfGetRewardProductList setNextOffset(int nextOffset) {
        this.nextOffset_ = nextOffset;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasNextOffset() {
        return (this.bitField0_ & 4) != 0;
    }

    public RespOfGetRewardProductList clearNextOffset() {
        this.nextOffset_ = 0;
        // -5 is ~4, clearing only the nextOffset_ bit.
        this.bitField0_ &= -5;
        return this;
    }

    /**
     * Returns the flag value; hasHasMore reports whether it was set at all, since false is also
     * the default.
     */
    public boolean getHasMore() {
        return this.hasMore_;
    }

    public RespOfGetRewardProductList setHasMore(boolean hasMore) {
        this.hasMore_ = hasMore;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasHasMore() {
        return (this.bitField0_ & 8) != 0;
    }

    public RespOfGetRewardProductList clearHasMore() {
        this.hasMore_ = false;
        // -9 is ~8, clearing only the hasMore_ bit.
        this.bitField0_ &= -9;
        return this;
    }

    public RespOfGetRewardProductList() {
        clear();
    }

    public RespOfGetRewardProductList clear() {
        // If PatchProxy reports isSupported, its result is returned and none of the resets below
        // happen.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20127);
        if (proxy.isSupported) {
            return (RespOfGetRewardProductList) proxy.result;
        }
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        // The shared zero-length array keeps the list non-null after clear without allocating one
        // per message.
        this.rewardProductMetaList = RewardProductMeta.emptyArray();
        this.nextOffset_ = 0;
        this.hasMore_ = false;
        // -1 marks the serialized size as not yet computed, so the next size query recomputes it.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // Fields go out in field-number order 1, 2, 3, 10, 11; nothing is written when PatchProxy
        // reports isSupported.
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 20123).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.a(1, this.errNo_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.writeString(2, this.errTips_);
            }
            RewardProductMeta[] rewardProductMetaArr = this.rewardProductMetaList;
            int i = 0;
            // A null or empty list writes nothing; each non-null entry is passed with field number
            // 3 in array order, and null entries are skipped.
            if (rewardProductMetaArr != null && rewardProductMetaArr.length > 0) {
                while (true) {
                    RewardProductMeta[] rewardProductMetaArr2 = this.rewardProductMetaList;
                    if (i >= rewardProductMetaArr2.length) {
                        break;
                    }
                    RewardProductMeta rewardProductMeta = rewardProductMetaArr2[i];
                    if (rewardProductMeta != null) {
                        codedOutputByteBufferNano.b(3, rewardProductMeta);
                    }
                    i++;
                }
            }
            if ((this.bitField0_ & 4) != 0) {
                codedOutputByteBufferNano.a(10, this.nextOffset_);
            }
            if ((this.bitField0_ & 8) != 0) {
                codedOutputByteBufferNano.writeBool(11, this.hasMore_);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20124);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Sums sizes for exactly what writeTo emits, with the same presence checks and the same
        // skipping of null entries, so the total matches the bytes written.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        RewardProductMeta[] rewardProductMetaArr = this.rewardProductMetaList;
        if (rewardProductMetaArr != null && rewardProductMetaArr.length > 0) {
            int i = 0;
            while (true) {
                RewardProductMeta[] rewardProductMetaArr2 = this.rewardProductMetaList;
                if (i >= rewardProductMetaArr2.length) {
                    break;
                }
                RewardProductMeta rewardProductMeta = rewardProductMetaArr2[i];
                if (rewardProductMeta != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.d(3, rewardProductMeta);
                }
                i++;
            }
        }
        if ((this.bitField0_ & 4) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(10, this.nextOffset_);
        }
        return (this.bitField0_ & 8) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeBoolSize(11, this.hasMore_) : computeSerializedSize;
    }

    @Override
    public RespOfGetRewardProductList mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20126);
        if (proxy.isSupported) {
            return (RespOfGetRewardProductList) proxy.result;
        }
        while (true) {
            // Tags are field number << 3 | wire type: 8, 80 and 88 are varint fields 1, 10 and 11,
            // while 18 and 26 are length-delimited fields 2 and 3.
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
            } else if (tag == 26) {
                // Counts the run of consecutive field-3 entries starting here, so the array grows
                // once per run rather than once per entry.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                RewardProductMeta[] rewardProductMetaArr = this.rewardProductMetaList;
                int length = rewardProductMetaArr == null ? 0 : rewardProductMetaArr.length;
                // Example: with 2 entries already held and a run of 3, the new array has 5 slots;
                // indices 0 and 1 keep the old entries, the loop fills 2 and 3, and the read after
                // the loop fills 4.
                RewardProductMeta[] rewardProductMetaArr2 = new RewardProductMeta[(arrayLength + length)];
                if (length != 0) {
                    System.arraycopy(this.rewardProductMetaList, 0, rewardProductMetaArr2, 0, length);
                }
                // every element but the last is followed by the next tag
                while (length < rewardProductMetaArr2.length - 1) {
                    rewardProductMetaArr2[length] = new RewardProductMeta();
                    input.readMessage(rewardProductMetaArr2[length]);
                    input.a();
                    length++;
                }
                rewardProductMetaArr2[length] = new RewardProductMeta();
                input.readMessage(rewardProductMetaArr2[length]);
                // The new array is installed only after every entry in the run has been read, so a
                // read that throws leaves the previous list in place.
                this.rewardProductMetaList = rewardProductMetaArr2;
            } else if (tag == 80) {
                this.nextOffset_ = input.g();
                this.bitField0_ |= 4;
            } else if (tag != 88) {
                // When parseUnknownField returns false, reading stops and the message built so far
                // is returned.
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.hasMore_ = input.j();
                this.bitField0_ |= 8;
            }
        }
    }

    public static RespOfGetRewardProductList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20125);
        if (proxy.isSupported) {
            return (RespOfGetRewardProductList) proxy.result;
        }
        // Merges the whole byte array into a fresh, cleared instance.
        return (RespOfGetRewardProductList) MessageNano.mergeFrom(new RespOfGetRewardProductList(), data);
    }

    public static RespOfGetRewardProductList parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20128);
        if (proxy.isSupported) {
            return (RespOfGetRewardProductList) proxy.result;
        }
        return new RespOfGetRewardProductList().mergeFrom(input);
    }
}
