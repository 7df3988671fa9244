/*
 * Holds a protobuf-nano message with an optional purchase Button as field 1, a tips string as
 * field 2 and a TeacherInfo as field 3. The Button and TeacherInfo count as present when non-null.
 * Tips uses bit 1 of bitField0_ as its presence flag, kept in step with tips_ by setTips,
 * clearTips, clear and mergeFrom. writeTo and computeSerializedSize must apply identical presence
 * tests in the same field order so the computed size matches the written bytes. Except for the
 * accessors, clear, clearTips, the constructor and emptyArray, each method first calls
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
 * 没有班主任
 */
public final class NoneWxTeacher extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static volatile NoneWxTeacher[] _emptyArray;
    /**
     * Holds presence flags; only bit 1, for tips_, is used here.
     */
    private int bitField0_;
    /**
     * 购买按钮
     */
    public Button purchaseButton;
    /**
     * 提示
     */
    private String tips_;
    /**
     * 老师信息
     */
    public TeacherInfo teacherInfo;

    public NoneWxTeacher clear() {
        this.bitField0_ = 0;
        this.purchaseButton = null;
        // Resets tips_ to an empty string and, together with bitField0_ = 0, marks it unset;
        // getTips then returns that empty string, not null.
        this.tips_ = "";
        this.teacherInfo = null;
        // Drops any cached size so the next size query recomputes it.
        this.cachedSize = -1;
        return this;
    }

    public static NoneWxTeacher[] emptyArray() {
        if (_emptyArray == null) {
            // Checks again under the lock so two threads racing past the first check create only
            // one shared empty array.
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new NoneWxTeacher[0];
                }
            }
        }
        return _emptyArray;
    }

    public NoneWxTeacher setTips(String tips) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{tips}, this, changeQuickRedirect, false, 18305);
        if (proxy.isSupported) {
            return (NoneWxTeacher) proxy.result;
        } else if (tips != null) {
            this.tips_ = tips;
            this.bitField0_ |= 1;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public String getTips() {
        return this.tips_;
    }

    public NoneWxTeacher clearTips() {
        this.tips_ = "";
        // ANDing with -2 (~1) clears only bit 1.
        this.bitField0_ &= -2;
        return this;
    }

    public boolean hasTips() {
        return (this.bitField0_ & 1) != 0;
    }

    public NoneWxTeacher() {
        clear();
    }

    public static NoneWxTeacher parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18309);
        return proxy.isSupported ? (NoneWxTeacher) proxy.result : new NoneWxTeacher().mergeFrom(input);
    }

    public static NoneWxTeacher parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18310);
        return proxy.isSupported ? (NoneWxTeacher) proxy.result : MessageNano.mergeFrom(new NoneWxTeacher(), data);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 18306).isSupported) {
            Button button = this.purchaseButton;
            if (button != null) {
                codedOutputByteBufferNano.b(1, button);
            }
            // The bit decides whether tips is written, not the string's contents, so an explicitly
            // set empty string still appears in the output as field 2.
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.a(2, this.tips_);
            }
            TeacherInfo info = this.teacherInfo;
            if (info != null) {
                codedOutputByteBufferNano.b(3, info);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18307);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        // Must test exactly what writeTo tests for each field, or the reported size will differ
        // from the output.
        int computeSerializedSize = super.computeSerializedSize();
        Button button = this.purchaseButton;
        if (button != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(1, button);
        }
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(2, this.tips_);
        }
        TeacherInfo info = this.teacherInfo;
        return info != null ? computeSerializedSize + CodedOutputByteBufferNano.d(3, info) : computeSerializedSize;
    }

    @Override
    public NoneWxTeacher mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18308);
        if (proxy.isSupported) {
            return (NoneWxTeacher) proxy.result;
        }
        while (true) {
            int tag = input.a();
            if (tag != 0) {
                // Tag 10 is field 1, 18 is field 2 and 26 is field 3, each with wire type 2:
                // (field << 3) | 2.
                if (tag != 10) {
                    if (tag != 18) {
                        if (tag != 26) {
                            // Unrecognized tags are handed to WireFormatNano.a, and a false result
                            // stops the loop.
                            if (!WireFormatNano.a(input, tag)) {
                                break;
                            }
                        } else {
                            // An existing TeacherInfo is kept and merged into, so fields it
                            // already holds survive unless the input overrides them.
                            if (this.teacherInfo == null) {
                                this.teacherInfo = new TeacherInfo();
                            }
                            input.a(this.teacherInfo);
                        }
                    } else {
                        // Each field-2 occurrence overwrites tips_, so the last one wins, and it
                        // also marks tips present.
                        this.tips_ = input.k();
                        this.bitField0_ |= 1;
                    }
                } else {
                    // A Button is created only when absent; an existing one is merged into rather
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
