/*
 * Holds one spoken answer as a protobuf nano message: optional audio and blank-word-position
 * messages, answer text, a special-words flag, an evaluation-type number, and lists of oral words
 * and keyword groups. The three scalars have presence bits in bitField0_ (0x1 text, 0x2 flag, 0x4
 * type), while the two single messages count as present when non-null. writeTo and
 * computeSerializedSize visit fields 1 to 7 in the same order with the same skip rules. mergeFrom
 * reads tags until 0, appending to the lists and merging into existing sub-messages. clear,
 * setAnswerText, writeTo, computeSerializedSize, mergeFrom and both parseFrom first ask PatchProxy
 * and return its result when the call is supported.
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

public final class OralAnswer extends MessageNano {
    /**
     * One shared zero-length array, created on first use; volatile so another thread sees the
     * finished array after the double-checked lock in emptyArray().
     */
    private static volatile OralAnswer[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits for the scalars: 0x1 answerText_, 0x2 hasSpecialWords_, 0x4 oralEvaluateType_.
     * A set bit makes the value count as present even when it equals its default.
     */
    private int bitField0_;
    private int oralEvaluateType_;
    private String answerText_;
    private boolean hasSpecialWords_;
    public AudioStruct audioAnswer;
    public BlankWordPosition blankWordPosition;
    public OralWord[] oralWords;
    public AnswerKeywordGroup[] answerKeywordGroups;

    /**
     * Double-checked locking on InternalNano.LAZY_INIT_LOCK creates at most one instance; the
     * outer null check skips the lock once the array exists.
     */
    public static OralAnswer[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new OralAnswer[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getAnswerText() {
        return answerText_;
    }

    /**
     * When PatchProxy reports the call as supported, its result is returned and nothing below
     * runs.
     */
    public OralAnswer setAnswerText(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19116);
        if (proxy.isSupported) {
            return (OralAnswer) proxy.result;
        }
        // A null value is rejected before any state changes, so after a throw both answerText_ and
        // its bit are as they were.
        if (value == null) {
            throw new NullPointerException();
        }
        answerText_ = value;
        bitField0_ |= 0x1;
        return this;
    }

    public boolean hasAnswerText() {
        return (bitField0_ & 0x1) != 0;
    }

    /**
     * Resets the text to "" rather than null, so getAnswerText() keeps returning a non-null string
     * after a clear.
     */
    public OralAnswer clearAnswerText() {
        answerText_ = "";
        bitField0_ = (bitField0_ & ~0x1);
        return this;
    }

    public boolean getHasSpecialWords() {
        return hasSpecialWords_;
    }

    /**
     * The separate bit lets an explicitly set false be written, while a flag never set is skipped.
     */
    public OralAnswer setHasSpecialWords(boolean value) {
        hasSpecialWords_ = value;
        bitField0_ |= 0x2;
        return this;
    }

    public boolean hasHasSpecialWords() {
        return (bitField0_ & 0x2) != 0;
    }

    public OralAnswer clearHasSpecialWords() {
        hasSpecialWords_ = false;
        bitField0_ = (bitField0_ & ~0x2);
        return this;
    }

    public int getOralEvaluateType() {
        return oralEvaluateType_;
    }

    /**
     * Stores any int without a range check; mergeFrom, by contrast, keeps only 0, 1 or 2.
     */
    public OralAnswer setOralEvaluateType(int value) {
        oralEvaluateType_ = value;
        bitField0_ |= 0x4;
        return this;
    }

    public boolean hasOralEvaluateType() {
        return (bitField0_ & 0x4) != 0;
    }

    public OralAnswer clearOralEvaluateType() {
        oralEvaluateType_ = 0;
        bitField0_ = (bitField0_ & ~0x4);
        return this;
    }

    public OralAnswer() {
        clear();
    }

    /**
     * Lists get shared empty arrays rather than null, single messages become null and the text
     * becomes "". cachedSize of -1 marks the stored size as not yet computed.
     */
    public OralAnswer clear() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19118);
        if (proxy.isSupported) {
            return (OralAnswer) proxy.result;
        }
        bitField0_ = 0;
        audioAnswer = null;
        answerText_ = "";
        hasSpecialWords_ = false;
        oralWords = OralWord.emptyArray();
        blankWordPosition = null;
        answerKeywordGroups = AnswerKeywordGroup.emptyArray();
        oralEvaluateType_ = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19115).isSupported) {
            return;
        }
        // The single sub-messages have no bits; they are written whenever they are non-null.
        if (audioAnswer != null) {
            output.b(1, audioAnswer);
        }
        if ((bitField0_ & 0x1) != 0) {
            output.writeString(2, answerText_);
        }
        if ((bitField0_ & 0x2) != 0) {
            output.writeBool(3, hasSpecialWords_);
        }
        // Null entries inside the list are skipped, and computeSerializedSize skips the same ones,
        // so the size stays in step with the bytes.
        if (oralWords != null && oralWords.length > 0) {
            for (int i = 0; i < oralWords.length; i++) {
                OralWord element = oralWords[i];
                if (element != null) {
                    output.b(4, element);
                }
            }
        }
        if (blankWordPosition != null) {
            output.b(5, blankWordPosition);
        }
        if (answerKeywordGroups != null && answerKeywordGroups.length > 0) {
            for (int i = 0; i < answerKeywordGroups.length; i++) {
                AnswerKeywordGroup element = answerKeywordGroups[i];
                if (element != null) {
                    output.b(6, element);
                }
            }
        }
        // Field 7 is written only when bit 0x4 is set, so a type never set or cleared is left out.
        if ((bitField0_ & 0x4) != 0) {
            output.a(7, oralEvaluateType_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19117);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Each field added below follows exactly the same conditions as writeTo, keeping the total
        // equal to the bytes written.
        int size = super.computeSerializedSize();
        if (audioAnswer != null) {
            size += CodedOutputByteBufferNano
                    .d(1, audioAnswer);
        }
        if ((bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(2, answerText_);
        }
        if ((bitField0_ & 0x2) != 0) {
            size += CodedOutputByteBufferNano
                    .computeBoolSize(3, hasSpecialWords_);
        }
        if (oralWords != null && oralWords.length > 0) {
            for (int i = 0; i < oralWords.length; i++) {
                OralWord element = oralWords[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano
                            .d(4, element);
                }
            }
        }
        if (blankWordPosition != null) {
            size += CodedOutputByteBufferNano
                    .d(5, blankWordPosition);
        }
        if (answerKeywordGroups != null && answerKeywordGroups.length > 0) {
            for (int i = 0; i < answerKeywordGroups.length; i++) {
                AnswerKeywordGroup element = answerKeywordGroups[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano
                            .d(6, element);
                }
            }
        }
        if ((bitField0_ & 0x4) != 0) {
            size += CodedOutputByteBufferNano
                    .g(7, oralEvaluateType_);
        }
        return size;
    }

    @Override
    public OralAnswer mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19119);
        if (proxy.isSupported) {
            return (OralAnswer) proxy.result;
        }
        // Each case value is the field number shifted left three bits plus the wire type. 10, 18,
        // 34, 42 and 50 are fields 1, 2, 4, 5 and 6 as length-delimited data, while 24 and 56 are
        // fields 3 and 7 as varints.
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                // Any tag not listed goes to WireFormatNano.a; a false result stops parsing and
                // returns the message as read so far.
                default: {
                    if (!WireFormatNano.a(input, tag)) {
                        return this;
                    }
                    break;
                }
                // An existing audio message is reused, so repeated occurrences of field 1 merge
                // into one object instead of replacing it.
                case 10: {
                    if (audioAnswer == null) {
                        audioAnswer = new AudioStruct();
                    }
                    input.readMessage(audioAnswer);
                    break;
                }
                // The text overwrites any earlier value and sets bit 0x1, so the last occurrence
                // wins.
                case 18: {
                    answerText_ = input.readString();
                    bitField0_ |= 0x1;
                    break;
                }
                case 24: {
                    hasSpecialWords_ = input.j();
                    bitField0_ |= 0x2;
                    break;
                }
                // The array grows by arrayLength with the existing words copied to the front, so
                // merging appends. Example: 1 word present and arrayLength 2 gives a new array of
                // 3, and slots 1 and 2 are read.
                case 34: {
                    int arrayLength = WireFormatNano.b(input,
                            34);
                    int i = oralWords == null ? 0 : oralWords.length;
                    OralWord[] newArray = new OralWord[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(oralWords, 0, newArray, 0, i);
                    }
                    // input.a() runs between elements but not after the last, which is read
                    // outside the loop so the outer loop makes the next call. The last slot is
                    // filled unconditionally, so arrayLength must be at least 1.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new OralWord();
                        input.readMessage(newArray[i]);
                        input.a();
                    }
                    newArray[i] = new OralWord();
                    input.readMessage(newArray[i]);
                    oralWords = newArray;
                    break;
                }
                // As with the audio, an existing blank-word position is merged into rather than
                // replaced.
                case 42: {
                    if (blankWordPosition == null) {
                        blankWordPosition = new BlankWordPosition();
                    }
                    input.readMessage(blankWordPosition);
                    break;
                }
                // The same append pattern as field 4, here for keyword groups.
                case 50: {
                    int arrayLength = WireFormatNano.b(input,
                            50);
                    int i = answerKeywordGroups == null ? 0 : answerKeywordGroups.length;
                    AnswerKeywordGroup[] newArray = new AnswerKeywordGroup[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(answerKeywordGroups, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new AnswerKeywordGroup();
                        input.readMessage(newArray[i]);
                        input.a();
                    }
                    newArray[i] = new AnswerKeywordGroup();
                    input.readMessage(newArray[i]);
                    answerKeywordGroups = newArray;
                    break;
                }
                // Only 0, 1 and 2 are stored and mark bit 0x4. Any other number, such as 5, falls
                // to the default branch and is dropped, leaving the previous value and its bit
                // unchanged.
                case 56: {
                    int value = input.g();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2: {
                            oralEvaluateType_ = value;
                            bitField0_ |= 0x4;
                            break;
                        }
                        default:
                            break;
                    }
                    break;
                }
            }
        }
    }

    /**
     * Merges the whole byte array into a fresh OralAnswer through MessageNano.mergeFrom.
     */
    public static OralAnswer parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19120);
        if (proxy.isSupported) {
            return (OralAnswer) proxy.result;
        }
        return MessageNano
                .mergeFrom(new OralAnswer(), data);
    }

    /**
     * Reads from the current position of the input into a new OralAnswer until mergeFrom stops.
     */
    public static OralAnswer parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19121);
        if (proxy.isSupported) {
            return (OralAnswer) proxy.result;
        }
        return new OralAnswer()
                .mergeFrom(input);
    }
}
