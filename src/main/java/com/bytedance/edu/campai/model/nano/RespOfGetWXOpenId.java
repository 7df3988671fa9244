/*
 * Holds a response made of an error number and four string fields (error tips, open id, expiry and
 * scope), and converts it to and from the protocol buffer wire format through the nano runtime.
 * Each field owns one presence bit in bitField0_, namely 1, 2, 4, 8 and 16 in field-number order.
 * The setters and mergeFrom set these bits, the clear methods remove them, and writeTo and
 * computeSerializedSize test them. Those two methods visit the fields in the same order under the
 * same bit tests, so the size computed matches what is written. Several methods first let a
 * PatchProxy redirect take the call and return its result.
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

public final class RespOfGetWXOpenId extends MessageNano {
    private static volatile RespOfGetWXOpenId[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * With all five bits set the value is 31; a field is written only when its bit is set,
     * whatever its value.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    /**
     * Kept as text; nothing here reads it as a number.
     */
    private String expireIn_;
    private String openId_;
    private String scope_;

    public static RespOfGetWXOpenId[] emptyArray() {
        // Checked once without the lock and again inside it, so only one zero-length array is ever
        // created even if several threads race on the first call.
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfGetWXOpenId[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfGetWXOpenId setErrNo(int errNo) {
        this.errNo_ = errNo;
        // setErrNo has no redirect check and accepts any int, zero included, and marks it present.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfGetWXOpenId clearErrNo() {
        this.errNo_ = 0;
        // -2 is ~1, so only the errNo_ bit drops; for example 31 & -2 = 30.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfGetWXOpenId setErrTips(String errTips) {
        // When the redirect handles the call, its result is returned and neither the null check
        // nor the bit update runs.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 20211);
        if (proxy.isSupported) {
            return (RespOfGetWXOpenId) proxy.result;
        }
        // Null is refused with a NullPointerException instead of unsetting the field; clearErrTips
        // is what unsets it.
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

    public RespOfGetWXOpenId clearErrTips() {
        this.errTips_ = "";
        // -3 is ~2, so only the errTips_ bit drops; for example 31 & -3 = 29.
        this.bitField0_ &= -3;
        return this;
    }

    public String getOpenId() {
        return this.openId_;
    }

    public RespOfGetWXOpenId setOpenId(String openId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{openId}, this, changeQuickRedirect, false, 20212);
        if (proxy.isSupported) {
            return (RespOfGetWXOpenId) proxy.result;
        }
        // Same null rule as setErrTips; bit 4 marks openId_ as present.
        if (openId != null) {
            this.openId_ = openId;
            this.bitField0_ |= 4;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasOpenId() {
        return (this.bitField0_ & 4) != 0;
    }

    public RespOfGetWXOpenId clearOpenId() {
        this.openId_ = "";
        // -5 is ~4, so only the openId_ bit drops; for example 31 & -5 = 27.
        this.bitField0_ &= -5;
        return this;
    }

    public String getExpireIn() {
        return this.expireIn_;
    }

    public RespOfGetWXOpenId setExpireIn(String expireIn) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{expireIn}, this, changeQuickRedirect, false, 20215);
        if (proxy.isSupported) {
            return (RespOfGetWXOpenId) proxy.result;
        }
        // Same null rule; bit 8 marks expireIn_ as present.
        if (expireIn != null) {
            this.expireIn_ = expireIn;
            this.bitField0_ |= 8;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasExpireIn() {
        return (this.bitField0_ & 8) != 0;
    }

    public RespOfGetWXOpenId clearExpireIn() {
        this.expireIn_ = "";
        // -9 is ~8, so only the expireIn_ bit drops; for example 31 & -9 = 23.
        this.bitField0_ &= -9;
        return this;
    }

    public String getScope() {
        return this.scope_;
    }

    public RespOfGetWXOpenId setScope(String scope) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{scope}, this, changeQuickRedirect, false, 20218);
        if (proxy.isSupported) {
            return (RespOfGetWXOpenId) proxy.result;
        }
        // Same null rule; bit 16 marks scope_ as present.
        if (scope != null) {
            this.scope_ = scope;
            this.bitField0_ |= 16;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasScope() {
        return (this.bitField0_ & 16) != 0;
    }

    public RespOfGetWXOpenId clearScope() {
        this.scope_ = "";
        // -17 is ~16, so only the scope_ bit drops; for example 31 & -17 = 15.
        this.bitField0_ &= -17;
        return this;
    }

    public RespOfGetWXOpenId() {
        clear();
    }

    public RespOfGetWXOpenId clear() {
        // Zeroing the bits means a cleared message writes no fields at all, whatever the string
        // values hold.
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.openId_ = "";
        this.expireIn_ = "";
        this.scope_ = "";
        // -1 drops any size the MessageNano base has cached, so the next size query recomputes it.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // The whole body is skipped when the redirect handles the call; otherwise fields 1 to 5
        // are written in order, each guarded by its own bit, and then the base-class writeTo runs.
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 20213).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.a(1, this.errNo_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.a(2, this.errTips_);
            }
            if ((this.bitField0_ & 4) != 0) {
                codedOutputByteBufferNano.a(3, this.openId_);
            }
            if ((this.bitField0_ & 8) != 0) {
                codedOutputByteBufferNano.a(4, this.expireIn_);
            }
            if ((this.bitField0_ & 16) != 0) {
                codedOutputByteBufferNano.a(5, this.scope_);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20214);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Must add exactly what writeTo emits, under the same bit tests, or the cached size and
        // the written bytes will disagree.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(2, this.errTips_);
        }
        if ((this.bitField0_ & 4) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(3, this.openId_);
        }
        if ((this.bitField0_ & 8) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(4, this.expireIn_);
        }
        // The last field is folded into the return, so adding a field after scope means turning
        // this back into a guarded add and keeping writeTo in step.
        return (this.bitField0_ & 16) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.b(5, this.scope_) : computeSerializedSize;
    }

    @Override
    public RespOfGetWXOpenId mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20210);
        if (proxy.isSupported) {
            return (RespOfGetWXOpenId) proxy.result;
        }
        while (true) {
            // A tag is field << 3 | type: 8 is field 1 as a varint, and 18, 26, 34 and 42 are
            // fields 2 to 5 as length-delimited (for example 5 << 3 | 2 = 42); 0 ends the loop.
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.errNo_ = input.g();
                this.bitField0_ |= 1;
            } else if (tag == 18) {
                // Every field overwrites on repeat, so the last occurrence of a field in the
                // stream wins.
                this.errTips_ = input.k();
                this.bitField0_ |= 2;
            } else if (tag == 26) {
                this.openId_ = input.k();
                this.bitField0_ |= 4;
            } else if (tag == 34) {
                this.expireIn_ = input.k();
                this.bitField0_ |= 8;
            } else if (tag == 42) {
                this.scope_ = input.k();
                this.bitField0_ |= 16;
            } else if (!WireFormatNano.a(input, tag)) {
                return this;
            }
        }
    }

    public static RespOfGetWXOpenId parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bytes}, null, changeQuickRedirect, true, 20217);
        if (proxy.isSupported) {
            return (RespOfGetWXOpenId) proxy.result;
        }
        // Builds a fresh message and fills it from the whole byte array through the base-class
        // mergeFrom; malformed bytes surface as InvalidProtocolBufferNanoException.
        return (RespOfGetWXOpenId) MessageNano.mergeFrom(new RespOfGetWXOpenId(), bytes);
    }

    public static RespOfGetWXOpenId parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20216);
        if (proxy.isSupported) {
            return (RespOfGetWXOpenId) proxy.result;
        }
        // Reads from the stream's current position until the tag loop in mergeFrom returns.
        return new RespOfGetWXOpenId().mergeFrom(input);
    }
}
