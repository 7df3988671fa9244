/*
 * Holds a protobuf nano message with an error number, error tips, a hasLanding flag and two
 * optional nested messages, UserAccount and UserBusiness, and converts it to and from wire bytes.
 * The scalars record presence in bitField0_, while each nested message counts as present when its
 * field is non-null. writeTo and computeSerializedSize test the same conditions in field-number
 * order, and mergeFrom restores them from tags. Several methods first ask PatchProxy and return
 * its result when it reports support.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class RespOfUserDetail extends com.google.protobuf.nano.MessageNano {

    public static ChangeQuickRedirect changeQuickRedirect;
    private static volatile RespOfUserDetail[] _emptyArray;
    /**
     * Presence bits: 0x1 errNo_, 0x2 errTips_, 0x4 hasLanding_. The bit order does not follow
     * field numbers, because hasLanding_ is field 5.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    /**
     * Read through getHasLanding. Its presence test is named hasHasLanding.
     */
    private boolean hasLanding_;
    /**
     * Both nested fields are public, and null means absent: userAccount is field 3 and
     * userBusiness is field 4.
     */
    public UserAccount userAccount;
    public UserBusiness userBusiness;

    public RespOfUserDetail() {
        clear();
    }

    public static RespOfUserDetail[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (com.google.protobuf.nano.InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfUserDetail[0];
                }
            }
        }
        return _emptyArray;
    }

    public static RespOfUserDetail parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19285);
        if (result.isSupported) {
            return (RespOfUserDetail) result.result;
        }
        return com.google.protobuf.nano.MessageNano.mergeFrom(new RespOfUserDetail(), data);
    }

    public static RespOfUserDetail parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19284);
        if (result.isSupported) {
            return (RespOfUserDetail) result.result;
        }
        return new RespOfUserDetail().mergeFrom(input);
    }

    public int getErrNo() {
        return errNo_;
    }

    public RespOfUserDetail setErrNo(int value) {
        errNo_ = value;
        bitField0_ |= 0x00000001;
        return this;
    }

    public boolean hasErrNo() {
        return (bitField0_ & 0x00000001) != 0;
    }

    public RespOfUserDetail clearErrNo() {
        errNo_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }

    public String getErrTips() {
        return errTips_;
    }

    /**
     * Throws NullPointerException on null before changing anything. An empty string still marks
     * field 2 present.
     */
    public RespOfUserDetail setErrTips(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19287);
        if (result.isSupported) {
            return (RespOfUserDetail) result.result;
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

    public RespOfUserDetail clearErrTips() {
        errTips_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
    }

    public boolean getHasLanding() {
        return hasLanding_;
    }

    /**
     * Setting false still raises bit 0x4: setHasLanding(false) makes hasHasLanding() true, and
     * writeTo then emits field 5.
     */
    public RespOfUserDetail setHasLanding(boolean value) {
        hasLanding_ = value;
        bitField0_ |= 0x00000004;
        return this;
    }

    public boolean hasHasLanding() {
        return (bitField0_ & 0x00000004) != 0;
    }

    /**
     * Drops only bit 0x4, so 0b0111 becomes 0b0011.
     */
    public RespOfUserDetail clearHasLanding() {
        hasLanding_ = false;
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
    }

    /**
     * Resets every field, drops both nested messages to null and zeroes all bits. The inherited
     * cachedSize becomes -1, which the nano base class treats as not yet computed. The constructor
     * relies on this method for its initial state.
     */
    public RespOfUserDetail clear() {
        bitField0_ = 0;
        errNo_ = 0;
        errTips_ = "";
        userAccount = null;
        userBusiness = null;
        hasLanding_ = false;
        cachedSize = -1;
        return this;
    }

    /**
     * Writes fields 1 to 5 in number order. Field 5 comes last, even though its presence bit is
     * 0x4. The base writeTo follows.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19282).isSupported) {
            return;
        }
        if ((bitField0_ & 0x00000001) != 0) {
            output.a(1, errNo_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.a(2, errTips_);
        }
        if (userAccount != null) {
            output.b(3, userAccount);
        }
        if (userBusiness != null) {
            output.b(4, userBusiness);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            output.a(5, hasLanding_);
        }
        super.writeTo(output);
    }

    /**
     * Each term has the same condition as its writeTo counterpart. If you change one method
     * without the other, the size and the written bytes disagree.
     */
    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19283);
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
        if (userAccount != null) {
            size += CodedOutputByteBufferNano.d(3, userAccount);
        }
        if (userBusiness != null) {
            size += CodedOutputByteBufferNano.d(4, userBusiness);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += CodedOutputByteBufferNano.b(5, hasLanding_);
        }
        return size;
    }

    /**
     * Loops over tags until a 0 tag or a false result from WireFormatNano.a. 8 and 40 are fields 1
     * and 5 with wire type 0, and 18, 26 and 34 are fields 2, 3 and 4 with wire type 2.
     */
    @Override
    public RespOfUserDetail mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19286);
        if (result.isSupported) {
            return (RespOfUserDetail) result.result;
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
                // An existing userAccount is reused, so a repeated field 3 goes to input.a with
                // the same instance instead of a new one.
                case 26: {
                    if (userAccount == null) {
                        userAccount = new UserAccount();
                    }
                    input.a(userAccount);
                    break;
                }
                // Same reuse for userBusiness on field 4.
                case 34: {
                    if (userBusiness == null) {
                        userBusiness = new UserBusiness();
                    }
                    input.a(userBusiness);
                    break;
                }
                // Sets bit 0x4 whatever value is read, matching setHasLanding.
                case 40: {
                    hasLanding_ = input.j();
                    bitField0_ |= 0x00000004;
                    break;
                }
            }
        }
    }
}
