/*
 * Holds the reply to a lesson homework request as a protobuf nano message. It carries an error
 * number and tips, a homework status, intro and teacher text comment strings, a teacher and an
 * audio comment as nested messages, and a repeated list of images. Scalar and string fields track
 * presence in bitField0_. The two nested messages count as present when non-null, and the images
 * when the array has non-null entries. writeTo and computeSerializedSize walk the fields in the
 * same ascending field-number order, and mergeFrom reads them back, merging into existing nested
 * objects rather than replacing them.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class RespOfGetMyLessonHomework extends com.google.protobuf.nano.MessageNano {
    private static volatile RespOfGetMyLessonHomework[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bits are 1 for errNo_, 2 for errTips_, 4 for homeworkStatus_, 8 for intro_ and 16 for
     * teacherTextComment_. intro_ is field 5 but bit 8, so bit order does not follow field
     * numbers.
     */
    private int bitField0_;
    /**
     * Public nested message with no presence bit; when it is null it is neither written nor
     * counted.
     */
    public TeacherInfo classTeacher;
    private int errNo_;
    private String errTips_;
    /**
     * Repeated field 6. clear sets the shared empty array, and null entries are skipped when
     * writing and sizing.
     */
    public ImageStruct[] homeworkImages;
    private int homeworkStatus_;
    private String intro_;
    /**
     * Field 7, present only when non-null, like classTeacher.
     */
    public AudioStruct teacherAudioComment;
    private String teacherTextComment_;

    public static RespOfGetMyLessonHomework[] emptyArray() {
        // Built once under the lock with a second null check, then returned without locking on
        // later calls.
        if (_emptyArray == null) {
            synchronized (com.google.protobuf.nano.InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfGetMyLessonHomework[0];
                }
            }
        }
        return _emptyArray;
    }

    public RespOfGetMyLessonHomework() {
        // clear() runs first so every string starts non-null and both nested messages start null.
        clear();
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfGetMyLessonHomework setErrNo(int value) {
        this.errNo_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfGetMyLessonHomework clearErrNo() {
        this.errNo_ = 0;
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfGetMyLessonHomework setErrTips(String value) {
        // If the PatchProxy redirect is supported, its result replaces the whole method. Otherwise
        // null is rejected with NullPointerException, so errTips_ is never null.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18911);
        if (proxy.isSupported) {
            return (RespOfGetMyLessonHomework) proxy.result;
        }
        if (value != null) {
            this.errTips_ = value;
            this.bitField0_ |= 2;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfGetMyLessonHomework clearErrTips() {
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public int getHomeworkStatus() {
        return this.homeworkStatus_;
    }

    public RespOfGetMyLessonHomework setHomeworkStatus(int value) {
        this.homeworkStatus_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasHomeworkStatus() {
        return (this.bitField0_ & 4) != 0;
    }

    public RespOfGetMyLessonHomework clearHomeworkStatus() {
        this.homeworkStatus_ = 0;
        // -5 keeps every bit except 4, so e.g. bitField0_ 0b10111 becomes 0b10011.
        this.bitField0_ &= -5;
        return this;
    }

    public String getIntro() {
        return this.intro_;
    }

    public RespOfGetMyLessonHomework setIntro(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18910);
        if (proxy.isSupported) {
            return (RespOfGetMyLessonHomework) proxy.result;
        }
        // A null argument throws before the field or bit 8 changes.
        if (value != null) {
            this.intro_ = value;
            this.bitField0_ |= 8;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasIntro() {
        return (this.bitField0_ & 8) != 0;
    }

    public RespOfGetMyLessonHomework clearIntro() {
        this.intro_ = "";
        this.bitField0_ &= -9;
        return this;
    }

    public String getTeacherTextComment() {
        return this.teacherTextComment_;
    }

    public RespOfGetMyLessonHomework setTeacherTextComment(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18914);
        if (proxy.isSupported) {
            return (RespOfGetMyLessonHomework) proxy.result;
        }
        if (value != null) {
            this.teacherTextComment_ = value;
            this.bitField0_ |= 16;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasTeacherTextComment() {
        return (this.bitField0_ & 16) != 0;
    }

    public RespOfGetMyLessonHomework clearTeacherTextComment() {
        this.teacherTextComment_ = "";
        // -17 is every bit except 16, so only the teacherTextComment_ presence bit is dropped.
        this.bitField0_ &= -17;
        return this;
    }

    public RespOfGetMyLessonHomework clear() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18906);
        if (proxy.isSupported) {
            return (RespOfGetMyLessonHomework) proxy.result;
        }
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.homeworkStatus_ = 0;
        // Nested messages are set to null rather than emptied, so a later mergeFrom creates fresh
        // TeacherInfo and AudioStruct objects.
        this.classTeacher = null;
        this.intro_ = "";
        this.homeworkImages = ImageStruct.emptyArray();
        this.teacherAudioComment = null;
        this.teacherTextComment_ = "";
        // Resetting cachedSize to -1 keeps a size computed before clearing from being reused.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18908).isSupported) {
            // Order follows field numbers 1 to 8, so classTeacher (field 4) is written between
            // homeworkStatus_ (field 3) and intro_ (field 5) even though it has no presence bit.
            int i = this.bitField0_;
            if ((i & 1) != 0) {
                output.a(1, this.errNo_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.a(2, this.errTips_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.a(3, this.homeworkStatus_);
            }
            TeacherInfo teacherInfo = this.classTeacher;
            if (teacherInfo != null) {
                output.b(4, teacherInfo);
            }
            if ((this.bitField0_ & 8) != 0) {
                output.a(5, this.intro_);
            }
            ImageStruct[] imageStructArr = this.homeworkImages;
            // Each non-null image goes out as its own field 6 entry; an empty array writes
            // nothing.
            if (imageStructArr != null && imageStructArr.length > 0) {
                int i2 = 0;
                while (true) {
                    ImageStruct[] imageStructArr2 = this.homeworkImages;
                    if (i2 >= imageStructArr2.length) {
                        break;
                    }
                    ImageStruct element = imageStructArr2[i2];
                    if (element != null) {
                        output.b(6, element);
                    }
                    i2++;
                }
            }
            AudioStruct audioStruct = this.teacherAudioComment;
            if (audioStruct != null) {
                output.b(7, audioStruct);
            }
            if ((this.bitField0_ & 16) != 0) {
                output.a(8, this.teacherTextComment_);
            }
            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18909);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Must add the same fields in the same cases as writeTo, or the computed size will not
        // match the written bytes.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.b(2, this.errTips_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.g(3, this.homeworkStatus_);
        }
        TeacherInfo teacherInfo = this.classTeacher;
        if (teacherInfo != null) {
            size += CodedOutputByteBufferNano.d(4, teacherInfo);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.b(5, this.intro_);
        }
        ImageStruct[] imageStructArr = this.homeworkImages;
        if (imageStructArr != null && imageStructArr.length > 0) {
            int i = 0;
            while (true) {
                ImageStruct[] imageStructArr2 = this.homeworkImages;
                if (i >= imageStructArr2.length) {
                    break;
                }
                ImageStruct element = imageStructArr2[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.d(6, element);
                }
                i++;
            }
        }
        AudioStruct audioStruct = this.teacherAudioComment;
        if (audioStruct != null) {
            size += CodedOutputByteBufferNano.d(7, audioStruct);
        }
        if ((this.bitField0_ & 16) != 0) {
            // The last field returns directly. A field added after it needs this return turned
            // into an addition like the ones above.
            return size + CodedOutputByteBufferNano.b(8, this.teacherTextComment_);
        }
        return size;
    }

    @Override
    public RespOfGetMyLessonHomework mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18912);
        if (proxy.isSupported) {
            return (RespOfGetMyLessonHomework) proxy.result;
        }
        while (true) {
            // Each tag is the field number times 8 plus the wire type. 8, 18 and 24 are fields 1
            // to 3, 34 and 58 are nested messages 4 and 7, and 42 and 66 are strings 5 and 8. 50
            // is the repeated images in field 6. A tag of 0 ends parsing.
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.errNo_ = input.g();
                this.bitField0_ |= 1;
            } else if (tag == 18) {
                this.errTips_ = input.k();
                this.bitField0_ |= 2;
            } else if (tag == 24) {
                int value = input.g();
                // Only status values 0 to 3 are stored. Any other value, e.g. 5, is dropped and
                // leaves the earlier status and its bit as they were.
                if (value == 0 || value == 1 || value == 2 || value == 3) {
                    this.homeworkStatus_ = value;
                    this.bitField0_ |= 4;
                }
            } else if (tag == 34) {
                // A repeated field 4 entry merges into the existing TeacherInfo instead of
                // replacing it. No presence bit is set, since null alone marks absence.
                if (this.classTeacher == null) {
                    this.classTeacher = new TeacherInfo();
                }
                input.a(this.classTeacher);
            } else if (tag == 42) {
                this.intro_ = input.k();
                this.bitField0_ |= 8;
            } else if (tag == 50) {
                // Images append like any repeated field. With 1 image held and arrayLength 2, a
                // 3-slot array keeps slot 0 and fills slots 1 and 2 here.
                int arrayLength = WireFormatNano.b(input, 50);
                ImageStruct[] imageStructArr = this.homeworkImages;
                int i2 = imageStructArr == null ? 0 : imageStructArr.length;
                ImageStruct[] newArray = new ImageStruct[i2 + arrayLength];
                if (i2 != 0) {
                    System.arraycopy(this.homeworkImages, 0, newArray, 0, i2);
                }
                while (i2 < newArray.length - 1) {
                    newArray[i2] = new ImageStruct();
                    input.a(newArray[i2]);
                    // Between elements, the no-argument call the outer loop uses for each tag is
                    // repeated. It is skipped after the last element, which the outer loop's own
                    // call follows.
                    input.a();
                    i2++;
                }
                newArray[i2] = new ImageStruct();
                input.a(newArray[i2]);
                this.homeworkImages = newArray;
            } else if (tag == 58) {
                // Like classTeacher, an existing AudioStruct is merged into rather than replaced.
                if (this.teacherAudioComment == null) {
                    this.teacherAudioComment = new AudioStruct();
                }
                input.a(this.teacherAudioComment);
            } else if (tag == 66) {
                this.teacherTextComment_ = input.k();
                this.bitField0_ |= 16;
            } else if (!WireFormatNano.a(input, tag)) {
                return this;
            }
        }
    }

    public static RespOfGetMyLessonHomework parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18913);
        // Builds a fresh message and merges the whole byte array into it through the MessageNano
        // helper.
        return proxy.isSupported ? (RespOfGetMyLessonHomework) proxy.result : com.google.protobuf.nano.MessageNano.mergeFrom(new RespOfGetMyLessonHomework(), data);
    }

    public static RespOfGetMyLessonHomework parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18907);
        // Reads the stream straight into a new instance through mergeFrom.
        return proxy.isSupported ? (RespOfGetMyLessonHomework) proxy.result : new RespOfGetMyLessonHomework().mergeFrom(input);
    }
}
