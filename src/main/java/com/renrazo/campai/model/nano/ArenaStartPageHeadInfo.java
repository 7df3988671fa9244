/*
 * Message with an optional string under field 1 and an optional nested Button under field 2. The
 * string's presence is bit value 1 of bitField0_, and the Button counts as present when non-null.
 * writeTo and computeSerializedSize apply matching tests in field order. mergeFrom reads both
 * fields back and passes other tags to WireFormatNano.a, and parseFrom runs mergeFrom on a new
 * instance. Several methods defer first to PatchProxy and return its result when it reports
 * support.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class ArenaStartPageHeadInfo extends com.google.protobuf.nano.MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static volatile ArenaStartPageHeadInfo[] _emptyArray;
    /**
     * Has no presence bit: null leaves it out of the output, and any non-null Button is written,
     * even one with no fields set.
     */
    public Button arenaRankBoardView;
    private int bitField0_;
    private String title_;

    /**
     * Returns one shared zero-length array, built once under the lock and then handed to every
     * caller.
     */
    public static ArenaStartPageHeadInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (com.google.protobuf.nano.InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ArenaStartPageHeadInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getTitle() {
        return this.title_;
    }

    public ArenaStartPageHeadInfo setTitle(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 17809);
        if (proxy.isSupported) {
            return (ArenaStartPageHeadInfo) proxy.result;
        }
        // Null is refused with NullPointerException rather than stored; "" is accepted and counts
        // as set.
        if (value != null) {
            this.title_ = value;
            this.bitField0_ |= 1;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 1) != 0;
    }

    public ArenaStartPageHeadInfo clearTitle() {
        this.title_ = "";
        // -2 removes only bit 1, so hasTitle turns false while arenaRankBoardView is untouched.
        this.bitField0_ &= -2;
        return this;
    }

    public ArenaStartPageHeadInfo() {
        clear();
    }

    public ArenaStartPageHeadInfo clear() {
        this.bitField0_ = 0;
        this.title_ = "";
        // The Button reference is dropped rather than cleared in place, so any other holder of
        // that object keeps its values.
        this.arenaRankBoardView = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 17810).isSupported) {
            // Field 1 goes before field 2, in ascending number order; the bit, not the string's
            // content, decides whether it is written.
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.a(1, this.title_);
            }
            Button button = this.arenaRankBoardView;
            if (button != null) {
                codedOutputByteBufferNano.b(2, button);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17812);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(1, this.title_);
        }
        Button button = this.arenaRankBoardView;
        // A null Button contributes nothing, matching the null test in writeTo.
        return button != null ? computeSerializedSize + CodedOutputByteBufferNano.d(2, button) : computeSerializedSize;
    }

    @Override
    public ArenaStartPageHeadInfo mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 17813);
        if (proxy.isSupported) {
            return (ArenaStartPageHeadInfo) proxy.result;
        }
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2); a later occurrence replaces the
                // earlier title.
                this.title_ = input.k();
                this.bitField0_ |= 1;
            } else if (tag != 18) {
                // A false result from WireFormatNano.a ends parsing and keeps what was read so far.
                if (!WireFormatNano.a(input, tag)) {
                    return this;
                }
            } else {
                // Tag 18 is field 2 with wire type 2; an existing Button is reused, so a second
                // field-2 entry is passed the same object instead of a new one.
                if (this.arenaRankBoardView == null) {
                    this.arenaRankBoardView = new Button();
                }
                input.a(this.arenaRankBoardView);
            }
        }
    }

    public static ArenaStartPageHeadInfo parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bytes}, null, changeQuickRedirect, true, 17814);
        if (proxy.isSupported) {
            return (ArenaStartPageHeadInfo) proxy.result;
        }
        // Begins from a cleared instance, so no title or Button is present unless the bytes supply
        // them.
        return (ArenaStartPageHeadInfo) com.google.protobuf.nano.MessageNano.mergeFrom(new ArenaStartPageHeadInfo(), bytes);
    }

    public static ArenaStartPageHeadInfo parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 17811);
        if (proxy.isSupported) {
            return (ArenaStartPageHeadInfo) proxy.result;
        }
        return new ArenaStartPageHeadInfo().mergeFrom(input);
    }
}
