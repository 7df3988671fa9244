/*
 * Represents a protobuf-nano message of five fields: a nested LessonMeta (field 1), two longs
 * (fields 2 and 3), an int limited to 0–3 on parse (field 4) and a string (field 5). The two
 * longs, the int and the string record presence in bitField0_ with bit values 1, 2, 4 and 8, while
 * lessonMeta uses null for absence. writeTo and computeSerializedSize test the same conditions in
 * the same field order, and mergeFrom raises the same bits as it reads, so fields it accepts are
 * flagged for writing again. Calls through PatchProxy return the proxy's result in place of the
 * body when the proxy reports the call as supported.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class UserHomework extends MessageNano {
    private static volatile UserHomework[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit values: 1 startTime_, 2 endTime_, 4 homeworkStatus_, 8 homeworkSchema_.
     */
    private int bitField0_;
    private long endTime_;
    private String homeworkSchema_;
    private int homeworkStatus_;
    /**
     * Public and nullable; unlike the other fields it carries no bit, so assigning it directly is
     * what makes it present.
     */
    public LessonMeta lessonMeta;
    private long startTime_;

    public static UserHomework[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new UserHomework[0];
                }
            }
        }
        return _emptyArray;
    }

    public long getStartTime() {
        return this.startTime_;
    }

    /**
     * Setting 0 still raises the bit, so writeTo emits field 2 with value 0 instead of leaving it
     * out.
     */
    public UserHomework setStartTime(long startTime) {
        this.startTime_ = startTime;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasStartTime() {
        return (this.bitField0_ & 1) != 0;
    }

    public UserHomework clearStartTime() {
        this.startTime_ = 0;
        // -2 clears only bit value 1; for example, bitField0_ 15 becomes 14, leaving the other
        // three flags set.
        this.bitField0_ &= -2;
        return this;
    }

    public long getEndTime() {
        return this.endTime_;
    }

    public UserHomework setEndTime(long endTime) {
        this.endTime_ = endTime;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasEndTime() {
        return (this.bitField0_ & 2) != 0;
    }

    public UserHomework clearEndTime() {
        this.endTime_ = 0;
        // -3 has every bit set except value 2, so 15 becomes 13.
        this.bitField0_ &= -3;
        return this;
    }

    public int getHomeworkStatus() {
        return this.homeworkStatus_;
    }

    /**
     * Accepts any int, whereas mergeFrom keeps only 0 through 3.
     */
    public UserHomework setHomeworkStatus(int homeworkStatus) {
        this.homeworkStatus_ = homeworkStatus;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasHomeworkStatus() {
        return (this.bitField0_ & 4) != 0;
    }

    public UserHomework clearHomeworkStatus() {
        this.homeworkStatus_ = 0;
        // -5 clears bit value 4, so 15 becomes 11.
        this.bitField0_ &= -5;
        return this;
    }

    public String getHomeworkSchema() {
        return this.homeworkSchema_;
    }

    /**
     * Null throws NullPointerException, so this setter never leaves homeworkSchema_ null.
     */
    public UserHomework setHomeworkSchema(String homeworkSchema) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{homeworkSchema}, this, changeQuickRedirect, false, 19554);
        if (patchProxyResult.isSupported) {
            return (UserHomework) patchProxyResult.result;
        }
        if (homeworkSchema != null) {
            this.homeworkSchema_ = homeworkSchema;
            this.bitField0_ |= 8;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasHomeworkSchema() {
        return (this.bitField0_ & 8) != 0;
    }

    public UserHomework clearHomeworkSchema() {
        this.homeworkSchema_ = "";
        // -9 clears bit value 8, so 15 becomes 7.
        this.bitField0_ &= -9;
        return this;
    }

    public UserHomework() {
        clear();
    }

    public UserHomework clear() {
        this.bitField0_ = 0;
        // lessonMeta needs its own reset because setting bitField0_ to 0 says nothing about it.
        this.lessonMeta = null;
        this.startTime_ = 0;
        this.endTime_ = 0;
        this.homeworkStatus_ = 0;
        this.homeworkSchema_ = "";
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 19552).isSupported) {
            // lessonMeta goes first as field 1 when non-null; the flagged scalars and the string
            // follow in field-number order.
            LessonMeta currentLessonMeta = this.lessonMeta;
            if (currentLessonMeta != null) {
                codedOutputByteBufferNano.b(1, currentLessonMeta);
            }
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.b(2, this.startTime_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.b(3, this.endTime_);
            }
            if ((this.bitField0_ & 4) != 0) {
                codedOutputByteBufferNano.a(4, this.homeworkStatus_);
            }
            if ((this.bitField0_ & 8) != 0) {
                codedOutputByteBufferNano.a(5, this.homeworkSchema_);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19553);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Must mirror writeTo field for field, including the null test on lessonMeta, or the
        // reported size will differ from the bytes written.
        int computeSerializedSize = super.computeSerializedSize();
        LessonMeta currentLessonMeta = this.lessonMeta;
        if (currentLessonMeta != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(1, currentLessonMeta);
        }
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(2, this.startTime_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(3, this.endTime_);
        }
        if ((this.bitField0_ & 4) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(4, this.homeworkStatus_);
        }
        return (this.bitField0_ & 8) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.b(5, this.homeworkSchema_) : computeSerializedSize;
    }

    public UserHomework mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19557);
        if (proxy.isSupported) {
            return (UserHomework) proxy.result;
        }
        while (true) {
            // Tags encode (field << 3) | wire type: 10 and 42 are fields 1 and 5 length-delimited,
            // and 16, 24 and 32 are fields 2, 3 and 4 as varints. Tag 0 ends the loop.
            int tag = input.a();
            if (tag != 0) {
                if (tag == 10) {
                    // Reuses an existing LessonMeta, so a repeated field 1 goes into the same
                    // instance rather than replacing it.
                    if (this.lessonMeta == null) {
                        this.lessonMeta = new LessonMeta();
                    }
                    input.a(this.lessonMeta);
                } else if (tag == 16) {
                    this.startTime_ = input.f();
                    this.bitField0_ |= 1;
                } else if (tag == 24) {
                    this.endTime_ = input.f();
                    this.bitField0_ |= 2;
                } else if (tag == 32) {
                    // Unknown enum values are ignored
                    int value = input.g();
                    // A value of 4, for example, leaves homeworkStatus_ and bit value 4 as they
                    // were.
                    if (value == 0 || value == 1 || value == 2 || value == 3) {
                        this.homeworkStatus_ = value;
                        this.bitField0_ |= 4;
                    }
                } else if (tag != 42) {
                    // When WireFormatNano.a returns false, parsing stops and returns what was read so far.
                    if (!WireFormatNano.a(input, tag)) {
                        return this;
                    }
                } else {
                    this.homeworkSchema_ = input.k();
                    this.bitField0_ |= 8;
                }
            } else {
                return this;
            }
        }
    }

    public static UserHomework parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bytes}, null, changeQuickRedirect, true, 19556);
        if (proxy.isSupported) {
            return (UserHomework) proxy.result;
        }
        // Parses an entire byte array into a fresh instance; malformed input surfaces as
        // InvalidProtocolBufferNanoException.
        return (UserHomework) mergeFrom(new UserHomework(), bytes);
    }

    public static UserHomework parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19555);
        if (proxy.isSupported) {
            return (UserHomework) proxy.result;
        }
        // Fields missing from the stream keep the defaults set by clear in the constructor.
        return new UserHomework().mergeFrom(input);
    }
}
