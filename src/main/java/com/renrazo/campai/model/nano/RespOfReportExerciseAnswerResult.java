/*
 * Holds a decoded response with an error number, error text, a map from Long keys to Integer coin
 * values, an in-lesson coin count, summary text and an audio struct, and converts it to and from
 * the protobuf nano wire format. Four scalar fields record presence in bitField0_ (errNo 1,
 * errTips 2, coinInLesson 4, summaryText 8), while the map and the audio struct count as present
 * whenever they are non-null. writeTo and computeSerializedSize walk fields 1 to 6 in number order
 * under the same presence tests, and mergeFrom reads them back by tag, so a field change must be
 * made in all three. The string setters and the serialize, size and parse methods first consult
 * PatchProxy and return its result when it reports isSupported.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;
import java.util.Map;

public final class RespOfReportExerciseAnswerResult extends com.google.protobuf.nano.MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created lazily by emptyArray and then shared; volatile so a thread that sees it non-null
     * outside the lock also sees the finished array.
     */
    private static volatile RespOfReportExerciseAnswerResult[] _emptyArray;
    /**
     * Has no presence bit: null means absent, and writeTo, computeSerializedSize and clear all
     * treat it that way.
     */
    public AudioStruct summaryAudio;
    // Presence bits of the optional scalar fields
    private int bitField0_;
    private int coinInLesson_;
    /**
     * Field 3; like summaryAudio, its presence is a non-null reference rather than a bit, so an
     * empty but non-null map still reaches the writer.
     */
    public Map<Long, Integer> coinRewards;
    private int errNo_;
    private String errTips_;
    private String summaryText_;

    /**
     * Double-checked locking: the unlocked test skips the lock once the array exists, and the
     * second test inside the lock stops two racing threads from each assigning a new array.
     */
    public static RespOfReportExerciseAnswerResult[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (com.google.protobuf.nano.InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfReportExerciseAnswerResult[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * clear() sets every field to its default, so a new message has no presence bits and empty
     * strings rather than null.
     */
    public RespOfReportExerciseAnswerResult() {
        clear();
    }

    public int getErrNo() {
        return this.errNo_;
    }

    /**
     * The bit is set even when the value is 0, so setErrNo(0) makes hasErrNo true and writeTo
     * emits field 1 with a zero.
     */
    public RespOfReportExerciseAnswerResult setErrNo(int errNo) {
        this.errNo_ = errNo;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfReportExerciseAnswerResult clearErrNo() {
        this.errNo_ = 0;
        // -2 is ~1 in two's complement, so only bit 1 is dropped; e.g. bitField0_ 13 (8|4|1)
        // becomes 12.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    /**
     * Null is rejected with NullPointerException and leaves both the field and its bit unchanged;
     * clearErrTips is the way to unset it.
     */
    public RespOfReportExerciseAnswerResult setErrTips(String errTips) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 19163);
        if (proxy.isSupported) {
            return (RespOfReportExerciseAnswerResult) proxy.result;
        }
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

    public RespOfReportExerciseAnswerResult clearErrTips() {
        // Resets to "" rather than null so getErrTips never returns null after a clear; -3 is ~2,
        // dropping only bit 2.
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public int getCoinInLesson() {
        return this.coinInLesson_;
    }

    public RespOfReportExerciseAnswerResult setCoinInLesson(int coinInLesson) {
        this.coinInLesson_ = coinInLesson;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasCoinInLesson() {
        return (this.bitField0_ & 4) != 0;
    }

    public RespOfReportExerciseAnswerResult clearCoinInLesson() {
        this.coinInLesson_ = 0;
        this.bitField0_ &= -5;
        return this;
    }

    public String getSummaryText() {
        return this.summaryText_;
    }

    public RespOfReportExerciseAnswerResult setSummaryText(String summaryText) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{summaryText}, this, changeQuickRedirect, false, 19160);
        if (proxy.isSupported) {
            return (RespOfReportExerciseAnswerResult) proxy.result;
        }
        if (summaryText != null) {
            this.summaryText_ = summaryText;
            this.bitField0_ |= 8;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasSummaryText() {
        return (this.bitField0_ & 8) != 0;
    }

    public RespOfReportExerciseAnswerResult clearSummaryText() {
        this.summaryText_ = "";
        // -9 is ~8; e.g. bitField0_ 15 becomes 7, leaving errNo, errTips and coinInLesson flagged.
        this.bitField0_ &= -9;
        return this;
    }

    public RespOfReportExerciseAnswerResult clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.coinRewards = null;
        this.coinInLesson_ = 0;
        this.summaryText_ = "";
        this.summaryAudio = null;
        // -1 marks the cached serialized size as not yet computed, so the next size query
        // recomputes it after the reset.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // The body runs only when PatchProxy does not report isSupported; fields go out in
        // ascending field number.
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 19157).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.a(1, this.errNo_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.a(2, this.errTips_);
            }
            Map<Long, Integer> map = this.coinRewards;
            if (map != null) {
                // The trailing 3 and 5 must match the arguments passed for the map in
                // computeSerializedSize, or the computed size will not fit the bytes written.
                com.google.protobuf.nano.InternalNano.a(codedOutputByteBufferNano, map, 3, 3, 5);
            }
            if ((this.bitField0_ & 4) != 0) {
                codedOutputByteBufferNano.a(4, this.coinInLesson_);
            }
            if ((this.bitField0_ & 8) != 0) {
                codedOutputByteBufferNano.a(5, this.summaryText_);
            }
            AudioStruct audioStruct = this.summaryAudio;
            if (audioStruct != null) {
                codedOutputByteBufferNano.b(6, audioStruct);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19158);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Starts from the base class size and adds the same fields under the same tests as
        // writeTo; any mismatch makes the size disagree with the output.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(2, this.errTips_);
        }
        Map<Long, Integer> map = this.coinRewards;
        if (map != null) {
            computeSerializedSize += com.google.protobuf.nano.InternalNano.a(map, 3, 3, 5);
        }
        if ((this.bitField0_ & 4) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(4, this.coinInLesson_);
        }
        if ((this.bitField0_ & 8) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(5, this.summaryText_);
        }
        AudioStruct audioStruct = this.summaryAudio;
        return audioStruct != null ? computeSerializedSize + CodedOutputByteBufferNano.d(6, audioStruct) : computeSerializedSize;
    }

    public RespOfReportExerciseAnswerResult mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19162);
        if (proxy.isSupported) {
            return (RespOfReportExerciseAnswerResult) proxy.result;
        }
        // One map helper is fetched per call and reused for every field 3 record in the stream.
        com.google.protobuf.nano.MapFactories.MapFactory mapHelper = com.google.protobuf.nano.MapFactories.a();
        while (true) {
            // A tag is field number times 8 plus wire type: 8 is field 1 as a varint, 18 field 2
            // length-delimited, 26 field 3, 32 field 4, 42 field 5, 50 field 6, and 0 ends the
            // input.
            int tag = input.a();
            if (tag != 0) {
                if (tag == 8) {
                    // A repeated scalar record overwrites the earlier value, as for every scalar
                    // field here.
                    this.errNo_ = input.g();
                    this.bitField0_ |= 1;
                } else if (tag == 18) {
                    this.errTips_ = input.k();
                    this.bitField0_ |= 2;
                } else if (tag == 26) {
                    // The existing map is passed in and replaced by the returned one; 8 and 16 are
                    // the tags of an entry's key and value, fields 1 and 2 as varints.
                    this.coinRewards = com.google.protobuf.nano.InternalNano.a(input, this.coinRewards, mapHelper, 3, 5, null, 8, 16);
                } else if (tag == 32) {
                    this.coinInLesson_ = input.g();
                    this.bitField0_ |= 4;
                } else if (tag == 42) {
                    this.summaryText_ = input.k();
                    this.bitField0_ |= 8;
                } else if (tag != 50) {
                    // Any other tag goes to WireFormatNano.a, and a false result stops parsing and returns what
                    // was read so far.
                    if (!WireFormatNano.a(input, tag)) {
                        return this;
                    }
                } else {
                    // An existing audio struct is reused and handed to the read below, so a second
                    // field 6 record or a merge into a filled message does not replace the object.
                    if (this.summaryAudio == null) {
                        this.summaryAudio = new AudioStruct();
                    }
                    input.a(this.summaryAudio);
                }
            } else {
                return this;
            }
        }
    }

    public static RespOfReportExerciseAnswerResult parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19161);
        // Builds a fresh message and fills it from the whole byte array through
        // MessageNano.mergeFrom.
        return proxy.isSupported ? (RespOfReportExerciseAnswerResult) proxy.result : (RespOfReportExerciseAnswerResult) com.google.protobuf.nano.MessageNano.mergeFrom(new RespOfReportExerciseAnswerResult(), data);
    }

    public static RespOfReportExerciseAnswerResult parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19159);
        // Reads from an open stream until tag 0 or a false result from WireFormatNano.a; unlike
        // the byte-array form it declares IOException.
        return proxy.isSupported ? (RespOfReportExerciseAnswerResult) proxy.result : new RespOfReportExerciseAnswerResult().mergeFrom(input);
    }
}
