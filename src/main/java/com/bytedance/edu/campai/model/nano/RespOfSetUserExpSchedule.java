/*
 * Holds a response message with an integer error number as field 1 and a string error tip as field
 * 2, encoded with protobuf nano. Each setter stores its value and raises a bit in bitField0_. Only
 * fields whose bit is set are written by writeTo, counted by computeSerializedSize and reported by
 * the has methods. Parsing goes through parseFrom, which builds a fresh instance and hands the
 * input to mergeFrom. Most methods first ask PatchProxy whether a replacement handles the call,
 * and when it does they return that result without running their own body.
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

public final class RespOfSetUserExpSchedule extends MessageNano {
    /**
     * Shared zero-length array, built once on first use. It is volatile so that the double-checked
     * lock in emptyArray publishes it safely to other threads.
     */
    private static volatile RespOfSetUserExpSchedule[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 marks errNo_ and 2 marks errTips_. A field whose bit is clear is left out
     * of the encoded bytes even if its value is non-default.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;

    public static RespOfSetUserExpSchedule[] emptyArray() {
        // Checked once outside the lock to keep later calls cheap, and again inside it so two
        // racing threads don't each create an array.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfSetUserExpSchedule[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfSetUserExpSchedule setErrNo(int errNo) {
        this.errNo_ = errNo;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfSetUserExpSchedule clearErrNo() {
        this.errNo_ = 0;
        // -2 is ~1, so only the errNo_ bit drops; for example bits 3 become 2 and errTips_ stays
        // marked.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfSetUserExpSchedule setErrTips(String errTips) {
        // When the proxy reports the call as handled, its result is returned and neither errTips_
        // nor its bit changes.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 20460);
        if (result.isSupported) {
            return (RespOfSetUserExpSchedule) result.result;
        }
        // A null tip is refused with NullPointerException rather than stored, so this setter never
        // leaves errTips_ null.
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

    public RespOfSetUserExpSchedule clearErrTips() {
        // Reset to the empty string, not null, so getErrTips still returns a usable value after
        // clearing.
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfSetUserExpSchedule() {
        clear();
    }

    public RespOfSetUserExpSchedule clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        // -1 marks the cached size as stale, so MessageNano recomputes it on the next size
        // request.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 20457).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                // Field 1 is written before field 2, so the output follows field-number order.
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
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20458);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Starts from the base class's count, then adds the tagged size of each marked field. For
        // example, with only errNo_ marked, the errTips_ branch is skipped and the base count plus
        // field 1 is returned.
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
    public RespOfSetUserExpSchedule mergeFrom(CodedInputByteBufferNano codedInput) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{codedInput}, this, changeQuickRedirect, false, 20461);
        if (result.isSupported) {
            return (RespOfSetUserExpSchedule) result.result;
        }
        while (true) {
            // readTag gives 0 at the end of input, which ends the loop and keeps the fields read
            // so far.
            int tag = codedInput.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 with the varint wire type (1 << 3 | 0), and tag 18 is field 2
            // length-delimited (2 << 3 | 2). A repeated field overwrites the earlier value, so the
            // last one wins.
            if (tag == 8) {
                this.errNo_ = codedInput.g();
                this.bitField0_ |= 1;
            } else if (tag != 18) {
                // Any other tag is skipped. A false result, such as on an end-group tag, stops
                // parsing and returns the message as it stands.
                if (!WireFormatNano.parseUnknownField(codedInput, tag)) {
                    return this;
                }
            } else {
                // Fields absent from the input keep whatever this instance already held, since
                // mergeFrom doesn't clear first.
                this.errTips_ = codedInput.readString();
                this.bitField0_ |= 2;
            }
        }
    }

    public static RespOfSetUserExpSchedule parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20459);
        if (result.isSupported) {
            return (RespOfSetUserExpSchedule) result.result;
        }
        // Parses the whole array into a new instance and throws InvalidProtocolBufferNanoException
        // on malformed bytes.
        return (RespOfSetUserExpSchedule) MessageNano.mergeFrom(new RespOfSetUserExpSchedule(), data);
    }

    public static RespOfSetUserExpSchedule parseFrom(CodedInputByteBufferNano codedInput) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{codedInput}, null, changeQuickRedirect, true, 20462);
        if (result.isSupported) {
            return (RespOfSetUserExpSchedule) result.result;
        }
        // Reads from the stream's current position until readTag returns 0 or an unknown field
        // stops parsing.
        return new RespOfSetUserExpSchedule().mergeFrom(codedInput);
    }
}
