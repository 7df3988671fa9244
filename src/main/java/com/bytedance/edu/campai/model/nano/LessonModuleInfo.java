/*
 * Holds one lesson module record with four optional scalar fields (type, name, id, order) and
 * converts it to and from the protocol buffer wire format through the nano runtime. Each field
 * pairs a private value with a bit in bitField0_. Setters set that bit and clear methods unset it.
 * writeTo and computeSerializedSize act only on fields whose bit is set. mergeFrom records
 * presence the same way as it reads the input, and both static parseFrom methods start from a new
 * instance. The name setter, the serialization methods and both parseFrom methods first consult
 * PatchProxy.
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
import java.util.Objects;

public final class LessonModuleInfo extends MessageNano {
    /**
     * Shared zero-length array, built on the first emptyArray call; volatile so a thread passing
     * the unlocked null check sees a fully published array.
     */
    private static volatile LessonModuleInfo[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence mask: 1 is moduleType_, 2 is moduleName_, 4 is moduleId_ and 8 is moduleOrder_. A
     * field whose bit is clear is not written, even when its value is nonzero.
     */
    private int bitField0_;
    private long moduleId_;
    private String moduleName_;
    private int moduleOrder_;
    private int moduleType_;

    /**
     * Double-checked lazy init: the second null check inside the lock stops two racing threads
     * from each creating an array, so all callers share one instance.
     */
    public static LessonModuleInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new LessonModuleInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getModuleType() {
        return this.moduleType_;
    }

    /**
     * Stores any int, without the value filter that mergeFrom applies. Because the bit is set,
     * even setModuleType(0) makes writeTo emit field 1.
     */
    public LessonModuleInfo setModuleType(int moduleType) {
        this.moduleType_ = moduleType;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasModuleType() {
        return (this.bitField0_ & 1) != 0;
    }

    public LessonModuleInfo clearModuleType() {
        this.moduleType_ = 0;
        // -2 is ~1 in two's complement, so only bit 1 is cleared. For example, a mask of 15
        // becomes 14.
        this.bitField0_ &= -2;
        return this;
    }

    public String getModuleName() {
        return this.moduleName_;
    }

    public LessonModuleInfo setModuleName(String moduleName) {
        // When the proxy reports isSupported, its result is returned and the body below, including
        // the null check, is skipped.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{moduleName}, this, changeQuickRedirect, false, 18843);
        if (proxy.isSupported) {
            return (LessonModuleInfo) proxy.result;
        }
        // A null name throws NullPointerException before any assignment, so the field and its bit
        // keep their earlier state.
        Objects.requireNonNull(moduleName);
        this.moduleName_ = moduleName;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasModuleName() {
        return (this.bitField0_ & 2) != 0;
    }

    public LessonModuleInfo clearModuleName() {
        this.moduleName_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public long getModuleId() {
        return this.moduleId_;
    }

    public LessonModuleInfo setModuleId(long moduleId) {
        this.moduleId_ = moduleId;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasModuleId() {
        return (this.bitField0_ & 4) != 0;
    }

    public LessonModuleInfo clearModuleId() {
        this.moduleId_ = 0L;
        this.bitField0_ &= -5;
        return this;
    }

    public int getModuleOrder() {
        return this.moduleOrder_;
    }

    public LessonModuleInfo setModuleOrder(int moduleOrder) {
        this.moduleOrder_ = moduleOrder;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasModuleOrder() {
        return (this.bitField0_ & 8) != 0;
    }

    public LessonModuleInfo clearModuleOrder() {
        this.moduleOrder_ = 0;
        // -9 is ~8, which clears only the moduleOrder_ bit. For example, a mask of 15 becomes 7.
        this.bitField0_ &= -9;
        return this;
    }

    /**
     * Runs clear() so a new instance starts with default values and no presence bits set.
     */
    public LessonModuleInfo() {
        clear();
    }

    /**
     * mergeFrom never clears first, so call this to reuse an instance without old values leaking
     * into the next parse.
     */
    public LessonModuleInfo clear() {
        this.bitField0_ = 0;
        this.moduleType_ = 0;
        this.moduleName_ = "";
        this.moduleId_ = 0L;
        this.moduleOrder_ = 0;
        // -1 marks the cached serialized size as not yet computed, so a size from earlier contents
        // is not reused.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 18838).isSupported) {
            return;
        }
        // Fields are emitted in field-number order, each behind the same bit test that
        // computeSerializedSize uses, so the computed size matches the bytes written.
        if ((this.bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.a(1, this.moduleType_);
        }
        if ((this.bitField0_ & 2) != 0) {
            codedOutputByteBufferNano.a(2, this.moduleName_);
        }
        if ((this.bitField0_ & 4) != 0) {
            codedOutputByteBufferNano.b(3, this.moduleId_);
        }
        if ((this.bitField0_ & 8) != 0) {
            codedOutputByteBufferNano.a(4, this.moduleOrder_);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18839);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Starts from the base class size and adds each present field. A new field must be added
        // here and in writeTo under the same guard.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(1, this.moduleType_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(2, this.moduleName_);
        }
        if ((this.bitField0_ & 4) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(3, this.moduleId_);
        }
        return (this.bitField0_ & 8) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.g(4, this.moduleOrder_) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public LessonModuleInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18841);
        if (proxy.isSupported) {
            return (LessonModuleInfo) proxy.result;
        }
        // Loops until tag is 0 or the skip call returns false. Fields missing from the input keep
        // their current values, and a repeated scalar tag overwrites the earlier value.
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // A wire tag is the field number shifted left by 3 plus the wire type: 8 is field 1
            // varint, 18 is field 2 length-delimited, 24 is field 3 varint and 32 is field 4
            // varint.
            if (tag != 8) {
                if (tag != 18) {
                    if (tag != 24) {
                        if (tag != 32) {
                            // Any other tag goes to WireFormatNano.a. If that returns false,
                            // parsing ends and the fields read so far are kept.
                            if (!WireFormatNano.a(input, tag)) {
                                return this;
                            }
                        } else {
                            this.moduleOrder_ = input.g();
                            this.bitField0_ |= 8;
                        }
                    } else {
                        this.moduleId_ = input.f();
                        this.bitField0_ |= 4;
                    }
                } else {
                    this.moduleName_ = input.k();
                    this.bitField0_ |= 2;
                }
            } else {
                int value = input.g();
                // Only these ten codes are stored. A value such as 4 or 100 is read but dropped,
                // leaving moduleType_ and its bit unchanged.
                if (value == 0 || value == 1 || value == 2 || value == 3 || value == 101 || value == 102 || value == 103 || value == 104 || value == 105 || value == 106) {
                    this.moduleType_ = value;
                    this.bitField0_ |= 1;
                }
            }
        }
    }

    /**
     * Merges the whole array into a new instance through the MessageNano helper, which declares
     * InvalidProtocolBufferNanoException.
     */
    public static LessonModuleInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18840);
        if (proxy.isSupported) {
            return (LessonModuleInfo) proxy.result;
        }
        return MessageNano.mergeFrom(new LessonModuleInfo(), data);
    }

    /**
     * Parses from an already open stream into a new instance and stops under the same end
     * conditions as mergeFrom.
     */
    public static LessonModuleInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18842);
        if (proxy.isSupported) {
            return (LessonModuleInfo) proxy.result;
        }
        return new LessonModuleInfo().mergeFrom(input);
    }
}
