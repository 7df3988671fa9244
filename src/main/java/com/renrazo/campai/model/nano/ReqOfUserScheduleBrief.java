/*
 * Protobuf nano request message with two optional scalars: packageId, a long in field 1, and
 * enterFrom, an int in field 2. Presence lives in bitField0_, bit 0 for packageId and bit 1 for
 * enterFrom. Each setter, clearer, writeTo, computeSerializedSize and mergeFrom reads or updates
 * the matching bit alongside the value. Fields are written in field-number order, and only when
 * their bit is set, before the base MessageNano output. The serializing and parsing methods return
 * a PatchProxy result in place of their body when it reports the call as supported.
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

public final class ReqOfUserScheduleBrief extends MessageNano {

    private static volatile ReqOfUserScheduleBrief[] _emptyArray;

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit 0 (1) marks packageId_ set and bit 1 (2) marks enterFrom_ set; the bits are independent,
     * so 3 means both are present.
     */
    private int bitField0_;
    private long packageId_;
    private int enterFrom_;

    public static ReqOfUserScheduleBrief[] emptyArray() {
        if (_emptyArray == null) {
            synchronized(InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfUserScheduleBrief[0];
                }
            }
        }

        return _emptyArray;
    }

    public long getPackageId() {
        return this.packageId_;
    }

    public ReqOfUserScheduleBrief setPackageId(long packageId) {
        this.packageId_ = packageId;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasPackageId() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfUserScheduleBrief clearPackageId() {
        this.packageId_ = 0L;
        // -2 is ~1 and clears only the packageId bit, leaving enterFrom's bit alone: 3 & -2 = 2.
        this.bitField0_ &= -2;
        return this;
    }

    public int getEnterFrom() {
        return this.enterFrom_;
    }

    public ReqOfUserScheduleBrief setEnterFrom(int enterFrom) {
        this.enterFrom_ = enterFrom;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasEnterFrom() {
        return (this.bitField0_ & 2) != 0;
    }

    public ReqOfUserScheduleBrief clearEnterFrom() {
        this.enterFrom_ = 0;
        // -3 is ~2 and clears only the enterFrom bit: 3 & -3 = 1.
        this.bitField0_ &= -3;
        return this;
    }

    public ReqOfUserScheduleBrief() {
        this.clear();
    }

    public ReqOfUserScheduleBrief clear() {
        this.bitField0_ = 0;
        this.packageId_ = 0L;
        this.enterFrom_ = 0;
        // -1 marks the cached serialized size as stale once all fields are reset.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18801).isSupported) {
            return;
        }

        // The presence bits decide output, so a packageId set to 0 is still written.
        if ((this.bitField0_ & 1) != 0) {
            output.b(1, this.packageId_);
        }

        if ((this.bitField0_ & 2) != 0) {
            output.a(2, this.enterFrom_);
        }

        super.writeTo(output);
    }

    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18802);
        if (result.isSupported) {
            return (Integer)result.result;
        }

        // Each field adds bytes only under the same bit test as writeTo, keeping the count in step
        // with the output.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.packageId_);
        }

        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.g(2, this.enterFrom_);
        }

        return size;
    }

    public ReqOfUserScheduleBrief mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18803);
        if (result.isSupported) {
            return (ReqOfUserScheduleBrief)result.result;
        } else {
            while(true) {
                int tag = input.a();
                switch(tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 with wire type 0 (varint): (1 << 3) | 0 = 8.
                    case 8:
                        this.packageId_ = input.f();
                        this.bitField0_ |= 1;
                        break;
                    // Tag 16 is field 2 with wire type 0: (2 << 3) | 0 = 16.
                    case 16:
                        this.enterFrom_ = input.g();
                        this.bitField0_ |= 2;
                        break;
                    // Unrecognised tags go to WireFormatNano; a false result stops parsing and
                    // returns the fields read so far.
                    default:
                        if (!WireFormatNano.a(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * A new instance is built before merging, so the result has no presence bits beyond those read
     * from data.
     */
    public static ReqOfUserScheduleBrief parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18804);
        return result.isSupported ? (ReqOfUserScheduleBrief)result.result : MessageNano.mergeFrom(new ReqOfUserScheduleBrief(), data);
    }

    public static ReqOfUserScheduleBrief parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18800);
        return result.isSupported ? (ReqOfUserScheduleBrief)result.result : (new ReqOfUserScheduleBrief()).mergeFrom(input);
    }
}
