/*
 * Holds three optional int counters at protobuf fields 1, 2 and 3 and converts them to and from
 * the wire format. Each setter stores the value and raises one bit of bitField0_. writeTo and
 * computeSerializedSize test that bit before emitting or counting a field, and mergeFrom raises it
 * as it reads, so a counter explicitly set to 0 is still serialized. The setters do not go through
 * PatchProxy; the serialization and parse methods do.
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

public final class MaxBehavior extends MessageNano {

    public static ChangeQuickRedirect changeQuickRedirect;

    private static volatile MaxBehavior[] _emptyArray;
    private int allCount_;
    /**
     * Presence bits: 1 for allCount_, 2 for replayCount_, 4 for questionCount_.
     */
    private int bitField0_;
    private int questionCount_;
    private int replayCount_;

    /**
     * Double-checked under the InternalNano.c lock so that concurrent first calls share one
     * zero-length array.
     */
    public static MaxBehavior[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new MaxBehavior[0];
                }
            }
        }
        return _emptyArray;
    }

    public MaxBehavior() {
        clear();
    }

    public int getAllCount() {
        return allCount_;
    }

    /**
     * Tells an unset count from one set to 0, since getAllCount returns 0 in both cases.
     */
    public boolean hasAllCount() {
        return (bitField0_ & 1) != 0;
    }

    public MaxBehavior setAllCount(int value) {
        allCount_ = value;
        bitField0_ |= 1;
        return this;
    }

    public MaxBehavior clearAllCount() {
        allCount_ = 0;
        // Drops only bit 1: with bits 0b101, 0b101 & ~1 leaves 0b100, so questionCount_ stays
        // serialized while replayCount_ stays unset.
        bitField0_ = (~1) & bitField0_;
        return this;
    }

    public int getReplayCount() {
        return replayCount_;
    }

    public boolean hasReplayCount() {
        return (bitField0_ & 2) != 0;
    }

    public MaxBehavior setReplayCount(int value) {
        replayCount_ = value;
        bitField0_ |= 2;
        return this;
    }

    public MaxBehavior clearReplayCount() {
        replayCount_ = 0;
        bitField0_ = (~2) & bitField0_;
        return this;
    }

    public int getQuestionCount() {
        return questionCount_;
    }

    public boolean hasQuestionCount() {
        return (bitField0_ & 4) != 0;
    }

    public MaxBehavior setQuestionCount(int value) {
        questionCount_ = value;
        bitField0_ |= 4;
        return this;
    }

    public MaxBehavior clearQuestionCount() {
        questionCount_ = 0;
        bitField0_ = (~4) & bitField0_;
        return this;
    }

    public MaxBehavior clear() {
        bitField0_ = 0;
        allCount_ = 0;
        replayCount_ = 0;
        questionCount_ = 0;
        // -1 marks MessageNano's cached size as not computed, so a size from before the reset is
        // not reused.
        cachedSize = -1;
        return this;
    }

    /**
     * Emits each counter only when its bit is set, in field order 1, 2, 3, then runs
     * MessageNano.writeTo; computeSerializedSize must count exactly the same fields.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18957);
        if (proxyResult.isSupported) {
            return;
        }
        if ((bitField0_ & 1) != 0) {
            output.a(1, allCount_);
        }
        if ((bitField0_ & 2) != 0) {
            output.a(2, replayCount_);
        }
        if ((bitField0_ & 4) != 0) {
            output.a(3, questionCount_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18958);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // Starts from the superclass size and adds one term per set counter; the early return for
        // field 3 gives the same total as adding and falling through.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, allCount_);
        }
        if ((bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.g(2, replayCount_);
        }
        if ((bitField0_ & 4) != 0) {
            return size + CodedOutputByteBufferNano.g(3, questionCount_);
        }
        return size;
    }

    /**
     * Tags are field << 3 | wire type: 8 = (1 << 3) | 0, 16 = (2 << 3) | 0 and 24 = (3 << 3) | 0
     * are varint fields 1 to 3. Nothing is reset first, so counters the input does not carry keep
     * their earlier values and bits.
     */
    @Override
    public MaxBehavior mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18961);
        if (proxyResult.isSupported) {
            return (MaxBehavior) proxyResult.result;
        }
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                allCount_ = input.g();
                bitField0_ |= 1;
            } else if (tag == 16) {
                replayCount_ = input.g();
                bitField0_ |= 2;
            } else if (tag != 24) {
                // Any other tag goes to WireFormatNano.a; a false result stops the merge with the
                // counters read so far.
                if (!WireFormatNano.a(input, tag)) {
                    return this;
                }
            } else {
                questionCount_ = input.g();
                bitField0_ |= 4;
            }
        }
    }

    /**
     * Starts from a new instance, so all three bits begin cleared and only counters present in
     * data end up set.
     */
    public static MaxBehavior parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18959);
        if (proxyResult.isSupported) {
            return (MaxBehavior) proxyResult.result;
        }
        return MessageNano.mergeFrom(new MaxBehavior(), data);
    }

    public static MaxBehavior parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18960);
        if (proxyResult.isSupported) {
            return (MaxBehavior) proxyResult.result;
        }
        return new MaxBehavior().mergeFrom(input);
    }
}
