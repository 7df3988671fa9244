/*
 * Holds one coupon record as a protobuf-nano message with seven fields, and reads and writes it in
 * wire format. Each scalar and string field records its presence as one bit in bitField0_. Setters
 * and mergeFrom set that bit, and the matching clearX method clears it. writeTo and
 * computeSerializedSize emit or count only fields whose bit is set, so the two must apply the same
 * tests. reducePrice has no bit and counts as present while non-null. Most serialization and
 * parsing methods first call PatchProxy.proxy with changeQuickRedirect, and they return its result
 * instead of running their own body when it reports isSupported.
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

public final class CouponInfo extends MessageNano {

    /**
     * Zero-length array shared by all callers, created once. It is volatile so that the
     * double-checked read in emptyArray sees a fully built array.
     */
    private static volatile CouponInfo[] _emptyArray;
    /**
     * Passed to every PatchProxy.proxy call in this class. Each call site also passes its own
     * distinct integer, so a copied call must not reuse another method's number.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 couponId_, 2 status_, 4 couponType_, 8 effectiveTimeSec_, 16
     * expiredTimeSec_, 32 couponName_. reducePrice is tracked by null, not by a bit.
     */
    private int bitField0_;
    private long couponId_;
    private String couponName_;
    private int couponType_;
    private long effectiveTimeSec_;
    private long expiredTimeSec_;
    public PriceStruct reducePrice;
    private int status_;

    /**
     * Returns the same cached array on every call. The second null check inside the lock stops two
     * threads that both saw null from each creating an array.
     */
    public static CouponInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new CouponInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Runs clear() so that a new message starts with no presence bits, empty strings and a null
     * reducePrice.
     */
    public CouponInfo() {
        clear();
    }

    public long getCouponId() {
        return couponId_;
    }

    public CouponInfo setCouponId(long couponId) {
        couponId_ = couponId;
        // The bit is set even when the value is 0, so an explicit zero is still written by writeTo
        // and reported by hasCouponId.
        bitField0_ |= 1;
        return this;
    }

    public boolean hasCouponId() {
        return (bitField0_ & 1) != 0;
    }

    public CouponInfo clearCouponId() {
        couponId_ = 0L;
        // -2 is ~1 in two's complement, so only bit 1 is dropped and the other bits survive. The
        // later clear methods use -3, -5, -9, -17 and -33 the same way for bits 2 to 32.
        bitField0_ &= -2;
        return this;
    }

    public int getStatus() {
        return status_;
    }

    public CouponInfo setStatus(int status) {
        status_ = status;
        bitField0_ |= 2;
        return this;
    }

    public boolean hasStatus() {
        return (bitField0_ & 2) != 0;
    }

    public CouponInfo clearStatus() {
        status_ = 0;
        bitField0_ &= -3;
        return this;
    }

    public int getCouponType() {
        return couponType_;
    }

    public CouponInfo setCouponType(int couponType) {
        couponType_ = couponType;
        bitField0_ |= 4;
        return this;
    }

    public boolean hasCouponType() {
        return (bitField0_ & 4) != 0;
    }

    public CouponInfo clearCouponType() {
        couponType_ = 0;
        bitField0_ &= -5;
        return this;
    }

    public long getEffectiveTimeSec() {
        return effectiveTimeSec_;
    }

    public CouponInfo setEffectiveTimeSec(long effectiveTimeSec) {
        effectiveTimeSec_ = effectiveTimeSec;
        bitField0_ |= 8;
        return this;
    }

    public boolean hasEffectiveTimeSec() {
        return (bitField0_ & 8) != 0;
    }

    public CouponInfo clearEffectiveTimeSec() {
        effectiveTimeSec_ = 0L;
        bitField0_ &= -9;
        return this;
    }

    public long getExpiredTimeSec() {
        return expiredTimeSec_;
    }

    public CouponInfo setExpiredTimeSec(long expiredTimeSec) {
        expiredTimeSec_ = expiredTimeSec;
        bitField0_ |= 16;
        return this;
    }

    public boolean hasExpiredTimeSec() {
        return (bitField0_ & 16) != 0;
    }

    public CouponInfo clearExpiredTimeSec() {
        expiredTimeSec_ = 0L;
        bitField0_ &= -17;
        return this;
    }

    public String getCouponName() {
        return couponName_;
    }

    public CouponInfo setCouponName(String str) {
        // When the proxy reports support, its result is returned, and neither the null check nor
        // the assignment below runs.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 18394);
        if (proxyResult.isSupported) {
            return (CouponInfo) proxyResult.result;
        } else {
            // Null is refused with NullPointerException, so couponName_ is not set to null on this
            // path. clearCouponName is the way to unset it.
            if (str == null) {
                throw new NullPointerException();
            } else {
                couponName_ = str;
                bitField0_ |= 32;
                return this;
            }
        }
    }

    public boolean hasCouponName() {
        return (bitField0_ & 32) != 0;
    }

    public CouponInfo clearCouponName() {
        // Restores the empty string, the same default clear() uses, so getCouponName returns ""
        // rather than null after clearing.
        couponName_ = "";
        bitField0_ &= -33;
        return this;
    }

    /**
     * Drops every presence bit, resets all fields including reducePrice, and sets cachedSize to -1
     * so the next size query recomputes instead of reusing a stale length.
     */
    public CouponInfo clear() {
        bitField0_ = 0;
        couponId_ = 0L;
        status_ = 0;
        couponType_ = 0;
        reducePrice = null;
        effectiveTimeSec_ = 0L;
        expiredTimeSec_ = 0L;
        couponName_ = "";
        cachedSize = -1;
        return this;
    }

    /**
     * Writes the present fields in ascending field-number order 1 to 7, then calls super.writeTo.
     * If the proxy handles the call, this method returns without writing anything itself.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 18390);
        if (proxyResult.isSupported) {
            return;
        } else {
            if ((bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.b(1, couponId_);
            }
            if ((bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.a(2, status_);
            }
            if ((bitField0_ & 4) != 0) {
                codedOutputByteBufferNano.a(3, couponType_);
            }
            // Field 4 is written whenever reducePrice is non-null, whatever bitField0_ holds.
            // Setting the field to null is what removes it.
            if (reducePrice != null) {
                codedOutputByteBufferNano.b(4, reducePrice);
            }
            if ((bitField0_ & 8) != 0) {
                codedOutputByteBufferNano.b(5, effectiveTimeSec_);
            }
            if ((bitField0_ & 16) != 0) {
                codedOutputByteBufferNano.b(6, expiredTimeSec_);
            }
            if ((bitField0_ & 32) != 0) {
                codedOutputByteBufferNano.writeString(7, couponName_);
            }
            super.writeTo(codedOutputByteBufferNano);
            return;
        }
    }

    /**
     * Starts from the base-class size and adds the encoded size of each field that writeTo would
     * emit, using the same presence tests. A field added to one method but not the other would
     * make this size disagree with the bytes written.
     */
    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 18392);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        } else {
            int computeSerializedSize = super.computeSerializedSize();
            if ((bitField0_ & 1) != 0) {
                computeSerializedSize = CodedOutputByteBufferNano.g(1, couponId_) + computeSerializedSize;
            }
            if ((bitField0_ & 2) != 0) {
                computeSerializedSize = CodedOutputByteBufferNano.g(2, status_) + computeSerializedSize;
            }
            if ((bitField0_ & 4) != 0) {
                computeSerializedSize = CodedOutputByteBufferNano.g(3, couponType_) + computeSerializedSize;
            }
            if (reducePrice != null) {
                computeSerializedSize = CodedOutputByteBufferNano.d(4, reducePrice) + computeSerializedSize;
            }
            if ((bitField0_ & 8) != 0) {
                computeSerializedSize = CodedOutputByteBufferNano.g(5, effectiveTimeSec_) + computeSerializedSize;
            }
            if ((bitField0_ & 16) != 0) {
                computeSerializedSize = CodedOutputByteBufferNano.g(6, expiredTimeSec_) + computeSerializedSize;
            }
            // The last field is folded into the return: the name's size is added only when bit 32
            // is set, otherwise the running total is returned unchanged.
            return (bitField0_ & 32) != 0 ? CodedOutputByteBufferNano.computeStringSize(7, couponName_) + computeSerializedSize : computeSerializedSize;
        }
    }

    /**
     * Matches each value read against protobuf tags, which are field number times 8 plus wire
     * type. 8, 16, 24, 40 and 48 are fields 1, 2, 3, 5 and 6 as varints, while 34 (4*8+2) and 58
     * (7*8+2) are the length-delimited fields 4 and 7. A repeated scalar tag overwrites the
     * earlier value.
     */
    @Override
    public CouponInfo mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, this, changeQuickRedirect, false, 18395);
        int readInt32;
        if (proxyResult.isSupported) {
            return (CouponInfo) proxyResult.result;
        } else {
            while (true) {
                readInt32 = codedInputByteBufferNano.a();
                // A read value of 0 ends the message, and this is returned with everything merged
                // so far.
                if (readInt32 != 0) {
                    if (readInt32 != 8) {
                        if (readInt32 != 16) {
                            if (readInt32 == 24) {
                                // Field 3 keeps only 0 or 1. Any other value is consumed but
                                // discarded, so couponType_ and bit 4 keep whatever they held
                                // before.
                                readInt32 = codedInputByteBufferNano.g();
                                switch (readInt32) {
                                    case 0:
                                    case 1:
                                        couponType_ = readInt32;
                                        bitField0_ |= 4;
                                        break;
                                    default:
                                }
                            } else if (readInt32 != 34) {
                                if (readInt32 != 40) {
                                    if (readInt32 == 48) {
                                        expiredTimeSec_ = codedInputByteBufferNano.f();
                                        bitField0_ |= 16;
                                    } else if (readInt32 == 58) {
                                        couponName_ = codedInputByteBufferNano.readString();
                                        bitField0_ |= 32;
                                    } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readInt32)) {
                                        break;
                                    }
                                } else {
                                    effectiveTimeSec_ = codedInputByteBufferNano.f();
                                    bitField0_ |= 8;
                                }
                            } else {
                                // An existing reducePrice is reused, so a second occurrence of
                                // field 4 merges into the first instead of replacing it.
                                if (reducePrice == null) {
                                    reducePrice = new PriceStruct();
                                }
                                codedInputByteBufferNano.readMessage(reducePrice);
                            }
                        } else {
                            // Field 2 keeps only 0 through 3. For example, a 5 is consumed but
                            // ignored, so hasStatus stays false if it was false.
                            readInt32 = codedInputByteBufferNano.g();
                            switch (readInt32) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                    status_ = readInt32;
                                    bitField0_ |= 2;
                                    break;
                                default:
                            }
                        }
                    } else {
                        couponId_ = codedInputByteBufferNano.f();
                        bitField0_ |= 1;
                    }
                } else {
                    return this;
                }
            }
            // Reached only through the break in the unknown-field branch.
            return this;
        }
    }

    /**
     * Fills a fresh instance from the whole array through MessageNano.mergeFrom, so no earlier
     * state can leak in. Bad input surfaces as InvalidProtocolBufferNanoException.
     */
    public static CouponInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, (Object) null, changeQuickRedirect, true, 18393);
        if (proxyResult.isSupported) {
            return (CouponInfo) proxyResult.result;
        } else {
            return MessageNano.mergeFrom(new CouponInfo(), data);
        }
    }

    /**
     * Merges the stream into a new instance and returns it once the 0 end value is read or
     * parseUnknownField stops the loop.
     */
    public static CouponInfo parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, (Object) null, changeQuickRedirect, true, 18391);
        if (proxyResult.isSupported) {
            return (CouponInfo) proxyResult.result;
        } else {
            return new CouponInfo().mergeFrom(codedInputByteBufferNano);
        }
    }
}
