/*
 * Holds a user's composite level as a protobuf-nano message with two optional fields: an int on
 * field 1 and a string on field 2. It converts the message to and from the wire format. Presence
 * of each field is tracked in bitField0_, bit 1 for the level and bit 2 for the name. Setters set
 * the bit and clear methods unset it, and writeTo, computeSerializedSize and mergeFrom read or set
 * the same bits, so only present fields are written and sized. setCompositeLevelName, the three
 * serialization methods and both parseFrom overloads first ask PatchProxy and return its result
 * instead of their own body when it reports isSupported.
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

public final class UserLevel extends MessageNano {
    /**
     * Shared zero-length array, created lazily by emptyArray. It is volatile so the read outside
     * the lock sees a fully built array.
     */
    private static volatile UserLevel[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits are 1 for compositeLevel_ and 2 for compositeLevelName_. A field is written
     * and sized only when its bit is set, so a field set to 0 or "" still goes on the wire.
     */
    private int bitField0_;
    private String compositeLevelName_;
    private int compositeLevel_;

    /**
     * Double-checked locking on the library-wide InternalNano.LAZY_INIT_LOCK. The second null
     * check stops two threads that both saw null from each building an array, so every caller gets
     * the same instance.
     */
    public static UserLevel[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserLevel[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getCompositeLevel() {
        return this.compositeLevel_;
    }

    /**
     * Stores any int without the value check that mergeFrom applies, marks the field present, and
     * returns this for chaining.
     */
    public UserLevel setCompositeLevel(int compositeLevel) {
        this.compositeLevel_ = compositeLevel;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasCompositeLevel() {
        return (this.bitField0_ & 1) != 0;
    }

    public UserLevel clearCompositeLevel() {
        this.compositeLevel_ = 0;
        // -2 is every bit except bit 1 (~1), so only the level's presence bit is cleared and the
        // name's bit is kept.
        this.bitField0_ &= -2;
        return this;
    }

    public String getCompositeLevelName() {
        return this.compositeLevelName_;
    }

    public UserLevel setCompositeLevelName(String compositeLevelName) {
        // When PatchProxy reports isSupported, its result replaces the whole setter, including the
        // null check below.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{compositeLevelName}, this, changeQuickRedirect, false, 20986);
        if (proxy.isSupported) {
            return (UserLevel) proxy.result;
        }
        // A null name throws NullPointerException before any state changes, so the field keeps its
        // old value and bit.
        if (compositeLevelName != null) {
            this.compositeLevelName_ = compositeLevelName;
            this.bitField0_ |= 2;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasCompositeLevelName() {
        return (this.bitField0_ & 2) != 0;
    }

    public UserLevel clearCompositeLevelName() {
        this.compositeLevelName_ = "";
        // -3 is ~2, so only the name's presence bit is cleared.
        this.bitField0_ &= -3;
        return this;
    }

    public UserLevel() {
        // clear sets every default, so a new message has no fields present and an empty, non-null
        // name.
        clear();
    }

    public UserLevel clear() {
        this.bitField0_ = 0;
        this.compositeLevel_ = 0;
        this.compositeLevelName_ = "";
        // -1 marks the size cached by MessageNano as not yet computed, so it is worked out again
        // after a reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 20987).isSupported) {
            return;
        }
        // Fields go out in field-number order, each only when its presence bit is set, and
        // super.writeTo runs last.
        if ((this.bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.a(1, this.compositeLevel_);
        }
        if ((this.bitField0_ & 2) != 0) {
            codedOutputByteBufferNano.writeString(2, this.compositeLevelName_);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20989);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int computeSerializedSize = super.computeSerializedSize();
        // This must add exactly the fields writeTo emits, under the same bit tests, or the
        // computed size will disagree with the bytes written.
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(1, this.compositeLevel_);
        }
        return (this.bitField0_ & 2) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(2, this.compositeLevelName_) : computeSerializedSize;
    }

    @Override
    public UserLevel mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20990);
        if (proxy.isSupported) {
            return (UserLevel) proxy.result;
        }
        // Reads tags until the value 0, which returns the fields read so far. Fields may come in
        // any order, and a repeated field overwrites the earlier value.
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 with varint wire type (1 << 3 | 0).
            if (tag == 8) {
                int value = input.g();
                // only known level values are accepted
                switch (value) {
                    case 0:
                    case 100000:
                    case 100100:
                    case 100200:
                    case 100300:
                    case 200000:
                    case 200100:
                    case 200200:
                    case 200300:
                    case 300000:
                    case 300100:
                    case 300200:
                    case 300300:
                    case 1000000:
                    case 2000000:
                    case 3000000:
                    case 4000000:
                    case 5000000:
                    case 6000000:
                    case 7000000:
                    case 8000000:
                    case 9000000:
                    case 10000000:
                    case 11000000:
                    case 12000000:
                    case 13000000:
                    case 14000000:
                    case 15000000:
                    case 16000000:
                    case 17000000:
                    case 18000000:
                    case 19000000:
                    case 20000000:
                    case 21000000:
                    case 22000000:
                    case 23000000:
                    case 24000000:
                    case 25000000:
                    case 26000000:
                    case 99999999:
                    case 100000001:
                        // Only listed values reach this point. Any other value, such as 42, is
                        // read and dropped, leaving compositeLevel_ and its bit as they were.
                        this.compositeLevel_ = value;
                        this.bitField0_ |= 1;
                        break;
                }
            } else if (tag != 18) {
                // Tag 18 (field 2, length-delimited, 2 << 3 | 2) goes to the else branch. Any
                // other tag is skipped by parseUnknownField, and a false return from it ends
                // parsing with what was read.
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.compositeLevelName_ = input.readString();
                this.bitField0_ |= 2;
            }
        }
    }

    public static UserLevel parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20988);
        // Builds a fresh message from the whole byte array through MessageNano.mergeFrom, which
        // declares InvalidProtocolBufferNanoException for bad input.
        return proxy.isSupported ? (UserLevel) proxy.result : (UserLevel) MessageNano.mergeFrom(new UserLevel(), data);
    }

    public static UserLevel parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20991);
        // Creates a new message and merges the stream into it until tag 0, or until
        // parseUnknownField returns false.
        return proxy.isSupported ? (UserLevel) proxy.result : new UserLevel().mergeFrom(input);
    }
}
