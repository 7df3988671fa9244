/*
 * Holds two repeated message lists, UnskilledWord entries under field 1 and UnskilledGrammar
 * entries under field 2, and converts them to and from the protobuf nano wire form. clear sets
 * both lists to shared empty arrays. writeTo and computeSerializedSize walk the lists in the same
 * order with the same null checks. mergeFrom appends decoded entries to whatever the lists already
 * hold. Every public method except emptyArray and the constructor runs its own body only when
 * PatchProxy does not report the call as supported.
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

public final class UnskilledPart extends MessageNano {
    /**
     * Zero-length array created on first use and shared by every caller; volatile so the unlocked
     * read in emptyArray sees a fully published array.
     */
    private static volatile UnskilledPart[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    public UnskilledGrammar[] grammarList;
    public UnskilledWord[] wordList;

    /**
     * Double-checked locking: the first null test skips the InternalNano lock once the array
     * exists, and the second test under the lock stops two threads from each creating one.
     */
    public static UnskilledPart[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new UnskilledPart[0];
                }
            }
        }
        return _emptyArray;
    }

    public UnskilledPart() {
        clear();
    }

    public UnskilledPart clear() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19498);
        if (result.isSupported) {
            return (UnskilledPart) result.result;
        }
        this.wordList = UnskilledWord.emptyArray();
        this.grammarList = UnskilledGrammar.emptyArray();
        // A cachedSize of -1 marks the size as not yet computed, so a size cached before the reset
        // is not reused.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19493).isSupported) {
            int i;
            // A null or empty list writes nothing, and null elements are skipped;
            // computeSerializedSize applies the same checks, so the size it reports matches the
            // bytes written here.
            if (this.wordList != null && this.wordList.length > 0) {
                for (i = 0; i < this.wordList.length; i++) {
                    UnskilledWord element = this.wordList[i];
                    if (element != null) {
                        output.b(1, element);
                    }
                }
            }
            if (this.grammarList != null && this.grammarList.length > 0) {
                for (i = 0; i < this.grammarList.length; i++) {
                    UnskilledGrammar element2 = this.grammarList[i];
                    if (element2 != null) {
                        output.b(2, element2);
                    }
                }
            }
            super.writeTo(output);
        }
    }

    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19494);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        int i;
        // Starts from the superclass size and adds one term per non-null element in the same order
        // as writeTo; the early return below covers an empty grammar list.
        int size = super.computeSerializedSize();
        if (this.wordList != null && this.wordList.length > 0) {
            for (i = 0; i < this.wordList.length; i++) {
                UnskilledWord element = this.wordList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.d(1, element);
                }
            }
        }
        if (this.grammarList == null || this.grammarList.length <= 0) {
            return size;
        }
        for (i = 0; i < this.grammarList.length; i++) {
            UnskilledGrammar element2 = this.grammarList[i];
            if (element2 != null) {
                size += CodedOutputByteBufferNano.d(2, element2);
            }
        }
        return size;
    }

    public UnskilledPart mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19496);
        if (result.isSupported) {
            return (UnskilledPart) result.result;
        }
        while (true) {
            // A tag of 0 ends parsing. Tags follow the protobuf wire format (field number times 8
            // plus wire type), so 10 is field 1 and 18 is field 2, both length-delimited.
            int tag = input.a();
            if (tag != 0) {
                int arrayLength;
                int i;
                if (tag == 10) {
                    // New entries go after any existing ones, so merging twice keeps both sets.
                    // Example: 2 existing words and an arrayLength of 3 give a 5-slot array; slots
                    // 0–1 are copied, 2–3 are filled in the loop and slot 4 after it.
                    arrayLength = WireFormatNano.b(input, 10);
                    int i2 = this.wordList == null ? 0 : this.wordList.length;
                    UnskilledWord[] newArray = new UnskilledWord[(i2 + arrayLength)];
                    if (i2 != 0) {
                        System.arraycopy(this.wordList, 0, newArray, 0, i2);
                    }
                    i = i2;
                    // Each element except the last is followed by the same no-argument input call
                    // the outer loop uses to get its tag; after the last element the next such
                    // call comes from the outer loop.
                    while (i < newArray.length - 1) {
                        newArray[i] = new UnskilledWord();
                        input.a(newArray[i]);
                        input.a();
                        i++;
                    }
                    newArray[i] = new UnskilledWord();
                    input.a(newArray[i]);
                    this.wordList = newArray;
                } else if (tag == 18) {
                    arrayLength = WireFormatNano.b(input, 18);
                    int i3 = this.grammarList == null ? 0 : this.grammarList.length;
                    UnskilledGrammar[] newArray2 = new UnskilledGrammar[(i3 + arrayLength)];
                    if (i3 != 0) {
                        System.arraycopy(this.grammarList, 0, newArray2, 0, i3);
                    }
                    i = i3;
                    while (i < newArray2.length - 1) {
                        newArray2[i] = new UnskilledGrammar();
                        input.a(newArray2[i]);
                        input.a();
                        i++;
                    }
                    newArray2[i] = new UnskilledGrammar();
                    input.a(newArray2[i]);
                    this.grammarList = newArray2;
                } else if (!WireFormatNano.a(input, tag)) {
                    return this;
                }
            } else {
                return this;
            }
        }
    }

    public static UnskilledPart parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19495);
        if (result.isSupported) {
            return (UnskilledPart) result.result;
        }
        // Fills a fresh instance from the whole array through MessageNano.mergeFrom; the proxy
        // call passes null and true because there is no instance.
        return (UnskilledPart) MessageNano.mergeFrom(new UnskilledPart(), data);
    }

    public static UnskilledPart parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19497);
        if (result.isSupported) {
            return (UnskilledPart) result.result;
        }
        // A new instance is used, so nothing is appended to earlier list contents.
        return new UnskilledPart().mergeFrom(input);
    }
}
