/*
 * Holds a single optional 64-bit test id as field 1 of a protobuf nano message, with bit 0 of
 * bitField0_ recording whether it is present. writeTo and computeSerializedSize include the id
 * only while that bit is set, and mergeFrom sets both the value and the bit when it meets field 1.
 * The parseFrom overloads merge into a new instance. Every serialization and parse method first
 * consults PatchProxy and returns its result instead when that result reports isSupported.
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

public final class ReqOfLevelTestReport4CRM extends MessageNano {
    /**
     * Lazily built shared empty array; the volatile field plus the lock in emptyArray make sure
     * only one instance is published.
     */
    private static volatile ReqOfLevelTestReport4CRM[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit 0 tracks presence of testId_; it is independent of the stored value, so a set id of 0
     * still counts as present.
     */
    private int bitField0_;
    private long testId_;

    public static ReqOfLevelTestReport4CRM[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfLevelTestReport4CRM[0];
                }
            }
        }
        return _emptyArray;
    }

    public long getTestId() {
        return this.testId_;
    }

    public ReqOfLevelTestReport4CRM setTestId(long testId) {
        this.testId_ = testId;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasTestId() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfLevelTestReport4CRM clearTestId() {
        this.testId_ = 0;
        // Masking with -2 clears bit 0 and keeps every other bit; for example 1 & -2 = 0.
        this.bitField0_ &= -2;
        return this;
    }

    public ReqOfLevelTestReport4CRM() {
        // Delegates to clear so construction and reset share one definition of the empty state.
        clear();
    }

    public ReqOfLevelTestReport4CRM clear() {
        this.bitField0_ = 0;
        this.testId_ = 0;
        // Resets the cached size to -1 so a stale size from before the reset is not reused.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 19596).isSupported) {
            return;
        }
        // Skips field 1 entirely when the id was never set or was cleared.
        if ((this.bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.b(1, this.testId_);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19597);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int computeSerializedSize = super.computeSerializedSize();
        // Only a set id adds to the base size, keeping this in step with writeTo.
        return (this.bitField0_ & 1) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.g(1, this.testId_) : computeSerializedSize;
    }

    @Override
    public ReqOfLevelTestReport4CRM mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19600);
        if (proxy.isSupported) {
            return (ReqOfLevelTestReport4CRM) proxy.result;
        }
        while (true) {
            int tag = input.a();
            // Zero signals the end of input, and the message is returned as parsed so far.
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 as a varint ((1 << 3) | 0); other tags are handed to
            // WireFormatNano.a, and parsing ends when it returns false.
            if (tag != 8) {
                if (!WireFormatNano.a(input, tag)) {
                    return this;
                }
            } else {
                // Later occurrences of field 1 replace earlier ones, and the bit is set whatever
                // the value read.
                this.testId_ = input.f();
                this.bitField0_ |= 1;
            }
        }
    }

    public static ReqOfLevelTestReport4CRM parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19598);
        // Builds a new instance before merging, so the result reflects only the given bytes.
        return proxy.isSupported ? (ReqOfLevelTestReport4CRM) proxy.result : MessageNano.mergeFrom(new ReqOfLevelTestReport4CRM(), data);
    }

    public static ReqOfLevelTestReport4CRM parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19599);
        return proxy.isSupported ? (ReqOfLevelTestReport4CRM) proxy.result : new ReqOfLevelTestReport4CRM().mergeFrom(input);
    }
}
