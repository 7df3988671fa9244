/*
 * Holds a lesson's metadata with its position by stage, unit and lesson index, as a protobuf nano
 * message converted to and from the wire format. Each scalar field has a getter, a chaining
 * setter, a has-check and a clear method, and each setter or clear flips one bit of bitField0_.
 * writeTo and computeSerializedSize read those bits to choose what to emit, while coverImg counts
 * as present when non-null. mergeFrom reads tags until the input ends and fills the same fields
 * and bits, and both parseFrom methods start from a freshly cleared instance. Several methods
 * first call PatchProxy.proxy and, when its result reports isSupported, return that result instead
 * of running their own body.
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

public final class LessonMetaV2 extends MessageNano {

    /**
     * Filled by emptyArray; volatile so a thread that sees it non-null also sees the finished
     * array.
     */
    private static volatile LessonMetaV2[] _emptyArray;
    /**
     * Passed to every PatchProxy.proxy call below; the method's own logic runs only when the proxy
     * result is not supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private long lessonId_;
    private String title_;
    private int stageIndex_;
    private int unitIndex_;
    private int lessonIndex_;
    private int subject_;
    private int lessonTag_;
    /**
     * Presence bits: 0x01 lessonId_, 0x02 title_, 0x04 stageIndex_, 0x08 unitIndex_, 0x10
     * lessonIndex_, 0x20 subject_, 0x40 lessonTag_. A set bit means the field is written even at
     * its default, e.g. setStageIndex(0) still makes writeTo emit field 4.
     */
    private int bitField0_;

    /**
     * Nested message for field 3; null means absent, and it has no presence bit.
     */
    public ImageStruct coverImg;

    // Lazily created shared empty array.
    public static LessonMetaV2[] emptyArray() {
        // The second null check under the shared lock means only one array is created when threads
        // race, and later calls skip the lock entirely.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LessonMetaV2[0];
                }
            }
        }
        return _emptyArray;
    }

    public long getLessonId() {
        return lessonId_;
    }

    public com.bytedance.edu.campai.model.nano.LessonMetaV2 setLessonId(long value) {
        lessonId_ = value;
        // Marks field 1 present, so hasLessonId returns true even when the value is 0.
        bitField0_ |= 0x00000001;
        return this;
    }

    public boolean hasLessonId() {
        return (bitField0_ & 0x00000001) != 0;
    }

    public com.bytedance.edu.campai.model.nano.LessonMetaV2 clearLessonId() {
        lessonId_ = 0L;
        // Clears only bit 0x01 and leaves the others, e.g. bitField0_ 0x41 becomes 0x40.
        bitField0_ &= ~0x00000001;
        return this;
    }

    public String getTitle() {
        return title_;
    }

    public com.bytedance.edu.campai.model.nano.LessonMetaV2 setTitle(String value) {
        // If the proxy handles the call, its result is returned and the null check and assignment
        // below are skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18832);
        if (result.isSupported) {
            return (com.bytedance.edu.campai.model.nano.LessonMetaV2) result.result;
        }
        // Rejecting null keeps title_ non-null at all times; clearTitle stores the empty string
        // instead.
        if (value == null) {
            throw new NullPointerException();
        }
        title_ = value;
        bitField0_ |= 0x00000002;
        return this;
    }

    public boolean hasTitle() {
        return (bitField0_ & 0x00000002) != 0;
    }

    public com.bytedance.edu.campai.model.nano.LessonMetaV2 clearTitle() {
        title_ = "";
        bitField0_ &= ~0x00000002;
        return this;
    }

    public int getStageIndex() {
        return stageIndex_;
    }

    public com.bytedance.edu.campai.model.nano.LessonMetaV2 setStageIndex(int value) {
        // No range check here: any int, negatives included, is stored and marked present.
        stageIndex_ = value;
        bitField0_ |= 0x00000004;
        return this;
    }

    public boolean hasStageIndex() {
        return (bitField0_ & 0x00000004) != 0;
    }

    public com.bytedance.edu.campai.model.nano.LessonMetaV2 clearStageIndex() {
        stageIndex_ = 0;
        bitField0_ &= ~0x00000004;
        return this;
    }

    public int getUnitIndex() {
        return unitIndex_;
    }

    public com.bytedance.edu.campai.model.nano.LessonMetaV2 setUnitIndex(int value) {
        unitIndex_ = value;
        bitField0_ |= 0x00000008;
        return this;
    }

    public boolean hasUnitIndex() {
        return (bitField0_ & 0x00000008) != 0;
    }

    public com.bytedance.edu.campai.model.nano.LessonMetaV2 clearUnitIndex() {
        unitIndex_ = 0;
        bitField0_ &= ~0x00000008;
        return this;
    }

    public int getLessonIndex() {
        return lessonIndex_;
    }

    public com.bytedance.edu.campai.model.nano.LessonMetaV2 setLessonIndex(int value) {
        lessonIndex_ = value;
        bitField0_ |= 0x00000010;
        return this;
    }

    public boolean hasLessonIndex() {
        return (bitField0_ & 0x00000010) != 0;
    }

    public com.bytedance.edu.campai.model.nano.LessonMetaV2 clearLessonIndex() {
        lessonIndex_ = 0;
        bitField0_ &= ~0x00000010;
        return this;
    }

    public int getSubject() {
        return subject_;
    }

    public com.bytedance.edu.campai.model.nano.LessonMetaV2 setSubject(int value) {
        // No range check here either, although mergeFrom keeps only 0 to 3 for this field.
        subject_ = value;
        bitField0_ |= 0x00000020;
        return this;
    }

    public boolean hasSubject() {
        return (bitField0_ & 0x00000020) != 0;
    }

    public com.bytedance.edu.campai.model.nano.LessonMetaV2 clearSubject() {
        subject_ = 0;
        bitField0_ &= ~0x00000020;
        return this;
    }

    public int getLessonTag() {
        return lessonTag_;
    }

    public com.bytedance.edu.campai.model.nano.LessonMetaV2 setLessonTag(int value) {
        // Stores any int, while mergeFrom keeps only 0 to 7 and 101 to 103, so a value set here
        // can be written out and then dropped when read back.
        lessonTag_ = value;
        bitField0_ |= 0x00000040;
        return this;
    }

    public boolean hasLessonTag() {
        return (bitField0_ & 0x00000040) != 0;
    }

    public com.bytedance.edu.campai.model.nano.LessonMetaV2 clearLessonTag() {
        lessonTag_ = 0;
        bitField0_ &= ~0x00000040;
        return this;
    }

    public LessonMetaV2() {
        // Starts in the state clear() produces, so a new instance reports no fields present.
        clear();
    }

    public com.bytedance.edu.campai.model.nano.LessonMetaV2 clear() {
        // Zeroing the whole bit field marks every scalar field absent at once; the values are
        // reset too so getters return defaults.
        bitField0_ = 0;
        lessonId_ = 0L;
        title_ = "";
        coverImg = null;
        stageIndex_ = 0;
        unitIndex_ = 0;
        lessonIndex_ = 0;
        subject_ = 0;
        lessonTag_ = 0;
        // -1 resets MessageNano's cachedSize, so a size stored before clearing no longer applies.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18833).isSupported) {
            return;
        }
        // Fields are written in field-number order 1 to 8, so coverImg (field 3) goes between
        // title and stageIndex even though it has no bit.
        if ((bitField0_ & 0x00000001) != 0) {
            output.b(1, lessonId_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeString(2, title_);
        }
        if (coverImg != null) {
            output.writeMessage(3, coverImg);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            output.writeInt32(4, stageIndex_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            output.writeInt32(5, unitIndex_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            output.writeInt32(6, lessonIndex_);
        }
        if ((bitField0_ & 0x00000020) != 0) {
            output.writeInt32(7, subject_);
        }
        if ((bitField0_ & 0x00000040) != 0) {
            output.writeInt32(8, lessonTag_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18834);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else {
            // Must add exactly the fields writeTo writes, under the same conditions, or the
            // computed size and the bytes written disagree.
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.g(1, lessonId_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, title_);
            }
            if (coverImg != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, coverImg);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, stageIndex_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, unitIndex_);
            }
            if ((bitField0_ & 0x00000010) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, lessonIndex_);
            }
            if ((bitField0_ & 0x00000020) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, subject_);
            }
            if ((bitField0_ & 0x00000040) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, lessonTag_);
            }
            return size;
        }
    }

    @Override
    public LessonMetaV2 mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18835);
        if (result.isSupported) {
            return (LessonMetaV2) result.result;
        } else {
            // Reads one field per pass; a scalar field repeated in the input overwrites the
            // earlier value.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag gives 0 at the end of the input, so parsing finishes normally here.
                    case 0:
                        return this;
                    default: {
                        // Unknown tags are skipped by parseUnknownField; when it returns false,
                        // parsing stops and this is returned.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tags are (field number << 3) | wire type: 8 is field 1 as a varint, 18 and
                    // 26 are fields 2 and 3 length-delimited, and 32 to 64 in steps of 8 are
                    // fields 4 to 8 as varints.
                    case 8: {
                        lessonId_ = input.f();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 18: {
                        title_ = input.readString();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    case 26: {
                        // An existing coverImg is kept and the incoming bytes merged into it, so
                        // two field-3 entries combine rather than replace each other.
                        if (coverImg == null) {
                            coverImg = new ImageStruct();
                        }
                        input.readMessage(coverImg);
                        break;
                    }
                    case 32: {
                        // The three index fields take any int32 unchecked, unlike subject_ and
                        // lessonTag_ below.
                        stageIndex_ = input.readInt32();
                        bitField0_ |= 0x00000004;
                        break;
                    }
                    case 40: {
                        unitIndex_ = input.readInt32();
                        bitField0_ |= 0x00000008;
                        break;
                    }
                    case 48: {
                        lessonIndex_ = input.readInt32();
                        bitField0_ |= 0x00000010;
                        break;
                    }
                    // Enum values outside the known range are ignored.
                    case 56: {
                        // subject_ accepts 0 to 3; a value such as 4 is read and dropped, leaving
                        // subject_ and bit 0x20 as they were before this tag.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                subject_ = value;
                                bitField0_ |= 0x00000020;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    case 64: {
                        // lessonTag_ accepts two separate runs, 0 to 7 and 101 to 103; values in
                        // the gap, such as 8 or 100, or above 103, are dropped. With no default
                        // branch they fall out of the switch, as in the subject_ case.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 101:
                            case 102:
                            case 103:
                                lessonTag_ = value;
                                bitField0_ |= 0x00000040;
                                break;
                        }
                        break;
                    }
                }
            }
        }
    }

    public static LessonMetaV2 parseFrom(byte[] inputData)
            throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inputData}, null, changeQuickRedirect, true, 18837);
        if (result.isSupported) {
            return (LessonMetaV2) result.result;
        } else {
            // Runs mergeFrom on a fresh instance over the array; malformed bytes surface as
            // InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new LessonMetaV2(), inputData);
        }
    }

    public static LessonMetaV2 parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18836);
        if (result.isSupported) {
            return (LessonMetaV2) result.result;
        } else {
            // A fresh instance keeps state from earlier parses out of the result; reading
            // continues until mergeFrom returns.
            return new LessonMetaV2()
                    .mergeFrom(input);
        }
    }
}
