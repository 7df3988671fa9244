/*
 * Holds a study report response and converts it to and from the protobuf nano wire format: seven
 * scalar fields (error number, error text, title, subtitle, grade level, schedule type, share
 * title) and eleven nested message fields. Seven bits in bitField0_ mark which scalars are set,
 * while a nested message counts as present whenever its field is non-null. writeTo and
 * computeSerializedSize walk fields 1 to 18 in number order under matching conditions, and
 * mergeFrom reads tags back, creating each nested message on first sight and merging into it
 * afterwards. parseFrom builds a cleared instance and merges input into it.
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

public final class RespOfGetStudyReport extends MessageNano {
    /**
     * Shared zero-length array built once by emptyArray; volatile so the double-checked creation
     * is seen complete by other threads.
     */
    private static volatile RespOfGetStudyReport[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 errNo_, 2 errTips_, 4 title_, 8 subTitle_, 16 gradeLevel_, 32
     * scheduleType_, 64 shareTitle_; nested message fields have no bit and null means absent.
     */
    private int bitField0_;
    /**
     * Public nested messages and their field numbers: studyStatistics 6, teacherComment 7,
     * exercisePerformance 8, unskilledPart 9, newWords 10, newGrammars 11, userAccount 12,
     * userBusiness 13, lessonMeta 14, challenge 16, proficientPart 17.
     */
    public ChallengePart challenge;
    private int errNo_;
    private String errTips_;
    public ExercisePerformance exercisePerformance;
    /**
     * Field 5; mergeFrom stores any value read for it, with no range check.
     */
    private int gradeLevel_;
    public LessonMeta lessonMeta;
    public NewGrammarPart newGrammars;
    public NewWordsPart newWords;
    public ProficientPart proficientPart;
    /**
     * Field 15; mergeFrom keeps only 0 to 4, while setScheduleType stores any int.
     */
    private int scheduleType_;
    private String shareTitle_;
    public StudyStatistics studyStatistics;
    private String subTitle_;
    public TeacherComment teacherComment;
    private String title_;
    public UnskilledPart unskilledPart;
    public UserAccount userAccount;
    public UserBusiness userBusiness;

    public static RespOfGetStudyReport[] emptyArray() {
        // The unlocked check avoids locking once the array exists; the locked recheck stops two
        // threads from each creating one.
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfGetStudyReport[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Returns 0 when unset; hasErrNo tells that apart from an explicit 0.
     */
    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfGetStudyReport setErrNo(int i) {
        this.errNo_ = i;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfGetStudyReport clearErrNo() {
        this.errNo_ = 0;
        // -2 is ~1; each clear method masks off only its own bit, for example -17 is ~16 for
        // gradeLevel_ and -33 is ~32 for scheduleType_.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfGetStudyReport setErrTips(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 18978);
        if (proxy.isSupported) {
            return (RespOfGetStudyReport) proxy.result;
        }
        // Null throws NullPointerException and leaves errTips_ and bit 2 unchanged; the check runs
        // only when the PatchProxy path is not taken.
        if (str != null) {
            this.errTips_ = str;
            this.bitField0_ |= 2;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfGetStudyReport clearErrTips() {
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public String getTitle() {
        return this.title_;
    }

    public RespOfGetStudyReport setTitle(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 18979);
        if (proxy.isSupported) {
            return (RespOfGetStudyReport) proxy.result;
        }
        // Same contract as setErrTips: null throws, and only a non-null value sets title_ and bit
        // 4.
        if (str != null) {
            this.title_ = str;
            this.bitField0_ |= 4;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 4) != 0;
    }

    public RespOfGetStudyReport clearTitle() {
        this.title_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public String getSubTitle() {
        return this.subTitle_;
    }

    public RespOfGetStudyReport setSubTitle(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 18984);
        if (proxy.isSupported) {
            return (RespOfGetStudyReport) proxy.result;
        }
        // Non-null only; sets bit 8 so the subtitle is written as field 4.
        if (str != null) {
            this.subTitle_ = str;
            this.bitField0_ |= 8;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasSubTitle() {
        return (this.bitField0_ & 8) != 0;
    }

    public RespOfGetStudyReport clearSubTitle() {
        this.subTitle_ = "";
        this.bitField0_ &= -9;
        return this;
    }

    public int getGradeLevel() {
        return this.gradeLevel_;
    }

    /**
     * No PatchProxy check and no validation: any int sets bit 16 and is written as field 5.
     */
    public RespOfGetStudyReport setGradeLevel(int i) {
        this.gradeLevel_ = i;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasGradeLevel() {
        return (this.bitField0_ & 16) != 0;
    }

    public RespOfGetStudyReport clearGradeLevel() {
        this.gradeLevel_ = 0;
        this.bitField0_ &= -17;
        return this;
    }

    public int getScheduleType() {
        return this.scheduleType_;
    }

    /**
     * Any int is stored and written as field 15, but when such bytes are read back, mergeFrom
     * drops values outside 0 to 4.
     */
    public RespOfGetStudyReport setScheduleType(int i) {
        this.scheduleType_ = i;
        this.bitField0_ |= 32;
        return this;
    }

    public boolean hasScheduleType() {
        return (this.bitField0_ & 32) != 0;
    }

    public RespOfGetStudyReport clearScheduleType() {
        this.scheduleType_ = 0;
        this.bitField0_ &= -33;
        return this;
    }

    public String getShareTitle() {
        return this.shareTitle_;
    }

    public RespOfGetStudyReport setShareTitle(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 18976);
        if (proxy.isSupported) {
            return (RespOfGetStudyReport) proxy.result;
        }
        // Non-null only; bit 64 makes writeTo emit the value as field 18, the last field written.
        if (str != null) {
            this.shareTitle_ = str;
            this.bitField0_ |= 64;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasShareTitle() {
        return (this.bitField0_ & 64) != 0;
    }

    public RespOfGetStudyReport clearShareTitle() {
        this.shareTitle_ = "";
        // -65 is ~64, clearing only the shareTitle_ bit.
        this.bitField0_ &= -65;
        return this;
    }

    public RespOfGetStudyReport() {
        // Puts each new instance in the cleared state: scalars at 0 or an empty string and every
        // nested message null.
        clear();
    }

    /**
     * Runs without a PatchProxy check and resets all eighteen fields and every presence bit;
     * nested messages are dropped by setting them to null rather than cleared in place, so other
     * holders of those objects keep their contents.
     */
    public RespOfGetStudyReport clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.title_ = "";
        this.subTitle_ = "";
        this.gradeLevel_ = 0;
        this.studyStatistics = null;
        this.teacherComment = null;
        this.exercisePerformance = null;
        this.unskilledPart = null;
        this.newWords = null;
        this.newGrammars = null;
        this.userAccount = null;
        this.userBusiness = null;
        this.lessonMeta = null;
        this.scheduleType_ = 0;
        this.challenge = null;
        this.proficientPart = null;
        this.shareTitle_ = "";
        // -1 marks the size cached in MessageNano as not yet computed, so a size from before the
        // clear is not reused.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 18980).isSupported) {
            // Scalars are written only when their bit is set, so an explicit 0 or empty string set
            // through a setter is still sent, while a cleared field is not.
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.a(1, this.errNo_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.a(2, this.errTips_);
            }
            if ((this.bitField0_ & 4) != 0) {
                codedOutputByteBufferNano.a(3, this.title_);
            }
            if ((this.bitField0_ & 8) != 0) {
                codedOutputByteBufferNano.a(4, this.subTitle_);
            }
            if ((this.bitField0_ & 16) != 0) {
                codedOutputByteBufferNano.a(5, this.gradeLevel_);
            }
            // A nested message is written whenever its field is non-null, even if it holds no set
            // fields of its own.
            StudyStatistics studyStatistics2 = this.studyStatistics;
            if (studyStatistics2 != null) {
                codedOutputByteBufferNano.b(6, studyStatistics2);
            }
            TeacherComment teacherComment2 = this.teacherComment;
            if (teacherComment2 != null) {
                codedOutputByteBufferNano.b(7, teacherComment2);
            }
            ExercisePerformance exercisePerformance2 = this.exercisePerformance;
            if (exercisePerformance2 != null) {
                codedOutputByteBufferNano.b(8, exercisePerformance2);
            }
            UnskilledPart unskilledPart2 = this.unskilledPart;
            if (unskilledPart2 != null) {
                codedOutputByteBufferNano.b(9, unskilledPart2);
            }
            NewWordsPart newWordsPart = this.newWords;
            if (newWordsPart != null) {
                codedOutputByteBufferNano.b(10, newWordsPart);
            }
            NewGrammarPart newGrammarPart = this.newGrammars;
            if (newGrammarPart != null) {
                codedOutputByteBufferNano.b(11, newGrammarPart);
            }
            UserAccount userAccount2 = this.userAccount;
            if (userAccount2 != null) {
                codedOutputByteBufferNano.b(12, userAccount2);
            }
            UserBusiness userBusiness2 = this.userBusiness;
            if (userBusiness2 != null) {
                codedOutputByteBufferNano.b(13, userBusiness2);
            }
            LessonMeta lessonMeta2 = this.lessonMeta;
            if (lessonMeta2 != null) {
                codedOutputByteBufferNano.b(14, lessonMeta2);
            }
            // Field 15 sits between 14 and 16 so the output stays in field-number order, matching
            // the order in computeSerializedSize.
            if ((this.bitField0_ & 32) != 0) {
                codedOutputByteBufferNano.a(15, this.scheduleType_);
            }
            ChallengePart challengePart = this.challenge;
            if (challengePart != null) {
                codedOutputByteBufferNano.b(16, challengePart);
            }
            ProficientPart proficientPart2 = this.proficientPart;
            if (proficientPart2 != null) {
                codedOutputByteBufferNano.b(17, proficientPart2);
            }
            if ((this.bitField0_ & 64) != 0) {
                codedOutputByteBufferNano.a(18, this.shareTitle_);
            }
            // Called last, after field 18, so the base class output follows every known field.
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18981);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Must add the same fields under the same conditions as writeTo, or the reported size will
        // not match the bytes written.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(2, this.errTips_);
        }
        if ((this.bitField0_ & 4) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(3, this.title_);
        }
        if ((this.bitField0_ & 8) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(4, this.subTitle_);
        }
        if ((this.bitField0_ & 16) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(5, this.gradeLevel_);
        }
        StudyStatistics studyStatistics2 = this.studyStatistics;
        if (studyStatistics2 != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(6, studyStatistics2);
        }
        TeacherComment teacherComment2 = this.teacherComment;
        if (teacherComment2 != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(7, teacherComment2);
        }
        ExercisePerformance exercisePerformance2 = this.exercisePerformance;
        if (exercisePerformance2 != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(8, exercisePerformance2);
        }
        UnskilledPart unskilledPart2 = this.unskilledPart;
        if (unskilledPart2 != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(9, unskilledPart2);
        }
        NewWordsPart newWordsPart = this.newWords;
        if (newWordsPart != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(10, newWordsPart);
        }
        NewGrammarPart newGrammarPart = this.newGrammars;
        if (newGrammarPart != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(11, newGrammarPart);
        }
        UserAccount userAccount2 = this.userAccount;
        if (userAccount2 != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(12, userAccount2);
        }
        UserBusiness userBusiness2 = this.userBusiness;
        if (userBusiness2 != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(13, userBusiness2);
        }
        LessonMeta lessonMeta2 = this.lessonMeta;
        if (lessonMeta2 != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(14, lessonMeta2);
        }
        if ((this.bitField0_ & 32) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(15, this.scheduleType_);
        }
        ChallengePart challengePart = this.challenge;
        if (challengePart != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(16, challengePart);
        }
        ProficientPart proficientPart2 = this.proficientPart;
        if (proficientPart2 != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(17, proficientPart2);
        }
        // Field 18 is folded into the return: with bit 64 clear, the running total is returned
        // unchanged.
        return (this.bitField0_ & 64) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.b(18, this.shareTitle_) : computeSerializedSize;
    }

    public RespOfGetStudyReport mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18982);
        if (proxy.isSupported) {
            return (RespOfGetStudyReport) proxy.result;
        }
        while (true) {
            // Each case is a protobuf wire tag, field number shifted left 3 plus wire type: 8, 40
            // and 120 are varint fields 1, 5 and 15, and the others are length-delimited, for
            // example 146 = 18 << 3 | 2.
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    // Scalars are overwritten each time their tag appears, so the last occurrence
                    // wins and its bit is set.
                    this.errNo_ = input.g();
                    this.bitField0_ |= 1;
                    continue;
                case 18:
                    this.errTips_ = input.k();
                    this.bitField0_ |= 2;
                    continue;
                case 26:
                    this.title_ = input.k();
                    this.bitField0_ |= 4;
                    continue;
                case 34:
                    this.subTitle_ = input.k();
                    this.bitField0_ |= 8;
                    continue;
                case 40:
                    this.gradeLevel_ = input.g();
                    this.bitField0_ |= 16;
                    continue;
                case 50:
                    // A nested message is created only on first sight; a later tag 50 merges into
                    // the same object instead of replacing it, and every nested case below follows
                    // this pattern.
                    if (this.studyStatistics == null) {
                        this.studyStatistics = new StudyStatistics();
                    }
                    input.a(this.studyStatistics);
                    continue;
                case 58:
                    if (this.teacherComment == null) {
                        this.teacherComment = new TeacherComment();
                    }
                    input.a(this.teacherComment);
                    continue;
                case 66:
                    if (this.exercisePerformance == null) {
                        this.exercisePerformance = new ExercisePerformance();
                    }
                    input.a(this.exercisePerformance);
                    continue;
                case 74:
                    if (this.unskilledPart == null) {
                        this.unskilledPart = new UnskilledPart();
                    }
                    input.a(this.unskilledPart);
                    continue;
                case 82:
                    if (this.newWords == null) {
                        this.newWords = new NewWordsPart();
                    }
                    input.a(this.newWords);
                    continue;
                case 90:
                    if (this.newGrammars == null) {
                        this.newGrammars = new NewGrammarPart();
                    }
                    input.a(this.newGrammars);
                    continue;
                case 98:
                    if (this.userAccount == null) {
                        this.userAccount = new UserAccount();
                    }
                    input.a(this.userAccount);
                    continue;
                case 106:
                    if (this.userBusiness == null) {
                        this.userBusiness = new UserBusiness();
                    }
                    input.a(this.userBusiness);
                    continue;
                case 114:
                    if (this.lessonMeta == null) {
                        this.lessonMeta = new LessonMeta();
                    }
                    input.a(this.lessonMeta);
                    continue;
                case 120:
                    // Only known schedule types (0-4) are accepted
                    int scheduleType = input.g();
                    if (scheduleType == 0 || scheduleType == 1 || scheduleType == 2 || scheduleType == 3 || scheduleType == 4) {
                        this.scheduleType_ = scheduleType;
                        this.bitField0_ |= 32;
                        // Leaving the switch returns control to the while loop, which reads the
                        // next tag, the same as continue.
                        break;
                    } else {
                        // An out-of-range value such as 7 has already been consumed, so parsing
                        // goes on with scheduleType_ and bit 32 unchanged.
                        continue;
                    }
                case 130:
                    if (this.challenge == null) {
                        this.challenge = new ChallengePart();
                    }
                    input.a(this.challenge);
                    continue;
                case 138:
                    if (this.proficientPart == null) {
                        this.proficientPart = new ProficientPart();
                    }
                    input.a(this.proficientPart);
                    continue;
                case 146:
                    // Last occurrence of field 18 wins, and bit 64 is set so writeTo sends it
                    // again.
                    this.shareTitle_ = input.k();
                    this.bitField0_ |= 64;
                    continue;
                // Any other tag goes to WireFormatNano.a. A false result ends parsing and keeps the fields read
                // so far, while a true result moves on to the next tag.
                default:
                    if (!WireFormatNano.a(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static RespOfGetStudyReport parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bArr}, null, changeQuickRedirect, true, 18983);
        if (proxy.isSupported) {
            return (RespOfGetStudyReport) proxy.result;
        }
        // Starts from a cleared instance and lets MessageNano.mergeFrom run this class's mergeFrom
        // over the whole byte array.
        return MessageNano.mergeFrom(new RespOfGetStudyReport(), bArr);
    }

    public static RespOfGetStudyReport parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18977);
        if (proxy.isSupported) {
            return (RespOfGetStudyReport) proxy.result;
        }
        // Reads from the caller's stream at its current position; IOExceptions from mergeFrom
        // reach the caller unchanged.
        return new RespOfGetStudyReport().mergeFrom(input);
    }
}
