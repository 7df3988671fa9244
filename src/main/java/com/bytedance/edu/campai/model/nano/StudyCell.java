/*
 * Holds one cell of a study screen. A cell has an int type with a presence bit, and two optional
 * sub-messages, a StudyTabGroup and a LessonCalendarCell. A sub-message counts as present when it
 * is non-null. writeTo and computeSerializedSize walk the same three fields under the same
 * conditions. mergeFrom accepts only the listed type values, and it merges repeated sub-message
 * fields into the instance it already holds. Each public method except the accessors can be taken
 * over by PatchProxy.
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

public final class StudyCell extends MessageNano {
    /**
     * A zero-length array shared by all callers, lazily created under InternalNano.LAZY_INIT_LOCK
     * with a double null check.
     */
    private static volatile StudyCell[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static StudyCell[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StudyCell[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Only bit 1 is used, for cellType_. The two sub-messages signal presence by being non-null
     * rather than through this field.
     */
    private int bitField0_;
    private int cellType_;
    public int getCellType() {
        return cellType_;
    }

    /**
     * Accepts any int and marks it present, even values mergeFrom would discard on reading.
     */
    public StudyCell setCellType(int value_) {
        cellType_ = value_;
        bitField0_ |= 1;
        return this;
    }

    public boolean hasCellType() {
        return (bitField0_ & 1) != 0;
    }

    public StudyCell clearCellType() {
        cellType_ = 0;
        bitField0_ &= ~1;
        return this;
    }
    /**
     * Field 12 on the wire; null means absent and nothing is written.
     */
    public StudyTabGroup tabGroup;
    /**
     * Field 13 on the wire; null means absent.
     */
    public LessonCalendarCell calendarCell;
    public StudyCell() {
        clear();
    }

    /**
     * Drops both sub-message references instead of clearing them, so outside holders of the old
     * objects are not affected by later changes here.
     */
    public StudyCell clear() {
        bitField0_ = 0;
        cellType_ = 0;
        tabGroup = null;
        calendarCell = null;
        // Minus one marks the cached serialized size as stale.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20785).isSupported) {
            return;
        }
        // Field 1 is written before 12 and 13, keeping ascending field order.
        if ((bitField0_ & 1) != 0) {
            output.a(1, cellType_);
        }
        if (tabGroup != null) {
            output.b(12, tabGroup);
        }
        if (calendarCell != null) {
            output.b(13, calendarCell);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20786);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        int size = super.computeSerializedSize();
        if ((bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, cellType_);
        }
        // Each present sub-message adds its tagged, length-prefixed size; these conditions must
        // stay in step with writeTo.
        if (tabGroup != null) {
            size += CodedOutputByteBufferNano.d(12, tabGroup);
        }
        if (calendarCell != null) {
            size += CodedOutputByteBufferNano.d(13, calendarCell);
        }
        return size;
    }

    @Override
    public StudyCell mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20788);
        if (proxy.isSupported) {
            return (StudyCell) proxy.result;
        }
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                // Tag 8 is field 1 as a varint: (1 << 3) | 0.
                case 8: {
                    int value = input.g();
                    // Values outside the known cell types are ignored
                    switch (value) {
                        case 0:
                        case 2:
                        case 3:
                            // For example, 2 is stored and bit 1 is set. A 1 or a 4 is dropped, so
                            // the earlier cellType_ and its bit stay as they were.
                            cellType_ = value;
                            bitField0_ |= 1;
                            break;
                    }
                    break;
                }
                // Tag 98 is field 12, length-delimited: (12 << 3) | 2 = 98. An existing tabGroup
                // is reused, so repeated occurrences merge into one object.
                case 98: {
                    if (tabGroup == null) {
                        tabGroup = new StudyTabGroup();
                    }
                    input.readMessage(tabGroup);
                    break;
                }
                // Tag 106 is field 13, length-delimited: (13 << 3) | 2 = 106. As with tabGroup, an
                // existing instance receives the merge.
                case 106: {
                    if (calendarCell == null) {
                        calendarCell = new LessonCalendarCell();
                    }
                    input.readMessage(calendarCell);
                    break;
                }
                // Unrecognized tags are skipped; a false result from parseUnknownField stops
                // parsing and returns this.
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    /**
     * Parses a complete byte array into a new cell; malformed data raises
     * InvalidProtocolBufferNanoException.
     */
    public static StudyCell parseFrom(
            byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20789);
        if (proxy.isSupported) {
            return (StudyCell) proxy.result;
        }
        return MessageNano.mergeFrom(new StudyCell(), data);
    }

    /**
     * Reads a new cell from the stream's current position.
     */
    public static StudyCell parseFrom(
            CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20787);
        if (proxy.isSupported) {
            return (StudyCell) proxy.result;
        }
        return new StudyCell().mergeFrom(input);
    }
}
