/*
 * Models a schedule time choice as a protobuf nano message with two optional fields, a long start
 * time and a text description. Each field has its own bit in bitField0_. Setters set the bit,
 * clear methods drop it, and writeTo and computeSerializedSize include only fields whose bit is
 * set. mergeFrom reads tag 8 into the start time and tag 18 into the description, and stops at a
 * zero tag or a rejected unknown tag.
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

public final class ScheduleTimeOption extends MessageNano {
    /**
     * Passed to each PatchProxy call; a supported result stands in for the method's own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static volatile ScheduleTimeOption[] _emptyArray;
    /**
     * Bit 1 marks startTime present, bit 2 marks timeDesc present.
     */
    private int bitField0_;
    private long startTime_;
    private String timeDesc_;

    public static ScheduleTimeOption[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                // Checked again under the lock so concurrent first calls still build a single
                // shared array.
                if (_emptyArray == null) {
                    _emptyArray = new ScheduleTimeOption[0];
                }
            }
        }
        return _emptyArray;
    }

    public ScheduleTimeOption() {
        clear();
    }

    public long getStartTime() {
        return this.startTime_;
    }

    /**
     * No range check; any long, including 0, is stored and marked present, so hasStartTime
     * separates a set 0 from an unset one.
     */
    public ScheduleTimeOption setStartTime(long value) {
        this.startTime_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasStartTime() {
        return (this.bitField0_ & 1) != 0;
    }

    public ScheduleTimeOption clearStartTime() {
        this.startTime_ = 0;
        this.bitField0_ &= -2;
        return this;
    }

    public String getTimeDesc() {
        return this.timeDesc_;
    }

    public ScheduleTimeOption setTimeDesc(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 20697);
        if (proxy.isSupported) {
            return (ScheduleTimeOption) proxy.result;
        }
        // Null throws NullPointerException and leaves the current description and bit unchanged.
        if (value != null) {
            this.timeDesc_ = value;
            this.bitField0_ |= 2;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasTimeDesc() {
        return (this.bitField0_ & 2) != 0;
    }

    public ScheduleTimeOption clearTimeDesc() {
        this.timeDesc_ = "";
        // -3 clears only bit 2; e.g. bitField0_ 3 becomes 1 and startTime stays present.
        this.bitField0_ &= -3;
        return this;
    }

    public ScheduleTimeOption clear() {
        this.bitField0_ = 0;
        this.startTime_ = 0;
        this.timeDesc_ = "";
        // -1 marks the cached size stale so it is computed again.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20695).isSupported) {
            // Only fields whose bit is set are written, in field-number order.
            if ((this.bitField0_ & 1) != 0) {
                output.b(1, this.startTime_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.a(2, this.timeDesc_);
            }
            super.writeTo(output);
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20696);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Mirrors writeTo's conditions so the computed size matches the bytes written.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.startTime_);
        }
        return (this.bitField0_ & 2) != 0 ? size + CodedOutputByteBufferNano.b(2, this.timeDesc_) : size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public ScheduleTimeOption mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20700);
        if (proxy.isSupported) {
            return (ScheduleTimeOption) proxy.result;
        }
        while (true) {
            // One tag per pass; a zero tag means no input remains.
            int lastTag = input.a();
            if (lastTag == 0) {
                return this;
            }
            // 8 is field 1 with varint wire type; 18 is field 2, length-delimited.
            if (lastTag == 8) {
                this.startTime_ = input.f();
                this.bitField0_ |= 1;
            } else if (lastTag == 18) {
                this.timeDesc_ = input.k();
                this.bitField0_ |= 2;
            } else if (!WireFormatNano.a(input, lastTag)) {
                return this;
            }
        }
    }

    public static ScheduleTimeOption parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20698);
        // Without a proxy result, a fresh message is filled from the whole array.
        return proxy.isSupported ? (ScheduleTimeOption) proxy.result : MessageNano.mergeFrom(new ScheduleTimeOption(), data);
    }

    public static ScheduleTimeOption parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20699);
        return proxy.isSupported ? (ScheduleTimeOption) proxy.result : new ScheduleTimeOption().mergeFrom(input);
    }
}
