/*
 * Wraps a single optional int, field number 1, for protobuf nano serialization. Presence is
 * tracked in bit 1 of bitField0_. The setter and mergeFrom raise that bit, while clearPlaceholder
 * and clear() lower it. Both writeTo and computeSerializedSize look only at that bit to decide
 * whether the field takes part. Before doing their own work, writeTo, computeSerializedSize,
 * mergeFrom and both parseFrom methods let PatchProxy return a result instead.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class ReqOfGetUserArenaPushExercises extends com.google.protobuf.nano.MessageNano {
    /**
     * One zero-length array reused by all callers of emptyArray(); declared volatile so other
     * threads see it fully set.
     */
    private static volatile ReqOfGetUserArenaPushExercises[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit 1 marks field 1 as present, which lets an explicit 0 be sent while an unset field is
     * skipped.
     */
    private int bitField0_;
    private int placeholder_;

    public static ReqOfGetUserArenaPushExercises[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (com.google.protobuf.nano.InternalNano.c) {
                // The repeat null check under the lock means only one thread creates and stores
                // the array.
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfGetUserArenaPushExercises[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getPlaceholder() {
        return this.placeholder_;
    }

    public ReqOfGetUserArenaPushExercises setPlaceholder(int value) {
        this.placeholder_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasPlaceholder() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfGetUserArenaPushExercises clearPlaceholder() {
        this.placeholder_ = 0;
        // -2 in two's complement is all ones except the lowest bit, so the result keeps every bit
        // but presence bit 1.
        this.bitField0_ &= -2;
        return this;
    }

    public ReqOfGetUserArenaPushExercises() {
        // clear() gives each new instance zeroed state with nothing marked present.
        clear();
    }

    public ReqOfGetUserArenaPushExercises clear() {
        this.bitField0_ = 0;
        this.placeholder_ = 0;
        // -1 is the nano library's not-yet-computed size marker, so the next size query
        // recomputes.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // The method returns at once, writing nothing, if PatchProxy reports a supported result.
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18572).isSupported) {
            return;
        }
        // Only a present field is written, followed by whatever super.writeTo writes.
        if ((this.bitField0_ & 1) != 0) {
            output.a(1, this.placeholder_);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18573);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Base class size plus the encoded size of field 1 when its bit is set, matching what
        // writeTo writes.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            return size + CodedOutputByteBufferNano.g(1, this.placeholder_);
        }
        return size;
    }

    public ReqOfGetUserArenaPushExercises mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18574);
        if (result.isSupported) {
            return (ReqOfGetUserArenaPushExercises) result.result;
        }
        while (true) {
            // A tag of 0 returns the message; tag 8 is field 1 with wire type 0.
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // Each tag 8 replaces the stored value and marks it present, so the last occurrence
            // wins.
            if (tag == 8) {
                this.placeholder_ = input.g();
                this.bitField0_ |= 1;
            } else if (!WireFormatNano.a(input, tag)) {
                return this;
            }
        }
    }

    public static ReqOfGetUserArenaPushExercises parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18575);
        if (result.isSupported) {
            return (ReqOfGetUserArenaPushExercises) result.result;
        }
        // Parsing into a newly built instance keeps earlier messages unaffected; the base class
        // mergeFrom does the byte handling.
        return (ReqOfGetUserArenaPushExercises) com.google.protobuf.nano.MessageNano.mergeFrom(new ReqOfGetUserArenaPushExercises(), data);
    }

    public static ReqOfGetUserArenaPushExercises parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18571);
        if (result.isSupported) {
            return (ReqOfGetUserArenaPushExercises) result.result;
        }
        // Reads from the given stream into a fresh instance until mergeFrom returns.
        return new ReqOfGetUserArenaPushExercises().mergeFrom(input);
    }
}
