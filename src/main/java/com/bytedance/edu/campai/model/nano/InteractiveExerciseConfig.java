/*
 * Holds the configuration for the interactive exercise page as a protobuf nano message with eleven
 * fields: six scalars whose presence is tracked by bits in bitField0_, and five nested messages
 * that count as present when non-null. writeTo emits the present fields in field-number order, and
 * computeSerializedSize must add up exactly the same bytes, because the nano runtime writes the
 * computed size as the length prefix when this message is nested in another. mergeFrom reads tags
 * until the input ends and merges them into the current instance, so parsing into a used object
 * keeps fields the input does not mention. The static parseFrom methods always start from a fresh,
 * cleared instance.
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

/**
 * 互动练习页相关配置
 */
public final class InteractiveExerciseConfig extends MessageNano {

    /**
     * Zero-length array shared through emptyArray(); volatile so a thread that sees it non-null
     * also sees the finished array.
     */
    private static volatile InteractiveExerciseConfig[] _emptyArray;
    /**
     * Static hook passed to PatchProxy.proxy at the start of writeTo, computeSerializedSize,
     * mergeFrom and both parseFrom methods; the getters, setters and clear do not consult it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits for the six scalar fields: 0x01 suspensionShowDyCountdownTime_, 0x02
     * fullscreenShowJumpTime_, 0x04 isInterveneDepth_, 0x08 unlockHintMs_, 0x10 buttonConfigType_,
     * 0x20 hasMathBoardCountdown_. A set bit means the field is written even when its value is 0
     * or false, so presence is kept apart from the value.
     */
    private int bitField0_;
    /**
     * Field 1. Like the other message-typed fields it has no presence bit: null means absent, so
     * the field is neither written nor counted in the size.
     */
    public OralLabGradeStd englishOralLabGradeStd;
    /**
     * 语文口语测评
     */
    public OralLabGradeStd chineseOralLabGradeStd;
    /**
     * 展示悬浮窗时dy倒计时展示时机
     */
    private int suspensionShowDyCountdownTime_;
    /**
     * 展示跳过时机
     */
    private int fullscreenShowJumpTime_;
    /**
     * Field 5, created as a new OralLabASRAnswerPointStd only when tag 42 arrives while the field
     * is still null.
     */
    public OralLabASRAnswerPointStd oralLabAsrStd;
    /**
     * Field 6, a bool. Because false is also the cleared value, use hasIsInterveneDepth rather
     * than the getter to tell an explicit false from an absent field.
     */
    private boolean isInterveneDepth_;
    private int unlockHintMs_;
    /**
     * 交互控件样式类型
     */
    private int buttonConfigType_;
    /**
     * Field 9. Its accessors are getHasMathBoardCountdown for the value and
     * hasHasMathBoardCountdown for presence; the latter tests bit 0x20, not this value.
     */
    private boolean hasMathBoardCountdown_;
    /**
     * 口语Oral分箱下发
     */
    public OralLabBinningStrategy oralLabBinningStrategy;
    /**
     * 口语Oral AI能力开关
     */
    public OralLabAbilitySwitch abilitySwitch;

