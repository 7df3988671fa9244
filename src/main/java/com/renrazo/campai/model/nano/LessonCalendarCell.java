/*
 * Holds a calendar cell message with one optional nested MyLessonSchedule (field 1) and a repeated
 * list of LessonCalendarCard (field 3), and converts it to and from the protobuf nano wire format.
 * The constructor calls clear, which sets the schedule to null and the list to the shared empty
 * array. writeTo and computeSerializedSize walk the same fields in the same order and skip the
 * same null entries, so the size they report matches the bytes written. mergeFrom appends incoming
 * cards to whatever list is already held rather than replacing it. Each method that calls
 * PatchProxy returns the proxy's result instead of doing its own work when that result
 * isSupported.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class LessonCalendarCell extends com.google.protobuf.nano.MessageNano {
    /**
     * Shared zero-length array, built lazily; volatile so the double-checked lock in emptyArray
     * publishes it fully to other threads.
     */
    private static volatile LessonCalendarCell[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    public LessonCalendarCard[] cardList;
    public MyLessonSchedule lessonScheduleButton;

    public static LessonCalendarCell[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (com.google.protobuf.nano.InternalNano.c) {
                // Checked again inside the lock so two threads that both pass the first check
                // still create only one array.
                if (_emptyArray == null) {
                    _emptyArray = new LessonCalendarCell[0];
                }
            }
        }
        return _emptyArray;
    }

    public LessonCalendarCell() {
        clear();
    }

    public LessonCalendarCell clear() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18163);
        if (proxy.isSupported) {
            return (LessonCalendarCell) proxy.result;
        }
        this.lessonScheduleButton = null;
        // The list starts as the shared empty array, not null, so callers can read its length
        // without a null check, though writeTo and computeSerializedSize also accept null.
        this.cardList = LessonCalendarCard.emptyArray();
        // -1 drops any size cached for the earlier contents so it is not reused after the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 18161).isSupported) {
            return;
        }
        MyLessonSchedule myLessonSchedule = this.lessonScheduleButton;
        if (myLessonSchedule != null) {
            // Field 1 is written only when a schedule object is present.
            codedOutputByteBufferNano.b(1, myLessonSchedule);
        }
        LessonCalendarCard[] lessonCalendarCardArr = this.cardList;
        if (lessonCalendarCardArr != null && lessonCalendarCardArr.length > 0) {
            int i = 0;
            while (true) {
                // cardList is re-read on every pass, and null elements are skipped, so a list of
                // [card, null, card] writes two field-3 entries.
                LessonCalendarCard[] lessonCalendarCardArr2 = this.cardList;
                if (i >= lessonCalendarCardArr2.length) {
                    break;
                }
                LessonCalendarCard lessonCalendarCard = lessonCalendarCardArr2[i];
                if (lessonCalendarCard != null) {
                    codedOutputByteBufferNano.b(3, lessonCalendarCard);
                }
                i++;
            }
        }
        // Unknown fields kept by the base class are written after the known ones.
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18162);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Starts from the base class size and adds each field in the same order and under the same
        // null checks as writeTo.
        int computeSerializedSize = super.computeSerializedSize();
        MyLessonSchedule myLessonSchedule = this.lessonScheduleButton;
        if (myLessonSchedule != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(1, myLessonSchedule);
        }
        LessonCalendarCard[] lessonCalendarCardArr = this.cardList;
        if (lessonCalendarCardArr == null || lessonCalendarCardArr.length <= 0) {
            return computeSerializedSize;
        }
        int i = 0;
        while (true) {
            LessonCalendarCard[] lessonCalendarCardArr2 = this.cardList;
            if (i >= lessonCalendarCardArr2.length) {
                return computeSerializedSize;
            }
            LessonCalendarCard lessonCalendarCard = lessonCalendarCardArr2[i];
            if (lessonCalendarCard != null) {
                computeSerializedSize += CodedOutputByteBufferNano.d(3, lessonCalendarCard);
            }
            i++;
        }
    }

    @Override
    public LessonCalendarCell mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        LessonCalendarCard[] lessonCalendarCardArr;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18160);
        if (proxy.isSupported) {
            return (LessonCalendarCell) proxy.result;
        }
        while (true) {
            int tag = input.a();
            // A tag of 0 stops parsing and returns the message as merged so far.
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1 with the length-delimited wire type (1 << 3 | 2); an existing
            // schedule object is reused rather than replaced by a new one.
            if (tag == 10) {
                if (this.lessonScheduleButton == null) {
                    this.lessonScheduleButton = new MyLessonSchedule();
                }
                input.a(this.lessonScheduleButton);
            } else if (tag != 26) {
                // Other tags go to WireFormatNano.a, and parsing stops and returns this when it returns false.
                if (!WireFormatNano.a(input, tag)) {
                    return this;
                }
            } else {
                // Tag 26 is field 3 (3 << 3 | 2); count, from WireFormatNano.b, sets how many new
                // cards the array grows by.
                int count = WireFormatNano.b(input, 26);
                LessonCalendarCard[] lessonCalendarCardArr2 = this.cardList;
                int length;
                if (lessonCalendarCardArr2 == null) {
                    length = 0;
                    lessonCalendarCardArr = new LessonCalendarCard[count];
                } else {
                    length = lessonCalendarCardArr2.length;
                    // Example: with two cards already held and a count of 3, an array of 5 is
                    // made, the two old cards are copied to indexes 0 and 1, and new cards fill
                    // indexes 2 to 4.
                    LessonCalendarCard[] lessonCalendarCardArr3 = new LessonCalendarCard[length + count];
                    System.arraycopy(lessonCalendarCardArr2, 0, lessonCalendarCardArr3, 0, length);
                    lessonCalendarCardArr = lessonCalendarCardArr3;
                }
                // Every element but the last is followed by the tag of the next one
                while (length < lessonCalendarCardArr.length - 1) {
                    lessonCalendarCardArr[length] = new LessonCalendarCard();
                    input.a(lessonCalendarCardArr[length]);
                    input.a();
                    length++;
                }
                // The last card is read outside the loop, so no further tag is consumed here and
                // the outer loop's next read sees the following tag.
                lessonCalendarCardArr[length] = new LessonCalendarCard();
                input.a(lessonCalendarCardArr[length]);
                // The list is replaced only after every new card has been read.
                this.cardList = lessonCalendarCardArr;
            }
        }
    }

    public static LessonCalendarCell parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bArr}, null, changeQuickRedirect, true, 18164);
        // Builds a fresh cell from a whole byte array through MessageNano.mergeFrom.
        return proxy.isSupported ? (LessonCalendarCell) proxy.result : com.google.protobuf.nano.MessageNano.mergeFrom(new LessonCalendarCell(), bArr);
    }

    public static LessonCalendarCell parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18165);
        // Reads from the stream into a new cell, so no earlier state is merged in.
        return proxy.isSupported ? (LessonCalendarCell) proxy.result : new LessonCalendarCell().mergeFrom(input);
    }
}
