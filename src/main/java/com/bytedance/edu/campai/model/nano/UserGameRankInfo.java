/*
 * Represents one ranked entry as a protobuf nano message. It holds a nested UserGameBaseInfo, a
 * rank number, three display strings and a score icon image. The int and string fields are tracked
 * by presence bits 1, 2, 4 and 8. The two nested messages count as present when non-null, and
 * serialization hands each of them to its own class: writeTo calls their writeTo and mergeFrom
 * calls their mergeFrom through readMessage. Output follows field numbers 1 to 6. Most methods can
 * be short-circuited by a PatchProxy result. The constructor calls clear(), so a new instance has
 * no bits set, empty strings and null sub-messages.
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

public final class UserGameRankInfo extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A shared zero-length array, created lazily with double-checked locking. It is volatile so
     * that a reader never sees a half-built array.
     */
    private static volatile UserGameRankInfo[] _emptyArray;
    /**
     * Bit 1 marks rankNumber (field 2), 2 marks rankShow (field 3), 4 marks rankMark (field 4) and
     * 8 marks scoreShow (field 5). The bit values do not match the field numbers.
     */
    private int bitField0_;
    private String rankMark_;
    private int rankNumber_;
    private String rankShow_;
    public ImageStruct scoreIcon;
    private String scoreShow_;
    /**
     * Field 1. mergeFrom creates it on demand and fills it through UserGameBaseInfo.mergeFrom.
     */
    public UserGameBaseInfo userBaseInfo;

    public static UserGameRankInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserGameRankInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getRankNumber() {
        return this.rankNumber_;
    }

    public UserGameRankInfo setRankNumber(int value) {
        this.rankNumber_ = value;
        // This setter takes any int, including 0 and negatives, with no proxy check, and it always
        // marks the field present.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasRankNumber() {
        return (this.bitField0_ & 1) != 0;
    }

    public UserGameRankInfo clearRankNumber() {
        this.rankNumber_ = 0;
        // -2 clears only bit 1 and leaves the three string flags as they were.
        this.bitField0_ &= -2;
        return this;
    }

    public String getRankShow() {
        return this.rankShow_;
    }

    public UserGameRankInfo setRankShow(String value) {
        // When PatchProxy reports the call as supported, its result is returned and the value is
        // neither checked nor stored.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 20935);
        if (proxy.isSupported) {
            return (UserGameRankInfo) proxy.result;
        }
        if (value != null) {
            this.rankShow_ = value;
            this.bitField0_ |= 2;
            return this;
        }
        // A null value is rejected before any state changes, so rankShow_ never holds null.
        throw new NullPointerException();
    }

    public boolean hasRankShow() {
        return (this.bitField0_ & 2) != 0;
    }

    public UserGameRankInfo clearRankShow() {
        this.rankShow_ = "";
        // -3 is every bit except 2, so only the rankShow flag drops.
        this.bitField0_ &= -3;
        return this;
    }

    public String getRankMark() {
        return this.rankMark_;
    }

    public UserGameRankInfo setRankMark(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 20934);
        if (proxy.isSupported) {
            return (UserGameRankInfo) proxy.result;
        }
        if (value != null) {
            this.rankMark_ = value;
            this.bitField0_ |= 4;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasRankMark() {
        return (this.bitField0_ & 4) != 0;
    }

    public UserGameRankInfo clearRankMark() {
        this.rankMark_ = "";
        // -5 is every bit except 4, so only the rankMark flag drops.
        this.bitField0_ &= -5;
        return this;
    }

    public String getScoreShow() {
        return this.scoreShow_;
    }

    public UserGameRankInfo setScoreShow(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 20940);
        if (proxy.isSupported) {
            return (UserGameRankInfo) proxy.result;
        }
        if (value != null) {
            this.scoreShow_ = value;
            this.bitField0_ |= 8;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasScoreShow() {
        return (this.bitField0_ & 8) != 0;
    }

    public UserGameRankInfo clearScoreShow() {
        this.scoreShow_ = "";
        // -9 is every bit except 8, so only the scoreShow flag drops.
        this.bitField0_ &= -9;
        return this;
    }

    public UserGameRankInfo() {
        clear();
    }

    public UserGameRankInfo clear() {
        this.bitField0_ = 0;
        // The sub-messages are dropped by setting the references to null, not by clearing them, so
        // objects previously taken from this message keep their contents.
        this.userBaseInfo = null;
        this.rankNumber_ = 0;
        this.rankShow_ = "";
        this.rankMark_ = "";
        this.scoreShow_ = "";
        this.scoreIcon = null;
        // -1 marks the cached size as unknown after the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20936).isSupported) {
            return;
        }
        UserGameBaseInfo userGameBaseInfo = this.userBaseInfo;
        if (userGameBaseInfo != null) {
            output.writeMessage(1, userGameBaseInfo);
        }
        // The bits are read once into i for the first two tests. The later tests read the field
        // again, and nothing in between writes to it.
        int i = this.bitField0_;
        if ((i & 1) != 0) {
            // Field 2 is an int32 varint. A negative rank such as -1 is sign-extended to ten
            // bytes, so that field takes 11 bytes in all.
            output.writeInt32(2, this.rankNumber_);
        }
        if ((i & 2) != 0) {
            output.writeString(3, this.rankShow_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(4, this.rankMark_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeString(5, this.scoreShow_);
        }
        ImageStruct imageStruct = this.scoreIcon;
        if (imageStruct != null) {
            // The icon is written last, as field 6, which keeps the output in field-number order.
            output.writeMessage(6, imageStruct);
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20938);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int size = super.computeSerializedSize();
        UserGameBaseInfo userGameBaseInfo = this.userBaseInfo;
        if (userGameBaseInfo != null) {
            // A sub-message costs a tag byte, a length varint and its own size. For example, a
            // nested user of 5 bytes adds 1 + 1 + 5 = 7.
            size += CodedOutputByteBufferNano.computeMessageSize(1, userGameBaseInfo);
        }
        int i = this.bitField0_;
        if ((i & 1) != 0) {
            // For example, rankNumber 3 adds 2 bytes: one for the tag and one for the value.
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.rankNumber_);
        }
        if ((i & 2) != 0) {
            // A string costs tag, length and UTF-8 bytes. For example, "abc" in field 3 adds 1 + 1
            // + 3 = 5.
            size += CodedOutputByteBufferNano.computeStringSize(3, this.rankShow_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.rankMark_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.scoreShow_);
        }
        ImageStruct imageStruct = this.scoreIcon;
        if (imageStruct != null) {
            // The last field returns the finished total directly instead of adding to size first.
            return size + CodedOutputByteBufferNano.computeMessageSize(6, imageStruct);
        }
        return size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public UserGameRankInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20937);
        if (proxy.isSupported) {
            return (UserGameRankInfo) proxy.result;
        }
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // The tags map to fields as follows: 10 is field 1, 26 is field 3, 34 is field 4,
                // 42 is field 5 and 50 is field 6, all length-delimited. Tag 16 is field 2 as a
                // varint.
                if (tag == 10) {
                    if (this.userBaseInfo == null) {
                        this.userBaseInfo = new UserGameBaseInfo();
                    }
                    // A second field 1 merges field by field into the same nested object instead
                    // of replacing it.
                    input.readMessage(this.userBaseInfo);
                } else if (tag == 16) {
                    this.rankNumber_ = input.readInt32();
                    this.bitField0_ |= 1;
                } else if (tag == 26) {
                    this.rankShow_ = input.readString();
                    this.bitField0_ |= 2;
                } else if (tag == 34) {
                    this.rankMark_ = input.readString();
                    this.bitField0_ |= 4;
                } else if (tag == 42) {
                    this.scoreShow_ = input.readString();
                    this.bitField0_ |= 8;
                } else if (tag != 50) {
                    // Unknown fields are skipped. A false return means an end-group tag, and the
                    // message stops there.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // Like userBaseInfo, the icon is created only when first seen, and later
                    // occurrences merge into it.
                    if (this.scoreIcon == null) {
                        this.scoreIcon = new ImageStruct();
                    }
                    input.readMessage(this.scoreIcon);
                }
            } else {
                // A tag of 0 marks the end of the input, so parsing stops and returns this
                // instance.
                return this;
            }
        }
    }

    public static UserGameRankInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20939);
        if (proxy.isSupported) {
            return (UserGameRankInfo) proxy.result;
        }
        // Parses a complete byte array into a new instance. Bad bytes raise
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new UserGameRankInfo(), data);
    }

    public static UserGameRankInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20941);
        if (proxy.isSupported) {
            return (UserGameRankInfo) proxy.result;
        }
        // Parses from an existing stream into a new instance, until the stream ends or an
        // end-group tag is read.
        return new UserGameRankInfo().mergeFrom(input);
    }
}
