/*
 * Holds one exercise as a protobuf nano message and converts it to and from the wire format. Six
 * scalar fields keep their values in private fields, with presence recorded in bitField0_. Nested
 * messages count as present when non-null, and repeated fields count only when their arrays have
 * non-null entries. writeTo and computeSerializedSize walk the same fields in field-number order
 * under the same presence tests. mergeFrom reads tags until the input ends and fills, replaces or
 * appends to those same fields. Many methods first call PatchProxy.proxy and return its result
 * instead of running their own body when that result reports isSupported.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

/**
 * Extends MessageNano, so the cachedSize field and the static mergeFrom used by parseFrom come
 * from the base class.
 */
public final class Exercise extends com.google.protobuf.nano.MessageNano {
    /**
     * Passed as the redirect argument of each PatchProxy.proxy call in this class; a method's own
     * body runs only when the returned result's isSupported is false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared zero-length array handed out by emptyArray; volatile so a thread that sees it
     * non-null also sees the finished array.
     */
    private static volatile Exercise[] _emptyArray;
    public AudioStruct answerAudio;
    /**
     * Presence bits for the six scalar fields: 1 exerciseId, 2 exerciseType, 4 enQuestionStem, 8
     * zhQuestionStem, 16 questionVideoText, 32 uiExerciseType. A field set to its default value, 0
     * or the empty string, is still written while its bit is set.
     */
    private int bitField0_;
    /**
     * Repeated fields are plain arrays; clear sets them to empty arrays, and writeTo and
     * computeSerializedSize both skip null elements.
     */
    public Chunk[] chunks;
    public ChunksMeta chunksMeta;
    public Chunk[] disturbedChunks;
    private String enQuestionStem_;
    public ExerciseExtra exerciseExtra;
    private long exerciseId_;
    public ExerciseMeta exerciseMeta;
    private int exerciseType_;
    /**
     * Written as one tag-10 entry per element, never packed, though mergeFrom accepts both the
     * unpacked tag 80 and the packed tag 82 and appends either.
     */
    public int[] optionAnswer;
    public Option[] options;
    public OptionsMatch optionsMatch;
    public OralAnswer oralAnswer;
    public AudioStruct questionAudio;
    public ImageStruct questionImg;
    private String questionVideoText_;
    private int uiExerciseType_;
    private String zhQuestionStem_;

