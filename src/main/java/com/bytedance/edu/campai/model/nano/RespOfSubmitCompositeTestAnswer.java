/*
 * Holds the reply to a composite test answer submission (error number and tips, finish flags, coin
 * totals, skill type, report schema, lesson id, a next plugin and a predicted plugin list) and
 * converts it to and from the protobuf nano wire format. Nine scalar fields each own one bit of
 * bitField0_, from 1 for errNo_ up to 256 for lessonId_. Setters set those bits, clearers drop
 * them, and writeTo and computeSerializedSize read them. nextPlugin counts as present when
 * non-null, and predictPluginList counts as present when it has entries. mergeFrom walks tags
 * until 0 and sets the same bits, both parseFrom overloads merge into a fresh instance, and
 * several methods defer to PatchProxy when it reports isSupported.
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

public final class RespOfSubmitCompositeTestAnswer extends MessageNano {
    private static volatile RespOfSubmitCompositeTestAnswer[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bits: 1 errNo_, 2 errTips_, 4 isFinish_, 8 sumCoin_, 16 increaseCoin_, 32 skillType_, 64
     * isVocabularyFinish_, 128 testReportSchema_, 256 lessonId_.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    private int increaseCoin_;
    private boolean isFinish_;
    private boolean isVocabularyFinish_;
    private long lessonId_;
    /**
     * Has no presence bit: null means absent, and any non-null value is written as field 4.
     */
    public LessonPluginInfo nextPlugin;
    /**
     * Written as repeated field 10; a field-10 run read by mergeFrom is appended to the current
     * contents.
     */
    public LessonPluginInfo[] predictPluginList;
    private int skillType_;
    private int sumCoin_;
    private String testReportSchema_;

    public static RespOfSubmitCompositeTestAnswer[] emptyArray() {
        // Same double-checked creation as elsewhere, so every caller gets one shared zero-length
        // array.
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfSubmitCompositeTestAnswer[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfSubmitCompositeTestAnswer setErrNo(int errNo) {
        this.errNo_ = errNo;
        // Unlike the string setters, this one has no PatchProxy check and accepts any int,
        // including 0, while still marking the field present.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfSubmitCompositeTestAnswer clearErrNo() {
        this.errNo_ = 0;
        // -2 is ~1, so only the errNo bit is cleared.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfSubmitCompositeTestAnswer setErrTips(String errTips) {
        // When PatchProxy reports isSupported, its result is returned and the null check and
        // assignment below never run.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 20522);
        if (proxy.isSupported) {
            return (RespOfSubmitCompositeTestAnswer) proxy.result;
        }
        if (errTips != null) {
            this.errTips_ = errTips;
            this.bitField0_ |= 2;
            return this;
        }
        // A null string is rejected rather than stored; the clear method is the way back to the
        // empty default.
        throw new NullPointerException();
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfSubmitCompositeTestAnswer clearErrTips() {
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public boolean getIsFinish() {
        return this.isFinish_;
    }

    public RespOfSubmitCompositeTestAnswer setIsFinish(boolean isFinish) {
        this.isFinish_ = isFinish;
        // Once bit 4 is set, a false value is still written, so a present false differs from an
        // unset flag.
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasIsFinish() {
        return (this.bitField0_ & 4) != 0;
    }

    public RespOfSubmitCompositeTestAnswer clearIsFinish() {
        this.isFinish_ = false;
        // -5 is ~4, clearing only the isFinish bit.
        this.bitField0_ &= -5;
        return this;
    }

    public int getSumCoin() {
        return this.sumCoin_;
    }

    public RespOfSubmitCompositeTestAnswer setSumCoin(int sumCoin) {
        this.sumCoin_ = sumCoin;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasSumCoin() {
        return (this.bitField0_ & 8) != 0;
    }

    public RespOfSubmitCompositeTestAnswer clearSumCoin() {
        this.sumCoin_ = 0;
        // -9 is ~8, clearing only the sumCoin bit.
        this.bitField0_ &= -9;
        return this;
    }

    public int getIncreaseCoin() {
        return this.increaseCoin_;
    }

    public RespOfSubmitCompositeTestAnswer setIncreaseCoin(int increaseCoin) {
        this.increaseCoin_ = increaseCoin;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasIncreaseCoin() {
        return (this.bitField0_ & 16) != 0;
    }

    public RespOfSubmitCompositeTestAnswer clearIncreaseCoin() {
        this.increaseCoin_ = 0;
        // -17 is ~16, clearing only the increaseCoin bit.
        this.bitField0_ &= -17;
        return this;
    }

    public int getSkillType() {
        return this.skillType_;
    }

    public RespOfSubmitCompositeTestAnswer setSkillType(int skillType) {
        // Any int is stored here, while mergeFrom only takes 0 through 9, so a value such as 12
        // set here is written out but dropped when the bytes are read back.
        this.skillType_ = skillType;
        this.bitField0_ |= 32;
        return this;
    }

    public boolean hasSkillType() {
        return (this.bitField0_ & 32) != 0;
    }

    public RespOfSubmitCompositeTestAnswer clearSkillType() {
        this.skillType_ = 0;
        // -33 is ~32, clearing only the skillType bit.
        this.bitField0_ &= -33;
        return this;
    }

    public boolean getIsVocabularyFinish() {
        return this.isVocabularyFinish_;
    }

    public RespOfSubmitCompositeTestAnswer setIsVocabularyFinish(boolean isVocabularyFinish) {
        this.isVocabularyFinish_ = isVocabularyFinish;
        this.bitField0_ |= 64;
        return this;
    }

    public boolean hasIsVocabularyFinish() {
        return (this.bitField0_ & 64) != 0;
    }

    public RespOfSubmitCompositeTestAnswer clearIsVocabularyFinish() {
        this.isVocabularyFinish_ = false;
        // -65 is ~64, clearing only the isVocabularyFinish bit.
        this.bitField0_ &= -65;
        return this;
    }

    public String getTestReportSchema() {
        return this.testReportSchema_;
    }

    public RespOfSubmitCompositeTestAnswer setTestReportSchema(String testReportSchema) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{testReportSchema}, this, changeQuickRedirect, false, 20527);
        if (proxy.isSupported) {
            return (RespOfSubmitCompositeTestAnswer) proxy.result;
        }
        if (testReportSchema != null) {
            this.testReportSchema_ = testReportSchema;
            // Bit 128 marks the schema present, even when it is an empty string.
            this.bitField0_ |= 128;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasTestReportSchema() {
        return (this.bitField0_ & 128) != 0;
    }

    public RespOfSubmitCompositeTestAnswer clearTestReportSchema() {
        this.testReportSchema_ = "";
        // -129 is ~128, clearing only the testReportSchema bit.
        this.bitField0_ &= -129;
        return this;
    }

    public long getLessonId() {
        return this.lessonId_;
    }

    public RespOfSubmitCompositeTestAnswer setLessonId(long lessonId) {
        this.lessonId_ = lessonId;
        // Bit 256 is the ninth and highest bit used, so all presence bits fit in the low bits of
        // one int.
        this.bitField0_ |= 256;
        return this;
    }

    public boolean hasLessonId() {
        return (this.bitField0_ & 256) != 0;
    }

    public RespOfSubmitCompositeTestAnswer clearLessonId() {
        this.lessonId_ = 0;
        // -257 is ~256, clearing only the lessonId bit.
        this.bitField0_ &= -257;
        return this;
    }

    public RespOfSubmitCompositeTestAnswer() {
        // Running clear here gives a new message the same defaults and empty bit set as a cleared
        // one.
        clear();
    }

    public RespOfSubmitCompositeTestAnswer clear() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20524);
        if (proxy.isSupported) {
            return (RespOfSubmitCompositeTestAnswer) proxy.result;
        }
        // Resets every bit, drops nextPlugin to null and points predictPluginList at the shared
        // empty array, so a cleared message writes no fields.
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.isFinish_ = false;
        this.nextPlugin = null;
        this.sumCoin_ = 0;
        this.increaseCoin_ = 0;
        this.skillType_ = 0;
        this.isVocabularyFinish_ = false;
        this.testReportSchema_ = "";
        this.predictPluginList = LessonPluginInfo.emptyArray();
        this.lessonId_ = 0;
        // A cachedSize of -1 tells the MessageNano base that the size has not been computed for
        // the current contents.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 20523).isSupported) {
            // Fields are written in field-number order 1 to 11; nextPlugin (field 4) sits between
            // the bit-4 and bit-8 fields because it follows that numbering, not the bit order.
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.a(1, this.errNo_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.a(2, this.errTips_);
            }
            if ((this.bitField0_ & 4) != 0) {
                codedOutputByteBufferNano.a(3, this.isFinish_);
            }
            LessonPluginInfo lessonPluginInfo = this.nextPlugin;
            // Presence is decided by null here rather than by a bit, matching how clear resets it.
            if (lessonPluginInfo != null) {
                codedOutputByteBufferNano.b(4, lessonPluginInfo);
            }
            if ((this.bitField0_ & 8) != 0) {
                codedOutputByteBufferNano.a(5, this.sumCoin_);
            }
            if ((this.bitField0_ & 16) != 0) {
                codedOutputByteBufferNano.a(6, this.increaseCoin_);
            }
            if ((this.bitField0_ & 32) != 0) {
                codedOutputByteBufferNano.a(7, this.skillType_);
            }
            if ((this.bitField0_ & 64) != 0) {
                codedOutputByteBufferNano.a(8, this.isVocabularyFinish_);
            }
            if ((this.bitField0_ & 128) != 0) {
                codedOutputByteBufferNano.a(9, this.testReportSchema_);
            }
            LessonPluginInfo[] lessonPluginInfoArr = this.predictPluginList;
            // Null entries in predictPluginList are skipped, so the count written can be lower
            // than the array length.
            if (lessonPluginInfoArr != null && lessonPluginInfoArr.length > 0) {
                int i = 0;
                while (true) {
                    LessonPluginInfo[] lessonPluginInfoArr2 = this.predictPluginList;
                    if (i >= lessonPluginInfoArr2.length) {
                        break;
                    }
                    LessonPluginInfo lessonPluginInfo2 = lessonPluginInfoArr2[i];
                    if (lessonPluginInfo2 != null) {
                        codedOutputByteBufferNano.b(10, lessonPluginInfo2);
                    }
                    i++;
                }
            }
            if ((this.bitField0_ & 256) != 0) {
                // lessonId_ is a long and is written as field 11, after the repeated field 10.
                codedOutputByteBufferNano.b(11, this.lessonId_);
            }
            // The base class writeTo runs after every field of this message has been written.
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20525);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // The checks and their order must match writeTo, or the computed size will not equal the
        // bytes written.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(2, this.errTips_);
        }
        if ((this.bitField0_ & 4) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(3, this.isFinish_);
        }
        LessonPluginInfo lessonPluginInfo = this.nextPlugin;
        if (lessonPluginInfo != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(4, lessonPluginInfo);
        }
        if ((this.bitField0_ & 8) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(5, this.sumCoin_);
        }
        if ((this.bitField0_ & 16) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(6, this.increaseCoin_);
        }
        if ((this.bitField0_ & 32) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(7, this.skillType_);
        }
        if ((this.bitField0_ & 64) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(8, this.isVocabularyFinish_);
        }
        if ((this.bitField0_ & 128) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(9, this.testReportSchema_);
        }
        LessonPluginInfo[] lessonPluginInfoArr = this.predictPluginList;
        if (lessonPluginInfoArr != null && lessonPluginInfoArr.length > 0) {
            int i = 0;
            while (true) {
                LessonPluginInfo[] lessonPluginInfoArr2 = this.predictPluginList;
                if (i >= lessonPluginInfoArr2.length) {
                    break;
                }
                LessonPluginInfo lessonPluginInfo2 = lessonPluginInfoArr2[i];
                if (lessonPluginInfo2 != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.d(10, lessonPluginInfo2);
                }
                i++;
            }
        }
        // The field-11 term is added last, and only when bit 256 is set.
        return (this.bitField0_ & 256) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.g(11, this.lessonId_) : computeSerializedSize;
    }

    @Override
    public RespOfSubmitCompositeTestAnswer mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, this, changeQuickRedirect, false, 20529);
        if (proxy.isSupported) {
            return (RespOfSubmitCompositeTestAnswer) proxy.result;
        }
        while (true) {
            // Tags are field number shifted left by three, ORed with the wire type: 8, 24, 40, 48,
            // 56, 64 and 88 are fields 1, 3, 5, 6, 7, 8 and 11 with type 0, and 18, 34, 74 and 82
            // are fields 2, 4, 9 and 10 with type 2.
            int tag = codedInputByteBufferNano.a();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.errNo_ = codedInputByteBufferNano.g();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.errTips_ = codedInputByteBufferNano.k();
                    this.bitField0_ |= 2;
                    break;
                case 24:
                    this.isFinish_ = codedInputByteBufferNano.j();
                    this.bitField0_ |= 4;
                    break;
                case 34:
                    // An existing nextPlugin is reused, so a second field-4 occurrence is passed
                    // the same object instead of a new one, and no presence bit is touched.
                    if (this.nextPlugin == null) {
                        this.nextPlugin = new LessonPluginInfo();
                    }
                    codedInputByteBufferNano.a(this.nextPlugin);
                    break;
                case 40:
                    this.sumCoin_ = codedInputByteBufferNano.g();
                    this.bitField0_ |= 8;
                    break;
                case 48:
                    this.increaseCoin_ = codedInputByteBufferNano.g();
                    this.bitField0_ |= 16;
                    break;
                case 56:
                    // Only known skill type values are accepted; others are skipped
                    int skillType = codedInputByteBufferNano.g();
                    // Worked example: a value of 12 fails every comparison, so skillType_ and bit
                    // 32 keep whatever they held before.
                    if (skillType == 0 || skillType == 1 || skillType == 2 || skillType == 3 || skillType == 4 || skillType == 5 || skillType == 6 || skillType == 7 || skillType == 8 || skillType == 9) {
                        this.skillType_ = skillType;
                        this.bitField0_ |= 32;
                    }
                    break;
                case 64:
                    this.isVocabularyFinish_ = codedInputByteBufferNano.j();
                    this.bitField0_ |= 64;
                    break;
                case 74:
                    this.testReportSchema_ = codedInputByteBufferNano.k();
                    this.bitField0_ |= 128;
                    break;
                case 82:
                    // Append the consecutive repeated entries to the existing list
                    int count = WireFormatNano.b(codedInputByteBufferNano, 82);
                    LessonPluginInfo[] lessonPluginInfoArr = this.predictPluginList;
                    // Worked example: with 1 plugin already held and count 2, the new array has 3
                    // slots, slot 0 is copied, the loop fills slot 1, and the step after it fills
                    // slot 2.
                    int length = lessonPluginInfoArr == null ? 0 : lessonPluginInfoArr.length;
                    LessonPluginInfo[] lessonPluginInfoArr2 = new LessonPluginInfo[(count + length)];
                    if (length != 0) {
                        System.arraycopy(this.predictPluginList, 0, lessonPluginInfoArr2, 0, length);
                    }
                    while (length < lessonPluginInfoArr2.length - 1) {
                        lessonPluginInfoArr2[length] = new LessonPluginInfo();
                        codedInputByteBufferNano.a(lessonPluginInfoArr2[length]);
                        codedInputByteBufferNano.a();
                        length++;
                    }
                    // The final slot is filled without the extra a() call the loop makes, leaving
                    // the next read to the outer loop.
                    lessonPluginInfoArr2[length] = new LessonPluginInfo();
                    codedInputByteBufferNano.a(lessonPluginInfoArr2[length]);
                    this.predictPluginList = lessonPluginInfoArr2;
                    break;
                case 88:
                    // A later field-11 occurrence overwrites an earlier one, as with every scalar
                    // here.
                    this.lessonId_ = codedInputByteBufferNano.f();
                    this.bitField0_ |= 256;
                    break;
                default:
                    // Unrecognised tags go to WireFormatNano.a; when it returns false, parsing
                    // stops and the fields read so far are kept.
                    if (WireFormatNano.a(codedInputByteBufferNano, tag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }

    public static RespOfSubmitCompositeTestAnswer parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        // The static overloads hand PatchProxy a null instance and pass true as the static flag.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bArr}, null, changeQuickRedirect, true, 20528);
        return proxy.isSupported ? (RespOfSubmitCompositeTestAnswer) proxy.result : MessageNano.mergeFrom(new RespOfSubmitCompositeTestAnswer(), bArr);
    }

    public static RespOfSubmitCompositeTestAnswer parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        // Reads straight from the given input into a new instance, so nothing from an earlier
        // message is merged in.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, null, changeQuickRedirect, true, 20526);
        return proxy.isSupported ? (RespOfSubmitCompositeTestAnswer) proxy.result : new RespOfSubmitCompositeTestAnswer().mergeFrom(codedInputByteBufferNano);
    }
}
