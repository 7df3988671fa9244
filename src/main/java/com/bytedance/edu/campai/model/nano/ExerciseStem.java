/*
 * Represents a protobuf message with an intro text and a display mode tracked by presence bits,
 * three repeated message arrays (title, enQuestionStem, zhQuestionStem) and three optional
 * sub-messages. writeTo and computeSerializedSize walk fields 1 through 8 in the same order,
 * skipping null elements and null sub-messages, so any new field has to be added to both.
 * mergeFrom appends incoming repeated elements to the existing arrays and merges into existing
 * sub-messages rather than replacing them. setIntroText, clear and the serialization and parsing
 * methods first consult PatchProxy.proxy and return its result when the call is supported.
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

public final class ExerciseStem extends MessageNano {
    /**
     * Shared zero-length array, created lazily by emptyArray under double-checked locking on
     * InternalNano.LAZY_INIT_LOCK.
     */
    private static volatile ExerciseStem[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static ExerciseStem[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ExerciseStem[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Presence bits: value 1 for introText_ and value 2 for displayMode_.
     */
    private int bitField0_;
    /**
     * The public array and message fields have no presence bits; writeTo treats a null array, a
     * null element or a null message as absent.
     */
    public Chunk[] enQuestionStem;
    public ExerciseImage imageStem;
    public AudioStruct introAudio;
    private String introText_;
    public QuestionAudioStem questionAudioStem;
    public RichText[] title;
    public RichText[] zhQuestionStem;
    private int displayMode_;

    public String getIntroText() {
        return introText_;
    }

    public ExerciseStem setIntroText(String value) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(
                new Object[]{value}, this, changeQuickRedirect, false, 18483);
        if (patchProxyResult.isSupported) {
            return (ExerciseStem) patchProxyResult.result;
        }
        // Null is rejected with NullPointerException before either the field or its presence bit
        // changes.
        if (value != null) {
            introText_ = value;
            bitField0_ |= 1;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public boolean hasIntroText() {
        return (bitField0_ & 1) != 0;
    }

    public ExerciseStem clearIntroText() {
        introText_ = "";
        // -2 clears only bit value 1, leaving the display mode's presence bit intact.
        bitField0_ &= -2;
        return this;
    }

    public int getDisplayMode() {
        return displayMode_;
    }

    public ExerciseStem setDisplayMode(int value) {
        displayMode_ = value;
        bitField0_ |= 2;
        return this;
    }

    public boolean hasDisplayMode() {
        return (bitField0_ & 2) != 0;
    }

    public ExerciseStem clearDisplayMode() {
        displayMode_ = 0;
        bitField0_ &= ~2;
        return this;
    }

    public ExerciseStem() {
        clear();
    }

    public ExerciseStem clear() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18486);
        if (patchProxyResult.isSupported) {
            return (ExerciseStem) patchProxyResult.result;
        }
        bitField0_ = 0;
        introText_ = "";
        // The shared empty arrays are never written into, because mergeFrom always allocates a
        // fresh array sized old length plus incoming count.
        title = RichText.emptyArray();
        enQuestionStem = Chunk.emptyArray();
        zhQuestionStem = RichText.emptyArray();
        // Sub-messages are dropped rather than cleared, so the next parse of those fields
        // allocates new ones.
        questionAudioStem = null;
        imageStem = null;
        introAudio = null;
        displayMode_ = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // The patch hook receives the output stream so a replacement body can write in place of
        // this one.
        Object[] objArr = new Object[1];
        objArr[0] = output;
        PatchProxyResult patchProxyResult = PatchProxy.proxy(
                objArr, this, changeQuickRedirect, false, 18484);
        if (patchProxyResult.isSupported) {
            return;
        }
        if ((bitField0_ & 1) != 0) {
            output.writeString(1, introText_);
        }
        // i is used only by the zhQuestionStem loop below; the title and enQuestionStem loops use
        // their own counters.
        RichText[] richTextArr = title;
        int i = 0;
        // Elements are written in array order, each as its own field 2 entry; null elements are
        // skipped rather than failing.
        if (richTextArr != null && richTextArr.length > 0) {
            int i2 = 0;
            while (true) {
                RichText[] richTextArr2 = title;
                if (i2 >= richTextArr2.length) {
                    break;
                }
                RichText richText = richTextArr2[i2];
                if (richText != null) {
                    output.b(2, richText);
                }
                i2++;
            }
        }
        Chunk[] chunkArr = enQuestionStem;
        if (chunkArr != null && chunkArr.length > 0) {
            int i3 = 0;
            while (true) {
                Chunk[] chunkArr2 = enQuestionStem;
                if (i3 >= chunkArr2.length) {
                    break;
                }
                Chunk chunk = chunkArr2[i3];
                if (chunk != null) {
                    output.b(3, chunk);
                }
                i3++;
            }
        }
        RichText[] richTextArr3 = zhQuestionStem;
        if (richTextArr3 != null && richTextArr3.length > 0) {
            while (true) {
                RichText[] richTextArr4 = zhQuestionStem;
                if (i >= richTextArr4.length) {
                    break;
                }
                RichText richText2 = richTextArr4[i];
                if (richText2 != null) {
                    output.b(4, richText2);
                }
                i++;
            }
        }
        // Each optional sub-message is written only when non-null, after the three repeated
        // arrays, keeping field numbers ascending.
        QuestionAudioStem questionAudioStem2 = questionAudioStem;
        if (questionAudioStem2 != null) {
            output.b(5, questionAudioStem2);
        }
        ExerciseImage exerciseImage = imageStem;
        if (exerciseImage != null) {
            output.b(6, exerciseImage);
        }
        AudioStruct audioStruct = introAudio;
        if (audioStruct != null) {
            output.b(7, audioStruct);
        }
        // displayMode_ is written by presence bit, not by value, so an explicitly set mode of 0 is
        // still emitted.
        if ((bitField0_ & 2) != 0) {
            output.a(8, displayMode_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int i = 0;
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18485);
        if (patchProxyResult.isSupported) {
            return (Integer) patchProxyResult.result;
        }
        // Mirrors writeTo field by field; for example a set intro text plus one non-null title
        // element adds exactly those two entries' sizes, matching the two entries written.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, introText_);
        }
        RichText[] richTextArr = title;
        if (richTextArr != null && richTextArr.length > 0) {
            int i2 = 0;
            while (true) {
                RichText[] richTextArr2 = title;
                if (i2 >= richTextArr2.length) {
                    break;
                }
                RichText richText = richTextArr2[i2];
                if (richText != null) {
                    size += CodedOutputByteBufferNano.d(2, richText);
                }
                i2++;
            }
        }
        Chunk[] chunkArr = enQuestionStem;
        if (chunkArr != null && chunkArr.length > 0) {
            int i3 = 0;
            while (true) {
                Chunk[] chunkArr2 = enQuestionStem;
                if (i3 >= chunkArr2.length) {
                    break;
                }
                Chunk chunk = chunkArr2[i3];
                if (chunk != null) {
                    size += CodedOutputByteBufferNano.d(3, chunk);
                }
                i3++;
            }
        }
        RichText[] richTextArr3 = zhQuestionStem;
        if (richTextArr3 != null && richTextArr3.length > 0) {
            while (true) {
                RichText[] richTextArr4 = zhQuestionStem;
                if (i >= richTextArr4.length) {
                    break;
                }
                RichText richText2 = richTextArr4[i];
                if (richText2 != null) {
                    size += CodedOutputByteBufferNano.d(4, richText2);
                }
                i++;
            }
        }
        QuestionAudioStem questionAudioStem2 = questionAudioStem;
        if (questionAudioStem2 != null) {
            size += CodedOutputByteBufferNano.d(5, questionAudioStem2);
        }
        ExerciseImage exerciseImage = imageStem;
        if (exerciseImage != null) {
            size += CodedOutputByteBufferNano.d(6, exerciseImage);
        }
        AudioStruct audioStruct = introAudio;
        if (audioStruct != null) {
            size += CodedOutputByteBufferNano.d(7, audioStruct);
        }
        // Field 8 is the last one written, so its size is added in the return.
        if ((bitField0_ & 2) != 0) {
            return size + CodedOutputByteBufferNano.g(8, displayMode_);
        }
        return size;
    }

    @Override
    public ExerciseStem mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18487);
        if (patchProxyResult.isSupported) {
            return (ExerciseStem) patchProxyResult.result;
        }
        while (true) {
            // Tags are the field number shifted left 3 plus the wire type: 10, 18, 26, 34, 42, 50
            // and 58 are fields 1 to 7 as length-delimited, 64 is field 8 as a varint, and 0 ends
            // the input.
            int tag = input.a();
            if (tag != 0) {
                if (tag != 10) {
                    if (tag != 18) {
                        if (tag != 26) {
                            if (tag != 34) {
                                if (tag != 42) {
                                    if (tag != 50) {
                                        if (tag != 58) {
                                            if (tag == 64) {
                                                // Only display modes 0, 1 and 2 are accepted; others are skipped
                                                int value = input.g();
                                                // A rejected value leaves displayMode_ and its
                                                // presence bit unchanged, so an earlier valid mode
                                                // survives.
                                                if (value == 0 || value == 1 || value == 2) {
                                                    displayMode_ = value;
                                                    bitField0_ |= 2;
                                                }
                                            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                                                return this;
                                            }
                                        } else {
                                            // An existing sub-message is reused, so repeated
                                            // occurrences of field 7 merge into one object instead
                                            // of replacing it; fields 5 and 6 behave the same way.
                                            if (introAudio == null) {
                                                introAudio = new AudioStruct();
                                            }
                                            input.readMessage(introAudio);
                                        }
                                    } else {
                                        if (imageStem == null) {
                                            imageStem = new ExerciseImage();
                                        }
                                        input.readMessage(imageStem);
                                    }
                                } else {
                                    if (questionAudioStem == null) {
                                        questionAudioStem = new QuestionAudioStem();
                                    }
                                    input.readMessage(questionAudioStem);
                                }
                            } else {
                                // getRepeatedFieldArrayLength counts the run of consecutive tag-34
                                // entries starting with the current one, so the count is at least
                                // 1 and the new array always has a last slot.
                                int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                                RichText[] richTextArr = zhQuestionStem;
                                int length = richTextArr == null ? 0 : richTextArr.length;
                                // New elements are appended after existing ones; with 2 existing
                                // and 3 incoming the array has 5 slots, indices 0 and 1 are copied
                                // and 2 to 4 are parsed.
                                RichText[] newArray = new RichText[(length + repeatedFieldArrayLength)];
                                if (length != 0) {
                                    System.arraycopy(zhQuestionStem, 0, newArray, 0, length);
                                }
                                // input.a() is called between elements; the last element is read
                                // after the loop with no such call, leaving the next call to the
                                // outer loop.
                                while (length < newArray.length - 1) {
                                    newArray[length] = new RichText();
                                    input.readMessage(newArray[length]);
                                    input.a();
                                    length++;
                                }
                                newArray[length] = new RichText();
                                input.readMessage(newArray[length]);
                                zhQuestionStem = newArray;
                            }
                        } else {
                            int repeatedFieldArrayLength2 = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                            Chunk[] chunkArr = enQuestionStem;
                            int length2 = chunkArr == null ? 0 : chunkArr.length;
                            // Same append scheme as for zhQuestionStem, counting consecutive
                            // tag-26 entries for enQuestionStem.
                            Chunk[] newArray2 = new Chunk[(length2 + repeatedFieldArrayLength2)];
                            if (length2 != 0) {
                                System.arraycopy(enQuestionStem, 0, newArray2, 0, length2);
                            }
                            while (length2 < newArray2.length - 1) {
                                newArray2[length2] = new Chunk();
                                input.readMessage(newArray2[length2]);
                                input.a();
                                length2++;
                            }
                            newArray2[length2] = new Chunk();
                            input.readMessage(newArray2[length2]);
                            enQuestionStem = newArray2;
                        }
                    } else {
                        int repeatedFieldArrayLength3 = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        RichText[] richTextArr2 = title;
                        int length3 = richTextArr2 == null ? 0 : richTextArr2.length;
                        // Same append scheme for title with tag 18; the field is reassigned only
                        // after every element is parsed, so an IOException mid-run leaves title as
                        // it was.
                        RichText[] newArray3 = new RichText[(length3 + repeatedFieldArrayLength3)];
                        if (length3 != 0) {
                            System.arraycopy(title, 0, newArray3, 0, length3);
                        }
                        while (length3 < newArray3.length - 1) {
                            newArray3[length3] = new RichText();
                            input.readMessage(newArray3[length3]);
                            input.a();
                            length3++;
                        }
                        newArray3[length3] = new RichText();
                        input.readMessage(newArray3[length3]);
                        title = newArray3;
                    }
                } else {
                    // A later occurrence of field 1 overwrites the earlier text rather than
                    // appending to it.
                    introText_ = input.readString();
                    bitField0_ |= 1;
                }
            } else {
                return this;
            }
        }
    }

    public static ExerciseStem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18489);
        if (patchProxyResult.isSupported) {
            return (ExerciseStem) patchProxyResult.result;
        }
        // Malformed bytes surface as InvalidProtocolBufferNanoException from
        // MessageNano.mergeFrom.
        return MessageNano.mergeFrom(new ExerciseStem(), data);
    }

    public static ExerciseStem parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18488);
        if (patchProxyResult.isSupported) {
            return (ExerciseStem) patchProxyResult.result;
        }
        // Parses into a freshly cleared message until tag 0 or an end-group tag is reached.
        return new ExerciseStem().mergeFrom(input);
    }
}
