/*
 * Models a protobuf nano request whose only field is an optional long start time, field 1, with
 * presence held in bit 0x1 of bitField0_. The accessors change the value and bit together.
 * Encoding and size computation skip the field unless the bit is set, and mergeFrom sets the bit
 * when field 1 is decoded. Each encode and parse method consults PatchProxy first and returns its
 * result when supported, otherwise running the generated body.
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

public final class ReqOfStudyHome extends MessageNano {
    /**
     * Lazily created shared empty array; volatile so the double-checked initialisation publishes
     * it safely across threads.
     */
    private static volatile ReqOfStudyHome[] _emptyArray;

    public static ReqOfStudyHome[] emptyArray() {
        if (_emptyArray == null) {
            // The inner null check under the lock ensures only one array is ever assigned.
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfStudyHome[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Bit 0x1 records whether startTime_ was set; with it set, a start time of 0 is still encoded.
     */
    private int bitField0_;
    private long startTime_;

    
    public long getStartTime() {
        return startTime_;
    }

    
    /**
     * Sets the bit as well as the value, so hasStartTime() reports true even after
     * setStartTime(0).
     */
    public ReqOfStudyHome setStartTime(long v) {
        startTime_ = v;
        bitField0_ |= 0x00000001;
        return this;
    }

    
    public boolean hasStartTime() {
        return (bitField0_ & 0x00000001) != 0;
    }

    
    /**
     * Clearing the bit makes writeTo omit field 1.
     */
    public ReqOfStudyHome clearStartTime() {
        startTime_ = 0L;
        bitField0_ &= ~0x00000001;
        return this;
    }

    /**
     * Calls clear() so new instances begin with no field set and no cached size.
     */
    public ReqOfStudyHome() {
        clear();
    }

    /**
     * Resets state in place; cachedSize -1 tells the MessageNano base to recompute the size.
     */
    public ReqOfStudyHome clear() {
        bitField0_ = 0;
        startTime_ = 0L;
        cachedSize = -1;
        return this;
    }

    @Override
    
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A supported PatchProxy result stands in for the body, which is then skipped.
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19810).isSupported) return;
        if ((bitField0_ & 0x00000001) != 0) {
            output.b(1, startTime_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19811);
        if (proxy.isSupported) {
            return ((java.lang.Integer) proxy.result).intValue();
        }
        int size = super.computeSerializedSize();
        // Must test the same bit as writeTo so the computed size matches the output.
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano.g(1, startTime_);
        }
        return size;
    }

    @Override
    public ReqOfStudyHome mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19813);
        if (proxy.isSupported) {
            return (com.bytedance.edu.campai.model.nano.ReqOfStudyHome) proxy.result;
        }
        // Decodes into this instance: a start time already set survives unless field 1 arrives,
        // and a repeated field 1 keeps its last value.
        while (true) {
            int tag = input.a();
            switch (tag) {
                // Tag 0 ends decoding and returns this message.
                case 0:
                    return this;
                default: {
                    // Other tags are skipped without being kept; a false result stops decoding
                    // early.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Tag 8 is field 1 as a varint: 1<<3|0 = 8.
                case 8: {
                    startTime_ = input.f();
                    bitField0_ |= 0x00000001;
                    break;
                }
            }
        }
    }

    
    /**
     * Builds a fresh message from the full array; malformed input raises
     * InvalidProtocolBufferNanoException.
     */
    public static ReqOfStudyHome parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19812);
        if (proxy.isSupported) {
            return (com.bytedance.edu.campai.model.nano.ReqOfStudyHome) proxy.result;
        }
        return MessageNano.mergeFrom(new ReqOfStudyHome(), data);
    }

    
    /**
     * Fills a new instance from the stream through mergeFrom.
     */
    public static ReqOfStudyHome parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19814);
        if (proxy.isSupported) {
            return (com.bytedance.edu.campai.model.nano.ReqOfStudyHome) proxy.result;
        }
        return new ReqOfStudyHome().mergeFrom(input);
    }

    /**
     * Consulted by each PatchProxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
