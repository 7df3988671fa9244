/*
 * Holds a protobuf-nano message whose only field is a repeated list of NewGrammar entries, and
 * converts it to and from the wire format. The list lives in grammarList, which clear sets to
 * NewGrammar's shared empty array. writeTo and computeSerializedSize walk the list and skip null
 * slots. mergeFrom appends each run of entries by building a larger array. Every method except
 * emptyArray and the constructor first passes its arguments to PatchProxy.proxy and returns its
 * result when it reports isSupported.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class NewGrammarPart extends com.google.protobuf.nano.MessageNano {
    private static volatile NewGrammarPart[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Repeated field 1; writeTo and computeSerializedSize accept a null array and null entries and
     * skip them.
     */
    public NewGrammar[] grammarList;

    public static NewGrammarPart[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (com.google.protobuf.nano.InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new NewGrammarPart[0];
                }
            }
        }
        return _emptyArray;
    }

    public NewGrammarPart() {
        clear();
    }

    /**
     * If PatchProxy reports supported, grammarList and cachedSize are left alone, so a new
     * instance keeps grammarList null; the null checks in writeTo and computeSerializedSize cover
     * that case.
     */
    public NewGrammarPart clear() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18284);
        if (proxy.isSupported) {
            return (NewGrammarPart) proxy.result;
        }
        // Shared zero-length array from NewGrammar.emptyArray; mergeFrom replaces it with a new
        // array rather than writing into it.
        this.grammarList = NewGrammar.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18281);
        if (!proxy.isSupported) {
            NewGrammar[] newGrammarArr = this.grammarList;
            // Entries go out in array order, each as field 1; a null slot is skipped, so [a, null,
            // b] writes two entries.
            if (newGrammarArr != null && newGrammarArr.length > 0) {
                int i = 0;
                while (true) {
                    // Both the bound and the element are read from this.grammarList on each pass,
                    // not from the local copy checked above.
                    NewGrammar[] newGrammarArr2 = this.grammarList;
                    if (i >= newGrammarArr2.length) {
                        break;
                    }
                    NewGrammar newGrammar = newGrammarArr2[i];
                    if (newGrammar != null) {
                        output.b(1, newGrammar);
                    }
                    i++;
                }
            }
            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18283);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Mirrors writeTo's null skipping: for [a, null, b] only the sizes of a and b are added.
        int computeSerializedSize = super.computeSerializedSize();
        NewGrammar[] newGrammarArr = this.grammarList;
        if (newGrammarArr != null && newGrammarArr.length > 0) {
            int i = 0;
            while (true) {
                NewGrammar[] newGrammarArr2 = this.grammarList;
                if (i >= newGrammarArr2.length) {
                    break;
                }
                NewGrammar newGrammar = newGrammarArr2[i];
                if (newGrammar != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.d(1, newGrammar);
                }
                i++;
            }
        }
        return computeSerializedSize;
    }

    @Override
    public NewGrammarPart mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18282);
        if (proxy.isSupported) {
            return (NewGrammarPart) proxy.result;
        }
        // Tag 10 is field 1, length-delimited (1<<3|2). Tag 0 ends the loop, and a false result
        // from WireFormatNano.a stops it with the entries read so far.
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            if (tag != 10) {
                if (!WireFormatNano.a(input, tag)) {
                    return this;
                }
            } else {
                // number of consecutive entries with this tag
                int count = WireFormatNano.b(input, 10);
                NewGrammar[] newGrammarArr = this.grammarList;
                int length = newGrammarArr == null ? 0 : newGrammarArr.length;
                // The array grows by count; for example, 2 existing entries and a count of 3 give
                // a new array of length 5, with indices 0 and 1 copied over.
                NewGrammar[] newGrammarArr2 = new NewGrammar[(length + count)];
                if (length != 0) {
                    NewGrammar[] newGrammarArr3 = this.grammarList;
                    System.arraycopy(newGrammarArr3, 0, newGrammarArr2, 0, newGrammarArr3.length);
                }
                // Fills every new slot except the last, indices 2 and 3 in the example, with
                // input.a() called after each entry and its returned value not kept.
                while (length < newGrammarArr2.length - 1) {
                    newGrammarArr2[length] = new NewGrammar();
                    input.a(newGrammarArr2[length]);
                    input.a();
                    length++;
                }
                // The last slot, index 4 in the example, is filled without the extra input.a()
                // call, leaving the next tag to the outer loop.
                NewGrammar newGrammar = newGrammarArr2[length] = new NewGrammar();
                input.a(newGrammar);
                // Assigned only after all entries are read, so if reading throws, grammarList
                // keeps its earlier array.
                this.grammarList = newGrammarArr2;
            }
        }
    }

    public static NewGrammarPart parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18285);
        if (proxy.isSupported) {
            return (NewGrammarPart) proxy.result;
        }
        // Parses the whole array into a fresh instance via the static MessageNano.mergeFrom.
        return (NewGrammarPart) com.google.protobuf.nano.MessageNano.mergeFrom(new NewGrammarPart(), data);
    }

    public static NewGrammarPart parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18286);
        if (proxy.isSupported) {
            return (NewGrammarPart) proxy.result;
        }
        // Starts from a new instance, whose grammarList is empty after clear unless PatchProxy
        // took over.
        return new NewGrammarPart().mergeFrom(input);
    }
}
