/*
 * Holds the metadata of one exercise (a long id plus five int codes for type, form, skill, level
 * and subject) and reads and writes it in the protobuf nano wire format. Each field's presence is
 * tracked by its own bit in bitField0_, set by setters and mergeFrom and removed by the clear
 * methods. writeTo and computeSerializedSize include only fields with a set bit. When parsing,
 * mergeFrom stores the id as read but takes each of the five codes only from a fixed list of
 * values, skipping any other. The parsers, writeTo, computeSerializedSize and mergeFrom first
 * defer to PatchProxy when it reports the call as supported.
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

public final class ExerciseMeta extends MessageNano {

    /**
     * Passed to each PatchProxy.proxy call in this class; an isSupported result replaces the
     * method's own work.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Zero-length array shared through emptyArray; volatile so its double-checked lock publishes
     * it safely.
     */
    private static volatile ExerciseMeta[] _emptyArray;
    /**
     * Presence bits: 0x1 exerciseId, 0x2 exerciseType, 0x4 formType, 0x8 skillType, 0x10 level,
     * 0x20 subject. Each setter ORs in its bit and each clear method masks it out; e.g. from a
     * fresh instance, setLevel(0) then setSubject(2) then clearSubject() leaves the mask at 0x10.
     */
    private int bitField0_;
    /**
     * The only long field; mergeFrom assigns whatever field 1 carries without filtering.
     */
    private long exerciseId_ = 0L;
    /**
     * From parsed input only the codes listed in mergeFrom's field 2 case are taken; the setter
     * stores any int.
     */
    private int exerciseType_ = 0;
    /**
     * 题目形式
     */
    private int formType_ = 0;
    /**
     * 题目所需技能
     */
    private int skillType_ = 0;
    /**
     * 题目难度
     */
    private int level_ = 0;
    /**
     * 学科
     */
    private int subject_ = 0;

    /**
     * Starts with every field at its default and no presence bits set, by way of clear.
     */
    public ExerciseMeta() {
        clear();
    }

    /**
     * The unsynchronized null test keeps later calls lock-free; the test inside the lock stops two
     * threads from each creating an array.
     */
    public static ExerciseMeta[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ExerciseMeta[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Fields missing from the stream keep their defaults and stay marked absent.
     */
    public static ExerciseMeta parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18471);
        if (result.isSupported) {
            return (ExerciseMeta) result.result;
        }
        return new ExerciseMeta().mergeFrom(input);
    }

    /**
     * Byte-array variant; merges the whole array into a fresh instance through
     * MessageNano.mergeFrom.
     */
    public static ExerciseMeta parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18470);
        if (result.isSupported) {
            return (ExerciseMeta) result.result;
        }
        return MessageNano.mergeFrom(new ExerciseMeta(), data);
    }

    public long getExerciseId() {
        return exerciseId_;
    }

    /**
     * @return this
     */
    public ExerciseMeta setExerciseId(long value) {
        // Setting 0 still marks the field present, so writeTo emits field 1 even though the value
        // equals the default.
        exerciseId_ = value;
        bitField0_ |= 0x00000001;
        return this;
    }

    public boolean hasExerciseId() {
        return (bitField0_ & 0x00000001) != 0;
    }

    /**
     * Restores 0L and removes bit 0x1; hasExerciseId then reports false and field 1 is left out of
     * the output.
     */
    public ExerciseMeta clearExerciseId() {
        exerciseId_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }

    public int getExerciseType() {
        return exerciseType_;
    }

    /**
     * @return this
     */
    public ExerciseMeta setExerciseType(int value) {
        // No filtering here: a code mergeFrom would skip, such as 1003, is stored and later
        // written as given.
        exerciseType_ = value;
        bitField0_ |= 0x00000002;
        return this;
    }

    public boolean hasExerciseType() {
        return (bitField0_ & 0x00000002) != 0;
    }

    public ExerciseMeta clearExerciseType() {
        exerciseType_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
    }

    /**
     * 题目形式
     */
    public int getFormType() {
        return formType_;
    }

    /**
     * 题目形式
     *
     * @return this
     */
    public ExerciseMeta setFormType(int value) {
        // Like every int setter in this class, accepts values outside the list mergeFrom keeps for
        // this field, here 0 to 2.
        formType_ = value;
        bitField0_ |= 0x00000004;
        return this;
    }

    public boolean hasFormType() {
        return (bitField0_ & 0x00000004) != 0;
    }

    public ExerciseMeta clearFormType() {
        formType_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
    }

    /**
     * 题目所需技能
     */
    public int getSkillType() {
        return skillType_;
    }

    /**
     * 题目所需技能
     *
     * @return this
     */
    public ExerciseMeta setSkillType(int value) {
        skillType_ = value;
        bitField0_ |= 0x00000008;
        return this;
    }

    public boolean hasSkillType() {
        return (bitField0_ & 0x00000008) != 0;
    }

    public ExerciseMeta clearSkillType() {
        skillType_ = 0;
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
    }

    /**
     * 题目难度
     */
    public int getLevel() {
        return level_;
    }

    /**
     * 题目难度
     *
     * @return this
     */
    public ExerciseMeta setLevel(int value) {
        // The sparse code list checked in mergeFrom's field 5 case does not apply to values set
        // here.
        level_ = value;
        bitField0_ |= 0x00000010;
        return this;
    }

    public boolean hasLevel() {
        return (bitField0_ & 0x00000010) != 0;
    }

    public ExerciseMeta clearLevel() {
        level_ = 0;
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
    }

    /**
     * 学科
     */
    public int getSubject() {
        return subject_;
    }

    /**
     * 学科
     *
     * @return this
     */
    public ExerciseMeta setSubject(int value) {
        subject_ = value;
        bitField0_ |= 0x00000020;
        return this;
    }

    public boolean hasSubject() {
        return (bitField0_ & 0x00000020) != 0;
    }

    public ExerciseMeta clearSubject() {
        subject_ = 0;
        bitField0_ = (bitField0_ & ~0x00000020);
        return this;
    }

    /**
     * Resets all six fields and every presence bit together; cachedSize -1 marks the cached
     * serialized size as not yet computed so a stale size is not reused.
     */
    public ExerciseMeta clear() {
        bitField0_ = 0;
        exerciseId_ = 0L;
        exerciseType_ = 0;
        formType_ = 0;
        skillType_ = 0;
        level_ = 0;
        subject_ = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18468).isSupported) {
            return;
        }
        // Writes present fields in field-number order 1 to 6; a field whose bit is clear produces
        // no bytes even if its value is non-zero.
        if ((bitField0_ & 0x00000001) != 0) {
            output.b(1, exerciseId_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.a(2, exerciseType_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            output.a(3, formType_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            output.a(4, skillType_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            output.a(5, level_);
        }
        if ((bitField0_ & 0x00000020) != 0) {
            output.a(6, subject_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18469);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Adds one term per present field on top of the base class size; the bit tests must stay
        // in step with writeTo so the size matches the bytes written.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano.g(1, exerciseId_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano.g(2, exerciseType_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += CodedOutputByteBufferNano.g(3, formType_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            size += CodedOutputByteBufferNano.g(4, skillType_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            size += CodedOutputByteBufferNano.g(5, level_);
        }
        if ((bitField0_ & 0x00000020) != 0) {
            size += CodedOutputByteBufferNano.g(6, subject_);
        }
        return size;
    }

    @Override
    public ExerciseMeta mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18472);
        if (result.isSupported) {
            return (ExerciseMeta) result.result;
        }
        // Loops over tag values until one is 0, or until WireFormatNano.a returns false for an
        // unhandled tag; the instance is returned in both cases. When a field appears twice, the
        // last accepted value wins; a skipped value leaves whatever the instance already held.
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.a(input, tag)) {
                        return this;
                    }
                    break;
                }
                // 8 = (1 << 3) | 0, field 1 as a varint, assigned to the long id and marked
                // present.
                case 8: {
                    exerciseId_ = input.f();
                    bitField0_ |= 0x00000001;
                    break;
                }
                // 16 = (2 << 3) | 0, field 2. Only the listed codes are kept; any other value, for
                // example 1003, is skipped, leaving exerciseType_ and bit 0x2 as they were before
                // this tag.
                case 16: {
                    int value = input.g();
                    switch (value) {
                        case 0:
                        case 141:
                        case 1001:
                        case 1002:
                        case 1101:
                        case 1102:
                        case 1201:
                        case 1202:
                        case 1203:
                        case 1204:
                        case 1205:
                        case 1301:
                        case 1401:
                        case 1402:
                        case 1403:
                        case 1404:
                        case 1405:
                        case 1406:
                        case 1407:
                        case 1501:
                        case 1601:
                        case 9001: {
                            exerciseType_ = value;
                            bitField0_ |= 0x00000002;
                            break;
                        }
                    }
                    break;
                }
                // 24 = (3 << 3) | 0, field 3; form codes 0 to 2 are kept, so a 3 is skipped.
                case 24: {
                    int value = input.g();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2: {
                            formType_ = value;
                            bitField0_ |= 0x00000004;
                            break;
                        }
                    }
                    break;
                }
                // 32 = (4 << 3) | 0, field 4; skill codes 0 to 9 are kept and anything else is
                // skipped.
                case 32: {
                    int value = input.g();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9: {
                            skillType_ = value;
                            bitField0_ |= 0x00000008;
                            break;
                        }
                    }
                    break;
                }
                // 40 = (5 << 3) | 0, field 5. The accepted level codes are a sparse list rather
                // than a range: 100100 is kept, but 100050, between two listed codes, is skipped.
                case 40: {
                    int value = input.g();
                    switch (value) {
                        case 0:
                        case 100000:
                        case 100100:
                        case 100200:
                        case 100300:
                        case 200000:
                        case 200100:
                        case 200200:
                        case 200300:
                        case 300000:
                        case 300100:
                        case 300200:
                        case 300300:
                        case 1000000:
                        case 2000000:
                        case 3000000:
                        case 4000000:
                        case 5000000:
                        case 6000000:
                        case 7000000:
                        case 8000000:
                        case 9000000:
                        case 10000000:
                        case 11000000:
                        case 12000000:
                        case 13000000:
                        case 14000000:
                        case 15000000:
                        case 16000000:
                        case 17000000:
                        case 18000000:
                        case 19000000:
                        case 20000000:
                        case 21000000:
                        case 22000000:
                        case 23000000:
                        case 24000000:
                        case 25000000:
                        case 26000000:
                        case 99999999:
                        case 100000001: {
                            level_ = value;
                            bitField0_ |= 0x00000010;
                            break;
                        }
                    }
                    break;
                }
                // 48 = (6 << 3) | 0, field 6; subject codes 0 to 3 are kept.
                case 48: {
                    int value = input.g();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3: {
                            subject_ = value;
                            bitField0_ |= 0x00000020;
                            break;
                        }
                    }
                    break;
                }
            }
        }
    }
}
