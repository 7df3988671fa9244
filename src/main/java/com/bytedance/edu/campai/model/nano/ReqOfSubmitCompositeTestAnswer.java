/*
 * Holds a request message with a repeated list of TestAnswer messages (field 1) and an optional
 * plugin id string (field 2), and converts it to and from the protobuf nano wire format. The
 * constructor runs clear() to set defaults. Setters record presence in bitField0_, and writeTo,
 * computeSerializedSize and mergeFrom all read that bit to decide whether the plugin id takes
 * part. setPluginId, clear, serialization and parsing first ask PatchProxy for a replacement
 * result and return that result when it is supported.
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

public final class ReqOfSubmitCompositeTestAnswer extends MessageNano {
    /**
     * Shared zero-length array created lazily by emptyArray(); volatile lets the double-checked
     * lock there hand the finished array to other threads.
     */
    private static volatile ReqOfSubmitCompositeTestAnswer[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit 0 (value 1) is set while pluginId_ counts as present, whether or not the string is
     * empty.
     */
    private int bitField0_;
    /**
     * Public and assignable directly; writeTo and computeSerializedSize tolerate a null array and
     * skip null entries.
     */
    public TestAnswer[] testAnswer;
    private String pluginId_;

    public static ReqOfSubmitCompositeTestAnswer[] emptyArray() {
        // Checked once without the lock and again inside it, so threads racing here still create a
        // single array.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfSubmitCompositeTestAnswer[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getPluginId() {
        return this.pluginId_;
    }

    public ReqOfSubmitCompositeTestAnswer setPluginId(String value) {
        // When PatchProxy reports isSupported, its result is returned and the null check below
        // does not run.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19818);
        if (proxyResult.isSupported) {
            return (ReqOfSubmitCompositeTestAnswer) proxyResult.result;
        }
        // Rejecting null here keeps writeTo from meeting a null string once the presence bit is
        // set.
        if (value == null) {
            throw new NullPointerException();
        } else {
            this.pluginId_ = value;
            this.bitField0_ |= 1;
            return this;
        }
    }

    public boolean hasPluginId() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfSubmitCompositeTestAnswer clearPluginId() {
        this.pluginId_ = "";
        // -2 has every bit set except bit 0, so only the plugin id flag is cleared; a bitField0_
        // of 3 becomes 2.
        this.bitField0_ &= -2;
        return this;
    }

    public ReqOfSubmitCompositeTestAnswer() {
        // Defaults come from clear(), so a new message and a cleared one start in the same state.
        this.clear();
    }

    public ReqOfSubmitCompositeTestAnswer clear() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19817);
        if (proxyResult.isSupported) {
            return (ReqOfSubmitCompositeTestAnswer) proxyResult.result;
        }
        this.bitField0_ = 0;
        // The shared empty array is used rather than null, so a later merge appends starting from
        // length 0.
        this.testAnswer = TestAnswer.emptyArray();
        this.pluginId_ = "";
        // -1 marks the cached size as unknown, so the next size query recomputes it instead of
        // reusing a stale value.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19815);
        if (!proxyResult.isSupported) {
            // Fields are written in ascending number order; each non-null TestAnswer becomes its
            // own field 1 entry.
            if (this.testAnswer != null && this.testAnswer.length > 0) {
                for (int i = 0; i < this.testAnswer.length; ++i) {
                    TestAnswer element = this.testAnswer[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            // Presence comes from the bit, so setPluginId("") still writes an empty field 2 while
            // clearPluginId() writes nothing.
            if ((this.bitField0_ & 1) != 0) {
                output.writeString(2, this.pluginId_);
            }
            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19816);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // The conditions here must match writeTo field for field, or the reported size will
        // disagree with the bytes written.
        int size = super.computeSerializedSize();
        if (this.testAnswer != null && this.testAnswer.length > 0) {
            for (int i = 0; i < this.testAnswer.length; ++i) {
                TestAnswer element = this.testAnswer[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }

        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.pluginId_);
        }

        return size;
    }

    @Override
    public ReqOfSubmitCompositeTestAnswer mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19821);
        if (proxyResult.isSupported) {
            return (ReqOfSubmitCompositeTestAnswer) proxyResult.result;
        } else {
            while (true) {
                // Tag 0 ends the input; 10 is field 1 length-delimited (1 << 3 | 2) and 18 is
                // field 2 length-delimited (2 << 3 | 2).
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        // Append the consecutive repeated entries to the existing array
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.testAnswer == null ? 0 : this.testAnswer.length;
                        TestAnswer[] newArray = new TestAnswer[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.testAnswer, 0, newArray, 0, i);
                        }

                        // Every entry but the last is followed by another tag 10, which readTag()
                        // consumes here; with 2 existing and 3 new entries the length is 5, and
                        // indices 2 and 3 are read in this loop.
                        while (i < newArray.length - 1) {
                            newArray[i] = new TestAnswer();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            ++i;
                        }

                        // The last entry is read without consuming the next tag, which the outer
                        // loop's readTag() then picks up.
                        newArray[i] = new TestAnswer();
                        input.readMessage(newArray[i]);
                        this.testAnswer = newArray;
                        break;
                    case 18:
                        // A repeated field 2 overwrites the earlier string, so the last occurrence
                        // wins.
                        this.pluginId_ = input.readString();
                        this.bitField0_ |= 1;
                        break;
                    default:
                        // Other tags are skipped; a false result from parseUnknownField ends
                        // parsing with what has been read so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    public static ReqOfSubmitCompositeTestAnswer parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19819);
        // Parses the whole array into a fresh message; malformed bytes raise
        // InvalidProtocolBufferNanoException.
        return proxyResult.isSupported ? (ReqOfSubmitCompositeTestAnswer) proxyResult.result : MessageNano.mergeFrom(new ReqOfSubmitCompositeTestAnswer(), data);
    }

    public static ReqOfSubmitCompositeTestAnswer parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19820);
        // Reads from the stream's current position into a freshly cleared message until tag 0 or
        // an unknown-field skip returns false.
        return proxyResult.isSupported ? (ReqOfSubmitCompositeTestAnswer) proxyResult.result : (new ReqOfSubmitCompositeTestAnswer()).mergeFrom(input);
    }
}
