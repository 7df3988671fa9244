/*
 * Encodes one answer item as a protobuf nano message: a repeated string field 1 (answerTexts) and
 * an optional nested WriteAreaInfo at field 2. writeTo emits the texts in order and then the
 * nested message. computeSerializedSize adds up the same pieces under the same null checks, so the
 * two agree. mergeFrom appends repeated texts to the existing ones and merges field 2 into any
 * WriteAreaInfo already held, so parsing into an object that has not been cleared accumulates
 * data. The other methods first consult PatchProxy, but emptyArray, the constructor and clear run
 * without that check.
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

public final class SpellFillInBlackAnswerItem
        extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A zero-length array shared by all callers, created once under the shared lazy-init lock with
     * a double check.
     */
    private static volatile SpellFillInBlackAnswerItem[] _emptyArray;
    /**
     * Field 1. Null entries are skipped when writing and sizing, and decoding never produces them.
     */
    public String[] answerTexts;
    /**
     * Field 2. Null means the field is absent, and nothing is written for it.
     */
    public WriteAreaInfo writeAreaInfo;

    public static SpellFillInBlackAnswerItem[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SpellFillInBlackAnswerItem[0];
                }
            }
        }
        return _emptyArray;
    }

    public SpellFillInBlackAnswerItem() {
        clear();
    }

    public SpellFillInBlackAnswerItem clear() {
        // Uses the shared empty array from WireFormatNano, so clearing allocates no new array.
        answerTexts = WireFormatNano.EMPTY_STRING_ARRAY;
        writeAreaInfo = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20760).isSupported) {
            return;
        }
        String text;
        int i;
        if ((this.answerTexts != null) && (this.answerTexts.length > 0)) {
            i = 0;
            while (i < this.answerTexts.length) {
                text = this.answerTexts[i];
                if (text != null) {
                    // For each text, writeString emits tag 10, a varint byte length and the UTF-8
                    // bytes.
                    output.writeString(1, text);
                }
                i += 1;
            }
        }
        if (this.writeAreaInfo != null) {
            output.writeMessage(2, this.writeAreaInfo);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20761);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        int i = super.computeSerializedSize();
        String text;
        int dataCount;
        int dataSize;
        // Example: the texts "ab", null and "c" give dataSize 3 + 2 = 5 (one length byte each) and
        // dataCount 2, which adds 7 bytes. The null entry is neither counted nor sized.
        if ((this.answerTexts != null) && (this.answerTexts.length > 0)) {
            dataCount = 0;
            dataSize = 0;
            int j = 0;
            while (j < this.answerTexts.length) {
                text = this.answerTexts[j];
                if (text != null) {
                    dataCount += 1;
                    // The size without the tag, meaning the varint length prefix plus the UTF-8
                    // byte count.
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(text);
                }
                j += 1;
            }
            // one tag byte per non-null element
            i = i + dataSize + dataCount * 1;
        }
        if (this.writeAreaInfo != null) {
            // Includes tag 18, the length prefix and the size of the nested message.
            i += CodedOutputByteBufferNano.computeMessageSize(2, this.writeAreaInfo);
        }
        return i;
    }

    @Override
    public SpellFillInBlackAnswerItem mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20762);
        if (result.isSupported) {
            return (SpellFillInBlackAnswerItem) result.result;
        }
        for (; ; ) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1 and tag 18 is field 2, both length-delimited. Any other tag is
            // skipped, and a false return from parseUnknownField (an end-group tag) stops parsing.
            if (tag != 10) {
                if (tag != 18) {
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        continue;
                    }
                    return this;
                }
                // A repeated occurrence of field 2 merges into the existing WriteAreaInfo instead
                // of replacing it, as protobuf does for embedded messages.
                if (this.writeAreaInfo == null) {
                    this.writeAreaInfo = new WriteAreaInfo();
                }
                input.readMessage(this.writeAreaInfo);
                continue;
            }
            // Counts the run of consecutive tag-10 strings so the array grows once per run.
            // Example: 1 existing text and 2 new records make an array of 3; index 1 is read in
            // the loop and index 2 after it.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int index;
            if (this.answerTexts == null) {
                index = 0;
            } else {
                index = this.answerTexts.length;
            }
            String[] newTexts = new String[index + arrayLength];
            if (index != 0) {
                System.arraycopy(this.answerTexts, 0, newTexts, 0, index);
            }
            // every element but the last is followed by the next tag
            for (; index < newTexts.length - 1; index++) {
                newTexts[index] = input.readString();
                input.readTag();
            }
            // There is no readTag after the last string, so the next tag is left for the top of
            // the loop.
            newTexts[index] = input.readString();
            this.answerTexts = newTexts;
        }
    }

    public static SpellFillInBlackAnswerItem parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20763);
        if (result.isSupported) {
            return (SpellFillInBlackAnswerItem) result.result;
        }
        // Starts from a fresh item so no earlier data is merged in. Malformed bytes are reported
        // as InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new SpellFillInBlackAnswerItem(), data);
    }

    public static SpellFillInBlackAnswerItem parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20759);
        if (result.isSupported) {
            return (SpellFillInBlackAnswerItem) result.result;
        }
        // Reads until the buffer's end or current limit, or until an end-group tag. Any further
        // bytes in the same buffer are therefore read as part of this item.
        return new SpellFillInBlackAnswerItem().mergeFrom(input);
    }
}
