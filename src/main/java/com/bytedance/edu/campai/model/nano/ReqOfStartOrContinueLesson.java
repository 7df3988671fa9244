/*
 * Carries one optional long lesson id as field 1 of a protobuf nano request, with presence kept in
 * bit 0x1 of bitField0_. The setter and clearer change that bit. writeTo and computeSerializedSize
 * read it to decide whether the field is emitted, and mergeFrom sets it when the field is parsed.
 * Every encode and parse method first checks PatchProxy and returns its result when supported. The
 * two static parseFrom overloads fill a new instance through mergeFrom.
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

public final class ReqOfStartOrContinueLesson extends MessageNano {
    /**
     * Lazily built shared empty array; volatile so that the double-checked initialisation is seen
     * complete by other threads.
     */
    private static volatile ReqOfStartOrContinueLesson[] _emptyArray;

    public static ReqOfStartOrContinueLesson[] emptyArray() {
        if (_emptyArray == null) {
            // The repeated null check under the shared lock keeps two racing callers from creating
            // separate arrays.
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfStartOrContinueLesson[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Only bit 0x1 is used, for lessonId_; with it set, even a lesson id of 0 is written.
     */
    private int bitField0_;
    private long lessonId_;

    
    public long getLessonId() {
        return lessonId_;
    }

    
    /**
     * Sets the value and the bit together, so setLessonId(0) still yields hasLessonId() true.
     */
    public ReqOfStartOrContinueLesson setLessonId(long v) {
        lessonId_ = v;
        bitField0_ |= 0x00000001;
        return this;
    }

    
    public boolean hasLessonId() {
        return (bitField0_ & 0x00000001) != 0;
    }

    
    /**
     * Clearing both value and bit makes writeTo omit field 1.
     */
    public ReqOfStartOrContinueLesson clearLessonId() {
        lessonId_ = 0L;
        bitField0_ &= ~0x00000001;
        return this;
    }

    /**
     * Delegates to clear() so a new instance starts with no field set and no cached size.
     */
    public ReqOfStartOrContinueLesson() {
        clear();
    }

    /**
     * Resets state in place; cachedSize -1 forces the MessageNano base to recompute the size
     * rather than reuse an old one.
     */
    public ReqOfStartOrContinueLesson clear() {
        bitField0_ = 0;
        lessonId_ = 0L;
        cachedSize = -1;
        return this;
    }

    @Override
    
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A supported PatchProxy result replaces the body below.
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19800).isSupported) return;
        // The field is written only when its presence bit is set.
        if ((bitField0_ & 0x00000001) != 0) {
            output.b(1, lessonId_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19801);
        if (proxy.isSupported) {
            return ((java.lang.Integer) proxy.result).intValue();
        }
        int size = super.computeSerializedSize();
        // Tests the same bit as writeTo, keeping the computed size in step with the bytes written.
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano.g(1, lessonId_);
        }
        return size;
    }

    @Override
    public ReqOfStartOrContinueLesson mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19802);
        if (proxy.isSupported) {
            return (com.bytedance.edu.campai.model.nano.ReqOfStartOrContinueLesson) proxy.result;
        }
        // Merges into the current instance: a lesson id already set stays unless the input carries
        // field 1, and a repeated field 1 keeps its last value.
        while (true) {
            int tag = input.a();
            switch (tag) {
                // A zero tag ends parsing and returns this message.
                case 0:
                    return this;
                default: {
                    // Unknown fields are skipped and not retained; a false result ends parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Tag 8 is field 1 as a varint, since 1<<3|0 = 8.
                case 8: {
                    lessonId_ = input.f();
                    bitField0_ |= 0x00000001;
                    break;
                }
            }
        }
    }

    
    /**
     * Merges the full array into a fresh message; malformed data raises
     * InvalidProtocolBufferNanoException.
     */
    public static ReqOfStartOrContinueLesson parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19804);
        if (proxy.isSupported) {
            return (com.bytedance.edu.campai.model.nano.ReqOfStartOrContinueLesson) proxy.result;
        }
        return MessageNano.mergeFrom(new ReqOfStartOrContinueLesson(), data);
    }

    
    /**
     * Reads from the stream into a new instance until mergeFrom stops.
     */
    public static ReqOfStartOrContinueLesson parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19803);
        if (proxy.isSupported) {
            return (com.bytedance.edu.campai.model.nano.ReqOfStartOrContinueLesson) proxy.result;
        }
        return new ReqOfStartOrContinueLesson().mergeFrom(input);
    }

    /**
     * Consulted by each PatchProxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
