/*
 * Carries an error number, an error text, a list of Notice messages and a has-more flag as a
 * protobuf nano message, and converts it to and from the wire format. Bits 1, 2 and 4 of
 * bitField0_ record whether errNo_, errTips_ and hasMore_ were set; noticeList has no bit and is
 * written entry by entry whenever it is non-empty. writeTo and computeSerializedSize apply the
 * same bit tests and skip the same null list entries, so the computed size matches the bytes
 * written. mergeFrom appends parsed notices to any already held. Several methods first defer to
 * PatchProxy.proxy and return its result when it reports isSupported.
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
 * <pre>
 * ackNotice和noticeList的rsp体
 * </pre>
 */
public final class RespOfAckAndListNotice extends com.google.protobuf.nano.MessageNano {
    /**
     * Handed to every PatchProxy.proxy call below; being public and static, it can be assigned
     * from outside for the whole class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared zero-length array, created at most once thanks to the volatile field and the re-check
     * inside the lock in emptyArray.
     */
    private static volatile RespOfAckAndListNotice[] _emptyArray;
    /**
     * Presence bits: 1 for errNo_, 2 for errTips_, 4 for hasMore_; noticeList is tracked by its
     * length instead of a bit.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    private boolean hasMore_;
    /**
     * Public and mutable; clear() sets it to Notice.emptyArray(), and any null entries placed in
     * it are skipped by writeTo and computeSerializedSize.
     */
    public Notice[] noticeList;

