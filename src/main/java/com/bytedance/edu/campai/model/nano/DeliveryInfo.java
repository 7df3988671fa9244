/*
 * Holds a delivery record and converts it to and from protobuf wire format; it has four scalar
 * fields and an optional nested AddressInfo. Each scalar field pairs a private value with one bit
 * of bitField0_. Setters and mergeFrom set that bit, and the clear methods reset it. writeTo and
 * computeSerializedSize emit a scalar only while its bit is set, but emit the address whenever it
 * is non-null. Most entry points first ask PatchProxy for a result; when isSupported is true, that
 * result is returned and the method's own body is skipped.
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

public final class DeliveryInfo extends MessageNano {
    /**
     * Zero-length array shared by every caller of emptyArray. It is volatile so that the unlocked
     * first check sees a fully published array.
     */
    private static volatile DeliveryInfo[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This field has no presence bit: it counts as present when non-null, and clear resets it to
     * null.
     */
    public AddressInfo address;
    /**
     * Presence bits: 1 is addressId_, 2 is name_, 4 is mobile_ and 8 is defaultAddr_.
     */
    private int bitField0_;
    private String addressId_;
    private String name_;
    private String mobile_;
    private boolean defaultAddr_;

    /**
     * clear() sets the strings to "" rather than null, so a fresh instance returns empty strings
     * and every has-method returns false.
     */
    public DeliveryInfo() {
        clear();
    }

    public static DeliveryInfo[] emptyArray() {
        // The outer test skips the shared lock once the array exists. The inner test stops two
        // threads that both saw null from each creating an array.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new DeliveryInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public static DeliveryInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18404);
        if (proxy.isSupported) {
            return (DeliveryInfo) proxy.result;
        }
        // Parses the whole array into a new instance; malformed bytes surface as
        // InvalidProtocolBufferNanoException.
        return (DeliveryInfo) MessageNano.mergeFrom(new DeliveryInfo(), data);
    }

    public static DeliveryInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18407);
        if (proxy.isSupported) {
            return (DeliveryInfo) proxy.result;
        }
        return new DeliveryInfo().mergeFrom(input);
    }

    public String getAddressId() {
        return this.addressId_;
    }

    public DeliveryInfo setAddressId(String addressId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{addressId}, this, changeQuickRedirect, false, 18411);
        if (proxy.isSupported) {
            return (DeliveryInfo) proxy.result;
        }
        // A null argument throws before anything changes, so hasAddressId never reports a null
        // string.
        if (addressId != null) {
            this.addressId_ = addressId;
            this.bitField0_ |= 1;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasAddressId() {
        return (this.bitField0_ & 1) != 0;
    }

    public DeliveryInfo clearAddressId() {
        this.addressId_ = "";
        // -2 is ~1 in two's complement, so only bit 1 is cleared; for example, bits 0b1011 become
        // 0b1010.
        this.bitField0_ &= -2;
        return this;
    }

    public String getName() {
        return this.name_;
    }

    public DeliveryInfo setName(String name) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false, 18408);
        if (proxy.isSupported) {
            return (DeliveryInfo) proxy.result;
        }
        if (name != null) {
            this.name_ = name;
            this.bitField0_ |= 2;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasName() {
        return (this.bitField0_ & 2) != 0;
    }

    public DeliveryInfo clearName() {
        this.name_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public String getMobile() {
        return this.mobile_;
    }

    public DeliveryInfo setMobile(String mobile) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{mobile}, this, changeQuickRedirect, false, 18409);
        if (proxy.isSupported) {
            return (DeliveryInfo) proxy.result;
        }
        if (mobile != null) {
            this.mobile_ = mobile;
            this.bitField0_ |= 4;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasMobile() {
        return (this.bitField0_ & 4) != 0;
    }

    public DeliveryInfo clearMobile() {
        this.mobile_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public boolean getDefaultAddr() {
        return this.defaultAddr_;
    }

    /**
     * This setter has no proxy hook. Storing false still sets bit 8, so false is written out.
     */
    public DeliveryInfo setDefaultAddr(boolean defaultAddr) {
        this.defaultAddr_ = defaultAddr;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasDefaultAddr() {
        return (this.bitField0_ & 8) != 0;
    }

    public DeliveryInfo clearDefaultAddr() {
        this.defaultAddr_ = false;
        this.bitField0_ &= -9;
        return this;
    }

    public DeliveryInfo clear() {
        this.bitField0_ = 0;
        this.addressId_ = "";
        this.name_ = "";
        this.mobile_ = "";
        this.address = null;
        this.defaultAddr_ = false;
        // -1 marks the cached serialized size as stale.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 18405).isSupported) {
            // A field whose bit is set is written even when its value is "" or false.
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.writeString(1, this.addressId_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.writeString(2, this.name_);
            }
            if ((this.bitField0_ & 4) != 0) {
                codedOutputByteBufferNano.writeString(3, this.mobile_);
            }
            AddressInfo addressInfo = this.address;
            if (addressInfo != null) {
                codedOutputByteBufferNano.b(4, addressInfo);
            }
            if ((this.bitField0_ & 8) != 0) {
                codedOutputByteBufferNano.writeBool(5, this.defaultAddr_);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18406);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Each branch below must mirror the matching test in writeTo, or the reported size would
        // disagree with the bytes written.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.addressId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.name_);
        }
        if ((this.bitField0_ & 4) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.mobile_);
        }
        AddressInfo addressInfo = this.address;
        if (addressInfo != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(4, addressInfo);
        }
        return (this.bitField0_ & 8) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeBoolSize(5, this.defaultAddr_) : computeSerializedSize;
    }

    @Override
    public DeliveryInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18410);
        if (proxy.isSupported) {
            return (DeliveryInfo) proxy.result;
        }
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // Tags are the field number shifted left by three, plus the wire type. 10 is field 1
            // length-delimited (1<<3|2), 18 is field 2 and 26 is field 3. 34 is field 4, and 40 is
            // field 5 as a varint (5<<3|0).
            if (tag == 10) {
                this.addressId_ = input.k();
                this.bitField0_ |= 1;
            } else if (tag == 18) {
                this.name_ = input.k();
                this.bitField0_ |= 2;
            } else if (tag == 26) {
                this.mobile_ = input.k();
                this.bitField0_ |= 4;
            } else if (tag == 34) {
                // Reuses an existing address, so a repeated field 4 merges into it instead of
                // replacing it.
                if (this.address == null) {
                    this.address = new AddressInfo();
                }
                input.readMessage(this.address);
            } else if (tag == 40) {
                this.defaultAddr_ = input.j();
                this.bitField0_ |= 8;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
