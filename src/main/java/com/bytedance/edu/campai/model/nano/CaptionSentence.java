/*
 * Holds a caption sentence as two repeated lists of RichText messages, field 1 and field 2, and
 * reads and writes them in protocol buffer wire format through the nano runtime. mergeFrom appends
 * each run of records to the matching array, while writeTo and computeSerializedSize emit every
 * non-null element of the first list before any of the second, so the lists never interleave on
 * output. Nothing ties the two lists together: they may differ in length. Every method except the
 * constructor and emptyArray first asks PatchProxy and returns its result when it reports support.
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

public final class CaptionSentence extends MessageNano {

    /**
     * Shared zero-length array built once; volatile so the double-checked read in emptyArray sees
     * the finished array.
     */
    private static volatile CaptionSentence[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    public RichText[] enSentences;
    public RichText[] chSentences;

    public CaptionSentence() {
        clear();
    }

    public static CaptionSentence[] emptyArray() {
        // The unlocked check avoids locking after first use; the second check inside the lock
        // stops two threads from each creating an array.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new CaptionSentence[0];
                }
            }
        }
        return _emptyArray;
    }

    public static CaptionSentence parseFrom(final byte[] data) throws
            InvalidProtocolBufferNanoException {
        // Falls back to the static MessageNano.mergeFrom, which fills a new instance and throws
        // InvalidProtocolBufferNanoException on malformed bytes.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect
                , true, 18265);
        if (proxy.isSupported) {
            return (CaptionSentence) proxy.result;
        }
        return (CaptionSentence) mergeFrom(new CaptionSentence(), data);
    }

    public static CaptionSentence parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect
                , true, 18268);
        if (proxy.isSupported) {
            return (CaptionSentence) proxy.result;
        }
        return new CaptionSentence().mergeFrom(input);
    }

    public CaptionSentence clear() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                18267);
        if (proxy.isSupported) {
            return (CaptionSentence) proxy.result;
        }
        // Both lists default to RichText's shared empty array, so callers can read length without
        // a null check; mergeFrom replaces these arrays with larger copies instead of writing into
        // them.
        enSentences = RichText.emptyArray();
        chSentences = RichText.emptyArray();
        // -1 marks the cached size as stale so it is recomputed on the next request.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect
                , false, 18264);
        if (proxy.isSupported) {
            return;
        }
        // Null entries are skipped, so the number of records can be below the array length: a list
        // of a, null, b writes two field-1 records.
        if (enSentences != null && enSentences.length > 0) {
            for (int i = 0; i < enSentences.length; i++) {
                RichText element = enSentences[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        if (chSentences != null && chSentences.length > 0) {
            for (int i = 0; i < chSentences.length; i++) {
                RichText element = chSentences[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        // Adds whatever the base class writes after the known fields.
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 18266);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        // Mirrors writeTo field by field and null check by null check; a mismatch would corrupt
        // the length prefix of any enclosing message.
        int size = super.computeSerializedSize();
        if (enSentences != null && enSentences.length > 0) {
            for (int i = 0; i < enSentences.length; i++) {
                RichText element = enSentences[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        if (chSentences != null && chSentences.length > 0) {
            for (int i = 0; i < chSentences.length; i++) {
                RichText element = chSentences[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        return size;
    }

    @Override
    public CaptionSentence mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect
                , false, 18269);
        if (proxy.isSupported) {
            return (CaptionSentence) proxy.result;
        }
        while (true) {
            // Tag 10 is field 1 and tag 18 is field 2, each with wire type 2 for length-delimited
            // data.
            final int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // Counts the back-to-back field-1 records starting at this one without
                    // consuming them, so one array copy covers the whole run.
                    int enCount = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int computedLength = (enSentences == null) ? 0 : enSentences.length;
                    RichText[] splitObj = new RichText[computedLength + enCount];
                    if (computedLength != 0) {
                        System.arraycopy(enSentences, 0, splitObj, 0, computedLength);
                    }
                    // Every element but the last is followed by a readTag that consumes the next
                    // field-1 tag; the last is read without one so the outer loop sees the next
                    // tag. Example: an empty list and a run of 2 give an array of 2, index 0 here,
                    // index 1 after.
                    for (; computedLength < splitObj.length - 1; ++computedLength) {
                        splitObj[computedLength] = new RichText();
                        input.readMessage(splitObj[computedLength]);
                        input.readTag();
                    }
                    splitObj[computedLength] = new RichText();
                    input.readMessage(splitObj[computedLength]);
                    enSentences = splitObj;
                    break;
                case 18:
                    // Same append scheme as field 1 with its own variables; if input alternates 1,
                    // 2, 1, field 1 gets two runs and two array copies, keeping arrival order.
                    int chCount = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int computedLength0 = (chSentences == null) ? 0 : chSentences.length;
                    RichText[] splitObj0 = new RichText[computedLength0 + chCount];
                    if (computedLength0 != 0) {
                        System.arraycopy(chSentences, 0, splitObj0, 0, computedLength0);
                    }
                    for (; computedLength0 < splitObj0.length - 1; ++computedLength0) {
                        splitObj0[computedLength0] = new RichText();
                        input.readMessage(splitObj0[computedLength0]);
                        input.readTag();
                    }
                    splitObj0[computedLength0] = new RichText();
                    input.readMessage(splitObj0[computedLength0]);
                    chSentences = splitObj0;
                    break;
                default:
                    // Unknown tags are skipped and dropped; a false result ends parsing with the
                    // fields read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
    }

}
