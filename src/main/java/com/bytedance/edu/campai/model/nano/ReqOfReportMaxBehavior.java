/*
 * Carries one reported class behavior and converts it to and from protobuf nano bytes as fields 1
 * to 7: a behavior type, a lesson id, a study id, two time values, and video and audio id strings.
 * Each field's presence is tracked by one bit in bitField0_. Setters and parsing set the bit, the
 * clear methods reset the value and drop the bit, and writeTo and computeSerializedSize handle
 * only fields whose bit is on, in field order. clear zeroes every value and bit at once and runs
 * from the constructor. The string setters, serialization, parsing and parseFrom first consult
 * PatchProxy and return its result when that result reports isSupported.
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

public final class ReqOfReportMaxBehavior extends MessageNano {
    private static volatile ReqOfReportMaxBehavior[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    private String behaviorAudioId_;
    private long behaviorTimeInVideo_;
    private long behaviorTime_;
    private String behaviorVideoId_;
    /**
     * Presence bits: 1 classBehaviorType, 2 lessonId, 4 studyId, 8 behaviorTime, 16
     * behaviorTimeInVideo, 32 behaviorVideoId, 64 behaviorAudioId. A field set to its default
     * value is still written while its bit is on.
     */
    private int bitField0_;
    private int classBehaviorType_;
    private long lessonId_;
    private long studyId_;

    /**
     * Built on first call and shared afterwards; the null check is repeated inside the lock so
     * racing threads create only one array.
     */
    public static ReqOfReportMaxBehavior[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfReportMaxBehavior[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getClassBehaviorType() {
        return this.classBehaviorType_;
    }

    /**
     * Stores any int without a range check. mergeFrom, however, keeps only 0, 1 or 2 for this
     * field, so a value set here outside that range is written out but dropped when the bytes are
     * parsed back.
     */
    public ReqOfReportMaxBehavior setClassBehaviorType(int value) {
        this.classBehaviorType_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasClassBehaviorType() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfReportMaxBehavior clearClassBehaviorType() {
        this.classBehaviorType_ = 0;
        // Each clear mask is the bitwise complement of the field's bit, so -2 is ~1, -3 is ~2, and
        // so on up to -65 for ~64. Only that field's bit is turned off, and the others keep their
        // state.
        this.bitField0_ &= -2;
        return this;
    }

    public long getLessonId() {
        return this.lessonId_;
    }

    public ReqOfReportMaxBehavior setLessonId(long value) {
        this.lessonId_ = value;
        // Setting a value also sets bit 2, so even a value of 0 is written afterwards, unlike
        // after clearLessonId.
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasLessonId() {
        return (this.bitField0_ & 2) != 0;
    }

    public ReqOfReportMaxBehavior clearLessonId() {
        this.lessonId_ = 0;
        this.bitField0_ &= -3;
        return this;
    }

    public long getStudyId() {
        return this.studyId_;
    }

    public ReqOfReportMaxBehavior setStudyId(long value) {
        this.studyId_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasStudyId() {
        return (this.bitField0_ & 4) != 0;
    }

    public ReqOfReportMaxBehavior clearStudyId() {
        this.studyId_ = 0;
        this.bitField0_ &= -5;
        return this;
    }

    public long getBehaviorTime() {
        return this.behaviorTime_;
    }

    public ReqOfReportMaxBehavior setBehaviorTime(long value) {
        this.behaviorTime_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasBehaviorTime() {
        return (this.bitField0_ & 8) != 0;
    }

    public ReqOfReportMaxBehavior clearBehaviorTime() {
        this.behaviorTime_ = 0;
        this.bitField0_ &= -9;
        return this;
    }

    public long getBehaviorTimeInVideo() {
        return this.behaviorTimeInVideo_;
    }

    public ReqOfReportMaxBehavior setBehaviorTimeInVideo(long value) {
        this.behaviorTimeInVideo_ = value;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasBehaviorTimeInVideo() {
        return (this.bitField0_ & 16) != 0;
    }

    public ReqOfReportMaxBehavior clearBehaviorTimeInVideo() {
        this.behaviorTimeInVideo_ = 0;
        this.bitField0_ &= -17;
        return this;
    }

    public String getBehaviorVideoId() {
        return this.behaviorVideoId_;
    }

    /**
     * A null value throws NullPointerException before any state changes, so the field and bit 32
     * are updated only for a non-null string.
     */
    public ReqOfReportMaxBehavior setBehaviorVideoId(String value) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19699);
        if (patchProxyResult.isSupported) {
            return (ReqOfReportMaxBehavior) patchProxyResult.result;
        }
        if (value != null) {
            this.behaviorVideoId_ = value;
            this.bitField0_ |= 32;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasBehaviorVideoId() {
        return (this.bitField0_ & 32) != 0;
    }

    public ReqOfReportMaxBehavior clearBehaviorVideoId() {
        // Resets to an empty string rather than null, so the getter still returns a String after
        // clearing, and dropping bit 32 keeps writeTo from emitting field 6.
        this.behaviorVideoId_ = "";
        this.bitField0_ &= -33;
        return this;
    }

    public String getBehaviorAudioId() {
        return this.behaviorAudioId_;
    }

    /**
     * Follows the same null rule as setBehaviorVideoId but sets bit 64 for field 7.
     */
    public ReqOfReportMaxBehavior setBehaviorAudioId(String value) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19703);
        if (patchProxyResult.isSupported) {
            return (ReqOfReportMaxBehavior) patchProxyResult.result;
        }
        if (value != null) {
            this.behaviorAudioId_ = value;
            this.bitField0_ |= 64;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasBehaviorAudioId() {
        return (this.bitField0_ & 64) != 0;
    }

    public ReqOfReportMaxBehavior clearBehaviorAudioId() {
        this.behaviorAudioId_ = "";
        this.bitField0_ &= -65;
        return this;
    }

    public ReqOfReportMaxBehavior() {
        clear();
    }

    public ReqOfReportMaxBehavior clear() {
        // Zeroing bitField0_ first makes every has method return false and leaves writeTo emitting
        // none of these fields until something is set or parsed.
        this.bitField0_ = 0;
        this.classBehaviorType_ = 0;
        this.lessonId_ = 0;
        this.studyId_ = 0;
        this.behaviorTime_ = 0;
        this.behaviorTimeInVideo_ = 0;
        this.behaviorVideoId_ = "";
        this.behaviorAudioId_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // When PatchProxy reports isSupported, the whole body is skipped, including super.writeTo.
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19700).isSupported) {
            // Fields are emitted in ascending field number, each only when its presence bit is
            // set.
            if ((this.bitField0_ & 1) != 0) {
                output.a(1, this.classBehaviorType_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.b(2, this.lessonId_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.b(3, this.studyId_);
            }
            if ((this.bitField0_ & 8) != 0) {
                output.b(4, this.behaviorTime_);
            }
            if ((this.bitField0_ & 16) != 0) {
                output.b(5, this.behaviorTimeInVideo_);
            }
            if ((this.bitField0_ & 32) != 0) {
                output.writeString(6, this.behaviorVideoId_);
            }
            if ((this.bitField0_ & 64) != 0) {
                output.writeString(7, this.behaviorAudioId_);
            }
            super.writeTo(output);
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19701);
        if (patchProxyResult.isSupported) {
            return (Integer) patchProxyResult.result;
        }
        // Adds a term only for the fields whose bits writeTo checks, so the total matches the
        // bytes written. For example, with only bits 1 and 32 set, the base size gets just the
        // field-1 and field-6 terms.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(1, this.classBehaviorType_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(2, this.lessonId_);
        }
        if ((this.bitField0_ & 4) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(3, this.studyId_);
        }
        if ((this.bitField0_ & 8) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(4, this.behaviorTime_);
        }
        if ((this.bitField0_ & 16) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(5, this.behaviorTimeInVideo_);
        }
        if ((this.bitField0_ & 32) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(6, this.behaviorVideoId_);
        }
        // The last field is folded into the return, adding field 7's string size only when bit 64
        // is set.
        return (this.bitField0_ & 64) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(7, this.behaviorAudioId_) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public ReqOfReportMaxBehavior mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19705);
        if (patchProxyResult.isSupported) {
            return (ReqOfReportMaxBehavior) patchProxyResult.result;
        }
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // Tags follow field << 3 | wire type: 8, 16, 24, 32 and 40 are fields 1 to 5 with the
            // varint type, and 50 and 58 are fields 6 and 7 with the length-delimited type.
            if (tag == 8) {
                int value = input.g();
                // unknown behavior types are skipped
                if (value == 0 || value == 1 || value == 2) {
                    this.classBehaviorType_ = value;
                    this.bitField0_ |= 1;
                }
            } else if (tag == 16) {
                // A repeated tag overwrites the earlier value and sets the same bit again, so the
                // last occurrence wins for every scalar field here.
                this.lessonId_ = input.f();
                this.bitField0_ |= 2;
            } else if (tag == 24) {
                this.studyId_ = input.f();
                this.bitField0_ |= 4;
            } else if (tag == 32) {
                this.behaviorTime_ = input.f();
                this.bitField0_ |= 8;
            } else if (tag == 40) {
                this.behaviorTimeInVideo_ = input.f();
                this.bitField0_ |= 16;
            } else if (tag == 50) {
                // A string read from the wire sets bit 32 even when it is empty, so it is written
                // back on the next writeTo.
                this.behaviorVideoId_ = input.k();
                this.bitField0_ |= 32;
            } else if (tag == 58) {
                this.behaviorAudioId_ = input.k();
                this.bitField0_ |= 64;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static ReqOfReportMaxBehavior parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19704);
        if (patchProxyResult.isSupported) {
            return (ReqOfReportMaxBehavior) patchProxyResult.result;
        }
        // Parses into a new instance via MessageNano.mergeFrom, which reports malformed bytes as
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new ReqOfReportMaxBehavior(), data);
    }

    public static ReqOfReportMaxBehavior parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19702);
        if (patchProxyResult.isSupported) {
            return (ReqOfReportMaxBehavior) patchProxyResult.result;
        }
        // A fresh instance means bits start at zero, so only fields present in input report true
        // from their has methods.
        return new ReqOfReportMaxBehavior().mergeFrom(input);
    }
}
