/*
 * Carries two integer statistics, a correct rate and a related-exercise count, as a protobuf nano
 * message and converts them to and from the wire format. Each setter sets a presence bit in
 * bitField0_ (1 or 2) and each clear method drops it. writeTo and computeSerializedSize emit or
 * count a field only when its bit is set. mergeFrom sets the same bits as it reads fields 1 and 2,
 * so a 0 that arrived on the wire still makes the has method return true.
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

public final class UserKPInfo extends MessageNano {
    private static volatile UserKPInfo[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Double-checked creation of one shared zero-length array, using the volatile field and a lock
     * on InternalNano.c.
     */
    public static UserKPInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new UserKPInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Bit 1 marks correctRate_ and bit 2 marks kpRelatedExerCnt_; a value of 0 with its bit set is
     * still written.
     */
    private int bitField0_;
    private int correctRate_;
    private int kpRelatedExerCnt_;

    /**
     * 题目正确率
     */
    public int getCorrectRate() {
        return correctRate_;
    }

    public UserKPInfo setCorrectRate(int correctRate_) {
        // There is no range check: any int, including a negative one, is stored and marks the
        // field present.
        this.correctRate_ = correctRate_;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasCorrectRate() {
        return (this.bitField0_ & 1) != 0;
    }

    public UserKPInfo clearCorrectRate() {
        this.correctRate_ = 0;
        // -2 keeps every bit but 1; for example, 3 becomes 2.
        this.bitField0_ &= -2;
        return this;
    }

    /**
     * 与用户知识点关联的题目数
     */
    public int getKpRelatedExerCnt() {
        return kpRelatedExerCnt_;
    }

    public UserKPInfo setKpRelatedExerCnt(int kpRelatedExerCnt_) {
        this.kpRelatedExerCnt_ = kpRelatedExerCnt_;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasKpRelatedExerCnt() {
        return (this.bitField0_ & 2) != 0;
    }

    public UserKPInfo clearKpRelatedExerCnt() {
        this.kpRelatedExerCnt_ = 0;
        // -3 keeps every bit but 2; for example, 3 becomes 1.
        this.bitField0_ &= -3;
        return this;
    }

    public UserKPInfo() {
        clear();
    }

    public UserKPInfo clear() {
        this.bitField0_ = 0;
        this.correctRate_ = 0;
        this.kpRelatedExerCnt_ = 0;
        // cachedSize -1 discards any size computed before the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20958).isSupported) {
            return;
        }
        // Field 1 is written before field 2, each only when its bit is set; a supported proxy
        // result skips all writing.
        if ((bitField0_ & 1) != 0) {
            output.a(1, this.correctRate_);
        }
        if ((bitField0_ & 2) != 0) {
            output.a(2, this.kpRelatedExerCnt_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20960);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        int size = super.computeSerializedSize();
        // Uses the same conditions as writeTo so the total matches what it emits; with no bits set
        // the result is just super's size.
        if ((bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.correctRate_);
        }
        if ((bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.g(2, this.kpRelatedExerCnt_);
        }
        return size;
    }

    @Override
    public UserKPInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20959);
        if (proxyResult.isSupported) {
            return (UserKPInfo) proxyResult.result;
        }
        // Tags are (field number << 3) | wire type
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // 8 is field 1 and 16 is field 2, both with wire type 0; a field that appears twice
            // keeps the last value read.
            if (tag == 8) {
                this.correctRate_ = input.g();
                this.bitField0_ |= 1;
            } else if (tag == 16) {
                this.kpRelatedExerCnt_ = input.g();
                this.bitField0_ |= 2;
            } else if (!WireFormatNano.a(input, tag)) {
                return this;
            }
        }
    }

    public static UserKPInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20961);
        if (proxyResult.isSupported) {
            return (UserKPInfo) proxyResult.result;
        }
        // Builds a fresh instance first, so the result holds only what data contains.
        return MessageNano.mergeFrom(new UserKPInfo(), data);
    }

    public static UserKPInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20957);
        if (proxyResult.isSupported) {
            return (UserKPInfo) proxyResult.result;
        }
        return new UserKPInfo().mergeFrom(input);
    }
}
