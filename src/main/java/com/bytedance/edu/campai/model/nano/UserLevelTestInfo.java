/*
 * Carries a user's level test state as a protobuf-nano message. It has a repeated Exercise list on
 * field 1, a nested ScenarioTest on field 2, and three optional scalars: a finish type (field 3),
 * a report URL string (field 4) and a stage (field 5). The scalars track presence in bitField0_
 * with bits 1, 2 and 4, while the list counts as present when non-empty and the nested message
 * when non-null. writeTo and computeSerializedSize walk the fields in the same order under the
 * same tests. mergeFrom reads tags until 0, growing the list, merging into an existing
 * ScenarioTest and dropping enum values outside the accepted sets.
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

public final class UserLevelTestInfo extends MessageNano {
    private static volatile UserLevelTestInfo[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits are 1 for the finish type, 2 for the report URL and 4 for the stage.
     */
    private int bitField0_;
    /**
     * Set to the shared empty array by clear. Slots may hold null and are skipped by writeTo and
     * computeSerializedSize.
     */
    public Exercise[] exerciseList;
    private String reportUrl_;
    /**
     * Presence is decided by non-null rather than by a bit, so null means field 2 is not written.
     */
    public ScenarioTest scenarioTest;
    private int testFinishType_;
    private int testStage_;

    /**
     * One shared zero-length array for the class, built once under InternalNano.LAZY_INIT_LOCK
     * with a second null check inside the lock.
     */
    public static UserLevelTestInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserLevelTestInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getTestFinishType() {
        return this.testFinishType_;
    }

    /**
     * Accepts any int, unlike mergeFrom, which keeps only 0, 1 and 10.
     */
    public UserLevelTestInfo setTestFinishType(int testFinishType) {
        this.testFinishType_ = testFinishType;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasTestFinishType() {
        return (this.bitField0_ & 1) != 0;
    }

    public UserLevelTestInfo clearTestFinishType() {
        this.testFinishType_ = 0;
        // -2 is ~1, so only the finish-type bit is cleared.
        this.bitField0_ &= -2;
        return this;
    }

    public String getReportUrl() {
        return this.reportUrl_;
    }

    public UserLevelTestInfo setReportUrl(String reportUrl) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{reportUrl}, this, changeQuickRedirect, false, 20992);
        if (proxy.isSupported) {
            return (UserLevelTestInfo) proxy.result;
        }
        // A null URL throws NullPointerException and leaves reportUrl_ and bit 2 unchanged.
        if (reportUrl != null) {
            this.reportUrl_ = reportUrl;
            this.bitField0_ |= 2;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasReportUrl() {
        return (this.bitField0_ & 2) != 0;
    }

    public UserLevelTestInfo clearReportUrl() {
        this.reportUrl_ = "";
        // -3 is ~2, so only the URL bit is cleared.
        this.bitField0_ &= -3;
        return this;
    }

    public int getTestStage() {
        return this.testStage_;
    }

    /**
     * Accepts any int, while mergeFrom keeps only 0 to 4.
     */
    public UserLevelTestInfo setTestStage(int testStage) {
        this.testStage_ = testStage;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasTestStage() {
        return (this.bitField0_ & 4) != 0;
    }

    public UserLevelTestInfo clearTestStage() {
        this.testStage_ = 0;
        // -5 is ~4, so only the stage bit is cleared.
        this.bitField0_ &= -5;
        return this;
    }

    public UserLevelTestInfo() {
        clear();
    }

    public UserLevelTestInfo clear() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20997);
        if (proxy.isSupported) {
            return (UserLevelTestInfo) proxy.result;
        }
        this.bitField0_ = 0;
        // Resets to the shared empty array rather than null, so callers can read the length
        // without a null check.
        this.exerciseList = Exercise.emptyArray();
        this.scenarioTest = null;
        this.testFinishType_ = 0;
        this.reportUrl_ = "";
        this.testStage_ = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        Object[] args = {codedOutputByteBufferNano};
        if (PatchProxy.proxy(args, this, changeQuickRedirect, false, 20994).isSupported) {
            return;
        }
        // Each entry goes out as its own field 1 message in array order. Null slots are skipped,
        // so a list {a, null, b} writes two entries.
        Exercise[] exercises = this.exerciseList;
        if (exercises != null && exercises.length > 0) {
            int i = 0;
            while (true) {
                Exercise[] currentExercises = this.exerciseList;
                if (i >= currentExercises.length) {
                    break;
                }
                Exercise exercise = currentExercises[i];
                if (exercise != null) {
                    codedOutputByteBufferNano.b(1, exercise);
                }
                i++;
            }
        }
        ScenarioTest currentScenarioTest = this.scenarioTest;
        // Field 2 is written only when a nested message is set.
        if (currentScenarioTest != null) {
            codedOutputByteBufferNano.b(2, currentScenarioTest);
        }
        // The scalar fields follow in number order, each only under its presence bit.
        if ((this.bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.a(3, this.testFinishType_);
        }
        if ((this.bitField0_ & 2) != 0) {
            codedOutputByteBufferNano.writeString(4, this.reportUrl_);
        }
        if ((this.bitField0_ & 4) != 0) {
            codedOutputByteBufferNano.a(5, this.testStage_);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public int computeSerializedSize() {
        Exercise exercise;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20995);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int computeSerializedSize = super.computeSerializedSize();
        Exercise[] exercises = this.exerciseList;
        if (exercises != null && exercises.length > 0) {
            int i = 0;
            while (true) {
                Exercise[] currentExercises = this.exerciseList;
                if (i >= currentExercises.length) {
                    break;
                }
                // Skips null slots exactly as writeTo does, so the size matches the bytes written.
                // For example, {a, null, b} counts only a and b.
                if (!(currentExercises[i] == null || (exercise = currentExercises[i]) == null)) {
                    computeSerializedSize += CodedOutputByteBufferNano.d(1, exercise);
                }
                i++;
            }
        }
        ScenarioTest currentScenarioTest = this.scenarioTest;
        if (currentScenarioTest != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(2, currentScenarioTest);
        }
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(3, this.testFinishType_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(4, this.reportUrl_);
        }
        // Field 5 comes last, under bit 4, mirroring writeTo.
        return (this.bitField0_ & 4) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.g(5, this.testStage_) : computeSerializedSize;
    }

    @Override
    public UserLevelTestInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20993);
        if (proxy.isSupported) {
            return (UserLevelTestInfo) proxy.result;
        }
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1, length-delimited (1 << 3 | 2).
            if (tag == 10) {
                // grow the array by the number of consecutive repeated entries
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                Exercise[] exercises = this.exerciseList;
                int length = exercises == null ? 0 : exercises.length;
                // The new array keeps the old entries and appends the run. With 2 existing entries
                // and a run of 3, it has length 5.
                Exercise[] mergedExercises = new Exercise[(arrayLength + length)];
                if (length != 0) {
                    System.arraycopy(this.exerciseList, 0, mergedExercises, 0, length);
                }
                // Fills every appended slot except the last, calling input.a() after each one as
                // the top of the outer loop does. In the example, slots 2 and 3 are read here and
                // slot 4 after the loop.
                while (length < mergedExercises.length - 1) {
                    mergedExercises[length] = new Exercise();
                    input.readMessage(mergedExercises[length]);
                    input.a();
                    length++;
                }
                // The last entry is read without a following input.a() call, leaving that call to
                // the outer loop so the tag after the run is handled there.
                mergedExercises[length] = new Exercise();
                input.readMessage(mergedExercises[length]);
                this.exerciseList = mergedExercises;
            } else if (tag == 18) {
                // An existing ScenarioTest is merged into rather than replaced, so a second field
                // 2 adds to the first.
                if (this.scenarioTest == null) {
                    this.scenarioTest = new ScenarioTest();
                }
                input.readMessage(this.scenarioTest);
            } else if (tag == 24) {
                int finishType = input.g();
                // Tag 24 is field 3, varint. Only 0, 1 and 10 are kept; any other value is read
                // and dropped, leaving the old value and bit 1 unchanged.
                if (finishType == 0 || finishType == 1 || finishType == 10) {
                    this.testFinishType_ = finishType;
                    this.bitField0_ |= 1;
                }
            } else if (tag == 34) {
                // Tag 34 is field 4, length-delimited. A later occurrence overwrites an earlier
                // one.
                this.reportUrl_ = input.readString();
                this.bitField0_ |= 2;
            } else if (tag == 40) {
                int stage = input.g();
                // Tag 40 is field 5, varint. Values outside 0 to 4, such as 7, are read and
                // dropped.
                if (stage == 0 || stage == 1 || stage == 2 || stage == 3 || stage == 4) {
                    this.testStage_ = stage;
                    this.bitField0_ |= 4;
                }
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                // Any other tag is skipped by parseUnknownField, and a false return ends parsing
                // with the fields read so far.
                return this;
            }
        }
    }

    public static UserLevelTestInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20996);
        // Builds a fresh message from the whole array through MessageNano.mergeFrom.
        return proxy.isSupported ? (UserLevelTestInfo) proxy.result : (UserLevelTestInfo) MessageNano.mergeFrom(new UserLevelTestInfo(), data);
    }

    public static UserLevelTestInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20998);
        // Creates a new message and merges the stream into it.
        return proxy.isSupported ? (UserLevelTestInfo) proxy.result : new UserLevelTestInfo().mergeFrom(input);
    }
}
