/*
 * Represents a request whose only field is the optional string vid, field 1, with its presence
 * tracked by bit 1 of bitField0_, and converts it to and from the protocol buffer nano wire
 * format. writeTo and computeSerializedSize include the field only when that bit is set, and
 * mergeFrom raises the bit whenever tag 10 is read, so a parsed empty string still counts as
 * present. Most methods first consult PatchProxy with their own id and return its result when
 * isSupported is true.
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

public final class ReqOfPing extends MessageNano {

    /**
     * Volatile so the double-checked creation in emptyArray publishes a fully built array to other
     * threads.
     */
    private static volatile ReqOfPing[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit 1 records whether vid was set or parsed, which is separate from whether vid_ is empty.
     */
    private int bitField0_;
    private String vid_;

    public static ReqOfPing[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfPing[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getVid() {
        return this.vid_;
    }

    /**
     * A null value throws NullPointerException without touching vid_ or the presence bit.
     */
    public ReqOfPing setVid(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19661);
        if (proxy.isSupported) {
            return (ReqOfPing) proxy.result;
        }
        if (value != null) {
            this.vid_ = value;
            this.bitField0_ |= 1;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasVid() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfPing clearVid() {
        this.vid_ = "";
        // -2 is the complement of 1, so this drops the vid bit and keeps the other bits.
        this.bitField0_ &= -2;
        return this;
    }

    public ReqOfPing() {
        clear();
    }

    public ReqOfPing clear() {
        // Resets presence before the value, and cachedSize -1 makes the next size request
        // recompute.
        this.bitField0_ = 0;
        this.vid_ = "";
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19658).isSupported) {
            return;
        }
        // An explicitly set empty string is still written, because only the bit is checked.
        if ((this.bitField0_ & 1) != 0) {
            output.a(1, this.vid_);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19659);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            // The early return adds the vid term only when the bit is set; with no bit the base
            // class size is the result.
            return size + CodedOutputByteBufferNano.b(1, this.vid_);
        }
        return size;
    }

    public ReqOfPing mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19657);
        if (proxy.isSupported) {
            return (ReqOfPing) proxy.result;
        }
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1 with wire type 2; other tags go to WireFormatNano.a, and a false
            // result ends parsing.
            if (tag != 10) {
                if (!WireFormatNano.a(input, tag)) {
                    return this;
                }
            } else {
                // A repeated tag 10 overwrites the earlier value, so the last occurrence wins.
                this.vid_ = input.k();
                this.bitField0_ |= 1;
            }
        }
    }

    public static ReqOfPing parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19662);
        return proxy.isSupported ? (ReqOfPing) proxy.result : MessageNano.mergeFrom(new ReqOfPing(), data);
    }

    public static ReqOfPing parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19660);
        return proxy.isSupported ? (ReqOfPing) proxy.result : new ReqOfPing().mergeFrom(input);
    }
}
