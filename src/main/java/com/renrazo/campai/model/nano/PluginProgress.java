/*
 * Tracks four optional values, pluginProgressStatus_, curExerciseId_ (a long),
 * exerciseHasAnsweredCnt_ and pluginStep_, and converts them to and from the protobuf nano wire
 * form. Each value has a presence bit in bitField0_. Setters store any value and set its bit.
 * writeTo and computeSerializedSize emit only the fields whose bit is set, and mergeFrom sets the
 * bits for the fields it reads. Parsing filters pluginStep_, but setPluginStep does not. The read
 * and write methods first consult PatchProxy.proxy and return its result when isSupported is true.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

/**
 * 插件进度
 */
public final class PluginProgress extends MessageNano {

    private static volatile PluginProgress[] _emptyArray;

    /**
     * Creates one shared zero-length array on first use, using double-checked locking on
     * InternalNano.c. The volatile field publishes it, and later calls return the same instance.
     */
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

    /**
     * Bit 0x1 is pluginProgressStatus_, 0x2 is curExerciseId_, 0x4 is exerciseHasAnsweredCnt_ and
     * 0x8 is pluginStep_.
     */
    private int bitField0_;

    private int pluginProgressStatus_;

    public int getPluginProgressStatus() {
        return pluginProgressStatus_;
    }

    public PluginProgress setPluginProgressStatus(int pluginProgressStatus) {
        // No range check is made. A 0 set here still sets the bit and is therefore written out,
        // unlike a field left unset.
        pluginProgressStatus_ = pluginProgressStatus;
        bitField0_ |= 0x00000001;
        return this;
    }

    public boolean hasPluginProgressStatus() {
        return (bitField0_ & 0x00000001) != 0;
    }

    public PluginProgress clearPluginProgressStatus() {
        pluginProgressStatus_ = 0;
        bitField0_ &= ~0x00000001;
        return this;
    }

    private long curExerciseId_;

    public long getCurExerciseId() {
        return curExerciseId_;
    }

    public PluginProgress setCurExerciseId(long curExerciseId) {
        // Stored as a full 64-bit long. When parsing, field 2 is read through input.f, while the
        // int fields use input.g.
        curExerciseId_ = curExerciseId;
        bitField0_ |= 0x00000002;
        return this;
    }

    public boolean hasCurExerciseId() {
        return (bitField0_ & 0x00000002) != 0;
    }

    public PluginProgress clearCurExerciseId() {
        curExerciseId_ = 0L;
        bitField0_ &= ~0x00000002;
        return this;
    }

    private int exerciseHasAnsweredCnt_;

    public int getExerciseHasAnsweredCnt() {
        return exerciseHasAnsweredCnt_;
    }

    public PluginProgress setExerciseHasAnsweredCnt(int exerciseHasAnsweredCnt) {
        exerciseHasAnsweredCnt_ = exerciseHasAnsweredCnt;
        bitField0_ |= 0x00000004;
        return this;
    }

    public boolean hasExerciseHasAnsweredCnt() {
        return (bitField0_ & 0x00000004) != 0;
    }

    public PluginProgress clearExerciseHasAnsweredCnt() {
        exerciseHasAnsweredCnt_ = 0;
        bitField0_ &= ~0x00000004;
        return this;
    }

    /**
     * 当前插件进度，解析时只接受 0 和 1
     */
    private int pluginStep_;

    public int getPluginStep() {
        return pluginStep_;
    }

    public PluginProgress setPluginStep(int pluginStep) {
        // Takes any int, so a value other than 0 or 1 can be set here and written out. mergeFrom
        // would not store such a value when reading it back.
        pluginStep_ = pluginStep;
        bitField0_ |= 0x00000008;
        return this;
    }

    public boolean hasPluginStep() {
        return (bitField0_ & 0x00000008) != 0;
    }

    public PluginProgress clearPluginStep() {
        pluginStep_ = 0;
        bitField0_ &= ~0x00000008;
        return this;
    }

    public PluginProgress() {
        clear();
    }

    public PluginProgress clear() {
        // Clearing every bit means nothing is written after clear until a setter or mergeFrom sets
        // a field.
        bitField0_ = 0;
        pluginProgressStatus_ = 0;
        curExerciseId_ = 0L;
        exerciseHasAnsweredCnt_ = 0;
        pluginStep_ = 0;
        // -1 marks the cached size as not computed, so it is measured again on the next request.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18386).isSupported) {
            return;
        }
        // Present fields go out in order, 1 to 4. The conditions must match those in
        // computeSerializedSize so the measured size equals the bytes written.
        if ((bitField0_ & 0x00000001) != 0) {
            output.a(1, pluginProgressStatus_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.b(2, curExerciseId_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            output.a(3, exerciseHasAnsweredCnt_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            output.a(4, pluginStep_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18388);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Starts with the base class size and adds one term per present field, in the same order
        // and under the same bit tests as writeTo.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano.g(1, pluginProgressStatus_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano.g(2, curExerciseId_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += CodedOutputByteBufferNano.g(3, exerciseHasAnsweredCnt_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            size += CodedOutputByteBufferNano.g(4, pluginStep_);
        }
        return size;
    }

    @Override
    public PluginProgress mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18390);
        if (result.isSupported) {
            return (PluginProgress) result.result;
        }
        while (true) {
            // Tags encode (field << 3) | wire type. 8, 16, 24 and 32 are fields 1 to 4, all varint
            // (type 0). Tag 0 returns.
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Unlisted tags go to WireFormatNano.a. A false result stops parsing and returns what has
                    // been read.
                    if (!WireFormatNano.a(input, tag)) {
                        return this;
                    }
                    break;

                }
                case 8: {
                    pluginProgressStatus_ = input.g();
                    bitField0_ |= 0x00000001;
                    break;
                }
                case 16: {
                    // The only long read in this class. Storing it sets bit 0x2, so even a parsed
                    // 0 is treated as present.
                    curExerciseId_ = input.f();
                    bitField0_ |= 0x00000002;
                    break;
                }
                case 24: {
                    exerciseHasAnsweredCnt_ = input.g();
                    bitField0_ |= 0x00000004;
                    break;
                }
                case 32: {
                    // Trace: a parsed 1 is stored and sets bit 0x8. A parsed 2 leaves pluginStep_
                    // and its bit as they were, so an earlier accepted value, or the cleared
                    // default 0, remains.
                    int value = input.g();
                    // unknown values are skipped
                    switch (value) {
                        case 0:
                        case 1:
                            pluginStep_ = value;
                            bitField0_ |= 0x00000008;
                            break;
                    }
                    break;
                }
            }
        }
    }

    public static PluginProgress parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18387);
        if (result.isSupported) {
            return (PluginProgress) result.result;
        }
        // Otherwise parses into a new instance, so only fields present in data are set. Bad input
        // throws InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new PluginProgress(), data);
    }

    public static PluginProgress parseFrom(
            CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18389);
        if (result.isSupported) {
            return (PluginProgress) result.result;
        }
        // Reads from the caller's stream into a new instance until mergeFrom returns.
        return new PluginProgress().mergeFrom(input);
    }

    /**
     * Static and shared by all instances; every PatchProxy.proxy call in this class is passed this
     * field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
