/*
 * Holds a protobuf nano message with one optional nested TestAnswerV2, coverAnswer (field 1), and
 * a repeated field of TestAnswerV2 entries, testAnswerList (field 2), and converts it to and from
 * the wire format. Only nulls decide presence: coverAnswer is written when non-null, and each
 * non-null list element is written as its own field 2 entry. mergeFrom grows testAnswerList by
 * copying the old entries into a larger array and appending the newly parsed ones. clear and the
 * serialization and parsing methods first consult PatchProxy and return its result when
 * isSupported is true.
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

public final class CommonPictureBookResult extends MessageNano {
    private static volatile CommonPictureBookResult[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    public TestAnswerV2 coverAnswer;
    /**
     * Public, so callers may leave it null or put null elements in it; both are tolerated when
     * writing and sizing.
     */
    public TestAnswerV2[] testAnswerList;

    public static CommonPictureBookResult[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    // Created once under the lock, so all callers share the same zero-length
                    // array.
                    _emptyArray = new CommonPictureBookResult[0];
                }
            }
        }
        return _emptyArray;
    }

    public CommonPictureBookResult() {
        clear();
    }

    public CommonPictureBookResult clear() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18336);
        if (proxy.isSupported) {
            return (CommonPictureBookResult) proxy.result;
        }
        this.coverAnswer = null;
        // Uses TestAnswerV2's shared empty array instead of null, so a cleared message has a
        // zero-length list.
        this.testAnswerList = TestAnswerV2.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18334).isSupported) {
            return;
        }
        if (this.coverAnswer != null) {
            output.b(1, this.coverAnswer);
        }
        // A null or empty list contributes no field 2 entries.
        if (this.testAnswerList != null && this.testAnswerList.length > 0) {
            int i = 0;
            while (true) {
                TestAnswerV2[] testAnswerV2Arr = this.testAnswerList;
                if (i >= testAnswerV2Arr.length) {
                    break;
                }
                TestAnswerV2 element = testAnswerV2Arr[i];
                // Null elements are skipped, so writing [x, null] and parsing it back gives a list
                // of length 1.
                if (element != null) {
                    output.b(2, element);
                }
                i++;
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18335);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        int size = super.computeSerializedSize();
        if (this.coverAnswer != null) {
            // Counted only under the same null check that writeTo uses.
            size += CodedOutputByteBufferNano.d(1, this.coverAnswer);
        }
        if (this.testAnswerList != null && this.testAnswerList.length > 0) {
            int i = 0;
            while (true) {
                TestAnswerV2[] testAnswerV2Arr = this.testAnswerList;
                if (i >= testAnswerV2Arr.length) {
                    break;
                }
                TestAnswerV2 element = testAnswerV2Arr[i];
                // Skipping nulls here as in writeTo keeps the computed size equal to the bytes
                // written.
                if (element != null) {
                    size += CodedOutputByteBufferNano.d(2, element);
                }
                i++;
            }
        }
        return size;
    }

    @Override
    public CommonPictureBookResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18338);
        if (proxy.isSupported) {
            return (CommonPictureBookResult) proxy.result;
        }
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is 1 << 3 | 2 and tag 18 is 2 << 3 | 2, both length-delimited nested
            // messages.
            if (tag == 10) {
                // An existing coverAnswer is reused, so a later occurrence of field 1 merges into
                // it.
                if (this.coverAnswer == null) {
                    this.coverAnswer = new TestAnswerV2();
                }
                input.a(this.coverAnswer);
            } else if (tag == 18) {
                // Repeated field: append all consecutive entries to the existing list.
                int arrayLength = WireFormatNano.b(input, 18);
                // Starting i at the current length places new entries after the ones copied in
                // below.
                int i = this.testAnswerList == null ? 0 : this.testAnswerList.length;
                TestAnswerV2[] newArray = new TestAnswerV2[(arrayLength + i)];
                if (i != 0) {
                    System.arraycopy(this.testAnswerList, 0, newArray, 0, i);
                }
                // Example: with 1 existing entry and arrayLength 2, newArray has length 3; this
                // loop fills index 1 and the code after it fills index 2.
                while (i < newArray.length - 1) {
                    newArray[i] = new TestAnswerV2();
                    input.a(newArray[i]);
                    // Between entries the tag call's result is discarded.
                    input.a();
                    i++;
                }
                // No tag call after the last entry, so the outer loop's own call reads the next
                // tag.
                newArray[i] = new TestAnswerV2();
                input.a(newArray[i]);
                // Only after every entry parses is the new array stored; a throw before this line
                // leaves testAnswerList unchanged.
                this.testAnswerList = newArray;
            } else if (!WireFormatNano.a(input, tag)) {
                return this;
            }
        }
    }

    public static CommonPictureBookResult parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18337);
        if (proxy.isSupported) {
            return (CommonPictureBookResult) proxy.result;
        }
        // A new, cleared instance means the result holds only what data contains.
        return MessageNano.mergeFrom(new CommonPictureBookResult(), data);
    }

    public static CommonPictureBookResult parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18339);
        if (proxy.isSupported) {
            return (CommonPictureBookResult) proxy.result;
        }
        // Parses from the stream until mergeFrom returns.
        return new CommonPictureBookResult().mergeFrom(input);
    }
}
