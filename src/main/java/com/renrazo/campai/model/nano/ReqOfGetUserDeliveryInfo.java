/*
 * Carries one optional int, field number 1, and converts it to and from protobuf nano wire bytes.
 * Whether the field is set lives in bit 1 of bitField0_. The setter and mergeFrom set that bit,
 * and clearPlaceholder and clear() remove it. writeTo and computeSerializedSize test that one bit,
 * so they agree on whether the field is included. Each of the serialization methods first checks
 * PatchProxy and returns that result when it is supported.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class ReqOfGetUserDeliveryInfo extends com.google.protobuf.nano.MessageNano {
    /**
     * A shared zero-length array built on first use; volatile so the reference is seen fully built
     * by every thread.
     */
    private static volatile ReqOfGetUserDeliveryInfo[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit 1 separates an explicit value, even 0, which is written, from an unset field, which is
     * not.
     */
    private int bitField0_;
    private int placeholder_;

    public static ReqOfGetUserDeliveryInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (com.google.protobuf.nano.InternalNano.c) {
                // The null check repeated inside the lock keeps racing threads from creating the
                // array twice.
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfGetUserDeliveryInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getPlaceholder() {
        return this.placeholder_;
    }

    public ReqOfGetUserDeliveryInfo setPlaceholder(int value) {
        this.placeholder_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasPlaceholder() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfGetUserDeliveryInfo clearPlaceholder() {
        this.placeholder_ = 0;
        // & -2 keeps every bit except the lowest, so only field 1's presence is removed.
        this.bitField0_ &= -2;
        return this;
    }

    public ReqOfGetUserDeliveryInfo() {
        // Running clear() at construction leaves the field absent and the cached size marked
        // unknown.
        clear();
    }

    public ReqOfGetUserDeliveryInfo clear() {
        this.bitField0_ = 0;
        this.placeholder_ = 0;
        // -1 follows the nano convention for a size still to be computed, so the next size query
        // recomputes it.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Nothing below runs if PatchProxy reports a supported result.
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18582).isSupported) {
            return;
        }
        // Field 1 is emitted only when present, then the base class writes its part.
        if ((this.bitField0_ & 1) != 0) {
            output.a(1, this.placeholder_);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18583);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // The size mirrors writeTo: the base class size plus field 1's size when its bit is set.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            return size + CodedOutputByteBufferNano.g(1, this.placeholder_);
        }
        return size;
    }

    public ReqOfGetUserDeliveryInfo mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18581);
        if (result.isSupported) {
            return (ReqOfGetUserDeliveryInfo) result.result;
        }
        while (true) {
            // Reading returns on tag 0. Tag 8 encodes field 1 with wire type 0.
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // The last tag 8 read wins, and each read marks the field present, zero values
            // included.
            if (tag == 8) {
                this.placeholder_ = input.g();
                this.bitField0_ |= 1;
            } else if (!WireFormatNano.a(input, tag)) {
                return this;
            }
        }
    }

    public static ReqOfGetUserDeliveryInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18584);
        if (result.isSupported) {
            return (ReqOfGetUserDeliveryInfo) result.result;
        }
        // A new instance gets the bytes through the base class mergeFrom, so prior messages are
        // not affected.
        return (ReqOfGetUserDeliveryInfo) com.google.protobuf.nano.MessageNano.mergeFrom(new ReqOfGetUserDeliveryInfo(), data);
    }

    public static ReqOfGetUserDeliveryInfo parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18585);
        if (result.isSupported) {
            return (ReqOfGetUserDeliveryInfo) result.result;
        }
        // Decodes the caller's stream into a fresh instance, reading until mergeFrom returns.
        return new ReqOfGetUserDeliveryInfo().mergeFrom(input);
    }
}
