/*
 * Represents a response carrying an error number, error tips text and one nested MessageDetail,
 * and serializes it to and parses it from protobuf wire bytes via the nano MessageNano base. The
 * two scalars record presence in bitField0_, while the nested message counts as present whenever
 * the reference is non-null. writeTo and computeSerializedSize check the same conditions, and
 * mergeFrom fills fields from tags until a zero tag. The parseFrom overloads each start from a
 * fresh instance.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class RespOfMessageDetail extends MessageNano {
    /**
     * Zero-length array handed out by emptyArray, built on first request.
     */
    private static volatile RespOfMessageDetail[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit 1 marks errNo_ and bit 2 marks errTips_; messageDetail has no bit.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    /**
     * Null means absent, and clear sets it back to null.
     */
    public MessageDetail messageDetail;

    /**
     * The second null check inside the lock keeps concurrent first calls from creating separate
     * arrays.
     */
    public static RespOfMessageDetail[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfMessageDetail[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfMessageDetail setErrNo(int errNo) {
        this.errNo_ = errNo;
        // A value of 0 set here is still marked present and written as field 1.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_&1)!=0;
    }

    public RespOfMessageDetail clearErrNo() {
        this.errNo_ = 0;
        // -2 is ~1, removing only errNo_'s bit.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfMessageDetail setErrTips(String errTips) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 19095);
        if (patchProxyResult.isSupported) {
            return (RespOfMessageDetail)patchProxyResult.result;
        }
        // A null argument throws before anything is assigned, leaving the earlier text and bit
        // intact.
        if (errTips == null) {
            throw new NullPointerException();
        }
        this.errTips_ = errTips;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasErrTips() {
        return (this.bitField0_&2)!=0;
    }

    public RespOfMessageDetail clearErrTips() {
        this.errTips_ = "";
        // -3 is ~2, removing only errTips_'s bit.
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfMessageDetail() {
        this.clear();
    }

    public RespOfMessageDetail clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.messageDetail = null;
        // -1 resets the cached size to "not computed".
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19091).isSupported) {
            return;
        }
        if ((this.bitField0_&1)!=0) {
            output.a(1, this.errNo_);
        }
        if ((this.bitField0_&2)!=0) {
            output.a(2, this.errTips_);
        }
        // The field is read into a local once, so the null test and the write use the same
        // reference.
        MessageDetail messageDetail = this.messageDetail;
        if (messageDetail != null) {
            output.b(3, messageDetail);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19092);
        if (patchProxyResult.isSupported) {
            return (Integer)patchProxyResult.result;
        }
        // Adds the base size, then each field under the same tests writeTo applies.
        int size = super.computeSerializedSize();
        if ((this.bitField0_&1)!=0) {
            size += CodedOutputByteBufferNano.g(1, this.errNo_);
        }
        if ((this.bitField0_&2)!=0) {
            size += CodedOutputByteBufferNano.b(2, this.errTips_);
        }
        MessageDetail messageDetail = this.messageDetail;
        if (messageDetail != null) {
            size += CodedOutputByteBufferNano.d(3, messageDetail);
        }
        return size;
    }

    @Override
    public RespOfMessageDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19096);
        if (patchProxyResult.isSupported) {
            return (RespOfMessageDetail)patchProxyResult.result;
        }
        int tag;
        while ((tag = input.a()) != 0) {
            // 8 is field 1 as a varint, 18 is field 2 length-delimited and 26 is field 3
            // length-delimited.
            if (tag != 8) {
                if (tag != 18) {
                    if (tag != 26) {
                        // Unmatched tags either continue the loop or, on a false result, end the
                        // parse with what has been read so far.
                        if (WireFormatNano.a(input, tag)) continue;
                        return this;
                    }
                    // An existing MessageDetail is reused and passed to input.a, so repeated
                    // field-3 entries go into one object rather than replacing it.
                    if (this.messageDetail == null) {
                        this.messageDetail = new MessageDetail();
                    }
                    input.a(this.messageDetail);
                    continue;
                }
                this.errTips_ = input.k();
                this.bitField0_ |= 2;
                continue;
            }
            this.errNo_ = input.g();
            this.bitField0_ |= 1;
        }
        return this;
    }

    public static RespOfMessageDetail parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{bytes}, null, changeQuickRedirect, true, 19094);
        if (patchProxyResult.isSupported) {
            return (RespOfMessageDetail)patchProxyResult.result;
        }
        // Parsing into a new instance keeps earlier data out of the result.
        return MessageNano.mergeFrom(new RespOfMessageDetail(), bytes);
    }

    public static RespOfMessageDetail parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19093);
        if (patchProxyResult.isSupported) {
            return (RespOfMessageDetail)patchProxyResult.result;
        }
        return new RespOfMessageDetail().mergeFrom(input);
    }
}
