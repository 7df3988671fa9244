/*
 * Holds a response made of an error number, an error text, a nested study-response context and a
 * map from long keys to int coin values, and converts it to and from the protobuf wire format.
 * Only errNo_ and errTips_ track presence through bitField0_, with bit 1 and bit 2. The context
 * (field 3) and the map (field 4) count as present whenever they are non-null. writeTo and
 * computeSerializedSize must test the same conditions so that the precomputed length matches the
 * bytes written. Most methods with logic first ask PatchProxy.proxy, and when its result is
 * supported they return that result in place of their own body.
 */
package com.bytedance.edu.campai.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;
import java.util.Map;

public final class RespOfReportLessonExerciseAnswer extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One zero-length array, created once by emptyArray and then reused.
     */
    private static volatile RespOfReportLessonExerciseAnswer[] _emptyArray;
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    /**
     * Stays null until a field-4 entry is parsed or a caller assigns a map. While it is null,
     * nothing is written for field 4.
     */
    public Map<Long, Integer> exerciseRewardCoins;
    public UserLessonStudyResponseContext studyRespContext;

    public static RespOfReportLessonExerciseAnswer[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfReportLessonExerciseAnswer[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    /**
     * Sets bit 1 even for 0, so an explicit 0 is still written by writeTo.
     */
    public RespOfReportLessonExerciseAnswer setErrNo(int val) {
        this.errNo_ = val;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfReportLessonExerciseAnswer clearErrNo() {
        this.errNo_ = 0;
        // -2 clears only bit 1; for example, a bitField0_ of 3 becomes 2.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfReportLessonExerciseAnswer setErrTips(String val) {
        // A supported proxy result replaces the null check and assignment entirely.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{val}, this, changeQuickRedirect, false, 20359);
        if (result.isSupported) {
            return (RespOfReportLessonExerciseAnswer) result.result;
        } else if (val == null) {
            // Null throws before anything changes, so the previous text and its bit are kept.
            throw new NullPointerException();
        } else {
            this.errTips_ = val;
            this.bitField0_ |= 2;
            return this;
        }
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfReportLessonExerciseAnswer clearErrTips() {
        this.errTips_ = "";
        // -3 clears only bit 2; for example, 3 becomes 1.
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfReportLessonExerciseAnswer() {
        clear();
    }

    public RespOfReportLessonExerciseAnswer clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.studyRespContext = null;
        // The field is reassigned to null rather than emptied, so a map that a caller handed in is
        // not modified by clear.
        this.exerciseRewardCoins = null;
        // -1 forces the next size query to recompute rather than reuse an old length.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20360).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                output.a(1, this.errNo_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeString(2, this.errTips_);
            }
            UserLessonStudyResponseContext userLessonStudyResponseContext = this.studyRespContext;
            if (userLessonStudyResponseContext != null) {
                output.writeMessage(3, userLessonStudyResponseContext);
            }
            Map<Long, Integer> map = this.exerciseRewardCoins;
            if (map != null) {
                // Each entry is written as field 4. Type codes 3 and 5 are the descriptor codes
                // for int64 keys and int32 values, which matches Map<Long, Integer>.
                InternalNano.serializeMapField(output, map, 4, 3, 5);
            }
            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20361);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        UserLessonStudyResponseContext userLessonStudyResponseContext = this.studyRespContext;
        if (userLessonStudyResponseContext != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, userLessonStudyResponseContext);
        }
        Map<Long, Integer> map = this.exerciseRewardCoins;
        if (map != null) {
            // This uses the same field number and type codes as writeTo. The map is the last
            // field, so its size is added and returned.
            return size + InternalNano.computeMapFieldSize(map, 4, 3, 5);
        }
        return size;
    }

    @Override
    public RespOfReportLessonExerciseAnswer mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20363);
        if (result.isSupported) {
            return (RespOfReportLessonExerciseAnswer) result.result;
        }
        // Obtained once per parse and passed to mergeMapEntry, which uses it to get the map to
        // fill.
        MapFactories.MapFactory entry = MapFactories.getMapFactory();
        while (true) {
            // Tags: 8 is field 1 varint, 18 is field 2 length-delimited, 26 is field 3 (the
            // context) and 34 is field 4 (one map entry); 0 ends the input.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.errNo_ = input.g();
                this.bitField0_ |= 1;
            } else if (tag == 18) {
                this.errTips_ = input.readString();
                this.bitField0_ |= 2;
            } else if (tag != 26) {
                if (tag != 34) {
                    // An unknown field is skipped and not kept. A false return stops parsing, and
                    // the fields read so far remain.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // Each field-4 occurrence holds one key/value pair, with key tag 8 and value
                    // tag 16 for entry fields 1 and 2. The returned map is stored back, so the
                    // field becomes non-null after the first entry. A key seen twice keeps the
                    // later value.
                    this.exerciseRewardCoins = InternalNano.mergeMapEntry(input, this.exerciseRewardCoins, entry, 3, 5, null, 8, 16);
                }
            } else if (this.studyRespContext == null) {
                this.studyRespContext = new UserLessonStudyResponseContext();
                input.readMessage(this.studyRespContext);
            } else {
                // A repeated field 3 merges into the existing context instead of replacing it.
                input.readMessage(this.studyRespContext);
            }
        }
    }

    public static RespOfReportLessonExerciseAnswer parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20362);
        if (result.isSupported) {
            return (RespOfReportLessonExerciseAnswer) result.result;
        }
        // Parses the complete array into a new instance and throws
        // InvalidProtocolBufferNanoException on malformed input.
        return MessageNano.mergeFrom(new RespOfReportLessonExerciseAnswer(), data);
    }

    public static RespOfReportLessonExerciseAnswer parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20364);
        if (result.isSupported) {
            return (RespOfReportLessonExerciseAnswer) result.result;
        }
        // Reads until the stream yields tag 0 or a tag that ends parsing, so the caller decides
        // where the input stops.
        return new RespOfReportLessonExerciseAnswer().mergeFrom(input);
    }
}
