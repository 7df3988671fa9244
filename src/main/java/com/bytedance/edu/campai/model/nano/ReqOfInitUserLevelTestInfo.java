/*
 * Holds a request for a user's level test info, carrying a single optional long test id, and
 * converts it to and from the protobuf wire format through the nano runtime. setTestId stores the
 * id and raises bit 1 of bitField0_. writeTo and computeSerializedSize include the id only when
 * that bit is set, and mergeFrom sets the bit when it decodes field 1. A PatchProxy redirect gets
 * the first chance to supply each wire method's result.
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

public final class ReqOfInitUserLevelTestInfo extends MessageNano {
    /**
     * Lazily created zero-length array shared by all callers; the volatile field plus the lock
     * keep it from being built twice.
     */
    private static volatile ReqOfInitUserLevelTestInfo[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Only bit 1 is used; it records whether testId_ was set, so an id of 0 can still be sent.
     */
    private int bitField0_;
    private long testId_;

    public static ReqOfInitUserLevelTestInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfInitUserLevelTestInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public long getTestId() {
        return this.testId_;
    }

    public ReqOfInitUserLevelTestInfo setTestId(long testId) {
        this.testId_ = testId;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasTestId() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfInitUserLevelTestInfo clearTestId() {
        this.testId_ = 0L;
        // -2 is ~1, so the presence bit drops: a mask of 1 becomes 0.
        this.bitField0_ &= -2;
        return this;
    }

    public ReqOfInitUserLevelTestInfo() {
        clear();
    }

    public ReqOfInitUserLevelTestInfo clear() {
        this.bitField0_ = 0;
        this.testId_ = 0L;
        // Resetting cachedSize to -1 makes the next size request recompute instead of reusing a
        // stale value.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // When the patch reports support, it has handled the write and this body is skipped.
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 19582).isSupported) {
            return;
        }
        if ((this.bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.b(1, this.testId_);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19583);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int computeSerializedSize = super.computeSerializedSize();
        // Adds the size of tag and value for field 1 only when bit 1 is set, matching writeTo's
        // condition so the size equals the written bytes.
        return (this.bitField0_ & 1) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.g(1, this.testId_) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public ReqOfInitUserLevelTestInfo mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, this, changeQuickRedirect, false, 19584);
        if (proxy.isSupported) {
            return (ReqOfInitUserLevelTestInfo) proxy.result;
        }
        while (true) {
            int tag = codedInputByteBufferNano.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 as a varint (1 shifted left by 3, OR'd with wire type 0). Other
            // tags are skipped, and a false return means an end-group tag, which ends parsing. A
            // tag of 0 means the input ended.
            if (tag != 8) {
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, tag)) {
                    return this;
                }
            } else {
                this.testId_ = codedInputByteBufferNano.f();
                this.bitField0_ |= 1;
            }
        }
    }

    public static ReqOfInitUserLevelTestInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19585);
        // Parses a full byte array into a new instance; malformed data raises
        // InvalidProtocolBufferNanoException.
        return proxy.isSupported ? (ReqOfInitUserLevelTestInfo) proxy.result : MessageNano.mergeFrom(new ReqOfInitUserLevelTestInfo(), data);
    }

    public static ReqOfInitUserLevelTestInfo parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, null, changeQuickRedirect, true, 19581);
        // Reads until the stream ends or an end-group tag appears, so an embedded message needs a
        // stream limited to its bytes.
        return proxy.isSupported ? (ReqOfInitUserLevelTestInfo) proxy.result : new ReqOfInitUserLevelTestInfo().mergeFrom(codedInputByteBufferNano);
    }
}
