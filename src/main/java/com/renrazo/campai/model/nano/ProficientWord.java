/*
 * Holds one optional VocMeta message as field 1 and converts it to and from the protocol buffer
 * nano wire form, in the same shape as ProficientGrammar. parseFrom starts from a cleared instance
 * and merges the input into it. writeTo and computeSerializedSize include the field only when
 * vocMeta is non-null. Every method except clear and emptyArray first calls PatchProxy and, when
 * the result reports isSupported, returns that result in place of its own work.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class ProficientWord extends com.google.protobuf.nano.MessageNano {
    /**
     * Lazily built zero-length array shared by all callers of emptyArray; volatile for the
     * unlocked first read.
     */
    private static volatile ProficientWord[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null stands for an absent field, which writeTo and computeSerializedSize then leave out.
     */
    public VocMeta vocMeta;

    public ProficientWord() {
        // Starting from clear gives no vocMeta and an unknown cached size.
        this.clear();
    }

    public static ProficientWord[] emptyArray() {
        Object lock;
        if (_emptyArray == null) {
            lock = com.google.protobuf.nano.InternalNano.c;
            // The second null test inside the lock stops two threads that both passed the first
            // test from each creating an array.
            synchronized (lock) {
                if (_emptyArray == null) {
                    _emptyArray = new ProficientWord[0];
                }
            }
        }

        return _emptyArray;
    }

    public static ProficientWord parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18424);
        if (result.isSupported) {
            return (ProficientWord) result.result;
        }
        return (new ProficientWord()).mergeFrom(input);
    }

    public static ProficientWord parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18423);
        if (result.isSupported) {
            return (ProficientWord) result.result;
        }
        return com.google.protobuf.nano.MessageNano.mergeFrom(new ProficientWord(), data);
    }

    public ProficientWord clear() {
        this.vocMeta = null;
        // -1 marks the cached size as stale so the old value is not reused after the reset.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18420).isSupported) {
            return;
        }
        if (this.vocMeta != null) {
            output.b(1, this.vocMeta);
        }

        super.writeTo(output);
    }

    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18421);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else {
            int size = super.computeSerializedSize();
            if (this.vocMeta != null) {
                // Uses the same non-null test as writeTo, so the size counts field 1 exactly when
                // it is written.
                size += CodedOutputByteBufferNano.d(1, this.vocMeta);
            }

            return size;
        }
    }

    public ProficientWord mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18422);
        if (result.isSupported) {
            return (ProficientWord) result.result;
        } else {
            while (true) {
                int tag = input.a();
                if (tag == 0) {
                    return this;
                }

                // tag 10: field 1 (vocMeta), length-delimited
                if (tag != 10) {
                    // Unrecognised tags continue the loop only while WireFormatNano.a returns true. A false
                    // result returns with the fields read so far.
                    if (WireFormatNano.a(input, tag)) {
                        continue;
                    }

                    return this;
                }

                // Creates the nested message only on the first field 1; later occurrences are read
                // into the same VocMeta object.
                if (this.vocMeta == null) {
                    this.vocMeta = new VocMeta();
                }

                input.a(this.vocMeta);
            }
        }
    }
}
