/*
 * Holds one reward order as a protobuf nano message and turns it to and from the wire format. Each
 * scalar field has a get, set, has and clear method, and its presence lives in one bit of
 * bitField0_. The two nested messages count as present when they are non-null. writeTo and
 * computeSerializedSize cover only present fields, in field-number order 1 to 11, and must stay in
 * step with each other. mergeFrom reads the same tags back into the same fields. Several methods
 * first let PatchProxy answer the call and return its result when it does.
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

public final class RewardOrder extends MessageNano {
    /**
     * Created lazily by emptyArray. It is volatile so a thread that sees it non-null also sees the
     * finished array.
     */
    private static volatile RewardOrder[] _emptyArray;
    /**
     * Passed to every PatchProxy call below together with a per-method number.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits for the nine scalar fields: 1 rewardOrderId, 2 userId, 4 payProductCnt, 8
     * payProductCoinPrice, 16 payCoins, 32 rewardOrderStatus, 64 isUploadShippingInfo, 128
     * displayText and 256 displayTextRedMark. The nested messages have no bit; null means absent.
     */
    private int bitField0_;
    private boolean displayTextRedMark_;
    private String displayText_;
    private boolean isUploadShippingInfo_;
    private int payCoins_;
    private int payProductCnt_;
    private int payProductCoinPrice_;
    /**
     * Present when non-null. writeTo emits it as field 3, and mergeFrom creates it the first time
     * it reads tag 26.
     */
    public RewardProductMeta rewardProductMeta;
    private long rewardOrderId_;
    private int rewardOrderStatus_;
    /**
     * Present when non-null. It is written as field 11 and created by mergeFrom on tag 90.
     */
    public ShippingInfo shippingInfo;
    private long userId_;

    /**
     * Double-checked creation, so only one zero-length array is ever built. A zero-length array
     * has no elements to change, so every caller can share it.
     */
    public static RewardOrder[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new RewardOrder[0];
                }
            }
        }
        return _emptyArray;
    }

    public long getRewardOrderId() {
        return this.rewardOrderId_;
    }

    /**
     * Setting marks the field present even for 0, so writeTo will still emit it. Only
     * clearRewardOrderId removes it.
     */
    public RewardOrder setRewardOrderId(long value) {
        this.rewardOrderId_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasRewardOrderId() {
        return (this.bitField0_ & 1) != 0;
    }

    public RewardOrder clearRewardOrderId() {
        this.rewardOrderId_ = 0;
        // -2 is ~1, so only bit 1 is cleared. For example, bitField0_ 5 (id and payProductCnt set)
        // becomes 4. The other clear methods AND with the complement of their own bit in the same
        // way.
        this.bitField0_ &= -2;
        return this;
    }

    public long getUserId() {
        return this.userId_;
    }

    public RewardOrder setUserId(long value) {
        this.userId_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasUserId() {
        return (this.bitField0_ & 2) != 0;
    }

    public RewardOrder clearUserId() {
        this.userId_ = 0;
        this.bitField0_ &= -3;
        return this;
    }

    public int getPayProductCnt() {
        return this.payProductCnt_;
    }

    public RewardOrder setPayProductCnt(int value) {
        this.payProductCnt_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasPayProductCnt() {
        return (this.bitField0_ & 4) != 0;
    }

    public RewardOrder clearPayProductCnt() {
        this.payProductCnt_ = 0;
        this.bitField0_ &= -5;
        return this;
    }

    public int getPayProductCoinPrice() {
        return this.payProductCoinPrice_;
    }

    public RewardOrder setPayProductCoinPrice(int value) {
        this.payProductCoinPrice_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasPayProductCoinPrice() {
        return (this.bitField0_ & 8) != 0;
    }

    public RewardOrder clearPayProductCoinPrice() {
        this.payProductCoinPrice_ = 0;
        this.bitField0_ &= -9;
        return this;
    }

    public int getPayCoins() {
        return this.payCoins_;
    }

    public RewardOrder setPayCoins(int value) {
        this.payCoins_ = value;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasPayCoins() {
        return (this.bitField0_ & 16) != 0;
    }

    public RewardOrder clearPayCoins() {
        this.payCoins_ = 0;
        this.bitField0_ &= -17;
        return this;
    }

    public int getRewardOrderStatus() {
        return this.rewardOrderStatus_;
    }

    public RewardOrder setRewardOrderStatus(int value) {
        this.rewardOrderStatus_ = value;
        this.bitField0_ |= 32;
        return this;
    }

    public boolean hasRewardOrderStatus() {
        return (this.bitField0_ & 32) != 0;
    }

    public RewardOrder clearRewardOrderStatus() {
        this.rewardOrderStatus_ = 0;
        this.bitField0_ &= -33;
        return this;
    }

    public boolean getIsUploadShippingInfo() {
        return this.isUploadShippingInfo_;
    }

    public RewardOrder setIsUploadShippingInfo(boolean value) {
        this.isUploadShippingInfo_ = value;
        this.bitField0_ |= 64;
        return this;
    }

    public boolean hasIsUploadShippingInfo() {
        return (this.bitField0_ & 64) != 0;
    }

    public RewardOrder clearIsUploadShippingInfo() {
        this.isUploadShippingInfo_ = false;
        this.bitField0_ &= -65;
        return this;
    }

    public String getDisplayText() {
        return this.displayText_;
    }

    public RewardOrder setDisplayText(String value) {
        // If PatchProxy reports the call as supported, its result is returned and the null check
        // and assignment below are skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19329);
        if (result.isSupported) {
            return (RewardOrder) result.result;
        } else if (value != null) {
            this.displayText_ = value;
            this.bitField0_ |= 128;
            return this;
        } else {
            // A null text is rejected, so this setter never makes displayText_ null.
            // clearDisplayText is the way to drop the field.
            throw new NullPointerException();
        }
    }

    public boolean hasDisplayText() {
        return (this.bitField0_ & 128) != 0;
    }

    public RewardOrder clearDisplayText() {
        // Reset to an empty string rather than null, so getDisplayText stays non-null after
        // clearing.
        this.displayText_ = "";
        this.bitField0_ &= -129;
        return this;
    }

    public boolean getDisplayTextRedMark() {
        return this.displayTextRedMark_;
    }

    public RewardOrder setDisplayTextRedMark(boolean value) {
        this.displayTextRedMark_ = value;
        this.bitField0_ |= 256;
        return this;
    }

    public boolean hasDisplayTextRedMark() {
        return (this.bitField0_ & 256) != 0;
    }

    public RewardOrder clearDisplayTextRedMark() {
        this.displayTextRedMark_ = false;
        this.bitField0_ &= -257;
        return this;
    }

    /**
     * Starting from clear() gives every field its default value with no has-bit set.
     */
    public RewardOrder() {
        clear();
    }

    /**
     * Resets every field and has-bit in place and returns this for chaining. Nested messages are
     * dropped, not cleared, so an instance still held elsewhere keeps its contents.
     */
    public RewardOrder clear() {
        this.bitField0_ = 0;
        this.rewardOrderId_ = 0;
        this.userId_ = 0;
        this.rewardProductMeta = null;
        this.payProductCnt_ = 0;
        this.payProductCoinPrice_ = 0;
        this.payCoins_ = 0;
        this.rewardOrderStatus_ = 0;
        this.isUploadShippingInfo_ = false;
        this.displayText_ = "";
        this.displayTextRedMark_ = false;
        this.shippingInfo = null;
        // -1 marks the cached serialized size as unknown, so it is recomputed instead of reusing a
        // value from before the clear.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // The body runs only when PatchProxy does not take the call. Each field is guarded by its
        // has-bit or a null check, so a field set to 0 is still written while a cleared one is
        // not.
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19325).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                output.b(1, this.rewardOrderId_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.b(2, this.userId_);
            }
            if (this.rewardProductMeta != null) {
                output.b(3, this.rewardProductMeta);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.a(4, this.payProductCnt_);
            }
            if ((this.bitField0_ & 8) != 0) {
                output.a(5, this.payProductCoinPrice_);
            }
            if ((this.bitField0_ & 16) != 0) {
                output.a(6, this.payCoins_);
            }
            if ((this.bitField0_ & 32) != 0) {
                output.a(7, this.rewardOrderStatus_);
            }
            if ((this.bitField0_ & 64) != 0) {
                output.a(8, this.isUploadShippingInfo_);
            }
            if ((this.bitField0_ & 128) != 0) {
                output.a(9, this.displayText_);
            }
            if ((this.bitField0_ & 256) != 0) {
                output.a(10, this.displayTextRedMark_);
            }
            if (this.shippingInfo != null) {
                output.b(11, this.shippingInfo);
            }
            super.writeTo(output);
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19326);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Starts from the base size and adds one term per present field, under the same conditions
        // writeTo uses. If a field is added to one of the two methods but not the other, the
        // reported size will not match the bytes written.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.rewardOrderId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.g(2, this.userId_);
        }
        if (this.rewardProductMeta != null) {
            size += CodedOutputByteBufferNano.d(3, this.rewardProductMeta);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.g(4, this.payProductCnt_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.g(5, this.payProductCoinPrice_);
        }
        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.g(6, this.payCoins_);
        }
        if ((this.bitField0_ & 32) != 0) {
            size += CodedOutputByteBufferNano.g(7, this.rewardOrderStatus_);
        }
        if ((this.bitField0_ & 64) != 0) {
            size += CodedOutputByteBufferNano.b(8, this.isUploadShippingInfo_);
        }
        if ((this.bitField0_ & 128) != 0) {
            size += CodedOutputByteBufferNano.b(9, this.displayText_);
        }
        if ((this.bitField0_ & 256) != 0) {
            size += CodedOutputByteBufferNano.b(10, this.displayTextRedMark_);
        }
        // The last field is folded into the return, so a null shippingInfo adds nothing.
        return this.shippingInfo != null ? size + CodedOutputByteBufferNano.d(11, this.shippingInfo) : size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public RewardOrder mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19327);
        if (result.isSupported) {
            return (RewardOrder) result.result;
        }
        while (true) {
            // Each tag is the field number shifted left by three plus the wire type. So 8 is field
            // 1 as a varint, 26 is field 3 length-delimited and 90 is field 11 length-delimited. A
            // tag of 0 ends the loop.
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // These nested checks act as a switch over the eleven known tags. When a scalar field
            // appears twice, the last value read wins.
            if (tag != 8) {
                if (tag != 16) {
                    if (tag != 26) {
                        if (tag != 32) {
                            if (tag != 40) {
                                if (tag != 48) {
                                    if (tag != 56) {
                                        if (tag != 64) {
                                            if (tag != 74) {
                                                if (tag != 80) {
                                                    if (tag != 90) {
                                                        // Every tag not matched above goes to WireFormatNano.a. When it
                                                        // returns false, parsing stops and the message is
                                                        // returned as read so far.
                                                        if (!WireFormatNano.a(input, tag)) {
                                                            return this;
                                                        }
                                                    } else {
                                                        // An existing shippingInfo is reused rather than
                                                        // replaced when field 11 appears more than once.
                                                        if (this.shippingInfo == null) {
                                                            this.shippingInfo = new ShippingInfo();
                                                        }
                                                        input.a(this.shippingInfo);
                                                    }
                                                } else {
                                                    this.displayTextRedMark_ = input.j();
                                                    this.bitField0_ |= 256;
                                                }
                                            } else {
                                                this.displayText_ = input.k();
                                                this.bitField0_ |= 128;
                                            }
                                        } else {
                                            this.isUploadShippingInfo_ = input.j();
                                            this.bitField0_ |= 64;
                                        }
                                    } else {
                                        // Unknown status values are skipped
                                        int value = input.g();
                                        // A value of 10, or any value from 0 to 7, is stored and
                                        // sets bit 32. A value such as 8, 9 or 11 falls through
                                        // the switch and leaves both rewardOrderStatus_ and its
                                        // has-bit as they were.
                                        if (value != 10) {
                                            switch (value) {
                                                case 0:
                                                case 1:
                                                case 2:
                                                case 3:
                                                case 4:
                                                case 5:
                                                case 6:
                                                case 7:
                                                    this.rewardOrderStatus_ = value;
                                                    this.bitField0_ |= 32;
                                                    break;
                                            }
                                        } else {
                                            this.rewardOrderStatus_ = value;
                                            this.bitField0_ |= 32;
                                        }
                                    }
                                } else {
                                    this.payCoins_ = input.g();
                                    this.bitField0_ |= 16;
                                }
                            } else {
                                this.payProductCoinPrice_ = input.g();
                                this.bitField0_ |= 8;
                            }
                        } else {
                            this.payProductCnt_ = input.g();
                            this.bitField0_ |= 4;
                        }
                    } else {
                        // An existing rewardProductMeta is reused rather than replaced when field
                        // 3 repeats.
                        if (this.rewardProductMeta == null) {
                            this.rewardProductMeta = new RewardProductMeta();
                        }
                        input.a(this.rewardProductMeta);
                    }
                } else {
                    this.userId_ = input.f();
                    this.bitField0_ |= 2;
                }
            } else {
                this.rewardOrderId_ = input.f();
                this.bitField0_ |= 1;
            }
        }
    }

    /**
     * Fills a new message from the whole array through MessageNano.mergeFrom. Bytes that cannot be
     * parsed raise InvalidProtocolBufferNanoException.
     */
    public static RewardOrder parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19328);
        if (result.isSupported) {
            return (RewardOrder) result.result;
        }
        return MessageNano.mergeFrom(new RewardOrder(), data);
    }

    /**
     * Parses into a new instance, so no earlier state carries over. Reading goes on until
     * mergeFrom returns.
     */
    public static RewardOrder parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19330);
        if (result.isSupported) {
            return (RewardOrder) result.result;
        }
        return new RewardOrder().mergeFrom(input);
    }
}
