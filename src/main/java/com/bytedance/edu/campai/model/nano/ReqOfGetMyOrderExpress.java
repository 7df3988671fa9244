/*
 * Holds a protobuf nano request message with two int fields: offset is field 1 and count is field
 * 2. This is the reverse of the numbering in ReqOfGetMallExpressCenter. A bit mask records which
 * fields were set, and setters, clear methods, writeTo, computeSerializedSize and mergeFrom all
 * read or update the same bits. The presence bit follows the field number, so offset uses value 1
 * and count uses value 2. Every serialization and parse method first offers the call to PatchProxy
 * and returns the patch result when the call is supported.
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

public final class ReqOfGetMyOrderExpress extends MessageNano {
    /**
     * Lazily created shared empty array. It is volatile so that it is safely published to other
     * threads.
     */
    private static volatile ReqOfGetMyOrderExpress[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit value 1 marks offset and value 2 marks count. Unset fields read as 0 and are not
     * serialized.
     */
    private int bitField0_;
    private int count_;
    private int offset_;

    public static ReqOfGetMyOrderExpress[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                // The null check is repeated inside the lock to stop concurrent callers from each
                // creating an array.
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfGetMyOrderExpress[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getOffset() {
        return this.offset_;
    }

    public ReqOfGetMyOrderExpress setOffset(int value) {
        this.offset_ = value;
        // Setting 0 still marks offset present, so it is written, unlike an offset that was never
        // set.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasOffset() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfGetMyOrderExpress clearOffset() {
        this.offset_ = 0;
        // -2 clears only the offset bit. For example, a mask of 3 becomes 2, and count remains
        // set.
        this.bitField0_ &= -2;
        return this;
    }

    public int getCount() {
        return this.count_;
    }

    public ReqOfGetMyOrderExpress setCount(int value) {
        this.count_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasCount() {
        return (this.bitField0_ & 2) != 0;
    }

    public ReqOfGetMyOrderExpress clearCount() {
        this.count_ = 0;
        // -3 has every bit set except value 2, so only count is cleared. For example, a mask of 3
        // becomes 1.
        this.bitField0_ &= -3;
        return this;
    }

    public ReqOfGetMyOrderExpress() {
        clear();
    }

    public ReqOfGetMyOrderExpress clear() {
        this.bitField0_ = 0;
        this.offset_ = 0;
        this.count_ = 0;
        // -1 invalidates the cached size so that it is recomputed after the fields reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19450).isSupported) {
            return;
        }
        // Fields are written in field-number order, and only when their bit is on.
        if ((this.bitField0_ & 1) != 0) {
            output.a(1, this.offset_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.a(2, this.count_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19451);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int size = super.computeSerializedSize();
        // This has to check the same bits and field numbers as writeTo so that the size equals the
        // written length.
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.offset_);
        }
        if ((this.bitField0_ & 2) != 0) {
            return size + CodedOutputByteBufferNano.g(2, this.count_);
        }
        return size;
    }

    @Override
    public ReqOfGetMyOrderExpress mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19452);
        if (proxy.isSupported) {
            return (ReqOfGetMyOrderExpress) proxy.result;
        }
        while (true) {
            // A tag is the field number times 8 plus the wire type, so 8 is offset (field 1) and
            // 16 is count (field 2). A tag of 0 means the input has ended.
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            if (tag != 8) {
                if (tag != 16) {
                    // Other tags are skipped. A false return stops parsing and hands back the
                    // fields read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // A duplicate tag overwrites the earlier value. Fields that do not appear in
                    // the input keep their existing values, because this call merges.
                    this.count_ = input.g();
                    this.bitField0_ |= 2;
                }
            } else {
                this.offset_ = input.g();
                this.bitField0_ |= 1;
            }
        }
    }

    public static ReqOfGetMyOrderExpress parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19453);
        if (proxy.isSupported) {
            return (ReqOfGetMyOrderExpress) proxy.result;
        }
        // Starts from a cleared instance, so the result holds only what data contains.
        return (ReqOfGetMyOrderExpress) MessageNano.mergeFrom(new ReqOfGetMyOrderExpress(), data);
    }

    public static ReqOfGetMyOrderExpress parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19454);
        if (proxy.isSupported) {
            return (ReqOfGetMyOrderExpress) proxy.result;
        }
        return new ReqOfGetMyOrderExpress().mergeFrom(input);
    }
}
