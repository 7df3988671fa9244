/*
 * Holds a response with just an error number and an error text, and converts it to and from the
 * protobuf wire format. bitField0_ records which of the two fields was set, with bit 1 for errNo_
 * and bit 2 for errTips_. writeTo writes and computeSerializedSize counts only fields whose bit is
 * set, and mergeFrom sets the bit for each field it reads. Most methods with logic first consult
 * PatchProxy.proxy and return its result when that result is supported.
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

public final class RespOfReportLessonRestart extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A shared zero-length array, created once on demand by emptyArray.
     */
    private static volatile RespOfReportLessonRestart[] _emptyArray;
    private int bitField0_;
    private int errNo_;
    private String errTips_;

    public static RespOfReportLessonRestart[] emptyArray() {
        // The volatile check avoids locking after the first call, and the re-check under the lock
        // keeps the creation to a single array.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfReportLessonRestart[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        // Yields 0 for an unset field; hasErrNo tells an unset field from an explicit 0.
        return this.errNo_;
    }

    public RespOfReportLessonRestart setErrNo(int val) {
        this.errNo_ = val;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfReportLessonRestart clearErrNo() {
        this.errNo_ = 0;
        // -2 leaves every bit except bit 1, so only errNo_ presence is removed; for example, 3
        // becomes 2.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfReportLessonRestart setErrTips(String val) {
        // If the proxy's result is supported, it is returned and this method's own checks never
        // run.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{val}, this, changeQuickRedirect, false, 20368);
        if (result.isSupported) {
            return (RespOfReportLessonRestart) result.result;
        } else if (val == null) {
            // Null throws before the field or its bit is touched.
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

    public RespOfReportLessonRestart clearErrTips() {
        this.errTips_ = "";
        // -3 removes only bit 2; for example, 3 becomes 1.
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfReportLessonRestart() {
        clear();
    }

    public RespOfReportLessonRestart clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        // -1 marks the cached size as unknown, so it is recomputed on the next size query.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // The whole body is skipped when the proxy takes over. Otherwise field 1 is written before
        // field 2, each only when its bit is set.
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20366).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                output.a(1, this.errNo_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeString(2, this.errTips_);
            }
            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20367);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // This must test the same bits as writeTo. If the text is present it is the last field, so
        // its size is added and returned.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            return size + CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        return size;
    }

    @Override
    public RespOfReportLessonRestart mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20365);
        if (result.isSupported) {
            return (RespOfReportLessonRestart) result.result;
        }
        while (true) {
            // Tag 8 is field 1 as a varint and tag 18 is field 2 as a length-delimited string; 0
            // means no more input. A field seen twice keeps its last value.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.errNo_ = input.g();
                this.bitField0_ |= 1;
            } else if (tag != 18) {
                // Any other tag is skipped and dropped. A false return ends parsing with what was
                // read so far.
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.errTips_ = input.readString();
                this.bitField0_ |= 2;
            }
        }
    }

    public static RespOfReportLessonRestart parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20369);
        if (result.isSupported) {
            return (RespOfReportLessonRestart) result.result;
        }
        // Fills a new instance from the full array, throwing InvalidProtocolBufferNanoException if
        // the bytes are malformed.
        return MessageNano.mergeFrom(new RespOfReportLessonRestart(), data);
    }

    public static RespOfReportLessonRestart parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20370);
        if (result.isSupported) {
            return (RespOfReportLessonRestart) result.result;
        }
        // Creates a fresh instance and reads the stream into it until a tag ends parsing.
        return new RespOfReportLessonRestart().mergeFrom(input);
    }
}
