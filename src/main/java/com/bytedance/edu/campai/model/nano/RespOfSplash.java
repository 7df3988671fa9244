/*
 * Represents a response with three optional fields in protobuf nano form: an integer error number
 * (1), a string error tip (2) and a boolean flag stored in inIosAudit_ (3). Each setter stores its
 * value and raises its own bit in bitField0_. writeTo, computeSerializedSize and the has methods
 * act only on fields whose bit is raised. parseFrom makes a new instance and fills it through
 * mergeFrom, which reads tags until the input ends. Most methods first let PatchProxy take the
 * call and, if it does, return its result instead of running the body.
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

public final class RespOfSplash extends MessageNano {
    /**
     * A single zero-length array shared by all callers. It is volatile so the double-checked lock
     * in emptyArray publishes it to every thread.
     */
    private static volatile RespOfSplash[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit 1 marks errNo_, bit 2 errTips_ and bit 4 inIosAudit_. All three bits set gives 7.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    private boolean inIosAudit_;

    public static RespOfSplash[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                // Tested again inside the lock so a thread that waited there does not overwrite
                // the array another thread created.
                if (_emptyArray == null) {
                    _emptyArray = new RespOfSplash[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfSplash setErrNo(int errNo) {
        this.errNo_ = errNo;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfSplash clearErrNo() {
        this.errNo_ = 0;
        // -2 is ~1, so only bit 1 is removed; for example 7 becomes 6 and the other two fields
        // stay marked.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfSplash setErrTips(String errTips) {
        // When the proxy handles the call, its result is returned and the tip and its bit are left
        // alone.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 20479);
        if (result.isSupported) {
            return (RespOfSplash) result.result;
        }
        // A null argument throws NullPointerException, so this setter never stores null.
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

    public RespOfSplash clearErrTips() {
        // Resets to the empty string instead of null so getErrTips stays non-null.
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public boolean getInIosAudit() {
        return this.inIosAudit_;
    }

    public RespOfSplash setInIosAudit(boolean inIosAudit) {
        this.inIosAudit_ = inIosAudit;
        // Setting false still raises bit 4, so an explicit false is written while an unset flag is
        // not.
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasInIosAudit() {
        return (this.bitField0_ & 4) != 0;
    }

    public RespOfSplash clearInIosAudit() {
        this.inIosAudit_ = false;
        // -5 is ~4, so only the flag's bit clears; 7 becomes 3.
        this.bitField0_ &= -5;
        return this;
    }

    public RespOfSplash() {
        clear();
    }

    public RespOfSplash clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.inIosAudit_ = false;
        // -1 marks the cached size as not yet computed, so MessageNano recomputes it when it is
        // next needed.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 20476).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                // Marked fields are written in number order, 1, 2, then 3, followed by the base
                // class's output.
                codedOutputByteBufferNano.a(1, this.errNo_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.writeString(2, this.errTips_);
            }
            if ((this.bitField0_ & 4) != 0) {
                codedOutputByteBufferNano.writeBool(3, this.inIosAudit_);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20477);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Adds the tagged size of each marked field to the base count. For example, with bits 5
        // (errNo_ and the flag), the tip's size is skipped.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        if ((this.bitField0_ & 4) != 0) {
            return computeSerializedSize + CodedOutputByteBufferNano.computeBoolSize(3, this.inIosAudit_);
        }
        return computeSerializedSize;
    }

    @Override
    public RespOfSplash mergeFrom(CodedInputByteBufferNano codedInput) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{codedInput}, this, changeQuickRedirect, false, 20475);
        if (result.isSupported) {
            return (RespOfSplash) result.result;
        }
        while (true) {
            // 0 from readTag means the input is exhausted, so the message is returned with what
            // was read.
            int tag = codedInput.readTag();
            if (tag == 0) {
                return this;
            }
            // 8 is field 1 as a varint (1 << 3 | 0), 18 is field 2 length-delimited (2 << 3 | 2)
            // and 24 is field 3 as a varint (3 << 3 | 0). A repeated field keeps its last value.
            if (tag == 8) {
                this.errNo_ = codedInput.g();
                this.bitField0_ |= 1;
            } else if (tag != 18) {
                if (tag != 24) {
                    // Other tags are skipped. A false result, such as for an end-group tag, ends
                    // parsing with the fields read so far.
                    if (!WireFormatNano.parseUnknownField(codedInput, tag)) {
                        return this;
                    }
                } else {
                    this.inIosAudit_ = codedInput.readBool();
                    this.bitField0_ |= 4;
                }
            } else {
                // Fields missing from the input keep their earlier values, because merging starts
                // without clearing.
                this.errTips_ = codedInput.readString();
                this.bitField0_ |= 2;
            }
        }
    }

    public static RespOfSplash parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20480);
        if (result.isSupported) {
            return (RespOfSplash) result.result;
        }
        // Parses the full array into a new instance and throws InvalidProtocolBufferNanoException
        // when the bytes are malformed.
        return (RespOfSplash) MessageNano.mergeFrom(new RespOfSplash(), data);
    }

    public static RespOfSplash parseFrom(CodedInputByteBufferNano codedInput) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{codedInput}, null, changeQuickRedirect, true, 20478);
        if (result.isSupported) {
            return (RespOfSplash) result.result;
        }
        // Reads from the stream's current position until readTag gives 0 or an unknown field stops
        // the loop.
        return new RespOfSplash().mergeFrom(codedInput);
    }
}
