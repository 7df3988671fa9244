/*
 * Holds one protobuf-nano message and converts it to and from the protobuf wire format: a lesson
 * metadata sub-message, a last-study timestamp, a repeated list of UserStudyData entries and a
 * report schema string. The timestamp and schema record presence in bitField0_ (bit 1 and bit 2),
 * so writeTo and computeSerializedSize emit them only once set. lessonMeta counts as present when
 * non-null, and the list counts as present when it holds non-null entries. mergeFrom reads tags
 * until a zero tag or an unparsable unknown field, appending list entries to any already held.
 * Several methods first hand the call to PatchProxy and return its result instead when it reports
 * the call as supported.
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

public final class StudyReportBriefInfoV2 extends MessageNano {
    /**
     * Shared zero-length array created lazily by emptyArray; volatile so a thread that sees it
     * non-null also sees the finished array.
     */
    private static volatile StudyReportBriefInfoV2[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Field 1; it has no presence bit, so it is written only when non-null, and mergeFrom merges
     * into an existing instance rather than replacing it.
     */
    public LessonMetaV2 lessonMeta;
    /**
     * Field 3; clear() sets it to the shared empty array, and null entries are skipped when
     * writing and sizing.
     */
    public UserStudyData[] studyStatistics;
    /**
     * Presence bits: 1 for lastStudyTime_, 2 for reportSchema_; clear() zeroes both.
     */
    private int bitField0_;
    private String reportSchema_;
    private long lastStudyTime_;

    /**
     * Starts from the cleared state: empty schema, empty list, null lessonMeta and no presence bit
     * set.
     */
    public StudyReportBriefInfoV2() {
        clear();
    }

    public static StudyReportBriefInfoV2[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                // Checked again inside the lock so concurrent first callers still create only one
                // array.
                if (_emptyArray == null) {
                    _emptyArray = new StudyReportBriefInfoV2[0];
                }
            }
        }
        return _emptyArray;
    }

    public static StudyReportBriefInfoV2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // When PatchProxy reports the call as supported, its result is returned and the parsing
        // below is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20799);
        if (result.isSupported) {
            return (StudyReportBriefInfoV2) result.result;
        }
        // Merging into a fresh instance makes this a plain parse, with no earlier values carried
        // over.
        return (StudyReportBriefInfoV2) MessageNano.mergeFrom(new StudyReportBriefInfoV2(), data);
    }

    public static StudyReportBriefInfoV2 parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20798);
        if (result.isSupported) {
            return (StudyReportBriefInfoV2) result.result;
        }
        return new StudyReportBriefInfoV2().mergeFrom(input);
    }

    public long getLastStudyTime() {
        return this.lastStudyTime_;
    }

    /**
     * Sets bit 1 even for 0, so an explicitly set zero is still written by writeTo.
     */
    public StudyReportBriefInfoV2 setLastStudyTime(long value) {
        this.lastStudyTime_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasLastStudyTime() {
        return (this.bitField0_ & 1) != 0;
    }

    public StudyReportBriefInfoV2 clearLastStudyTime() {
        this.lastStudyTime_ = 0;
        // -2 is ~1, so only the timestamp's presence bit is dropped, e.g. flags 3 become 2.
        this.bitField0_ &= -2;
        return this;
    }

    public String getReportSchema() {
        return this.reportSchema_;
    }

    /**
     * Null is rejected with NullPointerException unless a patch takes the call first;
     * clearReportSchema is the way to unset.
     */
    public StudyReportBriefInfoV2 setReportSchema(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 20803);
        if (result.isSupported) {
            return (StudyReportBriefInfoV2) result.result;
        } else if (value != null) {
            this.reportSchema_ = value;
            this.bitField0_ |= 2;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public boolean hasReportSchema() {
        return (this.bitField0_ & 2) != 0;
    }

    public StudyReportBriefInfoV2 clearReportSchema() {
        this.reportSchema_ = "";
        // -3 is ~2, so flags 3 become 1 and the timestamp keeps its presence.
        this.bitField0_ &= -3;
        return this;
    }

    public StudyReportBriefInfoV2 clear() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20804);
        if (result.isSupported) {
            return (StudyReportBriefInfoV2) result.result;
        }
        this.bitField0_ = 0;
        this.lessonMeta = null;
        this.lastStudyTime_ = 0;
        this.studyStatistics = UserStudyData.emptyArray();
        this.reportSchema_ = "";
        // -1 marks the cached serialized size as unknown, so a later size query recomputes it
        // after this reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // The body runs only when PatchProxy does not take the call; fields are written in
        // field-number order 1 to 4.
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20800).isSupported) {
            LessonMetaV2 lessonMetaV2 = this.lessonMeta;
            if (lessonMetaV2 != null) {
                output.b(1, lessonMetaV2);
            }
            // Written when the presence bit is set, not when the value is non-zero.
            if ((this.bitField0_ & 1) != 0) {
                output.b(2, this.lastStudyTime_);
            }
            UserStudyData[] userStudyDataArr = this.studyStatistics;
            // Each non-null element becomes its own field-3 record; an array of three with one
            // null yields two records.
            if (userStudyDataArr != null && userStudyDataArr.length > 0) {
                int i = 0;
                while (true) {
                    UserStudyData[] userStudyDataArr2 = this.studyStatistics;
                    if (i >= userStudyDataArr2.length) {
                        break;
                    }
                    UserStudyData element = userStudyDataArr2[i];
                    if (element != null) {
                        output.b(3, element);
                    }
                    i++;
                }
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeString(4, this.reportSchema_);
            }
            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20801);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Every term below must match the corresponding write in writeTo, or the computed size
        // will disagree with the bytes written.
        int size = super.computeSerializedSize();
        LessonMetaV2 lessonMetaV2 = this.lessonMeta;
        if (lessonMetaV2 != null) {
            size += CodedOutputByteBufferNano.d(1, lessonMetaV2);
        }
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(2, this.lastStudyTime_);
        }
        UserStudyData[] userStudyDataArr = this.studyStatistics;
        if (userStudyDataArr != null && userStudyDataArr.length > 0) {
            int i = 0;
            while (true) {
                UserStudyData[] userStudyDataArr2 = this.studyStatistics;
                if (i >= userStudyDataArr2.length) {
                    break;
                }
                UserStudyData element = userStudyDataArr2[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.d(3, element);
                }
                i++;
            }
        }
        return (this.bitField0_ & 2) != 0 ? size + CodedOutputByteBufferNano.computeStringSize(4, this.reportSchema_) : size;
    }

    @Override
    public StudyReportBriefInfoV2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20802);
        if (result.isSupported) {
            return (StudyReportBriefInfoV2) result.result;
        }
        while (true) {
            // A tag is field number << 3 | wire type: 10 is field 1 length-delimited, 16 is field
            // 2 varint, and 26 and 34 are fields 3 and 4 length-delimited.
            int tag = input.a();
            switch (tag) {
                // A zero tag stops the loop and returns the message as read so far.
                case 0:
                    return this;
                case 10:
                    // Reuses an existing lessonMeta, so repeated occurrences of field 1 merge into
                    // one sub-message.
                    if (this.lessonMeta == null) {
                        this.lessonMeta = new LessonMetaV2();
                    }
                    input.readMessage(this.lessonMeta);
                    break;
                case 16:
                    this.lastStudyTime_ = input.f();
                    this.bitField0_ |= 1;
                    break;
                case 26: {
                    // Counts how many field-3 entries follow back to back, starting with the
                    // current one.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int i = this.studyStatistics == null ? 0 : this.studyStatistics.length;
                    // New entries are appended after existing ones: with 2 held and a run of 3,
                    // the array has 5 slots and indexes 2 to 4 are filled.
                    UserStudyData[] newArray = new UserStudyData[arrayLength + i];
                    if (i != 0) {
                        System.arraycopy(this.studyStatistics, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new UserStudyData();
                        input.readMessage(newArray[i]);
                        // consume the tag of the next repeated element
                        input.a();
                    }
                    // The last entry is read without taking a further tag, leaving the next tag
                    // for the outer loop.
                    newArray[i] = new UserStudyData();
                    input.readMessage(newArray[i]);
                    // The field is replaced only after the whole run has been read.
                    this.studyStatistics = newArray;
                    break;
                }
                case 34:
                    this.reportSchema_ = input.k();
                    this.bitField0_ |= 2;
                    break;
                default:
                    // Unrecognised tags are skipped; a false result ends parsing and returns what
                    // has been read.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
