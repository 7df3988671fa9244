/*
 * Describes an audio question stem as a protobuf nano message: a nested AudioStruct (field 1), an
 * optional text string (field 2) and a nested ImageStruct (field 3). Only the text uses a presence
 * bit in bitField0_; the two nested messages are present when non-null. writeTo and
 * computeSerializedSize handle fields 1 to 3 in order under matching conditions. mergeFrom fills
 * the fields from tagged input, merging into nested objects that already exist. Methods that go
 * through PatchProxy return the redirect's result when it is supported and otherwise run their own
 * body.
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

public final class QuestionAudioStem extends MessageNano {
    private static volatile QuestionAudioStem[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit 1 tracks originText_; no other bits are used.
     */
    private int bitField0_;
    private String originText_;
    /**
     * Null means absent; any non-null value is written, even an empty one.
     */
    public AudioStruct questionAudioStem;
    public ImageStruct speakerAvatar;

    /**
     * Lazily creates one shared zero-length array under the library lock.
     */
    public static QuestionAudioStem[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new QuestionAudioStem[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getOriginText() {
        return this.originText_;
    }

    public QuestionAudioStem setOriginText(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 19287);
        if (proxy.isSupported) {
            return (QuestionAudioStem) proxy.result;
        } else if (str != null) {
            this.originText_ = str;
            // Setting bit 1 makes writeTo emit field 2 even for an empty string.
            this.bitField0_ |= 1;
            return this;
        } else {
            // Null is rejected, so originText_ is never null after a set.
            throw new NullPointerException();
        }
    }

    public boolean hasOriginText() {
        return (this.bitField0_ & 1) != 0;
    }

    public QuestionAudioStem clearOriginText() {
        this.originText_ = "";
        // -2 is ~1, which clears the text bit while the string goes back to empty.
        this.bitField0_ &= -2;
        return this;
    }

    public QuestionAudioStem() {
        // Starts cleared: nested messages null, text empty and no bits set.
        clear();
    }

    public QuestionAudioStem clear() {
        this.bitField0_ = 0;
        this.questionAudioStem = null;
        this.originText_ = "";
        this.speakerAvatar = null;
        // -1 marks the cached size as not yet computed.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 19284).isSupported) {
            return;
        }
        AudioStruct audioStruct = this.questionAudioStem;
        if (audioStruct != null) {
            codedOutputByteBufferNano.b(1, audioStruct);
        }
        // Field 2 sits between the two nested messages, so output stays in field-number order.
        if ((this.bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.writeString(2, this.originText_);
        }
        ImageStruct imageStruct = this.speakerAvatar;
        if (imageStruct != null) {
            codedOutputByteBufferNano.b(3, imageStruct);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19285);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        // Adds one term per field that writeTo would write, under the same null and bit checks; a
        // mismatch would make the computed size disagree with the written bytes.
        int computeSerializedSize = super.computeSerializedSize();
        AudioStruct audioStruct = this.questionAudioStem;
        if (audioStruct != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(1, audioStruct);
        }
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.originText_);
        }
        ImageStruct imageStruct = this.speakerAvatar;
        // Example: with only originText_ set, the result is the base size plus
        // computeStringSize(2, originText_), since both nested messages are null.
        return imageStruct != null ? computeSerializedSize + CodedOutputByteBufferNano.d(3, imageStruct) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public QuestionAudioStem mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19286);
        if (proxy.isSupported) {
            return (QuestionAudioStem) proxy.result;
        }
        while (true) {
            // Tag 10 is field 1, 18 is field 2 and 26 is field 3, all length-delimited; a tag of 0
            // ends the input, and other tags go to parseUnknownField.
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            if (tag != 10) {
                if (tag != 18) {
                    if (tag != 26) {
                        // A false result from parseUnknownField stops parsing and returns what was
                        // read so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        // Reuses an existing avatar, so readMessage merges into it rather than
                        // replacing it.
                        if (this.speakerAvatar == null) {
                            this.speakerAvatar = new ImageStruct();
                        }
                        input.readMessage(this.speakerAvatar);
                    }
                } else {
                    // A later field-2 entry overwrites an earlier one.
                    this.originText_ = input.readString();
                    this.bitField0_ |= 1;
                }
            } else {
                // Same reuse as for the avatar: repeated field-1 entries merge into one
                // AudioStruct.
                if (this.questionAudioStem == null) {
                    this.questionAudioStem = new AudioStruct();
                }
                input.readMessage(this.questionAudioStem);
            }
        }
    }

    /**
     * Parses the whole array into a fresh instance; malformed bytes raise
     * InvalidProtocolBufferNanoException.
     */
    public static QuestionAudioStem parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bArr}, null, changeQuickRedirect, true, 19288);
        if (proxy.isSupported) {
            return (QuestionAudioStem) proxy.result;
        }
        return MessageNano.mergeFrom(new QuestionAudioStem(), bArr);
    }

    /**
     * Reads into a fresh instance from the stream's current position.
     */
    public static QuestionAudioStem parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19289);
        if (proxy.isSupported) {
            return (QuestionAudioStem) proxy.result;
        }
        return new QuestionAudioStem().mergeFrom(input);
    }
}
