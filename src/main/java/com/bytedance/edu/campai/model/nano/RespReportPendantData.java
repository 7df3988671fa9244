/*
 * Carries a response made of an error number, error tips, reward coins, a nested study-response
 * context and a feedback-info type, encoded as protobuf-nano fields 1 to 5. bitField0_ records
 * which scalar fields are present. Setters and mergeFrom set those bits, the clear methods remove
 * them, and writeTo and computeSerializedSize read them under identical conditions. Static
 * parseFrom methods create an instance and fill it through mergeFrom. Where PatchProxy reports a
 * call as supported, its result is returned and the method body is skipped.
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

public final class RespReportPendantData extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect = null;
    /**
     * Lazily created shared empty array; volatile so the instance written inside the lock is seen
     * complete by other threads.
     */
    private static volatile RespReportPendantData[] _emptyArray;
    /**
     * Bit 1 errNo_, bit 2 errTips_, bit 4 rewardCoins_, bit 8 feedbackInfoType_. A set bit forces
     * the field onto the wire even with a zero value.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    private int feedbackInfoType_;
    /**
     * Presence is tracked by null alone; a non-null value is serialized as field 4.
     */
    public UserLessonStudyResponseContext studyRespContext;
    private int rewardCoins_;

    public static RespReportPendantData[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespReportPendantData[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespReportPendantData setErrNo(int value) {
        this.errNo_ = value;
        // Once this bit is set, a zero errNo_ is still encoded, taking two bytes.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespReportPendantData clearErrNo() {
        this.errNo_ = 0;
        // AND with -2 (all bits but the lowest) clears only the errNo_ flag.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespReportPendantData setErrTips(String value) {
        PatchProxyResult proxyResult = PatchProxy
                .proxy(new Object[]{value}, this, changeQuickRedirect, false, 20597);
        if (proxyResult.isSupported) {
            return (RespReportPendantData) proxyResult.result;
        }
        // Null is refused with no change to state, keeping errTips_ usable by writeTo and
        // computeStringSize.
        if (value != null) {
            this.errTips_ = value;
            this.bitField0_ |= 2;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespReportPendantData clearErrTips() {
        // The cleared value is the empty string, not null; -3 removes only bit 2.
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public int getRewardCoins() {
        return this.rewardCoins_;
    }

    public RespReportPendantData setRewardCoins(int value) {
        this.rewardCoins_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasRewardCoins() {
        return (this.bitField0_ & 4) != 0;
    }

    public RespReportPendantData clearRewardCoins() {
        this.rewardCoins_ = 0;
        this.bitField0_ &= -5;
        return this;
    }

    public int getFeedbackInfoType() {
        return this.feedbackInfoType_;
    }

    public RespReportPendantData setFeedbackInfoType(int value) {
        this.feedbackInfoType_ = value;
        // No check against the values mergeFrom accepts; whatever int is passed is stored and
        // written.
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasFeedbackInfoType() {
        return (this.bitField0_ & 8) != 0;
    }

    public RespReportPendantData clearFeedbackInfoType() {
        this.feedbackInfoType_ = 0;
        this.bitField0_ &= -9;
        return this;
    }

    public RespReportPendantData() {
        // Clearing in the constructor gives every field its default with no presence bits set.
        this.clear();
    }

    public RespReportPendantData clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.rewardCoins_ = 0;
        this.studyRespContext = null;
        this.feedbackInfoType_ = 0;
        // Marks the cached size as not computed, so it is recomputed for the cleared content.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20598).isSupported) {
            return;
        }
        // Writes in field-number order, each scalar only when flagged and field 4 only when
        // non-null.
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.errTips_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeInt32(3, this.rewardCoins_);
        }
        if (this.studyRespContext != null) {
            output.writeMessage(4, this.studyRespContext);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeInt32(5, this.feedbackInfoType_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxyResult = PatchProxy
                .proxy(new Object[0], this, changeQuickRedirect, false, 20599);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // Must apply exactly the conditions writeTo uses, or the measured size will not match the
        // output. Example: with only rewardCoins_ set to 300, field 3 costs 3 bytes: tag 24 takes
        // one, and 300 takes two varint bytes.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.rewardCoins_);
        }
        if (this.studyRespContext != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, this.studyRespContext);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.feedbackInfoType_);
        }
        return size;
    }

    @Override
    public RespReportPendantData mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy
                .proxy(new Object[]{input}, this, changeQuickRedirect, false, 20596);
        if (proxyResult.isSupported) {
            return (RespReportPendantData) proxyResult.result;
        }
        // Tags combine field number and wire type as number times 8 plus type: 8, 24 and 40 are
        // varint fields 1, 3 and 5, while 18 and 34 are length-delimited fields 2 and 4. readTag
        // returns 0 at the end of the input.
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag != 8) {
                if (tag != 18) {
                    if (tag != 24) {
                        if (tag != 34) {
                            if (tag != 40) {
                                // Unknown fields are skipped, not retained; false signals an
                                // end-group tag and stops this message.
                                if (!WireFormatNano.parseUnknownField(input, tag)) {
                                    return this;
                                }
                            } else {
                                // Reading before the switch consumes the varint even when its
                                // value is dropped, so parsing continues at the next tag.
                                int feedbackInfoType = input.readInt32();
                                // Only known enum values are kept; others are ignored.
                                switch (feedbackInfoType) {
                                    case 0:
                                    case 1:
                                    case 2:
                                    case 20:
                                    case 21:
                                    case 22:
                                    case 23:
                                    case 40:
                                    case 41:
                                    case 60:
                                        this.feedbackInfoType_ = feedbackInfoType;
                                        this.bitField0_ |= 8;
                                        break;
                                    default:
                                        break;
                                }
                            }
                        } else {
                            // A context already present is merged into, not replaced, when field 4
                            // appears again.
                            if (this.studyRespContext == null) {
                                this.studyRespContext = new UserLessonStudyResponseContext();
                            }
                            input.readMessage(this.studyRespContext);
                        }
                    } else {
                        this.rewardCoins_ = input.readInt32();
                        this.bitField0_ |= 4;
                    }
                } else {
                    // The last occurrence of field 2 wins and marks it present.
                    this.errTips_ = input.readString();
                    this.bitField0_ |= 2;
                }
            } else {
                this.errNo_ = input.readInt32();
                this.bitField0_ |= 1;
            }
        }
    }

    /**
     * Parses a complete byte array into a new instance; bad input raises
     * InvalidProtocolBufferNanoException.
     */
    public static RespReportPendantData parseFrom(byte[] input)
            throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxyResult = PatchProxy
                .proxy(new Object[]{input}, null, changeQuickRedirect, true, 20601);
        if (proxyResult.isSupported) {
            return (RespReportPendantData) proxyResult.result;
        }
        return MessageNano.mergeFrom(new RespReportPendantData(), input);
    }

    /**
     * Consumes the stream until its end or an end-group tag and returns the new instance.
     */
    public static RespReportPendantData parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy
                .proxy(new Object[]{input}, null, changeQuickRedirect, true, 20600);
        if (proxyResult.isSupported) {
            return (RespReportPendantData) proxyResult.result;
        }
        return new RespReportPendantData().mergeFrom(input);
    }
}
