/*
 * Holds two optional strings and four optional ints as a nano protobuf message, each with one
 * presence bit in bitField0_ from 1 up to 32 in field order. Setters record a value and raise its
 * bit, with the two string setters refusing null; clear methods restore the default and lower the
 * bit. writeTo and computeSerializedSize cover just the fields whose bits are raised, numbered 1
 * to 6, and mergeFrom decodes tags back into the same fields and bits. Calls routed through
 * PatchProxy return its result in place of their own work when it reports isSupported.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class OralWord extends com.google.protobuf.nano.MessageNano {
    /**
     * Shared zero-length array, built on first use; volatile so the unlocked read in emptyArray
     * sees it fully constructed.
     */
    private static volatile OralWord[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bits: 1 originalText_, 2 englishText_, 4 originalStartIndex_, 8 originalEndIndex_, 16
     * englishStartIndex_, 32 englishEndIndex_. Only the low six bits are used.
     */
    private int bitField0_;
    private int englishEndIndex_;
    private int englishStartIndex_;
    private String englishText_;
    private int originalEndIndex_;
    private int originalStartIndex_;
    private String originalText_;

    /**
     * The inner null test under the lock keeps two threads that both saw null from publishing two
     * different arrays.
     */
    public static OralWord[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (com.google.protobuf.nano.InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new OralWord[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getOriginalText() {
        return this.originalText_;
    }

    /**
     * Throws NullPointerException on null and leaves the old text and bit unchanged. An empty
     * string is stored and counted as present.
     */
    public OralWord setOriginalText(String originalText) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{originalText}, this, changeQuickRedirect, false, 18362);
        if (result.isSupported) {
            return (OralWord) result.result;
        }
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
        // Cleared text becomes the empty string rather than null, matching what clear and the
        // constructor leave.
        this.originalText_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public String getEnglishText() {
        return this.englishText_;
    }

    /**
     * Same null rule as setOriginalText, but under bit 2.
     */
    public OralWord setEnglishText(String englishText) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{englishText}, this, changeQuickRedirect, false, 18359);
        if (result.isSupported) {
            return (OralWord) result.result;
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
        this.bitField0_ &= -3;
        return this;
    }

    public int getOriginalStartIndex() {
        return this.originalStartIndex_;
    }

    /**
     * Any int is accepted, including negative ones. Setting 0 still raises bit 4, so an explicit
     * zero is written while an unset field is not.
     */
    public OralWord setOriginalStartIndex(int originalStartIndex) {
        this.originalStartIndex_ = originalStartIndex;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasOriginalStartIndex() {
        return (this.bitField0_ & 4) != 0;
    }

    public OralWord clearOriginalStartIndex() {
        this.originalStartIndex_ = 0;
        // -5 is all bits except 4, so for example 0b111111 becomes 0b111011 and the other five
        // fields keep their presence.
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
        // -17 keeps every bit except 16.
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
        // -33 keeps every bit except 32, the highest one this message uses.
        this.bitField0_ &= -33;
        return this;
    }

    /**
     * Starts from clear so both strings are empty rather than null and no field counts as present.
     */
    public OralWord() {
        clear();
    }

    public OralWord clear() {
        this.bitField0_ = 0;
        this.originalText_ = "";
        this.englishText_ = "";
        this.originalStartIndex_ = 0;
        this.originalEndIndex_ = 0;
        this.englishStartIndex_ = 0;
        this.englishEndIndex_ = 0;
        // -1 marks the serialized size as not yet computed, so an earlier size is not reused after
        // the reset.
        this.cachedSize = -1;
        return this;
    }

    /**
     * Emits present fields in order 1 to 6, then the superclass part. If the patch proxy reports
     * isSupported it has taken the call and this body writes nothing. Changing a field number or
     * bit here needs the same change in computeSerializedSize and mergeFrom.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 18360).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.a(1, this.originalText_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.a(2, this.englishText_);
            }
            if ((this.bitField0_ & 4) != 0) {
                codedOutputByteBufferNano.a(3, this.originalStartIndex_);
            }
            if ((this.bitField0_ & 8) != 0) {
                codedOutputByteBufferNano.a(4, this.originalEndIndex_);
            }
            if ((this.bitField0_ & 16) != 0) {
                codedOutputByteBufferNano.a(5, this.englishStartIndex_);
            }
            if ((this.bitField0_ & 32) != 0) {
                codedOutputByteBufferNano.a(6, this.englishEndIndex_);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    /**
     * Sums the superclass size and one term per present field. For example, with only bits 1 and
     * 32 set (bitField0_ = 33), just the originalText_ and englishEndIndex_ terms are added.
     */
    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18361);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(1, this.originalText_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(2, this.englishText_);
        }
        if ((this.bitField0_ & 4) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(3, this.originalStartIndex_);
        }
        if ((this.bitField0_ & 8) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(4, this.originalEndIndex_);
        }
        if ((this.bitField0_ & 16) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(5, this.englishStartIndex_);
        }
        return (this.bitField0_ & 32) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.g(6, this.englishEndIndex_) : computeSerializedSize;
    }

    /**
     * Overwrites only the fields whose tags appear, so calling it on a filled instance merges;
     * fields missing from the input keep their values and bits. Tags 10 and 18 are fields 1 and 2
     * with wire type 2 (length-delimited), and 24, 32, 40 and 48 are fields 3 to 6 with wire type
     * 0 (varint), e.g. 40 = 5 << 3 | 0.
     */
    @Override
    public OralWord mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18364);
        if (result.isSupported) {
            return (OralWord) result.result;
        }
        while (true) {
            int tag = input.a();
            // A zero tag ends decoding and returns the message as filled so far.
            if (tag != 0) {
                if (tag != 10) {
                    if (tag != 18) {
                        if (tag != 24) {
                            if (tag != 32) {
                                if (tag != 40) {
                                    if (tag == 48) {
                                        // No range check applies here: every value read is stored
                                        // and bit 32 raised.
                                        this.englishEndIndex_ = input.g();
                                        this.bitField0_ |= 32;
                                    } else if (!WireFormatNano.a(input, tag)) {
                                        return this;
                                    }
                                } else {
                                    this.englishStartIndex_ = input.g();
                                    this.bitField0_ |= 16;
                                }
                            } else {
                                this.originalEndIndex_ = input.g();
                                this.bitField0_ |= 8;
                            }
                        } else {
                            this.originalStartIndex_ = input.g();
                            this.bitField0_ |= 4;
                        }
                    } else {
                        this.englishText_ = input.k();
                        this.bitField0_ |= 2;
                    }
                } else {
                    this.originalText_ = input.k();
                    this.bitField0_ |= 1;
                }
            } else {
                return this;
            }
        }
    }

    /**
     * Decodes a whole byte array into a new instance through the library's static mergeFrom, which
     * declares InvalidProtocolBufferNanoException for bad input.
     */
    public static OralWord parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18365);
        if (result.isSupported) {
            return (OralWord) result.result;
        }
        return com.google.protobuf.nano.MessageNano.mergeFrom(new OralWord(), data);
    }

    /**
     * Fills a fresh instance from the stream, so no earlier field values are carried over.
     */
    public static OralWord parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18363);
        if (result.isSupported) {
            return (OralWord) result.result;
        }
        return new OralWord().mergeFrom(input);
    }
}
