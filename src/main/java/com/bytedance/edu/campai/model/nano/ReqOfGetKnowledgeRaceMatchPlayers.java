/*
 * Carries one optional long, taskId, as a protobuf nano request, and encodes it to or decodes it
 * from the wire. Bit 0 of bitField0_ records whether taskId_ was set. The setter, clearer,
 * writeTo, computeSerializedSize and mergeFrom all read or update that same bit, so presence stays
 * separate from the value. Methods routed through PatchProxy return its result whenever it reports
 * the call as supported.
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

public final class ReqOfGetKnowledgeRaceMatchPlayers extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Lazily built shared zero-length array. It is volatile so an unlocked read sees the array
     * assigned inside the lock.
     */
    private static volatile ReqOfGetKnowledgeRaceMatchPlayers[] _emptyArray;

    private int bitField0_;

    /**
     * Defaults to 0, and a value of 0 alone does not mean "absent": hasTaskId() decides that.
     */
    private long taskId_;

    public static ReqOfGetKnowledgeRaceMatchPlayers[] emptyArray() {
        if (_emptyArray == null) {
            // The second null check inside the lock on InternalNano.c keeps two racing threads
            // from creating separate arrays.
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfGetKnowledgeRaceMatchPlayers[0];
                }
            }
        }
        return _emptyArray;
    }

    public long getTaskId() {
        return this.taskId_;
    }

    public ReqOfGetKnowledgeRaceMatchPlayers setTaskId(long taskId) {
        this.taskId_ = taskId;
        // The bit is set for any value, including 0 or negatives, so the field is always written
        // afterwards.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasTaskId() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfGetKnowledgeRaceMatchPlayers clearTaskId() {
        this.taskId_ = 0;
        // -2 is ~1, clearing only bit 0, for example 1 & -2 = 0.
        this.bitField0_ &= -2;
        return this;
    }

    public ReqOfGetKnowledgeRaceMatchPlayers() {
        clear();
    }

    public ReqOfGetKnowledgeRaceMatchPlayers clear() {
        this.bitField0_ = 0;
        this.taskId_ = 0;
        // -1 flags the cached serialized size as not yet known.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 19423).isSupported) {
            return;
        }
        // Skipped when bit 0 is clear, so a cleared or never-set taskId adds no bytes.
        if ((this.bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.b(1, this.taskId_);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19424);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int computeSerializedSize = super.computeSerializedSize();
        // Uses the same presence test as writeTo, keeping the reported size equal to the bytes
        // written.
        return (this.bitField0_ & 1) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.g(1, this.taskId_) : computeSerializedSize;
    }

    @Override
    public ReqOfGetKnowledgeRaceMatchPlayers mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19425);
        if (proxy.isSupported) {
            return (ReqOfGetKnowledgeRaceMatchPlayers) proxy.result;
        }
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // 8 is field 1 with varint wire type (1 << 3 | 0). A nonzero tag of any other value is
            // passed to WireFormatNano.a, and a false result stops parsing.
            if (tag != 8) {
                if (!WireFormatNano.a(input, tag)) {
                    return this;
                }
            } else {
                // Each tag 8 overwrites taskId_, so with duplicates the last value is kept.
                this.taskId_ = input.f();
                this.bitField0_ |= 1;
            }
        }
    }

    public static ReqOfGetKnowledgeRaceMatchPlayers parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19426);
        if (proxy.isSupported) {
            return (ReqOfGetKnowledgeRaceMatchPlayers) proxy.result;
        }
        return MessageNano.mergeFrom(new ReqOfGetKnowledgeRaceMatchPlayers(), data);
    }

    public static ReqOfGetKnowledgeRaceMatchPlayers parseFrom(CodedInputByteBufferNano input) throws IOException {
        // Passes null as the target and true as the static flag, since there is no instance yet.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19422);
        if (proxy.isSupported) {
            return (ReqOfGetKnowledgeRaceMatchPlayers) proxy.result;
        }
        return new ReqOfGetKnowledgeRaceMatchPlayers().mergeFrom(input);
    }
}
