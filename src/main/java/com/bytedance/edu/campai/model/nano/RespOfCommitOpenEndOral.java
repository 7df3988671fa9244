/*
 * A protobuf nano message holding an int errNo_ as field 1 and a String errTips_ as field 2.
 * Presence of each field is tracked by one bit of bitField0_, which set, clear, parse and
 * serialization all consult. The constructor runs clear(), so a new instance has both bits unset,
 * errNo_ 0 and errTips_ "". The setErrTips, writeTo, computeSerializedSize, mergeFrom and
 * parseFrom methods return PatchProxy's result whenever it reports isSupported.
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

/**
 * 提交开放式口语答案的响应
 */
public final class RespOfCommitOpenEndOral extends MessageNano {
    private static volatile RespOfCommitOpenEndOral[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Bit 1 of bitField0_ records whether this was set or parsed, independently of its value.
     */
    private int errNo_;

    /**
     * 错误提示
     */
    private String errTips_;

    /**
     * Bit 1 is errNo_ and bit 2 is errTips_; clear() zeroes both.
     */
    private int bitField0_;

    /**
     * The inner null check under the lock keeps racing first calls from building separate arrays,
     * so all callers share one instance.
     */
    public static RespOfCommitOpenEndOral[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfCommitOpenEndOral[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return errNo_;
    }

    /**
     * Not proxied; the field counts as present even when given 0.
     */
    public RespOfCommitOpenEndOral setErrNo(int errNo_) {
        this.errNo_ = errNo_;
        bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (bitField0_ & 1) != 0;
    }

    public RespOfCommitOpenEndOral clearErrNo() {
        errNo_ = 0;
        bitField0_ = (bitField0_ & ~1);
        return this;
    }

    public String getErrTips() {
        return errTips_;
    }

    public RespOfCommitOpenEndOral setErrTips(String errTips_) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{errTips_}, this, changeQuickRedirect, false, 19913);
        if (result.isSupported) {
            return (RespOfCommitOpenEndOral) result.result;
        }
        // Null is refused here, so this setter never stores null in errTips_.
        if (errTips_ == null) {
            throw new NullPointerException();
        }
        this.errTips_ = errTips_;
        bitField0_ |= 2;
        return this;
    }

    public boolean hasErrTips() {
        return (bitField0_ & 2) != 0;
    }

    /**
     * Stores "" rather than null, and drops bit 2 so the field is skipped when serializing.
     */
    public RespOfCommitOpenEndOral clearErrTips() {
        errTips_ = "";
        bitField0_ = (bitField0_ & ~2);
        return this;
    }

    public RespOfCommitOpenEndOral() {
        clear();
    }

    public RespOfCommitOpenEndOral clear() {
        bitField0_ = 0;
        errNo_ = 0;
        errTips_ = "";
        // Any size cached before the reset no longer matches the fields, so -1 forces it to be
        // recomputed.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19911).isSupported) {
            return;
        }
        // Only fields whose bit is set are written, in field-number order.
        if ((bitField0_ & 1) != 0) {
            output.a(1, errNo_);
        }
        if ((bitField0_ & 2) != 0) {
            output.a(2, errTips_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19912);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Mirrors writeTo's bit checks, so the computed size covers exactly the bytes written.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, errNo_);
        }
        if ((bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.b(2, errTips_);
        }
        return size;
    }

    @Override
    public RespOfCommitOpenEndOral mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19916);
        if (result.isSupported) {
            return (RespOfCommitOpenEndOral) result.result;
        }
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                // 8 is field 1 as a varint (1 << 3 | 0); a later repeat overwrites an earlier
                // value.
                case 8: {
                    errNo_ = input.g();
                    bitField0_ |= 1;
                    break;
                }
                // 18 is field 2, length-delimited (2 << 3 | 2).
                case 18: {
                    errTips_ = input.k();
                    bitField0_ |= 2;
                    break;
                }
                default: {
                    // A false result stops the loop and returns the message as parsed so far.
                    if (!WireFormatNano.a(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static RespOfCommitOpenEndOral parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        // No instance exists yet, so null and the static flag true are passed to the proxy.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19915);
        if (result.isSupported) {
            return (RespOfCommitOpenEndOral) result.result;
        }
        return MessageNano.mergeFrom(new RespOfCommitOpenEndOral(), data);
    }

    public static RespOfCommitOpenEndOral parseFrom(
            CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19914);
        if (result.isSupported) {
            return (RespOfCommitOpenEndOral) result.result;
        }
        return new RespOfCommitOpenEndOral()
                .mergeFrom(input);
    }
}
