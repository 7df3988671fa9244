/*
 * Holds seven optional values (two longs, a string, three ints and a boolean) as a nano protobuf
 * message, with one presence bit per field in bitField0_ from 1 through 64 in field order. Setters
 * store a value and raise its bit, the string setter refusing null, and clear methods reset the
 * value and lower the bit. writeTo and computeSerializedSize handle only present fields, numbered
 * 1 to 7. mergeFrom maps incoming tags back to those fields, keeping a status value only if it is
 * 0 to 4. Methods routed through PatchProxy use its result instead when it reports isSupported.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class OrderInfo extends com.google.protobuf.nano.MessageNano {
    private static volatile OrderInfo[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bits: 1 orderId_, 2 productId_, 4 productVersion_, 8 price_, 16 realPrice_, 32 status_, 64
     * hasGroup_.
     */
    private int bitField0_;
    /**
     * Stored boolean value. Its presence is asked with hasHasGroup, whereas getHasGroup returns
     * the value itself.
     */
    private boolean hasGroup_;
    private long orderId_;
    private int price_;
    private long productId_;
    private String productVersion_;
    private int realPrice_;
    private int status_;

    /**
     * Double-checked locking on the volatile field, so threads that race past the first null test
     * still publish a single zero-length array.
     */
    public static OrderInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (com.google.protobuf.nano.InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new OrderInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public long getOrderId() {
        return this.orderId_;
    }

    /**
     * Any long is accepted. 0 still raises bit 1, so an explicit zero is written while an unset
     * field is not.
     */
    public OrderInfo setOrderId(long orderId) {
        this.orderId_ = orderId;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasOrderId() {
        return (this.bitField0_ & 1) != 0;
    }

    public OrderInfo clearOrderId() {
        this.orderId_ = 0;
        // -2 clears only bit 1; for example 127, with all seven fields set, becomes 126.
        this.bitField0_ &= -2;
        return this;
    }

    public long getProductId() {
        return this.productId_;
    }

    public OrderInfo setProductId(long productId) {
        this.productId_ = productId;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasProductId() {
        return (this.bitField0_ & 2) != 0;
    }

    public OrderInfo clearProductId() {
        this.productId_ = 0;
        this.bitField0_ &= -3;
        return this;
    }

    public String getProductVersion() {
        return this.productVersion_;
    }

    /**
     * Null is refused with NullPointerException and leaves the earlier value and bit untouched. An
     * empty string is stored and marked present.
     */
    public OrderInfo setProductVersion(String productVersion) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{productVersion}, this, changeQuickRedirect, false, 18370);
        if (result.isSupported) {
            return (OrderInfo) result.result;
        }
        if (productVersion != null) {
            this.productVersion_ = productVersion;
            this.bitField0_ |= 4;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasProductVersion() {
        return (this.bitField0_ & 4) != 0;
    }

    public OrderInfo clearProductVersion() {
        // Empty string, not null, after clearing, so getProductVersion returns the same value as
        // on a new instance.
        this.productVersion_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public int getPrice() {
        return this.price_;
    }

    public OrderInfo setPrice(int price) {
        this.price_ = price;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasPrice() {
        return (this.bitField0_ & 8) != 0;
    }

    public OrderInfo clearPrice() {
        this.price_ = 0;
        this.bitField0_ &= -9;
        return this;
    }

    public int getRealPrice() {
        return this.realPrice_;
    }

    public OrderInfo setRealPrice(int realPrice) {
        this.realPrice_ = realPrice;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasRealPrice() {
        return (this.bitField0_ & 16) != 0;
    }

    public OrderInfo clearRealPrice() {
        this.realPrice_ = 0;
        this.bitField0_ &= -17;
        return this;
    }

    public int getStatus() {
        return this.status_;
    }

    /**
     * Accepts any int, while mergeFrom keeps only 0 to 4. A value outside that range set here is
     * written out but would not be kept when parsed back into this class.
     */
    public OrderInfo setStatus(int status) {
        this.status_ = status;
        this.bitField0_ |= 32;
        return this;
    }

    public boolean hasStatus() {
        return (this.bitField0_ & 32) != 0;
    }

    public OrderInfo clearStatus() {
        this.status_ = 0;
        this.bitField0_ &= -33;
        return this;
    }

    public boolean getHasGroup() {
        return this.hasGroup_;
    }

    public OrderInfo setHasGroup(boolean hasGroup) {
        this.hasGroup_ = hasGroup;
        this.bitField0_ |= 64;
        return this;
    }

    /**
     * Tests only the bit, so it returns true after setHasGroup(false) as well.
     */
    public boolean hasHasGroup() {
        return (this.bitField0_ & 64) != 0;
    }

    public OrderInfo clearHasGroup() {
        this.hasGroup_ = false;
        // -65 keeps every bit except 64.
        this.bitField0_ &= -65;
        return this;
    }

    /**
     * Begins through clear, so all seven bits are down, the string is empty and the cached size is
     * unset.
     */
    public OrderInfo() {
        clear();
    }

    public OrderInfo clear() {
        this.bitField0_ = 0;
        this.orderId_ = 0;
        this.productId_ = 0;
        this.productVersion_ = "";
        this.price_ = 0;
        this.realPrice_ = 0;
        this.status_ = 0;
        this.hasGroup_ = false;
        // -1 marks the serialized size as not yet computed after the reset.
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes present fields in order 1 to 7, then the superclass part. The two long fields go
     * through a different write call from the int fields. Any change to bits or field numbers must
     * be mirrored in computeSerializedSize and mergeFrom.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 18366).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.b(1, this.orderId_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.b(2, this.productId_);
            }
            if ((this.bitField0_ & 4) != 0) {
                codedOutputByteBufferNano.a(3, this.productVersion_);
            }
            if ((this.bitField0_ & 8) != 0) {
                codedOutputByteBufferNano.a(4, this.price_);
            }
            if ((this.bitField0_ & 16) != 0) {
                codedOutputByteBufferNano.a(5, this.realPrice_);
            }
            if ((this.bitField0_ & 32) != 0) {
                codedOutputByteBufferNano.a(6, this.status_);
            }
            if ((this.bitField0_ & 64) != 0) {
                codedOutputByteBufferNano.a(7, this.hasGroup_);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    /**
     * Each present field adds one term, using the same field numbers as writeTo. For example,
     * bitField0_ = 5 adds only the orderId_ and productVersion_ terms.
     */
    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18367);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(1, this.orderId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(2, this.productId_);
        }
        if ((this.bitField0_ & 4) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(3, this.productVersion_);
        }
        if ((this.bitField0_ & 8) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(4, this.price_);
        }
        if ((this.bitField0_ & 16) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(5, this.realPrice_);
        }
        if ((this.bitField0_ & 32) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(6, this.status_);
        }
        return (this.bitField0_ & 64) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.b(7, this.hasGroup_) : computeSerializedSize;
    }

    /**
     * Merges tags into the current state. 8 and 16 are fields 1 and 2 read into longs, 26 is field
     * 3 (3 << 3 | 2, length-delimited), and 32, 40, 48 and 56 are fields 4 to 7 as varints. A
     * field absent from the input keeps its earlier value and bit; a field seen twice keeps the
     * last one.
     */
    @Override
    public OrderInfo mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18368);
        if (result.isSupported) {
            return (OrderInfo) result.result;
        }
        while (true) {
            int tag = input.a();
            // A zero tag ends the loop and returns what has been read.
            if (tag == 0) {
                return this;
            }
            if (tag != 8) {
                if (tag != 16) {
                    if (tag != 26) {
                        if (tag != 32) {
                            if (tag != 40) {
                                if (tag != 48) {
                                    if (tag == 56) {
                                        this.hasGroup_ = input.j();
                                        this.bitField0_ |= 64;
                                    } else if (!WireFormatNano.a(input, tag)) {
                                        return this;
                                    }
                                } else {
                                    // Read before the range check; a 5, for instance, is dropped
                                    // and leaves status_ and bit 32 as they were.
                                    int value = input.g();
                                    // Unknown enum values are skipped
                                    if (value == 0 || value == 1 || value == 2 || value == 3 || value == 4) {
                                        this.status_ = value;
                                        this.bitField0_ |= 32;
                                    }
                                }
                            } else {
                                this.realPrice_ = input.g();
                                this.bitField0_ |= 16;
                            }
                        } else {
                            this.price_ = input.g();
                            this.bitField0_ |= 8;
                        }
                    } else {
                        this.productVersion_ = input.k();
                        this.bitField0_ |= 4;
                    }
                } else {
                    this.productId_ = input.f();
                    this.bitField0_ |= 2;
                }
            } else {
                this.orderId_ = input.f();
                this.bitField0_ |= 1;
            }
        }
    }

    /**
     * Decodes a whole byte array into a new instance through the library's static mergeFrom, which
     * declares InvalidProtocolBufferNanoException for bad input.
     */
    public static OrderInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18371);
        if (result.isSupported) {
            return (OrderInfo) result.result;
        }
        return com.google.protobuf.nano.MessageNano.mergeFrom(new OrderInfo(), data);
    }

    /**
     * Fills a fresh instance from the stream, so no earlier state is merged in.
     */
    public static OrderInfo parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18369);
        if (result.isSupported) {
            return (OrderInfo) result.result;
        }
        return new OrderInfo().mergeFrom(input);
    }
}
