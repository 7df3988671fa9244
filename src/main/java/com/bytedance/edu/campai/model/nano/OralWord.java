/*
 * Holds one word as two text strings, each paired with a start and an end index, as a protocol
 * buffers nano message that can be sized, written and parsed. Each of the six fields owns one bit
 * in bitField0_. Its setter turns that bit on and its clear method turns it off. writeTo,
 * computeSerializedSize and mergeFrom read or set the same bits, so only fields marked present
 * reach the wire. Several methods first offer the call to PatchProxy, and when it reports the call
 * as supported, its result is returned in place of the normal body.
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

public final class OralWord extends MessageNano {
    /**
     * Volatile so that the unlocked first check in emptyArray sees either null or a fully built
     * array.
     */
    private static volatile OralWord[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 originalText, 2 englishText, 4 originalStartIndex, 8 originalEndIndex, 16
     * englishStartIndex, 32 englishEndIndex.
     */
    private int bitField0_;
    private int englishEndIndex_;
    private int englishStartIndex_;
    private String englishText_;
    private int originalEndIndex_;
    private int originalStartIndex_;
    private String originalText_;

    /**
     * Creates one zero-length array lazily and hands the same instance to every caller. The second
     * null check inside the lock stops two threads that both saw null from each creating an array.
     */
    public static OralWord[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new OralWord[0];
                }
            }
        }
        return _emptyArray;
    }

    public OralWord() {
        // Starts every field at its default with no presence bit set, so a new instance serializes
        // to nothing of its own.
        clear();
    }

    public String getOriginalText() {
        return this.originalText_;
    }

    public OralWord setOriginalText(String originalText) {
        // When PatchProxy reports the call as supported, its result is returned and neither the
        // null check nor the assignment below runs.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{originalText}, this, changeQuickRedirect, false, 19173);
        if (proxy.isSupported) {
            return (OralWord) proxy.result;
        }
        // Null is rejected with NullPointerException, leaving both the field and its bit
        // unchanged. An empty string is accepted and still marked present, so writeTo emits it.
        if (originalText != null) {
            this.originalText_ = originalText;
            this.bitField0_ |= 1;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasOriginalText() {
        return (this.bitField0_ & 1) != 0;
    }

    public OralWord clearOriginalText() {
        this.originalText_ = "";
        // -2 has every bit set except the lowest, so the AND clears only the originalText bit; for
        // example bits 0b000101 become 0b000100.
        this.bitField0_ &= -2;
        return this;
    }

    public String getEnglishText() {
        return this.englishText_;
    }

    public OralWord setEnglishText(String englishText) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{englishText}, this, changeQuickRedirect, false, 19170);
        if (proxy.isSupported) {
            return (OralWord) proxy.result;
        }
        if (englishText != null) {
            this.englishText_ = englishText;
            this.bitField0_ |= 2;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasEnglishText() {
        return (this.bitField0_ & 2) != 0;
    }

    public OralWord clearEnglishText() {
        this.englishText_ = "";
        // Same pattern as the other clear methods: -3, -5, -9, -17 and -33 are the complements of
        // 2, 4, 8, 16 and 32, so each clears exactly its own bit.
        this.bitField0_ &= -3;
        return this;
    }

    public int getOriginalStartIndex() {
        return this.originalStartIndex_;
    }

    public OralWord setOriginalStartIndex(int originalStartIndex) {
        // Any int is accepted, negatives included; nothing compares a start index with its end
        // index.
        this.originalStartIndex_ = originalStartIndex;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasOriginalStartIndex() {
        return (this.bitField0_ & 4) != 0;
    }

    public OralWord clearOriginalStartIndex() {
        // Resetting to 0 and dropping the bit makes writeTo omit field 3 entirely, whereas
        // setOriginalStartIndex(0) keeps 0 marked present and writes it.
        this.originalStartIndex_ = 0;
        this.bitField0_ &= -5;
        return this;
    }

    public int getOriginalEndIndex() {
        return this.originalEndIndex_;
    }

    public OralWord setOriginalEndIndex(int originalEndIndex) {
        this.originalEndIndex_ = originalEndIndex;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasOriginalEndIndex() {
        return (this.bitField0_ & 8) != 0;
    }

    public OralWord clearOriginalEndIndex() {
        this.originalEndIndex_ = 0;
        this.bitField0_ &= -9;
        return this;
    }

    public int getEnglishStartIndex() {
        return this.englishStartIndex_;
    }

    public OralWord setEnglishStartIndex(int englishStartIndex) {
        this.englishStartIndex_ = englishStartIndex;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasEnglishStartIndex() {
        return (this.bitField0_ & 16) != 0;
    }

    public OralWord clearEnglishStartIndex() {
        this.englishStartIndex_ = 0;
        this.bitField0_ &= -17;
        return this;
    }

    public int getEnglishEndIndex() {
        return this.englishEndIndex_;
    }

    public OralWord setEnglishEndIndex(int englishEndIndex) {
        this.englishEndIndex_ = englishEndIndex;
        this.bitField0_ |= 32;
        return this;
    }

    public boolean hasEnglishEndIndex() {
        return (this.bitField0_ & 32) != 0;
    }

    public OralWord clearEnglishEndIndex() {
        this.englishEndIndex_ = 0;
        this.bitField0_ &= -33;
        return this;
    }

    public OralWord clear() {
        // Zeroing bitField0_ marks all six fields absent at once. cachedSize of -1 marks the size
        // as not yet computed, so a size from before the reset is not reused.
        this.bitField0_ = 0;
        this.originalText_ = "";
        this.englishText_ = "";
        this.originalStartIndex_ = 0;
        this.originalEndIndex_ = 0;
        this.englishStartIndex_ = 0;
        this.englishEndIndex_ = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19167).isSupported) {
            return;
        }
        // Fields go out in ascending field number, 1 to 6, each only when its bit is set. These
        // conditions must stay in step with computeSerializedSize.
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.originalText_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.englishText_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.a(3, this.originalStartIndex_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.a(4, this.originalEndIndex_);
        }
        if ((this.bitField0_ & 16) != 0) {
            output.a(5, this.englishStartIndex_);
        }
        if ((this.bitField0_ & 32) != 0) {
            output.a(6, this.englishEndIndex_);
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19168);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        // The total starts from the base class's size and adds one term per field whose bit is
        // set, under the same tests as writeTo, so the figure matches the bytes written.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.originalText_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.englishText_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.g(3, this.originalStartIndex_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.g(4, this.originalEndIndex_);
        }
        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.g(5, this.englishStartIndex_);
        }
        if ((this.bitField0_ & 32) != 0) {
            // Returning inside the last branch gives the same total as adding and then falling
            // through.
            return size + CodedOutputByteBufferNano.g(6, this.englishEndIndex_);
        }
        return size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public OralWord mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19171);
        if (proxy.isSupported) {
            return (OralWord) proxy.result;
        }
        // Loops until the tag value is 0 or WireFormatNano.a returns false. Fields are assigned as
        // they arrive, so a field repeated in the input keeps its last value, and fields absent
        // from the input keep what this instance already held.
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // Each tag is field number times 8 plus wire type: 10 = 1*8+2 and 18 = 2*8+2 are the
            // length-delimited strings, while 24, 32, 40 and 48 are fields 3 to 6 with wire type
            // 0.
            if (tag == 10) {
                this.originalText_ = input.k();
                this.bitField0_ |= 1;
            } else if (tag == 18) {
                this.englishText_ = input.k();
                this.bitField0_ |= 2;
            } else if (tag == 24) {
                this.originalStartIndex_ = input.g();
                this.bitField0_ |= 4;
            } else if (tag == 32) {
                this.originalEndIndex_ = input.g();
                this.bitField0_ |= 8;
            } else if (tag == 40) {
                this.englishStartIndex_ = input.g();
                this.bitField0_ |= 16;
            } else if (tag == 48) {
                this.englishEndIndex_ = input.g();
                this.bitField0_ |= 32;
            } else if (!WireFormatNano.a(input, tag)) {
                return this;
            }
        }
    }

    public static OralWord parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19172);
        if (proxy.isSupported) {
            return (OralWord) proxy.result;
        }
        // MessageNano.mergeFrom fills a fresh instance from the whole array and reports malformed
        // bytes as InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new OralWord(), data);
    }

    public static OralWord parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19169);
        if (proxy.isSupported) {
            return (OralWord) proxy.result;
        }
        // A new instance means no earlier state mixes with what is read from the stream.
        return new OralWord().mergeFrom(input);
    }
}
