/*
 * Holds a response message with an error number, error text and a nested WechatJsapiSignature, and
 * converts it to and from the protobuf nano wire format. Bits in bitField0_ record whether the two
 * scalar fields are present, while the nested message counts as present when it is non-null.
 * writeTo and computeSerializedSize check the same conditions for fields 1 to 3, so the size
 * matches the output. mergeFrom fills fields from tags until the input ends. Many methods first
 * offer the call to PatchProxy and use its result when it reports support, but clear and most
 * accessors do not.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class RespOfWechatJsapiSignature extends com.google.protobuf.nano.MessageNano {
    private static volatile RespOfWechatJsapiSignature[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit 1 marks errNo_ and bit 2 marks errTips_; signature shows its presence by being non-null.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    public WechatJsapiSignature signature;

    public static RespOfWechatJsapiSignature[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (com.google.protobuf.nano.InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfWechatJsapiSignature[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    /**
     * Sets the presence bit even for 0, so writeTo still emits field 1 with that value.
     */
    public RespOfWechatJsapiSignature setErrNo(int errNo) {
        this.errNo_ = errNo;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfWechatJsapiSignature clearErrNo() {
        this.errNo_ = 0;
        // -2 equals ~1 and keeps all bits except the errNo_ bit.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfWechatJsapiSignature setErrTips(String errTips) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 19310);
        if (proxyResult.isSupported) {
            return (RespOfWechatJsapiSignature) proxyResult.result;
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

    public RespOfWechatJsapiSignature clearErrTips() {
        this.errTips_ = "";
        // -3 equals ~2, which drops only the errTips_ bit.
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfWechatJsapiSignature() {
        this.clear();
    }

    public RespOfWechatJsapiSignature clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        // Unlike the scalar fields, the nested message is reset to null, and that is how it reads
        // as absent.
        this.signature = null;
        // -1 marks the cached serialized size as stale.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        Object[] args = new Object[]{output};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        PatchProxyResult proxyResult = PatchProxy.proxy(args, this, redirect, false, 19311);
        if (!proxyResult.isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                output.a(1, this.errNo_);
            }

            if ((this.bitField0_ & 2) != 0) {
                output.a(2, this.errTips_);
            }

            // Written only when non-null; computeSerializedSize applies the same check, so adding
            // a field means changing both.
            if (this.signature != null) {
                output.b(3, this.signature);
            }

            super.writeTo(output);
        }
    }

    public int computeSerializedSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19313);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        } else {
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.g(1, this.errNo_);
            }

            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.b(2, this.errTips_);
            }

            if (this.signature != null) {
                size += CodedOutputByteBufferNano.d(3, this.signature);
            }

            return size;
        }
    }

    public RespOfWechatJsapiSignature mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19315);
        if (proxyResult.isSupported) {
            return (RespOfWechatJsapiSignature) proxyResult.result;
        } else {
            while (true) {
                int tag = input.a();
                // Tag 0 ends merging and returns the message.
                if (tag == 0) {
                    return this;
                }

                // 8, 18 and 26 are field numbers 1, 2 and 3 shifted left by three, plus wire type
                // 0 for the varint and 2 for the two length-delimited fields.
                if (tag != 8) {
                    if (tag != 18) {
                        if (tag != 26) {
                            if (!WireFormatNano.a(input, tag)) {
                                return this;
                            }
                        } else {
                            // An existing signature is reused, so a second field-3 entry merges
                            // into the same object instead of replacing it.
                            if (this.signature == null) {
                                this.signature = new WechatJsapiSignature();
                            }

                            input.a(this.signature);
                        }
                    } else {
                        // A later field-2 entry overwrites the earlier text.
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

    public static RespOfWechatJsapiSignature parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, (Object) null, changeQuickRedirect, true, 19314);
        if (proxyResult.isSupported) {
            return (RespOfWechatJsapiSignature) proxyResult.result;
        } else {
            // Parses the whole array into a new message via the library's static mergeFrom, which
            // reports malformed input as InvalidProtocolBufferNanoException.
            return (RespOfWechatJsapiSignature) com.google.protobuf.nano.MessageNano.mergeFrom(new RespOfWechatJsapiSignature(), data);
        }
    }

    public static RespOfWechatJsapiSignature parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, (Object) null, changeQuickRedirect, true, 19312);
        if (proxyResult.isSupported) {
            return (RespOfWechatJsapiSignature) proxyResult.result;
        } else {
            // Static methods pass null as the instance to the proxy; otherwise a new message is
            // merged from the stream.
            return (new RespOfWechatJsapiSignature()).mergeFrom(input);
        }
    }
}
