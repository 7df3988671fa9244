/*
 * Holds one response message with an error code and tip, user info, a list of level entries, two
 * progress records, a start button, task details and two flags, and converts it to and from the
 * protocol buffer wire format through the nano runtime. Scalar and string fields are private, and
 * each has one presence bit in bitField0_. Nested messages and the level list are public and count
 * as present when non-null or non-empty. The constructor runs clear() to set defaults. writeTo and
 * computeSerializedSize walk the same fields under the same conditions, and mergeFrom reads tags
 * back into those fields until input ends.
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

public final class RespOfGetPMPMapPageInfo extends MessageNano {
    /**
     * Lazily created, shared zero-length array, published through a volatile field so other
     * threads see the finished array.
     */
    private static volatile RespOfGetPMPMapPageInfo[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 errNo, 2 errTips, 4 taskTip, 8 taskId, 16 taskStatus, 32 expireTime, 64
     * exerciseUpLimit, 128 isFirstEnter; a set bit makes writeTo emit the field even when its
     * value equals the default.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    /**
     * Not null after clear(); writeTo emits each non-null element as its own field-9 entry.
     */
    public PracticeMakesPerfectLevelInfo[] levelInfoList;
    /**
     * Message fields like this one have no presence bit and count as present exactly when
     * non-null.
     */
    public PracticeMakesPerfectLevelProgress lastProgress;
    public PracticeMakesPerfectLevelProgress progress;
    public Button startButton;
    private String taskTip_;
    private long taskId_;
    private int taskStatus_;
    private long expireTime_;
    private boolean exerciseUpLimit_;
    private boolean isFirstEnter_;
    public UserGameBaseInfo userBaseInfo;

    /**
     * Double-checked locking: the unlocked check keeps the common path lock-free, and the second
     * check inside the lock stops two racing threads from each allocating an array.
     */
    public static RespOfGetPMPMapPageInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfGetPMPMapPageInfo[0];
                }
            }
        }

        return _emptyArray;
    }

    /**
     * Running clear() here means levelInfoList starts as the shared empty array rather than null,
     * and the strings start as "" instead of null.
     */
    public RespOfGetPMPMapPageInfo() {
        this.clear();
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfGetPMPMapPageInfo setErrNo(int errNo) {
        this.errNo_ = errNo;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfGetPMPMapPageInfo clearErrNo() {
        this.errNo_ = 0;
        // -2 is ~1 in two's complement, so this clears only bit 0 and leaves the other flags; the
        // later clear methods use -3, -5, -9 and so on the same way.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfGetPMPMapPageInfo setErrTips(String errTips) {
        // When the proxy hook reports isSupported, its result is returned and the whole body
        // below, including the null check, is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 20101);
        if (!result.isSupported) {
            // Rejecting null here, together with clear() resetting to "", keeps errTips_ non-null
            // through the setter and clear paths.
            if (errTips == null) {
                throw new NullPointerException();
            } else {
                this.errTips_ = errTips;
                this.bitField0_ |= 2;
                return this;
            }
        } else {
            return (RespOfGetPMPMapPageInfo) result.result;
        }
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfGetPMPMapPageInfo clearErrTips() {
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public String getTaskTip() {
        return this.taskTip_;
    }

    public RespOfGetPMPMapPageInfo setTaskTip(String taskTip) {
        // Same proxy-then-body pattern as setErrTips, with bit 4 marking taskTip_ as present.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{taskTip}, this, changeQuickRedirect, false, 20107);
        if (!result.isSupported) {
            if (taskTip == null) {
                throw new NullPointerException();
            } else {
                this.taskTip_ = taskTip;
                this.bitField0_ |= 4;
                return this;
            }
        } else {
            return (RespOfGetPMPMapPageInfo) result.result;
        }
    }

    public boolean hasTaskTip() {
        return (this.bitField0_ & 4) != 0;
    }

    public RespOfGetPMPMapPageInfo clearTaskTip() {
        this.taskTip_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public long getTaskId() {
        return this.taskId_;
    }

    public RespOfGetPMPMapPageInfo setTaskId(long taskId) {
        this.taskId_ = taskId;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasTaskId() {
        return (this.bitField0_ & 8) != 0;
    }

    public RespOfGetPMPMapPageInfo clearTaskId() {
        this.taskId_ = 0L;
        this.bitField0_ &= -9;
        return this;
    }

    public int getTaskStatus() {
        return this.taskStatus_;
    }

    public RespOfGetPMPMapPageInfo setTaskStatus(int taskStatus) {
        this.taskStatus_ = taskStatus;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasTaskStatus() {
        return (this.bitField0_ & 16) != 0;
    }

    public RespOfGetPMPMapPageInfo clearTaskStatus() {
        this.taskStatus_ = 0;
        this.bitField0_ &= -17;
        return this;
    }

    public long getExpireTime() {
        return this.expireTime_;
    }

    public RespOfGetPMPMapPageInfo setExpireTime(long expireTime) {
        this.expireTime_ = expireTime;
        this.bitField0_ |= 32;
        return this;
    }

    public boolean hasExpireTime() {
        return (this.bitField0_ & 32) != 0;
    }

    public RespOfGetPMPMapPageInfo clearExpireTime() {
        this.expireTime_ = 0L;
        this.bitField0_ &= -33;
        return this;
    }

    public boolean getExerciseUpLimit() {
        return this.exerciseUpLimit_;
    }

    public RespOfGetPMPMapPageInfo setExerciseUpLimit(boolean exerciseUpLimit) {
        this.exerciseUpLimit_ = exerciseUpLimit;
        this.bitField0_ |= 64;
        return this;
    }

    public boolean hasExerciseUpLimit() {
        return (this.bitField0_ & 64) != 0;
    }

    public RespOfGetPMPMapPageInfo clearExerciseUpLimit() {
        this.exerciseUpLimit_ = false;
        this.bitField0_ &= -65;
        return this;
    }

    public boolean getIsFirstEnter() {
        return this.isFirstEnter_;
    }

    public RespOfGetPMPMapPageInfo setIsFirstEnter(boolean isFirstEnter) {
        this.isFirstEnter_ = isFirstEnter;
        this.bitField0_ |= 128;
        return this;
    }

    public boolean hasIsFirstEnter() {
        return (this.bitField0_ & 128) != 0;
    }

    public RespOfGetPMPMapPageInfo clearIsFirstEnter() {
        this.isFirstEnter_ = false;
        this.bitField0_ &= -129;
        return this;
    }

    public RespOfGetPMPMapPageInfo clear() {
        // Resets every field and drops all presence bits; a proxied result replaces this reset
        // entirely.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20108);
        if (!result.isSupported) {
            this.bitField0_ = 0;
            this.errNo_ = 0;
            this.errTips_ = "";
            this.userBaseInfo = null;
            this.progress = null;
            this.taskTip_ = "";
            this.taskId_ = 0L;
            this.taskStatus_ = 0;
            this.startButton = null;
            // The shared empty array keeps the list non-null, so mergeFrom can grow it starting
            // from length 0.
            this.levelInfoList = PracticeMakesPerfectLevelInfo.emptyArray();
            this.lastProgress = null;
            this.expireTime_ = 0L;
            this.exerciseUpLimit_ = false;
            this.isFirstEnter_ = false;
            // -1 marks the serialized size as not yet computed, so a size cached before the reset
            // is not reused.
            this.cachedSize = -1;
            return this;
        } else {
            return (RespOfGetPMPMapPageInfo) result.result;
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields go out in ascending field number, 1 through 13. For example, setErrNo(0) still
        // writes field 1 with value 0 because bit 1 is set, while after clearErrNo() nothing is
        // written for it.
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20102).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                output.a(1, this.errNo_);
            }

            if ((this.bitField0_ & 2) != 0) {
                output.a(2, this.errTips_);
            }

            if (this.userBaseInfo != null) {
                output.b(3, this.userBaseInfo);
            }

            if (this.progress != null) {
                output.b(4, this.progress);
            }

            if ((this.bitField0_ & 4) != 0) {
                output.a(5, this.taskTip_);
            }

            if ((this.bitField0_ & 8) != 0) {
                output.b(6, this.taskId_);
            }

            if ((this.bitField0_ & 16) != 0) {
                output.a(7, this.taskStatus_);
            }

            if (this.startButton != null) {
                output.b(8, this.startButton);
            }

            // Null elements are skipped both here and in computeSerializedSize, so the computed
            // size and the written bytes stay in agreement.
            if (this.levelInfoList != null && this.levelInfoList.length > 0) {
                for(int i = 0; i < this.levelInfoList.length; ++i) {
                    PracticeMakesPerfectLevelInfo info = this.levelInfoList[i];
                    if (info != null) {
                        output.b(9, info);
                    }
                }
            }

            if (this.lastProgress != null) {
                output.b(10, this.lastProgress);
            }

            if ((this.bitField0_ & 32) != 0) {
                output.b(11, this.expireTime_);
            }

            if ((this.bitField0_ & 64) != 0) {
                output.a(12, this.exerciseUpLimit_);
            }

            if ((this.bitField0_ & 128) != 0) {
                output.a(13, this.isFirstEnter_);
            }

            // Called after this message's own fields, once all of them have been emitted.
            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        // Each branch below mirrors a writeTo branch with the same condition and field number;
        // changing one without the other makes the computed size disagree with the bytes written.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20103);
        int size = 0;
        if (!result.isSupported) {
            size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.g(1, this.errNo_);
            }

            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.b(2, this.errTips_);
            }

            if (this.userBaseInfo != null) {
                size += CodedOutputByteBufferNano.d(3, this.userBaseInfo);
            }

            if (this.progress != null) {
                size += CodedOutputByteBufferNano.d(4, this.progress);
            }

            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.b(5, this.taskTip_);
            }

            if ((this.bitField0_ & 8) != 0) {
                size += CodedOutputByteBufferNano.g(6, this.taskId_);
            }

            if ((this.bitField0_ & 16) != 0) {
                size += CodedOutputByteBufferNano.g(7, this.taskStatus_);
            }

            if (this.startButton != null) {
                size += CodedOutputByteBufferNano.d(8, this.startButton);
            }

            if (this.levelInfoList != null && this.levelInfoList.length > 0) {
                for(int i = 0; i < this.levelInfoList.length; ++i) {
                    PracticeMakesPerfectLevelInfo info = this.levelInfoList[i];
                    if (info != null) {
                        size += CodedOutputByteBufferNano.d(9, info);
                    }
                }
            }

            if (this.lastProgress != null) {
                size += CodedOutputByteBufferNano.d(10, this.lastProgress);
            }

            if ((this.bitField0_ & 32) != 0) {
                size += CodedOutputByteBufferNano.g(11, this.expireTime_);
            }

            if ((this.bitField0_ & 64) != 0) {
                size += CodedOutputByteBufferNano.b(12, this.exerciseUpLimit_);
            }

            if ((this.bitField0_ & 128) != 0) {
                size += CodedOutputByteBufferNano.b(13, this.isFirstEnter_);
            }

            return size;
        } else {
            return (Integer) result.result;
        }
    }

    @Override
    public RespOfGetPMPMapPageInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20106);
        if (!result.isSupported) {
            while(true) {
                // A tag is the field number shifted left by 3, ORed with the wire type: 8 is
                // 1<<3|0, 18 is 2<<3|2, 74 is 9<<3|2, and 104 is 13<<3|0; a tag of 0 ends the
                // loop.
                int tag = input.a();
                switch(tag) {
                    case 0:
                        return this;
                    case 8:
                        this.errNo_ = input.g();
                        this.bitField0_ |= 1;
                        break;
                    case 18:
                        this.errTips_ = input.k();
                        this.bitField0_ |= 2;
                        break;
                    case 26:
                        // An existing object is reused, so a second occurrence of field 3 merges
                        // into the current value instead of replacing it.
                        if (this.userBaseInfo == null) {
                            this.userBaseInfo = new UserGameBaseInfo();
                        }

                        input.a(this.userBaseInfo);
                        break;
                    case 34:
                        if (this.progress == null) {
                            this.progress = new PracticeMakesPerfectLevelProgress();
                        }

                        input.a(this.progress);
                        break;
                    case 42:
                        this.taskTip_ = input.k();
                        this.bitField0_ |= 4;
                        break;
                    case 48:
                        this.taskId_ = input.f();
                        this.bitField0_ |= 8;
                        break;
                    case 56: {
                        int status = input.g();
                        // values outside the known range are skipped
                        switch(status) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                // An out-of-range value leaves both taskStatus_ and bit 16
                                // untouched, so an earlier accepted status survives.
                                this.taskStatus_ = status;
                                this.bitField0_ |= 16;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    case 66:
                        if (this.startButton == null) {
                            this.startButton = new Button();
                        }

                        input.a(this.startButton);
                        break;
                    case 74: {
                        // The returned count sets how many new elements are appended after the
                        // ones already in the list.
                        int count = WireFormatNano.b(input, 74);
                        int i;
                        if (this.levelInfoList == null) {
                            i = 0;
                        } else {
                            i = this.levelInfoList.length;
                        }

                        // Example: with 2 existing entries and a count of 3, the new array has
                        // length 5, slots 0 and 1 are copied over, and slots 2 to 4 are filled
                        // below.
                        PracticeMakesPerfectLevelInfo[] infos = new PracticeMakesPerfectLevelInfo[count + i];
                        if (i != 0) {
                            System.arraycopy(this.levelInfoList, 0, infos, 0, i);
                        }

                        // Fills every new slot but the last, calling input.a() after each one;
                        // input.a() is the same call that yields the tag at the top of the outer
                        // loop.
                        while(i < infos.length - 1) {
                            infos[i] = new PracticeMakesPerfectLevelInfo();
                            input.a(infos[i]);
                            input.a();
                            ++i;
                        }

                        // The last slot is filled outside the loop, so no call to input.a()
                        // follows it and the outer loop reads the next tag itself.
                        infos[i] = new PracticeMakesPerfectLevelInfo();
                        input.a(infos[i]);
                        this.levelInfoList = infos;
                        break;
                    }
                    case 82:
                        if (this.lastProgress == null) {
                            this.lastProgress = new PracticeMakesPerfectLevelProgress();
                        }

                        input.a(this.lastProgress);
                        break;
                    case 88:
                        this.expireTime_ = input.f();
                        this.bitField0_ |= 32;
                        break;
                    case 96:
                        this.exerciseUpLimit_ = input.j();
                        this.bitField0_ |= 64;
                        break;
                    case 104:
                        this.isFirstEnter_ = input.j();
                        this.bitField0_ |= 128;
                        break;
                    default:
                        // Unrecognized tags are handed to WireFormatNano.a; a false result ends
                        // parsing and returns the fields read so far.
                        if (!WireFormatNano.a(input, tag)) {
                            return this;
                        }
                }
            }
        } else {
            return (RespOfGetPMPMapPageInfo) result.result;
        }
    }

    /**
     * Builds a fresh instance and merges the whole byte array into it, so the result starts from
     * clear() defaults.
     */
    public static RespOfGetPMPMapPageInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20104);
        return (RespOfGetPMPMapPageInfo) (!result.isSupported ? MessageNano.mergeFrom(new RespOfGetPMPMapPageInfo(), data) : result.result);
    }

    /**
     * Parses from the stream's current position with a fresh instance until mergeFrom reaches tag
     * 0 or stops on an unhandled tag.
     */
    public static RespOfGetPMPMapPageInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20105);
        return (RespOfGetPMPMapPageInfo) (!result.isSupported ? (new RespOfGetPMPMapPageInfo()).mergeFrom(input) : result.result);
    }
}
