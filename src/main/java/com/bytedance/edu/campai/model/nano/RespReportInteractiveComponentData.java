/*
 * Holds a response with five protobuf-nano fields: error number, error tips text, reward coins, a
 * nested study-response context and a feedback-info type. Each scalar field has a presence bit in
 * bitField0_. Setters and mergeFrom set the bit, and the clear methods drop it. writeTo and
 * computeSerializedSize test the same bits and the same null check on the nested message, so the
 * two must stay in step. The static parseFrom helpers run mergeFrom on a fresh instance. Several
 * methods first hand the call to PatchProxy and, when it reports isSupported, return its result in
 * place of their own body.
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

public final class RespReportInteractiveComponentData extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect = null;
    /**
     * Shared zero-length array returned by emptyArray; volatile so the double-checked lazy
     * creation is fully visible to other threads.
     */
    private static volatile RespReportInteractiveComponentData[] _emptyArray;
    /**
     * Presence bits: 1 errNo_, 2 errTips_, 4 rewardCoins_, 8 feedbackInfoType_. A set bit means
     * the field is serialized even when its value is zero. Bit values do not follow field numbers:
     * bit 8 is field 5.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    private int feedbackInfoType_;
    /**
     * Nested message with no presence bit: null means absent, and non-null means it is written as
     * field 4.
     */
    public UserLessonStudyResponseContext studyRespContext;
    private int rewardCoins_;

    /**
     * Allocates once under the library's shared lock, checking again inside the lock so two racing
     * threads cannot both allocate.
     */
    public static RespReportInteractiveComponentData[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespReportInteractiveComponentData[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespReportInteractiveComponentData setErrNo(int value) {
        this.errNo_ = value;
        // Marking the field present means setErrNo(0) still writes tag 8 and a zero byte, unlike a
        // field that was never set.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespReportInteractiveComponentData clearErrNo() {
        this.errNo_ = 0;
        // -2 has every bit set except the lowest, so only the errNo_ presence bit is cleared.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespReportInteractiveComponentData setErrTips(String value) {
        // If the proxy handles the call, its result is returned and the null check below never
        // runs.
        PatchProxyResult proxyResult = PatchProxy
                .proxy(new Object[]{value}, this, changeQuickRedirect, false, 20594);
        if (proxyResult.isSupported) {
            return (RespReportInteractiveComponentData) proxyResult.result;
        }
        // Null is rejected before any state changes, which keeps errTips_ non-null for writeTo and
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

    public RespReportInteractiveComponentData clearErrTips() {
        // Reset to the empty string rather than null so getErrTips stays non-null; the mask -3
        // clears only bit 2.
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public int getRewardCoins() {
        return this.rewardCoins_;
    }

    public RespReportInteractiveComponentData setRewardCoins(int value) {
        this.rewardCoins_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasRewardCoins() {
        return (this.bitField0_ & 4) != 0;
    }

    public RespReportInteractiveComponentData clearRewardCoins() {
        this.rewardCoins_ = 0;
        this.bitField0_ &= -5;
        return this;
    }

    public int getFeedbackInfoType() {
        return this.feedbackInfoType_;
    }

    public RespReportInteractiveComponentData setFeedbackInfoType(int value) {
        this.feedbackInfoType_ = value;
        // Unlike mergeFrom, this setter does not filter against the accepted enum values; any int
        // is stored and later written.
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasFeedbackInfoType() {
        return (this.bitField0_ & 8) != 0;
    }

    public RespReportInteractiveComponentData clearFeedbackInfoType() {
        this.feedbackInfoType_ = 0;
        this.bitField0_ &= -9;
        return this;
    }

    /**
     * Starts from the cleared state, so every field holds its default and no presence bit is set.
     */
    public RespReportInteractiveComponentData() {
        this.clear();
    }

    public RespReportInteractiveComponentData clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.rewardCoins_ = 0;
        this.studyRespContext = null;
        this.feedbackInfoType_ = 0;
        // -1 marks the cached serialized size as not yet computed, so a size measured on earlier
        // content is not reused.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields go out in field-number order 1 to 5. Each is written only when its presence bit
        // is set or, for field 4, when the message is non-null.
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20591).isSupported) {
            return;
        }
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
                .proxy(new Object[0], this, changeQuickRedirect, false, 20592);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // Mirrors writeTo condition for condition; a field added to one but not the other makes
        // the declared size disagree with the bytes written. Example: errNo_ set to 0 alone gives
        // 2 bytes (tag 8 plus value 0), while a negative errNo_ gives 11, because negative int32
        // values encode as ten-byte varints.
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
    public RespReportInteractiveComponentData mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy
                .proxy(new Object[]{input}, this, changeQuickRedirect, false, 20593);
        if (proxyResult.isSupported) {
            return (RespReportInteractiveComponentData) proxyResult.result;
        }
        // Each tag is the field number shifted left 3 bits plus the wire type: 8 is field 1
        // varint, 18 is field 2 length-delimited, 24 is field 3 varint, 34 is field 4
        // length-delimited and 40 is field 5 varint. A zero tag means the input is exhausted.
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
                                // Unrecognised tags are skipped and not kept. A false return means
                                // an end-group tag was read, which ends this message.
                                if (!WireFormatNano.parseUnknownField(input, tag)) {
                                    return this;
                                }
                            } else {
                                // The value is consumed even when the switch rejects it, so the
                                // stream stays positioned at the next tag.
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
                            // An existing context is reused, so a repeated field 4 merges into it
                            // instead of replacing it.
                            if (this.studyRespContext == null) {
                                this.studyRespContext = new UserLessonStudyResponseContext();
                            }
                            input.readMessage(this.studyRespContext);
                        }
                    } else {
                        // A scalar field seen twice keeps the later value.
                        this.rewardCoins_ = input.readInt32();
                        this.bitField0_ |= 4;
                    }
                } else {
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
     * Builds a new message from a whole byte array; malformed bytes surface as
     * InvalidProtocolBufferNanoException.
     */
    public static RespReportInteractiveComponentData parseFrom(byte[] input)
            throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxyResult = PatchProxy
                .proxy(new Object[]{input}, null, changeQuickRedirect, true, 20590);
        if (proxyResult.isSupported) {
            return (RespReportInteractiveComponentData) proxyResult.result;
        }
        return MessageNano.mergeFrom(new RespReportInteractiveComponentData(), input);
    }

    /**
     * Reads from a stream the caller has already positioned, stopping at its end or at an
     * end-group tag.
     */
    public static RespReportInteractiveComponentData parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        PatchProxyResult proxyResult = PatchProxy
                .proxy(new Object[]{input}, null, changeQuickRedirect, true, 20595);
        if (proxyResult.isSupported) {
            return (RespReportInteractiveComponentData) proxyResult.result;
        }
        return new RespReportInteractiveComponentData().mergeFrom(input);
    }
}
