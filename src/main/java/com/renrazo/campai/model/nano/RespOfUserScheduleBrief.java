/*
 * Holds a schedule-brief reply as a protobuf nano message: error number and tips, a schedule
 * title, a guide string, a lesson total count, a repeated list of LessonScheduleInfo entries and
 * optional TeacherInfo and Button messages. The five scalar fields record presence in bitField0_
 * (bits 1, 2, 4, 8, 16). The list is written entry by entry with null entries skipped, and the two
 * nested messages are written only when non-null. writeTo and computeSerializedSize walk the
 * fields in the same order under the same conditions. mergeFrom reads tags until 0 and appends
 * list entries to any already present.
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

public final class RespOfUserScheduleBrief extends MessageNano {
    /**
     * A zero-length array shared by every caller and built lazily by emptyArray. It is volatile so
     * the double-checked locking there hands other threads a fully built array.
     */
    private static volatile RespOfUserScheduleBrief[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits are 1 for errNo_, 2 for errTips_, 4 for scheduleTitle_, 8 for guide_ and 16
     * for lessonTotalCnt_. They do not follow field numbers: guide_ is field 6 but bit 8, and
     * lessonTotalCnt_ is field 7 but bit 16.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    private String guide_;
    /**
     * Repeated field 4. Entries may be null, and writeTo and computeSerializedSize skip those.
     */
    public LessonScheduleInfo[] itemList;
    private int lessonTotalCnt_;
    public Button nextPageButton;
    private String scheduleTitle_;
    public TeacherInfo teacherInfo;

    public static RespOfUserScheduleBrief[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfUserScheduleBrief[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfUserScheduleBrief setErrNo(int value) {
        this.errNo_ = value;
        // The bit is set even for 0, so setErrNo(0) makes hasErrNo true and writeTo emits field 1.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfUserScheduleBrief clearErrNo() {
        this.errNo_ = 0;
        // -2 is ~1 in two's complement, clearing only the errNo_ bit.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfUserScheduleBrief setErrTips(String value) {
        // When PatchProxy.proxy reports isSupported, its result replaces the setter, including the
        // null check below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19295);
        if (result.isSupported) {
            return (RespOfUserScheduleBrief) result.result;
        }
        if (value == null) {
            throw new NullPointerException();
        }
        this.errTips_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfUserScheduleBrief clearErrTips() {
        this.errTips_ = "";
        // -3 is ~2, clearing only the errTips_ bit.
        this.bitField0_ &= -3;
        return this;
    }

    public String getScheduleTitle() {
        return this.scheduleTitle_;
    }

    public RespOfUserScheduleBrief setScheduleTitle(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19300);
        if (result.isSupported) {
            return (RespOfUserScheduleBrief) result.result;
        }
        if (value == null) {
            throw new NullPointerException();
        }
        this.scheduleTitle_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasScheduleTitle() {
        return (this.bitField0_ & 4) != 0;
    }

    public RespOfUserScheduleBrief clearScheduleTitle() {
        this.scheduleTitle_ = "";
        // -5 is ~4, clearing only the scheduleTitle_ bit.
        this.bitField0_ &= -5;
        return this;
    }

    public String getGuide() {
        return this.guide_;
    }

    public RespOfUserScheduleBrief setGuide(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19299);
        if (result.isSupported) {
            return (RespOfUserScheduleBrief) result.result;
        }
        if (value == null) {
            throw new NullPointerException();
        }
        this.guide_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasGuide() {
        return (this.bitField0_ & 8) != 0;
    }

    public RespOfUserScheduleBrief clearGuide() {
        this.guide_ = "";
        // -9 is ~8, clearing only the guide_ bit.
        this.bitField0_ &= -9;
        return this;
    }

    public int getLessonTotalCnt() {
        return this.lessonTotalCnt_;
    }

    public RespOfUserScheduleBrief setLessonTotalCnt(int value) {
        this.lessonTotalCnt_ = value;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasLessonTotalCnt() {
        return (this.bitField0_ & 16) != 0;
    }

    public RespOfUserScheduleBrief clearLessonTotalCnt() {
        this.lessonTotalCnt_ = 0;
        // -17 is ~16, clearing only the lessonTotalCnt_ bit.
        this.bitField0_ &= -17;
        return this;
    }

    public RespOfUserScheduleBrief() {
        // Defaults come from clear. When clear's proxy check reports isSupported, it returns
        // before assigning any of them.
        clear();
    }

    public RespOfUserScheduleBrief clear() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19297);
        if (result.isSupported) {
            return (RespOfUserScheduleBrief) result.result;
        }
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.scheduleTitle_ = "";
        // Starts as a zero-length array, so the first tag 34 in mergeFrom copies nothing and
        // writeTo writes no entries.
        this.itemList = LessonScheduleInfo.emptyArray();
        this.teacherInfo = null;
        this.guide_ = "";
        this.lessonTotalCnt_ = 0;
        this.nextPageButton = null;
        // -1 marks the size as not yet computed, so a size cached for the old contents is not
        // reused.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19294).isSupported) {
            return;
        }
        if ((this.bitField0_ & 1) != 0) {
            output.a(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.a(2, this.errTips_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.a(3, this.scheduleTitle_);
        }
        // The empty check uses this snapshot, but the loop re-reads this.itemList on each pass and
        // bounds i by that array's length.
        LessonScheduleInfo[] items = this.itemList;
        if (items != null && items.length > 0) {
            int i = 0;
            while (true) {
                LessonScheduleInfo[] currentItems = this.itemList;
                if (i >= currentItems.length) {
                    break;
                }
                LessonScheduleInfo element = currentItems[i];
                // Null entries are skipped, so a 3-entry array holding one null writes two field-4
                // entries.
                if (element != null) {
                    output.b(4, element);
                }
                i++;
            }
        }
        if (this.teacherInfo != null) {
            output.b(5, this.teacherInfo);
        }
        // Written after teacherInfo because guide_ is field 6, even though its presence bit is 8.
        if ((this.bitField0_ & 8) != 0) {
            output.a(6, this.guide_);
        }
        if ((this.bitField0_ & 16) != 0) {
            output.a(7, this.lessonTotalCnt_);
        }
        if (this.nextPageButton != null) {
            output.b(8, this.nextPageButton);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19296);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Each branch mirrors one in writeTo with the same field number and condition. If they
        // drift apart, the reported size no longer matches the bytes written.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.b(2, this.errTips_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.b(3, this.scheduleTitle_);
        }
        LessonScheduleInfo[] items = this.itemList;
        if (items != null && items.length > 0) {
            int i = 0;
            while (true) {
                LessonScheduleInfo[] currentItems = this.itemList;
                if (i >= currentItems.length) {
                    break;
                }
                LessonScheduleInfo element = currentItems[i];
                // Nulls are skipped exactly as in writeTo, which keeps the two counts equal.
                if (element != null) {
                    size += CodedOutputByteBufferNano.d(4, element);
                }
                i++;
            }
        }
        if (this.teacherInfo != null) {
            size += CodedOutputByteBufferNano.d(5, this.teacherInfo);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.b(6, this.guide_);
        }
        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.g(7, this.lessonTotalCnt_);
        }
        if (this.nextPageButton != null) {
            return size + CodedOutputByteBufferNano.d(8, this.nextPageButton);
        }
        return size;
    }

    @Override
    public RespOfUserScheduleBrief mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19302);
        if (result.isSupported) {
            return (RespOfUserScheduleBrief) result.result;
        }
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // Tags are field number times 8 plus wire type. 8 and 56 are fields 1 and 7 as
            // varints; 18, 26, 34, 42, 50 and 66 are fields 2, 3, 4, 5, 6 and 8, length-delimited.
            if (tag == 8) {
                this.errNo_ = input.g();
                this.bitField0_ |= 1;
            } else if (tag == 18) {
                this.errTips_ = input.k();
                this.bitField0_ |= 2;
            } else if (tag == 26) {
                this.scheduleTitle_ = input.k();
                this.bitField0_ |= 4;
            } else if (tag == 34) {
                // The returned arrayLength is the number of new entries. They are appended after
                // the i entries already held, so 2 existing plus 3 new gives a 5-slot array with
                // the new entries at indexes 2, 3 and 4.
                int arrayLength = WireFormatNano.b(input, 34);
                int i = this.itemList == null ? 0 : this.itemList.length;
                LessonScheduleInfo[] newArray = new LessonScheduleInfo[arrayLength + i];
                if (i != 0) {
                    System.arraycopy(this.itemList, 0, newArray, 0, i);
                }
                // every entry but the last is followed by the next entry's tag
                for (; i < newArray.length - 1; i++) {
                    newArray[i] = new LessonScheduleInfo();
                    input.a(newArray[i]);
                    input.a();
                }
                // The last new entry is read without the extra input.a() call that the loop makes
                // after each earlier entry.
                newArray[i] = new LessonScheduleInfo();
                input.a(newArray[i]);
                // The field is replaced only after every new entry is read, so an exception
                // partway through leaves itemList as it was.
                this.itemList = newArray;
            } else if (tag == 42) {
                // An existing TeacherInfo is reused, so a repeated field 5 is read into the same
                // object.
                if (this.teacherInfo == null) {
                    this.teacherInfo = new TeacherInfo();
                }
                input.a(this.teacherInfo);
            } else if (tag == 50) {
                this.guide_ = input.k();
                this.bitField0_ |= 8;
            } else if (tag == 56) {
                this.lessonTotalCnt_ = input.g();
                this.bitField0_ |= 16;
            } else if (tag != 66) {
                // Parsing stops when WireFormatNano.a returns false. Fields already read stay in this message.
                if (!WireFormatNano.a(input, tag)) {
                    return this;
                }
            } else {
                // An existing Button is reused, so a repeated field 8 is read into the same
                // object.
                if (this.nextPageButton == null) {
                    this.nextPageButton = new Button();
                }
                input.a(this.nextPageButton);
            }
        }
    }

    public static RespOfUserScheduleBrief parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19301);
        if (result.isSupported) {
            return (RespOfUserScheduleBrief) result.result;
        }
        // Parses into a fresh instance, so no earlier state carries into the result. Parse errors
        // surface as InvalidProtocolBufferNanoException.
        return (RespOfUserScheduleBrief) MessageNano.mergeFrom(new RespOfUserScheduleBrief(), data);
    }

    public static RespOfUserScheduleBrief parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19298);
        if (result.isSupported) {
            return (RespOfUserScheduleBrief) result.result;
        }
        // Reads from a stream the caller already holds and returns whatever mergeFrom returns.
        return new RespOfUserScheduleBrief().mergeFrom(input);
    }
}
