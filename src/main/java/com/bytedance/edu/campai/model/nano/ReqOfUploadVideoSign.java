/*
 * Carries a single optional string under field number 1 and moves it to and from protocol buffer
 * wire format through the nano runtime. setPlaceHolder stores the value and raises presence bit
 * 0x1. writeTo and computeSerializedSize check that bit, so the two always agree on whether the
 * field is written. The static parseFrom methods create a new instance and fill it through
 * mergeFrom. Most public methods can be replaced at run time through the PatchProxy check at their
 * top.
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

public final class ReqOfUploadVideoSign extends MessageNano {
    /**
     * Cached empty array for callers that need a typed zero-length array; the double-checked lock
     * creates it at most once.
     */
    private static volatile ReqOfUploadVideoSign[] _emptyArray;
    /**
     * When PatchProxy.proxy reports isSupported for a call made with this hook, the method returns
     * the proxied result without touching any fields.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static ReqOfUploadVideoSign[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfUploadVideoSign[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Only bit 0x1 is used; it stays set after a parse or set, even when the value is "", until
     * clear or clearPlaceHolder resets it.
     */
    private int bitField0_;
    private String placeHolder_;

    public String getPlaceHolder() {
        return placeHolder_;
    }

    public ReqOfUploadVideoSign setPlaceHolder(String value) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19846);
        if (patchProxyResult.isSupported) {
            return (ReqOfUploadVideoSign) patchProxyResult.result;
        }
        // Rejecting null keeps placeHolder_ non-null at all times, since clear, clearPlaceHolder
        // and the readString path in mergeFrom also only ever store strings.
        if (value == null) {
            throw new NullPointerException();
        }
        placeHolder_ = value;
        // The bit marks the field present, so writeTo emits it from now on regardless of the
        // string's content.
        bitField0_ |= 0x00000001;
        return this;
    }

    public boolean hasPlaceHolder() {
        return (bitField0_ & 0x00000001) != 0;
    }

    public ReqOfUploadVideoSign clearPlaceHolder() {
        // Resetting the value and dropping the bit together keeps hasPlaceHolder false and the
        // field absent from the output.
        placeHolder_ = "";
        bitField0_ &= ~0x00000001;
        return this;
    }

    public ReqOfUploadVideoSign() {
        clear();
    }

    public ReqOfUploadVideoSign clear() {
        bitField0_ = 0;
        placeHolder_ = "";
        // Invalidates any cached serialized size, since the fields just changed and an older size
        // would be wrong.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19844).isSupported) {
            return;
        }
        // Example: after setPlaceHolder("") the bit is set, so the output is the tag byte followed
        // by a length of 0.
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeString(1, placeHolder_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19845);
        if (patchProxyResult.isSupported) {
            return ((Integer) patchProxyResult.result).intValue();
        }
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            // Must match the bytes writeTo emits; for "hello" this is 1 tag + 1 length + 5 data =
            // 7 bytes.
            size += CodedOutputByteBufferNano
                    .computeStringSize(1, placeHolder_);
        }
        return size;
    }

    @Override
    public ReqOfUploadVideoSign mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19847);
        if (patchProxyResult.isSupported) {
            return (ReqOfUploadVideoSign) patchProxyResult.result;
        }
        while (true) {
            // A tag of 0 means the end of the input has been reached, and parsing returns the
            // message as built so far.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Unknown tags are skipped and dropped rather than kept; a false return ends
                    // the loop immediately.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Tag 10 decodes as field 1, wire type 2: 10 >> 3 = 1 and 10 & 7 = 2.
                case 10: {
                    // A later occurrence of field 1 replaces any earlier one.
                    placeHolder_ = input.readString();
                    bitField0_ |= 0x00000001;
                    break;
                }
            }
        }
    }

    public static ReqOfUploadVideoSign parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19849);
        if (patchProxyResult.isSupported) {
            return (ReqOfUploadVideoSign) patchProxyResult.result;
        }
        // Wraps the byte array in an input buffer and merges into a new instance, raising
        // InvalidProtocolBufferNanoException on malformed data.
        return MessageNano.mergeFrom(new ReqOfUploadVideoSign(), data);
    }

    public static ReqOfUploadVideoSign parseFrom(
            CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19848);
        if (patchProxyResult.isSupported) {
            return (ReqOfUploadVideoSign) patchProxyResult.result;
        }
        // Reads from the buffer's current position up to a 0 tag or an end-group tag.
        return new ReqOfUploadVideoSign().mergeFrom(input);
    }
}