    /**
     * Double-checked locking on InternalNano.LAZY_INIT_LOCK: the second null test stops two
     * threads that both passed the first test from creating two arrays.
     */
    public static InteractiveExerciseConfig[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new InteractiveExerciseConfig[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * 展示悬浮窗时dy倒计时展示时机
     */
    public int getSuspensionShowDyCountdownTime() {
        return suspensionShowDyCountdownTime_;
    }

    /**
     * 展示悬浮窗时dy倒计时展示时机
     */
    public InteractiveExerciseConfig setSuspensionShowDyCountdownTime(int value) {
        suspensionShowDyCountdownTime_ = value;
        // Setting bit 0x01 means a value of 0 passed here is still serialized as field 3, unlike a
        // field that was never set.
        bitField0_ |= 0x00000001;
        return this;
    }

    /**
     * 展示悬浮窗时dy倒计时展示时机
     */
    public boolean hasSuspensionShowDyCountdownTime() {
        return (bitField0_ & 0x00000001) != 0;
    }

    /**
     * 展示悬浮窗时dy倒计时展示时机
     */
    public InteractiveExerciseConfig clearSuspensionShowDyCountdownTime() {
        suspensionShowDyCountdownTime_ = 0;
        // Dropping the bit as well as zeroing the value makes writeTo and computeSerializedSize
        // skip field 3 entirely.
        bitField0_ &= ~0x00000001;
        return this;
    }

    /**
     * 展示跳过时机
     */
    public int getFullscreenShowJumpTime() {
        return fullscreenShowJumpTime_;
    }

    /**
     * 展示跳过时机
     */
    public InteractiveExerciseConfig setFullscreenShowJumpTime(int value) {
        fullscreenShowJumpTime_ = value;
        bitField0_ |= 0x00000002;
        return this;
    }

    /**
     * 展示跳过时机
     */
    public boolean hasFullscreenShowJumpTime() {
        return (bitField0_ & 0x00000002) != 0;
    }

    /**
     * 展示跳过时机
     */
    public InteractiveExerciseConfig clearFullscreenShowJumpTime() {
        fullscreenShowJumpTime_ = 0;
        bitField0_ &= ~0x00000002;
        return this;
    }

    public boolean getIsInterveneDepth() {
        return isInterveneDepth_;
    }

    public InteractiveExerciseConfig setIsInterveneDepth(boolean value) {
        isInterveneDepth_ = value;
        bitField0_ |= 0x00000004;
        return this;
    }

    public boolean hasIsInterveneDepth() {
        return (bitField0_ & 0x00000004) != 0;
    }

    public InteractiveExerciseConfig clearIsInterveneDepth() {
        isInterveneDepth_ = false;
        bitField0_ &= ~0x00000004;
        return this;
    }

    /**
     * 提示解锁时长单位 ms
     */
    public int getUnlockHintMs() {
        return unlockHintMs_;
    }

    /**
     * 提示解锁时长单位 ms
     */
    public InteractiveExerciseConfig setUnlockHintMs(int value) {
        unlockHintMs_ = value;
        bitField0_ |= 0x00000008;
        return this;
    }

    /**
     * 提示解锁时长单位 ms
     */
    public boolean hasUnlockHintMs() {
        return (bitField0_ & 0x00000008) != 0;
    }

    /**
     * 提示解锁时长单位 ms
     */
    public InteractiveExerciseConfig clearUnlockHintMs() {
        unlockHintMs_ = 0;
        bitField0_ &= ~0x00000008;
        return this;
    }

    /**
     * 交互控件样式类型
     */
    public int getButtonConfigType() {
        return buttonConfigType_;
    }

    /**
     * 交互控件样式类型
     */
    public InteractiveExerciseConfig setButtonConfigType(int value) {
        // There is no range check here. mergeFrom accepts only 0 and 1 for this field, but any int
        // passed to this setter marks bit 0x10 and is written out as given.
        buttonConfigType_ = value;
        bitField0_ |= 0x00000010;
        return this;
    }

    /**
     * 交互控件样式类型
     */
    public boolean hasButtonConfigType() {
        return (bitField0_ & 0x00000010) != 0;
    }

    /**
     * 交互控件样式类型
     */
    public InteractiveExerciseConfig clearButtonConfigType() {
        buttonConfigType_ = 0;
        bitField0_ &= ~0x00000010;
        return this;
    }

    public boolean getHasMathBoardCountdown() {
        return hasMathBoardCountdown_;
    }

    public InteractiveExerciseConfig setHasMathBoardCountdown(boolean value) {
        hasMathBoardCountdown_ = value;
        bitField0_ |= 0x00000020;
        return this;
    }

    public boolean hasHasMathBoardCountdown() {
        return (bitField0_ & 0x00000020) != 0;
    }

    public InteractiveExerciseConfig clearHasMathBoardCountdown() {
        hasMathBoardCountdown_ = false;
        bitField0_ &= ~0x00000020;
        return this;
    }

    /**
     * Starting from clear() leaves every presence bit off, every message field null and cachedSize
     * at -1.
     */
    public InteractiveExerciseConfig() {
        clear();
    }

    /**
     * Resets the object for reuse and returns it for chaining; cachedSize -1 marks the cached
     * serialized size as stale, so it is recomputed when next asked for.
     */
    public InteractiveExerciseConfig clear() {
        bitField0_ = 0;
        englishOralLabGradeStd = null;
        chineseOralLabGradeStd = null;
        suspensionShowDyCountdownTime_ = 0;
        fullscreenShowJumpTime_ = 0;
        oralLabAsrStd = null;
        isInterveneDepth_ = false;
        unlockHintMs_ = 0;
        buttonConfigType_ = 0;
        hasMathBoardCountdown_ = false;
        oralLabBinningStrategy = null;
        abilitySwitch = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // When the PatchProxy hook reports the call as supported, the hook takes over and nothing
        // below runs; otherwise the fields are written here.
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18630).isSupported) {
            return;
        }
        // Fields go out in ascending field number, 1 through 11, and each is guarded by the same
        // null or bit test that computeSerializedSize uses.
        if (this.englishOralLabGradeStd != null) {
            output.writeMessage(1, this.englishOralLabGradeStd);
        }
        if (this.chineseOralLabGradeStd != null) {
            output.writeMessage(2, this.chineseOralLabGradeStd);
        }
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeInt32(3, this.suspensionShowDyCountdownTime_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeInt32(4, this.fullscreenShowJumpTime_);
        }
        if (this.oralLabAsrStd != null) {
            output.writeMessage(5, this.oralLabAsrStd);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            output.writeBool(6, this.isInterveneDepth_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            output.writeInt32(7, this.unlockHintMs_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            output.writeInt32(8, this.buttonConfigType_);
        }
        if ((bitField0_ & 0x00000020) != 0) {
            output.writeBool(9, this.hasMathBoardCountdown_);
        }
        if (this.oralLabBinningStrategy != null) {
            output.writeMessage(10, this.oralLabBinningStrategy);
        }
        if (this.abilitySwitch != null) {
            output.writeMessage(11, this.abilitySwitch);
        }
        // Base-class output comes last. This mirrors computeSerializedSize, which starts its total
        // from super.computeSerializedSize().
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18631);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        // Worked example: with only unlockHintMs_ set, to 500, field 7 costs one tag byte (7 << 3
        // | 0 = 56) plus two varint bytes for 500, so the size is 3. A negative int32 value would
        // cost ten varint bytes instead.
        int size = super.computeSerializedSize();
        if (this.englishOralLabGradeStd != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.englishOralLabGradeStd);
        }
        if (this.chineseOralLabGradeStd != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.chineseOralLabGradeStd);
        }
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.suspensionShowDyCountdownTime_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.fullscreenShowJumpTime_);
        }
        if (this.oralLabAsrStd != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, this.oralLabAsrStd);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += CodedOutputByteBufferNano.computeBoolSize(6, this.isInterveneDepth_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, this.unlockHintMs_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(8, this.buttonConfigType_);
        }
        if ((bitField0_ & 0x00000020) != 0) {
            size += CodedOutputByteBufferNano.computeBoolSize(9, this.hasMathBoardCountdown_);
        }
        if (this.oralLabBinningStrategy != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(10, this.oralLabBinningStrategy);
        }
        if (this.abilitySwitch != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(11, this.abilitySwitch);
        }
        return size;
    }

    @Override
    public InteractiveExerciseConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18634);
        if (proxy.isSupported) {
            return (InteractiveExerciseConfig) proxy.result;
        }
        // Loops until readTag returns 0, which marks the end of the input or the end of the
        // current length-limited nested message.
        while (true) {
            int tag;
            tag = input.readTag();
            switch (tag) {
                case 0: {
                    return this;
                }
                default: {
                    // Unknown tags are skipped and not kept. parseUnknownField returns false on an
                    // end-group tag, and that ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // A tag is the field number << 3 | the wire type, so 10 is field 1,
                // length-delimited. A repeated occurrence merges into the existing object instead
                // of replacing it.
                case 10: {
                    if (this.englishOralLabGradeStd == null) {
                        this.englishOralLabGradeStd = new OralLabGradeStd();
                    }
                    input.readMessage(this.englishOralLabGradeStd);
                    break;
                }
                case 18: {
                    if (this.chineseOralLabGradeStd == null) {
                        this.chineseOralLabGradeStd = new OralLabGradeStd();
                    }
                    input.readMessage(this.chineseOralLabGradeStd);
                    break;
                }
                // 24 is field 3 as a varint; if the field appears twice, the later value
                // overwrites the earlier one.
                case 24: {
                    this.suspensionShowDyCountdownTime_ = input.readInt32();
                    bitField0_ |= 0x00000001;
                    break;
                }
                case 32: {
                    this.fullscreenShowJumpTime_ = input.readInt32();
                    bitField0_ |= 0x00000002;
                    break;
                }
                case 42: {
                    if (this.oralLabAsrStd == null) {
                        this.oralLabAsrStd = new OralLabASRAnswerPointStd();
                    }
                    input.readMessage(this.oralLabAsrStd);
                    break;
                }
                // 48 is field 6, a varint read as a bool.
                case 48: {
                    this.isInterveneDepth_ = input.readBool();
                    bitField0_ |= 0x00000004;
                    break;
                }
                case 56: {
                    this.unlockHintMs_ = input.readInt32();
                    bitField0_ |= 0x00000008;
                    break;
                }
                case 64: {
                    // Only 0 and 1 are accepted. A value such as 2 is consumed from the stream and
                    // discarded, which leaves buttonConfigType_ and bit 0x10 as they were.
                    int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1: {
                            this.buttonConfigType_ = value;
                            bitField0_ |= 0x00000010;
                            break;
                        }
                    }
                    break;
                }
                case 72: {
                    this.hasMathBoardCountdown_ = input.readBool();
                    bitField0_ |= 0x00000020;
                    break;
                }
                case 82: {
                    if (this.oralLabBinningStrategy == null) {
                        this.oralLabBinningStrategy = new OralLabBinningStrategy();
                    }
                    input.readMessage(this.oralLabBinningStrategy);
                    break;
                }
                // 90 is field 11 (11 << 3 | 2), merged into an existing OralLabAbilitySwitch when
                // one is already present.
                case 90: {
                    if (this.abilitySwitch == null) {
                        this.abilitySwitch = new OralLabAbilitySwitch();
                    }
                    input.readMessage(this.abilitySwitch);
                    break;
                }
            }
        }
    }

    /**
     * Wraps the whole array in a fresh instance; malformed bytes surface as
     * InvalidProtocolBufferNanoException from MessageNano.mergeFrom.
     */
    public static InteractiveExerciseConfig parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18632);
        if (proxy.isSupported) {
            return (InteractiveExerciseConfig) proxy.result;
        }
        return MessageNano.mergeFrom(new InteractiveExerciseConfig(), data);
    }

    /**
     * Reads from the stream's current position until tag 0, so the caller decides where the
     * message ends, for instance by pushing a limit on the stream.
     */
    public static InteractiveExerciseConfig parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18633);
        if (proxy.isSupported) {
            return (InteractiveExerciseConfig) proxy.result;
        }
        return new InteractiveExerciseConfig().mergeFrom(input);
    }
}
