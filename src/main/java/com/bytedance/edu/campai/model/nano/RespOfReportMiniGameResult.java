/*
 * Holds a protobuf nano response with an error code, an error tip, a coin count and a nested
 * UserLessonStudyResponseContext, and writes and reads it in wire format. The three scalar fields
 * track presence through bits 1, 2 and 4 of bitField0_. The nested message has no bit: it counts
 * as present when it is non-null. writeTo and computeSerializedSize apply the same presence rules,
 * so the computed size matches the bytes written. mergeFrom fills fields from the tags it reads,
 * and both parseFrom methods start from a new instance.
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

public final class RespOfReportMiniGameResult extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static volatile RespOfReportMiniGameResult[] _emptyArray;
    /**
     * Bits: 1 is errNo_, 2 is errTips_, 4 is miniGameCoins_; studyRespContext is tracked by
     * nullness instead.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    private int miniGameCoins_;
    /**
     * Public and outside bitField0_; set it to null to drop field 4 from output.
     */
    public UserLessonStudyResponseContext studyRespContext;

    public static RespOfReportMiniGameResult[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfReportMiniGameResult[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfReportMiniGameResult setErrNo(int value) {
        this.errNo_ = value;
        // Marks errNo_ present even for 0, so it is serialized once set.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfReportMiniGameResult clearErrNo() {
        this.errNo_ = 0;
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfReportMiniGameResult setErrTips(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 20393);
        if (proxy.isSupported) {
            return (RespOfReportMiniGameResult) proxy.result;
        }
        // Rejects null; clearErrTips resets the tip to an empty string and drops its bit.
        if (value == null) {
            throw new NullPointerException();
        }
        this.errTips_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfReportMiniGameResult clearErrTips() {
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public int getMiniGameCoins() {
        return this.miniGameCoins_;
    }

    public RespOfReportMiniGameResult setMiniGameCoins(int value) {
        this.miniGameCoins_ = value;
        // Bit 4 makes hasMiniGameCoins true and tells writeTo to emit field 3, even for a value of
        // 0.
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasMiniGameCoins() {
        return (this.bitField0_ & 4) != 0;
    }

    public RespOfReportMiniGameResult clearMiniGameCoins() {
        this.miniGameCoins_ = 0;
        // -5 is ~4, so only the coin bit is cleared and the other two bits are kept.
        this.bitField0_ &= -5;
        return this;
    }

    public RespOfReportMiniGameResult() {
        clear();
    }

    public RespOfReportMiniGameResult clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.miniGameCoins_ = 0;
        // Dropping the nested message is what marks field 4 as absent.
        this.studyRespContext = null;
        // -1 means the size is not cached yet, so the next size query recomputes it.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20390).isSupported) {
            return;
        }
        if ((this.bitField0_ & 1) != 0) {
            output.a(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.errTips_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.a(3, this.miniGameCoins_);
        }
        // The nested message is written whenever the reference is non-null; no bit check applies
        // here.
        UserLessonStudyResponseContext userLessonStudyResponseContext = this.studyRespContext;
        if (userLessonStudyResponseContext != null) {
            output.b(4, userLessonStudyResponseContext);
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20391);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int size = super.computeSerializedSize();
        // Each field adds its encoded size only under the same condition writeTo uses, so the
        // total matches the written bytes.
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.g(3, this.miniGameCoins_);
        }
        UserLessonStudyResponseContext userLessonStudyResponseContext = this.studyRespContext;
        // Adds field 4's size only when the nested message exists; otherwise the sum of the scalar
        // fields and the base size is returned.
        return userLessonStudyResponseContext != null ? size + CodedOutputByteBufferNano.d(4, userLessonStudyResponseContext) : size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public RespOfReportMiniGameResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20394);
        if (proxy.isSupported) {
            return (RespOfReportMiniGameResult) proxy.result;
        }
        while (true) {
            // Reads one tag per pass; a tag of 0 means the input is exhausted and the message is
            // returned.
            int tag = input.a();
            if (tag != 0) {
                // Tags combine field number and wire type as field<<3|type: 8 and 24 are varint
                // fields 1 and 3, and 18 and 34 are length-delimited fields 2 and 4.
                if (tag == 8) {
                    this.errNo_ = input.g();
                    this.bitField0_ |= 1;
                } else if (tag == 18) {
                    this.errTips_ = input.k();
                    this.bitField0_ |= 2;
                } else if (tag == 24) {
                    this.miniGameCoins_ = input.g();
                    this.bitField0_ |= 4;
                } else if (tag == 34) {
                    // An existing nested message is reused, so a second occurrence of field 4
                    // merges into it instead of replacing it.
                    if (this.studyRespContext == null) {
                        this.studyRespContext = new UserLessonStudyResponseContext();
                    }
                    input.readMessage(this.studyRespContext);
                } else if (!WireFormatNano.a(input, tag)) {
                    return this;
                }
            } else {
                return this;
            }
        }
    }

    public static RespOfReportMiniGameResult parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20392);
        // Without a patch, the full byte array is parsed into a fresh instance through
        // MessageNano.mergeFrom.
        return proxy.isSupported ? (RespOfReportMiniGameResult) proxy.result : MessageNano.mergeFrom(new RespOfReportMiniGameResult(), data);
    }

    public static RespOfReportMiniGameResult parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20389);
        return proxy.isSupported ? (RespOfReportMiniGameResult) proxy.result : new RespOfReportMiniGameResult().mergeFrom(input);
    }
}
