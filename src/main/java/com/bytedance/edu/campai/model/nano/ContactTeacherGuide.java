/*
 * Holds a message with an optional title string and an optional nested ImageStruct, and converts
 * it to and from the protobuf wire format. The title's presence is tracked in bitField0_, while
 * introImg counts as present whenever it is non-null. writeTo and computeSerializedSize check
 * those same two conditions. mergeFrom fills an existing instance and reuses introImg if one is
 * already there.
 */
package com.bytedance.edu.campai.model.nano;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ContactTeacherGuide extends com.google.protobuf.nano.MessageNano {
    private static volatile ContactTeacherGuide[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static ContactTeacherGuide[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (com.google.protobuf.nano.InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ContactTeacherGuide[0];
                }
            }
        }
        return _emptyArray;
    }

    private int bitField0_;
    /**
     * Defaults to the empty string. Because setTitle rejects null, title_ is never null after
     * clear.
     */
    private String title_;
    /**
     * Public nested message with no presence bit: null means absent, and clear sets it back to
     * null.
     */
    public ImageStruct introImg;

    public String getTitle() {
        return title_;
    }

    /**
     * Throws NullPointerException on null. Any other string, even an empty one, sets bit 0x1 so
     * that writeTo emits field 1.
     */
    public ContactTeacherGuide setTitle(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, ContactTeacherGuide.this, changeQuickRedirect, false, 18389);
        if (proxy.isSupported) return (ContactTeacherGuide) proxy.result;
        if (value == null) {
            throw new NullPointerException();
        }
        title_ = value;
        bitField0_ |= 0x00000001;
        return this;
    }

    public boolean hasTitle() {
        return (bitField0_ & 0x00000001) != 0;
    }

    public ContactTeacherGuide clearTitle() {
        title_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }

    public ContactTeacherGuide() {
        clear();
    }

    /**
     * Resets the title and its bit, drops introImg, and sets cachedSize to -1 so a stale size is
     * not reused.
     */
    public ContactTeacherGuide clear() {
        bitField0_ = 0;
        title_ = "";
        introImg = null;
        cachedSize = -1;
        return this;
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
        if (PatchProxy.proxy(new Object[]{output}, ContactTeacherGuide.this, changeQuickRedirect, false, 18385).isSupported) return;
        // Field 1 is written only when its bit is set, and field 2 only when introImg is non-null.
        if ((bitField0_ & 0x00000001) != 0) {
            output.a(1, title_);
        }
        if (introImg != null) {
            output.b(2, introImg);
        }
        super.writeTo(output);
    }

    @java.lang.Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], ContactTeacherGuide.this, changeQuickRedirect, false, 18386);
        if (proxy.isSupported) return (int) proxy.result;
        // Counts the same two fields under the same conditions as writeTo, so the size matches the
        // bytes written.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.b(1, title_);
        }
        if (introImg != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .d(2, introImg);
        }
        return size;
    }

    @java.lang.Override
    public ContactTeacherGuide mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, ContactTeacherGuide.this, changeQuickRedirect, false, 18384);
        if (proxy.isSupported) return (ContactTeacherGuide) proxy.result;
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0: {
                    return this;
                }
                // Tag 10 is field 1, length-delimited, read into title_ and marked present.
                case 10: {
                    title_ = input.k();
                    bitField0_ |= 0x00000001;
                    break;
                }
                // Tag 18 is field 2. A missing introImg is created first, and an existing one is
                // merged into rather than replaced, so two occurrences of field 2 combine into one
                // ImageStruct.
                case 18: {
                    if (introImg == null) {
                        introImg = new ImageStruct();
                    }
                    input.a(introImg);
                    break;
                }
                // Other tags go to WireFormatNano, and a false result stops parsing and returns
                // this.
                default: {
                    if (!com.google.protobuf.nano.WireFormatNano.a(input,
                            tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    /**
     * Decodes a whole byte array into a new instance, reporting bad input as
     * InvalidProtocolBufferNanoException.
     */
    public static ContactTeacherGuide parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18388);
        if (proxy.isSupported) return (ContactTeacherGuide) proxy.result;
        return com.google.protobuf.nano.MessageNano
                .mergeFrom(new ContactTeacherGuide(), data);
    }

    /**
     * Starts from a fresh, cleared instance and merges the stream into it.
     */
    public static ContactTeacherGuide parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18387);
        if (proxy.isSupported) return (ContactTeacherGuide) proxy.result;
        return new ContactTeacherGuide().mergeFrom(input);
    }
}
