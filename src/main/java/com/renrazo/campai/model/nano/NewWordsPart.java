/*
 * Holds a vocabulary list as a protobuf-nano message with one repeated message field, field 1,
 * made of NewWord entries, and converts it to and from the protobuf wire format. Parsing runs
 * through parseFrom into mergeFrom, which appends decoded entries to wordList. Writing runs
 * through writeTo, and computeSerializedSize must count exactly the bytes writeTo emits. Every
 * method except the constructor and emptyArray first calls PatchProxy.proxy and returns its result
 * whenever isSupported is true, skipping its own body. The constructor calls clear, so a new
 * instance starts with an empty, non-null list.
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

/**
 * 生词本
 */
public final class NewWordsPart extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Volatile so the double-checked lazy creation in emptyArray publishes a fully built array to
     * other threads.
     */
    private static volatile NewWordsPart[] _emptyArray;
    /**
     * 词汇列表
     */
    public NewWord[] wordList;

    public NewWordsPart clear() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18293);
        if (proxy.isSupported) {
            return (NewWordsPart) proxy.result;
        }
        // Uses the shared zero-length NewWord array rather than null, so wordList.length can be
        // read right after clear without a null check.
        this.wordList = NewWord.emptyArray();
        // Resets cachedSize to -1 so a size cached before the reset is not reused for the new
        // contents.
        this.cachedSize = -1;
        return this;
    }

    public static NewWordsPart[] emptyArray() {
        // Double-checked locking: the unlocked test skips the lock once the array exists, and the
        // second test inside the lock stops two threads from each creating one.
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new NewWordsPart[0];
                }
            }
        }
        return _emptyArray;
    }

    public NewWordsPart() {
        clear();
    }

    public static NewWordsPart parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18294);
        // Merges the whole input into a fresh instance, so the result holds only what was read and
        // starts from the cleared state.
        return proxy.isSupported ? (NewWordsPart) proxy.result : new NewWordsPart().mergeFrom(input);
    }

    public static NewWordsPart parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18296);
        return proxy.isSupported ? (NewWordsPart) proxy.result : MessageNano.mergeFrom(new NewWordsPart(), data);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 18295).isSupported) {
            NewWord[] words = this.wordList;
            // A null or empty list writes nothing for field 1.
            if (words != null && words.length > 0) {
                int i = 0;
                while (true) {
                    NewWord[] currentWords = this.wordList;
                    if (i >= currentWords.length) {
                        break;
                    }
                    NewWord newWord = currentWords[i];
                    // Null entries are skipped, so a list of [a, null, b] is written as two
                    // field-1 entries.
                    if (newWord != null) {
                        codedOutputByteBufferNano.b(1, newWord);
                    }
                    i++;
                }
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18297);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        // Must apply the same null and empty checks as writeTo, or the computed size will not
        // match the bytes written.
        int computeSerializedSize = super.computeSerializedSize();
        NewWord[] words = this.wordList;
        if (words != null && words.length > 0) {
            int i = 0;
            while (true) {
                NewWord[] currentWords = this.wordList;
                if (i >= currentWords.length) {
                    break;
                }
                NewWord newWord = currentWords[i];
                if (newWord != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.d(1, newWord);
                }
                i++;
            }
        }
        return computeSerializedSize;
    }

    @Override
    public NewWordsPart mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18298);
        if (proxy.isSupported) {
            return (NewWordsPart) proxy.result;
        }
        int i = 0;
        while (true) {
            int tag = input.a();
            // A tag of 0 ends the loop and returns the merged message.
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), the length-delimited NewWord
            // entries.
            if (tag == 10) {
                int count = WireFormatNano.b(input, 10);
                NewWord[] oldWords = this.wordList;
                if (oldWords == null) {
                    i = 0;
                } else {
                    i = oldWords.length;
                }
                // The new array is the existing length plus count, so earlier words are kept and
                // the new run is appended; with 2 existing words and count 3 it has 5 slots, and
                // indices 0 and 1 are copied.
                NewWord[] words = new NewWord[(count + i)];
                if (i != 0) {
                    System.arraycopy(this.wordList, 0, words, 0, i);
                }
                // Fills all but the last new slot, calling input.a() between elements; in the
                // 5-slot example this covers indices 2 and 3, and index 4 is filled after the loop
                // without that extra call.
                while (i < words.length - 1) {
                    words[i] = new NewWord();
                    input.a(words[i]);
                    input.a();
                    i++;
                }
                words[i] = new NewWord();
                input.a(words[i]);
                this.wordList = words;
            } else if (!WireFormatNano.a(input, tag)) {
                return this;
            }
        }
    }
}
