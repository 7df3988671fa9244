/*
 * Holds a response with an error number, an error tip and two strings named ak and sign, and
 * converts it to and from the protobuf nano wire format. Each of the four fields has get, set, has
 * and clear methods backed by one presence bit in bitField0_. writeTo and computeSerializedSize go
 * over fields 1 to 4 under the same bit tests. mergeFrom decodes tags into the fields and sets
 * their bits, and the two parseFrom methods apply it to a fresh instance. Methods that call
 * PatchProxy.proxy return its result in place of their own work when that result reports
 * isSupported.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class RespOfUploadImgSign extends com.google.protobuf.nano.MessageNano {
    /**
     * Single shared empty array; volatile so the double-checked test in emptyArray cannot see a
     * partly published array.
     */
    private static volatile RespOfUploadImgSign[] _emptyArray;
    /**
     * Static hook passed to each PatchProxy.proxy call; a supported result replaces the body of
     * the method that asked.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String ak_;
    /**
     * Presence bits: 1 errNo_, 2 errTips_, 4 ak_, 8 sign_. Only these bits decide what is written
     * and counted, so a default value that was set explicitly is still emitted.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    private String sign_;

    /**
     * The lock's inner null test keeps racing threads from creating more than one array, so every
     * call returns the same instance.
     */
    public static RespOfUploadImgSign[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (com.google.protobuf.nano.InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfUploadImgSign[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfUploadImgSign setErrNo(int errNo) {
        this.errNo_ = errNo;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfUploadImgSign clearErrNo() {
        this.errNo_ = 0;
        // -2 is ~1; bitField0_ 15 becomes 14, with the other fields still present.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfUploadImgSign setErrTips(String errTips) {
        // A supported proxy result is returned directly, skipping the null check and the
        // assignment.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 19263);
        if (!proxy.isSupported) {
            if (errTips != null) {
                this.errTips_ = errTips;
                this.bitField0_ |= 2;
                return this;
            }
            // Null is refused before any field or bit changes; the same holds for setAk and
            // setSign.
            throw new NullPointerException();
        }
        return (RespOfUploadImgSign) proxy.result;
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfUploadImgSign clearErrTips() {
        this.errTips_ = "";
        // -3 is ~2; bitField0_ 14 becomes 12.
        this.bitField0_ &= -3;
        return this;
    }

    public String getAk() {
        return this.ak_;
    }

    public RespOfUploadImgSign setAk(String ak) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{ak}, this, changeQuickRedirect, false, 19266);
        if (!proxy.isSupported) {
            if (ak != null) {
                this.ak_ = ak;
                this.bitField0_ |= 4;
                return this;
            }
            throw new NullPointerException();
        }
        return (RespOfUploadImgSign) proxy.result;
    }

    public boolean hasAk() {
        return (this.bitField0_ & 4) != 0;
    }

    public RespOfUploadImgSign clearAk() {
        this.ak_ = "";
        // -5 is ~4, so ak_ is dropped from writeTo and the size while sign_'s bit 8 stays.
        this.bitField0_ &= -5;
        return this;
    }

    public String getSign() {
        return this.sign_;
    }

    public RespOfUploadImgSign setSign(String sign) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sign}, this, changeQuickRedirect, false, 19265);
        if (!proxy.isSupported) {
            if (sign != null) {
                this.sign_ = sign;
                this.bitField0_ |= 8;
                return this;
            }
            throw new NullPointerException();
        }
        return (RespOfUploadImgSign) proxy.result;
    }

    public boolean hasSign() {
        return (this.bitField0_ & 8) != 0;
    }

    public RespOfUploadImgSign clearSign() {
        this.sign_ = "";
        // -9 is ~8; bitField0_ 9 becomes 1.
        this.bitField0_ &= -9;
        return this;
    }

    public RespOfUploadImgSign() {
        // clear() leaves all fields at their defaults and no bits set, so nothing of this
        // message's own is written until a setter or mergeFrom runs.
        clear();
    }

    public RespOfUploadImgSign clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.ak_ = "";
        this.sign_ = "";
        // -1 marks the size as not yet computed, so an earlier size is not reused after a reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 19261).isSupported) {
            // Fields go out in field order 1 to 4, each only if its bit is set, followed by the
            // base class output.
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.a(1, this.errNo_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.a(2, this.errTips_);
            }
            if ((this.bitField0_ & 4) != 0) {
                codedOutputByteBufferNano.a(3, this.ak_);
            }
            if ((this.bitField0_ & 8) != 0) {
                codedOutputByteBufferNano.a(4, this.sign_);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19262);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // This mirrors writeTo bit for bit; changing one without the other makes the computed size
        // differ from the bytes written.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(2, this.errTips_);
        }
        if ((this.bitField0_ & 4) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(3, this.ak_);
        }
        if ((this.bitField0_ & 8) != 0) {
            // Returning the final sum here matches adding field 4 and falling through.
            return computeSerializedSize + CodedOutputByteBufferNano.b(4, this.sign_);
        }
        return computeSerializedSize;
    }

    @Override
    public RespOfUploadImgSign mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19264);
        if (!proxy.isSupported) {
            while (true) {
                // Values merge into what the object already holds: a field absent from the input
                // keeps its old value, and a repeated tag leaves the last one read. A 0 tag
                // returns at once.
                int tag = input.a();
                if (tag == 0) {
                    return this;
                }
                // Tag = field number * 8 + wire type: 8 is field 1 as a varint, and 18, 26 and 34
                // are fields 2, 3 and 4, length-delimited (for example 4*8+2 = 34).
                if (tag != 8) {
                    if (tag != 18) {
                        if (tag != 26) {
                            if (tag != 34) {
                                // Tags not listed here go to WireFormatNano.a. A false result ends parsing, and
                                // the fields already read are kept.
                                if (!WireFormatNano.a(input, tag)) {
                                    return this;
                                }
                            } else {
                                this.sign_ = input.k();
                                this.bitField0_ |= 8;
                            }
                        } else {
                            this.ak_ = input.k();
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
        // Reached only through a supported proxy result, without reading from the input here.
        return (RespOfUploadImgSign) proxy.result;
    }

    public static RespOfUploadImgSign parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bytes}, null, changeQuickRedirect, true, 19267);
        if (!proxy.isSupported) {
            // Fills a newly built instance, so the result holds only what the given bytes encode.
            return com.google.protobuf.nano.MessageNano.mergeFrom(new RespOfUploadImgSign(), bytes);
        }
        return (RespOfUploadImgSign) proxy.result;
    }

    public static RespOfUploadImgSign parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19260);
        if (!proxy.isSupported) {
            // A fresh object keeps values from any earlier message out of the result.
            return new RespOfUploadImgSign().mergeFrom(input);
        }
        return (RespOfUploadImgSign) proxy.result;
    }
}
