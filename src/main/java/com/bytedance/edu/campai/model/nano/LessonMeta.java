/*
 * Holds one lesson's metadata as a protobuf nano message and converts it to and from the protobuf
 * wire format. Each scalar field has a getter, a chaining setter, a has-check and a clear method,
 * and each setter or clear flips one bit of bitField0_. writeTo and computeSerializedSize read
 * those bits to decide what to emit, while coverImg has no bit and counts as present when
 * non-null. mergeFrom reads tags until the input ends and fills the same fields and bits, and both
 * parseFrom methods start from a freshly cleared instance. Several methods first call
 * PatchProxy.proxy and, when its result reports isSupported, return that result instead of running
 * their own body.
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

public final class LessonMeta extends MessageNano {

    /**
     * Filled by emptyArray; volatile so a thread that sees it non-null also sees the finished
     * array.
     */
    private static volatile LessonMeta[] _emptyArray;
    /**
     * Passed to every PatchProxy.proxy call below; the method's own logic runs only when the proxy
     * result is not supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private long lessonId_;
    private String title_;
    private int lessonSource_;
    private int lessonType_;
    private int lessonTarget_;
    /**
     * Presence bits: 0x01 lessonId_, 0x02 title_, 0x04 lessonSource_, 0x08 lessonType_, 0x10
     * lessonTarget_. A field is serialized whenever its bit is set, even at its default value,
     * e.g. setLessonSource(0) still makes writeTo emit field 4.
     */
    private int bitField0_;

    /**
     * Nested message for field 3; null means absent, and unlike the scalar fields it has no
     * presence bit.
     */
    public ImageStruct coverImg;

    // Lazily created shared empty array.
    public static LessonMeta[] emptyArray() {
        // The second null check under the shared lock means only one array is created when threads
        // race, and later calls skip the lock entirely.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LessonMeta[0];
                }
            }
        }
        return _emptyArray;
    }

    public long getLessonId() {
        return lessonId_;
    }

    public com.bytedance.edu.campai.model.nano.LessonMeta setLessonId(long value) {
        lessonId_ = value;
        // Marks field 1 present, so hasLessonId returns true even when the value is 0.
        bitField0_ |= 0x00000001;
        return this;
    }

    public boolean hasLessonId() {
        return (bitField0_ & 0x00000001) != 0;
    }

    public com.bytedance.edu.campai.model.nano.LessonMeta clearLessonId() {
        lessonId_ = 0L;
        // Clears only bit 0x01 and leaves the others, e.g. bitField0_ 0x03 becomes 0x02.
        bitField0_ &= ~0x00000001;
        return this;
    }

    public String getTitle() {
        return title_;
    }

    public com.bytedance.edu.campai.model.nano.LessonMeta setTitle(String value) {
        // If the proxy handles the call, its result is returned and the null check and assignment
        // below are skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18829);
        if (result.isSupported) {
            return (com.bytedance.edu.campai.model.nano.LessonMeta) result.result;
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

    public com.bytedance.edu.campai.model.nano.LessonMeta clearTitle() {
        title_ = "";
        bitField0_ &= ~0x00000002;
        return this;
    }

    public int getLessonSource() {
        return lessonSource_;
    }

    public com.bytedance.edu.campai.model.nano.LessonMeta setLessonSource(int value) {
        lessonSource_ = value;
        bitField0_ |= 0x00000004;
        return this;
    }

    public boolean hasLessonSource() {
        return (bitField0_ & 0x00000004) != 0;
    }

    public com.bytedance.edu.campai.model.nano.LessonMeta clearLessonSource() {
        lessonSource_ = 0;
        bitField0_ &= ~0x00000004;
        return this;
    }

    public int getLessonType() {
        return lessonType_;
    }

    public com.bytedance.edu.campai.model.nano.LessonMeta setLessonType(int value) {
        lessonType_ = value;
        bitField0_ |= 0x00000008;
        return this;
    }

    public boolean hasLessonType() {
        return (bitField0_ & 0x00000008) != 0;
    }

    public com.bytedance.edu.campai.model.nano.LessonMeta clearLessonType() {
        lessonType_ = 0;
        bitField0_ &= ~0x00000008;
        return this;
    }

    public int getLessonTarget() {
        return lessonTarget_;
    }

    public com.bytedance.edu.campai.model.nano.LessonMeta setLessonTarget(int value) {
        lessonTarget_ = value;
        bitField0_ |= 0x00000010;
        return this;
    }

    public boolean hasLessonTarget() {
        return (bitField0_ & 0x00000010) != 0;
    }

    public com.bytedance.edu.campai.model.nano.LessonMeta clearLessonTarget() {
        lessonTarget_ = 0;
        bitField0_ &= ~0x00000010;
        return this;
    }

    public LessonMeta() {
        // Starts in the state clear() produces, so a new instance reports no fields present.
        clear();
    }

    public com.bytedance.edu.campai.model.nano.LessonMeta clear() {
        // Zeroing the whole bit field marks every scalar field absent at once; the values are
        // reset too so getters return defaults.
        bitField0_ = 0;
        lessonId_ = 0L;
        title_ = "";
        coverImg = null;
        lessonSource_ = 0;
        lessonType_ = 0;
        lessonTarget_ = 0;
        // -1 resets MessageNano's cachedSize, so a size stored before clearing no longer applies.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18826).isSupported) {
            return;
        }
        // Fields are written in field-number order 1 to 6, so coverImg (field 3) goes between
        // title and lessonSource even though it has no bit.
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
            output.writeInt32(4, lessonSource_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            output.writeInt32(5, lessonType_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            output.writeInt32(6, lessonTarget_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18827);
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
                size += CodedOutputByteBufferNano.computeInt32Size(4, lessonSource_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, lessonType_);
            }
            if ((bitField0_ & 0x00000010) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, lessonTarget_);
            }
            return size;
        }
    }

    @Override
    public LessonMeta mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18831);
        if (result.isSupported) {
            return (LessonMeta) result.result;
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
                    // 26 are fields 2 and 3 length-delimited, and 32, 40 and 48 are fields 4 to 6
                    // as varints.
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
                    // Enum values outside the known range are ignored.
                    case 32: {
                        // lessonSource_ accepts 0 to 3; a value such as 5 is read and dropped,
                        // leaving lessonSource_ and bit 0x04 as they were before this tag.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                lessonSource_ = value;
                                bitField0_ |= 0x00000004;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    case 40: {
                        // lessonType_ accepts 0 to 2 only; 3 and above, and negatives, are dropped
                        // the same way.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                lessonType_ = value;
                                bitField0_ |= 0x00000008;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    case 48: {
                        // lessonTarget_ accepts 0 to 6; with no default branch, any other value,
                        // such as 7, falls out of the switch and is dropped just as above.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                                lessonTarget_ = value;
                                bitField0_ |= 0x00000010;
                                break;
                        }
                        break;
                    }
                }
            }
        }
    }

    public static LessonMeta parseFrom(byte[] inputData)
            throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inputData}, null, changeQuickRedirect, true, 18828);
        if (result.isSupported) {
            return (LessonMeta) result.result;
        } else {
            // Runs mergeFrom on a fresh instance over the array; malformed bytes surface as
            // InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new LessonMeta(), inputData);
        }
    }

    public static LessonMeta parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18830);
        if (result.isSupported) {
            return (LessonMeta) result.result;
        } else {
            // A fresh instance keeps state from earlier parses out of the result; reading
            // continues until mergeFrom returns.
            return new LessonMeta()
                    .mergeFrom(input);
        }
    }
}
