/*
 * Holds a protobuf nano request with three long fields: task id, race time and chosen competitor
 * id. Each field has its own presence bit in bitField0_. Setters and clearers flip those bits, and
 * writeTo, computeSerializedSize and mergeFrom all read the same bits, so a field is encoded only
 * after it has been set or parsed. Each encode and parse method first asks PatchProxy and returns
 * the patched result when it reports support; otherwise the generated body runs. The static
 * parseFrom methods fill a fresh instance through mergeFrom.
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

public final class ReqOfStartKnowledgeRace extends MessageNano {
    /**
     * Shared zero-length array, created on the first emptyArray call; being volatile, the
     * double-checked lock publishes it fully to other threads.
     */
    private static volatile ReqOfStartKnowledgeRace[] _emptyArray;

    public static ReqOfStartKnowledgeRace[] emptyArray() {
        // The second null check inside the lock stops two racing threads from each creating an
        // array, so every call returns the same instance.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfStartKnowledgeRace[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Presence bits are 0x1 for taskId_, 0x2 for raceTime_ and 0x4 for chosenCompetitorId_; a zero
     * value with its bit set is still written, a cleared field is not.
     */
    private int bitField0_;
    private long taskId_;
    private long raceTime_;
    private long chosenCompetitorId_;

    
    public long getTaskId() {
        return taskId_;
    }

    
    /**
     * Stores the value and sets bit 0x1, so setTaskId(0) makes hasTaskId() true and the zero is
     * encoded as field 1.
     */
    public ReqOfStartKnowledgeRace setTaskId(long v) {
        taskId_ = v;
        bitField0_ |= 0x00000001;
        return this;
    }

    
    public boolean hasTaskId() {
        return (bitField0_ & 0x00000001) != 0;
    }

    
    /**
     * Resets both value and bit; afterwards writeTo skips field 1 entirely.
     */
    public ReqOfStartKnowledgeRace clearTaskId() {
        taskId_ = 0L;
        bitField0_ &= ~0x00000001;
        return this;
    }

    
    public long getRaceTime() {
        return raceTime_;
    }

    
    /**
     * Bit 0x2 marks race time present for writeTo and computeSerializedSize alike.
     */
    public ReqOfStartKnowledgeRace setRaceTime(long v) {
        raceTime_ = v;
        bitField0_ |= 0x00000002;
        return this;
    }

    
    public boolean hasRaceTime() {
        return (bitField0_ & 0x00000002) != 0;
    }

    
    public ReqOfStartKnowledgeRace clearRaceTime() {
        raceTime_ = 0L;
        bitField0_ &= ~0x00000002;
        return this;
    }

    
    public long getChosenCompetitorId() {
        return chosenCompetitorId_;
    }

    
    /**
     * Bit 0x4 marks the competitor id present; any long, including 0, is accepted.
     */
    public ReqOfStartKnowledgeRace setChosenCompetitorId(long v) {
        chosenCompetitorId_ = v;
        bitField0_ |= 0x00000004;
        return this;
    }

    
    public boolean hasChosenCompetitorId() {
        return (bitField0_ & 0x00000004) != 0;
    }

    
    public ReqOfStartKnowledgeRace clearChosenCompetitorId() {
        chosenCompetitorId_ = 0L;
        bitField0_ &= ~0x00000004;
        return this;
    }

    /**
     * Relies on clear() for all defaults and for the unknown cached size.
     */
    public ReqOfStartKnowledgeRace() {
        clear();
    }

    /**
     * Resets every value and bit in place, and sets cachedSize to -1 so the MessageNano base
     * recomputes the size rather than reusing a stale one; returns this for chaining.
     */
    public ReqOfStartKnowledgeRace clear() {
        bitField0_ = 0;
        taskId_ = 0L;
        raceTime_ = 0L;
        chosenCompetitorId_ = 0L;
        cachedSize = -1;
        return this;
    }

    @Override
    
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A supported PatchProxy result means the patched code has already written the output, so
        // the body is skipped.
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19790).isSupported) return;
        // Fields go out in ascending number 1, 2, 3, each only when its bit is set.
        if ((bitField0_ & 0x00000001) != 0) {
            output.b(1, taskId_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.b(2, raceTime_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            output.b(3, chosenCompetitorId_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19791);
        if (proxy.isSupported) {
            return ((java.lang.Integer) proxy.result).intValue();
        }
        // Each branch must test the same bit as writeTo, or the computed size would disagree with
        // the bytes written.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano.g(1, taskId_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano.g(2, raceTime_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += CodedOutputByteBufferNano.g(3, chosenCompetitorId_);
        }
        return size;
    }

    @Override
    public ReqOfStartKnowledgeRace mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19794);
        if (proxy.isSupported) {
            return (com.bytedance.edu.campai.model.nano.ReqOfStartKnowledgeRace) proxy.result;
        }
        // Fields absent from the input keep their current values, and a field seen twice keeps the
        // later one.
        while (true) {
            int tag = input.a();
            switch (tag) {
                // A zero tag ends the loop and returns the merged message.
                case 0:
                    return this;
                default: {
                    // Unknown tags are skipped and not stored; a false result ends parsing early.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Protobuf tags are the field number shifted left three plus the wire type, so 8 =
                // 1<<3|0 is field 1 as a varint, and 16 and 24 are fields 2 and 3.
                case 8: {
                    taskId_ = input.f();
                    bitField0_ |= 0x00000001;
                    break;
                }
                case 16: {
                    raceTime_ = input.f();
                    bitField0_ |= 0x00000002;
                    break;
                }
                case 24: {
                    chosenCompetitorId_ = input.f();
                    bitField0_ |= 0x00000004;
                    break;
                }
            }
        }
    }

    
    /**
     * Merges the whole array into a new instance; malformed bytes raise
     * InvalidProtocolBufferNanoException.
     */
    public static ReqOfStartKnowledgeRace parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19792);
        if (proxy.isSupported) {
            return (com.bytedance.edu.campai.model.nano.ReqOfStartKnowledgeRace) proxy.result;
        }
        return MessageNano.mergeFrom(new ReqOfStartKnowledgeRace(), data);
    }

    
    /**
     * Reads into a new instance until mergeFrom stops.
     */
    public static ReqOfStartKnowledgeRace parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19793);
        if (proxy.isSupported) {
            return (com.bytedance.edu.campai.model.nano.ReqOfStartKnowledgeRace) proxy.result;
        }
        return new ReqOfStartKnowledgeRace().mergeFrom(input);
    }

    /**
     * Read by every PatchProxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
