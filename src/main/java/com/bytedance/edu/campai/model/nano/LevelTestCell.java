/*
 * Groups a list of lesson cards with an optional button as a protobuf nano message, with the cards
 * as repeated field 1 and the button as field 10. clear() sets lessonCards to the shared array
 * from ExpLessonCards.emptyArray() rather than null, and both writeTo and computeSerializedSize
 * skip null entries in the array. mergeFrom appends each run of field-1 entries to the existing
 * array instead of replacing it, so parsing into a reused instance accumulates cards. Every method
 * except emptyArray and the constructor consults PatchProxy first.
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

public final class LevelTestCell extends MessageNano {
    private static volatile LevelTestCell[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    public ExpLessonCardButton button;
    /**
     * Set to the shared empty array by clear(); a null array or null entries placed by callers are
     * tolerated and simply not written.
     */
    public ExpLessonCards[] lessonCards;

    public static LevelTestCell[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new LevelTestCell[0];
                }
            }
        }
        return _emptyArray;
    }

    public LevelTestCell() {
        clear();
    }

    public LevelTestCell clear() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18911);
        if (proxy.isSupported) {
            return (LevelTestCell) proxy.result;
        }
        // A shared empty array avoids a null check in callers; since it has no slots, callers
        // replace the array rather than writing into it.
        this.lessonCards = ExpLessonCards.emptyArray();
        this.button = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        ExpLessonCards[] expLessonCardsArr;
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 18908).isSupported) {
            return;
        }
        // A null or empty array writes nothing for field 1; otherwise each non-null card is
        // written under the same field number, once per element.
        if (this.lessonCards != null && (expLessonCardsArr = this.lessonCards) != null && expLessonCardsArr.length > 0) {
            int i = 0;
            while (true) {
                ExpLessonCards[] expLessonCardsArr2 = this.lessonCards;
                if (i >= expLessonCardsArr2.length) {
                    break;
                }
                ExpLessonCards expLessonCards = expLessonCardsArr2[i];
                if (expLessonCards != null) {
                    codedOutputByteBufferNano.b(1, expLessonCards);
                }
                i++;
            }
        }
        ExpLessonCardButton expLessonCardButton = this.button;
        if (expLessonCardButton != null) {
            // The button is field 10 and is written after all cards.
            codedOutputByteBufferNano.b(10, expLessonCardButton);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public int computeSerializedSize() {
        ExpLessonCards[] expLessonCardsArr;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18910);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int computeSerializedSize = super.computeSerializedSize();
        // Mirrors writeTo's loop and null skips exactly, so the total matches the bytes written.
        if (this.lessonCards != null && (expLessonCardsArr = this.lessonCards) != null && expLessonCardsArr.length > 0) {
            int i = 0;
            while (true) {
                ExpLessonCards[] expLessonCardsArr2 = this.lessonCards;
                if (i >= expLessonCardsArr2.length) {
                    break;
                }
                ExpLessonCards expLessonCards = expLessonCardsArr2[i];
                if (expLessonCards != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.d(1, expLessonCards);
                }
                i++;
            }
        }
        ExpLessonCardButton expLessonCardButton = this.button;
        return expLessonCardButton != null ? computeSerializedSize + CodedOutputByteBufferNano.d(10, expLessonCardButton) : computeSerializedSize;
    }

    @Override
    public LevelTestCell mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, this, changeQuickRedirect, false, 18912);
        if (proxy.isSupported) {
            return (LevelTestCell) proxy.result;
        }
        while (true) {
            int tag = codedInputByteBufferNano.a();
            if (tag == 0) {
                return this;
            }
            // 10 is field 1 with wire type 2 (1<<3|2).
            if (tag == 10) {
                // number of consecutive repeated entries with this tag
                int count = WireFormatNano.b(codedInputByteBufferNano, 10);
                ExpLessonCards[] expLessonCardsArr = this.lessonCards;
                // A null array counts as length 0, so new cards start at index 0.
                int length = expLessonCardsArr == null ? 0 : expLessonCardsArr.length;
                // For example, 2 cards already held and a run of 3 gives a new array of 5, with
                // slots 0 and 1 copied and slots 2 to 4 parsed below.
                ExpLessonCards[] expLessonCardsArr2 = new ExpLessonCards[length + count];
                if (length != 0) {
                    System.arraycopy(this.lessonCards, 0, expLessonCardsArr2, 0, length);
                }
                // Fills every new slot but the last, making between entries the same call that
                // yields tag at the loop head, so it moves past each following entry's tag.
                while (length < expLessonCardsArr2.length - 1) {
                    expLessonCardsArr2[length] = new ExpLessonCards();
                    codedInputByteBufferNano.a(expLessonCardsArr2[length]);
                    codedInputByteBufferNano.a();
                    length++;
                }
                // The last entry is read without that extra call, so the outer loop's own call
                // reads the tag that follows the run.
                expLessonCardsArr2[length] = new ExpLessonCards();
                codedInputByteBufferNano.a(expLessonCardsArr2[length]);
                this.lessonCards = expLessonCardsArr2;
            } else if (tag != 82) {
                if (!WireFormatNano.a(codedInputByteBufferNano, tag)) {
                    return this;
                }
            } else {
                // An existing button is reused, so later field-10 data merges into it.
                if (this.button == null) {
                    this.button = new ExpLessonCardButton();
                }
                codedInputByteBufferNano.a(this.button);
            }
        }
    }

    public static LevelTestCell parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Static, so null is passed as the target; on the normal path a fresh cell is filled, so
        // its card array starts empty.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18907);
        return proxy.isSupported ? (LevelTestCell) proxy.result : MessageNano.mergeFrom(new LevelTestCell(), data);
    }

    public static LevelTestCell parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, null, changeQuickRedirect, true, 18909);
        return proxy.isSupported ? (LevelTestCell) proxy.result : new LevelTestCell().mergeFrom(codedInputByteBufferNano);
    }
}
