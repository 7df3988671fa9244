/*
 * Protobuf nano request message holding one optional string, viewLink, as field 1, with presence
 * tracked by bit 0 of bitField0_ rather than by the string's content. The setter rejects null, and
 * the clearers restore the empty string and drop the bit. writeTo and computeSerializedSize
 * include the field only while the bit is set, and mergeFrom stores field 1 and sets the bit.
 * parseFrom creates a fresh instance to merge into. The setter and the serializing and parsing
 * methods return a PatchProxy result in place of their body when it reports the call as supported.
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

public final class ReqOfWechatJsapiSignature extends MessageNano {

    private static volatile ReqOfWechatJsapiSignature[] _emptyArray;

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit 0 (value 1) set means viewLink_ was assigned by the setter or by parsing.
     */
    private int bitField0_;
    /**
     * Holds the empty string after clear(), so a fresh message returns "" from getViewLink().
     */
    private String viewLink_;


    public static ReqOfWechatJsapiSignature[] emptyArray() {
        if (_emptyArray == null) {
            // The outer check skips the lock once the array exists; the inner one stops a second
            // waiting thread from creating another.
            synchronized(InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfWechatJsapiSignature[0];
                }
            }
        }

        return _emptyArray;
    }

    public String getViewLink() {
        return this.viewLink_;
    }

    public ReqOfWechatJsapiSignature setViewLink(String viewLink) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewLink}, this, changeQuickRedirect, false, 18815);
        if (result.isSupported) {
            return (ReqOfWechatJsapiSignature)result.result;
        }
        // The null check comes before any assignment, so the thrown exception leaves both value
        // and bit unchanged.
        if (viewLink == null)
            throw new NullPointerException();

        else {
            this.viewLink_ = viewLink;
            this.bitField0_ |= 1;
            return this;
        }
    }

    public boolean hasViewLink() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfWechatJsapiSignature clearViewLink() {
        this.viewLink_ = "";
        // -2 is ~1 and clears only bit 0, e.g. 1 & -2 = 0.
        this.bitField0_ &= -2;
        return this;
    }

    public ReqOfWechatJsapiSignature() {
        this.clear();
    }

    public ReqOfWechatJsapiSignature clear() {
        this.bitField0_ = 0;
        this.viewLink_ = "";
        // -1 marks the cached serialized size as stale after the reset.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18813).isSupported) {
            return;
        }

        // A set empty string is still written, because only the bit is tested.
        if ((this.bitField0_ & 1) != 0) {
            output.a(1, this.viewLink_);
        }

        super.writeTo(output);
    }

    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18814);
        if (result.isSupported) {
            return (Integer)result.result;
        }

        int size = super.computeSerializedSize();
        // Uses the same bit test as writeTo, so counted and written bytes agree.
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.b(1, this.viewLink_);
        }

        return size;
    }

    public ReqOfWechatJsapiSignature mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18812);
        if (result.isSupported) {
            return (ReqOfWechatJsapiSignature)result.result;
        }

        while(true) {
            int tag = input.a();
            switch(tag) {
                case 0:
                    return this;
                // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2 = 10.
                case 10:
                    this.viewLink_ = input.k();
                    this.bitField0_ |= 1;
                    break;
                // Other tags go to WireFormatNano; a false result returns the message with the
                // fields read so far.
                default:
                    if (!WireFormatNano.a(input, tag)) {
                        return this;
                    }
            }
        }
    }

    public static ReqOfWechatJsapiSignature parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18811);
        return result.isSupported ? (ReqOfWechatJsapiSignature)result.result : MessageNano.mergeFrom(new ReqOfWechatJsapiSignature(), data);
    }

    public static ReqOfWechatJsapiSignature parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18816);
        return result.isSupported ? (ReqOfWechatJsapiSignature)result.result : (new ReqOfWechatJsapiSignature()).mergeFrom(input);
    }
}
