/*
 * Wraps a single optional long, taskId, in a protobuf nano request and handles its wire encoding
 * and decoding. Presence is bit 0 of bitField0_. The setter sets it, the clearer and clear() reset
 * it, and writeTo and computeSerializedSize emit or count field 1 only while it is set. mergeFrom
 * sets the bit again for each field-1 entry it reads. PatchProxy is checked first in each proxied
 * method and can replace its result.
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

public final class ReqOfGetKnowledgeRaceStartPageInfo extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Single shared empty array, published through a volatile field so threads outside the lock
     * see it fully assigned.
     */
    private static volatile ReqOfGetKnowledgeRaceStartPageInfo[] _emptyArray;

    private int bitField0_;

    /**
     * Holds the value even when unset; hasTaskId() rather than a zero check tells whether it was
     * given.
     */
    private long taskId_;

    public static ReqOfGetKnowledgeRaceStartPageInfo[] emptyArray() {
        if (_emptyArray == null) {
            // Locking on InternalNano.c with a repeat null test means at most one array is
            // assigned even when threads race.
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfGetKnowledgeRaceStartPageInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public long getTaskId() {
        return this.taskId_;
    }

    public ReqOfGetKnowledgeRaceStartPageInfo setTaskId(long taskId) {
        this.taskId_ = taskId;
        // Chaining setter: marks field 1 present regardless of the value passed.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasTaskId() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfGetKnowledgeRaceStartPageInfo clearTaskId() {
        this.taskId_ = 0;
        // Clears just bit 0 (-2 == ~1), so a later writeTo omits field 1.
        this.bitField0_ &= -2;
        return this;
    }

    public ReqOfGetKnowledgeRaceStartPageInfo() {
        clear();
    }

    public ReqOfGetKnowledgeRaceStartPageInfo clear() {
        this.bitField0_ = 0;
        this.taskId_ = 0;
        // -1 tells MessageNano that the cached size must be computed anew.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 19427).isSupported) {
            return;
        }
        // Output depends on the bit, so setTaskId(0) still writes field 1 while a fresh message
        // writes nothing.
        if ((this.bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.b(1, this.taskId_);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19428);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int computeSerializedSize = super.computeSerializedSize();
        // Adds the field-1 term under the identical bit test, so this size and writeTo's output
        // agree.
        return (this.bitField0_ & 1) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.g(1, this.taskId_) : computeSerializedSize;
    }

    @Override
    public ReqOfGetKnowledgeRaceStartPageInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19430);
        if (proxy.isSupported) {
            return (ReqOfGetKnowledgeRaceStartPageInfo) proxy.result;
        }
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // Tag 8 means field 1, varint (1 << 3 | 0). Other nonzero tags are handed to
            // WireFormatNano.a, and a false return ends the loop early.
            if (tag != 8) {
                if (!WireFormatNano.a(input, tag)) {
                    return this;
                }
            } else {
                // Repeated field-1 entries overwrite one another, leaving the last one read.
                this.taskId_ = input.f();
                this.bitField0_ |= 1;
            }
        }
    }

    public static ReqOfGetKnowledgeRaceStartPageInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19429);
        if (proxy.isSupported) {
            return (ReqOfGetKnowledgeRaceStartPageInfo) proxy.result;
        }
        // A new instance guarantees that taskId_ and bit 0 start cleared before parsing.
        return MessageNano.mergeFrom(new ReqOfGetKnowledgeRaceStartPageInfo(), data);
    }

    public static ReqOfGetKnowledgeRaceStartPageInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19431);
        if (proxy.isSupported) {
            return (ReqOfGetKnowledgeRaceStartPageInfo) proxy.result;
        }
        return new ReqOfGetKnowledgeRaceStartPageInfo().mergeFrom(input);
    }
}
