/*
 * Holds one audio segment as three optional protobuf fields: the string vid_ in field 1 and the
 * int32 values startAtMs_ and durationMs_ in fields 2 and 3. Setters record presence in
 * bitField0_, with 1 for vid_, 2 for startAtMs_ and 4 for durationMs_. writeTo,
 * computeSerializedSize and mergeFrom emit or set only the fields whose bits are on. Parsing reads
 * tags until the input ends, and a later occurrence of a field overwrites an earlier one. Most
 * methods first let PatchProxy supply a redirected result instead of running the body.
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

public final class KSongAudioSegment extends MessageNano {
    private static volatile KSongAudioSegment[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    private int bitField0_;
    private int durationMs_;
    private int startAtMs_;
    /**
     * clear and clearVid reset it to an empty string, and setVid refuses null.
     */
    private String vid_;

    public static KSongAudioSegment[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new KSongAudioSegment[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getVid() {
        return this.vid_;
    }

    public KSongAudioSegment setVid(String vid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{vid}, this, changeQuickRedirect, false, 18663);
        if (result.isSupported) {
            return (KSongAudioSegment) result.result;
        }
        // Null is rejected before any state changes, so the presence bit is only ever raised
        // together with a stored value.
        if (vid != null) {
            this.vid_ = vid;
            this.bitField0_ |= 1;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasVid() {
        return (this.bitField0_ & 1) != 0;
    }

    public KSongAudioSegment clearVid() {
        this.vid_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public int getStartAtMs() {
        return this.startAtMs_;
    }

    public KSongAudioSegment setStartAtMs(int startAtMs) {
        this.startAtMs_ = startAtMs;
        // Bit 2 makes writeTo emit field 2 even for 0, which an unset field would not.
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasStartAtMs() {
        return (this.bitField0_ & 2) != 0;
    }

    public KSongAudioSegment clearStartAtMs() {
        this.startAtMs_ = 0;
        // -3 is ~2, clearing only bit 2 and leaving the vid and duration bits untouched.
        this.bitField0_ &= -3;
        return this;
    }

    public int getDurationMs() {
        return this.durationMs_;
    }

    public KSongAudioSegment setDurationMs(int durationMs) {
        this.durationMs_ = durationMs;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasDurationMs() {
        return (this.bitField0_ & 4) != 0;
    }

    public KSongAudioSegment clearDurationMs() {
        this.durationMs_ = 0;
        this.bitField0_ &= -5;
        return this;
    }

    public KSongAudioSegment() {
        clear();
    }

    public KSongAudioSegment clear() {
        this.bitField0_ = 0;
        this.vid_ = "";
        this.startAtMs_ = 0;
        this.durationMs_ = 0;
        // Marks the cached size as unknown so it is recomputed after the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 18658).isSupported) {
            return;
        }
        // Written in field-number order; a negative int32 is encoded as a ten-byte varint, so
        // negative start or duration values enlarge the message.
        if ((this.bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.writeString(1, this.vid_);
        }
        if ((this.bitField0_ & 2) != 0) {
            codedOutputByteBufferNano.writeInt32(2, this.startAtMs_);
        }
        if ((this.bitField0_ & 4) != 0) {
            codedOutputByteBufferNano.writeInt32(3, this.durationMs_);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18659);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Has to match writeTo exactly; for example vid "ab", start 1000 and duration 500 give 4 +
        // 3 + 3 = 10 bytes beyond the base size.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.vid_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(2, this.startAtMs_);
        }
        return (this.bitField0_ & 4) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(3, this.durationMs_) : computeSerializedSize;
    }

    @Override
    public KSongAudioSegment mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18662);
        if (result.isSupported) {
            return (KSongAudioSegment) result.result;
        }
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // 10 is field 1 length-delimited, and 16 and 24 are fields 2 and 3 as varints; the
            // nesting tests them in that order before falling back to skipping.
            if (tag != 10) {
                if (tag != 16) {
                    if (tag != 24) {
                        // A false result stops parsing and returns the fields gathered so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        this.durationMs_ = input.readInt32();
                        this.bitField0_ |= 4;
                    }
                } else {
                    this.startAtMs_ = input.readInt32();
                    this.bitField0_ |= 2;
                }
            } else {
                this.vid_ = input.readString();
                this.bitField0_ |= 1;
            }
        }
    }

    public static KSongAudioSegment parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18660);
        if (result.isSupported) {
            return (KSongAudioSegment) result.result;
        }
        return MessageNano.mergeFrom(new KSongAudioSegment(), data);
    }

    public static KSongAudioSegment parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18661);
        if (result.isSupported) {
            return (KSongAudioSegment) result.result;
        }
        return new KSongAudioSegment().mergeFrom(input);
    }
}
