/*
 * Holds a study-report response message and converts it to and from the protocol buffer wire
 * format through the nano runtime. Presence of the four scalar fields (errNo, errTips, title,
 * gradeLevel) is tracked in bits of bitField0_, so only scalars that were set or parsed get
 * written. The repeated studyStatistics array and the three nested messages are written whenever
 * they are non-null. writeTo and computeSerializedSize walk the fields in the same order under the
 * same conditions, and mergeFrom reads them back by tag. Several methods first ask PatchProxy and
 * return its result instead of running their own body when it reports isSupported.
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

public final class RespOfGetStudyReport extends MessageNano {
    /**
     * Shared zero-length array, created lazily by emptyArray; volatile so the double-checked lock
     * publishes it safely to other threads.
     */
    private static volatile RespOfGetStudyReport[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 is errNo, 2 is errTips, 4 is title and 8 is gradeLevel. writeTo and
     * computeSerializedSize skip any scalar whose bit is clear.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    private int gradeLevel_;
    public LessonSummary lessonSummary;
    public UserStudyData[] studyStatistics;
    public TeacherComment teacherComment;
    private String title_;
    public UserInfo userInfo;

    /**
     * Double-checked locking on InternalNano.c. The outer null test avoids the lock once the array
     * exists, and the inner test stops two threads that both saw null from creating two arrays.
     */
    public static RespOfGetStudyReport[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfGetStudyReport[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfGetStudyReport setErrNo(int i) {
        this.errNo_ = i;
        // Setting the bit makes even 0 count as present, so setErrNo(0) is still written, while a
        // fresh message holding errNo 0 writes nothing for field 1.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfGetStudyReport clearErrNo() {
        this.errNo_ = 0;
        // -2 is ~1 in two's complement, so this clears only the errNo bit and keeps the other
        // presence bits.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfGetStudyReport setErrTips(String str) {
        // Asks the patch proxy first, using this method's number; when isSupported is set, its
        // result replaces the normal setter body.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 20135);
        if (result.isSupported) {
            return (RespOfGetStudyReport) result.result;
        }
        // Calling getClass() on a null argument throws NullPointerException, so null is rejected
        // before the field or its bit changes.
        str.getClass();
        this.errTips_ = str;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfGetStudyReport clearErrTips() {
        // Resets to "" rather than null, so getErrTips returns "" after a clear.
        this.errTips_ = "";
        // -3 is ~2, clearing only the errTips bit.
        this.bitField0_ &= -3;
        return this;
    }

    public String getTitle() {
        return this.title_;
    }

    public RespOfGetStudyReport setTitle(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 20129);
        if (result.isSupported) {
            return (RespOfGetStudyReport) result.result;
        }
        str.getClass();
        this.title_ = str;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 4) != 0;
    }

    public RespOfGetStudyReport clearTitle() {
        this.title_ = "";
        // -5 is ~4, clearing only the title bit.
        this.bitField0_ &= -5;
        return this;
    }

    public int getGradeLevel() {
        return this.gradeLevel_;
    }

    public RespOfGetStudyReport setGradeLevel(int i) {
        this.gradeLevel_ = i;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasGradeLevel() {
        return (this.bitField0_ & 8) != 0;
    }

    public RespOfGetStudyReport clearGradeLevel() {
        this.gradeLevel_ = 0;
        // -9 is ~8, clearing only the gradeLevel bit.
        this.bitField0_ &= -9;
        return this;
    }

    public RespOfGetStudyReport() {
        // Running clear here gives a new message "" strings and an empty studyStatistics array in
        // place of Java's null defaults.
        clear();
    }

    public RespOfGetStudyReport clear() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20136);
        if (result.isSupported) {
            return (RespOfGetStudyReport) result.result;
        }
        // Zeroing bitField0_ drops all four presence flags at once, so no scalar is written until
        // a setter or mergeFrom sets its bit again.
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.title_ = "";
        this.gradeLevel_ = 0;
        // Uses UserStudyData's shared empty array instead of null or a fresh allocation.
        this.studyStatistics = UserStudyData.emptyArray();
        this.teacherComment = null;
        this.userInfo = null;
        this.lessonSummary = null;
        // Marks the cached serialized size as unknown, because the fields just changed.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // When the patch proxy handles the call, nothing is written here at all.
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 20132).isSupported) {
            return;
        }
        // Fields go out in field-number order 1 through 8. computeSerializedSize must test exactly
        // the same conditions, or the precomputed size will not match the bytes written.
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
            codedOutputByteBufferNano.a(4, this.gradeLevel_);
        }
        UserStudyData[] userStudyDataArr = this.studyStatistics;
        // A null or empty array writes nothing for field 5. Each non-null element is written as
        // its own field-5 entry, and null elements are skipped; for example, {a, null, b} gives
        // two entries.
        if (userStudyDataArr != null && userStudyDataArr.length > 0) {
            int i = 0;
            while (true) {
                UserStudyData[] userStudyDataArr2 = this.studyStatistics;
                if (i >= userStudyDataArr2.length) {
                    break;
                }
                UserStudyData userStudyData = userStudyDataArr2[i];
                if (userStudyData != null) {
                    codedOutputByteBufferNano.b(5, userStudyData);
                }
                i++;
            }
        }
        TeacherComment teacherComment = this.teacherComment;
        if (teacherComment != null) {
            codedOutputByteBufferNano.b(6, teacherComment);
        }
        UserInfo userInfo = this.userInfo;
        if (userInfo != null) {
            codedOutputByteBufferNano.b(7, userInfo);
        }
        LessonSummary lessonSummary = this.lessonSummary;
        if (lessonSummary != null) {
            codedOutputByteBufferNano.b(8, lessonSummary);
        }
        // The superclass write runs last, after all eight fields.
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20133);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Starts from the superclass size so that the total also covers whatever super.writeTo
        // adds.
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
            computeSerializedSize += CodedOutputByteBufferNano.g(4, this.gradeLevel_);
        }
        UserStudyData[] userStudyDataArr = this.studyStatistics;
        // Null elements add nothing, which matches the skip in writeTo.
        if (userStudyDataArr != null && userStudyDataArr.length > 0) {
            int i = 0;
            while (true) {
                UserStudyData[] userStudyDataArr2 = this.studyStatistics;
                if (i >= userStudyDataArr2.length) {
                    break;
                }
                UserStudyData userStudyData = userStudyDataArr2[i];
                if (userStudyData != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.d(5, userStudyData);
                }
                i++;
            }
        }
        TeacherComment teacherComment = this.teacherComment;
        if (teacherComment != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(6, teacherComment);
        }
        UserInfo userInfo = this.userInfo;
        if (userInfo != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(7, userInfo);
        }
        LessonSummary lessonSummary = this.lessonSummary;
        // The last nested message counts only when it is non-null, and the sum is returned
        // directly.
        return lessonSummary != null ? computeSerializedSize + CodedOutputByteBufferNano.d(8, lessonSummary) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public RespOfGetStudyReport mergeFrom(CodedInputByteBufferNano codedInputReader) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{codedInputReader}, this, changeQuickRedirect, false, 20130);
        if (result.isSupported) {
            return (RespOfGetStudyReport) result.result;
        }
        // Loops over tags from the reader's a(), and a tag of 0 returns this. Each tag is the
        // field number times 8 plus the wire type: for example, 8 is field 1 as a varint and 18 is
        // field 2 length-delimited, matching the numbers used in writeTo.
        while (true) {
            int a2 = codedInputReader.a();
            if (a2 == 0) {
                return this;
            }
            if (a2 == 8) {
                // A later occurrence of the same scalar tag overwrites the earlier value and sets
                // the bit again.
                this.errNo_ = codedInputReader.g();
                this.bitField0_ |= 1;
            } else if (a2 == 18) {
                this.errTips_ = codedInputReader.k();
                this.bitField0_ |= 2;
            } else if (a2 == 26) {
                this.title_ = codedInputReader.k();
                this.bitField0_ |= 4;
            } else if (a2 == 32) {
                this.gradeLevel_ = codedInputReader.g();
                this.bitField0_ |= 8;
            } else if (a2 == 42) {
                // 42 is field 5, length-delimited. The new array has b slots beyond the existing
                // entries, so studyStatistics read in several runs accumulate instead of replacing
                // one another.
                int b = WireFormatNano.b(codedInputReader, 42);
                UserStudyData[] userStudyDataArr = this.studyStatistics;
                int length = userStudyDataArr == null ? 0 : userStudyDataArr.length;
                UserStudyData[] userStudyDataArr2 = new UserStudyData[b + length];
                if (length != 0) {
                    System.arraycopy(userStudyDataArr, 0, userStudyDataArr2, 0, length);
                }
                // Fills every new slot except the last, calling the reader's a() after each one.
                // The last slot is filled below without that call, leaving the next tag to the
                // outer loop. For example, 2 existing entries and b = 3 give length 5: indices 2
                // and 3 are filled here, and index 4 after the loop.
                while (length < userStudyDataArr2.length - 1) {
                    userStudyDataArr2[length] = new UserStudyData();
                    codedInputReader.a(userStudyDataArr2[length]);
                    codedInputReader.a();
                    length++;
                }
                userStudyDataArr2[length] = new UserStudyData();
                codedInputReader.a(userStudyDataArr2[length]);
                this.studyStatistics = userStudyDataArr2;
            } else if (a2 == 50) {
                // An existing TeacherComment is reused, so a second field-6 entry merges into the
                // first rather than replacing it.
                if (this.teacherComment == null) {
                    this.teacherComment = new TeacherComment();
                }
                codedInputReader.a(this.teacherComment);
            } else if (a2 == 58) {
                if (this.userInfo == null) {
                    this.userInfo = new UserInfo();
                }
                codedInputReader.a(this.userInfo);
            } else if (a2 == 66) {
                if (this.lessonSummary == null) {
                    this.lessonSummary = new LessonSummary();
                }
                codedInputReader.a(this.lessonSummary);
            } else if (!WireFormatNano.a(codedInputReader, a2)) {
                return this;
            }
        }
    }

    /**
     * Patch proxy call with a null target, because the method is static. Otherwise the whole byte
     * array is parsed into a new message through MessageNano.mergeFrom.
     */
    public static RespOfGetStudyReport parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bArr}, null, changeQuickRedirect, true, 20131);
        return result.isSupported ? (RespOfGetStudyReport) result.result : (RespOfGetStudyReport) MessageNano.mergeFrom(new RespOfGetStudyReport(), bArr);
    }

    /**
     * Parses from an existing reader into a fresh instance, so no earlier field values carry over.
     */
    public static RespOfGetStudyReport parseFrom(CodedInputByteBufferNano codedInputReader) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{codedInputReader}, null, changeQuickRedirect, true, 20134);
        return result.isSupported ? (RespOfGetStudyReport) result.result : new RespOfGetStudyReport().mergeFrom(codedInputReader);
    }
}
