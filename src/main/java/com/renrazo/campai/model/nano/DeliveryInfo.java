/*
 * Holds a protobuf-nano message with a name (field 1), a mobile string (field 2), a nested
 * AddressInfo (field 3) and a default-address flag (field 4), and converts it to and from the wire
 * format. The three scalar fields record presence in bitField0_; setters and mergeFrom raise those
 * bits, and the clear methods drop them. address has no bit and counts as present whenever it is
 * non-null. writeTo and computeSerializedSize apply the same presence tests in the same field
 * order, and mergeFrom layers the values it reads onto the current state. Several methods defer to
 * PatchProxy first and return its result when it reports the call as supported.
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

public final class DeliveryInfo extends MessageNano {
    private static volatile DeliveryInfo[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    public AddressInfo address;
    /**
     * Presence bits: 1 for name_, 2 for mobile_, 4 for defaultAddr_.
     */
    private int bitField0_;
    private boolean defaultAddr_;
    private String mobile_;
    private String name_;

    /**
     * Lazily creates one shared zero-length array under double-checked locking; the volatile field
     * makes the published array visible to other threads.
     */
    public static DeliveryInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new DeliveryInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getName() {
        return this.name_;
    }

    public DeliveryInfo setName(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 17961);
        if (proxy.isSupported) {
            return (DeliveryInfo) proxy.result;
        }
        // Null is rejected before any state changes, so a failed call leaves name_ and its
        // presence bit as they were.
        if (value == null) {
            throw new NullPointerException();
        }
        this.name_ = value;
        this.bitField0_ = 1 | this.bitField0_;
        return this;
    }

    public boolean hasName() {
        return (this.bitField0_ & 1) != 0;
    }

    public DeliveryInfo clearName() {
        this.name_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public String getMobile() {
        return this.mobile_;
    }

    public DeliveryInfo setMobile(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 17962);
        if (proxy.isSupported) {
            return (DeliveryInfo) proxy.result;
        }
        if (value == null) {
            throw new NullPointerException();
        }
        this.mobile_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasMobile() {
        return (this.bitField0_ & 2) != 0;
    }

    public DeliveryInfo clearMobile() {
        this.mobile_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public boolean getDefaultAddr() {
        return this.defaultAddr_;
    }

    public DeliveryInfo setDefaultAddr(boolean value) {
        this.defaultAddr_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasDefaultAddr() {
        return (this.bitField0_ & 4) != 0;
    }

    /**
     * -5 clears only the bit with value 4; for example, bitField0_ 7 becomes 3, and name and
     * mobile stay marked present.
     */
    public DeliveryInfo clearDefaultAddr() {
        this.defaultAddr_ = false;
        this.bitField0_ &= -5;
        return this;
    }

    public DeliveryInfo() {
        clear();
    }

    /**
     * Runs without consulting PatchProxy; because the constructor calls it, a new instance has no
     * presence bits, a null address and a cachedSize of -1, which marks the size as not yet
     * computed.
     */
    public DeliveryInfo clear() {
        this.bitField0_ = 0;
        this.name_ = "";
        this.mobile_ = "";
        this.address = null;
        this.defaultAddr_ = false;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 17958).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                output.a(1, this.name_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.a(2, this.mobile_);
            }
            // address is passed to output.b whenever it is non-null, with no presence bit
            // involved, so the way to drop it from output is to set it to null.
            if (this.address != null) {
                output.b(3, this.address);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.a(4, this.defaultAddr_);
            }
            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17959);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Follows writeTo step for step; a field added to one must be added to the other under the
        // same condition, or the computed size and the bytes written will differ.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.b(1, this.name_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.b(2, this.mobile_);
        }
        if (this.address != null) {
            size += CodedOutputByteBufferNano.d(3, this.address);
        }
        if ((this.bitField0_ & 4) != 0) {
            return size + CodedOutputByteBufferNano.b(4, this.defaultAddr_);
        }
        return size;
    }

    @Override
    public DeliveryInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 17964);
        if (proxy.isSupported) {
            return (DeliveryInfo) proxy.result;
        }
        while (true) {
            // Tags decode as (field number << 3) | wire type: 10, 18 and 26 are fields 1-3,
            // length-delimited, and 32 is field 4, varint; 0 ends parsing.
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                this.name_ = input.k();
                this.bitField0_ |= 1;
            } else if (tag == 18) {
                this.mobile_ = input.k();
                this.bitField0_ |= 2;
            } else if (tag == 26) {
                // An existing address is reused rather than replaced, so a second field 3 is read
                // into the same AddressInfo object.
                if (this.address == null) {
                    this.address = new AddressInfo();
                }
                input.a(this.address);
            } else if (tag == 32) {
                this.defaultAddr_ = input.j();
                this.bitField0_ |= 4;
            } else if (!WireFormatNano.a(input, tag)) {
                return this;
            }
        }
    }

    /**
     * Builds a new instance from a complete byte array through MessageNano.mergeFrom, unless
     * PatchProxy supplies one.
     */
    public static DeliveryInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 17960);
        return proxy.isSupported ? (DeliveryInfo) proxy.result : MessageNano.mergeFrom(new DeliveryInfo(), data);
    }

    /**
     * Starts from a new instance, so nothing from an earlier parse carries over.
     */
    public static DeliveryInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 17963);
        return proxy.isSupported ? (DeliveryInfo) proxy.result : new DeliveryInfo().mergeFrom(input);
    }
}
