/*
 * Holds a protobuf-nano message for a lesson product: strings lessonType, goodsName and price
 * (fields 1, 2, 4), repeated string goodsTag (3), nested ImageStruct backImg (5), long skuId (6),
 * nested Button (10) and int subject (11), with wire-format conversion. Scalar presence lives in
 * bitField0_ bits 1, 2, 4, 8 and 16, while the nested messages count as present when non-null and
 * goodsTag contributes only its non-null entries. writeTo and computeSerializedSize visit fields
 * in the same order with the same skip rules, so their totals agree. mergeFrom merges into current
 * state: existing nested messages are filled in place, tags are appended, and a subject outside 0
 * to 3 is dropped.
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

public final class LessonGoodsInfo extends MessageNano {
    private static volatile LessonGoodsInfo[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null means absent; no presence bit is kept for it.
     */
    public ImageStruct backImg;
    private int bitField0_;
    public Button button;
    private String goodsName_;
    /**
     * Null entries are skipped when writing and sizing.
     */
    public String[] goodsTag;
    private String lessonType_;
    private String price_;
    private long skuId_;
    /**
     * setSubject accepts any int, but parsing keeps only 0 to 3.
     */
    private int subject_;

    public static LessonGoodsInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LessonGoodsInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getLessonType() {
        return this.lessonType_;
    }

    public LessonGoodsInfo setLessonType(String value) {
        // When the PatchProxy result reports isSupported, its result is returned instead of
        // running the body; most methods here open the same way.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18822);
        if (result.isSupported) {
            return (LessonGoodsInfo) result.result;
        }
        // A null value throws NullPointerException and leaves field and bit unchanged; the other
        // string setters follow the same rule.
        if (value != null) {
            this.lessonType_ = value;
            this.bitField0_ |= 1;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasLessonType() {
        return (this.bitField0_ & 1) != 0;
    }

    public LessonGoodsInfo clearLessonType() {
        this.lessonType_ = "";
        // -2 clears only bit 1; the other clear methods use -3, -5, -9 and -17 to clear bits 2, 4,
        // 8 and 16.
        this.bitField0_ &= -2;
        return this;
    }

    public String getGoodsName() {
        return this.goodsName_;
    }

    public LessonGoodsInfo setGoodsName(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18823);
        if (result.isSupported) {
            return (LessonGoodsInfo) result.result;
        }
        if (value != null) {
            this.goodsName_ = value;
            this.bitField0_ |= 2;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasGoodsName() {
        return (this.bitField0_ & 2) != 0;
    }

    public LessonGoodsInfo clearGoodsName() {
        this.goodsName_ = "";
        // For example 0b111 & -3 gives 0b101, so only goodsName's bit drops.
        this.bitField0_ &= -3;
        return this;
    }

    public String getPrice() {
        return this.price_;
    }

    public LessonGoodsInfo setPrice(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18820);
        if (result.isSupported) {
            return (LessonGoodsInfo) result.result;
        }
        if (value != null) {
            this.price_ = value;
            this.bitField0_ |= 4;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasPrice() {
        return (this.bitField0_ & 4) != 0;
    }

    public LessonGoodsInfo clearPrice() {
        this.price_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public long getSkuId() {
        return this.skuId_;
    }

    public LessonGoodsInfo setSkuId(long value) {
        // No range check; any long is stored and marked present.
        this.skuId_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasSkuId() {
        return (this.bitField0_ & 8) != 0;
    }

    public LessonGoodsInfo clearSkuId() {
        this.skuId_ = 0;
        this.bitField0_ &= -9;
        return this;
    }

    public int getSubject() {
        return this.subject_;
    }

    public LessonGoodsInfo setSubject(int value) {
        // Unlike mergeFrom, no check limits the value to 0 to 3.
        this.subject_ = value;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasSubject() {
        return (this.bitField0_ & 16) != 0;
    }

    public LessonGoodsInfo clearSubject() {
        this.subject_ = 0;
        this.bitField0_ &= -17;
        return this;
    }

    public LessonGoodsInfo() {
        clear();
    }

    /**
     * Nested messages go back to null and goodsTag to a shared empty array, so a cleared instance
     * writes nothing.
     */
    public LessonGoodsInfo clear() {
        this.bitField0_ = 0;
        this.lessonType_ = "";
        this.goodsName_ = "";
        this.goodsTag = WireFormatNano.EMPTY_STRING_ARRAY;
        this.price_ = "";
        this.backImg = null;
        this.skuId_ = 0;
        this.button = null;
        this.subject_ = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18818).isSupported) {
            return;
        }
        // Fields are written in ascending field number, and computeSerializedSize follows the same
        // order and conditions.
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.lessonType_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.goodsName_);
        }
        // Each non-null tag becomes its own field-3 entry.
        if (this.goodsTag != null && this.goodsTag.length > 0) {
            for (int i = 0; i < this.goodsTag.length; i++) {
                String element = this.goodsTag[i];
                if (element != null) {
                    output.writeString(3, element);
                }
            }
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(4, this.price_);
        }
        // Nested messages are written whenever non-null, with no bit check.
        if (this.backImg != null) {
            output.b(5, this.backImg);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.b(6, this.skuId_);
        }
        if (this.button != null) {
            output.b(10, this.button);
        }
        if ((this.bitField0_ & 16) != 0) {
            output.a(11, this.subject_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int dataCount;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18819);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Starts from the base size and adds exactly what writeTo emits.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.lessonType_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.goodsName_);
        }
        if (this.goodsTag != null && this.goodsTag.length > 0) {
            // Tag 26 fits in one byte, so each non-null string adds one tag byte plus its
            // length-prefixed size; "ab" and "c" give (1+2)+(1+1) = 5 data bytes plus 2 tag bytes,
            // 7 in all.
            int dataCount2 = 0;
            dataCount = 0;
            for (int i = 0; i < this.goodsTag.length; i++) {
                String element = this.goodsTag[i];
                if (element != null) {
                    dataCount++;
                    dataCount2 += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                }
            }
            size = size + dataCount2 + (dataCount * 1);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.price_);
        }
        // Nested sizes are added only for non-null messages, as in writeTo.
        if (this.backImg != null) {
            size += CodedOutputByteBufferNano.d(5, this.backImg);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.g(6, this.skuId_);
        }
        if (this.button != null) {
            size += CodedOutputByteBufferNano.d(10, this.button);
        }
        if ((this.bitField0_ & 16) != 0) {
            return size + CodedOutputByteBufferNano.g(11, this.subject_);
        }
        return size;
    }

    @Override
    public LessonGoodsInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18824);
        if (result.isSupported) {
            return (LessonGoodsInfo) result.result;
        }
        while (true) {
            // Zero from a() ends the message and returns this.
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // Tags 10, 18, 26, 34 and 42 are fields 1 to 5 length-delimited ((n << 3) | 2); 48 and
            // 88 are fields 6 and 11 as varints; 82 is field 10 length-delimited.
            if (tag == 10) {
                this.lessonType_ = input.readString();
                this.bitField0_ |= 1;
            } else if (tag == 18) {
                this.goodsName_ = input.readString();
                this.bitField0_ |= 2;
            } else if (tag == 26) {
                // Counts the run of consecutive field-3 entries so the array grows once per run;
                // existing tags stay in front.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                int i = this.goodsTag == null ? 0 : this.goodsTag.length;
                String[] newArray = new String[(i + arrayLength)];
                if (i != 0) {
                    System.arraycopy(this.goodsTag, 0, newArray, 0, i);
                }
                // Stops one short so the final string is read below without the extra a() call
                // that follows each earlier one.
                while (i < newArray.length - 1) {
                    newArray[i] = input.readString();
                    input.a();
                    i++;
                }
                newArray[i] = input.readString();
                this.goodsTag = newArray;
            } else if (tag == 34) {
                this.price_ = input.readString();
                this.bitField0_ |= 4;
            } else if (tag == 42) {
                // An existing backImg is merged into rather than replaced, so fields it already
                // holds survive unless the input overrides them.
                if (this.backImg == null) {
                    this.backImg = new ImageStruct();
                }
                input.readMessage(this.backImg);
            } else if (tag == 48) {
                this.skuId_ = input.f();
                this.bitField0_ |= 8;
            } else if (tag == 82) {
                // Same merge-in-place rule as backImg.
                if (this.button == null) {
                    this.button = new Button();
                }
                input.readMessage(this.button);
            } else if (tag == 88) {
                // A value outside 0 to 3 leaves subject_ and its bit exactly as they were.
                int value = input.g();
                // only known subject values are kept
                switch (value) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                        this.subject_ = value;
                        this.bitField0_ |= 16;
                        break;
                }
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static LessonGoodsInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18821);
        if (result.isSupported) {
            return (LessonGoodsInfo) result.result;
        }
        // Malformed bytes surface as InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new LessonGoodsInfo(), data);
    }

    public static LessonGoodsInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18825);
        if (result.isSupported) {
            return (LessonGoodsInfo) result.result;
        }
        // Reads from the stream into a new instance until the end of the message.
        return new LessonGoodsInfo().mergeFrom(input);
    }
}
