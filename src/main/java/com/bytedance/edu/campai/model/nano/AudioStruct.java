/*
 * Holds a protocol-buffer nano message of four optional scalar fields and converts it to and from
 * the wire format. The fields are videoModel (1), audioUrl (2), durationMs (3) and vid (4).
 * Presence is kept in bitField0_ with bits 1, 2, 4 and 8 in that order: setters raise a bit, clear
 * methods lower it, and writeTo, computeSerializedSize and mergeFrom act only on fields whose bit
 * is set. The constructor calls clear, so a new instance has empty strings, zero duration and no
 * bits set. The parse methods, the string setters, writeTo, computeSerializedSize and mergeFrom
 * first ask PatchProxy and return its result when it reports isSupported.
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

public final class AudioStruct extends MessageNano {
    /**
     * Zero-length array created lazily by emptyArray and shared by all its callers.
     */
    private static volatile AudioStruct[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    private String audioUrl_;
    /**
     * Bit 1 videoModel, 2 audioUrl, 4 durationMs, 8 vid; a field holding its default is still
     * written while its bit is set.
     */
    private int bitField0_;
    private int durationMs_;
    private String vid_;
    private String videoModel_;

    public AudioStruct() {
        clear();
    }

    /**
     * Same double-checked lazy creation as the other message types, guarded by the library's
     * shared lock.
     */
    public static AudioStruct[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AudioStruct[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Parses the whole array into a fresh instance; malformed or truncated bytes raise
     * InvalidProtocolBufferNanoException.
     */
    public static AudioStruct parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18227);
        if (proxy.isSupported) {
            return (AudioStruct) proxy.result;
        }
        return MessageNano.mergeFrom(new AudioStruct(), data);
    }

    public static AudioStruct parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18228);
        if (proxy.isSupported) {
            return (AudioStruct) proxy.result;
        }
        return new AudioStruct().mergeFrom(input);
    }

    public String getVideoModel() {
        return this.videoModel_;
    }

    /**
     * Null is rejected with NullPointerException so a set bit always pairs with a non-null string.
     */
    public AudioStruct setVideoModel(String videoModel) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{videoModel}, this, changeQuickRedirect, false, 18223);
        if (proxy.isSupported) {
            return (AudioStruct) proxy.result;
        }
        if (videoModel != null) {
            this.videoModel_ = videoModel;
            this.bitField0_ |= 1;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasVideoModel() {
        return (this.bitField0_ & 1) != 0;
    }

    public AudioStruct clearVideoModel() {
        this.videoModel_ = "";
        // -2 is ~1, clearing only the videoModel bit; -3, -5 and -9 below clear bits 2, 4 and 8.
        this.bitField0_ &= -2;
        return this;
    }

    public String getAudioUrl() {
        return this.audioUrl_;
    }

    public AudioStruct setAudioUrl(String audioUrl) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{audioUrl}, this, changeQuickRedirect, false, 18229);
        if (proxy.isSupported) {
            return (AudioStruct) proxy.result;
        }
        if (audioUrl != null) {
            this.audioUrl_ = audioUrl;
            this.bitField0_ |= 2;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasAudioUrl() {
        return (this.bitField0_ & 2) != 0;
    }

    public AudioStruct clearAudioUrl() {
        this.audioUrl_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public int getDurationMs() {
        return this.durationMs_;
    }

    /**
     * No range check: a negative or zero duration is stored and marked present like any other int.
     */
    public AudioStruct setDurationMs(int durationMs) {
        this.durationMs_ = durationMs;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasDurationMs() {
        return (this.bitField0_ & 4) != 0;
    }

    public AudioStruct clearDurationMs() {
        this.durationMs_ = 0;
        this.bitField0_ &= -5;
        return this;
    }

    public String getVid() {
        return this.vid_;
    }

    public AudioStruct setVid(String vid) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{vid}, this, changeQuickRedirect, false, 18230);
        if (proxy.isSupported) {
            return (AudioStruct) proxy.result;
        }
        if (vid != null) {
            this.vid_ = vid;
            this.bitField0_ |= 8;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasVid() {
        return (this.bitField0_ & 8) != 0;
    }

    public AudioStruct clearVid() {
        this.vid_ = "";
        this.bitField0_ &= -9;
        return this;
    }

    /**
     * Unlike the other overrides, clear does not consult PatchProxy; setting cachedSize to -1
     * forces the size to be recomputed.
     */
    public AudioStruct clear() {
        this.bitField0_ = 0;
        this.videoModel_ = "";
        this.audioUrl_ = "";
        this.durationMs_ = 0;
        this.vid_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // Fields are written in field-number order 1 to 4, each only when its presence bit is set,
        // followed by the base-class output.
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 18224).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.writeString(1, this.videoModel_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.writeString(2, this.audioUrl_);
            }
            if ((this.bitField0_ & 4) != 0) {
                codedOutputByteBufferNano.a(3, this.durationMs_);
            }
            if ((this.bitField0_ & 8) != 0) {
                codedOutputByteBufferNano.writeString(4, this.vid_);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        // Must stay in step with writeTo, covering the same four fields under the same bit tests,
        // so a length prefix written by an enclosing message matches the bytes produced.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18225);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.videoModel_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.audioUrl_);
        }
        if ((this.bitField0_ & 4) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(3, this.durationMs_);
        }
        return (this.bitField0_ & 8) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(4, this.vid_) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public AudioStruct mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18226);
        if (proxy.isSupported) {
            return (AudioStruct) proxy.result;
        }
        while (true) {
            // Tags combine field number and wire type as number*8 + type: 10, 18 and 34 are
            // strings for fields 1, 2 and 4, and 24 is field 3 with wire type 0.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // A repeated occurrence of a field overwrites the earlier value.
            if (tag == 10) {
                this.videoModel_ = input.readString();
                this.bitField0_ |= 1;
            } else if (tag == 18) {
                this.audioUrl_ = input.readString();
                this.bitField0_ |= 2;
            } else if (tag == 24) {
                this.durationMs_ = input.g();
                this.bitField0_ |= 4;
            } else if (tag != 34) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.vid_ = input.readString();
                this.bitField0_ |= 8;
            }
        }
    }
}
