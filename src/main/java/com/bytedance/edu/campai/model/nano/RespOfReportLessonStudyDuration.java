/*
 * Holds a response made of an error number and an error text, and converts it to and from the
 * protobuf wire format. Presence is tracked in bitField0_, with bit 1 for errNo_ and bit 2 for
 * errTips_. Setters set those bits and clear methods drop them. Serialization writes and counts
 * only fields whose bit is set, and parsing sets the bit of each field it reads. Most methods with
 * logic let PatchProxy.proxy supply the result first, and they run their own body only when that
 * result is not supported.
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

public final class RespOfReportLessonStudyDuration extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Zero-length array shared by all callers of emptyArray, created lazily.
     */
    private static volatile RespOfReportLessonStudyDuration[] _emptyArray;
    private int bitField0_;
    private int errNo_;
    private String errTips_;

    public static RespOfReportLessonStudyDuration[] emptyArray() {
        // This is double-checked locking on a volatile field. After the first call no lock is
        // taken, and the inner check stops racing threads from creating two arrays.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfReportLessonStudyDuration[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        // Returns 0 when never set, which hasErrNo can tell apart from a set 0.
        return this.errNo_;
    }

    public RespOfReportLessonStudyDuration setErrNo(int val) {
        this.errNo_ = val;
        // The bit is set even for 0, so an explicit 0 is still serialized.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfReportLessonStudyDuration clearErrNo() {
        this.errNo_ = 0;
        // -2 keeps all bits but bit 1; for example, 3 becomes 2.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfReportLessonStudyDuration setErrTips(String val) {
        // When the proxy result is supported, it becomes the return value and the assignment below
        // is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{val}, this, changeQuickRedirect, false, 20376);
        if (result.isSupported) {
            return (RespOfReportLessonStudyDuration) result.result;
        } else if (val == null) {
            // Rejects null before any state changes.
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

    public RespOfReportLessonStudyDuration clearErrTips() {
        this.errTips_ = "";
        // -3 keeps all bits but bit 2; for example, 3 becomes 1.
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfReportLessonStudyDuration() {
        clear();
    }

    public RespOfReportLessonStudyDuration clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        // -1 invalidates the size cached by MessageNano so the next query recomputes it.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // The body runs only when the proxy does not handle the call. Fields are written in number
        // order and only when present.
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20371).isSupported) {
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
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20374);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // This mirrors writeTo's conditions so the computed length equals the bytes written. The
        // text is the last field, so its size is added and returned.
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
    public RespOfReportLessonStudyDuration mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20372);
        if (result.isSupported) {
            return (RespOfReportLessonStudyDuration) result.result;
        }
        while (true) {
            // 8 is field 1 varint and 18 is field 2 length-delimited; 0 means the input is used
            // up. A repeated field keeps its last value.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.errNo_ = input.g();
                this.bitField0_ |= 1;
            } else if (tag != 18) {
                // Unknown fields are skipped without being kept. A false return stops parsing and
                // leaves the fields read so far.
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.errTips_ = input.readString();
                this.bitField0_ |= 2;
            }
        }
    }

    public static RespOfReportLessonStudyDuration parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20375);
        if (result.isSupported) {
            return (RespOfReportLessonStudyDuration) result.result;
        }
        // Parses the whole array into a new instance and throws InvalidProtocolBufferNanoException
        // on malformed bytes.
        return MessageNano.mergeFrom(new RespOfReportLessonStudyDuration(), data);
    }

    public static RespOfReportLessonStudyDuration parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20373);
        if (result.isSupported) {
            return (RespOfReportLessonStudyDuration) result.result;
        }
        // Reads the stream into a fresh instance until a tag ends parsing.
        return new RespOfReportLessonStudyDuration().mergeFrom(input);
    }
}
