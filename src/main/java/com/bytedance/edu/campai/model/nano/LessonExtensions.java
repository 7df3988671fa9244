/*
 * Holds a protobuf-nano message with a single optional boolean, showBuddy (field 1), and converts
 * it to and from the wire format. Bit 1 of bitField0_ records whether the flag was set, so an
 * explicit false is still written while a cleared flag is omitted. writeTo, computeSerializedSize
 * and mergeFrom all consult or set that bit, and the parseFrom helpers decode into a new instance.
 * The setters and clear run without a PatchProxy check, while serialization and parsing begin with
 * one.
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

public final class LessonExtensions extends MessageNano {
    /**
     * Shared zero-length array, published once under the library's lazy-init lock.
     */
    private static volatile LessonExtensions[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    private int bitField0_;
    /**
     * Reads false both when unset and when set to false; hasShowBuddy tells the two apart.
     */
    private boolean showBuddy_;

    public static LessonExtensions[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LessonExtensions[0];
                }
            }
        }
        return _emptyArray;
    }

    public boolean getShowBuddy() {
        return this.showBuddy_;
    }

    public LessonExtensions setShowBuddy(boolean value) {
        // A primitive needs no null check; setting false still marks the field present.
        this.showBuddy_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasShowBuddy() {
        return (this.bitField0_ & 1) != 0;
    }

    public LessonExtensions clearShowBuddy() {
        this.showBuddy_ = false;
        // -2 clears only bit 1, leaving any other bits as they were.
        this.bitField0_ &= -2;
        return this;
    }

    public LessonExtensions() {
        clear();
    }

    /**
     * Resets value and bit and sets cachedSize to -1 so the next size request recomputes.
     */
    public LessonExtensions clear() {
        this.bitField0_ = 0;
        this.showBuddy_ = false;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A supported PatchProxy result skips writing entirely.
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18813).isSupported) {
            return;
        }
        if ((this.bitField0_ & 1) != 0) {
            output.writeBool(1, this.showBuddy_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18815);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        int size = super.computeSerializedSize();
        // Adds the field's tag and value size only when the presence bit is set, matching writeTo.
        if ((this.bitField0_ & 1) != 0) {
            return size + CodedOutputByteBufferNano.computeBoolSize(1, this.showBuddy_);
        }
        return size;
    }

    @Override
    public LessonExtensions mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18814);
        if (result.isSupported) {
            return (LessonExtensions) result.result;
        }
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is (1 << 3) | 0, field 1 as a varint; any other nonzero tag goes to
            // parseUnknownField, and a false result ends parsing.
            if (tag != 8) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // If field 1 appears more than once, the last value read wins.
                this.showBuddy_ = input.j();
                this.bitField0_ |= 1;
            }
        }
    }

    public static LessonExtensions parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18816);
        if (result.isSupported) {
            return (LessonExtensions) result.result;
        }
        // Malformed bytes surface as InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new LessonExtensions(), data);
    }

    public static LessonExtensions parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18817);
        if (result.isSupported) {
            return (LessonExtensions) result.result;
        }
        // Reads from the stream into a new instance until the end of the message.
        return new LessonExtensions().mergeFrom(input);
    }
}
