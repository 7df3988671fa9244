/*
 * Holds one protobuf nano message made of two repeated string lists (fields 1 and 2), two optional
 * sub-messages (fields 3 and 4) and an optional string (field 5). Bit 0 of bitField0_ tracks
 * whether the optional string has been set. The constructor runs clear(), which has no PatchProxy
 * check, unlike in the other message classes. writeTo and computeSerializedSize walk the fields in
 * number order with identical null checks, and mergeFrom appends to the string lists and merges
 * into existing sub-messages. setWholeAnswerText, writeTo, computeSerializedSize, mergeFrom and
 * both parseFrom methods return a PatchProxy result when a patch handles the call.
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

public final class ChoiceFillInBlankAnswer extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Zero-length array shared by every caller of emptyArray(), built lazily under
     * InternalNano.LAZY_INIT_LOCK.
     */
    private static volatile ChoiceFillInBlankAnswer[] _emptyArray;
    /**
     * Bit 0 marks wholeAnswerText_ as explicitly set; no other bit is used.
     */
    private int bitField0_;
    private String wholeAnswerText_;
    /**
     * Repeated field 1; after clear() it is WireFormatNano.EMPTY_STRING_ARRAY, not null.
     */
    public String[] answerTexts;
    /**
     * Repeated field 2, handled exactly like answerTexts but written and read under its own field
     * number.
     */
    public String[] disturbedTexts;
    public AudioStruct answerAudio;
    public WriteAreaInfo writeAreaInfo;

    public static ChoiceFillInBlankAnswer[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChoiceFillInBlankAnswer[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getWholeAnswerText() {
        return this.wholeAnswerText_;
    }

    public ChoiceFillInBlankAnswer setWholeAnswerText(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18290);
        if (proxy.isSupported) {
            return (ChoiceFillInBlankAnswer) proxy.result;
        }
        // A null value throws before the field or presence bit changes.
        if (value == null) {
            throw new NullPointerException();
        }
        this.wholeAnswerText_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasWholeAnswerText() {
        return (this.bitField0_ & 1) != 0;
    }

    public ChoiceFillInBlankAnswer clearWholeAnswerText() {
        this.wholeAnswerText_ = "";
        // -2 clears bit 0 and leaves any other bits as they are.
        this.bitField0_ &= -2;
        return this;
    }

    public ChoiceFillInBlankAnswer() {
        clear();
    }

    /**
     * Resets every field without consulting PatchProxy, so the constructor always gets these
     * defaults.
     */
    public ChoiceFillInBlankAnswer clear() {
        this.bitField0_ = 0;
        this.answerTexts = WireFormatNano.EMPTY_STRING_ARRAY;
        this.disturbedTexts = WireFormatNano.EMPTY_STRING_ARRAY;
        this.answerAudio = null;
        this.writeAreaInfo = null;
        this.wholeAnswerText_ = "";
        // -1 makes the serialized size count as not yet computed.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18289).isSupported) {
            String[] strArr = this.answerTexts;
            // Each non-null string becomes its own field-1 entry, and null entries are left out.
            if (strArr != null && strArr.length > 0) {
                int i = 0;
                while (true) {
                    String[] strArr2 = this.answerTexts;
                    if (i >= strArr2.length) {
                        break;
                    }
                    String str = strArr2[i];
                    if (str != null) {
                        output.writeString(1, str);
                    }
                    i++;
                }
            }
            String[] strArr3 = this.disturbedTexts;
            if (strArr3 != null && strArr3.length > 0) {
                int i2 = 0;
                while (true) {
                    String[] strArr4 = this.disturbedTexts;
                    if (i2 >= strArr4.length) {
                        break;
                    }
                    String str2 = strArr4[i2];
                    if (str2 != null) {
                        output.writeString(2, str2);
                    }
                    i2++;
                }
            }
            AudioStruct audioStruct = this.answerAudio;
            if (audioStruct != null) {
                output.writeMessage(3, audioStruct);
            }
            WriteAreaInfo writeAreaInfo2 = this.writeAreaInfo;
            if (writeAreaInfo2 != null) {
                output.writeMessage(4, writeAreaInfo2);
            }
            // Field 5 is emitted only when its presence bit is set, even if the text is empty.
            if ((this.bitField0_ & 1) != 0) {
                output.writeString(5, this.wholeAnswerText_);
            }
            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18291);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int size = super.computeSerializedSize();
        String[] strArr = this.answerTexts;
        // Sums the payload sizes of non-null strings in i2 and counts them in i3, then adds one
        // tag byte per string. Tags 10 and 18 fit in one byte, which is why the factor is 1.
        // Example: two strings of 3 bytes each add 2 × (1 length byte + 3) + 2 = 10.
        if (strArr != null && strArr.length > 0) {
            int i = 0;
            int i2 = 0;
            int i3 = 0;
            while (true) {
                String[] strArr2 = this.answerTexts;
                if (i >= strArr2.length) {
                    break;
                }
                String str = strArr2[i];
                if (str != null) {
                    i3++;
                    i2 += CodedOutputByteBufferNano.computeStringSizeNoTag(str);
                }
                i++;
            }
            // Only non-null strings were counted, matching the entries writeTo emits.
            size = size + i2 + (i3 * 1);
        }
        String[] strArr3 = this.disturbedTexts;
        if (strArr3 != null && strArr3.length > 0) {
            int i4 = 0;
            int i5 = 0;
            int i6 = 0;
            while (true) {
                String[] strArr4 = this.disturbedTexts;
                if (i4 >= strArr4.length) {
                    break;
                }
                String str2 = strArr4[i4];
                if (str2 != null) {
                    i6++;
                    i5 += CodedOutputByteBufferNano.computeStringSizeNoTag(str2);
                }
                i4++;
            }
            // Same one-byte-per-tag sum as for answerTexts, applied to field 2.
            size = size + i5 + (i6 * 1);
        }
        AudioStruct audioStruct = this.answerAudio;
        if (audioStruct != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, audioStruct);
        }
        WriteAreaInfo writeAreaInfo2 = this.writeAreaInfo;
        if (writeAreaInfo2 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, writeAreaInfo2);
        }
        // The optional text adds its size only when bit 0 is set, as in writeTo.
        return (this.bitField0_ & 1) != 0 ? size + CodedOutputByteBufferNano.computeStringSize(5, this.wholeAnswerText_) : size;
    }

    @Override
    public ChoiceFillInBlankAnswer mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18294);
        if (proxy.isSupported) {
            return (ChoiceFillInBlankAnswer) proxy.result;
        }
        while (true) {
            // Tag 0 ends the input. Tags 10 and 18 are the two string lists, 26 and 34 the
            // sub-messages and 42 the optional text, all length-delimited.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                // count covers the current entry and any immediately following entries with tag
                // 10; the array grows once by that amount and keeps existing strings at the front.
                int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                String[] strArr = this.answerTexts;
                int length = strArr == null ? 0 : strArr.length;
                String[] strArr2 = new String[(count + length)];
                if (length != 0) {
                    System.arraycopy(this.answerTexts, 0, strArr2, 0, length);
                }
                // Reads every entry but the last and then consumes the next tag. The last string
                // is read after the loop so the tag that follows the run is left for readTag.
                // Example: 1 existing string and a count of 2 give 3 slots, and slots 1 and 2 are
                // filled.
                while (length < strArr2.length - 1) {
                    strArr2[length] = input.readString();
                    input.readTag();
                    length++;
                }
                strArr2[length] = input.readString();
                this.answerTexts = strArr2;
            } else if (tag == 18) {
                int count2 = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                String[] strArr3 = this.disturbedTexts;
                int length2 = strArr3 == null ? 0 : strArr3.length;
                String[] strArr4 = new String[(count2 + length2)];
                if (length2 != 0) {
                    System.arraycopy(this.disturbedTexts, 0, strArr4, 0, length2);
                }
                // Same append scheme for field 2, using its own counters so the two lists do not
                // interfere.
                while (length2 < strArr4.length - 1) {
                    strArr4[length2] = input.readString();
                    input.readTag();
                    length2++;
                }
                strArr4[length2] = input.readString();
                this.disturbedTexts = strArr4;
            } else if (tag == 26) {
                // An existing AudioStruct is merged into rather than replaced when field 3 appears
                // again.
                if (this.answerAudio == null) {
                    this.answerAudio = new AudioStruct();
                }
                input.readMessage(this.answerAudio);
            } else if (tag == 34) {
                if (this.writeAreaInfo == null) {
                    this.writeAreaInfo = new WriteAreaInfo();
                }
                input.readMessage(this.writeAreaInfo);
            } else if (tag == 42) {
                // A later field-5 entry overwrites an earlier one and sets the presence bit.
                this.wholeAnswerText_ = input.readString();
                this.bitField0_ |= 1;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static ChoiceFillInBlankAnswer parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18292);
        // Creates a new message and merges the stream into it until the input ends.
        return proxy.isSupported ? (ChoiceFillInBlankAnswer) proxy.result : new ChoiceFillInBlankAnswer().mergeFrom(input);
    }

    public static ChoiceFillInBlankAnswer parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18293);
        // Reads the full byte array into a new instance; bad input is reported as
        // InvalidProtocolBufferNanoException.
        return proxy.isSupported ? (ChoiceFillInBlankAnswer) proxy.result : MessageNano.mergeFrom(new ChoiceFillInBlankAnswer(), data);
    }
}
