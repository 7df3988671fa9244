/*
 * Holds a title string at field 1, a subtitle string at field 2 and an optional ImageStruct at
 * field 3, and converts them to and from the protobuf wire format. The two strings use presence
 * bits in bitField0_, which their setters and mergeFrom set and which writeTo and
 * computeSerializedSize test. introImg counts as present whenever it is non-null. The string
 * setters and the serialization and parse methods first consult PatchProxy and return the patch
 * result when the call is reported as supported.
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

public final class MatchingTeacherGuide extends MessageNano {

    public static ChangeQuickRedirect changeQuickRedirect;

    private static volatile MatchingTeacherGuide[] _emptyArray;
    /**
     * Bit 1 marks title_ as set and bit 2 marks subTitle_; introImg has no bit.
     */
    private int bitField0_;
    /**
     * Public and nullable; null means field 3 is neither counted nor written.
     */
    public ImageStruct introImg;
    private String subTitle_;
    private String title_;

    public static MatchingTeacherGuide[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new MatchingTeacherGuide[0];
                }
            }
        }
        return _emptyArray;
    }

    public MatchingTeacherGuide() {
        clear();
    }

    public String getTitle() {
        return title_;
    }

    /**
     * Tells an unset title from one set to "", since getTitle returns "" for both.
     */
    public boolean hasTitle() {
        return (bitField0_ & 1) != 0;
    }

    public MatchingTeacherGuide setTitle(String value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18956);
        if (proxyResult.isSupported) {
            return (MatchingTeacherGuide) proxyResult.result;
        }
        // Null is rejected before the field or bit changes, so this setter never stores null.
        if (value == null) {
            throw new NullPointerException();
        }
        title_ = value;
        bitField0_ |= 1;
        return this;
    }

    public MatchingTeacherGuide clearTitle() {
        title_ = "";
        // (~1) & bits drops only bit 1: 0b11 becomes 0b10, so subTitle_ is still serialized.
        bitField0_ = (~1) & bitField0_;
        return this;
    }

    public String getSubTitle() {
        return subTitle_;
    }

    public boolean hasSubTitle() {
        return (bitField0_ & 2) != 0;
    }

    public MatchingTeacherGuide setSubTitle(String value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18950);
        if (proxyResult.isSupported) {
            return (MatchingTeacherGuide) proxyResult.result;
        }
        if (value == null) {
            throw new NullPointerException();
        }
        subTitle_ = value;
        bitField0_ |= 2;
        return this;
    }

    public MatchingTeacherGuide clearSubTitle() {
        subTitle_ = "";
        bitField0_ = (~2) & bitField0_;
        return this;
    }

    public MatchingTeacherGuide clear() {
        bitField0_ = 0;
        title_ = "";
        subTitle_ = "";
        // Drops the reference rather than clearing the ImageStruct in place, so an instance read
        // earlier from introImg keeps its contents.
        this.introImg = null;
        cachedSize = -1;
        return this;
    }

    /**
     * Writes title_ and subTitle_ only when their bits are set and introImg only when non-null, in
     * field order 1, 2, 3. computeSerializedSize must follow the same conditions.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18951);
        if (proxyResult.isSupported) {
            return;
        }
        if ((bitField0_ & 1) != 0) {
            output.a(1, title_);
        }
        if ((bitField0_ & 2) != 0) {
            output.a(2, subTitle_);
        }
        ImageStruct imageStruct = this.introImg;
        if (imageStruct != null) {
            output.b(3, imageStruct);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18952);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // Adds one term per present field to the superclass size; the early return for introImg
        // gives the same total as adding and falling through.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.b(1, title_);
        }
        if ((bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.b(2, subTitle_);
        }
        ImageStruct imageStruct = this.introImg;
        if (imageStruct != null) {
            return size + CodedOutputByteBufferNano.d(3, imageStruct);
        }
        return size;
    }

    /**
     * Tags are field << 3 | wire type: 10 = (1 << 3) | 2 reads the title, 18 = (2 << 3) | 2 the
     * subtitle and 26 = (3 << 3) | 2 the image. A tag of 0, or a false result from
     * WireFormatNano.a for any other tag, ends the merge.
     */
    @Override
    public MatchingTeacherGuide mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18953);
        if (proxyResult.isSupported) {
            return (MatchingTeacherGuide) proxyResult.result;
        }
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                title_ = input.k();
                bitField0_ |= 1;
            } else if (tag == 18) {
                subTitle_ = input.k();
                bitField0_ |= 2;
            } else if (tag != 26) {
                if (!WireFormatNano.a(input, tag)) {
                    return this;
                }
            } else {
                // An existing introImg is reused, so a second tag 26, or a merge into a message
                // that already has an image, reads into the same ImageStruct instead of replacing
                // it.
                if (this.introImg == null) {
                    this.introImg = new ImageStruct();
                }
                input.a(this.introImg);
            }
        }
    }

    /**
     * Starts from a new instance, so no title, subtitle or image can carry over from earlier data.
     */
    public static MatchingTeacherGuide parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18955);
        if (proxyResult.isSupported) {
            return (MatchingTeacherGuide) proxyResult.result;
        }
        return MessageNano.mergeFrom(new MatchingTeacherGuide(), data);
    }

    public static MatchingTeacherGuide parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18954);
        if (proxyResult.isSupported) {
            return (MatchingTeacherGuide) proxyResult.result;
        }
        return new MatchingTeacherGuide().mergeFrom(input);
    }
}
