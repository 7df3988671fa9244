/*
 * Holds one protobuf nano message with a string statement at field 1 and a nested AudioStruct at
 * field 2, and converts it to and from the wire form. setStatement and mergeFrom record the
 * string's presence in bit 1 of bitField0_, while the audio message counts as present whenever it
 * is non-null. writeTo and computeSerializedSize both read that same state, so they agree on which
 * fields go out. All methods except the simple accessors first ask PatchProxy whether a redirect
 * handles the call and, if so, return its result instead of running their own body.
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

public final class SentenceCh extends MessageNano {
    /**
     * Shared zero-length array created on first use; the volatile field plus the second null check
     * inside the lock mean racing threads publish only one instance.
     */
    private static volatile SentenceCh[] _emptyArray;
    /**
     * When PatchProxy reports a call as supported for this redirect, the method returns the
     * proxy's result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Has no presence bit: null means absent, so assigning null drops field 2 from the output.
     */
    public AudioStruct audio;
    /**
     * The 1 bit marks statement_ as explicitly set, including when it was set to an empty value.
     */
    private int bitField0_;
    private String statement_;

    public static SentenceCh[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SentenceCh[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getStatement() {
        return this.statement_;
    }

    public SentenceCh setStatement(String value) {
        // The cast assumes any redirect that claims the call returns a SentenceCh.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 20729);
        if (proxy.isSupported) {
            return (SentenceCh) proxy.result;
        }
        // Null is refused with NullPointerException rather than stored, so statement_ never holds
        // null.
        if (value != null) {
            this.statement_ = value;
            this.bitField0_ |= 1;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasStatement() {
        return (this.bitField0_ & 1) != 0;
    }

    public SentenceCh clearStatement() {
        this.statement_ = "";
        // -2 is ~1 in two's complement, so only the 1 bit is cleared; a mask of 1 becomes 0.
        this.bitField0_ &= -2;
        return this;
    }

    public SentenceCh() {
        // Delegating to clear() makes a new instance start in exactly the state clear() leaves
        // behind.
        clear();
    }

    public SentenceCh clear() {
        this.bitField0_ = 0;
        this.statement_ = "";
        this.audio = null;
        // -1 marks the cached size as unknown, so it is computed again for the new contents.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20725).isSupported) {
            return;
        }
        // The check is on the bit, not the value, so a statement set explicitly to the default is
        // still written.
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.statement_);
        }
        AudioStruct audioStruct = this.audio;
        if (audioStruct != null) {
            output.b(2, audioStruct);
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20726);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Must add exactly the fields writeTo emits under the same conditions, or the size
        // reserved and the bytes written disagree.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.statement_);
        }
        AudioStruct audioStruct = this.audio;
        return audioStruct != null ? size + CodedOutputByteBufferNano.d(2, audioStruct) : size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public SentenceCh mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20728);
        if (proxy.isSupported) {
            return (SentenceCh) proxy.result;
        }
        while (true) {
            // Tags follow (field number << 3) | wire type; a 0 ends the loop and returns the
            // message read so far.
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // 10 is (1 << 3) | 2, field 1 length-delimited; 18 is (2 << 3) | 2, field 2 as an
            // embedded message.
            if (tag == 10) {
                this.statement_ = input.readString();
                this.bitField0_ |= 1;
            } else if (tag != 18) {
                // Any other tag goes to parseUnknownField; when that returns false, parsing stops
                // and the partly filled message is returned.
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // An existing AudioStruct is reused, so repeated field 2 entries merge into one
                // object rather than replacing it.
                if (this.audio == null) {
                    this.audio = new AudioStruct();
                }
                input.readMessage(this.audio);
            }
        }
    }

    public static SentenceCh parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20730);
        if (proxy.isSupported) {
            return (SentenceCh) proxy.result;
        }
        // Fills a fresh instance from the whole array; malformed bytes surface as
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new SentenceCh(), data);
    }

    public static SentenceCh parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20727);
        if (proxy.isSupported) {
            return (SentenceCh) proxy.result;
        }
        return new SentenceCh().mergeFrom(input);
    }
}
