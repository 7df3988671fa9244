/*
 * Carries a lesson id, a study stage and a sub-stage id in a protobuf nano message, with one
 * presence bit per field in bitField0_. Setting or clearing a field updates its bit, and the bit
 * alone decides whether writeTo emits the field and whether computeSerializedSize counts it.
 * mergeFrom assigns values and bits from the tagged input stream. Each parseFrom starts from a
 * new, cleared instance. PatchProxy.proxy is consulted at the top of several methods, and a
 * supported result is returned in place of the method's own work.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class ReqOfReportStageFinish extends com.google.protobuf.nano.MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static volatile ReqOfReportStageFinish[] _emptyArray;
    /**
     * Bit 1 marks lessonId_, bit 2 marks studyStage_ and bit 4 marks subStageId_. Getters return
     * the stored value whether or not its bit is set.
     */
    private int bitField0_;
    private long lessonId_;
    private int studyStage_;
    private String subStageId_;

    public long getLessonId() {
        return this.lessonId_;
    }

    public ReqOfReportStageFinish setLessonId(long value) {
        this.lessonId_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasLessonId() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfReportStageFinish clearLessonId() {
        this.lessonId_ = 0;
        // -2 equals ~1, so this masks off only the lessonId_ presence bit.
        this.bitField0_ &= -2;
        return this;
    }

    public int getStudyStage() {
        return this.studyStage_;
    }

    public ReqOfReportStageFinish setStudyStage(int value) {
        this.studyStage_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasStudyStage() {
        return (this.bitField0_ & 2) != 0;
    }

    public ReqOfReportStageFinish clearStudyStage() {
        this.studyStage_ = 0;
        this.bitField0_ &= -3;
        return this;
    }

    public String getSubStageId() {
        return this.subStageId_;
    }

    public ReqOfReportStageFinish setSubStageId(String str) {
        // Without a supported proxy result, a null argument raises NullPointerException before
        // subStageId_ or bit 4 is touched.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 18707);
        if (result.isSupported) {
            return (ReqOfReportStageFinish) result.result;
        } else if (str != null) {
            this.subStageId_ = str;
            this.bitField0_ |= 4;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public boolean hasSubStageId() {
        return (this.bitField0_ & 4) != 0;
    }

    public ReqOfReportStageFinish clearSubStageId() {
        // Clearing stores the empty string, so getSubStageId returns "" rather than null. -5
        // equals ~4, removing only bit 4.
        this.subStageId_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public static ReqOfReportStageFinish[] emptyArray() {
        // This is lazy, double-checked initialisation. The volatile field lets callers that skip
        // the lock still see a fully built zero-length array.
        if (_emptyArray == null) {
            synchronized (com.google.protobuf.nano.InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfReportStageFinish[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Calling clear gives a new message no presence bits and an empty subStageId_.
     */
    public ReqOfReportStageFinish() {
        clear();
    }

    public ReqOfReportStageFinish clear() {
        this.bitField0_ = 0;
        this.lessonId_ = 0;
        this.studyStage_ = 0;
        this.subStageId_ = "";
        // Resetting cachedSize to -1 keeps a size computed for older contents from being reused.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18704).isSupported) {
            return;
        }
        // Each field is written only when its bit is set, and always in field-number order 1, 2,
        // 3, before super.writeTo.
        if ((this.bitField0_ & 1) != 0) {
            output.b(1, this.lessonId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.a(2, this.studyStage_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.a(3, this.subStageId_);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18705);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // This must count exactly what writeTo writes. The super size comes first, then each field
        // whose bit is set.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.lessonId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.g(2, this.studyStage_);
        }
        if ((this.bitField0_ & 4) != 0) {
            return size + CodedOutputByteBufferNano.b(3, this.subStageId_);
        }
        return size;
    }

    public ReqOfReportStageFinish mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18703);
        if (result.isSupported) {
            return (ReqOfReportStageFinish) result.result;
        }
        while (true) {
            int tag = input.a();
            // A zero tag ends the loop and returns this. Values already on the instance survive
            // unless the input carries their tag, in which case the last occurrence wins.
            if (tag == 0) {
                return this;
            }
            // Each tag is the field number times 8 plus the wire type. So 8 is field 1 as a
            // varint, 16 is field 2 as a varint, and 26 = 3*8+2 is field 3 as length-delimited.
            if (tag == 8) {
                this.lessonId_ = input.f();
                this.bitField0_ |= 1;
            } else if (tag == 16) {
                int value = input.g();
                // Only 0 through 10 are accepted for the stage. Any other decoded value, such as
                // 12, is dropped, and studyStage_ and bit 2 keep their previous state.
                switch (value) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                        this.studyStage_ = value;
                        this.bitField0_ |= 2;
                        break;
                    default:
                        break;
                }
            } else if (tag == 26) {
                this.subStageId_ = input.k();
                this.bitField0_ |= 4;
            } else if (!WireFormatNano.a(input, tag)) {
                return this;
            }
        }
    }

    public static ReqOfReportStageFinish parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18706);
        if (result.isSupported) {
            return (ReqOfReportStageFinish) result.result;
        }
        // The new instance ensures the returned message contains only what data supplies.
        return com.google.protobuf.nano.MessageNano.mergeFrom(new ReqOfReportStageFinish(), data);
    }

    public static ReqOfReportStageFinish parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18708);
        if (result.isSupported) {
            return (ReqOfReportStageFinish) result.result;
        }
        return new ReqOfReportStageFinish().mergeFrom(input);
    }
}
