/*
 * Holds one optional int, field number 1, as a protobuf nano message, and tracks whether it was
 * set in one presence bit. setPlaceholder and clearPlaceholder change the value and the bit;
 * writeTo and computeSerializedSize include the field only when the bit is set, and mergeFrom sets
 * both when it reads tag 8. Several methods first call PatchProxy.proxy and return its result when
 * that result isSupported.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class ReqOfGetArenaRankBoard extends com.google.protobuf.nano.MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static volatile ReqOfGetArenaRankBoard[] _emptyArray;
    private int placeholder_;
    /**
     * Only bit 1 is used, for placeholder_.
     */
    private int bitField0_;

    public ReqOfGetArenaRankBoard() {
        this.clear();
    }

    public static ReqOfGetArenaRankBoard[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (com.google.protobuf.nano.InternalNano.c) {
                // Rechecked under the lock so threads racing on the first call share one array.
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfGetArenaRankBoard[0];
                }
            }
        }

        return _emptyArray;
    }

    public static ReqOfGetArenaRankBoard parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, (Object) null, changeQuickRedirect, true, 18463);
        // Parsing into a fresh instance leaves the field at 0 with no presence bit when tag 8 is
        // absent.
        return proxy.isSupported ? (ReqOfGetArenaRankBoard) proxy.result : (new ReqOfGetArenaRankBoard()).mergeFrom(input);
    }

    public static ReqOfGetArenaRankBoard parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, (Object) null, changeQuickRedirect, true, 18464);
        return proxy.isSupported ? (ReqOfGetArenaRankBoard) proxy.result :
                com.google.protobuf.nano.MessageNano.mergeFrom(new ReqOfGetArenaRankBoard(), data);
    }

    public int getPlaceholder() {
        return this.placeholder_;
    }

    public ReqOfGetArenaRankBoard setPlaceholder(int value) {
        this.placeholder_ = value;
        // Presence is tracked apart from the value, so setPlaceholder(0) is still written.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasPlaceholder() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfGetArenaRankBoard clearPlaceholder() {
        this.placeholder_ = 0;
        // -2 is ~1 and clears the only presence bit.
        this.bitField0_ &= -2;
        return this;
    }

    public ReqOfGetArenaRankBoard clear() {
        this.bitField0_ = 0;
        this.placeholder_ = 0;
        // -1 marks the cached size as not yet computed.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18460).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                // With the bit clear, this message writes no bytes of its own.
                output.a(1, this.placeholder_);
            }

            super.writeTo(output);
        }
    }

    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18461);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        } else {
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                // Must use the same bit test as writeTo so the size matches the bytes written.
                size += CodedOutputByteBufferNano.g(1, this.placeholder_);
            }

            return size;
        }
    }

    public ReqOfGetArenaRankBoard mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18462);
        if (proxy.isSupported) {
            return (ReqOfGetArenaRankBoard) proxy.result;
        } else {
            while (true) {
                int tag = input.a();
                switch (tag) {
                    case 0:
                        // A tag of 0 ends the loop and returns the message.
                        return this;
                    // 8 is (1 << 3) | 0, field 1 as a varint; unlike the enum fields in other
                    // messages, any int value read is stored.
                    case 8:
                        this.placeholder_ = input.g();
                        this.bitField0_ |= 1;
                        break;
                    // Other tags go to WireFormatNano.a. A false result returns the message as merged so far.
                    default:
                        if (WireFormatNano.a(input, tag)) {
                            break;
                        }

                        return this;
                }
            }
        }
    }
}
