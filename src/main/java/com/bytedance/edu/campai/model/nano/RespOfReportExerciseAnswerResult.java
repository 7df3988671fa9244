/*
 * Holds the response to an exercise-answer report as a nano protobuf message: an error number and
 * text, a coinRewards map from Long to Integer, and coinInLesson_. errNo_, errTips_ and
 * coinInLesson_ track presence in bitField0_ (bits 1, 2 and 4), while coinRewards counts as
 * present when non-null. writeTo and computeSerializedSize visit fields 1 to 4 under matching
 * conditions, and mergeFrom reads them back by tag, building map entries with one factory fetched
 * per call. Methods routed through PatchProxy.proxy return the proxy's result in place of their
 * own body when it reports isSupported.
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

public final class RespOfReportExerciseAnswerResult extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One shared zero-length array, created lazily; volatile so the double-checked lock in
     * emptyArray publishes it safely across threads.
     */
    private static volatile RespOfReportExerciseAnswerResult[] _emptyArray;
    /**
     * Bit values are not field numbers: bit 4 belongs to coinInLesson_, which is field 4, and the
     * map, field 3, has no bit.
     */
    private int bitField0_;
    /**
     * Null means no entries were set or read; writeTo and computeSerializedSize skip it, and clear
     * sets it back to null rather than emptying it.
     */
    public Map<Long, Integer> coinRewards;
    private int coinInLesson_;
    private int errNo_;
    private String errTips_;

    public static RespOfReportExerciseAnswerResult[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfReportExerciseAnswerResult[0];
                }
            }
        }

        return _emptyArray;
    }

    public RespOfReportExerciseAnswerResult() {
        // clear gives errTips_ the value "" and cachedSize the value -1, so a new message starts
        // with no null string and no stale size.
        clear();
    }

    public static RespOfReportExerciseAnswerResult parseFrom(byte[] bs) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bs}, null, changeQuickRedirect, true, 20347);
        if (result.isSupported) {
            return (RespOfReportExerciseAnswerResult) result.result;
        } else {
            // Malformed bytes surface as InvalidProtocolBufferNanoException from merging into the
            // new instance.
            return MessageNano.mergeFrom(new RespOfReportExerciseAnswerResult(), bs);
        }
    }

    public static RespOfReportExerciseAnswerResult parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20351);
        return result.isSupported ? (RespOfReportExerciseAnswerResult) result.result : (new RespOfReportExerciseAnswerResult()).mergeFrom(input);
    }

    public int getErrNo() {
        return errNo_;
    }

    public RespOfReportExerciseAnswerResult setErrNo(int errNo) {
        errNo_ = errNo;
        bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (bitField0_ & 1) != 0;
    }

    public RespOfReportExerciseAnswerResult clearErrNo() {
        errNo_ = 0;
        bitField0_ &= ~1;
        return this;
    }

    public String getErrTips() {
        return errTips_;
    }

    public RespOfReportExerciseAnswerResult setErrTips(String errTips) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 20350);
        if (result.isSupported) {
            return (RespOfReportExerciseAnswerResult) result.result;
        } else if (errTips == null) {
            // Null is rejected so writeTo never has to encode a null string; clearErrTips unsets
            // the field instead.
            throw new NullPointerException();
        } else {
            errTips_ = errTips;
            bitField0_ |= 2;
            return this;
        }
    }

    public boolean hasErrTips() {
        return (bitField0_ & 2) != 0;
    }

    public RespOfReportExerciseAnswerResult clearErrTips() {
        // Reset to "" rather than null so getErrTips stays non-null after a clear.
        errTips_ = "";
        bitField0_ &= ~2;
        return this;
    }

    public int getCoinInLesson() {
        return coinInLesson_;
    }

    public RespOfReportExerciseAnswerResult setCoinInLesson(int coinInLesson) {
        coinInLesson_ = coinInLesson;
        // setCoinInLesson(0) still sets bit 4, so 0 is serialized; only clearCoinInLesson stops
        // field 4 from being written.
        bitField0_ |= 4;
        return this;
    }

    public boolean hasCoinInLesson() {
        return (bitField0_ & 4) != 0;
    }

    public RespOfReportExerciseAnswerResult clearCoinInLesson() {
        coinInLesson_ = 0;
        bitField0_ &= ~4;
        return this;
    }

    public RespOfReportExerciseAnswerResult clear() {
        bitField0_ = 0;
        errNo_ = 0;
        errTips_ = "";
        coinRewards = null;
        coinInLesson_ = 0;
        // -1 marks any cached serialized size as stale after the reset.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20348);
        if (!result.isSupported) {
            if ((bitField0_ & 1) != 0) {
                output.a(1, errNo_);
            }

            if ((bitField0_ & 2) != 0) {
                output.writeString(2, errTips_);
            }

            if (coinRewards != null) {
                // Writes the entries under field 3; the codes 3 and 5 describe the key and value
                // types and must match those given to computeMapFieldSize and mergeMapEntry.
                InternalNano.serializeMapField(output, coinRewards, 3, 3, 5);
            }

            if ((bitField0_ & 4) != 0) {
                // Written after the map so the output stays in field-number order 1, 2, 3, 4,
                // ahead of the superclass's unknown fields.
                output.a(4, coinInLesson_);
            }

            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20349);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            // Starts from the superclass's size and adds a term per present field under the same
            // tests as writeTo; a mismatch would make the size disagree with the bytes written.
            int size = super.computeSerializedSize();
            if ((bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.g(1, errNo_);
            }

            if ((bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, errTips_);
            }

            if (coinRewards != null) {
                // Same field number and type codes as writeTo, otherwise the computed size and the
                // written map differ.
                size += InternalNano.computeMapFieldSize(coinRewards, 3, 3, 5);
            }

            if ((bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.g(4, coinInLesson_);
            }

            return size;
        }
    }

    @Override
    public RespOfReportExerciseAnswerResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20352);
        if (result.isSupported) {
            return (RespOfReportExerciseAnswerResult) result.result;
        } else {
            // Fetched once per mergeFrom, so every map entry read below uses the same factory.
            MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();

            // Tags are (field number << 3) | wire type; 0 marks the end of input.
            while (true) {
                int tag = input.a();
                if (tag != 0) {
                    if (tag != 8) {
                        if (tag != 18) {
                            if (tag != 26) {
                                // Worked tags: 32 = 4<<3|0 is coinInLesson_ as a varint, 26 =
                                // 3<<3|2 is one length-delimited map entry, 18 = 2<<3|2 is
                                // errTips_ and 8 = 1<<3|0 is errNo_.
                                if (tag != 32) {
                                    // Other tags go to parseUnknownField; a false return ends
                                    // parsing and returns this as read so far.
                                    if (WireFormatNano.parseUnknownField(input, tag)) {
                                        continue;
                                    }

                                    return this;
                                }

                                coinInLesson_ = input.g();
                                bitField0_ |= 4;
                                continue;
                            }

                            // Each tag 26 carries one entry; 8 = 1<<3|0 and 16 = 2<<3|0 are the
                            // entry's key and value tags, both varints. The returned map is stored
                            // back, so a null coinRewards can be replaced by the map that comes
                            // back.
                            coinRewards = InternalNano.mergeMapEntry(input, coinRewards, mapFactory, 3, 5, null, 8, 16);
                            continue;
                        }

                        errTips_ = input.k();
                        bitField0_ |= 2;
                        continue;
                    }

                    errNo_ = input.g();
                    bitField0_ |= 1;
                    continue;
                }

                // Tag 0 marks the end of the input, so the filled message is returned.
                return this;
            }
        }
    }
}
