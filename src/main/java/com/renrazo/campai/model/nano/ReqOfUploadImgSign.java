/*
 * Protobuf nano request message with one optional string, field 1, whose presence is kept in bit 0
 * of bitField0_. setPlaceHolder sets both value and bit, while clearPlaceHolder and clear reset
 * them to the empty string and 0. writeTo and computeSerializedSize emit and count the field only
 * when the bit is set, and mergeFrom restores both from tag 10. Serialization, parsing and the
 * setter first call PatchProxy.proxy and return its result when isSupported is true.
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

public final class ReqOfUploadImgSign extends MessageNano {
    /**
     * Zero-length array that emptyArray builds at most once and then shares.
     */
    private static volatile ReqOfUploadImgSign[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts as the empty string, and the setter refuses null.
     */
    private String placeHolder_;
    /**
     * Only bit 0 is used. It marks placeHolder_ present even when it holds the empty string.
     */
    private int bitField0_;

    /**
     * The first null check skips the lock once the array exists. The second, under InternalNano.c,
     * stops racing threads from each creating one.
     */
    public static ReqOfUploadImgSign[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfUploadImgSign[0];
                }
            }
        }

        return _emptyArray;
    }

    public String getPlaceHolder() {
        return this.placeHolder_;
    }

    /**
     * The proxy check runs before the null check, so a call the proxy handles never reaches the
     * NullPointerException.
     */
    public ReqOfUploadImgSign setPlaceHolder(String value) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18781);
        if (patchProxyResult.isSupported) {
            return (ReqOfUploadImgSign) patchProxyResult.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.placeHolder_ = value;
            this.bitField0_ |= 1;
            return this;
        }
    }

    public boolean hasPlaceHolder() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * -2 is ~1, so only bit 0 is cleared.
     */
    public ReqOfUploadImgSign clearPlaceHolder() {
        this.placeHolder_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public ReqOfUploadImgSign() {
        this.clear();
    }

    /**
     * cachedSize -1 marks the cached size stale so the next size query recomputes it.
     */
    public ReqOfUploadImgSign clear() {
        this.bitField0_ = 0;
        this.placeHolder_ = "";
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18778).isSupported) {
            return;
        }
        // Skipped when bit 0 is clear, so an unset field adds nothing to the output.
        if ((this.bitField0_ & 1) != 0) {
            output.a(1, this.placeHolder_);
        }

        super.writeTo(output);
    }

    public int computeSerializedSize() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18779);
        if (patchProxyResult.isSupported) {
            return ((Integer) patchProxyResult.result).intValue();
        } else {
            // Uses the same bit test as writeTo so the size matches the written bytes.
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.b(1, this.placeHolder_);
            }

            return size;
        }
    }

    public ReqOfUploadImgSign mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18782);
        if (patchProxyResult.isSupported) {
            return (ReqOfUploadImgSign) patchProxyResult.result;
        } else {
            while (true) {
                // Tag 10 is field 1 (1 << 3 = 8) with wire type 2. Tag 0 ends the parse. Other
                // tags continue only while WireFormatNano.a returns true, and the last field 1 read wins.
                int _tag_ = input.a();
                switch (_tag_) {
                    case 0:
                        return this;
                    case 10:
                        this.placeHolder_ = input.k();
                        this.bitField0_ |= 1;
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
     * A fresh message filled from the whole array.
     */
    public static ReqOfUploadImgSign parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18783);
        return patchProxyResult.isSupported ? (ReqOfUploadImgSign) patchProxyResult.result : MessageNano.mergeFrom(new ReqOfUploadImgSign(), data);
    }

    public static ReqOfUploadImgSign parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18780);
        return patchProxyResult.isSupported ? (ReqOfUploadImgSign) patchProxyResult.result : (new ReqOfUploadImgSign()).mergeFrom(input);
    }
}
