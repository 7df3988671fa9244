/*
 * Holds one protobuf nano message with three optional sub-messages (fields 1, 2 and 4), a repeated
 * Exercise list (field 3) and an optional int (field 5). Bit 0 of bitField0_ records whether the
 * int has been set. The constructor calls clear() to set defaults. writeTo and
 * computeSerializedSize then walk the fields in field-number order and must stay in step, while
 * mergeFrom reads tags until the input ends. clear, writeTo, computeSerializedSize, mergeFrom and
 * both parseFrom methods first ask PatchProxy whether a patch handles the call, and if so they
 * return its result instead of running their own body.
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

public final class Choice3From6PictureBookData extends MessageNano {
    /**
     * Passed to each PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared zero-length array handed out by emptyArray(); it is volatile so a thread that sees it
     * non-null also sees the fully built array.
     */
    private static volatile Choice3From6PictureBookData[] _emptyArray;
    /**
     * Presence bits for scalar fields; only bit 0 is used, and it marks drawLimitTimes_ as
     * explicitly set.
     */
    private int bitField0_;
    public PictureBookPageInfo coverPageInfo;
    public TextAndAudio choiceInto;
    /**
     * Repeated field 3; clear() sets it to the shared empty array rather than null, and mergeFrom
     * appends to it.
     */
    public Exercise[] exerciseList;
    public PictureBookPageInfo finishPageInfo;
    private int drawLimitTimes_;

    public static Choice3From6PictureBookData[] emptyArray() {
        // Checks once without the lock and again while holding InternalNano.LAZY_INIT_LOCK, so
        // concurrent first calls create at most one array.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Choice3From6PictureBookData[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getDrawLimitTimes() {
        return this.drawLimitTimes_;
    }

    /**
     * Sets the presence bit even when the value is 0, so writeTo emits field 5 afterwards; returns
     * this so calls can be chained.
     */
    public Choice3From6PictureBookData setDrawLimitTimes(int value) {
        this.drawLimitTimes_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasDrawLimitTimes() {
        return (this.bitField0_ & 1) != 0;
    }

    public Choice3From6PictureBookData clearDrawLimitTimes() {
        this.drawLimitTimes_ = 0;
        // -2 is all ones except bit 0, so this clears only the presence bit of drawLimitTimes_.
        this.bitField0_ &= -2;
        return this;
    }

    public Choice3From6PictureBookData() {
        clear();
    }

    public Choice3From6PictureBookData clear() {
        // When PatchProxy reports the call as supported, its result is returned in place of the
        // reset below.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18279);
        if (proxy.isSupported) {
            return (Choice3From6PictureBookData) proxy.result;
        }
        this.bitField0_ = 0;
        this.coverPageInfo = null;
        this.choiceInto = null;
        this.exerciseList = Exercise.emptyArray();
        this.finishPageInfo = null;
        this.drawLimitTimes_ = 0;
        // -1 marks the cached serialized size as unknown, so it is computed again after the fields
        // change.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // The whole body runs only when no patch handles the call.
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18277).isSupported) {
            PictureBookPageInfo pictureBookPageInfo = this.coverPageInfo;
            if (pictureBookPageInfo != null) {
                output.writeMessage(1, pictureBookPageInfo);
            }
            TextAndAudio textAndAudio = this.choiceInto;
            if (textAndAudio != null) {
                output.writeMessage(2, textAndAudio);
            }
            Exercise[] exerciseArr = this.exerciseList;
            if (exerciseArr != null && exerciseArr.length > 0) {
                int i = 0;
                while (true) {
                    Exercise[] exerciseArr2 = this.exerciseList;
                    if (i >= exerciseArr2.length) {
                        break;
                    }
                    Exercise exercise = exerciseArr2[i];
                    // Null entries in the list are skipped and produce no bytes.
                    if (exercise != null) {
                        output.writeMessage(3, exercise);
                    }
                    i++;
                }
            }
            PictureBookPageInfo pictureBookPageInfo2 = this.finishPageInfo;
            if (pictureBookPageInfo2 != null) {
                output.writeMessage(4, pictureBookPageInfo2);
            }
            // Field 5 is written only when its presence bit is set, so an unset value and an
            // explicit 0 serialize differently.
            if ((this.bitField0_ & 1) != 0) {
                output.a(5, this.drawLimitTimes_);
            }
            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18278);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Must count the same fields under the same conditions as writeTo, or a length prefix
        // computed from this size would not match the bytes written.
        int size = super.computeSerializedSize();
        PictureBookPageInfo pictureBookPageInfo = this.coverPageInfo;
        if (pictureBookPageInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, pictureBookPageInfo);
        }
        TextAndAudio textAndAudio = this.choiceInto;
        if (textAndAudio != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, textAndAudio);
        }
        Exercise[] exerciseArr = this.exerciseList;
        if (exerciseArr != null && exerciseArr.length > 0) {
            int i = 0;
            while (true) {
                Exercise[] exerciseArr2 = this.exerciseList;
                if (i >= exerciseArr2.length) {
                    break;
                }
                Exercise exercise = exerciseArr2[i];
                if (exercise != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, exercise);
                }
                i++;
            }
        }
        PictureBookPageInfo pictureBookPageInfo2 = this.finishPageInfo;
        if (pictureBookPageInfo2 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, pictureBookPageInfo2);
        }
        return (this.bitField0_ & 1) != 0 ? size + CodedOutputByteBufferNano.g(5, this.drawLimitTimes_) : size;
    }

    @Override
    public Choice3From6PictureBookData mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18280);
        if (proxy.isSupported) {
            return (Choice3From6PictureBookData) proxy.result;
        }
        while (true) {
            // A tag of 0 means end of input and ends the merge. Each tag is (field number << 3) |
            // wire type: 10, 18, 26 and 34 are fields 1 to 4, length-delimited, and 40 is field 5
            // as a varint.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                // An existing sub-message is reused, so a repeated occurrence of field 1 merges
                // into it instead of replacing it.
                if (this.coverPageInfo == null) {
                    this.coverPageInfo = new PictureBookPageInfo();
                }
                input.readMessage(this.coverPageInfo);
            } else if (tag == 18) {
                if (this.choiceInto == null) {
                    this.choiceInto = new TextAndAudio();
                }
                input.readMessage(this.choiceInto);
            } else if (tag == 26) {
                // count is the number of consecutive field-3 entries starting at the current one;
                // the new array holds the old entries followed by these.
                int count = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                Exercise[] exerciseArr = this.exerciseList;
                int length = exerciseArr == null ? 0 : exerciseArr.length;
                Exercise[] exerciseArr2 = new Exercise[(count + length)];
                if (length != 0) {
                    System.arraycopy(this.exerciseList, 0, exerciseArr2, 0, length);
                }
                // Reads all but the last entry and consumes the tag between entries. The last
                // entry is read after the loop so that the following tag is left for readTag
                // above. Example: 2 existing entries and a count of 3 give an array of 5, where
                // indices 2 and 3 are read here and index 4 below.
                while (length < exerciseArr2.length - 1) {
                    exerciseArr2[length] = new Exercise();
                    input.readMessage(exerciseArr2[length]);
                    input.readTag();
                    length++;
                }
                exerciseArr2[length] = new Exercise();
                input.readMessage(exerciseArr2[length]);
                this.exerciseList = exerciseArr2;
            } else if (tag == 34) {
                if (this.finishPageInfo == null) {
                    this.finishPageInfo = new PictureBookPageInfo();
                }
                input.readMessage(this.finishPageInfo);
            } else if (tag == 40) {
                this.drawLimitTimes_ = input.g();
                this.bitField0_ |= 1;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static Choice3From6PictureBookData parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18276);
        // Builds a fresh message and merges the stream into it up to the end of input.
        return proxy.isSupported ? (Choice3From6PictureBookData) proxy.result : new Choice3From6PictureBookData().mergeFrom(input);
    }

    public static Choice3From6PictureBookData parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18281);
        // MessageNano.mergeFrom reads the whole byte array into the new instance and reports
        // malformed data as InvalidProtocolBufferNanoException.
        return proxy.isSupported ? (Choice3From6PictureBookData) proxy.result : MessageNano.mergeFrom(new Choice3From6PictureBookData(), data);
    }
}
