/*
 * Holds the response of a single-goods lookup as a protobuf nano message: an error number and
 * error text tracked by presence bits, plus an optional goodsInfo sub-message. Values are set
 * through chained setters or read by mergeFrom, and writeTo emits only present scalars and a
 * non-null goodsInfo, in field order 1 to 3. computeSerializedSize repeats those conditions so the
 * size matches the bytes written. setErrTips, writeTo, computeSerializedSize, mergeFrom and both
 * parseFrom methods first call PatchProxy and, when its result reports isSupported, return that
 * result without running their own body; clear has no such check.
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

public final class RespOfGetGoodsInfo extends MessageNano {
    /**
     * Shared zero-length array returned by emptyArray; volatile so an array created under the lock
     * is seen by threads that read it without locking.
     */
    private static volatile RespOfGetGoodsInfo[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit 1 marks errNo present and bit 2 marks errTips present; goodsInfo has no bit because its
     * presence is whether it is null.
     */
    private int bitField0_;
    public GoodsInfo goodsInfo;
    private int errNo_;
    private String errTips_;

    public static RespOfGetGoodsInfo[] emptyArray() {
        if (_emptyArray == null) {
            // The inner null check keeps a thread that waited for the lock from creating a second
            // array after another thread already did.
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfGetGoodsInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public RespOfGetGoodsInfo() {
        // clear gives the new instance its defaults and a cachedSize of -1.
        clear();
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfGetGoodsInfo setErrNo(int errNo) {
        this.errNo_ = errNo;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfGetGoodsInfo clearErrNo() {
        this.errNo_ = 0;
        // -2 is ~1: with both bits set, 3 & -2 = 2, leaving errTips present.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfGetGoodsInfo setErrTips(String errTips) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 20005);
        if (result.isSupported) {
            return (RespOfGetGoodsInfo) result.result;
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

    public RespOfGetGoodsInfo clearErrTips() {
        this.errTips_ = "";
        // -3 is ~2, so 3 & -3 = 1 keeps only errNo present.
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfGetGoodsInfo clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.goodsInfo = null;
        // -1 marks the size as not computed, so the next size query recomputes rather than reusing
        // a value from before the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 20002).isSupported) {
            return;
        }
        // An errNo set to 0 is still written because the check is on the presence bit, not the
        // value.
        if ((this.bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.a(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            codedOutputByteBufferNano.a(2, this.errTips_);
        }
        GoodsInfo goodsInfo2 = this.goodsInfo;
        if (goodsInfo2 != null) {
            codedOutputByteBufferNano.b(3, goodsInfo2);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20003);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Must count exactly the fields writeTo emits under the same conditions, or the size will
        // not match the bytes produced.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(2, this.errTips_);
        }
        GoodsInfo goodsInfo2 = this.goodsInfo;
        return goodsInfo2 != null ? computeSerializedSize + CodedOutputByteBufferNano.d(3, goodsInfo2) : computeSerializedSize;
    }

    @Override
    public RespOfGetGoodsInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20001);
        if (result.isSupported) {
            return (RespOfGetGoodsInfo) result.result;
        }
        // Tags: 8 errNo, 18 errTips, 26 goodsInfo; 0 ends the message
        while (true) {
            // Tags follow protobuf's (field number << 3) | wire type: 8 is field 1 varint, 18 and
            // 26 are fields 2 and 3 length-delimited.
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            if (tag != 8) {
                if (tag != 18) {
                    if (tag != 26) {
                        // Tags other than 8, 18 and 26 go to WireFormatNano.a; a false result
                        // stops the merge and returns what was read so far.
                        if (!WireFormatNano.a(input, tag)) {
                            return this;
                        }
                    } else if (this.goodsInfo == null) {
                        this.goodsInfo = new GoodsInfo();
                        input.a(this.goodsInfo);
                    } else {
                        input.a(this.goodsInfo);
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
     * Wraps the array in a new instance via MessageNano.mergeFrom, which reports malformed bytes
     * as InvalidProtocolBufferNanoException.
     */
    public static RespOfGetGoodsInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20004);
        if (result.isSupported) {
            return (RespOfGetGoodsInfo) result.result;
        }
        return MessageNano.mergeFrom(new RespOfGetGoodsInfo(), data);
    }

    public static RespOfGetGoodsInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20000);
        if (result.isSupported) {
            return (RespOfGetGoodsInfo) result.result;
        }
        // Starting from a fresh, cleared instance means the result holds only fields found in this
        // stream.
        return new RespOfGetGoodsInfo().mergeFrom(input);
    }
}
