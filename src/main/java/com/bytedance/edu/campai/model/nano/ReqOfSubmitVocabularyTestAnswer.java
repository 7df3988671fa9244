/*
 * Holds a request message with an optional test id (field 1, presence tracked in bitField0_) and
 * an optional nested TestAnswer (field 2, present when non-null), and converts it to and from the
 * protobuf nano wire format. The constructor calls clear() to reset both fields. writeTo and
 * computeSerializedSize use the same presence rules, and mergeFrom sets the fields from tags 8 and
 * 18. Serialization and parsing first consult PatchProxy and return its result when it reports
 * isSupported.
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

public final class ReqOfSubmitVocabularyTestAnswer extends MessageNano {
    /**
     * Lazily created shared empty array; volatile plus the second null check under the lock means
     * a single array is built and published.
     */
    private static volatile ReqOfSubmitVocabularyTestAnswer[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Valid only while bit 0 of bitField0_ is set; the bit, not a nonzero value, decides whether
     * field 1 is written.
     */
    private long testId_;
    /**
     * Null means the answer is absent; it is filled by callers or created by mergeFrom on the
     * first field 2.
     */
    public TestAnswer exerciseAnswer;
    private int bitField0_;

    public static ReqOfSubmitVocabularyTestAnswer[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfSubmitVocabularyTestAnswer[0];
                }
            }
        }
        return _emptyArray;
    }

    public long getTestId() {
        return testId_;
    }

    public ReqOfSubmitVocabularyTestAnswer setTestId(long value) {
        testId_ = value;
        // Marks field 1 present, so even a test id of 0 is serialized.
        bitField0_ |= 1;
        return this;
    }

    public boolean hasTestId() {
        return (bitField0_ & 1) != 0;
    }

    public ReqOfSubmitVocabularyTestAnswer clearTestId() {
        testId_ = 0L;
        // -2 masks off bit 0 alone; a bitField0_ of 1 becomes 0 and hasTestId() then returns
        // false.
        bitField0_ &= -2;
        return this;
    }

    public ReqOfSubmitVocabularyTestAnswer() {
        clear();
    }

    public ReqOfSubmitVocabularyTestAnswer clear() {
        bitField0_ = 0;
        testId_ = 0L;
        // Without the nested answer, writeTo and computeSerializedSize both skip field 2.
        exerciseAnswer = null;
        // -1 tells MessageNano the size must be recomputed before it is trusted again.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19827);
        if (!proxyResult.isSupported) {
            // Only a set presence bit writes field 1; clearTestId() therefore removes it from the
            // output.
            if ((bitField0_ & 1) != 0) {
                output.b(1, testId_);
            }

            if (exerciseAnswer != null) {
                output.writeMessage(2, exerciseAnswer);
            }

            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19828);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        } else {
            // Mirrors the checks in writeTo; if one side gains or loses a field without the other,
            // the reported size no longer matches the written bytes.
            int size = super.computeSerializedSize();
            if ((bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.g(1, testId_);
            }

            if (exerciseAnswer != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, exerciseAnswer);
            }

            return size;
        }
    }

    @Override
    public ReqOfSubmitVocabularyTestAnswer mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19829);
        if (proxyResult.isSupported) {
            return (ReqOfSubmitVocabularyTestAnswer) proxyResult.result;
        } else {
            while (true) {
                int tag = input.readTag();
                // 8 is field 1 as a varint (1 << 3 | 0), 18 is field 2 length-delimited (2 << 3 |
                // 2), and 0 marks the end of input.
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        testId_ = input.f();
                        bitField0_ |= 1;
                        break;
                    case 18:
                        // Reusing an existing answer means repeated field 2 entries merge into one
                        // TestAnswer rather than the last one replacing it.
                        if (exerciseAnswer == null) {
                            exerciseAnswer = new TestAnswer();
                        }

                        input.readMessage(exerciseAnswer);
                        break;
                    default:
                        // Skips fields this message does not know; a false return ends parsing and
                        // keeps what has been read.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    public static ReqOfSubmitVocabularyTestAnswer parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19831);
        // Decodes a whole byte array into a new instance; bad bytes raise
        // InvalidProtocolBufferNanoException.
        return proxyResult.isSupported ? (ReqOfSubmitVocabularyTestAnswer) proxyResult.result : MessageNano.mergeFrom(new ReqOfSubmitVocabularyTestAnswer(), data);
    }

    public static ReqOfSubmitVocabularyTestAnswer parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19830);
        // Parses from the stream's current position into a freshly cleared instance.
        return proxyResult.isSupported ? (ReqOfSubmitVocabularyTestAnswer) proxyResult.result : (new ReqOfSubmitVocabularyTestAnswer()).mergeFrom(input);
    }
}
