/*
 * Holds a response message with an error number, error text and a list of CouponInfo entries, and
 * converts it to and from the protobuf nano wire format. Bits in bitField0_ track whether the two
 * scalar fields are present, while the coupon list counts as present whenever it has non-null
 * entries. writeTo and computeSerializedSize test the same conditions in the same field order, so
 * the computed size matches the bytes written. mergeFrom reads tagged fields until it reaches tag
 * 0. Most methods first offer the call to PatchProxy, and when the proxy reports support they
 * return its result instead of running their own body.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class RespOfWebPayGetUserCoupons extends com.google.protobuf.nano.MessageNano {
    /**
     * Shared zero-length array, created lazily with double-checked locking; volatile makes the
     * second null check see a fully built array.
     */
    private static volatile RespOfWebPayGetUserCoupons[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 for errNo_ and 2 for errTips_; the coupon list has no bit.
     */
    private int bitField0_;
    public CouponInfo[] coupons;
    private int errNo_;
    private String errTips_;

    public static RespOfWebPayGetUserCoupons[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (com.google.protobuf.nano.InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfWebPayGetUserCoupons[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    /**
     * Sets bit 1 even for 0, so a 0 set here is still written by writeTo, unlike a cleared field.
     */
    public RespOfWebPayGetUserCoupons setErrNo(int errNo) {
        this.errNo_ = errNo;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfWebPayGetUserCoupons clearErrNo() {
        this.errNo_ = 0;
        // -2 is ~1, which keeps every bit except the errNo_ bit.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfWebPayGetUserCoupons setErrTips(String errTips) {
        // When the proxy reports support, its result replaces the whole method, null check
        // included.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 19303);
        if (proxyResult.isSupported) {
            return (RespOfWebPayGetUserCoupons) proxyResult.result;
        } else if (errTips == null) {
            throw new NullPointerException();
        } else {
            this.errTips_ = errTips;
            this.bitField0_ |= 2;
            return this;
        }
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfWebPayGetUserCoupons clearErrTips() {
        this.errTips_ = "";
        // -3 is ~2, which clears only the errTips_ bit.
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfWebPayGetUserCoupons() {
        // Runs clear so every field starts at its default and the cached size is unset.
        this.clear();
    }

    public RespOfWebPayGetUserCoupons clear() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19309);
        if (proxyResult.isSupported) {
            return (RespOfWebPayGetUserCoupons) proxyResult.result;
        } else {
            this.bitField0_ = 0;
            this.errNo_ = 0;
            this.errTips_ = "";
            // Uses the shared empty array rather than null, so the list is never null after
            // clearing.
            this.coupons = CouponInfo.emptyArray();
            // -1 marks the serialized size as not yet computed, so the next size query recomputes
            // it after a reset.
            this.cachedSize = -1;
            return this;
        }
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        Object[] args = new Object[]{output};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        PatchProxyResult proxyResult = PatchProxy.proxy(args, this, redirect, false, 19305);
        // The normal body runs only when the proxy does not take over; otherwise nothing is
        // written here.
        if (!proxyResult.isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                output.a(1, this.errNo_);
            }

            if ((this.bitField0_ & 2) != 0) {
                output.a(2, this.errTips_);
            }

            // Null entries are skipped here and in computeSerializedSize, so the two stay in
            // agreement.
            if (this.coupons != null && this.coupons.length > 0) {
                for (int i = 0; i < this.coupons.length; ++i) {
                    CouponInfo info = this.coupons[i];
                    if (info != null) {
                        output.b(3, info);
                    }
                }
            }

            // Runs the superclass step after all fields of this message.
            super.writeTo(output);
        }
    }

    public int computeSerializedSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19306);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        } else {
            // Starts from the superclass size and adds each field only under the same condition
            // writeTo uses to emit it.
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.g(1, this.errNo_);
            }

            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.b(2, this.errTips_);
            }

            if (this.coupons != null && this.coupons.length > 0) {
                for (int i = 0; i < this.coupons.length; ++i) {
                    CouponInfo info = this.coupons[i];
                    if (info != null) {
                        size += CodedOutputByteBufferNano.d(3, info);
                    }
                }
            }

            return size;
        }
    }

    public RespOfWebPayGetUserCoupons mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19308);
        if (proxyResult.isSupported) {
            return (RespOfWebPayGetUserCoupons) proxyResult.result;
        } else {
            while (true) {
                int tag = input.a();
                // A tag of 0 ends the loop and returns the message as merged so far.
                if (tag == 0) {
                    return this;
                }

                // A tag is the field number shifted left by three, plus the wire type: 8 is field
                // 1 as a varint (1<<3|0), 18 is field 2 length-delimited (2<<3|2), and 26 is field
                // 3 length-delimited (3<<3|2).
                if (tag != 8) {
                    if (tag != 18) {
                        if (tag != 26) {
                            // Any other tag goes to WireFormatNano.a. When that returns false, merging stops
                            // and the message read so far is returned.
                            if (!WireFormatNano.a(input, tag)) {
                                return this;
                            }
                        } else {
                            // Grow the array and read the consecutive repeated coupon entries
                            int count = WireFormatNano.b(input, 26);
                            CouponInfo[] current = this.coupons;
                            int index;
                            if (current == null) {
                                index = 0;
                            } else {
                                index = current.length;
                            }

                            // New entries are appended after existing ones, so merging twice keeps
                            // earlier coupons: with 2 stored and a count of 3, merged has length 5
                            // and indices 2 to 4 are filled.
                            CouponInfo[] merged = new CouponInfo[count + index];
                            if (index != 0) {
                                System.arraycopy(this.coupons, 0, merged, 0, index);
                            }

                            // Each entry except the last is followed by another input.a() call
                            // whose result is dropped; the final entry below has none, so the
                            // outer loop's own call comes next.
                            for (; index < merged.length - 1; ++index) {
                                merged[index] = new CouponInfo();
                                input.a(merged[index]);
                                input.a();
                            }

                            merged[index] = new CouponInfo();
                            input.a(merged[index]);
                            // The array is replaced only after every entry is read, so an
                            // exception mid-read leaves the previous coupons field unchanged.
                            this.coupons = merged;
                        }
                    } else {
                        // A later field-2 entry overwrites earlier text, and field 1 below behaves
                        // the same way.
                        this.errTips_ = input.k();
                        this.bitField0_ |= 2;
                    }
                } else {
                    this.errNo_ = input.g();
                    this.bitField0_ |= 1;
                }
            }
        }
    }

    public static RespOfWebPayGetUserCoupons parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, (Object) null, changeQuickRedirect, true, 19307);
        if (proxyResult.isSupported) {
            return (RespOfWebPayGetUserCoupons) proxyResult.result;
        } else {
            // Parses the whole byte array into a fresh message through the library's static
            // mergeFrom, which reports bad input as InvalidProtocolBufferNanoException.
            return (RespOfWebPayGetUserCoupons) com.google.protobuf.nano.MessageNano.mergeFrom(new RespOfWebPayGetUserCoupons(), data);
        }
    }

    public static RespOfWebPayGetUserCoupons parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, (Object) null, changeQuickRedirect, true, 19304);
        if (proxyResult.isSupported) {
            return (RespOfWebPayGetUserCoupons) proxyResult.result;
        } else {
            // Builds a fresh message and merges the stream into it until the tag loop ends.
            return (new RespOfWebPayGetUserCoupons()).mergeFrom(input);
        }
    }
}
