/*
 * Holds lesson metadata (an id, unit name, title, cover image, unit and lesson indexes, an intro
 * flag and a lesson type) and converts it to and from the protobuf nano wire format. Each scalar
 * and string field has a bit in bitField0_ that records whether it was set: the setters and
 * mergeFrom raise that bit, the per-field clear methods lower it, and writeTo and
 * computeSerializedSize emit only fields whose bit is up. The cover image has no bit and is sent
 * whenever it is non-null. clear, called by the constructor, lowers every bit and restores
 * defaults, so strings read as empty rather than null.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class LessonMeta extends com.google.protobuf.nano.MessageNano {
    private static volatile LessonMeta[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 lessonId, 2 unitName, 4 title, 8 unitIndex, 16 lessonIndex, 32
     * isIntroLesson, 64 lessonType.
     */
    private int bitField0_;
    public ImageStruct coverImg;
    private boolean isIntroLesson_;
    private long lessonId_;
    private int lessonIndex_;
    private int lessonType_;
    private String title_;
    private int unitIndex_;
    private String unitName_;

    public static LessonMeta[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (com.google.protobuf.nano.InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new LessonMeta[0];
                }
            }
        }
        return _emptyArray;
    }

    public LessonMeta() {
        clear();
    }

    public long getLessonId() {
        return this.lessonId_;
    }

    public LessonMeta setLessonId(long lessonId) {
        this.lessonId_ = lessonId;
        // Setting any value, including 0, raises bit 1, so hasLessonId then returns true and the
        // id is written.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasLessonId() {
        return (this.bitField0_ & 1) != 0;
    }

    public LessonMeta clearLessonId() {
        this.lessonId_ = 0;
        // -2 is ~1 in two's complement, so only bit 1 is cleared; the other clear methods use -3,
        // -5, -9, -17, -33 and -65 to clear bits 2 through 64 the same way.
        this.bitField0_ &= -2;
        return this;
    }

    /**
     * Returns the empty string after clear, and the getter value stays readable even when
     * hasUnitName is false.
     */
    public String getUnitName() {
        return this.unitName_;
    }

    public LessonMeta setUnitName(String unitName) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{unitName}, this, changeQuickRedirect, false, 18172);
        if (proxy.isSupported) {
            return (LessonMeta) proxy.result;
        } else if (unitName != null) {
            this.unitName_ = unitName;
            this.bitField0_ |= 2;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public boolean hasUnitName() {
        return (this.bitField0_ & 2) != 0;
    }

    public LessonMeta clearUnitName() {
        this.unitName_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public String getTitle() {
        return this.title_;
    }

    /**
     * Follows the same rules as setUnitName: null is rejected, anything else is stored and raises
     * bit 4.
     */
    public LessonMeta setTitle(String title) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 18168);
        if (proxy.isSupported) {
            return (LessonMeta) proxy.result;
        } else if (title != null) {
            this.title_ = title;
            this.bitField0_ |= 4;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 4) != 0;
    }

    public LessonMeta clearTitle() {
        this.title_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public int getUnitIndex() {
        return this.unitIndex_;
    }

    public LessonMeta setUnitIndex(int unitIndex) {
        this.unitIndex_ = unitIndex;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasUnitIndex() {
        return (this.bitField0_ & 8) != 0;
    }

    public LessonMeta clearUnitIndex() {
        this.unitIndex_ = 0;
        this.bitField0_ &= -9;
        return this;
    }

    public int getLessonIndex() {
        return this.lessonIndex_;
    }

    public LessonMeta setLessonIndex(int lessonIndex) {
        this.lessonIndex_ = lessonIndex;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasLessonIndex() {
        return (this.bitField0_ & 16) != 0;
    }

    public LessonMeta clearLessonIndex() {
        this.lessonIndex_ = 0;
        this.bitField0_ &= -17;
        return this;
    }

    public boolean getIsIntroLesson() {
        return this.isIntroLesson_;
    }

    public LessonMeta setIsIntroLesson(boolean isIntroLesson) {
        this.isIntroLesson_ = isIntroLesson;
        this.bitField0_ |= 32;
        return this;
    }

    public boolean hasIsIntroLesson() {
        return (this.bitField0_ & 32) != 0;
    }

    public LessonMeta clearIsIntroLesson() {
        this.isIntroLesson_ = false;
        this.bitField0_ &= -33;
        return this;
    }

    public int getLessonType() {
        return this.lessonType_;
    }

    /**
     * Any int is stored here, whereas mergeFrom keeps only 0 and 1 for this field.
     */
    public LessonMeta setLessonType(int lessonType) {
        this.lessonType_ = lessonType;
        this.bitField0_ |= 64;
        return this;
    }

    public boolean hasLessonType() {
        return (this.bitField0_ & 64) != 0;
    }

    public LessonMeta clearLessonType() {
        this.lessonType_ = 0;
        this.bitField0_ &= -65;
        return this;
    }

    public LessonMeta clear() {
        // Zeroing bitField0_ marks every field unset at once, so the defaults below are what the
        // getters return.
        this.bitField0_ = 0;
        this.lessonId_ = 0;
        this.unitName_ = "";
        this.title_ = "";
        this.coverImg = null;
        this.unitIndex_ = 0;
        this.lessonIndex_ = 0;
        this.isIntroLesson_ = false;
        this.lessonType_ = 0;
        // -1 drops any size cached for the earlier contents.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 18166).isSupported) {
            return;
        }
        // Fields go out in field-number order, 1 to 8, each under its presence check; a lessonId
        // set to 0 is still written because only the bit is tested.
        if ((this.bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.b(1, this.lessonId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            codedOutputByteBufferNano.a(2, this.unitName_);
        }
        if ((this.bitField0_ & 4) != 0) {
            codedOutputByteBufferNano.a(3, this.title_);
        }
        ImageStruct imageStruct = this.coverImg;
        // The cover image, field 4, is sent whenever the object exists, since no bit tracks it.
        if (imageStruct != null) {
            codedOutputByteBufferNano.b(4, imageStruct);
        }
        if ((this.bitField0_ & 8) != 0) {
            codedOutputByteBufferNano.a(5, this.unitIndex_);
        }
        if ((this.bitField0_ & 16) != 0) {
            codedOutputByteBufferNano.a(6, this.lessonIndex_);
        }
        if ((this.bitField0_ & 32) != 0) {
            codedOutputByteBufferNano.a(7, this.isIntroLesson_);
        }
        if ((this.bitField0_ & 64) != 0) {
            codedOutputByteBufferNano.a(8, this.lessonType_);
        }
        // Unknown fields kept by the base class are written last.
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18169);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Adds sizes under the same checks and in the same order as writeTo, so the reported size
        // matches the bytes written.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(1, this.lessonId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(2, this.unitName_);
        }
        if ((this.bitField0_ & 4) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(3, this.title_);
        }
        ImageStruct imageStruct = this.coverImg;
        if (imageStruct != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(4, imageStruct);
        }
        if ((this.bitField0_ & 8) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(5, this.unitIndex_);
        }
        if ((this.bitField0_ & 16) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(6, this.lessonIndex_);
        }
        if ((this.bitField0_ & 32) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(7, this.isIntroLesson_);
        }
        // The last field folds into the return: with bit 64 down the total so far is returned
        // unchanged.
        return (this.bitField0_ & 64) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.g(8, this.lessonType_) : computeSerializedSize;
    }

    @Override
    public LessonMeta mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18171);
        if (proxy.isSupported) {
            return (LessonMeta) proxy.result;
        }
        while (true) {
            int tag = input.a();
            // A tag of 0 stops parsing and returns the fields merged so far.
            if (tag == 0) {
                return this;
            }
            // Each tag is the field number shifted left three bits plus the wire type: 8 is field
            // 1 as a varint (1 << 3 | 0), 18 is field 2 length-delimited (2 << 3 | 2), and so on
            // up to 64 for field 8.
            if (tag == 8) {
                this.lessonId_ = input.f();
                this.bitField0_ |= 1;
            } else if (tag == 18) {
                this.unitName_ = input.k();
                this.bitField0_ |= 2;
            } else if (tag == 26) {
                this.title_ = input.k();
                this.bitField0_ |= 4;
            } else if (tag == 34) {
                // An existing cover image object is reused, and reading field 4 raises no bit.
                if (this.coverImg == null) {
                    this.coverImg = new ImageStruct();
                }
                input.a(this.coverImg);
            } else if (tag == 40) {
                this.unitIndex_ = input.g();
                this.bitField0_ |= 8;
            } else if (tag == 48) {
                this.lessonIndex_ = input.g();
                this.bitField0_ |= 16;
            } else if (tag == 56) {
                this.isIntroLesson_ = input.j();
                this.bitField0_ |= 32;
            } else if (tag != 64) {
                // Unrecognized tags go to WireFormatNano.a, and parsing stops and returns this when it returns
                // false.
                if (!WireFormatNano.a(input, tag)) {
                    return this;
                }
            } else {
                // Only the known lesson type values 0 and 1 are accepted
                int value = input.g();
                // Any other value, such as 2, is read and dropped, leaving the earlier lessonType_
                // and bit 64 as they were.
                if (value == 0 || value == 1) {
                    this.lessonType_ = value;
                    this.bitField0_ |= 64;
                }
            }
        }
    }

    public static LessonMeta parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bArr}, null, changeQuickRedirect, true, 18167);
        // Builds a fresh LessonMeta from a whole byte array through MessageNano.mergeFrom.
        return proxy.isSupported ? (LessonMeta) proxy.result : com.google.protobuf.nano.MessageNano.mergeFrom(new LessonMeta(), bArr);
    }

    public static LessonMeta parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18170);
        // Parses from the stream into a new instance, so every presence bit starts cleared.
        return proxy.isSupported ? (LessonMeta) proxy.result : new LessonMeta().mergeFrom(input);
    }
}
