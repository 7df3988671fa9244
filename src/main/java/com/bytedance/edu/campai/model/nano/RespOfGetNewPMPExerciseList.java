/*
 * Holds a response carrying an error number, error tip text, a practice id, a repeated list of
 * Exercise messages and a stop flag, encoded as a protocol buffer nano message. Presence of the
 * four scalar fields is kept as bits in bitField0_, which decide what writeTo emits and what
 * computeSerializedSize counts; the exercise list is emitted whenever it has non-null elements.
 * mergeFrom appends parsed exercises to any already held, overwrites scalars, and accepts a stop
 * flag only for a small set of values. Several methods defer to PatchProxy first and return its
 * result instead when it reports support.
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

public final class RespOfGetNewPMPExerciseList extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared zero-length array, created lazily under the library lock; volatile makes the
     * double-checked read in emptyArray see a fully built array.
     */
    private static volatile RespOfGetNewPMPExerciseList[] _emptyArray;
    /**
     * Bit 1 marks errNo, 2 errTips, 4 practiceId and 8 stopFlag; clear resets all of them to 0.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    private long practiceId_;
    /**
     * No presence bit; an empty array and null both mean no exercises on the wire, and null
     * entries are never written.
     */
    public Exercise[] exerciseList;
    private int stopFlag_;

    public static RespOfGetNewPMPExerciseList[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfGetNewPMPExerciseList[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfGetNewPMPExerciseList setErrNo(int value) {
        this.errNo_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfGetNewPMPExerciseList clearErrNo() {
        this.errNo_ = 0;
        // -2 equals ~1, so only the errNo bit drops while the others keep their state.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfGetNewPMPExerciseList setErrTips(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 20087);
        if (proxy.isSupported) {
            return (RespOfGetNewPMPExerciseList) proxy.result;
        }
        // Rejects null so errTips_ stays non-null, which writeString in writeTo relies on when the
        // bit is set.
        if (value == null) {
            throw new NullPointerException();
        }
        this.errTips_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfGetNewPMPExerciseList clearErrTips() {
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public long getPracticeId() {
        return this.practiceId_;
    }

    public RespOfGetNewPMPExerciseList setPracticeId(long value) {
        this.practiceId_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasPracticeId() {
        return (this.bitField0_ & 4) != 0;
    }

    public RespOfGetNewPMPExerciseList clearPracticeId() {
        this.practiceId_ = 0;
        // -5 equals ~4, clearing only the practiceId bit.
        this.bitField0_ &= -5;
        return this;
    }

    public int getStopFlag() {
        return this.stopFlag_;
    }

    public RespOfGetNewPMPExerciseList setStopFlag(int value) {
        // Unlike mergeFrom, this setter stores any int without checking it against the accepted
        // stop flag values.
        this.stopFlag_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasStopFlag() {
        return (this.bitField0_ & 8) != 0;
    }

    public RespOfGetNewPMPExerciseList clearStopFlag() {
        this.stopFlag_ = 0;
        // -9 equals ~8, clearing only the stopFlag bit.
        this.bitField0_ &= -9;
        return this;
    }

    public RespOfGetNewPMPExerciseList() {
        clear();
    }

    public RespOfGetNewPMPExerciseList clear() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20084);
        if (proxy.isSupported) {
            return (RespOfGetNewPMPExerciseList) proxy.result;
        }
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        // The practice id is reset alongside the other scalars, and the list becomes the shared
        // empty array rather than null.
        this.practiceId_ = 0;
        this.exerciseList = Exercise.emptyArray();
        this.stopFlag_ = 0;
        // -1 means the size is unknown, so the next size query recomputes it instead of reusing a
        // stale value.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20082).isSupported) {
            return;
        }
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.errTips_);
        }
        if ((this.bitField0_ & 4) != 0) {
            // practiceId is written as int64, so a negative id takes the full 10-byte varint after
            // its one-byte tag.
            output.writeInt64(3, this.practiceId_);
        }
        if (this.exerciseList != null && this.exerciseList.length > 0) {
            int i = 0;
            while (true) {
                Exercise[] exerciseArr = this.exerciseList;
                if (i >= exerciseArr.length) {
                    break;
                }
                Exercise element = exerciseArr[i];
                // Null slots are skipped so a partly filled array still serialises;
                // computeSerializedSize skips the same slots so the sizes agree.
                if (element != null) {
                    output.writeMessage(4, element);
                }
                i++;
            }
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeInt32(5, this.stopFlag_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20083);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Starts from the base class size, then adds each present field; this must mirror writeTo
        // field for field.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        if ((this.bitField0_ & 4) != 0) {
            // Example: practiceId 300 needs a 2-byte varint plus a 1-byte tag, adding 3.
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.practiceId_);
        }
        if (this.exerciseList != null && this.exerciseList.length > 0) {
            int i = 0;
            while (true) {
                Exercise[] exerciseArr = this.exerciseList;
                if (i >= exerciseArr.length) {
                    break;
                }
                Exercise element = exerciseArr[i];
                if (element != null) {
                    // Each element adds its tag, its length prefix and its own serialised size.
                    size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                }
                i++;
            }
        }
        if ((this.bitField0_ & 8) != 0) {
            // The stop flag is the last field, so its size is added in the return itself.
            return size + CodedOutputByteBufferNano.computeInt32Size(5, this.stopFlag_);
        }
        return size;
    }

    @Override
    public RespOfGetNewPMPExerciseList mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20085);
        if (proxy.isSupported) {
            return (RespOfGetNewPMPExerciseList) proxy.result;
        }
        while (true) {
            // A 0 tag means the input is exhausted and the message is returned as parsed.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // 8, 18, 24, 34 and 40 are fields 1 to 5: tag equals field number times 8 plus wire
            // type, 0 for varints and 2 for strings and messages.
            if (tag == 8) {
                this.errNo_ = input.readInt32();
                this.bitField0_ |= 1;
            } else if (tag == 18) {
                this.errTips_ = input.readString();
                this.bitField0_ |= 2;
            } else if (tag == 24) {
                this.practiceId_ = input.readInt64();
                this.bitField0_ |= 4;
            } else if (tag == 34) {
                // Returns the number of back-to-back field 4 records, letting the array be sized
                // once for the whole run.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                Exercise[] exerciseArr = this.exerciseList;
                int length = exerciseArr == null ? 0 : exerciseArr.length;
                // Existing exercises are kept: 1 held plus a run of 2 gives 3 slots, with the old
                // one copied into slot 0.
                Exercise[] exerciseArr2 = new Exercise[(length + arrayLength)];
                if (length != 0) {
                    System.arraycopy(this.exerciseList, 0, exerciseArr2, 0, length);
                }
                // Reads all but the last element of the run, each followed by readTag to swallow
                // the repeated tag 34 before the next one.
                while (length < exerciseArr2.length - 1) {
                    exerciseArr2[length] = new Exercise();
                    input.readMessage(exerciseArr2[length]);
                    input.readTag();
                    length++;
                }
                // The final element is read without consuming a tag, so the outer readTag picks up
                // the next field normally.
                exerciseArr2[length] = new Exercise();
                input.readMessage(exerciseArr2[length]);
                this.exerciseList = exerciseArr2;
            } else if (tag == 40) {
                // Only known stop flag values (0..3) are accepted; others are skipped.
                int readInt32 = input.readInt32();
                // An out-of-range value is still consumed from the input but leaves any earlier
                // stop flag and its bit as they were.
                if (readInt32 == 0 || readInt32 == 1 || readInt32 == 2 || readInt32 == 3) {
                    this.stopFlag_ = readInt32;
                    this.bitField0_ |= 8;
                }
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static RespOfGetNewPMPExerciseList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20086);
        if (proxy.isSupported) {
            return (RespOfGetNewPMPExerciseList) proxy.result;
        }
        // A fresh instance is cleared by its constructor, so no state from elsewhere leaks into
        // the parsed result.
        return MessageNano.mergeFrom(new RespOfGetNewPMPExerciseList(), data);
    }

    public static RespOfGetNewPMPExerciseList parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20088);
        if (proxy.isSupported) {
            return (RespOfGetNewPMPExerciseList) proxy.result;
        }
        // Parses from the buffer's current position, so the caller controls where the message
        // starts in a larger stream.
        return new RespOfGetNewPMPExerciseList().mergeFrom(input);
    }
}
