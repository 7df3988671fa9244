/*
 * Holds a protobuf message with two integer reward fields and records which of them was explicitly
 * set through bits in bitField0_, so serialization only emits set fields. The setters, the clear
 * methods and mergeFrom all update a value together with its bit, and writeTo and
 * computeSerializedSize read the same bits, so these must stay in step. Each serialization and
 * parsing method first asks PatchProxy.proxy whether a replacement body exists and returns that
 * result instead when it does.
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

public final class ExerciseReward extends MessageNano {
    /**
     * Shared zero-length array, created lazily by emptyArray under double-checked locking;
     * volatile makes the published array visible to other threads.
     */
    private static volatile ExerciseReward[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static ExerciseReward[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ExerciseReward[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Presence bits: bit value 1 marks rewardCoinRight_ as set and bit value 2 marks
     * rewardCoinWrong_.
     */
    private int bitField0_;
    private int rewardCoinRight_;
    private int rewardCoinWrong_;

    public int getRewardCoinRight() {
        return rewardCoinRight_;
    }

    public ExerciseReward setRewardCoinRight(int value) {
        rewardCoinRight_ = value;
        bitField0_ |= 1;
        return this;
    }

    public boolean hasRewardCoinRight() {
        return (bitField0_ & 1) != 0;
    }

    public ExerciseReward clearRewardCoinRight() {
        rewardCoinRight_ = 0;
        // -2 has every bit set except value 1, so only the presence of rewardCoinRight_ is
        // dropped; clearRewardCoinWrong does the same for bit 2 with ~2.
        bitField0_ &= -2;
        return this;
    }

    public int getRewardCoinWrong() {
        return rewardCoinWrong_;
    }

    public ExerciseReward setRewardCoinWrong(int value) {
        rewardCoinWrong_ = value;
        bitField0_ |= 2;
        return this;
    }

    public boolean hasRewardCoinWrong() {
        return (bitField0_ & 2) != 0;
    }

    public ExerciseReward clearRewardCoinWrong() {
        rewardCoinWrong_ = 0;
        bitField0_ &= ~2;
        return this;
    }

    public ExerciseReward() {
        clear();
    }

    public ExerciseReward clear() {
        bitField0_ = 0;
        rewardCoinRight_ = 0;
        rewardCoinWrong_ = 0;
        // Resets MessageNano's cached size to -1 so the next size request recomputes it instead of
        // reusing a stale value.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // When the proxy reports the call as supported, the patched body has handled it and
        // nothing is written here.
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18478).isSupported) {
            return;
        }
        // Fields are written by presence bit, not by value, so an explicitly set 0 is emitted
        // while a cleared field is not.
        if ((bitField0_ & 1) != 0) {
            output.a(1, rewardCoinRight_);
        }
        if ((bitField0_ & 2) != 0) {
            output.a(2, rewardCoinWrong_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18479);
        if (patchProxyResult.isSupported) {
            return (Integer) patchProxyResult.result;
        }
        int size = super.computeSerializedSize();
        // Must add exactly the fields writeTo emits, under the same presence conditions, or the
        // cached size will not match the bytes written.
        if ((bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, rewardCoinRight_);
        }
        if ((bitField0_ & 2) != 0) {
            return size + CodedOutputByteBufferNano.g(2, rewardCoinWrong_);
        }
        return size;
    }

    @Override
    public ExerciseReward mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18480);
        if (patchProxyResult.isSupported) {
            return (ExerciseReward) patchProxyResult.result;
        }
        while (true) {
            // Tags are the field number shifted left by 3 plus the wire type: 8 is field 1 and 16
            // is field 2, both varints, and 0 means the input is exhausted.
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            if (tag != 8) {
                if (tag != 16) {
                    // Any other tag is skipped; parseUnknownField returns false on an end-group
                    // tag, which also ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    rewardCoinWrong_ = input.g();
                    bitField0_ |= 2;
                }
            } else {
                rewardCoinRight_ = input.g();
                bitField0_ |= 1;
            }
        }
    }

    public static ExerciseReward parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18482);
        if (patchProxyResult.isSupported) {
            return (ExerciseReward) patchProxyResult.result;
        }
        // Malformed bytes surface as InvalidProtocolBufferNanoException from
        // MessageNano.mergeFrom.
        return MessageNano.mergeFrom(new ExerciseReward(), data);
    }

    public static ExerciseReward parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18481);
        if (patchProxyResult.isSupported) {
            return (ExerciseReward) patchProxyResult.result;
        }
        return new ExerciseReward().mergeFrom(input);
    }
}
