/*
 * Holds a picture book result report: a study request context, a picture book id, an answer mode,
 * a draw index, a subject and two result messages on fields 21 and 22. It converts to and from
 * protocol buffer bytes through MessageNano. Four scalars are private, with presence bits in
 * bitField0_ (1 pictureBookId_, 2 answerMode_, 4 drawIndex_, 8 subject_); the three nested
 * messages are public and present when non-null. mergeFrom keeps only listed values for
 * answerMode_ and subject_, and writeTo emits present fields in ascending field number.
 * computeSerializedSize repeats writeTo's conditions so the cached size matches. Both result
 * messages may be set together, and each is written when non-null.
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

public final class ReqOfReportPictureBookResult extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static volatile ReqOfReportPictureBookResult[] _emptyArray;
    private int answerMode_;
    /**
     * Presence bits: 1 pictureBookId_, 2 answerMode_, 4 drawIndex_, 8 subject_.
     */
    private int bitField0_;
    public Choice3From6PictureBookResult choice3From6PictureBookResult;
    public CommonPictureBookResult commonPictureBookResult;
    private int drawIndex_;
    private long pictureBookId_;
    public UserLessonStudyRequestContext studyReqContext;
    private int subject_;

    public static ReqOfReportPictureBookResult[] emptyArray() {
        // Lazily creates one shared empty array, rechecking under the shared nano lock so only one
        // is ever published.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfReportPictureBookResult[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReqOfReportPictureBookResult() {
        clear();
    }

    public ReqOfReportPictureBookResult clear() {
        // Clearing every bit makes all four scalars absent, so none is serialized until set again.
        this.bitField0_ = 0;
        this.studyReqContext = null;
        this.pictureBookId_ = 0;
        this.answerMode_ = 0;
        this.drawIndex_ = 0;
        this.subject_ = 0;
        this.choice3From6PictureBookResult = null;
        this.commonPictureBookResult = null;
        // -1 forces the base class to recompute the size on next use.
        this.cachedSize = -1;
        return this;
    }

    public long getPictureBookId() {
        return this.pictureBookId_;
    }

    public ReqOfReportPictureBookResult setPictureBookId(long pictureBookId) {
        // Any long, including 0, marks the id present.
        this.pictureBookId_ = pictureBookId;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasPictureBookId() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfReportPictureBookResult clearPictureBookId() {
        this.pictureBookId_ = 0;
        this.bitField0_ &= -2;
        return this;
    }

    public int getAnswerMode() {
        return this.answerMode_;
    }

    /**
     * This setter accepts any int, unlike mergeFrom, so a value outside 0, 10001 and 10002 set
     * here is stored and written.
     */
    public ReqOfReportPictureBookResult setAnswerMode(int answerMode) {
        this.answerMode_ = answerMode;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasAnswerMode() {
        return (this.bitField0_ & 2) != 0;
    }

    public ReqOfReportPictureBookResult clearAnswerMode() {
        this.answerMode_ = 0;
        // -3 is every bit but 2, clearing only the answerMode_ bit; e.g. 15 becomes 13.
        this.bitField0_ &= -3;
        return this;
    }

    public int getDrawIndex() {
        return this.drawIndex_;
    }

    public ReqOfReportPictureBookResult setDrawIndex(int drawIndex) {
        this.drawIndex_ = drawIndex;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasDrawIndex() {
        return (this.bitField0_ & 4) != 0;
    }

    public ReqOfReportPictureBookResult clearDrawIndex() {
        this.drawIndex_ = 0;
        // -5 is every bit but 4; e.g. 15 becomes 11.
        this.bitField0_ &= -5;
        return this;
    }

    public int getSubject() {
        return this.subject_;
    }

    public ReqOfReportPictureBookResult setSubject(int subject) {
        this.subject_ = subject;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasSubject() {
        return (this.bitField0_ & 8) != 0;
    }

    public ReqOfReportPictureBookResult clearSubject() {
        this.subject_ = 0;
        // -9 is every bit but 8; e.g. 15 becomes 7.
        this.bitField0_ &= -9;
        return this;
    }

    @Override
    public ReqOfReportPictureBookResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19721);
        if (proxy.isSupported) {
            return (ReqOfReportPictureBookResult) proxy.result;
        }
        // Tags follow field number << 3 | wire type: 10 is field 1 length-delimited, 16, 24, 32
        // and 40 are fields 2 to 5 as varints, and 170 = 21 << 3 | 2 and 178 = 22 << 3 | 2 are the
        // two result messages.
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                // An existing context is reused, so repeated occurrences merge into it.
                if (this.studyReqContext == null) {
                    this.studyReqContext = new UserLessonStudyRequestContext();
                }
                input.a(this.studyReqContext);
            } else if (tag == 16) {
                // The last occurrence of field 2 wins.
                this.pictureBookId_ = input.f();
                this.bitField0_ |= 1;
            } else if (tag == 24) {
                // Unknown enum values are dropped.
                int value = input.g();
                // For example, a wire value of 5 is read and discarded, leaving answerMode_ and
                // its bit as they were before this tag.
                if (value == 0 || value == 10001 || value == 10002) {
                    this.answerMode_ = value;
                    this.bitField0_ |= 2;
                }
            } else if (tag != 32) {
                if (tag != 40) {
                    if (tag == 170) {
                        // Each result message is created only once and later occurrences merge
                        // into it.
                        if (this.choice3From6PictureBookResult == null) {
                            this.choice3From6PictureBookResult = new Choice3From6PictureBookResult();
                        }
                        input.a(this.choice3From6PictureBookResult);
                    } else if (tag == 178) {
                        if (this.commonPictureBookResult == null) {
                            this.commonPictureBookResult = new CommonPictureBookResult();
                        }
                        input.a(this.commonPictureBookResult);
                    } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    int subjectValue = input.g();
                    // Only 0 to 3 are kept; e.g. 4 is consumed but ignored, so an earlier subject
                    // survives.
                    if (subjectValue == 0 || subjectValue == 1 || subjectValue == 2 || subjectValue == 3) {
                        this.subject_ = subjectValue;
                        this.bitField0_ |= 8;
                    }
                }
            } else {
                // drawIndex_ has no value check, so any int read is stored.
                this.drawIndex_ = input.g();
                this.bitField0_ |= 4;
            }
        }
    }

    public static ReqOfReportPictureBookResult parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19719);
        if (proxy.isSupported) {
            return (ReqOfReportPictureBookResult) proxy.result;
        }
        // A new instance ensures the result reflects only the given bytes.
        return MessageNano.mergeFrom(new ReqOfReportPictureBookResult(), data);
    }

    public static ReqOfReportPictureBookResult parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19720);
        if (proxy.isSupported) {
            return (ReqOfReportPictureBookResult) proxy.result;
        }
        return new ReqOfReportPictureBookResult().mergeFrom(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // When the proxy handles the call, nothing is written.
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 19717).isSupported) {
            UserLessonStudyRequestContext userLessonStudyRequestContext = this.studyReqContext;
            if (userLessonStudyRequestContext != null) {
                codedOutputByteBufferNano.b(1, userLessonStudyRequestContext);
            }
            // Scalars are written only when their bits are set, so a cleared field is skipped even
            // though its getter returns 0.
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.b(2, this.pictureBookId_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.a(3, this.answerMode_);
            }
            if ((this.bitField0_ & 4) != 0) {
                codedOutputByteBufferNano.a(4, this.drawIndex_);
            }
            if ((this.bitField0_ & 8) != 0) {
                codedOutputByteBufferNano.a(5, this.subject_);
            }
            // Fields 21 and 22 are written last, keeping the output in ascending field-number
            // order.
            Choice3From6PictureBookResult choice3From6PictureBookResult2 = this.choice3From6PictureBookResult;
            if (choice3From6PictureBookResult2 != null) {
                codedOutputByteBufferNano.b(21, choice3From6PictureBookResult2);
            }
            CommonPictureBookResult commonPictureBookResult2 = this.commonPictureBookResult;
            if (commonPictureBookResult2 != null) {
                codedOutputByteBufferNano.b(22, commonPictureBookResult2);
            }
            // Base class output is appended after all known fields.
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19718);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Every term repeats the condition of the matching write in writeTo, so the computed size
        // equals the bytes actually emitted.
        int computeSerializedSize = super.computeSerializedSize();
        UserLessonStudyRequestContext userLessonStudyRequestContext = this.studyReqContext;
        if (userLessonStudyRequestContext != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(1, userLessonStudyRequestContext);
        }
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(2, this.pictureBookId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            // Bit checks here must use the same masks as writeTo for each field number.
            computeSerializedSize += CodedOutputByteBufferNano.g(3, this.answerMode_);
        }
        if ((this.bitField0_ & 4) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(4, this.drawIndex_);
        }
        if ((this.bitField0_ & 8) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(5, this.subject_);
        }
        Choice3From6PictureBookResult choice3From6PictureBookResult2 = this.choice3From6PictureBookResult;
        if (choice3From6PictureBookResult2 != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(21, choice3From6PictureBookResult2);
        }
        CommonPictureBookResult commonPictureBookResult2 = this.commonPictureBookResult;
        // The last result message adds its term only when non-null, just as it is only written
        // then.
        return commonPictureBookResult2 != null ? computeSerializedSize + CodedOutputByteBufferNano.d(22, commonPictureBookResult2) : computeSerializedSize;
    }
}
