/*
 * Holds a message with a repeated string field at field 1, kept as a plain array that starts
 * empty. writeTo emits each non-null element as its own tagged entry, and computeSerializedSize
 * adds up the same entries. mergeFrom appends each run of field-1 entries to the array, copying
 * the old contents into a newly sized array. PatchProxy is consulted first in each of these
 * methods and in both parseFrom helpers.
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

public final class InteractiveActionClickAnswer extends MessageNano {
    private static volatile InteractiveActionClickAnswer[] _emptyArray;
    /**
     * May contain null entries, which writeTo and computeSerializedSize both skip, so they do not
     * survive a write and re-read.
     */
    public String[] clickObjectIds;
    /**
     * Static hook given to each PatchProxy.proxy call; when the call reports isSupported, that
     * result is used instead of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static InteractiveActionClickAnswer[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new InteractiveActionClickAnswer[0];
                }
            }
        }
        return _emptyArray;
    }


    public InteractiveActionClickAnswer() {
        clear();
    }


    public InteractiveActionClickAnswer clear() {
        // Shared constant; mergeFrom always allocates a new array rather than writing into this
        // one.
        this.clickObjectIds = WireFormatNano.EMPTY_STRING_ARRAY;
        // -1 marks the cached size as not yet computed.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18606).isSupported) {
            return;
        }
        // Entries are written one by one with tag 10 rather than as a single packed block, so the
        // wire form is one field-1 string per non-null id.
        if (this.clickObjectIds != null && this.clickObjectIds.length > 0) {
            for (int i = 0; i < this.clickObjectIds.length; i++) {
                String element2 = this.clickObjectIds[i];
                if (element2 != null) {
                    output.writeString(1, element2);
                }
            }
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18607);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int size = super.computeSerializedSize();
        if (this.clickObjectIds != null && this.clickObjectIds.length > 0) {
            // Example: for ["ab", null, "c"], dataCount is 2 and dataSize is (1 + 2) + (1 + 1) =
            // 5, each string counting its length prefix plus its bytes, so 7 bytes are added.
            int dataCount = 0;
            int dataSize = 0;
            for (int i = 0; i < this.clickObjectIds.length; i++) {
                String element = this.clickObjectIds[i];
                if (element != null) {
                    dataCount++;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                }
            }
            // One tag byte per non-null element.
            size = size + dataSize + (1 * dataCount);
        }
        return size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public InteractiveActionClickAnswer mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18608);
        if (proxy.isSupported) {
            return (InteractiveActionClickAnswer) proxy.result;
        }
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
                // The array grows by the count that WireFormatNano.b returns for tag 10, and
                // existing ids stay at the front, so repeated runs append. For example, 2 existing
                // ids and a count of 3 give a 5-slot array: the loop fills slots 2 and 3, and slot
                // 4 is filled after it.
                int arrayLength = WireFormatNano.b(input, 10);
                int i;
                if (this.clickObjectIds == null) {
                    i = 0;
                } else {
                    i = this.clickObjectIds.length;
                }
                String[] newArray = new String[i + arrayLength];
                if (i != 0) {
                    System.arraycopy(this.clickObjectIds, 0, newArray, 0, i);
                }
                // Read all but the last element, consuming the tag that follows each one.
                while (i < newArray.length - 1) {
                    newArray[i] = input.k();
                    input.a();
                    i++;
                }
                // The last element is read outside the loop so no tag after it is consumed; the
                // outer loop then reads the next tag itself.
                newArray[i] = input.k();
                this.clickObjectIds = newArray;
            }
        }
    }

    public static InteractiveActionClickAnswer parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18609);
        // Parses into a new instance, so the array holds only the ids found in data.
        return proxy.isSupported ? (InteractiveActionClickAnswer) proxy.result : MessageNano.mergeFrom(new InteractiveActionClickAnswer(), data);
    }

    public static InteractiveActionClickAnswer parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18610);
        return proxy.isSupported ? (InteractiveActionClickAnswer) proxy.result : new InteractiveActionClickAnswer().mergeFrom(input);
    }
}
