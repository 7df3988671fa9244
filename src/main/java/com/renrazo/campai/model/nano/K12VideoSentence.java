/*
 * Describes one sentence as a nano protobuf message: an id, source and target text, begin and end
 * times, and an optional nested K12VideoSentenceExtra. Five bits of bitField0_ record which of the
 * first five fields are set, while the nested message counts as present whenever it is non-null.
 * writeTo and computeSerializedSize visit fields 1 to 6 in the same order under the same
 * conditions, and mergeFrom maps each wire tag back to its field and bit. setSource, setTarget,
 * writeTo, computeSerializedSize, mergeFrom and both parseFrom methods first let PatchProxy supply
 * a result; the numeric setters, getters and has and clear methods do not.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class K12VideoSentence extends MessageNano {
    private static volatile K12VideoSentence[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    private int beginTime_;
    /**
     * Bits are 1 for sentenceId_, 2 for source_, 4 for target_, 8 for beginTime_ and 16 for
     * endTime_; a value of 9 means only sentenceId_ and beginTime_ are set.
     */
    private int bitField0_;
    private int endTime_;
    /**
     * No bit tracks this field: null means absent, and clear() sets it back to null.
     */
    public K12VideoSentenceExtra sentenceExtra;
    private long sentenceId_;
    private String source_;
    private String target_;

    public static K12VideoSentence[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new K12VideoSentence[0];
                }
            }
        }
        return _emptyArray;
    }

    public long getSentenceId() {
        return this.sentenceId_;
    }

    /**
     * Any long is accepted, including 0. The bit is set even then, so an id set to 0 is written,
     * while a cleared id is not.
     */
    public K12VideoSentence setSentenceId(long value) {
        this.sentenceId_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasSentenceId() {
        return (this.bitField0_ & 1) != 0;
    }

    public K12VideoSentence clearSentenceId() {
        this.sentenceId_ = 0;
        // -2 is ~1, so only the sentenceId_ bit drops; for example, 31 becomes 30.
        this.bitField0_ &= -2;
        return this;
    }

    public String getSource() {
        return this.source_;
    }

    public K12VideoSentence setSource(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18110);
        if (result.isSupported) {
            return (K12VideoSentence) result.result;
        }
        // Null raises NullPointerException and leaves source_ and its bit unchanged.
        if (value != null) {
            this.source_ = value;
            this.bitField0_ |= 2;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasSource() {
        return (this.bitField0_ & 2) != 0;
    }

    public K12VideoSentence clearSource() {
        this.source_ = "";
        // -3 is ~2, so 7 becomes 5 and sentenceId_ and target_ stay marked.
        this.bitField0_ &= -3;
        return this;
    }

    public String getTarget() {
        return this.target_;
    }

    public K12VideoSentence setTarget(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18114);
        if (result.isSupported) {
            return (K12VideoSentence) result.result;
        }
        // Null raises NullPointerException before anything changes.
        if (value != null) {
            this.target_ = value;
            this.bitField0_ |= 4;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasTarget() {
        return (this.bitField0_ & 4) != 0;
    }

    public K12VideoSentence clearTarget() {
        this.target_ = "";
        // -5 is ~4, so 6 becomes 2 and source_ stays present.
        this.bitField0_ &= -5;
        return this;
    }

    public int getBeginTime() {
        return this.beginTime_;
    }

    public K12VideoSentence setBeginTime(int value) {
        this.beginTime_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasBeginTime() {
        return (this.bitField0_ & 8) != 0;
    }

    public K12VideoSentence clearBeginTime() {
        this.beginTime_ = 0;
        // -9 is ~8, so 24 becomes 16 and endTime_ stays present.
        this.bitField0_ &= -9;
        return this;
    }

    public int getEndTime() {
        return this.endTime_;
    }

    public K12VideoSentence setEndTime(int value) {
        this.endTime_ = value;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasEndTime() {
        return (this.bitField0_ & 16) != 0;
    }

    public K12VideoSentence clearEndTime() {
        this.endTime_ = 0;
        // -17 is ~16, which clears only the endTime_ bit.
        this.bitField0_ &= -17;
        return this;
    }

    public K12VideoSentence() {
        clear();
    }

    public K12VideoSentence clear() {
        // Zeroing bitField0_ marks all five tracked fields absent; sentenceExtra is reset
        // separately because no bit covers it.
        this.bitField0_ = 0;
        this.sentenceId_ = 0;
        this.source_ = "";
        this.target_ = "";
        this.beginTime_ = 0;
        this.endTime_ = 0;
        this.sentenceExtra = null;
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18111).isSupported) {
            return;
        }
        // Fields go out in number order 1 to 6, and computeSerializedSize must use the same order
        // and the same conditions.
        if ((this.bitField0_ & 1) != 0) {
            output.b(1, this.sentenceId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.a(2, this.source_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.a(3, this.target_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.a(4, this.beginTime_);
        }
        if ((this.bitField0_ & 16) != 0) {
            output.a(5, this.endTime_);
        }
        K12VideoSentenceExtra k12VideoSentenceExtra = this.sentenceExtra;
        // The nested message is written whenever it is non-null, even if none of its own fields
        // are set.
        if (k12VideoSentenceExtra != null) {
            output.b(6, k12VideoSentenceExtra);
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18112);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // With only source_ set (bitField0_ 2) and no sentenceExtra, only the field-2 term is
        // added to the base size.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.sentenceId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.b(2, this.source_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.b(3, this.target_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.g(4, this.beginTime_);
        }
        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.g(5, this.endTime_);
        }
        K12VideoSentenceExtra k12VideoSentenceExtra = this.sentenceExtra;
        // Field 6 is counted under the same non-null test that writeTo uses.
        if (k12VideoSentenceExtra != null) {
            return size + CodedOutputByteBufferNano.d(6, k12VideoSentenceExtra);
        }
        return size;
    }

    @Override
    public K12VideoSentence mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18115);
        if (result.isSupported) {
            return (K12VideoSentence) result.result;
        }
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // 8, 32 and 40 are fields 1, 4 and 5 with wire type 0 (varint); 18, 26 and 50 are
            // fields 2, 3 and 6 with wire type 2 (length-delimited).
            if (tag != 8) {
                if (tag != 18) {
                    if (tag != 26) {
                        if (tag != 32) {
                            if (tag != 40) {
                                if (tag != 50) {
                                    // A tag not listed goes to WireFormatNano.a, and a false
                                    // result ends parsing with the fields read so far kept.
                                    if (!WireFormatNano.a(input, tag)) {
                                        return this;
                                    }
                                } else {
                                    // An existing sentenceExtra is reused and passed to input.a,
                                    // so a second field-6 entry does not allocate a new object.
                                    if (this.sentenceExtra == null) {
                                        this.sentenceExtra = new K12VideoSentenceExtra();
                                    }
                                    input.a(this.sentenceExtra);
                                }
                            } else {
                                // Each new entry overwrites the last, so the endTime_ read last is
                                // the one kept.
                                this.endTime_ = input.g();
                                this.bitField0_ |= 16;
                            }
                        } else {
                            this.beginTime_ = input.g();
                            this.bitField0_ |= 8;
                        }
                    } else {
                        this.target_ = input.k();
                        this.bitField0_ |= 4;
                    }
                } else {
                    this.source_ = input.k();
                    this.bitField0_ |= 2;
                }
            } else {
                // sentenceId_ is the only long field and is read with input.f; beginTime_ and
                // endTime_ are read with input.g.
                this.sentenceId_ = input.f();
                this.bitField0_ |= 1;
            }
        }
    }

    public static K12VideoSentence parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18113);
        if (result.isSupported) {
            return (K12VideoSentence) result.result;
        }
        // Starts from a cleared instance, so fields absent from data keep the defaults set by
        // clear().
        return (K12VideoSentence) MessageNano.mergeFrom(new K12VideoSentence(), data);
    }

    public static K12VideoSentence parseFrom(CodedInputByteBufferNano input) throws IOException {
        // Static form: passes null as the receiver and true where instance methods pass this and
        // false.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18116);
        if (result.isSupported) {
            return (K12VideoSentence) result.result;
        }
        return new K12VideoSentence().mergeFrom(input);
    }
}
