/*
 * Holds a response message with an error number, error text and three more text fields, and
 * converts it to and from the protobuf nano wire format. Each field has a getter, a setter that
 * sets a bit in bitField0_, a has-check and a clear method that resets the value and drops the
 * bit. writeTo and computeSerializedSize walk fields 1 to 5 under the same presence bits, so the
 * computed size matches the written bytes. mergeFrom fills fields from tags until the input ends.
 * Most methods first offer the call to PatchProxy and return its result when it reports support.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class RespOfWxOpenId extends com.google.protobuf.nano.MessageNano {
    private static volatile RespOfWxOpenId[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 errNo_, 2 errTips_, 4 openId_, 8 expireIn_, 16 scope_; each setter ORs in
     * its bit and each clear method ANDs with that bit's complement.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    /**
     * Stored and sent as text in field 4, not as a number.
     */
    private String expireIn_;
    private String openId_;
    private String scope_;

    public static RespOfWxOpenId[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (com.google.protobuf.nano.InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfWxOpenId[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    /**
     * Setting 0 still sets bit 1, so writeTo emits field 1 for it.
     */
    public RespOfWxOpenId setErrNo(int errNo) {
        this.errNo_ = errNo;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfWxOpenId clearErrNo() {
        this.errNo_ = 0;
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfWxOpenId setErrTips(String errTips) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 19323);
        if (proxyResult.isSupported) {
            return (RespOfWxOpenId) proxyResult.result;
        } else if (errTips == null) {
            throw new NullPointerException();
        } else {
            this.errTips_ = errTips;
            this.bitField0_ |= 2;
            return this;
        }
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfWxOpenId clearErrTips() {
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public String getOpenId() {
        return this.openId_;
    }

    public RespOfWxOpenId setOpenId(String openId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{openId}, this, changeQuickRedirect, false, 19321);
        if (proxyResult.isSupported) {
            return (RespOfWxOpenId) proxyResult.result;
        } else if (openId == null) {
            throw new NullPointerException();
        } else {
            this.openId_ = openId;
            this.bitField0_ |= 4;
            return this;
        }
    }

    public boolean hasOpenId() {
        return (this.bitField0_ & 4) != 0;
    }

    public RespOfWxOpenId clearOpenId() {
        this.openId_ = "";
        // -5 equals ~4, which clears only the openId_ bit.
        this.bitField0_ &= -5;
        return this;
    }

    public String getExpireIn() {
        return this.expireIn_;
    }

    public RespOfWxOpenId setExpireIn(String expireIn) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{expireIn}, this, changeQuickRedirect, false, 19318);
        if (proxyResult.isSupported) {
            return (RespOfWxOpenId) proxyResult.result;
        } else if (expireIn == null) {
            throw new NullPointerException();
        } else {
            this.expireIn_ = expireIn;
            this.bitField0_ |= 8;
            return this;
        }
    }

    public boolean hasExpireIn() {
        return (this.bitField0_ & 8) != 0;
    }

    public RespOfWxOpenId clearExpireIn() {
        this.expireIn_ = "";
        // -9 equals ~8, so the other presence bits are kept.
        this.bitField0_ &= -9;
        return this;
    }

    public String getScope() {
        return this.scope_;
    }

    public RespOfWxOpenId setScope(String scope) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{scope}, this, changeQuickRedirect, false, 19316);
        if (proxyResult.isSupported) {
            return (RespOfWxOpenId) proxyResult.result;
        } else if (scope == null) {
            throw new NullPointerException();
        } else {
            this.scope_ = scope;
            // Bit 16 is the highest bit used and belongs to field 5.
            this.bitField0_ |= 16;
            return this;
        }
    }

    public boolean hasScope() {
        return (this.bitField0_ & 16) != 0;
    }

    public RespOfWxOpenId clearScope() {
        this.scope_ = "";
        // -17 equals ~16, which clears only the scope_ bit.
        this.bitField0_ &= -17;
        return this;
    }

    public RespOfWxOpenId() {
        this.clear();
    }

    /**
     * Resets without consulting the proxy: every text field becomes "" and every presence bit is
     * dropped.
     */
    public RespOfWxOpenId clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.openId_ = "";
        this.expireIn_ = "";
        this.scope_ = "";
        // -1 marks the cached serialized size as stale, so the next size query recomputes it.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        Object[] args = new Object[]{output};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        PatchProxyResult proxyResult = PatchProxy.proxy(args, this, redirect, false, 19317);
        if (!proxyResult.isSupported) {
            // Fields go out in number order 1 to 5, each only when its bit is set, so an empty
            // string passed to a setter is still written while a cleared field is not.
            if ((this.bitField0_ & 1) != 0) {
                output.a(1, this.errNo_);
            }

            if ((this.bitField0_ & 2) != 0) {
                output.a(2, this.errTips_);
            }

            if ((this.bitField0_ & 4) != 0) {
                output.a(3, this.openId_);
            }

            if ((this.bitField0_ & 8) != 0) {
                output.a(4, this.expireIn_);
            }

            if ((this.bitField0_ & 16) != 0) {
                output.a(5, this.scope_);
            }

            super.writeTo(output);
        }
    }

    public int computeSerializedSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19319);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        } else {
            // Each addition mirrors a write step in writeTo under the same bit, so adding a field
            // to one method needs the matching change in the other.
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.g(1, this.errNo_);
            }

            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.b(2, this.errTips_);
            }

            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.b(3, this.openId_);
            }

            if ((this.bitField0_ & 8) != 0) {
                size += CodedOutputByteBufferNano.b(4, this.expireIn_);
            }

            if ((this.bitField0_ & 16) != 0) {
                size += CodedOutputByteBufferNano.b(5, this.scope_);
            }

            return size;
        }
    }

    public RespOfWxOpenId mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19324);
        if (proxyResult.isSupported) {
            return (RespOfWxOpenId) proxyResult.result;
        } else {
            while (true) {
                int tag = input.a();
                // Tag 0 ends merging and returns what was read.
                if (tag == 0) {
                    return this;
                }

                // A tag is the field number times 8 plus the wire type: 8 is field 1 as a varint,
                // and 18, 26, 34 and 42 are fields 2 to 5 with type 2, for example 34 = 4*8+2.
                if (tag != 8) {
                    if (tag != 18) {
                        if (tag != 26) {
                            if (tag != 34) {
                                if (tag != 42) {
                                    // Any other tag goes to WireFormatNano.a. When that returns false, merging
                                    // stops and the message read so far is returned.
                                    if (!WireFormatNano.a(input, tag)) {
                                        return this;
                                    }
                                } else {
                                    // Later entries for the same field overwrite earlier ones,
                                    // here and in the other branches.
                                    this.scope_ = input.k();
                                    this.bitField0_ |= 16;
                                }
                            } else {
                                this.expireIn_ = input.k();
                                this.bitField0_ |= 8;
                            }
                        } else {
                            this.openId_ = input.k();
                            this.bitField0_ |= 4;
                        }
                    } else {
                        this.errTips_ = input.k();
                        this.bitField0_ |= 2;
                    }
                } else {
                    this.errNo_ = input.g();
                    this.bitField0_ |= 1;
                }
            }
        }
    }

    public static RespOfWxOpenId parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, (Object) null, changeQuickRedirect, true, 19320);
        if (proxyResult.isSupported) {
            return (RespOfWxOpenId) proxyResult.result;
        } else {
            // Parses the whole array into a new message via the library's static mergeFrom, which
            // reports malformed bytes as InvalidProtocolBufferNanoException.
            return (RespOfWxOpenId) com.google.protobuf.nano.MessageNano.mergeFrom(new RespOfWxOpenId(), data);
        }
    }

    public static RespOfWxOpenId parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, (Object) null, changeQuickRedirect, true, 19322);
        if (proxyResult.isSupported) {
            return (RespOfWxOpenId) proxyResult.result;
        } else {
            // Creates an empty message and merges the stream into it until the tag loop ends.
            return (new RespOfWxOpenId()).mergeFrom(input);
        }
    }
}
