/*
 * Holds one optional integer, clickCoins, as a protocol buffer nano message and converts it to and
 * from wire bytes. Setting the value also sets the low bit (1) of bitField0_. That bit, not the
 * value, decides whether writeTo and computeSerializedSize include field 1, so an explicitly set 0
 * is still written. Each serialization and parse method first asks the PatchProxy hook, and when
 * the hook reports the call as supported, its result replaces the method body.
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

public final class InteractiveActionConfig extends MessageNano {
    /**
     * Shared zero-length array, created on first use by emptyArray.
     */
    private static volatile InteractiveActionConfig[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    private int bitField0_;
    private int clickCoins_;

    /**
     * Double-checked locking: the volatile field lets the unlocked first read see a fully built
     * array, and the second check under the library's LAZY_INIT_LOCK keeps a second array from
     * being created.
     */
    public static InteractiveActionConfig[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new InteractiveActionConfig[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getClickCoins() {
        return this.clickCoins_;
    }

    /**
     * Returns this for chaining; any int is accepted, including negatives.
     */
    public InteractiveActionConfig setClickCoins(int value) {
        this.clickCoins_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasClickCoins() {
        return (this.bitField0_ & 1) != 0;
    }

    public InteractiveActionConfig clearClickCoins() {
        this.clickCoins_ = 0;
        // -2 is ~1, so only the clickCoins presence bit is cleared and any other bits are kept.
        this.bitField0_ &= -2;
        return this;
    }

    public InteractiveActionConfig() {
        clear();
    }

    public InteractiveActionConfig clear() {
        this.bitField0_ = 0;
        this.clickCoins_ = 0;
        // -1 marks the cached serialized size as not yet computed, so the next size query
        // recomputes it from the current fields.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18611).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                output.writeInt32(1, this.clickCoins_);
            }
            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18612);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            // Example: clickCoins 5 adds one tag byte plus one varint byte, 2 bytes in all; a
            // negative value is sign-extended to a 10-byte varint, 11 bytes in all.
            return size + CodedOutputByteBufferNano.computeInt32Size(1, this.clickCoins_);
        }
        return size;
    }

    @Override
    public InteractiveActionConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18614);
        if (proxy.isSupported) {
            return (InteractiveActionConfig) proxy.result;
        }
        while (true) {
            int tag = input.readTag();
            // readTag returns 0 at end of input, which ends the merge normally.
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 with the varint wire type (1 << 3 | 0); a repeated occurrence
            // overwrites the earlier value.
            if (tag == 8) {
                this.clickCoins_ = input.readInt32();
                this.bitField0_ |= 1;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static InteractiveActionConfig parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18613);
        if (proxy.isSupported) {
            return (InteractiveActionConfig) proxy.result;
        }
        // Parses the whole array into a fresh instance; malformed bytes throw
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new InteractiveActionConfig(), data);
    }

    public static InteractiveActionConfig parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18615);
        if (proxy.isSupported) {
            return (InteractiveActionConfig) proxy.result;
        }
        // Reads until end of input or an end-group tag, so a caller-supplied stream should hold
        // only this message.
        return new InteractiveActionConfig().mergeFrom(input);
    }
}
