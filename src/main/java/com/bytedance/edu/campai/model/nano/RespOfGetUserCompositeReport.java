/*
 * Holds one response message with an error number, an error tip string and an optional nested
 * CompositeReport, and converts it to and from the protobuf nano wire format. Presence of the two
 * scalar fields is tracked in bitField0_, while the report counts as present whenever it is
 * non-null. writeTo and computeSerializedSize visit the same fields in the same order, and
 * mergeFrom reads them back by tag. The serialization, parsing and setErrTips methods first offer
 * the call to PatchProxy and use its result when it reports the call as supported.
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

public final class RespOfGetUserCompositeReport extends MessageNano {
    /**
     * Shared zero-length array built lazily by emptyArray; volatile so a value assigned inside the
     * lock is seen by threads that read it outside the lock.
     */
    private static volatile RespOfGetUserCompositeReport[] _emptyArray;
    /**
     * Null means absent: writeTo and computeSerializedSize then skip field 5, and mergeFrom
     * creates an instance when the field first appears.
     */
    public CompositeReport compositeReport;
    private int errNo_;
    private String errTips_;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit 0x1 marks errNo_ as set and bit 0x2 marks errTips_ as set; only set fields are written.
     */
    private int bitField0_;

    /**
     * The second null check inside the lock stops two racing threads from each assigning their own
     * array, so every caller gets the same instance.
     */
    public static RespOfGetUserCompositeReport[] emptyArray() {
        if (RespOfGetUserCompositeReport._emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (RespOfGetUserCompositeReport._emptyArray == null) {
                    RespOfGetUserCompositeReport._emptyArray = new RespOfGetUserCompositeReport[0];
                }
            }
        }
        return RespOfGetUserCompositeReport._emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    /**
     * Marks presence even for 0, so setErrNo(0) still makes writeTo emit field 1.
     */
    public RespOfGetUserCompositeReport setErrNo(final int errNo_) {
        this.errNo_ = errNo_;
        this.bitField0_ |= 0x1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 0x1) != 0x0;
    }

    public RespOfGetUserCompositeReport clearErrNo() {
        this.errNo_ = 0;
        // The mask clears only bit 0x1, leaving the errTips_ presence bit as it was.
        this.bitField0_ &= 0xFFFFFFFE;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfGetUserCompositeReport setErrTips(final String errTips_) {
        // When PatchProxy reports the call as supported, its result is returned and the body below
        // is skipped.
        final PatchProxyResult result = PatchProxy.proxy(new Object[]{errTips_}, this, changeQuickRedirect, false, 20169);
        if (result.isSupported) {
            return (RespOfGetUserCompositeReport) result.result;
        }
        // Rejecting null keeps errTips_ non-null; absence is expressed by clearing bit 0x2
        // instead.
        if (errTips_ == null) {
            throw new NullPointerException();
        }
        this.errTips_ = errTips_;
        this.bitField0_ |= 0x2;
        return this;
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 0x2) != 0x0;
    }

    public RespOfGetUserCompositeReport clearErrTips() {
        // Reset to "" rather than null so getErrTips still returns a string after a clear.
        this.errTips_ = "";
        this.bitField0_ &= 0xFFFFFFFD;
        return this;
    }

    public RespOfGetUserCompositeReport() {
        this.clear();
    }

    /**
     * Resets all fields and sets cachedSize to -1, which MessageNano treats as a size not yet
     * computed.
     */
    public RespOfGetUserCompositeReport clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.compositeReport = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(final CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 20167).isSupported) {
            return;
        }
        // Fields are visited in the order 1, 2, 5; computeSerializedSize must count exactly the
        // same fields so the two stay consistent.
        if ((this.bitField0_ & 0x1) != 0x0) {
            codedOutputByteBufferNano.a(1, this.errNo_);
        }
        if ((this.bitField0_ & 0x2) != 0x0) {
            codedOutputByteBufferNano.writeString(2, this.errTips_);
        }
        if (this.compositeReport != null) {
            codedOutputByteBufferNano.b(5, this.compositeReport);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public int computeSerializedSize() {
        final PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20168);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Starts from the superclass size and adds one term per field that writeTo would emit.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 0x1) != 0x0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(1, this.errNo_);
        }
        if ((this.bitField0_ & 0x2) != 0x0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        if (this.compositeReport != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(5, this.compositeReport);
        }
        return computeSerializedSize;
    }

    @Override
    public RespOfGetUserCompositeReport mergeFrom(final CodedInputByteBufferNano input) throws IOException {
        final PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20171);
        if (result.isSupported) {
            return (RespOfGetUserCompositeReport) result.result;
        }
        while (true) {
            // Tags follow the protobuf rule field << 3 | wire type: 8 is field 1 as a varint, 18
            // is field 2 and 42 is field 5, both length-delimited; 0 ends the input.
            final int tag = input.a();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.errNo_ = input.g();
                this.bitField0_ |= 0x1;
            }
            else if (tag == 18) {
                this.errTips_ = input.k();
                this.bitField0_ |= 0x2;
            }
            else if (tag == 42) {
                // An existing report is reused, so a second field-5 entry is read into the same
                // instance rather than replacing it.
                if (this.compositeReport == null) {
                    this.compositeReport = new CompositeReport();
                }
                input.readMessage(this.compositeReport);
            }
            else if (!WireFormatNano.a(input, tag)) {
                return this;
            }
        }
    }

    public static RespOfGetUserCompositeReport parseFrom(final byte[] array) throws InvalidProtocolBufferNanoException {
        final PatchProxyResult result = PatchProxy.proxy(new Object[]{array}, null, changeQuickRedirect, true, 20170);
        if (result.isSupported) {
            return (RespOfGetUserCompositeReport) result.result;
        }
        // Parses a whole byte array into a fresh instance through MessageNano.mergeFrom, which
        // declares InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new RespOfGetUserCompositeReport(), array);
    }

    public static RespOfGetUserCompositeReport parseFrom(final CodedInputByteBufferNano input) throws IOException {
        final PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20172);
        if (result.isSupported) {
            return (RespOfGetUserCompositeReport) result.result;
        }
        return new RespOfGetUserCompositeReport().mergeFrom(input);
    }
}
