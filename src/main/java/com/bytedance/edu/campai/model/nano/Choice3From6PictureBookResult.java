/*
 * Holds one protobuf nano message with an optional string (field 1) and a repeated TestAnswerV2
 * list (field 2). Bit 0 of bitField0_ tracks whether the string has been set. clear() fills in
 * defaults and is run by the constructor. writeTo and computeSerializedSize visit both fields in
 * order and agree on which entries they count, and mergeFrom overwrites the string and appends
 * list entries as tags arrive. setUserCoverAudioVid, clear, writeTo, computeSerializedSize,
 * mergeFrom and both parseFrom methods return a PatchProxy result instead of running their body
 * when a patch handles the call.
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

public final class Choice3From6PictureBookResult extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared zero-length array returned by emptyArray(), created once under
     * InternalNano.LAZY_INIT_LOCK.
     */
    private static volatile Choice3From6PictureBookResult[] _emptyArray;
    /**
     * Only bit 0 is used; it records that userCoverAudioVid_ was set, so an explicit empty string
     * is still serialized.
     */
    private int bitField0_;
    private String userCoverAudioVid_;
    /**
     * Repeated field 2; never null after clear(), which sets it to the shared empty array.
     */
    public TestAnswerV2[] testAnswerList;

    public static Choice3From6PictureBookResult[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Choice3From6PictureBookResult[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getUserCoverAudioVid() {
        return this.userCoverAudioVid_;
    }

    public Choice3From6PictureBookResult setUserCoverAudioVid(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18284);
        if (proxy.isSupported) {
            return (Choice3From6PictureBookResult) proxy.result;
        }
        // Null is rejected before any state changes, so a failed call leaves both the value and
        // the presence bit untouched.
        if (value == null) {
            throw new NullPointerException();
        }
        this.userCoverAudioVid_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasUserCoverAudioVid() {
        return (this.bitField0_ & 1) != 0;
    }

    public Choice3From6PictureBookResult clearUserCoverAudioVid() {
        // Resets to the same empty string clear() uses, and -2 clears only bit 0.
        this.userCoverAudioVid_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public Choice3From6PictureBookResult() {
        clear();
    }

    public Choice3From6PictureBookResult clear() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18288);
        if (proxy.isSupported) {
            return (Choice3From6PictureBookResult) proxy.result;
        }
        this.bitField0_ = 0;
        this.userCoverAudioVid_ = "";
        this.testAnswerList = TestAnswerV2.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18282).isSupported) {
            // The string goes out only when its presence bit is set, not when it is merely
            // non-empty.
            if ((this.bitField0_ & 1) != 0) {
                output.writeString(1, this.userCoverAudioVid_);
            }
            TestAnswerV2[] testAnswerV2Arr = this.testAnswerList;
            if (testAnswerV2Arr != null && testAnswerV2Arr.length > 0) {
                int i = 0;
                while (true) {
                    TestAnswerV2[] testAnswerV2Arr2 = this.testAnswerList;
                    if (i >= testAnswerV2Arr2.length) {
                        break;
                    }
                    TestAnswerV2 testAnswerV2 = testAnswerV2Arr2[i];
                    // Null list entries are skipped, matching computeSerializedSize.
                    if (testAnswerV2 != null) {
                        output.writeMessage(2, testAnswerV2);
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
        // Base-class size first, then the same fields and null checks as writeTo.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.userCoverAudioVid_);
        }
        TestAnswerV2[] testAnswerV2Arr = this.testAnswerList;
        // An empty or null list adds nothing, so the size so far is final.
        if (testAnswerV2Arr == null || testAnswerV2Arr.length <= 0) {
            return size;
        }
        int i = 0;
        while (true) {
            TestAnswerV2[] testAnswerV2Arr2 = this.testAnswerList;
            if (i >= testAnswerV2Arr2.length) {
                return size;
            }
            TestAnswerV2 testAnswerV2 = testAnswerV2Arr2[i];
            if (testAnswerV2 != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, testAnswerV2);
            }
            i++;
        }
    }

    @Override
    public Choice3From6PictureBookResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18285);
        if (proxy.isSupported) {
            return (Choice3From6PictureBookResult) proxy.result;
        }
        while (true) {
            // Tag 0 marks end of input. Tag 10 is field 1 and tag 18 is field 2, both
            // length-delimited.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                // A later occurrence of field 1 replaces the earlier string.
                this.userCoverAudioVid_ = input.readString();
                this.bitField0_ |= 1;
            } else if (tag == 18) {
                // Counts the run of consecutive field-2 entries, including the current one, so the
                // array can be grown once for the whole run.
                int count = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                TestAnswerV2[] testAnswerV2Arr = this.testAnswerList;
                int length = testAnswerV2Arr == null ? 0 : testAnswerV2Arr.length;
                TestAnswerV2[] testAnswerV2Arr2 = new TestAnswerV2[(count + length)];
                if (length != 0) {
                    System.arraycopy(this.testAnswerList, 0, testAnswerV2Arr2, 0, length);
                }
                // Each entry except the last is followed by reading the next tag, which belongs to
                // the following entry in the run. Example: an empty list with count 2 gives an
                // array of 2, index 0 is read here and index 1 after the loop.
                while (length < testAnswerV2Arr2.length - 1) {
                    testAnswerV2Arr2[length] = new TestAnswerV2();
                    input.readMessage(testAnswerV2Arr2[length]);
                    input.readTag();
                    length++;
                }
                testAnswerV2Arr2[length] = new TestAnswerV2();
                input.readMessage(testAnswerV2Arr2[length]);
                this.testAnswerList = testAnswerV2Arr2;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static Choice3From6PictureBookResult parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18286);
        // Parses into a new instance until the stream ends.
        return proxy.isSupported ? (Choice3From6PictureBookResult) proxy.result : new Choice3From6PictureBookResult().mergeFrom(input);
    }

    public static Choice3From6PictureBookResult parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18287);
        // Reads the whole byte array into a new instance; malformed input surfaces as
        // InvalidProtocolBufferNanoException.
        return proxy.isSupported ? (Choice3From6PictureBookResult) proxy.result : MessageNano.mergeFrom(new Choice3From6PictureBookResult(), data);
    }
}
