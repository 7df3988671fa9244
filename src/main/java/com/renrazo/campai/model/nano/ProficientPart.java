/*
 * Holds two repeated message lists, ProficientWord entries as field 1 and ProficientGrammar
 * entries as field 2, and converts them to and from the protocol buffer nano wire form. clear
 * points both lists at the shared zero-length arrays from each element type's emptyArray, so a
 * fresh instance starts with empty, non-null lists. writeTo and computeSerializedSize walk the
 * lists in the same order and skip null elements, which keeps the computed size equal to what is
 * written. mergeFrom appends each run of elements after any already held instead of replacing
 * them. Every method except emptyArray first consults PatchProxy and returns its result when
 * isSupported is set.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class ProficientPart extends com.google.protobuf.nano.MessageNano {
    private static volatile ProficientPart[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public and assignable, so it may hold null or null elements; writeTo and
     * computeSerializedSize check for both.
     */
    public ProficientGrammar[] grammarList;
    public ProficientWord[] wordList;

    public ProficientPart() {
        this.clear();
    }

    public static ProficientPart[] emptyArray() {
        Object lock;
        // Double-checked creation: no lock once the array exists, and the inner test keeps two
        // racing threads from building two arrays.
        if (_emptyArray == null) {
            lock = com.google.protobuf.nano.InternalNano.c;
            synchronized (lock) {
                if (_emptyArray == null) {
                    _emptyArray = new ProficientPart[0];
                }
            }
        }

        return _emptyArray;
    }

    public static ProficientPart parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18414);
        if (result.isSupported) {
            return (ProficientPart) result.result;
        }
        return (new ProficientPart()).mergeFrom(input);
    }

    public static ProficientPart parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18418);
        if (result.isSupported) {
            return (ProficientPart) result.result;
        }
        return com.google.protobuf.nano.MessageNano.mergeFrom(new ProficientPart(), data);
    }

    public ProficientPart clear() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18419);
        if (result.isSupported) {
            return (ProficientPart) result.result;
        } else {
            // Zero-length arrays rather than null, so the loops in writeTo and
            // computeSerializedSize see length 0 and add nothing.
            this.wordList = ProficientWord.emptyArray();
            this.grammarList = ProficientGrammar.emptyArray();
            this.cachedSize = -1;
            return this;
        }
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18415).isSupported) {
            return;
        }
        // The null and length tests guard lists that callers have set directly through the public
        // fields.
        if (this.wordList != null && this.wordList.length > 0) {
            for (int index = 0; index < this.wordList.length; ++index) {
                ProficientWord word = this.wordList[index];
                if (word != null) {
                    output.b(1, word);
                }
            }
        }

        // All word entries are written before any grammar entry, so field 1 precedes field 2 in
        // the output whatever order they were read in.
        if (this.grammarList != null && this.grammarList.length > 0) {
            for (int index = 0; index < this.grammarList.length; ++index) {
                ProficientGrammar grammar = this.grammarList[index];
                if (grammar != null) {
                    output.b(2, grammar);
                }
            }
        }

        super.writeTo(output);
    }

    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18416);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else {
            int size = super.computeSerializedSize();
            if (this.wordList != null && this.wordList.length > 0) {
                for (int index = 0; index < this.wordList.length; ++index) {
                    ProficientWord word = this.wordList[index];
                    if (word != null) {
                        // Each non-null word adds the size of one field 1 entry; null entries add
                        // nothing, matching what writeTo skips.
                        size += CodedOutputByteBufferNano.d(1, word);
                    }
                }
            }

            if (this.grammarList != null && this.grammarList.length > 0) {
                for (int index = 0; index < this.grammarList.length; ++index) {
                    ProficientGrammar grammar = this.grammarList[index];
                    if (grammar != null) {
                        size += CodedOutputByteBufferNano.d(2, grammar);
                    }
                }
            }

            return size;
        }
    }

    public ProficientPart mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18417);
        if (result.isSupported) {
            return (ProficientPart) result.result;
        } else {
            while (true) {
                int tag = input.a();
                if (tag == 0) {
                    return this;
                }

                int repeatCount;
                int oldLength;
                int index;
                ProficientWord[] words;
                // tag 10: field 1 (wordList), tag 18: field 2 (grammarList)
                if (tag != 10) {
                    if (tag == 18) {
                        // The count from WireFormatNano.b sets how many new grammars this run adds
                        // on top of those already held.
                        repeatCount = WireFormatNano.b(input, 18);
                        if (this.grammarList == null) {
                            oldLength = 0;
                        } else {
                            oldLength = this.grammarList.length;
                        }

                        // Old entries are copied to the front so that new ones are appended.
                        // Example: 1 grammar already held and a count of 2 give an array of 3,
                        // with the old entry kept at index 0.
                        ProficientGrammar[] grammars = new ProficientGrammar[repeatCount + oldLength];
                        if (oldLength != 0) {
                            System.arraycopy(this.grammarList, 0, grammars, 0, oldLength);
                        }

                        // Every new slot except the last is filled in the loop and followed by a
                        // further input.a() whose value is discarded. The last slot is filled
                        // after the loop without that call, which leaves the next input.a() to the
                        // top of the outer loop.
                        for (index = oldLength; index < grammars.length - 1; ++index) {
                            grammars[index] = new ProficientGrammar();
                            input.a(grammars[index]);
                            input.a();
                        }

                        grammars[index] = new ProficientGrammar();
                        input.a(grammars[index]);
                        // The list is replaced only after every slot is filled, so if reading
                        // throws part way, grammarList keeps its previous array.
                        this.grammarList = grammars;
                        continue;
                    }

                    if (WireFormatNano.a(input, tag)) {
                        continue;
                    }

                    // A false result from WireFormatNano.a stops the merge and returns the elements read so
                    // far.
                    return this;
                }

                // Mirrors the tag-18 branch for wordList. Example: 2 words held and a count of 3
                // give an array of 5; the loop fills indices 2 and 3, and the line after it fills
                // index 4.
                repeatCount = WireFormatNano.b(input, 10);
                if (this.wordList == null) {
                    oldLength = 0;
                } else {
                    oldLength = this.wordList.length;
                }

                words = new ProficientWord[repeatCount + oldLength];
                if (oldLength != 0) {
                    System.arraycopy(this.wordList, 0, words, 0, oldLength);
                }

                for (index = oldLength; index < words.length - 1; ++index) {
                    words[index] = new ProficientWord();
                    input.a(words[index]);
                    input.a();
                }

                words[index] = new ProficientWord();
                input.a(words[index]);
                // Assigned only once the array is complete, like grammarList above.
                this.wordList = words;
            }
        }
    }
}
