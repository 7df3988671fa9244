/*
 * Carries one optional 64-bit test id as a protobuf nano message. Bit 0 of bitField0_ records
 * whether the id was set, and writeTo and computeSerializedSize emit field 1 only when that bit is
 * on. mergeFrom fills the same state from a coded input, and the parseFrom overloads wrap it for
 * byte arrays or streams. Each serialization and parse method first calls PatchProxy; when the
 * returned result reports isSupported, that result replaces the method's own work.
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

public final class ReqOfLevelTestReport extends MessageNano {
    /**
     * Shared zero-length array created on the first emptyArray call; volatile so the
     * double-checked lazy init publishes it safely to other threads.
     */
    private static volatile ReqOfLevelTestReport[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence flags: bit 0 is set by setTestId and by parsing field 1, and cleared by clearTestId
     * and clear.
     */
    private int bitField0_;
    private long testId_;

    public static ReqOfLevelTestReport[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfLevelTestReport[0];
                }
            }
        }
        return _emptyArray;
    }

    public long getTestId() {
        return this.testId_;
    }

    public ReqOfLevelTestReport setTestId(long testId) {
        this.testId_ = testId;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasTestId() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfLevelTestReport clearTestId() {
        this.testId_ = 0;
        // -2 is all ones except bit 0, so only the presence flag is cleared; for example 3 & -2 =
        // 2.
        this.bitField0_ &= -2;
        return this;
    }

    public ReqOfLevelTestReport() {
        // Starts from the reset state that clear produces, so a new message has no field marked
        // present.
        clear();
    }

    public ReqOfLevelTestReport clear() {
        this.bitField0_ = 0;
        this.testId_ = 0;
        // -1 marks the cached serialized size as not computed, so it is recomputed after the
        // reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 19592).isSupported) {
            return;
        }
        // The presence bit decides, not the value: setTestId(0) still writes a record, while an
        // untouched message writes none.
        if ((this.bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.b(1, this.testId_);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19593);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int computeSerializedSize = super.computeSerializedSize();
        // Adds the field-1 size under the same bit test as writeTo, so the computed size matches
        // the bytes written.
        return (this.bitField0_ & 1) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.g(1, this.testId_) : computeSerializedSize;
    }

    @Override
    public ReqOfLevelTestReport mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19595);
        if (proxy.isSupported) {
            return (ReqOfLevelTestReport) proxy.result;
        }
        while (true) {
            int tag = input.a();
            // A zero tag ends the loop and returns this with every field read so far.
            if (tag == 0) {
                return this;
            }
            // 8 is field 1 with varint wire type ((1 << 3) | 0); any other tag is passed to
            // WireFormatNano.a, and a false result stops parsing.
            if (tag != 8) {
                if (!WireFormatNano.a(input, tag)) {
                    return this;
                }
            } else {
                // A repeated field 1 overwrites the earlier value, so the last occurrence wins.
                this.testId_ = input.f();
                this.bitField0_ |= 1;
            }
        }
    }

    public static ReqOfLevelTestReport parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19594);
        // Parses into a fresh instance, so no earlier state carries over into the result.
        return proxy.isSupported ? (ReqOfLevelTestReport) proxy.result : MessageNano.mergeFrom(new ReqOfLevelTestReport(), data);
    }

    public static ReqOfLevelTestReport parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19591);
        return proxy.isSupported ? (ReqOfLevelTestReport) proxy.result : new ReqOfLevelTestReport().mergeFrom(input);
    }
}
