/*
 * Carries three optional int grades at fields 1, 2 and 3 as a protobuf-nano message and converts
 * them to and from wire bytes. The setters and mergeFrom each set one bit of bitField0_ (0x1, 0x2
 * and 0x4 in field order), the clear methods and clear() drop them, and writeTo and
 * computeSerializedSize emit or count a field only when its bit is set. All parse and serialize
 * paths first ask PatchProxy whether a patch takes over the call.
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

public final class OralLabGradeStd extends MessageNano {
    private static volatile OralLabGradeStd[] _emptyArray;
    /**
     * Bit 0x1 is oralRightGrade_, 0x2 is oralExcellentGrade_ and 0x4 is wordPronRightGrade_.
     * Example: after setOralRightGrade(0) and setWordPronRightGrade(5) the mask is 0x5, so fields
     * 1 and 3 are written and field 2 is not.
     */
    private int bitField0_;

    private int oralRightGrade_;

    private int oralExcellentGrade_;

    private int wordPronRightGrade_;

    public static OralLabGradeStd[] emptyArray() {
        // Checked once without the lock and again inside it, so only one empty array is ever
        // published even under concurrent first calls.
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new OralLabGradeStd[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getOralRightGrade() {
        return oralRightGrade_;
    }

    public OralLabGradeStd setOralRightGrade(int value) {
        oralRightGrade_ = value;
        // Presence is recorded even for a value of 0, so a grade explicitly set to zero still
        // reaches the output.
        bitField0_ |= 0x00000001;
        return this;
    }

    public boolean hasOralRightGrade() {
        return (bitField0_ & 0x00000001) != 0;
    }

    public OralLabGradeStd clearOralRightGrade() {
        oralRightGrade_ = 0;
        // Dropping bit 0x1 makes hasOralRightGrade false and removes field 1 from writeTo and the
        // size count.
        bitField0_ &= ~0x00000001;
        return this;
    }

    public int getOralExcellentGrade() {
        return oralExcellentGrade_;
    }

    public OralLabGradeStd setOralExcellentGrade(int value) {
        oralExcellentGrade_ = value;
        bitField0_ |= 0x00000002;
        return this;
    }

    public boolean hasOralExcellentGrade() {
        return (bitField0_ & 0x00000002) != 0;
    }

    public OralLabGradeStd clearOralExcellentGrade() {
        oralExcellentGrade_ = 0;
        bitField0_ &= ~0x00000002;
        return this;
    }

    public int getWordPronRightGrade() {
        return wordPronRightGrade_;
    }

    public OralLabGradeStd setWordPronRightGrade(int value) {
        wordPronRightGrade_ = value;
        // Bit 0x4 is the one tested by hasWordPronRightGrade, writeTo and computeSerializedSize
        // for field 3.
        bitField0_ |= 0x00000004;
        return this;
    }

    public boolean hasWordPronRightGrade() {
        return (bitField0_ & 0x00000004) != 0;
    }

    public OralLabGradeStd clearWordPronRightGrade() {
        wordPronRightGrade_ = 0;
        bitField0_ &= ~0x00000004;
        return this;
    }

    public OralLabGradeStd() {
        // The constructor relies on clear() for its initial state, so any field added later must
        // be reset there.
        clear();
    }

    public OralLabGradeStd clear() {
        bitField0_ = 0;
        oralRightGrade_ = 0;
        oralExcellentGrade_ = 0;
        wordPronRightGrade_ = 0;
        // Resets the cached size so it is recomputed rather than reused from earlier contents.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // check patch
        if (PatchProxy.proxy(new Object[] {output}, this,changeQuickRedirect ,false, 19156).isSupported) {
            return;
        }
        // patch end
        if ((bitField0_ & 0x00000001) != 0) {
            output.a(1, oralRightGrade_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.a(2, oralExcellentGrade_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            output.a(3, wordPronRightGrade_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // check patch
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this,changeQuickRedirect ,false, 19157);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        // patch end
        int size = super.computeSerializedSize();
        // Each term must keep the same bit test as the matching write, or the computed size will
        // not match the output.
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano.g(1, oralRightGrade_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano.g(2, oralExcellentGrade_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += CodedOutputByteBufferNano.g(3, wordPronRightGrade_);
        }
        return size;
    }

    @Override
    public OralLabGradeStd mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        // check patch
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {input}, this,changeQuickRedirect ,false, 19159);
        if (proxyResult.isSupported) {
            return (OralLabGradeStd) proxyResult.result;
        }
        // patch end
        while (true) {
            // Tags 8, 16 and 24 are fields 1, 2 and 3 with varint wire type 0, from (field << 3) |
            // 0; 0 marks the end of input.
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Anything unrecognised is skipped; when the skip reports false, the message
                    // ends here.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    // Repeats of field 1 overwrite the previous value, and the bit is set again
                    // regardless.
                    oralRightGrade_ = input.g();
                    bitField0_ |= 0x00000001;
                    break;
                }
                case 16: {
                    oralExcellentGrade_ = input.g();
                    bitField0_ |= 0x00000002;
                    break;
                }
                case 24: {
                    wordPronRightGrade_ = input.g();
                    bitField0_ |= 0x00000004;
                    break;
                }
            }
        }
    }

    public static OralLabGradeStd parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        // check patch
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {data}, null,changeQuickRedirect ,true, 19160);
        if (proxyResult.isSupported) {
            return (OralLabGradeStd) proxyResult.result;
        }
        // patch end
        return MessageNano
                .mergeFrom(new OralLabGradeStd(), data);
    }

    public static OralLabGradeStd parseFrom(
            CodedInputByteBufferNano input) throws IOException {
        // check patch
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {input}, null,changeQuickRedirect ,true, 19158);
        if (proxyResult.isSupported) {
            return (OralLabGradeStd) proxyResult.result;
        }
        // patch end
        return new OralLabGradeStd().mergeFrom(input);
    }

    /**
     * Static hook passed to each PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
