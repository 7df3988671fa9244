/*
 * Describes a reward as a protobuf-nano message: an enum-like reward type in field 1, an image
 * message in field 2 and a treasure-chest message in field 101. Only the reward type has a
 * presence bit in bitField0_; the two nested messages count as present when non-null. writeTo and
 * computeSerializedSize check the same conditions in the same order. mergeFrom fills the fields
 * from tags 8, 18 and 810, and the parseFrom helpers call it on a new instance, with PatchProxy
 * offered each call first.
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

public final class RewardInfo extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect = null;
    private static volatile RewardInfo[] _emptyArray;
    /**
     * Bit 1 records that rewardType_ is present, so a zero value is still written.
     */
    private int bitField0_;
    public ImageStruct backImg;
    private int rewardType_;
    public TreasureChest treasureChest;

    /**
     * Double-checked lazy creation of a shared empty array under the library lock.
     */
    public static RewardInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RewardInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getRewardType() {
        return this.rewardType_;
    }

    public RewardInfo setRewardType(int value) {
        this.rewardType_ = value;
        // Any int is accepted here, whereas mergeFrom keeps only 0, 1 or 2.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasRewardType() {
        return (this.bitField0_ & 1) != 0;
    }

    public RewardInfo clearRewardType() {
        this.rewardType_ = 0;
        // -2 clears the lowest bit alone, dropping the rewardType_ presence flag.
        this.bitField0_ &= -2;
        return this;
    }

    public RewardInfo() {
        this.clear();
    }

    public RewardInfo clear() {
        this.bitField0_ = 0;
        this.rewardType_ = 0;
        this.backImg = null;
        this.treasureChest = null;
        // -1 means the serialized size must be recomputed before it is used again.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20607).isSupported) {
            return;
        }
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.rewardType_);
        }
        if (this.backImg != null) {
            output.writeMessage(2, this.backImg);
        }
        if (this.treasureChest != null) {
            // Field 101 needs a two-byte tag, since 810 exceeds the one-byte varint limit of 127.
            output.writeMessage(101, this.treasureChest);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxyResult = PatchProxy
                .proxy(new Object[0], this, changeQuickRedirect, false, 20610);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // Kept in step with writeTo. Example: an empty treasureChest adds 3 bytes, made up of the
        // two-byte tag 810 and a one-byte zero length.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.rewardType_);
        }
        if (this.backImg != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.backImg);
        }
        if (this.treasureChest != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(101, this.treasureChest);
        }
        return size;
    }

    @Override
    public RewardInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy
                .proxy(new Object[]{input}, this, changeQuickRedirect, false, 20608);
        if (proxyResult.isSupported) {
            return (RewardInfo) proxyResult.result;
        }
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag != 8) {
                if (tag != 18) {
                    // 810 is 101 times 8 plus wire type 2, the tag of the length-delimited
                    // treasure-chest field. 8 and 18 are fields 1 and 2. Other tags are skipped,
                    // and an end-group tag ends parsing.
                    if (tag != 810) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        // An existing treasureChest is merged into rather than replaced when field
                        // 101 repeats.
                        if (this.treasureChest == null) {
                            this.treasureChest = new TreasureChest();
                        }
                        input.readMessage(this.treasureChest);
                    }
                } else {
                    // Likewise, an existing backImg absorbs a repeated field 2.
                    if (this.backImg == null) {
                        this.backImg = new ImageStruct();
                    }
                    input.readMessage(this.backImg);
                }
            } else {
                // The varint is consumed before filtering, so a rejected value does not
                // desynchronise the stream.
                int rewardType = input.readInt32();
                // Only known enum values are kept; others are ignored.
                switch (rewardType) {
                    case 0:
                    case 1:
                    case 2:
                        this.rewardType_ = rewardType;
                        this.bitField0_ |= 1;
                        break;
                }
            }
        }
    }

    public static RewardInfo parseFrom(byte[] input) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxyResult = PatchProxy
                .proxy(new Object[]{input}, null, changeQuickRedirect, true, 20609);
        if (proxyResult.isSupported) {
            return (RewardInfo) proxyResult.result;
        }
        // Whole-array parse into a fresh instance; malformed data raises
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new RewardInfo(), input);
    }

    public static RewardInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy
                .proxy(new Object[]{input}, null, changeQuickRedirect, true, 20611);
        if (proxyResult.isSupported) {
            return (RewardInfo) proxyResult.result;
        }
        // Reads from the stream's current position and returns the filled new instance.
        return new RewardInfo().mergeFrom(input);
    }
}
