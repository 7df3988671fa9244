/*
 * Carries one lesson part record (type, name, id and position within its module) and serializes or
 * parses it in the protocol buffer wire format. Presence of each of the four scalar fields lives
 * in one bit of bitField0_: setters and mergeFrom set it, clear methods remove it, and writeTo and
 * computeSerializedSize read it so that both handle the same field set. The static parseFrom
 * methods merge input into a new instance. The name setter, the serialization methods and both
 * parseFrom methods first consult PatchProxy and return its result when isSupported is true.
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

public final class LessonPartInfo extends MessageNano {
    /**
     * Lazily built zero-length array; volatile so the unlocked read in emptyArray sees a fully
     * constructed array.
     */
    private static volatile LessonPartInfo[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit 1 is partType_, 2 is partName_, 4 is partId_ and 8 is orderInModule_. Only set bits lead
     * to output.
     */
    private int bitField0_;
    private int orderInModule_;
    private long partId_;
    private String partName_;
    private int partType_;

    /**
     * The null test is repeated inside the lock so that two threads racing past the first test
     * still create just one array.
     */
    public static LessonPartInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new LessonPartInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getPartType() {
        return this.partType_;
    }

    /**
     * Any int is accepted here, while mergeFrom only keeps codes 0 to 7. The bit marks the field
     * present even for 0.
     */
    public LessonPartInfo setPartType(int partType) {
        this.partType_ = partType;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasPartType() {
        return (this.bitField0_ & 1) != 0;
    }

    public LessonPartInfo clearPartType() {
        this.partType_ = 0;
        // -2 equals ~1, so only the partType_ bit drops. For example, a mask of 3 becomes 2.
        this.bitField0_ &= -2;
        return this;
    }

    public String getPartName() {
        return this.partName_;
    }

    public LessonPartInfo setPartName(String partName) {
        // A supported patch result is returned directly, bypassing the null check and assignment.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{partName}, this, changeQuickRedirect, false, 18849);
        if (proxy.isSupported) {
            return (LessonPartInfo) proxy.result;
        }
        // A null argument throws NullPointerException with the value and mask left untouched.
        Objects.requireNonNull(partName);
        this.partName_ = partName;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasPartName() {
        return (this.bitField0_ & 2) != 0;
    }

    public LessonPartInfo clearPartName() {
        this.partName_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public long getPartId() {
        return this.partId_;
    }

    public LessonPartInfo setPartId(long partId) {
        this.partId_ = partId;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasPartId() {
        return (this.bitField0_ & 4) != 0;
    }

    public LessonPartInfo clearPartId() {
        this.partId_ = 0L;
        this.bitField0_ &= -5;
        return this;
    }

    public int getOrderInModule() {
        return this.orderInModule_;
    }

    public LessonPartInfo setOrderInModule(int orderInModule) {
        this.orderInModule_ = orderInModule;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasOrderInModule() {
        return (this.bitField0_ & 8) != 0;
    }

    public LessonPartInfo clearOrderInModule() {
        this.orderInModule_ = 0;
        // -9 equals ~8, so only the orderInModule_ bit is removed. For example, a mask of 12
        // becomes 4.
        this.bitField0_ &= -9;
        return this;
    }

    /**
     * Starts from a fully reset state by delegating to clear().
     */
    public LessonPartInfo() {
        clear();
    }

    /**
     * Resets every value and the whole mask. mergeFrom does not do this itself, so reused
     * instances need this call first.
     */
    public LessonPartInfo clear() {
        this.bitField0_ = 0;
        this.partType_ = 0;
        this.partName_ = "";
        this.partId_ = 0L;
        this.orderInModule_ = 0;
        // -1 tells the runtime that the cached size must be recomputed after these changes.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 18844).isSupported) {
            return;
        }
        // The order and bit guards here must stay in step with computeSerializedSize, or the
        // precomputed size will not match what is written.
        if ((this.bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.a(1, this.partType_);
        }
        if ((this.bitField0_ & 2) != 0) {
            codedOutputByteBufferNano.a(2, this.partName_);
        }
        if ((this.bitField0_ & 4) != 0) {
            codedOutputByteBufferNano.b(3, this.partId_);
        }
        if ((this.bitField0_ & 8) != 0) {
            codedOutputByteBufferNano.a(4, this.orderInModule_);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18845);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Base size plus each field whose presence bit is set; field 4 is folded into the return
        // expression.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(1, this.partType_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(2, this.partName_);
        }
        if ((this.bitField0_ & 4) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(3, this.partId_);
        }
        return (this.bitField0_ & 8) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.g(4, this.orderInModule_) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public LessonPartInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18848);
        if (proxy.isSupported) {
            return (LessonPartInfo) proxy.result;
        }
        // Runs until tag is 0 or the skip call returns false. Nothing is cleared first, so absent
        // fields keep prior values and the last occurrence of a scalar tag wins.
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // Tags are field number << 3 | wire type: 8 is field 1 varint, 18 is field 2
            // length-delimited, 24 is field 3 varint and 32 is field 4 varint.
            if (tag != 8) {
                if (tag != 18) {
                    if (tag != 24) {
                        if (tag != 32) {
                            // Unrecognised tags are passed to WireFormatNano.a, and a false result
                            // ends parsing with what was read so far.
                            if (!WireFormatNano.a(input, tag)) {
                                return this;
                            }
                        } else {
                            this.orderInModule_ = input.g();
                            this.bitField0_ |= 8;
                        }
                    } else {
                        this.partId_ = input.f();
                        this.bitField0_ |= 4;
                    }
                } else {
                    this.partName_ = input.k();
                    this.bitField0_ |= 2;
                }
            } else {
                int value = input.g();
                // Codes 0 to 7 are stored and set bit 1. Any other value, e.g. 8 or -1, falls out
                // of the switch and is discarded, so partType_ and its bit stay as they were.
                switch (value) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                        this.partType_ = value;
                        this.bitField0_ |= 1;
                        break;
                }
            }
        }
    }

    /**
     * Wraps the byte array through the MessageNano helper into a new instance and surfaces
     * malformed input as InvalidProtocolBufferNanoException.
     */
    public static LessonPartInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18846);
        if (proxy.isSupported) {
            return (LessonPartInfo) proxy.result;
        }
        return MessageNano.mergeFrom(new LessonPartInfo(), data);
    }

    /**
     * Reads from an existing stream into a new instance using mergeFrom's end rules.
     */
    public static LessonPartInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18847);
        if (proxy.isSupported) {
            return (LessonPartInfo) proxy.result;
        }
        return new LessonPartInfo().mergeFrom(input);
    }
}
