/*
 * Holds the reply to a picture-book result report as a protobuf nano message. It has three
 * optional scalar fields, tracked by presence bits in bitField0_, and one nested
 * UserLessonStudyResponseContext whose presence is its non-null value. Setters, clear methods and
 * mergeFrom keep values and bits in step, and writeTo and computeSerializedSize emit and measure
 * the same fields under the same tests. The parseFrom helpers fill a freshly cleared instance
 * through mergeFrom. Methods that call PatchProxy.proxy return its result and skip their body when
 * it reports isSupported.
 */
package com.bytedance.edu.campai.model.nano;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class RespOfReportPictureBookResult extends com.google.protobuf.nano.MessageNano {
	public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Bits are 0x1 err_no, 0x2 err_tips and 0x4 reward_coins; field 4 has none. After setErrTips
     * and setRewardCoins the value is 0x6, so hasErrNo tests 0x6 & 0x1 = 0 and returns false.
     */
    private int bitField0_;
	
    /**
     * A shared zero-length array, created lazily under a lock on InternalNano.c. The second null
     * check stops two threads from both creating it, and volatile makes the finished array visible
     * to later lock-free reads.
     */
    private static volatile RespOfReportPictureBookResult[] _emptyArray;
    public static RespOfReportPictureBookResult[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (
                    com.google.protobuf.nano.InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfReportPictureBookResult[0];
                }
            }
        }
        return _emptyArray;
    }

    // optional int32 err_no = 1;
    private int errNo_;
    /**
     * <code>optional int32 err_no = 1;</code>
     */
    public int getErrNo() {
        return errNo_;
    }
    /**
     * <code>optional int32 err_no = 1;</code>
     */
    public RespOfReportPictureBookResult setErrNo(int value) {
        errNo_ = value;
        // Presence rests on the bit alone, so setErrNo(0) still marks field 1 for writing.
        bitField0_ |= 0x00000001;
        return this;
    }
    /**
     * <code>optional int32 err_no = 1;</code>
     */
    public boolean hasErrNo() {
        return (bitField0_ & 0x00000001) != 0;
    }
    /**
     * <code>optional int32 err_no = 1;</code>
     */
    public RespOfReportPictureBookResult clearErrNo() {
        errNo_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }

    // optional string err_tips = 2;
    private java.lang.String errTips_;
    /**
     * <code>optional string err_tips = 2;</code>
     */
    public java.lang.String getErrTips() {
        return errTips_;
    }
    /**
     * <code>optional string err_tips = 2;</code>
     */
    public RespOfReportPictureBookResult setErrTips(
            java.lang.String value) {
		// When the patch hook reports isSupported, its result is returned and the rest of the
		// setter is skipped.
		PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 20403);
		if (result.isSupported) {
			return (RespOfReportPictureBookResult) result.result;
		}
		// A null argument throws before the field or its bit changes.
		if (value == null) {
            throw new java.lang.NullPointerException();
        }
        errTips_ = value;
        bitField0_ |= 0x00000002;
        return this;
    }
    /**
     * <code>optional string err_tips = 2;</code>
     */
    public boolean hasErrTips() {
        return (bitField0_ & 0x00000002) != 0;
    }
    /**
     * <code>optional string err_tips = 2;</code>
     */
    public RespOfReportPictureBookResult clearErrTips() {
        // Restores the empty-string default rather than null, and drops bit 0x2 so field 2 is no
        // longer written.
        errTips_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
    }


    // optional int32 reward_coins = 3;
    private int rewardCoins_;
    /**
     * <code>optional int32 reward_coins = 3;</code>
     */
    public int getRewardCoins() {
        return rewardCoins_;
    }
    /**
     * <code>optional int32 reward_coins = 3;</code>
     */
    public RespOfReportPictureBookResult setRewardCoins(int value) {
        rewardCoins_ = value;
        bitField0_ |= 0x00000004;
        return this;
    }
    /**
     * <code>optional int32 reward_coins = 3;</code>
     */
    public boolean hasRewardCoins() {
        return (bitField0_ & 0x00000004) != 0;
    }
    /**
     * <code>optional int32 reward_coins = 3;</code>
     */
    public RespOfReportPictureBookResult clearRewardCoins() {
        rewardCoins_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
    }

    // optional .UserLessonStudyResponseContext study_resp_context = 4;
    public UserLessonStudyResponseContext studyRespContext;

    public RespOfReportPictureBookResult() {
        clear();
    }

    public RespOfReportPictureBookResult clear() {
        bitField0_ = 0;
        errNo_ = 0;
        errTips_ = "";
        rewardCoins_ = 0;
        studyRespContext = null;
        // -1 marks MessageNano's cached size as not yet computed, so the next size query measures
        // the cleared state.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
		if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20401).isSupported) {
			return;
		}
		// Writes fields in ascending field-number order under the same tests computeSerializedSize
		// uses; the two must change together.
		if ((bitField0_ & 0x00000001) != 0) {
            output.a(1, errNo_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.a(2, errTips_);
        }

        if ((bitField0_ & 0x00000004) != 0) {
            output.a(3, rewardCoins_);
        }
        if (studyRespContext != null) {
            output.b(4, studyRespContext);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20402);
		if (result.isSupported) {
			return (Integer) result.result;
		}
		// Sums the encoded size of each present field. A field with its bit unset, or a null
		// studyRespContext, adds nothing.
		int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .g(1, errNo_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .b(2, errTips_);
        }

        if ((bitField0_ & 0x00000004) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .g(3, rewardCoins_);
        }
        if (studyRespContext != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .d(4, studyRespContext);
        }
        return size;
    }

    @Override
    public RespOfReportPictureBookResult mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20405);
		if (result.isSupported) {
			return (RespOfReportPictureBookResult) result.result;
		}
		// Loops over tags until input.a yields 0, or until WireFormatNano.a returns false for an
		// unlisted tag. Scalars read twice keep the last value.
		while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!com.google.protobuf.nano.WireFormatNano.a(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    errNo_ = input.g();
                    bitField0_ |= 0x00000001;
                    break;
                }
                case 18: {
                    errTips_ = input.k();
                    bitField0_ |= 0x00000002;
                    break;
                }
                // Tag 24 is field 3 as a varint (3*8+0), and tag 34 is field 4 length-delimited
                // (4*8+2).
                case 24: {
                    rewardCoins_ = input.g();
                    bitField0_ |= 0x00000004;
                    break;
                }
                case 34: {
                    // Reuses an existing nested context, so the read below goes into the instance
                    // already held instead of a new one.
                    if (studyRespContext == null) {
                        studyRespContext = new UserLessonStudyResponseContext();
                    }
                    input.a(studyRespContext);
                    break;
                }
            }
        }
    }

    public static RespOfReportPictureBookResult parseFrom(byte[] input)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20406);
		if (result.isSupported) {
			return (RespOfReportPictureBookResult) result.result;
		}
		// Byte-array parsing: a new, cleared instance is passed to MessageNano.mergeFrom.
		return com.google.protobuf.nano.MessageNano
                .mergeFrom(new RespOfReportPictureBookResult(), input);
    }

    public static RespOfReportPictureBookResult parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20404);
		if (result.isSupported) {
			return (RespOfReportPictureBookResult) result.result;
		}
		// A fresh instance keeps earlier state out; its mergeFrom consumes the stream.
		return new RespOfReportPictureBookResult().mergeFrom(input);
    }
}
