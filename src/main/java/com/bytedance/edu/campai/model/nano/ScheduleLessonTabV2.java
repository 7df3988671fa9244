/*
 * Models a lesson tab as a protobuf nano message holding a tab name, an anchor index, a red-point
 * flag, a show type and two nested tab messages. The scalars carry presence bits in bitField0_,
 * and the nested messages are present when non-null. Setters and clear methods keep values and
 * bits together. writeTo and computeSerializedSize emit the same set of fields in the same order.
 * mergeFrom fills the fields from tags until input ends or a tag is rejected.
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

public final class ScheduleLessonTabV2 extends MessageNano {
    /**
     * Handed to each PatchProxy call below; a supported proxy result is returned in place of the
     * method's own work.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Zero-length array shared by all callers of emptyArray and built only on first request.
     */
    private static volatile ScheduleLessonTabV2[] _emptyArray;
    private int anchorIdx_;
    /**
     * Presence bits: 1 tabName, 2 anchorIdx, 4 hasRedPoint, 8 showType; the bits are packed and do
     * not follow the field numbers 1, 3, 4 and 10.
     */
    private int bitField0_;
    public ScheduleLessonExpTab expTab;
    private boolean hasRedPoint_;
    public ScheduleLessonNormalTab normalTab;
    private int showType_;
    private String tabName_;

    public static ScheduleLessonTabV2[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                // Second null test inside the lock stops two racing threads from each creating an
                // array.
                if (_emptyArray == null) {
                    _emptyArray = new ScheduleLessonTabV2[0];
                }
            }
        }
        return _emptyArray;
    }

    public ScheduleLessonTabV2() {
        // Leaves every field at its default with no presence bits set.
        clear();
    }

    public String getTabName() {
        return this.tabName_;
    }

    public ScheduleLessonTabV2 setTabName(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 20690);
        if (proxy.isSupported) {
            return (ScheduleLessonTabV2) proxy.result;
        }
        // Null is refused with NullPointerException before any state changes.
        if (value != null) {
            this.tabName_ = value;
            this.bitField0_ |= 1;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasTabName() {
        return (this.bitField0_ & 1) != 0;
    }

    public ScheduleLessonTabV2 clearTabName() {
        this.tabName_ = "";
        // -2 clears just bit 1; e.g. bitField0_ 6 stays 6 and 7 becomes 6.
        this.bitField0_ &= -2;
        return this;
    }

    public int getAnchorIdx() {
        return this.anchorIdx_;
    }

    /**
     * No range check here; whatever int is given is stored and marked present.
     */
    public ScheduleLessonTabV2 setAnchorIdx(int value) {
        this.anchorIdx_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasAnchorIdx() {
        return (this.bitField0_ & 2) != 0;
    }

    public ScheduleLessonTabV2 clearAnchorIdx() {
        this.anchorIdx_ = 0;
        this.bitField0_ &= -3;
        return this;
    }

    public boolean getHasRedPoint() {
        return this.hasRedPoint_;
    }

    public ScheduleLessonTabV2 setHasRedPoint(boolean value) {
        this.hasRedPoint_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasHasRedPoint() {
        return (this.bitField0_ & 4) != 0;
    }

    public ScheduleLessonTabV2 clearHasRedPoint() {
        this.hasRedPoint_ = false;
        this.bitField0_ &= -5;
        return this;
    }

    public int getShowType() {
        return this.showType_;
    }

    /**
     * Accepts any int, while mergeFrom only keeps 0, 1 or 2.
     */
    public ScheduleLessonTabV2 setShowType(int value) {
        this.showType_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasShowType() {
        return (this.bitField0_ & 8) != 0;
    }

    public ScheduleLessonTabV2 clearShowType() {
        this.showType_ = 0;
        // -9 keeps all bits but 8, removing only showType's presence.
        this.bitField0_ &= -9;
        return this;
    }

    public ScheduleLessonTabV2 clear() {
        this.bitField0_ = 0;
        this.tabName_ = "";
        this.anchorIdx_ = 0;
        this.hasRedPoint_ = false;
        this.showType_ = 0;
        this.normalTab = null;
        this.expTab = null;
        // -1 tells MessageNano the size must be recomputed before the next use.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // A supported proxy result means this body writes nothing.
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 20691).isSupported) {
            // Field 2 is never written; numbering jumps from 1 to 3.
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.a(1, this.tabName_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.a(3, this.anchorIdx_);
            }
            if ((this.bitField0_ & 4) != 0) {
                codedOutputByteBufferNano.a(4, this.hasRedPoint_);
            }
            if ((this.bitField0_ & 8) != 0) {
                codedOutputByteBufferNano.a(10, this.showType_);
            }
            ScheduleLessonNormalTab scheduleLessonNormalTab = this.normalTab;
            // Nested tabs go out whenever non-null, independent of bitField0_.
            if (scheduleLessonNormalTab != null) {
                codedOutputByteBufferNano.b(11, scheduleLessonNormalTab);
            }
            ScheduleLessonExpTab scheduleLessonExpTab = this.expTab;
            if (scheduleLessonExpTab != null) {
                codedOutputByteBufferNano.b(12, scheduleLessonExpTab);
            }
            // Runs after the known fields so they keep their field-number order.
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20692);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Adds sizes under the same tests writeTo uses; a change to one needs the matching change
        // in the other.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(1, this.tabName_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(3, this.anchorIdx_);
        }
        if ((this.bitField0_ & 4) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(4, this.hasRedPoint_);
        }
        if ((this.bitField0_ & 8) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(10, this.showType_);
        }
        ScheduleLessonNormalTab scheduleLessonNormalTab = this.normalTab;
        if (scheduleLessonNormalTab != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(11, scheduleLessonNormalTab);
        }
        ScheduleLessonExpTab scheduleLessonExpTab = this.expTab;
        return scheduleLessonExpTab != null ? computeSerializedSize + CodedOutputByteBufferNano.d(12, scheduleLessonExpTab) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public ScheduleLessonTabV2 mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, this, changeQuickRedirect, false, 20693);
        if (proxy.isSupported) {
            return (ScheduleLessonTabV2) proxy.result;
        }
        while (true) {
            // Each pass handles one tag; zero means the input is exhausted.
            int lastTag = codedInputByteBufferNano.a();
            if (lastTag == 0) {
                return this;
            }
            // The nested != tests send tags 10, 24 and 32 to the else branches lower down; only
            // other tags reach the inner chain.
            if (lastTag != 10) {
                if (lastTag != 24) {
                    if (lastTag != 32) {
                        // 80 is field 10 with varint wire type; values other than 0, 1 and 2 are
                        // dropped and the old showType stays.
                        if (lastTag == 80) {
                            int value = codedInputByteBufferNano.g();
                            if (value == 0 || value == 1 || value == 2) {
                                this.showType_ = value;
                                this.bitField0_ |= 8;
                            }
                        } else if (lastTag == 90) {
                            // An earlier normalTab is kept, so a second field 11 is read into the
                            // same object instead of a new one.
                            if (this.normalTab == null) {
                                this.normalTab = new ScheduleLessonNormalTab();
                            }
                            codedInputByteBufferNano.a(this.normalTab);
                        } else if (lastTag == 98) {
                            if (this.expTab == null) {
                                this.expTab = new ScheduleLessonExpTab();
                            }
                            codedInputByteBufferNano.a(this.expTab);
                        } else if (!WireFormatNano.a(codedInputByteBufferNano, lastTag)) {
                            return this;
                        }
                    } else {
                        // Tag 32 is field 4 as a varint, stored as the red-point flag.
                        this.hasRedPoint_ = codedInputByteBufferNano.j();
                        this.bitField0_ |= 4;
                    }
                } else {
                    // Tag 24 is field 3 as a varint; unlike showType, any value is accepted.
                    this.anchorIdx_ = codedInputByteBufferNano.g();
                    this.bitField0_ |= 2;
                }
            } else {
                // Tag 10 is field 1, length-delimited, holding the tab name.
                this.tabName_ = codedInputByteBufferNano.k();
                this.bitField0_ |= 1;
            }
        }
    }

    public static ScheduleLessonTabV2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20689);
        // Without a proxy result, a new message is filled from the full byte array.
        return proxy.isSupported ? (ScheduleLessonTabV2) proxy.result : MessageNano.mergeFrom(new ScheduleLessonTabV2(), data);
    }

    public static ScheduleLessonTabV2 parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, null, changeQuickRedirect, true, 20694);
        return proxy.isSupported ? (ScheduleLessonTabV2) proxy.result : new ScheduleLessonTabV2().mergeFrom(codedInputByteBufferNano);
    }
}
