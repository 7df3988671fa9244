/*
 * Holds a request with one optional 32-bit placeholder value as field 1 and converts it to and
 * from the protobuf nano wire format. Presence lives in bit 1 of bitField0_: setPlaceholder and
 * mergeFrom set it, and clear and clearPlaceholder reset it. writeTo and computeSerializedSize
 * look only at that bit, so a value set to 0 is still sent, while a never-set value is omitted.
 * Each method consults PatchProxy first and returns its result when the call is reported
 * supported.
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

public final class ReqOfStartCompositeTest extends MessageNano {
    private static volatile ReqOfStartCompositeTest[] _emptyArray;
    /**
     * Bit 1 records whether placeholder_ holds a set value; no other bit is used.
     */
    private int bitField0_;
    public static ChangeQuickRedirect changeQuickRedirect;
    private int placeholder_;

    public static ReqOfStartCompositeTest[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    // Created at most once, inside the lock after a second null check, then shared
                    // by every caller.
                    _emptyArray = new ReqOfStartCompositeTest[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getPlaceholder() {
        return this.placeholder_;
    }

    public ReqOfStartCompositeTest setPlaceholder(int placeholder) {
        this.placeholder_ = placeholder;
        // Sets the presence bit, so writeTo emits the value even when it is 0.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasPlaceholder() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfStartCompositeTest clearPlaceholder() {
        this.placeholder_ = 0;
        // -2 clears only bit 1, making the field absent for writeTo and computeSerializedSize.
        this.bitField0_ &= -2;
        return this;
    }

    public ReqOfStartCompositeTest() {
        clear();
    }

    public ReqOfStartCompositeTest clear() {
        this.bitField0_ = 0;
        this.placeholder_ = 0;
        // -1 marks the cached size as not yet computed.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 19786).isSupported) {
            return;
        }
        // Skipped while the presence bit is clear, so an unset placeholder adds no bytes.
        if ((this.bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.a(1, this.placeholder_);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19787);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        int computeSerializedSize = super.computeSerializedSize();
        // Counts field 1 only when its bit is set, matching what writeTo emits.
        return (this.bitField0_ & 1) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.g(1, this.placeholder_) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public ReqOfStartCompositeTest mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19789);
        if (proxy.isSupported) {
            return (ReqOfStartCompositeTest) proxy.result;
        }
        while (true) {
            int tag = input.readTag();
            // Tag 0 signals end of input.
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 with varint wire type; other tags are skipped by the library, and a
            // false result returns early.
            if (tag != 8) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // The last tag-8 record read wins, and the presence bit is set.
                this.placeholder_ = input.g();
                this.bitField0_ |= 1;
            }
        }
    }

    public static ReqOfStartCompositeTest parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bytes}, null, changeQuickRedirect, true, 19785);
        // Fills a fresh message from the whole byte array through the base class helper.
        return proxy.isSupported ? (ReqOfStartCompositeTest) proxy.result : MessageNano.mergeFrom(new ReqOfStartCompositeTest(), bytes);
    }

    public static ReqOfStartCompositeTest parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19788);
        // Reads into a fresh message until end of input or a stopping tag.
        return proxy.isSupported ? (ReqOfStartCompositeTest) proxy.result : new ReqOfStartCompositeTest().mergeFrom(input);
    }
}
