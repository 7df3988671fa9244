/*
 * Holds two optional fields, a long and a boolean, stored as protobuf fields 1 and 3 and
 * serialized through the nano base class. Each field has its own presence bit in bitField0_, and
 * writeTo, computeSerializedSize and the has methods read these bits, so only fields that were set
 * or parsed are sent. mergeFrom sends each tag to the field it names, and both parseFrom overloads
 * run it on a new instance. The serialization and parsing methods first try PatchProxy and return
 * its result when it reports the call as supported.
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

public final class ReqOfHome extends MessageNano {
    /**
     * Shared empty array, created once on demand; volatile so that the double-checked locking in
     * emptyArray is correct.
     */
    private static volatile ReqOfHome[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit 0 (value 1) marks startTime_ as present and bit 1 (value 2) marks needBaseInfo_. The bit
     * numbers do not follow the field numbers 1 and 3.
     */
    private int bitField0_;
    private boolean needBaseInfo_;
    private long startTime_;

    public static ReqOfHome[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfHome[0];
                }
            }
        }
        return _emptyArray;
    }

    public long getStartTime() {
        return this.startTime_;
    }

    public ReqOfHome setStartTime(long value) {
        // Any long is accepted, and 0 still sets bit 0, so writeTo sends an explicit 0.
        this.startTime_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasStartTime() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfHome clearStartTime() {
        this.startTime_ = 0;
        // -2 equals ~1, so this clears only bit 0 and leaves the needBaseInfo_ flag intact; for
        // example, 3 & -2 gives 2.
        this.bitField0_ &= -2;
        return this;
    }

    public boolean getNeedBaseInfo() {
        return this.needBaseInfo_;
    }

    public ReqOfHome setNeedBaseInfo(boolean value) {
        // Setting false still sets bit 1, so an explicit false is serialized while an unset flag
        // is not.
        this.needBaseInfo_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasNeedBaseInfo() {
        return (this.bitField0_ & 2) != 0;
    }

    public ReqOfHome clearNeedBaseInfo() {
        this.needBaseInfo_ = false;
        // -3 equals ~2, so only bit 1 is cleared; for example, 3 & -3 gives 1 and startTime_ stays
        // present.
        this.bitField0_ &= -3;
        return this;
    }

    public ReqOfHome() {
        clear();
    }

    public ReqOfHome clear() {
        this.bitField0_ = 0;
        this.startTime_ = 0;
        this.needBaseInfo_ = false;
        // -1 drops any cached size, so it is recomputed for the reset state.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19565).isSupported) {
            // The fields are written in field-number order, 1 then 3, each only while its presence
            // bit is set.
            if ((this.bitField0_ & 1) != 0) {
                output.b(1, this.startTime_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.a(3, this.needBaseInfo_);
            }
            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19566);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        // The start time is added first. The early return on bit 1 still includes it, so both
        // branches give the full total.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.startTime_);
        }
        if ((this.bitField0_ & 2) != 0) {
            return size + CodedOutputByteBufferNano.b(3, this.needBaseInfo_);
        }
        return size;
    }

    @Override
    public ReqOfHome mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19564);
        if (proxy.isSupported) {
            return (ReqOfHome) proxy.result;
        }
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 as a varint (1 << 3 | 0), and tag 24 is field 3 as a varint (3 << 3
            // | 0). Any other tag, including field 2, goes to WireFormatNano.a.
            if (tag != 8) {
                if (tag != 24) {
                    // A false result ends parsing and keeps the fields read so far.
                    if (!WireFormatNano.a(input, tag)) {
                        return this;
                    }
                } else {
                    this.needBaseInfo_ = input.j();
                    this.bitField0_ |= 2;
                }
            } else {
                this.startTime_ = input.f();
                this.bitField0_ |= 1;
            }
        }
    }

    public static ReqOfHome parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19567);
        if (proxy.isSupported) {
            return (ReqOfHome) proxy.result;
        }
        // The byte-array overload parses into a new object, so no earlier values leak into the
        // result.
        return MessageNano.mergeFrom(new ReqOfHome(), data);
    }

    public static ReqOfHome parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19568);
        if (proxy.isSupported) {
            return (ReqOfHome) proxy.result;
        }
        return new ReqOfHome().mergeFrom(input);
    }
}
