/*
 * Carries three optional integers for a result page and converts them to and from protobuf wire
 * format. Each integer owns one bit of bitField0_: resultCoins_ has 1, rightRate_ has 2 and
 * lessonCoins_ has 4. Setters and mergeFrom set the bit and the clear methods reset it. writeTo
 * and computeSerializedSize include a value only while its bit is set. The bit order follows field
 * numbers 1 to 3, not the order in which the fields are declared.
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

public final class EGCStudyCheckResultPage extends MessageNano {
    private static volatile EGCStudyCheckResultPage[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A set bit means the field is present even when its value is 0, so presence is tracked apart
     * from the value.
     */
    private int bitField0_;
    private int lessonCoins_;
    private int resultCoins_;
    private int rightRate_;

    public EGCStudyCheckResultPage() {
        clear();
    }

    /**
     * Double-checked lazy creation under the lock shared through InternalNano; later calls return
     * the same array.
     */
    public static EGCStudyCheckResultPage[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new EGCStudyCheckResultPage[0];
                }
            }
        }
        return _emptyArray;
    }

    public static EGCStudyCheckResultPage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18414);
        if (proxy.isSupported) {
            return (EGCStudyCheckResultPage) proxy.result;
        }
        // Parses the entire array into a new instance and throws on malformed input.
        return (EGCStudyCheckResultPage) MessageNano.mergeFrom(new EGCStudyCheckResultPage(), data);
    }

    public static EGCStudyCheckResultPage parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18412);
        if (proxy.isSupported) {
            return (EGCStudyCheckResultPage) proxy.result;
        }
        return new EGCStudyCheckResultPage().mergeFrom(input);
    }

    public int getResultCoins() {
        return this.resultCoins_;
    }

    /**
     * No proxy hook and no range check apply here: any int, including a negative one, is stored
     * and marks the field present.
     */
    public EGCStudyCheckResultPage setResultCoins(int resultCoins) {
        this.resultCoins_ = resultCoins;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasResultCoins() {
        return (this.bitField0_ & 1) != 0;
    }

    public EGCStudyCheckResultPage clearResultCoins() {
        this.resultCoins_ = 0;
        // -2 equals ~1, so only the resultCoins_ bit is dropped; for example, 0b111 becomes 0b110.
        this.bitField0_ &= -2;
        return this;
    }

    public int getRightRate() {
        return this.rightRate_;
    }

    public EGCStudyCheckResultPage setRightRate(int rightRate) {
        this.rightRate_ = rightRate;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasRightRate() {
        return (this.bitField0_ & 2) != 0;
    }

    public EGCStudyCheckResultPage clearRightRate() {
        this.rightRate_ = 0;
        // -3 equals ~2, which clears only bit 2.
        this.bitField0_ &= -3;
        return this;
    }

    public int getLessonCoins() {
        return this.lessonCoins_;
    }

    public EGCStudyCheckResultPage setLessonCoins(int lessonCoins) {
        this.lessonCoins_ = lessonCoins;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasLessonCoins() {
        return (this.bitField0_ & 4) != 0;
    }

    public EGCStudyCheckResultPage clearLessonCoins() {
        this.lessonCoins_ = 0;
        // -5 equals ~4, which clears only bit 4.
        this.bitField0_ &= -5;
        return this;
    }

    public EGCStudyCheckResultPage clear() {
        this.bitField0_ = 0;
        this.resultCoins_ = 0;
        this.rightRate_ = 0;
        this.lessonCoins_ = 0;
        // Resetting cachedSize to -1 marks the cached size as stale after the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // The body runs only when the proxy does not take the call.
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 18413).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.a(1, this.resultCoins_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.a(2, this.rightRate_);
            }
            if ((this.bitField0_ & 4) != 0) {
                codedOutputByteBufferNano.a(3, this.lessonCoins_);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18415);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Each added term uses the same bit test as the matching write in writeTo, so the computed
        // size equals the bytes written.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(1, this.resultCoins_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(2, this.rightRate_);
        }
        return (this.bitField0_ & 4) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.g(3, this.lessonCoins_) : computeSerializedSize;
    }

    @Override
    public EGCStudyCheckResultPage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18416);
        if (proxy.isSupported) {
            return (EGCStudyCheckResultPage) proxy.result;
        }
        while (true) {
            int tag = input.a();
            // A value of 0 ends the loop.
            if (tag == 0) {
                return this;
            }
            // 8, 16 and 24 are the varint keys of fields 1, 2 and 3 (the field number shifted left
            // by three, with wire type 0). A later occurrence of a field overwrites the earlier
            // value.
            if (tag == 8) {
                this.resultCoins_ = input.g();
                this.bitField0_ |= 1;
            } else if (tag == 16) {
                this.rightRate_ = input.g();
                this.bitField0_ |= 2;
            } else if (tag == 24) {
                this.lessonCoins_ = input.g();
                this.bitField0_ |= 4;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
