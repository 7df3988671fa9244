/*
 * Holds the reply to a plugin-finish report as a protobuf nano message with just two optional
 * scalar fields, err_no and err_tips, whose presence is tracked by bits 0x1 and 0x2 of bitField0_.
 * Setters and clear methods keep each value and its bit in step. writeTo and computeSerializedSize
 * emit and measure only the fields whose bits are set, and mergeFrom reads them back by tag. The
 * parseFrom helpers run mergeFrom on a freshly cleared instance, and methods calling
 * PatchProxy.proxy skip their body when it reports isSupported.
 */
package com.bytedance.edu.campai.model.nano;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class RespOfReportPluginFinish extends com.google.protobuf.nano.MessageNano {
	public static ChangeQuickRedirect changeQuickRedirect;

    private int bitField0_;
	
    /**
     * A shared zero-length array, built lazily with double-checked locking on InternalNano.c.
     * Volatile makes the finished array safe to read outside the lock.
     */
    private static volatile RespOfReportPluginFinish[] _emptyArray;
    public static RespOfReportPluginFinish[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (
                    com.google.protobuf.nano.InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfReportPluginFinish[0];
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
    public RespOfReportPluginFinish setErrNo(int value) {
        errNo_ = value;
        // The bit, not the value, marks presence, so setErrNo(0) still causes field 1 to be
        // written.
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
    public RespOfReportPluginFinish clearErrNo() {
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
    public RespOfReportPluginFinish setErrTips(
            java.lang.String value) {
		// A supported patch result is returned as is, and the null check and assignment below are
		// skipped.
		PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 20411);
		if (result.isSupported) {
			return (RespOfReportPluginFinish) result.result;
		}
		// A null argument throws before the value or bit 0x2 changes.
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
    public RespOfReportPluginFinish clearErrTips() {
        // Restores the empty-string default and drops bit 0x2, so hasErrTips becomes false and
        // field 2 is not written.
        errTips_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
    }

    public RespOfReportPluginFinish() {
        clear();
    }

    public RespOfReportPluginFinish clear() {
        bitField0_ = 0;
        errNo_ = 0;
        errTips_ = "";
        // -1 marks MessageNano's cached size as not yet computed, so a cleared message is measured
        // again.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
		if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20407).isSupported) {
			return;
		}
		// With neither bit set, nothing is written here and only super.writeTo runs.
		if ((bitField0_ & 0x00000001) != 0) {
            output.a(1, errNo_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.a(2, errTips_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20408);
		if (result.isSupported) {
			return (Integer) result.result;
		}
		// Adds each field's encoded size under the same bit test writeTo uses, so the size stays
		// consistent with the bytes written.
		int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .g(1, errNo_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .b(2, errTips_);
        }
        return size;
    }

    @Override
    public RespOfReportPluginFinish mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20410);
		if (result.isSupported) {
			return (RespOfReportPluginFinish) result.result;
		}
		// Reads tags until input.a yields 0, or until WireFormatNano.a returns false for an
		// unlisted tag. Tag 8 is field 1 as a varint (1*8+0), and tag 18 is field 2
		// length-delimited (2*8+2).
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
            }
        }
    }

    public static RespOfReportPluginFinish parseFrom(byte[] input)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20412);
		if (result.isSupported) {
			return (RespOfReportPluginFinish) result.result;
		}
		// Byte-array parsing fills a new, cleared instance through MessageNano.mergeFrom.
		return com.google.protobuf.nano.MessageNano
                .mergeFrom(new RespOfReportPluginFinish(), input);
    }

    public static RespOfReportPluginFinish parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20409);
		if (result.isSupported) {
			return (RespOfReportPluginFinish) result.result;
		}
		// A fresh instance means no earlier values or bits carry over into the parsed result.
		return new RespOfReportPluginFinish().mergeFrom(input);
    }
}
