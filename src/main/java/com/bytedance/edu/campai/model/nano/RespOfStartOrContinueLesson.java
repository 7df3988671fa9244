/*
 * Holds a response message with an error number and text, a study index, and four nested messages,
 * and converts it to and from the protocol buffer wire format through the nano runtime. Scalar
 * fields track presence with bits in bitField0_ (1 for errNo_, 2 for errTips_, 4 for studyIndex_),
 * while each nested message is a public field whose presence is simply being non-null. writeTo and
 * computeSerializedSize walk the same fields in the same order with the same presence tests, and
 * mergeFrom sets the same bits and creates nested messages on demand. Several methods first ask
 * PatchProxy whether the call is redirected and return that result instead of running their body.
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

public final class RespOfStartOrContinueLesson extends MessageNano {
    private static volatile RespOfStartOrContinueLesson[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    /**
     * Nested messages are public and have no presence bit: non-null means present, and clear sets
     * all four to null.
     */
    public LessonComponentRoute fetchRoute;
    public LessonExtensions lessonExtensions;
    public LessonMetaV2 lessonMeta;
    /**
     * Presence tracked by bit value 4 of bitField0_.
     */
    private int studyIndex_;
    public UserLessonStudyResponseContext studyRespContext;
    
    public static RespOfStartOrContinueLesson[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                // Checked again under the lock so only one zero-length array is ever published.
                if (_emptyArray == null) {
                    _emptyArray = new RespOfStartOrContinueLesson[0];
                }
            }
        }
        return _emptyArray;
    }
    
    public int getErrNo() {
        return this.errNo_;
    }
    
    public RespOfStartOrContinueLesson setErrNo(int value) {
        this.errNo_ = value;
        this.bitField0_ |= 1;
        return this;
    }
    
    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }
    
    public RespOfStartOrContinueLesson clearErrNo() {
        this.errNo_ = 0;
        // -2 is ~1, clearing only the errNo_ bit.
        this.bitField0_ &= -2;
        return this;
    }
    
    public String getErrTips() {
        return this.errTips_;
    }
    
    public RespOfStartOrContinueLesson setErrTips(String value) {
        Object[] args = new Object[]{value};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        boolean notNull = false;
        // When the redirect reports the call as supported, its result is returned and the null
        // check below is skipped.
        PatchProxyResult proxy = PatchProxy.proxy(args, this, redirect, false, 20505);
        if (proxy.isSupported) {
            return (RespOfStartOrContinueLesson) proxy.result;
        }
        if (value != null) {
            notNull = true;
        }
        if (notNull) {
            this.errTips_ = value;
            this.bitField0_ |= 2;
            return this;
        }
        // Null is rejected; clearErrTips is the way to reset the text.
        throw new NullPointerException();
    }
    
    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }
    
    public RespOfStartOrContinueLesson clearErrTips() {
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }
    
    public int getStudyIndex() {
        return this.studyIndex_;
    }
    
    public RespOfStartOrContinueLesson setStudyIndex(int value) {
        this.studyIndex_ = value;
        this.bitField0_ |= 4;
        return this;
    }
    
    public boolean hasStudyIndex() {
        return (this.bitField0_ & 4) != 0;
    }
    
    public RespOfStartOrContinueLesson clearStudyIndex() {
        this.studyIndex_ = 0;
        // -5 is ~4, clearing only the studyIndex_ bit; the errNo_ and errTips_ bits stay as they
        // were.
        this.bitField0_ &= -5;
        return this;
    }
    
    public RespOfStartOrContinueLesson() {
        // Goes through clear so a new instance and a reused one start from identical defaults.
        clear();
    }
    
    public RespOfStartOrContinueLesson clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.lessonMeta = null;
        this.studyRespContext = null;
        this.fetchRoute = null;
        this.studyIndex_ = 0;
        this.lessonExtensions = null;
        // -1 marks the cached size as not computed, so it is recomputed after the reset.
        this.cachedSize = -1;
        return this;
    }
    
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Writes fields 1 to 7 in number order; scalars are gated on presence bits and nested
        // messages on being non-null, so a nested message set to an empty instance is still
        // written.
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20501).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                output.a(1, this.errNo_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.a(2, this.errTips_);
            }
            LessonMetaV2 lessonMetaV2 = this.lessonMeta;
            if (lessonMetaV2 != null) {
                output.b(3, lessonMetaV2);
            }
            UserLessonStudyResponseContext userLessonStudyResponseContext = this.studyRespContext;
            if (userLessonStudyResponseContext != null) {
                output.b(4, userLessonStudyResponseContext);
            }
            LessonComponentRoute lessonComponentRoute = this.fetchRoute;
            if (lessonComponentRoute != null) {
                output.b(5, lessonComponentRoute);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.a(6, this.studyIndex_);
            }
            LessonExtensions lessonExtensions2 = this.lessonExtensions;
            if (lessonExtensions2 != null) {
                output.b(7, lessonExtensions2);
            }
            // The superclass write runs last, after all seven fields.
            super.writeTo(output);
        }
    }
    
    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20502);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Adds each field under exactly the conditions writeTo uses, so the size stays equal to
        // the bytes written.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.b(2, this.errTips_);
        }
        LessonMetaV2 lessonMetaV2 = this.lessonMeta;
        if (lessonMetaV2 != null) {
            size += CodedOutputByteBufferNano.d(3, lessonMetaV2);
        }
        UserLessonStudyResponseContext userLessonStudyResponseContext = this.studyRespContext;
        if (userLessonStudyResponseContext != null) {
            size += CodedOutputByteBufferNano.d(4, userLessonStudyResponseContext);
        }
        LessonComponentRoute lessonComponentRoute = this.fetchRoute;
        if (lessonComponentRoute != null) {
            size += CodedOutputByteBufferNano.d(5, lessonComponentRoute);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.g(6, this.studyIndex_);
        }
        LessonExtensions lessonExtensions2 = this.lessonExtensions;
        if (lessonExtensions2 != null) {
            // The last field returns directly; the result equals adding it to size and then
            // returning size.
            return size + CodedOutputByteBufferNano.d(7, lessonExtensions2);
        }
        return size;
    }
    
    @Override
    public RespOfStartOrContinueLesson mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20503);
        if (proxy.isSupported) {
            return (RespOfStartOrContinueLesson) proxy.result;
        }
        // Reads tags until the end of input; unknown fields are skipped.
        while (true) {
            int tag = input.a();
            if (tag != 0) {
                // Tags are field number << 3 | wire type: 8 and 48 are varint fields 1 and 6
                // (6<<3|0 = 48); 18, 26, 34, 42 and 58 are length-delimited fields 2 to 5 and 7,
                // for example 26 = 3<<3|2.
                if (tag == 8) {
                    this.errNo_ = input.g();
                    this.bitField0_ |= 1;
                } else if (tag == 18) {
                    this.errTips_ = input.k();
                    this.bitField0_ |= 2;
                } else if (tag == 26) {
                    // An existing nested message is reused, so a second occurrence of field 3
                    // merges into it instead of replacing it; the same holds for fields 4, 5 and
                    // 7.
                    if (this.lessonMeta == null) {
                        this.lessonMeta = new LessonMetaV2();
                    }
                    input.a(this.lessonMeta);
                } else if (tag == 34) {
                    if (this.studyRespContext == null) {
                        this.studyRespContext = new UserLessonStudyResponseContext();
                    }
                    input.a(this.studyRespContext);
                } else if (tag == 42) {
                    if (this.fetchRoute == null) {
                        this.fetchRoute = new LessonComponentRoute();
                    }
                    input.a(this.fetchRoute);
                } else if (tag == 48) {
                    // A repeated field 6 overwrites the earlier value and sets bit 4.
                    this.studyIndex_ = input.g();
                    this.bitField0_ |= 4;
                } else if (tag != 58) {
                    if (!WireFormatNano.a(input, tag)) {
                        // When the skip call returns false, parsing stops and the message is
                        // returned as merged so far.
                        return this;
                    }
                } else {
                    if (this.lessonExtensions == null) {
                        this.lessonExtensions = new LessonExtensions();
                    }
                    input.a(this.lessonExtensions);
                }
            } else {
                // Tag 0 ends parsing.
                return this;
            }
        }
    }
    
    public static RespOfStartOrContinueLesson parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20506);
        if (proxy.isSupported) {
            return (RespOfStartOrContinueLesson) proxy.result;
        }
        // Parses into a fresh instance, so nothing from an earlier message is merged in.
        return MessageNano.mergeFrom(new RespOfStartOrContinueLesson(), data);
    }
    
    public static RespOfStartOrContinueLesson parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20504);
        if (proxy.isSupported) {
            return (RespOfStartOrContinueLesson) proxy.result;
        }
        // Reads until tag 0 or until the skip call returns false.
        return new RespOfStartOrContinueLesson().mergeFrom(input);
    }
}
