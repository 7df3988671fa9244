/*
 * Holds a protobuf-nano message of two strings under fields 1 and 2 and an int under field 3, and
 * converts it to and from wire bytes. Each field has its own presence bit in bitField0_ (1, 2 and
 * 4), set by the setters and by mergeFrom and removed by the clear methods. Only fields with their
 * bit set are written and counted in the size. The string setters refuse null, so both strings
 * stay non-null from construction onward.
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

public final class VocabularyTestInitialPage extends MessageNano {
    private static volatile VocabularyTestInitialPage[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit 1 marks title_, bit 2 subTitle_ and bit 4 estimateTime_; presence is never inferred from
     * the value itself.
     */
    private int bitField0_;
    private int estimateTime_;
    private String subTitle_;
    private String title_;

    /**
     * Double-checked lazy creation: the inner check under the InternalNano.c monitor keeps racing
     * threads from each creating an array, and volatile publishes the finished one.
     */
    public static VocabularyTestInitialPage[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new VocabularyTestInitialPage[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getTitle() {
        return this.title_;
    }

    /**
     * Sets bit 1 even for an empty string, so setTitle("") still makes writeTo emit field 1. A
     * null argument hits throw null, raising NullPointerException before anything changes.
     */
    public VocabularyTestInitialPage setTitle(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 21060);
        if (proxy.isSupported) {
            return (VocabularyTestInitialPage) proxy.result;
        }
        if (str != null) {
            this.title_ = str;
            this.bitField0_ |= 1;
            return this;
        }
        throw null;
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * -2 is all bits but bit 1; for example, 7 becomes 6, keeping subTitle and estimateTime
     * present.
     */
    public VocabularyTestInitialPage clearTitle() {
        this.title_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public String getSubTitle() {
        return this.subTitle_;
    }

    /**
     * Same pattern as setTitle but with bit 2; null throws NullPointerException and leaves
     * subTitle_ unchanged.
     */
    public VocabularyTestInitialPage setSubTitle(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 21061);
        if (proxy.isSupported) {
            return (VocabularyTestInitialPage) proxy.result;
        }
        if (str != null) {
            this.subTitle_ = str;
            this.bitField0_ |= 2;
            return this;
        }
        throw null;
    }

    public boolean hasSubTitle() {
        return (this.bitField0_ & 2) != 0;
    }

    /**
     * -3 drops only bit 2; for example, 3 becomes 1.
     */
    public VocabularyTestInitialPage clearSubTitle() {
        this.subTitle_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public int getEstimateTime() {
        return this.estimateTime_;
    }

    /**
     * Primitive value, so there is no null check and no PatchProxy step, unlike the string
     * setters.
     */
    public VocabularyTestInitialPage setEstimateTime(int estimateTime) {
        this.estimateTime_ = estimateTime;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasEstimateTime() {
        return (this.bitField0_ & 4) != 0;
    }

    /**
     * -5 drops only bit 4; for example, 7 becomes 3.
     */
    public VocabularyTestInitialPage clearEstimateTime() {
        this.estimateTime_ = 0;
        this.bitField0_ &= -5;
        return this;
    }

    public VocabularyTestInitialPage() {
        clear();
    }

    /**
     * Not routed through PatchProxy. cachedSize returns to -1 so a size cached before the reset is
     * not reused.
     */
    public VocabularyTestInitialPage clear() {
        this.bitField0_ = 0;
        this.title_ = "";
        this.subTitle_ = "";
        this.estimateTime_ = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 21056).isSupported) {
            // Writes in field order 1, 2, 3, each only when its bit is set.
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.a(1, this.title_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.a(2, this.subTitle_);
            }
            if ((this.bitField0_ & 4) != 0) {
                codedOutputByteBufferNano.a(3, this.estimateTime_);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21058);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Adds a field's size under the same bit test writeTo uses; the two must change together
        // or the size no longer matches the bytes.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(1, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(2, this.subTitle_);
        }
        return (this.bitField0_ & 4) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.g(3, this.estimateTime_) : computeSerializedSize;
    }

    @Override
    public VocabularyTestInitialPage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 21059);
        if (proxy.isSupported) {
            return (VocabularyTestInitialPage) proxy.result;
        }
        // Tags 10 and 18 are fields 1 and 2 with wire type 2, and 24 is field 3 with wire type 0
        // (3 << 3 | 0). A field seen twice keeps the later value. Tag 0 ends the loop.
        while (true) {
            int tag = input.a();
            if (tag != 0) {
                if (tag == 10) {
                    this.title_ = input.k();
                    this.bitField0_ |= 1;
                } else if (tag == 18) {
                    this.subTitle_ = input.k();
                    this.bitField0_ |= 2;
                } else if (tag != 24) {
                    // Unmatched tags go to WireFormatNano.a, and parsing stops when it returns
                    // false.
                    if (!WireFormatNano.a(input, tag)) {
                        break;
                    }
                } else {
                    this.estimateTime_ = input.g();
                    this.bitField0_ |= 4;
                }
            } else {
                break;
            }
        }
        return this;
    }

    /**
     * Fresh message filled from the whole array by MessageNano.mergeFrom; bad bytes raise
     * InvalidProtocolBufferNanoException.
     */
    public static VocabularyTestInitialPage parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bArr}, null, changeQuickRedirect, true, 21062);
        if (proxy.isSupported) {
            return (VocabularyTestInitialPage) proxy.result;
        }
        return MessageNano.mergeFrom(new VocabularyTestInitialPage(), bArr);
    }

    /**
     * New instance per call, so nothing carries over from earlier parses.
     */
    public static VocabularyTestInitialPage parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 21057);
        return proxy.isSupported ? (VocabularyTestInitialPage) proxy.result : new VocabularyTestInitialPage().mergeFrom(input);
    }
}
