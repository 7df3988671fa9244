/*
 * Describes one video as a protobuf-nano message: a video model string (field 1), a URL (field 2),
 * a duration in milliseconds (field 3), a first-frame image (field 4) and a vid string (field 5).
 * The four scalar fields each own one presence bit in bitField0_. Their setters and mergeFrom set
 * that bit, and their clear methods and clear() reset it. writeTo and computeSerializedSize use
 * those bits, not the values, to decide what to emit, and the two must stay in step. firstFrame
 * counts as present whenever it is non-null. The string setters reject null with
 * NullPointerException.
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

public final class VideoStruct extends MessageNano {
    private static volatile VideoStruct[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 for videoModel_, 2 for videoUrl_, 4 for durationMs_, 8 for vid_; a field
     * whose bit is clear is left out on write.
     */
    private int bitField0_;
    private int durationMs_;
    public ImageStruct firstFrame;
    private String vid_;
    private String videoModel_;
    private String videoUrl_;

    /**
     * Same double-checked lazy creation of a shared empty array as the other messages.
     */
    public static VideoStruct[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new VideoStruct[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getVideoModel() {
        return this.videoModel_;
    }

    /**
     * After the hook check, null is refused with NullPointerException; a non-null value is stored
     * and sets bit 1.
     */
    public VideoStruct setVideoModel(String value) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 21041);
        if (patchProxyResult.isSupported) {
            return (VideoStruct) patchProxyResult.result;
        }
        if (value != null) {
            this.videoModel_ = value;
            this.bitField0_ |= 1;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasVideoModel() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * Resets the value to an empty string and clears bit 1 (-2 is ~1), so the field is no longer
     * written.
     */
    public VideoStruct clearVideoModel() {
        this.videoModel_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public String getVideoUrl() {
        return this.videoUrl_;
    }

    public VideoStruct setVideoUrl(String value) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 21042);
        if (patchProxyResult.isSupported) {
            return (VideoStruct) patchProxyResult.result;
        }
        if (value != null) {
            this.videoUrl_ = value;
            this.bitField0_ |= 2;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasVideoUrl() {
        return (this.bitField0_ & 2) != 0;
    }

    public VideoStruct clearVideoUrl() {
        this.videoUrl_ = "";
        // -3 is ~2, so only the URL's bit is cleared.
        this.bitField0_ &= -3;
        return this;
    }

    public int getDurationMs() {
        return this.durationMs_;
    }

    /**
     * Sets bit 4 even for 0, so an explicitly set zero duration is still serialized.
     */
    public VideoStruct setDurationMs(int value) {
        this.durationMs_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasDurationMs() {
        return (this.bitField0_ & 4) != 0;
    }

    public VideoStruct clearDurationMs() {
        this.durationMs_ = 0;
        // -5 is ~4, dropping only the duration bit.
        this.bitField0_ &= -5;
        return this;
    }

    public String getVid() {
        return this.vid_;
    }

    public VideoStruct setVid(String value) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 21043);
        if (patchProxyResult.isSupported) {
            return (VideoStruct) patchProxyResult.result;
        }
        if (value != null) {
            this.vid_ = value;
            this.bitField0_ |= 8;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasVid() {
        return (this.bitField0_ & 8) != 0;
    }

    public VideoStruct clearVid() {
        this.vid_ = "";
        // -9 is ~8, dropping only the vid bit.
        this.bitField0_ &= -9;
        return this;
    }

    public VideoStruct() {
        clear();
    }

    /**
     * Resets all values and presence bits; unlike the other methods here it has no hook check, so
     * its body always runs.
     */
    public VideoStruct clear() {
        this.bitField0_ = 0;
        this.videoModel_ = "";
        this.videoUrl_ = "";
        this.durationMs_ = 0;
        this.firstFrame = null;
        this.vid_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        Object[] objArr = {output};
        // The body runs only when the hook does not take over; fields go out in number order, with
        // strings and duration gated by their bits and firstFrame by being non-null.
        if (!PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 21036).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                output.writeString(1, this.videoModel_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeString(2, this.videoUrl_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.a(3, this.durationMs_);
            }
            if (this.firstFrame != null) {
                output.writeMessage(4, this.firstFrame);
            }
            if ((this.bitField0_ & 8) != 0) {
                output.writeString(5, this.vid_);
            }
            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21037);
        if (patchProxyResult.isSupported) {
            return ((Integer) patchProxyResult.result).intValue();
        }
        // Each branch must match the one in writeTo; e.g. with only bit 2 set and firstFrame null,
        // this sizes just the field-2 string plus whatever the base class adds.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.videoModel_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.videoUrl_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.g(3, this.durationMs_);
        }
        if (this.firstFrame != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, this.firstFrame);
        }
        if ((this.bitField0_ & 8) != 0) {
            return size + CodedOutputByteBufferNano.computeStringSize(5, this.vid_);
        }
        return size;
    }

    @Override
    public VideoStruct mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 21038);
        if (patchProxyResult.isSupported) {
            return (VideoStruct) patchProxyResult.result;
        }
        while (true) {
            int tag = input.readTag();
            // Tags are (field << 3) | wire type: 10, 18 and 42 are strings for fields 1, 2 and 5,
            // 34 is the field-4 image, and 24 is field 3 as a varint; each string or duration read
            // also sets its presence bit.
            if (tag != 0) {
                if (tag != 10) {
                    if (tag != 18) {
                        if (tag != 24) {
                            if (tag != 34) {
                                if (tag != 42) {
                                    // Unknown fields are skipped; a false return stops parsing
                                    // here.
                                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                                        return this;
                                    }
                                } else {
                                    this.vid_ = input.readString();
                                    this.bitField0_ |= 8;
                                }
                            } else {
                                // Reuses an existing firstFrame, so successive field-4 entries
                                // merge into one image.
                                if (this.firstFrame == null) {
                                    this.firstFrame = new ImageStruct();
                                }
                                input.readMessage(this.firstFrame);
                            }
                        } else {
                            this.durationMs_ = input.g();
                            this.bitField0_ |= 4;
                        }
                    } else {
                        this.videoUrl_ = input.readString();
                        this.bitField0_ |= 2;
                    }
                } else {
                    this.videoModel_ = input.readString();
                    this.bitField0_ |= 1;
                }
            } else {
                return this;
            }
        }
    }

    public static VideoStruct parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 21040);
        if (patchProxyResult.isSupported) {
            return (VideoStruct) patchProxyResult.result;
        }
        // A fresh instance is filled from the whole array; bad input raises
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new VideoStruct(), data);
    }

    public static VideoStruct parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 21039);
        if (patchProxyResult.isSupported) {
            return (VideoStruct) patchProxyResult.result;
        }
        // Reads from the given stream until tag 0 or until parseUnknownField returns false.
        return new VideoStruct().mergeFrom(input);
    }
}
