/*
 * Holds a protobuf nano message with four optional strings: province, city, district and address
 * detail. Presence is tracked in bitField0_ with one bit per field. Setters set the bit, clear
 * methods unset it and restore the empty string, and the has methods test it. writeTo and
 * computeSerializedSize handle only fields whose bit is set, and mergeFrom reads fields 1 to 4
 * from the wire into the same fields and bits. parseFrom always starts from a new, cleared
 * instance.
 */
package com.bytedance.edu.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class AddressInfo extends MessageNano {
    /**
     * Shared zero-length array; it is volatile so that the double-checked lock in emptyArray
     * publishes it fully to other threads.
     */
    private static volatile AddressInfo[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    private String addressDetail_;
    /**
     * Presence bits: 1 is province, 2 is city, 4 is district, 8 is addressDetail. A field set to
     * the empty string keeps its bit and is still written.
     */
    private int bitField0_;
    private String city_;
    private String district_;
    private String province_;

    public static AddressInfo[] emptyArray() {
        if (_emptyArray == null) {
            // The second null check inside the lock stops two threads from each creating an array.
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new AddressInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getProvince() {
        return this.province_;
    }

    public AddressInfo setProvince(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 18187);
        if (proxy.isSupported) {
            return (AddressInfo) proxy.result;
        }
        // Null is rejected with NullPointerException before any state changes, so a failed call
        // leaves both the value and the bit as they were.
        if (str != null) {
            this.province_ = str;
            this.bitField0_ |= 1;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasProvince() {
        return (this.bitField0_ & 1) != 0;
    }

    public AddressInfo clearProvince() {
        this.province_ = "";
        // -2 has every bit set except 1, so only the province bit drops: 0b1011 becomes 0b1010.
        this.bitField0_ &= -2;
        return this;
    }

    public String getCity() {
        return this.city_;
    }

    public AddressInfo setCity(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 18190);
        if (proxy.isSupported) {
            return (AddressInfo) proxy.result;
        }
        if (str != null) {
            this.city_ = str;
            this.bitField0_ |= 2;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasCity() {
        return (this.bitField0_ & 2) != 0;
    }

    public AddressInfo clearCity() {
        this.city_ = "";
        // -3 masks out bit 2 alone, so 0b1011 & -3 gives 0b1001.
        this.bitField0_ &= -3;
        return this;
    }

    public String getDistrict() {
        return this.district_;
    }

    public AddressInfo setDistrict(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 18191);
        if (proxy.isSupported) {
            return (AddressInfo) proxy.result;
        }
        if (str != null) {
            this.district_ = str;
            this.bitField0_ |= 4;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasDistrict() {
        return (this.bitField0_ & 4) != 0;
    }

    public AddressInfo clearDistrict() {
        this.district_ = "";
        // -5 clears only bit 4, so 0b1110 becomes 0b1010.
        this.bitField0_ &= -5;
        return this;
    }

    public String getAddressDetail() {
        return this.addressDetail_;
    }

    public AddressInfo setAddressDetail(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 18184);
        if (proxy.isSupported) {
            return (AddressInfo) proxy.result;
        }
        if (str != null) {
            this.addressDetail_ = str;
            this.bitField0_ |= 8;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasAddressDetail() {
        return (this.bitField0_ & 8) != 0;
    }

    public AddressInfo clearAddressDetail() {
        this.addressDetail_ = "";
        // -9 clears only bit 8 and leaves the other three presence flags.
        this.bitField0_ &= -9;
        return this;
    }

    public AddressInfo() {
        clear();
    }

    public AddressInfo clear() {
        this.bitField0_ = 0;
        this.province_ = "";
        this.city_ = "";
        this.district_ = "";
        this.addressDetail_ = "";
        // A cachedSize of -1 marks the serialized size as not yet computed, so a size cached
        // before the reset is not reused.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 18183).isSupported) {
            return;
        }
        // Fields go out in number order, 1 to 4, each only when its presence bit is set;
        // super.writeTo runs last.
        if ((this.bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.a(1, this.province_);
        }
        if ((this.bitField0_ & 2) != 0) {
            codedOutputByteBufferNano.a(2, this.city_);
        }
        if ((this.bitField0_ & 4) != 0) {
            codedOutputByteBufferNano.a(3, this.district_);
        }
        if ((this.bitField0_ & 8) != 0) {
            codedOutputByteBufferNano.a(4, this.addressDetail_);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18185);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // A size term must be added under exactly the conditions in which writeTo writes a field,
        // or the computed size and the bytes written will disagree. For example, with only city
        // and district set, two terms are added to the base size.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(1, this.province_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(2, this.city_);
        }
        if ((this.bitField0_ & 4) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(3, this.district_);
        }
        return (this.bitField0_ & 8) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.b(4, this.addressDetail_) : computeSerializedSize;
    }

    @Override
    public AddressInfo mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18188);
        if (proxy.isSupported) {
            return (AddressInfo) proxy.result;
        }
        while (true) {
            // Tags follow protobuf's field number shifted left by three plus wire type 2: 10, 18,
            // 26 and 34 are fields 1 to 4, read into province, city, district and addressDetail. A
            // tag of 0 ends parsing.
            int tag = input.a();
            if (tag != 0) {
                if (tag != 10) {
                    if (tag != 18) {
                        if (tag != 26) {
                            if (tag != 34) {
                                // Any other tag is passed to WireFormatNano.a; when that returns
                                // false, parsing stops and the fields read so far are kept.
                                if (!WireFormatNano.a(input, tag)) {
                                    return this;
                                }
                            } else {
                                // A field that appears again overwrites the earlier value, so the
                                // last one read wins.
                                this.addressDetail_ = input.k();
                                this.bitField0_ |= 8;
                            }
                        } else {
                            this.district_ = input.k();
                            this.bitField0_ |= 4;
                        }
                    } else {
                        this.city_ = input.k();
                        this.bitField0_ |= 2;
                    }
                } else {
                    this.province_ = input.k();
                    this.bitField0_ |= 1;
                }
            } else {
                return this;
            }
        }
    }

    public static AddressInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18189);
        // Because parsing merges into a new instance, absent fields stay empty strings with their
        // bits unset.
        return proxy.isSupported ? (AddressInfo) proxy.result : (AddressInfo) MessageNano.mergeFrom(new AddressInfo(), data);
    }

    public static AddressInfo parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18186);
        return proxy.isSupported ? (AddressInfo) proxy.result : new AddressInfo().mergeFrom(input);
    }
}
