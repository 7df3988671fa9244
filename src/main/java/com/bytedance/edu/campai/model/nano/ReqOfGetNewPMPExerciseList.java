/*
 * Carries one optional 64-bit id, practiceId_, as a protobuf nano message, with bit value 1 of
 * bitField0_ recording whether it is set. setPracticeId sets that bit, and clear and
 * clearPracticeId reset it. writeTo and computeSerializedSize include field 1 only while the bit
 * is set, and mergeFrom sets the bit when it reads field 1. writeTo, computeSerializedSize,
 * mergeFrom and both parseFrom methods first call PatchProxy, and return its result instead when
 * it reports the call as supported.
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

public final class ReqOfGetNewPMPExerciseList extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared zero-length array that emptyArray builds lazily; the field is volatile so the first
     * null check, which takes no lock, sees a fully published array.
     */
    private static volatile ReqOfGetNewPMPExerciseList[] _emptyArray;
    private int bitField0_;
    private long practiceId_;

    public static ReqOfGetNewPMPExerciseList[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfGetNewPMPExerciseList[0];
                }
            }
        }
        return _emptyArray;
    }

    public long getPracticeId() {
        return this.practiceId_;
    }

    /**
     * This also sets presence, so setPracticeId(0) still makes hasPracticeId true and writeTo
     * emits field 1 with value 0.
     */
    public ReqOfGetNewPMPExerciseList setPracticeId(long value) {
        this.practiceId_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasPracticeId() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfGetNewPMPExerciseList clearPracticeId() {
        this.practiceId_ = 0;
        // -2 keeps every bit except the lowest, so bitField0_ 1 becomes 0 and the field stops
        // being written.
        this.bitField0_ &= -2;
        return this;
    }

    public ReqOfGetNewPMPExerciseList() {
        clear();
    }

    public ReqOfGetNewPMPExerciseList clear() {
        this.bitField0_ = 0;
        this.practiceId_ = 0L;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19460).isSupported) {
            return;
        }
        if ((this.bitField0_ & 1) != 0) {
            output.b(1, this.practiceId_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19461);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        int size = super.computeSerializedSize();
        // This uses the same presence test as writeTo; the two must change together or the
        // computed length will not match the bytes written.
        return (this.bitField0_ & 1) != 0 ? size + CodedOutputByteBufferNano.g(1, this.practiceId_) : size;
    }

    @Override
    public ReqOfGetNewPMPExerciseList mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19462);
        if (proxy.isSupported) {
            return (ReqOfGetNewPMPExerciseList) proxy.result;
        }
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 with wire type 0 (1 << 3 | 0). Any other tag goes to
            // parseUnknownField, and a false result ends the merge, keeping the fields read so
            // far.
            if (tag != 8) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // A repeated field 1 overwrites the earlier value, so the last one wins; fields
                // missing from the input keep their prior values.
                this.practiceId_ = input.f();
                this.bitField0_ |= 1;
            }
        }
    }

    public static ReqOfGetNewPMPExerciseList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19463);
        if (proxy.isSupported) {
            return (ReqOfGetNewPMPExerciseList) proxy.result;
        }
        // Merging into a fresh instance means the result holds only what data contains.
        return MessageNano.mergeFrom(new ReqOfGetNewPMPExerciseList(), data);
    }

    public static ReqOfGetNewPMPExerciseList parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19464);
        if (proxy.isSupported) {
            return (ReqOfGetNewPMPExerciseList) proxy.result;
        }
        return new ReqOfGetNewPMPExerciseList().mergeFrom(input);
    }
}
