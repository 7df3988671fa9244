/*
 * Holds a repeated list of strings under field 1 as a protobuf-nano message and converts it to and
 * from the wire format. writeTo and computeSerializedSize walk the same array and skip the same
 * null entries, so their results agree. mergeFrom appends strings read from the input after the
 * ones already held. parseFrom starts from a new instance, so its result holds only what the input
 * carries.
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

public final class UserBlankAnswer extends MessageNano {
    private static volatile UserBlankAnswer[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The field is public and mutable, so callers may replace it or set it to null. writeTo and
     * computeSerializedSize both treat null as an empty list.
     */
    public String[] blankAnswers;

    public static UserBlankAnswer[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new UserBlankAnswer[0];
                }
            }
        }
        return _emptyArray;
    }

    public UserBlankAnswer() {
        clear();
    }

    public UserBlankAnswer clear() {
        this.blankAnswers = WireFormatNano.f;
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20913).isSupported) {
            return;
        }
        String[] answers = this.blankAnswers;
        // A null or empty array writes nothing. Inside the loop, null entries are skipped, so the
        // encoded list can be shorter than the array.
        if (answers != null && answers.length > 0) {
            int i = 0;
            while (true) {
                String[] current = this.blankAnswers;
                if (i >= current.length) {
                    break;
                }
                String element = current[i];
                if (element != null) {
                    output.a(1, element);
                }
                i++;
            }
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20914);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int computeSerializedSize = super.computeSerializedSize();
        String[] answers = this.blankAnswers;
        // Each non-null string adds CodedOutputByteBufferNano.b(element) plus one byte for tag 10,
        // which fits in a single byte. For two non-null strings for which b gives 4 and 6, the
        // added size is 4 + 6 + 2 = 12. Skipping nulls here matches writeTo.
        if (answers != null && answers.length > 0) {
            int dataCount = 0;
            int dataSize = 0;
            for (int i = 0; i < this.blankAnswers.length; i++) {
                String element = this.blankAnswers[i];
                if (element != null) {
                    dataCount++;
                    dataSize += CodedOutputByteBufferNano.b(element);
                }
            }
            return computeSerializedSize + dataSize + (dataCount * 1);
        }
        return computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public UserBlankAnswer mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int i;
        int length;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20916);
        if (proxy.isSupported) {
            return (UserBlankAnswer) proxy.result;
        }
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // 10 is field 1 with wire type 2, that is (1 << 3) | 2. Other values go to
            // WireFormatNano.a, and a false result ends parsing with the current state.
            if (tag != 10) {
                if (!WireFormatNano.a(input, tag)) {
                    return this;
                }
            } else {
                int arrayLength = WireFormatNano.b(input, 10);
                String[] existing = this.blankAnswers;
                if (existing == null) {
                    i = 0;
                } else {
                    i = existing.length;
                }
                // New strings go after the existing ones, so repeated merges concatenate. For
                // example, with 2 strings held and arrayLength 3, a 5-slot array gets slots 0 and
                // 1 copied, slots 2 and 3 filled in the loop, and slot 4 filled after it.
                int newLength = arrayLength + i;
                String[] newArray = new String[newLength];
                if (i != 0) {
                    System.arraycopy(this.blankAnswers, 0, newArray, 0, i);
                }
                // Each element except the last is followed by the next element's tag.
                while (true) {
                    length = newArray.length;
                    if (i >= length - 1) {
                        break;
                    }
                    newArray[i] = input.k();
                    input.a();
                    i++;
                }
                newArray[length - 1] = input.k();
                // The field is replaced only after the whole run is read. If a read throws
                // partway, the previous array stays in place.
                this.blankAnswers = newArray;
            }
        }
    }

    public static UserBlankAnswer parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20917);
        if (proxy.isSupported) {
            return (UserBlankAnswer) proxy.result;
        }
        return MessageNano.mergeFrom(new UserBlankAnswer(), data);
    }

    public static UserBlankAnswer parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20915);
        if (proxy.isSupported) {
            return (UserBlankAnswer) proxy.result;
        }
        // Reading into a new instance means only the input's strings end up in the list.
        return new UserBlankAnswer().mergeFrom(input);
    }
}
