/*
 * Holds one optional Grammar message as field 1 and converts it to and from the protocol buffer
 * nano wire form. parseFrom builds a cleared instance and hands the input to mergeFrom. writeTo
 * and computeSerializedSize both include the field only when grammar is non-null, so the size they
 * compute matches what is written. Every method except clear and emptyArray first calls
 * PatchProxy, and when the returned result has isSupported set, that result is returned instead of
 * running the method's own body.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class ProficientGrammar extends com.google.protobuf.nano.MessageNano {
    /**
     * Shared zero-length array, created lazily by emptyArray; volatile so a thread reading it
     * outside the lock sees a fully built array.
     */
    private static volatile ProficientGrammar[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null means the field is absent: clear sets it to null, and writeTo and computeSerializedSize
     * then leave field 1 out.
     */
    public Grammar grammar;

    public ProficientGrammar() {
        // Resetting here gives each new instance no grammar and a cachedSize of -1 before any
        // merge.
        this.clear();
    }

    public static ProficientGrammar[] emptyArray() {
        Object lock;
        // The outer test skips the lock once the array exists; the inner test stops two threads
        // that both saw null from each creating an array.
        if (_emptyArray == null) {
            lock = com.google.protobuf.nano.InternalNano.c;
            synchronized (lock) {
                if (_emptyArray == null) {
                    _emptyArray = new ProficientGrammar[0];
                }
            }
        }

        return _emptyArray;
    }

    public static ProficientGrammar parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18409);
        if (result.isSupported) {
            return (ProficientGrammar) result.result;
        }
        return (new ProficientGrammar()).mergeFrom(input);
    }

    public static ProficientGrammar parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18412);
        if (result.isSupported) {
            return (ProficientGrammar) result.result;
        }
        return com.google.protobuf.nano.MessageNano.mergeFrom(new ProficientGrammar(), data);
    }

    public ProficientGrammar clear() {
        this.grammar = null;
        // -1 marks the cached size as not yet computed, so it is not reused after the contents are
        // reset.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18410).isSupported) {
            return;
        }
        if (this.grammar != null) {
            output.b(1, this.grammar);
        }

        super.writeTo(output);
    }

    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18411);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else {
            int size = super.computeSerializedSize();
            if (this.grammar != null) {
                // Must stay in step with writeTo, which emits field 1 under the same non-null
                // test; otherwise the size would not match the bytes written.
                size += CodedOutputByteBufferNano.d(1, this.grammar);
            }

            return size;
        }
    }

    public ProficientGrammar mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18413);
        if (result.isSupported) {
            return (ProficientGrammar) result.result;
        } else {
            while (true) {
                int tag = input.a();
                if (tag == 0) {
                    return this;
                }

                // tag 10: field 1 (grammar), length-delimited
                if (tag != 10) {
                    if (WireFormatNano.a(input, tag)) {
                        continue;
                    }

                    return this;
                }

                // An existing Grammar is reused, so a second field 1 in the input is read into the
                // same object rather than a fresh one.
                if (this.grammar == null) {
                    this.grammar = new Grammar();
                }

                input.a(this.grammar);
            }
        }
    }
}
