/*
 * Carries a title and an intro text as a nano protobuf message, with bit 1 of bitField0_ marking
 * the title present and bit 2 marking the intro present. Each setter, and mergeFrom, sets a
 * field's bit along with its value; the clear methods drop the bit and reset the text. writeTo and
 * computeSerializedSize handle field 1 and then field 2, only for set bits. mergeFrom reads until
 * tag 0, or until WireFormatNano.a returns false for a tag it does not handle, and each parseFrom
 * starts from a new, cleared instance.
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

public final class IntroLessonTips extends MessageNano {
    private static volatile IntroLessonTips[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit 1 is the title and bit 2 the intro; a value of 3 means both are present.
     */
    private int bitField0_;
    private String intro_;
    private String title_;

    public static IntroLessonTips[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new IntroLessonTips[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getTitle() {
        return this.title_;
    }

    public IntroLessonTips setTitle(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18103);
        if (result.isSupported) {
            return (IntroLessonTips) result.result;
        }
        // Null raises NullPointerException before any field or bit changes.
        if (value != null) {
            this.title_ = value;
            this.bitField0_ |= 1;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 1) != 0;
    }

    public IntroLessonTips clearTitle() {
        this.title_ = "";
        // -2 keeps every bit except bit 1, so 3 becomes 2 and the intro stays marked present.
        this.bitField0_ &= -2;
        return this;
    }

    public String getIntro() {
        return this.intro_;
    }

    public IntroLessonTips setIntro(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18108);
        if (result.isSupported) {
            return (IntroLessonTips) result.result;
        }
        if (value != null) {
            this.intro_ = value;
            // Only bit 2 is added; an existing title bit is left as it is.
            this.bitField0_ |= 2;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasIntro() {
        return (this.bitField0_ & 2) != 0;
    }

    public IntroLessonTips clearIntro() {
        this.intro_ = "";
        // -3 is ~2, so 3 becomes 1, leaving the title bit set.
        this.bitField0_ &= -3;
        return this;
    }

    public IntroLessonTips() {
        clear();
    }

    public IntroLessonTips clear() {
        // Setting the whole bitField0_ to 0 marks both fields absent at once.
        this.bitField0_ = 0;
        this.title_ = "";
        this.intro_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18105).isSupported) {
            return;
        }
        // Only set fields are written, so a field set to empty text is still written, while a
        // cleared one is not.
        if ((this.bitField0_ & 1) != 0) {
            output.a(1, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.a(2, this.intro_);
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18106);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.b(1, this.title_);
        }
        // Must test the same bits as writeTo so the size equals the bytes written; with only the
        // intro set (bitField0_ 2), just the field-2 term is added.
        return (this.bitField0_ & 2) != 0 ? size + CodedOutputByteBufferNano.b(2, this.intro_) : size;
    }

    @Override
    public IntroLessonTips mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18107);
        if (result.isSupported) {
            return (IntroLessonTips) result.result;
        }
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // 10 is field 1 (title) and 18 is field 2 (intro), both length-delimited; for each
            // field the value read last is the one kept.
            if (tag != 10) {
                if (tag != 18) {
                    if (!WireFormatNano.a(input, tag)) {
                        return this;
                    }
                } else {
                    this.intro_ = input.k();
                    this.bitField0_ |= 2;
                }
            } else {
                this.title_ = input.k();
                this.bitField0_ |= 1;
            }
        }
    }

    public static IntroLessonTips parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Static form: passes null as the receiver and true where instance methods pass this and
        // false.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18104);
        if (result.isSupported) {
            return (IntroLessonTips) result.result;
        }
        return (IntroLessonTips) MessageNano.mergeFrom(new IntroLessonTips(), data);
    }

    public static IntroLessonTips parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18109);
        if (result.isSupported) {
            return (IntroLessonTips) result.result;
        }
        // Reads into a new instance, so nothing from an existing message is mixed into the result.
        return new IntroLessonTips().mergeFrom(input);
    }
}
