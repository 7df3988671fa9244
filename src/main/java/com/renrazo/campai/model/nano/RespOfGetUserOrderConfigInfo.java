/*
 * Holds a response made of an error number and tips, a long packageId, an int skipTo and two
 * nested messages, IMGuide and ClassTimeSetting, and converts it to and from the protobuf nano
 * wire form. errNo_, errTips_, packageId_ and skipTo_ record presence in bitField0_ (bits 1, 2, 4
 * and 8). iMGuide and timeSetting have no bit and count as present when non-null. writeTo,
 * computeSerializedSize and mergeFrom walk the six fields in field-number order. Each method that
 * calls PatchProxy.proxy returns the proxy's result instead of its own work when isSupported is
 * true.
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

public final class RespOfGetUserOrderConfigInfo extends MessageNano {
    private static volatile RespOfGetUserOrderConfigInfo[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit 1 is errNo_, 2 is errTips_, 4 is packageId_ and 8 is skipTo_; the nested messages have
     * no bit.
     */
    private int bitField0_;
    private int errNo_ = 0;
    private String errTips_ = "";
    public IMGuide iMGuide = null;
    private long packageId_ = 0;
    /**
     * mergeFrom accepts only 0, 1 or 2 here, while setSkipTo stores any int it is given.
     */
    private int skipTo_ = 0;
    public ClassTimeSetting timeSetting = null;

    public static RespOfGetUserOrderConfigInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfGetUserOrderConfigInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public RespOfGetUserOrderConfigInfo() {
        clear();
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfGetUserOrderConfigInfo setErrNo(int value) {
        this.errNo_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfGetUserOrderConfigInfo clearErrNo() {
        this.errNo_ = 0;
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfGetUserOrderConfigInfo setErrTips(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19027);
        if (result.isSupported) {
            return (RespOfGetUserOrderConfigInfo) result.result;
        } else if (value != null) {
            this.errTips_ = value;
            this.bitField0_ |= 2;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfGetUserOrderConfigInfo clearErrTips() {
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public long getPackageId() {
        return this.packageId_;
    }

    /**
     * Setting 0 still sets bit 4, so hasPackageId() turns true and field 3 is written with the
     * value 0.
     */
    public RespOfGetUserOrderConfigInfo setPackageId(long value) {
        this.packageId_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasPackageId() {
        return (this.bitField0_ & 4) != 0;
    }

    public RespOfGetUserOrderConfigInfo clearPackageId() {
        this.packageId_ = 0;
        this.bitField0_ &= -5;
        return this;
    }

    public int getSkipTo() {
        return this.skipTo_;
    }

    public RespOfGetUserOrderConfigInfo setSkipTo(int value) {
        this.skipTo_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasSkipTo() {
        return (this.bitField0_ & 8) != 0;
    }

    public RespOfGetUserOrderConfigInfo clearSkipTo() {
        this.skipTo_ = 0;
        // -9 keeps every bit except 8; for example, bitField0_ 15 becomes 7, leaving the other
        // three fields present.
        this.bitField0_ &= -9;
        return this;
    }

    public RespOfGetUserOrderConfigInfo clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.packageId_ = 0;
        this.iMGuide = null;
        this.timeSetting = null;
        this.skipTo_ = 0;
        // Resets the size cache to its not-computed mark, since the field values it was based on
        // are gone.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19029).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                output.a(1, this.errNo_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.a(2, this.errTips_);
            }
            if ((this.bitField0_ & 4) != 0) {
                // Field 3 carries the long packageId_; computeSerializedSize adds its size under
                // the same bit-4 test.
                output.b(3, this.packageId_);
            }
            IMGuide iMGuide2 = this.iMGuide;
            if (iMGuide2 != null) {
                output.b(4, iMGuide2);
            }
            ClassTimeSetting classTimeSetting = this.timeSetting;
            if (classTimeSetting != null) {
                output.b(5, classTimeSetting);
            }
            // skipTo_ is field 6 and goes last, after both nested messages, which keeps the fields
            // in field-number order.
            if ((this.bitField0_ & 8) != 0) {
                output.a(6, this.skipTo_);
            }
            super.writeTo(output);
        }
    }

    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19030);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.b(2, this.errTips_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.g(3, this.packageId_);
        }
        IMGuide iMGuide2 = this.iMGuide;
        if (iMGuide2 != null) {
            size += CodedOutputByteBufferNano.d(4, iMGuide2);
        }
        ClassTimeSetting classTimeSetting = this.timeSetting;
        if (classTimeSetting != null) {
            size += CodedOutputByteBufferNano.d(5, classTimeSetting);
        }
        // Field 6 is counted only when bit 8 is set, matching the last write in writeTo.
        return (this.bitField0_ & 8) != 0 ? size + CodedOutputByteBufferNano.g(6, this.skipTo_) : size;
    }

    public RespOfGetUserOrderConfigInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19031);
        if (result.isSupported) {
            return (RespOfGetUserOrderConfigInfo) result.result;
        }
        while (true) {
            // Tags are the field number times 8 plus the wire type. 8 is field 1, 18 is field 2 as
            // text, 24 is field 3 as a varint, 34 and 42 are fields 4 and 5 as nested messages,
            // and 48 is field 6 as a varint. A tag of 0 ends the input.
            int tag = input.a();
            if (tag != 0) {
                if (tag != 8) {
                    if (tag != 18) {
                        if (tag != 24) {
                            if (tag == 34) {
                                // An iMGuide already present is reused, so repeated field-4
                                // entries are read into one object.
                                if (this.iMGuide == null) {
                                    this.iMGuide = new IMGuide();
                                }
                                input.a(this.iMGuide);
                            } else if (tag == 42) {
                                // timeSetting is reused the same way for repeated field-5 entries.
                                if (this.timeSetting == null) {
                                    this.timeSetting = new ClassTimeSetting();
                                }
                                input.a(this.timeSetting);
                            } else if (tag != 48) {
                                // When WireFormatNano.a returns false for an unmatched tag, parsing stops and
                                // keeps what was read.
                                if (!WireFormatNano.a(input, tag)) {
                                    return this;
                                }
                            } else {
                                int value = input.g();
                                // Other values are dropped without touching skipTo_ or bit 8. For
                                // example, a read value of 3 leaves hasSkipTo() as it was, and
                                // parsing goes on with the next tag.
                                if (value == 0 || value == 1 || value == 2) {
                                    this.skipTo_ = value;
                                    this.bitField0_ |= 8;
                                }
                            }
                        } else {
                            this.packageId_ = input.f();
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
            } else {
                return this;
            }
        }
    }

    public static RespOfGetUserOrderConfigInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19032);
        if (result.isSupported) {
            return (RespOfGetUserOrderConfigInfo) result.result;
        }
        // Parses into a new instance; malformed bytes are reported as
        // InvalidProtocolBufferNanoException.
        return (RespOfGetUserOrderConfigInfo) MessageNano.mergeFrom(new RespOfGetUserOrderConfigInfo(), data);
    }

    public static RespOfGetUserOrderConfigInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19028);
        if (result.isSupported) {
            return (RespOfGetUserOrderConfigInfo) result.result;
        }
        // Unlike the byte[] form, this reads from the stream's current position and stops at tag 0
        // or when an unmatched tag ends mergeFrom.
        return new RespOfGetUserOrderConfigInfo().mergeFrom(input);
    }
}
