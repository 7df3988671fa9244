/*
 * Holds a response with an error number, an error text and a repeated list of ProductInfo entries,
 * and converts it to and from the protocol buffer nano wire format. bitField0_ marks errNo_ (bit
 * 1) and errTips_ (bit 2) as set. The list has no bit and is written entry by entry as field 3,
 * with null entries skipped. clear() leaves productList as the shared empty array from
 * ProductInfo.emptyArray(), and mergeFrom appends each parsed batch to whatever the list already
 * holds. writeTo and computeSerializedSize apply the same conditions, so the size matches the
 * bytes written; setErrTips, clear(), the serialization methods and the parse factories defer to
 * PatchProxy when it reports isSupported.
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

public final class RespOfGetProductList extends MessageNano {
    /**
     * Filled lazily by emptyArray; volatile so a thread that sees it non-null outside the lock
     * also sees the finished array.
     */
    private static volatile RespOfGetProductList[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 for errNo_ and 2 for errTips_; productList is never tracked here.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    /**
     * Public, so it may be set to null or hold null elements; writeTo and computeSerializedSize
     * skip both. Parsing replaces it with a newly allocated, longer array.
     */
    public ProductInfo[] productList;

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an array.
     */
    public static RespOfGetProductList[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfGetProductList[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    /**
     * Any int, 0 included, sets bit 1, so hasErrNo becomes true even for the default value.
     */
    public RespOfGetProductList setErrNo(int value) {
        this.errNo_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfGetProductList clearErrNo() {
        this.errNo_ = 0;
        // -2 is ~1, so only bit 1 is dropped.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    /**
     * Null is rejected so getErrTips never returns null; an empty string still sets bit 2 and is
     * written.
     */
    public RespOfGetProductList setErrTips(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18958);
        if (result.isSupported) {
            return (RespOfGetProductList) result.result;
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

    public RespOfGetProductList clearErrTips() {
        this.errTips_ = "";
        // -3 is ~2; the text goes back to "" rather than null.
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfGetProductList() {
        clear();
    }

    public RespOfGetProductList clear() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18961);
        if (result.isSupported) {
            return (RespOfGetProductList) result.result;
        }
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        // A shared zero-length array rather than null, so productList.length reads 0 right after a
        // reset.
        this.productList = ProductInfo.emptyArray();
        // -1 is the nano runtime's marker for a size not yet computed, so a stale cached size is
        // not reused.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18956).isSupported) {
            return;
        }
        if ((this.bitField0_ & 1) != 0) {
            output.a(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.a(2, this.errTips_);
        }
        ProductInfo[] productInfoArr = this.productList;
        // A null or empty list writes nothing for field 3.
        if (productInfoArr != null && productInfoArr.length > 0) {
            int i = 0;
            while (true) {
                ProductInfo[] productInfoArr2 = this.productList;
                if (i >= productInfoArr2.length) {
                    break;
                }
                ProductInfo element = productInfoArr2[i];
                // Null entries are skipped, so a list {a, null, b} writes two field-3 entries.
                if (element != null) {
                    output.b(3, element);
                }
                i++;
            }
        }
        // The base class output follows the known fields, matching the base size counted first in
        // computeSerializedSize.
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18957);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Each term below must use the same condition as the matching write in writeTo, or the
        // size will not match the bytes written.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.b(2, this.errTips_);
        }
        ProductInfo[] productInfoArr = this.productList;
        if (productInfoArr == null || productInfoArr.length <= 0) {
            return size;
        }
        for (int i = 0; i < this.productList.length; i++) {
            ProductInfo element = this.productList[i];
            // Same null skip as writeTo, so only entries that are written are counted.
            if (element != null) {
                size += CodedOutputByteBufferNano.d(3, element);
            }
        }
        return size;
    }

    public RespOfGetProductList mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18960);
        if (result.isSupported) {
            return (RespOfGetProductList) result.result;
        }
        while (true) {
            // Tags follow the protocol buffer rule of field number times 8 plus wire type: 8 is
            // field 1 as a varint, and 18 and 26 are fields 2 and 3 as length-delimited values.
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.errNo_ = input.g();
                this.bitField0_ |= 1;
            } else if (tag == 18) {
                this.errTips_ = input.k();
                this.bitField0_ |= 2;
            } else if (tag != 26) {
                // Other tags go to WireFormatNano.a; a false result stops parsing with what has been read so
                // far.
                if (!WireFormatNano.a(input, tag)) {
                    return this;
                }
            } else {
                // The count from WireFormatNano.b sets how many new entries this pass reads. With
                // 2 existing entries and a count of 3, the new array has length 5: indices 0-1 are
                // copied and 2-4 are parsed.
                int arrayLength = WireFormatNano.b(input, 26);
                // i starts at the old length so the loop below fills only the new slots.
                int i = this.productList == null ? 0 : this.productList.length;
                ProductInfo[] newArray = new ProductInfo[arrayLength + i];
                if (i != 0) {
                    System.arraycopy(this.productList, 0, newArray, 0, i);
                }
                // every element but the last is followed by its repeated tag, which is skipped
                for (; i < newArray.length - 1; i++) {
                    newArray[i] = new ProductInfo();
                    input.a(newArray[i]);
                    input.a();
                }
                // The last new entry is read without a following tag skip, so the next tag is read
                // at the top of the outer loop.
                newArray[i] = new ProductInfo();
                input.a(newArray[i]);
                // The reference is swapped only after every entry is parsed; if input.a throws
                // midway, productList keeps its old array.
                this.productList = newArray;
            }
        }
    }

    public static RespOfGetProductList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18962);
        if (result.isSupported) {
            return (RespOfGetProductList) result.result;
        }
        // Builds a fresh message and fills it from the whole array; bad input surfaces as
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new RespOfGetProductList(), data);
    }

    public static RespOfGetProductList parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18959);
        if (result.isSupported) {
            return (RespOfGetProductList) result.result;
        }
        // Reads until mergeFrom returns, at a 0 tag or a tag that WireFormatNano.a declines.
        return new RespOfGetProductList().mergeFrom(input);
    }
}
