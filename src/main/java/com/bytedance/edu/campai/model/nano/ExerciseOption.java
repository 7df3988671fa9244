/*
 * Holds up to five nested answer or option messages, each in its own field, and reads and writes
 * them in the protobuf nano wire format. Presence is tracked by null rather than by bits. writeTo
 * and computeSerializedSize handle only non-null fields, and mergeFrom creates a nested object the
 * first time its field appears. Nothing in this class limits how many of the five fields are
 * non-null at once. The parsers, writeTo, computeSerializedSize and mergeFrom first defer to
 * PatchProxy when it reports the call as supported.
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

public final class ExerciseOption extends MessageNano {

    /**
     * Passed to each PatchProxy.proxy call here; an isSupported result replaces the method's own
     * work.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Zero-length array shared through emptyArray, published by its double-checked lock.
     */
    private static volatile ExerciseOption[] _emptyArray;
    /**
     * Field 1. These public fields act as their own presence flags: assigning null drops a field
     * from the output.
     */
    public ChoiceOption choiceOption = null;
    public MatchOption matchOption = null;
    public OralAnswer oralAnswer = null;
    public ChoiceFillInBlankAnswer choiceBlankAnswer = null;
    public SpellFillInBlackAnswer spellBlackAnswer = null;

    /**
     * Starts with all five fields null by way of clear.
     */
    public ExerciseOption() {
        clear();
    }

    /**
     * The inner null test stops two racing threads from each creating an array.
     */
    public static ExerciseOption[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ExerciseOption[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Fields missing from the stream stay null.
     */
    public static ExerciseOption parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18476);
        if (result.isSupported) {
            return (ExerciseOption) result.result;
        }
        return new ExerciseOption().mergeFrom(input);
    }

    /**
     * Byte-array variant; merges the whole array into a fresh instance through
     * MessageNano.mergeFrom.
     */
    public static ExerciseOption parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18477);
        if (result.isSupported) {
            return (ExerciseOption) result.result;
        }
        return MessageNano.mergeFrom(new ExerciseOption(), data);
    }

    /**
     * Drops the five references without touching the nested objects themselves; cachedSize -1
     * marks the serialized size as not yet computed.
     */
    public ExerciseOption clear() {
        choiceOption = null;
        matchOption = null;
        oralAnswer = null;
        choiceBlankAnswer = null;
        spellBlackAnswer = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18473).isSupported) {
            return;
        }
        // Writes non-null fields in field order 1 to 5; a null field produces no bytes at all.
        if (choiceOption != null) {
            output.b(1, choiceOption);
        }
        if (matchOption != null) {
            output.b(2, matchOption);
        }
        if (oralAnswer != null) {
            output.b(3, oralAnswer);
        }
        if (choiceBlankAnswer != null) {
            output.b(4, choiceBlankAnswer);
        }
        if (spellBlackAnswer != null) {
            output.b(5, spellBlackAnswer);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18474);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Adds one term per non-null field on top of the base size; the null checks must match
        // writeTo so the size agrees with the bytes written.
        int size = super.computeSerializedSize();
        if (choiceOption != null) {
            size += CodedOutputByteBufferNano.d(1, choiceOption);
        }
        if (matchOption != null) {
            size += CodedOutputByteBufferNano.d(2, matchOption);
        }
        if (oralAnswer != null) {
            size += CodedOutputByteBufferNano.d(3, oralAnswer);
        }
        if (choiceBlankAnswer != null) {
            size += CodedOutputByteBufferNano.d(4, choiceBlankAnswer);
        }
        if (spellBlackAnswer != null) {
            size += CodedOutputByteBufferNano.d(5, spellBlackAnswer);
        }
        return size;
    }

    @Override
    public ExerciseOption mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18475);
        if (result.isSupported) {
            return (ExerciseOption) result.result;
        }
        // Loops over tag values until one is 0 or WireFormatNano.a returns false for an unhandled
        // tag, then returns this instance.
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.a(input, tag)) {
                        return this;
                    }
                    break;
                }
                // 10 = (1 << 3) | 2, field 1 as a length-delimited message. An existing
                // choiceOption is reused and passed to input.a, so a second occurrence of field 1
                // goes to the same object rather than a new one.
                case 10: {
                    if (choiceOption == null) {
                        choiceOption = new ChoiceOption();
                    }
                    input.a(choiceOption);
                    break;
                }
                // 18 = (2 << 3) | 2, field 2; matchOption is created only when still null, then
                // reused.
                case 18: {
                    if (matchOption == null) {
                        matchOption = new MatchOption();
                    }
                    input.a(matchOption);
                    break;
                }
                // 26 = (3 << 3) | 2, field 3, with the same create-once handling for oralAnswer.
                case 26: {
                    if (oralAnswer == null) {
                        oralAnswer = new OralAnswer();
                    }
                    input.a(oralAnswer);
                    break;
                }
                // 34 = (4 << 3) | 2, field 4, creating choiceBlankAnswer only when it is null.
                case 34: {
                    if (choiceBlankAnswer == null) {
                        choiceBlankAnswer = new ChoiceFillInBlankAnswer();
                    }
                    input.a(choiceBlankAnswer);
                    break;
                }
                // 42 = (5 << 3) | 2, field 5, creating spellBlackAnswer only when it is null.
                case 42: {
                    if (spellBlackAnswer == null) {
                        spellBlackAnswer = new SpellFillInBlackAnswer();
                    }
                    input.a(spellBlackAnswer);
                    break;
                }
            }
        }
    }
}
