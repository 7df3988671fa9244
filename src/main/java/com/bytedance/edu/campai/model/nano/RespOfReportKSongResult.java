/*
 * Holds a response made of an error number, an error text, a coin count and an optional nested
 * study-response context, and converts it to and from the protobuf wire format. Each scalar field
 * has a presence bit in bitField0_: 1 for errNo_, 2 for errTips_ and 4 for kSongCoins_. Setters
 * set that bit, the clear methods drop it, writeTo and computeSerializedSize test it, and
 * mergeFrom sets it. The nested context counts as present whenever it is non-null. Most methods
 * with logic first call PatchProxy.proxy, and when its result is marked supported they return that
 * result instead of running their own body.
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

public final class RespOfReportKSongResult extends MessageNano {
    /**
     * Passed to each PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One shared zero-length array, created on the first emptyArray call.
     */
    private static volatile RespOfReportKSongResult[] _emptyArray;
    /**
     * A field whose bit is clear is neither written nor counted in the size, even if its value is
     * non-default.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    private int kSongCoins_;
    public UserLessonStudyResponseContext studyRespContext;

    public static RespOfReportKSongResult[] emptyArray() {
        // This is double-checked locking. The volatile read skips the lock once the array exists,
        // and the second check inside the lock stops two racing threads from each creating an
        // array.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfReportKSongResult[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        // Returns 0 when the field was never set, so use hasErrNo to tell an unset field from an
        // explicit 0.
        return this.errNo_;
    }

    public RespOfReportKSongResult setErrNo(int val) {
        this.errNo_ = val;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfReportKSongResult clearErrNo() {
        this.errNo_ = 0;
        // -2 has every bit set except the lowest, so only the errNo_ bit is cleared; for example,
        // 7 becomes 6.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfReportKSongResult setErrTips(String val) {
        // When the proxy's result is supported, it is returned and the null check and assignment
        // below never run.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{val}, this, changeQuickRedirect, false, 20358);
        if (result.isSupported) {
            return (RespOfReportKSongResult) result.result;
        } else if (val == null) {
            // A null value throws before any state changes, so errTips_ and its bit keep their
            // previous values.
            throw new NullPointerException();
        } else {
            this.errTips_ = val;
            this.bitField0_ |= 2;
            return this;
        }
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfReportKSongResult clearErrTips() {
        this.errTips_ = "";
        // -3 clears only bit 2; for example, a bitField0_ of 7 becomes 5.
        this.bitField0_ &= -3;
        return this;
    }

    public int getKSongCoins() {
        return this.kSongCoins_;
    }

    public RespOfReportKSongResult setKSongCoins(int val) {
        this.kSongCoins_ = val;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasKSongCoins() {
        return (this.bitField0_ & 4) != 0;
    }

    public RespOfReportKSongResult clearKSongCoins() {
        this.kSongCoins_ = 0;
        // -5 clears only bit 4; for example, 7 becomes 3.
        this.bitField0_ &= -5;
        return this;
    }

    public RespOfReportKSongResult() {
        clear();
    }

    public RespOfReportKSongResult clear() {
        // Resets every presence bit, scalar default, the nested context and the cached size, so
        // one instance can be reused before another mergeFrom.
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.kSongCoins_ = 0;
        this.studyRespContext = null;
        // -1 tells MessageNano that no size has been computed, so the next size query recomputes
        // it instead of returning a stale value.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // The body runs only when the proxy does not take over. Fields go out in field-number
        // order, 1 to 4, each only when present.
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20353).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                output.a(1, this.errNo_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeString(2, this.errTips_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.a(3, this.kSongCoins_);
            }
            UserLessonStudyResponseContext userLessonStudyResponseContext = this.studyRespContext;
            if (userLessonStudyResponseContext != null) {
                output.writeMessage(4, userLessonStudyResponseContext);
            }
            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20354);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // This must test exactly the same conditions as writeTo, or the computed length will not
        // match the bytes actually written.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.g(3, this.kSongCoins_);
        }
        UserLessonStudyResponseContext userLessonStudyResponseContext = this.studyRespContext;
        if (userLessonStudyResponseContext != null) {
            // Field 4 is the last field, so its size is added and returned directly.
            return size + CodedOutputByteBufferNano.computeMessageSize(4, userLessonStudyResponseContext);
        }
        return size;
    }

    @Override
    public RespOfReportKSongResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20357);
        if (result.isSupported) {
            return (RespOfReportKSongResult) result.result;
        }
        while (true) {
            // A tag is (field number << 3) | wire type. So 8 is field 1 varint, 18 is field 2
            // length-delimited, 24 is field 3 varint and 34 is field 4 length-delimited. A tag of
            // 0 means the input is exhausted.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                // If a scalar field appears more than once, each read overwrites the last, so the
                // final value wins.
                this.errNo_ = input.g();
                this.bitField0_ |= 1;
            } else if (tag == 18) {
                this.errTips_ = input.readString();
                this.bitField0_ |= 2;
            } else if (tag != 24) {
                if (tag != 34) {
                    // Unknown tags are skipped and discarded. A false return ends parsing and
                    // keeps the fields read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else if (this.studyRespContext == null) {
                    this.studyRespContext = new UserLessonStudyResponseContext();
                    input.readMessage(this.studyRespContext);
                } else {
                    // A second occurrence of field 4 merges into the existing context instead of
                    // replacing it, which is the protobuf merge rule for embedded messages.
                    input.readMessage(this.studyRespContext);
                }
            } else {
                this.kSongCoins_ = input.g();
                this.bitField0_ |= 4;
            }
        }
    }

    public static RespOfReportKSongResult parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20355);
        if (result.isSupported) {
            return (RespOfReportKSongResult) result.result;
        }
        // Fills a fresh instance from the whole array. Malformed bytes surface as
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new RespOfReportKSongResult(), data);
    }

    public static RespOfReportKSongResult parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20356);
        if (result.isSupported) {
            return (RespOfReportKSongResult) result.result;
        }
        return new RespOfReportKSongResult().mergeFrom(input);
    }
}
