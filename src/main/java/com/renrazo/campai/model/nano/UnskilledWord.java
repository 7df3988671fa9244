/*
 * Holds an optional VocMeta message under field 1 and an optional comment string under field 2,
 * and converts them to and from the protobuf nano wire form. vocMeta counts as present when it is
 * non-null. The comment's presence is kept in bit 1 of bitField0_: setComment sets that bit,
 * clearComment and clear reset it, and writeTo and computeSerializedSize check it before emitting
 * the comment. mergeFrom fills the same fields from the input and returns on tag 0 or on an
 * unknown tag that is not handled.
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

public final class UnskilledWord extends MessageNano {
    private static volatile UnskilledWord[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Only bit 1, for the comment, is used, so an empty comment can still be marked as set and
     * written.
     */
    private int bitField0_;
    private String comment_;
    public VocMeta vocMeta;

    public static UnskilledWord[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new UnskilledWord[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getComment() {
        return this.comment_;
    }

    /**
     * Null is rejected with NullPointerException; any other value, including an empty string,
     * marks the comment present.
     */
    public UnskilledWord setComment(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19504);
        if (result.isSupported) {
            return (UnskilledWord) result.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.comment_ = value;
            this.bitField0_ |= 1;
            return this;
        }
    }

    public boolean hasComment() {
        return (this.bitField0_ & 1) != 0;
    }

    public UnskilledWord clearComment() {
        this.comment_ = "";
        // -2 has every bit set except bit 1, so only the comment's presence is dropped.
        this.bitField0_ &= -2;
        return this;
    }

    public UnskilledWord() {
        clear();
    }

    public UnskilledWord clear() {
        // Resetting presence and vocMeta means a cleared word writes neither field.
        this.bitField0_ = 0;
        this.vocMeta = null;
        this.comment_ = "";
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19500).isSupported) {
            // vocMeta has no presence bit; being non-null is enough for it to be written under
            // field 1.
            if (this.vocMeta != null) {
                output.b(1, this.vocMeta);
            }
            // The comment is written only when its bit is set, whatever its text.
            if ((this.bitField0_ & 1) != 0) {
                output.a(2, this.comment_);
            }
            super.writeTo(output);
        }
    }

    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19501);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        int size = super.computeSerializedSize();
        if (this.vocMeta != null) {
            size += CodedOutputByteBufferNano.d(1, this.vocMeta);
        }
        // Must test the same bit as writeTo, or the size would not match the bytes written.
        if ((this.bitField0_ & 1) != 0) {
            return size + CodedOutputByteBufferNano.b(2, this.comment_);
        }
        return size;
    }

    public UnskilledWord mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19503);
        if (result.isSupported) {
            return (UnskilledWord) result.result;
        }
        while (true) {
            int tag = input.a();
            if (tag != 0) {
                if (tag != 10) {
                    if (tag != 18) {
                        if (!WireFormatNano.a(input, tag)) {
                            return this;
                        }
                    } else {
                        // A repeated field 2 overwrites the comment, so the last one read is kept.
                        this.comment_ = input.k();
                        this.bitField0_ |= 1;
                    }
                } else {
                    // An existing VocMeta is reused rather than replaced, so every field 1 entry
                    // is read into the same object.
                    if (this.vocMeta == null) {
                        this.vocMeta = new VocMeta();
                    }
                    input.a(this.vocMeta);
                }
            } else {
                return this;
            }
        }
    }

    public static UnskilledWord parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19499);
        if (result.isSupported) {
            return (UnskilledWord) result.result;
        }
        // Fills a fresh instance from the whole array through MessageNano.mergeFrom.
        return (UnskilledWord) MessageNano.mergeFrom(new UnskilledWord(), data);
    }

    public static UnskilledWord parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19502);
        if (result.isSupported) {
            return (UnskilledWord) result.result;
        }
        return new UnskilledWord().mergeFrom(input);
    }
}
