/*
 * Holds one protobuf-nano message and converts it to and from protobuf wire bytes: a string under
 * field 1, repeated Explanation messages under field 2, an AudioStruct under field 3 and an
 * ImageStruct under field 4. Only the string tracks presence, with bit 1 of bitField0_. The
 * message fields count as present when non-null, and the repeated field counts as present when it
 * holds non-null entries. writeTo and computeSerializedSize apply the same presence tests in the
 * same order, so the computed size matches the bytes written. mergeFrom and both parseFrom methods
 * read the same tags back. Several methods first let an installed PatchProxy patch return its own
 * result instead of running their body.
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

public final class VocMeta extends MessageNano {
    /**
     * Lazily created zero-length array handed to every caller of emptyArray(); being volatile, a
     * thread that reads it non-null also sees the finished array.
     */
    private static volatile VocMeta[] _emptyArray;
    /**
     * Hook passed to PatchProxy.proxy; when the returned result reports isSupported, the calling
     * method returns that result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public AudioStruct audio;
    /**
     * Only bit 1 is used here, for the vocabulary string; setVocabulary and mergeFrom set it,
     * while clearVocabulary and clear remove it.
     */
    private int bitField0_;
    public ImageStruct cartoonImg;
    public Explanation[] source;
    /**
     * Never null once constructed: clear and clearVocabulary reset it to an empty string, and
     * setVocabulary refuses null.
     */
    private String vocabulary_;

    /**
     * Double-checked lazy creation: the outer check skips locking once the array exists, and the
     * inner check under the InternalNano.c monitor stops two racing threads from each making one.
     */
    public static VocMeta[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new VocMeta[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getVocabulary() {
        return this.vocabulary_;
    }

    /**
     * Sets presence bit 1 along with the string, so even setVocabulary("") makes writeTo emit
     * field 1 with an empty value. A null argument reaches throw null, which raises
     * NullPointerException and leaves the field untouched.
     */
    public VocMeta setVocabulary(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 21044);
        if (proxy.isSupported) {
            return (VocMeta) proxy.result;
        }
        if (str != null) {
            this.vocabulary_ = str;
            this.bitField0_ |= 1;
            return this;
        }
        throw null;
    }

    /**
     * Presence comes from the bit, not the text, so an explicitly set empty string still reports
     * true.
     */
    public boolean hasVocabulary() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * -2 has every bit but bit 1 set, so only the vocabulary bit is dropped; for example, 1
     * becomes 0.
     */
    public VocMeta clearVocabulary() {
        this.vocabulary_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public VocMeta() {
        clear();
    }

    /**
     * source becomes the shared empty array rather than null, so writeTo and mergeFrom need no
     * allocation for it. cachedSize returns to -1 so a size computed before the reset is not
     * reused.
     */
    public VocMeta clear() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21050);
        if (proxy.isSupported) {
            return (VocMeta) proxy.result;
        }
        this.bitField0_ = 0;
        this.vocabulary_ = "";
        this.source = Explanation.emptyArray();
        this.audio = null;
        this.cartoonImg = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 21045).isSupported) {
            // Fields go out in field-number order; field 1 only when its presence bit is set.
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.a(1, this.vocabulary_);
            }
            Explanation[] explanationArr = this.source;
            if (explanationArr != null && explanationArr.length > 0) {
                int i = 0;
                while (true) {
                    Explanation[] explanationArr2 = this.source;
                    if (i >= explanationArr2.length) {
                        break;
                    }
                    Explanation explanation = explanationArr2[i];
                    // Null slots in source are skipped, matching the same skip in
                    // computeSerializedSize.
                    if (explanation != null) {
                        codedOutputByteBufferNano.b(2, explanation);
                    }
                    i++;
                }
            }
            AudioStruct audioStruct = this.audio;
            if (audioStruct != null) {
                codedOutputByteBufferNano.b(3, audioStruct);
            }
            ImageStruct imageStruct = this.cartoonImg;
            if (imageStruct != null) {
                codedOutputByteBufferNano.b(4, imageStruct);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21046);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Adds each field under exactly the conditions writeTo uses to write it; changing a
        // condition in only one of the two methods makes the size disagree with the written bytes.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(1, this.vocabulary_);
        }
        Explanation[] explanationArr = this.source;
        if (explanationArr != null && explanationArr.length > 0) {
            int i = 0;
            while (true) {
                Explanation[] explanationArr2 = this.source;
                if (i >= explanationArr2.length) {
                    break;
                }
                Explanation explanation = explanationArr2[i];
                if (explanation != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.d(2, explanation);
                }
                i++;
            }
        }
        AudioStruct audioStruct = this.audio;
        if (audioStruct != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(3, audioStruct);
        }
        ImageStruct imageStruct = this.cartoonImg;
        return imageStruct != null ? computeSerializedSize + CodedOutputByteBufferNano.d(4, imageStruct) : computeSerializedSize;
    }

    @Override
    public VocMeta mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 21048);
        if (proxy.isSupported) {
            return (VocMeta) proxy.result;
        }
        // Tags are the protobuf field number shifted left three bits plus the wire type: 10, 18,
        // 26 and 34 are fields 1 to 4, each with wire type 2 (for example, 2 << 3 | 2 = 18). The
        // loop ends on tag 0, or when WireFormatNano.a returns false for an unmatched tag.
        while (true) {
            int tag = input.a();
            if (tag != 0) {
                if (tag != 10) {
                    if (tag != 18) {
                        if (tag != 26) {
                            if (tag != 34) {
                                if (!WireFormatNano.a(input, tag)) {
                                    break;
                                }
                            } else {
                                // An existing ImageStruct is reused, so a second field-4 entry
                                // merges into the same object instead of replacing it; the audio
                                // branch does the same.
                                if (this.cartoonImg == null) {
                                    this.cartoonImg = new ImageStruct();
                                }
                                input.a(this.cartoonImg);
                            }
                        } else {
                            if (this.audio == null) {
                                this.audio = new AudioStruct();
                            }
                            input.a(this.audio);
                        }
                    } else {
                        // Grow the repeated field and read the consecutive entries
                        int b = WireFormatNano.b(input, 18);
                        Explanation[] explanationArr = this.source;
                        int length = explanationArr == null ? 0 : explanationArr.length;
                        // Appends to any entries already in source rather than replacing them; for
                        // example, 2 existing entries and b = 3 give a 5-slot array with slots 2
                        // to 4 to fill.
                        Explanation[] explanationArr2 = new Explanation[(b + length)];
                        if (length != 0) {
                            System.arraycopy(this.source, 0, explanationArr2, 0, length);
                        }
                        // Fills every slot but the last, calling input.a() after each one. In the
                        // 5-slot example it fills slots 2 and 3 and stops at length 4. Slot 4 is
                        // then read without that extra call, leaving the next input.a() to the
                        // outer loop.
                        while (true) {
                            int i = explanationArr2.length;
                            if (length >= i - 1) {
                                break;
                            }
                            explanationArr2[length] = new Explanation();
                            input.a(explanationArr2[length]);
                            input.a();
                            length++;
                        }
                        explanationArr2[length] = new Explanation();
                        input.a(explanationArr2[length]);
                        this.source = explanationArr2;
                    }
                } else {
                    // A later field-1 value overwrites an earlier one, and the bit makes writeTo
                    // emit it.
                    this.vocabulary_ = input.k();
                    this.bitField0_ |= 1;
                }
            } else {
                break;
            }
        }
        return this;
    }

    /**
     * Fresh message per call, filled from the whole array by MessageNano.mergeFrom, which reports
     * malformed bytes as InvalidProtocolBufferNanoException.
     */
    public static VocMeta parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bArr}, null, changeQuickRedirect, true, 21047);
        if (proxy.isSupported) {
            return (VocMeta) proxy.result;
        }
        return MessageNano.mergeFrom(new VocMeta(), bArr);
    }

    /**
     * A new instance per call, so nothing merges into a previously parsed result.
     */
    public static VocMeta parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 21049);
        return proxy.isSupported ? (VocMeta) proxy.result : new VocMeta().mergeFrom(input);
    }
}
