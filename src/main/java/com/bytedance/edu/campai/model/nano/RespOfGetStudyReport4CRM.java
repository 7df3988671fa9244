/*
 * Carries a study-report response message and encodes it to, or decodes it from, the protocol
 * buffer wire format through the nano runtime. Bits of bitField0_ record which of the scalar
 * fields errNo, errTips, title and gradeLevel were set, and only those are emitted.
 * studyStatistics and the nested TeacherComment, UserInfo and LessonSummary are emitted whenever
 * they are non-null. computeSerializedSize mirrors writeTo field for field, and mergeFrom rebuilds
 * the fields tag by tag from a reader. Several methods consult PatchProxy first and return its
 * result when it reports isSupported.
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

public final class RespOfGetStudyReport4CRM extends MessageNano {
    /**
     * Lazily built zero-length array handed out by emptyArray. Being volatile lets the
     * double-checked lock below publish it to all threads.
     */
    private static volatile RespOfGetStudyReport4CRM[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit 1 marks errNo, 2 errTips, 4 title and 8 gradeLevel. The write and size paths test these
     * bits before touching a scalar.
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
     * The unlocked null test is the fast path once the array exists. The second test, under the
     * lock on InternalNano.c, keeps two racing threads from each building an array.
     */
    public static RespOfGetStudyReport4CRM[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfGetStudyReport4CRM[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfGetStudyReport4CRM setErrNo(int i) {
        this.errNo_ = i;
        // The bit is what makes the value count, so setErrNo(0) still emits field 1, while an
        // untouched errNo of 0 emits nothing.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfGetStudyReport4CRM clearErrNo() {
        this.errNo_ = 0;
        // -2 equals ~1, so only the errNo bit is cleared.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfGetStudyReport4CRM setErrTips(String str) {
        // The patch proxy gets the first chance, keyed by this method's number; a supported result
        // is returned in place of the setter's own work.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 20143);
        if (result.isSupported) {
            return (RespOfGetStudyReport4CRM) result.result;
        }
        // getClass() throws NullPointerException for a null argument, so a null title never
        // reaches the field or sets its bit.
        str.getClass();
        this.errTips_ = str;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfGetStudyReport4CRM clearErrTips() {
        // Falls back to "" instead of null after a clear.
        this.errTips_ = "";
        // -3 equals ~2, leaving only the errTips bit cleared.
        this.bitField0_ &= -3;
        return this;
    }

    public String getTitle() {
        return this.title_;
    }

    public RespOfGetStudyReport4CRM setTitle(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 20140);
        if (result.isSupported) {
            return (RespOfGetStudyReport4CRM) result.result;
        }
        str.getClass();
        this.title_ = str;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 4) != 0;
    }

    public RespOfGetStudyReport4CRM clearTitle() {
        this.title_ = "";
        // -5 equals ~4, leaving only the title bit cleared.
        this.bitField0_ &= -5;
        return this;
    }

    public int getGradeLevel() {
        return this.gradeLevel_;
    }

    public RespOfGetStudyReport4CRM setGradeLevel(int i) {
        this.gradeLevel_ = i;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasGradeLevel() {
        return (this.bitField0_ & 8) != 0;
    }

    public RespOfGetStudyReport4CRM clearGradeLevel() {
        this.gradeLevel_ = 0;
        // -9 equals ~8, leaving only the gradeLevel bit cleared.
        this.bitField0_ &= -9;
        return this;
    }

    public RespOfGetStudyReport4CRM() {
        // Delegating to clear means a new instance starts with "" strings and an empty
        // studyStatistics array rather than nulls.
        clear();
    }

    public RespOfGetStudyReport4CRM clear() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20142);
        if (result.isSupported) {
            return (RespOfGetStudyReport4CRM) result.result;
        }
        // One assignment wipes all four presence bits, so no scalar is emitted until it is set or
        // parsed again.
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.title_ = "";
        this.gradeLevel_ = 0;
        // Reuses UserStudyData's shared empty array instead of null.
        this.studyStatistics = UserStudyData.emptyArray();
        this.teacherComment = null;
        this.userInfo = null;
        this.lessonSummary = null;
        // Forces the cached serialized size to be treated as unknown after the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // A supported patch result means this method writes nothing itself.
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 20137).isSupported) {
            return;
        }
        // Output follows field numbers 1 to 8. Any change here must also go into
        // computeSerializedSize, whose total has to equal the bytes written here.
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
        // Each non-null element becomes a separate field-5 entry, and null slots are passed over;
        // for example, {x, null, y, null} emits two entries. A null or empty array emits none.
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
        // The superclass write comes after all eight fields.
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20138);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Seeded with the superclass size, so the total includes whatever super.writeTo
        // contributes.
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
        // Null elements are skipped here as in writeTo, keeping the two counts in step.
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
        // Adds LessonSummary only when present and returns the total.
        return lessonSummary != null ? computeSerializedSize + CodedOutputByteBufferNano.d(8, lessonSummary) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public RespOfGetStudyReport4CRM mergeFrom(CodedInputByteBufferNano codedInputReader) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{codedInputReader}, this, changeQuickRedirect, false, 20141);
        if (result.isSupported) {
            return (RespOfGetStudyReport4CRM) result.result;
        }
        // Reads tags from the reader's a() until one equals 0, then returns this. A tag encodes
        // the field number times 8 plus the wire type, so 26 is field 3 length-delimited and 32 is
        // field 4 as a varint, matching writeTo's field numbers.
        while (true) {
            int a2 = codedInputReader.a();
            if (a2 == 0) {
                return this;
            }
            if (a2 == 8) {
                // A repeated scalar tag overwrites the previous value and sets the bit again.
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
                // 42 encodes field 5, length-delimited. The array grows by b slots past the
                // current entries, so studyStatistics read in separate runs are appended.
                int b = WireFormatNano.b(codedInputReader, 42);
                UserStudyData[] userStudyDataArr = this.studyStatistics;
                int length = userStudyDataArr == null ? 0 : userStudyDataArr.length;
                UserStudyData[] userStudyDataArr2 = new UserStudyData[b + length];
                if (length != 0) {
                    System.arraycopy(userStudyDataArr, 0, userStudyDataArr2, 0, length);
                }
                // Fills all new slots but the final one, calling the reader's a() after each. The
                // final slot is filled after the loop with no such call, so the outer loop reads
                // the following tag. For example, with 0 existing entries and b = 2, index 0 is
                // filled here and index 1 below.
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
                // Merging into an existing TeacherComment means repeated field-6 entries combine
                // rather than overwrite.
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
     * The static proxy call passes a null target. Without a patch, the byte array is decoded into
     * a new instance by MessageNano.mergeFrom.
     */
    public static RespOfGetStudyReport4CRM parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bArr}, null, changeQuickRedirect, true, 20144);
        return result.isSupported ? (RespOfGetStudyReport4CRM) result.result : (RespOfGetStudyReport4CRM) MessageNano.mergeFrom(new RespOfGetStudyReport4CRM(), bArr);
    }

    /**
     * Decodes from the given reader into a brand-new instance, so it starts from cleared defaults.
     */
    public static RespOfGetStudyReport4CRM parseFrom(CodedInputByteBufferNano codedInputReader) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{codedInputReader}, null, changeQuickRedirect, true, 20139);
        return result.isSupported ? (RespOfGetStudyReport4CRM) result.result : new RespOfGetStudyReport4CRM().mergeFrom(codedInputReader);
    }
}
