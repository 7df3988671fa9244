/*
 * Wraps one image URL string as a nano protobuf message and tracks its presence in bit 1 of
 * bitField0_, so an unset URL can be told apart from one that was set. setImageUrl and mergeFrom
 * set the bit, while clearImageUrl and clear reset it. writeTo and computeSerializedSize include
 * field 1 only while the bit is set. setImageUrl, writeTo, computeSerializedSize, mergeFrom and
 * both parseFrom methods first let PatchProxy supply a result.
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

public final class ImageStruct extends MessageNano {
    private static volatile ImageStruct[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Only bit 1 is used in this class; it marks imageUrl_ as present.
     */
    private int bitField0_;
    private String imageUrl_;

    public static ImageStruct[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ImageStruct[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getImageUrl() {
        // clear() and clearImageUrl also store text here, so the returned value alone does not
        // show whether a URL was set; hasImageUrl does.
        return this.imageUrl_;
    }

    public ImageStruct setImageUrl(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18099);
        if (result.isSupported) {
            return (ImageStruct) result.result;
        }
        // Null is rejected with NullPointerException, leaving both the URL and the presence bit
        // unchanged.
        if (value != null) {
            this.imageUrl_ = value;
            this.bitField0_ |= 1;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasImageUrl() {
        return (this.bitField0_ & 1) != 0;
    }

    public ImageStruct clearImageUrl() {
        this.imageUrl_ = "";
        // -2 is ~1, so a bitField0_ of 1 becomes 0 and only the presence bit is dropped.
        this.bitField0_ &= -2;
        return this;
    }

    public ImageStruct() {
        clear();
    }

    public ImageStruct clear() {
        this.bitField0_ = 0;
        this.imageUrl_ = "";
        // Resets the inherited cachedSize to -1 so a size computed before clearing is not reused.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18098).isSupported) {
            return;
        }
        // Field 1 is written only while its bit is set, so a URL set to empty text is still
        // written, while a cleared one is not.
        if ((this.bitField0_ & 1) != 0) {
            output.a(1, this.imageUrl_);
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18100);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        int size = super.computeSerializedSize();
        // Tests the same bit as writeTo; the two must stay in step so the size equals the bytes
        // written.
        return (this.bitField0_ & 1) != 0 ? size + CodedOutputByteBufferNano.b(1, this.imageUrl_) : size;
    }

    @Override
    public ImageStruct mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18101);
        if (result.isSupported) {
            return (ImageStruct) result.result;
        }
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // 10 is field 1 with wire type 2 (length-delimited); a repeated field 1 overwrites the
            // earlier value, so the last one read is kept.
            if (tag != 10) {
                // Any other tag goes to WireFormatNano.a, and a false result ends parsing with
                // what has been read so far.
                if (!WireFormatNano.a(input, tag)) {
                    return this;
                }
            } else {
                this.imageUrl_ = input.k();
                this.bitField0_ |= 1;
            }
        }
    }

    public static ImageStruct parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18097);
        if (result.isSupported) {
            return (ImageStruct) result.result;
        }
        // Builds from a cleared instance, so an input without field 1 leaves hasImageUrl false.
        return (ImageStruct) MessageNano.mergeFrom(new ImageStruct(), data);
    }

    public static ImageStruct parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18102);
        if (result.isSupported) {
            return (ImageStruct) result.result;
        }
        return new ImageStruct().mergeFrom(input);
    }
}
