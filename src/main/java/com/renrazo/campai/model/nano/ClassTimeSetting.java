/*
 * A protocol-buffer-nano message wrapping two nested messages, a ClassDateScheduleOption as field
 * 1 and a ClassTimeOption as field 2, plus an optional long as field 3. Each nested message is
 * present when its reference is non-null, while the long uses bit 1 of bitField0_, so a zero can
 * be sent explicitly. writeTo and computeSerializedSize check the same conditions in the same
 * field order, and mergeFrom decodes the matching tags, merging into existing nested instances.
 * The accessors and clear run directly, while writeTo, computeSerializedSize, mergeFrom and
 * parseFrom first consult the hot-patch proxy.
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

public final class ClassTimeSetting extends MessageNano {
    private static volatile ClassTimeSetting[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Only bit 1 is used, and it marks packageId_ as set.
     */
    private int bitField0_;
    /**
     * Null means absent. writeTo and computeSerializedSize skip these fields, and mergeFrom
     * creates them on first use.
     */
    public ClassDateScheduleOption scheduleOption;
    public ClassTimeOption classTimeOption;
    private long packageId_;

    public static ClassTimeSetting[] emptyArray() {
        if (_emptyArray == null) {
            synchronized(InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ClassTimeSetting[0];
                }
            }
        }

        return _emptyArray;
    }

    public ClassTimeSetting() {
        this.clear();
    }

    public long getPackageId() {
        return this.packageId_;
    }

    /**
     * Unlike ClassTimeOption's setters, this one has no proxy check. It sets bit 1 for any value,
     * so setPackageId(0) still puts field 3 on the wire.
     */
    public ClassTimeSetting setPackageId(long value) {
        this.packageId_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasPackageId() {
        return (this.bitField0_ & 1) != 0;
    }

    public ClassTimeSetting clearPackageId() {
        this.packageId_ = 0L;
        // -2 keeps every bit except bit 1, so hasPackageId turns false and field 3 is no longer
        // written.
        this.bitField0_ &= -2;
        return this;
    }

    /**
     * Unlike ClassTimeOption.clear, this reset has no proxy check, and it drops the nested
     * references to null instead of clearing them in place.
     */
    public ClassTimeSetting clear() {
        this.bitField0_ = 0;
        this.scheduleOption = null;
        this.classTimeOption = null;
        this.packageId_ = 0L;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 17910).isSupported) {
            return;
        }
        // Fields go out in the order 1, 2, 3, which matches computeSerializedSize.
        if (this.scheduleOption != null) {
            output.b(1, this.scheduleOption);
        }

        if (this.classTimeOption != null) {
            output.b(2, this.classTimeOption);
        }

        if ((1 & this.bitField0_) != 0) {
            output.b(3, this.packageId_);
        }

        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17911);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            int size = super.computeSerializedSize();
            if (this.scheduleOption != null) {
                size += CodedOutputByteBufferNano.d(1, this.scheduleOption);
            }

            if (this.classTimeOption != null) {
                size += CodedOutputByteBufferNano.d(2, this.classTimeOption);
            }

            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.g(3, this.packageId_);
            }

            return size;
        }
    }

    @Override
    public ClassTimeSetting mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 17912);
        if (result.isSupported) {
            return (ClassTimeSetting) result.result;
        } else {
            while(true) {
                int tag = input.a();
                switch(tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1, length-delimited. An existing instance is reused, so a
                    // repeated field 1 merges into the same object instead of replacing it, and
                    // tag 18 does the same for classTimeOption.
                    case 10:
                        if (this.scheduleOption == null) {
                            this.scheduleOption = new ClassDateScheduleOption();
                        }

                        input.a(this.scheduleOption);
                        break;
                    case 18:
                        if (this.classTimeOption == null) {
                            this.classTimeOption = new ClassTimeOption();
                        }

                        input.a(this.classTimeOption);
                        break;
                    // Tag 24 is field 3 as a varint, and setting bit 1 makes writeTo write a
                    // decoded id out again, even 0.
                    case 24:
                        this.packageId_ = input.f();
                        this.bitField0_ |= 1;
                        break;
                    default:
                        if (!WireFormatNano.a(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    public static ClassTimeSetting parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 17913);
        if (result.isSupported) {
            return (ClassTimeSetting) result.result;
        }
        return MessageNano.mergeFrom(new ClassTimeSetting(), data);
    }

    /**
     * A fresh instance keeps nested messages from an earlier parse from being merged into the
     * result.
     */
    public static ClassTimeSetting parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 17914);
        if (result.isSupported) {
            return (ClassTimeSetting) result.result;
        }
        return (new ClassTimeSetting()).mergeFrom(input);
    }
}
