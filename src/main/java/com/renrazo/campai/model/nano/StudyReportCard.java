/*
 * Holds one report message with two nested messages and three optional strings, and converts it to
 * and from the protobuf nano wire form. The nested messages lessonMeta and studyStatistics count
 * as present when non-null. Each string has a bit in bitField0_ (1 reportSchema_, 2
 * reportListSchema_, 4 title_) that the setters, clearers, mergeFrom and has* methods share.
 * writeTo and computeSerializedSize walk the same presence tests in field-number order 1 to 5. The
 * setters, writeTo, computeSerializedSize, mergeFrom and both parseFrom methods first call
 * PatchProxy.proxy and return its result instead when isSupported is set.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class StudyReportCard extends com.google.protobuf.nano.MessageNano {
    /**
     * One zero-length array, shared by all callers of emptyArray and built on its first call;
     * volatile so a thread that reads it as non-null also sees the finished array.
     */
    private static volatile StudyReportCard[] _emptyArray;

    /**
     * A string counts as present by its bit, not by its content: setReportSchema("") still sets
     * bit 1, so writeTo includes field 3 with an empty value.
     */
    private int bitField0_;
    /**
     * Carries no bit: writeTo and computeSerializedSize include it whenever it is non-null, so
     * assigning null is the way to drop it, and hasX methods do not exist for it.
     */
    public LessonMeta lessonMeta;
    public StudyStatistics studyStatistics;
    private String reportSchema_;
    private String reportListSchema_;
    private String title_;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Double-checked locking on InternalNano.c: the outer null test skips the lock once the array
     * exists, and the inner test stops two threads that both passed the outer test from each
     * creating an array.
     */
    public static StudyReportCard[] emptyArray() {
        if (_emptyArray == null) {
            synchronized(com.google.protobuf.nano.InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new StudyReportCard[0];
                }
            }
        }

        return _emptyArray;
    }

    public String getReportSchema() {
        return this.reportSchema_;
    }

    public StudyReportCard setReportSchema(String value) {
        // When the PatchProxy result reports isSupported, its result is returned and the null
        // check and assignment below never run.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19400);
        if (result.isSupported) {
            return (StudyReportCard) result.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.reportSchema_ = value;
            this.bitField0_ |= 1;
            return this;
        }
    }

    public boolean hasReportSchema() {
        return (this.bitField0_ & 1) != 0;
    }

    public StudyReportCard clearReportSchema() {
        this.reportSchema_ = "";
        // -2 is ~1, so only the reportSchema_ bit is cleared and the other two flags stay;
        // afterwards hasReportSchema is false and the getter returns the empty string.
        this.bitField0_ &= -2;
        return this;
    }

    public String getReportListSchema() {
        return this.reportListSchema_;
    }

    public StudyReportCard setReportListSchema(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19396);
        if (result.isSupported) {
            return (StudyReportCard) result.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.reportListSchema_ = value;
            this.bitField0_ |= 2;
            return this;
        }
    }

    public boolean hasReportListSchema() {
        return (this.bitField0_ & 2) != 0;
    }

    public StudyReportCard clearReportListSchema() {
        this.reportListSchema_ = "";
        // -3 is ~2: clears only the reportListSchema_ bit.
        this.bitField0_ &= -3;
        return this;
    }

    public String getTitle() {
        return this.title_;
    }

    public StudyReportCard setTitle(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19402);
        if (result.isSupported) {
            return (StudyReportCard) result.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.title_ = value;
            this.bitField0_ |= 4;
            return this;
        }
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 4) != 0;
    }

    public StudyReportCard clearTitle() {
        this.title_ = "";
        // -5 is ~4: clears only the title_ bit.
        this.bitField0_ &= -5;
        return this;
    }

    public StudyReportCard() {
        // Every new instance starts from the cleared state, which both parseFrom methods rely on
        // to begin with no fields set.
        this.clear();
    }

    public StudyReportCard clear() {
        this.bitField0_ = 0;
        this.lessonMeta = null;
        this.studyStatistics = null;
        this.reportSchema_ = "";
        this.reportListSchema_ = "";
        this.title_ = "";
        // -1 is the nano runtime's mark that the size has not been computed, so a size cached
        // before the reset is not reused.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // If the proxy reports isSupported, nothing below runs. Otherwise fields go out in
        // field-number order 1 to 5 under the same presence tests as computeSerializedSize, so a
        // field added or changed here must be changed there too or the computed size will not
        // match what is written.
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19397).isSupported) {
            LessonMeta lessonMeta = this.lessonMeta;
            if (lessonMeta != null) {
                output.b(1, lessonMeta);
            }

            StudyStatistics studyStatistics = this.studyStatistics;
            if (studyStatistics != null) {
                output.b(2, studyStatistics);
            }

            // Example: after only setTitle("") bitField0_ is 4, so this branch and the next are
            // skipped and only the field 5 branch runs.
            if ((1 & this.bitField0_) != 0) {
                output.a(3, this.reportSchema_);
            }

            if ((this.bitField0_ & 2) != 0) {
                output.a(4, this.reportListSchema_);
            }

            if ((this.bitField0_ & 4) != 0) {
                output.a(5, this.title_);
            }

            // Called after the known fields, so they come first in the output.
            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        // Adds one term per present field onto the base size; with bitField0_ = 0 and both nested
        // messages null the result is just super.computeSerializedSize().
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19398);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            int size = super.computeSerializedSize();
            LessonMeta lessonMeta = this.lessonMeta;
            if (lessonMeta != null) {
                size += CodedOutputByteBufferNano.d(1, lessonMeta);
            }

            StudyStatistics studyStatistics = this.studyStatistics;
            if (studyStatistics != null) {
                size += CodedOutputByteBufferNano.d(2, studyStatistics);
            }

            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.b(3, this.reportSchema_);
            }

            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.b(4, this.reportListSchema_);
            }

            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.b(5, this.title_);
            }

            return size;
        }
    }

    @Override
    public StudyReportCard mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        // Does not clear first: fields absent from the input keep their current values and bits,
        // and a string field seen twice ends with the later value.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19399);
        if (result.isSupported) {
            return (StudyReportCard) result.result;
        } else {
            while(true) {
                while(true) {
                    // tag = (field number << 3) | wire type; 0 marks the end of input
                    int tag = input.a();
                    if (tag == 0) {
                        return this;
                    }

                    // Expected tags are 10, 18, 26, 34 and 42, which are fields 1 to 5 with wire
                    // type 2; for example 42 = (5 << 3) | 2. A known field number arriving with
                    // another wire type matches none of these and goes to WireFormatNano.a like an unknown tag.
                    // A false result from WireFormatNano.a ends the parse and returns the message as built so
                    // far.
                    if (tag != 10) {
                        if (tag != 18) {
                            if (tag != 26) {
                                if (tag != 34) {
                                    if (tag != 42) {
                                        if (!WireFormatNano.a(input, tag)) {
                                            return this;
                                        }
                                    } else {
                                        this.title_ = input.k();
                                        this.bitField0_ |= 4;
                                    }
                                } else {
                                    this.reportListSchema_ = input.k();
                                    this.bitField0_ |= 2;
                                }
                            } else {
                                this.reportSchema_ = input.k();
                                this.bitField0_ |= 1;
                            }
                        } else {
                            // An existing studyStatistics is kept and passed to input.a, so a
                            // repeated field 2 goes into the same object; only a null field gets a
                            // new instance.
                            if (this.studyStatistics == null) {
                                this.studyStatistics = new StudyStatistics();
                            }

                            input.a(this.studyStatistics);
                        }
                    } else {
                        // Same reuse rule as studyStatistics: an existing lessonMeta is kept
                        // rather than replaced.
                        if (this.lessonMeta == null) {
                            this.lessonMeta = new LessonMeta();
                        }

                        input.a(this.lessonMeta);
                    }
                }
            }
        }
    }

    /**
     * Parses into a new, cleared instance, so no earlier state carries over; parse errors surface
     * as InvalidProtocolBufferNanoException.
     */
    public static StudyReportCard parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19401);
        if (result.isSupported) {
            return (StudyReportCard) result.result;
        } else {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new StudyReportCard(), data);
        }
    }

    public static StudyReportCard parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19403);
        if (result.isSupported) {
            return (StudyReportCard) result.result;
        } else {
            // Fills a fresh instance until mergeFrom returns on a zero tag or a false
            // WireFormatNano.a result.
            return (new StudyReportCard()).mergeFrom(input);
        }
    }
}
