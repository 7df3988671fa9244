/*
 * Holds two optional numbers: a long offset_ as field 1 and an int count_ as field 2 of a nano
 * protobuf message. Bit values 1 and 2 of bitField0_ mark which of them are present. Setters and
 * mergeFrom set a bit, and the clear methods drop it. writeTo and computeSerializedSize emit or
 * count a field only while its bit is set, always in field order 1 then 2. Each method that calls
 * PatchProxy.proxy returns its result instead of running when isSupported is true.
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

public final class ReqOfMyMessage extends MessageNano {
    private static volatile ReqOfMyMessage[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit value 1 tracks offset_ and bit value 2 tracks count_; each is set and cleared
     * independently of the other.
     */
    private int bitField0_;
    private int count_;
    private long offset_;

    public static ReqOfMyMessage[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfMyMessage[0];
                }
            }
        }
        return _emptyArray;
    }

    public long getOffset() {
        return this.offset_;
    }

    public ReqOfMyMessage setOffset(long offset) {
        this.offset_ = offset;
        // Presence is set even for 0, so an explicit offset of 0 is written, while a cleared
        // offset is not.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasOffset() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfMyMessage clearOffset() {
        this.offset_ = 0;
        // -2 is ~1, so only the offset bit drops; a set count stays present.
        this.bitField0_ &= -2;
        return this;
    }

    public int getCount() {
        return this.count_;
    }

    public ReqOfMyMessage setCount(int count) {
        this.count_ = count;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasCount() {
        return (this.bitField0_ & 2) != 0;
    }

    public ReqOfMyMessage clearCount() {
        this.count_ = 0;
        // -3 is ~2, clearing only the count bit; e.g. bitField0_ 3 becomes 1, and hasOffset still
        // returns true.
        this.bitField0_ &= -3;
        return this;
    }

    public ReqOfMyMessage() {
        clear();
    }

    public ReqOfMyMessage clear() {
        this.bitField0_ = 0;
        this.offset_ = 0;
        this.count_ = 0;
        // -1 forces MessageNano to recompute the size instead of reusing a cached one.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 18651).isSupported) {
            // Fields go out in number order, 1 then 2, before any base-class output.
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.b(1, this.offset_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.a(2, this.count_);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18652);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            // Each field term is added only under the same bit test writeTo uses; with only count
            // set, the total is the base size plus the field 2 term.
            computeSerializedSize += CodedOutputByteBufferNano.g(1, this.offset_);
        }
        return (this.bitField0_ & 2) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.g(2, this.count_) : computeSerializedSize;
    }

    public ReqOfMyMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18653);
        if (proxy.isSupported) {
            return (ReqOfMyMessage) proxy.result;
        }
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 and tag 16 is field 2, both varints ((n << 3) | 0). Other tags go
            // to WireFormatNano.a; false ends parsing with whatever fields were read so far.
            if (tag == 8) {
                // A repeated tag overwrites the earlier value, so the last occurrence of each
                // field wins.
                this.offset_ = input.f();
                this.bitField0_ |= 1;
            } else if (tag != 16) {
                if (!WireFormatNano.a(input, tag)) {
                    return this;
                }
            } else {
                // count_ keeps the int returned by input.g(), and bit value 2 marks it as present.
                this.count_ = input.g();
                this.bitField0_ |= 2;
            }
        }
    }

    public static ReqOfMyMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18654);
        if (proxy.isSupported) {
            return (ReqOfMyMessage) proxy.result;
        }
        // Fills a fresh instance from the whole array and casts the returned message back to this
        // type.
        return (ReqOfMyMessage) MessageNano.mergeFrom(new ReqOfMyMessage(), data);
    }

    public static ReqOfMyMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18650);
        if (proxy.isSupported) {
            return (ReqOfMyMessage) proxy.result;
        }
        // Fields missing from the stream keep the defaults from clear, and their presence bits
        // stay 0.
        return new ReqOfMyMessage().mergeFrom(input);
    }
}
