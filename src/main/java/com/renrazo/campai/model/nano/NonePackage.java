/*
 * Holds a protobuf-nano message with three optional fields: a purchase Button as field 1, a tips
 * string as field 2 and an ImageStruct as field 3. The two message fields count as present when
 * non-null. Tips presence is tracked by bit 1 of bitField0_, which setTips, clearTips, clear and
 * mergeFrom keep in step with tips_. writeTo and computeSerializedSize walk the fields in
 * field-number order with the same presence tests, and mergeFrom fills them from the wire. Except
 * for the accessors, clear, clearTips, the constructor and emptyArray, each method first calls
 * PatchProxy.proxy and returns its result whenever isSupported is true.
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

/**
 * 未购买过课包
 */
public final class NonePackage extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static volatile NonePackage[] _emptyArray;
    /**
     * Presence bits for the non-message fields; only bit 1, for tips_, is used in this class.
     */
    private int bitField0_;
    /**
     * 购买按钮
     */
    public Button purchaseButton;
    /**
     * 图片
     */
    public ImageStruct nonePackageImage;
    /**
     * 提示
     */
    private String tips_;

    public NonePackage clear() {
        this.bitField0_ = 0;
        this.purchaseButton = null;
        // tips_ is reset to an empty string rather than null, so getTips never returns null after
        // clear; bitField0_ = 0 marks it unset.
        this.tips_ = "";
        this.nonePackageImage = null;
        // Drops any cached serialized size so it is recomputed for the cleared contents.
        this.cachedSize = -1;
        return this;
    }

    public static NonePackage[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new NonePackage[0];
                }
            }
        }
        return _emptyArray;
    }

    public NonePackage setTips(String tips) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{tips}, this, changeQuickRedirect, false, 18303);
        if (proxy.isSupported) {
            return (NonePackage) proxy.result;
        } else if (tips != null) {
            this.tips_ = tips;
            this.bitField0_ |= 1;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public String getTips() {
        // Returns an empty string when tips was never set; hasTips tells that case apart from an
        // empty string set on purpose.
        return this.tips_;
    }

    public NonePackage clearTips() {
        this.tips_ = "";
        // -2 is ~1 in two's complement, so only the tips bit is cleared and any other bits stay as
        // they are.
        this.bitField0_ &= -2;
        return this;
    }

    public boolean hasTips() {
        return (this.bitField0_ & 1) != 0;
    }

    public NonePackage() {
        clear();
    }

    public static NonePackage parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18299);
        return proxy.isSupported ? (NonePackage) proxy.result : new NonePackage().mergeFrom(input);
    }

    public static NonePackage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18304);
        return proxy.isSupported ? (NonePackage) proxy.result : MessageNano.mergeFrom(new NonePackage(), data);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 18300).isSupported) {
            Button button = this.purchaseButton;
            if (button != null) {
                codedOutputByteBufferNano.b(1, button);
            }
            // Tips is written only when its bit is set, so an empty string set through setTips is
            // still written, while an unset one is not.
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.a(2, this.tips_);
            }
            ImageStruct imageStruct = this.nonePackageImage;
            if (imageStruct != null) {
                codedOutputByteBufferNano.b(3, imageStruct);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18301);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        // Mirrors writeTo field by field, including the null and bit checks, so the total matches
        // the bytes writeTo emits.
        int computeSerializedSize = super.computeSerializedSize();
        Button button = this.purchaseButton;
        if (button != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(1, button);
        }
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(2, this.tips_);
        }
        ImageStruct imageStruct = this.nonePackageImage;
        return imageStruct != null ? computeSerializedSize + CodedOutputByteBufferNano.d(3, imageStruct) : computeSerializedSize;
    }

    @Override
    public NonePackage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18302);
        if (proxy.isSupported) {
            return (NonePackage) proxy.result;
        }
        while (true) {
            int tag = input.a();
            if (tag != 0) {
                // Tags 10, 18 and 26 are fields 1, 2 and 3, each with the length-delimited wire
                // type 2, e.g. 18 = 2 << 3 | 2.
                if (tag != 10) {
                    if (tag != 18) {
                        if (tag != 26) {
                            // Other tags go to WireFormatNano.a, and a false result ends parsing
                            // with the fields read so far.
                            if (!WireFormatNano.a(input, tag)) {
                                break;
                            }
                        } else {
                            // Reuses an existing ImageStruct, so a repeated field 3, or a value
                            // set before the merge, is merged into instead of replaced.
                            if (this.nonePackageImage == null) {
                                this.nonePackageImage = new ImageStruct();
                            }
                            input.a(this.nonePackageImage);
                        }
                    } else {
                        // For a repeated field 2, the last value read wins; each read also sets
                        // the presence bit.
                        this.tips_ = input.k();
                        this.bitField0_ |= 1;
                    }
                } else {
                    // Same reuse rule as for the image: an existing Button is merged into rather
                    // than replaced.
                    if (this.purchaseButton == null) {
                        this.purchaseButton = new Button();
                    }
                    input.a(this.purchaseButton);
                }
            } else {
                return this;
            }
        }
        return this;
    }
}
