/*
 * Holds a response message with an integer error number and five text values (error tips, ak,
 * sign, prefix, suffix), and converts it to and from the protocol buffer wire format through the
 * nano runtime. Each field keeps its value plus one presence bit in bitField0_. Setters set the
 * bit, clear methods drop it and restore the default, and writeTo, computeSerializedSize and
 * mergeFrom all read or update the same bits. Most methods first ask PatchProxy whether the call
 * is redirected, and if it is, they return its result instead of running their own body. A new
 * instance starts from clear(), so string fields begin empty and no bit is set.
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

public final class RespOfUploadImgSign extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared zero-length array handed out by emptyArray(); it is volatile so that the
     * double-checked lazy initialisation publishes a fully built array to other threads.
     */
    private static volatile RespOfUploadImgSign[] _emptyArray;
    /**
     * Presence bits, one per field: 0x01 errNo, 0x02 errTips, 0x04 ak, 0x08 sign, 0x10 prefix,
     * 0x20 suffix. A field is serialized only while its bit is set, so a field explicitly set to
     * its default value is still written.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    private String ak_;
    private String sign_;
    private String prefix_;
    private String suffix_;

    public static RespOfUploadImgSign[] emptyArray() {
        // Checked once without the lock as a fast path and again inside it, so concurrent first
        // callers create only one array.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfUploadImgSign[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return errNo_;
    }

    public RespOfUploadImgSign setErrNo(int value) {
        errNo_ = value;
        bitField0_ |= 0x00000001;
        return this;
    }

    public boolean hasErrNo() {
        return (bitField0_ & 0x00000001) != 0;
    }

    public RespOfUploadImgSign clearErrNo() {
        errNo_ = 0;
        // Dropping the bit keeps errNo out of writeTo and computeSerializedSize, and resetting the
        // value makes getErrNo return 0 again.
        bitField0_ &= ~0x00000001;
        return this;
    }

    public String getErrTips() {
        return errTips_;
    }

    public RespOfUploadImgSign setErrTips(String value) {
        // When PatchProxy reports the call as supported, its result is returned and the rest of
        // the setter is skipped, so neither the null check nor the presence bit applies on that
        // path.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 20548);
        if (proxyResult.isSupported) {
            return (RespOfUploadImgSign) proxyResult.result;
        }

        // Null is rejected before any state changes, so a failed call leaves both the value and
        // bitField0_ untouched.
        if (value == null) {
            throw new NullPointerException();
        }
        errTips_ = value;
        bitField0_ |= 0x00000002;
        return this;
    }

    public boolean hasErrTips() {
        return (bitField0_ & 0x00000002) != 0;
    }

    public RespOfUploadImgSign clearErrTips() {
        errTips_ = "";
        bitField0_ &= ~0x00000002;
        return this;
    }

    public String getAk() {
        return ak_;
    }

    public RespOfUploadImgSign setAk(String value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 20549);
        if (proxyResult.isSupported) {
            return (RespOfUploadImgSign) proxyResult.result;
        }

        if (value == null) {
            throw new NullPointerException();
        }
        ak_ = value;
        bitField0_ |= 0x00000004;
        return this;
    }

    public boolean hasAk() {
        return (bitField0_ & 0x00000004) != 0;
    }

    public RespOfUploadImgSign clearAk() {
        ak_ = "";
        bitField0_ &= ~0x00000004;
        return this;
    }

    public String getSign() {
        return sign_;
    }

    public RespOfUploadImgSign setSign(String value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 20555);
        if (proxyResult.isSupported) {
            return (RespOfUploadImgSign) proxyResult.result;
        }

        if (value == null) {
            throw new NullPointerException();
        }
        sign_ = value;
        bitField0_ |= 0x00000008;
        return this;
    }

    public boolean hasSign() {
        return (bitField0_ & 0x00000008) != 0;
    }

    public RespOfUploadImgSign clearSign() {
        sign_ = "";
        bitField0_ &= ~0x00000008;
        return this;
    }

    public String getPrefix() {
        return prefix_;
    }

    public RespOfUploadImgSign setPrefix(String value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 20553);
        if (proxyResult.isSupported) {
            return (RespOfUploadImgSign) proxyResult.result;
        }

        if (value == null) {
            throw new NullPointerException();
        }
        prefix_ = value;
        // Each field takes the next power-of-two bit in declaration order: prefix is the fifth
        // field, so it uses 1 << 4 = 0x10.
        bitField0_ |= 0x00000010;
        return this;
    }

    public boolean hasPrefix() {
        return (bitField0_ & 0x00000010) != 0;
    }

    public RespOfUploadImgSign clearPrefix() {
        prefix_ = "";
        bitField0_ &= ~0x00000010;
        return this;
    }

    public String getSuffix() {
        return suffix_;
    }

    public RespOfUploadImgSign setSuffix(String value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 20550);
        if (proxyResult.isSupported) {
            return (RespOfUploadImgSign) proxyResult.result;
        }

        if (value == null) {
            throw new NullPointerException();
        }
        suffix_ = value;
        bitField0_ |= 0x00000020;
        return this;
    }

    public boolean hasSuffix() {
        return (bitField0_ & 0x00000020) != 0;
    }

    public RespOfUploadImgSign clearSuffix() {
        suffix_ = "";
        bitField0_ &= ~0x00000020;
        return this;
    }

    public RespOfUploadImgSign() {
        clear();
    }

    /**
     * Resets every value and all presence bits, and sets cachedSize to -1 so the nano runtime
     * treats the serialized size as not yet computed; returns this so calls can be chained.
     */
    public RespOfUploadImgSign clear() {
        bitField0_ = 0;
        errNo_ = 0;
        errTips_ = "";
        ak_ = "";
        sign_ = "";
        prefix_ = "";
        suffix_ = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20552);
        if (proxyResult.isSupported) {
            return;
        }

        // Fields are written in ascending field number, 1 to 6, and only when their presence bit
        // is set; super.writeTo then adds whatever the base class writes.
        if ((bitField0_ & 0x00000001) != 0) {
            output.a(1, errNo_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeString(2, errTips_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            output.writeString(3, ak_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            output.writeString(4, sign_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            output.writeString(5, prefix_);
        }
        if ((bitField0_ & 0x00000020) != 0) {
            output.writeString(6, suffix_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20554);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }

        // Starts from the base class size and adds one term per present field, mirroring writeTo
        // field by field; if one changes without the other, the computed size no longer matches
        // the bytes written.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano.g(1, errNo_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, errTips_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, ak_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, sign_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(5, prefix_);
        }
        if ((bitField0_ & 0x00000020) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(6, suffix_);
        }
        return size;
    }

    @Override
    public RespOfUploadImgSign mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20556);
        if (proxyResult.isSupported) {
            return (RespOfUploadImgSign) proxyResult.result;
        }

        // Reads tags until the input ends. A field that appears more than once keeps its last
        // value, and fields absent from the input keep whatever this instance already held, which
        // makes this a merge rather than a reset.
        while (true) {
            int tag = input.readTag();
            // A tag of 0 means no more data is available, so parsing ends normally.
            if (tag == 0) {
                return this;
            }

            switch (tag) {
                default: {
                    // Unrecognised tags are handed to the nano runtime to be skipped; a false
                    // result stops parsing and returns the message as read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Tags combine field number and wire type as (field << 3) | type: 8 is field 1
                // with type 0 (varint), and 18 is field 2 with type 2 (length-delimited), matching
                // the field numbers used in writeTo.
                case 8: {
                    errNo_ = input.g();
                    bitField0_ |= 0x00000001;
                    break;
                }
                case 18: {
                    errTips_ = input.readString();
                    bitField0_ |= 0x00000002;
                    break;
                }
                case 26: {
                    ak_ = input.readString();
                    bitField0_ |= 0x00000004;
                    break;
                }
                case 34: {
                    sign_ = input.readString();
                    bitField0_ |= 0x00000008;
                    break;
                }
                case 42: {
                    prefix_ = input.readString();
                    bitField0_ |= 0x00000010;
                    break;
                }
                case 50: {
                    suffix_ = input.readString();
                    bitField0_ |= 0x00000020;
                    break;
                }
            }
        }
    }

    public static RespOfUploadImgSign parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20557);
        if (proxyResult.isSupported) {
            return (RespOfUploadImgSign) proxyResult.result;
        }

        // Parses into a fresh instance, so the result holds only what the bytes contain; malformed
        // data surfaces as InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new RespOfUploadImgSign(), data);
    }

    public static RespOfUploadImgSign parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20551);
        if (proxyResult.isSupported) {
            return (RespOfUploadImgSign) proxyResult.result;
        }

        // Reads from an already open stream into a fresh instance, consuming tags until mergeFrom
        // stops.
        return new RespOfUploadImgSign().mergeFrom(input);
    }
}
