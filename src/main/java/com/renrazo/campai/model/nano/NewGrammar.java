/*
 * Holds a protobuf-nano message with two sub-messages, a Grammar and an AudioStruct, plus an
 * optional string user level, and converts it to and from the wire format. A sub-message counts as
 * present when non-null. The string's presence is bit 1 of bitField0_, which setUserLevel,
 * clearUserLevel, clear and mergeFrom maintain and which writeTo and computeSerializedSize read.
 * The setter and the serialization and parse methods first pass their arguments to
 * PatchProxy.proxy and return its result when it reports isSupported.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class NewGrammar extends com.google.protobuf.nano.MessageNano {
    private static volatile NewGrammar[] _emptyArray;
    /**
     * Only bit 1 is used; it marks userLevel_ as set.
     */
    private int bitField0_;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * grammar and userAudio have no presence bits; null means the field is left out of writeTo and
     * the size.
     */
    public Grammar grammar;
    public AudioStruct userAudio;
    private String userLevel_;

    /**
     * Creates the shared zero-length array once, locking on InternalNano.c; the inner check stops
     * a racing thread from making another.
     */
    public static NewGrammar[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (com.google.protobuf.nano.InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new NewGrammar[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getUserLevel() {
        return this.userLevel_;
    }

    public NewGrammar setUserLevel(String userLevel) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{userLevel}, this, changeQuickRedirect, false, 18279);
        if (proxy.isSupported) {
            return (NewGrammar) proxy.result;
        }
        // Null throws NullPointerException and leaves the field and bit unchanged; a non-null
        // value, even "", sets bit 1.
        if (userLevel != null) {
            this.userLevel_ = userLevel;
            this.bitField0_ |= 1;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasUserLevel() {
        return (this.bitField0_ & 1) != 0;
    }

    public NewGrammar clearUserLevel() {
        this.userLevel_ = "";
        // -2 is ~1, so only bit 1 is cleared.
        this.bitField0_ &= -2;
        return this;
    }

    public NewGrammar() {
        clear();
    }

    /**
     * No PatchProxy check here; sub-messages become null, the string "", the bit is cleared and
     * cachedSize goes back to -1.
     */
    public NewGrammar clear() {
        this.bitField0_ = 0;
        this.grammar = null;
        this.userAudio = null;
        this.userLevel_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18276);
        if (!proxy.isSupported) {
            // Written in field order: 1 grammar and 2 userAudio only when non-null, then 3
            // userLevel only when bit 1 is set.
            Grammar grammar2 = this.grammar;
            if (grammar2 != null) {
                output.b(1, grammar2);
            }
            AudioStruct audioStruct = this.userAudio;
            if (audioStruct != null) {
                output.b(2, audioStruct);
            }
            if ((this.bitField0_ & 1) != 0) {
                output.a(3, this.userLevel_);
            }
            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18277);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Adds the same fields under the same conditions as writeTo; the two must stay in step.
        int computeSerializedSize = super.computeSerializedSize();
        Grammar grammar2 = this.grammar;
        if (grammar2 != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(1, grammar2);
        }
        AudioStruct audioStruct = this.userAudio;
        if (audioStruct != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(2, audioStruct);
        }
        // With bit 1 clear the running total is returned unchanged, matching writeTo skipping
        // field 3.
        return (this.bitField0_ & 1) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.b(3, this.userLevel_) : computeSerializedSize;
    }

    @Override
    public NewGrammar mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18280);
        if (proxy.isSupported) {
            return (NewGrammar) proxy.result;
        }
        // Tags 10 (1<<3|2) and 18 (2<<3|2) are the length-delimited fields 1 and 2, and 26 is
        // field 3. Tag 0 ends the loop. A false result from WireFormatNano.a stops the loop early and returns
        // what was read so far.
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // An existing grammar is reused, so a second tag 10 passes the same object to input.a
            // instead of a new one.
            if (tag == 10) {
                if (this.grammar == null) {
                    this.grammar = new Grammar();
                }
                input.a(this.grammar);
            } else if (tag == 18) {
                if (this.userAudio == null) {
                    this.userAudio = new AudioStruct();
                }
                input.a(this.userAudio);
            } else if (tag != 26) {
                if (!WireFormatNano.a(input, tag)) {
                    return this;
                }
            } else {
                // bit 1 is set whatever string is read here, so hasUserLevel turns true even for
                // an empty value.
                this.userLevel_ = input.k();
                this.bitField0_ |= 1;
            }
        }
    }

    public static NewGrammar parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18278);
        if (proxy.isSupported) {
            return (NewGrammar) proxy.result;
        }
        // Parses the whole array into a fresh instance via the static MessageNano.mergeFrom.
        return (NewGrammar) com.google.protobuf.nano.MessageNano.mergeFrom(new NewGrammar(), data);
    }

    public static NewGrammar parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18275);
        if (proxy.isSupported) {
            return (NewGrammar) proxy.result;
        }
        // A new instance each call, so no values from earlier messages carry over.
        return new NewGrammar().mergeFrom(input);
    }
}
