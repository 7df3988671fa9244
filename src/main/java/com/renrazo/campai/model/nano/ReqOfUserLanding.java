/*
 * Protobuf nano request message with one optional int, placeholder, as field 1, whose presence is
 * tracked by bit 0 of bitField0_ rather than by its value. The setter and clearer keep value and
 * bit in step, writeTo and computeSerializedSize include the field only while the bit is set, and
 * mergeFrom sets both as it reads field 1. An explicitly set 0 is therefore still serialized,
 * while a cleared field is left out. The serializing and parsing methods return a PatchProxy
 * result in place of their body when it reports the call as supported.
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

public final class ReqOfUserLanding extends MessageNano {

    private static volatile ReqOfUserLanding[] _emptyArray;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Presence bits: bit 0 (value 1) set means placeholder_ was assigned by the setter or by
     * parsing.
     */
    private int bitField0_;
    private int placeholder_;

    public static ReqOfUserLanding[] emptyArray() {
        if (_emptyArray == null) {
            synchronized(InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfUserLanding[0];
                }
            }
        }

        return _emptyArray;
    }

    public int getPlaceholder() {
        return this.placeholder_;
    }

    public ReqOfUserLanding setPlaceholder(int placeholder) {
        this.placeholder_ = placeholder;
        // The bit is set even for 0, so hasPlaceholder() turns true and the field is kept in the
        // output.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasPlaceholder() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfUserLanding clearPlaceholder() {
        this.placeholder_ = 0;
        // -2 is ~1, so this clears only bit 0; e.g. 3 & -2 = 2.
        this.bitField0_ &= -2;
        return this;
    }

    public ReqOfUserLanding() {
        this.clear();
    }

    public ReqOfUserLanding clear() {
        this.bitField0_ = 0;
        this.placeholder_ = 0;
        // -1 marks the cached serialized size as stale after the reset.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18795).isSupported) {
            return;
        }
        // Tests the presence bit, not the value, so a set 0 is written and an unset field is
        // skipped.
        if ((this.bitField0_ & 1) != 0) {
            output.a(1, this.placeholder_);
        }

        super.writeTo(output);
    }

    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18796);
        if (result.isSupported) {
            return (Integer)result.result;
        } else {
            int size = super.computeSerializedSize();
            // Size follows the same presence test as writeTo, so counted and written bytes agree.
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.g(1, this.placeholder_);
            }

            return size;
        }
    }

    public ReqOfUserLanding mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18799);
        if (result.isSupported) {
            return (ReqOfUserLanding)result.result;
        } else {
            while(true) {
                int tag = input.a();
                switch(tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 with wire type 0 (varint): (1 << 3) | 0 = 8.
                    case 8:
                        this.placeholder_ = input.g();
                        this.bitField0_ |= 1;
                        break;
                    // Any other tag goes to WireFormatNano; a false result ends parsing with what
                    // was read so far.
                    default:
                        if (!WireFormatNano.a(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    public static ReqOfUserLanding parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18798);
        return result.isSupported ? (ReqOfUserLanding)result.result : MessageNano.mergeFrom(new ReqOfUserLanding(), data);
    }

    public static ReqOfUserLanding parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18797);
        return result.isSupported ? (ReqOfUserLanding)result.result : (new ReqOfUserLanding()).mergeFrom(input);
    }
}
