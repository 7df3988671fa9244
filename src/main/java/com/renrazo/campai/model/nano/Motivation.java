/*
 * Holds a protobuf nano message with a repeated string in field 1 (joinUserUrls) and an optional
 * string in field 2 (peerMotivation_), whose presence is tracked in bitField0_. Setters and clear
 * methods change a value together with its presence bit. writeTo and computeSerializedSize cover
 * only non-null array entries and a present string, and mergeFrom reads tags until input ends,
 * appending to the array and overwriting the string. The serialization, parse and setter methods
 * first ask PatchProxy and, when its result is supported, return that result instead of running
 * their own body.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

/**
 * 激励模块
 */
public final class Motivation extends com.google.protobuf.nano.MessageNano {
    /**
     * Shared zero-length array, created on first request; volatile so that the unsynchronized
     * first check sees a fully published array.
     */
    private static volatile Motivation[] _emptyArray;
    public static Motivation[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    com.google.protobuf.nano.InternalNano.c) {
                // The second check inside the lock stops two racing threads from each creating an
                // array.
                if (_emptyArray == null) {
                    _emptyArray = new Motivation[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Bit 0x1 marks peerMotivation_ as set regardless of its value, so an explicitly set empty
     * string is still written.
     */
    private int bitField0_;
    private String peerMotivation_;
    /**
     * Null entries are allowed; writeTo and computeSerializedSize both skip them.
     */
    public String[] joinUserUrls;
    public String getPeerMotivation() {
        return peerMotivation_;
    }
    public Motivation setPeerMotivation(String value) {
        // Each patchable method passes its arguments and its own fixed id; a supported result is
        // returned in place of the body below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ value},this, changeQuickRedirect,false,18225);
        if (result.isSupported) return (Motivation) result.result;
        // Rejecting null keeps a set bit always paired with a non-null string for writeTo.
        if (value == null) {
            throw new NullPointerException();
        }
        peerMotivation_ = value;
        bitField0_ |= 0x00000001;
        return this;
    }
    public boolean hasPeerMotivation() {
        return (bitField0_ & 0x00000001) != 0;
    }
    public Motivation clearPeerMotivation() {
        peerMotivation_ = "";
        // Clearing only the value would leave the bit set, and an empty field 2 would still be
        // written.
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }
    public Motivation() {
        clear();
    }
    public Motivation clear() {
        bitField0_ = 0;
        joinUserUrls = WireFormatNano.f;
        peerMotivation_ = "";
        // Marks the cached size as not yet computed, so a stale size is not reused after a reset.
        cachedSize = -1;
        return this;
    }
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output},this, changeQuickRedirect,false,18222).isSupported) return;
        // Entries are written in array order under field 1; the null skip here must match
        // computeSerializedSize or the bytes written and the reported size diverge.
        if (this.joinUserUrls != null && this.joinUserUrls.length > 0) {
            for (int i = 0; i < this.joinUserUrls.length; i++) {
                String element = this.joinUserUrls[i];
                if (element != null) {
                    output.a(1, element);
                }
            }
        }
        if ((bitField0_ & 0x00000001) != 0) {
            output.a(2, peerMotivation_);
        }
        super.writeTo(output);
    }
    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0],this, changeQuickRedirect,false,18224);
        if (result.isSupported) return (Integer) result.result;
        int size = super.computeSerializedSize();
        if (this.joinUserUrls != null && this.joinUserUrls.length > 0) {
            int dataCount = 0;
            int dataSize = 0;
            for (int i = 0; i < this.joinUserUrls.length; i++) {
                String element = this.joinUserUrls[i];
                if (element != null) {
                    dataCount++;
                    dataSize += CodedOutputByteBufferNano
                            .b(element);
                }
            }
            size += dataSize;
            // Field 1 with length-delimited wire type has tag 10, which fits in one byte, so each
            // non-null entry adds one tag byte; e.g. two non-null entries and one null add
            // dataSize plus 2.
            size += 1 * dataCount;
        }
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano
                    .b(2, peerMotivation_);
        }
        return size;
    }
    public Motivation mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ input},this, changeQuickRedirect,false,18223);
        if (result.isSupported) return (Motivation) result.result;
        // A tag is the field number shifted left three bits plus the wire type, so 10 is field 1
        // and 18 is field 2, both length-delimited; tag 0 or a false result from the unknown-tag
        // call ends parsing.
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.a(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    int arrayLength = WireFormatNano
                            .b(input, 10);
                    // The array grows by arrayLength slots after copying existing entries, so
                    // repeated occurrences append; e.g. 2 existing and arrayLength 3 give length
                    // 5, the loop fills slots 2 and 3 with a call between reads, and slot 4 is
                    // filled after the loop.
                    int i = this.joinUserUrls == null ? 0 : this.joinUserUrls.length;
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.joinUserUrls, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.k();
                        input.a();
                    }
                    newArray[i] = input.k();
                    this.joinUserUrls = newArray;
                    break;
                }
                case 18: {
                    // A later occurrence of field 2 overwrites the earlier value.
                    peerMotivation_ = input.k();
                    bitField0_ |= 0x00000001;
                    break;
                }
            }
        }
    }
    public static Motivation parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ data},null,changeQuickRedirect,true,18226);
        if (result.isSupported) return (Motivation) result.result;
        // Parses into a fresh instance, so no earlier state carries over, unlike mergeFrom on an
        // existing object.
        return com.google.protobuf.nano.MessageNano.mergeFrom(new Motivation(), data);
    }
    public static Motivation parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ input},null,changeQuickRedirect,true,18227);
        if (result.isSupported) return (Motivation) result.result;
        return new Motivation().mergeFrom(input);
    }

    /**
     * Static hook passed to every PatchProxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
