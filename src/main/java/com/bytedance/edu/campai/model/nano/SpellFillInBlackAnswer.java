/*
 * Holds a repeated list of SpellFillInBlackAnswerItem messages as protobuf nano field 1, and
 * converts that list to and from the wire format. writeTo and computeSerializedSize walk
 * answerItems in the same order and skip the same null entries, so the reported size matches the
 * bytes written. mergeFrom appends decoded items to any already present instead of replacing them,
 * while parseFrom starts from a freshly cleared instance. Every method except emptyArray and the
 * constructor first asks PatchProxy whether a patch handles the call, and if so returns that
 * result instead of running its own body.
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

public final class SpellFillInBlackAnswer
        extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A single zero-length array shared by all callers and created on first use. Being volatile,
     * together with the double check in emptyArray, lets readers skip the lock once it has been
     * set.
     */
    private static volatile SpellFillInBlackAnswer[] _emptyArray;
    /**
     * Field 1. Null elements may sit in memory, but writing and sizing skip them, so they do not
     * survive a round trip.
     */
    public SpellFillInBlackAnswerItem[] answerItems;

    public static SpellFillInBlackAnswer[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SpellFillInBlackAnswer[0];
                }
            }
        }
        return _emptyArray;
    }

    public SpellFillInBlackAnswer() {
        clear();
    }

    public SpellFillInBlackAnswer clear() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20753);
        if (result.isSupported) {
            return (SpellFillInBlackAnswer) result.result;
        }
        // Resets to the shared empty array rather than null. writeTo, computeSerializedSize and
        // mergeFrom also accept a null array.
        answerItems = SpellFillInBlackAnswerItem.emptyArray();
        // -1 marks the cached size as stale, so the next getSerializedSize call recomputes it.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20754).isSupported) {
            return;
        }
        SpellFillInBlackAnswerItem item;
        int i;
        if ((this.answerItems != null) && (this.answerItems.length > 0)) {
            i = 0;
            while (i < this.answerItems.length) {
                item = this.answerItems[i];
                if (item != null) {
                    // Each item becomes its own record: tag 10 (field 1, length-delimited), then a
                    // varint length, then the item's bytes.
                    output.writeMessage(1, item);
                }
                i += 1;
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20755);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        int i = super.computeSerializedSize();
        SpellFillInBlackAnswerItem item;
        int k;
        if ((this.answerItems != null) && (this.answerItems.length > 0)) {
            k = 0;
            while (k < this.answerItems.length) {
                item = this.answerItems[k];
                if (item != null) {
                    // computeMessageSize counts the tag, the length prefix and the item's own
                    // size, which are exactly the pieces writeMessage emits.
                    i += CodedOutputByteBufferNano.computeMessageSize(1, item);
                }
                k += 1;
            }
        }
        return i;
    }

    @Override
    public SpellFillInBlackAnswer mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20758);
        if (result.isSupported) {
            return (SpellFillInBlackAnswer) result.result;
        }
        for (; ; ) {
            // readTag returns 0 at the end of the input or at the current limit, and that ends the
            // merge.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag != 10) {
                // Unknown fields are skipped. parseUnknownField returns false for an end-group
                // tag, and that also stops parsing.
                if (WireFormatNano.parseUnknownField(input, tag)) {
                    continue;
                }
                return this;
            }
            // Counts how many tag-10 records follow back to back, starting with the one just read,
            // without consuming them, so the array grows once per run. Example: 2 existing items
            // and 3 consecutive records give a new array of 5; indexes 2 and 3 are read in the
            // loop and index 4 after it.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int index;
            if (this.answerItems == null) {
                index = 0;
            } else {
                index = this.answerItems.length;
            }
            SpellFillInBlackAnswerItem[] newItems = new SpellFillInBlackAnswerItem[index + arrayLength];
            if (index != 0) {
                System.arraycopy(this.answerItems, 0, newItems, 0, index);
            }
            // every element but the last is followed by the next tag
            for (; index < newItems.length - 1; index++) {
                newItems[index] = new SpellFillInBlackAnswerItem();
                input.readMessage(newItems[index]);
                input.readTag();
            }
            // The last element is read without a trailing readTag, which leaves the next tag for
            // the readTag at the top of the outer loop.
            newItems[index] = new SpellFillInBlackAnswerItem();
            input.readMessage(newItems[index]);
            this.answerItems = newItems;
        }
    }

    public static SpellFillInBlackAnswer parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20756);
        if (result.isSupported) {
            return (SpellFillInBlackAnswer) result.result;
        }
        // MessageNano.mergeFrom wraps the bytes in an input buffer and reports malformed data as
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new SpellFillInBlackAnswer(), data);
    }

    public static SpellFillInBlackAnswer parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20757);
        if (result.isSupported) {
            return (SpellFillInBlackAnswer) result.result;
        }
        return new SpellFillInBlackAnswer().mergeFrom(input);
    }
}
