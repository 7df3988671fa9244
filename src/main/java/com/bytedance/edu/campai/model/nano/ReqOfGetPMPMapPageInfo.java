/*
 * Holds one optional 64-bit taskId_ as a protobuf nano message, with bit value 1 of bitField0_
 * recording whether it is set. The setter and mergeFrom turn the bit on, and clearTaskId and clear
 * turn it off. writeTo and computeSerializedSize rely on the bit to emit and size field 1
 * consistently. Each serialization and parse method first calls PatchProxy and uses its result
 * when the call is reported as supported.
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

public final class ReqOfGetPMPMapPageInfo extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Lazily built zero-length array shared by every caller of emptyArray; it is volatile for the
     * double-checked null test.
     */
    private static volatile ReqOfGetPMPMapPageInfo[] _emptyArray;
    private int bitField0_;
    private long taskId_;

    public static ReqOfGetPMPMapPageInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfGetPMPMapPageInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public long getTaskId() {
        return this.taskId_;
    }

    /**
     * Sets the value and its presence bit together, so a stored 0 is still serialized.
     */
    public ReqOfGetPMPMapPageInfo setTaskId(long value) {
        this.taskId_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasTaskId() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * This drops the value to 0 and clears the lowest bit with -2; for example, bitField0_ 1
     * becomes 0 and hasTaskId returns false.
     */
    public ReqOfGetPMPMapPageInfo clearTaskId() {
        this.taskId_ = 0;
        this.bitField0_ &= -2;
        return this;
    }

    public ReqOfGetPMPMapPageInfo() {
        clear();
    }

    public ReqOfGetPMPMapPageInfo clear() {
        this.bitField0_ = 0;
        this.taskId_ = 0L;
        // -1 tells the library the cached size is stale and must be recomputed before it is next
        // used.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // If PatchProxy reports support, the method returns without writing anything itself.
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19475).isSupported) {
            return;
        }
        if ((this.bitField0_ & 1) != 0) {
            output.b(1, this.taskId_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19476);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        int size = super.computeSerializedSize();
        // The field's tagged size is added to the base size only when the presence bit is set,
        // mirroring writeTo.
        return (this.bitField0_ & 1) != 0 ? size + CodedOutputByteBufferNano.g(1, this.taskId_) : size;
    }

    @Override
    public ReqOfGetPMPMapPageInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19478);
        if (proxy.isSupported) {
            return (ReqOfGetPMPMapPageInfo) proxy.result;
        }
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 with wire type 0. Other tags are skipped through parseUnknownField
            // until it returns false, which ends the merge.
            if (tag != 8) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // Repeated occurrences overwrite each other, so the last taskId read wins.
                this.taskId_ = input.f();
                this.bitField0_ |= 1;
            }
        }
    }

    public static ReqOfGetPMPMapPageInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19479);
        if (proxy.isSupported) {
            return (ReqOfGetPMPMapPageInfo) proxy.result;
        }
        // A new instance is filled, so only the bytes in data shape the result.
        return MessageNano.mergeFrom(new ReqOfGetPMPMapPageInfo(), data);
    }

    public static ReqOfGetPMPMapPageInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19477);
        if (proxy.isSupported) {
            return (ReqOfGetPMPMapPageInfo) proxy.result;
        }
        return new ReqOfGetPMPMapPageInfo().mergeFrom(input);
    }
}
