/*
 * Protobuf nano request message with two optional fields: field 1, a byte array, and field 2, a
 * string. Bit 0 of bitField0_ marks field 1 present and bit 1 marks field 2. Each setter sets its
 * bit, and each clear method resets both value and bit. writeTo and computeSerializedSize handle a
 * field only when its bit is set, in field order, and mergeFrom reads the fields back by tags 10
 * and 18. Serialization, parsing and both setters first call PatchProxy.proxy and return its
 * result when isSupported is true.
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

public final class ReqOfUploadImage extends MessageNano {
    private static volatile ReqOfUploadImage[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit 0 (value 1) is for uploadFile_ and bit 1 (value 2) for fileMark_, e.g. 3 means both are
     * present.
     */
    private int bitField0_;
    private String fileMark_;
    /**
     * clear and clearUploadFile reset this to WireFormatNano.h, and setUploadFile refuses null.
     */
    private byte[] uploadFile_;

    public ReqOfUploadImage() {
        this.clear();
    }

    /**
     * Resets both values and both bits. cachedSize -1 makes the next size query recompute.
     */
    public ReqOfUploadImage clear() {
        this.bitField0_ = 0;
        this.uploadFile_ = WireFormatNano.h;
        this.fileMark_ = "";
        this.cachedSize = -1;
        return this;
    }

    /**
     * Returns the stored array reference itself, so writing through it changes this message.
     */
    public byte[] getUploadFile() {
        return this.uploadFile_;
    }

    /**
     * Keeps the caller's array reference rather than a copy. Null throws NullPointerException
     * unless the proxy handled the call first.
     */
    public ReqOfUploadImage setUploadFile(byte[] value) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18777);
        if (patchProxyResult.isSupported) {
            return (ReqOfUploadImage) patchProxyResult.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.uploadFile_ = value;
            this.bitField0_ |= 1;
            return this;
        }
    }

    public boolean hasUploadFile() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * -2 clears only bit 0, so bitField0_ 3 becomes 2 and fileMark_ stays present.
     */
    public ReqOfUploadImage clearUploadFile() {
        this.uploadFile_ = WireFormatNano.h;
        this.bitField0_ &= -2;
        return this;
    }

    public String getFileMark() {
        return this.fileMark_;
    }

    public ReqOfUploadImage setFileMark(String value) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18775);
        if (patchProxyResult.isSupported) {
            return (ReqOfUploadImage) patchProxyResult.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.fileMark_ = value;
            this.bitField0_ |= 2;
            return this;
        }
    }

    public boolean hasFileMark() {
        return (this.bitField0_ & 2) != 0;
    }

    /**
     * -3 is ~2, so only bit 1 is cleared and bitField0_ 3 becomes 1.
     */
    public ReqOfUploadImage clearFileMark() {
        this.fileMark_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18771).isSupported) {
            return;
        }
        // Field 1 is written before field 2, and each only when its bit is set.
        if ((this.bitField0_ & 1) != 0) {
            output.a(1, this.uploadFile_);
        }

        if ((this.bitField0_ & 2) != 0) {
            output.a(2, this.fileMark_);
        }

        super.writeTo(output);
    }

    public int computeSerializedSize() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18772);
        if (patchProxyResult.isSupported) {
            return ((Integer) patchProxyResult.result).intValue();
        } else {
            // Uses the same bit tests as writeTo so the size equals the bytes writeTo emits.
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.b(1, this.uploadFile_);
            }

            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.b(2, this.fileMark_);
            }

            return size;
        }
    }

    public ReqOfUploadImage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18773);
        if (patchProxyResult.isSupported) {
            return (ReqOfUploadImage) patchProxyResult.result;
        } else {
            while (true) {
                // A tag is the field << 3 | the wire type. 10 is field 1 and 18 is field 2, both
                // length-delimited. Tag 0 ends the parse. Other tags go on only while WireFormatNano.a returns
                // true.
                int _tag_ = input.a();
                switch (_tag_) {
                    case 0:
                        return this;
                    case 10:
                        // A repeated tag overwrites the earlier value for either field.
                        this.uploadFile_ = input.l();
                        this.bitField0_ |= 1;
                        break;
                    case 18:
                        this.fileMark_ = input.k();
                        this.bitField0_ |= 2;
                        break;
                    default:
                        if (!WireFormatNano.a(input, _tag_)) {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * Parses the whole array into a fresh message through MessageNano.mergeFrom.
     */
    public static ReqOfUploadImage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18776);
        return patchProxyResult.isSupported ? (ReqOfUploadImage) patchProxyResult.result : MessageNano.mergeFrom(new ReqOfUploadImage(), data);
    }

    public static ReqOfUploadImage parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18774);
        return patchProxyResult.isSupported ? (ReqOfUploadImage) patchProxyResult.result : (new ReqOfUploadImage()).mergeFrom(input);
    }

    /**
     * Double-checked locking on InternalNano.c creates the shared empty array at most once.
     */
    public static ReqOfUploadImage[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfUploadImage[0];
                }
            }
        }

        return _emptyArray;
    }
}
