/*
 * Holds a response made of an error number, an error tip string and an optional nested
 * VocabularyTestReport, and converts it to and from the protocol buffer wire format through the
 * nano runtime. bitField0_ tracks whether the two plain fields are present, with bit 1 for errNo_
 * and bit 2 for errTips_, while the nested report counts as present whenever it is non-null.
 * writeTo and computeSerializedSize walk the same fields in the same order under the same tests,
 * so the computed size matches the bytes written, and mergeFrom sets the same bits those two
 * methods read. Several methods first let a PatchProxy redirect take the call and return its
 * result in place of running the body.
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

public final class RespOfGetUserVocabularyTestReport extends MessageNano {
    /**
     * Shared zero-length array handed out by emptyArray; being volatile means a thread that sees
     * it non-null outside the lock also sees the finished array.
     */
    private static volatile RespOfGetUserVocabularyTestReport[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits decide on their own whether writeTo emits errNo_ and errTips_, so a field set
     * to its default value is still written.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    public VocabularyTestReport testReport;

    public static RespOfGetUserVocabularyTestReport[] emptyArray() {
        // Checked once without the lock and again inside it, so the array is created only once
        // even when several threads race on the first call.
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfGetUserVocabularyTestReport[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfGetUserVocabularyTestReport setErrNo(int errNo) {
        this.errNo_ = errNo;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfGetUserVocabularyTestReport clearErrNo() {
        this.errNo_ = 0;
        // -2 is ~1 in two's complement, so only the errNo_ bit drops and the errTips_ bit stays;
        // for example 3 & -2 = 2.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfGetUserVocabularyTestReport setErrTips(String errTips) {
        // When the redirect reports that it handles this call, its result is returned and the null
        // check below never runs.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 20205);
        if (proxy.isSupported) {
            return (RespOfGetUserVocabularyTestReport) proxy.result;
        }
        // Null is refused with a NullPointerException rather than being taken as a request to
        // unset the field; clearErrTips is what unsets it.
        if (errTips != null) {
            this.errTips_ = errTips;
            this.bitField0_ |= 2;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfGetUserVocabularyTestReport clearErrTips() {
        this.errTips_ = "";
        // -3 is ~2, so only the errTips_ bit drops; for example 3 & -3 = 1.
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfGetUserVocabularyTestReport() {
        clear();
    }

    public RespOfGetUserVocabularyTestReport clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.testReport = null;
        // -1 drops any size the MessageNano base has cached, so the next size query recomputes it
        // after the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // The whole body is skipped when the redirect handles the call; otherwise fields 1, 2 and
        // 3 go out in that order, each only when present, before the base-class writeTo runs.
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 20206).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.a(1, this.errNo_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.a(2, this.errTips_);
            }
            // The nested report has no presence bit; being non-null is the only thing that makes
            // it written as field 3.
            VocabularyTestReport vocabularyTestReport = this.testReport;
            if (vocabularyTestReport != null) {
                codedOutputByteBufferNano.b(3, vocabularyTestReport);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20207);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Must add exactly the fields writeTo emits, under the same conditions, or the cached size
        // will disagree with the bytes actually written.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(2, this.errTips_);
        }
        VocabularyTestReport vocabularyTestReport = this.testReport;
        return vocabularyTestReport != null ? computeSerializedSize + CodedOutputByteBufferNano.d(3, vocabularyTestReport) : computeSerializedSize;
    }

    @Override
    public RespOfGetUserVocabularyTestReport mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20209);
        if (proxy.isSupported) {
            return (RespOfGetUserVocabularyTestReport) proxy.result;
        }
        while (true) {
            // A tag packs field number and wire type as field << 3 | type, so 8 is field 1 as a
            // varint and 18 and 26 are fields 2 and 3 as length-delimited; 0 ends the loop.
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.errNo_ = input.g();
                // A repeated field 1 overwrites the earlier value, so the last errNo_ in the
                // stream wins.
                this.bitField0_ |= 1;
            } else if (tag == 18) {
                this.errTips_ = input.k();
                this.bitField0_ |= 2;
            } else if (tag == 26) {
                // An existing report is reused, so a second field 3, or a merge into an already
                // filled message, merges into the same nested object instead of replacing it.
                if (this.testReport == null) {
                    this.testReport = new VocabularyTestReport();
                }
                input.a(this.testReport);
            } else if (!WireFormatNano.a(input, tag)) {
                return this;
            }
        }
    }

    public static RespOfGetUserVocabularyTestReport parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bytes}, null, changeQuickRedirect, true, 20208);
        if (proxy.isSupported) {
            return (RespOfGetUserVocabularyTestReport) proxy.result;
        }
        // Builds a fresh message and fills it from the whole byte array through the base-class
        // mergeFrom; malformed input surfaces as InvalidProtocolBufferNanoException.
        return (RespOfGetUserVocabularyTestReport) MessageNano.mergeFrom(new RespOfGetUserVocabularyTestReport(), bytes);
    }

    public static RespOfGetUserVocabularyTestReport parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20204);
        if (proxy.isSupported) {
            return (RespOfGetUserVocabularyTestReport) proxy.result;
        }
        // Reads from the stream's current position until the tag loop in mergeFrom returns.
        return new RespOfGetUserVocabularyTestReport().mergeFrom(input);
    }
}
