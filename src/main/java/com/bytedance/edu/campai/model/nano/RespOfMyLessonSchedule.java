/*
 * Holds a response with an error number, an error text, a title string and a repeated list of
 * ScheduleLessonTab messages, and converts it to and from the protobuf nano wire format. The three
 * scalars track presence in bitField0_: 1 is errNo_, 2 is errTips_ and 4 is title_. lessonTabs
 * counts each non-null element. writeTo and computeSerializedSize walk fields 1 to 4 under the
 * same conditions, and mergeFrom reads them back by tag, appending tab entries to any already
 * held. Several methods first offer the call to PatchProxy and use its result when it reports
 * isSupported.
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

public final class RespOfMyLessonSchedule extends MessageNano {
    /**
     * Shared zero-length array for emptyArray, built once under InternalNano.LAZY_INIT_LOCK. It is
     * volatile so the unlocked first check sees a published value.
     */
    private static volatile RespOfMyLessonSchedule[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 errNo_, 2 errTips_, 4 title_. A scalar is written only when its bit is set,
     * even if its value is 0 or "".
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    public ScheduleLessonTab[] lessonTabs;
    private String title_;

    public static RespOfMyLessonSchedule[] emptyArray() {
        if (_emptyArray == null) {
            // The second null check inside the lock stops two racing first callers from creating
            // separate arrays.
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfMyLessonSchedule[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfMyLessonSchedule setErrNo(int value) {
        this.errNo_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfMyLessonSchedule clearErrNo() {
        this.errNo_ = 0;
        // -2 is ~1, so only errNo_'s bit drops; for example, 7 becomes 6.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfMyLessonSchedule setErrTips(String value) {
        // A supported patch result replaces the body, including the null check.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 20295);
        if (proxy.isSupported) {
            return (RespOfMyLessonSchedule) proxy.result;
        }
        // Null is rejected with NullPointerException, so errTips_ is never left null by a set.
        if (value != null) {
            this.errTips_ = value;
            this.bitField0_ |= 2;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfMyLessonSchedule clearErrTips() {
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public String getTitle() {
        return this.title_;
    }

    public RespOfMyLessonSchedule setTitle(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 20293);
        if (proxy.isSupported) {
            return (RespOfMyLessonSchedule) proxy.result;
        }
        // Same null rule as errTips_: title_ stays a string, and a null argument leaves both value
        // and bit unchanged.
        if (value != null) {
            this.title_ = value;
            // Bit 4 marks the title present; clearTitle removes it with -5, which is ~4, so 7
            // becomes 3.
            this.bitField0_ |= 4;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 4) != 0;
    }

    public RespOfMyLessonSchedule clearTitle() {
        this.title_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public RespOfMyLessonSchedule() {
        // Every instance starts cleared, with empty strings and an empty tab array.
        clear();
    }

    public RespOfMyLessonSchedule clear() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20294);
        if (proxy.isSupported) {
            return (RespOfMyLessonSchedule) proxy.result;
        }
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.title_ = "";
        // An empty array rather than null lets mergeFrom and the write loops treat "no tabs" as
        // length 0.
        this.lessonTabs = ScheduleLessonTab.emptyArray();
        // -1 marks the cached serialized size as not computed after the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20289).isSupported) {
            return;
        }
        // Fields are written in field-number order, each scalar gated on its presence bit.
        if ((this.bitField0_ & 1) != 0) {
            output.a(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.errTips_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.title_);
        }
        if (this.lessonTabs != null && this.lessonTabs.length > 0) {
            for (int i = 0; i < this.lessonTabs.length; i++) {
                ScheduleLessonTab element = this.lessonTabs[i];
                // Null entries in lessonTabs are skipped rather than written.
                if (element != null) {
                    output.b(4, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20290);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Every condition here matches writeTo, so the total equals what writeTo emits; changing
        // one without the other breaks that equality.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.title_);
        }
        if (this.lessonTabs != null && this.lessonTabs.length > 0) {
            for (int i = 0; i < this.lessonTabs.length; i++) {
                ScheduleLessonTab element = this.lessonTabs[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.d(4, element);
                }
            }
        }
        return size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public RespOfMyLessonSchedule mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20291);
        if (proxy.isSupported) {
            return (RespOfMyLessonSchedule) proxy.result;
        }
        while (true) {
            // A tag is field*8+wiretype: 8 is field 1 as a varint, and 18, 26 and 34 are fields 2,
            // 3 and 4 length-delimited. 0 ends parsing.
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.errNo_ = input.g();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.errTips_ = input.k();
                    this.bitField0_ |= 2;
                    break;
                case 26:
                    // Field 3 is the title; a later record with this tag overwrites an earlier
                    // one.
                    this.title_ = input.k();
                    this.bitField0_ |= 4;
                    break;
                case 34:
                    int arrayLength = WireFormatNano.b(input, 34);
                    // Existing tabs are kept and arrayLength new ones are appended. For example, 1
                    // held plus arrayLength 2 gives length 3, filling indices 1 and 2.
                    int i = this.lessonTabs == null ? 0 : this.lessonTabs.length;
                    ScheduleLessonTab[] newArray = new ScheduleLessonTab[(i + arrayLength)];
                    if (i != 0) {
                        System.arraycopy(this.lessonTabs, 0, newArray, 0, i);
                    }
                    // Each new entry except the last is followed by input.a() before the next
                    // read. The final one is read after the loop without that call.
                    while (i < newArray.length - 1) {
                        newArray[i] = new ScheduleLessonTab();
                        input.readMessage(newArray[i]);
                        input.a();
                        i++;
                    }
                    newArray[i] = new ScheduleLessonTab();
                    input.readMessage(newArray[i]);
                    this.lessonTabs = newArray;
                    break;
                default:
                    // An unknown tag goes to WireFormatNano.a. Parsing resumes on true and returns
                    // the message read so far on false.
                    if (WireFormatNano.a(input, tag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }

    public static RespOfMyLessonSchedule parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20292);
        if (proxy.isSupported) {
            return (RespOfMyLessonSchedule) proxy.result;
        }
        // Parses the bytes into a newly constructed instance, so no prior state mixes in.
        return MessageNano.mergeFrom(new RespOfMyLessonSchedule(), data);
    }

    public static RespOfMyLessonSchedule parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20296);
        if (proxy.isSupported) {
            return (RespOfMyLessonSchedule) proxy.result;
        }
        return new RespOfMyLessonSchedule().mergeFrom(input);
    }
}
