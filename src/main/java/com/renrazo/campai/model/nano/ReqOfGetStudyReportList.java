/*
 * Holds three optional numeric request fields (count, offset and packageId) and converts them to
 * and from protobuf nano wire bytes. One presence bit per field in bitField0_ records what was
 * set. Setters and mergeFrom turn bits on, while the clear methods and clear() turn them off.
 * writeTo and computeSerializedSize read the same bits, so the size they count matches the bytes
 * they write. Each serialization method first asks PatchProxy whether to return its result instead
 * of running its own body.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class ReqOfGetStudyReportList extends com.google.protobuf.nano.MessageNano {
    /**
     * Shared zero-length array handed out by emptyArray(); volatile so a thread that reads it as
     * non-null also sees the finished array.
     */
    private static volatile ReqOfGetStudyReportList[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits are 1 for count, 2 for offset and 4 for packageId. A field is written only
     * when its bit is set, so setCount(0) still sends a zero, while a count never set sends
     * nothing.
     */
    private int bitField0_;
    private int count_;
    private int offset_;
    private long packageId_;

    public static ReqOfGetStudyReportList[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (com.google.protobuf.nano.InternalNano.c) {
                // The second null check inside the lock stops two threads that both passed the
                // first check from each creating and storing an array.
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfGetStudyReportList[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getCount() {
        return this.count_;
    }

    public ReqOfGetStudyReportList setCount(int value) {
        this.count_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasCount() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfGetStudyReportList clearCount() {
        this.count_ = 0;
        // -2 has every bit set except 1, so only the count bit drops; for example 7 & -2 = 6 keeps
        // offset and packageId present.
        this.bitField0_ &= -2;
        return this;
    }

    public int getOffset() {
        return this.offset_;
    }

    public ReqOfGetStudyReportList setOffset(int value) {
        this.offset_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasOffset() {
        return (this.bitField0_ & 2) != 0;
    }

    public ReqOfGetStudyReportList clearOffset() {
        this.offset_ = 0;
        this.bitField0_ &= -3;
        return this;
    }

    public long getPackageId() {
        return this.packageId_;
    }

    public ReqOfGetStudyReportList setPackageId(long value) {
        this.packageId_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasPackageId() {
        return (this.bitField0_ & 4) != 0;
    }

    public ReqOfGetStudyReportList clearPackageId() {
        this.packageId_ = 0;
        this.bitField0_ &= -5;
        return this;
    }

    public ReqOfGetStudyReportList() {
        // clear() supplies the zero defaults and the size marker, so a new instance starts with no
        // fields present.
        clear();
    }

    public ReqOfGetStudyReportList clear() {
        this.bitField0_ = 0;
        this.count_ = 0;
        this.offset_ = 0;
        this.packageId_ = 0;
        // -1 follows the nano library convention for a size not yet computed, so a size from
        // before the reset is not reused.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // When the PatchProxy result is supported, the body is skipped and nothing below is
        // written.
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18561).isSupported) {
            return;
        }
        // Fields go out in field-number order 1, 2, 3, each only when its bit is set, and then
        // super.writeTo adds whatever the base class writes.
        if ((this.bitField0_ & 1) != 0) {
            output.a(1, this.count_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.a(2, this.offset_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.b(3, this.packageId_);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18562);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // The size starts from the base class total and adds one term per present field, using the
        // same bit tests as writeTo.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.count_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.g(2, this.offset_);
        }
        if ((this.bitField0_ & 4) != 0) {
            return size + CodedOutputByteBufferNano.g(3, this.packageId_);
        }
        return size;
    }

    public ReqOfGetStudyReportList mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18563);
        if (result.isSupported) {
            return (ReqOfGetStudyReportList) result.result;
        }
        while (true) {
            // Tag 0 ends the loop. Tags 8, 16 and 24 are fields 1, 2 and 3 with wire type 0, since
            // a tag is the field number shifted left by 3 plus the wire type (3 << 3 = 24).
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // A repeated tag overwrites the earlier value. Nothing is cleared first, so fields
            // absent from the input keep whatever this instance already held.
            if (tag == 8) {
                this.count_ = input.g();
                this.bitField0_ |= 1;
            } else if (tag == 16) {
                this.offset_ = input.g();
                this.bitField0_ |= 2;
            } else if (tag == 24) {
                this.packageId_ = input.f();
                this.bitField0_ |= 4;
            } else if (!WireFormatNano.a(input, tag)) {
                return this;
            }
        }
    }

    public static ReqOfGetStudyReportList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18564);
        if (result.isSupported) {
            return (ReqOfGetStudyReportList) result.result;
        }
        // A fresh instance keeps parsed values from mixing with an existing message; the byte
        // array then goes to the base class mergeFrom.
        return (ReqOfGetStudyReportList) com.google.protobuf.nano.MessageNano.mergeFrom(new ReqOfGetStudyReportList(), data);
    }

    public static ReqOfGetStudyReportList parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18565);
        if (result.isSupported) {
            return (ReqOfGetStudyReportList) result.result;
        }
        // Reads directly from the caller's stream on a fresh instance and stops wherever mergeFrom
        // stops.
        return new ReqOfGetStudyReportList().mergeFrom(input);
    }
}
