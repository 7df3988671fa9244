/*
 * Holds a protobuf nano message with an error number, error tips text, an ak string and a sign
 * string, and converts it to and from wire bytes. Setters store a value and raise a bit in
 * bitField0_. writeTo and computeSerializedSize emit or count a field only when its bit is set,
 * and mergeFrom sets the same bits as it reads. The parse helpers build a fresh instance, whose
 * constructor calls clear(), and then merge into it. Several methods first ask PatchProxy, and
 * when it reports support they return its result instead of running their own body.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class RespOfUploadVideoSign extends com.google.protobuf.nano.MessageNano {

    /**
     * Static hook passed to every PatchProxy.proxy call in this class, together with a per-method
     * number.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built lazily by emptyArray; volatile, so a thread that sees it non-null also sees the
     * finished array.
     */
    private static volatile RespOfUploadVideoSign[] _emptyArray;
    private String ak_;
    /**
     * Presence bits: 0x1 errNo_, 0x2 errTips_, 0x4 ak_, 0x8 sign_. A field whose bit is set is
     * sent even when it holds its default value.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    private String sign_;

    public RespOfUploadVideoSign() {
        clear();
    }

    /**
     * Checks once without the lock and again inside it on InternalNano.c, so the array is created
     * at most once even under concurrent first calls.
     */
    public static RespOfUploadVideoSign[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (com.google.protobuf.nano.InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfUploadVideoSign[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Merges the whole array into a new instance through the base MessageNano.mergeFrom helper.
     */
    public static RespOfUploadVideoSign parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19269);
        if (result.isSupported) {
            return (RespOfUploadVideoSign) result.result;
        }
        return com.google.protobuf.nano.MessageNano.mergeFrom(new RespOfUploadVideoSign(), data);
    }

    public static RespOfUploadVideoSign parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19275);
        if (result.isSupported) {
            return (RespOfUploadVideoSign) result.result;
        }
        return new RespOfUploadVideoSign().mergeFrom(input);
    }

    public int getErrNo() {
        return errNo_;
    }

    /**
     * Has no PatchProxy check, unlike the String setters. The bit is set even for 0: setErrNo(0)
     * leaves getErrNo() at 0, but hasErrNo() becomes true and field 1 is written.
     */
    public RespOfUploadVideoSign setErrNo(int value) {
        errNo_ = value;
        bitField0_ |= 0x00000001;
        return this;
    }

    public boolean hasErrNo() {
        return (bitField0_ & 0x00000001) != 0;
    }

    /**
     * Drops only bit 0x1 and keeps the others, so 0b1101 becomes 0b1100.
     */
    public RespOfUploadVideoSign clearErrNo() {
        errNo_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }

    public String getErrTips() {
        return errTips_;
    }

    /**
     * Null is rejected before any state changes. An empty string is accepted and still marks field
     * 2 present.
     */
    public RespOfUploadVideoSign setErrTips(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19273);
        if (result.isSupported) {
            return (RespOfUploadVideoSign) result.result;
        }
        if (value == null) {
            throw new java.lang.NullPointerException();
        } else {
            errTips_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }
    }

    public boolean hasErrTips() {
        return (bitField0_ & 0x00000002) != 0;
    }

    public RespOfUploadVideoSign clearErrTips() {
        errTips_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
    }

    public String getAk() {
        return ak_;
    }

    /**
     * Same null rule as setErrTips, tracked by bit 0x4 and written as field 3.
     */
    public RespOfUploadVideoSign setAk(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19274);
        if (result.isSupported) {
            return (RespOfUploadVideoSign) result.result;
        }
        if (value == null) {
            throw new java.lang.NullPointerException();
        } else {
            ak_ = value;
            bitField0_ |= 0x00000004;
            return this;
        }
    }

    public boolean hasAk() {
        return (bitField0_ & 0x00000004) != 0;
    }

    public RespOfUploadVideoSign clearAk() {
        ak_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
    }

    public String getSign() {
        return sign_;
    }

    /**
     * Same null rule, tracked by bit 0x8 and written as field 4.
     */
    public RespOfUploadVideoSign setSign(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19268);
        if (result.isSupported) {
            return (RespOfUploadVideoSign) result.result;
        }
        if (value == null) {
            throw new java.lang.NullPointerException();
        } else {
            sign_ = value;
            bitField0_ |= 0x00000008;
            return this;
        }
    }

    public boolean hasSign() {
        return (bitField0_ & 0x00000008) != 0;
    }

    public RespOfUploadVideoSign clearSign() {
        sign_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
    }

    /**
     * Zeroes all presence bits at once and resets the strings to "" rather than null. It sets the
     * inherited cachedSize to -1, which the nano base class treats as not yet computed.
     */
    public RespOfUploadVideoSign clear() {
        bitField0_ = 0;
        errNo_ = 0;
        errTips_ = "";
        ak_ = "";
        sign_ = "";
        cachedSize = -1;
        return this;
    }

    /**
     * Writes the present fields in order 1 to 4 and calls the base writeTo last. If PatchProxy
     * handles the call, nothing is written here.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19270).isSupported) {
            return;
        }
        if ((bitField0_ & 0x00000001) != 0) {
            output.a(1, errNo_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.a(2, errTips_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            output.a(3, ak_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            output.a(4, sign_);
        }
        super.writeTo(output);
    }

    /**
     * Adds one term per present field to the base count, using the same bit tests as writeTo. If
     * you change a condition in only one of the two methods, the reported size no longer matches
     * the bytes written.
     */
    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19272);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano.g(1, errNo_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano.b(2, errTips_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += CodedOutputByteBufferNano.b(3, ak_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            size += CodedOutputByteBufferNano.b(4, sign_);
        }
        return size;
    }

    /**
     * Each tag is a protobuf key, the field number shifted left 3 plus the wire type. So 8 is
     * field 1 with type 0, and 18, 26 and 34 are fields 2, 3 and 4 with type 2. A repeated field
     * keeps its last value, and fields absent from the input keep what they held before.
     */
    @Override
    public RespOfUploadVideoSign mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19271);
        if (result.isSupported) {
            return (RespOfUploadVideoSign) result.result;
        }
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0: {
                    return this;
                }
                default: {
                    // Tags not listed go to WireFormatNano.a; a false result stops parsing and keeps the fields
                    // read so far.
                    if (!WireFormatNano.a(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    errNo_ = input.g();
                    bitField0_ |= 0x00000001;
                    break;
                }
                case 18: {
                    errTips_ = input.k();
                    bitField0_ |= 0x00000002;
                    break;
                }
                case 26: {
                    ak_ = input.k();
                    bitField0_ |= 0x00000004;
                    break;
                }
                case 34: {
                    sign_ = input.k();
                    bitField0_ |= 0x00000008;
                    break;
                }
            }
        }
    }
}
