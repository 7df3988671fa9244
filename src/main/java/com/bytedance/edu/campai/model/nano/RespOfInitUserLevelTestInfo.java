/*
 * Holds a response message in protocol buffer nano form with six scalar fields tracked by presence
 * bits (an error number, error text, three ints and one long) and two nested messages, for user
 * test info and a video. Setters set a bit, clear methods drop it and reset the value, and writeTo
 * and computeSerializedSize emit only fields whose bit is set, or whose nested message is
 * non-null. mergeFrom maps each tag back to the same field and bit, so a message written and read
 * again keeps which fields were present. Most non-accessor methods defer to the patch proxy first.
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

public final class RespOfInitUserLevelTestInfo extends MessageNano {
    private static volatile RespOfInitUserLevelTestInfo[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 errNo_, 2 errTips_, 4 finishExerciseCnt_, 8 testId_, 16
     * exerciseStageOrder_, 32 userCoins_. The two nested messages track presence by being non-null
     * instead.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    private int exerciseStageOrder_;
    private int finishExerciseCnt_;
    public VideoStruct openVideo;
    /**
     * The only long field; it is written and read with different calls from the int fields.
     */
    private long testId_;
    private int userCoins_;
    public UserLevelTestInfo userTestInfo;

    /**
     * Lazily builds one shared empty array; the second check under the lock prevents duplicate
     * creation.
     */
    public static RespOfInitUserLevelTestInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfInitUserLevelTestInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public final int getErrNo() {
        return this.errNo_;
    }

    /**
     * Setting any value, including 0, marks the field present, so it will be serialized.
     */
    public final RespOfInitUserLevelTestInfo setErrNo(int i) {
        this.errNo_ = i;
        this.bitField0_ |= 1;
        return this;
    }

    public final boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public final RespOfInitUserLevelTestInfo clearErrNo() {
        this.errNo_ = 0;
        this.bitField0_ &= -2;
        return this;
    }

    public final String getErrTips() {
        return this.errTips_;
    }

    /**
     * Null text is rejected with a NullPointerException, so a null is not stored through this
     * setter.
     */
    public final RespOfInitUserLevelTestInfo setErrTips(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 20243);
        if (proxy.isSupported) {
            return (RespOfInitUserLevelTestInfo) proxy.result;
        }
        if (str != null) {
            this.errTips_ = str;
            this.bitField0_ |= 2;
            return this;
        }
        throw new NullPointerException();
    }

    public final boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public final RespOfInitUserLevelTestInfo clearErrTips() {
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    /**
     * Returns 0 if never set; hasFinishExerciseCnt distinguishes that case.
     */
    public final int getFinishExerciseCnt() {
        return this.finishExerciseCnt_;
    }

    public final RespOfInitUserLevelTestInfo setFinishExerciseCnt(int i) {
        this.finishExerciseCnt_ = i;
        this.bitField0_ |= 4;
        return this;
    }

    public final boolean hasFinishExerciseCnt() {
        return (this.bitField0_ & 4) != 0;
    }

    public final RespOfInitUserLevelTestInfo clearFinishExerciseCnt() {
        this.finishExerciseCnt_ = 0;
        // -5 is every bit except 4, so only this field's bit clears; for example, bits 7 become 3.
        this.bitField0_ &= -5;
        return this;
    }

    public final long getTestId() {
        return this.testId_;
    }

    public final RespOfInitUserLevelTestInfo setTestId(long j) {
        this.testId_ = j;
        this.bitField0_ |= 8;
        return this;
    }

    public final boolean hasTestId() {
        return (this.bitField0_ & 8) != 0;
    }

    public final RespOfInitUserLevelTestInfo clearTestId() {
        this.testId_ = 0;
        // -9 clears bit 8 only; for example, bits 15 become 7.
        this.bitField0_ &= -9;
        return this;
    }

    public final int getExerciseStageOrder() {
        return this.exerciseStageOrder_;
    }

    public final RespOfInitUserLevelTestInfo setExerciseStageOrder(int i) {
        this.exerciseStageOrder_ = i;
        this.bitField0_ |= 16;
        return this;
    }

    public final boolean hasExerciseStageOrder() {
        return (this.bitField0_ & 16) != 0;
    }

    public final RespOfInitUserLevelTestInfo clearExerciseStageOrder() {
        this.exerciseStageOrder_ = 0;
        // -17 clears bit 16 only.
        this.bitField0_ &= -17;
        return this;
    }

    public final int getUserCoins() {
        return this.userCoins_;
    }

    public final RespOfInitUserLevelTestInfo setUserCoins(int i) {
        this.userCoins_ = i;
        this.bitField0_ |= 32;
        return this;
    }

    public final boolean hasUserCoins() {
        return (this.bitField0_ & 32) != 0;
    }

    public final RespOfInitUserLevelTestInfo clearUserCoins() {
        this.userCoins_ = 0;
        // -33 clears bit 32 only.
        this.bitField0_ &= -33;
        return this;
    }

    public RespOfInitUserLevelTestInfo() {
        clear();
    }

    /**
     * Unlike the other non-trivial methods, this one has no patch proxy check; it zeroes every bit
     * and value and drops both nested messages.
     */
    public RespOfInitUserLevelTestInfo clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.userTestInfo = null;
        this.finishExerciseCnt_ = 0;
        this.testId_ = 0;
        this.exerciseStageOrder_ = 0;
        this.userCoins_ = 0;
        this.openVideo = null;
        // -1 marks the cached size as needing to be computed again.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 20240);
        // If the patch proxy handles the call, none of the writes below happen.
        if (!proxy.isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.a(1, this.errNo_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.writeString(2, this.errTips_);
            }
            // Nested messages have no presence bit; a non-null userTestInfo is written as field 3.
            UserLevelTestInfo userLevelTestInfo = this.userTestInfo;
            if (userLevelTestInfo != null) {
                codedOutputByteBufferNano.b(3, userLevelTestInfo);
            }
            if ((this.bitField0_ & 4) != 0) {
                codedOutputByteBufferNano.a(4, this.finishExerciseCnt_);
            }
            // Field 5 takes the long value through a different overload of the same write call
            // that handles nested messages.
            if ((this.bitField0_ & 8) != 0) {
                codedOutputByteBufferNano.b(5, this.testId_);
            }
            if ((this.bitField0_ & 16) != 0) {
                codedOutputByteBufferNano.a(6, this.exerciseStageOrder_);
            }
            if ((this.bitField0_ & 32) != 0) {
                codedOutputByteBufferNano.a(7, this.userCoins_);
            }
            // Field 8 is written last among the known fields, and only when openVideo is non-null.
            VideoStruct videoStruct = this.openVideo;
            if (videoStruct != null) {
                codedOutputByteBufferNano.b(8, videoStruct);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20241);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Adds each field under the same test writeTo uses; if a new field is added to one method
        // but not the other, the computed size and the bytes written stop matching.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        UserLevelTestInfo userLevelTestInfo = this.userTestInfo;
        if (userLevelTestInfo != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(3, userLevelTestInfo);
        }
        if ((this.bitField0_ & 4) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(4, this.finishExerciseCnt_);
        }
        if ((this.bitField0_ & 8) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(5, this.testId_);
        }
        if ((this.bitField0_ & 16) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(6, this.exerciseStageOrder_);
        }
        if ((this.bitField0_ & 32) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(7, this.userCoins_);
        }
        VideoStruct videoStruct = this.openVideo;
        return videoStruct == null ? computeSerializedSize : computeSerializedSize + CodedOutputByteBufferNano.d(8, videoStruct);
    }

    @Override
    public RespOfInitUserLevelTestInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20239);
        if (proxy.isSupported) {
            return (RespOfInitUserLevelTestInfo) proxy.result;
        }
        while (true) {
            // Tags are field number times 8 plus wire type: 8, 32, 48 and 56 are int varints for
            // fields 1, 4, 6 and 7; 40 is field 5; 18, 26 and 66 are length-delimited fields 2, 3
            // and 8. A zero tag ends the loop.
            int tag = input.a();
            if (tag != 0) {
                if (tag == 8) {
                    this.errNo_ = input.g();
                    this.bitField0_ |= 1;
                } else if (tag == 18) {
                    this.errTips_ = input.k();
                    this.bitField0_ |= 2;
                } else if (tag == 26) {
                    // Merges into an existing userTestInfo rather than replacing it, so repeated
                    // field-3 entries combine.
                    if (this.userTestInfo == null) {
                        this.userTestInfo = new UserLevelTestInfo();
                    }
                    input.readMessage(this.userTestInfo);
                } else if (tag == 32) {
                    this.finishExerciseCnt_ = input.g();
                    this.bitField0_ |= 4;
                } else if (tag == 40) {
                    // testId_ is read with its own call, matching its long type, and bit 8 is set
                    // even when the value is 0.
                    this.testId_ = input.f();
                    this.bitField0_ |= 8;
                } else if (tag == 48) {
                    this.exerciseStageOrder_ = input.g();
                    this.bitField0_ |= 16;
                } else if (tag == 56) {
                    this.userCoins_ = input.g();
                    this.bitField0_ |= 32;
                } else if (tag != 66) {
                    // Unknown tags are skipped by the library; a false return stops parsing with
                    // the fields read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // A new VideoStruct is made only when none exists; otherwise the incoming data
                    // is merged into the current one.
                    if (this.openVideo == null) {
                        this.openVideo = new VideoStruct();
                    }
                    input.readMessage(this.openVideo);
                }
            } else {
                return this;
            }
        }
    }

    /**
     * Parses a full byte array into a new instance; malformed input surfaces as
     * InvalidProtocolBufferNanoException.
     */
    public static RespOfInitUserLevelTestInfo parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bArr}, null, changeQuickRedirect, true, 20244);
        if (proxy.isSupported) {
            return (RespOfInitUserLevelTestInfo) proxy.result;
        }
        return MessageNano.mergeFrom(new RespOfInitUserLevelTestInfo(), bArr);
    }

    /**
     * Builds a new instance and merges the stream into it, returning that instance.
     */
    public static RespOfInitUserLevelTestInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20242);
        if (proxy.isSupported) {
            return (RespOfInitUserLevelTestInfo) proxy.result;
        }
        return new RespOfInitUserLevelTestInfo().mergeFrom(input);
    }
}
