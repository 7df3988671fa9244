/*
 * Holds a response made of an optional error number, optional error text and a list of
 * RewardProductMeta messages, and converts it to and from the protobuf nano wire format. Presence
 * of the two scalar fields is tracked in bitField0_, which writeTo and computeSerializedSize both
 * test so that only set fields are emitted and counted. mergeFrom sets those same bits as it
 * reads, and the static parseFrom methods build a fresh, cleared instance and merge input into it.
 * Several methods first call PatchProxy.proxy and, when its result reports isSupported, return
 * that result or skip their own body.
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

public final class RespOfGetRewardProductList extends MessageNano {
    /**
     * Shared zero-length array built once by emptyArray; volatile so that a thread passing the
     * unlocked null check sees the fully built array.
     */
    private static volatile RespOfGetRewardProductList[] _emptyArray;
    /**
     * Passed to every PatchProxy.proxy call in this class; the static parseFrom methods pass it
     * with a null receiver and true as the fourth argument.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 means errNo_ was set and 2 means errTips_ was set; clear() zeroes it, so a
     * new instance reports neither field.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    /**
     * Starts as the array from RewardProductMeta.emptyArray() rather than null, yet writeTo and
     * computeSerializedSize still guard against a null array and null elements.
     */
    public RewardProductMeta[] rewardProductMetaList;

    public static RespOfGetRewardProductList[] emptyArray() {
        // The unlocked check skips the lock once the array exists, and the second check inside the
        // lock stops two threads from each creating one.
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfGetRewardProductList[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Returns 0 when the field was never set, so hasErrNo is needed to tell an unset field from an
     * explicit 0.
     */
    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfGetRewardProductList setErrNo(int i) {
        this.errNo_ = i;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfGetRewardProductList clearErrNo() {
        this.errNo_ = 0;
        // -2 is ~1, so only the errNo_ bit is cleared and the errTips_ bit is kept.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfGetRewardProductList setErrTips(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 18974);
        if (proxy.isSupported) {
            return (RespOfGetRewardProductList) proxy.result;
        }
        // Null throws NullPointerException and leaves errTips_ and its bit unchanged; this check
        // runs only when the PatchProxy path is not taken.
        if (str != null) {
            this.errTips_ = str;
            this.bitField0_ |= 2;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfGetRewardProductList clearErrTips() {
        this.errTips_ = "";
        // -3 is ~2, clearing only the errTips_ bit.
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfGetRewardProductList() {
        // Puts each new instance in the cleared state: 0, an empty string and an empty list
        // instead of null.
        clear();
    }

    public RespOfGetRewardProductList clear() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18973);
        if (proxy.isSupported) {
            return (RespOfGetRewardProductList) proxy.result;
        }
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.rewardProductMetaList = RewardProductMeta.emptyArray();
        // -1 marks the size cached in MessageNano as not yet computed, so a value from before the
        // clear is not reused.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 18970).isSupported) {
            // A scalar is written only when its presence bit is set, so an explicit 0 or empty
            // string set through a setter is still sent, while a cleared field is not.
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.a(1, this.errNo_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.a(2, this.errTips_);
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
                    // Null elements are skipped: a three-element list with one null writes two
                    // field 3 entries, and computeSerializedSize skips the same element.
                    if (rewardProductMeta != null) {
                        codedOutputByteBufferNano.b(3, rewardProductMeta);
                    }
                    i++;
                }
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18971);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Adds the same fields under the same conditions as writeTo; the two must stay in step or
        // the reported size will not match the bytes written.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(2, this.errTips_);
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
        return computeSerializedSize;
    }

    /**
     * Merges into this object. errNo and errTips are overwritten, and each run of field 3 is
     * appended after the elements already in the list. Parsing stops at tag 0 or when WireFormatNano.a returns
     * false.
     */
    public RespOfGetRewardProductList mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18972);
        if (proxy.isSupported) {
            return (RespOfGetRewardProductList) proxy.result;
        }
        while (true) {
            // The value is matched as a protobuf wire tag, field number shifted left 3 plus wire
            // type: 8 is field 1 as varint, 18 is field 2 and 26 is field 3, both
            // length-delimited.
            int tag = input.a();
            if (tag == 0) {
                break;
            } else if (tag != 8) {
                if (tag != 18) {
                    if (tag != 26) {
                        if (!WireFormatNano.a(input, tag)) {
                            break;
                        }
                    } else {
                        // The new array holds the current elements plus count new ones, with
                        // existing elements copied to the front: 2 existing and count 3 give 5
                        // slots, and slots 2 to 4 get new elements.
                        int count = WireFormatNano.b(input, 26);
                        RewardProductMeta[] rewardProductMetaArr = this.rewardProductMetaList;
                        int length = rewardProductMetaArr == null ? 0 : rewardProductMetaArr.length;
                        RewardProductMeta[] rewardProductMetaArr2 = new RewardProductMeta[(count + length)];
                        if (length != 0) {
                            System.arraycopy(this.rewardProductMetaList, 0, rewardProductMetaArr2, 0, length);
                        }
                        // Every new slot but the last is filled here, with input.a() called after
                        // each; the last slot is filled below without that call, so for 5 slots
                        // starting at 2 the loop fills slots 2 and 3 and slot 4 comes after it.
                        while (length < rewardProductMetaArr2.length - 1) {
                            rewardProductMetaArr2[length] = new RewardProductMeta();
                            input.a(rewardProductMetaArr2[length]);
                            input.a();
                            length++;
                        }
                        rewardProductMetaArr2[length] = new RewardProductMeta();
                        input.a(rewardProductMetaArr2[length]);
                        // The list field is replaced only after every element is read, so an
                        // IOException part-way leaves the earlier list in place.
                        this.rewardProductMetaList = rewardProductMetaArr2;
                    }
                } else {
                    // A repeated field 2 overwrites the earlier text, so the last occurrence wins.
                    this.errTips_ = input.k();
                    this.bitField0_ |= 2;
                }
            } else {
                // As with field 2, the last field 1 read wins.
                this.errNo_ = input.g();
                this.bitField0_ |= 1;
            }
        }
        return this;
    }

    public static RespOfGetRewardProductList parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bArr}, null, changeQuickRedirect, true, 18969);
        if (proxy.isSupported) {
            return (RespOfGetRewardProductList) proxy.result;
        }
        // Starts from a cleared instance and lets MessageNano.mergeFrom run this class's mergeFrom
        // over the whole byte array.
        return MessageNano.mergeFrom(new RespOfGetRewardProductList(), bArr);
    }

    public static RespOfGetRewardProductList parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18975);
        if (proxy.isSupported) {
            return (RespOfGetRewardProductList) proxy.result;
        }
        // Reads from the caller's stream at its current position; IOExceptions from mergeFrom pass
        // straight to the caller.
        return new RespOfGetRewardProductList().mergeFrom(input);
    }
}
