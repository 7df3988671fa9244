/*
 * Holds one shipment record as a protobuf-nano message: order and user ids, a tracking number, a
 * status code, contact details, address parts and a carrier string. Every setter and every branch
 * of mergeFrom sets one bit in bitField0_, and writeTo and computeSerializedSize read the same
 * bits to decide which fields go on the wire, so has() follows what was set or parsed, not whether
 * a value differs from its default. Many methods first call PatchProxy.proxy and, when the result
 * reports isSupported, return that result instead of running their own body.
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

public final class ExpressMeta extends MessageNano {
    /**
     * Shared zero-length array handed out by emptyArray(); it is volatile so a thread that sees it
     * non-null also sees the finished array.
     */
    private static volatile ExpressMeta[] _emptyArray;
    /**
     * Passed into each PatchProxy.proxy call in this class; the returned isSupported flag decides
     * whether a method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits, one per field: 1 orderId, 2 mailNo, 4 status, 8 expressId, 16 contactName, 32
     * contactPhone, 64 country, 128 province, 256 city, 512 district, 1024 town, 2048 detail, 4096
     * logisticsProvider, 8192 userId.
     */
    private int bitField0_;
    private String city_;
    private String contactName_;
    private String contactPhone_;
    private String country_;
    private String detail_;
    private String district_;
    private String expressId_;
    private String logisticsProvider_;
    private String mailNo_;
    private long orderId_;
    private String province_;
    private int status_;
    private String town_;
    private long userId_;

    /**
     * Double-checked lazy init: the unlocked null test skips the lock once the array exists, and
     * the second test inside the lock stops two racing threads from each making an array.
     */
    public static ExpressMeta[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ExpressMeta[0];
                }
            }
        }
        return _emptyArray;
    }

    public long getOrderId() {
        return this.orderId_;
    }

    /**
     * No null check is needed for a primitive; the bit is set even for 0, so an explicit zero is
     * still written by writeTo.
     */
    public ExpressMeta setOrderId(long orderId) {
        this.orderId_ = orderId;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasOrderId() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * -2 is ~1 in two's complement, so only the orderId bit is cleared and all other presence bits
     * stay.
     */
    public ExpressMeta clearOrderId() {
        this.orderId_ = 0;
        this.bitField0_ &= -2;
        return this;
    }

    public String getMailNo() {
        return this.mailNo_;
    }

    /**
     * A null argument throws NullPointerException after the proxy check and leaves both the field
     * and its presence bit unchanged.
     */
    public ExpressMeta setMailNo(String mailNo) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{mailNo}, this, changeQuickRedirect, false, 18544);
        if (proxy.isSupported) {
            return (ExpressMeta) proxy.result;
        }
        if (mailNo != null) {
            this.mailNo_ = mailNo;
            this.bitField0_ |= 2;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasMailNo() {
        return (this.bitField0_ & 2) != 0;
    }

    /**
     * Resets to "" rather than null so getMailNo keeps returning a usable string; -3 is ~2 and
     * clears only bit 2.
     */
    public ExpressMeta clearMailNo() {
        this.mailNo_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public int getStatus() {
        return this.status_;
    }

    /**
     * Any int is accepted here, unlike mergeFrom, which stores only 0, 1 or 2 from the wire.
     */
    public ExpressMeta setStatus(int status) {
        this.status_ = status;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasStatus() {
        return (this.bitField0_ & 4) != 0;
    }

    public ExpressMeta clearStatus() {
        this.status_ = 0;
        this.bitField0_ &= -5;
        return this;
    }

    public String getExpressId() {
        return this.expressId_;
    }

    /**
     * Same guard pattern as setMailNo, but owns bit 8, which maps to field number 4 on the wire.
     */
    public ExpressMeta setExpressId(String expressId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{expressId}, this, changeQuickRedirect, false, 18549);
        if (proxy.isSupported) {
            return (ExpressMeta) proxy.result;
        }
        if (expressId != null) {
            this.expressId_ = expressId;
            this.bitField0_ |= 8;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasExpressId() {
        return (this.bitField0_ & 8) != 0;
    }

    public ExpressMeta clearExpressId() {
        this.expressId_ = "";
        this.bitField0_ &= -9;
        return this;
    }

    public String getContactName() {
        return this.contactName_;
    }

    /**
     * Contact, address and carrier setters from here on share the null guard; each owns the next
     * power-of-two bit, 16 up to 4096, matching field numbers 10 through 18.
     */
    public ExpressMeta setContactName(String contactName) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{contactName}, this, changeQuickRedirect, false, 18539);
        if (proxy.isSupported) {
            return (ExpressMeta) proxy.result;
        }
        if (contactName != null) {
            this.contactName_ = contactName;
            this.bitField0_ |= 16;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasContactName() {
        return (this.bitField0_ & 16) != 0;
    }

    /**
     * -17 is ~16; each clearX uses the negated mask minus one, e.g. -33 for bit 32, to drop just
     * its own bit.
     */
    public ExpressMeta clearContactName() {
        this.contactName_ = "";
        this.bitField0_ &= -17;
        return this;
    }

    public String getContactPhone() {
        return this.contactPhone_;
    }

    public ExpressMeta setContactPhone(String contactPhone) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{contactPhone}, this, changeQuickRedirect, false, 18546);
        if (proxy.isSupported) {
            return (ExpressMeta) proxy.result;
        }
        if (contactPhone != null) {
            this.contactPhone_ = contactPhone;
            this.bitField0_ |= 32;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasContactPhone() {
        return (this.bitField0_ & 32) != 0;
    }

    public ExpressMeta clearContactPhone() {
        this.contactPhone_ = "";
        this.bitField0_ &= -33;
        return this;
    }

    public String getCountry() {
        return this.country_;
    }

    public ExpressMeta setCountry(String country) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{country}, this, changeQuickRedirect, false, 18548);
        if (proxy.isSupported) {
            return (ExpressMeta) proxy.result;
        }
        if (country != null) {
            this.country_ = country;
            this.bitField0_ |= 64;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasCountry() {
        return (this.bitField0_ & 64) != 0;
    }

    public ExpressMeta clearCountry() {
        this.country_ = "";
        this.bitField0_ &= -65;
        return this;
    }

    public String getProvince() {
        return this.province_;
    }

    public ExpressMeta setProvince(String province) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{province}, this, changeQuickRedirect, false, 18550);
        if (proxy.isSupported) {
            return (ExpressMeta) proxy.result;
        }
        if (province != null) {
            this.province_ = province;
            this.bitField0_ |= 128;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasProvince() {
        return (this.bitField0_ & 128) != 0;
    }

    public ExpressMeta clearProvince() {
        this.province_ = "";
        this.bitField0_ &= -129;
        return this;
    }

    public String getCity() {
        return this.city_;
    }

    public ExpressMeta setCity(String city) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{city}, this, changeQuickRedirect, false, 18540);
        if (proxy.isSupported) {
            return (ExpressMeta) proxy.result;
        }
        if (city != null) {
            this.city_ = city;
            this.bitField0_ |= 256;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasCity() {
        return (this.bitField0_ & 256) != 0;
    }

    public ExpressMeta clearCity() {
        this.city_ = "";
        this.bitField0_ &= -257;
        return this;
    }

    public String getDistrict() {
        return this.district_;
    }

    public ExpressMeta setDistrict(String district) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{district}, this, changeQuickRedirect, false, 18547);
        if (proxy.isSupported) {
            return (ExpressMeta) proxy.result;
        }
        if (district != null) {
            this.district_ = district;
            this.bitField0_ |= 512;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasDistrict() {
        return (this.bitField0_ & 512) != 0;
    }

    public ExpressMeta clearDistrict() {
        this.district_ = "";
        this.bitField0_ &= -513;
        return this;
    }

    public String getTown() {
        return this.town_;
    }

    public ExpressMeta setTown(String town) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{town}, this, changeQuickRedirect, false, 18543);
        if (proxy.isSupported) {
            return (ExpressMeta) proxy.result;
        }
        if (town != null) {
            this.town_ = town;
            this.bitField0_ |= 1024;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasTown() {
        return (this.bitField0_ & 1024) != 0;
    }

    public ExpressMeta clearTown() {
        this.town_ = "";
        this.bitField0_ &= -1025;
        return this;
    }

    public String getDetail() {
        return this.detail_;
    }

    public ExpressMeta setDetail(String detail) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{detail}, this, changeQuickRedirect, false, 18536);
        if (proxy.isSupported) {
            return (ExpressMeta) proxy.result;
        }
        if (detail != null) {
            this.detail_ = detail;
            this.bitField0_ |= 2048;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasDetail() {
        return (this.bitField0_ & 2048) != 0;
    }

    public ExpressMeta clearDetail() {
        this.detail_ = "";
        this.bitField0_ &= -2049;
        return this;
    }

    public String getLogisticsProvider() {
        return this.logisticsProvider_;
    }

    public ExpressMeta setLogisticsProvider(String logisticsProvider) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{logisticsProvider}, this, changeQuickRedirect, false, 18538);
        if (proxy.isSupported) {
            return (ExpressMeta) proxy.result;
        }
        if (logisticsProvider != null) {
            this.logisticsProvider_ = logisticsProvider;
            this.bitField0_ |= 4096;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasLogisticsProvider() {
        return (this.bitField0_ & 4096) != 0;
    }

    public ExpressMeta clearLogisticsProvider() {
        this.logisticsProvider_ = "";
        this.bitField0_ &= -4097;
        return this;
    }

    public long getUserId() {
        return this.userId_;
    }

    /**
     * Bit 8192 is the highest presence bit; userId is written as field 19, the last field in
     * writeTo.
     */
    public ExpressMeta setUserId(long userId) {
        this.userId_ = userId;
        this.bitField0_ |= 8192;
        return this;
    }

    public boolean hasUserId() {
        return (this.bitField0_ & 8192) != 0;
    }

    public ExpressMeta clearUserId() {
        this.userId_ = 0;
        this.bitField0_ &= -8193;
        return this;
    }

    /**
     * Calling clear() here gives every string field "" instead of null and marks the cached size
     * as unknown before first use.
     */
    public ExpressMeta() {
        clear();
    }

    /**
     * Unlike the setters, clear() has no PatchProxy check and resets every field and all presence
     * bits in one step, so a reused instance serializes to nothing until fields are set again.
     */
    public ExpressMeta clear() {
        this.bitField0_ = 0;
        this.orderId_ = 0;
        this.mailNo_ = "";
        this.status_ = 0;
        this.expressId_ = "";
        this.contactName_ = "";
        this.contactPhone_ = "";
        this.country_ = "";
        this.province_ = "";
        this.city_ = "";
        this.district_ = "";
        this.town_ = "";
        this.detail_ = "";
        this.logisticsProvider_ = "";
        this.userId_ = 0;
        // -1 marks the serialized size as not yet computed, so the next size request recomputes it
        // instead of using a stale value.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // When the proxy reports isSupported, nothing at all is written by this body.
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18535).isSupported) {
            // Fields are written in ascending field-number order, 1 to 4 then 10 to 19; field
            // numbers 5 to 9 are never used by this class.
            if ((this.bitField0_ & 1) != 0) {
                output.b(1, this.orderId_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeString(2, this.mailNo_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.a(3, this.status_);
            }
            if ((this.bitField0_ & 8) != 0) {
                output.writeString(4, this.expressId_);
            }
            if ((this.bitField0_ & 16) != 0) {
                output.writeString(10, this.contactName_);
            }
            if ((this.bitField0_ & 32) != 0) {
                output.writeString(11, this.contactPhone_);
            }
            if ((this.bitField0_ & 64) != 0) {
                output.writeString(12, this.country_);
            }
            if ((this.bitField0_ & 128) != 0) {
                output.writeString(13, this.province_);
            }
            if ((this.bitField0_ & 256) != 0) {
                output.writeString(14, this.city_);
            }
            if ((this.bitField0_ & 512) != 0) {
                output.writeString(15, this.district_);
            }
            if ((this.bitField0_ & 1024) != 0) {
                output.writeString(16, this.town_);
            }
            if ((this.bitField0_ & 2048) != 0) {
                output.writeString(17, this.detail_);
            }
            if ((this.bitField0_ & 4096) != 0) {
                output.writeString(18, this.logisticsProvider_);
            }
            if ((this.bitField0_ & 8192) != 0) {
                output.b(19, this.userId_);
            }
            // Called after the known fields so that anything the base class writes comes last.
            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18537);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        // Starts from the base class size and adds tag plus payload for each field whose presence
        // bit is set; the checks mirror writeTo one for one so the two stay in step.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(1, this.orderId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.mailNo_);
        }
        if ((this.bitField0_ & 4) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(3, this.status_);
        }
        if ((this.bitField0_ & 8) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(4, this.expressId_);
        }
        if ((this.bitField0_ & 16) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(10, this.contactName_);
        }
        if ((this.bitField0_ & 32) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(11, this.contactPhone_);
        }
        if ((this.bitField0_ & 64) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(12, this.country_);
        }
        if ((this.bitField0_ & 128) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(13, this.province_);
        }
        if ((this.bitField0_ & 256) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(14, this.city_);
        }
        if ((this.bitField0_ & 512) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(15, this.district_);
        }
        if ((this.bitField0_ & 1024) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(16, this.town_);
        }
        if ((this.bitField0_ & 2048) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(17, this.detail_);
        }
        if ((this.bitField0_ & 4096) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(18, this.logisticsProvider_);
        }
        if ((this.bitField0_ & 8192) != 0) {
            // The last field returns the sum directly; without its bit, the running total is
            // returned unchanged.
            return computeSerializedSize + CodedOutputByteBufferNano.g(19, this.userId_);
        }
        return computeSerializedSize;
    }

    @Override
    public ExpressMeta mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18545);
        if (proxy.isSupported) {
            return (ExpressMeta) proxy.result;
        }
        while (true) {
            // A tag packs field number and wire type as (field << 3) | type; a value of 0 ends the
            // loop and returns the message.
            int readTag = input.a();
            if (readTag != 0) {
                // 8 is (1 << 3) | 0, field 1 as a varint; a repeated tag overwrites the earlier
                // value, so the last occurrence wins.
                if (readTag == 8) {
                    this.orderId_ = input.f();
                    this.bitField0_ |= 1;
                } else if (readTag == 18) {
                    this.mailNo_ = input.readString();
                    this.bitField0_ |= 2;
                } else if (readTag == 24) {
                    // A value outside 0 to 2 is read off the input but not kept, so any earlier
                    // status and its presence bit stay as they were.
                    int value = input.g();
                    // Unknown status values are skipped
                    if (value == 0 || value == 1 || value == 2) {
                        this.status_ = value;
                        this.bitField0_ |= 4;
                    }
                } else if (readTag == 34) {
                    this.expressId_ = input.readString();
                    this.bitField0_ |= 8;
                } else if (readTag == 82) {
                    this.contactName_ = input.readString();
                    this.bitField0_ |= 16;
                } else if (readTag == 90) {
                    this.contactPhone_ = input.readString();
                    this.bitField0_ |= 32;
                } else if (readTag == 98) {
                    this.country_ = input.readString();
                    this.bitField0_ |= 64;
                } else if (readTag == 106) {
                    this.province_ = input.readString();
                    this.bitField0_ |= 128;
                } else if (readTag == 114) {
                    this.city_ = input.readString();
                    this.bitField0_ |= 256;
                } else if (readTag == 122) {
                    this.district_ = input.readString();
                    this.bitField0_ |= 512;
                } else if (readTag == 130) {
                    this.town_ = input.readString();
                    this.bitField0_ |= 1024;
                } else if (readTag == 138) {
                    this.detail_ = input.readString();
                    this.bitField0_ |= 2048;
                } else if (readTag == 146) {
                    this.logisticsProvider_ = input.readString();
                    this.bitField0_ |= 4096;
                } else if (readTag == 152) {
                    this.userId_ = input.f();
                    this.bitField0_ |= 8192;
                } else if (!WireFormatNano.parseUnknownField(input, readTag)) {
                    return this;
                }
            } else {
                return this;
            }
        }
    }

    /**
     * The static proxy call passes null as the instance and true for the static flag; without a
     * patch, the whole array is merged into a fresh message.
     */
    public static ExpressMeta parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18541);
        if (proxy.isSupported) {
            return (ExpressMeta) proxy.result;
        }
        return MessageNano.mergeFrom(new ExpressMeta(), data);
    }

    /**
     * Reads from the stream until tag 0 or until parseUnknownField stops the loop, so the caller
     * must bound the input to this one message.
     */
    public static ExpressMeta parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18542);
        if (proxy.isSupported) {
            return (ExpressMeta) proxy.result;
        }
        return new ExpressMeta().mergeFrom(input);
    }
}