    /**
     * Creates the zero-length array on first use with double-checked locking: the second null
     * check inside the synchronized block stops two threads that both saw null from each creating
     * one, and later calls return the same instance without locking.
     */
    public static Exercise[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (com.google.protobuf.nano.InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new Exercise[0];
                }
            }
        }
        return _emptyArray;
    }

    public long getExerciseId() {
        return this.exerciseId_;
    }

    /**
     * Sets the value and its presence bit even for 0, so setExerciseId(0) still makes
     * hasExerciseId true and field 1 is written with value 0.
     */
    public Exercise setExerciseId(long exerciseId) {
        this.exerciseId_ = exerciseId;
        this.bitField0_ |= 1;
        return this;
    }

    /**
     * True after setExerciseId or a parsed tag 8, until clearExerciseId or clear runs.
     */
    public boolean hasExerciseId() {
        return (this.bitField0_ & 1) != 0;
    }

    public Exercise clearExerciseId() {
        this.exerciseId_ = 0;
        // -2 has every bit but 1 set, so only the exerciseId bit is cleared; bitField0_ 7 becomes
        // 6. The other clear methods use -3, -5, -9, -17 and -33 the same way for bits 2 to 32.
        this.bitField0_ &= -2;
        return this;
    }

    public int getExerciseType() {
        return this.exerciseType_;
    }

    /**
     * Accepts any int, but mergeFrom keeps only 0 and 1001 to 1016 for this field. Another value
     * set here is written by writeTo, yet it is dropped if those bytes are parsed back.
     */
    public Exercise setExerciseType(int exerciseType) {
        this.exerciseType_ = exerciseType;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasExerciseType() {
        return (this.bitField0_ & 2) != 0;
    }

    public Exercise clearExerciseType() {
        this.exerciseType_ = 0;
        this.bitField0_ &= -3;
        return this;
    }

    public String getEnQuestionStem() {
        return this.enQuestionStem_;
    }

    public Exercise setEnQuestionStem(String enQuestionStem) {
        // When PatchProxy.proxy reports isSupported, its result is returned and the null check and
        // assignment below are skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{enQuestionStem}, this, changeQuickRedirect, false, 17979);
        if (result.isSupported) {
            return (Exercise) result.result;
        }
        // Null is rejected with NullPointerException before anything changes, so enQuestionStem_
        // never holds null; clearing uses the empty string instead.
        if (enQuestionStem != null) {
            this.enQuestionStem_ = enQuestionStem;
            this.bitField0_ |= 4;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasEnQuestionStem() {
        return (this.bitField0_ & 4) != 0;
    }

    public Exercise clearEnQuestionStem() {
        // Resetting to the empty string keeps getEnQuestionStem non-null after a clear; only the
        // cleared bit 4 stops writeTo from emitting field 5.
        this.enQuestionStem_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public String getZhQuestionStem() {
        return this.zhQuestionStem_;
    }

    /**
     * Same rules as setEnQuestionStem, with bit 8 and field 6.
     */
    public Exercise setZhQuestionStem(String zhQuestionStem) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{zhQuestionStem}, this, changeQuickRedirect, false, 17977);
        if (result.isSupported) {
            return (Exercise) result.result;
        }
        if (zhQuestionStem != null) {
            this.zhQuestionStem_ = zhQuestionStem;
            this.bitField0_ |= 8;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasZhQuestionStem() {
        return (this.bitField0_ & 8) != 0;
    }

    public Exercise clearZhQuestionStem() {
        this.zhQuestionStem_ = "";
        this.bitField0_ &= -9;
        return this;
    }

    public String getQuestionVideoText() {
        return this.questionVideoText_;
    }

    /**
     * Same rules as the other string setters, with bit 16 and field 17.
     */
    public Exercise setQuestionVideoText(String questionVideoText) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{questionVideoText}, this, changeQuickRedirect, false, 17980);
        if (result.isSupported) {
            return (Exercise) result.result;
        }
        if (questionVideoText != null) {
            this.questionVideoText_ = questionVideoText;
            this.bitField0_ |= 16;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasQuestionVideoText() {
        return (this.bitField0_ & 16) != 0;
    }

    public Exercise clearQuestionVideoText() {
        this.questionVideoText_ = "";
        this.bitField0_ &= -17;
        return this;
    }

    public int getUiExerciseType() {
        return this.uiExerciseType_;
    }

    /**
     * Accepts any int, while mergeFrom keeps only 0 or 1 for field 18.
     */
    public Exercise setUiExerciseType(int uiExerciseType) {
        this.uiExerciseType_ = uiExerciseType;
        this.bitField0_ |= 32;
        return this;
    }

    public boolean hasUiExerciseType() {
        return (this.bitField0_ & 32) != 0;
    }

    public Exercise clearUiExerciseType() {
        this.uiExerciseType_ = 0;
        this.bitField0_ &= -33;
        return this;
    }

    /**
     * Starts from clear's defaults, so a new instance has empty arrays rather than null and no
     * presence bits set.
     */
    public Exercise() {
        clear();
    }

    /**
     * Resets every field and all presence bits, and sets cachedSize to -1 so a size computed
     * before the reset is not reused. Returns this for chaining, like the setters.
     */
    public Exercise clear() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17972);
        if (result.isSupported) {
            return (Exercise) result.result;
        }
        this.bitField0_ = 0;
        this.exerciseId_ = 0;
        this.exerciseType_ = 0;
        this.exerciseMeta = null;
        this.exerciseExtra = null;
        this.enQuestionStem_ = "";
        this.zhQuestionStem_ = "";
        this.questionAudio = null;
        this.questionImg = null;
        this.options = Option.emptyArray();
        this.optionAnswer = WireFormatNano.a;
        this.answerAudio = null;
        this.optionsMatch = null;
        this.oralAnswer = null;
        this.chunks = Chunk.emptyArray();
        this.disturbedChunks = Chunk.emptyArray();
        this.chunksMeta = null;
        this.questionVideoText_ = "";
        this.uiExerciseType_ = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 17973).isSupported) {
            return;
        }
        // Bit 1 gates field 1; scalars are written whenever their bit is set, whatever their
        // value.
        if ((this.bitField0_ & 1) != 0) {
            output.b(1, this.exerciseId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.a(2, this.exerciseType_);
        }
        // Nested messages have no presence bit; being non-null is enough for them to be written.
        if (this.exerciseMeta != null) {
            output.b(3, this.exerciseMeta);
        }
        if (this.exerciseExtra != null) {
            output.b(4, this.exerciseExtra);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.a(5, this.enQuestionStem_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.a(6, this.zhQuestionStem_);
        }
        if (this.questionAudio != null) {
            output.b(7, this.questionAudio);
        }
        if (this.questionImg != null) {
            output.b(8, this.questionImg);
        }
        // Null entries are skipped, so an options array of length 3 holding one null writes two
        // field-9 entries; computeSerializedSize skips the same entries.
        if (this.options != null && this.options.length > 0) {
            int i = 0;
            while (true) {
                if (i >= this.options.length) {
                    break;
                }
                Option option = this.options[i];
                if (option != null) {
                    output.b(9, option);
                }
                i++;
            }
        }
        // Each element gets its own field-10 tag, so the output is the unpacked form.
        if (this.optionAnswer != null && this.optionAnswer.length > 0) {
            for (int i2 = 0; i2 < this.optionAnswer.length; i2++) {
                output.a(10, this.optionAnswer[i2]);
            }
        }
        if (this.answerAudio != null) {
            output.b(11, this.answerAudio);
        }
        if (this.optionsMatch != null) {
            output.b(12, this.optionsMatch);
        }
        if (this.oralAnswer != null) {
            output.b(13, this.oralAnswer);
        }
        if (this.chunks != null && this.chunks.length > 0) {
            int i3 = 0;
            while (true) {
                if (i3 >= this.chunks.length) {
                    break;
                }
                Chunk chunk = this.chunks[i3];
                if (chunk != null) {
                    output.b(14, chunk);
                }
                i3++;
            }
        }
        // disturbedChunks goes out under field 15, after every chunks entry, with the same null
        // skipping.
        if (this.disturbedChunks != null && this.disturbedChunks.length > 0) {
            int i4 = 0;
            while (true) {
                if (i4 >= this.disturbedChunks.length) {
                    break;
                }
                Chunk chunk2 = this.disturbedChunks[i4];
                if (chunk2 != null) {
                    output.b(15, chunk2);
                }
                i4++;
            }
        }
        if (this.chunksMeta != null) {
            output.b(16, this.chunksMeta);
        }
        if ((this.bitField0_ & 16) != 0) {
            output.a(17, this.questionVideoText_);
        }
        if ((this.bitField0_ & 32) != 0) {
            output.a(18, this.uiExerciseType_);
        }
        // The base class writes last, after field 18.
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17974);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Starts from the base class size, then adds each present field under the same tests that
        // writeTo uses.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(1, this.exerciseId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(2, this.exerciseType_);
        }
        if (this.exerciseMeta != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(3, this.exerciseMeta);
        }
        if (this.exerciseExtra != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(4, this.exerciseExtra);
        }
        if ((this.bitField0_ & 4) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(5, this.enQuestionStem_);
        }
        if ((this.bitField0_ & 8) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(6, this.zhQuestionStem_);
        }
        if (this.questionAudio != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(7, this.questionAudio);
        }
        if (this.questionImg != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(8, this.questionImg);
        }
        // Same null-skipping walk as writeTo; an array holding only nulls adds nothing.
        if (this.options != null && this.options.length > 0) {
            int i = 0;
            while (true) {
                if (i >= this.options.length) {
                    break;
                }
                Option option = this.options[i];
                if (option != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.d(9, option);
                }
                i++;
            }
        }
        // Element sizes are summed first, then one byte per element is added for the tag. Tag 80
        // (field 10, wire type 0) is below 128 and fits in a single varint byte, so three answers
        // add three tag bytes plus their value sizes.
        if (this.optionAnswer != null && this.optionAnswer.length > 0) {
            int i2 = 0;
            for (int i3 = 0; i3 < this.optionAnswer.length; i3++) {
                i2 += CodedOutputByteBufferNano.g(this.optionAnswer[i3]);
            }
            computeSerializedSize = computeSerializedSize + i2 + (this.optionAnswer.length * 1);
        }
        if (this.answerAudio != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(11, this.answerAudio);
        }
        if (this.optionsMatch != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(12, this.optionsMatch);
        }
        if (this.oralAnswer != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(13, this.oralAnswer);
        }
        if (this.chunks != null && this.chunks.length > 0) {
            int i4 = 0;
            while (true) {
                if (i4 >= this.chunks.length) {
                    break;
                }
                Chunk chunk = this.chunks[i4];
                if (chunk != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.d(14, chunk);
                }
                i4++;
            }
        }
        if (this.disturbedChunks != null && this.disturbedChunks.length > 0) {
            int i5 = 0;
            while (true) {
                if (i5 >= this.disturbedChunks.length) {
                    break;
                }
                Chunk chunk2 = this.disturbedChunks[i5];
                if (chunk2 != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.d(15, chunk2);
                }
                i5++;
            }
        }
        if (this.chunksMeta != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(16, this.chunksMeta);
        }
        if ((this.bitField0_ & 16) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(17, this.questionVideoText_);
        }
        // Field 18 is folded into the return: its size is added only when bit 32 is set.
        return (this.bitField0_ & 32) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.g(18, this.uiExerciseType_) : computeSerializedSize;
    }

    @Override
    public Exercise mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, this, changeQuickRedirect, false, 17978);
        if (result.isSupported) {
            return (Exercise) result.result;
        }
        while (true) {
            int tag = codedInputByteBufferNano.a();
            switch (tag) {
                // A tag of 0 ends the message and returns this with everything merged so far.
                case 0:
                    return this;
                case 8:
                    this.exerciseId_ = codedInputByteBufferNano.f();
                    this.bitField0_ |= 1;
                    continue;
                case 16: {
                    // unknown exercise types are skipped
                    int exerciseType = codedInputByteBufferNano.g();
                    // Zero is kept without the range check; any other value is kept only if it
                    // lies in 1001 to 1016. A value such as 1017 leaves exerciseType_ and bit 2
                    // exactly as they were before this tag.
                    if (exerciseType != 0) {
                        switch (exerciseType) {
                            case 1001:
                            case 1002:
                            case 1003:
                            case 1004:
                            case 1005:
                            case 1006:
                            case 1007:
                            case 1008:
                            case 1009:
                            case 1010:
                            case 1011:
                            case 1012:
                            case 1013:
                            case 1014:
                            case 1015:
                            case 1016:
                                break;
                            default:
                                // This continue targets the outer while, so the assignment below
                                // is skipped and parsing moves on to the next tag.
                                continue;
                        }
                    }
                    this.exerciseType_ = exerciseType;
                    this.bitField0_ |= 2;
                    continue;
                }
                case 26:
                    // An existing exerciseMeta is reused, so a second field-3 entry, or a second
                    // mergeFrom, merges into it instead of replacing it; the other nested-message
                    // cases follow the same pattern.
                    if (this.exerciseMeta == null) {
                        this.exerciseMeta = new ExerciseMeta();
                    }
                    codedInputByteBufferNano.a(this.exerciseMeta);
                    continue;
                case 34:
                    if (this.exerciseExtra == null) {
                        this.exerciseExtra = new ExerciseExtra();
                    }
                    codedInputByteBufferNano.a(this.exerciseExtra);
                    continue;
                case 42:
                    // A later field-5 entry overwrites an earlier one rather than being joined to
                    // it.
                    this.enQuestionStem_ = codedInputByteBufferNano.k();
                    this.bitField0_ |= 4;
                    continue;
                case 50:
                    this.zhQuestionStem_ = codedInputByteBufferNano.k();
                    this.bitField0_ |= 8;
                    continue;
                case 58:
                    if (this.questionAudio == null) {
                        this.questionAudio = new AudioStruct();
                    }
                    codedInputByteBufferNano.a(this.questionAudio);
                    continue;
                case 66:
                    if (this.questionImg == null) {
                        this.questionImg = new ImageStruct();
                    }
                    codedInputByteBufferNano.a(this.questionImg);
                    continue;
                case 74:
                    // The result of WireFormatNano.b is used as the number of consecutive field-9 elements,
                    // counting this one, so the new array holds the old options plus that many.
                    // Old elements are copied first, so field 9 appearing in several places, or a
                    // second mergeFrom, appends rather than replaces.
                    int optionCount = WireFormatNano.b(codedInputByteBufferNano, 74);
                    // length starts at the old array size, so new elements fill the slots after
                    // the copied ones.
                    int length = this.options == null ? 0 : this.options.length;
                    Option[] optionArray = new Option[(optionCount + length)];
                    if (length != 0) {
                        System.arraycopy(this.options, 0, optionArray, 0, length);
                    }
                    // With 2 existing options and a count of 3, the array has 5 slots. Slots 2 and
                    // 3 are filled here, each followed by the a() call the outer loop's top would
                    // otherwise make, and slot 4 is filled after the loop without it.
                    while (length < optionArray.length - 1) {
                        optionArray[length] = new Option();
                        codedInputByteBufferNano.a(optionArray[length]);
                        codedInputByteBufferNano.a();
                        length++;
                    }
                    // When the loop above does not run, as with a count of 1 and no older options,
                    // this line fills slot 0.
                    optionArray[length] = new Option();
                    codedInputByteBufferNano.a(optionArray[length]);
                    this.options = optionArray;
                    continue;
                case 80:
                    // Tag 80 is field 10 sent unpacked and follows the same count-then-fill
                    // pattern as options, appending to existing answers. Unlike field 2, no value
                    // range is checked here.
                    int answerCount = WireFormatNano.b(codedInputByteBufferNano, 80);
                    int length2 = this.optionAnswer == null ? 0 : this.optionAnswer.length;
                    int[] answerArray = new int[(answerCount + length2)];
                    if (length2 != 0) {
                        System.arraycopy(this.optionAnswer, 0, answerArray, 0, length2);
                    }
                    while (length2 < answerArray.length - 1) {
                        answerArray[length2] = codedInputByteBufferNano.g();
                        codedInputByteBufferNano.a();
                        length2++;
                    }
                    answerArray[length2] = codedInputByteBufferNano.g();
                    this.optionAnswer = answerArray;
                    continue;
                case 82:
                    // packed optionAnswer: count the values first, then read them
                    int oldLimit = codedInputByteBufferNano.d(codedInputByteBufferNano.s());
                    // startPosition is taken before the counting pass and handed to f before the
                    // filling pass, so both passes begin at the same point.
                    int startPosition = codedInputByteBufferNano.y();
                    int i = 0;
                    while (codedInputByteBufferNano.w() > 0) {
                        codedInputByteBufferNano.g();
                        i++;
                    }
                    codedInputByteBufferNano.f(startPosition);
                    int length3 = this.optionAnswer == null ? 0 : this.optionAnswer.length;
                    int[] packedArray = new int[(i + length3)];
                    if (length3 != 0) {
                        System.arraycopy(this.optionAnswer, 0, packedArray, 0, length3);
                    }
                    // Unlike the unpacked cases, every new slot is filled inside this loop. With
                    // old answers {4} and two packed values, packedArray has length 3, and slots 1
                    // and 2 are filled here.
                    while (length3 < packedArray.length) {
                        packedArray[length3] = codedInputByteBufferNano.g();
                        length3++;
                    }
                    this.optionAnswer = packedArray;
                    codedInputByteBufferNano.e(oldLimit);
                    continue;
                case 90:
                    if (this.answerAudio == null) {
                        this.answerAudio = new AudioStruct();
                    }
                    codedInputByteBufferNano.a(this.answerAudio);
                    continue;
                case 98:
                    if (this.optionsMatch == null) {
                        this.optionsMatch = new OptionsMatch();
                    }
                    codedInputByteBufferNano.a(this.optionsMatch);
                    continue;
                case 106:
                    if (this.oralAnswer == null) {
                        this.oralAnswer = new OralAnswer();
                    }
                    codedInputByteBufferNano.a(this.oralAnswer);
                    continue;
                case 114:
                    // Tag 114 is field 14. Chunks and disturbedChunks (tag 122) use the same
                    // append pattern as options, each with its own array, so entries of one never
                    // land in the other.
                    int chunkCount = WireFormatNano.b(codedInputByteBufferNano, 114);
                    int length4 = this.chunks == null ? 0 : this.chunks.length;
                    Chunk[] chunkArray = new Chunk[(chunkCount + length4)];
                    if (length4 != 0) {
                        System.arraycopy(this.chunks, 0, chunkArray, 0, length4);
                    }
                    while (length4 < chunkArray.length - 1) {
                        chunkArray[length4] = new Chunk();
                        codedInputByteBufferNano.a(chunkArray[length4]);
                        codedInputByteBufferNano.a();
                        length4++;
                    }
                    chunkArray[length4] = new Chunk();
                    codedInputByteBufferNano.a(chunkArray[length4]);
                    this.chunks = chunkArray;
                    continue;
                case 122:
                    int disturbedCount = WireFormatNano.b(codedInputByteBufferNano, 122);
                    int length5 = this.disturbedChunks == null ? 0 : this.disturbedChunks.length;
                    Chunk[] disturbedArray = new Chunk[(disturbedCount + length5)];
                    if (length5 != 0) {
                        System.arraycopy(this.disturbedChunks, 0, disturbedArray, 0, length5);
                    }
                    while (length5 < disturbedArray.length - 1) {
                        disturbedArray[length5] = new Chunk();
                        codedInputByteBufferNano.a(disturbedArray[length5]);
                        codedInputByteBufferNano.a();
                        length5++;
                    }
                    disturbedArray[length5] = new Chunk();
                    codedInputByteBufferNano.a(disturbedArray[length5]);
                    this.disturbedChunks = disturbedArray;
                    continue;
                case 130:
                    if (this.chunksMeta == null) {
                        this.chunksMeta = new ChunksMeta();
                    }
                    codedInputByteBufferNano.a(this.chunksMeta);
                    continue;
                case 138:
                    // Tag 138 is field 17 with wire type 2 (17 × 8 + 2), and like the string cases
                    // above it replaces any earlier value.
                    this.questionVideoText_ = codedInputByteBufferNano.k();
                    this.bitField0_ |= 16;
                    continue;
                case 144:
                    int uiExerciseType = codedInputByteBufferNano.g();
                    // Only 0 and 1 are kept; any other value leaves uiExerciseType_ and bit 32
                    // unchanged. The break leaves just the switch, so the loop goes on to the next
                    // tag as continue would.
                    if (uiExerciseType == 0 || uiExerciseType == 1) {
                        this.uiExerciseType_ = uiExerciseType;
                        this.bitField0_ |= 32;
                        break;
                    } else {
                        continue;
                    }
                default:
                    // Here too, break leaves only the switch and the while loop goes on. A false
                    // result from WireFormatNano.a ends parsing and returns whatever has been merged so far.
                    if (WireFormatNano.a(codedInputByteBufferNano, tag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }

    /**
     * Parses a whole byte array into a fresh Exercise through the base class's static mergeFrom,
     * so the result starts from clear's defaults.
     */
    public static Exercise parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 17976);
        if (result.isSupported) {
            return (Exercise) result.result;
        }
        return com.google.protobuf.nano.MessageNano.mergeFrom(new Exercise(), data);
    }

    /**
     * Reads from an input the caller already holds, merging into a new instance until mergeFrom
     * returns.
     */
    public static Exercise parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, null, changeQuickRedirect, true, 17975);
        if (result.isSupported) {
            return (Exercise) result.result;
        }
        return new Exercise().mergeFrom(codedInputByteBufferNano);
    }
}
