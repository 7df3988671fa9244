/*
 * Holds one schedule card as a protobuf nano message: an optional show-type number (field 1,
 * tracked by a presence bit) and six nested message fields numbered 2 to 7, where field 3 is a
 * repeated list of lesson task items. The no-argument constructor runs clear() so every instance
 * starts from the same defaults. writeTo emits the fields in number order, computeSerializedSize
 * adds up the same fields under the same conditions, and mergeFrom reads keys until input ends or
 * an unhandled key stops it. Each overridden or static method first asks PatchProxy and returns
 * its result whenever that result reports isSupported.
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

public final class ScheduleCard extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static volatile ScheduleCard[] _emptyArray;
    /**
     * Presence flags for scalar fields; only bit 0 (value 1) is used, and it marks
     * scheduleShowType_ as set so that an explicit 0 is still written.
     */
    private int bitField0_;
    public CheckNextTask checkNextTask;
    /**
     * Defaults to 0; mergeFrom stores only values 0 through 5 here, while the setter accepts any
     * int.
     */
    private int scheduleShowType_;
    public DateItem dateItem;
    /**
     * clear() points this at the shared zero-length array from LessonTaskItem.emptyArray();
     * writeTo and computeSerializedSize also accept null here.
     */
    public LessonTaskItem[] lessonTaskItems;
    public NoTaskItem noTaskItem;
    public WaitingScheduleItem waitingSchedule;
    public MakeUpItem makeupItem;

    /**
     * Lazily builds one shared zero-length array for callers that need an empty ScheduleCard list;
     * the volatile field lets the unlocked first check see an array completed by another thread.
     */
    public static ScheduleCard[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                // Checked again under the lock so two racing threads cannot each install their own
                // array.
                if (_emptyArray == null) {
                    _emptyArray = new ScheduleCard[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getScheduleShowType() {
        return this.scheduleShowType_;
    }

    /**
     * Sets the value and raises presence bit 0 together, returning this so calls can be chained.
     */
    public ScheduleCard setScheduleShowType(int value) {
        this.scheduleShowType_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasScheduleShowType() {
        return (this.bitField0_ & 1) != 0;
    }

    public ScheduleCard clearScheduleShowType() {
        this.scheduleShowType_ = 0;
        // -2 has every bit but bit 0 set, so this drops only the presence flag: flags 0b11 become
        // 0b10.
        this.bitField0_ &= -2;
        return this;
    }

    public ScheduleCard() {
        clear();
    }

    public ScheduleCard clear() {
        // When the patch proxy reports isSupported, its result replaces the reset below and no
        // field is touched.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20651);
        if (proxy.isSupported) {
            return (ScheduleCard) proxy.result;
        }
        this.bitField0_ = 0;
        this.scheduleShowType_ = 0;
        this.dateItem = null;
        this.lessonTaskItems = LessonTaskItem.emptyArray();
        this.noTaskItem = null;
        this.waitingSchedule = null;
        this.makeupItem = null;
        this.checkNextTask = null;
        // -1 marks the cached serialized size as not computed, since every field just changed.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20653).isSupported) {
            // Field 1 is written only when its presence bit is set, so a value set to 0 by
            // setScheduleShowType still goes out while a cleared one does not.
            if ((this.bitField0_ & 1) != 0) {
                output.a(1, this.scheduleShowType_);
            }
            DateItem dateItem2 = this.dateItem;
            if (dateItem2 != null) {
                output.b(2, dateItem2);
            }
            LessonTaskItem[] lessonTaskItemArr = this.lessonTaskItems;
            if (lessonTaskItemArr != null && lessonTaskItemArr.length > 0) {
                int i = 0;
                while (true) {
                    LessonTaskItem[] lessonTaskItemArr2 = this.lessonTaskItems;
                    if (i >= lessonTaskItemArr2.length) {
                        break;
                    }
                    LessonTaskItem element = lessonTaskItemArr2[i];
                    // Null slots in the array are skipped rather than written, so they cannot be
                    // told apart from missing elements after a round trip.
                    if (element != null) {
                        output.b(3, element);
                    }
                    i++;
                }
            }
            NoTaskItem noTaskItem2 = this.noTaskItem;
            if (noTaskItem2 != null) {
                output.b(4, noTaskItem2);
            }
            WaitingScheduleItem waitingScheduleItem = this.waitingSchedule;
            if (waitingScheduleItem != null) {
                output.b(5, waitingScheduleItem);
            }
            MakeUpItem makeUpItem = this.makeupItem;
            if (makeUpItem != null) {
                output.b(6, makeUpItem);
            }
            CheckNextTask checkNextTask2 = this.checkNextTask;
            if (checkNextTask2 != null) {
                output.b(7, checkNextTask2);
            }
            // Runs after this message's own fields, so anything the base class writes follows
            // fields 1 to 7.
            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20654);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Every condition below mirrors writeTo one for one; a field added to or changed in one
        // method must change in the other too, or the computed size will not match the bytes
        // written.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.scheduleShowType_);
        }
        DateItem dateItem2 = this.dateItem;
        if (dateItem2 != null) {
            size += CodedOutputByteBufferNano.d(2, dateItem2);
        }
        LessonTaskItem[] lessonTaskItemArr = this.lessonTaskItems;
        if (lessonTaskItemArr != null && lessonTaskItemArr.length > 0) {
            int i = 0;
            while (true) {
                LessonTaskItem[] lessonTaskItemArr2 = this.lessonTaskItems;
                if (i >= lessonTaskItemArr2.length) {
                    break;
                }
                LessonTaskItem element = lessonTaskItemArr2[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.d(3, element);
                }
                i++;
            }
        }
        NoTaskItem noTaskItem2 = this.noTaskItem;
        if (noTaskItem2 != null) {
            size += CodedOutputByteBufferNano.d(4, noTaskItem2);
        }
        WaitingScheduleItem waitingScheduleItem = this.waitingSchedule;
        if (waitingScheduleItem != null) {
            size += CodedOutputByteBufferNano.d(5, waitingScheduleItem);
        }
        MakeUpItem makeUpItem = this.makeupItem;
        if (makeUpItem != null) {
            size += CodedOutputByteBufferNano.d(6, makeUpItem);
        }
        CheckNextTask checkNextTask2 = this.checkNextTask;
        // Field 7 is added inline on return, under the same non-null rule writeTo uses.
        return checkNextTask2 != null ? size + CodedOutputByteBufferNano.d(7, checkNextTask2) : size;
    }

    @Override
    public ScheduleCard mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20652);
        if (proxy.isSupported) {
            return (ScheduleCard) proxy.result;
        }
        while (true) {
            // The loop ends and returns this when the value read is 0.
            int tag = input.a();
            if (tag != 0) {
                // Keys follow the protobuf rule field number shifted left three bits ORed with
                // wire type: 8 is field 1 as varint, and 18, 26, 34, 42, 50 and 58 are fields 2 to
                // 7 as length-delimited messages.
                if (tag == 8) {
                    int value = input.g();
                    // Values outside 0 to 5 are dropped without error: a 7 leaves both the stored
                    // value and presence bit 0 as they were.
                    if (value == 0 || value == 1 || value == 2 || value == 3 || value == 4 || value == 5) {
                        this.scheduleShowType_ = value;
                        this.bitField0_ |= 1;
                    }
                } else if (tag == 18) {
                    // An existing nested message is reused, so a second occurrence of field 2
                    // merges into the first instead of replacing it; the same holds for fields 4
                    // to 7.
                    if (this.dateItem == null) {
                        this.dateItem = new DateItem();
                    }
                    input.a(this.dateItem);
                } else if (tag == 26) {
                    // Repeated field 3 is appended to, not replaced, so lesson task items from
                    // earlier occurrences are kept.
                    int length = WireFormatNano.b(input, 26);
                    LessonTaskItem[] lessonTaskItemArr = this.lessonTaskItems;
                    int i = lessonTaskItemArr == null ? 0 : lessonTaskItemArr.length;
                    // Example: with 2 items already present and a length of 3, the new array has 5
                    // slots, keeps slots 0 and 1, fills slots 2 and 3 in the loop and slot 4 after
                    // it.
                    LessonTaskItem[] newArray = new LessonTaskItem[(i + length)];
                    if (i != 0) {
                        System.arraycopy(this.lessonTaskItems, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = new LessonTaskItem();
                        input.a(newArray[i]);
                        input.a();
                        i++;
                    }
                    // The last element is read outside the loop, without the extra input.a() call
                    // that follows each earlier one.
                    newArray[i] = new LessonTaskItem();
                    input.a(newArray[i]);
                    this.lessonTaskItems = newArray;
                } else if (tag == 34) {
                    if (this.noTaskItem == null) {
                        this.noTaskItem = new NoTaskItem();
                    }
                    input.a(this.noTaskItem);
                } else if (tag == 42) {
                    if (this.waitingSchedule == null) {
                        this.waitingSchedule = new WaitingScheduleItem();
                    }
                    input.a(this.waitingSchedule);
                } else if (tag == 50) {
                    if (this.makeupItem == null) {
                        this.makeupItem = new MakeUpItem();
                    }
                    input.a(this.makeupItem);
                } else if (tag == 58) {
                    if (this.checkNextTask == null) {
                        this.checkNextTask = new CheckNextTask();
                    }
                    input.a(this.checkNextTask);
                } else if (!WireFormatNano.a(input, tag)) {
                    return this;
                }
            } else {
                return this;
            }
        }
    }

    public static ScheduleCard parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20656);
        if (proxy.isSupported) {
            return (ScheduleCard) proxy.result;
        }
        // Parses into a fresh instance, so no earlier state is merged in.
        return MessageNano.mergeFrom(new ScheduleCard(), data);
    }

    public static ScheduleCard parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20655);
        if (proxy.isSupported) {
            return (ScheduleCard) proxy.result;
        }
        // Parses into a new instance through mergeFrom above, so the same key handling and the
        // same stop rules apply.
        return new ScheduleCard().mergeFrom(input);
    }
}
