/*
 * Holds a protobuf nano message with an error number, error tips text and an optional nested
 * UserBusiness message, and converts it to and from wire bytes. The two scalar fields track
 * presence through bits in bitField0_. The nested message counts as present whenever its public
 * field is non-null. writeTo, computeSerializedSize and mergeFrom all follow these same presence
 * rules. Several methods first ask PatchProxy and return its result when it reports support.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class RespOfUserBizModify extends com.google.protobuf.nano.MessageNano {

    public static ChangeQuickRedirect changeQuickRedirect;
    private static volatile RespOfUserBizModify[] _emptyArray;
    /**
     * Presence bits: 0x1 errNo_, 0x2 errTips_. userBusiness has no bit; its null check plays that
     * role.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    /**
     * Public and unchecked: assigning any non-null instance makes it field 3 in the output, and
     * assigning null removes it.
     */
    public UserBusiness userBusiness;

    public RespOfUserBizModify() {
        clear();
    }

    public static RespOfUserBizModify[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (com.google.protobuf.nano.InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfUserBizModify[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Merges the whole array into a new, cleared instance through the base MessageNano.mergeFrom
     * helper.
     */
    public static RespOfUserBizModify parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19278);
        if (result.isSupported) {
            return (RespOfUserBizModify) result.result;
        }
        return com.google.protobuf.nano.MessageNano.mergeFrom(new RespOfUserBizModify(), data);
    }

    public static RespOfUserBizModify parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19279);
        if (result.isSupported) {
            return (RespOfUserBizModify) result.result;
        }
        return new RespOfUserBizModify().mergeFrom(input);
    }

    public int getErrNo() {
        return errNo_;
    }

    /**
     * No null test or PatchProxy check. The bit is set even for 0, so hasErrNo() turns true and
     * field 1 is written.
     */
    public RespOfUserBizModify setErrNo(int value) {
        errNo_ = value;
        bitField0_ |= 0x00000001;
        return this;
    }

    public boolean hasErrNo() {
        return (bitField0_ & 0x00000001) != 0;
    }

    public RespOfUserBizModify clearErrNo() {
        errNo_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }

    public String getErrTips() {
        return errTips_;
    }

    /**
     * Throws NullPointerException on null before touching state. An empty string still sets bit
     * 0x2.
     */
    public RespOfUserBizModify setErrTips(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19281);
        if (result.isSupported) {
            return (RespOfUserBizModify) result.result;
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

    public RespOfUserBizModify clearErrTips() {
        errTips_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
    }

    /**
     * Clears both bits, resets the strings to "" and drops the nested message to null. The
     * inherited cachedSize becomes -1, which the nano base class treats as not yet computed.
     */
    public RespOfUserBizModify clear() {
        bitField0_ = 0;
        errNo_ = 0;
        errTips_ = "";
        userBusiness = null;
        cachedSize = -1;
        return this;
    }

    /**
     * Writes fields 1, 2 and 3 in order, with field 3 only when userBusiness is non-null, and then
     * calls the base writeTo.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19276).isSupported) {
            return;
        }
        if ((bitField0_ & 0x00000001) != 0) {
            output.a(1, errNo_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.a(2, errTips_);
        }
        if (userBusiness != null) {
            output.b(3, userBusiness);
        }
        super.writeTo(output);
    }

    /**
     * Uses the same conditions as writeTo, so the reported size matches the bytes written. Setting
     * userBusiness to null drops its term here as well.
     */
    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19277);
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
        if (userBusiness != null) {
            size += CodedOutputByteBufferNano.d(3, userBusiness);
        }
        return size;
    }

    /**
     * Loops over tags until a 0 tag or until WireFormatNano.a returns false. Tag 8 is field 1 with
     * wire type 0; 18 and 26 are fields 2 and 3 with wire type 2.
     */
    @Override
    public RespOfUserBizModify mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19280);
        if (result.isSupported) {
            return (RespOfUserBizModify) result.result;
        }
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0: {
                    return this;
                }
                default: {
                    // Unlisted tags go to WireFormatNano.a; a false result stops parsing with what has been
                    // read kept.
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
                // An existing userBusiness is reused rather than replaced. When field 3 appears
                // twice, both occurrences go to input.a with the same instance.
                case 26: {
                    if (userBusiness == null) {
                        userBusiness = new UserBusiness();
                    }
                    input.a(userBusiness);
                    break;
                }
            }
        }
    }
}
