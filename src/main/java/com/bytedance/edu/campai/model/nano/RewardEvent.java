/*
 * Wraps one optional RewardInfo as field 1 of a protobuf-nano message, with null meaning absent.
 * writeTo and computeSerializedSize both include it only when it is non-null. mergeFrom fills it
 * from tag 10, and the parseFrom helpers apply mergeFrom to a new instance. Each of these first
 * gives PatchProxy the call and returns its result when it is supported.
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

public final class RewardEvent extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect = null;
    /**
     * Shared zero-length array, created once and published through the volatile field.
     */
    private static volatile RewardEvent[] _emptyArray;
    public RewardInfo rewardInfo;

    public static RewardEvent[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RewardEvent[0];
                }
            }
        }
        return _emptyArray;
    }

    public RewardEvent() {
        this.clear();
    }

    /**
     * Drops the nested message and resets the cached size to -1 so it is measured again.
     */
    public RewardEvent clear() {
        this.rewardInfo = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20603).isSupported) {
            return;
        }
        // Only a non-null rewardInfo is written; there is no presence bit.
        if (this.rewardInfo != null) {
            output.writeMessage(1, this.rewardInfo);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxyResult = PatchProxy
                .proxy(new Object[0], this, changeQuickRedirect, false, 20604);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // Matches writeTo: the nested message adds its tag, a length prefix and its own size only
        // when non-null.
        int size = super.computeSerializedSize();
        if (this.rewardInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.rewardInfo);
        }
        return size;
    }

    @Override
    public RewardEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy
                .proxy(new Object[]{input}, this, changeQuickRedirect, false, 20602);
        if (proxyResult.isSupported) {
            return (RewardEvent) proxyResult.result;
        }
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1 with wire type 2, a length-delimited nested message. Anything else
            // is skipped, and a false result from parseUnknownField, meaning an end-group tag,
            // ends parsing.
            if (tag != 10) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // Reuses an existing rewardInfo, so repeated field 1 occurrences merge into one
                // object.
                if (this.rewardInfo == null) {
                    this.rewardInfo = new RewardInfo();
                }
                input.readMessage(this.rewardInfo);
            }
        }
    }

    public static RewardEvent parseFrom(byte[] input)
            throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxyResult = PatchProxy
                .proxy(new Object[]{input}, null, changeQuickRedirect, true, 20606);
        if (proxyResult.isSupported) {
            return (RewardEvent) proxyResult.result;
        }
        // Malformed bytes raise InvalidProtocolBufferNanoException instead of returning a partial
        // message.
        return MessageNano.mergeFrom(new RewardEvent(), input);
    }

    public static RewardEvent parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy
                .proxy(new Object[]{input}, null, changeQuickRedirect, true, 20605);
        if (proxyResult.isSupported) {
            return (RewardEvent) proxyResult.result;
        }
        // Parses from the stream's current position until its end or an end-group tag.
        return new RewardEvent().mergeFrom(input);
    }
}
