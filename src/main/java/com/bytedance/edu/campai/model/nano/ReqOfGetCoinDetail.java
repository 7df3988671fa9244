/*
 * Holds a request message with three optional int fields, recordType_, count_ and offset_, as
 * protobuf fields 1, 2 and 3, and converts it to and from wire format through the nano runtime.
 * Bits 1, 2 and 4 of bitField0_ record which fields were set or parsed. writeTo,
 * computeSerializedSize and the has methods read these bits, so a field set to 0 is still sent.
 * Parsing accepts only 0, 1 and 2 for recordType_. Serialization, parsing and parseFrom first ask
 * PatchProxy whether a replacement result is supported.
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

public final class ReqOfGetCoinDetail extends MessageNano {
    private static volatile ReqOfGetCoinDetail[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit 1 is recordType_, bit 2 is count_ and bit 4 is offset_.
     */
    private int bitField0_;
    private int count_;
    private int offset_;
    private int recordType_;

    public static ReqOfGetCoinDetail[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfGetCoinDetail[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getRecordType() {
        return this.recordType_;
    }

    /**
     * Unlike mergeFrom, this accepts any int, and writeTo sends the value as given.
     */
    public ReqOfGetCoinDetail setRecordType(int recordType) {
        this.recordType_ = recordType;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasRecordType() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * -2 keeps every bit but 1, so the presence of count_ and offset_ is unaffected.
     */
    public ReqOfGetCoinDetail clearRecordType() {
        this.recordType_ = 0;
        this.bitField0_ &= -2;
        return this;
    }

    public int getCount() {
        return this.count_;
    }

    public ReqOfGetCoinDetail setCount(int count) {
        this.count_ = count;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasCount() {
        return (this.bitField0_ & 2) != 0;
    }

    public ReqOfGetCoinDetail clearCount() {
        this.count_ = 0;
        this.bitField0_ &= -3;
        return this;
    }

    public int getOffset() {
        return this.offset_;
    }

    public ReqOfGetCoinDetail setOffset(int offset) {
        this.offset_ = offset;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasOffset() {
        return (this.bitField0_ & 4) != 0;
    }

    /**
     * -5 clears only bit 4: bitField0_ 7 becomes 3.
     */
    public ReqOfGetCoinDetail clearOffset() {
        this.offset_ = 0;
        this.bitField0_ &= -5;
        return this;
    }

    public ReqOfGetCoinDetail() {
        clear();
    }

    /**
     * Zeroes all three values and their presence bits. The constructor depends on this call
     * because the fields have no initializers.
     */
    public ReqOfGetCoinDetail clear() {
        this.bitField0_ = 0;
        this.recordType_ = 0;
        this.count_ = 0;
        this.offset_ = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!(PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 19382).isSupported)) {
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.a(1, this.recordType_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.a(2, this.count_);
            }
            if ((this.bitField0_ & 4) != 0) {
                codedOutputByteBufferNano.a(3, this.offset_);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19383);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Adds a size for each field whose bit is set, the same fields writeTo emits, so the two
        // must stay in step.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(1, this.recordType_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(2, this.count_);
        }
        return (this.bitField0_ & 4) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.g(3, this.offset_) : computeSerializedSize;
    }

    @Override
    public ReqOfGetCoinDetail mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, this, changeQuickRedirect, false, 19381);
        if (proxy.isSupported) {
            return (ReqOfGetCoinDetail) proxy.result;
        }
        while (true) {
            int tag = codedInputByteBufferNano.a();
            if (tag == 0) {
                return this;
            }
            // Tags 8, 16 and 24 are fields 1, 2 and 3 with wire type 0 (field << 3 | type). A
            // repeated tag overwrites the earlier value.
            if (tag != 8) {
                if (tag == 16) {
                    this.count_ = codedInputByteBufferNano.g();
                    this.bitField0_ |= 2;
                } else if (tag != 24) {
                    // parseUnknownField takes any unrecognized tag. A false result ends parsing
                    // and keeps the fields read so far.
                    if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, tag)) {
                        return this;
                    }
                } else {
                    this.offset_ = codedInputByteBufferNano.g();
                    this.bitField0_ |= 4;
                }
            } else {
                // A value outside 0 to 2 leaves recordType_ and its bit unchanged. Reading 5 into
                // a fresh message keeps recordType_ at 0 and hasRecordType false.
                int value = codedInputByteBufferNano.g();
                // Unknown record types are ignored
                if (value == 0 || value == 1 || value == 2) {
                    this.recordType_ = value;
                    this.bitField0_ |= 1;
                }
            }
        }
    }

    /**
     * Merges the whole array into a new message; malformed bytes raise
     * InvalidProtocolBufferNanoException.
     */
    public static ReqOfGetCoinDetail parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bArr}, null, changeQuickRedirect, true, 19384);
        if (proxy.isSupported) {
            return (ReqOfGetCoinDetail) proxy.result;
        }
        return MessageNano.mergeFrom(new ReqOfGetCoinDetail(), bArr);
    }

    public static ReqOfGetCoinDetail parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, null, changeQuickRedirect, true, 19380);
        if (proxy.isSupported) {
            return (ReqOfGetCoinDetail) proxy.result;
        }
        return new ReqOfGetCoinDetail().mergeFrom(codedInputByteBufferNano);
    }
}
