/*
 * Holds the reply to a vocabulary test answer: an error number, error tips, a finished flag and an
 * optional nested VocabularyTestExercisePanel. It converts the reply to and from protobuf nano
 * wire bytes. The three scalar fields record presence in bitField0_ (bits 1, 2 and 4), while the
 * panel counts as present whenever the public field is non-null. writeTo and computeSerializedSize
 * apply the same presence tests in field order 1 to 4. mergeFrom reads tags until a zero tag,
 * setting bits and reusing an existing panel. Most methods hand off to PatchProxy first and return
 * its result when it reports the call as supported.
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

public final class RespOfSubmitVocabularyTestAnswer extends MessageNano {
    private static volatile RespOfSubmitVocabularyTestAnswer[] _emptyArray;
    private int bitField0_;
    private int errNo_ = 0;
    private String errTips_ = "";
    private boolean isFinish_ = false;
    /**
     * Public and without a presence bit: null means absent, and clear resets it to null, so
     * callers set or drop it directly.
     */
    public VocabularyTestExercisePanel nextExercisePanel = null;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static RespOfSubmitVocabularyTestAnswer[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfSubmitVocabularyTestAnswer[0];
                }
            }
        }

        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfSubmitVocabularyTestAnswer setErrNo(int errNo) {
        this.errNo_ = errNo;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfSubmitVocabularyTestAnswer clearErrNo() {
        this.errNo_ = 0;
        // -2 equals ~1, clearing only bit 1 and leaving the errTips_ and isFinish_ bits as they
        // were.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfSubmitVocabularyTestAnswer setErrTips(String errTips) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 20539);
        if (proxyResult.isSupported) {
            return (RespOfSubmitVocabularyTestAnswer) proxyResult.result;
        } else if (errTips == null) {
            throw new NullPointerException();
        } else {
            this.errTips_ = errTips;
            this.bitField0_ |= 2;
            return this;
        }
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfSubmitVocabularyTestAnswer clearErrTips() {
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public boolean getIsFinish() {
        return this.isFinish_;
    }

    public RespOfSubmitVocabularyTestAnswer setIsFinish(boolean isFinish) {
        this.isFinish_ = isFinish;
        // Setting false still sets bit 4, so field 3 is emitted even when it holds the default
        // value; only clearIsFinish removes it.
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasIsFinish() {
        return (this.bitField0_ & 4) != 0;
    }

    public RespOfSubmitVocabularyTestAnswer clearIsFinish() {
        this.isFinish_ = false;
        // -5 equals ~4; for example bits 7 become 3, leaving errNo_ and errTips_ marked present.
        this.bitField0_ &= -5;
        return this;
    }

    public RespOfSubmitVocabularyTestAnswer() {
        this.clear();
    }

    public RespOfSubmitVocabularyTestAnswer clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.isFinish_ = false;
        // Only the reference is dropped; a panel object still held elsewhere is not modified.
        this.nextExercisePanel = null;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano nano) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{nano}, this, changeQuickRedirect, false, 20536);
        // When PatchProxy supports the call, nothing is written here at all.
        if (proxyResult.isSupported) {
        } else {
            if ((this.bitField0_ & 1) != 0) {
                nano.a(1, this.errNo_);
            }

            if ((this.bitField0_ & 2) != 0) {
                nano.a(2, this.errTips_);
            }

            if ((this.bitField0_ & 4) != 0) {
                nano.a(3, this.isFinish_);
            }

            // Emitted whenever the reference is set, regardless of what the panel itself contains.
            if (this.nextExercisePanel != null) {
                nano.b(4, this.nextExercisePanel);
            }

            super.writeTo(nano);
        }
    }

    public int computeSerializedSize() {
        PatchProxyResult res = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20537);
        if (res.isSupported) {
            return (Integer) res.result;
        } else {
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.g(1, this.errNo_);
            }

            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.b(2, this.errTips_);
            }

            // Must mirror the tests in writeTo; a mismatch would make the computed size disagree
            // with the bytes actually written.
            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.b(3, this.isFinish_);
            }

            if (this.nextExercisePanel != null) {
                size += CodedOutputByteBufferNano.d(4, this.nextExercisePanel);
            }

            return size;
        }
    }

    public RespOfSubmitVocabularyTestAnswer mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20541);
        if (proxyResult.isSupported) {
            return (RespOfSubmitVocabularyTestAnswer) proxyResult.result;
        } else {
            while (true) {
                // Tag is (field << 3) | wire type: 24 is field 3 with type 0 and 34 is field 4
                // with type 2; 0 ends the loop.
                int tag = input.a();
                if (tag == 0) {
                    // Nothing is cleared first, so fields absent from the input keep their earlier
                    // values and presence bits.
                    return this;
                } else if (tag == 8) {
                    this.errNo_ = input.g();
                    this.bitField0_ |= 1;
                } else if (tag == 18) {
                    this.errTips_ = input.k();
                    this.bitField0_ |= 2;
                } else if (tag == 24) {
                    this.isFinish_ = input.j();
                    this.bitField0_ |= 4;
                } else if (tag == 34) {
                    // An existing panel is reused, so a second field-4 occurrence, or merging into
                    // an already populated message, targets the same object rather than replacing
                    // it.
                    if (this.nextExercisePanel == null) {
                        this.nextExercisePanel = new VocabularyTestExercisePanel();
                    }
                    input.a(this.nextExercisePanel);
                } else if (!WireFormatNano.a(input, tag)) {
                    // unknown field could not be skipped
                    return this;
                }
            }
        }
    }

    /**
     * Parses into a new instance, so the result holds only what the bytes supply.
     */
    public static RespOfSubmitVocabularyTestAnswer parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
        PatchProxyResult res = PatchProxy.proxy(new Object[]{bytes}, null, changeQuickRedirect, true, 20538);
        return res.isSupported ? (RespOfSubmitVocabularyTestAnswer) res.result : MessageNano.mergeFrom(new RespOfSubmitVocabularyTestAnswer(), bytes);
    }

    public static RespOfSubmitVocabularyTestAnswer parseFrom(CodedInputByteBufferNano nano) throws IOException {
        PatchProxyResult res = PatchProxy.proxy(new Object[]{nano}, null, changeQuickRedirect, true, 20540);
        return res.isSupported ? (RespOfSubmitVocabularyTestAnswer) res.result : (new RespOfSubmitVocabularyTestAnswer()).mergeFrom(nano);
    }
}
