/*
 * Holds a response message carrying an integer error number (field 1) and a string error tip
 * (field 2) in protobuf nano form. Setters store the value and mark it in bitField0_. writeTo,
 * computeSerializedSize and the has methods all read those same bits, so an unmarked field is
 * neither sent nor counted. Static parseFrom creates an instance and fills it through mergeFrom.
 * Before doing their own work, most methods give PatchProxy the chance to handle the call and
 * return its result instead.
 */
package com.bytedance.edu.campai.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class RespOfSetUserLandingSchedule extends MessageNano {
    /**
     * One zero-length array shared by every caller of emptyArray. It is volatile so the
     * double-checked lock below hands other threads a fully built array.
     */
    private static volatile RespOfSetUserLandingSchedule[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit 1 records that errNo_ was set and bit 2 that errTips_ was. Serialization and the has
     * methods depend only on these bits.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;

    public static RespOfSetUserLandingSchedule[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                // The second null check inside the lock stops a thread that waited on the lock
                // from replacing an array another thread just created.
                if (_emptyArray == null) {
                    _emptyArray = new RespOfSetUserLandingSchedule[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfSetUserLandingSchedule setErrNo(int errNo) {
        this.errNo_ = errNo;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfSetUserLandingSchedule clearErrNo() {
        this.errNo_ = 0;
        // -2 equals ~1, so this clears only bit 1; for example 3 becomes 2, leaving errTips_
        // marked.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfSetUserLandingSchedule setErrTips(String errTips) {
        // If the proxy handles the call, its result is returned and the body below never runs.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 20467);
        if (result.isSupported) {
            return (RespOfSetUserLandingSchedule) result.result;
        }
        // Null is rejected with NullPointerException, so a successful set always leaves a non-null
        // tip and bit 2 raised.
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

    public RespOfSetUserLandingSchedule clearErrTips() {
        // Goes back to the empty string rather than null, so callers of getErrTips don't have to
        // guard against null.
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfSetUserLandingSchedule() {
        // Begins with the defaults from clear: no bits set, zero, and an empty tip.
        clear();
    }

    public RespOfSetUserLandingSchedule clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        // -1 tells MessageNano that no size is cached yet, forcing a fresh computation when one is
        // next needed.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 20465).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                // Only marked fields are written, in field-number order, followed by anything the
                // base class writes.
                codedOutputByteBufferNano.a(1, this.errNo_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.writeString(2, this.errTips_);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20466);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Adds each marked field's tagged size to the base class's count. With both bits set the
        // sum covers fields 1 and 2; with neither set the base count comes back unchanged.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            return computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        return computeSerializedSize;
    }

    @Override
    public RespOfSetUserLandingSchedule mergeFrom(CodedInputByteBufferNano codedInput) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{codedInput}, this, changeQuickRedirect, false, 20468);
        if (result.isSupported) {
            return (RespOfSetUserLandingSchedule) result.result;
        }
        while (true) {
            // A tag of 0 means the input is used up, so the message is returned with whatever was
            // read.
            int tag = codedInput.readTag();
            if (tag == 0) {
                return this;
            }
            // 8 is field 1 as a varint (1 << 3 | 0) and 18 is field 2 as length-delimited (2 << 3
            // | 2). A field that appears twice keeps its last value.
            if (tag == 8) {
                this.errNo_ = codedInput.g();
                this.bitField0_ |= 1;
            } else if (tag != 18) {
                // Other tags are skipped. A false return, such as for an end-group tag, ends
                // parsing early with the fields read so far.
                if (!WireFormatNano.parseUnknownField(codedInput, tag)) {
                    return this;
                }
            } else {
                // Existing values of fields missing from the input are kept, because merging does
                // not reset the instance first.
                this.errTips_ = codedInput.readString();
                this.bitField0_ |= 2;
            }
        }
    }

    public static RespOfSetUserLandingSchedule parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20463);
        if (result.isSupported) {
            return (RespOfSetUserLandingSchedule) result.result;
        }
        // The whole array must form a valid message. Malformed bytes raise
        // InvalidProtocolBufferNanoException.
        return (RespOfSetUserLandingSchedule) MessageNano.mergeFrom(new RespOfSetUserLandingSchedule(), data);
    }

    public static RespOfSetUserLandingSchedule parseFrom(CodedInputByteBufferNano codedInput) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{codedInput}, null, changeQuickRedirect, true, 20464);
        if (result.isSupported) {
            return (RespOfSetUserLandingSchedule) result.result;
        }
        // Consumes fields from the stream's current position until readTag reports 0 or an unknown
        // field halts parsing.
        return new RespOfSetUserLandingSchedule().mergeFrom(codedInput);
    }
}
