/*
 * Holds a smaller response of the same shape: an error number and error text tracked by presence
 * bits, plus one nested toast message, with code to size, write and read them.
 * computeSerializedSize and writeTo cover fields 1 to 3 under the same conditions, and mergeFrom
 * reads tags until a zero tag, merging a repeated toast into the existing one. Except for clear
 * and the plain accessors, each method first defers to the patch proxy when it reports a
 * replacement.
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

public final class RespOfImmediateExchangeRewardProduct extends MessageNano {
    /**
     * Zero-length array shared by all callers, created lazily with double-checked locking;
     * volatile makes the unlocked read safe to publish.
     */
    private static volatile RespOfImmediateExchangeRewardProduct[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit 1 marks errNo_ as set and bit 2 marks errTips_; only set fields are serialized.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    public ToastStruct toast;

    public static RespOfImmediateExchangeRewardProduct[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfImmediateExchangeRewardProduct[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Gives 0 when unset; check hasErrNo to tell that apart from a real 0.
     */
    public final int getErrNo() {
        return this.errNo_;
    }

    public final RespOfImmediateExchangeRewardProduct setErrNo(int i) {
        this.errNo_ = i;
        this.bitField0_ |= 1;
        return this;
    }

    public final boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public final RespOfImmediateExchangeRewardProduct clearErrNo() {
        this.errNo_ = 0;
        // Masks with -2, which is every bit except 1, so the errTips_ bit survives.
        this.bitField0_ &= -2;
        return this;
    }

    public final String getErrTips() {
        return this.errTips_;
    }

    public final RespOfImmediateExchangeRewardProduct setErrTips(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 20234);
        if (proxy.isSupported) {
            return (RespOfImmediateExchangeRewardProduct) proxy.result;
        }
        // Rejects null with a NullPointerException instead of storing it.
        if (str != null) {
            this.errTips_ = str;
            this.bitField0_ |= 2;
            return this;
        }
        throw new NullPointerException();
    }

    public final boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public final RespOfImmediateExchangeRewardProduct clearErrTips() {
        this.errTips_ = "";
        // -3 drops only bit 2, and the text returns to the empty string.
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfImmediateExchangeRewardProduct() {
        clear();
    }

    /**
     * Unlike the other non-trivial methods, this one has no patch proxy check; it resets both
     * presence bits, empties the text and drops the toast.
     */
    public RespOfImmediateExchangeRewardProduct clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.toast = null;
        // -1 tells the base class that any cached size is out of date.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 20235);
        if (!proxy.isSupported) {
            // Scalars go out only while their presence bit is set; the toast goes out only when
            // non-null, as field 3.
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.a(1, this.errNo_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.writeString(2, this.errTips_);
            }
            ToastStruct toastStruct = this.toast;
            if (toastStruct != null) {
                codedOutputByteBufferNano.b(3, toastStruct);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20236);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Adds to the parent's size the same three fields, under the same tests writeTo uses, so
        // the computed size matches the bytes written.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        ToastStruct toastStruct = this.toast;
        return toastStruct == null ? computeSerializedSize : computeSerializedSize + CodedOutputByteBufferNano.d(3, toastStruct);
    }

    @Override
    public RespOfImmediateExchangeRewardProduct mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20238);
        if (proxy.isSupported) {
            return (RespOfImmediateExchangeRewardProduct) proxy.result;
        }
        while (true) {
            // Tags 8, 18 and 26 are fields 1, 2 and 3 (field number times 8 plus wire type); 0
            // ends parsing.
            int tag = input.a();
            if (tag != 0) {
                if (tag == 8) {
                    this.errNo_ = input.g();
                    this.bitField0_ |= 1;
                } else if (tag == 18) {
                    this.errTips_ = input.k();
                    this.bitField0_ |= 2;
                } else if (tag != 26) {
                    // Other tags are skipped by the library; if it returns false, parsing stops
                    // and the partly filled message is returned.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // A toast already present is merged into, so a second field-3 entry adds to
                    // the first rather than replacing it.
                    if (this.toast == null) {
                        this.toast = new ToastStruct();
                    }
                    input.readMessage(this.toast);
                }
            } else {
                return this;
            }
        }
    }

    /**
     * Parses a complete byte array into a new instance; bad input surfaces as
     * InvalidProtocolBufferNanoException.
     */
    public static RespOfImmediateExchangeRewardProduct parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bArr}, null, changeQuickRedirect, true, 20233);
        if (proxy.isSupported) {
            return (RespOfImmediateExchangeRewardProduct) proxy.result;
        }
        return MessageNano.mergeFrom(new RespOfImmediateExchangeRewardProduct(), bArr);
    }

    /**
     * Creates a new instance and merges the stream into it, returning that instance.
     */
    public static RespOfImmediateExchangeRewardProduct parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20237);
        if (proxy.isSupported) {
            return (RespOfImmediateExchangeRewardProduct) proxy.result;
        }
        return new RespOfImmediateExchangeRewardProduct().mergeFrom(input);
    }
}
