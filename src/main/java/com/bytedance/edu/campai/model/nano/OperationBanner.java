/*
 * Holds one sale-tab banner as a protobuf nano message and moves it to and from the wire format.
 * The four scalars record presence in bitField0_ through their set, has and clear methods, while
 * the two images record it by being non-null. writeTo and computeSerializedSize therefore test
 * bits for the scalars and null for the images. The bits do not follow field numbers: schema
 * (field 5) uses bit 4 and skuId (field 6) uses bit 8. mergeFrom overwrites a scalar seen again on
 * the wire and merges a repeated image field into the message already held.
 */
package com.bytedance.edu.campai.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * One banner of the sale tab: gradient colours left (1) and right (2), a static (3) and a dynamic
 * (4) image, the schema opened on a tap (5) and the goods sku it advertises (6). Scalars record
 * presence in bitField0_; images are null when absent.
 */
public final class OperationBanner extends MessageNano {
    /**
     * Built once by emptyArray(). A zero-length array cannot change, so every caller can share it.
     */
    private static volatile OperationBanner[] _emptyArray;
    private int bitField0_;
    private String leftColor_;
    private String rightColor_;
    public ImageStruct staticImage;
    public ImageStruct dynamicImage;
    private String schema_;
    private long skuId_;

    /**
     * The volatile read skips the lock once the array is set, and the recheck under the lock keeps
     * two racing threads from each making one.
     */
    public static OperationBanner[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new OperationBanner[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getLeftColor() {
        return this.leftColor_;
    }

    public OperationBanner setLeftColor(String value) {
        // Null is refused, so the colour is never null; clearing resets it to "" with the bit off.
        if (value == null) {
            throw new NullPointerException();
        }
        this.leftColor_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasLeftColor() {
        return (this.bitField0_ & 1) != 0;
    }

    public OperationBanner clearLeftColor() {
        this.leftColor_ = "";
        // -2 is ~1, so only the left-colour bit is removed.
        this.bitField0_ &= -2;
        return this;
    }

    public String getRightColor() {
        return this.rightColor_;
    }

    public OperationBanner setRightColor(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.rightColor_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasRightColor() {
        return (this.bitField0_ & 2) != 0;
    }

    public OperationBanner clearRightColor() {
        this.rightColor_ = "";
        // -3 is ~2, so only the right-colour bit is removed.
        this.bitField0_ &= -3;
        return this;
    }

    public String getSchema() {
        return this.schema_;
    }

    public OperationBanner setSchema(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.schema_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasSchema() {
        return (this.bitField0_ & 4) != 0;
    }

    public OperationBanner clearSchema() {
        this.schema_ = "";
        // -5 is ~4, the schema bit, even though schema is field 5 on the wire.
        this.bitField0_ &= -5;
        return this;
    }

    public long getSkuId() {
        return this.skuId_;
    }

    public OperationBanner setSkuId(long value) {
        this.skuId_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasSkuId() {
        return (this.bitField0_ & 8) != 0;
    }

    public OperationBanner clearSkuId() {
        this.skuId_ = 0L;
        // -9 is ~8, which clears only the sku bit. A sku of 0 passed to setSkuId still counts as
        // present and is written.
        this.bitField0_ &= -9;
        return this;
    }

    public OperationBanner() {
        clear();
    }

    public OperationBanner clear() {
        this.bitField0_ = 0;
        this.leftColor_ = "";
        this.rightColor_ = "";
        // Images reset to null rather than to empty messages, because null is how writeTo and
        // computeSerializedSize tell that an image is absent.
        this.staticImage = null;
        this.dynamicImage = null;
        this.schema_ = "";
        this.skuId_ = 0L;
        // -1 forces the serialized size to be computed again after the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.leftColor_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.rightColor_);
        }
        // An image is written whenever it is non-null, so an ImageStruct with nothing set still
        // goes out as a field 3 entry.
        if (this.staticImage != null) {
            output.writeMessage(3, this.staticImage);
        }
        if (this.dynamicImage != null) {
            output.writeMessage(4, this.dynamicImage);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(5, this.schema_);
        }
        // skuId goes out as an int64 varint in field 6, where a negative value takes ten bytes.
        if ((this.bitField0_ & 8) != 0) {
            output.writeInt64(6, this.skuId_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // This mirrors writeTo field for field; a condition changed in one method must change in
        // the other, or the size will not match the bytes written.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.leftColor_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.rightColor_);
        }
        if (this.staticImage != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.staticImage);
        }
        if (this.dynamicImage != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, this.dynamicImage);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.schema_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(6, this.skuId_);
        }
        return size;
    }

    @Override
    public OperationBanner mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tags 10, 18 and 42 are string fields 1, 2 and 5; tags 26 and 34 are image
                // messages 3 and 4; tag 48 is field 6 as a varint.
                case 10:
                    this.leftColor_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.rightColor_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 26:
                    // An image already held is merged into rather than replaced, so a second field
                    // 3 on the wire combines with the first. A new ImageStruct is made only when
                    // none is held.
                    if (this.staticImage == null) {
                        this.staticImage = new ImageStruct();
                    }
                    input.readMessage(this.staticImage);
                    break;
                case 34:
                    if (this.dynamicImage == null) {
                        this.dynamicImage = new ImageStruct();
                    }
                    input.readMessage(this.dynamicImage);
                    break;
                case 42:
                    this.schema_ = input.readString();
                    this.bitField0_ |= 4;
                    break;
                case 48:
                    this.skuId_ = input.readInt64();
                    this.bitField0_ |= 8;
                    break;
                default:
                    // Unknown fields are skipped; a false result stops parsing and keeps what was
                    // already read.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Parsing fills a new instance, so no earlier images are merged in. Malformed bytes raise
     * InvalidProtocolBufferNanoException.
     */
    public static OperationBanner parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new OperationBanner(), data);
    }

    public static OperationBanner parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new OperationBanner().mergeFrom(input);
    }
}
