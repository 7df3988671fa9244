/*
 * Carries a teacher's comment block as a protobuf nano message: an optional avatar message plus
 * three optional strings (name, intro, comment). The strings use presence bits 1, 2 and 4 in
 * bitField0_ and are reset to empty strings when cleared. The avatar has no bit and counts as
 * present whenever it is non-null. writeTo and computeSerializedSize walk the same four fields in
 * the same order under the same conditions, and mergeFrom fills them back from tags 10, 18, 26 and
 * 34. The string setters and the serialization and parsing methods first offer the call to
 * PatchProxy and return its result when a replacement is supported.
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

public final class CompositeReportComment extends MessageNano {
    private static volatile CompositeReportComment[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit values 1, 2 and 4 mark name, intro and comment as set; the avatar is not tracked here.
     */
    private int bitField0_;
    private String comment_;
    /**
     * Public and without a presence bit: null means absent, and assigning this field directly is
     * the only way to attach an avatar outside parsing.
     */
    public ImageStruct teacherAvatar;
    private String teacherIntro_;
    private String teacherName_;

    public static CompositeReportComment[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new CompositeReportComment[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getTeacherName() {
        return this.teacherName_;
    }

    /**
     * Rejects null with NullPointerException instead of storing it, so this setter never leaves a
     * null name marked as set.
     */
    public CompositeReportComment setTeacherName(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18364);
        if (proxy.isSupported) {
            return (CompositeReportComment) proxy.result;
        }
        if (value != null) {
            this.teacherName_ = value;
            this.bitField0_ |= 1;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasTeacherName() {
        return (this.bitField0_ & 1) != 0;
    }

    public CompositeReportComment clearTeacherName() {
        this.teacherName_ = "";
        // -2 is ~1, so only the name bit is dropped: bits 7 become 6, and intro and comment stay
        // set.
        this.bitField0_ &= -2;
        return this;
    }

    public String getTeacherIntro() {
        return this.teacherIntro_;
    }

    public CompositeReportComment setTeacherIntro(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18362);
        if (proxy.isSupported) {
            return (CompositeReportComment) proxy.result;
        }
        if (value != null) {
            this.teacherIntro_ = value;
            this.bitField0_ |= 2;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasTeacherIntro() {
        return (this.bitField0_ & 2) != 0;
    }

    public CompositeReportComment clearTeacherIntro() {
        this.teacherIntro_ = "";
        // -3 is ~2, so only the intro bit is dropped: 7 becomes 5.
        this.bitField0_ &= -3;
        return this;
    }

    public String getComment() {
        return this.comment_;
    }

    public CompositeReportComment setComment(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18363);
        if (proxy.isSupported) {
            return (CompositeReportComment) proxy.result;
        }
        if (value != null) {
            this.comment_ = value;
            this.bitField0_ |= 4;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasComment() {
        return (this.bitField0_ & 4) != 0;
    }

    public CompositeReportComment clearComment() {
        this.comment_ = "";
        // -5 is ~4, so only the comment bit is dropped: 7 becomes 3.
        this.bitField0_ &= -5;
        return this;
    }

    public CompositeReportComment() {
        clear();
    }

    public CompositeReportComment clear() {
        this.bitField0_ = 0;
        // Drops the avatar reference rather than clearing the avatar in place, so an ImageStruct
        // held elsewhere is not altered.
        this.teacherAvatar = null;
        this.teacherName_ = "";
        this.teacherIntro_ = "";
        this.comment_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18359).isSupported) {
            return;
        }
        // Copied to a local once, so the null check and the write use the same reference.
        ImageStruct imageStruct = this.teacherAvatar;
        if (imageStruct != null) {
            // Field 1 goes first to keep field-number order. The avatar is written whenever it is
            // non-null, even if none of its own fields are set.
            output.b(1, imageStruct);
        }
        if ((this.bitField0_ & 1) != 0) {
            output.a(2, this.teacherName_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.a(3, this.teacherIntro_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.a(4, this.comment_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18360);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int size = super.computeSerializedSize();
        ImageStruct imageStruct = this.teacherAvatar;
        if (imageStruct != null) {
            // Counted under the same non-null test that writeTo uses, so the size and the written
            // bytes agree.
            size += CodedOutputByteBufferNano.d(1, imageStruct);
        }
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.b(2, this.teacherName_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.b(3, this.teacherIntro_);
        }
        if ((this.bitField0_ & 4) != 0) {
            return size + CodedOutputByteBufferNano.b(4, this.comment_);
        }
        return size;
    }

    @Override
    public CompositeReportComment mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18366);
        if (proxy.isSupported) {
            return (CompositeReportComment) proxy.result;
        }
        // Merges onto the current values until a zero tag; fields missing from the input keep
        // their earlier contents.
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1, length-delimited ((1 << 3) | 2). An existing avatar is reused, so
            // two field-1 entries are both read into the same instance rather than the second
            // replacing the first.
            if (tag == 10) {
                if (this.teacherAvatar == null) {
                    this.teacherAvatar = new ImageStruct();
                }
                input.a(this.teacherAvatar);
            } else if (tag != 18) {
                if (tag == 26) {
                    this.teacherIntro_ = input.k();
                    this.bitField0_ |= 2;
                } else if (tag == 34) {
                    this.comment_ = input.k();
                    this.bitField0_ |= 4;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.teacherName_ = input.k();
                this.bitField0_ |= 1;
            }
        }
    }

    /**
     * Parses a byte array into a fresh instance, so no state from an earlier message carries over.
     */
    public static CompositeReportComment parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18361);
        if (proxy.isSupported) {
            return (CompositeReportComment) proxy.result;
        }
        return MessageNano.mergeFrom(new CompositeReportComment(), data);
    }

    /**
     * Reads from a stream into a fresh instance; failures surface as IOException.
     */
    public static CompositeReportComment parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18365);
        if (proxy.isSupported) {
            return (CompositeReportComment) proxy.result;
        }
        return new CompositeReportComment().mergeFrom(input);
    }
}
