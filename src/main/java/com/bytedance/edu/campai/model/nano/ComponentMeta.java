/*
 * Holds three optional integer fields of a protobuf nano message and converts them to and from
 * protobuf wire format. Each setter stores a value and sets that field's bit in bitField0_ (1, 2
 * or 4). Each has method reads that bit, and each clear method zeroes both the value and the bit.
 * writeTo and computeSerializedSize emit or count only fields whose bit is set, so a field
 * explicitly set to 0 is still written, while a never-set field is skipped. mergeFrom reads tags
 * until the input ends, and accepts the second and third fields only for a fixed set of values.
 * writeTo, computeSerializedSize, mergeFrom and both parseFrom methods first call PatchProxy and
 * return its result whenever it reports the call as supported.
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

public final class ComponentMeta extends MessageNano {
    /**
     * A zero-length array shared by every emptyArray() caller. It is volatile so that the
     * double-checked lock in emptyArray lets other threads see the array once it is assigned.
     */
    private static volatile ComponentMeta[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;

    // Presence bits of the optional fields
    private int bitField0_;

    private long componentId_;

    private int componentType_;

    private int bizScene_;

    public long getComponentId() {
        return this.componentId_;
    }

    public ComponentMeta setComponentId(long componentId) {
        this.componentId_ = componentId;
        // Presence is tracked by this bit rather than by the value, so hasComponentId() returns
        // true even after setComponentId(0).
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasComponentId() {
        return (this.bitField0_ & 1) != 0;
    }

    public ComponentMeta clearComponentId() {
        this.componentId_ = 0L;
        // -2 is ~1 in two's complement, so only bit 1 is cleared and the other two presence bits
        // are untouched.
        this.bitField0_ &= -2;
        return this;
    }

    public int getComponentType() {
        return this.componentType_;
    }

    public ComponentMeta setComponentType(int componentType) {
        this.componentType_ = componentType;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasComponentType() {
        return (this.bitField0_ & 2) != 0;
    }

    public ComponentMeta clearComponentType() {
        this.componentType_ = 0;
        // -3 is ~2, so this clears only the componentType bit.
        this.bitField0_ &= -3;
        return this;
    }

    public int getBizScene() {
        return this.bizScene_;
    }

    public ComponentMeta setBizScene(int bizScene) {
        this.bizScene_ = bizScene;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasBizScene() {
        return (this.bitField0_ & 4) != 0;
    }

    public ComponentMeta clearBizScene() {
        this.bizScene_ = 0;
        // -5 is ~4, so this clears only the bizScene bit.
        this.bitField0_ &= -5;
        return this;
    }

    public static ComponentMeta[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                // This is checked again under the lock so that two threads racing past the first
                // check create only one array.
                if (_emptyArray == null) {
                    _emptyArray = new ComponentMeta[0];
                }
            }
        }
        return _emptyArray;
    }

    public ComponentMeta() {
        // Starts every instance with no fields present and with the size cache marked stale.
        clear();
    }

    public ComponentMeta clear() {
        this.bitField0_ = 0;
        this.componentId_ = 0L;
        this.componentType_ = 0;
        this.bizScene_ = 0;
        // Setting -1 marks any previously computed serialized size as stale after the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // When the patch proxy handles the call, nothing is written by this method.
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 18341).isSupported) {
            return;
        }
        if ((this.bitField0_ & 1) != 0) {
            // Fields are written in field-number order, each guarded by its own presence bit.
            codedOutputByteBufferNano.b(1, this.componentId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            codedOutputByteBufferNano.a(2, this.componentType_);
        }
        if ((this.bitField0_ & 4) != 0) {
            codedOutputByteBufferNano.a(3, this.bizScene_);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18342);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(1, this.componentId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(2, this.componentType_);
        }
        // The guards here must stay in step with writeTo, so that the computed size matches the
        // bytes that are actually written.
        return (this.bitField0_ & 4) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.g(3, this.bizScene_) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public ComponentMeta mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, this, changeQuickRedirect, false, 18344);
        if (proxy.isSupported) {
            return (ComponentMeta) proxy.result;
        }
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            // A tag of 0 means the input is exhausted, and the message built so far is returned.
            if (readTag == 0) {
                return this;
            }
            // 8 is (1 << 3) | 0, meaning field 1 with wire type 0 (varint). In the same way, 16 is
            // field 2 and 24 is field 3.
            if (readTag == 8) {
                this.componentId_ = codedInputByteBufferNano.f();
                this.bitField0_ |= 1;
            } else if (readTag == 16) {
                int readInt32 = codedInputByteBufferNano.g();
                // Unknown enum values are ignored
                switch (readInt32) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                        this.componentType_ = readInt32;
                        this.bitField0_ |= 2;
                        break;
                    // A value outside 0–8 is dropped: componentType_ and its bit keep whatever
                    // they held before.
                    default:
                }
            } else if (readTag == 24) {
                int readInt32 = codedInputByteBufferNano.g();
                // Only 0–3 are accepted for bizScene. Any other value leaves the field and its bit
                // unchanged.
                if (readInt32 == 0 || readInt32 == 1 || readInt32 == 2 || readInt32 == 3) {
                    this.bizScene_ = readInt32;
                    this.bitField0_ |= 4;
                }
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                // parseUnknownField returns false to stop parsing, and the message read so far is
                // returned as is.
                return this;
            }
        }
    }

    public static ComponentMeta parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bArr}, null, changeQuickRedirect, true, 18340);
        // Builds a fresh instance and fills it from the whole byte array.
        return proxy.isSupported ? (ComponentMeta) proxy.result : (ComponentMeta) MessageNano.mergeFrom(new ComponentMeta(), bArr);
    }

    public static ComponentMeta parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, null, changeQuickRedirect, true, 18343);
        // Reads from the stream's current position until a zero tag or a stop signal ends the
        // message.
        return proxy.isSupported ? (ComponentMeta) proxy.result : new ComponentMeta().mergeFrom(codedInputByteBufferNano);
    }
}
