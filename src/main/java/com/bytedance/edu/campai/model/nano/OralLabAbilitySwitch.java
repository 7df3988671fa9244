/*
 * Holds a protobuf-nano message with two optional scalar fields, an int at field 1 and a boolean
 * at field 2, and converts it to and from the protobuf wire format. Each setter records presence
 * in bitField0_, and writeTo, computeSerializedSize and mergeFrom all read or update those same
 * bits, so only fields that were set or parsed are written. Every serialization entry point first
 * offers its call to PatchProxy, and a supported result replaces the method's own work.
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

public final class OralLabAbilitySwitch extends MessageNano {
    /**
     * Shared zero-length array, created lazily once per class; being volatile, together with the
     * double check in emptyArray, lets threads read it without locking once it exists.
     */
    private static volatile OralLabAbilitySwitch[] _emptyArray;
    /**
     * Presence bits: 0x1 marks silentTime_ as set and 0x2 marks binningStrategySwitch_. The values
     * alone cannot tell "set to 0 or false" from "never set"; these bits do.
     */
    private int bitField0_;

    private int silentTime_;

    private boolean binningStrategySwitch_;

    public static OralLabAbilitySwitch[] emptyArray() {
        // The outer null check avoids taking the lock on every call; the inner one stops two
        // threads that both saw null from creating separate arrays.
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new OralLabAbilitySwitch[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getSilentTime() {
        return silentTime_;
    }

    public OralLabAbilitySwitch setSilentTime(int value) {
        silentTime_ = value;
        // The bit is set even for 0, so setSilentTime(0) is still written as field 1, unlike a
        // field that was never set.
        bitField0_ |= 0x00000001;
        return this;
    }

    public boolean hasSilentTime() {
        return (bitField0_ & 0x00000001) != 0;
    }

    public OralLabAbilitySwitch clearSilentTime() {
        silentTime_ = 0;
        // Value and bit are reset together, so getSilentTime returns 0 and writeTo skips the
        // field.
        bitField0_ &= ~0x00000001;
        return this;
    }

    public boolean getBinningStrategySwitch() {
        return binningStrategySwitch_;
    }

    public OralLabAbilitySwitch setBinningStrategySwitch(boolean value) {
        binningStrategySwitch_ = value;
        bitField0_ |= 0x00000002;
        return this;
    }

    public boolean hasBinningStrategySwitch() {
        return (bitField0_ & 0x00000002) != 0;
    }

    public OralLabAbilitySwitch clearBinningStrategySwitch() {
        binningStrategySwitch_ = false;
        bitField0_ &= ~0x00000002;
        return this;
    }

    public OralLabAbilitySwitch() {
        // Starting from clear() gives a new instance the same state as one that has been cleared
        // for reuse.
        clear();
    }

    public OralLabAbilitySwitch clear() {
        bitField0_ = 0;
        silentTime_ = 0;
        binningStrategySwitch_ = false;
        // -1 drops any cached serialized size, so it is computed again for the new contents.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // check patch
        if (PatchProxy.proxy(new Object[] {output}, this,changeQuickRedirect ,false, 19146).isSupported) {
            return;
        }
        // patch end
        if ((bitField0_ & 0x00000001) != 0) {
            output.a(1, silentTime_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeBool(2, binningStrategySwitch_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // check patch
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this,changeQuickRedirect ,false, 19147);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        // patch end
        int size = super.computeSerializedSize();
        // Each term here must use the same condition as writeTo, otherwise the reported size
        // disagrees with the bytes actually written.
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano.g(1, silentTime_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano.computeBoolSize(2, binningStrategySwitch_);
        }
        return size;
    }

    @Override
    public OralLabAbilitySwitch mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        // check patch
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {input}, this,changeQuickRedirect ,false, 19148);
        if (proxyResult.isSupported) {
            return (OralLabAbilitySwitch) proxyResult.result;
        }
        // patch end
        while (true) {
            // A tag combines the field number and the wire type as (field << 3) | type: 8 is field
            // 1 as a varint, 16 is field 2 as a varint, and 0 means the input has ended.
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Unrecognised tags are skipped through WireFormatNano; a false return ends
                    // this message, so parsing stops without an error.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    // A repeated field 1 in the input overwrites the earlier value, so the last
                    // one read wins.
                    silentTime_ = input.g();
                    bitField0_ |= 0x00000001;
                    break;
                }
                case 16: {
                    binningStrategySwitch_ = input.readBool();
                    bitField0_ |= 0x00000002;
                    break;
                }
            }
        }
    }

    public static OralLabAbilitySwitch parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        // check patch
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {data}, null,changeQuickRedirect ,true, 19150);
        if (proxyResult.isSupported) {
            return (OralLabAbilitySwitch) proxyResult.result;
        }
        // patch end
        return MessageNano
                .mergeFrom(new OralLabAbilitySwitch(), data);
    }

    public static OralLabAbilitySwitch parseFrom(
            CodedInputByteBufferNano input) throws IOException {
        // check patch
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {input}, null,changeQuickRedirect ,true,19149);
        if (proxyResult.isSupported) {
            return (OralLabAbilitySwitch) proxyResult.result;
        }
        // patch end
        return new OralLabAbilitySwitch().mergeFrom(input);
    }

    /**
     * Static hook handed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
