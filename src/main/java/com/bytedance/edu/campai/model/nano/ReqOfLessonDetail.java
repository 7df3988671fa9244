/*
 * Holds a request for one lesson's detail, carrying a single optional long lesson id, and converts
 * it to and from the protobuf wire format through the nano runtime. setLessonId stores the id and
 * raises bit 1 of bitField0_. Serialization writes the id only when that bit is set, and parsing
 * sets the bit when field 1 arrives. Before each wire method runs its own body, a PatchProxy
 * redirect may supply the result.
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

public final class ReqOfLessonDetail extends MessageNano {
    /**
     * Zero-length array shared by all callers, built once under the nano runtime's lock; the
     * volatile field publishes it to the unlocked first check.
     */
    private static volatile ReqOfLessonDetail[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit 1 marks lessonId_ as present, which lets a lesson id of 0 still be sent.
     */
    private int bitField0_;
    private long lessonId_;

    public static ReqOfLessonDetail[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfLessonDetail[0];
                }
            }
        }
        return _emptyArray;
    }

    public long getLessonId() {
        return this.lessonId_;
    }

    public ReqOfLessonDetail setLessonId(long lessonId) {
        this.lessonId_ = lessonId;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasLessonId() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfLessonDetail clearLessonId() {
        this.lessonId_ = 0L;
        // -2 is ~1, so clearing drops the presence bit: a mask of 1 becomes 0.
        this.bitField0_ &= -2;
        return this;
    }

    public ReqOfLessonDetail() {
        clear();
    }

    public ReqOfLessonDetail clear() {
        this.bitField0_ = 0;
        this.lessonId_ = 0L;
        // -1 invalidates the cached serialized size, so the next request recomputes it.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // A supported patch result means the write already happened in the patched code, so this
        // body returns early.
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 19586).isSupported) {
            return;
        }
        if ((this.bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.b(1, this.lessonId_);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19588);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int computeSerializedSize = super.computeSerializedSize();
        // Field 1 counts toward the size only when bit 1 is set, the same test writeTo uses, so
        // the size matches the output.
        return (this.bitField0_ & 1) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.g(1, this.lessonId_) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public ReqOfLessonDetail mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, this, changeQuickRedirect, false, 19589);
        if (proxy.isSupported) {
            return (ReqOfLessonDetail) proxy.result;
        }
        while (true) {
            int tag = codedInputByteBufferNano.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 as a varint (1 shifted left by 3, OR'd with type 0), and 0 means
            // end of input. Other tags are skipped until an end-group tag, signalled by a false
            // return, ends parsing.
            if (tag != 8) {
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, tag)) {
                    return this;
                }
            } else {
                this.lessonId_ = codedInputByteBufferNano.f();
                this.bitField0_ |= 1;
            }
        }
    }

    public static ReqOfLessonDetail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19590);
        // Parses an entire byte array into a new message; malformed bytes raise
        // InvalidProtocolBufferNanoException.
        return proxy.isSupported ? (ReqOfLessonDetail) proxy.result : MessageNano.mergeFrom(new ReqOfLessonDetail(), data);
    }

    public static ReqOfLessonDetail parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, null, changeQuickRedirect, true, 19587);
        // Consumes the stream until it ends or an end-group tag appears, so the caller must limit
        // the stream for an embedded message.
        return proxy.isSupported ? (ReqOfLessonDetail) proxy.result : new ReqOfLessonDetail().mergeFrom(codedInputByteBufferNano);
    }
}
