/*
 * Carries one optional int field, number 1, and converts it to and from protobuf nano wire bytes.
 * Bit 1 of bitField0_ records whether the field is present. setPlaceholder and mergeFrom set that
 * bit, while clearPlaceholder and clear() drop it. writeTo and computeSerializedSize emit or count
 * the field only while the bit is set. Each serialization method asks PatchProxy first and returns
 * that result instead when it is supported.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class ReqOfGetUserArenaMatchPlayers extends com.google.protobuf.nano.MessageNano {
    /**
     * Lazily built zero-length array shared by every emptyArray() caller; volatile makes the
     * published array visible across threads.
     */
    private static volatile ReqOfGetUserArenaMatchPlayers[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Only bit 1 is used. It separates a field set to 0, which is still written, from a field
     * never set, which is left out.
     */
    private int bitField0_;
    private int placeholder_;

    public static ReqOfGetUserArenaMatchPlayers[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (com.google.protobuf.nano.InternalNano.c) {
                // Re-checked under the lock so that two threads racing past the first check store
                // just one array.
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfGetUserArenaMatchPlayers[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getPlaceholder() {
        return this.placeholder_;
    }

    public ReqOfGetUserArenaMatchPlayers setPlaceholder(int value) {
        this.placeholder_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasPlaceholder() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfGetUserArenaMatchPlayers clearPlaceholder() {
        this.placeholder_ = 0;
        // -2 clears bit 1 and keeps all others; for example 1 & -2 = 0, so hasPlaceholder turns
        // false.
        this.bitField0_ &= -2;
        return this;
    }

    public ReqOfGetUserArenaMatchPlayers() {
        // Starts every instance from clear(), so no field is present and the cached size is marked
        // unknown.
        clear();
    }

    public ReqOfGetUserArenaMatchPlayers clear() {
        this.bitField0_ = 0;
        this.placeholder_ = 0;
        // -1 is the nano library marker for a size not yet computed, so a size from before the
        // reset is not reused.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A supported PatchProxy result replaces the whole write, so the field is not emitted
        // here.
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18567).isSupported) {
            return;
        }
        // The field is written only when present; base class output follows it.
        if ((this.bitField0_ & 1) != 0) {
            output.a(1, this.placeholder_);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18568);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Counts the same bytes writeTo emits: the base class size plus field 1's size when its
        // bit is set.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            return size + CodedOutputByteBufferNano.g(1, this.placeholder_);
        }
        return size;
    }

    public ReqOfGetUserArenaMatchPlayers mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18566);
        if (result.isSupported) {
            return (ReqOfGetUserArenaMatchPlayers) result.result;
        }
        while (true) {
            // Tag 0 ends parsing. Tag 8 is field 1 with wire type 0 (1 << 3 = 8).
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // A later tag 8 overwrites an earlier one. The bit is set on every read, so even a
            // zero read counts as present.
            if (tag == 8) {
                this.placeholder_ = input.g();
                this.bitField0_ |= 1;
            } else if (!WireFormatNano.a(input, tag)) {
                return this;
            }
        }
    }

    public static ReqOfGetUserArenaMatchPlayers parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18569);
        if (result.isSupported) {
            return (ReqOfGetUserArenaMatchPlayers) result.result;
        }
        // A new instance receives the bytes through the base class mergeFrom, so no earlier state
        // leaks into the result.
        return (ReqOfGetUserArenaMatchPlayers) com.google.protobuf.nano.MessageNano.mergeFrom(new ReqOfGetUserArenaMatchPlayers(), data);
    }

    public static ReqOfGetUserArenaMatchPlayers parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18570);
        if (result.isSupported) {
            return (ReqOfGetUserArenaMatchPlayers) result.result;
        }
        // Parses from the caller's stream into a new instance, reading until mergeFrom returns.
        return new ReqOfGetUserArenaMatchPlayers().mergeFrom(input);
    }
}
