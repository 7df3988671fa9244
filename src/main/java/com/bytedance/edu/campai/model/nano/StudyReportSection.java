/*
 * Holds one protobuf-nano message and converts it to and from the protobuf wire format: title,
 * subtitle, report schema and report list schema strings plus a repeated list of UserStudyData
 * entries. Each string has a presence bit in bitField0_ (1 title, 2 subtitle, 4 report schema, 8
 * report list schema). The setters and mergeFrom set these bits, the clear methods reset them, and
 * writeTo and computeSerializedSize read them to decide what to emit. The repeated field has no
 * bit and is written only for its non-null entries. mergeFrom overwrites strings and appends
 * incoming list entries to existing ones, and several methods first return PatchProxy's result
 * when it reports the call as supported.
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

public final class StudyReportSection extends MessageNano {
    /**
     * Lazily built shared zero-length array returned by emptyArray; volatile so other threads see
     * the finished array.
     */
    private static volatile StudyReportSection[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Field 3; it holds the shared empty array after clear(), and null entries are ignored when
     * writing and sizing.
     */
    public UserStudyData[] studyStatistics;
    /**
     * Presence bits for the four strings: 1 title_, 2 subTitle_, 4 reportSchema_, 8
     * reportListSchema_.
     */
    private int bitField0_;
    /**
     * Field 1; an empty string with bit 1 clear is not written, but after setTitle("") the empty
     * value is written.
     */
    private String title_;
    private String subTitle_;
    private String reportSchema_;
    private String reportListSchema_;

    /**
     * clear() sets the defaults: empty strings, empty list and no presence bits.
     */
    public StudyReportSection() {
        clear();
    }

    public static StudyReportSection[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                // The second null check under the lock keeps two racing first callers from each
                // creating an array.
                if (_emptyArray == null) {
                    _emptyArray = new StudyReportSection[0];
                }
            }
        }
        return _emptyArray;
    }

    public static StudyReportSection parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // A supported PatchProxy result short-circuits the parse.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20806);
        if (result.isSupported) {
            return (StudyReportSection) result.result;
        }
        // Parsing into a new instance means no earlier field values are merged in.
        return (StudyReportSection) MessageNano.mergeFrom(new StudyReportSection(), data);
    }

    public static StudyReportSection parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20812);
        if (result.isSupported) {
            return (StudyReportSection) result.result;
        }
        return new StudyReportSection().mergeFrom(input);
    }

    public String getTitle() {
        return this.title_;
    }

    /**
     * Null is refused with NullPointerException and clearTitle is the way to unset; a successful
     * set marks bit 1.
     */
    public StudyReportSection setTitle(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 20807);
        if (result.isSupported) {
            return (StudyReportSection) result.result;
        } else if (value != null) {
            this.title_ = value;
            this.bitField0_ |= 1;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 1) != 0;
    }

    public StudyReportSection clearTitle() {
        this.title_ = "";
        // -2 is ~1, dropping only the title bit: flags 15 become 14.
        this.bitField0_ &= -2;
        return this;
    }

    public String getSubTitle() {
        return this.subTitle_;
    }

    /**
     * Same null rule as setTitle; marks bit 2.
     */
    public StudyReportSection setSubTitle(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 20805);
        if (result.isSupported) {
            return (StudyReportSection) result.result;
        } else if (value != null) {
            this.subTitle_ = value;
            this.bitField0_ |= 2;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public boolean hasSubTitle() {
        return (this.bitField0_ & 2) != 0;
    }

    public StudyReportSection clearSubTitle() {
        this.subTitle_ = "";
        // -3 is ~2: flags 15 become 13, and the other strings keep their presence.
        this.bitField0_ &= -3;
        return this;
    }

    public String getReportSchema() {
        return this.reportSchema_;
    }

    /**
     * Marks bit 4; a null value throws unless a patch takes the call.
     */
    public StudyReportSection setReportSchema(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 20813);
        if (result.isSupported) {
            return (StudyReportSection) result.result;
        } else if (value != null) {
            this.reportSchema_ = value;
            this.bitField0_ |= 4;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public boolean hasReportSchema() {
        return (this.bitField0_ & 4) != 0;
    }

    public StudyReportSection clearReportSchema() {
        this.reportSchema_ = "";
        // -5 is ~4: flags 15 become 11, clearing only the report schema bit.
        this.bitField0_ &= -5;
        return this;
    }

    public String getReportListSchema() {
        return this.reportListSchema_;
    }

    /**
     * Marks bit 8; a null value throws unless a patch takes the call.
     */
    public StudyReportSection setReportListSchema(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 20810);
        if (result.isSupported) {
            return (StudyReportSection) result.result;
        } else if (value != null) {
            this.reportListSchema_ = value;
            this.bitField0_ |= 8;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public boolean hasReportListSchema() {
        return (this.bitField0_ & 8) != 0;
    }

    public StudyReportSection clearReportListSchema() {
        this.reportListSchema_ = "";
        // -9 is ~8: flags 15 become 7.
        this.bitField0_ &= -9;
        return this;
    }

    public StudyReportSection clear() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20811);
        if (result.isSupported) {
            return (StudyReportSection) result.result;
        }
        // Resetting the bit field means no string counts as present until it is set again.
        this.bitField0_ = 0;
        this.title_ = "";
        this.subTitle_ = "";
        this.studyStatistics = UserStudyData.emptyArray();
        this.reportSchema_ = "";
        this.reportListSchema_ = "";
        // -1 marks the cached serialized size as unknown so it is computed afresh.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields go out in field-number order 1 to 5, with the list between subtitle and report
        // schema, the same order computeSerializedSize sizes them in.
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20808).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                output.writeString(1, this.title_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeString(2, this.subTitle_);
            }
            UserStudyData[] userStudyDataArr = this.studyStatistics;
            // Each non-null entry is written as a separate field-3 record; a null or empty array
            // writes nothing.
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
            if ((this.bitField0_ & 4) != 0) {
                output.writeString(4, this.reportSchema_);
            }
            if ((this.bitField0_ & 8) != 0) {
                output.writeString(5, this.reportListSchema_);
            }
            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20809);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Each term added here has to mirror a write in writeTo; changing one without the other
        // makes the computed size and the written bytes disagree.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.subTitle_);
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
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.reportSchema_);
        }
        // The list schema term is added only when bit 8 is set, as in writeTo.
        return (this.bitField0_ & 8) != 0 ? size + CodedOutputByteBufferNano.computeStringSize(5, this.reportListSchema_) : size;
    }

    @Override
    public StudyReportSection mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20814);
        if (result.isSupported) {
            return (StudyReportSection) result.result;
        }
        while (true) {
            // A tag is field number << 3 | wire type, so 10, 18, 26, 34 and 42 are fields 1 to 5,
            // all length-delimited.
            int tag = input.a();
            switch (tag) {
                // Field number 0 is not valid in protobuf, so a zero tag ends the loop and returns
                // the message read so far.
                case 0:
                    return this;
                case 10:
                    // A repeated occurrence of a string field overwrites the earlier value, and
                    // its bit stays set.
                    this.title_ = input.k();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.subTitle_ = input.k();
                    this.bitField0_ |= 2;
                    break;
                case 26: {
                    // Counts the run of consecutive field-3 entries, starting with the current
                    // one.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int i = this.studyStatistics == null ? 0 : this.studyStatistics.length;
                    // Appends to existing entries: with 1 held and a run of 2, the array has 3
                    // slots and indexes 1 and 2 are filled.
                    UserStudyData[] newArray = new UserStudyData[arrayLength + i];
                    if (i != 0) {
                        System.arraycopy(this.studyStatistics, 0, newArray, 0, i);
                    }
                    // Every entry but the last reads one message and then one more tag, which
                    // belongs to the next entry in the run.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new UserStudyData();
                        input.readMessage(newArray[i]);
                        // consume the tag of the next repeated element
                        input.a();
                    }
                    // The final entry reads no trailing tag, so the outer loop sees the next tag
                    // itself.
                    newArray[i] = new UserStudyData();
                    input.readMessage(newArray[i]);
                    // The field is replaced only after the whole run has been read.
                    this.studyStatistics = newArray;
                    break;
                }
                case 34:
                    this.reportSchema_ = input.k();
                    this.bitField0_ |= 4;
                    break;
                case 42:
                    this.reportListSchema_ = input.k();
                    this.bitField0_ |= 8;
                    break;
                default:
                    // Unknown tags are skipped; when the skip reports false, parsing stops and the
                    // message read so far is returned.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
