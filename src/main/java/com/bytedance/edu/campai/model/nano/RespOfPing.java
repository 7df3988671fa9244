/*
 * Holds a ping response as a nano protobuf message with an error number, an error text and a
 * videoModel_ string, and converts it to and from the wire format. All three fields track presence
 * in bitField0_: bit 1 for errNo_, bit 2 for errTips_, bit 4 for videoModel_. writeTo and
 * computeSerializedSize test the same bits in the same order and mergeFrom sets them again while
 * reading, so every field change must reach all three. Methods that go through PatchProxy.proxy
 * return the proxy's result in place of their own body when it reports isSupported.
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

public final class RespOfPing extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A single zero-length array shared by all callers; volatile so the double-checked lock in
     * emptyArray hands other threads a fully built array.
     */
    private static volatile RespOfPing[] _emptyArray;
    /**
     * A string set to "" keeps its bit and is still written, while a cleared one is skipped, so
     * the bit and not the value decides presence.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    private String videoModel_;

    public static RespOfPing[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                // Checked again under the lock so two racing threads do not each allocate an
                // array.
                if (_emptyArray == null) {
                    _emptyArray = new RespOfPing[0];
                }
            }
        }

        return _emptyArray;
    }

    public RespOfPing() {
        // clear sets both strings to "" and cachedSize to -1, so a new message never holds null
        // strings.
        clear();
    }

    public static RespOfPing parseFrom(byte[] bs) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bs}, null, changeQuickRedirect, true, 20346);
        if (result.isSupported) {
            return (RespOfPing) result.result;
        } else {
            // Bad input surfaces as InvalidProtocolBufferNanoException from merging into the new
            // instance.
            return MessageNano.mergeFrom(new RespOfPing(), bs);
        }
    }

    public static RespOfPing parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20343);
        // Reads from the caller's stream until tag 0 or until parseUnknownField returns false.
        return result.isSupported ? (RespOfPing) result.result : (new RespOfPing()).mergeFrom(input);
    }

    public int getErrNo() {
        return errNo_;
    }

    public RespOfPing setErrNo(int errNo) {
        errNo_ = errNo;
        bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (bitField0_ & 1) != 0;
    }

    public RespOfPing clearErrNo() {
        errNo_ = 0;
        bitField0_ &= ~1;
        return this;
    }

    public String getErrTips() {
        return errTips_;
    }

    public RespOfPing setErrTips(String errTips) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 20341);
        if (result.isSupported) {
            return (RespOfPing) result.result;
        } else if (errTips == null) {
            // Null is rejected so writeTo never encodes a null string; clearErrTips unsets the
            // field instead.
            throw new NullPointerException();
        } else {
            errTips_ = errTips;
            bitField0_ |= 2;
            return this;
        }
    }

    public boolean hasErrTips() {
        return (bitField0_ & 2) != 0;
    }

    public RespOfPing clearErrTips() {
        errTips_ = "";
        bitField0_ &= ~2;
        return this;
    }

    public String getVideoModel() {
        return videoModel_;
    }

    public RespOfPing setVideoModel(String videoModel) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{videoModel}, this, changeQuickRedirect, false, 20344);
        if (result.isSupported) {
            return (RespOfPing) result.result;
        } else if (videoModel == null) {
            // Same null rule as setErrTips, keeping videoModel_ non-null for writeTo and
            // getVideoModel.
            throw new NullPointerException();
        } else {
            videoModel_ = videoModel;
            bitField0_ |= 4;
            return this;
        }
    }

    public boolean hasVideoModel() {
        return (bitField0_ & 4) != 0;
    }

    public RespOfPing clearVideoModel() {
        // Reset to "" rather than null so getVideoModel stays non-null after a clear.
        videoModel_ = "";
        bitField0_ &= ~4;
        return this;
    }

    public RespOfPing clear() {
        bitField0_ = 0;
        errNo_ = 0;
        errTips_ = "";
        videoModel_ = "";
        // -1 marks the cached serialized size as stale once the fields are reset.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20340);
        if (!result.isSupported) {
            if ((bitField0_ & 1) != 0) {
                // Fields are written in number order 1, 2, 3, and the superclass's unknown fields
                // follow them.
                output.a(1, errNo_);
            }

            if ((bitField0_ & 2) != 0) {
                output.writeString(2, errTips_);
            }

            if ((bitField0_ & 4) != 0) {
                output.writeString(3, videoModel_);
            }

            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20342);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            // Adds a term per set field onto the superclass's size, under the same bit tests as
            // writeTo, so the size matches what writeTo emits.
            int size = super.computeSerializedSize();
            if ((bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.g(1, errNo_);
            }

            if ((bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, errTips_);
            }

            if ((bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, videoModel_);
            }

            return size;
        }
    }

    @Override
    public RespOfPing mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20345);
        if (result.isSupported) {
            return (RespOfPing) result.result;
        } else {
            // Tags are (field number << 3) | wire type; 0 marks the end of input.
            while (true) {
                int tag = input.a();
                if (tag != 0) {
                    if (tag != 8) {
                        if (tag != 18) {
                            // Worked tags: 26 = 3<<3|2 is field 3 length-delimited, 18 = 2<<3|2 is
                            // field 2, and 8 = 1<<3|0 is field 1 as a varint.
                            if (tag != 26) {
                                // Other tags go to parseUnknownField; a false return stops the
                                // loop and returns this as read so far.
                                if (WireFormatNano.parseUnknownField(input, tag)) {
                                    continue;
                                }

                                return this;
                            }

                            videoModel_ = input.k();
                            // Setting bit 4 means a parsed videoModel_ is written back out even
                            // when it is empty.
                            bitField0_ |= 4;
                            continue;
                        }

                        errTips_ = input.k();
                        bitField0_ |= 2;
                        continue;
                    }

                    errNo_ = input.g();
                    bitField0_ |= 1;
                    continue;
                }

                // Tag 0 marks the end of the input, so the message is returned.
                return this;
            }
        }
    }
}
