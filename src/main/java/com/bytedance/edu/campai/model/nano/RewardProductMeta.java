/*
 * A protocol-buffer nano message describing a reward product. It holds string fields 1, 2, 3 and
 * 11, int fields 4 and 6, and a nested ImageStruct at field 5. Presence of each scalar field is
 * tracked by one bit in bitField0_, which its setter or mergeFrom sets and its own clear method or
 * clear() removes. writeTo and computeSerializedSize emit a scalar only when its bit is set, so an
 * explicitly set "" or 0 is still written. backgroundImg has no bit and counts as present when
 * non-null. The string setters, writeTo, computeSerializedSize, mergeFrom and both parseFrom
 * overloads first offer their arguments to PatchProxy.proxy and return its result when that
 * reports isSupported.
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

public final class RewardProductMeta extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static volatile RewardProductMeta[] _emptyArray;

    /**
     * Field 5, with null meaning absent. It is public and has no setter, so code assigns it
     * directly and no presence bit is involved.
     */
    public ImageStruct backgroundImg;
    /**
     * Returns "" when the field was never set or has been cleared. Use hasRewardProductId to tell
     * an empty value from an absent one.
     */
    public String getRewardProductId() {
        return this.rewardProductId_;
    }

    public RewardProductMeta setRewardProductId(String value) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(
                new Object[]{value},
                this,
                changeQuickRedirect,
                false,
                20627);
        if (patchProxyResult.isSupported) {
            return (RewardProductMeta) patchProxyResult.result;
        }

        // A null value throws NullPointerException before any state changes. Otherwise the value
        // is stored and bit 0x01 marks field 1 present.
        if (value == null) {
            throw new NullPointerException();
        }

        this.rewardProductId_ = value;
        this.bitField0_ |= 0x00000001;
        return this;
    }


    public boolean hasRewardProductId() {
        return (this.bitField0_ & 0x00000001) != 0;
    }


    public RewardProductMeta clearRewardProductId() {
        // Restores the default "" and drops bit 0x01, so writeTo then omits field 1.
        this.rewardProductId_ = "";
        this.bitField0_ &= ~0x00000001;
        return this;
    }

    public String getName() {
        return this.name_;
    }


    public RewardProductMeta setName(String value) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(
                new Object[]{value},
                this,
                changeQuickRedirect,
                false,
                20631);
        if (patchProxyResult.isSupported) {
            return (RewardProductMeta) patchProxyResult.result;
        }

        // Same null rule as setRewardProductId; here bit 0x02 marks field 2.
        if (value == null) {
            throw new NullPointerException();
        }

        this.name_ = value;
        this.bitField0_ |= 0x00000002;
        return this;
    }

    public boolean hasName() {
        return (this.bitField0_ & 0x00000002) != 0;
    }

    public RewardProductMeta clearName() {
        this.name_ = "";
        this.bitField0_ &= ~0x00000002;
        return this;
    }
    public String getDescription() {
        return this.description_;
    }

    public RewardProductMeta setDescription(String value) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(
                new Object[]{value},
                this,
                changeQuickRedirect,
                false,
                20628);
        if (patchProxyResult.isSupported) {
            return (RewardProductMeta) patchProxyResult.result;
        }

        if (value == null) {
            throw new NullPointerException();
        }
        // Bit 0x04 marks field 3 once the null check has passed.
        this.description_ = value;
        this.bitField0_ |= 0x00000004;
        return this;
    }


    public boolean hasDescription() {
        return (this.bitField0_ & 0x00000004) != 0;
    }

    public RewardProductMeta clearDescription() {
        this.description_ = "";
        this.bitField0_ &= ~0x00000004;
        return this;
    }
    public int getCoinPrice() {
        return this.coinPrice_;
    }

    /**
     * Any int is accepted, including 0 and negatives, and there is no patch check here. Bit 0x08
     * makes field 4 get written even when the value is 0.
     */
    public RewardProductMeta setCoinPrice(int value) {
        this.coinPrice_ = value;
        this.bitField0_ |= 0x00000008;
        return this;
    }

    public boolean hasCoinPrice() {
        return (this.bitField0_ & 0x00000008) != 0;
    }

    public RewardProductMeta clearCoinPrice() {
        // Resetting to 0 alone would not stop field 4 from being written; dropping bit 0x08 does.
        this.coinPrice_ = 0;
        this.bitField0_ &= ~0x00000008;
        return this;
    }
    public int getExchangeCnt() {
        return this.exchangeCnt_;
    }


    public RewardProductMeta setExchangeCnt(int value) {
        // Bit 0x10 marks field 6, so a stored 0 is still emitted.
        this.exchangeCnt_ = value;
        this.bitField0_ |= 0x00000010;
        return this;
    }


    public boolean hasExchangeCnt() {
        return (this.bitField0_ & 0x00000010) != 0;
    }

    public RewardProductMeta clearExchangeCnt() {
        this.exchangeCnt_ = 0;
        this.bitField0_ &= ~0x00000010;
        return this;
    }
    public String getSpuId() {
        return this.spuId_;
    }


    public RewardProductMeta setSpuId(String value) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(
                new Object[]{value},
                this,
                changeQuickRedirect,
                false,
                20629);
        if (patchProxyResult.isSupported) {
            return (RewardProductMeta) patchProxyResult.result;
        }

        if (value == null) {
            throw new NullPointerException();
        }
        // Bit 0x20 marks field 11. The masks follow setter order, not field numbers, so 0x20 pairs
        // with field 11 and field 5 has no bit.
        this.spuId_ = value;
        this.bitField0_ |= 0x00000020;
        return this;
    }

    /**
     * <code>optional string spu_id = 11;</code>
     */
    public boolean hasSpuId() {
        return (this.bitField0_ & 0x00000020) != 0;
    }

    /**
     * <code>optional string spu_id = 11;</code>
     */
    public RewardProductMeta clearSpuId() {
        this.spuId_ = "";
        this.bitField0_ &= ~0x00000020;
        return this;
    }
    /**
     * Presence bits are 0x01 rewardProductId_, 0x02 name_, 0x04 description_, 0x08 coinPrice_,
     * 0x10 exchangeCnt_ and 0x20 spuId_, and no higher bit is used. Example: after setName and
     * setCoinPrice on a cleared message the value is 0x02 | 0x08 = 0x0A.
     */
    private int bitField0_;
    private String rewardProductId_;
    private String name_;
    private String description_;
    private int coinPrice_;
    private int exchangeCnt_;
    private String spuId_;

    public static RewardProductMeta[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new RewardProductMeta[0];
                }
            }
        }
        return _emptyArray;
    }

    public RewardProductMeta() {
        this.clear();
    }

    public RewardProductMeta clear() {
        // Zeroes every presence bit and restores the defaults, so writeTo emits none of this
        // class's fields until a setter or mergeFrom runs.
        this.bitField0_ = 0;
        this.rewardProductId_ = "";
        this.name_ = "";
        this.description_ = "";
        this.coinPrice_ = 0;
        this.backgroundImg = null;
        this.exchangeCnt_ = 0;
        this.spuId_ = "";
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
                20624).isSupported) {
            return;
        }
        // Fields are written in ascending field number, each guarded by its bit or, for
        // backgroundImg, by a null check. computeSerializedSize must apply the same guards.
        if ((this.bitField0_ & 0x00000001) != 0) {
            output.writeString(1, this.rewardProductId_);
        }
        if ((this.bitField0_ & 0x00000002) != 0) {
            output.writeString(2, this.name_);
        }
        if ((this.bitField0_ & 0x00000004) != 0) {
            output.writeString(3, this.description_);
        }
        if ((this.bitField0_ & 0x00000008) != 0) {
            // output.a writes both int fields 4 and 6, CodedOutputByteBufferNano.g sizes them, and
            // input.g reads them. Changing one int field's encoding needs matching changes in all
            // three places.
            output.a(4, this.coinPrice_);
        }
        if (this.backgroundImg != null) {
            output.b(5, this.backgroundImg);
        }
        if ((this.bitField0_ & 0x00000010) != 0) {
            output.a(6, this.exchangeCnt_);
        }
        if ((this.bitField0_ & 0x00000020) != 0) {
            output.writeString(11, this.spuId_);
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
                20626);
        if (patchProxyResult.isSupported) {
            return (Integer) patchProxyResult.result;
        }
        // Starts from the base-class size and adds each present field exactly as writeTo would
        // emit it.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.rewardProductId_);
        }
        if ((this.bitField0_ & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.name_);
        }
        if ((this.bitField0_ & 0x00000004) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.description_);
        }
        if ((this.bitField0_ & 0x00000008) != 0) {
            size += CodedOutputByteBufferNano.g(4, this.coinPrice_);
        }
        if (this.backgroundImg != null) {
            size += CodedOutputByteBufferNano.d(5, this.backgroundImg);
        }
        if ((this.bitField0_ & 0x00000010) != 0) {
            size += CodedOutputByteBufferNano.g(6, this.exchangeCnt_);
        }
        if ((this.bitField0_ & 0x00000020) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(11, this.spuId_);
        }
        return size;
    }

    @Override
    public RewardProductMeta mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(
                new Object[]{input},
                this,
                changeQuickRedirect,
                false,
                20630);
        if (patchProxyResult.isSupported) {
            return (RewardProductMeta) patchProxyResult.result;
        }
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // Tags follow field << 3 | wire type. 10, 18, 26 and 90 are string fields 1, 2, 3 and
            // 11 (11 << 3 | 2 = 90), 32 and 48 are fields 4 and 6 with wire type 0, and 42 is
            // field 5.
            switch (tag) {
                case 10:
                    // A later entry for the same field overwrites the earlier value. The bit is
                    // set just as the setter sets it, so presence survives a write-then-parse
                    // round trip.
                    this.rewardProductId_ = input.k();
                    this.bitField0_ |= 0x00000001;
                    break;
                case 18:
                    this.name_ = input.k();
                    this.bitField0_ |= 0x00000002;
                    break;
                case 26:
                    this.description_ = input.k();
                    this.bitField0_ |= 0x00000004;
                    break;
                case 32:
                    this.coinPrice_ = input.g();
                    this.bitField0_ |= 0x00000008;
                    break;
                case 42:
                    // An existing backgroundImg is reused, so a repeated field 5 merges into it
                    // rather than replacing it.
                    if (this.backgroundImg == null) {
                        this.backgroundImg = new ImageStruct();
                    }
                    input.readMessage(this.backgroundImg);
                    break;
                case 48:
                    this.exchangeCnt_ = input.g();
                    this.bitField0_ |= 0x00000010;
                    break;
                case 90:
                    this.spuId_ = input.k();
                    this.bitField0_ |= 0x00000020;
                    break;
                default:
                    // An unrecognised tag goes to WireFormatNano.a, and a false result ends
                    // parsing with the fields read so far.
                    if (!WireFormatNano.a(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static RewardProductMeta parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(
                new Object[]{data},
                null,
                changeQuickRedirect,
                true,
                20625);
        if (patchProxyResult.isSupported) {
            return (RewardProductMeta) patchProxyResult.result;
        }
        // Merges data into a new, cleared instance, and unparseable bytes raise
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new RewardProductMeta(), data);
    }

    public static RewardProductMeta parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(
                new Object[]{input},
                null,
                changeQuickRedirect,
                true,
                20623);
        return patchProxyResult.isSupported ? (RewardProductMeta) patchProxyResult.result
                : new RewardProductMeta().mergeFrom(input);
    }
}
