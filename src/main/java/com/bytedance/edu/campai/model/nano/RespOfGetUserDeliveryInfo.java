/*
 * Holds a response with an error number, an error tip string and a repeated list of DeliveryInfo
 * entries, and converts it to and from the protobuf nano wire format. Presence of the two scalars
 * is kept in bitField0_, while the list is written entry by entry as field 3. mergeFrom appends
 * each run of field-3 entries to the entries already held, and writeTo and computeSerializedSize
 * must agree on which entries they count. Serialization, parsing, clear and setErrTips first offer
 * the call to PatchProxy.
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

public final class RespOfGetUserDeliveryInfo extends MessageNano {
    /**
     * Zero-length array shared through emptyArray; volatile so the double-checked lock publishes
     * it to other threads.
     */
    private static volatile RespOfGetUserDeliveryInfo[] _emptyArray;
    private int errNo_;
    private String errTips_;
    /**
     * Starts as DeliveryInfo.emptyArray() after clear, so an unset list is empty rather than null.
     */
    public DeliveryInfo[] deliveryInfos;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit 0x1 marks errNo_ as set and bit 0x2 marks errTips_ as set.
     */
    private int bitField0_;

    public static RespOfGetUserDeliveryInfo[] emptyArray() {
        if (RespOfGetUserDeliveryInfo._emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (RespOfGetUserDeliveryInfo._emptyArray == null) {
                    RespOfGetUserDeliveryInfo._emptyArray = new RespOfGetUserDeliveryInfo[0];
                }
            }
        }
        return RespOfGetUserDeliveryInfo._emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    /**
     * Sets the presence bit even for 0, so the value is still written.
     */
    public RespOfGetUserDeliveryInfo setErrNo(final int errNo_) {
        this.errNo_ = errNo_;
        this.bitField0_ |= 0x1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 0x1) != 0x0;
    }

    public RespOfGetUserDeliveryInfo clearErrNo() {
        this.errNo_ = 0;
        // Clears only bit 0x1.
        this.bitField0_ &= 0xFFFFFFFE;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfGetUserDeliveryInfo setErrTips(final String errTips_) {
        final PatchProxyResult result = PatchProxy.proxy(new Object[]{errTips_}, this, changeQuickRedirect, false, 20175);
        if (result.isSupported) {
            return (RespOfGetUserDeliveryInfo) result.result;
        }
        // Null is refused so errTips_ stays non-null; clearErrTips is the way to unset it.
        if (errTips_ == null) {
            throw new NullPointerException();
        }
        this.errTips_ = errTips_;
        this.bitField0_ |= 0x2;
        return this;
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 0x2) != 0x0;
    }

    public RespOfGetUserDeliveryInfo clearErrTips() {
        this.errTips_ = "";
        // Clears only bit 0x2 and restores the "" default.
        this.bitField0_ &= 0xFFFFFFFD;
        return this;
    }

    public RespOfGetUserDeliveryInfo() {
        this.clear();
    }

    public RespOfGetUserDeliveryInfo clear() {
        // A supported PatchProxy result replaces the reset below.
        final PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20177);
        if (result.isSupported) {
            return (RespOfGetUserDeliveryInfo) result.result;
        }
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.deliveryInfos = DeliveryInfo.emptyArray();
        // -1 tells MessageNano that the serialized size must be computed again.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(final CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 20174).isSupported) {
            return;
        }
        if ((this.bitField0_ & 0x1) != 0x0) {
            codedOutputByteBufferNano.a(1, this.errNo_);
        }
        if ((this.bitField0_ & 0x2) != 0x0) {
            codedOutputByteBufferNano.writeString(2, this.errTips_);
        }
        // Null elements are skipped; an array of three with one null writes two field-3 entries.
        if (this.deliveryInfos != null && this.deliveryInfos.length > 0) {
            for (int i = 0; i < this.deliveryInfos.length; ++i) {
                final DeliveryInfo deliveryInfo = this.deliveryInfos[i];
                if (deliveryInfo != null) {
                    codedOutputByteBufferNano.b(3, deliveryInfo);
                }
            }
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public int computeSerializedSize() {
        final PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20176);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Must skip the same null entries as writeTo, or the counted size and the written bytes
        // would differ.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 0x1) != 0x0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(1, this.errNo_);
        }
        if ((this.bitField0_ & 0x2) != 0x0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        if (this.deliveryInfos != null && this.deliveryInfos.length > 0) {
            for (int i = 0; i < this.deliveryInfos.length; ++i) {
                final DeliveryInfo deliveryInfo = this.deliveryInfos[i];
                if (deliveryInfo != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.d(3, deliveryInfo);
                }
            }
        }
        return computeSerializedSize;
    }

    @Override
    public RespOfGetUserDeliveryInfo mergeFrom(final CodedInputByteBufferNano input) throws IOException {
        final PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20173);
        if (result.isSupported) {
            return (RespOfGetUserDeliveryInfo) result.result;
        }
        while (true) {
            // Tag 8 is field 1 as a varint, 18 is field 2 and 26 is field 3, both
            // length-delimited, following field << 3 | wire type; 0 ends the input.
            final int tag = input.a();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.errNo_ = input.g();
                this.bitField0_ |= 0x1;
            }
            else if (tag == 18) {
                this.errTips_ = input.k();
                this.bitField0_ |= 0x2;
            }
            else if (tag == 26) {
                // Grow the array and read the run of consecutive repeated entries into it
                final int arrayLength = WireFormatNano.b(input, 26);
                int existingLength;
                if (this.deliveryInfos == null) {
                    existingLength = 0;
                }
                else {
                    existingLength = this.deliveryInfos.length;
                }
                // Existing entries are copied to the front, so entries accumulate across runs:
                // with 2 held and arrayLength 3 the new array has 5 slots, indexes 0 and 1 are
                // copied, and indexes 2 to 4 are read.
                final DeliveryInfo[] deliveryInfos = new DeliveryInfo[arrayLength + existingLength];
                int i = existingLength;
                if (existingLength != 0) {
                    System.arraycopy(this.deliveryInfos, 0, deliveryInfos, 0, existingLength);
                }
                // Fills every new slot but the last, calling input.a() after each entry; with 5
                // slots and 2 existing this reads indexes 2 and 3.
                while (i < deliveryInfos.length - 1) {
                    deliveryInfos[i] = new DeliveryInfo();
                    input.readMessage(deliveryInfos[i]);
                    input.a();
                    ++i;
                }
                // The last slot is read outside the loop, with no input.a() call after it, so the
                // outer loop's own input.a() call comes next.
                deliveryInfos[i] = new DeliveryInfo();
                input.readMessage(deliveryInfos[i]);
                this.deliveryInfos = deliveryInfos;
            }
            else if (!WireFormatNano.a(input, tag)) {
                return this;
            }
        }
    }

    public static RespOfGetUserDeliveryInfo parseFrom(final byte[] array) throws InvalidProtocolBufferNanoException {
        final PatchProxyResult result = PatchProxy.proxy(new Object[]{array}, null, changeQuickRedirect, true, 20178);
        if (result.isSupported) {
            return (RespOfGetUserDeliveryInfo) result.result;
        }
        // Builds a fresh instance and fills it from the whole byte array through
        // MessageNano.mergeFrom.
        return MessageNano.mergeFrom(new RespOfGetUserDeliveryInfo(), array);
    }

    public static RespOfGetUserDeliveryInfo parseFrom(final CodedInputByteBufferNano input) throws IOException {
        final PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20179);
        if (result.isSupported) {
            return (RespOfGetUserDeliveryInfo) result.result;
        }
        // Reads from an existing stream into a new instance until mergeFrom stops.
        return new RespOfGetUserDeliveryInfo().mergeFrom(input);
    }
}
