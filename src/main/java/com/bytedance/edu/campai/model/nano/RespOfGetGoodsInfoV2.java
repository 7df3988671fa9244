/*
 * Holds the response of a multi-goods lookup as a protobuf nano message: an error number, error
 * text, a repeated list of GoodsInfo entries and an allInvalid flag. The three scalars are tracked
 * by presence bits that the setters and mergeFrom set and the clear methods drop; the list is
 * present when it has non-null elements. writeTo emits fields 1 to 4 in order,
 * computeSerializedSize counts them under the same conditions, and mergeFrom appends list entries
 * across calls. setErrTips, clear, writeTo, computeSerializedSize, mergeFrom and both parseFrom
 * methods first call PatchProxy and, when its result reports isSupported, return that result
 * without running their own body.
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
import java.util.Objects;

public final class RespOfGetGoodsInfoV2 extends MessageNano {
    /**
     * Shared zero-length array returned by emptyArray; volatile so its publication under the lock
     * is visible to threads that read it without locking.
     */
    private static volatile RespOfGetGoodsInfoV2[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit 1 marks errNo, bit 2 errTips and bit 4 allInvalid. A scalar is serialized only when its
     * bit is set, so an explicit false for allInvalid is still sent once setAllInvalid has been
     * called.
     */
    private int bitField0_;
    /**
     * Starts as the shared empty array after clear; null elements are skipped when writing, and
     * mergeFrom appends to the existing contents.
     */
    public GoodsInfo[] goodsInfos;
    private boolean allInvalid_;
    private int errNo_;
    private String errTips_;

    public static RespOfGetGoodsInfoV2[] emptyArray() {
        if (_emptyArray == null) {
            // The inner null check stops a thread that waited for the lock from allocating a
            // second array.
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfGetGoodsInfoV2[0];
                }
            }
        }
        return _emptyArray;
    }

    public RespOfGetGoodsInfoV2() {
        // clear gives the new instance its defaults, including an empty goodsInfos array and a
        // cachedSize of -1.
        clear();
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfGetGoodsInfoV2 setErrNo(int errNo) {
        this.errNo_ = errNo;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfGetGoodsInfoV2 clearErrNo() {
        this.errNo_ = 0;
        // -2 is ~1: with all three bits set, 7 & -2 = 6 keeps errTips and allInvalid present.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfGetGoodsInfoV2 setErrTips(String errTips) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 20010);
        if (result.isSupported) {
            return (RespOfGetGoodsInfoV2) result.result;
        }
        // Null throws NullPointerException before errTips_ or the presence bits change.
        Objects.requireNonNull(errTips);
        this.errTips_ = errTips;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfGetGoodsInfoV2 clearErrTips() {
        this.errTips_ = "";
        // -3 is ~2, so 7 & -3 = 5 leaves errNo and allInvalid present.
        this.bitField0_ &= -3;
        return this;
    }

    public boolean getAllInvalid() {
        // Returns false both when unset and when set to false; hasAllInvalid tells the two apart.
        return this.allInvalid_;
    }

    public RespOfGetGoodsInfoV2 setAllInvalid(boolean allInvalid) {
        this.allInvalid_ = allInvalid;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasAllInvalid() {
        return (this.bitField0_ & 4) != 0;
    }

    public RespOfGetGoodsInfoV2 clearAllInvalid() {
        this.allInvalid_ = false;
        // -5 is ~4, so 7 & -5 = 3 drops only the allInvalid bit.
        this.bitField0_ &= -5;
        return this;
    }

    public RespOfGetGoodsInfoV2 clear() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20012);
        if (result.isSupported) {
            return (RespOfGetGoodsInfoV2) result.result;
        }
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        // goodsInfos is reset to the shared empty array instead of null, so the serialization
        // loops see length 0.
        this.goodsInfos = GoodsInfo.emptyArray();
        this.allInvalid_ = false;
        // -1 marks the size as not computed, forcing the next size query to recompute.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 20007).isSupported) {
            return;
        }
        if ((this.bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.a(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            codedOutputByteBufferNano.a(2, this.errTips_);
        }
        GoodsInfo[] goodsInfoArr = this.goodsInfos;
        // Each non-null GoodsInfo is written as a separate occurrence of field 3, so two non-null
        // entries and one null produce two field-3 entries.
        if (goodsInfoArr != null && goodsInfoArr.length > 0) {
            int i = 0;
            while (true) {
                GoodsInfo[] goodsInfoArr2 = this.goodsInfos;
                if (i >= goodsInfoArr2.length) {
                    break;
                }
                GoodsInfo goodsInfo = goodsInfoArr2[i];
                if (goodsInfo != null) {
                    codedOutputByteBufferNano.b(3, goodsInfo);
                }
                i++;
            }
        }
        // allInvalid comes after the list because it is field 4 and fields are emitted in
        // ascending order.
        if ((this.bitField0_ & 4) != 0) {
            codedOutputByteBufferNano.a(4, this.allInvalid_);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20009);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Each term below must follow the same condition writeTo uses, or the computed size will
        // not match the bytes written.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(2, this.errTips_);
        }
        GoodsInfo[] goodsInfoArr = this.goodsInfos;
        if (goodsInfoArr != null && goodsInfoArr.length > 0) {
            int i = 0;
            while (true) {
                GoodsInfo[] goodsInfoArr2 = this.goodsInfos;
                if (i >= goodsInfoArr2.length) {
                    break;
                }
                GoodsInfo goodsInfo = goodsInfoArr2[i];
                if (goodsInfo != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.d(3, goodsInfo);
                }
                i++;
            }
        }
        return (this.bitField0_ & 4) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.b(4, this.allInvalid_) : computeSerializedSize;
    }

    @Override
    public RespOfGetGoodsInfoV2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20008);
        if (result.isSupported) {
            return (RespOfGetGoodsInfoV2) result.result;
        }
        // Tags: 8 errNo, 18 errTips, 26 goodsInfos, 32 allInvalid; 0 ends the message
        while (true) {
            // Tags follow protobuf's (field number << 3) | wire type: 26 is field 3
            // length-delimited and 32 is field 4 varint.
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            if (tag != 8) {
                if (tag != 18) {
                    if (tag != 26) {
                        if (tag != 32) {
                            // Unmatched tags go to WireFormatNano.a; a false result ends the merge
                            // and returns the message as filled so far.
                            if (!WireFormatNano.a(input, tag)) {
                                return this;
                            }
                        } else {
                            this.allInvalid_ = input.j();
                            this.bitField0_ |= 4;
                        }
                    } else {
                        // New entries go after the existing ones: the new array is sized
                        // arrayLength plus the current length and the current entries are copied
                        // to its front.
                        int arrayLength = WireFormatNano.b(input, 26);
                        GoodsInfo[] goodsInfoArr = this.goodsInfos;
                        int length = goodsInfoArr == null ? 0 : goodsInfoArr.length;
                        // Example: with 1 entry held and arrayLength 2, the array has 3 slots,
                        // slot 0 is copied, slot 1 is filled in the loop and slot 2 after it.
                        GoodsInfo[] goodsInfoArr2 = new GoodsInfo[(arrayLength + length)];
                        if (length != 0) {
                            System.arraycopy(this.goodsInfos, 0, goodsInfoArr2, 0, length);
                        }
                        // Every slot but the last is followed by another input.a() call, the call
                        // the outer loop uses for its tag; the last slot has none, so the outer
                        // loop's next call picks up the following field.
                        while (length < goodsInfoArr2.length - 1) {
                            goodsInfoArr2[length] = new GoodsInfo();
                            input.a(goodsInfoArr2[length]);
                            input.a();
                            length++;
                        }
                        goodsInfoArr2[length] = new GoodsInfo();
                        input.a(goodsInfoArr2[length]);
                        this.goodsInfos = goodsInfoArr2;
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

    /**
     * Parses a whole byte array into a new instance via MessageNano.mergeFrom, which throws
     * InvalidProtocolBufferNanoException on malformed input.
     */
    public static RespOfGetGoodsInfoV2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20006);
        if (result.isSupported) {
            return (RespOfGetGoodsInfoV2) result.result;
        }
        return MessageNano.mergeFrom(new RespOfGetGoodsInfoV2(), data);
    }

    public static RespOfGetGoodsInfoV2 parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20011);
        if (result.isSupported) {
            return (RespOfGetGoodsInfoV2) result.result;
        }
        // A fresh instance starts cleared, so the result contains only the fields this stream
        // supplies.
        return new RespOfGetGoodsInfoV2().mergeFrom(input);
    }
}
