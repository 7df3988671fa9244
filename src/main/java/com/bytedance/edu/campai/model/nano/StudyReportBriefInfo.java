/*
 * Holds a brief study report with five fields: a LessonMeta sub-message, a long last-study time, a
 * repeated list of UserStudyData, a report schema string and a title string. The long and the two
 * strings use presence bits 1, 2 and 4. The sub-message and the list signal presence by being
 * non-null or non-empty. mergeFrom appends newly read list entries after the existing ones and
 * merges a repeated LessonMeta into the instance already held. Unlike the other classes, clear()
 * here can also be taken over by PatchProxy.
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

public final class StudyReportBriefInfo extends MessageNano {
    /**
     * A shared zero-length array, created once under InternalNano.LAZY_INIT_LOCK with a volatile
     * double-checked null test.
     */
    private static volatile StudyReportBriefInfo[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static StudyReportBriefInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StudyReportBriefInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Bit 1 is lastStudyTime_, bit 2 is reportSchema_ and bit 4 is title_. The bits are not
     * consecutive field numbers, because lessonMeta and studyStatistics take no bit.
     */
    private int bitField0_;
    /**
     * Field 1 on the wire; null means absent.
     */
    public LessonMeta lessonMeta;
    private long lastStudyTime_;
    public long getLastStudyTime() {
        return lastStudyTime_;
    }

    public StudyReportBriefInfo setLastStudyTime(long value_) {
        lastStudyTime_ = value_;
        bitField0_ |= 1;
        return this;
    }

    public boolean hasLastStudyTime() {
        return (bitField0_ & 1) != 0;
    }

    public StudyReportBriefInfo clearLastStudyTime() {
        lastStudyTime_ = 0L;
        bitField0_ &= ~1;
        return this;
    }
    /**
     * Field 3 on the wire, written as one tagged entry per non-null element; null entries are
     * skipped on write and in the size count.
     */
    public UserStudyData[] studyStatistics;
    private String reportSchema_;
    public String getReportSchema() {
        return reportSchema_;
    }

    /**
     * Null is rejected before reportSchema_ or bit 2 changes.
     */
    public StudyReportBriefInfo setReportSchema(String value_) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[] {value_}, this, changeQuickRedirect, false, 20792);
        if (proxy.isSupported) {
            return (StudyReportBriefInfo) proxy.result;
        }
        if (value_== null) {
            throw new NullPointerException();
        }
        reportSchema_ = value_;
        bitField0_ |= 2;
        return this;
    }

    public boolean hasReportSchema() {
        return (bitField0_ & 2) != 0;
    }

    public StudyReportBriefInfo clearReportSchema() {
        reportSchema_ = "";
        bitField0_ &= ~2;
        return this;
    }
    private String title_;
    public String getTitle() {
        return title_;
    }

    /**
     * Null is rejected with NullPointerException and leaves the title and bit 4 untouched.
     */
    public StudyReportBriefInfo setTitle(String value_) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[] {value_}, this, changeQuickRedirect, false, 20794);
        if (proxy.isSupported) {
            return (StudyReportBriefInfo) proxy.result;
        }
        if (value_== null) {
            throw new NullPointerException();
        }
        title_ = value_;
        bitField0_ |= 4;
        return this;
    }

    public boolean hasTitle() {
        return (bitField0_ & 4) != 0;
    }

    public StudyReportBriefInfo clearTitle() {
        title_ = "";
        bitField0_ &= ~4;
        return this;
    }    public StudyReportBriefInfo() {
        clear();
    }

    /**
     * If PatchProxy takes over this call, the fields below are not reset, and that includes the
     * constructor's call.
     */
    public StudyReportBriefInfo clear() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20790);
        if (proxy.isSupported) {
            return (StudyReportBriefInfo) proxy.result;
        }
        bitField0_ = 0;
        lessonMeta = null;
        lastStudyTime_ = 0L;
        // Uses the shared empty array instead of null; writeTo and computeSerializedSize accept
        // either.
        studyStatistics = UserStudyData.emptyArray();
        reportSchema_ = "";
        title_ = "";
        // Minus one marks the cached serialized size as stale.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20791).isSupported) {
            return;
        }
        // Fields go out in ascending number order, 1 to 5; each is skipped when absent.
        if (lessonMeta != null) {
            output.b(1, lessonMeta);
        }
        if ((bitField0_ & 1) != 0) {
            output.b(2, lastStudyTime_);
        }
        // With two non-null entries and one null entry, two field-3 records are written.
        if (studyStatistics != null && studyStatistics.length > 0) {
            for (int i = 0; i < studyStatistics.length; i++) {
                UserStudyData element = studyStatistics[i];
                if (element != null) {
                    output.b(3, element);
                }
            }
        }
        if ((bitField0_ & 2) != 0) {
            output.writeString(4, reportSchema_);
        }
        if ((bitField0_ & 4) != 0) {
            output.writeString(5, title_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20793);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        // Each condition below mirrors the matching one in writeTo, so the computed size equals
        // the bytes written.
        int size = super.computeSerializedSize();
        if (lessonMeta != null) {
            size += CodedOutputByteBufferNano.d(1, lessonMeta);
        }
        if ((bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(2, lastStudyTime_);
        }
        if (studyStatistics != null && studyStatistics.length > 0) {
            for (int i = 0; i < studyStatistics.length; i++) {
                UserStudyData element = studyStatistics[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.d(3, element);
                }
            }
        }
        if ((bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, reportSchema_);
        }
        if ((bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(5, title_);
        }
        return size;
    }

    @Override
    public StudyReportBriefInfo mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20796);
        if (proxy.isSupported) {
            return (StudyReportBriefInfo) proxy.result;
        }
        // Loops over tags until a zero tag or an end signal from parseUnknownField returns this.
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1, length-delimited: (1 << 3) | 2. An existing lessonMeta
                // receives the merge instead of being replaced.
                case 10: {
                    if (lessonMeta == null) {
                        lessonMeta = new LessonMeta();
                    }
                    input.readMessage(lessonMeta);
                    break;
                }
                // Tag 16 is field 2 as a varint: (2 << 3) | 0.
                case 16: {
                    lastStudyTime_ = input.f();
                    bitField0_ |= 1;
                    break;
                }
                case 26: {
                    // Tag 26 is field 3, length-delimited: (3 << 3) | 2. Consecutive field-3
                    // entries are counted so the array grows once per run rather than once per
                    // element.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int i = studyStatistics == null ? 0 : studyStatistics.length;
                    // Example: with 2 existing entries and 3 counted on the wire, newArray has
                    // length 5. The old 2 are copied, slots 2 and 3 are filled in the loop, and
                    // slot 4 is filled after it.
                    UserStudyData[] newArray = new UserStudyData[arrayLength + i];
                    if (i != 0) {
                        System.arraycopy(studyStatistics, 0, newArray, 0, i);
                    }
                    // Every element but the last is followed by the next field tag
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new UserStudyData();
                        input.readMessage(newArray[i]);
                        input.a();
                    }
                    // The last element is read without consuming a following tag, so the outer
                    // loop reads that tag itself.
                    newArray[i] = new UserStudyData();
                    input.readMessage(newArray[i]);
                    studyStatistics = newArray;
                    break;
                }
                // Tag 34 is field 4, length-delimited: (4 << 3) | 2.
                case 34: {
                    reportSchema_ = input.k();
                    bitField0_ |= 2;
                    break;
                }
                // Tag 42 is field 5, length-delimited: (5 << 3) | 2.
                case 42: {
                    title_ = input.k();
                    bitField0_ |= 4;
                    break;
                }
                // Unknown fields are skipped; a false result stops parsing with the fields read so
                // far.
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    /**
     * Parses a whole byte array into a new report through MessageNano.mergeFrom, which reports
     * malformed input as InvalidProtocolBufferNanoException.
     */
    public static StudyReportBriefInfo parseFrom(
            byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20797);
        if (proxy.isSupported) {
            return (StudyReportBriefInfo) proxy.result;
        }
        return MessageNano.mergeFrom(new StudyReportBriefInfo(), data);
    }

    /**
     * Reads a new report from the stream's current position until mergeFrom returns.
     */
    public static StudyReportBriefInfo parseFrom(
            CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20795);
        if (proxy.isSupported) {
            return (StudyReportBriefInfo) proxy.result;
        }
        return new StudyReportBriefInfo().mergeFrom(input);
    }
}
