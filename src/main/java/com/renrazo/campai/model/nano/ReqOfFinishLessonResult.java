/*
 * Holds one optional long, field number 1, as a protobuf nano message, and tracks whether it was
 * set in one presence bit. setLessonId and clearLessonId change the value and the bit; writeTo and
 * computeSerializedSize emit the field only when the bit is set, and mergeFrom sets both the field
 * and the bit when it reads tag 8. Several methods first call PatchProxy.proxy and return its
 * result when that result isSupported.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class ReqOfFinishLessonResult extends com.google.protobuf.nano.MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static volatile ReqOfFinishLessonResult[] _emptyArray;
    private long lessonId_;
    /**
     * Only bit 1 is used, for lessonId_.
     */
    private int bitField0_;

    public ReqOfFinishLessonResult() {
        this.clear();
    }

    public static ReqOfFinishLessonResult[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (com.google.protobuf.nano.InternalNano.c) {
                // Rechecked under the lock so concurrent first callers share one empty array.
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfFinishLessonResult[0];
                }
            }
        }

        return _emptyArray;
    }

    public static ReqOfFinishLessonResult parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, (Object) null, changeQuickRedirect, true, 18458);
        // A fresh instance means a missing field stays 0 with no presence bit.
        return proxy.isSupported ? (ReqOfFinishLessonResult) proxy.result : (new ReqOfFinishLessonResult()).mergeFrom(input);
    }

    public static ReqOfFinishLessonResult parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, (Object) null, changeQuickRedirect, true, 18457);
        return proxy.isSupported ? (ReqOfFinishLessonResult) proxy.result :
                com.google.protobuf.nano.MessageNano.mergeFrom(new ReqOfFinishLessonResult(), data);
    }

    public long getLessonId() {
        return this.lessonId_;
    }

    public ReqOfFinishLessonResult setLessonId(long value) {
        this.lessonId_ = value;
        // The bit marks the field as present even for 0, so setLessonId(0) is still written.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasLessonId() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfFinishLessonResult clearLessonId() {
        this.lessonId_ = 0L;
        // -2 is ~1 and clears the only presence bit.
        this.bitField0_ &= -2;
        return this;
    }

    public ReqOfFinishLessonResult clear() {
        this.bitField0_ = 0;
        this.lessonId_ = 0L;
        // -1 marks the cached size as not yet computed.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18455).isSupported) {
            // Skipped when the bit is clear, so a cleared message writes no bytes of its own.
            if ((this.bitField0_ & 1) != 0) {
                output.b(1, this.lessonId_);
            }

            super.writeTo(output);
        }
    }

    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18459);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        } else {
            // Uses the same bit test as writeTo, so the size matches the bytes written.
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.g(1, this.lessonId_);
            }

            return size;
        }
    }

    public ReqOfFinishLessonResult mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18456);
        if (proxy.isSupported) {
            return (ReqOfFinishLessonResult) proxy.result;
        } else {
            while (true) {
                int tag = input.a();
                switch (tag) {
                    case 0:
                        // A tag of 0 ends the loop and returns the message.
                        return this;
                    // 8 is (1 << 3) | 0: field 1 with wire type 0 (varint); a repeated tag 8
                    // overwrites the earlier value.
                    case 8:
                        this.lessonId_ = input.f();
                        this.bitField0_ |= 1;
                        break;
                    // Other tags go to WireFormatNano.a. A false result stops the loop and returns the message
                    // as merged so far.
                    default:
                        if (WireFormatNano.a(input, tag)) {
                            break;
                        }

                        return this;
                }
            }
        }
    }
}
