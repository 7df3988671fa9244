/*
 * Holds a response with an error number, an error text and an optional RewardProductDetail, and
 * converts it to and from the protocol buffer nano wire format. bitField0_ marks errNo_ (bit 1)
 * and errTips_ (bit 2) as set. rewardProduct counts as present whenever it is non-null and is
 * written as field 3. writeTo and computeSerializedSize use the same conditions, and mergeFrom
 * sets the bits as it reads, so a parsed message writes back what it received. setErrTips, the
 * serialization methods and the parse factories hand over to PatchProxy when it reports
 * isSupported.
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

public final class RespOfGetRewardProductDetail extends MessageNano {
    /**
     * Filled lazily by emptyArray; volatile so a thread that sees it non-null outside the lock
     * also sees the finished array.
     */
    private static volatile RespOfGetRewardProductDetail[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 for errNo_ and 2 for errTips_; set by the setters and mergeFrom, dropped by
     * the clear methods.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    /**
     * Has no presence bit: non-null means field 3 is written, and mergeFrom reuses an existing
     * instance.
     */
    public RewardProductDetail rewardProduct;

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an array.
     */
    public static RespOfGetRewardProductDetail[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfGetRewardProductDetail[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    /**
     * Any int, 0 included, sets bit 1, so hasErrNo becomes true even for the default value.
     */
    public RespOfGetRewardProductDetail setErrNo(int value) {
        this.errNo_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfGetRewardProductDetail clearErrNo() {
        this.errNo_ = 0;
        // -2 is ~1, so only bit 1 is dropped.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    /**
     * Null is rejected so getErrTips never returns null; an empty string still sets bit 2 and is
     * written.
     */
    public RespOfGetRewardProductDetail setErrTips(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18966);
        if (result.isSupported) {
            return (RespOfGetRewardProductDetail) result.result;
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

    public RespOfGetRewardProductDetail clearErrTips() {
        this.errTips_ = "";
        // -3 is ~2; the text goes back to "" rather than null.
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfGetRewardProductDetail() {
        clear();
    }

    public RespOfGetRewardProductDetail clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.rewardProduct = null;
        // -1 is the nano runtime's marker for a size not yet computed, so a stale cached size is
        // not reused.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18963).isSupported) {
            return;
        }
        // Fields go out in field-number order 1 to 3, each only when its bit is set or, for
        // rewardProduct, when it is non-null.
        if ((this.bitField0_ & 1) != 0) {
            output.a(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.a(2, this.errTips_);
        }
        RewardProductDetail rewardProductDetail = this.rewardProduct;
        if (rewardProductDetail != null) {
            output.b(3, rewardProductDetail);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18964);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Each term must use the same condition as the matching write in writeTo, or the size will
        // not match the bytes written.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(2, this.errTips_);
        }
        RewardProductDetail rewardProductDetail = this.rewardProduct;
        // Field 3 is sized only when rewardProduct is non-null, as in writeTo.
        return rewardProductDetail != null ? computeSerializedSize + CodedOutputByteBufferNano.d(3, rewardProductDetail) : computeSerializedSize;
    }

    public RespOfGetRewardProductDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18968);
        if (result.isSupported) {
            return (RespOfGetRewardProductDetail) result.result;
        }
        while (true) {
            // Tags are field number times 8 plus wire type: 8 is field 1 as a varint, and 18 and
            // 26 are fields 2 and 3 as length-delimited values.
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                // A repeated field 1 overwrites the earlier value, so the last occurrence wins.
                this.errNo_ = input.g();
                this.bitField0_ |= 1;
            } else if (tag == 18) {
                this.errTips_ = input.k();
                this.bitField0_ |= 2;
            } else if (tag != 26) {
                // Unrecognized tags go to WireFormatNano.a; a false result stops parsing and returns the fields
                // read so far.
                if (!WireFormatNano.a(input, tag)) {
                    return this;
                }
            } else {
                // An existing rewardProduct is reused, so a second field 3 or a repeated mergeFrom
                // goes into the same object instead of a new one.
                if (this.rewardProduct == null) {
                    this.rewardProduct = new RewardProductDetail();
                }
                input.a(this.rewardProduct);
            }
        }
    }

    public static RespOfGetRewardProductDetail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18967);
        if (result.isSupported) {
            return (RespOfGetRewardProductDetail) result.result;
        }
        // Builds a fresh message and fills it from the whole array; bad input surfaces as
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new RespOfGetRewardProductDetail(), data);
    }

    public static RespOfGetRewardProductDetail parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18965);
        if (result.isSupported) {
            return (RespOfGetRewardProductDetail) result.result;
        }
        // Reads until mergeFrom returns, at a 0 tag or a tag that WireFormatNano.a declines.
        return new RespOfGetRewardProductDetail().mergeFrom(input);
    }
}
