/*
 * Holds one lesson task record as a protobuf-nano message and converts it to and from the protobuf
 * wire format. Each scalar and string field has a presence bit in bitField0_. The setters and
 * parsing set that bit, and clearX and clear() remove it. The ImageStruct, Button and string-array
 * fields have no bit; they count as present when non-null. writeTo and computeSerializedSize emit
 * only present fields, mergeFrom reads tags until the input ends, and the static parseFrom methods
 * run mergeFrom on a fresh instance. Most methods first call PatchProxy and, when it reports the
 * call as supported, return its result instead of running their own body.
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

public final class LessonTaskDetail extends MessageNano {
    /**
     * Passed to each PatchProxy.proxy call in this class, together with a number that differs per
     * method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    
    /**
     * Holds the shared zero-length array handed out by emptyArray(). It is volatile so that the
     * double-checked lock below sees a fully published array.
     */
    private static volatile LessonTaskDetail[] _emptyArray;
    /**
     * Presence bits are 0x1 lessonId, 0x2 lessonName, 0x4 startTime, 0x8 endTime, 0x10
     * subjectTimeDesc, 0x20 lessonType, 0x40 subject, 0x80 lessonStatus and 0x100 makeUpStatus.
     * The bits follow the order of the accessors, not the field numbers, so subject (field 9) uses
     * 0x40 while lessonStatus (field 12) uses 0x80.
     */
    private int bitField0_;
    private long lessonId_;
    private String lessonName_;
    /**
     * Message fields have no presence bit: null means absent, and any non-null instance is
     * written, even one with nothing set.
     */
    public ImageStruct cover;
    private long startTime_;
    private long endTime_;
    private String subjectTimeDesc_;
    private String lessonType_;
    public ImageStruct icon;
    private int subject_;
    /**
     * Repeated string fields. Null entries are skipped both when writing and when sizing, so they
     * never reach the output.
     */
    public String[] tags;
    public String[] subTitle;
    private int lessonStatus_;
    private int makeUpStatus_;
    public Button studyButton;
    /**
     * Creates one shared empty array on first use. The second null check inside the synchronized
     * block stops two threads that both saw null from each creating their own array.
     */
    public static LessonTaskDetail[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new LessonTaskDetail[0];
                }
            }
        }
        return _emptyArray;
    }

    
    public long getLessonId() {
        return lessonId_;
    }

    
    /**
     * Setting any value, 0 included, marks the field present so writeTo emits it. Only
     * clearLessonId or clear() removes it from the output again.
     */
    public LessonTaskDetail setLessonId(long value) {
        lessonId_ = value;
        bitField0_ |= 0x1;
        return this;
    }

    
    public boolean hasLessonId() {
        return (bitField0_ & 0x1) != 0;
    }

    
    public LessonTaskDetail clearLessonId() {
        lessonId_ = 0L;
        bitField0_ &= ~0x1;
        return this;
    }

    
    public String getLessonName() {
        return lessonName_;
    }

    
    /**
     * When PatchProxy reports support, its result is returned and the rest of the method is
     * skipped. Otherwise a null value throws NullPointerException before any state changes, so the
     * old name and its 0x2 bit stay as they were.
     */
    public LessonTaskDetail setLessonName(final String value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18883);
        if(proxyResult.isSupported) return (LessonTaskDetail) proxyResult.result;
        if (null == value) {
            throw new NullPointerException();
        }
        lessonName_ = value;
        bitField0_ |= 0x2;
        return this;
    }

    
    public boolean hasLessonName() {
        return (bitField0_ & 0x2) != 0;
    }

    
    /**
     * Resets the field to the same empty string that clear() installs and drops bit 0x2, so the
     * name is no longer written.
     */
    public LessonTaskDetail clearLessonName() {
        lessonName_ = "";
        bitField0_ &= ~0x2;
        return this;
    }

    
    public long getStartTime() {
        return startTime_;
    }

    
    public LessonTaskDetail setStartTime(long value) {
        startTime_ = value;
        bitField0_ |= 0x4;
        return this;
    }

    
    public boolean hasStartTime() {
        return (bitField0_ & 0x4) != 0;
    }

    
    public LessonTaskDetail clearStartTime() {
        startTime_ = 0L;
        bitField0_ &= ~0x4;
        return this;
    }

    
    public long getEndTime() {
        return endTime_;
    }

    
    public LessonTaskDetail setEndTime(long value) {
        endTime_ = value;
        bitField0_ |= 0x8;
        return this;
    }

    
    public boolean hasEndTime() {
        return (bitField0_ & 0x8) != 0;
    }

    
    public LessonTaskDetail clearEndTime() {
        endTime_ = 0L;
        bitField0_ &= ~0x8;
        return this;
    }

    
    public String getSubjectTimeDesc() {
        return subjectTimeDesc_;
    }

    
    /**
     * The same null rejection as setLessonName applies here; the failed call leaves
     * subjectTimeDesc_ and bit 0x10 untouched.
     */
    public LessonTaskDetail setSubjectTimeDesc(final String value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18885);
        if(proxyResult.isSupported) return (LessonTaskDetail) proxyResult.result;
        if (null == value) {
            throw new NullPointerException();
        }
        subjectTimeDesc_ = value;
        bitField0_ |= 0x10;
        return this;
    }

    
    public boolean hasSubjectTimeDesc() {
        return (bitField0_ & 0x10) != 0;
    }

    
    public LessonTaskDetail clearSubjectTimeDesc() {
        subjectTimeDesc_ = "";
        bitField0_ &= ~0x10;
        return this;
    }

    
    public String getLessonType() {
        return lessonType_;
    }

    
    public LessonTaskDetail setLessonType(final String value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18886);
        if(proxyResult.isSupported) return (LessonTaskDetail) proxyResult.result;
        if (null == value) {
            throw new NullPointerException();
        }
        lessonType_ = value;
        bitField0_ |= 0x20;
        return this;
    }

    
    public boolean hasLessonType() {
        return (bitField0_ & 0x20) != 0;
    }

    
    public LessonTaskDetail clearLessonType() {
        lessonType_ = "";
        bitField0_ &= ~0x20;
        return this;
    }

    
    public int getSubject() {
        return subject_;
    }

    
    /**
     * This setter stores any int, whereas mergeFrom only accepts 0 to 3 for this field.
     */
    public LessonTaskDetail setSubject(int value) {
        subject_ = value;
        bitField0_ |= 0x40;
        return this;
    }

    
    public boolean hasSubject() {
        return (bitField0_ & 0x40) != 0;
    }

    
    public LessonTaskDetail clearSubject() {
        subject_ = 0;
        bitField0_ &= ~0x40;
        return this;
    }

    
    public int getLessonStatus() {
        return lessonStatus_;
    }

    
    /**
     * This setter stores any int, but parsing only accepts 0, 5, 10, 20 and 30.
     */
    public LessonTaskDetail setLessonStatus(int value) {
        lessonStatus_ = value;
        bitField0_ |= 0x80;
        return this;
    }

    
    public boolean hasLessonStatus() {
        return (bitField0_ & 0x80) != 0;
    }

    
    public LessonTaskDetail clearLessonStatus() {
        lessonStatus_ = 0;
        bitField0_ &= ~0x80;
        return this;
    }

    
    public int getMakeUpStatus() {
        return makeUpStatus_;
    }

    
    /**
     * This setter stores any int, but parsing only accepts 0, 1 and 2.
     */
    public LessonTaskDetail setMakeUpStatus(int value) {
        makeUpStatus_ = value;
        bitField0_ |= 0x100;
        return this;
    }

    
    public boolean hasMakeUpStatus() {
        return (bitField0_ & 0x100) != 0;
    }

    
    public LessonTaskDetail clearMakeUpStatus() {
        makeUpStatus_ = 0;
        bitField0_ &= ~0x100;
        return this;
    }

    /**
     * Starts from the cleared state: strings are empty, message fields are null, and no presence
     * bit is set.
     */
    public LessonTaskDetail() {
        clear();
    }

    /**
     * Resets every field and every presence bit. Setting cachedSize to -1 marks the cached
     * serialized size as unknown, so it is recomputed on the next request.
     */
    public LessonTaskDetail clear() {
        bitField0_ = 0;
        lessonId_ = 0L;
        lessonName_ = "";
        cover = null;
        startTime_ = 0L;
        endTime_ = 0L;
        subjectTimeDesc_ = "";
        lessonType_ = "";
        icon = null;
        subject_ = 0;
        tags = WireFormatNano.f;
        subTitle = WireFormatNano.f;
        lessonStatus_ = 0;
        makeUpStatus_ = 0;
        studyButton = null;
        cachedSize = -1;
        return this;
    }

    /**
     * Writes fields in ascending field-number order. Each write uses the same guard as
     * computeSerializedSize, so the computed size matches the bytes written. When PatchProxy
     * reports support, nothing is written. super.writeTo runs after all fields.
     */
    @Override
    public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
        Object[] objArr = new Object[]{output};
        if(PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 18880).isSupported) return;
        if ((bitField0_ & 0x1) != 0) {
            output.b(1, lessonId_);
        }
        if ((bitField0_ & 0x2) != 0) {
            output.a(2, lessonName_);
        }
        if (cover != null) {
            output.b(3, cover);
        }
        if ((bitField0_ & 0x4) != 0) {
            output.b(4, startTime_);
        }
        if ((bitField0_ & 0x8) != 0) {
            output.b(5, endTime_);
        }
        if ((bitField0_ & 0x10) != 0) {
            output.a(6, subjectTimeDesc_);
        }
        if ((bitField0_ & 0x20) != 0) {
            output.a(7, lessonType_);
        }
        if (icon != null) {
            output.b(8, icon);
        }
        if ((bitField0_ & 0x40) != 0) {
            output.a(9, subject_);
        }
        // Each non-null element becomes its own field-10 entry. A null or empty array writes
        // nothing.
        if (tags != null && tags.length > 0) {
            for (int i = 0; i < tags.length; i++) {
                String element = tags[i];
                if (element != null) {
                    output.a(10, element);
                }
            }
        }
        if (subTitle != null && subTitle.length > 0) {
            for (int i = 0; i < subTitle.length; i++) {
                String element = subTitle[i];
                if (element != null) {
                    output.a(11, element);
                }
            }
        }
        if ((bitField0_ & 0x80) != 0) {
            output.a(12, lessonStatus_);
        }
        if ((bitField0_ & 0x100) != 0) {
            output.a(13, makeUpStatus_);
        }
        if (studyButton != null) {
            output.b(15, studyButton);
        }
        super.writeTo(output);
    }

    /**
     * Adds up the size of every field that writeTo would emit, under the same conditions, starting
     * from super's size. A change to a condition in one of the two methods must be made in the
     * other as well.
     */
    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18881);
        if(proxyResult.isSupported) return (int) proxyResult.result;
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano.g(1, lessonId_);
        }
        if ((bitField0_ & 0x2) != 0) {
            size += CodedOutputByteBufferNano.b(2, lessonName_);
        }
        if (cover != null) {
            size += CodedOutputByteBufferNano.d(3, cover);
        }
        if ((bitField0_ & 0x4) != 0) {
            size += CodedOutputByteBufferNano.g(4, startTime_);
        }
        if ((bitField0_ & 0x8) != 0) {
            size += CodedOutputByteBufferNano.g(5, endTime_);
        }
        if ((bitField0_ & 0x10) != 0) {
            size += CodedOutputByteBufferNano.b(6, subjectTimeDesc_);
        }
        if ((bitField0_ & 0x20) != 0) {
            size += CodedOutputByteBufferNano.b(7, lessonType_);
        }
        if (icon != null) {
            size += CodedOutputByteBufferNano.d(8, icon);
        }
        if ((bitField0_ & 0x40) != 0) {
            size += CodedOutputByteBufferNano.g(9, subject_);
        }
        // dataSize sums the size reported for each non-null element, and dataCount counts those
        // elements.
        if (tags != null && tags.length > 0) {
            int dataCount = 0;
            int dataSize = 0;
            for (int i = 0; i < tags.length; i++) {
                String element = tags[i];
                if (element != null) {
                    dataCount++;
                    dataSize += CodedOutputByteBufferNano.b(element);
                }
            }
            size += dataSize;
            // Field numbers 10 and 11 with wire type 2 give tags 82 and 90. Both are below 128, so
            // each tag takes one varint byte per element. Example: tags {"a", null, "bc"} counts 2
            // elements and adds 2 tag bytes to their data sizes.
            size += 1 * dataCount;
        }
        if (subTitle != null && subTitle.length > 0) {
            int dataCount = 0;
            int dataSize = 0;
            for (int i = 0; i < subTitle.length; i++) {
                String element = subTitle[i];
                if (element != null) {
                    dataCount++;
                    dataSize += CodedOutputByteBufferNano.b(element);
                }
            }
            size += dataSize;
            size += 1 * dataCount;
        }
        if ((bitField0_ & 0x80) != 0) {
            size += CodedOutputByteBufferNano.g(12, lessonStatus_);
        }
        if ((bitField0_ & 0x100) != 0) {
            size += CodedOutputByteBufferNano.g(13, makeUpStatus_);
        }
        if (studyButton != null) {
            size += CodedOutputByteBufferNano.d(15, studyButton);
        }
        return size;
    }

    /**
     * Reads one tag per loop turn. Each tag is (field number << 3) | wire type: 8 is field 1 as a
     * varint, 18 is field 2 length-delimited, and so on up to 122 for field 15. A scalar that
     * appears again overwrites the earlier value, so the last one wins. Message fields merge into
     * their existing instance, and the arrays grow.
     */
    @Override
    public LessonTaskDetail mergeFrom(final CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18882);
        if(proxyResult.isSupported) return (LessonTaskDetail) proxyResult.result;
        while (true) {
            int tag = input.a();
            switch (tag) {
                // Tag 0 ends the input, and the message is returned as parsed so far.
                case 0:
                    return this;
                default: {
                    // Any tag not listed is handed to WireFormatNano.a. A false result stops
                    // parsing and returns the message as it stands.
                    if (!WireFormatNano.a(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    lessonId_ = input.f();
                    bitField0_ |= 0x1;
                    break;
                }
                case 18: {
                    lessonName_ = input.k();
                    bitField0_ |= 0x2;
                    break;
                }
                // Reuses an existing cover, so a second field-3 entry merges into the first rather
                // than replacing it.
                case 26: {
                    if (cover == null) {
                        cover = new ImageStruct();
                    }
                    input.a(cover);
                    break;
                }
                case 32: {
                    startTime_ = input.f();
                    bitField0_ |= 0x4;
                    break;
                }
                case 40: {
                    endTime_ = input.f();
                    bitField0_ |= 0x8;
                    break;
                }
                case 50: {
                    subjectTimeDesc_ = input.k();
                    bitField0_ |= 0x10;
                    break;
                }
                case 58: {
                    lessonType_ = input.k();
                    bitField0_ |= 0x20;
                    break;
                }
                case 66: {
                    if (icon == null) {
                        icon = new ImageStruct();
                    }
                    input.a(icon);
                    break;
                }
                // Values outside 0 to 3 are dropped: subject_ and its 0x40 bit keep whatever they
                // held before.
                case 72: {
                    int value = input.g();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3: {
                            subject_ = value;
                            bitField0_ |= 0x40;
                            break;
                        }
                    }
                    break;
                }
                // Existing tags stay at the front, and the count returned for tag 82 adds that
                // many slots after them. Example: 2 existing tags and a count of 3 give length 5.
                // The loop reads into indexes 2 and 3 and reads the next tag after each one. Index
                // 4 is filled after the loop without reading a further tag, so the outer loop
                // reads the next tag.
                case 82: {
                    int arrayLength = WireFormatNano.b(input, 82);
                    int i = tags == null ? 0 : tags.length;
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(tags, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = input.k();
                        input.a();
                        i++;
                    }
                    newArray[i] = input.k();
                    tags = newArray;
                    break;
                }
                // Follows the same growth and reading steps as tags, but with tag 90 for subTitle.
                case 90: {
                    int arrayLength = WireFormatNano.b(input, 90);
                    int i = subTitle == null ? 0 : subTitle.length;
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(subTitle, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = input.k();
                        input.a();
                        i++;
                    }
                    newArray[i] = input.k();
                    subTitle = newArray;
                    break;
                }
                // Only 0, 5, 10, 20 and 30 are stored. Any other value leaves lessonStatus_ and
                // bit 0x80 unchanged.
                case 96: {
                    int value = input.g();
                    switch (value) {
                        case 0:
                        case 5:
                        case 10:
                        case 20:
                        case 30: {
                            lessonStatus_ = value;
                            bitField0_ |= 0x80;
                            break;
                        }
                    }
                    break;
                }
                // Only 0, 1 and 2 are stored. Any other value leaves makeUpStatus_ and bit 0x100
                // unchanged.
                case 104: {
                    int value = input.g();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2: {
                            makeUpStatus_ = value;
                            bitField0_ |= 0x100;
                            break;
                        }
                    }
                    break;
                }
                // Tag 122 is field 15, length-delimited. As with cover, an existing Button is
                // merged into rather than replaced.
                case 122: {
                    if (studyButton == null) {
                        studyButton = new Button();
                    }
                    input.a(studyButton);
                    break;
                }
            }
        }
    }

    
    /**
     * Parses the whole array into a fresh instance through the static MessageNano.mergeFrom. The
     * PatchProxy call passes a null target because this method is static.
     */
    public static LessonTaskDetail parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18887);
        if(proxyResult.isSupported) return (LessonTaskDetail) proxyResult.result;
        return mergeFrom(new LessonTaskDetail(), data);
    }

    
    /**
     * Reads from the stream's current position into a new instance until mergeFrom stops at tag 0
     * or at a tag that WireFormatNano.a rejects.
     */
    public static LessonTaskDetail parseFrom(final CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18884);
        if(proxyResult.isSupported) return (LessonTaskDetail) proxyResult.result;
        return new LessonTaskDetail().mergeFrom(input);
    }
}
