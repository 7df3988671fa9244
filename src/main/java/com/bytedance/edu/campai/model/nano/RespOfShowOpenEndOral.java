/*
 * Models a response holding an integer error number in field 1 and a string error tip in field 2,
 * using the protobuf nano runtime. Calling a setter writes the value and raises that field's bit
 * in bitField0_. writeTo and computeSerializedSize include a field only when its bit is up, and
 * the has methods read the same bits. parseFrom starts from a fresh instance and lets mergeFrom
 * read tags until the input ends. Most methods first offer the call to PatchProxy and, when it is
 * taken, return its result unchanged.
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

public final class RespOfShowOpenEndOral extends MessageNano {
    /**
     * Lazily created zero-length array reused by all emptyArray callers. It is volatile so the
     * double-checked locking publishes it correctly across threads.
     */
    private static volatile RespOfShowOpenEndOral[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit 1 stands for errNo_ and bit 2 for errTips_. Clearing a bit drops that field from the
     * encoded output.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;

    public static RespOfShowOpenEndOral[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                // Rechecked under the lock so that only the first thread to get through creates
                // the array.
                if (_emptyArray == null) {
                    _emptyArray = new RespOfShowOpenEndOral[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfShowOpenEndOral setErrNo(int errNo) {
        this.errNo_ = errNo;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfShowOpenEndOral clearErrNo() {
        this.errNo_ = 0;
        // -2 is ~1, so this clears bit 1 alone; bits 3 become 2 and the tip remains marked.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfShowOpenEndOral setErrTips(String errTips) {
        // A handled proxy result is returned as is, skipping the null check and assignment below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 20474);
        if (result.isSupported) {
            return (RespOfShowOpenEndOral) result.result;
        }
        // Null input throws NullPointerException, so errTips_ is never set to null by this method.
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

    public RespOfShowOpenEndOral clearErrTips() {
        // Uses the empty string rather than null so getErrTips keeps returning a string.
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfShowOpenEndOral() {
        clear();
    }

    public RespOfShowOpenEndOral clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        // -1 marks the cached encoded size as unknown, so it is recomputed before its next use.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 20469).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                // Fields go out in number order, 1 then 2, then the base class's contribution.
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
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20470);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // The base count plus the tagged size of each marked field. For example, with only
        // errTips_ marked, the errNo_ branch adds nothing.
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
    public RespOfShowOpenEndOral mergeFrom(CodedInputByteBufferNano codedInput) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{codedInput}, this, changeQuickRedirect, false, 20471);
        if (result.isSupported) {
            return (RespOfShowOpenEndOral) result.result;
        }
        while (true) {
            // readTag returns 0 when no bytes remain, which returns the message with the fields
            // gathered so far.
            int tag = codedInput.readTag();
            if (tag == 0) {
                return this;
            }
            // 8 is field 1 with the varint wire type (1 << 3 | 0) and 18 is field 2
            // length-delimited (2 << 3 | 2). Repeats overwrite, so the last value read wins.
            if (tag == 8) {
                this.errNo_ = codedInput.g();
                this.bitField0_ |= 1;
            } else if (tag != 18) {
                // Unrecognised tags are skipped. A false result, as for an end-group tag, stops
                // the loop early.
                if (!WireFormatNano.parseUnknownField(codedInput, tag)) {
                    return this;
                }
            } else {
                // A field absent from the input keeps its prior value, since nothing here resets
                // the instance before reading.
                this.errTips_ = codedInput.readString();
                this.bitField0_ |= 2;
            }
        }
    }

    public static RespOfShowOpenEndOral parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20472);
        if (result.isSupported) {
            return (RespOfShowOpenEndOral) result.result;
        }
        // Parses the complete array into a new instance and raises
        // InvalidProtocolBufferNanoException for malformed bytes.
        return (RespOfShowOpenEndOral) MessageNano.mergeFrom(new RespOfShowOpenEndOral(), data);
    }

    public static RespOfShowOpenEndOral parseFrom(CodedInputByteBufferNano codedInput) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{codedInput}, null, changeQuickRedirect, true, 20473);
        if (result.isSupported) {
            return (RespOfShowOpenEndOral) result.result;
        }
        // Reads from where the stream currently stands until readTag returns 0 or an unknown field
        // ends parsing.
        return new RespOfShowOpenEndOral().mergeFrom(codedInput);
    }
}
