/*
 * Holds a protobuf nano message that pairs a card type in field 1, whose presence is tracked in
 * bitField0_, with up to four nested card messages in fields 10 to 13, each present when non-null.
 * writeTo and computeSerializedSize emit the type only when its bit is set and each nested card
 * only when non-null, in field-number order. mergeFrom fills the same fields back from tags and
 * keeps only card types 0 to 4, while setCardType stores any int. The serialization and parse
 * methods first consult PatchProxy and return its result when supported.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

/**
 * 我的卡片
 */
public final class MyCard extends com.google.protobuf.nano.MessageNano {
    private static volatile MyCard[] _emptyArray;
    /**
     * Returns one shared zero-length array, created once under a library lock with a second null
     * check so racing threads do not each create one.
     */
    public static MyCard[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    com.google.protobuf.nano.InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new MyCard[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Only bit 0x1 is used, marking cardType_ as set; the nested cards use null for absence
     * instead.
     */
    private int bitField0_;
    // 卡片类型
    private int cardType_;
    // banner推荐
    public BannerCard bannerCard;
    // 课程包完成进度
    public PackageProgressCard packageProgressCard;
    // 我的学习报告
    public StudyReportCard studyReportCard;
    // 侃仗入口
    public ArenaEntranceCard arenaEntranceCard;
    public int getCardType() {
        return cardType_;
    }
    /**
     * No range check here, so any int is stored and written, whereas mergeFrom drops values
     * outside 0 to 4.
     */
    public MyCard setCardType(int value) {
        cardType_ = value;
        bitField0_ |= 0x00000001;
        return this;
    }
    public boolean hasCardType() {
        return (bitField0_ & 0x00000001) != 0;
    }
    public MyCard clearCardType() {
        // Value and bit are reset together; leaving the bit set would keep emitting field 1 with
        // 0.
        cardType_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }
    public MyCard() {
        clear();
    }
    public MyCard clear() {
        bitField0_ = 0;
        cardType_ = 0;
        bannerCard = null;
        packageProgressCard = null;
        studyReportCard = null;
        arenaEntranceCard = null;
        // Marks the cached size as not yet computed, so a stale size is not reused after a reset.
        cachedSize = -1;
        return this;
    }
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output},this, changeQuickRedirect,false,18228).isSupported) return;
        // A type that was explicitly set to 0 is still emitted because the bit, not the value,
        // decides; a cleared type is not.
        if ((bitField0_ & 0x00000001) != 0) {
            output.a(1, cardType_);
        }
        // Each null check here must match the one in computeSerializedSize so the written bytes
        // equal the reported size.
        if (this.bannerCard != null) {
            output.b(10, this.bannerCard);
        }
        if (this.packageProgressCard != null) {
            output.b(11, this.packageProgressCard);
        }
        if (this.studyReportCard != null) {
            output.b(12, this.studyReportCard);
        }
        if (this.arenaEntranceCard != null) {
            output.b(13, this.arenaEntranceCard);
        }
        super.writeTo(output);
    }
    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0],this, changeQuickRedirect,false,18230);
        if (result.isSupported) return (Integer) result.result;
        // Adds to the base size exactly the fields writeTo emits, under the same conditions.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano
                    .g(1, cardType_);
        }
        if (this.bannerCard != null) {
            size += CodedOutputByteBufferNano
                    .d(10, this.bannerCard);
        }
        if (this.packageProgressCard != null) {
            size += CodedOutputByteBufferNano
                    .d(11, this.packageProgressCard);
        }
        if (this.studyReportCard != null) {
            size += CodedOutputByteBufferNano
                    .d(12, this.studyReportCard);
        }
        if (this.arenaEntranceCard != null) {
            size += CodedOutputByteBufferNano
                    .d(13, this.arenaEntranceCard);
        }
        return size;
    }
    public MyCard mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ input},this, changeQuickRedirect,false,18231);
        if (result.isSupported) return (MyCard) result.result;
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.a(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Tag 8 is field 1 with varint wire type. Values 0 to 4 are stored and marked
                // present; any other value is read and then ignored, e.g. 7 leaves cardType_ and
                // its bit as they were.
                case 8: {
                    int value = input.g();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            cardType_ = value;
                            bitField0_ |= 0x00000001;
                            break;
                    }
                    break;
                }
                // Tags 82, 90, 98 and 106 are fields 10 to 13 with length-delimited wire type. An
                // existing nested instance is reused rather than replaced, so a repeated
                // occurrence is read into the same object.
                case 82: {
                    if (this.bannerCard == null) {
                        this.bannerCard = new BannerCard();
                    }
                    input.a(this.bannerCard);
                    break;
                }
                case 90: {
                    if (this.packageProgressCard == null) {
                        this.packageProgressCard = new PackageProgressCard();
                    }
                    input.a(this.packageProgressCard);
                    break;
                }
                case 98: {
                    if (this.studyReportCard == null) {
                        this.studyReportCard = new StudyReportCard();
                    }
                    input.a(this.studyReportCard);
                    break;
                }
                case 106: {
                    if (this.arenaEntranceCard == null) {
                        this.arenaEntranceCard = new ArenaEntranceCard();
                    }
                    input.a(this.arenaEntranceCard);
                    break;
                }
            }
        }
    }
    public static MyCard parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ data},null,changeQuickRedirect,true,18229);
        if (result.isSupported) return (MyCard) result.result;
        // Parses into a fresh instance, so no earlier state carries over, unlike mergeFrom on an
        // existing object.
        return com.google.protobuf.nano.MessageNano.mergeFrom(new MyCard(), data);
    }
    public static MyCard parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ input},null,changeQuickRedirect,true,18232);
        if (result.isSupported) return (MyCard) result.result;
        return new MyCard().mergeFrom(input);
    }

    /**
     * Static hook passed to every PatchProxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
