/*
 * Describes a picture-book component as a protobuf nano message with five optional scalars,
 * tracked by presence bits in bitField0_, plus two nested messages whose presence is simply
 * non-null. writeTo emits fields 1 to 5 when their bits are set, then fields 21 and 22 when the
 * nested objects exist. computeSerializedSize must mirror that same selection for the written
 * bytes to match. mergeFrom fills the same fields from a tag stream, rejecting out-of-range
 * enum-like values and reusing existing nested objects. Every overridden method and each parseFrom
 * can be taken over by a patch through PatchProxy.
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

public final class PictureBookComponent extends MessageNano {
    /**
     * Shared zero-length array, created once under InternalNano.LAZY_INIT_LOCK; volatile so the
     * unlocked first check is sound.
     */
    private static volatile PictureBookComponent[] _emptyArray;
    /**
     * Passed to each PatchProxy call so a loaded patch can replace the serialization, size, merge
     * and parse methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private int answerMode_;
    /**
     * Presence bits are 1 for bookId_, 2 for answerMode_, 4 for canRepeatDraw_, 8 for
     * lastFinDrawIndex_ and 16 for subject_. The two public nested fields have no bit; null means
     * absent.
     */
    private int bitField0_;
    private long bookId_;
    private boolean canRepeatDraw_;
    /**
     * Public and bit-less: assigning an object is enough to have it written as field 21, and
     * assigning null drops it.
     */
    public Choice3From6PictureBookData choice3From6Data;
    /**
     * Written as field 22 whenever non-null, after field 21.
     */
    public CommonPictureBookData commonData;
    private int lastFinDrawIndex_;
    private int subject_;

    /**
     * Same double-checked lazy init as the other messages; every call returns one shared instance.
     */
    public static PictureBookComponent[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new PictureBookComponent[0];
                }
            }
        }
        return _emptyArray;
    }

    public long getBookId() {
        return this.bookId_;
    }

    /**
     * Setting any value, including 0, turns on bit 1, so hasBookId() becomes true and the field is
     * serialized.
     */
    public PictureBookComponent setBookId(long value) {
        this.bookId_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasBookId() {
        return (this.bitField0_ & 1) != 0;
    }

    public PictureBookComponent clearBookId() {
        this.bookId_ = 0;
        // -2 equals ~1, so only bookId_'s bit is cleared; the later clear methods mask with -3,
        // -5, -9 and -17 to clear bits 2, 4, 8 and 16.
        this.bitField0_ &= -2;
        return this;
    }

    public int getAnswerMode() {
        return this.answerMode_;
    }

    /**
     * No range check here, unlike mergeFrom, which accepts only 0, 10001 and 10002 for this field.
     */
    public PictureBookComponent setAnswerMode(int value) {
        this.answerMode_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasAnswerMode() {
        return (this.bitField0_ & 2) != 0;
    }

    public PictureBookComponent clearAnswerMode() {
        this.answerMode_ = 0;
        this.bitField0_ &= -3;
        return this;
    }

    public boolean getCanRepeatDraw() {
        return this.canRepeatDraw_;
    }

    public PictureBookComponent setCanRepeatDraw(boolean value) {
        this.canRepeatDraw_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasCanRepeatDraw() {
        return (this.bitField0_ & 4) != 0;
    }

    public PictureBookComponent clearCanRepeatDraw() {
        // Resetting to false and clearing bit 4 makes the field absent, which differs from an
        // explicit false that is still written.
        this.canRepeatDraw_ = false;
        this.bitField0_ &= -5;
        return this;
    }

    public int getLastFinDrawIndex() {
        return this.lastFinDrawIndex_;
    }

    /**
     * Stored as given, with no range check; mergeFrom likewise accepts any int, including
     * negatives.
     */
    public PictureBookComponent setLastFinDrawIndex(int value) {
        this.lastFinDrawIndex_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasLastFinDrawIndex() {
        return (this.bitField0_ & 8) != 0;
    }

    public PictureBookComponent clearLastFinDrawIndex() {
        this.lastFinDrawIndex_ = 0;
        this.bitField0_ &= -9;
        return this;
    }

    public int getSubject() {
        return this.subject_;
    }

    /**
     * Any int is accepted here, while mergeFrom only stores 0 to 3.
     */
    public PictureBookComponent setSubject(int value) {
        this.subject_ = value;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasSubject() {
        return (this.bitField0_ & 16) != 0;
    }

    public PictureBookComponent clearSubject() {
        this.subject_ = 0;
        this.bitField0_ &= -17;
        return this;
    }

    public PictureBookComponent() {
        clear();
    }

    /**
     * Clears all presence bits first, then zeroes the scalars and drops both nested objects.
     * cachedSize is set to -1 so any earlier computed size is discarded.
     */
    public PictureBookComponent clear() {
        this.bitField0_ = 0;
        this.bookId_ = 0L;
        this.answerMode_ = 0;
        this.canRepeatDraw_ = false;
        this.lastFinDrawIndex_ = 0;
        this.subject_ = 0;
        this.choice3From6Data = null;
        this.commonData = null;
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A supported patch result skips the whole body, so nothing is written by this method.
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19228).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                output.b(1, this.bookId_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.a(2, this.answerMode_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.a(3, this.canRepeatDraw_);
            }
            if ((this.bitField0_ & 8) != 0) {
                output.a(4, this.lastFinDrawIndex_);
            }
            if ((this.bitField0_ & 16) != 0) {
                output.a(5, this.subject_);
            }
            // Copied to a local before the null check, so the checked reference is the one
            // written.
            Choice3From6PictureBookData choice3From6PictureBookData = this.choice3From6Data;
            if (choice3From6PictureBookData != null) {
                output.b(21, choice3From6PictureBookData);
            }
            CommonPictureBookData commonPictureBookData = this.commonData;
            if (commonPictureBookData != null) {
                output.b(22, commonPictureBookData);
            }
            // The base class writes last, after fields 1 to 5, 21 and 22.
            super.writeTo(output);
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19229);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Mirrors writeTo field by field: the same bit tests, the same field numbers and the same
        // null checks for 21 and 22.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.bookId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.g(2, this.answerMode_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.b(3, this.canRepeatDraw_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.g(4, this.lastFinDrawIndex_);
        }
        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.g(5, this.subject_);
        }
        Choice3From6PictureBookData choice3From6PictureBookData = this.choice3From6Data;
        if (choice3From6PictureBookData != null) {
            size += CodedOutputByteBufferNano.d(21, choice3From6PictureBookData);
        }
        CommonPictureBookData commonPictureBookData = this.commonData;
        if (commonPictureBookData != null) {
            // Early return equals adding this term and returning size.
            return size + CodedOutputByteBufferNano.d(22, commonPictureBookData);
        }
        return size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public PictureBookComponent mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19231);
        if (proxy.isSupported) {
            return (PictureBookComponent) proxy.result;
        }
        // In wire-format terms, tags 8, 16, 24, 32 and 40 are fields 1 to 5 as varints. 170 is 21
        // times 8 plus 2 and 178 is 22 times 8 plus 2, both length-delimited nested messages.
        while (true) {
            int tag = input.a();
            if (tag != 0) {
                if (tag != 8) {
                    if (tag == 16) {
                        int value = input.g();
                        // Only 0, 10001 and 10002 are kept. Any other value is discarded, leaving
                        // answerMode_ and bit 2 as they were.
                        if (value == 0 || value == 10001 || value == 10002) {
                            this.answerMode_ = value;
                            this.bitField0_ |= 2;
                        }
                    } else if (tag == 24) {
                        this.canRepeatDraw_ = input.j();
                        this.bitField0_ |= 4;
                    } else if (tag == 32) {
                        this.lastFinDrawIndex_ = input.g();
                        this.bitField0_ |= 8;
                    } else if (tag == 40) {
                        int value2 = input.g();
                        // Values outside 0 to 3 are discarded, so for example 4 leaves
                        // hasSubject() false on a fresh message.
                        if (value2 == 0 || value2 == 1 || value2 == 2 || value2 == 3) {
                            this.subject_ = value2;
                            this.bitField0_ |= 16;
                        }
                    } else if (tag == 170) {
                        // An existing instance is reused rather than replaced, so a repeated field
                        // 21 in the stream feeds into the same object.
                        if (this.choice3From6Data == null) {
                            this.choice3From6Data = new Choice3From6PictureBookData();
                        }
                        input.a(this.choice3From6Data);
                    } else if (tag != 178) {
                        // Unrecognized tags go to parseUnknownField; a false result stops parsing
                        // and returns what has been read.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        // Created on demand only when tag 178 appears, otherwise commonData stays
                        // as it was, null after clear().
                        if (this.commonData == null) {
                            this.commonData = new CommonPictureBookData();
                        }
                        input.a(this.commonData);
                    }
                } else {
                    // Tag 8 is handled in this else branch: field 1, bookId_, with bit 1 set.
                    this.bookId_ = input.f();
                    this.bitField0_ |= 1;
                }
            } else {
                // A zero tag ends parsing; earlier values on this instance that are not
                // overwritten by the input remain.
                return this;
            }
        }
    }

    public static PictureBookComponent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19230);
        if (proxy.isSupported) {
            return (PictureBookComponent) proxy.result;
        }
        // Builds a fresh instance and merges the bytes into it; malformed input raises
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new PictureBookComponent(), data);
    }

    public static PictureBookComponent parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19232);
        if (proxy.isSupported) {
            return (PictureBookComponent) proxy.result;
        }
        // A fresh, cleared instance means only fields present in the stream become set.
        return new PictureBookComponent().mergeFrom(input);
    }
}
