/*
 * Pairs a question key with the keys of the chosen options and converts them to and from protobuf
 * wire format. The key is field 1 and is written only when its bit in bitField0_ is set. Each
 * non-null entry of resultOptionKeys is written as its own field 2 record. mergeFrom appends
 * repeated field 2 records to any keys already present, so merging two messages joins their lists.
 * Several methods defer first to PatchProxy and return its result when it is supported.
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

public final class SurveyQuestionResult extends MessageNano {
    private static volatile SurveyQuestionResult[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Only bit 1 is used; it records whether questionKey_ was set or parsed.
     */
    private int bitField0_;
    private String questionKey_;
    /**
     * Has no presence bit: it is written whenever it has at least one non-null entry, and null
     * entries are skipped.
     */
    public String[] resultOptionKeys;

    public static SurveyQuestionResult[] emptyArray() {
        if (_emptyArray == null) {
            Object lazy = InternalNano.c;
            synchronized (lazy) {
                if (_emptyArray == null) {
                    SurveyQuestionResult[] tempArray = new SurveyQuestionResult[0];
                    _emptyArray = tempArray;
                }
            }
        }
        return _emptyArray;
    }

    public String getQuestionKey() {
        return this.questionKey_;
    }

    /**
     * A PatchProxy result that is supported is returned as-is, bypassing the null check.
     */
    public SurveyQuestionResult setQuestionKey(String value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19428);
        if (proxyResult.isSupported) {
            return (SurveyQuestionResult) proxyResult.result;
        } else if (value != null) {
            this.questionKey_ = value;
            this.bitField0_ |= 1;
            return this;
        } else {
            // Null is rejected so the stored key stays a real string.
            throw new NullPointerException();
        }
    }

    public boolean hasQuestionKey() {
        return (this.bitField0_ & 1) != 0;
    }

    public SurveyQuestionResult clearQuestionKey() {
        this.questionKey_ = "";
        // -2 keeps every bit but 1, clearing only the key's presence flag.
        this.bitField0_ &= -2;
        return this;
    }

    public SurveyQuestionResult() {
        clear();
    }

    /**
     * Unlike SurveyQuestion.clear, this reset has no PatchProxy step; the constructor relies on it
     * for non-null starting values.
     */
    public SurveyQuestionResult clear() {
        this.bitField0_ = 0;
        this.questionKey_ = "";
        this.resultOptionKeys = WireFormatNano.f;
        // -1 forces the next size request to recompute rather than reuse a stale value.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19424).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                output.a(1, this.questionKey_);
            }
            // The null skip here must match the count in computeSerializedSize so the written
            // bytes agree with the computed size.
            if (this.resultOptionKeys != null && this.resultOptionKeys.length > 0) {
                for (int i = 0; i < this.resultOptionKeys.length; i++) {
                    String element = this.resultOptionKeys[i];
                    if (element != null) {
                        output.a(2, element);
                    }
                }
            }
            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19425);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.b(1, this.questionKey_);
        }
        if (this.resultOptionKeys != null && this.resultOptionKeys.length > 0) {
            // dataCount counts only non-null entries, so the per-record tag bytes are added for
            // those alone.
            int dataCount = 0;
            int dataSize = 0;
            for (int i = 0; i < this.resultOptionKeys.length; i++) {
                String element = this.resultOptionKeys[i];
                if (element != null) {
                    dataCount++;
                    dataSize += CodedOutputByteBufferNano.b(element);
                }
            }
            // Each record's tag, 18, fits in one varint byte, hence one extra byte per element.
            // With three entries of which one is null, dataCount is 2 and 2 bytes are added.
            size = (size + dataSize) + (dataCount * 1);
        }
        return size;
    }

    @Override
    public SurveyQuestionResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19426);
        if (proxyResult.isSupported) {
            return (SurveyQuestionResult) proxyResult.result;
        }
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // 10 is field 1 and 18 is field 2, both length-delimited; any other tag goes to
            // WireFormatNano, and a false return stops parsing.
            if (tag != 10) {
                if (tag != 18) {
                    if (!WireFormatNano.a(input, tag)) {
                        return this;
                    }
                } else {
                    // The new array holds the existing keys followed by arrayLength new ones. For
                    // 1 existing key and arrayLength 2, it has length 3 and slots 1 and 2 are
                    // read.
                    int arrayLength = WireFormatNano.b(input, 18);
                    int i = this.resultOptionKeys == null ? 0 : this.resultOptionKeys.length;
                    String[] tempArray = new String[(arrayLength + i)];
                    if (i != 0) {
                        System.arraycopy(this.resultOptionKeys, 0, tempArray, 0, i);
                    }
                    while (i < tempArray.length - 1) {
                        tempArray[i] = input.k();
                        // Called between elements but not after the last, leaving the next tag for
                        // the main loop to read.
                        input.a();
                        i++;
                    }
                    tempArray[i] = input.k();
                    this.resultOptionKeys = tempArray;
                }
            } else {
                this.questionKey_ = input.k();
                this.bitField0_ |= 1;
            }
        }
    }

    public static SurveyQuestionResult parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19429);
        if (proxyResult.isSupported) {
            return (SurveyQuestionResult) proxyResult.result;
        }
        // Starts from a new, cleared instance so the result reflects only the given bytes.
        return (SurveyQuestionResult) MessageNano.mergeFrom(new SurveyQuestionResult(), data);
    }

    public static SurveyQuestionResult parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19427);
        if (proxyResult.isSupported) {
            return (SurveyQuestionResult) proxyResult.result;
        }
        // Reads until a zero tag or until WireFormatNano returns false.
        return new SurveyQuestionResult().mergeFrom(input);
    }
}
