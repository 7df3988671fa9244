/*
 * Holds an evaluation level and an intro text and converts them to and from protobuf wire format.
 * evaluateLevel_ owns bit 1 of bitField0_ and intro_ owns bit 2. Setters and mergeFrom set a bit,
 * the clear methods reset it, and writeTo and computeSerializedSize emit a field only while its
 * bit is set. When reading input, mergeFrom accepts levels 0 to 4 only, while setEvaluateLevel
 * stores whatever int it receives.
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

public final class EvaluationOption extends MessageNano {
    private static volatile EvaluationOption[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    private int bitField0_;
    private int evaluateLevel_;
    /**
     * Starts as "" through clear, so getIntro does not return null on a fresh instance.
     */
    private String intro_;

    public EvaluationOption() {
        clear();
    }

    public static EvaluationOption[] emptyArray() {
        // The unlocked check keeps later calls lock-free, and the second check under the shared
        // lock creates the array only once.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new EvaluationOption[0];
                }
            }
        }
        return _emptyArray;
    }

    public static EvaluationOption parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18420);
        if (proxy.isSupported) {
            return (EvaluationOption) proxy.result;
        }
        // Fills a new instance from the whole array; malformed bytes throw
        // InvalidProtocolBufferNanoException.
        return (EvaluationOption) MessageNano.mergeFrom(new EvaluationOption(), data);
    }

    public static EvaluationOption parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18417);
        if (proxy.isSupported) {
            return (EvaluationOption) proxy.result;
        }
        return new EvaluationOption().mergeFrom(input);
    }

    public int getEvaluateLevel() {
        return this.evaluateLevel_;
    }

    public EvaluationOption setEvaluateLevel(int evaluateLevel) {
        // No proxy hook or range check applies here, unlike in mergeFrom.
        this.evaluateLevel_ = evaluateLevel;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasEvaluateLevel() {
        return (this.bitField0_ & 1) != 0;
    }

    public EvaluationOption clearEvaluateLevel() {
        this.evaluateLevel_ = 0;
        this.bitField0_ &= -2;
        return this;
    }

    public String getIntro() {
        return this.intro_;
    }

    public EvaluationOption setIntro(String intro) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{intro}, this, changeQuickRedirect, false, 18422);
        if (proxy.isSupported) {
            return (EvaluationOption) proxy.result;
        }
        // A null argument throws NullPointerException before the value or bit changes.
        if (intro != null) {
            this.intro_ = intro;
            this.bitField0_ |= 2;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasIntro() {
        return (this.bitField0_ & 2) != 0;
    }

    public EvaluationOption clearIntro() {
        this.intro_ = "";
        // -3 is ~2 in two's complement, so only the intro bit is cleared; for example, 0b11
        // becomes 0b01.
        this.bitField0_ &= -3;
        return this;
    }

    public EvaluationOption clear() {
        this.bitField0_ = 0;
        this.evaluateLevel_ = 0;
        this.intro_ = "";
        // -1 marks the cached size as stale so that it is computed again.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 18418).isSupported) {
            // Fields are written in field-number order, and a set bit writes the value even when
            // it is 0 or "".
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.a(1, this.evaluateLevel_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.writeString(2, this.intro_);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18419);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // The two terms use the same bit tests as writeTo, which keeps the size in step with the
        // bytes written.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(1, this.evaluateLevel_);
        }
        return (this.bitField0_ & 2) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(2, this.intro_) : computeSerializedSize;
    }

    @Override
    public EvaluationOption mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18421);
        if (proxy.isSupported) {
            return (EvaluationOption) proxy.result;
        }
        while (true) {
            int tag = input.a();
            // Reading continues until this value is 0.
            if (tag != 0) {
                // 8 is field 1 as a varint (1<<3|0); 18 is field 2 length-delimited (2<<3|2).
                if (tag == 8) {
                    // The value is read before the check, so an out-of-range level such as 7 is
                    // consumed and dropped, leaving the earlier level and its bit unchanged.
                    int value = input.g();
                    // Only known evaluate levels are accepted; other values are skipped.
                    if (value == 0 || value == 1 || value == 2 || value == 3 || value == 4) {
                        this.evaluateLevel_ = value;
                        this.bitField0_ |= 1;
                    }
                } else if (tag == 18) {
                    this.intro_ = input.k();
                    this.bitField0_ |= 2;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                return this;
            }
        }
    }
}
