/*
 * Holds a request message with an optional lesson id (field 1, presence tracked in bitField0_) and
 * an optional nested EvaluationOption (field 2, present when non-null), and converts it to and
 * from the protobuf nano wire format. clear() resets both fields and is run by the constructor.
 * writeTo and computeSerializedSize apply the same presence checks, and mergeFrom fills the fields
 * from tags 8 and 18. Serialization and parsing first ask PatchProxy for a replacement result and
 * return it when one is supported.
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

public final class ReqOfSubmitUserEvaluation extends MessageNano {
    /**
     * Shared zero-length array built lazily under InternalNano.LAZY_INIT_LOCK; volatile makes the
     * unlocked read see the finished array.
     */
    private static volatile ReqOfSubmitUserEvaluation[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Meaningful only while bit 0 of bitField0_ is set; a value of 0 that was set is still
     * written, because presence comes from the bit.
     */
    private long lessonId_;
    /**
     * Null means absent; mergeFrom creates it on the first field 2 it reads.
     */
    public EvaluationOption evaluation;
    private int bitField0_;

    public static ReqOfSubmitUserEvaluation[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfSubmitUserEvaluation[0];
                }
            }
        }
        return _emptyArray;
    }

    public long getLessonId() {
        return lessonId_;
    }

    public ReqOfSubmitUserEvaluation setLessonId(long value) {
        lessonId_ = value;
        // Setting bit 0 makes writeTo and computeSerializedSize include field 1.
        bitField0_ |= 1;
        return this;
    }

    public boolean hasLessonId() {
        return (bitField0_ & 1) != 0;
    }

    public ReqOfSubmitUserEvaluation clearLessonId() {
        lessonId_ = 0L;
        // -2 is binary ...11110, so only bit 0 is cleared and any other bits stay as they were.
        bitField0_ &= -2;
        return this;
    }

    public ReqOfSubmitUserEvaluation() {
        clear();
    }

    public ReqOfSubmitUserEvaluation clear() {
        bitField0_ = 0;
        lessonId_ = 0L;
        // Dropping the nested message makes both serialization paths skip field 2.
        evaluation = null;
        // -1 forces the next size query to recompute rather than return a stale cached value.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19822);
        if (!proxyResult.isSupported) {
            // Guarded by the presence bit rather than a nonzero value, so setLessonId(0) still
            // produces field 1.
            if ((bitField0_ & 1) != 0) {
                output.b(1, lessonId_);
            }

            if (evaluation != null) {
                output.writeMessage(2, evaluation);
            }

            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19823);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        } else {
            // These checks must match writeTo field for field, so that the reported size equals
            // the bytes written.
            int size = super.computeSerializedSize();
            if ((bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.g(1, lessonId_);
            }

            if (evaluation != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, evaluation);
            }

            return size;
        }
    }

    @Override
    public ReqOfSubmitUserEvaluation mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19825);
        if (proxyResult.isSupported) {
            return (ReqOfSubmitUserEvaluation) proxyResult.result;
        } else {
            while (true) {
                // Tag 8 is field 1 with varint wire type (1 << 3 | 0), tag 18 is field 2
                // length-delimited (2 << 3 | 2), and tag 0 ends the input.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        lessonId_ = input.f();
                        bitField0_ |= 1;
                        break;
                    case 18:
                        // An existing evaluation is reused, so a second field 2 merges into the
                        // first instead of replacing it.
                        if (evaluation == null) {
                            evaluation = new EvaluationOption();
                        }

                        input.readMessage(evaluation);
                        break;
                    default:
                        // Unknown tags are skipped; a false result ends parsing with the fields
                        // read so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    public static ReqOfSubmitUserEvaluation parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19824);
        // Parses a complete byte array into a new message; malformed input raises
        // InvalidProtocolBufferNanoException.
        return proxyResult.isSupported ? (ReqOfSubmitUserEvaluation) proxyResult.result : MessageNano.mergeFrom(new ReqOfSubmitUserEvaluation(), data);
    }

    public static ReqOfSubmitUserEvaluation parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19826);
        // Starts from a cleared instance, so the result holds only data read from the stream.
        return proxyResult.isSupported ? (ReqOfSubmitUserEvaluation) proxyResult.result : (new ReqOfSubmitUserEvaluation()).mergeFrom(input);
    }
}
