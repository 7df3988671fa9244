/*
 * A protocol-buffer nano message with one optional nested RewardInfo at field 1, which counts as
 * present only when rewardInfo is non-null. writeTo, computeSerializedSize, mergeFrom and both
 * parseFrom overloads first pass their arguments to PatchProxy.proxy. When its result reports
 * isSupported, they return that result, or for writeTo simply return, instead of running their own
 * body. Parsing builds a fresh instance through the constructor, which calls clear, and then
 * merges the input into it.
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

public final class RewardPlugin extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Lazily built zero-length array shared by every caller of emptyArray. It is volatile so that
     * a thread which sees it non-null also sees the finished array.
     */
    private static volatile RewardPlugin[] _emptyArray;

    /**
     * Null means field 1 is absent, and writeTo and computeSerializedSize then skip it.
     */
    public RewardInfo rewardInfo;

    public static RewardPlugin[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new RewardPlugin[0];
                }
            }
        }
        return _emptyArray;
    }

    public RewardPlugin() {
        this.clear();
    }

    /**
     * Resets to the absent state and sets cachedSize to -1, so a size computed before the reset is
     * not reused.
     */
    public RewardPlugin clear() {
        this.rewardInfo = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(
                new Object[]{output},
                this,
                changeQuickRedirect,
                false,
                20613).isSupported) {
            return;
        }
        // Field 1 is emitted only for a non-null message, and before super.writeTo adds its part.
        if (this.rewardInfo != null) {
            output.b(1, this.rewardInfo);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(
                new Object[0],
                this,
                changeQuickRedirect,
                false,
                20614);
        if (patchProxyResult.isSupported) {
            return (Integer) patchProxyResult.result;
        }
        int size = super.computeSerializedSize();
        if (this.rewardInfo != null) {
            size += CodedOutputByteBufferNano.d(1, this.rewardInfo);
        }
        return size;
    }

    @Override
    public RewardPlugin mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(
                new Object[]{input},
                this,
                changeQuickRedirect,
                false,
                20616);
        if (patchProxyResult.isSupported) {
            return (RewardPlugin) patchProxyResult.result;
        }
        // Loops until the value read into tag is 0, then returns this with whatever has been
        // merged so far.
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                // 10 is field 1 with wire type 2 (1 << 3 | 2 = 10), which matches the field number
                // writeTo uses.
                case 10:
                    // An existing rewardInfo is reused, so a second field-1 entry merges into the
                    // same object rather than replacing it.
                    if (this.rewardInfo == null) {
                        this.rewardInfo = new RewardInfo();
                    }
                    input.readMessage(this.rewardInfo);
                    break;
                default:
                    // Any other tag goes to WireFormatNano.a. When that returns false, parsing
                    // stops and the message read so far is returned.
                    if (!WireFormatNano.a(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static RewardPlugin parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(
                new Object[]{data},
                null,
                changeQuickRedirect,
                true,
                20615);
        if (patchProxyResult.isSupported) {
            return (RewardPlugin) patchProxyResult.result;
        }
        // Merges data into a new, cleared instance, and bytes it cannot parse surface as
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new RewardPlugin(), data);
    }

    public static RewardPlugin parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(
                new Object[]{input},
                null,
                changeQuickRedirect,
                true,
                20612);
        return patchProxyResult.isSupported ? (RewardPlugin) patchProxyResult.result
                : new RewardPlugin().mergeFrom(input);
    }
}
