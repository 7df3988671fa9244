/*
 * Wraps a single repeated message field, field 1, holding a list of ExpLessonCards entries as a
 * protobuf nano message. The constructor calls clear(), which sets the list to the shared empty
 * ExpLessonCards array. writeTo and computeSerializedSize walk that list under the same rules.
 * mergeFrom appends each batch it reads to the existing list. Each overridden or static method
 * first consults PatchProxy and returns its result whenever that result reports isSupported.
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

public final class ScheduleLessonExpTab extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static volatile ScheduleLessonExpTab[] _emptyArray;
    /**
     * clear() sets this to a zero-length array; the serializing methods also treat null as empty.
     */
    public ExpLessonCards[] lessonCards;

    /**
     * Creates a single shared zero-length ScheduleLessonExpTab array on first call, using a locked
     * second check so racing threads agree on one instance.
     */
    public static ScheduleLessonExpTab[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ScheduleLessonExpTab[0];
                }
            }
        }
        return _emptyArray;
    }

    public ScheduleLessonExpTab() {
        clear();
    }

    public ScheduleLessonExpTab clear() {
        // A supported proxy result is returned in place of resetting the list.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20660);
        if (proxy.isSupported) {
            return (ScheduleLessonExpTab) proxy.result;
        }
        this.lessonCards = ExpLessonCards.emptyArray();
        // -1 marks the cached size as stale after the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20657).isSupported) {
            ExpLessonCards[] expLessonCardsArr = this.lessonCards;
            // An empty or null list writes nothing for field 1.
            if (expLessonCardsArr != null && expLessonCardsArr.length > 0) {
                int i = 0;
                while (true) {
                    ExpLessonCards[] expLessonCardsArr2 = this.lessonCards;
                    if (i >= expLessonCardsArr2.length) {
                        break;
                    }
                    ExpLessonCards element = expLessonCardsArr2[i];
                    // Null entries are skipped, so they vanish on a round trip instead of failing.
                    if (element != null) {
                        output.b(1, element);
                    }
                    i++;
                }
            }
            // Base-class output comes after field 1.
            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20658);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Follows writeTo's rules exactly, so that this size matches the bytes writeTo produces.
        int size = super.computeSerializedSize();
        ExpLessonCards[] expLessonCardsArr = this.lessonCards;
        // An empty or null list adds nothing, and the base size is returned as is.
        if (expLessonCardsArr == null || expLessonCardsArr.length <= 0) {
            return size;
        }
        int i = 0;
        while (true) {
            ExpLessonCards[] expLessonCardsArr2 = this.lessonCards;
            if (i >= expLessonCardsArr2.length) {
                return size;
            }
            ExpLessonCards element = expLessonCardsArr2[i];
            if (element != null) {
                size += CodedOutputByteBufferNano.d(1, element);
            }
            i++;
        }
    }

    @Override
    public ScheduleLessonExpTab mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20661);
        if (proxy.isSupported) {
            return (ScheduleLessonExpTab) proxy.result;
        }
        while (true) {
            // A value of 0 ends parsing and returns this.
            int tag = input.a();
            if (tag != 0) {
                // 10 is field 1 with the length-delimited wire type (1 shifted left three bits,
                // ORed with 2); every other key goes to WireFormatNano.a, and a false result from
                // it stops parsing.
                if (tag != 10) {
                    if (!WireFormatNano.a(input, tag)) {
                        return this;
                    }
                } else {
                    // New entries are appended after the existing ones, so repeated occurrences of
                    // field 1 accumulate.
                    int length = WireFormatNano.b(input, 10);
                    ExpLessonCards[] expLessonCardsArr = this.lessonCards;
                    int i = expLessonCardsArr == null ? 0 : expLessonCardsArr.length;
                    // Example: 1 existing card and a length of 2 give 3 slots; slot 0 is copied,
                    // slot 1 is filled in the loop and slot 2 after it.
                    ExpLessonCards[] newArray = new ExpLessonCards[(i + length)];
                    if (i != 0) {
                        System.arraycopy(this.lessonCards, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = new ExpLessonCards();
                        input.a(newArray[i]);
                        input.a();
                        i++;
                    }
                    // The final entry is filled outside the loop, with no further input.a() call
                    // after it.
                    newArray[i] = new ExpLessonCards();
                    input.a(newArray[i]);
                    this.lessonCards = newArray;
                }
            } else {
                return this;
            }
        }
    }

    public static ScheduleLessonExpTab parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20662);
        if (proxy.isSupported) {
            return (ScheduleLessonExpTab) proxy.result;
        }
        // Always starts from a new, cleared instance.
        return MessageNano.mergeFrom(new ScheduleLessonExpTab(), data);
    }

    public static ScheduleLessonExpTab parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20659);
        if (proxy.isSupported) {
            return (ScheduleLessonExpTab) proxy.result;
        }
        // Reuses mergeFrom on a new instance, so key handling matches parsing from bytes.
        return new ScheduleLessonExpTab().mergeFrom(input);
    }
}
