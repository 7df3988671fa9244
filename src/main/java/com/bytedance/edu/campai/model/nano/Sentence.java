/*
 * Holds a pair of strings, source and target, plus an optional nested AudioStruct, as a protobuf
 * nano message. The two strings carry presence bits that are set by their setters or by parsing,
 * while the audio message counts as present whenever it is non-null. writeTo and
 * computeSerializedSize handle fields 1 to 3 with matching checks, and mergeFrom reads them back,
 * merging repeated audio data into one AudioStruct instance. The string setters, serialization,
 * parsing and both parseFrom factories consult PatchProxy first.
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

public final class Sentence extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static volatile Sentence[] _emptyArray;
    /**
     * Present whenever non-null; it has no bit in bitField0_.
     */
    public AudioStruct audio;
    /**
     * Bit 0 (value 1) marks source_, and bit 1 (value 2) marks target_.
     */
    private int bitField0_;
    private String source_;
    private String target_;

    public Sentence() {
        clear();
    }

    public static Sentence[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Sentence[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getSource() {
        return this.source_;
    }

    /**
     * Rejects null with NullPointerException; a non-null string is stored and marked present.
     */
    public Sentence setSource(String string) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{string}, this, changeQuickRedirect, false, 20723);
        if (proxy.isSupported) {
            return (Sentence) proxy.result;
        }
        if (string != null) {
            this.source_ = string;
            this.bitField0_ |= 1;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasSource() {
        return (this.bitField0_ & 1) != 0;
    }

    public Sentence clearSource() {
        this.source_ = "";
        // -2 keeps every bit except bit 0.
        this.bitField0_ &= -2;
        return this;
    }

    public String getTarget() {
        return this.target_;
    }

    /**
     * Follows the same rules as setSource, but sets bit 1.
     */
    public Sentence setTarget(String string) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{string}, this, changeQuickRedirect, false, 20724);
        if (proxy.isSupported) {
            return (Sentence) proxy.result;
        }
        if (string != null) {
            this.target_ = string;
            this.bitField0_ |= 2;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasTarget() {
        return (this.bitField0_ & 2) != 0;
    }

    public Sentence clearTarget() {
        this.target_ = "";
        // -3 clears only the target bit.
        this.bitField0_ &= -3;
        return this;
    }

    /**
     * Resets both strings, drops audio and marks the cached size as stale with -1.
     */
    public Sentence clear() {
        this.bitField0_ = 0;
        this.source_ = "";
        this.target_ = "";
        this.audio = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 20719).isSupported) {
            return;
        }
        // Strings are emitted according to their presence bits, not their content, so a set string
        // is always written.
        if ((this.bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.writeString(1, this.source_);
        }
        if ((this.bitField0_ & 2) != 0) {
            codedOutputByteBufferNano.writeString(2, this.target_);
        }
        // Field 3 goes out as a length-delimited nested message only when audio is non-null.
        AudioStruct audioStruct = this.audio;
        if (audioStruct != null) {
            codedOutputByteBufferNano.b(3, audioStruct);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20721);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Matches writeTo field for field; the audio branch returns early with its size added.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.source_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.target_);
        }
        AudioStruct audioStruct = this.audio;
        if (audioStruct != null) {
            return computeSerializedSize + CodedOutputByteBufferNano.d(3, audioStruct);
        }
        return computeSerializedSize;
    }

    @Override
    public Sentence mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20718);
        if (proxy.isSupported) {
            return (Sentence) proxy.result;
        }
        while (true) {
            // Tags 10 and 18 are fields 1 and 2, both length-delimited strings; 26 is field 3, the
            // audio message.
            int tag = input.a();
            if (tag != 0) {
                if (tag != 10) {
                    if (tag != 18) {
                        if (tag != 26) {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                        } else {
                            // An existing AudioStruct is reused, so later field-3 data merges into
                            // it instead of replacing it.
                            if (this.audio == null) {
                                this.audio = new AudioStruct();
                            }
                            input.readMessage(this.audio);
                        }
                    } else {
                        this.target_ = input.k();
                        this.bitField0_ |= 2;
                    }
                } else {
                    // A repeated field 1 overwrites the earlier source, so the last value wins;
                    // field 2 behaves the same way.
                    this.source_ = input.k();
                    this.bitField0_ |= 1;
                }
            } else {
                return this;
            }
        }
    }

    /**
     * Builds a new Sentence from a complete byte array; malformed data surfaces as
     * InvalidProtocolBufferNanoException.
     */
    public static Sentence parseFrom(byte[] array) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{array}, null, changeQuickRedirect, true, 20722);
        if (proxy.isSupported) {
            return (Sentence) proxy.result;
        }
        return MessageNano.mergeFrom(new Sentence(), array);
    }

    /**
     * Builds a new Sentence and fills it from the stream's current position.
     */
    public static Sentence parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20720);
        if (proxy.isSupported) {
            return (Sentence) proxy.result;
        }
        return new Sentence().mergeFrom(input);
    }
}
