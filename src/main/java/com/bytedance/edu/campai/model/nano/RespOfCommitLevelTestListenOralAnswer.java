/*
 * A protobuf nano message with two optional fields: an int errNo_ under field 1 and a String
 * errTips_ under field 2. Each field has a presence bit in bitField0_. The setters and parsing set
 * that bit, and the clear methods unset it. writeTo and computeSerializedSize only include fields
 * whose bit is set, so the two methods must stay in step. setErrTips, writeTo,
 * computeSerializedSize, mergeFrom and both parseFrom overloads first pass the call to PatchProxy,
 * and return its result instead of running their body when isSupported is true.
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
 * 提交定级测试听说答案的响应
 */
public final class RespOfCommitLevelTestListenOralAnswer extends MessageNano {
    /**
     * Volatile, so a thread that sees a non-null reference also sees the fully built array.
     */
    private static volatile RespOfCommitLevelTestListenOralAnswer[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 错误码
     */
    private int errNo_;

    /**
     * 错误提示
     */
    private String errTips_;

    /**
     * Bit 1 marks errNo_ and bit 2 marks errTips_; a bit stays set even when the value equals its
     * default.
     */
    private int bitField0_;

    /**
     * Double-checked locking: the outer check avoids the lock once the array exists, and the inner
     * check stops two racing threads from each creating one, so every caller gets the same
     * instance.
     */
    public static RespOfCommitLevelTestListenOralAnswer[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfCommitLevelTestListenOralAnswer[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return errNo_;
    }

    /**
     * Marks the field present for any value; for example, setErrNo(0) makes hasErrNo() true and
     * makes writeTo emit field 1 with 0.
     */
    public RespOfCommitLevelTestListenOralAnswer setErrNo(int errNo_) {
        this.errNo_ = errNo_;
        bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (bitField0_ & 1) != 0;
    }

    public RespOfCommitLevelTestListenOralAnswer clearErrNo() {
        errNo_ = 0;
        bitField0_ = (bitField0_ & ~1);
        return this;
    }

    public String getErrTips() {
        return errTips_;
    }

    public RespOfCommitLevelTestListenOralAnswer setErrTips(String errTips_) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{errTips_}, this, changeQuickRedirect, false, 19909);
        if (result.isSupported) {
            return (RespOfCommitLevelTestListenOralAnswer) result.result;
        }
        // Reached only when the proxy declined; null is rejected, and clearErrTips stores ""
        // instead.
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

    public RespOfCommitLevelTestListenOralAnswer clearErrTips() {
        errTips_ = "";
        bitField0_ = (bitField0_ & ~2);
        return this;
    }

    public RespOfCommitLevelTestListenOralAnswer() {
        clear();
    }

    public RespOfCommitLevelTestListenOralAnswer clear() {
        bitField0_ = 0;
        errNo_ = 0;
        errTips_ = "";
        // -1 makes MessageNano recompute the size instead of reusing one cached before the fields
        // changed.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19906).isSupported) {
            return;
        }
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
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19907);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Adds exactly the fields writeTo emits, under the same bit checks; a field added to one
        // method must be added to the other.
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
    public RespOfCommitLevelTestListenOralAnswer mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19908);
        if (result.isSupported) {
            return (RespOfCommitLevelTestListenOralAnswer) result.result;
        }
        // Each known tag overwrites its field, so if a field appears twice the last value wins;
        // the loop ends at tag 0 or when an unknown tag cannot be handled.
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                // 8 is field 1 with wire type 0 (1 << 3 | 0).
                case 8: {
                    errNo_ = input.g();
                    bitField0_ |= 1;
                    break;
                }
                // 18 is field 2 with wire type 2 (2 << 3 | 2), the length-delimited type.
                case 18: {
                    errTips_ = input.k();
                    bitField0_ |= 2;
                    break;
                }
                default: {
                    // A false result ends parsing and keeps the fields read so far; a true result
                    // carries on with the next tag.
                    if (!WireFormatNano.a(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static RespOfCommitLevelTestListenOralAnswer parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        // The method is static, so the proxy receives null as the instance and true as the static
        // flag.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19910);
        if (result.isSupported) {
            return (RespOfCommitLevelTestListenOralAnswer) result.result;
        }
        return MessageNano.mergeFrom(new RespOfCommitLevelTestListenOralAnswer(), data);
    }

    public static RespOfCommitLevelTestListenOralAnswer parseFrom(
            CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19905);
        if (result.isSupported) {
            return (RespOfCommitLevelTestListenOralAnswer) result.result;
        }
        return new RespOfCommitLevelTestListenOralAnswer()
                .mergeFrom(input);
    }
}
