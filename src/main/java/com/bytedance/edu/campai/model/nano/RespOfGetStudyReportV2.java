/*
 * Holds a study-report response as a protocol buffer nano message and converts it to and from the
 * wire format. Four scalar fields (errNo_, errTips_, grade_, gradeDesc_) record their presence in
 * bitField0_, and writeTo and computeSerializedSize emit only scalars whose bit is set. Nested
 * messages are emitted when non-null, and repeated fields are emitted once per non-null element.
 * mergeFrom reads tags until it finds tag 0 or a field it cannot skip; it merges into existing
 * nested objects and appends to arrays, and both parseFrom overloads feed a fresh instance into
 * it. The null-checking setters, clear, the serialization methods and both parseFrom overloads
 * first call PatchProxy and return its result whenever isSupported is true.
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

public final class RespOfGetStudyReportV2 extends MessageNano {
    /**
     * Shared zero-length array that emptyArray builds on first use; volatile so that the unlocked
     * first read in emptyArray sees either null or the fully built array.
     */
    private static volatile RespOfGetStudyReportV2[] _emptyArray;
    /**
     * Static value handed to each PatchProxy.proxy call in this class; whenever that call reports
     * isSupported, the calling method returns the proxy result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits for the scalars: 1 is errNo_, 2 is errTips_, 4 is grade_, 8 is gradeDesc_. The
     * clear methods mask a bit off with its complement, e.g. -5 is ~4 in two's complement.
     */
    private int bitField0_;
    /**
     * Nested message fields such as this one are null when absent; serialization skips nulls, and
     * mergeFrom creates the object the first time its field appears and merges any later
     * occurrence into it.
     */
    public ClassBehavior classBehavior;
    private int errNo_;
    private String errTips_;
    private String gradeDesc_;
    private int grade_;
    public KPSummary knowledgeSummary;
    /**
     * Repeated fields such as this one are set by clear to the element type's shared empty array
     * rather than null; serialization still skips a null array and null elements.
     */
    public KPSkillData[] kpSkillStatistics;
    public LearnResource learnResource;
    public LessonMetaV2 lessonMeta;
    public MaxBehavior maxBehavior;
    public NewKPPart newKps;
    public NewKPPartV2[] newKpsV2;
    public OralBehavior oralBehavior;
    public UserStudyData[] studyStatistics;
    public TeacherComment teacherComment;
    public UserInfo userInfo;
    public ReportVideoGroup[] videoGroupList;

    /**
     * Double-checked locking on InternalNano.c, so concurrent first callers all get the same
     * zero-length instance.
     */
    public static RespOfGetStudyReportV2[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfGetStudyReportV2[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    /**
     * Sets presence bit 1 as well, so writeTo emits field 1 even when the value is 0; returns this
     * for chaining.
     */
    public RespOfGetStudyReportV2 setErrNo(int errNo) {
        this.errNo_ = errNo;
        this.bitField0_ |= 1;
        return this;
    }

    /**
     * True once the value was set or parsed, even if it equals the default 0.
     */
    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * Resets the value to 0 and masks bit 1 off with -2 (every bit except the lowest), so writeTo
     * omits field 1.
     */
    public RespOfGetStudyReportV2 clearErrNo() {
        this.errNo_ = 0;
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    /**
     * Throws NullPointerException on null before any state changes. When the proxy reports
     * isSupported, its result is returned and neither the check nor the assignment runs.
     */
    public RespOfGetStudyReportV2 setErrTips(String errTips) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 20162);
        if (proxy.isSupported) {
            return (RespOfGetStudyReportV2) proxy.result;
        }
        if (errTips == null) {
            throw new NullPointerException();
        }
        this.errTips_ = errTips;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    /**
     * Resets to the empty string rather than null, so getErrTips keeps returning a non-null value;
     * -3 clears bit 2.
     */
    public RespOfGetStudyReportV2 clearErrTips() {
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public int getGrade() {
        return this.grade_;
    }

    /**
     * Accepts any int, whereas mergeFrom keeps only 0, 15, 20, 25 or 40; sets presence bit 4.
     */
    public RespOfGetStudyReportV2 setGrade(int grade) {
        this.grade_ = grade;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasGrade() {
        return (this.bitField0_ & 4) != 0;
    }

    /**
     * -5 is the complement of 4, so only the grade presence bit is cleared.
     */
    public RespOfGetStudyReportV2 clearGrade() {
        this.grade_ = 0;
        this.bitField0_ &= -5;
        return this;
    }

    public String getGradeDesc() {
        return this.gradeDesc_;
    }

    /**
     * Same pattern as setErrTips: rejects null first, then stores the value and sets bit 8.
     */
    public RespOfGetStudyReportV2 setGradeDesc(String gradeDesc) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{gradeDesc}, this, changeQuickRedirect, false, 20166);
        if (proxy.isSupported) {
            return (RespOfGetStudyReportV2) proxy.result;
        }
        if (gradeDesc == null) {
            throw new NullPointerException();
        }
        this.gradeDesc_ = gradeDesc;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasGradeDesc() {
        return (this.bitField0_ & 8) != 0;
    }

    /**
     * -9 clears bit 8 only.
     */
    public RespOfGetStudyReportV2 clearGradeDesc() {
        this.gradeDesc_ = "";
        this.bitField0_ &= -9;
        return this;
    }

    /**
     * Runs clear, so a new message starts with no presence bits, empty strings, null messages,
     * empty arrays and cachedSize -1.
     */
    public RespOfGetStudyReportV2() {
        clear();
    }

    /**
     * Resets every field to its default and returns this. cachedSize becomes -1, so a size cached
     * before the reset is not reused.
     */
    public RespOfGetStudyReportV2 clear() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20161);
        if (proxy.isSupported) {
            return (RespOfGetStudyReportV2) proxy.result;
        }
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.userInfo = null;
        this.lessonMeta = null;
        this.grade_ = 0;
        this.gradeDesc_ = "";
        // Empty shared arrays rather than null, so .length reads and loops over these fields work
        // right after a reset.
        this.studyStatistics = UserStudyData.emptyArray();
        this.knowledgeSummary = null;
        this.teacherComment = null;
        this.kpSkillStatistics = KPSkillData.emptyArray();
        this.classBehavior = null;
        this.oralBehavior = null;
        this.newKps = null;
        this.newKpsV2 = NewKPPartV2.emptyArray();
        this.learnResource = null;
        this.maxBehavior = null;
        this.videoGroupList = ReportVideoGroup.emptyArray();
        // -1 marks the serialized size as not yet computed.
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes fields in ascending field-number order, 1 through 17, then calls super.writeTo last.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // When the proxy reports isSupported, this method writes nothing itself.
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20159).isSupported) {
            return;
        }
        // Scalars are written only when their presence bit is set: an explicitly set 0 is written,
        // an unset field is not.
        if ((1 & this.bitField0_) != 0) {
            output.a(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.a(2, this.errTips_);
        }
        // Read into a local once, then null-checked; a null nested message produces no bytes.
        UserInfo userInfo = this.userInfo;
        if (userInfo != null) {
            output.b(3, userInfo);
        }
        LessonMetaV2 lessonMetaV2 = this.lessonMeta;
        if (lessonMetaV2 != null) {
            output.b(4, lessonMetaV2);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.a(5, this.grade_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.a(6, this.gradeDesc_);
        }
        // Each non-null element becomes its own field-7 entry; null elements are skipped, and a
        // null or empty array writes nothing.
        UserStudyData[] userStudyDataArr2 = this.studyStatistics;
        if (userStudyDataArr2 != null && userStudyDataArr2.length > 0) {
            int i = 0;
            while (true) {
                UserStudyData[] userStudyDataArr3 = this.studyStatistics;
                if (i >= userStudyDataArr3.length) {
                    break;
                }
                UserStudyData userStudyData = userStudyDataArr3[i];
                if (userStudyData != null) {
                    output.b(7, userStudyData);
                }
                i++;
            }
        }
        KPSummary kPSummary = this.knowledgeSummary;
        if (kPSummary != null) {
            output.b(8, kPSummary);
        }
        TeacherComment teacherComment = this.teacherComment;
        if (teacherComment != null) {
            output.b(9, teacherComment);
        }
        // Same per-element handling as studyStatistics, under field 10.
        KPSkillData[] kPSkillDataArr2 = this.kpSkillStatistics;
        if (kPSkillDataArr2 != null && kPSkillDataArr2.length > 0) {
            int i2 = 0;
            while (true) {
                KPSkillData[] kPSkillDataArr3 = this.kpSkillStatistics;
                if (i2 >= kPSkillDataArr3.length) {
                    break;
                }
                KPSkillData kPSkillData = kPSkillDataArr3[i2];
                if (kPSkillData != null) {
                    output.b(10, kPSkillData);
                }
                i2++;
            }
        }
        ClassBehavior classBehavior = this.classBehavior;
        if (classBehavior != null) {
            output.b(11, classBehavior);
        }
        OralBehavior oralBehavior = this.oralBehavior;
        if (oralBehavior != null) {
            output.b(12, oralBehavior);
        }
        NewKPPart newKPPart = this.newKps;
        if (newKPPart != null) {
            output.b(13, newKPPart);
        }
        // Same per-element handling, under field 14.
        NewKPPartV2[] newKPPartV2Arr2 = this.newKpsV2;
        if (newKPPartV2Arr2 != null && newKPPartV2Arr2.length > 0) {
            int i3 = 0;
            while (true) {
                NewKPPartV2[] newKPPartV2Arr3 = this.newKpsV2;
                if (i3 >= newKPPartV2Arr3.length) {
                    break;
                }
                NewKPPartV2 newKPPartV2 = newKPPartV2Arr3[i3];
                if (newKPPartV2 != null) {
                    output.b(14, newKPPartV2);
                }
                i3++;
            }
        }
        LearnResource learnResource = this.learnResource;
        if (learnResource != null) {
            output.b(15, learnResource);
        }
        MaxBehavior maxBehavior = this.maxBehavior;
        if (maxBehavior != null) {
            output.b(16, maxBehavior);
        }
        // Same per-element handling, under field 17, the last field written.
        ReportVideoGroup[] reportVideoGroupArr = this.videoGroupList;
        if (reportVideoGroupArr != null && reportVideoGroupArr.length > 0) {
            int i4 = 0;
            while (true) {
                ReportVideoGroup[] reportVideoGroupArr2 = this.videoGroupList;
                if (i4 >= reportVideoGroupArr2.length) {
                    break;
                }
                ReportVideoGroup reportVideoGroup = reportVideoGroupArr2[i4];
                if (reportVideoGroup != null) {
                    output.b(17, reportVideoGroup);
                }
                i4++;
            }
        }
        super.writeTo(output);
    }

    /**
     * Mirrors writeTo field by field: it starts from the base-class size and adds each field under
     * the same presence, null and empty checks. A field added to writeTo must be added here too,
     * or the computed size and the written bytes disagree.
     */
    @Override
    public int computeSerializedSize() {
        // A supported proxy result is unboxed from Integer and used as the size.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20160);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        int size = super.computeSerializedSize();
        // Counted only when bit 1 is set, matching the check in writeTo.
        if ((1 & this.bitField0_) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.b(2, this.errTips_);
        }
        UserInfo userInfo = this.userInfo;
        if (userInfo != null) {
            size += CodedOutputByteBufferNano.d(3, userInfo);
        }
        LessonMetaV2 lessonMetaV2 = this.lessonMeta;
        if (lessonMetaV2 != null) {
            size += CodedOutputByteBufferNano.d(4, lessonMetaV2);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.g(5, this.grade_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.b(6, this.gradeDesc_);
        }
        // Adds one entry per non-null element, skipping exactly the elements that writeTo skips.
        UserStudyData[] userStudyDataArr2 = this.studyStatistics;
        if (userStudyDataArr2 != null && userStudyDataArr2.length > 0) {
            int i = 0;
            while (true) {
                UserStudyData[] userStudyDataArr3 = this.studyStatistics;
                if (i >= userStudyDataArr3.length) {
                    break;
                }
                UserStudyData userStudyData = userStudyDataArr3[i];
                if (userStudyData != null) {
                    size += CodedOutputByteBufferNano.d(7, userStudyData);
                }
                i++;
            }
        }
        KPSummary kPSummary = this.knowledgeSummary;
        if (kPSummary != null) {
            size += CodedOutputByteBufferNano.d(8, kPSummary);
        }
        TeacherComment teacherComment = this.teacherComment;
        if (teacherComment != null) {
            size += CodedOutputByteBufferNano.d(9, teacherComment);
        }
        KPSkillData[] kPSkillDataArr2 = this.kpSkillStatistics;
        if (kPSkillDataArr2 != null && kPSkillDataArr2.length > 0) {
            int i2 = 0;
            while (true) {
                KPSkillData[] kPSkillDataArr3 = this.kpSkillStatistics;
                if (i2 >= kPSkillDataArr3.length) {
                    break;
                }
                KPSkillData kPSkillData = kPSkillDataArr3[i2];
                if (kPSkillData != null) {
                    size += CodedOutputByteBufferNano.d(10, kPSkillData);
                }
                i2++;
            }
        }
        ClassBehavior classBehavior = this.classBehavior;
        if (classBehavior != null) {
            size += CodedOutputByteBufferNano.d(11, classBehavior);
        }
        OralBehavior oralBehavior = this.oralBehavior;
        if (oralBehavior != null) {
            size += CodedOutputByteBufferNano.d(12, oralBehavior);
        }
        NewKPPart newKPPart = this.newKps;
        if (newKPPart != null) {
            size += CodedOutputByteBufferNano.d(13, newKPPart);
        }
        NewKPPartV2[] newKPPartV2Arr2 = this.newKpsV2;
        if (newKPPartV2Arr2 != null && newKPPartV2Arr2.length > 0) {
            int i3 = 0;
            while (true) {
                NewKPPartV2[] newKPPartV2Arr3 = this.newKpsV2;
                if (i3 >= newKPPartV2Arr3.length) {
                    break;
                }
                NewKPPartV2 newKPPartV2 = newKPPartV2Arr3[i3];
                if (newKPPartV2 != null) {
                    size += CodedOutputByteBufferNano.d(14, newKPPartV2);
                }
                i3++;
            }
        }
        LearnResource learnResource = this.learnResource;
        if (learnResource != null) {
            size += CodedOutputByteBufferNano.d(15, learnResource);
        }
        MaxBehavior maxBehavior = this.maxBehavior;
        if (maxBehavior != null) {
            size += CodedOutputByteBufferNano.d(16, maxBehavior);
        }
        ReportVideoGroup[] reportVideoGroupArr = this.videoGroupList;
        if (reportVideoGroupArr != null && reportVideoGroupArr.length > 0) {
            int i4 = 0;
            while (true) {
                ReportVideoGroup[] reportVideoGroupArr2 = this.videoGroupList;
                if (i4 >= reportVideoGroupArr2.length) {
                    break;
                }
                ReportVideoGroup reportVideoGroup = reportVideoGroupArr2[i4];
                if (reportVideoGroup != null) {
                    size += CodedOutputByteBufferNano.d(17, reportVideoGroup);
                }
                i4++;
            }
        }
        // Sum of the base size and every emitted field, each including its own tag.
        return size;
    }

    /**
     * Each case label is a tag, (field number << 3) | wire type: 8 is field 1 as a varint, 26 is
     * field 3 length-delimited, 130 is 16*8+2. clear is not called first, so merging into a
     * populated message combines the old and new data.
     */
    @Override
    public RespOfGetStudyReportV2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20163);
        if (proxy.isSupported) {
            return (RespOfGetStudyReportV2) proxy.result;
        }
        while (true) {
            // The switch on this value picks the field; the loop exits only through a return.
            int tag = input.a();
            switch (tag) {
                case 0:
                    // end of input
                    return this;
                // Scalars overwrite any earlier value and set their presence bit, so a later
                // occurrence wins.
                case 8:
                    this.errNo_ = input.g();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.errTips_ = input.k();
                    this.bitField0_ |= 2;
                    break;
                case 26:
                    // Reuses an existing userInfo, so a second field-3 entry merges into the first
                    // instead of replacing it.
                    if (this.userInfo == null) {
                        this.userInfo = new UserInfo();
                    }
                    input.a(this.userInfo);
                    break;
                case 34:
                    if (this.lessonMeta == null) {
                        this.lessonMeta = new LessonMetaV2();
                    }
                    input.a(this.lessonMeta);
                    break;
                case 40: {
                    // only known grade values are accepted, others are dropped
                    int grade = input.g();
                    // For example, a parsed 30 leaves grade_ and bit 4 as they were, while 25 is
                    // stored and marks grade as present.
                    if (grade == 0 || grade == 15 || grade == 20 || grade == 25 || grade == 40) {
                        this.grade_ = grade;
                        this.bitField0_ |= 4;
                    }
                    break;
                }
                case 50:
                    this.gradeDesc_ = input.k();
                    this.bitField0_ |= 8;
                    break;
                case 58: {
                    // appends the run of repeated entries to the existing array
                    int count = WireFormatNano.b(input, 58);
                    // The new array holds the i existing elements plus count new ones. For
                    // example, 2 existing and count 3 give length 5: slots 0-1 are copied, and
                    // slots 2-4 are parsed.
                    UserStudyData[] userStudyDataArr = this.studyStatistics;
                    int i = userStudyDataArr == null ? 0 : userStudyDataArr.length;
                    UserStudyData[] merged = new UserStudyData[count + i];
                    if (i != 0) {
                        System.arraycopy(this.studyStatistics, 0, merged, 0, i);
                    }
                    // Every slot but the last is followed by one input.a() call. The last slot,
                    // filled after the loop, gets none before control returns to the outer loop's
                    // input.a(). With no existing elements and count 1, the loop body never runs.
                    while (i < merged.length - 1) {
                        merged[i] = new UserStudyData();
                        input.a(merged[i]);
                        input.a();
                        i++;
                    }
                    merged[i] = new UserStudyData();
                    input.a(merged[i]);
                    // Replaces the array only after all new entries are parsed; if parsing throws
                    // partway, the field keeps its old array.
                    this.studyStatistics = merged;
                    break;
                }
                case 66:
                    // Same merge-into-existing rule as userInfo, for field 8.
                    if (this.knowledgeSummary == null) {
                        this.knowledgeSummary = new KPSummary();
                    }
                    input.a(this.knowledgeSummary);
                    break;
                case 74:
                    if (this.teacherComment == null) {
                        this.teacherComment = new TeacherComment();
                    }
                    input.a(this.teacherComment);
                    break;
                // Field 10, appended exactly as in case 58.
                case 82: {
                    int count = WireFormatNano.b(input, 82);
                    KPSkillData[] kPSkillDataArr = this.kpSkillStatistics;
                    int i = kPSkillDataArr == null ? 0 : kPSkillDataArr.length;
                    KPSkillData[] merged = new KPSkillData[count + i];
                    if (i != 0) {
                        System.arraycopy(this.kpSkillStatistics, 0, merged, 0, i);
                    }
                    while (i < merged.length - 1) {
                        merged[i] = new KPSkillData();
                        input.a(merged[i]);
                        input.a();
                        i++;
                    }
                    merged[i] = new KPSkillData();
                    input.a(merged[i]);
                    this.kpSkillStatistics = merged;
                    break;
                }
                case 90:
                    // Field 11 merges into any existing classBehavior.
                    if (this.classBehavior == null) {
                        this.classBehavior = new ClassBehavior();
                    }
                    input.a(this.classBehavior);
                    break;
                case 98:
                    if (this.oralBehavior == null) {
                        this.oralBehavior = new OralBehavior();
                    }
                    input.a(this.oralBehavior);
                    break;
                case 106:
                    if (this.newKps == null) {
                        this.newKps = new NewKPPart();
                    }
                    input.a(this.newKps);
                    break;
                // Field 14, appended exactly as in case 58.
                case 114: {
                    int count = WireFormatNano.b(input, 114);
                    NewKPPartV2[] newKPPartV2Arr = this.newKpsV2;
                    int i = newKPPartV2Arr == null ? 0 : newKPPartV2Arr.length;
                    NewKPPartV2[] merged = new NewKPPartV2[count + i];
                    if (i != 0) {
                        System.arraycopy(this.newKpsV2, 0, merged, 0, i);
                    }
                    while (i < merged.length - 1) {
                        merged[i] = new NewKPPartV2();
                        input.a(merged[i]);
                        input.a();
                        i++;
                    }
                    merged[i] = new NewKPPartV2();
                    input.a(merged[i]);
                    this.newKpsV2 = merged;
                    break;
                }
                case 122:
                    if (this.learnResource == null) {
                        this.learnResource = new LearnResource();
                    }
                    input.a(this.learnResource);
                    break;
                case 130:
                    // Tag 130 is field 16, wire type 2.
                    if (this.maxBehavior == null) {
                        this.maxBehavior = new MaxBehavior();
                    }
                    input.a(this.maxBehavior);
                    break;
                // Field 17, appended exactly as in case 58; it is the highest field read here.
                case 138: {
                    int count = WireFormatNano.b(input, 138);
                    ReportVideoGroup[] reportVideoGroupArr = this.videoGroupList;
                    int i = reportVideoGroupArr == null ? 0 : reportVideoGroupArr.length;
                    ReportVideoGroup[] merged = new ReportVideoGroup[count + i];
                    if (i != 0) {
                        System.arraycopy(this.videoGroupList, 0, merged, 0, i);
                    }
                    while (i < merged.length - 1) {
                        merged[i] = new ReportVideoGroup();
                        input.a(merged[i]);
                        input.a();
                        i++;
                    }
                    merged[i] = new ReportVideoGroup();
                    input.a(merged[i]);
                    this.videoGroupList = merged;
                    break;
                }
                default:
                    // unknown field: skip it, stop when it cannot be skipped
                    if (!WireFormatNano.a(input, tag)) {
                        // Returning here keeps every field parsed so far.
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Parses a whole byte array into a new message through MessageNano.mergeFrom; the method is
     * static, so the proxy call gets null in place of this.
     */
    public static RespOfGetStudyReportV2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20164);
        if (proxy.isSupported) {
            return (RespOfGetStudyReportV2) proxy.result;
        }
        return MessageNano.mergeFrom(new RespOfGetStudyReportV2(), data);
    }

    /**
     * Merges the stream into a newly built message, so unlike calling mergeFrom on an existing
     * object, no earlier values carry over.
     */
    public static RespOfGetStudyReportV2 parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20165);
        if (proxy.isSupported) {
            return (RespOfGetStudyReportV2) proxy.result;
        }
        return new RespOfGetStudyReportV2().mergeFrom(input);
    }
}
