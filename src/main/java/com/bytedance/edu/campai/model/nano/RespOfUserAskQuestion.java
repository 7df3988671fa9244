/*
 * Holds a response message carrying only an integer error number and an error tips string, and
 * reads and writes it in the protocol buffer wire format through the nano runtime. Presence of
 * each field is kept in bitField0_. The setters and mergeFrom set it, the clear methods drop it,
 * and writeTo and computeSerializedSize check it so that only present fields are emitted. Most
 * methods let PatchProxy take over the call first and return its result when it reports support.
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

public final class RespOfUserAskQuestion extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Zero-length array created at most once and shared by every emptyArray() caller; volatile for
     * safe publication across threads.
     */
    private static volatile RespOfUserAskQuestion[] _emptyArray;
    /**
     * Presence bits: 0x01 for errNo and 0x02 for errTips.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;

    public static RespOfUserAskQuestion[] emptyArray() {
        // Rechecked inside the shared lock so that two threads arriving together do not each
        // create an array.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfUserAskQuestion[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return errNo_;
    }

    public RespOfUserAskQuestion setErrNo(int value) {
        // Any int, including 0, is stored and marked present, so a set 0 is still serialized,
        // while a cleared one is not.
        errNo_ = value;
        bitField0_ |= 0x00000001;
        return this;
    }

    public boolean hasErrNo() {
        return (bitField0_ & 0x00000001) != 0;
    }

    public RespOfUserAskQuestion clearErrNo() {
        errNo_ = 0;
        bitField0_ &= ~0x00000001;
        return this;
    }

    public String getErrTips() {
        return errTips_;
    }

    public RespOfUserAskQuestion setErrTips(String value) {
        // A supported PatchProxy result replaces the setter entirely, bypassing the null check and
        // bit update.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 20566);
        if (proxyResult.isSupported) {
            return (RespOfUserAskQuestion) proxyResult.result;
        }

        // Throws before touching any state, so a null argument leaves the value and bit as they
        // were.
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

    public RespOfUserAskQuestion clearErrTips() {
        errTips_ = "";
        bitField0_ &= ~0x00000002;
        return this;
    }

    public RespOfUserAskQuestion() {
        clear();
    }

    /**
     * Resets both fields and bits, and sets cachedSize to -1 so the serialized size is recomputed
     * when next needed.
     */
    public RespOfUserAskQuestion clear() {
        bitField0_ = 0;
        errNo_ = 0;
        errTips_ = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Same redirect check as the other methods, reading isSupported directly because a void
        // method has no result to return.
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20567).isSupported) {
            return;
        }

        // Only present fields are written, field 1 before field 2, then the base class output.
        if ((bitField0_ & 0x00000001) != 0) {
            output.a(1, errNo_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeString(2, errTips_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20569);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }

        // Mirrors writeTo term for term; the two must change together to keep the reported size
        // equal to the bytes written.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano.g(1, errNo_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, errTips_);
        }
        return size;
    }

    @Override
    public RespOfUserAskQuestion mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20570);
        if (proxyResult.isSupported) {
            return (RespOfUserAskQuestion) proxyResult.result;
        }

        // Consumes tags until input ends, overwriting a field each time it appears and leaving
        // absent fields as they were.
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                default: {
                    // Unknown tags are skipped by the nano runtime; a false result stops parsing
                    // with what has been read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Tag 8 is (1 << 3) | 0, field 1 as a varint; tag 18 below is (2 << 3) | 2, field
                // 2 as a length-delimited string.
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
            }
        }
    }

    public static RespOfUserAskQuestion parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20568);
        if (proxyResult.isSupported) {
            return (RespOfUserAskQuestion) proxyResult.result;
        }

        // Parses into a new instance; malformed bytes raise InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new RespOfUserAskQuestion(), data);
    }

    public static RespOfUserAskQuestion parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20571);
        if (proxyResult.isSupported) {
            return (RespOfUserAskQuestion) proxyResult.result;
        }

        return new RespOfUserAskQuestion().mergeFrom(input);
    }
}
