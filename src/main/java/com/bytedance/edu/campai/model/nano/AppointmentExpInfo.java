/*
 * Holds one protocol-buffer nano message and converts it to and from the wire format. The message
 * has a name, a source id, a description, two repeated lists of schedule time options, an index
 * and two nested messages. Scalar fields track presence in bitField0_ with one bit each: name 1,
 * sourceId 2, desc 4, otherTimeIdx 8. Setters raise these bits, clear methods lower them, and
 * writeTo, computeSerializedSize and mergeFrom consult them. Nested messages count as present when
 * non-null, and arrays when non-empty. The constructor runs clear, and the parse methods, the
 * string setters, clear, writeTo, computeSerializedSize and mergeFrom first ask PatchProxy and
 * return its result when it reports isSupported.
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

public final class AppointmentExpInfo extends MessageNano {
    /**
     * Shared zero-length array created once by emptyArray; volatile so the unsynchronized first
     * check in emptyArray sees a fully published array.
     */
    private static volatile AppointmentExpInfo[] _emptyArray;
    /**
     * Hook passed to PatchProxy.proxy by the patched methods below; nothing in this class assigns
     * it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Nested messages have no presence bit: a non-null value is written with tag 2 or 20, and
     * mergeFrom merges into an existing instance instead of replacing it.
     */
    public ImageStruct backImg;
    public Button button;
    /**
     * Repeated fields 13 and 12; clear sets them to the shared empty array, writeTo skips null
     * elements, and mergeFrom appends to them rather than replacing them.
     */
    public ScheduleTimeOption[] otherTime;
    public ScheduleTimeOption[] timeOptions;
    /**
     * Presence bits for the scalar fields: 1 name, 2 sourceId, 4 desc, 8 otherTimeIdx. A field set
     * to its default value still counts as present and is written.
     */
    private int bitField0_;
    private String desc_;
    private long sourceId_;
    private String name_;
    private int otherTimeIdx_;

    public AppointmentExpInfo() {
        clear();
    }

    /**
     * Double-checked lazy creation under the library's shared lock; one zero-length array can be
     * handed to every caller because it holds no elements.
     */
    public static AppointmentExpInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AppointmentExpInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Parses the whole array into a fresh instance; malformed or truncated bytes raise
     * InvalidProtocolBufferNanoException.
     */
    public static AppointmentExpInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18221);
        if (proxy.isSupported) {
            return (AppointmentExpInfo) proxy.result;
        }
        return MessageNano.mergeFrom(new AppointmentExpInfo(), data);
    }

    /**
     * Reads until tag 0 or an end-group tag, so the stream's limits decide where the message ends.
     */
    public static AppointmentExpInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18220);
        if (proxy.isSupported) {
            return (AppointmentExpInfo) proxy.result;
        }
        return new AppointmentExpInfo().mergeFrom(input);
    }

    public String getName() {
        return this.name_;
    }

    /**
     * Rejects null with NullPointerException so a set name bit always pairs with a non-null
     * string; on success raises bit 1 and returns this for chaining.
     */
    public AppointmentExpInfo setName(String name) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false, 18222);
        if (proxy.isSupported) {
            return (AppointmentExpInfo) proxy.result;
        }
        if (name != null) {
            this.name_ = name;
            this.bitField0_ |= 1;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasName() {
        return (this.bitField0_ & 1) != 0;
    }

    public AppointmentExpInfo clearName() {
        this.name_ = "";
        // -2 is ~1 in two's complement, so only the name bit is cleared; the later clear methods
        // use -3, -5 and -9 for bits 2, 4 and 8.
        this.bitField0_ &= -2;
        return this;
    }

    public long getSourceId() {
        return this.sourceId_;
    }

    /**
     * Any long is accepted, including 0; the bit, not the value, makes the field present.
     */
    public AppointmentExpInfo setSourceId(long sourceId) {
        this.sourceId_ = sourceId;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasSourceId() {
        return (this.bitField0_ & 2) != 0;
    }

    public AppointmentExpInfo clearSourceId() {
        this.sourceId_ = 0;
        this.bitField0_ &= -3;
        return this;
    }

    public String getDesc() {
        return this.desc_;
    }

    public AppointmentExpInfo setDesc(String desc) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{desc}, this, changeQuickRedirect, false, 18219);
        if (proxy.isSupported) {
            return (AppointmentExpInfo) proxy.result;
        }
        if (desc != null) {
            this.desc_ = desc;
            this.bitField0_ |= 4;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasDesc() {
        return (this.bitField0_ & 4) != 0;
    }

    public AppointmentExpInfo clearDesc() {
        this.desc_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public int getOtherTimeIdx() {
        return this.otherTimeIdx_;
    }

    public AppointmentExpInfo setOtherTimeIdx(int otherTimeIdx) {
        this.otherTimeIdx_ = otherTimeIdx;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasOtherTimeIdx() {
        return (this.bitField0_ & 8) != 0;
    }

    public AppointmentExpInfo clearOtherTimeIdx() {
        this.otherTimeIdx_ = 0;
        this.bitField0_ &= -9;
        return this;
    }

    /**
     * Resets every field to its default and zeroes all presence bits, so afterwards writeTo emits
     * only what the base class adds.
     */
    public AppointmentExpInfo clear() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18215);
        if (proxy.isSupported) {
            return (AppointmentExpInfo) proxy.result;
        }
        this.bitField0_ = 0;
        this.name_ = "";
        this.backImg = null;
        this.sourceId_ = 0;
        this.desc_ = "";
        this.timeOptions = ScheduleTimeOption.emptyArray();
        this.otherTime = ScheduleTimeOption.emptyArray();
        this.otherTimeIdx_ = 0;
        this.button = null;
        // -1 marks the serialized size as not yet computed, so it is recalculated after the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // When PatchProxy handles the call nothing is written here; otherwise fields go out in
        // ascending field-number order 1, 2, 3, 11, 12, 13, 14, 20.
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 18216).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.writeString(1, this.name_);
            }
            ImageStruct imageStruct = this.backImg;
            if (imageStruct != null) {
                codedOutputByteBufferNano.writeMessage(2, imageStruct);
            }
            if ((this.bitField0_ & 2) != 0) {
                // Field 3 is written only while bit 2 is set; computeSerializedSize sizes it with
                // g and mergeFrom reads it back under tag 24.
                codedOutputByteBufferNano.b(3, this.sourceId_);
            }
            if ((this.bitField0_ & 4) != 0) {
                codedOutputByteBufferNano.writeString(11, this.desc_);
            }
            ScheduleTimeOption[] scheduleTimeOptionArr = this.timeOptions;
            // i serves only the otherTime loop below; the timeOptions loop keeps its own counter
            // i2.
            int i = 0;
            if (scheduleTimeOptionArr != null && scheduleTimeOptionArr.length > 0) {
                int i2 = 0;
                while (true) {
                    ScheduleTimeOption[] scheduleTimeOptionArr2 = this.timeOptions;
                    if (i2 >= scheduleTimeOptionArr2.length) {
                        break;
                    }
                    ScheduleTimeOption scheduleTimeOption = scheduleTimeOptionArr2[i2];
                    // Null elements are skipped rather than failing, so an array of 3 with one
                    // null writes two tag-12 entries.
                    if (scheduleTimeOption != null) {
                        codedOutputByteBufferNano.writeMessage(12, scheduleTimeOption);
                    }
                    i2++;
                }
            }
            ScheduleTimeOption[] scheduleTimeOptionArr3 = this.otherTime;
            if (scheduleTimeOptionArr3 != null && scheduleTimeOptionArr3.length > 0) {
                while (true) {
                    ScheduleTimeOption[] scheduleTimeOptionArr4 = this.otherTime;
                    if (i >= scheduleTimeOptionArr4.length) {
                        break;
                    }
                    ScheduleTimeOption scheduleTimeOption2 = scheduleTimeOptionArr4[i];
                    if (scheduleTimeOption2 != null) {
                        codedOutputByteBufferNano.writeMessage(13, scheduleTimeOption2);
                    }
                    i++;
                }
            }
            if ((this.bitField0_ & 8) != 0) {
                codedOutputByteBufferNano.a(14, this.otherTimeIdx_);
            }
            Button button2 = this.button;
            if (button2 != null) {
                codedOutputByteBufferNano.writeMessage(20, button2);
            }
            // Base-class output follows all known fields.
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        // Must add exactly what writeTo writes, field by field and under the same conditions,
        // because an enclosing message frames this one with the size computed here; change both
        // together.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18217);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.name_);
        }
        ImageStruct imageStruct = this.backImg;
        if (imageStruct != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, imageStruct);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(3, this.sourceId_);
        }
        if ((this.bitField0_ & 4) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(11, this.desc_);
        }
        ScheduleTimeOption[] scheduleTimeOptionArr = this.timeOptions;
        int i = 0;
        if (scheduleTimeOptionArr != null && scheduleTimeOptionArr.length > 0) {
            int i4 = 0;
            while (true) {
                ScheduleTimeOption[] scheduleTimeOptionArr2 = this.timeOptions;
                if (i4 >= scheduleTimeOptionArr2.length) {
                    break;
                }
                ScheduleTimeOption scheduleTimeOption = scheduleTimeOptionArr2[i4];
                if (scheduleTimeOption != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(12, scheduleTimeOption);
                }
                i4++;
            }
        }
        ScheduleTimeOption[] scheduleTimeOptionArr3 = this.otherTime;
        if (scheduleTimeOptionArr3 != null && scheduleTimeOptionArr3.length > 0) {
            while (true) {
                ScheduleTimeOption[] scheduleTimeOptionArr4 = this.otherTime;
                if (i >= scheduleTimeOptionArr4.length) {
                    break;
                }
                ScheduleTimeOption scheduleTimeOption2 = scheduleTimeOptionArr4[i];
                if (scheduleTimeOption2 != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(13, scheduleTimeOption2);
                }
                i++;
            }
        }
        if ((this.bitField0_ & 8) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(14, this.otherTimeIdx_);
        }
        Button button2 = this.button;
        // button is the last field, so its size is folded into the return.
        return button2 != null ? computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(20, button2) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public AppointmentExpInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Each pass reads one tag, the field number times 8 plus the wire type, and dispatches on
        // it; desc, for example, is field 11 with wire type 2, giving 11*8+2 = 90.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18218);
        int i = 0;
        if (proxy.isSupported) {
            return (AppointmentExpInfo) proxy.result;
        }
        while (true) {
            int tag = input.readTag();
            // Tag 0 means the input is exhausted.
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                this.name_ = input.readString();
                this.bitField0_ |= 1;
            } else if (tag == 18) {
                // A second tag-18 entry merges into the existing image instead of replacing it.
                if (this.backImg == null) {
                    this.backImg = new ImageStruct();
                }
                input.readMessage(this.backImg);
            } else if (tag == 24) {
                this.sourceId_ = input.f();
                this.bitField0_ |= 2;
            } else if (tag != 90) {
                if (tag == 98) {
                    // Counts how many tag-98 entries follow back to back without consuming them,
                    // so the array grows once for the whole run.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 98);
                    ScheduleTimeOption[] scheduleTimeOptionArr = this.timeOptions;
                    if (scheduleTimeOptionArr == null) {
                        i = 0;
                    } else {
                        i = scheduleTimeOptionArr.length;
                    }
                    // New entries go after existing ones: with 2 options already held and 3
                    // consecutive tag-98 entries, the array becomes length 5 and indexes 2 to 4
                    // are filled.
                    ScheduleTimeOption[] scheduleTimeOptionArr2 = new ScheduleTimeOption[(arrayLength + i)];
                    if (i != 0) {
                        System.arraycopy(scheduleTimeOptionArr, 0, scheduleTimeOptionArr2, 0, i);
                    }
                    // Every element but the last is followed by the next element's tag.
                    while (i < scheduleTimeOptionArr2.length - 1) {
                        scheduleTimeOptionArr2[i] = new ScheduleTimeOption();
                        input.readMessage(scheduleTimeOptionArr2[i]);
                        input.readTag();
                        i++;
                    }
                    // The last element is read with no readTag after it, because the outer loop
                    // reads the next tag itself.
                    scheduleTimeOptionArr2[i] = new ScheduleTimeOption();
                    input.readMessage(scheduleTimeOptionArr2[i]);
                    this.timeOptions = scheduleTimeOptionArr2;
                } else if (tag == 106) {
                    // Same append scheme as timeOptions, for tag 106 (field 13, wire type 2) into
                    // otherTime.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 106);
                    ScheduleTimeOption[] scheduleTimeOptionArr3 = this.otherTime;
                    if (scheduleTimeOptionArr3 == null) {
                        i = 0;
                    } else {
                        i = scheduleTimeOptionArr3.length;
                    }
                    ScheduleTimeOption[] scheduleTimeOptionArr4 = new ScheduleTimeOption[(arrayLength + i)];
                    if (i != 0) {
                        System.arraycopy(scheduleTimeOptionArr3, 0, scheduleTimeOptionArr4, 0, i);
                    }
                    while (i < scheduleTimeOptionArr4.length - 1) {
                        scheduleTimeOptionArr4[i] = new ScheduleTimeOption();
                        input.readMessage(scheduleTimeOptionArr4[i]);
                        input.readTag();
                        i++;
                    }
                    scheduleTimeOptionArr4[i] = new ScheduleTimeOption();
                    input.readMessage(scheduleTimeOptionArr4[i]);
                    this.otherTime = scheduleTimeOptionArr4;
                } else if (tag == 112) {
                    this.otherTimeIdx_ = input.g();
                    this.bitField0_ |= 8;
                } else if (tag == 162) {
                    if (this.button == null) {
                        this.button = new Button();
                    }
                    input.readMessage(this.button);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.desc_ = input.readString();
                this.bitField0_ |= 4;
            }
        }
    }
}
