/*
 * Holds one match player as a protobuf nano message: nested user info as field 1 and a win-record
 * text as field 2. The text records that it is set in bit 1 of bitField0_, while the user info
 * counts as set when non-null. writeTo and computeSerializedSize apply the same two presence
 * tests, so the size matches what is written. mergeFrom decodes the same two tags, and both
 * parseFrom overloads run a fresh instance through it.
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

public final class KnowledgeRaceMatchPlayer extends MessageNano {
    /**
     * Zero-length array built once by emptyArray; volatile so the unlocked read in emptyArray sees
     * a fully built array.
     */
    private static volatile KnowledgeRaceMatchPlayer[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit 1 is the only bit used: it marks winRecordText_ as set, and writeTo emits field 2 only
     * while it is set.
     */
    private int bitField0_;
    public UserGameBaseInfo userBaseInfo;
    private String winRecordText_;

    /**
     * clear gives each new instance a null user info, no presence bit and cachedSize -1.
     */
    public KnowledgeRaceMatchPlayer() {
        clear();
    }

    /**
     * Double-checked locking: the null test is repeated inside the lock, so concurrent first
     * callers all get the same array.
     */
    public static KnowledgeRaceMatchPlayer[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new KnowledgeRaceMatchPlayer[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getWinRecordText() {
        return this.winRecordText_;
    }

    public KnowledgeRaceMatchPlayer setWinRecordText(String winRecordText_) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{winRecordText_}, this, changeQuickRedirect, false, 18710);
        if (proxy.isSupported) {
            return (KnowledgeRaceMatchPlayer) proxy.result;
        }
        // A null argument throws before the field or bit changes, so bit 1 never pairs with a null
        // string.
        if (winRecordText_ != null) {
            this.winRecordText_ = winRecordText_;
            this.bitField0_ |= 1;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasWinRecordText() {
        return (this.bitField0_ & 1) != 0;
    }

    public KnowledgeRaceMatchPlayer clearWinRecordText() {
        this.winRecordText_ = "";
        // -2 is ~1 in two's complement, so this clears the single presence bit.
        this.bitField0_ &= -2;
        return this;
    }

    public KnowledgeRaceMatchPlayer clear() {
        this.bitField0_ = 0;
        this.userBaseInfo = null;
        this.winRecordText_ = "";
        // -1 marks any cached serialized size as stale after the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano nano) throws IOException {
        // When the PatchProxy reports isSupported, writing is left to it and nothing below runs.
        if (PatchProxy.proxy(new Object[]{nano}, this, changeQuickRedirect, false, 18711).isSupported) {
            return;
        }
        // The user info is written whenever the reference is non-null; no bit is checked.
        UserGameBaseInfo userGameBaseInfo = this.userBaseInfo;
        if (userGameBaseInfo != null) {
            nano.writeMessage(1, userGameBaseInfo);
        }
        if ((this.bitField0_ & 1) != 0) {
            nano.writeString(2, this.winRecordText_);
        }
        super.writeTo(nano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18712);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Starts from the base class size and adds each field under the same tests writeTo uses.
        int computeSerializedSize = super.computeSerializedSize();
        UserGameBaseInfo userGameBaseInfo = this.userBaseInfo;
        if (userGameBaseInfo != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, userGameBaseInfo);
        }
        return (this.bitField0_ & 1) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(2, this.winRecordText_) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public KnowledgeRaceMatchPlayer mergeFrom(CodedInputByteBufferNano shortCuts) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{shortCuts}, this, changeQuickRedirect, false, 18713);
        if (proxy.isSupported) {
            return (KnowledgeRaceMatchPlayer) proxy.result;
        }
        // Tag 10 is field 1 as a length-delimited message (1<<3|2) and tag 18 is field 2 as a
        // length-delimited string (2<<3|2). A tag of 0 ends the input and returns this instance.
        while (true) {
            int readTag = shortCuts.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 10) {
                // An existing user info is reused, so repeated field-1 entries merge into one
                // object.
                if (this.userBaseInfo == null) {
                    this.userBaseInfo = new UserGameBaseInfo();
                }
                shortCuts.readMessage(this.userBaseInfo);
            } else if (readTag != 18) {
                // Any other tag is consumed and not stored. A false result ends parsing early with
                // the fields read so far.
                if (!WireFormatNano.parseUnknownField(shortCuts, readTag)) {
                    return this;
                }
            } else {
                this.winRecordText_ = shortCuts.readString();
                this.bitField0_ |= 1;
            }
        }
    }

    public static KnowledgeRaceMatchPlayer parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bArr}, null, changeQuickRedirect, true, 18715);
        if (proxy.isSupported) {
            return (KnowledgeRaceMatchPlayer) proxy.result;
        }
        // Parses the complete array into a new instance, throwing
        // InvalidProtocolBufferNanoException on malformed bytes.
        return MessageNano.mergeFrom(new KnowledgeRaceMatchPlayer(), bArr);
    }

    public static KnowledgeRaceMatchPlayer parseFrom(CodedInputByteBufferNano shortCuts) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{shortCuts}, null, changeQuickRedirect, true, 18714);
        if (proxy.isSupported) {
            return (KnowledgeRaceMatchPlayer) proxy.result;
        }
        // Builds a new instance and merges the stream into it until the end tag or a stopping
        // unknown tag.
        return new KnowledgeRaceMatchPlayer().mergeFrom(shortCuts);
    }
}
