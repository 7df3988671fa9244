/*
 * Holds a protobuf nano request message with two int fields: offset is field 1 and count is field
 * 2. Whether each was set is tracked by bits 1 and 2 of one mask. Setters and clear methods flip
 * those bits. writeTo and computeSerializedSize include a field only while its bit is set, and
 * mergeFrom turns bits on as tags 8 and 16 arrive. Each serialization and parse method first gives
 * PatchProxy the call and, when that call is supported, returns the patch result instead of its
 * own.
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

public final class ReqOfGetMyOrders extends MessageNano {
    /**
     * Shared zero-length array, made on first request. It is volatile so other threads observe the
     * completed array.
     */
    private static volatile ReqOfGetMyOrders[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Value 1 marks offset and value 2 marks count. A field with its bit off reads as 0 and is
     * omitted when writing.
     */
    private int bitField0_;
    private int count_;
    private int offset_;

    public static ReqOfGetMyOrders[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                // Repeating the null check under the lock keeps just one array even when several
                // threads race here.
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfGetMyOrders[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getOffset() {
        return this.offset_;
    }

    public ReqOfGetMyOrders setOffset(int value) {
        this.offset_ = value;
        // Marks offset present for any value, including 0, so that the value is encoded.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasOffset() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfGetMyOrders clearOffset() {
        this.offset_ = 0;
        // -2 leaves every bit except value 1 intact. For example, a mask of 3 becomes 2, and count
        // stays set.
        this.bitField0_ &= -2;
        return this;
    }

    public int getCount() {
        return this.count_;
    }

    public ReqOfGetMyOrders setCount(int value) {
        this.count_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasCount() {
        return (this.bitField0_ & 2) != 0;
    }

    public ReqOfGetMyOrders clearCount() {
        this.count_ = 0;
        // -3 removes only value 2. For example, a mask of 3 becomes 1, and offset stays set.
        this.bitField0_ &= -3;
        return this;
    }

    public ReqOfGetMyOrders() {
        clear();
    }

    public ReqOfGetMyOrders clear() {
        this.bitField0_ = 0;
        this.offset_ = 0;
        this.count_ = 0;
        // Setting cachedSize to -1 means the size is recomputed on the next request rather than
        // reused.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19455).isSupported) {
            return;
        }
        // Fields are written only when their bits are set, and always in field-number order.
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
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19457);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int size = super.computeSerializedSize();
        // This mirrors writeTo's bits and field numbers so that the computed size matches the
        // serialized bytes.
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.offset_);
        }
        if ((this.bitField0_ & 2) != 0) {
            return size + CodedOutputByteBufferNano.g(2, this.count_);
        }
        return size;
    }

    @Override
    public ReqOfGetMyOrders mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19459);
        if (proxy.isSupported) {
            return (ReqOfGetMyOrders) proxy.result;
        }
        while (true) {
            // A tag of 0 ends the loop. Tag 8 is field 1 and tag 16 is field 2, each with wire
            // type 0, since a tag is the field number times 8 plus the wire type.
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            if (tag != 8) {
                if (tag != 16) {
                    // Tags for other fields are skipped. A false result ends parsing with the
                    // values gathered so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // A later count replaces an earlier one. Existing values that are not in the
                    // input are kept, because the call merges into this object.
                    this.count_ = input.g();
                    this.bitField0_ |= 2;
                }
            } else {
                this.offset_ = input.g();
                this.bitField0_ |= 1;
            }
        }
    }

    public static ReqOfGetMyOrders parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19458);
        if (proxy.isSupported) {
            return (ReqOfGetMyOrders) proxy.result;
        }
        // Uses a freshly cleared object so that only fields present in data are set on the result.
        return (ReqOfGetMyOrders) MessageNano.mergeFrom(new ReqOfGetMyOrders(), data);
    }

    public static ReqOfGetMyOrders parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19456);
        if (proxy.isSupported) {
            return (ReqOfGetMyOrders) proxy.result;
        }
        return new ReqOfGetMyOrders().mergeFrom(input);
    }
}
