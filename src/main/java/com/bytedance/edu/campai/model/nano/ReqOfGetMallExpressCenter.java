/*
 * Holds a protobuf nano request message with two int fields: count is field 1 and offset is field
 * 2. A private bit mask records which fields have been set. Setters and clear methods change those
 * bits, writeTo and computeSerializedSize read them so that only set fields are written and
 * counted, and mergeFrom sets them as fields arrive. Each serialization and parse method first
 * hands the call to Robust's PatchProxy, and when the call is reported as supported it returns
 * that result instead of running its own body.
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

public final class ReqOfGetMallExpressCenter extends MessageNano {
    /**
     * Shared zero-length array, created on first use. It is volatile so that a thread which sees
     * it as non-null also sees the finished array.
     */
    private static volatile ReqOfGetMallExpressCenter[] _emptyArray;
    /**
     * Public and static so it can be assigned from outside the class; it is passed to every
     * PatchProxy.proxy call below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: value 1 is count and value 2 is offset. A field whose bit is off reads as 0
     * and is left out of the encoded bytes.
     */
    private int bitField0_;
    private int count_;
    private int offset_;

    public static ReqOfGetMallExpressCenter[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                // Checking again under the lock stops two threads that both saw null from each
                // publishing their own array.
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfGetMallExpressCenter[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getCount() {
        return this.count_;
    }

    public ReqOfGetMallExpressCenter setCount(int value) {
        this.count_ = value;
        // The bit is set even when value is 0, so an explicit 0 is still written, unlike a field
        // that was never set.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasCount() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfGetMallExpressCenter clearCount() {
        this.count_ = 0;
        // -2 has every bit set except the lowest, so only the count bit is cleared; for example a
        // mask of 3 becomes 2 and offset stays present.
        this.bitField0_ &= -2;
        return this;
    }

    public int getOffset() {
        return this.offset_;
    }

    public ReqOfGetMallExpressCenter setOffset(int value) {
        this.offset_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasOffset() {
        return (this.bitField0_ & 2) != 0;
    }

    public ReqOfGetMallExpressCenter clearOffset() {
        this.offset_ = 0;
        this.bitField0_ &= -3;
        return this;
    }

    public ReqOfGetMallExpressCenter() {
        clear();
    }

    public ReqOfGetMallExpressCenter clear() {
        this.bitField0_ = 0;
        this.count_ = 0;
        this.offset_ = 0;
        // -1 marks the cached size as stale, so the next size query recomputes it instead of
        // reusing an old figure.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19436).isSupported) {
            return;
        }
        // Fields are written in field-number order, and a field is written only when its presence
        // bit is on.
        if ((this.bitField0_ & 1) != 0) {
            output.a(1, this.count_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.a(2, this.offset_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19437);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int size = super.computeSerializedSize();
        // This must test the same bits and field numbers as writeTo, because the computed size has
        // to match the bytes that are actually written.
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.count_);
        }
        if ((this.bitField0_ & 2) != 0) {
            return size + CodedOutputByteBufferNano.g(2, this.offset_);
        }
        return size;
    }

    @Override
    public ReqOfGetMallExpressCenter mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19435);
        if (proxy.isSupported) {
            return (ReqOfGetMallExpressCenter) proxy.result;
        }
        while (true) {
            // A tag is the field number times 8 plus the wire type, so 8 means field 1 and 16
            // means field 2, both with wire type 0. A tag of 0 ends the loop.
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            if (tag != 8) {
                if (tag != 16) {
                    // Tags for other fields are skipped. A false result stops parsing and returns
                    // what has been read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.offset_ = input.g();
                    this.bitField0_ |= 2;
                }
            } else {
                // If the same tag appears twice, the later value wins. Fields missing from the
                // input keep their current values, because this merges into the object rather than
                // resetting it.
                this.count_ = input.g();
                this.bitField0_ |= 1;
            }
        }
    }

    public static ReqOfGetMallExpressCenter parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19438);
        if (proxy.isSupported) {
            return (ReqOfGetMallExpressCenter) proxy.result;
        }
        // Parsing starts from a new, cleared object so that no earlier values carry into the
        // result.
        return (ReqOfGetMallExpressCenter) MessageNano.mergeFrom(new ReqOfGetMallExpressCenter(), data);
    }

    public static ReqOfGetMallExpressCenter parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19439);
        if (proxy.isSupported) {
            return (ReqOfGetMallExpressCenter) proxy.result;
        }
        return new ReqOfGetMallExpressCenter().mergeFrom(input);
    }
}
