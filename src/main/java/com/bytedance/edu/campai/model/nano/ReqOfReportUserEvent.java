/*
 * Holds a protobuf nano message with one optional int field, userEvent_, whose presence is bit 1
 * of bitField0_. It is written and sized as field 1 only when that bit is set, and mergeFrom reads
 * field 1 but takes over only the values 0 and 1. Several methods first offer the call to
 * PatchProxy and return its result when it reports the call as supported.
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

public final class ReqOfReportUserEvent extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static volatile ReqOfReportUserEvent[] _emptyArray;
    /**
     * Only bit 1 is used, for userEvent_.
     */
    private int bitField0_;
    private int userEvent_;

    public ReqOfReportUserEvent() {
        clear();
    }

    public static ReqOfReportUserEvent[] emptyArray() {
        // The second null check under the lock keeps two threads from each creating an array;
        // volatile makes the stored one visible.
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfReportUserEvent[0];
                }
            }
        }
        return _emptyArray;
    }

    public static ReqOfReportUserEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19743);
        if (proxy.isSupported) {
            return (ReqOfReportUserEvent) proxy.result;
        }
        // Fills a fresh instance, so nothing from an earlier parse carries over.
        return MessageNano.mergeFrom(new ReqOfReportUserEvent(), data);
    }

    public static ReqOfReportUserEvent parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19745);
        if (proxy.isSupported) {
            return (ReqOfReportUserEvent) proxy.result;
        }
        return new ReqOfReportUserEvent().mergeFrom(input);
    }

    public int getUserEvent() {
        return this.userEvent_;
    }

    /**
     * Stores any int as given; only values read through mergeFrom are limited to 0 and 1.
     */
    public ReqOfReportUserEvent setUserEvent(int userEvent) {
        this.userEvent_ = userEvent;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasUserEvent() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfReportUserEvent clearUserEvent() {
        this.userEvent_ = 0;
        // -2 keeps every bit but 1, so bitField0_ goes from 1 to 0.
        this.bitField0_ &= -2;
        return this;
    }

    /**
     * Resets the value and the bit together and marks the cached size (-1) as needing a fresh
     * computation.
     */
    public ReqOfReportUserEvent clear() {
        this.bitField0_ = 0;
        this.userEvent_ = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 19741).isSupported) {
            // A value of 0 set through setUserEvent is still written because the bit, not the
            // value, decides.
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.a(1, this.userEvent_);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19742);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int computeSerializedSize = super.computeSerializedSize();
        // Adds the field's term under the same condition as writeTo so the size matches the
        // written bytes.
        if ((this.bitField0_ & 1) != 0) {
            return computeSerializedSize + CodedOutputByteBufferNano.g(1, this.userEvent_);
        }
        return computeSerializedSize;
    }

    @Override
    public ReqOfReportUserEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19744);
        if (proxy.isSupported) {
            return (ReqOfReportUserEvent) proxy.result;
        }
        while (true) {
            // A tag of 0 ends the loop and returns this with whatever was read.
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is (1 << 3) | 0, field 1 as a varint; any other tag goes to parseUnknownField,
            // and a false result stops parsing.
            if (tag != 8) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // A value other than 0 or 1, for example 5, is dropped: the field keeps its
                // earlier value, and on a fresh message hasUserEvent stays false.
                int value = input.g();
                // Only the known enum values are taken over.
                if (value == 0 || value == 1) {
                    this.userEvent_ = value;
                    this.bitField0_ |= 1;
                }
            }
        }
    }
}
