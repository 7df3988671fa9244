/*
 * Holds a request message with one optional string field, a chest id (field 1), whose presence
 * bitField0_ tracks separately from its value, and converts it to and from the protobuf nano wire
 * format. The constructor runs clear(), setChestId records presence, and writeTo and
 * computeSerializedSize include the field only while that bit is set. mergeFrom reads tag 10 into
 * the same field. setChestId, serialization and parsing first ask PatchProxy for a replacement
 * result and return it when it is supported.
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

public final class ReqOfUnlockTreasureChest extends MessageNano {
    /**
     * Shared empty array, built once under InternalNano.LAZY_INIT_LOCK; volatile makes the
     * unlocked first check see the finished array.
     */
    private static volatile ReqOfUnlockTreasureChest[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Never null: clear() and clearChestId() reset it to the empty string, and setChestId rejects
     * null.
     */
    private String chestId_;
    /**
     * Bit 0 (value 1) means chestId_ counts as present, even when it holds an empty string.
     */
    private int bitField0_;

    public static ReqOfUnlockTreasureChest[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfUnlockTreasureChest[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getChestId() {
        return chestId_;
    }

    public ReqOfUnlockTreasureChest setChestId(String value) {
        // A supported PatchProxy result is returned as is, and the null check below is bypassed.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19835);
        if (proxyResult.isSupported) {
            return (ReqOfUnlockTreasureChest) proxyResult.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            chestId_ = value;
            bitField0_ |= 1;
            return this;
        }
    }

    public boolean hasChestId() {
        return (bitField0_ & 1) != 0;
    }

    public ReqOfUnlockTreasureChest clearChestId() {
        chestId_ = "";
        // -2 clears only bit 0, so the empty string set above is not written afterwards.
        bitField0_ &= -2;
        return this;
    }

    public ReqOfUnlockTreasureChest() {
        // clear() sets the defaults, so new and cleared messages look the same.
        clear();
    }

    public ReqOfUnlockTreasureChest clear() {
        bitField0_ = 0;
        chestId_ = "";
        // -1 marks the cached size as unknown so it is recomputed on the next query.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19833);
        if (!proxyResult.isSupported) {
            // setChestId("") still writes an empty field 1, because the bit, not the string,
            // decides.
            if ((bitField0_ & 1) != 0) {
                output.writeString(1, chestId_);
            }

            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19834);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        } else {
            // Uses the same bit check as writeTo, so the reported size matches the bytes written.
            int size = super.computeSerializedSize();
            if ((bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, chestId_);
            }

            return size;
        }
    }

    @Override
    public ReqOfUnlockTreasureChest mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19832);
        if (proxyResult.isSupported) {
            return (ReqOfUnlockTreasureChest) proxyResult.result;
        } else {
            while (true) {
                int tag = input.readTag();
                // Tag 0 ends the input and tag 10 is field 1 length-delimited (1 << 3 | 2); any
                // other tag is skipped.
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        // A repeated field 1 overwrites the earlier value, so the last occurrence
                        // wins.
                        chestId_ = input.readString();
                        bitField0_ |= 1;
                        break;
                    default:
                        // When parseUnknownField returns false, parsing stops and the message read
                        // so far is returned.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    public static ReqOfUnlockTreasureChest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19836);
        // Parses the full byte array into a new message; malformed data raises
        // InvalidProtocolBufferNanoException.
        return proxyResult.isSupported ? (ReqOfUnlockTreasureChest) proxyResult.result : MessageNano.mergeFrom(new ReqOfUnlockTreasureChest(), data);
    }

    public static ReqOfUnlockTreasureChest parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19837);
        // Reads into a freshly cleared message from the stream's current position until tag 0 or a
        // stop from the unknown-field skip.
        return proxyResult.isSupported ? (ReqOfUnlockTreasureChest) proxyResult.result : (new ReqOfUnlockTreasureChest()).mergeFrom(input);
    }
}
