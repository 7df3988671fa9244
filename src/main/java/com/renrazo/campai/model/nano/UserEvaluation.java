/*
 * Holds a protobuf-nano message with an int field 1 and a string field 2, each paired with a
 * presence bit in bitField0_. Setters store a value and raise its bit, and clear methods reset
 * both the value and the bit. writeTo, computeSerializedSize and mergeFrom read or set those same
 * bits, so a field goes on the wire only while its bit is up. Most public methods first ask
 * PatchProxy whether the call is taken over; when it is, the proxy's result is returned and the
 * body never runs.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class UserEvaluation extends MessageNano {
    /**
     * Shared zero-length array built lazily; volatile plus the second null check inside the lock
     * lets concurrent callers end up with one instance.
     */
    private static volatile UserEvaluation[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence flags: bit value 1 marks evaluateLevel_ as set, bit value 2 marks intro_.
     */
    private int bitField0_;
    private int evaluateLevel_;
    private String intro_;

    public static UserEvaluation[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new UserEvaluation[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getEvaluateLevel() {
        return this.evaluateLevel_;
    }

    /**
     * Stores any int as given, while mergeFrom keeps only 0 through 4. Raising the bit means even
     * a value of 0 is written by writeTo.
     */
    public UserEvaluation setEvaluateLevel(int evaluateLevel) {
        this.evaluateLevel_ = evaluateLevel;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasEvaluateLevel() {
        return (this.bitField0_ & 1) != 0;
    }

    public UserEvaluation clearEvaluateLevel() {
        this.evaluateLevel_ = 0;
        // -2 has every bit set except the lowest, so this drops only the evaluateLevel_ flag; with
        // bitField0_ at 3 the result is 2.
        this.bitField0_ &= -2;
        return this;
    }

    public String getIntro() {
        return this.intro_;
    }

    /**
     * A null argument throws NullPointerException, so this setter never leaves intro_ null.
     */
    public UserEvaluation setIntro(String intro) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{intro}, this, changeQuickRedirect, false, 19544);
        if (patchProxyResult.isSupported) {
            return (UserEvaluation) patchProxyResult.result;
        }
        if (intro != null) {
            this.intro_ = intro;
            this.bitField0_ |= 2;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasIntro() {
        return (this.bitField0_ & 2) != 0;
    }

    public UserEvaluation clearIntro() {
        this.intro_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public UserEvaluation() {
        clear();
    }

    public UserEvaluation clear() {
        this.bitField0_ = 0;
        this.evaluateLevel_ = 0;
        this.intro_ = "";
        // -1 marks the cached serialized size as not yet computed, so a size from before the reset
        // is not reused.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 19541).isSupported) {
            // Fields go out in field-number order and only when flagged. computeSerializedSize
            // tests the same bits, and the two must stay in step or the size prepared for this
            // message will not match the bytes written.
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.a(1, this.evaluateLevel_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.a(2, this.intro_);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19543);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Starts from the superclass's size and adds one entry for each flagged field.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(1, this.evaluateLevel_);
        }
        return (this.bitField0_ & 2) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.b(2, this.intro_) : computeSerializedSize;
    }

    public UserEvaluation mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19546);
        if (proxy.isSupported) {
            return (UserEvaluation) proxy.result;
        }
        // The loop runs until tag is 0, which ends the message. Tag 8 is field 1 as a varint ((1
        // << 3) | 0), and tag 18 is field 2 length-delimited ((2 << 3) | 2).
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            if (tag != 8) {
                if (tag != 18) {
                    // When WireFormatNano.a returns false, parsing stops and returns this as read so far.
                    if (!WireFormatNano.a(input, tag)) {
                        return this;
                    }
                } else {
                    // A repeated field 2 replaces the earlier value; the last one wins.
                    this.intro_ = input.k();
                    this.bitField0_ |= 2;
                }
            } else {
                // Unknown enum values are ignored
                int value = input.g();
                // A value of 5, for example, leaves both evaluateLevel_ and its bit untouched, so
                // a value set earlier survives.
                if (value == 0 || value == 1 || value == 2 || value == 3 || value == 4) {
                    this.evaluateLevel_ = value;
                    this.bitField0_ |= 1;
                }
            }
        }
    }

    public static UserEvaluation parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bytes}, null, changeQuickRedirect, true, 19542);
        if (proxy.isSupported) {
            return (UserEvaluation) proxy.result;
        }
        // Parses a whole byte array into a fresh instance through MessageNano's static helper,
        // which reports malformed input as InvalidProtocolBufferNanoException.
        return (UserEvaluation) mergeFrom(new UserEvaluation(), bytes);
    }

    public static UserEvaluation parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19545);
        if (proxy.isSupported) {
            return (UserEvaluation) proxy.result;
        }
        // Reads from an existing stream into a new instance; fields absent from the input keep the
        // defaults set by clear.
        return new UserEvaluation().mergeFrom(input);
    }
}
