/*
 * Holds one response message with an error number, error tips text, a list of Notice entries and a
 * flag for more results, and turns it into and out of the protobuf wire format through the nano
 * MessageNano base. Each scalar field has a bit in bitField0_. Setters and parsing turn that bit
 * on, and the clear methods turn it off. writeTo and computeSerializedSize emit a scalar only when
 * its bit is on, while the Notice list has no bit and is emitted element by element. Several
 * methods first consult PatchProxy and return its result when it reports the call as supported.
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

public final class RespOfListNotice extends MessageNano {
    /**
     * A zero-length array shared by every caller of emptyArray, created on first use.
     */
    private static volatile RespOfListNotice[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit 1 marks errNo_, bit 2 marks errTips_ and bit 4 marks hasMore_; noticeList has no bit and
     * counts as present whenever it has elements.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    /**
     * Public and replaceable by callers; null elements are allowed because writeTo and
     * computeSerializedSize skip them.
     */
    public Notice[] noticeList;
    private boolean hasMore_;

    /**
     * Uses double-checked locking: the second null test inside the lock stops two racing threads
     * from each creating an array, and the volatile field makes the stored array visible to other
     * threads.
     */
    public static RespOfListNotice[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfListNotice[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfListNotice setErrNo(int errNo) {
        this.errNo_ = errNo;
        // The bit is set even for zero, so setErrNo(0) still makes writeTo emit field 1, which
        // differs from never calling the setter.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_&1)!=0;
    }

    public RespOfListNotice clearErrNo() {
        this.errNo_ = 0;
        // -2 is ~1 in two's complement, so only bit 1 is cleared and the other presence bits stay
        // as they were.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfListNotice setErrTips(String errTips) {
        // When PatchProxy reports the call as supported, its result is returned and the body below
        // never runs.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 19082);
        if (patchProxyResult.isSupported) {
            return (RespOfListNotice)patchProxyResult.result;
        }
        // The null check comes before any assignment, so a rejected call leaves both the text and
        // its bit unchanged.
        if (errTips == null) {
            throw new NullPointerException();
        }
        this.errTips_ = errTips;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasErrTips() {
        return (this.bitField0_&2)!=0;
    }

    public RespOfListNotice clearErrTips() {
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    /**
     * Returns false both when the flag was never set and when it was set to false; hasHasMore
     * tells these two cases apart.
     */
    public boolean getHasMore() {
        return this.hasMore_;
    }

    public RespOfListNotice setHasMore(boolean hasMore) {
        this.hasMore_ = hasMore;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasHasMore() {
        return (this.bitField0_&4)!=0;
    }

    public RespOfListNotice clearHasMore() {
        this.hasMore_ = false;
        // -5 is ~4, which clears only the hasMore_ bit.
        this.bitField0_ &= -5;
        return this;
    }

    public RespOfListNotice() {
        // Runs clear so that a new instance starts with every bit off and the list empty rather
        // than null.
        this.clear();
    }

    public RespOfListNotice clear() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19083);
        if (patchProxyResult.isSupported) {
            return (RespOfListNotice)patchProxyResult.result;
        }
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.noticeList = Notice.emptyArray();
        this.hasMore_ = false;
        // -1 marks the cached serialized size as not yet computed, so a cleared message does not
        // report a stale size.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19078).isSupported) {
            return;
        }
        // Fields go out in field-number order 1 through 4, and each scalar is written only if its
        // presence bit is on.
        if ((this.bitField0_&1)!=0) {
            output.a(1, this.errNo_);
        }
        if ((this.bitField0_&2)!=0) {
            output.a(2, this.errTips_);
        }
        if (this.noticeList != null && this.noticeList.length > 0) {
            for (int i = 0; i < this.noticeList.length; ++i) {
                Notice notice = this.noticeList[i];
                if (notice == null) continue;
                output.b(3, notice);
            }
        }
        if ((this.bitField0_&4)!=0) {
            output.a(4, this.hasMore_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19079);
        if (patchProxyResult.isSupported) {
            return (Integer)patchProxyResult.result;
        }
        // Starts from the base class size, and each condition mirrors writeTo, so the total
        // matches the bytes writeTo emits.
        int size = super.computeSerializedSize();
        if ((this.bitField0_&1)!=0) {
            size += CodedOutputByteBufferNano.g(1, this.errNo_);
        }
        if ((this.bitField0_&2)!=0) {
            size += CodedOutputByteBufferNano.b(2, this.errTips_);
        }
        if (this.noticeList != null && this.noticeList.length > 0) {
            for (int i = 0; i < this.noticeList.length; ++i) {
                Notice notice = this.noticeList[i];
                if (notice == null) continue;
                size += CodedOutputByteBufferNano.d(3, notice);
            }
        }
        if ((this.bitField0_&4)!=0) {
            size += CodedOutputByteBufferNano.b(4, this.hasMore_);
        }
        return size;
    }

    @Override
    public RespOfListNotice mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19077);
        if (patchProxyResult.isSupported) {
            return (RespOfListNotice)patchProxyResult.result;
        }
        int tag;
        // The value from input.a() is the tag that selects a branch below; a tag of zero ends the
        // loop.
        while ((tag = input.a()) != 0) {
            // Each tag is the field number shifted left by three, OR'd with the wire type: 8 is
            // field 1 varint, 18 is field 2 length-delimited, 26 is field 3 length-delimited and
            // 32 is field 4 varint.
            if (tag != 8) {
                if (tag != 18) {
                    if (tag != 26) {
                        if (tag != 32) {
                            // When this returns false for an unmatched tag, parsing stops and
                            // returns the message filled in so far.
                            if (WireFormatNano.a(input, tag)) continue;
                            return this;
                        }
                        this.hasMore_ = input.j();
                        this.bitField0_ |= 4;
                        continue;
                    }
                    // New entries are appended after the existing ones. For example, with 2
                    // notices already held and a count of 3 here, the new array has length 5 and
                    // slots 2 to 4 are filled.
                    int i = WireFormatNano.b(input, 26);
                    int oldLength = this.noticeList == null ? 0 : this.noticeList.length;
                    Notice[] notices = new Notice[oldLength + i];
                    if (oldLength != 0) {
                        System.arraycopy(this.noticeList, 0, notices, 0, oldLength);
                    }
                    i = oldLength;
                    // Each element except the last is followed by a call to input.a(). The last
                    // element is read after the loop, so the outer loop's own input.a() call takes
                    // the tag that follows it.
                    while (i < notices.length - 1) {
                        notices[i] = new Notice();
                        input.a(notices[i]);
                        input.a();
                        ++i;
                    }
                    notices[i] = new Notice();
                    input.a(notices[i]);
                    this.noticeList = notices;
                    continue;
                }
                this.errTips_ = input.k();
                this.bitField0_ |= 2;
                continue;
            }
            this.errNo_ = input.g();
            this.bitField0_ |= 1;
        }
        return this;
    }

    public static RespOfListNotice parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{bytes}, null, changeQuickRedirect, true, 19080);
        if (patchProxyResult.isSupported) {
            return (RespOfListNotice)patchProxyResult.result;
        }
        // Merges into a fresh instance, so the result holds only what these bytes contain.
        return MessageNano.mergeFrom(new RespOfListNotice(), bytes);
    }

    public static RespOfListNotice parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19081);
        if (patchProxyResult.isSupported) {
            return (RespOfListNotice)patchProxyResult.result;
        }
        // Reads from the stream's current position until a zero tag or a stop on an unmatched tag.
        return new RespOfListNotice().mergeFrom(input);
    }
}
