/*
 * Holds an optional long task id as field 1 of a protobuf nano request, with bit 0x1 of bitField0_
 * recording whether it is present. setTaskId and clearTaskId update the value and the bit
 * together. writeTo and computeSerializedSize use the bit to include or skip the field, and
 * mergeFrom sets it while decoding. Each encode and parse method defers to PatchProxy first and
 * returns its result when supported; the static parseFrom methods decode into a new instance.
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

public final class ReqOfStartOrContinuePMP extends MessageNano {
    /**
     * One shared zero-length array, created on demand; volatile so the double-checked lock hands
     * out a fully built object.
     */
    private static volatile ReqOfStartOrContinuePMP[] _emptyArray;

    public static ReqOfStartOrContinuePMP[] emptyArray() {
        if (_emptyArray == null) {
            // Checking null again under InternalNano.LAZY_INIT_LOCK stops concurrent first calls
            // from each allocating an array.
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfStartOrContinuePMP[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Bit 0x1 marks taskId_ present; a set zero is encoded, a cleared field is not.
     */
    private int bitField0_;
    private long taskId_;

    
    public long getTaskId() {
        return taskId_;
    }

    
    /**
     * Marks presence as well as storing the value, so a task id of 0 still goes on the wire.
     */
    public ReqOfStartOrContinuePMP setTaskId(long v) {
        taskId_ = v;
        bitField0_ |= 0x00000001;
        return this;
    }

    
    public boolean hasTaskId() {
        return (bitField0_ & 0x00000001) != 0;
    }

    
    /**
     * Resets value and bit, so later encoding leaves field 1 out.
     */
    public ReqOfStartOrContinuePMP clearTaskId() {
        taskId_ = 0L;
        bitField0_ &= ~0x00000001;
        return this;
    }

    /**
     * Starts from clear(), leaving nothing set and the cached size unknown.
     */
    public ReqOfStartOrContinuePMP() {
        clear();
    }

    /**
     * cachedSize -1 makes the MessageNano base recompute the size on next request.
     */
    public ReqOfStartOrContinuePMP clear() {
        bitField0_ = 0;
        taskId_ = 0L;
        cachedSize = -1;
        return this;
    }

    @Override
    
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // When PatchProxy reports support, the patched code has written the output and the body is
        // skipped.
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19806).isSupported) return;
        // Emits field 1 only while bit 0x1 is set.
        if ((bitField0_ & 0x00000001) != 0) {
            output.b(1, taskId_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19808);
        if (proxy.isSupported) {
            return ((java.lang.Integer) proxy.result).intValue();
        }
        int size = super.computeSerializedSize();
        // Uses the same bit as writeTo so the reserved size matches the bytes produced.
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano.g(1, taskId_);
        }
        return size;
    }

    @Override
    public ReqOfStartOrContinuePMP mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19809);
        if (proxy.isSupported) {
            return (com.bytedance.edu.campai.model.nano.ReqOfStartOrContinuePMP) proxy.result;
        }
        // A value already held is kept unless field 1 appears in the input; if it appears twice,
        // the later value wins.
        while (true) {
            int tag = input.a();
            switch (tag) {
                // A zero tag stops the loop and returns this message.
                case 0:
                    return this;
                default: {
                    // Unrecognised tags are skipped without being stored; a false result ends
                    // decoding.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Tag 8 decodes as field 1 with varint wire type: 1<<3|0 = 8.
                case 8: {
                    taskId_ = input.f();
                    bitField0_ |= 0x00000001;
                    break;
                }
            }
        }
    }

    
    /**
     * Decodes the whole array into a new message; bad bytes raise
     * InvalidProtocolBufferNanoException.
     */
    public static ReqOfStartOrContinuePMP parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19807);
        if (proxy.isSupported) {
            return (com.bytedance.edu.campai.model.nano.ReqOfStartOrContinuePMP) proxy.result;
        }
        return MessageNano.mergeFrom(new ReqOfStartOrContinuePMP(), data);
    }

    
    /**
     * Decodes from the stream into a new instance.
     */
    public static ReqOfStartOrContinuePMP parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19805);
        if (proxy.isSupported) {
            return (com.bytedance.edu.campai.model.nano.ReqOfStartOrContinuePMP) proxy.result;
        }
        return new ReqOfStartOrContinuePMP().mergeFrom(input);
    }

    /**
     * Read by every PatchProxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
