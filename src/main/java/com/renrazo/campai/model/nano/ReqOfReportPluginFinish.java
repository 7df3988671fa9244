/*
 * Holds a lesson id, a study stage and a plugin id as a protobuf nano message whose optional
 * fields are marked present by bits in bitField0_. The setters and clear methods change a value
 * and its bit together. writeTo and computeSerializedSize both look only at fields whose bit is
 * set, so they must stay in step. mergeFrom fills values and bits from tagged input, and both
 * parseFrom variants merge into a fresh instance. Most non-trivial methods first call
 * PatchProxy.proxy and return its result instead when that result reports isSupported.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class ReqOfReportPluginFinish extends com.google.protobuf.nano.MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static volatile ReqOfReportPluginFinish[] _emptyArray;
    /**
     * Presence bits: 1 for lessonId_, 2 for studyStage_, 4 for pluginId_. A field counts as
     * present only when its bit is set, so an explicitly set zero is written while an unset zero
     * is not.
     */
    private int bitField0_;
    private long lessonId_;
    private String pluginId_;
    private int studyStage_;

    public long getLessonId() {
        return this.lessonId_;
    }

    public ReqOfReportPluginFinish setLessonId(long value) {
        this.lessonId_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasLessonId() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfReportPluginFinish clearLessonId() {
        this.lessonId_ = 0;
        // -2 is ~1 in two's complement, so only the lessonId_ bit drops and the other presence
        // bits stay as they were.
        this.bitField0_ &= -2;
        return this;
    }

    public int getStudyStage() {
        return this.studyStage_;
    }

    public ReqOfReportPluginFinish setStudyStage(int value) {
        this.studyStage_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasStudyStage() {
        return (this.bitField0_ & 2) != 0;
    }

    public ReqOfReportPluginFinish clearStudyStage() {
        this.studyStage_ = 0;
        this.bitField0_ &= -3;
        return this;
    }

    public String getPluginId() {
        return this.pluginId_;
    }

    public ReqOfReportPluginFinish setPluginId(String str) {
        // When the proxy result is not supported, a null argument throws NullPointerException and
        // leaves pluginId_ and bit 4 unchanged.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 18702);
        if (result.isSupported) {
            return (ReqOfReportPluginFinish) result.result;
        } else if (str != null) {
            this.pluginId_ = str;
            this.bitField0_ |= 4;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public boolean hasPluginId() {
        return (this.bitField0_ & 4) != 0;
    }

    public ReqOfReportPluginFinish clearPluginId() {
        // The empty string, not null, keeps getPluginId non-null after a clear, and -5 is ~4, so
        // only bit 4 is removed.
        this.pluginId_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public static ReqOfReportPluginFinish[] emptyArray() {
        // This is double-checked under a lock, so concurrent first callers end up sharing one
        // zero-length array. The volatile field makes the published array visible to readers that
        // skip the lock.
        if (_emptyArray == null) {
            synchronized (com.google.protobuf.nano.InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfReportPluginFinish[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReqOfReportPluginFinish() {
        clear();
    }

    public ReqOfReportPluginFinish clear() {
        this.bitField0_ = 0;
        this.lessonId_ = 0;
        this.studyStage_ = 0;
        this.pluginId_ = "";
        // A cachedSize of -1 marks the size as not yet computed, so a size cached for earlier
        // contents is not reused.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18700).isSupported) {
            return;
        }
        // Fields go out in ascending field number and only when their bit is set. super.writeTo
        // runs after them.
        if ((this.bitField0_ & 1) != 0) {
            output.b(1, this.lessonId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.a(2, this.studyStage_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.a(3, this.pluginId_);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18701);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // This mirrors writeTo field for field. If a field is added to one method but not the
        // other, the reported size no longer matches the bytes written.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.lessonId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.g(2, this.studyStage_);
        }
        if ((this.bitField0_ & 4) != 0) {
            return size + CodedOutputByteBufferNano.b(3, this.pluginId_);
        }
        return size;
    }

    public ReqOfReportPluginFinish mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18697);
        if (result.isSupported) {
            return (ReqOfReportPluginFinish) result.result;
        }
        while (true) {
            int tag = input.a();
            // A zero tag ends the merge. Fields already set on this instance that do not appear in
            // the input keep their values, and a repeated tag overwrites the earlier value.
            if (tag == 0) {
                return this;
            }
            // Protobuf tags are the field number shifted left by 3, plus the wire type. So 8 =
            // (1<<3)|0 is field 1 as a varint, 16 = (2<<3)|0 is field 2, and 26 = (3<<3)|2 is
            // field 3 as length-delimited.
            if (tag == 8) {
                this.lessonId_ = input.f();
                this.bitField0_ |= 1;
            } else if (tag == 16) {
                int value = input.g();
                // Only stage values 0 to 10 are kept. For example, 11 reaches default and leaves
                // studyStage_ and bit 2 untouched, even though setStudyStage accepts any int.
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
                this.pluginId_ = input.k();
                this.bitField0_ |= 4;
            } else if (!WireFormatNano.a(input, tag)) {
                return this;
            }
        }
    }

    public static ReqOfReportPluginFinish parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18698);
        if (result.isSupported) {
            return (ReqOfReportPluginFinish) result.result;
        }
        // Because the merge targets a new instance, the result holds only fields found in data.
        return com.google.protobuf.nano.MessageNano.mergeFrom(new ReqOfReportPluginFinish(), data);
    }

    public static ReqOfReportPluginFinish parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18699);
        if (result.isSupported) {
            return (ReqOfReportPluginFinish) result.result;
        }
        return new ReqOfReportPluginFinish().mergeFrom(input);
    }
}
