/*
 * Represents a stage-start report as a protobuf nano message with five optional fields: lesson id,
 * study stage, restart value, plugin id and sub-stage id. Each field has its own bit in
 * bitField0_. Setters and clear methods update a field and its bit together. writeTo and
 * computeSerializedSize include a field only when its bit is set, and they must agree field for
 * field. mergeFrom assigns fields and bits from tagged input, and both parseFrom variants merge
 * into a fresh instance. Several methods first try PatchProxy.proxy and return its result when
 * isSupported is true.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class ReqOfReportStageStart extends com.google.protobuf.nano.MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static volatile ReqOfReportStageStart[] _emptyArray;
    /**
     * Bits are 1 lessonId_, 2 studyStage_, 4 isRestart_, 8 pluginId_ and 16 subStageId_. The bit
     * values are powers of two in field order, so field 4 uses bit 8 and field 5 uses bit 16.
     */
    private int bitField0_;
    private int isRestart_;
    private long lessonId_;
    private String pluginId_;
    private int studyStage_;
    private String subStageId_;

    public long getLessonId() {
        return this.lessonId_;
    }

    public ReqOfReportStageStart setLessonId(long value) {
        this.lessonId_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasLessonId() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfReportStageStart clearLessonId() {
        this.lessonId_ = 0;
        // -2 is ~1 in two's complement, so only bit 1 is cleared.
        this.bitField0_ &= -2;
        return this;
    }

    public int getStudyStage() {
        return this.studyStage_;
    }

    public ReqOfReportStageStart setStudyStage(int value) {
        this.studyStage_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasStudyStage() {
        return (this.bitField0_ & 2) != 0;
    }

    public ReqOfReportStageStart clearStudyStage() {
        this.studyStage_ = 0;
        this.bitField0_ &= -3;
        return this;
    }

    public int getIsRestart() {
        return this.isRestart_;
    }

    /**
     * Any int is stored, and mergeFrom likewise applies no range check to this field, unlike the
     * study stage.
     */
    public ReqOfReportStageStart setIsRestart(int value) {
        this.isRestart_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasIsRestart() {
        return (this.bitField0_ & 4) != 0;
    }

    public ReqOfReportStageStart clearIsRestart() {
        this.isRestart_ = 0;
        // -5 is ~4, so this removes only the isRestart_ bit.
        this.bitField0_ &= -5;
        return this;
    }

    public String getPluginId() {
        return this.pluginId_;
    }

    public ReqOfReportStageStart setPluginId(String str) {
        // Without a supported proxy result, null throws NullPointerException and leaves pluginId_
        // and bit 8 as they were.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 18715);
        if (result.isSupported) {
            return (ReqOfReportStageStart) result.result;
        } else if (str != null) {
            this.pluginId_ = str;
            this.bitField0_ |= 8;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public boolean hasPluginId() {
        return (this.bitField0_ & 8) != 0;
    }

    public ReqOfReportStageStart clearPluginId() {
        this.pluginId_ = "";
        // The empty string keeps getPluginId non-null, and -9 equals ~8, so only bit 8 is removed.
        this.bitField0_ &= -9;
        return this;
    }

    public String getSubStageId() {
        return this.subStageId_;
    }

    public ReqOfReportStageStart setSubStageId(String str) {
        // A null argument throws NullPointerException before subStageId_ or bit 16 changes, unless
        // the proxy result is supported.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 18711);
        if (result.isSupported) {
            return (ReqOfReportStageStart) result.result;
        } else if (str != null) {
            this.subStageId_ = str;
            this.bitField0_ |= 16;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public boolean hasSubStageId() {
        return (this.bitField0_ & 16) != 0;
    }

    public ReqOfReportStageStart clearSubStageId() {
        this.subStageId_ = "";
        // -17 equals ~16, so the other four presence bits survive.
        this.bitField0_ &= -17;
        return this;
    }

    public static ReqOfReportStageStart[] emptyArray() {
        // This is double-checked locking on a volatile field, so all callers share one zero-length
        // array once it has been published.
        if (_emptyArray == null) {
            synchronized (com.google.protobuf.nano.InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfReportStageStart[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Calling clear means a new message starts with no presence bits and empty strings for both
     * string fields.
     */
    public ReqOfReportStageStart() {
        clear();
    }

    public ReqOfReportStageStart clear() {
        this.bitField0_ = 0;
        this.lessonId_ = 0;
        this.studyStage_ = 0;
        this.isRestart_ = 0;
        this.pluginId_ = "";
        this.subStageId_ = "";
        // Setting cachedSize to -1 discards any size cached for earlier contents.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18709).isSupported) {
            return;
        }
        // Fields are emitted in ascending field number 1 to 5, each only if its bit is set. An
        // unset field costs no bytes even when its value is non-zero.
        if ((this.bitField0_ & 1) != 0) {
            output.b(1, this.lessonId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.a(2, this.studyStage_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.a(3, this.isRestart_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.a(4, this.pluginId_);
        }
        if ((this.bitField0_ & 16) != 0) {
            output.a(5, this.subStageId_);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18710);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // This has to match writeTo exactly. Each set field adds its encoded size on top of the
        // super size.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.lessonId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.g(2, this.studyStage_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.g(3, this.isRestart_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.b(4, this.pluginId_);
        }
        if ((this.bitField0_ & 16) != 0) {
            // Returning here equals adding and falling through, because field 5 is the last field
            // checked.
            return size + CodedOutputByteBufferNano.b(5, this.subStageId_);
        }
        return size;
    }

    public ReqOfReportStageStart mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18713);
        if (result.isSupported) {
            return (ReqOfReportStageStart) result.result;
        }
        while (true) {
            int tag = input.a();
            // A zero tag ends the merge. Fields already present and absent from the input keep
            // their values, and a repeated tag keeps the last value read.
            if (tag == 0) {
                return this;
            }
            // Tag = field number << 3 | wire type. 8, 16 and 24 are fields 1 to 3 as varints; 34 =
            // (4<<3)|2 and 42 = (5<<3)|2 are the length-delimited string fields 4 and 5.
            if (tag == 8) {
                this.lessonId_ = input.f();
                this.bitField0_ |= 1;
            } else if (tag == 16) {
                int value = input.g();
                // Only stage values 0 to 10 are stored. A value such as 11 leaves studyStage_ and
                // bit 2 unchanged.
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
            } else if (tag == 24) {
                this.isRestart_ = input.g();
                this.bitField0_ |= 4;
            } else if (tag == 34) {
                this.pluginId_ = input.k();
                this.bitField0_ |= 8;
            } else if (tag == 42) {
                this.subStageId_ = input.k();
                this.bitField0_ |= 16;
            } else if (!WireFormatNano.a(input, tag)) {
                return this;
            }
        }
    }

    public static ReqOfReportStageStart parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18712);
        if (result.isSupported) {
            return (ReqOfReportStageStart) result.result;
        }
        // The fresh instance ensures that only fields present in data end up set.
        return com.google.protobuf.nano.MessageNano.mergeFrom(new ReqOfReportStageStart(), data);
    }

    public static ReqOfReportStageStart parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18714);
        if (result.isSupported) {
            return (ReqOfReportStageStart) result.result;
        }
        return new ReqOfReportStageStart().mergeFrom(input);
    }
}
