/*
 * Message with two optional strings under fields 1 and 2 and an optional int under field 3, each
 * with its own presence bit (1, 2, 4) in bitField0_. Setters set the bit, clearers reset the value
 * and remove the bit, and the has-methods test it. writeTo and computeSerializedSize emit or count
 * a field only when its bit is set. mergeFrom reads tags 10, 18 and 24 into the three fields and
 * hands any other tag to WireFormatNano.a, and parseFrom runs it on a fresh instance. Several
 * methods first defer to PatchProxy and return its result when it reports support.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class AudioStruct extends com.google.protobuf.nano.MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static volatile AudioStruct[] _emptyArray;
    private String audioUrl_;
    /**
     * Bits 1, 2 and 4 mark vid_, audioUrl_ and duration_; after setVid and setDuration the value
     * is 5.
     */
    private int bitField0_;
    /**
     * Neither the setter nor mergeFrom checks the range, so negative values pass through
     * unchanged.
     */
    private int duration_;
    private String vid_;

    public static AudioStruct[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (com.google.protobuf.nano.InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new AudioStruct[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getVid() {
        return this.vid_;
    }

    public AudioStruct setVid(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 17820);
        if (proxy.isSupported) {
            return (AudioStruct) proxy.result;
        }
        // Null is refused with NullPointerException rather than stored; "" is accepted and still
        // sets bit 1.
        if (value != null) {
            this.vid_ = value;
            this.bitField0_ |= 1;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasVid() {
        return (this.bitField0_ & 1) != 0;
    }

    public AudioStruct clearVid() {
        this.vid_ = "";
        // -2 keeps every bit but 1, so 7 becomes 6 and the other two fields stay present.
        this.bitField0_ &= -2;
        return this;
    }

    public String getAudioUrl() {
        return this.audioUrl_;
    }

    public AudioStruct setAudioUrl(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 17817);
        if (proxy.isSupported) {
            return (AudioStruct) proxy.result;
        }
        // Same null rule as setVid, using bit 2.
        if (value != null) {
            this.audioUrl_ = value;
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
        // -3 clears only bit 2, so 7 becomes 5.
        this.bitField0_ &= -3;
        return this;
    }

    public int getDuration() {
        return this.duration_;
    }

    public AudioStruct setDuration(int value) {
        // A primitive needs no null check; setDuration(0) still sets bit 4, so field 3 is written
        // with value 0.
        this.duration_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasDuration() {
        return (this.bitField0_ & 4) != 0;
    }

    public AudioStruct clearDuration() {
        this.duration_ = 0;
        // -5 clears only bit 4, so 7 becomes 3.
        this.bitField0_ &= -5;
        return this;
    }

    public AudioStruct() {
        clear();
    }

    public AudioStruct clear() {
        this.bitField0_ = 0;
        this.vid_ = "";
        this.audioUrl_ = "";
        this.duration_ = 0;
        // Marks the base class's cached size as not yet computed, since every field was just
        // reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 17815).isSupported) {
            // Fields are written in ascending order 1, 2, 3, each only when its bit is set,
            // regardless of whether the value is empty or zero.
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.a(1, this.vid_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.a(2, this.audioUrl_);
            }
            if ((this.bitField0_ & 4) != 0) {
                codedOutputByteBufferNano.a(3, this.duration_);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17816);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(1, this.vid_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(2, this.audioUrl_);
        }
        // Counts field 3 only under bit 4, matching writeTo, so the size agrees with the bytes
        // written.
        return (this.bitField0_ & 4) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.g(3, this.duration_) : computeSerializedSize;
    }

    @Override
    public AudioStruct mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 17818);
        if (proxy.isSupported) {
            return (AudioStruct) proxy.result;
        }
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // Tags 10 and 18 are fields 1 and 2 with wire type 2 (1 << 3 | 2 and 2 << 3 | 2); a
            // repeated occurrence replaces the earlier string.
            if (tag == 10) {
                this.vid_ = input.k();
                this.bitField0_ |= 1;
            } else if (tag == 18) {
                this.audioUrl_ = input.k();
                this.bitField0_ |= 2;
            } else if (tag != 24) {
                // A false result from WireFormatNano.a stops parsing and returns the fields read so far.
                if (!WireFormatNano.a(input, tag)) {
                    return this;
                }
            } else {
                // Tag 24 is field 3 as a varint (3 << 3 | 0).
                this.duration_ = input.g();
                this.bitField0_ |= 4;
            }
        }
    }

    public static AudioStruct parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bytes}, null, changeQuickRedirect, true, 17819);
        if (proxy.isSupported) {
            return (AudioStruct) proxy.result;
        }
        // Starts from a freshly cleared instance, so only fields present in the bytes end up with
        // their bits set.
        return (AudioStruct) com.google.protobuf.nano.MessageNano.mergeFrom(new AudioStruct(), bytes);
    }

    public static AudioStruct parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 17821);
        if (proxy.isSupported) {
            return (AudioStruct) proxy.result;
        }
        // Same as the byte-array form, but reads from a stream the caller supplies.
        return new AudioStruct().mergeFrom(input);
    }
}
