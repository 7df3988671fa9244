/*
 * Holds a request with a single optional string field, sourceId, and converts it to and from
 * protobuf wire bytes through the nano runtime. setSourceId stores the string and sets bit 1 in
 * bitField0_. writeTo and computeSerializedSize include the field only while that bit is set.
 * mergeFrom sets the field and the bit when it reads tag 10, and both parseFrom helpers run it on
 * a fresh instance. setSourceId, writeTo, computeSerializedSize, mergeFrom and both parseFrom
 * methods first ask PatchProxy, and return its result instead when isSupported is true.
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

public final class ReqOfGetStudyReportV2 extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Volatile so that emptyArray's unlocked null check sees a fully built array.
     */
    private static volatile ReqOfGetStudyReportV2[] _emptyArray;
    /**
     * Bit 1 records whether sourceId was set or parsed.
     */
    private int bitField0_;
    private String sourceId_;

    /**
     * Lazily creates one shared zero-length array, checking again under the InternalNano.c monitor
     * so only one is ever stored.
     */
    public static ReqOfGetStudyReportV2[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfGetStudyReportV2[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getSourceId() {
        return this.sourceId_;
    }

    public ReqOfGetStudyReportV2 setSourceId(String sourceId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sourceId}, this, changeQuickRedirect, false, 19521);
        if (proxy.isSupported) {
            return (ReqOfGetStudyReportV2) proxy.result;
        }
        // Rejecting null here keeps sourceId_ non-null, since clear and clearSourceId also store a
        // non-null string.
        if (sourceId == null) {
            throw new NullPointerException();
        }
        this.sourceId_ = sourceId;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasSourceId() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfGetStudyReportV2 clearSourceId() {
        // Dropping bit 1 makes hasSourceId false and keeps the field out of writeTo, even though
        // getSourceId still returns a non-null string.
        this.sourceId_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public ReqOfGetStudyReportV2() {
        clear();
    }

    public ReqOfGetStudyReportV2 clear() {
        this.bitField0_ = 0;
        this.sourceId_ = "";
        // -1 marks the cached serialized size as not yet computed.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // With proxy support, this method writes nothing, including any output from super.writeTo.
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19519).isSupported) {
            return;
        }
        if ((this.bitField0_ & 1) != 0) {
            output.a(1, this.sourceId_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19520);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            // The string's tagged size is added only when bit 1 is set; otherwise the base size is
            // returned as is.
            return size + CodedOutputByteBufferNano.b(1, this.sourceId_);
        }
        return size;
    }

    @Override
    public ReqOfGetStudyReportV2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19524);
        if (proxy.isSupported) {
            return (ReqOfGetStudyReportV2) proxy.result;
        }
        while (true) {
            int tag = input.a();
            if (tag != 0) {
                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), the length-delimited type used
                // for strings.
                if (tag != 10) {
                    // A false result from WireFormatNano.a on an unhandled tag ends parsing early.
                    if (!WireFormatNano.a(input, tag)) {
                        return this;
                    }
                } else {
                    // A repeated field 1 replaces the earlier string, so the last occurrence wins.
                    this.sourceId_ = input.k();
                    this.bitField0_ |= 1;
                }
            } else {
                return this;
            }
        }
    }

    public static ReqOfGetStudyReportV2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19522);
        if (proxy.isSupported) {
            return (ReqOfGetStudyReportV2) proxy.result;
        }
        return MessageNano.mergeFrom(new ReqOfGetStudyReportV2(), data);
    }

    public static ReqOfGetStudyReportV2 parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19523);
        if (proxy.isSupported) {
            return (ReqOfGetStudyReportV2) proxy.result;
        }
        return new ReqOfGetStudyReportV2().mergeFrom(input);
    }
}
