/*
 * Describes a slide as four string fields (id, version, data URL and template URL) at protobuf
 * field numbers 1 to 4, and reads and writes them in the nano wire form. Each field has its own
 * presence bit in bitField0_: 1, 2, 4 and 8 in field order. The setters and mergeFrom set the bit,
 * the clear methods reset the value and drop the bit, and writeTo and computeSerializedSize
 * include a field only while its bit is on. Apart from the plain accessors, every method first
 * lets PatchProxy take the call and returns the redirect's result when it is supported.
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

public final class SlideBase extends MessageNano {
    private static volatile SlideBase[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bits in field order: 1 slideId_, 2 slideVersion_, 4 dataUrl_, 8 templateUrl_.
     */
    private int bitField0_;
    /**
     * Strings start empty, not null, and no setter accepts null, so getters never return null.
     */
    private String dataUrl_;
    private String slideId_;
    private String slideVersion_;
    private String templateUrl_;

    public static SlideBase[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SlideBase[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getSlideId() {
        return this.slideId_;
    }

    /**
     * Sets bit 1 after storing the value, so hasSlideId stays true until clearSlideId or clear().
     */
    public SlideBase setSlideId(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 20742);
        if (proxy.isSupported) {
            return (SlideBase) proxy.result;
        }
        if (value != null) {
            this.slideId_ = value;
            this.bitField0_ |= 1;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasSlideId() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * -2 is ~1: a mask of 15 (all set) becomes 14, clearing only the slide id.
     */
    public SlideBase clearSlideId() {
        this.slideId_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public String getSlideVersion() {
        return this.slideVersion_;
    }

    /**
     * Null is rejected with NullPointerException before the 2 bit is touched, so a failed call
     * leaves presence unchanged.
     */
    public SlideBase setSlideVersion(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 20738);
        if (proxy.isSupported) {
            return (SlideBase) proxy.result;
        }
        if (value != null) {
            this.slideVersion_ = value;
            this.bitField0_ |= 2;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasSlideVersion() {
        return (this.bitField0_ & 2) != 0;
    }

    /**
     * -3 is ~2: a mask of 15 becomes 13, dropping only the version.
     */
    public SlideBase clearSlideVersion() {
        this.slideVersion_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public String getDataUrl() {
        return this.dataUrl_;
    }

    /**
     * Marks field 3 with the 4 bit; the value itself is not checked for form.
     */
    public SlideBase setDataUrl(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 20741);
        if (proxy.isSupported) {
            return (SlideBase) proxy.result;
        }
        if (value != null) {
            this.dataUrl_ = value;
            this.bitField0_ |= 4;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasDataUrl() {
        return (this.bitField0_ & 4) != 0;
    }

    /**
     * -5 is ~4: a mask of 15 becomes 11.
     */
    public SlideBase clearDataUrl() {
        this.dataUrl_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public String getTemplateUrl() {
        return this.templateUrl_;
    }

    /**
     * Marks field 4 with the 8 bit, the highest used here.
     */
    public SlideBase setTemplateUrl(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 20743);
        if (proxy.isSupported) {
            return (SlideBase) proxy.result;
        }
        if (value != null) {
            this.templateUrl_ = value;
            this.bitField0_ |= 8;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasTemplateUrl() {
        return (this.bitField0_ & 8) != 0;
    }

    /**
     * -9 is ~8: a mask of 15 becomes 7.
     */
    public SlideBase clearTemplateUrl() {
        this.templateUrl_ = "";
        this.bitField0_ &= -9;
        return this;
    }

    public SlideBase() {
        clear();
    }

    /**
     * Clears all four presence bits at once, so none of the fields is written until set again.
     */
    public SlideBase clear() {
        this.bitField0_ = 0;
        this.slideId_ = "";
        this.slideVersion_ = "";
        this.dataUrl_ = "";
        this.templateUrl_ = "";
        // -1 marks the cached size as stale so it is recomputed for the emptied message.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20739).isSupported) {
            return;
        }
        // Written in field-number order 1 to 4, each guarded by its own bit, so an explicitly set
        // empty string is still emitted.
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.slideId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.slideVersion_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.dataUrl_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeString(4, this.templateUrl_);
        }
        // The superclass write runs last, after all four known fields.
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20740);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Adds each field under the same bit test writeTo uses; the two must stay aligned or the
        // size and the bytes diverge.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.slideId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.slideVersion_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.dataUrl_);
        }
        // The fourth field is folded into the return, so size already holds fields 1 to 3 here.
        return (this.bitField0_ & 8) != 0 ? size + CodedOutputByteBufferNano.computeStringSize(4, this.templateUrl_) : size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public SlideBase mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20737);
        if (proxy.isSupported) {
            return (SlideBase) proxy.result;
        }
        while (true) {
            // Each tag is (field << 3) | wire type; 0 means end of input and returns the message
            // as read.
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // 10, 18, 26 and 34 are fields 1 to 4, all with wire type 2 (length-delimited),
            // matched in turn.
            if (tag == 10) {
                this.slideId_ = input.readString();
                this.bitField0_ |= 1;
            } else if (tag == 18) {
                this.slideVersion_ = input.readString();
                this.bitField0_ |= 2;
            } else if (tag == 26) {
                this.dataUrl_ = input.readString();
                this.bitField0_ |= 4;
            } else if (tag != 34) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // Repeated occurrences of any of these fields overwrite the earlier value; the
                // last one wins.
                this.templateUrl_ = input.readString();
                this.bitField0_ |= 8;
            }
        }
    }

    public static SlideBase parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20744);
        if (proxy.isSupported) {
            return (SlideBase) proxy.result;
        }
        // Parses a whole byte array into a new instance; malformed data raises
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new SlideBase(), data);
    }

    public static SlideBase parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20745);
        if (proxy.isSupported) {
            return (SlideBase) proxy.result;
        }
        // Reads from an existing stream, stopping at tag 0 or at an unknown field that halts
        // parsing.
        return new SlideBase().mergeFrom(input);
    }
}
