/*
 * Holds a message with an optional level, level name and show type, each tracked by a presence
 * bit, and two optional sub-messages, a StudyAbilityItem and a NoAbilityCard, which are present
 * when non-null. writeTo and computeSerializedSize apply the same presence checks. mergeFrom keeps
 * a level only from a fixed list and a show type only when it is 0 or 1, and it merges repeated
 * sub-message entries into the existing objects. clear runs directly, while the string setter,
 * writeTo, computeSerializedSize, mergeFrom and both parseFrom methods first defer to PatchProxy
 * when its result reports isSupported.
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

public final class StudyAbilityModel extends MessageNano {
    /**
     * Shared zero-length array, created lazily by emptyArray; volatile so a thread that sees it
     * non-null also sees the finished array.
     */
    private static volatile StudyAbilityModel[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null means absent: writeTo emits field 5 only when this is non-null, and mergeFrom creates
     * it the first time field 5 is read.
     */
    public StudyAbilityItem abilityItem;
    public NoAbilityCard noAbilityCard;
    /**
     * Presence bits: 1 level, 2 levelName, 4 showType; the sub-messages have no bits.
     */
    private int bitField0_;
    private int level_;
    private String levelName_;
    private int showType_;

    public StudyAbilityModel() {
        // clear here does not go through PatchProxy, so a new message always starts with both
        // sub-messages null and all bits cleared.
        this.clear();
    }

    public static StudyAbilityModel[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StudyAbilityModel[0];
                }

            }
        }

        return _emptyArray;
    }

    public int getLevel() {
        return this.level_;
    }

    public StudyAbilityModel setLevel(int value) {
        this.level_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasLevel() {
        return (this.bitField0_ & 1) != 0;
    }

    public StudyAbilityModel clearLevel() {
        this.level_ = 0;
        this.bitField0_ &= -2;
        return this;
    }

    public String getLevelName() {
        return this.levelName_;
    }

    public StudyAbilityModel setLevelName(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 20775);
        if (result.isSupported) {
            return (StudyAbilityModel) result.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.levelName_ = value;
            this.bitField0_ |= 2;
            return this;
        }
    }

    public boolean hasLevelName() {
        return (this.bitField0_ & 2) != 0;
    }

    public StudyAbilityModel clearLevelName() {
        this.levelName_ = "";
        // -3 is ~2, so only the levelName bit is cleared.
        this.bitField0_ &= -3;
        return this;
    }

    public int getShowType() {
        return this.showType_;
    }

    public StudyAbilityModel setShowType(int value) {
        // Any int is accepted here, while mergeFrom keeps only 0 and 1.
        this.showType_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasShowType() {
        return (this.bitField0_ & 4) != 0;
    }

    public StudyAbilityModel clearShowType() {
        this.showType_ = 0;
        this.bitField0_ &= -5;
        return this;
    }

    public StudyAbilityModel clear() {
        this.bitField0_ = 0;
        this.level_ = 0;
        this.levelName_ = "";
        this.showType_ = 0;
        // The sub-messages are dropped rather than cleared, so an object a caller still holds
        // keeps its contents.
        this.abilityItem = null;
        this.noAbilityCard = null;
        // -1 marks the cached serialized size as stale, so it is recomputed after this reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20774).isSupported) {
            return;
        } else {
            // Fields are written in order 1, 2, 4, 5, 6; the two sub-messages depend on null
            // checks rather than bits.
            if ((this.bitField0_ & 1) != 0) {
                output.a(1, this.level_);
            }

            if ((this.bitField0_ & 2) != 0) {
                output.writeString(2, this.levelName_);
            }

            if ((this.bitField0_ & 4) != 0) {
                output.a(4, this.showType_);
            }

            if (this.abilityItem != null) {
                output.b(5, this.abilityItem);
            }

            if (this.noAbilityCard != null) {
                output.b(6, this.noAbilityCard);
            }

            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20776);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            // Adds exactly the fields writeTo emits, under the same bit and null checks, so the
            // size matches the bytes written.
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.g(1, this.level_);
            }

            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.levelName_);
            }

            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.g(4, this.showType_);
            }

            if (this.abilityItem != null) {
                size += CodedOutputByteBufferNano.d(5, this.abilityItem);
            }

            if (this.noAbilityCard != null) {
                size += CodedOutputByteBufferNano.d(6, this.noAbilityCard);
            }

            return size;
        }
    }

    @Override
    public StudyAbilityModel mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20773);
        if (result.isSupported) {
            return (StudyAbilityModel) result.result;
        } else {
            while(true) {
                // Tags are the field number shifted left by 3 plus the wire type: 8 is field 1 as
                // varint, 18 is field 2 length-delimited (2<<3|2), 32 is field 4, 42 is field 5,
                // and 50 is field 6.
                int tag = input.a();
                int value;
                switch(tag) {
                    case 0:
                        return this;
                    case 8:
                        // An unlisted level leaves level_ and bit 1 as they were, and the value is
                        // not stored anywhere.
                        value = input.g();
                        // Unknown level values are ignored.
                        switch(value) {
                            case 0:
                            case 100000:
                            case 100100:
                            case 100200:
                            case 100300:
                            case 200000:
                            case 200100:
                            case 200200:
                            case 200300:
                            case 300000:
                            case 300100:
                            case 300200:
                            case 300300:
                            case 1000000:
                            case 2000000:
                            case 3000000:
                            case 4000000:
                            case 5000000:
                            case 6000000:
                            case 7000000:
                            case 8000000:
                            case 9000000:
                            case 10000000:
                            case 11000000:
                            case 12000000:
                            case 13000000:
                            case 14000000:
                            case 15000000:
                            case 16000000:
                            case 17000000:
                            case 18000000:
                            case 19000000:
                            case 20000000:
                            case 21000000:
                            case 22000000:
                            case 23000000:
                            case 24000000:
                            case 25000000:
                            case 26000000:
                            case 99999999:
                            case 100000001:
                                this.level_ = value;
                                this.bitField0_ |= 1;
                                break;
                        }
                        break;
                    case 18:
                        this.levelName_ = input.readString();
                        this.bitField0_ |= 2;
                        break;
                    case 32:
                        // Only 0 and 1 are kept; a value of 2, for example, is read and dropped,
                        // and bit 4 stays as before.
                        value = input.g();
                        switch(value) {
                            case 0:
                            case 1:
                                this.showType_ = value;
                                this.bitField0_ |= 4;
                                break;
                        }
                        break;
                    case 42:
                        // Reusing an existing abilityItem means a second field 5 entry merges into
                        // the first instead of replacing it, and its details are appended by
                        // StudyAbilityItem.mergeFrom.
                        if (this.abilityItem == null) {
                            this.abilityItem = new StudyAbilityItem();
                        }

                        input.readMessage(this.abilityItem);
                        break;
                    case 50:
                        // As with field 5, a repeated field 6 merges into the NoAbilityCard
                        // already held.
                        if (this.noAbilityCard == null) {
                            this.noAbilityCard = new NoAbilityCard();
                        }

                        input.readMessage(this.noAbilityCard);
                        break;
                    default:
                        // Unmatched tags are skipped while parseUnknownField returns true; when it
                        // returns false, parsing stops and the message read so far is returned.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    public static StudyAbilityModel parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20777);
        if (result.isSupported) {
            return (StudyAbilityModel) result.result;
        } else {
            // Fills a fresh message from the whole byte array through MessageNano.mergeFrom, which
            // reports bad input as InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new StudyAbilityModel(), data);
        }
    }

    public static StudyAbilityModel parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20778);
        if (result.isSupported) {
            return (StudyAbilityModel) result.result;
        } else {
            // Reads from the stream's current position into a new message until mergeFrom returns.
            return (new StudyAbilityModel()).mergeFrom(input);
        }
    }

}
