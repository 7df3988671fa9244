/*
 * Holds a protobuf nano message with two optional fields, a status int as field 1 and a current
 * exercise id as field 2, and converts it to and from the wire format. Each setter stores its
 * value and sets a bit in bitField0_; writeTo, computeSerializedSize and the has-methods read
 * those bits, so a field goes on the wire only once it has been set or parsed. mergeFrom reads
 * tags until tag 0, and both parseFrom methods build a fresh instance and merge into it. Each
 * serialization and parsing entry point first offers the call to PatchProxy and returns the
 * proxy's result when it reports the call supported.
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

public final class PluginProgress extends MessageNano {
    /**
     * Shared zero-length array, created lazily by emptyArray under the InternalNano.c lock;
     * volatile so the unlocked first check sees a fully built array.
     */
    private static volatile PluginProgress[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 for pluginProgressStatus_, 2 for curExerciseId_. A set bit means the field
     * is written even when its value is 0.
     */
    private int bitField0_;
    private long curExerciseId_;
    private int pluginProgressStatus_;

    public static PluginProgress[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new PluginProgress[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getPluginProgressStatus() {
        return this.pluginProgressStatus_;
    }

    /**
     * Any int is stored here; only mergeFrom limits the status to 0–3.
     */
    public PluginProgress setPluginProgressStatus(int status) {
        this.pluginProgressStatus_ = status;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasPluginProgressStatus() {
        return (this.bitField0_ & 1) != 0;
    }

    public PluginProgress clearPluginProgressStatus() {
        this.pluginProgressStatus_ = 0;
        // -2 is ~1, so only the status bit is cleared and the exercise id bit is kept.
        this.bitField0_ &= -2;
        return this;
    }

    public long getCurExerciseId() {
        return this.curExerciseId_;
    }

    public PluginProgress setCurExerciseId(long exerciseId) {
        this.curExerciseId_ = exerciseId;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasCurExerciseId() {
        return (this.bitField0_ & 2) != 0;
    }

    public PluginProgress clearCurExerciseId() {
        this.curExerciseId_ = 0;
        this.bitField0_ &= -3;
        return this;
    }

    public PluginProgress() {
        clear();
    }

    public PluginProgress clear() {
        this.bitField0_ = 0;
        this.pluginProgressStatus_ = 0;
        this.curExerciseId_ = 0;
        // -1 marks the serialized size as not yet computed, so a size cached before clear is not
        // reused.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // When the patch proxy reports the call supported, the patched code has handled the write
        // and this body is skipped.
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19238).isSupported) {
            return;
        }
        if ((this.bitField0_ & 1) != 0) {
            output.a(1, this.pluginProgressStatus_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.b(2, this.curExerciseId_);
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19239);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Must test the same bits as writeTo, or the computed size would not match the bytes
        // actually written.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(1, this.pluginProgressStatus_);
        }
        return (this.bitField0_ & 2) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.g(2, this.curExerciseId_) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public PluginProgress mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19242);
        if (proxy.isSupported) {
            return (PluginProgress) proxy.result;
        }
        while (true) {
            // Tag 0 ends the input. Under protobuf's (field << 3) | wire type encoding, 8 is field
            // 1 and 16 is field 2, both varints.
            int tag = input.a();
            if (tag != 0) {
                if (tag != 8) {
                    if (tag != 16) {
                        // Any other tag is handed on; a false result from that call stops parsing
                        // and returns the fields read so far.
                        if (!WireFormatNano.a(input, tag)) {
                            return this;
                        }
                    } else {
                        this.curExerciseId_ = input.f();
                        this.bitField0_ |= 2;
                    }
                } else {
                    // A value outside 0–3, such as 7, is dropped: the field and its bit keep
                    // whatever they held before.
                    int value = input.g();
                    // only known status values are accepted
                    if (value == 0 || value == 1 || value == 2 || value == 3) {
                        this.pluginProgressStatus_ = value;
                        this.bitField0_ |= 1;
                    }
                }
            } else {
                return this;
            }
        }
    }

    public static PluginProgress parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19241);
        // Builds a new message and merges the whole array into it; malformed bytes surface as
        // InvalidProtocolBufferNanoException.
        return proxy.isSupported ? (PluginProgress) proxy.result : (PluginProgress) MessageNano.mergeFrom(new PluginProgress(), data);
    }

    public static PluginProgress parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19240);
        return proxy.isSupported ? (PluginProgress) proxy.result : new PluginProgress().mergeFrom(input);
    }
}
