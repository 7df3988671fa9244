/*
 * Holds one section as a protobuf nano message: an int section type with a presence bit, plus five
 * optional nested section messages. writeTo and computeSerializedSize walk the same fields in the
 * same order with the same presence and null tests, so a change to one needs the same change in
 * the other. mergeFrom reads tagged fields until the input ends, filling this instance or merging
 * into it. The static parseFrom methods build a fresh instance and delegate to it. writeTo,
 * computeSerializedSize, mergeFrom and both parseFrom methods first ask PatchProxy and return its
 * result when it reports support.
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

public final class Section extends MessageNano {
    /**
     * Handed to each PatchProxy.proxy call in this class together with that call's arguments.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared zero-length array, created lazily by emptyArray; volatile so the unlocked first read
     * in the double-checked pattern sees a fully published array.
     */
    private static volatile Section[] _emptyArray;
    public BannerSection bannerSection;
    /**
     * Presence bits: bit 0 (value 1) records that sectionType_ was set, either by setSectionType
     * or by parsing; no other bit is used.
     */
    private int bitField0_;
    public MyListItemSection myListItemSection;
    /**
     * Holds 0 until set, and it goes on the wire only when bit 0 of bitField0_ is on.
     */
    private int sectionType_;
    public StudyReportSection studyReportSection;
    public ToolKitSection toolKitSection;
    public UserInfoSection userInfoSection;

    public Section() {
        clear();
    }

    public static Section[] emptyArray() {
        // Double-checked lazy init: the outer test avoids locking after the first call, and the
        // inner test stops two threads that both saw null from creating separate arrays. The lock
        // is the library's shared lazy-init lock.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Section[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getSectionType() {
        return this.sectionType_;
    }

    /**
     * Takes any int without a range check and marks it present, so even 0 is serialized;
     * mergeFrom, by contrast, keeps only 0 to 5.
     */
    public Section setSectionType(int n) {
        this.sectionType_ = n;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasSectionType() {
        return (this.bitField0_ & 1) != 0;
    }

    public Section clearSectionType() {
        this.sectionType_ = 0;
        // -2 has every bit set except bit 0, so this clears only the sectionType presence bit.
        this.bitField0_ &= -2;
        return this;
    }

    /**
     * Resets every field and presence bit; the constructor relies on this to start from defaults.
     * Setting cachedSize to -1 marks the serialized size as not yet computed, so the next size
     * request recomputes it.
     */
    public Section clear() {
        this.bitField0_ = 0;
        this.sectionType_ = 0;
        this.userInfoSection = null;
        this.myListItemSection = null;
        this.bannerSection = null;
        this.studyReportSection = null;
        this.toolKitSection = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // When PatchProxy reports the call as supported, nothing below runs and this method writes
        // nothing.
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 20701).isSupported) {
            return;
        }
        // Field 1 is emitted when its presence bit is set, not when the value is nonzero, so an
        // explicitly set 0 is still written.
        if ((this.bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.a(1, this.sectionType_);
        }
        // Nested sections 11 to 15 are written only when non-null, in field-number order; a null
        // field is absent on the wire.
        UserInfoSection userInfoSection = this.userInfoSection;
        if (userInfoSection != null) {
            codedOutputByteBufferNano.b(11, userInfoSection);
        }
        MyListItemSection myListItemSection = this.myListItemSection;
        if (myListItemSection != null) {
            codedOutputByteBufferNano.b(12, myListItemSection);
        }
        BannerSection bannerSection = this.bannerSection;
        if (bannerSection != null) {
            codedOutputByteBufferNano.b(13, bannerSection);
        }
        StudyReportSection studyReportSection = this.studyReportSection;
        if (studyReportSection != null) {
            codedOutputByteBufferNano.b(14, studyReportSection);
        }
        ToolKitSection toolKitSection = this.toolKitSection;
        if (toolKitSection != null) {
            codedOutputByteBufferNano.b(15, toolKitSection);
        }
        // Base-class output comes after this message's own fields.
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public int computeSerializedSize() {
        // Returns the proxy's Integer when supported; otherwise it sums the same fields writeTo
        // emits, under identical checks, so the size matches the bytes written.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20702);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(1, this.sectionType_);
        }
        UserInfoSection userInfoSection = this.userInfoSection;
        if (userInfoSection != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(11, userInfoSection);
        }
        MyListItemSection myListItemSection = this.myListItemSection;
        if (myListItemSection != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(12, myListItemSection);
        }
        BannerSection bannerSection = this.bannerSection;
        if (bannerSection != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(13, bannerSection);
        }
        StudyReportSection studyReportSection = this.studyReportSection;
        if (studyReportSection != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(14, studyReportSection);
        }
        ToolKitSection toolKitSection = this.toolKitSection;
        if (toolKitSection != null) {
            // The last field returns the sum directly instead of adding to it and falling through.
            return computeSerializedSize + CodedOutputByteBufferNano.d(15, toolKitSection);
        }
        return computeSerializedSize;
    }

    @Override
    public Section mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20704);
        if (proxy.isSupported) {
            return (Section) proxy.result;
        }
        // Handles one tag per pass; a tag is the field number times 8 plus the wire type. For
        // example, 8 is field 1 as a varint, and 90 is field 11 length-delimited (11*8+2), up
        // through 122 for field 15.
        while (true) {
            int tag = input.a();
            // A tag of 0 ends the loop and returns the message as filled so far.
            if (tag != 0) {
                if (tag != 8) {
                    if (tag != 90) {
                        if (tag != 98) {
                            if (tag != 106) {
                                if (tag != 114) {
                                    if (tag != 122) {
                                        // The library skips unrecognised fields without keeping
                                        // them here; a false result ends parsing of this message.
                                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                                            return this;
                                        }
                                    } else {
                                        // An existing nested message is reused, so a repeated
                                        // field 15 merges into it instead of replacing it; fields
                                        // 11 to 14 behave the same way.
                                        if (this.toolKitSection == null) {
                                            this.toolKitSection = new ToolKitSection();
                                        }
                                        input.readMessage(this.toolKitSection);
                                    }
                                } else {
                                    if (this.studyReportSection == null) {
                                        this.studyReportSection = new StudyReportSection();
                                    }
                                    input.readMessage(this.studyReportSection);
                                }
                            } else {
                                if (this.bannerSection == null) {
                                    this.bannerSection = new BannerSection();
                                }
                                input.readMessage(this.bannerSection);
                            }
                        } else {
                            if (this.myListItemSection == null) {
                                this.myListItemSection = new MyListItemSection();
                            }
                            input.readMessage(this.myListItemSection);
                        }
                    } else {
                        if (this.userInfoSection == null) {
                            this.userInfoSection = new UserInfoSection();
                        }
                        input.readMessage(this.userInfoSection);
                    }
                } else {
                    int value = input.g();
                    // unknown enum values are ignored
                    if (value == 0 || value == 1 || value == 2 || value == 3 || value == 4 || value == 5) {
                        // Example: a value of 7 leaves both sectionType_ and its presence bit as
                        // they were, and reading continues with the next tag.
                        this.sectionType_ = value;
                        this.bitField0_ |= 1;
                    }
                }
            } else {
                return this;
            }
        }
    }

    /**
     * Builds a new Section from a whole byte array through the library's mergeFrom, which reports
     * malformed data as InvalidProtocolBufferNanoException.
     */
    public static Section parseFrom(byte[] array) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{array}, null, changeQuickRedirect, true, 20705);
        if (proxy.isSupported) {
            return (Section) proxy.result;
        }
        return MessageNano.mergeFrom(new Section(), array);
    }

    /**
     * Builds a new Section and reads from the stream's current position until the input ends or
     * the library reports an end of message.
     */
    public static Section parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20703);
        if (proxy.isSupported) {
            return (Section) proxy.result;
        }
        return new Section().mergeFrom(input);
    }
}
