/*
 * Holds a protobuf nano message with two strings, desc as field 1 and tag as field 2, and converts
 * it to and from bytes. Each field has a getter, a setter that rejects null, a has-check and a
 * clear. bitField0_ records which fields were set, with bit 1 for desc and bit 2 for tag. writeTo
 * and computeSerializedSize emit or count a field only when its bit is set, so the two must test
 * the same bits, and mergeFrom sets those same bits as it reads. Several methods first ask
 * PatchProxy and return its result instead when it reports the call supported.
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

public final class LeaderboardMonthDropdownItem extends MessageNano {
    /**
     * Shared zero-length array, created lazily by emptyArray; it is volatile so that the
     * double-checked read outside the lock sees a fully built array.
     */
    private static volatile LeaderboardMonthDropdownItem[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 means desc_ was set and 2 means tag_ was set, since the strings alone
     * cannot tell an explicit empty string from an unset one.
     */
    private int bitField0_;
    private String desc_;
    private String tag_;

    public static LeaderboardMonthDropdownItem[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new LeaderboardMonthDropdownItem[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getDesc() {
        return this.desc_;
    }

    public LeaderboardMonthDropdownItem setDesc(String desc) {
        // When the patch proxy reports support, its result is returned and neither the null check
        // nor the assignment below runs.
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[]{desc}, this, changeQuickRedirect, false, 18760);
        if (proxy.isSupported) {
            return (LeaderboardMonthDropdownItem) proxy.result;
        } else if (desc == null) {
            throw new NullPointerException();
        } else {
            this.desc_ = desc;
            this.bitField0_ |= 1;
            return this;
        }
    }

    public boolean hasDesc() {
        return (this.bitField0_ & 1) != 0;
    }

    public LeaderboardMonthDropdownItem clearDesc() {
        this.desc_ = "";
        // -2 is ~1, so only the desc bit is dropped: bits 3 become 2, and tag stays marked as set.
        this.bitField0_ &= -2;
        return this;
    }

    public String getTag() {
        return this.tag_;
    }

    public LeaderboardMonthDropdownItem setTag(String tag) {
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[]{tag}, this, changeQuickRedirect, false, 18764);
        if (proxy.isSupported) {
            return (LeaderboardMonthDropdownItem) proxy.result;
        } else if (tag == null) {
            throw new NullPointerException();
        } else {
            this.tag_ = tag;
            this.bitField0_ |= 2;
            return this;
        }
    }

    public boolean hasTag() {
        return (this.bitField0_ & 2) != 0;
    }

    public LeaderboardMonthDropdownItem clearTag() {
        this.tag_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public LeaderboardMonthDropdownItem() {
        this.clear();
    }

    public LeaderboardMonthDropdownItem clear() {
        // Resets to the unset state: strings become empty rather than null, and cachedSize -1
        // marks any earlier computed size as stale.
        this.bitField0_ = 0;
        this.desc_ = "";
        this.tag_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18761).isSupported) {
            return;
        }
        // Fields are written in field-number order and only when their presence bit is set, so a
        // desc of "" set through setDesc is still written.
        if ((this.bitField0_ & 1) != 0) {
            output.a(1, this.desc_);
        }

        if ((this.bitField0_ & 2) != 0) {
            output.a(2, this.tag_);
        }

        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18762);
        if (proxy.isSupported) return ((Integer) proxy.result).intValue();
        // Starts from the base class size and adds the same fields that writeTo emits, under the
        // same bit tests; the two must change together or the size will not match the bytes.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.b(1, this.desc_);
        }

        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.b(2, this.tag_);
        }

        return size;
    }

    @Override
    public LeaderboardMonthDropdownItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18765);
        if (proxy.isSupported) {
            return (LeaderboardMonthDropdownItem) proxy.result;
        } else {
            while (true) {
                // Keys follow the protobuf wire format: 10 is field 1 and 18 is field 2, both with
                // wire type 2 (length-delimited), and 0 returns.
                int tag = input.a();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.desc_ = input.k();
                        this.bitField0_ |= 1;
                        break;
                    case 18:
                        this.tag_ = input.k();
                        this.bitField0_ |= 2;
                        break;
                    // Any other key goes to WireFormatNano.a. The loop returns when that call
                    // yields false and otherwise continues, so only keys 10 and 18 change this
                    // object.
                    default:
                        if (!WireFormatNano.a(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * Parses into a fresh instance, so no earlier state carries over, unlike calling mergeFrom on
     * an existing object.
     */
    public static LeaderboardMonthDropdownItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18763);
        if (proxy.isSupported) return (LeaderboardMonthDropdownItem) proxy.result;
        return (LeaderboardMonthDropdownItem) MessageNano.mergeFrom(new LeaderboardMonthDropdownItem(), data);
    }

    public static LeaderboardMonthDropdownItem parseFrom(CodedInputByteBufferNano input) throws IOException {
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18759);
        if (proxy.isSupported) return (LeaderboardMonthDropdownItem) proxy.result;
        return new LeaderboardMonthDropdownItem().mergeFrom(input);
    }
}
