/*
 * Holds a request with one optional int field, placeholder, and converts it to and from protobuf
 * wire bytes through the nano runtime. setPlaceholder stores the value and sets bit 1 in
 * bitField0_. writeTo and computeSerializedSize add field 1 only while that bit is set. mergeFrom
 * sets the field from tag 8 until it meets tag 0, and both parseFrom helpers run it on a new
 * instance. writeTo, computeSerializedSize, mergeFrom and both parseFrom methods first ask
 * PatchProxy, and return its result instead when isSupported is true.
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

public final class ReqOfGetUserCompositeReport extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Volatile so that emptyArray's unlocked read sees a fully built array.
     */
    private static volatile ReqOfGetUserCompositeReport[] _emptyArray;
    /**
     * Bit 1 records presence of placeholder; it alone decides whether the field is serialized.
     */
    private int bitField0_;
    private int placeholder_;

    /**
     * Double-checked lazy creation of one shared zero-length array under the InternalNano.c
     * monitor.
     */
    public static ReqOfGetUserCompositeReport[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfGetUserCompositeReport[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getPlaceholder() {
        return this.placeholder_;
    }

    public ReqOfGetUserCompositeReport setPlaceholder(int value) {
        this.placeholder_ = value;
        // Presence follows the bit, so setting 0 still makes the field present and written.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasPlaceholder() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfGetUserCompositeReport clearPlaceholder() {
        this.placeholder_ = 0;
        // -2 is ~1, so only bit 1 is cleared and hasPlaceholder becomes false.
        this.bitField0_ &= -2;
        return this;
    }

    public ReqOfGetUserCompositeReport() {
        clear();
    }

    public ReqOfGetUserCompositeReport clear() {
        this.bitField0_ = 0;
        this.placeholder_ = 0;
        // -1 marks the cached serialized size as not computed.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19526).isSupported) {
            return;
        }
        if ((this.bitField0_ & 1) != 0) {
            // Written only when present, so a cleared or never-set field adds no bytes.
            output.a(1, this.placeholder_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19527);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            // With bit 1 clear, the result is only the base size from super.
            return size + CodedOutputByteBufferNano.g(1, this.placeholder_);
        }
        return size;
    }

    @Override
    public ReqOfGetUserCompositeReport mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19528);
        if (proxy.isSupported) {
            return (ReqOfGetUserCompositeReport) proxy.result;
        }
        while (true) {
            int tag = input.a();
            if (tag != 0) {
                // Tag 8 is field 1 as a varint (1 << 3 | 0); tag 0 ends the loop and returns this.
                if (tag != 8) {
                    // Unknown tags go to WireFormatNano.a, and a false result stops parsing early.
                    if (!WireFormatNano.a(input, tag)) {
                        return this;
                    }
                } else {
                    // A repeated field 1 overwrites the earlier value, so the last one wins.
                    this.placeholder_ = input.g();
                    this.bitField0_ |= 1;
                }
            } else {
                return this;
            }
        }
    }

    public static ReqOfGetUserCompositeReport parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19529);
        if (proxy.isSupported) {
            return (ReqOfGetUserCompositeReport) proxy.result;
        }
        return MessageNano.mergeFrom(new ReqOfGetUserCompositeReport(), data);
    }

    public static ReqOfGetUserCompositeReport parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19525);
        if (proxy.isSupported) {
            return (ReqOfGetUserCompositeReport) proxy.result;
        }
        return new ReqOfGetUserCompositeReport().mergeFrom(input);
    }
}
