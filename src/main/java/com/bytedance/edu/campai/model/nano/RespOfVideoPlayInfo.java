/*
 * Holds a protobuf-nano response with an error code, error tip text and a nested video message,
 * and serializes and parses it in the protobuf wire format. errNo_ and errTips_ record presence in
 * bitField0_, set by their setters and by mergeFrom and dropped by their clear methods, while
 * videoInfo counts as present whenever it is non-null. writeTo and computeSerializedSize apply the
 * same conditions in the same field order and must change together. Methods routed through
 * PatchProxy.proxy return its result and skip their own body when it reports isSupported.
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

public final class RespOfVideoPlayInfo extends MessageNano {

    /**
     * Zero-length array shared by all emptyArray callers; volatile so the instance created under
     * the lock is visible to other threads.
     */
    private static volatile RespOfVideoPlayInfo[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit 0x1 marks errNo_ and 0x2 marks errTips_ as set; a set bit makes the field serialize even
     * at its default value.
     */
    private int bitField0_;

    /**
     * 错误码
     */
    private int errNo_;

    /**
     * 错误提示
     */
    private String errTips_;

    /**
     * 视频信息
     */
    public VideoStruct videoInfo;

    /**
     * Double-checked lazy creation: the first null test avoids locking once the array exists, the
     * second stops two threads from both creating it.
     */
    public static RespOfVideoPlayInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfVideoPlayInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return errNo_;
    }

    public RespOfVideoPlayInfo setErrNo(int value) {
        errNo_ = value;
        bitField0_ |= 0x00000001;
        return this;
    }

    public boolean hasErrNo() {
        return (bitField0_ & 0x00000001) != 0;
    }

    /**
     * Dropping bit 0x1 is what removes field 1 from the output; resetting the value alone would
     * not.
     */
    public RespOfVideoPlayInfo clearErrNo() {
        errNo_ = 0;
        bitField0_ &= ~0x00000001;
        return this;
    }

    public String getErrTips() {
        return errTips_;
    }

    public RespOfVideoPlayInfo setErrTips(String value) {
        // A supported proxy result is returned directly, skipping the null check and assignment.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 20578);
        if (result.isSupported) {
            return (RespOfVideoPlayInfo) result.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            errTips_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }
    }

    public boolean hasErrTips() {
        return (bitField0_ & 0x00000002) != 0;
    }

    public RespOfVideoPlayInfo clearErrTips() {
        errTips_ = "";
        bitField0_ &= ~0x00000002;
        return this;
    }

    /**
     * clear() gives every field its default and leaves no presence bit set.
     */
    public RespOfVideoPlayInfo() {
        clear();
    }

    /**
     * Resets presence bits and values together; cachedSize of -1 marks the stored size as not yet
     * computed so an earlier one is not reused.
     */
    public RespOfVideoPlayInfo clear() {
        bitField0_ = 0;
        errNo_ = 0;
        errTips_ = "";
        videoInfo = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Nothing is written when the proxy result is supported.
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20579).isSupported) {
            return;
        }
        // Field order 1, 2, 3 and each guard must match computeSerializedSize.
        if ((bitField0_ & 0x00000001) != 0) {
            output.a(1, errNo_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeString(2, errTips_);
        }
        // videoInfo has no presence bit; any non-null value goes out as field 3.
        if (this.videoInfo != null) {
            output.b(3, this.videoInfo);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20582);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            // Each field is counted under the same test writeTo uses, starting from the base size.
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.g(1, errNo_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, errTips_);
            }
            if (this.videoInfo != null) {
                size += CodedOutputByteBufferNano.d(3, this.videoInfo);
            }
            return size;
        }
    }

    @Override
    public RespOfVideoPlayInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20580);
        if (result.isSupported) {
            return (RespOfVideoPlayInfo) result.result;
        } else {
            // Keys follow the protobuf (field << 3) | wire type rule: 8 is field 1, 18 field 2 and
            // 26 field 3, the last two length-delimited. The loop ends on key 0 or when
            // WireFormatNano.a returns false for an unrecognised key.
            while (true) {
                int tag = input.a();
                if (tag == 0) {
                    return this;
                } else if (tag == 8) {
                    this.errNo_ = input.g();
                    this.bitField0_ |= 0x00000001;
                } else if (tag == 18) {
                    this.errTips_ = input.k();
                    this.bitField0_ |= 0x00000002;
                } else if (tag == 26) {
                    // An existing videoInfo is reused, so a repeated field 3 merges into it rather
                    // than replacing it.
                    if (this.videoInfo == null) {
                        this.videoInfo = new VideoStruct();
                    }
                    input.readMessage(this.videoInfo);
                } else if (!WireFormatNano.a(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Fills a new instance through MessageNano.mergeFrom, which reports malformed bytes as
     * InvalidProtocolBufferNanoException.
     */
    public static RespOfVideoPlayInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20583);
        if (result.isSupported) {
            return (RespOfVideoPlayInfo) result.result;
        }
        return MessageNano.mergeFrom(new RespOfVideoPlayInfo(), data);
    }

    /**
     * Starts from a fresh instance, so no earlier state mixes into the result.
     */
    public static RespOfVideoPlayInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20581);
        if (result.isSupported) {
            return (RespOfVideoPlayInfo) result.result;
        }
        return new RespOfVideoPlayInfo().mergeFrom(input);
    }
}
