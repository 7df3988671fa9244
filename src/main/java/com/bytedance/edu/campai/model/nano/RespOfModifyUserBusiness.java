/*
 * Holds a response with an error number, an error text and one nested UserBusiness message, and
 * converts it to and from the protobuf nano wire format. errNo_ and errTips_ track presence in
 * bitField0_ bits 1 and 2, while userBusiness counts as present when non-null. writeTo and
 * computeSerializedSize check the same conditions in the same field order. mergeFrom reads fields
 * back by tag until tag 0, or until WireFormatNano.a returns false for an unknown tag.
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

public final class RespOfModifyUserBusiness extends MessageNano {
    /**
     * Shared zero-length array returned by emptyArray, lazily created under
     * InternalNano.LAZY_INIT_LOCK with a double check.
     */
    private static volatile RespOfModifyUserBusiness[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit 1 marks errNo_ present and bit 2 marks errTips_ present; clear zeroes both bits.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    public UserBusiness userBusiness;

    public static RespOfModifyUserBusiness[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfModifyUserBusiness[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfModifyUserBusiness setErrNo(int value) {
        this.errNo_ = value;
        // Setting bit 1 makes errNo_ count as present even when the value is 0.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfModifyUserBusiness clearErrNo() {
        this.errNo_ = 0;
        // -2 keeps every bit but 1. For example, 3 becomes 2, leaving errTips_ present.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfModifyUserBusiness setErrTips(String value) {
        // When the patch proxy reports isSupported, its result is returned instead of running the
        // body.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 20285);
        if (proxy.isSupported) {
            return (RespOfModifyUserBusiness) proxy.result;
        }
        // Null is refused with NullPointerException, so errTips_ holds a string after every
        // successful set.
        if (value != null) {
            this.errTips_ = value;
            this.bitField0_ |= 2;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfModifyUserBusiness clearErrTips() {
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfModifyUserBusiness() {
        // The constructor relies on clear to set errTips_ to "" and cachedSize to -1.
        clear();
    }

    public RespOfModifyUserBusiness clear() {
        // This reset runs directly, with no PatchProxy check, and drops userBusiness to null.
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.userBusiness = null;
        // -1 marks the cached serialized size as stale after the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20283).isSupported) {
            return;
        }
        if ((this.bitField0_ & 1) != 0) {
            output.a(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.errTips_);
        }
        // userBusiness has no presence bit and is written whenever non-null.
        if (this.userBusiness != null) {
            output.b(3, this.userBusiness);
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20284);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Conditions mirror writeTo one for one, so the computed size matches the bytes written.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        if (this.userBusiness != null) {
            // Returns with the nested message's size added; without it the total covers only the
            // scalars and the base size.
            return size + CodedOutputByteBufferNano.d(3, this.userBusiness);
        }
        return size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public RespOfModifyUserBusiness mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20287);
        if (proxy.isSupported) {
            return (RespOfModifyUserBusiness) proxy.result;
        }
        while (true) {
            // Tag 8 is field 1 as a varint, 18 and 26 are fields 2 and 3 length-delimited, and 0
            // stops parsing.
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.errNo_ = input.g();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.errTips_ = input.k();
                    this.bitField0_ |= 2;
                    break;
                case 26:
                    // An existing userBusiness is reused, so a second field-3 record merges into
                    // the same object.
                    if (this.userBusiness == null) {
                        this.userBusiness = new UserBusiness();
                    }
                    input.readMessage(this.userBusiness);
                    break;
                default:
                    // For an unknown tag, parsing goes on when WireFormatNano.a returns true and
                    // stops, returning this, when it returns false.
                    if (WireFormatNano.a(input, tag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }

    public static RespOfModifyUserBusiness parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20286);
        if (proxy.isSupported) {
            return (RespOfModifyUserBusiness) proxy.result;
        }
        // Merges the bytes into a fresh, cleared instance.
        return MessageNano.mergeFrom(new RespOfModifyUserBusiness(), data);
    }

    public static RespOfModifyUserBusiness parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20288);
        if (proxy.isSupported) {
            return (RespOfModifyUserBusiness) proxy.result;
        }
        // Reads from the given stream into a new instance and returns it.
        return new RespOfModifyUserBusiness().mergeFrom(input);
    }
}
