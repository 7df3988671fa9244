/*
 * Holds a response message with two optional fields, an error number as field 1 and error text as
 * field 2, and converts it to and from the protocol buffer wire format through the nano runtime.
 * Each setter records presence in a bit of bitField0_, and writeTo, computeSerializedSize and
 * mergeFrom read or set those same bits, so a field is written only after it was set or parsed.
 * Several methods first ask PatchProxy whether the call is redirected and, if so, return the
 * redirected result without running their own body.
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

public final class RespOfStartLessonComponent extends MessageNano {
    /**
     * Created on first demand by emptyArray; volatile so the double-checked read outside the lock
     * sees a fully built array.
     */
    private static volatile RespOfStartLessonComponent[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: value 1 marks errNo_, value 2 marks errTips_; clear resets both to 0.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    
    public static RespOfStartLessonComponent[] emptyArray() {
        if (_emptyArray == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating an array.
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfStartLessonComponent[0];
                }
            }
        }
        return _emptyArray;
    }
    
    public int getErrNo() {
        return this.errNo_;
    }
    
    public RespOfStartLessonComponent setErrNo(int value) {
        this.errNo_ = value;
        this.bitField0_ |= 1;
        return this;
    }
    
    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }
    
    public RespOfStartLessonComponent clearErrNo() {
        this.errNo_ = 0;
        // -2 is ~1 in two's complement, so this clears only the errNo_ bit and keeps the errTips_
        // bit.
        this.bitField0_ &= -2;
        return this;
    }
    
    public String getErrTips() {
        return this.errTips_;
    }
    
    public RespOfStartLessonComponent setErrTips(String value) {
        Object[] args = new Object[]{value};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        boolean notNull = false;
        // When the redirect reports the call as supported, its result replaces the whole setter,
        // including the null check below.
        PatchProxyResult proxy = PatchProxy.proxy(args, this, redirect, false, 20500);
        if (proxy.isSupported) {
            return (RespOfStartLessonComponent) proxy.result;
        }
        if (value != null) {
            notNull = true;
        }
        if (notNull) {
            this.errTips_ = value;
            this.bitField0_ |= 2;
            return this;
        }
        // A null value is rejected, so errTips_ stays non-null once set; clearErrTips and clear
        // use an empty string instead of null.
        throw new NullPointerException();
    }
    
    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }
    
    public RespOfStartLessonComponent clearErrTips() {
        this.errTips_ = "";
        // -3 is ~2, clearing only the errTips_ presence bit.
        this.bitField0_ &= -3;
        return this;
    }
    
    public RespOfStartLessonComponent() {
        clear();
    }
    
    public RespOfStartLessonComponent clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        // -1 marks the size cached by MessageNano as not computed, so a later size query
        // recomputes it after the reset.
        this.cachedSize = -1;
        return this;
    }
    
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields are written in field-number order and only when their presence bit is set; an
        // errNo_ explicitly set to 0 is still written.
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20496).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                output.a(1, this.errNo_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.a(2, this.errTips_);
            }
            // The superclass write runs after this message's own fields.
            super.writeTo(output);
        }
    }
    
    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20497);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Starts from the superclass size, then adds each present field using the same bit checks
        // writeTo uses, so the size matches what is written.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            return size + CodedOutputByteBufferNano.b(2, this.errTips_);
        }
        return size;
    }
    
    @Override
    public RespOfStartLessonComponent mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20499);
        if (proxy.isSupported) {
            return (RespOfStartLessonComponent) proxy.result;
        }
        // Reads tags until the end of input; unknown fields are skipped.
        while (true) {
            int tag = input.a();
            if (tag != 0) {
                // A tag is field number << 3 | wire type: 8 is field 1 as a varint (1<<3|0) and 18
                // is field 2 length-delimited (2<<3|2). A repeated tag overwrites the earlier
                // value.
                if (tag == 8) {
                    this.errNo_ = input.g();
                    this.bitField0_ |= 1;
                } else if (tag == 18) {
                    this.errTips_ = input.k();
                    this.bitField0_ |= 2;
                } else if (!WireFormatNano.a(input, tag)) {
                    return this;
                }
            } else {
                // A tag of 0 ends the loop and returns this message.
                return this;
            }
        }
    }
    
    public static RespOfStartLessonComponent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20498);
        if (proxy.isSupported) {
            return (RespOfStartLessonComponent) proxy.result;
        }
        // Parses into a fresh instance, so no earlier state is merged in.
        return MessageNano.mergeFrom(new RespOfStartLessonComponent(), data);
    }
    
    public static RespOfStartLessonComponent parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20495);
        if (proxy.isSupported) {
            return (RespOfStartLessonComponent) proxy.result;
        }
        // Reads until tag 0 or until the skip call returns false.
        return new RespOfStartLessonComponent().mergeFrom(input);
    }
}
