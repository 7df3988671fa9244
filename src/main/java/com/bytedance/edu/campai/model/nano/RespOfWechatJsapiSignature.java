/*
 * Holds a protobuf-nano response with an error code, error tip text and a nested signature
 * message, and converts it to and from the protobuf wire format. errNo_ and errTips_ record
 * presence through bits 0x1 and 0x2 of bitField0_, which setters and mergeFrom set and clear
 * methods drop; signature counts as present whenever non-null. writeTo and computeSerializedSize
 * must keep the same field set, order and conditions. Methods routed through PatchProxy.proxy hand
 * back the proxy's result and skip their body when it reports isSupported.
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

public final class RespOfWechatJsapiSignature extends MessageNano {

    /**
     * Shared empty array returned by emptyArray; volatile so its lazy publication is seen across
     * threads.
     */
    private static volatile RespOfWechatJsapiSignature[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 0x1 flags errNo_ and 0x2 flags errTips_; only flagged scalars are written, so setErrNo(0)
     * still produces field 1 while a fresh instance produces none.
     */
    private int bitField0_;

    /**
     * 错误码
     */
    private int errNo_;

    /**
     * 错误提示
     */
    private String errTips_;

    /**
     * 微信页面签名
     */
    public WechatJsapiSignature signature;

    /**
     * The outer null check keeps later calls lock-free; the inner one, under the library lock,
     * keeps racing threads from creating two arrays.
     */
    public static RespOfWechatJsapiSignature[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfWechatJsapiSignature[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return errNo_;
    }

    public RespOfWechatJsapiSignature setErrNo(int value) {
        errNo_ = value;
        bitField0_ |= 0x00000001;
        return this;
    }

    public boolean hasErrNo() {
        return (bitField0_ & 0x00000001) != 0;
    }

    /**
     * Clearing the bit is what removes field 1 from serialization; the value is reset to 0 as
     * well.
     */
    public RespOfWechatJsapiSignature clearErrNo() {
        errNo_ = 0;
        bitField0_ &= ~0x00000001;
        return this;
    }

    public String getErrTips() {
        return errTips_;
    }

    public RespOfWechatJsapiSignature setErrTips(String value) {
        // If the proxy reports isSupported, its result stands in for the whole setter.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 20588);
        if (result.isSupported) {
            return (RespOfWechatJsapiSignature) result.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            errTips_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }
    }

    public boolean hasErrTips() {
        return (bitField0_ & 0x00000002) != 0;
    }

    public RespOfWechatJsapiSignature clearErrTips() {
        errTips_ = "";
        bitField0_ &= ~0x00000002;
        return this;
    }

    /**
     * clear() establishes the defaults, with every presence bit off and no signature.
     */
    public RespOfWechatJsapiSignature() {
        clear();
    }

    /**
     * Resets bits and values in one step; cachedSize of -1 marks the stored size as not computed,
     * so a size from before clearing is not reused.
     */
    public RespOfWechatJsapiSignature clear() {
        bitField0_ = 0;
        errNo_ = 0;
        errTips_ = "";
        signature = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // With a supported proxy result this method writes nothing.
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20584).isSupported) {
            return;
        }
        // Fields 1 to 3 are written in order, each under the same guard computeSerializedSize
        // uses.
        if ((bitField0_ & 0x00000001) != 0) {
            output.a(1, errNo_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeString(2, errTips_);
        }
        // signature has no presence bit: non-null is the only test for writing field 3.
        if (this.signature != null) {
            output.b(3, this.signature);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20586);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            // Adds each field's size under the same guard writeTo applies, so the two totals stay
            // consistent.
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.g(1, errNo_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, errTips_);
            }
            if (this.signature != null) {
                size += CodedOutputByteBufferNano.d(3, this.signature);
            }
            return size;
        }
    }

    @Override
    public RespOfWechatJsapiSignature mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20589);
        if (result.isSupported) {
            return (RespOfWechatJsapiSignature) result.result;
        } else {
            // Under the protobuf (field << 3) | wire type rule, key 8 is field 1, 18 is field 2
            // and 26 is field 3. Parsing stops on key 0 or when WireFormatNano.a returns false for
            // another key.
            while (true) {
                int tag = input.a();
                if (tag == 0) {
                    return this;
                } else if (tag == 8) {
                    this.errNo_ = input.g();
                    // Each scalar read also sets its presence bit, so merged values are written
                    // back out later even when they equal the default.
                    this.bitField0_ |= 0x00000001;
                } else if (tag == 18) {
                    this.errTips_ = input.k();
                    this.bitField0_ |= 0x00000002;
                } else if (tag == 26) {
                    // A signature already present is reused, so a repeated field 3 merges into the
                    // same object.
                    if (this.signature == null) {
                        this.signature = new WechatJsapiSignature();
                    }
                    input.readMessage(this.signature);
                } else if (!WireFormatNano.a(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Builds a new instance and fills it through MessageNano.mergeFrom; malformed bytes surface as
     * InvalidProtocolBufferNanoException.
     */
    public static RespOfWechatJsapiSignature parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20585);
        if (result.isSupported) {
            return (RespOfWechatJsapiSignature) result.result;
        }
        return MessageNano.mergeFrom(new RespOfWechatJsapiSignature(), data);
    }

    /**
     * Parses into a fresh instance, so no state from an earlier message carries into the result.
     */
    public static RespOfWechatJsapiSignature parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20587);
        if (result.isSupported) {
            return (RespOfWechatJsapiSignature) result.result;
        }
        return new RespOfWechatJsapiSignature().mergeFrom(input);
    }
}
