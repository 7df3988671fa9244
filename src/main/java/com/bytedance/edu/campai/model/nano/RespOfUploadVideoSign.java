/*
 * Holds a response message with an integer error number and three text values (error tips, ak,
 * token), and moves it to and from the protocol buffer wire format via the nano runtime. Presence
 * of each field is tracked in bitField0_, which the setters and clear methods update and which
 * writeTo, computeSerializedSize and mergeFrom read or set. Most methods give PatchProxy the first
 * chance to handle the call and return its result when it reports support. The constructor runs
 * clear(), so every string starts empty and no field counts as present.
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

public final class RespOfUploadVideoSign extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Single zero-length array shared by all callers of emptyArray(); volatile so the lazily
     * created value is visible to every thread.
     */
    private static volatile RespOfUploadVideoSign[] _emptyArray;
    /**
     * Presence bits: 0x01 errNo, 0x02 errTips, 0x04 ak, 0x08 token; a field is serialized only
     * while its bit is set.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    private String ak_;
    private String token_;

    public static RespOfUploadVideoSign[] emptyArray() {
        // Double-checked under the nano runtime's shared lock, so racing first calls still create
        // only one array.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfUploadVideoSign[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return errNo_;
    }

    public RespOfUploadVideoSign setErrNo(int value) {
        errNo_ = value;
        bitField0_ |= 0x00000001;
        return this;
    }

    public boolean hasErrNo() {
        return (bitField0_ & 0x00000001) != 0;
    }

    public RespOfUploadVideoSign clearErrNo() {
        errNo_ = 0;
        bitField0_ &= ~0x00000001;
        return this;
    }

    public String getErrTips() {
        return errTips_;
    }

    public RespOfUploadVideoSign setErrTips(String value) {
        // If PatchProxy reports the call as supported, its result is returned as is and the null
        // check and bit update below are skipped.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 20558);
        if (proxyResult.isSupported) {
            return (RespOfUploadVideoSign) proxyResult.result;
        }

        // Null is refused before any assignment, so the previous value and presence bit survive a
        // failed call.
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

    public RespOfUploadVideoSign clearErrTips() {
        errTips_ = "";
        bitField0_ &= ~0x00000002;
        return this;
    }

    public String getAk() {
        return ak_;
    }

    public RespOfUploadVideoSign setAk(String value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 20565);
        if (proxyResult.isSupported) {
            return (RespOfUploadVideoSign) proxyResult.result;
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

    public RespOfUploadVideoSign clearAk() {
        ak_ = "";
        bitField0_ &= ~0x00000004;
        return this;
    }

    public String getToken() {
        return token_;
    }

    public RespOfUploadVideoSign setToken(String value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 20564);
        if (proxyResult.isSupported) {
            return (RespOfUploadVideoSign) proxyResult.result;
        }

        if (value == null) {
            throw new NullPointerException();
        }
        token_ = value;
        bitField0_ |= 0x00000008;
        return this;
    }

    public boolean hasToken() {
        return (bitField0_ & 0x00000008) != 0;
    }

    public RespOfUploadVideoSign clearToken() {
        token_ = "";
        // Clearing token restores the empty string and drops bit 0x08, so a later writeTo omits
        // field 4 entirely.
        bitField0_ &= ~0x00000008;
        return this;
    }

    public RespOfUploadVideoSign() {
        clear();
    }

    /**
     * Returns every field to its default, clears all presence bits, and marks the cached size as
     * unknown with -1 so the runtime recomputes it before the next write.
     */
    public RespOfUploadVideoSign clear() {
        bitField0_ = 0;
        errNo_ = 0;
        errTips_ = "";
        ak_ = "";
        token_ = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20559);
        if (proxyResult.isSupported) {
            return;
        }

        // Fields go out in ascending field number, 1 to 4, each only when its bit is set, followed
        // by anything the base class writes.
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
            output.writeString(4, token_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20561);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }

        // Must add exactly the fields writeTo writes, under the same bit tests; otherwise the size
        // the runtime relies on disagrees with the output.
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
            size += CodedOutputByteBufferNano.computeStringSize(4, token_);
        }
        return size;
    }

    @Override
    public RespOfUploadVideoSign mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20560);
        if (proxyResult.isSupported) {
            return (RespOfUploadVideoSign) proxyResult.result;
        }

        // Loops over tags until input runs out. Repeated fields keep their last value, and fields
        // missing from the input keep this instance's current values.
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                default: {
                    // Tags this message does not know are skipped by the nano runtime; for
                    // example, a string at field 5 (tag 42) is passed over here. A false result
                    // ends parsing early.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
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
                // Tag 34 is (4 << 3) | 2: field 4, length-delimited, the same field number writeTo
                // uses for token.
                case 34: {
                    token_ = input.readString();
                    bitField0_ |= 0x00000008;
                    break;
                }
            }
        }
    }

    public static RespOfUploadVideoSign parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20562);
        if (proxyResult.isSupported) {
            return (RespOfUploadVideoSign) proxyResult.result;
        }

        // A fresh instance means the result reflects only these bytes; bad input raises
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new RespOfUploadVideoSign(), data);
    }

    public static RespOfUploadVideoSign parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20563);
        if (proxyResult.isSupported) {
            return (RespOfUploadVideoSign) proxyResult.result;
        }

        // Builds a new instance and fills it from the stream until mergeFrom returns.
        return new RespOfUploadVideoSign().mergeFrom(input);
    }
}
