/*
 * Holds two int scores as a protobuf nano message, each with its own presence bit so that an
 * explicit zero can be told apart from an unset field. Setters mark a bit, clear methods unmark
 * it, and writeTo and computeSerializedSize emit or count a field only when its bit is on.
 * mergeFrom fills the fields from tags 8 and 16 and skips any other field; the parseFrom methods
 * start from a fresh instance.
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

public final class SemanticQualityScore extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static volatile SemanticQualityScore[] _emptyArray;
    /**
     * Bit 0 (value 1) is for rightHitScore_, and bit 1 (value 2) is for excellentHitScore_.
     */
    private int bitField0_;
    private int excellentHitScore_;
    private int rightHitScore_;

    public SemanticQualityScore() {
        clear();
    }

    /**
     * Lazily creates one shared zero-length array with double-checked locking, so callers get the
     * same instance every time.
     */
    public static SemanticQualityScore[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SemanticQualityScore[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getRightHitScore() {
        return this.rightHitScore_;
    }

    /**
     * No range check: negative values are stored and marked present like any other value.
     */
    public SemanticQualityScore setRightHitScore(int n) {
        this.rightHitScore_ = n;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasRightHitScore() {
        return (this.bitField0_ & 1) != 0;
    }

    public SemanticQualityScore clearRightHitScore() {
        this.rightHitScore_ = 0;
        // -2 has all bits set but bit 0, so only the right-hit bit is cleared.
        this.bitField0_ &= -2;
        return this;
    }

    public int getExcellentHitScore() {
        return this.excellentHitScore_;
    }

    public SemanticQualityScore setExcellentHitScore(int n) {
        this.excellentHitScore_ = n;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasExcellentHitScore() {
        return (this.bitField0_ & 2) != 0;
    }

    public SemanticQualityScore clearExcellentHitScore() {
        this.excellentHitScore_ = 0;
        // -3 keeps every bit except bit 1, leaving the right-hit bit intact.
        this.bitField0_ &= -3;
        return this;
    }

    /**
     * Resets both scores and both bits; a cachedSize of -1 marks the stored size as stale. No
     * PatchProxy check runs here.
     */
    public SemanticQualityScore clear() {
        this.bitField0_ = 0;
        this.rightHitScore_ = 0;
        this.excellentHitScore_ = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 20714).isSupported) {
            return;
        }
        // Each score is written only when its presence bit is set, so a score explicitly set to
        // zero is still sent.
        if ((this.bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.a(1, this.rightHitScore_);
        }
        if ((this.bitField0_ & 2) != 0) {
            codedOutputByteBufferNano.a(2, this.excellentHitScore_);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20715);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(1, this.rightHitScore_);
        }
        // The second field is added inside the return expression; both checks must keep matching
        // writeTo.
        return (this.bitField0_ & 2) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.g(2, this.excellentHitScore_) : computeSerializedSize;
    }

    @Override
    public SemanticQualityScore mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20717);
        if (proxy.isSupported) {
            return (SemanticQualityScore) proxy.result;
        }
        while (true) {
            // Tag 8 is field 1 and tag 16 is field 2, both varints; unlike the enum fields in
            // Section, any value read is stored and marked present.
            int tag = input.a();
            if (tag != 0) {
                if (tag != 8) {
                    if (tag != 16) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        this.excellentHitScore_ = input.g();
                        this.bitField0_ |= 2;
                    }
                } else {
                    this.rightHitScore_ = input.g();
                    this.bitField0_ |= 1;
                }
            } else {
                return this;
            }
        }
    }

    /**
     * Builds a new instance from a complete byte array through the library's mergeFrom, which
     * throws InvalidProtocolBufferNanoException on malformed data.
     */
    public static SemanticQualityScore parseFrom(byte[] array) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{array}, null, changeQuickRedirect, true, 20716);
        if (proxy.isSupported) {
            return (SemanticQualityScore) proxy.result;
        }
        return MessageNano.mergeFrom(new SemanticQualityScore(), array);
    }

    /**
     * Builds a new instance and reads it from the stream's current position.
     */
    public static SemanticQualityScore parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20713);
        if (proxy.isSupported) {
            return (SemanticQualityScore) proxy.result;
        }
        return new SemanticQualityScore().mergeFrom(input);
    }
}
