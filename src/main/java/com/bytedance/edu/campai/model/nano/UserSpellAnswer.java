/*
 * Holds a list of text answers as one repeated string field, number 1, and converts it to and from
 * the protobuf wire format through the nano runtime. textAnswer is a public array with no presence
 * bit: writeTo emits one field per non-null element, computeSerializedSize counts the same
 * elements, and mergeFrom appends incoming strings to the array already held. writeTo,
 * computeSerializedSize, mergeFrom and both parseFrom first call PatchProxy and return its result
 * when it reports the call supported.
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

/**
 * 用户填充答案
 */
public final class UserSpellAnswer extends MessageNano {
    private static volatile UserSpellAnswer[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    // 文字答案
    public String[] textAnswer;

    /**
     * Double-checked locking on InternalNano.LAZY_INIT_LOCK, so every caller gets the same
     * zero-length array once it is built.
     */
    public static UserSpellAnswer[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserSpellAnswer[0];
                }
            }
        }
        return _emptyArray;
    }

    public UserSpellAnswer() {
        clear();
    }

    public UserSpellAnswer clear() {
        // Starts from the shared empty array rather than null, so writeTo and
        // computeSerializedSize skip their loops; both also accept a null array.
        textAnswer = WireFormatNano.EMPTY_STRING_ARRAY;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 21011).isSupported) {
            return;
        }
        // Null elements are skipped, so an array of three with one null writes two fields and
        // reads back as an array of two.
        String[] answers = this.textAnswer;
        if (answers != null && answers.length > 0) {
            int i = 0;
            while (true) {
                String[] currentAnswers = this.textAnswer;
                if (i >= currentAnswers.length) {
                    break;
                }
                String str = currentAnswers[i];
                if (str != null) {
                    codedOutputByteBufferNano.writeString(1, str);
                }
                i++;
            }
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21012);
        if (patchProxyResult.isSupported) {
            return (Integer) patchProxyResult.result;
        }
        int computeSerializedSize = super.computeSerializedSize();
        String[] answers = this.textAnswer;
        if (answers == null || answers.length <= 0) {
            return computeSerializedSize;
        }
        // dataSize sums each non-null string's length prefix and bytes, and count adds one tag
        // byte each; for {"ab", null, "c"} dataSize = (1+2) + (1+1) = 5 and count = 2, giving the
        // base size plus 7.
        int i = 0;
        int dataSize = 0;
        int count = 0;
        while (true) {
            String[] currentAnswers = this.textAnswer;
            if (i >= currentAnswers.length) {
                // 每个非空元素额外占用一个字节的 tag
                return computeSerializedSize + dataSize + (count * 1);
            }
            String str = currentAnswers[i];
            if (str != null) {
                count++;
                dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(str);
            }
            i++;
        }
    }

    @Override
    public UserSpellAnswer mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 21013);
        if (patchProxyResult.isSupported) {
            return (UserSpellAnswer) patchProxyResult.result;
        }
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // Only tag 10 (field 1, length-delimited) is read; when parseUnknownField returns
            // false for another tag, parsing stops with what was read so far.
            if (tag != 10) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // The new array holds the old elements followed by the arrayLength incoming ones:
                // with 2 answers held and 3 incoming, newAnswers has 5 slots and slots 0 and 1 are
                // copied from the old array.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                String[] oldAnswers = this.textAnswer;
                int length = oldAnswers == null ? 0 : oldAnswers.length;
                String[] newAnswers = new String[length + arrayLength];
                if (length != 0) {
                    System.arraycopy(oldAnswers, 0, newAnswers, 0, length);
                }
                // All slots but the last are filled inside the loop, each read followed by a call
                // to input.a(); the last slot is filled after the loop with no call after it, and
                // the outer loop then makes its own input.a() call.
                while (length < newAnswers.length - 1) {
                    newAnswers[length] = input.readString();
                    input.a();
                    length++;
                }
                newAnswers[length] = input.readString();
                // The field is pointed at a new array rather than changing the old one, so a
                // caller still holding the old textAnswer keeps its contents.
                this.textAnswer = newAnswers;
            }
        }
    }

    /**
     * Builds a new message and fills it through MessageNano.mergeFrom, which wraps the bytes and
     * calls this class's mergeFrom.
     */
    public static UserSpellAnswer parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 21014);
        return patchProxyResult.isSupported ? (UserSpellAnswer) patchProxyResult.result : MessageNano.mergeFrom(new UserSpellAnswer(), data);
    }

    /**
     * Parses from a stream already at the message and returns when mergeFrom returns.
     */
    public static UserSpellAnswer parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 21015);
        return patchProxyResult.isSupported ? (UserSpellAnswer) patchProxyResult.result : new UserSpellAnswer().mergeFrom(input);
    }
}
