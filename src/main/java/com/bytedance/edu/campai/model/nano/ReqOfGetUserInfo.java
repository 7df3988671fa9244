/*
 * Holds a request with one optional string field, placeHolder, and converts it to and from
 * protobuf wire bytes through the nano runtime. setPlaceHolder rejects null, stores the string and
 * sets bit 1 in bitField0_. writeTo and computeSerializedSize include field 1 only while the bit
 * is set. mergeFrom fills the field from tag 10 until it meets tag 0, and both parseFrom helpers
 * run it on a new instance. setPlaceHolder, writeTo, computeSerializedSize, mergeFrom and both
 * parseFrom methods first ask PatchProxy, and return its result instead when isSupported is true.
 */
package com.bytedance.edu.campai.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class ReqOfGetUserInfo extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Volatile so that emptyArray's unlocked null check sees a fully built array.
     */
    private static volatile ReqOfGetUserInfo[] _emptyArray;
    /**
     * Bit 1 records whether placeHolder was set or parsed, independent of the string's contents.
     */
    private int bitField0_;
    private String placeHolder_;

    /**
     * Double-checked lazy creation of one shared zero-length array under the InternalNano.c
     * monitor.
     */
    public static ReqOfGetUserInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfGetUserInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getPlaceHolder() {
        return this.placeHolder_;
    }

    public ReqOfGetUserInfo setPlaceHolder(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19539);
        if (proxy.isSupported) {
            return (ReqOfGetUserInfo) proxy.result;
        }
        // Throwing before any assignment leaves both the field and its bit unchanged on null
        // input.
        if (value == null) {
            throw new NullPointerException();
        }
        this.placeHolder_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasPlaceHolder() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfGetUserInfo clearPlaceHolder() {
        // Clearing bit 1 keeps the field out of writeTo while getPlaceHolder still returns a
        // non-null string.
        this.placeHolder_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public ReqOfGetUserInfo() {
        clear();
    }

    public ReqOfGetUserInfo clear() {
        this.bitField0_ = 0;
        this.placeHolder_ = "";
        // -1 marks the cached serialized size as not yet computed.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // With proxy support, nothing is written here, not even output from super.writeTo.
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19536).isSupported) {
            return;
        }
        if ((this.bitField0_ & 1) != 0) {
            output.a(1, this.placeHolder_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19537);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            // The string's tagged size is added only while bit 1 is set.
            return size + CodedOutputByteBufferNano.b(1, this.placeHolder_);
        }
        return size;
    }

    @Override
    public ReqOfGetUserInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19540);
        if (proxy.isSupported) {
            return (ReqOfGetUserInfo) proxy.result;
        }
        while (true) {
            int tag = input.a();
            if (tag != 0) {
                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), the length-delimited type
                // carrying the string.
                if (tag != 10) {
                    // A false result from WireFormatNano.a on any other tag ends parsing early.
                    if (!WireFormatNano.a(input, tag)) {
                        return this;
                    }
                } else {
                    // A repeated field 1 replaces the earlier string, so the last occurrence wins.
                    this.placeHolder_ = input.k();
                    this.bitField0_ |= 1;
                }
            } else {
                return this;
            }
        }
    }

    public static ReqOfGetUserInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19538);
        if (proxy.isSupported) {
            return (ReqOfGetUserInfo) proxy.result;
        }
        // Merges the bytes into a new instance so that no earlier state carries over.
        return MessageNano.mergeFrom(new ReqOfGetUserInfo(), data);
    }

    public static ReqOfGetUserInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19541);
        if (proxy.isSupported) {
            return (ReqOfGetUserInfo) proxy.result;
        }
        return new ReqOfGetUserInfo().mergeFrom(input);
    }
}
