/*
 * Models a request with three optional 64-bit fields and two optional strings, and serializes them
 * as protocol buffer fields 1 to 5 through the nano runtime. Each field has a getter, a setter
 * that raises its own bit in bitField0_, a has-test and a clear method that resets the value and
 * drops the bit. writeTo and computeSerializedSize visit the fields in the same order, 1 to 5, and
 * skip any whose bit is clear. mergeFrom fills fields by tag in whatever order they arrive, and
 * the static parseFrom methods start it from a fresh, cleared instance.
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

public final class ReqOfUserAskQuestion extends MessageNano {
    /**
     * Lazily created, shared zero-length array returned by emptyArray.
     */
    private static volatile ReqOfUserAskQuestion[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static ReqOfUserAskQuestion[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfUserAskQuestion[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Presence bits, one per field: 0x1 lessonId_, 0x2 askTime_, 0x4 askTimeInVideo_, 0x8
     * videoId_, 0x10 audioId_; for example setLessonId(5) followed by setVideoId("v") leaves 0x9,
     * so only fields 1 and 4 are written.
     */
    private int bitField0_;
    private long lessonId_;
    private long askTime_;
    private long askTimeInVideo_;
    private String videoId_;
    private String audioId_;

    public long getLessonId() {
        return lessonId_;
    }

    public ReqOfUserAskQuestion setLessonId(long value) {
        lessonId_ = value;
        // The bit is raised even for 0, so an explicit zero is still serialized, unlike a cleared
        // field.
        bitField0_ |= 0x00000001;
        return this;
    }

    public boolean hasLessonId() {
        return (bitField0_ & 0x00000001) != 0;
    }

    public ReqOfUserAskQuestion clearLessonId() {
        // Clearing resets the value to 0 and drops bit 0x1, so hasLessonId turns false and field 1
        // is left out.
        lessonId_ = 0L;
        bitField0_ &= ~0x00000001;
        return this;
    }

    public long getAskTime() {
        return askTime_;
    }

    public ReqOfUserAskQuestion setAskTime(long value) {
        askTime_ = value;
        bitField0_ |= 0x00000002;
        return this;
    }

    public boolean hasAskTime() {
        return (bitField0_ & 0x00000002) != 0;
    }

    public ReqOfUserAskQuestion clearAskTime() {
        askTime_ = 0L;
        bitField0_ &= ~0x00000002;
        return this;
    }

    public long getAskTimeInVideo() {
        return askTimeInVideo_;
    }

    public ReqOfUserAskQuestion setAskTimeInVideo(long value) {
        askTimeInVideo_ = value;
        bitField0_ |= 0x00000004;
        return this;
    }

    public boolean hasAskTimeInVideo() {
        return (bitField0_ & 0x00000004) != 0;
    }

    public ReqOfUserAskQuestion clearAskTimeInVideo() {
        askTimeInVideo_ = 0L;
        bitField0_ &= ~0x00000004;
        return this;
    }

    public String getVideoId() {
        return videoId_;
    }

    public ReqOfUserAskQuestion setVideoId(String value) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19852);
        if (patchProxyResult.isSupported) {
            return (ReqOfUserAskQuestion) patchProxyResult.result;
        }
        // videoId_ must stay non-null because writeTo and computeSerializedSize pass it straight
        // to the string encoders once bit 0x8 is set.
        if (value == null) {
            throw new NullPointerException();
        }
        videoId_ = value;
        // Bit 0x8 ties this value to field number 4 in writeTo, computeSerializedSize and
        // mergeFrom.
        bitField0_ |= 0x00000008;
        return this;
    }

    public boolean hasVideoId() {
        return (bitField0_ & 0x00000008) != 0;
    }

    public ReqOfUserAskQuestion clearVideoId() {
        videoId_ = "";
        bitField0_ &= ~0x00000008;
        return this;
    }

    public String getAudioId() {
        return audioId_;
    }

    public ReqOfUserAskQuestion setAudioId(String value) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19856);
        if (patchProxyResult.isSupported) {
            return (ReqOfUserAskQuestion) patchProxyResult.result;
        }
        if (value == null) {
            throw new NullPointerException();
        }
        audioId_ = value;
        // Bit 0x10 belongs to audioId_, which is field number 5 on the wire.
        bitField0_ |= 0x00000010;
        return this;
    }

    public boolean hasAudioId() {
        return (bitField0_ & 0x00000010) != 0;
    }

    public ReqOfUserAskQuestion clearAudioId() {
        audioId_ = "";
        bitField0_ &= ~0x00000010;
        return this;
    }

    public ReqOfUserAskQuestion() {
        clear();
    }

    public ReqOfUserAskQuestion clear() {
        // Dropping every bit at once makes all five fields absent, so a cleared message serializes
        // to nothing from these fields.
        bitField0_ = 0;
        lessonId_ = 0L;
        askTime_ = 0L;
        askTimeInVideo_ = 0L;
        videoId_ = "";
        audioId_ = "";
        // -1 tells the MessageNano base that any cached size is out of date after the reset.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19850).isSupported) {
            return;
        }
        // Fields are written in ascending field-number order, 1 through 5, and each is guarded by
        // its own presence bit.
        if ((bitField0_ & 0x00000001) != 0) {
            output.b(1, lessonId_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.b(2, askTime_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            output.b(3, askTimeInVideo_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            output.writeString(4, videoId_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            output.writeString(5, audioId_);
        }
        // The base class call comes after this class's own fields.
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19851);
        if (patchProxyResult.isSupported) {
            return ((Integer) patchProxyResult.result).intValue();
        }
        // Each guard here mirrors the matching one in writeTo; if the two disagreed, the
        // precomputed size would not match the bytes written.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano
                    .g(1, lessonId_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano
                    .g(2, askTime_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += CodedOutputByteBufferNano
                    .g(3, askTimeInVideo_);
        }
        // Example: videoId_ "v1" adds 1 tag byte + 1 length byte + 2 data bytes = 4 bytes.
        if ((bitField0_ & 0x00000008) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(4, videoId_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(5, audioId_);
        }
        return size;
    }

    @Override
    public ReqOfUserAskQuestion mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19854);
        if (patchProxyResult.isSupported) {
            return (ReqOfUserAskQuestion) patchProxyResult.result;
        }
        while (true) {
            // readTag returns 0 at the end of the input, which ends parsing with whatever fields
            // have been seen.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Unrecognised fields are skipped and not stored, so rewriting this message
                    // drops them; a false result stops the loop.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Tags 8, 16 and 24 are fields 1, 2 and 3 with wire type 0: (1 << 3) | 0 = 8, (2
                // << 3) | 0 = 16, (3 << 3) | 0 = 24.
                case 8: {
                    lessonId_ = input.f();
                    bitField0_ |= 0x00000001;
                    break;
                }
                case 16: {
                    askTime_ = input.f();
                    bitField0_ |= 0x00000002;
                    break;
                }
                case 24: {
                    askTimeInVideo_ = input.f();
                    bitField0_ |= 0x00000004;
                    break;
                }
                // Tags 34 and 42 are fields 4 and 5 with wire type 2, length-delimited: (4 << 3) |
                // 2 = 34, (5 << 3) | 2 = 42.
                case 34: {
                    videoId_ = input.readString();
                    bitField0_ |= 0x00000008;
                    break;
                }
                // As in every case here, a repeated field overwrites the earlier value and sets
                // the same presence bit again.
                case 42: {
                    audioId_ = input.readString();
                    bitField0_ |= 0x00000010;
                    break;
                }
            }
        }
    }

    public static ReqOfUserAskQuestion parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19855);
        if (patchProxyResult.isSupported) {
            return (ReqOfUserAskQuestion) patchProxyResult.result;
        }
        // Parses the whole byte array into a fresh instance; malformed input surfaces as
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new ReqOfUserAskQuestion(), data);
    }

    public static ReqOfUserAskQuestion parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19853);
        if (patchProxyResult.isSupported) {
            return (ReqOfUserAskQuestion) patchProxyResult.result;
        }
        // Because the new instance starts cleared, any field missing from the input reads back as
        // 0 or "" with its has-test false.
        return new ReqOfUserAskQuestion().mergeFrom(input);
    }
}
