/*
 * Models a product as a protobuf nano message. The id, name, version, prices, popup text, hide
 * flag and schedule type are optional scalars tracked by bits in bitField0_. detailImages,
 * productExtraInfo and headImage are nested ImageStruct and ProductExtraInfo messages; their
 * presence is a non-null reference, or for detailImages a non-empty array. Setters and clear
 * methods keep each scalar and its bit in step. writeTo and computeSerializedSize walk fields 1 to
 * 11 under matching conditions, and mergeFrom fills the fields from tags until it reads a zero
 * tag. Many methods first call PatchProxy and return its result when it reports the call as
 * supported.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class ProductInfo extends MessageNano {
    private static volatile ProductInfo[] _emptyArray;
    /**
     * Presence bits are 1 productId_, 2 productName_, 4 productVersion_, 8 price_, 16
     * originPrice_, 32 stayPopupText_, 64 hideStayPopupText_ and 128 product2ScheduleType_. The
     * three message fields have no bit. Getters return the stored value whether or not its bit is
     * set.
     */
    private int bitField0_;
    private long productId_;
    /**
     * Field 11. Null means absent, and writeTo and computeSerializedSize include it only when it
     * is non-null.
     */
    public ImageStruct headImage;
    private String productName_;
    /**
     * Repeated field 6. clear() sets it to ImageStruct.emptyArray() rather than null. writeTo and
     * computeSerializedSize skip null elements, so a null slot is dropped when the message is
     * serialized.
     */
    public ImageStruct[] detailImages;
    private int price_;
    private String productVersion_;
    /**
     * Field 7. It is public and null when absent, and mergeFrom reuses an existing instance rather
     * than creating a new one.
     */
    public ProductExtraInfo productExtraInfo;
    private int originPrice_;
    private String stayPopupText_;
    private boolean hideStayPopupText_;
    /**
     * mergeFrom accepts only values 0 to 4 for this field, while setProduct2ScheduleType stores
     * any int.
     */
    private int product2ScheduleType_;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Shared zero-length array, created once under a lock on InternalNano.c. The volatile field and the
     * second null check keep a single instance.
     */
    public static ProductInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ProductInfo[0];
                }
            }
        }

        return _emptyArray;
    }

    public long getProductId() {
        return this.productId_;
    }

    public ProductInfo setProductId(long value) {
        this.productId_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasProductId() {
        return (this.bitField0_ & 1) != 0;
    }

    public ProductInfo clearProductId() {
        this.productId_ = 0L;
        // -2 is the complement of 1, so this clears only the productId_ bit. The later clear
        // methods use -3 through -129 as the complements of 2 through 128.
        this.bitField0_ &= -2;
        return this;
    }

    public String getProductName() {
        return this.productName_;
    }

    public ProductInfo setProductName(String value) {
        // When PatchProxy reports the call as supported, its result is returned and nothing below
        // runs. Otherwise null is rejected with NullPointerException before the field or its bit
        // changes.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18401);
        if (proxyResult.isSupported) {
            return (ProductInfo) proxyResult.result;
        } else {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.productName_ = value;
                this.bitField0_ |= 2;
                return this;
            }
        }
    }

    public boolean hasProductName() {
        return (this.bitField0_ & 2) != 0;
    }

    public ProductInfo clearProductName() {
        this.productName_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public String getProductVersion() {
        return this.productVersion_;
    }

    public ProductInfo setProductVersion(String value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18408);
        if (proxyResult.isSupported) {
            return (ProductInfo) proxyResult.result;
        } else {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.productVersion_ = value;
                this.bitField0_ |= 4;
                return this;
            }
        }
    }

    public boolean hasProductVersion() {
        return (this.bitField0_ & 4) != 0;
    }

    public ProductInfo clearProductVersion() {
        this.productVersion_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public int getPrice() {
        return this.price_;
    }

    public ProductInfo setPrice(int value) {
        this.price_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasPrice() {
        return (this.bitField0_ & 8) != 0;
    }

    public ProductInfo clearPrice() {
        this.price_ = 0;
        this.bitField0_ &= -9;
        return this;
    }

    public int getOriginPrice() {
        return this.originPrice_;
    }

    public ProductInfo setOriginPrice(int value) {
        this.originPrice_ = value;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasOriginPrice() {
        return (this.bitField0_ & 16) != 0;
    }

    public ProductInfo clearOriginPrice() {
        this.originPrice_ = 0;
        this.bitField0_ &= -17;
        return this;
    }

    public String getStayPopupText() {
        return this.stayPopupText_;
    }

    public ProductInfo setStayPopupText(String value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18405);
        if (proxyResult.isSupported) {
            return (ProductInfo) proxyResult.result;
        } else {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.stayPopupText_ = value;
                this.bitField0_ |= 32;
                return this;
            }
        }
    }

    public boolean hasStayPopupText() {
        return (this.bitField0_ & 32) != 0;
    }

    public ProductInfo clearStayPopupText() {
        this.stayPopupText_ = "";
        this.bitField0_ &= -33;
        return this;
    }

    public boolean getHideStayPopupText() {
        return this.hideStayPopupText_;
    }

    public ProductInfo setHideStayPopupText(boolean value) {
        this.hideStayPopupText_ = value;
        this.bitField0_ |= 64;
        return this;
    }

    public boolean hasHideStayPopupText() {
        return (this.bitField0_ & 64) != 0;
    }

    public ProductInfo clearHideStayPopupText() {
        this.hideStayPopupText_ = false;
        this.bitField0_ &= -65;
        return this;
    }

    public int getProduct2ScheduleType() {
        return this.product2ScheduleType_;
    }

    /**
     * Stores any int, including values outside 0 to 4 that mergeFrom would drop. writeTo then
     * emits the stored value as field 10.
     */
    public ProductInfo setProduct2ScheduleType(int value) {
        this.product2ScheduleType_ = value;
        this.bitField0_ |= 128;
        return this;
    }

    public boolean hasProduct2ScheduleType() {
        return (this.bitField0_ & 128) != 0;
    }

    public ProductInfo clearProduct2ScheduleType() {
        this.product2ScheduleType_ = 0;
        this.bitField0_ &= -129;
        return this;
    }

    /**
     * Runs clear() so the fields start at their defaults. If PatchProxy takes over clear(), that
     * reset does not happen here either.
     */
    public ProductInfo() {
        this.clear();
    }

    public ProductInfo clear() {
        // When PatchProxy supplies a result, none of the fields below is reset.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18403);
        if (proxyResult.isSupported) {
            return (ProductInfo) proxyResult.result;
        } else {
            this.bitField0_ = 0;
            this.productId_ = 0L;
            this.productName_ = "";
            this.productVersion_ = "";
            this.price_ = 0;
            this.originPrice_ = 0;
            // detailImages becomes the shared empty array rather than null, so the next merge of
            // field 6 starts copying from length 0. The nested messages are set to null rather
            // than cleared in place.
            this.detailImages = ImageStruct.emptyArray();
            this.productExtraInfo = null;
            this.stayPopupText_ = "";
            this.hideStayPopupText_ = false;
            this.product2ScheduleType_ = 0;
            this.headImage = null;
            // A cachedSize of -1 marks the serialized size as not yet computed.
            this.cachedSize = -1;
            return this;
        }
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18400);
        if (!proxyResult.isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                output.b(1, this.productId_);
            }

            if ((this.bitField0_ & 2) != 0) {
                output.a(2, this.productName_);
            }

            if ((this.bitField0_ & 4) != 0) {
                output.a(3, this.productVersion_);
            }

            if ((this.bitField0_ & 8) != 0) {
                output.a(4, this.price_);
            }

            if ((this.bitField0_ & 16) != 0) {
                output.a(5, this.originPrice_);
            }

            int i;
            // Each non-null element is written as its own field 6 entry in array order. Null slots
            // are skipped, so a round trip keeps the non-null images but not their positions.
            if (this.detailImages != null && this.detailImages.length > 0) {
                for (i = 0; i < this.detailImages.length; ++i) {
                    ImageStruct element = this.detailImages[i];
                    if (element != null) {
                        output.b(6, element);
                    }
                }
            }

            // Nested messages carry no presence bit. A non-null reference is enough to emit field
            // 7, even when that message has no fields set.
            if (this.productExtraInfo != null) {
                output.b(7, this.productExtraInfo);
            }

            if ((this.bitField0_ & 32) != 0) {
                output.a(8, this.stayPopupText_);
            }

            if ((this.bitField0_ & 64) != 0) {
                output.a(9, this.hideStayPopupText_);
            }

            if ((this.bitField0_ & 128) != 0) {
                output.a(10, this.product2ScheduleType_);
            }

            // headImage comes after field 10, which keeps the output in ascending field number.
            if (this.headImage != null) {
                output.b(11, this.headImage);
            }

            // The base class output comes after all of this message's own fields.
            super.writeTo(output);
        }
    }

    public int computeSerializedSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18402);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        } else {
            // Starts from the base class size and adds each field under the same tests as writeTo,
            // including skipping null elements of detailImages. If the two methods disagree, the
            // computed size no longer matches the bytes written.
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.g(1, this.productId_);
            }

            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.b(2, this.productName_);
            }

            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.b(3, this.productVersion_);
            }

            if ((this.bitField0_ & 8) != 0) {
                size += CodedOutputByteBufferNano.g(4, this.price_);
            }

            if ((this.bitField0_ & 16) != 0) {
                size += CodedOutputByteBufferNano.g(5, this.originPrice_);
            }

            int i;
            if (this.detailImages != null && this.detailImages.length > 0) {
                for (i = 0; i < this.detailImages.length; ++i) {
                    ImageStruct element = this.detailImages[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.d(6, element);
                    }
                }
            }

            if (this.productExtraInfo != null) {
                size += CodedOutputByteBufferNano.d(7, this.productExtraInfo);
            }

            if ((this.bitField0_ & 32) != 0) {
                size += CodedOutputByteBufferNano.b(8, this.stayPopupText_);
            }

            if ((this.bitField0_ & 64) != 0) {
                size += CodedOutputByteBufferNano.b(9, this.hideStayPopupText_);
            }

            if ((this.bitField0_ & 128) != 0) {
                size += CodedOutputByteBufferNano.g(10, this.product2ScheduleType_);
            }

            if (this.headImage != null) {
                size += CodedOutputByteBufferNano.d(11, this.headImage);
            }

            return size;
        }
    }

    @Override
    public ProductInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18407);
        if (proxyResult.isSupported) {
            return (ProductInfo) proxyResult.result;
        } else {
            while (true) {
                // Each tag is the field number times 8 plus the wire type. For example, 8 is field
                // 1 as a varint, 18 (2*8+2) is field 2 as a length-delimited string, and 90
                // (11*8+2) is field 11. These field numbers match the ones writeTo uses.
                int tag = input.a();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        // A later occurrence overwrites an earlier one, and the bit is set even
                        // when the value read is 0, so an explicit zero id counts as present.
                        this.productId_ = input.f();
                        this.bitField0_ |= 1;
                        break;
                    case 18:
                        this.productName_ = input.k();
                        this.bitField0_ |= 2;
                        break;
                    case 26:
                        this.productVersion_ = input.k();
                        this.bitField0_ |= 4;
                        break;
                    case 32:
                        this.price_ = input.g();
                        this.bitField0_ |= 8;
                        break;
                    case 40:
                        this.originPrice_ = input.g();
                        this.bitField0_ |= 16;
                        break;
                    case 50:
                        // A run of field 6 entries is added after the images already held, so a
                        // second merge appends rather than replaces. The array grows by
                        // repeatedCount.
                        int repeatedCount = WireFormatNano.b(input, 50);
                        int i = this.detailImages == null ? 0 : this.detailImages.length;
                        // With 2 existing images and a repeatedCount of 3, the new array has 5
                        // slots. Indices 0 and 1 are copied from the old array, and 2 to 4 receive
                        // new ImageStruct instances.
                        ImageStruct[] images = new ImageStruct[i + repeatedCount];
                        if (i != 0) {
                            System.arraycopy(this.detailImages, 0, images, 0, i);
                        }

                        // The loop fills every slot but the last and calls input.a() after each
                        // element. The last slot is filled after the loop without that call. In
                        // the example above, the loop handles indices 2 and 3 and index 4 is
                        // filled below.
                        while (i < images.length - 1) {
                            images[i] = new ImageStruct();
                            input.a(images[i]);
                            input.a();
                            ++i;
                        }

                        images[i] = new ImageStruct();
                        input.a(images[i]);
                        // The field is replaced only after the new array is fully filled.
                        this.detailImages = images;
                        break;
                    case 58:
                        // The same ProductExtraInfo instance is passed to input.a for every field
                        // 7 occurrence, and a fresh one is created only when none is held.
                        if (this.productExtraInfo == null) {
                            this.productExtraInfo = new ProductExtraInfo();
                        }

                        input.a(this.productExtraInfo);
                        break;
                    case 66:
                        this.stayPopupText_ = input.k();
                        this.bitField0_ |= 32;
                        break;
                    case 72:
                        // The bit is set for false as well, so hasHideStayPopupText reports an
                        // explicit false as present.
                        this.hideStayPopupText_ = input.j();
                        this.bitField0_ |= 64;
                        break;
                    case 80:
                        // Only 0 to 4 are stored, and only those set bit 128. Any other value,
                        // such as 7, is read and dropped, leaving the earlier value and bit
                        // unchanged. Both continue statements resume the outer while loop, not the
                        // inner switch.
                        int value = input.g();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                this.product2ScheduleType_ = value;
                                this.bitField0_ |= 128;
                                continue;
                            default:
                                continue;
                        }
                    case 90:
                        // As with field 7, an existing headImage is reused and a new one is
                        // created only when the field is null.
                        if (this.headImage == null) {
                            this.headImage = new ImageStruct();
                        }

                        input.a(this.headImage);
                        break;
                    default:
                        // Unrecognised tags go to WireFormatNano.a. A false result stops parsing and returns
                        // the fields read so far.
                        if (!WireFormatNano.a(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    public static ProductInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18404);
        // Builds a fresh message and passes it with the bytes to MessageNano.mergeFrom, unless
        // PatchProxy supplies the result.
        return proxyResult.isSupported ? (ProductInfo) proxyResult.result : MessageNano.mergeFrom(new ProductInfo(), data);
    }

    public static ProductInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18406);
        // Parses from a stream into a fresh message. The static proxy call passes null as the
        // instance.
        return proxyResult.isSupported ? (ProductInfo) proxyResult.result : (new ProductInfo()).mergeFrom(input);
    }
}
