/*
 * Holds the reply to a practice-exercise report as a protobuf nano message with seven optional
 * fields, and converts it to and from the wire format. The scalar fields record presence in
 * bitField0_ through their setters, clear methods and mergeFrom. The two nested message fields
 * count as present whenever they are non-null. writeTo and computeSerializedSize walk the same
 * fields under the same presence tests, and the parseFrom helpers fill a freshly cleared instance
 * through mergeFrom. Several methods first call PatchProxy.proxy and, when it reports isSupported,
 * return its result instead of running their body.
 */
package com.bytedance.edu.campai.model.nano;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class RespOfReportPMPExercise extends com.google.protobuf.nano.MessageNano {
	public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * One presence bit per scalar field: 0x1 err_no, 0x2 err_tips, 0x4 practice_id, 0x8
     * reward_coins and 0x10 task_status. Fields 5 and 7 have no bit, so task_status takes the
     * fifth bit although it is field 6. For example, setErrNo then setPracticeId leaves 0x5, and
     * hasRewardCoins then tests 0x5 & 0x8 = 0 and returns false.
     */
    private int bitField0_;

    /**
     * A shared zero-length array, built lazily with double-checked locking on InternalNano.c. The
     * volatile lets a thread that sees a non-null value outside the lock also see the finished
     * array.
     */
    private static volatile RespOfReportPMPExercise[] _emptyArray;
    public static RespOfReportPMPExercise[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (
                    com.google.protobuf.nano.InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfReportPMPExercise[0];
                }
            }
        }
        return _emptyArray;
    }

    // optional int32 err_no = 1;
    private int errNo_;
    /**
     * <code>optional int32 err_no = 1;</code>
     */
    public int getErrNo() {
        return errNo_;
    }
    /**
     * <code>optional int32 err_no = 1;</code>
     */
    public RespOfReportPMPExercise setErrNo(int value) {
        errNo_ = value;
        // Presence comes from this bit, not from the value, so setErrNo(0) still makes hasErrNo
        // true and writeTo still emits field 1.
        bitField0_ |= 0x00000001;
        return this;
    }
    /**
     * <code>optional int32 err_no = 1;</code>
     */
    public boolean hasErrNo() {
        return (bitField0_ & 0x00000001) != 0;
    }
    /**
     * <code>optional int32 err_no = 1;</code>
     */
    public RespOfReportPMPExercise clearErrNo() {
        errNo_ = 0;
        // Clearing resets the value and also drops the bit, so writeTo and computeSerializedSize
        // skip field 1 afterwards.
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }

    // optional string err_tips = 2;
    private java.lang.String errTips_;
    /**
     * <code>optional string err_tips = 2;</code>
     */
    public java.lang.String getErrTips() {
        return errTips_;
    }
    /**
     * <code>optional string err_tips = 2;</code>
     */
    public RespOfReportPMPExercise setErrTips(
            java.lang.String value) {
		// When the patch hook reports isSupported, its result is returned and the null check and
		// assignment below never run.
		PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 20398);
		if (result.isSupported) {
			return (RespOfReportPMPExercise) result.result;
		}
		// A null argument throws before any state changes, so the previous value and its bit stay
		// as they were.
		if (value == null) {
            throw new java.lang.NullPointerException();
        }
        errTips_ = value;
        bitField0_ |= 0x00000002;
        return this;
    }
    /**
     * <code>optional string err_tips = 2;</code>
     */
    public boolean hasErrTips() {
        return (bitField0_ & 0x00000002) != 0;
    }
    /**
     * <code>optional string err_tips = 2;</code>
     */
    public RespOfReportPMPExercise clearErrTips() {
        // Resets to an empty string rather than null, so getErrTips keeps returning a non-null
        // value after a clear.
        errTips_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
    }

    // optional int64 practice_id = 3;
    private long practiceId_;
    /**
     * <code>optional int64 practice_id = 3;</code>
     */
    public long getPracticeId() {
        return practiceId_;
    }
    /**
     * <code>optional int64 practice_id = 3;</code>
     */
    public RespOfReportPMPExercise setPracticeId(long value) {
        practiceId_ = value;
        bitField0_ |= 0x00000004;
        return this;
    }
    /**
     * <code>optional int64 practice_id = 3;</code>
     */
    public boolean hasPracticeId() {
        return (bitField0_ & 0x00000004) != 0;
    }
    /**
     * <code>optional int64 practice_id = 3;</code>
     */
    public RespOfReportPMPExercise clearPracticeId() {
        practiceId_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
    }

    // optional int64 reward_coins = 4;
    private long rewardCoins_;
    /**
     * <code>optional int64 reward_coins = 4;</code>
     */
    public long getRewardCoins() {
        return rewardCoins_;
    }
    /**
     * <code>optional int64 reward_coins = 4;</code>
     */
    public RespOfReportPMPExercise setRewardCoins(long value) {
        rewardCoins_ = value;
        bitField0_ |= 0x00000008;
        return this;
    }
    /**
     * <code>optional int64 reward_coins = 4;</code>
     */
    public boolean hasRewardCoins() {
        return (bitField0_ & 0x00000008) != 0;
    }
    /**
     * <code>optional int64 reward_coins = 4;</code>
     */
    public RespOfReportPMPExercise clearRewardCoins() {
        rewardCoins_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
    }

    // optional .PMPLevelUpgradeInfo level_upgrade = 5;
    public com.bytedance.edu.campai.model.nano.PMPLevelUpgradeInfo levelUpgrade;

    // optional int32 task_status = 6;
    private int taskStatus_;
    /**
     * <code>optional int32 task_status = 6;</code>
     */
    public int getTaskStatus() {
        return taskStatus_;
    }
    /**
     * <code>optional int32 task_status = 6;</code>
     */
    public RespOfReportPMPExercise setTaskStatus(int value) {
        taskStatus_ = value;
        bitField0_ |= 0x00000010;
        return this;
    }
    /**
     * <code>optional int32 task_status = 6;</code>
     */
    public boolean hasTaskStatus() {
        return (bitField0_ & 0x00000010) != 0;
    }
    /**
     * <code>optional int32 task_status = 6;</code>
     */
    public RespOfReportPMPExercise clearTaskStatus() {
        taskStatus_ = 0;
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
    }

    // optional .PracticeMakesPerfectLevelProgress progress = 7;
    public com.bytedance.edu.campai.model.nano.PracticeMakesPerfectLevelProgress progress;

    /**
     * Running clear here gives every new instance the same defaults that clear restores, including
     * an empty err_tips rather than null.
     */
    public RespOfReportPMPExercise() {
        clear();
    }

    public RespOfReportPMPExercise clear() {
        bitField0_ = 0;
        errNo_ = 0;
        errTips_ = "";
        practiceId_ = 0L;
        rewardCoins_ = 0L;
        levelUpgrade = null;
        taskStatus_ = 0;
        progress = null;
        // -1 marks the size cached by MessageNano as not yet computed, so a cleared message is
        // measured afresh.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
		if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20395).isSupported) {
			return;
		}
		// Fields are written in ascending field-number order, each only when its bit is set or its
		// message is non-null. Any field added here needs the same test in computeSerializedSize.
		if ((bitField0_ & 0x00000001) != 0) {
            output.a(1, errNo_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.a(2, errTips_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            output.b(3, practiceId_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            output.b(4, rewardCoins_);
        }
        if (levelUpgrade != null) {
            output.b(5, levelUpgrade);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            output.a(6, taskStatus_);
        }
        if (progress != null) {
            output.b(7, progress);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20396);
		if (result.isSupported) {
			return (Integer) result.result;
		}
		// Each branch adds one field's encoded size under exactly the test writeTo uses for it; if
		// the two drifted apart, the reported size would no longer match the bytes written.
		int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .g(1, errNo_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .b(2, errTips_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .g(3, practiceId_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .g(4, rewardCoins_);
        }
        if (levelUpgrade != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .d(5, levelUpgrade);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .g(6, taskStatus_);
        }
        if (progress != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .d(7, progress);
        }
        return size;
    }

    @Override
    public RespOfReportPMPExercise mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20400);
		if (result.isSupported) {
			return (RespOfReportPMPExercise) result.result;
		}
		// Reads tags until input.a yields 0, or until WireFormatNano.a returns false for a tag the
		// switch does not list. Values merge into the current state, so a scalar seen twice keeps
		// its last value.
		while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!com.google.protobuf.nano.WireFormatNano.a(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Tags follow the protobuf rule of field number times 8 plus wire type: 8 is field
                // 1 as a varint (1*8+0), 18 is field 2 length-delimited (2*8+2), and 42 and 58 are
                // fields 5 and 7 length-delimited.
                case 8: {
                    errNo_ = input.g();
                    bitField0_ |= 0x00000001;
                    break;
                }
                case 18: {
                    errTips_ = input.k();
                    bitField0_ |= 0x00000002;
                    break;
                }
                case 24: {
                    practiceId_ = input.f();
                    bitField0_ |= 0x00000004;
                    break;
                }
                case 32: {
                    rewardCoins_ = input.f();
                    bitField0_ |= 0x00000008;
                    break;
                }
                case 42: {
                    // The nested read below works on the instance already held, if any, instead of
                    // a fresh one, so a second field 5 goes into the same PMPLevelUpgradeInfo.
                    if (levelUpgrade == null) {
                        levelUpgrade = new com.bytedance.edu.campai.model.nano.PMPLevelUpgradeInfo();
                    }
                    input.a(levelUpgrade);
                    break;
                }
                case 48: {
                    // An ignored value leaves both taskStatus_ and bit 0x10 untouched, so a status
                    // of 2 read earlier survives a later 7.
                    int value = input.g();
                    // values outside 0..4 are ignored
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            taskStatus_ = value;
                            bitField0_ |= 0x00000010;
                            break;
                    }
                    break;
                }
                case 58: {
                    if (progress == null) {
                        progress = new com.bytedance.edu.campai.model.nano.PracticeMakesPerfectLevelProgress();
                    }
                    input.a(progress);
                    break;
                }
            }
        }
    }

    public static RespOfReportPMPExercise parseFrom(byte[] input)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20399);
		if (result.isSupported) {
			return (RespOfReportPMPExercise) result.result;
		}
		// The byte-array form starts from a new, cleared instance and passes it to
		// MessageNano.mergeFrom.
		return com.google.protobuf.nano.MessageNano
                .mergeFrom(new RespOfReportPMPExercise(), input);
    }

    public static RespOfReportPMPExercise parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20397);
		if (result.isSupported) {
			return (RespOfReportPMPExercise) result.result;
		}
		// Starting from a new instance keeps state from earlier parses out; the instance's own
		// mergeFrom does the reading.
		return new RespOfReportPMPExercise().mergeFrom(input);
    }
}
