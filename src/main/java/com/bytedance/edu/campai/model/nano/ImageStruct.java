/*
 * Holds a message with a single optional string at field 1, whose presence is tracked by bit 0 of
 * bitField0_ rather than by whether the string is empty. The setters, clear and mergeFrom keep the
 * string and that bit in step, and writeTo and computeSerializedSize both key on the bit.
 * Serialization, sizing, parsing and setImageUrl first give PatchProxy the chance to handle the
 * call.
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

public final class ImageStruct extends MessageNano {
    private static volatile ImageStruct[] _emptyArray;
    private int bitField0_;
    /**
     * Reset to "" by clear and clearImageUrl; the has-bit, not emptiness, decides whether the
     * value is written.
     */
    private String imageUrl_;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static ImageStruct[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ImageStruct[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getImageUrl() {
        return this.imageUrl_;
    }

    /**
     * After the proxy check, a null value throws NullPointerException before any state changes, so
     * a rejected call leaves the message as it was.
     */
    public ImageStruct setImageUrl(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18605);
        if (proxy.isSupported) {
            return (ImageStruct) proxy.result;
        }
        if (value == null) {
            throw new NullPointerException();
        }
        this.imageUrl_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    /**
     * Lets callers tell an explicitly set "" apart from an unset field, since both read back as
     * "".
     */
    public boolean hasImageUrl() {
        return (this.bitField0_ & 1) != 0;
    }

    public ImageStruct clearImageUrl() {
        this.imageUrl_ = "";
        // Masking with -2 (~1) clears only bit 0.
        this.bitField0_ &= -2;
        return this;
    }

    public ImageStruct() {
        clear();
    }

    public ImageStruct clear() {
        this.bitField0_ = 0;
        this.imageUrl_ = "";
        // -1 marks the cached size as not computed, so it is recomputed after the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18601).isSupported) {
            return;
        }
        // An empty string with the has-bit set is still written, as field 1 with length zero.
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.imageUrl_);
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18602);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int size = super.computeSerializedSize();
        // Uses the same has-bit test as writeTo so the size matches what is written.
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.imageUrl_);
        }
        return size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public ImageStruct mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18600);
        if (proxy.isSupported) {
            return (ImageStruct) proxy.result;
        }
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1, length-delimited ((1 << 3) | 2); any other tag goes to
            // WireFormatNano.a, and a false result ends parsing.
            if (tag != 10) {
                if (!WireFormatNano.a(input, tag)) {
                    return this;
                }
            } else {
                // Assignment replaces any earlier value, so when field 1 appears more than once,
                // the last occurrence wins.
                this.imageUrl_ = input.k();
                this.bitField0_ |= 1;
            }
        }
    }

    public static ImageStruct parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18603);
        // Parses into a fresh instance, so the result holds only what data contains.
        return proxy.isSupported ? (ImageStruct) proxy.result : MessageNano.mergeFrom(new ImageStruct(), data);
    }

    public static ImageStruct parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18604);
        return proxy.isSupported ? (ImageStruct) proxy.result : new ImageStruct().mergeFrom(input);
    }
}
