/*
 * Wraps a single optional string, sourceId, as field 1 of a protobuf nano message, with its
 * presence tracked in bit 1 of bitField0_. setSourceId and mergeFrom set the bit, while
 * clearSourceId and clear drop it. writeTo and computeSerializedSize include the string only while
 * the bit is set. The setter and the serialization and parsing methods defer to PatchProxy when it
 * reports the call as supported.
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

public final class ReqOfExperiencePeriodReport extends MessageNano {
    private static volatile ReqOfExperiencePeriodReport[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    private int bitField0_;
    /**
     * Starts as the empty string through clear(). The setter never stores null because it rejects
     * it.
     */
    private String sourceId_;

    /**
     * Returns one shared zero-length array, created once under the InternalNano.c lock with a
     * second null check inside.
     */
    public static ReqOfExperiencePeriodReport[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfExperiencePeriodReport[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getSourceId() {
        return this.sourceId_;
    }

    public ReqOfExperiencePeriodReport setSourceId(String sourceId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sourceId}, this, changeQuickRedirect, false, 19359);
        if (proxy.isSupported) {
            return (ReqOfExperiencePeriodReport) proxy.result;
        }
        // Null throws NullPointerException and leaves the field and its bit unchanged.
        if (sourceId != null) {
            this.sourceId_ = sourceId;
            this.bitField0_ |= 1;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasSourceId() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfExperiencePeriodReport clearSourceId() {
        this.sourceId_ = "";
        // -2 equals ~1, so only the sourceId bit is dropped.
        this.bitField0_ &= -2;
        return this;
    }

    public ReqOfExperiencePeriodReport() {
        clear();
    }

    public ReqOfExperiencePeriodReport clear() {
        this.bitField0_ = 0;
        this.sourceId_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Writes nothing when PatchProxy reports the call as supported. Otherwise field 1 goes out
        // only if bit 1 is set, so an explicitly set empty string is still written.
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19355).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                output.writeString(1, this.sourceId_);
            }
            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19356);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int computeSerializedSize = super.computeSerializedSize();
        // The string's encoded size is added to the base size only under the same bit test writeTo
        // uses, which keeps the size and the written bytes in step.
        return (this.bitField0_ & 1) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(1, this.sourceId_) : computeSerializedSize;
    }

    @Override
    public ReqOfExperiencePeriodReport mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19357);
        if (proxy.isSupported) {
            return (ReqOfExperiencePeriodReport) proxy.result;
        }
        while (true) {
            // Tag 10 is field 1 with wire type 2 (1 << 3 | 2). Tag 0 ends the loop, and any other
            // tag goes to WireFormatNano.a, stopping when that returns false.
            int tag = input.a();
            if (tag != 0) {
                if (tag != 10) {
                    if (!WireFormatNano.a(input, tag)) {
                        break;
                    }
                } else {
                    // A repeated tag 10 overwrites the earlier value, so the last one read wins.
                    this.sourceId_ = input.k();
                    this.bitField0_ |= 1;
                }
            } else {
                break;
            }
        }
        return this;
    }

    public static ReqOfExperiencePeriodReport parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19358);
        if (proxy.isSupported) {
            return (ReqOfExperiencePeriodReport) proxy.result;
        }
        // Parses the whole array into a new instance, so no earlier state carries over.
        return MessageNano.mergeFrom(new ReqOfExperiencePeriodReport(), data);
    }

    public static ReqOfExperiencePeriodReport parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19354);
        if (proxy.isSupported) {
            return (ReqOfExperiencePeriodReport) proxy.result;
        }
        return new ReqOfExperiencePeriodReport().mergeFrom(input);
    }
}
