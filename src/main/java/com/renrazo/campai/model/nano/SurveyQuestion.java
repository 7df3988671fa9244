/*
 * Holds one survey question (a key, content text, a list of SurveyOption entries and an option
 * type) and converts it to and from protobuf wire format. bitField0_ records which of the three
 * single fields were explicitly set. writeTo and computeSerializedSize emit only those fields,
 * while options are emitted whenever the list is non-empty. mergeFrom reads tags until a zero tag,
 * and both parseFrom helpers start from a freshly cleared instance. Several methods first pass
 * their arguments to PatchProxy and return its result instead of running their own body when that
 * result is supported.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class SurveyQuestion extends MessageNano {
    /**
     * One shared zero-length array, created on first use, so callers needing an empty
     * SurveyQuestion[] avoid a new allocation each time.
     */
    private static volatile SurveyQuestion[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit 1 marks questionKey_ as set, bit 2 questionContent_, bit 4 optionType_; a clear bit
     * means the field is left out of the output.
     */
    private int bitField0_;
    /**
     * Public and writable directly; null entries are allowed and are skipped both when writing and
     * when sizing.
     */
    public SurveyOption[] optionList;
    private int optionType_;
    private String questionContent_;
    private String questionKey_;

    public static SurveyQuestion[] emptyArray() {
        // Double-checked initialisation: the volatile read avoids locking once the array exists,
        // and the second check inside the lock stops two threads from each creating one.
        if (_emptyArray == null) {
            Object lazy = InternalNano.c;
            synchronized (lazy) {
                if (_emptyArray == null) {
                    SurveyQuestion[] tempArray = new SurveyQuestion[0];
                    _emptyArray = tempArray;
                }
            }
        }
        return _emptyArray;
    }

    public String getQuestionKey() {
        return this.questionKey_;
    }

    public SurveyQuestion setQuestionKey(String value) {
        // When PatchProxy reports the call as supported, its result replaces this method's
        // behaviour, including the null check below.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19422);
        if (proxyResult.isSupported) {
            return (SurveyQuestion) proxyResult.result;
        } else if (value != null) {
            this.questionKey_ = value;
            this.bitField0_ |= 1;
            return this;
        } else {
            // Null is rejected rather than stored, so getQuestionKey never returns null through
            // this setter.
            throw new NullPointerException();
        }
    }

    public boolean hasQuestionKey() {
        return (this.bitField0_ & 1) != 0;
    }

    public SurveyQuestion clearQuestionKey() {
        this.questionKey_ = "";
        // -2 is every bit except 1, so only the key's bit is cleared and the other presence bits
        // stay as they were.
        this.bitField0_ &= -2;
        return this;
    }

    public String getQuestionContent() {
        return this.questionContent_;
    }

    public SurveyQuestion setQuestionContent(String value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19417);
        if (proxyResult.isSupported) {
            return (SurveyQuestion) proxyResult.result;
        } else if (value != null) {
            this.questionContent_ = value;
            this.bitField0_ |= 2;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public boolean hasQuestionContent() {
        return (this.bitField0_ & 2) != 0;
    }

    public SurveyQuestion clearQuestionContent() {
        this.questionContent_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public int getOptionType() {
        return this.optionType_;
    }

    /**
     * Unlike the other setters, this one has no PatchProxy step and stores any int; mergeFrom, by
     * contrast, only accepts 0 to 4.
     */
    public SurveyQuestion setOptionType(int value) {
        this.optionType_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasOptionType() {
        return (this.bitField0_ & 4) != 0;
    }

    public SurveyQuestion clearOptionType() {
        this.optionType_ = 0;
        this.bitField0_ &= -5;
        return this;
    }

    public SurveyQuestion() {
        // Starting from clear() gives empty strings, an empty option array and no presence bits
        // instead of Java's null defaults.
        clear();
    }

    public SurveyQuestion clear() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19420);
        if (proxyResult.isSupported) {
            return (SurveyQuestion) proxyResult.result;
        }
        this.bitField0_ = 0;
        this.questionKey_ = "";
        this.questionContent_ = "";
        this.optionList = SurveyOption.emptyArray();
        this.optionType_ = 0;
        // -1 marks the cached serialized size as not yet computed, so it is recomputed after this
        // reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19418).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                output.a(1, this.questionKey_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.a(2, this.questionContent_);
            }
            // Each non-null option becomes its own field 3 record; the null skip must match
            // computeSerializedSize, or the reported size would differ from the bytes written.
            if (this.optionList != null && this.optionList.length > 0) {
                for (int i = 0; i < this.optionList.length; i++) {
                    SurveyOption element = this.optionList[i];
                    if (element != null) {
                        output.b(3, element);
                    }
                }
            }
            if ((this.bitField0_ & 4) != 0) {
                output.a(4, this.optionType_);
            }
            // Called last so anything the base class writes follows this message's own fields.
            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19419);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.b(1, this.questionKey_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.b(2, this.questionContent_);
        }
        if (this.optionList != null && this.optionList.length > 0) {
            for (int i = 0; i < this.optionList.length; i++) {
                SurveyOption element = this.optionList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.d(3, element);
                }
            }
        }
        if ((this.bitField0_ & 4) != 0) {
            // Field 4 is added only when its presence bit is set, matching writeTo; a type of 0
            // that was explicitly set still counts.
            return size + CodedOutputByteBufferNano.g(4, this.optionType_);
        }
        return size;
    }

    @Override
    public SurveyQuestion mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19423);
        if (proxyResult.isSupported) {
            return (SurveyQuestion) proxyResult.result;
        }
        while (true) {
            // A tag is the field number shifted left by three, ORed with the wire type: 10 is
            // field 1 and 18 field 2, both length-delimited; 26 is field 3, length-delimited; 32
            // is field 4 as a varint.
            int tag = input.a();
            // A zero tag ends the loop and returns the merged message.
            if (tag == 0) {
                return this;
            }
            if (tag != 10) {
                if (tag != 18) {
                    if (tag != 26) {
                        if (tag != 32) {
                            // Any other tag is handed to WireFormatNano; when that returns false,
                            // parsing stops and the message read so far is returned.
                            if (!WireFormatNano.a(input, tag)) {
                                return this;
                            }
                        } else {
                            int value = input.g();
                            // Only 0 to 4 are stored. Any other value, such as 7, is dropped,
                            // leaving the earlier type and its presence bit unchanged.
                            switch (value) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                    this.optionType_ = value;
                                    this.bitField0_ |= 4;
                                    break;
                                default:
                                    break;
                            }
                        }
                    } else {
                        // Options append to the existing list rather than replacing it: with 2
                        // existing entries and arrayLength 3, tempArray has length 5, entries 0
                        // and 1 are copied, and slots 2, 3 and 4 are filled from the input.
                        int arrayLength = WireFormatNano.b(input, 26);
                        int i = this.optionList == null ? 0 : this.optionList.length;
                        SurveyOption[] tempArray = new SurveyOption[(arrayLength + i)];
                        if (i != 0) {
                            System.arraycopy(this.optionList, 0, tempArray, 0, i);
                        }
                        while (i < tempArray.length - 1) {
                            tempArray[i] = new SurveyOption();
                            input.a(tempArray[i]);
                            // input.a() is called between elements but not after the last one. In
                            // the example above it runs after slots 2 and 3, and the main loop
                            // reads the next tag itself.
                            input.a();
                            i++;
                        }
                        tempArray[i] = new SurveyOption();
                        input.a(tempArray[i]);
                        this.optionList = tempArray;
                    }
                } else {
                    this.questionContent_ = input.k();
                    this.bitField0_ |= 2;
                }
            } else {
                this.questionKey_ = input.k();
                this.bitField0_ |= 1;
            }
        }
    }

    public static SurveyQuestion parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19421);
        if (proxyResult.isSupported) {
            return (SurveyQuestion) proxyResult.result;
        }
        // Merging into a new instance means the result holds only what the bytes contain on top of
        // the cleared defaults.
        return (SurveyQuestion) MessageNano.mergeFrom(new SurveyQuestion(), data);
    }

    public static SurveyQuestion parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19416);
        if (proxyResult.isSupported) {
            return (SurveyQuestion) proxyResult.result;
        }
        // Reads from the stream's current position until a zero tag or a stop from WireFormatNano.
        return new SurveyQuestion().mergeFrom(input);
    }
}
