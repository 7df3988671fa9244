/*
 * Holds a response message with an error number, an error text, a finish value, one nested
 * SurveyTemplate and a list of SurveyQuestionResult entries, and converts it to and from the
 * protobuf wire format. Bits 1, 2 and 4 of bitField0_ record whether the three scalar fields are
 * set. The setters and mergeFrom raise those bits, the clear methods lower them, and writeTo and
 * computeSerializedSize emit only the fields whose bit is up. surveyData and userSurveyResult
 * count as present when non-null or non-empty. The constructor runs clear(), so parsing starts
 * from zero values and no bits. Most methods first offer the call to PatchProxy and return its
 * result when it reports isSupported.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class WebRespOfGetUserSurveyTemplate extends com.google.protobuf.nano.MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Zero-length array shared by all callers of emptyArray(). It is volatile, so a reference set
     * inside the lock is visible to threads that read it without locking.
     */
    private static volatile WebRespOfGetUserSurveyTemplate[] _emptyArray;
    /**
     * Presence bits: 1 for errNo_, 2 for errTips_ and 4 for finish_. surveyData and
     * userSurveyResult have no bit and are judged by null or length instead.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    public SurveyQuestionResult[] userSurveyResult;
    private int finish_;
    public SurveyTemplate surveyData;

    public static WebRespOfGetUserSurveyTemplate[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (com.google.protobuf.nano.InternalNano.c) {
                // The second check inside the lock means two threads racing on the first call
                // still create only one array.
                if (_emptyArray == null) {
                    _emptyArray = new WebRespOfGetUserSurveyTemplate[0];
                }
            }
        }
        return _emptyArray;
    }

    public WebRespOfGetUserSurveyTemplate() {
        clear();
    }

    public static WebRespOfGetUserSurveyTemplate parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // When PatchProxy.proxy reports isSupported, its result replaces this method's own work.
        // The same guard opens every method here that calls PatchProxy.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19609);
        if (result.isSupported) {
            return (WebRespOfGetUserSurveyTemplate) result.result;
        }
        return com.google.protobuf.nano.MessageNano.mergeFrom(new WebRespOfGetUserSurveyTemplate(), data);
    }

    public static WebRespOfGetUserSurveyTemplate parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19613);
        if (result.isSupported) {
            return (WebRespOfGetUserSurveyTemplate) result.result;
        }
        return new WebRespOfGetUserSurveyTemplate().mergeFrom(input);
    }

    public WebRespOfGetUserSurveyTemplate clear() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19610);
        if (result.isSupported) {
            return (WebRespOfGetUserSurveyTemplate) result.result;
        }
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.surveyData = null;
        this.finish_ = 0;
        // Resets to the shared empty array rather than null, so writeTo and computeSerializedSize
        // see length 0 and emit nothing for field 5.
        this.userSurveyResult = SurveyQuestionResult.emptyArray();
        // -1 marks that no serialized size is cached, so a size computed before clear() is not
        // reused.
        this.cachedSize = -1;
        return this;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public WebRespOfGetUserSurveyTemplate setErrNo(int value) {
        this.errNo_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public WebRespOfGetUserSurveyTemplate clearErrNo() {
        this.errNo_ = 0;
        // -2 is every bit except 1, so only the errNo_ bit drops. clearErrTips and clearFinish use
        // -3 and -5 the same way for bits 2 and 4.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public WebRespOfGetUserSurveyTemplate setErrTips(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19614);
        if (result.isSupported) {
            return (WebRespOfGetUserSurveyTemplate) result.result;
        }
        // A null value throws NullPointerException and leaves errTips_ and bit 2 unchanged.
        if (value != null) {
            this.errTips_ = value;
            this.bitField0_ |= 2;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public WebRespOfGetUserSurveyTemplate clearErrTips() {
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public int getFinish() {
        return this.finish_;
    }

    public WebRespOfGetUserSurveyTemplate setFinish(int value) {
        this.finish_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasFinish() {
        return (this.bitField0_ & 4) != 0;
    }

    public WebRespOfGetUserSurveyTemplate clearFinish() {
        this.finish_ = 0;
        this.bitField0_ &= -5;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19611).isSupported) {
            return;
        }
        // Fields go out in number order 1 to 4, then each element of userSurveyResult as its own
        // field 5. Null elements are skipped, so a three-slot array with one null writes two
        // entries.
        if ((this.bitField0_ & 1) != 0) {
            output.a(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.a(2, this.errTips_);
        }
        if (this.surveyData != null) {
            output.b(3, this.surveyData);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.a(4, this.finish_);
        }
        if (this.userSurveyResult != null && this.userSurveyResult.length > 0) {
            for (int i = 0; i < this.userSurveyResult.length; i++) {
                SurveyQuestionResult element = this.userSurveyResult[i];
                if (element != null) {
                    output.b(5, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19612);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Must count exactly the fields writeTo writes, under the same tests, starting from the
        // base class size; otherwise the computed size would not match the bytes written.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.b(2, this.errTips_);
        }
        if (this.surveyData != null) {
            size += CodedOutputByteBufferNano.d(3, this.surveyData);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.g(4, this.finish_);
        }
        if (this.userSurveyResult == null || this.userSurveyResult.length <= 0) {
            return size;
        }
        int i = 0;
        int size2 = size;
        while (i < this.userSurveyResult.length) {
            SurveyQuestionResult element = this.userSurveyResult[i];
            if (element != null) {
                size2 += CodedOutputByteBufferNano.d(5, element);
            }
            i++;
        }
        return size2;
    }

    @Override
    public WebRespOfGetUserSurveyTemplate mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19615);
        if (result.isSupported) {
            return (WebRespOfGetUserSurveyTemplate) result.result;
        }
        while (true) {
            // Tags follow the protobuf rule of field number times 8 plus wire type. 8 and 32 are
            // fields 1 and 4 as varints, and 18, 26 and 42 are fields 2, 3 and 5 as
            // length-delimited data. A tag of 0 ends parsing.
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.errNo_ = input.g();
                this.bitField0_ |= 1;
            } else if (tag == 18) {
                this.errTips_ = input.k();
                this.bitField0_ |= 2;
            } else if (tag == 26) {
                // An existing surveyData is reused, so several field-3 records merge into one
                // SurveyTemplate instead of the last one replacing it.
                if (this.surveyData == null) {
                    this.surveyData = new SurveyTemplate();
                }
                input.a(this.surveyData);
            } else if (tag == 32) {
                this.finish_ = input.g();
                this.bitField0_ |= 4;
            } else if (tag == 42) {
                int arrayLength = WireFormatNano.b(input, 42);
                int i;
                if (this.userSurveyResult == null) {
                    i = 0;
                } else {
                    i = this.userSurveyResult.length;
                }
                // The array grows by arrayLength and keeps earlier entries. With 2 existing and
                // arrayLength 3, newArray has length 5. Slots 2 and 3 are filled inside the loop,
                // each followed by input.a(), and slot 4 is filled after the loop with no trailing
                // call.
                SurveyQuestionResult[] newArray = new SurveyQuestionResult[(arrayLength + i)];
                if (i != 0) {
                    System.arraycopy(this.userSurveyResult, 0, newArray, 0, i);
                }
                while (i < newArray.length - 1) {
                    newArray[i] = new SurveyQuestionResult();
                    input.a(newArray[i]);
                    input.a();
                    i++;
                }
                newArray[i] = new SurveyQuestionResult();
                input.a(newArray[i]);
                this.userSurveyResult = newArray;
            } else if (!WireFormatNano.a(input, tag)) {
                return this;
            }
        }
    }
}
