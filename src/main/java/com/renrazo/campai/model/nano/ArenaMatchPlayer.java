/*
 * Protocol buffer message for the protobuf nano runtime, carrying a nested UserArenaBaseInfo under
 * field 1 and a string under field 2. The string's presence is tracked by bit value 1 of
 * bitField0_. The nested message counts as present whenever its reference is non-null. writeTo and
 * computeSerializedSize test the same conditions, so the computed size matches the bytes written;
 * mergeFrom reads both fields back, and parseFrom runs it on a fresh instance. Several methods
 * first offer the call to PatchProxy and return its result instead when it reports the call as
 * supported.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class ArenaMatchPlayer extends com.google.protobuf.nano.MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Zero-length array created on first use and then shared by every caller of emptyArray; it is
     * volatile so the double-checked locking below hands the finished array to other threads.
     */
    private static volatile ArenaMatchPlayer[] _emptyArray;
    /**
     * Presence bits: value 1 marks winRecordText_ as set; userBaseInfo has no bit and is tested
     * for null instead.
     */
    private int bitField0_;
    public UserArenaBaseInfo userBaseInfo;
    private String winRecordText_;

    public static ArenaMatchPlayer[] emptyArray() {
        // The unlocked check skips synchronization once the array exists; the second check inside
        // the lock stops two threads that both saw null from each creating an array.
        if (_emptyArray == null) {
            synchronized (com.google.protobuf.nano.InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ArenaMatchPlayer[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getWinRecordText() {
        return this.winRecordText_;
    }

    public ArenaMatchPlayer setWinRecordText(String value) {
        // PatchProxy receives the arguments, the receiver, the static changeQuickRedirect and a
        // numeric id; when it reports isSupported, its result is returned and the body below is
        // skipped.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 17802);
        if (proxy.isSupported) {
            return (ArenaMatchPlayer) proxy.result;
        }
        // Null is refused with NullPointerException rather than stored; an empty string is
        // accepted and still sets the presence bit.
        if (value != null) {
            this.winRecordText_ = value;
            this.bitField0_ |= 1;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasWinRecordText() {
        return (this.bitField0_ & 1) != 0;
    }

    public ArenaMatchPlayer clearWinRecordText() {
        this.winRecordText_ = "";
        // -2 has every bit set except the lowest, so only the win-record bit is removed, e.g.
        // bitField0_ 1 becomes 0.
        this.bitField0_ &= -2;
        return this;
    }

    public ArenaMatchPlayer() {
        // Defaults come from clear(), so a new instance and a cleared one start from the same
        // state.
        clear();
    }

    public ArenaMatchPlayer clear() {
        this.bitField0_ = 0;
        this.userBaseInfo = null;
        this.winRecordText_ = "";
        // Marks the base class's cached size as not yet computed, since the fields just changed.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 17797).isSupported) {
            UserArenaBaseInfo userArenaBaseInfo = this.userBaseInfo;
            if (userArenaBaseInfo != null) {
                codedOutputByteBufferNano.b(1, userArenaBaseInfo);
            }
            // The bit decides, not the content, so a text set to "" is still written under field
            // 2.
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.a(2, this.winRecordText_);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17798);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        int computeSerializedSize = super.computeSerializedSize();
        UserArenaBaseInfo userArenaBaseInfo = this.userBaseInfo;
        if (userArenaBaseInfo != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(1, userArenaBaseInfo);
        }
        // Uses the same bit test as writeTo, so a field left out of the output adds nothing to the
        // size.
        return (this.bitField0_ & 1) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.b(2, this.winRecordText_) : computeSerializedSize;
    }

    @Override
    public ArenaMatchPlayer mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 17800);
        if (proxy.isSupported) {
            return (ArenaMatchPlayer) proxy.result;
        }
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1 with wire type 2 (1 << 3 | 2); an existing instance is reused, so
            // a second field-1 entry is passed the object already holding the earlier values.
            if (tag == 10) {
                if (this.userBaseInfo == null) {
                    this.userBaseInfo = new UserArenaBaseInfo();
                }
                input.a(this.userBaseInfo);
            } else if (tag != 18) {
                // A false result from WireFormatNano.a stops parsing and returns the fields read so far.
                if (!WireFormatNano.a(input, tag)) {
                    return this;
                }
            } else {
                // Tag 18 is field 2 with wire type 2 (2 << 3 | 2); a later occurrence replaces the
                // earlier string and sets bit 1.
                this.winRecordText_ = input.k();
                this.bitField0_ |= 1;
            }
        }
    }

    public static ArenaMatchPlayer parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bytes}, null, changeQuickRedirect, true, 17801);
        if (proxy.isSupported) {
            return (ArenaMatchPlayer) proxy.result;
        }
        // Starts from a freshly cleared instance, so the result holds only what the bytes supply.
        return (ArenaMatchPlayer) com.google.protobuf.nano.MessageNano.mergeFrom(new ArenaMatchPlayer(), bytes);
    }

    public static ArenaMatchPlayer parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 17799);
        if (proxy.isSupported) {
            return (ArenaMatchPlayer) proxy.result;
        }
        // Same as the byte-array form, but reads from a stream the caller already positioned.
        return new ArenaMatchPlayer().mergeFrom(input);
    }
}
