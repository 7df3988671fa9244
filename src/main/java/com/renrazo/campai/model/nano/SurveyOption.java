/*
 * Holds an option key and its content as two optional strings and converts them to and from the
 * protobuf nano wire form. Each string has one bit in bitField0_ (1 optionKey_, 2 optionContent_).
 * The setters set it, the clearers and clear() drop it, and writeTo and computeSerializedSize test
 * it, so an empty string that was set is still written. mergeFrom reads tags 10 and 18 into these
 * fields until a zero tag or a false WireFormatNano.a result. The setters, writeTo,
 * computeSerializedSize, mergeFrom and both parseFrom methods first call PatchProxy.proxy and
 * return its result when isSupported is set.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class SurveyOption extends com.google.protobuf.nano.MessageNano {
    /**
     * One zero-length array shared by every caller of emptyArray; volatile so the double-checked
     * read sees it fully built.
     */
    private static volatile SurveyOption[] _emptyArray;

    private int bitField0_;
    private String optionKey_;
    private String optionContent_;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The outer null test skips the InternalNano.c lock after the first call; the inner test keeps
     * two threads that raced past the outer test from each making an array.
     */
    public static SurveyOption[] emptyArray() {
        if (_emptyArray == null) {
            synchronized(com.google.protobuf.nano.InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new SurveyOption[0];
                }
            }
        }

        return _emptyArray;
    }

    public String getOptionKey() {
        return this.optionKey_;
    }

    public SurveyOption setOptionKey(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19414);
        if (result.isSupported) {
            return (SurveyOption) result.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.optionKey_ = value;
            this.bitField0_ |= 1;
            return this;
        }
    }

    public boolean hasOptionKey() {
        return (this.bitField0_ & 1) != 0;
    }

    public SurveyOption clearOptionKey() {
        this.optionKey_ = "";
        // -2 is ~1: drops only the optionKey_ bit, leaving optionContent_ and its bit as they
        // were.
        this.bitField0_ &= -2;
        return this;
    }

    public String getOptionContent() {
        return this.optionContent_;
    }

    public SurveyOption setOptionContent(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19409);
        if (result.isSupported) {
            return (SurveyOption) result.result;
        } else if (value == null) {
            // Same null rule as setOptionKey: the old content and bit stay.
            throw new NullPointerException();
        } else {
            this.optionContent_ = value;
            this.bitField0_ |= 2;
            return this;
        }
    }

    public boolean hasOptionContent() {
        return (this.bitField0_ & 2) != 0;
    }

    public SurveyOption clearOptionContent() {
        this.optionContent_ = "";
        // -3 is ~2: drops only the optionContent_ bit.
        this.bitField0_ &= -3;
        return this;
    }

    public SurveyOption() {
        // New instances start cleared, which both parseFrom methods rely on.
        this.clear();
    }

    public SurveyOption clear() {
        this.bitField0_ = 0;
        this.optionKey_ = "";
        this.optionContent_ = "";
        // -1 marks the size as not yet computed, so a cached size from before the reset is not
        // reused.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // On isSupported nothing below runs. Otherwise field 1 is written before field 2, each
        // only when its bit is set, under the same tests as computeSerializedSize, so the two must
        // change together.
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19410).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                output.a(1, this.optionKey_);
            }

            if ((this.bitField0_ & 2) != 0) {
                output.a(2, this.optionContent_);
            }

            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19411);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            // With bitField0_ = 0 no term is added and only the base size is returned; with
            // bitField0_ = 3 both fields add their size.
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.b(1, this.optionKey_);
            }

            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.b(2, this.optionContent_);
            }

            return size;
        }
    }

    @Override
    public SurveyOption mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        // Not cleared first: a field absent from the input keeps its value and bit, and one seen
        // twice keeps the later value.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19412);
        if (result.isSupported) {
            return (SurveyOption) result.result;
        } else {
            while(true) {
                while(true) {
                    // tag = (field number << 3) | wire type; 0 marks the end of input
                    int tag = input.a();
                    if (tag == 0) {
                        return this;
                    }

                    // Tags 10 and 18 are fields 1 and 2 with wire type 2; for example 18 = (2 <<
                    // 3) | 2. Any other tag goes to WireFormatNano.a, and a false result ends the parse.
                    if (tag != 10) {
                        if (tag != 18) {
                            if (!WireFormatNano.a(input, tag)) {
                                return this;
                            }
                        } else {
                            this.optionContent_ = input.k();
                            this.bitField0_ |= 2;
                        }
                    } else {
                        this.optionKey_ = input.k();
                        this.bitField0_ |= 1;
                    }
                }
            }
        }
    }

    public static SurveyOption parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19413);
        if (result.isSupported) {
            return (SurveyOption) result.result;
        } else {
            // Parses into a new cleared instance, so no earlier state carries over.
            return com.google.protobuf.nano.MessageNano.mergeFrom(new SurveyOption(), data);
        }
    }

    public static SurveyOption parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19415);
        if (result.isSupported) {
            return (SurveyOption) result.result;
        } else {
            // Fills a fresh instance from the stream until mergeFrom returns.
            return (new SurveyOption()).mergeFrom(input);
        }
    }
}
