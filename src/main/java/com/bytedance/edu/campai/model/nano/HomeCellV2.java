/*
 * Holds a message with an integer cell type and up to five optional nested cell messages, at
 * fields 10, 11, 12, 13 and 20. The layout differs from HomeCell: LessonCalendarCell is field 13
 * here, not field 10, and NoLessonCell is field 20, not field 11. As a result, bytes written by
 * one type and read by the other put the sub-cells in different members. writeTo and
 * computeSerializedSize walk the same fields in the same order under the same presence tests.
 * mergeFrom loops over tags until it reads a zero, merging each nested message into an existing
 * instance when there is one.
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

public final class HomeCellV2 extends MessageNano {
    /**
     * Lazily created shared zero-length array. volatile makes the unsynchronized first check in
     * emptyArray safe to publish through.
     */
    private static volatile HomeCellV2[] _emptyArray;
    /**
     * Bit 0 tracks whether cellType_ was set; the nested messages signal presence by being
     * non-null instead.
     */
    private int bitField0_;
    private int cellType_;
    public AppointmentCell appointmentCell;
    public LessonCalendarCell calendarCell;
    public LevelTestCell levelTestCell;
    public NoLessonCell noLessonCell;
    public PurchaseCell purchaseCell;
    /**
     * Static hook consulted by the PatchProxy.proxy calls; a supported result short-circuits the
     * method it guards.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static HomeCellV2[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new HomeCellV2[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getCellType() {
        return this.cellType_;
    }

    /**
     * Accepts any int, including values that mergeFrom would drop, and marks the field as present.
     */
    public HomeCellV2 setCellType(int value) {
        this.cellType_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasCellType() {
        return (this.bitField0_ & 1) != 0;
    }

    public HomeCellV2 clearCellType() {
        this.cellType_ = 0;
        // -2 is ~1 in two's complement, so only the cell-type bit is cleared.
        this.bitField0_ &= -2;
        return this;
    }

    public HomeCellV2() {
        clear();
    }


    public HomeCellV2 clear() {
        this.bitField0_ = 0;
        this.cellType_ = 0;
        this.purchaseCell = null;
        this.appointmentCell = null;
        this.levelTestCell = null;
        this.calendarCell = null;
        this.noLessonCell = null;
        // Resetting to -1 makes the cached size stale, so it is recomputed after this reset
        // instead of reusing an old value.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18596).isSupported) {
            return;
        }
        // Presence comes from the has-bit, not the value, so a cell type of 0 that was set
        // explicitly is still emitted.
        if ((this.bitField0_ & 1) != 0) {
            output.a(1, this.cellType_);
        }
        if (this.purchaseCell != null) {
            output.b(10, this.purchaseCell);
        }
        if (this.appointmentCell != null) {
            output.b(11, this.appointmentCell);
        }
        if (this.levelTestCell != null) {
            output.b(12, this.levelTestCell);
        }
        if (this.calendarCell != null) {
            output.b(13, this.calendarCell);
        }
        if (this.noLessonCell != null) {
            // Field 20 gets tag (20 << 3) | 2 = 162, which needs two bytes as a varint, unlike the
            // single-byte tags of fields 1 to 13.
            output.b(20, this.noLessonCell);
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18597);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int size = super.computeSerializedSize();
        // Every branch must match writeTo; adding a field to one method without the other makes
        // the size and the written bytes disagree.
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.cellType_);
        }
        if (this.purchaseCell != null) {
            size += CodedOutputByteBufferNano.d(10, this.purchaseCell);
        }
        if (this.appointmentCell != null) {
            size += CodedOutputByteBufferNano.d(11, this.appointmentCell);
        }
        if (this.levelTestCell != null) {
            size += CodedOutputByteBufferNano.d(12, this.levelTestCell);
        }
        if (this.calendarCell != null) {
            size += CodedOutputByteBufferNano.d(13, this.calendarCell);
        }
        if (this.noLessonCell != null) {
            size += CodedOutputByteBufferNano.d(20, this.noLessonCell);
        }
        return size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public HomeCellV2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18598);
        if (proxy.isSupported) {
            return (HomeCellV2) proxy.result;
        }
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 as a varint; tags 82, 90, 98, 106 and 162 are fields 10, 11, 12, 13
            // and 20, each length-delimited.
            if (tag == 8) {
                int value = input.g();
                // Only known cell types are accepted; other values are ignored.
                switch (value) {
                    case 0:
                    case 1:
                    case 2:
                    case 10:
                    case 11:
                    case 12:
                        this.cellType_ = value;
                        this.bitField0_ |= 1;
                        break;
                }
            } else if (tag == 82) {
                // An existing nested message is kept and merged into, so a second field-10 entry
                // updates it rather than starting fresh.
                if (this.purchaseCell == null) {
                    this.purchaseCell = new PurchaseCell();
                }
                input.readMessage(this.purchaseCell);
            } else if (tag == 90) {
                if (this.appointmentCell == null) {
                    this.appointmentCell = new AppointmentCell();
                }
                input.readMessage(this.appointmentCell);
            } else if (tag == 98) {
                if (this.levelTestCell == null) {
                    this.levelTestCell = new LevelTestCell();
                }
                input.readMessage(this.levelTestCell);
            } else if (tag == 106) {
                if (this.calendarCell == null) {
                    this.calendarCell = new LessonCalendarCell();
                }
                input.readMessage(this.calendarCell);
            } else if (tag == 162) {
                if (this.noLessonCell == null) {
                    this.noLessonCell = new NoLessonCell();
                }
                input.readMessage(this.noLessonCell);
            } else if (!WireFormatNano.a(input, tag)) {
                return this;
            }
        }
    }

    public static HomeCellV2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18599);
        // Starts from a new instance, so no earlier state leaks into the result.
        return proxy.isSupported ? (HomeCellV2) proxy.result : MessageNano.mergeFrom(new HomeCellV2(), data);
    }

    public static HomeCellV2 parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18595);
        return proxy.isSupported ? (HomeCellV2) proxy.result : new HomeCellV2().mergeFrom(input);
    }
}
