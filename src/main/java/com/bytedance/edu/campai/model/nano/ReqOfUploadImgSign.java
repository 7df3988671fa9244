/*
 * Holds one optional string field, number 1, of a request message and turns it into protocol
 * buffer wire bytes and back using the nano runtime. A caller fills it with setPlaceHolder. The
 * runtime then calls computeSerializedSize and writeTo, and both emit the field only while its
 * presence bit in bitField0_ is set. Parsing goes through parseFrom, which builds a fresh cleared
 * instance and runs mergeFrom over the input. Many methods first pass their arguments to
 * PatchProxy and, when it reports isSupported, return its result instead of running their own
 * body.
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

public final class ReqOfUploadImgSign extends MessageNano {
    /**
     * Shared zero-length array handed out by emptyArray, built lazily once under the nano
     * runtime's global lock; volatile lets the unlocked null test see a fully built array.
     */
    private static volatile ReqOfUploadImgSign[] _emptyArray;
    /**
     * Static hook passed to each PatchProxy.proxy call in this class; when the returned result
     * reports isSupported, the calling method returns that result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static ReqOfUploadImgSign[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfUploadImgSign[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Presence bits: 0x1 records that placeHolder_ was set or parsed, and only this bit, not the
     * string's value, decides whether field 1 is serialized.
     */
    private int bitField0_;
    private String placeHolder_;

    public String getPlaceHolder() {
        return placeHolder_;
    }

    public ReqOfUploadImgSign setPlaceHolder(String value) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19839);
        if (patchProxyResult.isSupported) {
            return (ReqOfUploadImgSign) patchProxyResult.result;
        }
        // Null is refused here so writeTo and computeSerializedSize never receive a null string;
        // clearPlaceHolder is the way to unset the field.
        if (value == null) {
            throw new NullPointerException();
        }
        placeHolder_ = value;
        // Once this bit is set, even an empty string is written, costing one tag byte and one zero
        // length byte.
        bitField0_ |= 0x00000001;
        return this;
    }

    public boolean hasPlaceHolder() {
        return (bitField0_ & 0x00000001) != 0;
    }

    public ReqOfUploadImgSign clearPlaceHolder() {
        // The value returns to "" and the bit drops, so the field is left out of the output
        // entirely.
        placeHolder_ = "";
        bitField0_ &= ~0x00000001;
        return this;
    }

    public ReqOfUploadImgSign() {
        clear();
    }

    public ReqOfUploadImgSign clear() {
        bitField0_ = 0;
        placeHolder_ = "";
        // -1 marks the size cached by the MessageNano base as stale, so the next size query
        // recomputes it instead of reusing a figure from before the reset.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19840).isSupported) {
            return;
        }
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeString(1, placeHolder_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19842);
        if (patchProxyResult.isSupported) {
            return ((Integer) patchProxyResult.result).intValue();
        }
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            // Example: placeHolder_ "abc" costs 1 tag byte + 1 length byte + 3 UTF-8 bytes = 5
            // bytes.
            size += CodedOutputByteBufferNano
                    .computeStringSize(1, placeHolder_);
        }
        return size;
    }

    @Override
    public ReqOfUploadImgSign mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19841);
        if (patchProxyResult.isSupported) {
            return (ReqOfUploadImgSign) patchProxyResult.result;
        }
        while (true) {
            // readTag gives 0 once the input is used up, which ends the loop with the fields read
            // so far.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Any field other than number 1 is skipped and not kept, so it is lost if this
                    // object is written out again; a false result ends parsing early.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // 10 is (1 << 3) | 2, meaning field number 1 with wire type 2, length-delimited.
                case 10: {
                    // If field 1 appears twice, the later value overwrites the earlier one.
                    placeHolder_ = input.readString();
                    bitField0_ |= 0x00000001;
                    break;
                }
            }
        }
    }

    public static ReqOfUploadImgSign parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19843);
        if (patchProxyResult.isSupported) {
            return (ReqOfUploadImgSign) patchProxyResult.result;
        }
        // The runtime helper parses the whole byte array into the new instance and reports
        // malformed bytes as InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new ReqOfUploadImgSign(), data);
    }

    public static ReqOfUploadImgSign parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19838);
        if (patchProxyResult.isSupported) {
            return (ReqOfUploadImgSign) patchProxyResult.result;
        }
        // Starting from a freshly cleared instance means only fields present in the input end up
        // marked as set.
        return new ReqOfUploadImgSign().mergeFrom(input);
    }
}
