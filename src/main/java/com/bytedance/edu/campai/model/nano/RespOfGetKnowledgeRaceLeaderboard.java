/*
 * Holds a leaderboard response: an error number and an error tip tracked by presence bits, plus
 * nested head and detail messages whose presence is just a non-null reference. writeTo and
 * computeSerializedSize emit the same fields under the same tests. mergeFrom reads them back by
 * tag and creates each nested message the first time its tag appears. The string setter,
 * serialization and parsing methods first consult the Robust PatchProxy and return its result when
 * one is supported.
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

public final class RespOfGetKnowledgeRaceLeaderboard extends MessageNano {

    public static ChangeQuickRedirect changeQuickRedirect;

    private static volatile RespOfGetKnowledgeRaceLeaderboard[] _emptyArray;

    /**
     * Lazily creates one shared zero-length array. The volatile field and the second null check
     * under the lock keep racing threads from storing different arrays.
     */
    public static RespOfGetKnowledgeRaceLeaderboard[] emptyArray() {

        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfGetKnowledgeRaceLeaderboard[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Only bits 1 (errNo) and 2 (errTips) are used. headInfo and detailInfo have no bit, so
     * assigning null is how they are cleared.
     */
    private int bitField0_;

    private int errNo_;

    private String errTips_;

    /**
     * Public and replaced directly. Null means absent, and then field 3 is not written.
     */
    public KnowledgeRaceLeaderboardHead headInfo;

    /**
     * Null means absent, and then field 4 is neither written nor counted in the size.
     */
    public KnowledgeRaceLeaderboardDetail detailInfo;

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfGetKnowledgeRaceLeaderboard setErrNo(int n) {
        this.errNo_ = n;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfGetKnowledgeRaceLeaderboard clearErrNo() {
        this.errNo_ = 0;
        // -2 is ~1, so the errTips bit survives: 3 & -2 = 2.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfGetKnowledgeRaceLeaderboard setErrTips(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 20026);
        if (proxy.isSupported) {
            return (RespOfGetKnowledgeRaceLeaderboard) proxy.result;
        }
        // Null is rejected with NullPointerException, which keeps errTips_ non-null; clearErrTips
        // uses "" instead.
        if (str != null) {
            this.errTips_ = str;
            this.bitField0_ |= 2;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfGetKnowledgeRaceLeaderboard clearErrTips() {
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    /**
     * Starts from clear(): no bits set, errTips_ is "", and both nested messages are null.
     */
    public RespOfGetKnowledgeRaceLeaderboard() {
        clear();
    }

    public RespOfGetKnowledgeRaceLeaderboard clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        // Drops the nested references rather than clearing those objects, so an instance still
        // held elsewhere keeps its contents.
        this.headInfo = null;
        this.detailInfo = null;
        // -1 marks the cached serialized size as unknown, so it is recomputed after the reset.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 20022).isSupported) {
            return;
        }
        if ((this.bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.a(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            codedOutputByteBufferNano.a(2, this.errTips_);
        }
        // After the two scalar fields, the nested messages are written as fields 3 and 4, each
        // only when non-null.
        KnowledgeRaceLeaderboardHead knowledgeRaceLeaderboardHead = this.headInfo;
        if (knowledgeRaceLeaderboardHead != null) {
            codedOutputByteBufferNano.b(3, knowledgeRaceLeaderboardHead);
        }
        KnowledgeRaceLeaderboardDetail knowledgeRaceLeaderboardDetail = this.detailInfo;
        if (knowledgeRaceLeaderboardDetail != null) {
            codedOutputByteBufferNano.b(4, knowledgeRaceLeaderboardDetail);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    /**
     * Must mirror writeTo field by field, or the reported size will not match the bytes written.
     */
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20023);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(2, this.errTips_);
        }
        KnowledgeRaceLeaderboardHead knowledgeRaceLeaderboardHead = this.headInfo;
        if (knowledgeRaceLeaderboardHead != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(3, knowledgeRaceLeaderboardHead);
        }
        KnowledgeRaceLeaderboardDetail knowledgeRaceLeaderboardDetail = this.detailInfo;
        return knowledgeRaceLeaderboardDetail != null ? computeSerializedSize + CodedOutputByteBufferNano.d(4, knowledgeRaceLeaderboardDetail) : computeSerializedSize;
    }

    public RespOfGetKnowledgeRaceLeaderboard mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, this, changeQuickRedirect, false, 20024);
        if (proxy.isSupported) {
            return (RespOfGetKnowledgeRaceLeaderboard) proxy.result;
        }
        // Loops until a 0 tag, or until WireFormatNano.a returns false for an unrecognised tag.
        // Either way the partly or fully filled message is returned.
        while (true) {
            int tag = codedInputByteBufferNano.a();
            if (tag == 0) {
                return this;
            }
            // 26 = 3<<3|2 and 34 = 4<<3|2, so both nested messages arrive length-delimited; 8 and
            // 18 carry errNo and errTips as in the scalar fields.
            if (tag == 8) {
                this.errNo_ = codedInputByteBufferNano.g();
                this.bitField0_ |= 1;
            } else if (tag == 18) {
                this.errTips_ = codedInputByteBufferNano.k();
                this.bitField0_ |= 2;
            } else if (tag == 26) {
                // An existing headInfo is reused, so a second field-3 entry is read into the same
                // object instead of replacing it.
                if (this.headInfo == null) {
                    this.headInfo = new KnowledgeRaceLeaderboardHead();
                }
                codedInputByteBufferNano.a(this.headInfo);
            } else if (tag == 34) {
                // detailInfo follows the same rule: it is created only when absent, and later
                // field-4 entries go into that object.
                if (this.detailInfo == null) {
                    this.detailInfo = new KnowledgeRaceLeaderboardDetail();
                }
                codedInputByteBufferNano.a(this.detailInfo);
            } else if (!WireFormatNano.a(codedInputByteBufferNano, tag)) {
                return this;
            }
        }
    }

    /**
     * Merges the whole byte array into a fresh, cleared instance. Bad input surfaces as the
     * declared InvalidProtocolBufferNanoException.
     */
    public static RespOfGetKnowledgeRaceLeaderboard parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bArr}, null, changeQuickRedirect, true, 20027);
        return proxy.isSupported ? (RespOfGetKnowledgeRaceLeaderboard) proxy.result : MessageNano.mergeFrom(new RespOfGetKnowledgeRaceLeaderboard(), bArr);
    }

    /**
     * Like the byte-array form, but consumes the given stream through mergeFrom on a new instance.
     */
    public static RespOfGetKnowledgeRaceLeaderboard parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, null, changeQuickRedirect, true, 20025);
        return proxy.isSupported ? (RespOfGetKnowledgeRaceLeaderboard) proxy.result : new RespOfGetKnowledgeRaceLeaderboard().mergeFrom(codedInputByteBufferNano);
    }
}
