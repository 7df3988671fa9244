/*
 * Holds a response with an error number, an error text, an optional ProductInfo and a popup text,
 * and converts it to and from the protocol buffer nano wire format. bitField0_ records which of
 * the three scalar fields were set, while product counts as present whenever it is non-null.
 * writeTo and computeSerializedSize test the same bits and the same null check, so a field is
 * sized exactly when it is written. mergeFrom sets the matching bits as it reads, so a parsed
 * message writes back the fields it received. The string setters, the serialization methods and
 * the parse factories first ask PatchProxy and return its result instead when isSupported is true.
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

public final class RespOfGetProductDetail extends MessageNano {
    /**
     * Filled lazily by emptyArray; volatile so a thread that sees it non-null outside the lock
     * also sees the finished array.
     */
    private static volatile RespOfGetProductDetail[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 for errNo_, 2 for errTips_, 4 for stayPopupText_; set by the setters and
     * mergeFrom, dropped by the matching clear method or by clear().
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    /**
     * Has no presence bit: non-null means field 3 is written, and mergeFrom reuses an existing
     * instance rather than replacing it.
     */
    public ProductInfo product;
    private String stayPopupText_;

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an array, so every caller gets the same zero-length instance.
     */
    public static RespOfGetProductDetail[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfGetProductDetail[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    /**
     * Any int, 0 included, counts as set, so hasErrNo becomes true even when the value equals the
     * cleared default.
     */
    public RespOfGetProductDetail setErrNo(int value) {
        this.errNo_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfGetProductDetail clearErrNo() {
        this.errNo_ = 0;
        // -2 is ~1, so only bit 1 is dropped and the other presence bits stay.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    /**
     * Null is rejected so getErrTips never returns null; an empty string is accepted and still
     * sets bit 2, so it is written.
     */
    public RespOfGetProductDetail setErrTips(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18955);
        if (result.isSupported) {
            return (RespOfGetProductDetail) result.result;
        }
        if (value == null) {
            throw new NullPointerException();
        }
        this.errTips_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfGetProductDetail clearErrTips() {
        this.errTips_ = "";
        // -3 is ~2; the text goes back to "" rather than null.
        this.bitField0_ &= -3;
        return this;
    }

    public String getStayPopupText() {
        return this.stayPopupText_;
    }

    public RespOfGetProductDetail setStayPopupText(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18949);
        if (result.isSupported) {
            return (RespOfGetProductDetail) result.result;
        }
        // Same null rule as setErrTips, keeping getStayPopupText non-null.
        if (value == null) {
            throw new NullPointerException();
        }
        this.stayPopupText_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasStayPopupText() {
        return (this.bitField0_ & 4) != 0;
    }

    public RespOfGetProductDetail clearStayPopupText() {
        this.stayPopupText_ = "";
        // -5 is ~4, clearing only the stayPopupText_ bit.
        this.bitField0_ &= -5;
        return this;
    }

    public RespOfGetProductDetail() {
        clear();
    }

    public RespOfGetProductDetail clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.product = null;
        this.stayPopupText_ = "";
        // -1 is the nano runtime's marker for a size not yet computed, so a size cached before the
        // reset is not reused.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // When PatchProxy reports isSupported, nothing below runs and no field is written.
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18950).isSupported) {
            return;
        }
        // Fields go out in ascending field-number order 1 to 4, each only when its bit is set or,
        // for product, when it is non-null.
        if ((this.bitField0_ & 1) != 0) {
            output.a(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.a(2, this.errTips_);
        }
        ProductInfo productInfo = this.product;
        if (productInfo != null) {
            output.b(3, productInfo);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.a(4, this.stayPopupText_);
        }
        // The base class output follows the known fields; computeSerializedSize starts from the
        // base size, so both totals include it.
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18951);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Each term below must use the same condition as the matching write in writeTo, or the
        // computed size will not match the bytes written.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(2, this.errTips_);
        }
        ProductInfo productInfo = this.product;
        if (productInfo != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(3, productInfo);
        }
        return (this.bitField0_ & 4) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.b(4, this.stayPopupText_) : computeSerializedSize;
    }

    public RespOfGetProductDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18952);
        if (result.isSupported) {
            return (RespOfGetProductDetail) result.result;
        }
        while (true) {
            // Each tag is field number times 8 plus wire type, per the protocol buffer encoding: 8
            // is field 1 as a varint, and 18, 26 and 34 are fields 2, 3 and 4 as length-delimited
            // values.
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                // A repeated field 1 overwrites the earlier value, so the last occurrence wins.
                this.errNo_ = input.g();
                this.bitField0_ |= 1;
            } else if (tag == 18) {
                this.errTips_ = input.k();
                this.bitField0_ |= 2;
            } else if (tag == 26) {
                // An existing product is reused, so a second field 3, or a mergeFrom on an already
                // filled message, goes into the same object instead of a new one.
                if (this.product == null) {
                    this.product = new ProductInfo();
                }
                input.a(this.product);
            } else if (tag != 34) {
                // Any other tag goes to WireFormatNano.a; a false result ends parsing and returns the fields
                // read so far.
                if (!WireFormatNano.a(input, tag)) {
                    return this;
                }
            } else {
                this.stayPopupText_ = input.k();
                this.bitField0_ |= 4;
            }
        }
    }

    public static RespOfGetProductDetail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18954);
        if (result.isSupported) {
            return (RespOfGetProductDetail) result.result;
        }
        // Builds a fresh message and fills it from the whole array through MessageNano.mergeFrom,
        // which reports bad input as InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new RespOfGetProductDetail(), data);
    }

    public static RespOfGetProductDetail parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18953);
        if (result.isSupported) {
            return (RespOfGetProductDetail) result.result;
        }
        // Reads until mergeFrom returns, that is, up to a 0 tag or to a tag that WireFormatNano.a
        // declines.
        return new RespOfGetProductDetail().mergeFrom(input);
    }
}
