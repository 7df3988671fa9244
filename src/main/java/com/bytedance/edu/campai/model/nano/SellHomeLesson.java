/*
 * Holds a cell name string, an int goods type and a repeated list of LessonGoodsInfo messages,
 * with presence bits for the two scalar fields. writeTo and computeSerializedSize apply the same
 * presence tests and skip null list entries the same way, so the computed size matches the bytes
 * written. mergeFrom overwrites the scalars on each occurrence but appends parsed list elements
 * after any existing ones. setCellName, clear, writeTo, computeSerializedSize, mergeFrom and both
 * parseFrom methods consult PatchProxy first.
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

public final class SellHomeLesson extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static volatile SellHomeLesson[] _emptyArray;
    /**
     * Bit 0 (value 1) marks cellName_ as present, and bit 1 (value 2) marks goodsType_.
     */
    private int bitField0_;
    private String cellName_;
    /**
     * clear sets this from LessonGoodsInfo.emptyArray(); writeTo and computeSerializedSize also
     * accept null here and skip null elements.
     */
    public LessonGoodsInfo[] goodsList;
    private int goodsType_;

    public SellHomeLesson() {
        clear();
    }

    public static SellHomeLesson[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SellHomeLesson[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getCellName() {
        return this.cellName_;
    }

    /**
     * Null is rejected with NullPointerException after the PatchProxy check, leaving the field and
     * its bit unchanged.
     */
    public SellHomeLesson setCellName(String string) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{string}, this, changeQuickRedirect, false, 20711);
        if (proxy.isSupported) {
            return (SellHomeLesson) proxy.result;
        }
        if (string != null) {
            this.cellName_ = string;
            this.bitField0_ |= 1;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasCellName() {
        return (this.bitField0_ & 1) != 0;
    }

    public SellHomeLesson clearCellName() {
        this.cellName_ = "";
        // Clears only bit 0, because -2 has every bit set except that one.
        this.bitField0_ &= -2;
        return this;
    }

    public int getGoodsType() {
        return this.goodsType_;
    }

    /**
     * Accepts any int and marks it present, while parsing keeps only 0 to 5.
     */
    public SellHomeLesson setGoodsType(int n) {
        this.goodsType_ = n;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasGoodsType() {
        return (this.bitField0_ & 2) != 0;
    }

    public SellHomeLesson clearGoodsType() {
        this.goodsType_ = 0;
        // -3 clears bit 1 and keeps bit 0, so the cell name's presence survives.
        this.bitField0_ &= -3;
        return this;
    }

    /**
     * Restores defaults and empties the list by pointing at the shared empty array rather than
     * allocating a new one; cachedSize -1 forces the next size query to recompute.
     */
    public SellHomeLesson clear() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20710);
        if (proxy.isSupported) {
            return (SellHomeLesson) proxy.result;
        }
        this.bitField0_ = 0;
        this.cellName_ = "";
        this.goodsType_ = 0;
        this.goodsList = LessonGoodsInfo.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 20706).isSupported) {
            return;
        }
        if ((this.bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.writeString(1, this.cellName_);
        }
        if ((this.bitField0_ & 2) != 0) {
            codedOutputByteBufferNano.a(2, this.goodsType_);
        }
        LessonGoodsInfo[] lessonGoodsInfoArr = this.goodsList;
        // Each non-null element becomes its own field-3 entry, in list order; a null slot is
        // skipped, and a null or empty list writes nothing.
        if (lessonGoodsInfoArr != null && lessonGoodsInfoArr.length > 0) {
            int i = 0;
            while (true) {
                LessonGoodsInfo[] lessonGoodsInfoArr2 = this.goodsList;
                if (i >= lessonGoodsInfoArr2.length) {
                    break;
                }
                LessonGoodsInfo lessonGoodsInfo = lessonGoodsInfoArr2[i];
                if (lessonGoodsInfo != null) {
                    codedOutputByteBufferNano.b(3, lessonGoodsInfo);
                }
                i++;
            }
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20708);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Mirrors writeTo: the base size, then fields 1 and 2 when their bits are set, then one
        // length-delimited entry per non-null element.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.cellName_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(2, this.goodsType_);
        }
        LessonGoodsInfo[] lessonGoodsInfoArr = this.goodsList;
        if (lessonGoodsInfoArr != null && lessonGoodsInfoArr.length > 0) {
            int i = 0;
            while (true) {
                LessonGoodsInfo[] lessonGoodsInfoArr2 = this.goodsList;
                if (i >= lessonGoodsInfoArr2.length) {
                    break;
                }
                LessonGoodsInfo lessonGoodsInfo = lessonGoodsInfoArr2[i];
                if (lessonGoodsInfo != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.d(3, lessonGoodsInfo);
                }
                i++;
            }
        }
        return computeSerializedSize;
    }

    @Override
    public SellHomeLesson mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20707);
        if (proxy.isSupported) {
            return (SellHomeLesson) proxy.result;
        }
        // Tags handled: 10 is field 1 length-delimited, 16 is field 2 as a varint, and 26 is field
        // 3 length-delimited; 0 ends the message.
        while (true) {
            int tag = input.a();
            if (tag != 0) {
                if (tag != 10) {
                    if (tag != 16) {
                        if (tag != 26) {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                        } else {
                            // The library counts how many field-3 entries follow back to back,
                            // starting with the current one, so the whole run fits in one
                            // allocation. Example: with 2 elements already held and a run of 3,
                            // the new array has 5 slots; the first 2 are copied, the loop fills
                            // slots 2 and 3, and slot 4 is read after the loop.
                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                            LessonGoodsInfo[] lessonGoodsInfoArr = this.goodsList;
                            int length = lessonGoodsInfoArr == null ? 0 : lessonGoodsInfoArr.length;
                            LessonGoodsInfo[] lessonGoodsInfoArr2 = new LessonGoodsInfo[(arrayLength + length)];
                            if (length != 0) {
                                System.arraycopy(lessonGoodsInfoArr, 0, lessonGoodsInfoArr2, 0, length);
                            }
                            // every element but the last is followed by the next tag
                            while (length < lessonGoodsInfoArr2.length - 1) {
                                lessonGoodsInfoArr2[length] = new LessonGoodsInfo();
                                input.readMessage(lessonGoodsInfoArr2[length]);
                                input.a();
                                length++;
                            }
                            // The last element of the run is read outside the loop with no call
                            // after it, so whatever follows the run is left for the outer loop's
                            // next tag read.
                            lessonGoodsInfoArr2[length] = new LessonGoodsInfo();
                            input.readMessage(lessonGoodsInfoArr2[length]);
                            // The grown array is stored only after the whole run is read, so
                            // existing elements stay in front and new ones are appended.
                            this.goodsList = lessonGoodsInfoArr2;
                        }
                    } else {
                        int value = input.g();
                        // unknown enum values are ignored
                        if (value == 0 || value == 1 || value == 2 || value == 3 || value == 4 || value == 5) {
                            // An out-of-range value such as 9 leaves the previous goodsType_ and
                            // bit 1 as they were.
                            this.goodsType_ = value;
                            this.bitField0_ |= 2;
                        }
                    }
                } else {
                    // Each field-1 occurrence overwrites the name, so the last one read wins.
                    this.cellName_ = input.k();
                    this.bitField0_ |= 1;
                }
            } else {
                return this;
            }
        }
    }

    /**
     * Builds a new instance from a complete byte array; the library reports malformed data as
     * InvalidProtocolBufferNanoException.
     */
    public static SellHomeLesson parseFrom(byte[] array) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{array}, null, changeQuickRedirect, true, 20712);
        if (proxy.isSupported) {
            return (SellHomeLesson) proxy.result;
        }
        return MessageNano.mergeFrom(new SellHomeLesson(), array);
    }

    /**
     * Builds a new instance and fills it from the stream's current position.
     */
    public static SellHomeLesson parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20709);
        if (proxy.isSupported) {
            return (SellHomeLesson) proxy.result;
        }
        return new SellHomeLesson().mergeFrom(input);
    }
}