    public static RespOfAckAndListNotice[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (com.google.protobuf.nano.InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfAckAndListNotice[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfAckAndListNotice setErrNo(int value) {
        // Unlike setErrTips, this setter has no PatchProxy check and accepts any int, including 0,
        // while still marking the field present.
        this.errNo_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfAckAndListNotice clearErrNo() {
        this.errNo_ = 0;
        // -2 is ~1, so only bit 0 is cleared; for example 7 & -2 = 6 keeps errTips_ and hasMore_
        // marked.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfAckAndListNotice setErrTips(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18823);
        if (proxy.isSupported) {
            return (RespOfAckAndListNotice) proxy.result;
        }
        // A null value throws NullPointerException and leaves both errTips_ and its bit unchanged.
        if (value != null) {
            this.errTips_ = value;
            this.bitField0_ |= 2;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfAckAndListNotice clearErrTips() {
        this.errTips_ = "";
        // -3 is ~2, clearing only bit 1: 7 & -3 = 5.
        this.bitField0_ &= -3;
        return this;
    }

    public boolean getHasMore() {
        return this.hasMore_;
    }

    public RespOfAckAndListNotice setHasMore(boolean value) {
        this.hasMore_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasHasMore() {
        return (this.bitField0_ & 4) != 0;
    }

    public RespOfAckAndListNotice clearHasMore() {
        this.hasMore_ = false;
        // -5 is ~4, clearing only bit 2: 7 & -5 = 3.
        this.bitField0_ &= -5;
        return this;
    }

    public RespOfAckAndListNotice() {
        clear();
    }

    public RespOfAckAndListNotice clear() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18824);
        if (proxy.isSupported) {
            return (RespOfAckAndListNotice) proxy.result;
        }
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        // Uses the shared zero-length array instead of null, so the list has a usable length right
        // after construction.
        this.noticeList = Notice.emptyArray();
        this.hasMore_ = false;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18825).isSupported) {
            // Fields go out in field-number order 1, 2, 3, 4, whatever order they were set in; an
            // unset field adds no bytes.
            if ((this.bitField0_ & 1) != 0) {
                output.a(1, this.errNo_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.a(2, this.errTips_);
            }
            Notice[] noticeArr = this.noticeList;
            // A null or empty list writes nothing; otherwise each non-null notice is written as
            // its own field-3 entry, in array order.
            if (noticeArr != null && noticeArr.length > 0) {
                int i = 0;
                while (true) {
                    Notice[] currentList = this.noticeList;
                    if (i >= currentList.length) {
                        break;
                    }
                    Notice element = currentList[i];
                    if (element != null) {
                        output.b(3, element);
                    }
                    i++;
                }
            }
            if ((this.bitField0_ & 4) != 0) {
                output.a(4, this.hasMore_);
            }
            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18826);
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
        Notice[] noticeArr = this.noticeList;
        // Mirrors the writeTo loop, with the same null check and the same skipping of null
        // entries, so the size covers exactly the notices that get written.
        if (noticeArr != null && noticeArr.length > 0) {
            int i = 0;
            while (true) {
                Notice[] currentList = this.noticeList;
                if (i >= currentList.length) {
                    break;
                }
                Notice element = currentList[i];
                if (element != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.d(3, element);
                }
                i++;
            }
        }
        if ((this.bitField0_ & 4) != 0) {
            return computeSerializedSize + CodedOutputByteBufferNano.b(4, this.hasMore_);
        }
        return computeSerializedSize;
    }

    @Override
    public RespOfAckAndListNotice mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18828);
        if (proxy.isSupported) {
            return (RespOfAckAndListNotice) proxy.result;
        }
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // Tags follow (field << 3) | wireType: 8 and 32 are fields 1 and 4 with wire type 0,
            // while 18 and 26 are fields 2 and 3 with wire type 2.
            if (tag != 8) {
                if (tag != 18) {
                    if (tag != 26) {
                        if (tag != 32) {
                            // For any other tag, a false result from WireFormatNano.a ends parsing and returns
                            // the fields read so far.
                            if (!WireFormatNano.a(input, tag)) {
                                return this;
                            }
                        } else {
                            this.hasMore_ = input.j();
                            this.bitField0_ |= 4;
                        }
                    } else {
                        // Each run of field-3 records is appended to the existing list: the new
                        // array holds the old entries first, then arrayLength fresh Notice
                        // objects.
                        int arrayLength = WireFormatNano.b(input, 26);
                        Notice[] noticeArr = this.noticeList;
                        int i = noticeArr == null ? 0 : noticeArr.length;
                        // For example, with 2 notices already held and arrayLength 3, newArray has
                        // 5 slots; slots 0 and 1 are copied, the loop fills 2 and 3, and the lines
                        // after the loop fill slot 4.
                        Notice[] newArray = new Notice[arrayLength + i];
                        if (i != 0) {
                            System.arraycopy(this.noticeList, 0, newArray, 0, i);
                        }
                        // Every slot but the last gets a new Notice passed to input.a, followed by
                        // a call to input.a(); the last slot is filled after the loop without that
                        // trailing call.
                        while (i < newArray.length - 1) {
                            newArray[i] = new Notice();
                            input.a(newArray[i]);
                            input.a();
                            i++;
                        }
                        newArray[i] = new Notice();
                        input.a(newArray[i]);
                        // The field is replaced only after every new slot is filled, so an
                        // exception during reading leaves the previous array in place.
                        this.noticeList = newArray;
                    }
                } else {
                    this.errTips_ = input.k();
                    this.bitField0_ |= 2;
                }
            } else {
                // Reading a field sets its presence bit; a repeated field 1 overwrites the earlier
                // value.
                this.errNo_ = input.g();
                this.bitField0_ |= 1;
            }
        }
    }

    public static RespOfAckAndListNotice parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18827);
        if (proxy.isSupported) {
            return (RespOfAckAndListNotice) proxy.result;
        }
        // Starts from a new instance, so the result holds only what data contains.
        return com.google.protobuf.nano.MessageNano.mergeFrom(new RespOfAckAndListNotice(), data);
    }

    public static RespOfAckAndListNotice parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18829);
        if (proxy.isSupported) {
            return (RespOfAckAndListNotice) proxy.result;
        }
        // Runs mergeFrom on a fresh instance until it returns on a zero tag or a false skip
        // result.
        return new RespOfAckAndListNotice().mergeFrom(input);
    }
}
