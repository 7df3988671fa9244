/*
 * Holds a single optional lesson id and converts it to and from the protobuf nano wire format as
 * field 1. Whether the id is present is kept in bitField0_ rather than inferred from its value,
 * and writeTo, computeSerializedSize and mergeFrom all go by that bit. writeTo,
 * computeSerializedSize, mergeFrom and both parseFrom methods first consult PatchProxy, and a
 * supported patch result replaces their bodies.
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

public final class ReqOfReportLessonRestart extends MessageNano {
    private static volatile ReqOfReportLessonRestart[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit 1 records that lessonId_ has been set. setLessonId(0) still turns it on, so an id of 0
     * is written.
     */
    private int bitField0_;
    private long lessonId_;

    public static ReqOfReportLessonRestart[] emptyArray() {
        // Lazily creates one shared empty array; the inner check under the lock prevents a second
        // creation by a racing thread.
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfReportLessonRestart[0];
                }
            }
        }
        return _emptyArray;
    }

    public long getLessonId() {
        return this.lessonId_;
    }

    public ReqOfReportLessonRestart setLessonId(long value) {
        // Sets the presence bit along with the value, so hasLessonId reports true afterwards
        // whatever the value.
        this.lessonId_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasLessonId() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfReportLessonRestart clearLessonId() {
        this.lessonId_ = 0;
        // -2 clears bit 1 and keeps every other bit.
        this.bitField0_ &= -2;
        return this;
    }

    public ReqOfReportLessonRestart() {
        this.clear();
    }

    /**
     * Has no PatchProxy check, so it always resets the id, its presence bit and the cached size.
     */
    public ReqOfReportLessonRestart clear() {
        this.bitField0_ = 0;
        this.lessonId_ = 0;
        // -1 marks the cached size as invalid so it is recomputed.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        Object[] objArr = new Object[] { output };
        PatchProxyResult patch = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 19682);
        if (!patch.isSupported) {
            // Field 1 is written only when its presence bit is set; afterwards the superclass
            // writes whatever it adds.
            if ((this.bitField0_ & 1) != 0) {
                output.b(1, this.lessonId_);
            }

            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        Object[] objArr = new Object[0];
        PatchProxyResult patch = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 19683);
        if (patch.isSupported) {
            return (Integer)patch.result;
        } else {
            // Counts field 1 under the same bit test as writeTo, so the size matches the bytes
            // written.
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.g(1, this.lessonId_);
            }

            return size;
        }
    }

    @Override
    public ReqOfReportLessonRestart mergeFrom(CodedInputByteBufferNano input) throws IOException {
        Object[] objArr = new Object[] { input };
        PatchProxyResult patch = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 19685);
        if (patch.isSupported) {
            return (ReqOfReportLessonRestart)patch.result;
        } else {
            while(true) {
                int tag = input.a();
                // A tag of 0 returns this.
                if (tag == 0) {
                    return this;
                }

                // Tag 8 is field 1 with the varint wire type. Reading it sets the presence bit
                // just as setLessonId does.
                if (tag == 8) {
                    this.lessonId_ = input.f();
                    this.bitField0_ |= 1;
                } else if (!WireFormatNano.a(input, tag)) {
                    return this;
                }
            }
        }
    }

    public static ReqOfReportLessonRestart parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        Object[] objArr = new Object[] { data };
        PatchProxyResult patch = PatchProxy.proxy(objArr, null, changeQuickRedirect, true, 19684);
        if (patch.isSupported) {
            return (ReqOfReportLessonRestart)patch.result;
        } else {
            // Fills a new, cleared instance from the bytes; invalid data raises
            // InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new ReqOfReportLessonRestart(), data);
        }
    }

    public static ReqOfReportLessonRestart parseFrom(CodedInputByteBufferNano input) throws IOException {
        Object[] objArr = new Object[] { input };
        PatchProxyResult patch = PatchProxy.proxy(objArr, null, changeQuickRedirect, true, 19686);
        if (patch.isSupported) {
            return (ReqOfReportLessonRestart)patch.result;
        } else {
            // A fresh instance ensures the presence bit is set only if this stream carries field
            // 1.
            return (new ReqOfReportLessonRestart()).mergeFrom(input);
        }
    }
}
