/*
 * Encodes five optional strings as a nano protobuf message. Each string has its own presence bit
 * in bitField0_ (1, 2, 4, 8 and 16 in field order), which its setter and mergeFrom set and its
 * clear method drops. writeTo and computeSerializedSize include a string only when its bit is set,
 * and clear resets all bits and values. The getters return "" for any unset field, so the has
 * methods are the only way to tell unset from empty.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Where and how an order was shipped: the logistics provider (1), the tracking number (2), the
 * receiver (3), phone (4) and address (5).
 */
public final class ShippingInfo extends MessageNano {
    /**
     * Zero-length array shared by callers, created on the first call by double-checked locking.
     */
    private static volatile ShippingInfo[] _emptyArray;
    /**
     * Bit 1 is logisticsProvider_, 2 mailNo_, 4 contactName_, 8 contactPhone_ and 16 address_;
     * higher bits stay 0.
     */
    private int bitField0_;
    private String logisticsProvider_;
    private String mailNo_;
    private String contactName_;
    private String contactPhone_;
    private String address_;

    public static ShippingInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ShippingInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getLogisticsProvider() {
        return this.logisticsProvider_;
    }

    /**
     * Null is rejected so writeTo never writes a null string; "" is accepted and still marks the
     * field present.
     */
    public ShippingInfo setLogisticsProvider(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.logisticsProvider_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasLogisticsProvider() {
        return (this.bitField0_ & 1) != 0;
    }

    public ShippingInfo clearLogisticsProvider() {
        this.logisticsProvider_ = "";
        // -2 is ~1. The other clear methods use -3, -5, -9 and -17, each the complement of its own
        // bit, so clearing one field keeps the rest.
        this.bitField0_ &= -2;
        return this;
    }

    public String getMailNo() {
        return this.mailNo_;
    }

    public ShippingInfo setMailNo(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.mailNo_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasMailNo() {
        return (this.bitField0_ & 2) != 0;
    }

    public ShippingInfo clearMailNo() {
        this.mailNo_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public String getContactName() {
        return this.contactName_;
    }

    public ShippingInfo setContactName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.contactName_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasContactName() {
        return (this.bitField0_ & 4) != 0;
    }

    public ShippingInfo clearContactName() {
        this.contactName_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public String getContactPhone() {
        return this.contactPhone_;
    }

    public ShippingInfo setContactPhone(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.contactPhone_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasContactPhone() {
        return (this.bitField0_ & 8) != 0;
    }

    public ShippingInfo clearContactPhone() {
        this.contactPhone_ = "";
        this.bitField0_ &= -9;
        return this;
    }

    public String getAddress() {
        return this.address_;
    }

    public ShippingInfo setAddress(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.address_ = value;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasAddress() {
        return (this.bitField0_ & 16) != 0;
    }

    public ShippingInfo clearAddress() {
        this.address_ = "";
        this.bitField0_ &= -17;
        return this;
    }

    /**
     * Calls clear so every string starts as "" rather than null and all bits are 0.
     */
    public ShippingInfo() {
        clear();
    }

    public ShippingInfo clear() {
        this.bitField0_ = 0;
        this.logisticsProvider_ = "";
        this.mailNo_ = "";
        this.contactName_ = "";
        this.contactPhone_ = "";
        this.address_ = "";
        // -1 marks the cached size stale, so the next size query recomputes it instead of reusing
        // an old value.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields go out in number order, 1 to 5; a field set to "" still costs its tag and a zero
        // length byte.
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.logisticsProvider_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.mailNo_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.contactName_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeString(4, this.contactPhone_);
        }
        if ((this.bitField0_ & 16) != 0) {
            output.writeString(5, this.address_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Each term is the tag byte plus the length prefix plus the UTF-8 bytes; for example, a
        // set mailNo_ of "AB123" adds 1 + 1 + 5 = 7.
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.logisticsProvider_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.mailNo_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.contactName_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.contactPhone_);
        }
        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.address_);
        }
        return size;
    }

    @Override
    public ShippingInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // These strings are all length-delimited, so each tag is field*8 + 2: 10, 18, 26, 34
            // and 42 for fields 1 to 5.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // A later occurrence of the same field overwrites the earlier value and sets the
                // same bit again.
                case 10:
                    this.logisticsProvider_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.mailNo_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 26:
                    this.contactName_ = input.readString();
                    this.bitField0_ |= 4;
                    break;
                case 34:
                    this.contactPhone_ = input.readString();
                    this.bitField0_ |= 8;
                    break;
                case 42:
                    this.address_ = input.readString();
                    this.bitField0_ |= 16;
                    break;
                default:
                    // Unknown fields are skipped; a false return, as for an end-group tag, ends
                    // parsing with what was read.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Throws InvalidProtocolBufferNanoException on malformed bytes; fields absent from the data
     * keep the defaults the constructor sets.
     */
    public static ShippingInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ShippingInfo(), data);
    }

    /**
     * Reads from the stream's current position until tag 0 or an end-group tag.
     */
    public static ShippingInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ShippingInfo().mergeFrom(input);
    }
}
