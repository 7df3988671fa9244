/*
 * Holds one optional int status, field number 1, for protobuf nano serialization. Bit 1 of
 * bitField0_ tracks whether status is present. setStatus and mergeFrom set that bit, while
 * clearStatus and clear() reset it, and writeTo and computeSerializedSize include status only
 * while it is set. When decoding, mergeFrom accepts only status values 0 to 3. Every serialization
 * method first lets PatchProxy return a result instead of running its body.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class ReqOfGetUserCoupons extends com.google.protobuf.nano.MessageNano {
    /**
     * Zero-length array created once and returned by every emptyArray() call; volatile publishes
     * it safely between threads.
     */
    private static volatile ReqOfGetUserCoupons[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit 1 marks status as present, so a status set to 0 is still written while an unset one is
     * omitted.
     */
    private int bitField0_;
    private int status_;

    public static ReqOfGetUserCoupons[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (com.google.protobuf.nano.InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfGetUserCoupons[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getStatus() {
        return this.status_;
    }

    /**
     * Any int is stored here, with no 0 to 3 check like the one mergeFrom applies when decoding.
     */
    public ReqOfGetUserCoupons setStatus(int value) {
        this.status_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasStatus() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfGetUserCoupons clearStatus() {
        this.status_ = 0;
        // -2 drops only bit 1; for example 1 & -2 = 0, so hasStatus becomes false.
        this.bitField0_ &= -2;
        return this;
    }

    public ReqOfGetUserCoupons() {
        clear();
    }

    public ReqOfGetUserCoupons clear() {
        this.bitField0_ = 0;
        this.status_ = 0;
        // -1 is the nano library marker for an uncomputed size, forcing a fresh computation after
        // reset.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A supported PatchProxy result skips the write entirely.
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18576).isSupported) {
            return;
        }
        // status is written as field 1 only while its bit is set; base class output comes after.
        if ((this.bitField0_ & 1) != 0) {
            output.a(1, this.status_);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18577);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Adds field 1's size to the base class size under the same bit test writeTo uses.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            return size + CodedOutputByteBufferNano.g(1, this.status_);
        }
        return size;
    }

    public ReqOfGetUserCoupons mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18580);
        if (result.isSupported) {
            return (ReqOfGetUserCoupons) result.result;
        }
        while (true) {
            // Tag 0 returns the message; tag 8 is field 1 with wire type 0.
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                // If status was already read as 2 and a later tag 8 carries 5, the check below
                // rejects 5, so status stays 2 and stays present.
                int value = input.g();
                // unknown enum values are skipped
                if (value == 0 || value == 1 || value == 2 || value == 3) {
                    // Within range, a later value overwrites an earlier one.
                    this.status_ = value;
                    this.bitField0_ |= 1;
                }
            } else if (!WireFormatNano.a(input, tag)) {
                return this;
            }
        }
    }

    public static ReqOfGetUserCoupons parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18578);
        if (result.isSupported) {
            return (ReqOfGetUserCoupons) result.result;
        }
        // Creates a new instance for the bytes so nothing carries over, then defers to the base
        // class mergeFrom.
        return (ReqOfGetUserCoupons) com.google.protobuf.nano.MessageNano.mergeFrom(new ReqOfGetUserCoupons(), data);
    }

    public static ReqOfGetUserCoupons parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18579);
        if (result.isSupported) {
            return (ReqOfGetUserCoupons) result.result;
        }
        // Decodes from the caller's stream into a fresh instance.
        return new ReqOfGetUserCoupons().mergeFrom(input);
    }
}
