/*
 * Holds the protobuf-nano message for one goods item and converts it to and from wire bytes. The
 * message carries ids, a name, a lesson count, head and detail images, intro lines, a type, a
 * price, a list of GoodsClass entries, and flags for material, grade, validity and subject. Nine
 * scalars each own a presence bit in bitField0_. Nested messages count as present when non-null,
 * and arrays when non-empty. writeTo and computeSerializedSize walk fields 1 to 14 in the same
 * order with the same skip rules, mergeFrom reverses them, and most of these methods defer to a
 * PatchProxy patch when one reports isSupported.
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

public final class GoodsInfo extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static volatile GoodsInfo[] _emptyArray;
    /**
     * Bit values: 1 spuId, 2 skuId, 4 name, 8 lessonCnt, 16 goodsType, 32 hasMaterial, 64 grade,
     * 128 invalid, 256 subject.
     */
    private int bitField0_;
    /**
     * Repeated field 6; clear sets it to the shared empty array, and mergeFrom replaces it with a
     * grown copy instead of changing it in place.
     */
    public ImageStruct[] detailImages;
    /**
     * Repeated field 10 of nested GoodsClass messages, read and written the same way as
     * detailImages.
     */
    public GoodsClass[] goodsClass;
    private String goodsName_;
    private long goodsSkuId_;
    private long goodsSpuId_;
    private int goodsType_;
    private int grade_;
    private boolean hasMaterial_;
    public ImageStruct headImage;
    /**
     * Repeated string field 7; null entries are skipped both when writing and when counting size.
     */
    public String[] intros;
    private boolean invalid_;
    private int lessonCnt_;
    public PriceStruct salePrice;
    private int subject_;

    public static GoodsInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GoodsInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public long getGoodsSpuId() {
        return this.goodsSpuId_;
    }

    public GoodsInfo setGoodsSpuId(long value) {
        this.goodsSpuId_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasGoodsSpuId() {
        return (this.bitField0_ & 1) != 0;
    }

    public GoodsInfo clearGoodsSpuId() {
        this.goodsSpuId_ = 0;
        this.bitField0_ &= -2;
        return this;
    }

    public long getGoodsSkuId() {
        return this.goodsSkuId_;
    }

    public GoodsInfo setGoodsSkuId(long value) {
        this.goodsSkuId_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasGoodsSkuId() {
        return (this.bitField0_ & 2) != 0;
    }

    public GoodsInfo clearGoodsSkuId() {
        this.goodsSkuId_ = 0;
        this.bitField0_ &= -3;
        return this;
    }

    public String getGoodsName() {
        return this.goodsName_;
    }

    /**
     * Unlike the other setters, this one goes through PatchProxy and rejects null with a
     * NullPointerException. As a result, goodsName_ only ever holds what clear or a non-null
     * argument stored.
     */
    public GoodsInfo setGoodsName(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18565);
        if (proxy.isSupported) {
            return (GoodsInfo) proxy.result;
        }
        if (value != null) {
            this.goodsName_ = value;
            this.bitField0_ |= 4;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasGoodsName() {
        return (this.bitField0_ & 4) != 0;
    }

    /**
     * -5 is every bit except 4, so only the name's presence bit is cleared, and a later writeTo
     * omits field 3.
     */
    public GoodsInfo clearGoodsName() {
        this.goodsName_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public int getLessonCnt() {
        return this.lessonCnt_;
    }

    public GoodsInfo setLessonCnt(int value) {
        this.lessonCnt_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasLessonCnt() {
        return (this.bitField0_ & 8) != 0;
    }

    public GoodsInfo clearLessonCnt() {
        this.lessonCnt_ = 0;
        this.bitField0_ &= -9;
        return this;
    }

    public int getGoodsType() {
        return this.goodsType_;
    }

    /**
     * This setter stores any int, but mergeFrom keeps only 0 to 5 for field 8. A value outside
     * that range is still written, but it is dropped when read back; grade and subject follow the
     * same pattern with their own ranges.
     */
    public GoodsInfo setGoodsType(int value) {
        this.goodsType_ = value;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasGoodsType() {
        return (this.bitField0_ & 16) != 0;
    }

    public GoodsInfo clearGoodsType() {
        this.goodsType_ = 0;
        this.bitField0_ &= -17;
        return this;
    }

    public boolean getHasMaterial() {
        return this.hasMaterial_;
    }

    /**
     * Presence is tracked separately from the value, so setHasMaterial(false) still causes field
     * 11 to be written as false.
     */
    public GoodsInfo setHasMaterial(boolean value) {
        this.hasMaterial_ = value;
        this.bitField0_ |= 32;
        return this;
    }

    public boolean hasHasMaterial() {
        return (this.bitField0_ & 32) != 0;
    }

    public GoodsInfo clearHasMaterial() {
        this.hasMaterial_ = false;
        this.bitField0_ &= -33;
        return this;
    }

    public int getGrade() {
        return this.grade_;
    }

    public GoodsInfo setGrade(int value) {
        this.grade_ = value;
        this.bitField0_ |= 64;
        return this;
    }

    public boolean hasGrade() {
        return (this.bitField0_ & 64) != 0;
    }

    public GoodsInfo clearGrade() {
        this.grade_ = 0;
        this.bitField0_ &= -65;
        return this;
    }

    public boolean getInvalid() {
        return this.invalid_;
    }

    public GoodsInfo setInvalid(boolean value) {
        this.invalid_ = value;
        this.bitField0_ |= 128;
        return this;
    }

    public boolean hasInvalid() {
        return (this.bitField0_ & 128) != 0;
    }

    public GoodsInfo clearInvalid() {
        this.invalid_ = false;
        this.bitField0_ &= -129;
        return this;
    }

    public int getSubject() {
        return this.subject_;
    }

    public GoodsInfo setSubject(int value) {
        this.subject_ = value;
        this.bitField0_ |= 256;
        return this;
    }

    public boolean hasSubject() {
        return (this.bitField0_ & 256) != 0;
    }

    public GoodsInfo clearSubject() {
        this.subject_ = 0;
        this.bitField0_ &= -257;
        return this;
    }

    public GoodsInfo() {
        clear();
    }

    /**
     * Resets every field and clears all presence bits. The arrays get shared empty arrays rather
     * than null, so the write and size loops simply see length 0. The constructor's reset also
     * goes through this proxy.
     */
    public GoodsInfo clear() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18563);
        if (proxy.isSupported) {
            return (GoodsInfo) proxy.result;
        }
        this.bitField0_ = 0;
        this.goodsSpuId_ = 0;
        this.goodsSkuId_ = 0;
        this.goodsName_ = "";
        this.lessonCnt_ = 0;
        this.headImage = null;
        this.detailImages = ImageStruct.emptyArray();
        this.intros = WireFormatNano.EMPTY_STRING_ARRAY;
        this.goodsType_ = 0;
        this.salePrice = null;
        this.goodsClass = GoodsClass.emptyArray();
        this.hasMaterial_ = false;
        this.grade_ = 0;
        this.invalid_ = false;
        this.subject_ = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18564).isSupported) {
            return;
        }
        if ((this.bitField0_ & 1) != 0) {
            output.b(1, this.goodsSpuId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.b(2, this.goodsSkuId_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.goodsName_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeInt32(4, this.lessonCnt_);
        }
        ImageStruct imageStruct = this.headImage;
        if (imageStruct != null) {
            output.writeMessage(5, imageStruct);
        }
        ImageStruct[] imageStructArr = this.detailImages;
        if (imageStructArr != null && imageStructArr.length > 0) {
            int i = 0;
            while (true) {
                ImageStruct[] imageStructArr2 = this.detailImages;
                if (i >= imageStructArr2.length) {
                    break;
                }
                ImageStruct imageStruct2 = imageStructArr2[i];
                if (imageStruct2 != null) {
                    output.writeMessage(6, imageStruct2);
                }
                i++;
            }
        }
        String[] strArr = this.intros;
        if (strArr != null && strArr.length > 0) {
            int i2 = 0;
            while (true) {
                String[] strArr2 = this.intros;
                if (i2 >= strArr2.length) {
                    break;
                }
                String str = strArr2[i2];
                if (str != null) {
                    output.writeString(7, str);
                }
                i2++;
            }
        }
        if ((this.bitField0_ & 16) != 0) {
            output.writeInt32(8, this.goodsType_);
        }
        PriceStruct priceStruct = this.salePrice;
        if (priceStruct != null) {
            output.writeMessage(9, priceStruct);
        }
        GoodsClass[] goodsClassArr = this.goodsClass;
        if (goodsClassArr != null && goodsClassArr.length > 0) {
            int i3 = 0;
            while (true) {
                GoodsClass[] goodsClassArr2 = this.goodsClass;
                if (i3 >= goodsClassArr2.length) {
                    break;
                }
                GoodsClass goodsClass = goodsClassArr2[i3];
                if (goodsClass != null) {
                    output.writeMessage(10, goodsClass);
                }
                i3++;
            }
        }
        if ((this.bitField0_ & 32) != 0) {
            output.writeBool(11, this.hasMaterial_);
        }
        if ((this.bitField0_ & 64) != 0) {
            output.writeInt32(12, this.grade_);
        }
        if ((this.bitField0_ & 128) != 0) {
            output.writeBool(13, this.invalid_);
        }
        if ((this.bitField0_ & 256) != 0) {
            output.writeInt32(14, this.subject_);
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18566);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(1, this.goodsSpuId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(2, this.goodsSkuId_);
        }
        if ((this.bitField0_ & 4) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.goodsName_);
        }
        if ((this.bitField0_ & 8) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(4, this.lessonCnt_);
        }
        ImageStruct imageStruct = this.headImage;
        if (imageStruct != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(5, imageStruct);
        }
        ImageStruct[] imageStructArr = this.detailImages;
        // i is declared here but first used as the goodsClass index further down; it is still 0
        // there because the detailImages loop counts with i2.
        int i = 0;
        if (imageStructArr != null && imageStructArr.length > 0) {
            int i2 = 0;
            while (true) {
                ImageStruct[] imageStructArr2 = this.detailImages;
                if (i2 >= imageStructArr2.length) {
                    break;
                }
                ImageStruct imageStruct2 = imageStructArr2[i2];
                if (imageStruct2 != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(6, imageStruct2);
                }
                i2++;
            }
        }
        // Each non-null intro costs its length-prefixed bytes (summed in i4) plus one tag byte
        // (counted in i5), because tag 58 fits in a single varint byte. For example, intros {"ab",
        // null, "c"} give i4 = 3 + 2 = 5 and i5 = 2, adding 7.
        String[] strArr = this.intros;
        if (strArr != null && strArr.length > 0) {
            int i3 = 0;
            int i4 = 0;
            int i5 = 0;
            while (true) {
                String[] strArr2 = this.intros;
                if (i3 >= strArr2.length) {
                    break;
                }
                String str = strArr2[i3];
                if (str != null) {
                    i5++;
                    i4 += CodedOutputByteBufferNano.computeStringSizeNoTag(str);
                }
                i3++;
            }
            computeSerializedSize = computeSerializedSize + i4 + (i5 * 1);
        }
        if ((this.bitField0_ & 16) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(8, this.goodsType_);
        }
        PriceStruct priceStruct = this.salePrice;
        if (priceStruct != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(9, priceStruct);
        }
        GoodsClass[] goodsClassArr = this.goodsClass;
        if (goodsClassArr != null && goodsClassArr.length > 0) {
            while (true) {
                GoodsClass[] goodsClassArr2 = this.goodsClass;
                if (i >= goodsClassArr2.length) {
                    break;
                }
                GoodsClass goodsClass = goodsClassArr2[i];
                if (goodsClass != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(10, goodsClass);
                }
                i++;
            }
        }
        if ((this.bitField0_ & 32) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(11, this.hasMaterial_);
        }
        if ((this.bitField0_ & 64) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(12, this.grade_);
        }
        if ((this.bitField0_ & 128) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(13, this.invalid_);
        }
        // Field 14 is the last one, so its size is added directly in the return expression.
        return (this.bitField0_ & 256) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(14, this.subject_) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public GoodsInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18569);
        if (proxy.isSupported) {
            return (GoodsInfo) proxy.result;
        }
        while (true) {
            int readTag = input.readTag();
            switch (readTag) {
                case 0:
                    return this;
                case 8:
                    this.goodsSpuId_ = input.f();
                    this.bitField0_ |= 1;
                    break;
                case 16:
                    this.goodsSkuId_ = input.f();
                    this.bitField0_ |= 2;
                    break;
                case 26:
                    this.goodsName_ = input.readString();
                    this.bitField0_ |= 4;
                    break;
                case 32:
                    this.lessonCnt_ = input.readInt32();
                    this.bitField0_ |= 8;
                    break;
                case 42:
                    // A later head image record merges into the object already held rather than
                    // replacing it.
                    if (this.headImage == null) {
                        this.headImage = new ImageStruct();
                    }
                    input.readMessage(this.headImage);
                    break;
                case 50:
                    // The library counts how many field-6 records follow back to back, and the new
                    // array is the old length plus that count. For example, 2 existing images and
                    // 3 incoming records give a length-5 array: indices 2 and 3 are filled in the
                    // loop and index 4 after it.
                    int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                    ImageStruct[] imageStructArr = this.detailImages;
                    int length = imageStructArr == null ? 0 : imageStructArr.length;
                    ImageStruct[] imageStructArr2 = new ImageStruct[repeatedFieldArrayLength + length];
                    // Copying the earlier elements lets field-6 runs separated by other fields
                    // accumulate instead of overwriting each other.
                    if (length != 0) {
                        System.arraycopy(this.detailImages, 0, imageStructArr2, 0, length);
                    }
                    while (length < imageStructArr2.length - 1) {
                        imageStructArr2[length] = new ImageStruct();
                        input.readMessage(imageStructArr2[length]);
                        // Consumes the tag of the next element in the run; the last element is
                        // read without this call, so the outer loop's readTag gets the tag that
                        // follows the run.
                        input.readTag();
                        length++;
                    }
                    imageStructArr2[length] = new ImageStruct();
                    input.readMessage(imageStructArr2[length]);
                    this.detailImages = imageStructArr2;
                    break;
                case 58:
                    // Field 7 strings are gathered with the same count, copy and read pattern as
                    // detailImages.
                    int repeatedFieldArrayLength2 = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                    String[] strArr = this.intros;
                    int length2 = strArr == null ? 0 : strArr.length;
                    String[] strArr2 = new String[repeatedFieldArrayLength2 + length2];
                    if (length2 != 0) {
                        System.arraycopy(this.intros, 0, strArr2, 0, length2);
                    }
                    while (length2 < strArr2.length - 1) {
                        strArr2[length2] = input.readString();
                        input.readTag();
                        length2++;
                    }
                    strArr2[length2] = input.readString();
                    this.intros = strArr2;
                    break;
                case 64:
                    // Only 0 to 5 are accepted; any other value is discarded, and goodsType_ and
                    // its bit keep their previous state.
                    int readInt32 = input.readInt32();
                    switch (readInt32) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                            this.goodsType_ = readInt32;
                            this.bitField0_ |= 16;
                            break;
                        default:
                            break;
                    }
                    break;
                case 74:
                    if (this.salePrice == null) {
                        this.salePrice = new PriceStruct();
                    }
                    input.readMessage(this.salePrice);
                    break;
                case 82:
                    // Field 10 GoodsClass entries are appended with the same pattern, each read
                    // into a fresh GoodsClass.
                    int repeatedFieldArrayLength3 = WireFormatNano.getRepeatedFieldArrayLength(input, 82);
                    GoodsClass[] goodsClassArr = this.goodsClass;
                    int length3 = goodsClassArr == null ? 0 : goodsClassArr.length;
                    GoodsClass[] goodsClassArr2 = new GoodsClass[repeatedFieldArrayLength3 + length3];
                    if (length3 != 0) {
                        System.arraycopy(this.goodsClass, 0, goodsClassArr2, 0, length3);
                    }
                    while (length3 < goodsClassArr2.length - 1) {
                        goodsClassArr2[length3] = new GoodsClass();
                        input.readMessage(goodsClassArr2[length3]);
                        input.readTag();
                        length3++;
                    }
                    goodsClassArr2[length3] = new GoodsClass();
                    input.readMessage(goodsClassArr2[length3]);
                    this.goodsClass = goodsClassArr2;
                    break;
                case 88:
                    this.hasMaterial_ = input.readBool();
                    this.bitField0_ |= 32;
                    break;
                case 96:
                    // Grade accepts 0 to 6; other values leave the previous grade and its bit
                    // unchanged.
                    int readInt322 = input.readInt32();
                    switch (readInt322) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            this.grade_ = readInt322;
                            this.bitField0_ |= 64;
                            break;
                        default:
                            break;
                    }
                    break;
                case 104:
                    this.invalid_ = input.readBool();
                    this.bitField0_ |= 128;
                    break;
                case 112:
                    // Subject accepts only 0 to 3; other values are discarded in the same way.
                    int readInt323 = input.readInt32();
                    switch (readInt323) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            this.subject_ = readInt323;
                            this.bitField0_ |= 256;
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    // Unknown tags are skipped; when skipField reports false, parsing ends and the
                    // message read so far is returned.
                    if (!WireFormatNano.skipField(input, readTag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Fills a fresh message from the whole byte array; the stream overload below instead reads
     * from the given input until tag 0.
     */
    public static GoodsInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18567);
        return proxy.isSupported ? (GoodsInfo) proxy.result : MessageNano.mergeFrom(new GoodsInfo(), data);
    }

    public static GoodsInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18568);
        return proxy.isSupported ? (GoodsInfo) proxy.result : new GoodsInfo().mergeFrom(input);
    }
}
