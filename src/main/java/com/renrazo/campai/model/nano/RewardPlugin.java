/*
 * Holds a reward plugin as a protobuf nano message. It carries a type number, a text and up to
 * three nested messages for a background image, a treasure chest and a praise entry. Only the two
 * scalars have has-bits in bitField0_; a nested message counts as present when it is non-null.
 * writeTo and computeSerializedSize cover fields 1, 2, 3, 101 and 102 under matching conditions,
 * and mergeFrom reads the same tags back. Several methods first let PatchProxy answer the call.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class RewardPlugin extends MessageNano {
    private static volatile RewardPlugin[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    public ImageStruct backImg;
    /**
     * Bit 1 marks rewardType_ present and bit 2 marks rewardText_ present.
     */
    private int bitField0_;
    public PlugininPraise praise;
    private String rewardText_;
    private int rewardType_;
    public TreasureChest treasureChest;

    /**
     * Double-checked creation of one shared zero-length array, as in RewardOrder.
     */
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

    public int getRewardType() {
        return this.rewardType_;
    }

    /**
     * Marks the type present even when it is 0, so writeTo still emits it.
     */
    public RewardPlugin setRewardType(int value) {
        this.rewardType_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasRewardType() {
        return (this.bitField0_ & 1) != 0;
    }

    public RewardPlugin clearRewardType() {
        this.rewardType_ = 0;
        this.bitField0_ &= -2;
        return this;
    }

    public String getRewardText() {
        return this.rewardText_;
    }

    public RewardPlugin setRewardText(String value) {
        // When PatchProxy takes the call, its result is returned and the null check below never
        // runs.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19334);
        if (result.isSupported) {
            return (RewardPlugin) result.result;
        } else if (value != null) {
            this.rewardText_ = value;
            this.bitField0_ |= 2;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public boolean hasRewardText() {
        return (this.bitField0_ & 2) != 0;
    }

    public RewardPlugin clearRewardText() {
        // Reset to an empty string rather than null, so getRewardText stays non-null after
        // clearing.
        this.rewardText_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public RewardPlugin() {
        clear();
    }

    /**
     * Drops all three nested messages and both has-bits. It sets cachedSize to -1 so the size is
     * recomputed later.
     */
    public RewardPlugin clear() {
        this.bitField0_ = 0;
        this.rewardType_ = 0;
        this.backImg = null;
        this.rewardText_ = "";
        this.treasureChest = null;
        this.praise = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields are written in number order, each only when its has-bit is set or its message is
        // non-null.
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19331).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                output.a(1, this.rewardType_);
            }
            if (this.backImg != null) {
                output.b(2, this.backImg);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.a(3, this.rewardText_);
            }
            if (this.treasureChest != null) {
                output.b(101, this.treasureChest);
            }
            if (this.praise != null) {
                output.b(102, this.praise);
            }
            super.writeTo(output);
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19332);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Adds one term per field under the same conditions writeTo uses. A mismatch would make
        // the reported size differ from the bytes actually written.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.rewardType_);
        }
        if (this.backImg != null) {
            size += CodedOutputByteBufferNano.d(2, this.backImg);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.b(3, this.rewardText_);
        }
        if (this.treasureChest != null) {
            size += CodedOutputByteBufferNano.d(101, this.treasureChest);
        }
        return this.praise != null ? size + CodedOutputByteBufferNano.d(102, this.praise) : size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public RewardPlugin mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19333);
        if (result.isSupported) {
            return (RewardPlugin) result.result;
        }
        while (true) {
            int tag = input.a();
            // A tag of 0 ends parsing and returns the message as filled so far.
            if (tag != 0) {
                if (tag != 8) {
                    if (tag != 18) {
                        if (tag != 26) {
                            // 810 is field 101 shifted left by three plus wire type 2. 818 is
                            // field 102 built the same way.
                            if (tag != 810) {
                                if (tag != 818) {
                                    // Unmatched tags go to WireFormatNano.a. When it returns false, parsing
                                    // stops with the fields read so far.
                                    if (!WireFormatNano.a(input, tag)) {
                                        return this;
                                    }
                                } else {
                                    // An existing praise instance is reused rather than replaced
                                    // when field 102 repeats.
                                    if (this.praise == null) {
                                        this.praise = new PlugininPraise();
                                    }
                                    input.a(this.praise);
                                }
                            } else {
                                if (this.treasureChest == null) {
                                    this.treasureChest = new TreasureChest();
                                }
                                input.a(this.treasureChest);
                            }
                        } else {
                            this.rewardText_ = input.k();
                            this.bitField0_ |= 2;
                        }
                    } else {
                        // An existing backImg is reused when field 2 appears more than once.
                        if (this.backImg == null) {
                            this.backImg = new ImageStruct();
                        }
                        input.a(this.backImg);
                    }
                } else {
                    // Any int is stored as the type; unlike RewardOrder's status, there is no
                    // value check.
                    this.rewardType_ = input.g();
                    this.bitField0_ |= 1;
                }
            } else {
                return this;
            }
        }
    }

    /**
     * Fills a new message from the whole array through MessageNano.mergeFrom. Bytes that cannot be
     * parsed raise InvalidProtocolBufferNanoException.
     */
    public static RewardPlugin parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19335);
        if (result.isSupported) {
            return (RewardPlugin) result.result;
        }
        return MessageNano.mergeFrom(new RewardPlugin(), data);
    }

    /**
     * Parses into a new instance, so no earlier state carries over into the result.
     */
    public static RewardPlugin parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19336);
        if (result.isSupported) {
            return (RewardPlugin) result.result;
        }
        return new RewardPlugin().mergeFrom(input);
    }
}
