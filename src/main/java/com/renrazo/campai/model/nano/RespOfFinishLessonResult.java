/*
 * Holds the result returned when a lesson finishes, as a protobuf nano message with nine fields.
 * Four are scalars (error number, error tips, grade level, intro-lesson flag), four are nested
 * messages (study statistics, teacher comment, bottom button, lesson meta), and one is a repeated
 * list of intro-lesson tips. Scalars track presence with bits in bitField0_, nested messages count
 * as present when non-null, and the list writes each non-null entry. writeTo and
 * computeSerializedSize walk the fields in the same order with the same tests, and mergeFrom fills
 * them tag by tag. The parseFrom methods run mergeFrom on a new instance, and several methods
 * first return PatchProxy's result when it reports support.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class RespOfFinishLessonResult extends com.google.protobuf.nano.MessageNano {
    /**
     * Lazily created shared zero-length array. It is volatile so the unlocked check in
     * emptyArray() sees a fully built array.
     */
    private static volatile RespOfFinishLessonResult[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits are 1 for errNo, 2 for errTips, 4 for gradeLevel and 8 for isIntroLesson. The
     * nested message fields and introLessonTips have no bit; a null reference or an empty array is
     * what marks them absent.
     */
    private int bitField0_;
    public Button bottomButton;
    private int errNo_;
    private String errTips_;
    private int gradeLevel_;
    /**
     * Set to the shared empty array by clear(), not null, though writeTo, computeSerializedSize
     * and mergeFrom also accept null. Entries may be null and are then skipped when writing or
     * sizing.
     */
    public IntroLessonTips[] introLessonTips;
    private boolean isIntroLesson_;
    public LessonMeta lessonMeta;
    public StudyStatistics studyStatistics;
    public TeacherComment teacherComment;

    public static RespOfFinishLessonResult[] emptyArray() {
        if (_emptyArray == null) {
            // The outer test avoids locking once the array exists; the inner test under the lock
            // stops two threads from each creating one.
            synchronized (com.google.protobuf.nano.InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfFinishLessonResult[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfFinishLessonResult setErrNo(int value) {
        this.errNo_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfFinishLessonResult clearErrNo() {
        this.errNo_ = 0;
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfFinishLessonResult setErrTips(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18848);
        if (proxy.isSupported) {
            return (RespOfFinishLessonResult) proxy.result;
        }
        // A null value throws before anything changes, so errTips_ and bit 2 keep their old
        // values.
        if (value == null) {
            throw new NullPointerException();
        }
        this.errTips_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfFinishLessonResult clearErrTips() {
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public int getGradeLevel() {
        return this.gradeLevel_;
    }

    public RespOfFinishLessonResult setGradeLevel(int value) {
        this.gradeLevel_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasGradeLevel() {
        return (this.bitField0_ & 4) != 0;
    }

    public RespOfFinishLessonResult clearGradeLevel() {
        this.gradeLevel_ = 0;
        this.bitField0_ &= -5;
        return this;
    }

    public boolean getIsIntroLesson() {
        return this.isIntroLesson_;
    }

    public RespOfFinishLessonResult setIsIntroLesson(boolean value) {
        this.isIntroLesson_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasIsIntroLesson() {
        return (this.bitField0_ & 8) != 0;
    }

    public RespOfFinishLessonResult clearIsIntroLesson() {
        this.isIntroLesson_ = false;
        // -9 is ~8, so only the isIntroLesson bit is cleared. -2, -3 and -5 above do the same for
        // bits 1, 2 and 4.
        this.bitField0_ &= -9;
        return this;
    }

    public RespOfFinishLessonResult() {
        clear();
    }

    public RespOfFinishLessonResult clear() {
        // Unlike clear() in the plain order reply, this one is routed through PatchProxy first.
        // Because the constructor calls it, a supported proxy result skips every default assigned
        // below.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18845);
        if (proxy.isSupported) {
            return (RespOfFinishLessonResult) proxy.result;
        }
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        // Nested messages are dropped rather than cleared in place, so an instance still
        // referenced elsewhere is left unchanged.
        this.studyStatistics = null;
        this.teacherComment = null;
        this.gradeLevel_ = 0;
        this.bottomButton = null;
        this.lessonMeta = null;
        this.introLessonTips = IntroLessonTips.emptyArray();
        this.isIntroLesson_ = false;
        // -1 marks the cached size as not computed, so it is worked out again after the reset.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18843).isSupported) {
            return;
        }
        if ((this.bitField0_ & 1) != 0) {
            output.a(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.a(2, this.errTips_);
        }
        // Field 3 is written only when the reference is non-null, since nested fields have no
        // presence bit. Output follows field numbers 1 to 9, so the scalar grade level (field 5)
        // sits between nested fields 4 and 6.
        StudyStatistics studyStatistics = this.studyStatistics;
        if (studyStatistics != null) {
            output.b(3, studyStatistics);
        }
        TeacherComment teacherComment = this.teacherComment;
        if (teacherComment != null) {
            output.b(4, teacherComment);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.a(5, this.gradeLevel_);
        }
        Button button = this.bottomButton;
        if (button != null) {
            output.b(6, button);
        }
        LessonMeta lessonMeta = this.lessonMeta;
        if (lessonMeta != null) {
            output.b(7, lessonMeta);
        }
        // Each non-null entry becomes its own field-8 record. For example, an array of three with
        // the middle entry null writes two records, and an empty or null array writes none.
        IntroLessonTips[] introLessonTipsArr = this.introLessonTips;
        if (introLessonTipsArr != null && introLessonTipsArr.length > 0) {
            int i = 0;
            while (true) {
                IntroLessonTips[] introLessonTipsArr2 = this.introLessonTips;
                if (i >= introLessonTipsArr2.length) {
                    break;
                }
                IntroLessonTips introLessonTips = introLessonTipsArr2[i];
                if (introLessonTips != null) {
                    output.b(8, introLessonTips);
                }
                i++;
            }
        }
        if ((this.bitField0_ & 8) != 0) {
            output.a(9, this.isIntroLesson_);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        IntroLessonTips[] introLessonTipsArr;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18844);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Mirrors writeTo term for term: the same fields, tests and field numbers, with nested and
        // repeated fields using the same null checks. A field added to one method must be added to
        // the other, or the reported size will not match the bytes written.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.b(2, this.errTips_);
        }
        StudyStatistics studyStatistics = this.studyStatistics;
        if (studyStatistics != null) {
            size += CodedOutputByteBufferNano.d(3, studyStatistics);
        }
        TeacherComment teacherComment = this.teacherComment;
        if (teacherComment != null) {
            size += CodedOutputByteBufferNano.d(4, teacherComment);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.g(5, this.gradeLevel_);
        }
        Button button = this.bottomButton;
        if (button != null) {
            size += CodedOutputByteBufferNano.d(6, button);
        }
        LessonMeta lessonMeta = this.lessonMeta;
        if (lessonMeta != null) {
            size += CodedOutputByteBufferNano.d(7, lessonMeta);
        }
        introLessonTipsArr = this.introLessonTips;
        if (introLessonTipsArr != null && introLessonTipsArr.length > 0) {
            int i = 0;
            while (true) {
                introLessonTipsArr = this.introLessonTips;
                if (i >= introLessonTipsArr.length) {
                    break;
                }
                IntroLessonTips introLessonTips = introLessonTipsArr[i];
                // Null entries add nothing, matching writeTo, which skips them.
                if (introLessonTips != null) {
                    size += CodedOutputByteBufferNano.d(8, introLessonTips);
                }
                i++;
            }
        }
        return (this.bitField0_ & 8) != 0 ? size + CodedOutputByteBufferNano.b(9, this.isIntroLesson_) : size;
    }

    public RespOfFinishLessonResult mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18847);
        if (proxy.isSupported) {
            return (RespOfFinishLessonResult) proxy.result;
        }
        while (true) {
            // A tag is field*8+wire type. 8, 40 and 72 are varint fields 1, 5 and 9; 18, 26, 34,
            // 50, 58 and 66 are length-delimited fields 2, 3, 4, 6, 7 and 8 (for example 66 =
            // 8*8+2). A tag of 0 returns this.
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            if (tag != 8) {
                if (tag != 18) {
                    if (tag != 26) {
                        if (tag != 34) {
                            if (tag != 40) {
                                if (tag != 50) {
                                    if (tag != 58) {
                                        if (tag != 66) {
                                            if (tag != 72) {
                                                // Any other tag is passed to WireFormatNano.a, and a false result
                                                // also ends parsing.
                                                if (!WireFormatNano.a(input, tag)) {
                                                    return this;
                                                }
                                            } else {
                                                // The last field-9 value read wins and sets bit 8.
                                                this.isIntroLesson_ = input.j();
                                                this.bitField0_ |= 8;
                                            }
                                        } else {
                                            // The array grows by the count from WireFormatNano.b, with existing
                                            // entries kept first. For example, 2 existing tips and
                                            // a count of 3 give length 5: indices 0 and 1 are
                                            // copied, 2 and 3 are read in the loop, and 4 is read
                                            // after it.
                                            int repeatedFieldArrayLength = WireFormatNano.b(input, 66);
                                            IntroLessonTips[] targetArray = this.introLessonTips;
                                            int targetLength = targetArray == null ? 0 : targetArray.length;
                                            IntroLessonTips[] newArray = new IntroLessonTips[(targetLength + repeatedFieldArrayLength)];
                                            if (targetLength != 0) {
                                                System.arraycopy(this.introLessonTips, 0, newArray, 0, targetLength);
                                            }
                                            // The loop stops one short of the end because each
                                            // pass is followed by an input.a() call whose result
                                            // is discarded. The last element is read without that
                                            // call, so the outer loop's own input.a() call
                                            // supplies the tag after the list.
                                            while (targetLength < newArray.length - 1) {
                                                newArray[targetLength] = new IntroLessonTips();
                                                input.a(newArray[targetLength]);
                                                input.a();
                                                targetLength++;
                                            }
                                            newArray[targetLength] = new IntroLessonTips();
                                            input.a(newArray[targetLength]);
                                            // The field is replaced only after every new element
                                            // is read, so if reading fails partway,
                                            // introLessonTips keeps its old array.
                                            this.introLessonTips = newArray;
                                        }
                                    } else {
                                        // An existing LessonMeta is reused rather than replaced,
                                        // so a second field-7 record is fed into the same object
                                        // instead of discarding the first. Fields 3, 4 and 6
                                        // follow the same pattern.
                                        if (this.lessonMeta == null) {
                                            this.lessonMeta = new LessonMeta();
                                        }
                                        input.a(this.lessonMeta);
                                    }
                                } else {
                                    if (this.bottomButton == null) {
                                        this.bottomButton = new Button();
                                    }
                                    input.a(this.bottomButton);
                                }
                            } else {
                                // Scalars overwrite, so the last occurrence in the input wins and
                                // sets bit 4.
                                this.gradeLevel_ = input.g();
                                this.bitField0_ |= 4;
                            }
                        } else {
                            if (this.teacherComment == null) {
                                this.teacherComment = new TeacherComment();
                            }
                            input.a(this.teacherComment);
                        }
                    } else {
                        if (this.studyStatistics == null) {
                            this.studyStatistics = new StudyStatistics();
                        }
                        input.a(this.studyStatistics);
                    }
                } else {
                    this.errTips_ = input.k();
                    this.bitField0_ |= 2;
                }
            } else {
                // Like every scalar case, this leaves the other fields as they were, so merging
                // two messages keeps any field the second one lacks.
                this.errNo_ = input.g();
                this.bitField0_ |= 1;
            }
        }
    }

    public static RespOfFinishLessonResult parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18849);
        if (proxy.isSupported) {
            return (RespOfFinishLessonResult) proxy.result;
        }
        // Parses into a new instance, so no fields or array entries from an earlier message carry
        // over.
        return com.google.protobuf.nano.MessageNano.mergeFrom(new RespOfFinishLessonResult(), data);
    }

    public static RespOfFinishLessonResult parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18846);
        if (proxy.isSupported) {
            return (RespOfFinishLessonResult) proxy.result;
        }
        // Reads until a zero tag or an unhandled tag that WireFormatNano.a rejects, starting from
        // the defaults set by clear().
        return new RespOfFinishLessonResult().mergeFrom(input);
    }
}
