/*
 * Holds a scheduling request made of an optional nested ScheduleTimeOption message and an optional
 * long source id, and converts it to and from the protocol buffers nano wire format. The nested
 * message counts as present when it is non-null, while the source id's presence lives in bit 0 of
 * bitField0_. writeTo and computeSerializedSize share these presence tests. mergeFrom reads tags
 * until the end of input and merges into any existing nested message. Each overridden method first
 * lets PatchProxy supply a replacement result.
 */
package com.bytedance.edu.campai.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class ReqOfSetUserExpSchedule extends MessageNano {
    private static volatile ReqOfSetUserExpSchedule[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    private int bitField0_;
    /**
     * Field 2; bit 0 (value 1) of bitField0_ records whether it was set or parsed.
     */
    private long sourceId_;
    /**
     * Field 1; presence is tracked by being non-null, not by a bit, so it is unset by assigning
     * null.
     */
    public ScheduleTimeOption timeOption;

    public static ReqOfSetUserExpSchedule[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfSetUserExpSchedule[0];
                }
            }
        }
        return _emptyArray;
    }

    public long getSourceId() {
        return this.sourceId_;
    }

    public ReqOfSetUserExpSchedule setSourceId(long sourceId) {
        this.sourceId_ = sourceId;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasSourceId() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfSetUserExpSchedule clearSourceId() {
        this.sourceId_ = 0;
        // -2 is ~1, so only bit 0 is cleared; timeOption is unaffected.
        this.bitField0_ &= -2;
        return this;
    }

    public ReqOfSetUserExpSchedule() {
        clear();
    }

    public ReqOfSetUserExpSchedule clear() {
        this.bitField0_ = 0;
        // Dropping the reference means a later mergeFrom builds a new ScheduleTimeOption rather
        // than merging into an old one.
        this.timeOption = null;
        this.sourceId_ = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 19765).isSupported) {
            ScheduleTimeOption scheduleTimeOption = this.timeOption;
            if (scheduleTimeOption != null) {
                // Fields are written in field-number order: the nested message when non-null, then
                // the source id when its bit is set.
                codedOutputByteBufferNano.b(1, scheduleTimeOption);
            }
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.b(2, this.sourceId_);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19766);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int computeSerializedSize = super.computeSerializedSize();
        ScheduleTimeOption scheduleTimeOption = this.timeOption;
        if (scheduleTimeOption != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(1, scheduleTimeOption);
        }
        // The presence tests match writeTo, so the computed size equals the bytes written.
        return (this.bitField0_ & 1) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.g(2, this.sourceId_) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public ReqOfSetUserExpSchedule mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19768);
        if (proxy.isSupported) {
            return (ReqOfSetUserExpSchedule) proxy.result;
        }
        while (true) {
            int tag = input.a();
            // Tag 0 marks the end of the input.
            if (tag == 0) {
                return this;
            }
            // Tag 10: field 1 (timeOption) as a nested message; tag 16: field 2 (sourceId) as a varint.
            if (tag == 10) {
                // An existing nested message is reused, so readMessage merges repeated field-1
                // occurrences into it instead of replacing it.
                if (this.timeOption == null) {
                    this.timeOption = new ScheduleTimeOption();
                }
                input.readMessage(this.timeOption);
            } else if (tag != 16) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.sourceId_ = input.f();
                // Marks presence so a parsed 0 is written back out on the next writeTo.
                this.bitField0_ |= 1;
            }
        }
    }

    public static ReqOfSetUserExpSchedule parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19769);
        // Starts from a fresh instance, so no earlier state is merged into the result.
        return proxy.isSupported ? (ReqOfSetUserExpSchedule) proxy.result : MessageNano.mergeFrom(new ReqOfSetUserExpSchedule(), data);
    }

    public static ReqOfSetUserExpSchedule parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19767);
        return proxy.isSupported ? (ReqOfSetUserExpSchedule) proxy.result : new ReqOfSetUserExpSchedule().mergeFrom(input);
    }
}
