/*
 * Holds one survey's data as a nano protobuf message and converts it to and from the wire format.
 * Six scalar fields each own one bit in bitField0_. A field's setter or mergeFrom sets that bit,
 * and its clear method removes it. writeTo and computeSerializedSize emit a scalar only when its
 * bit is set, so a field set to its default value is still written. The questionList array has no
 * bit and is written entry by entry whenever it holds non-null elements. Both parseFrom methods
 * build a fresh instance, whose constructor runs clear(), and then merge input into it.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class SurveyTemplate extends MessageNano {
    /**
     * Created lazily by emptyArray(). It is volatile so the unlocked first check sees a fully
     * built array, and every caller then shares one zero-length instance.
     */
    private static volatile SurveyTemplate[] _emptyArray;
    /**
     * Read by PatchProxy.proxy at the start of the methods that call it. When the proxy reports
     * isSupported, those methods return its result instead of running their own bodies.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 surveyId, 2 surveyName, 4 surveyKey, 8 questionCnt, 16 introText1, 32
     * introText2. Bit order and field-number order part ways after field 4, because field 5,
     * questionList, has no bit.
     */
    private int bitField0_;
    private String introText1_;
    private String introText2_;
    private int questionCnt_;
    /**
     * Public and unguarded, so callers may replace it directly. A null array or null entries are
     * skipped by writeTo and computeSerializedSize instead of failing.
     */
    public SurveyQuestion[] questionList;
    private long surveyId_;
    private String surveyKey_;
    private String surveyName_;

    public static SurveyTemplate[] emptyArray() {
        // Double-checked locking on InternalNano.c. The second test inside the lock stops two
        // threads that both saw null from each creating their own array.
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new SurveyTemplate[0];
                }
            }
        }
        return _emptyArray;
    }

    public long getSurveyId() {
        return this.surveyId_;
    }

    public SurveyTemplate setSurveyId(long surveyId) {
        this.surveyId_ = surveyId;
        // Marks the field present even when the value is 0, so writeTo still emits it.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasSurveyId() {
        return (this.bitField0_ & 1) != 0;
    }

    public SurveyTemplate clearSurveyId() {
        this.surveyId_ = 0L;
        // -2 is ~1 in two's complement, so only bit 1 is cleared and the other presence bits
        // survive. Each clear method uses the matching complement, such as -3 for bit 2 and -5 for
        // bit 4.
        this.bitField0_ &= -2;
        return this;
    }

    public String getSurveyName() {
        return this.surveyName_;
    }

    public SurveyTemplate setSurveyName(String surveyName) {
        // If a patch handles this call, its result is returned and none of the code below runs.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{surveyName}, this, changeQuickRedirect, false, 19430);
        if (proxy.isSupported) {
            return (SurveyTemplate) proxy.result;
        }
        // A null argument throws NullPointerException and leaves both the old value and the
        // presence bit unchanged.
        if (surveyName != null) {
            this.surveyName_ = surveyName;
            this.bitField0_ |= 2;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasSurveyName() {
        return (this.bitField0_ & 2) != 0;
    }

    public SurveyTemplate clearSurveyName() {
        // Resets to the same empty value that clear() uses, so a cleared field reads the same as
        // in a new instance.
        this.surveyName_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public String getSurveyKey() {
        return this.surveyKey_;
    }

    public SurveyTemplate setSurveyKey(String surveyKey) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{surveyKey}, this, changeQuickRedirect, false, 19435);
        if (proxy.isSupported) {
            return (SurveyTemplate) proxy.result;
        }
        if (surveyKey != null) {
            this.surveyKey_ = surveyKey;
            this.bitField0_ |= 4;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasSurveyKey() {
        return (this.bitField0_ & 4) != 0;
    }

    public SurveyTemplate clearSurveyKey() {
        this.surveyKey_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public int getQuestionCnt() {
        return this.questionCnt_;
    }

    public SurveyTemplate setQuestionCnt(int questionCnt) {
        // No range check: negative values are stored as given, and nothing here ties this count to
        // questionList.length.
        this.questionCnt_ = questionCnt;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasQuestionCnt() {
        return (this.bitField0_ & 8) != 0;
    }

    public SurveyTemplate clearQuestionCnt() {
        this.questionCnt_ = 0;
        this.bitField0_ &= -9;
        return this;
    }

    public String getIntroText1() {
        return this.introText1_;
    }

    public SurveyTemplate setIntroText1(String introText1) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{introText1}, this, changeQuickRedirect, false, 19437);
        if (proxy.isSupported) {
            return (SurveyTemplate) proxy.result;
        }
        if (introText1 != null) {
            this.introText1_ = introText1;
            this.bitField0_ |= 16;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasIntroText1() {
        return (this.bitField0_ & 16) != 0;
    }

    public SurveyTemplate clearIntroText1() {
        this.introText1_ = "";
        this.bitField0_ &= -17;
        return this;
    }

    public String getIntroText2() {
        return this.introText2_;
    }

    public SurveyTemplate setIntroText2(String introText2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{introText2}, this, changeQuickRedirect, false, 19431);
        if (proxy.isSupported) {
            return (SurveyTemplate) proxy.result;
        }
        if (introText2 != null) {
            this.introText2_ = introText2;
            this.bitField0_ |= 32;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasIntroText2() {
        return (this.bitField0_ & 32) != 0;
    }

    public SurveyTemplate clearIntroText2() {
        this.introText2_ = "";
        this.bitField0_ &= -33;
        return this;
    }

    public SurveyTemplate() {
        // Every new instance starts from the state clear() sets, with all presence bits off and
        // cachedSize at -1.
        clear();
    }

    public SurveyTemplate clear() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19439);
        if (proxy.isSupported) {
            return (SurveyTemplate) proxy.result;
        }
        // Zeroing the bits first makes every scalar absent, so a cleared message writes none of
        // its scalar fields.
        this.bitField0_ = 0;
        this.surveyId_ = 0L;
        this.surveyName_ = "";
        this.surveyKey_ = "";
        this.questionCnt_ = 0;
        // Uses the shared zero-length array rather than null, so code reading questionList.length
        // needs no null check after clear().
        this.questionList = SurveyQuestion.emptyArray();
        this.introText1_ = "";
        this.introText2_ = "";
        // -1 marks the cached serialized size as not yet computed, so a size taken before the
        // reset is not reused.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 19433).isSupported) {
            return;
        }
        // Fields go out in field-number order 1 to 7, each scalar guarded by its presence bit.
        // computeSerializedSize must count exactly what this method writes.
        if ((this.bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.b(1, this.surveyId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            codedOutputByteBufferNano.a(2, this.surveyName_);
        }
        if ((this.bitField0_ & 4) != 0) {
            codedOutputByteBufferNano.a(3, this.surveyKey_);
        }
        if ((this.bitField0_ & 8) != 0) {
            codedOutputByteBufferNano.a(4, this.questionCnt_);
        }
        SurveyQuestion[] surveyQuestionArr = this.questionList;
        // Each non-null question is written as its own field-5 entry. A list of [q0, null, q2]
        // produces two entries.
        if (surveyQuestionArr != null && surveyQuestionArr.length > 0) {
            int i = 0;
            while (true) {
                SurveyQuestion[] surveyQuestionArr2 = this.questionList;
                if (i >= surveyQuestionArr2.length) {
                    break;
                }
                SurveyQuestion surveyQuestion = surveyQuestionArr2[i];
                if (surveyQuestion != null) {
                    codedOutputByteBufferNano.b(5, surveyQuestion);
                }
                i++;
            }
        }
        if ((this.bitField0_ & 16) != 0) {
            codedOutputByteBufferNano.a(6, this.introText1_);
        }
        if ((this.bitField0_ & 32) != 0) {
            codedOutputByteBufferNano.a(7, this.introText2_);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19434);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Starts from the base class size and adds each field under the same tests writeTo uses.
        // If one method gains a field and the other does not, the computed size and the written
        // bytes disagree.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(1, this.surveyId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(2, this.surveyName_);
        }
        if ((this.bitField0_ & 4) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(3, this.surveyKey_);
        }
        if ((this.bitField0_ & 8) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(4, this.questionCnt_);
        }
        SurveyQuestion[] surveyQuestionArr = this.questionList;
        if (surveyQuestionArr != null && surveyQuestionArr.length > 0) {
            int i = 0;
            while (true) {
                SurveyQuestion[] surveyQuestionArr2 = this.questionList;
                if (i >= surveyQuestionArr2.length) {
                    break;
                }
                SurveyQuestion surveyQuestion = surveyQuestionArr2[i];
                if (surveyQuestion != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.d(5, surveyQuestion);
                }
                i++;
            }
        }
        if ((this.bitField0_ & 16) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(6, this.introText1_);
        }
        // The last field is folded into the return. Bit 32 adds the size of introText2; otherwise
        // the running total is returned as it is.
        return (this.bitField0_ & 32) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.b(7, this.introText2_) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public SurveyTemplate mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19436);
        if (proxy.isSupported) {
            return (SurveyTemplate) proxy.result;
        }
        // Reads tags until a tag of 0 ends the message. Each tag is the field number times 8 plus
        // the wire type: 8 is field 1 and 32 is field 4, both with type 0. The tags 18, 26, 42, 50
        // and 58 are fields 2, 3, 5, 6 and 7 with type 2. A later value for a scalar overwrites an
        // earlier one.
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            if (tag != 8) {
                if (tag != 18) {
                    if (tag != 26) {
                        if (tag != 32) {
                            if (tag != 42) {
                                if (tag != 50) {
                                    if (tag != 58) {
                                        // Any other tag goes to WireFormatNano.a. A false result ends the parse
                                        // and returns what has been read so far.
                                        if (!WireFormatNano.a(input, tag)) {
                                            return this;
                                        }
                                    } else {
                                        this.introText2_ = input.k();
                                        this.bitField0_ |= 32;
                                    }
                                } else {
                                    this.introText1_ = input.k();
                                    this.bitField0_ |= 16;
                                }
                            } else {
                                // repeated field: append all consecutive entries to the existing list
                                int count = WireFormatNano.b(input, 42);
                                SurveyQuestion[] surveyQuestionArr = this.questionList;
                                int length = surveyQuestionArr == null ? 0 : surveyQuestionArr.length;
                                // Sized for the old entries plus count new ones. With 2 existing
                                // questions and count 3, it has 5 slots: 0 and 1 are copied, 2 and
                                // 3 are filled by the loop, and 4 is filled after it.
                                SurveyQuestion[] surveyQuestionArr2 = new SurveyQuestion[count + length];
                                if (length != 0) {
                                    System.arraycopy(this.questionList, 0, surveyQuestionArr2, 0, length);
                                }
                                // Each slot but the last gets a fresh SurveyQuestion and is
                                // followed by input.a(). The last slot is filled after the loop
                                // without that call, which leaves the next input.a() call to the
                                // outer loop.
                                while (length < surveyQuestionArr2.length - 1) {
                                    surveyQuestionArr2[length] = new SurveyQuestion();
                                    input.a(surveyQuestionArr2[length]);
                                    input.a();
                                    length++;
                                }
                                surveyQuestionArr2[length] = new SurveyQuestion();
                                input.a(surveyQuestionArr2[length]);
                                // The field is swapped only after every new slot is filled. If an
                                // exception stops the fill, questionList still points to the old
                                // array.
                                this.questionList = surveyQuestionArr2;
                            }
                        } else {
                            this.questionCnt_ = input.g();
                            this.bitField0_ |= 8;
                        }
                    } else {
                        this.surveyKey_ = input.k();
                        this.bitField0_ |= 4;
                    }
                } else {
                    this.surveyName_ = input.k();
                    this.bitField0_ |= 2;
                }
            } else {
                this.surveyId_ = input.f();
                this.bitField0_ |= 1;
            }
        }
    }

    /**
     * Parses a whole byte array into a fresh instance through MessageNano.mergeFrom, unless a
     * patch result is returned instead.
     */
    public static SurveyTemplate parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19432);
        return proxy.isSupported ? (SurveyTemplate) proxy.result : MessageNano.mergeFrom(new SurveyTemplate(), data);
    }

    /**
     * Reads from a stream the caller already holds into a new instance and returns that instance.
     */
    public static SurveyTemplate parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19438);
        return proxy.isSupported ? (SurveyTemplate) proxy.result : new SurveyTemplate().mergeFrom(input);
    }
}
